/*
 * Shows one venue product as a banner card whose button leads to class booking. setupEvent reads
 * the serialized product ("data") and "venuesId" from the arguments, and setupData binds the card
 * from that product. The text comes from productType and the product fields, and the styling from
 * playType. isRss can override the style and disable the button. The button opens a booking screen
 * chosen by the product's hours. With no product, a fixed placeholder card with a disabled button
 * is shown. Tapping the top area opens the course introduction for the venue.
 */
package com.zenvara.tennis.coach.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvara.eshow.util.ESViewUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.activity.CourseIntroductionActivtiy;
import com.zenvara.tennis.coach.activity.PinBanKnaBanOneHourActivity;
import com.zenvara.tennis.coach.activity.PinBanTableNewActivity;
import com.zenvara.tennis.http.entity.VenuesProductResultEntity;
import com.zenvara.tennis.util.tool.NumberUtil;
import com.zenvara.tennis.util.tool.SizeUtils;
import com.zenvara.tennis.util.tool.StartActivityUtil;
import com.zenvara.tennis.view.common.base.BaseFragment;

public class LearnLeftFragment extends BaseFragment {

    private RelativeLayout rlTopLeft;
    private TextView tvNameLeft;
    private TextView tvMsgLeft;
    private TextView tvPriceLeft;
    private TextView tvTimeLeft;
    private TextView tvAddressTypeLeft;
    private Button done;
    private ImageView ivCenterValue;
    private ImageView ivTitle;

    VenuesProductResultEntity.ProductvenueslistvoBean.ProductVenuesSearchVo1sBean data;
    String venuesId;
    @Override
    protected void setupComponent() {

    }

    private void assignViews(View view) {
        //顶部

        rlTopLeft = view.findViewById(R.id.rlTopLeft);

        tvNameLeft = view.findViewById(R.id.tvNameLeft);

        tvMsgLeft = view.findViewById(R.id.tvMsgLeft);

        tvPriceLeft = view.findViewById(R.id.tvPriceLeft);

        tvTimeLeft = view.findViewById(R.id.tvTimeLeft);
        tvAddressTypeLeft = view.findViewById(R.id.tvAddressTypeLeft);
        done = view.findViewById(R.id.done);
        ivCenterValue = view.findViewById(R.id.ivCenterValue);
        ivTitle = view.findViewById(R.id.ivTitle);
    }

    @Override
    protected View setupView() {
        View view = View.inflate(getActivity(), R.layout.fragment_learn_left, null);
        assignViews(view);
        // The views must be assigned first, because rlTopLeft is used here.
        ESViewUtil.scaleContentView(rlTopLeft);

        return view;
    }

    @Override
    protected void setupEvent() {
        data = (VenuesProductResultEntity.ProductvenueslistvoBean.ProductVenuesSearchVo1sBean) getArguments().getSerializable("data");
        venuesId= getArguments().getString("venuesId");
        rlTopLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only venuesId is passed to the course introduction, not the product.
                intent = new Intent(getActivity(), CourseIntroductionActivtiy.class);
                intent.putExtra("venuesId",venuesId);
                getActivity().startActivity(intent);
            }
        });
    }

    @Override
    protected void setupData() {

        // Any exception while binding is caught and printed, which can leave the card partly
        // filled.
        try {
            if (data != null) {
                String prefix = "";
                // Only product types 1 and 2 get a name prefix; any other type shows the bare
                // name.
                if (data.getProductType() == 1) {
                    prefix = "基础课";
                }
                if (data.getProductType() == 2) {
                    prefix = "进阶课";
                }
                tvNameLeft.setTextSize(SizeUtils.getInstance().getSize(14));
                tvNameLeft.setText(prefix + data.getName());

                tvPriceLeft.setText("" + NumberUtil.subZeroAndDot(data.getPrice()));

                tvTimeLeft.setText("时长: " + data.getMinutes() + "分钟/节");

                tvAddressTypeLeft.setText("场地: " + data.getCourtTypeName());
                // The button is enabled first so that a reused view starts enabled; the
                // subscription check below can then disable it.
                done.setEnabled(true);
                // Play type 1 gets the pin-class style and play type 2 gets the group-class style;
                // any other value keeps the layout's defaults.
                if (data.getPlayType() == 1) {
                    done.setBackgroundResource(R.drawable.bg_pinban_selecter);
                    done.setText("去拼班");
                    tvMsgLeft.setText("萍水相逢，一见如故");
                    ivCenterValue.setImageResource(R.drawable.ic_banner_pinban_buutom_center);
                    rlTopLeft.setBackgroundResource(R.drawable.ic_banner_pinban_bg);
                }

                if (data.getPlayType() == 2) {
                    done.setBackgroundResource(R.drawable.bg_zuban_selecter);
                    ivCenterValue.setImageResource(R.drawable.ic_banner_zuban_buttom_center);
                    tvMsgLeft.setText("呼朋唤友，一起学球");

                    done.setText("去组班");

                    rlTopLeft.setBackgroundResource(R.drawable.ic_banner_zuban_bg);
                }


                //如果没有订阅 那么变换样式
                if (data.getIsRss() == 0) {
                    rlTopLeft.setBackgroundResource(R.drawable.ic_banner_xueqiu_bg_hui);

                    done.setBackgroundResource(R.drawable.bg_weidingyue_selecter);

                    done.setText("暂未订阅");
                    done.setEnabled(false);
                }

                // The listener is attached even when the button is disabled, but a disabled button
                // delivers no clicks.
                done.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("venuesId", data.getVenuesId());
                        bundle.putString("venuesProductId", data.getId());
                        //拼班还是组班
                        bundle.putInt("playType", data.getPlayType());
                        bundle.putString("name", data.getName());
                        // The hours are sent as a string, and the whole product is also passed as
                        // a Serializable.
                        bundle.putString("hour", data.getHours() + "");
                        bundle.putSerializable("product", data);
                        // A 1-hour product opens the one-hour screen and a 2-hour product opens
                        // the table screen; any other hour count makes the tap do nothing.
                        if (data.getHours() == 1) {
                            StartActivityUtil.toNextActivity(getActivity(), PinBanKnaBanOneHourActivity.class, bundle);
                        } else if (data.getHours() == 2) {
                            StartActivityUtil.toNextActivity(getActivity(), PinBanTableNewActivity.class, bundle);
                        }

                    }
                });
            } else {
                // With no product, fixed placeholder values are shown and the button stays
                // disabled in the not-subscribed style.
                tvNameLeft.setText("三人拼班");

                tvPriceLeft.setText("0");

                tvTimeLeft.setText("时长:  60分钟/节");

                tvAddressTypeLeft.setText("场地: 露天");
                done.setEnabled(false);
                done.setBackgroundResource(R.drawable.bg_weidingyue_selecter);

                done.setText("暂未订阅");
                tvMsgLeft.setText("萍水相逢，一见如故");
                rlTopLeft.setBackgroundResource(R.drawable.ic_banner_xueqiu_bg_hui);
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }
}

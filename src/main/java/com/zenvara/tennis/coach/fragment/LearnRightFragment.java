/*
 * Shows one venue course product as a card. setupView inflates the layout and scales its top area,
 * setupEvent reads the product and venue id from the fragment arguments, and setupData fills the
 * card from that product. The field data is only assigned in setupEvent, so setupData shows the
 * product only if setupEvent has run before it; otherwise it takes the placeholder branch. Tapping
 * the top area opens the course introduction for the venue, and the action button, when enabled,
 * opens order preparation with the product.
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
import com.zenvara.tennis.http.entity.VenuesProductResultEntity;
import com.zenvara.tennis.util.tool.NumberUtil;
import com.zenvara.tennis.util.tool.SizeUtils;
import com.zenvara.tennis.util.tool.StartActivityUtil;
import com.zenvara.tennis.view.common.base.BaseFragment;
import com.zenvara.tennis.view.learn.LearnOrderPrepareActivity;

public class LearnRightFragment extends BaseFragment {
    private RelativeLayout rlTopLeft;
    private TextView tvNameLeft;
    private TextView tvMsgLeft;
    private TextView tvPriceLeft;
    private TextView tvTimeLeft;
    private TextView tvAddressTypeLeft;
    private Button done;
    private ImageView ivCenterValue;
    private ImageView ivTitle;
    /**
     * Product shown by the card; when it is null, setupData shows fixed placeholder values and
     * disables the button.
     */
    VenuesProductResultEntity.ProductvenueslistvoBean.ProductVenuesSearchVo2sBean data;
    String venuesId;
    @Override
    protected View setupView() {
        View layoutView = View.inflate(getActivity(), R.layout.fragment_learn_left, null);
        assignViews(layoutView);
        // Scaling runs after assignViews because rlTopLeft is null until then.
        ESViewUtil.scaleContentView(rlTopLeft);
        return layoutView;
    }

    private void assignViews(View layoutView) {
        rlTopLeft = (RelativeLayout) layoutView.findViewById(R.id.rlTopLeft);
        tvNameLeft = (TextView) layoutView.findViewById(R.id.tvNameLeft);
        tvMsgLeft = (TextView) layoutView.findViewById(R.id.tvMsgLeft);
        tvPriceLeft = (TextView) layoutView.findViewById(R.id.tvPriceLeft);
        tvTimeLeft = (TextView) layoutView.findViewById(R.id.tvTimeLeft);
        tvAddressTypeLeft = (TextView) layoutView.findViewById(R.id.tvAddressTypeLeft);
        done = (Button) layoutView.findViewById(R.id.done);
        ivCenterValue = (ImageView) layoutView.findViewById(R.id.ivCenterValue);
        ivTitle = (ImageView) layoutView.findViewById(R.id.ivTitle);
    }

    @Override
    protected void setupComponent() {
    }

    @Override
    protected void setupEvent() {
        // getArguments() must be non-null here; a missing "data" entry leaves data null, and
        // setupData then takes the placeholder branch.
        data = (VenuesProductResultEntity.ProductvenueslistvoBean.ProductVenuesSearchVo2sBean) getArguments().getSerializable("data");
        venuesId = getArguments().getString("venuesId");
        rlTopLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only venuesId is forwarded, as it was read from the arguments when setupEvent
                // ran.
                intent = new Intent(getActivity(), CourseIntroductionActivtiy.class);
                intent.putExtra("venuesId", venuesId);
                getActivity().startActivity(intent);

            }
        });
    }

    @Override
    protected void setupData() {

        try {
            if (data != null) {
                String pre = "";
                // Any product type other than 1 or 2 leaves the prefix empty, so the name is shown
                // on its own.
                if(data.getProductType()==1){
                    pre = "基础课";
                }
                if(data.getProductType()==2){
                    pre = "进阶课";
                }
                tvNameLeft.setTextSize(SizeUtils.getInstance().getSize(14));

                tvNameLeft.setText(pre+data.getName());
                tvPriceLeft.setText(""+ NumberUtil.subZeroAndDot(data.getPrice()));
                tvTimeLeft.setText("时长: " + data.getMinutes() + "分钟/节");
                tvAddressTypeLeft.setText("场地: " + data.getCourtTypeName());
                done.setEnabled(true);
                // Play type 1 or 2 picks the button styling and label, the slogan, the centre
                // image and the card background; any other value keeps the layout defaults.
                if (data.getPlayType() == 1) {
                    done.setBackgroundResource(R.drawable.bg_pinban_selecter);
                    done.setText("去拼班");
                    tvMsgLeft.setText("萍水相逢，一见如故");
                    ivCenterValue.setImageResource(R.drawable.ic_banner_pinban_buutom_center);
                    rlTopLeft.setBackgroundResource(R.drawable.ic_banner_pinban_bg);
                } else if (data.getPlayType() == 2) {
                    done.setBackgroundResource(R.drawable.bg_zuban_selecter);
                    ivCenterValue.setImageResource(R.drawable.ic_banner_zuban_buttom_center);
                    tvMsgLeft.setText("呼朋唤友，一起学球");
                    done.setText("去组班");
                    rlTopLeft.setBackgroundResource(R.drawable.ic_banner_zuban_bg);
                }
                // This check comes after the play-type styling, so an unsubscribed product (isRss
                // 0) overrides the background and button whatever its play type, and the button is
                // disabled.
                if (data.getIsRss() == 0) {
                    rlTopLeft.setBackgroundResource(R.drawable.ic_banner_xueqiu_bg_hui);
                    done.setBackgroundResource(R.drawable.bg_weidingyue_selecter);
                    done.setText("暂未订阅");
                    done.setEnabled(false);
                }
                // The listener is set even when the button was disabled just above; a disabled
                // button delivers no clicks, so it acts only for subscribed products.
                done.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle b = new Bundle();
                        b.putString("venuesId", data.getVenuesId());
                        b.putString("venuesProductId", data.getId());
                        // playType is sent as the constant 2, independent of data.getPlayType().
                        b.putInt("playType", 2);
                        b.putString("name",data.getName());
                        b.putString("hour",data.getHours()+"");
                        // The whole product goes along as a Serializable, in addition to the
                        // separate id, name and hours entries above.
                        b.putSerializable("product",data);
                        StartActivityUtil.toNextActivity(getActivity(), LearnOrderPrepareActivity.class, b);

                    }
                });
            } else {
                // Placeholder card for when no product argument arrived; the button and background
                // use the same styling as an unsubscribed product.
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

        } catch (Exception e) {
            // An exception while filling the card is only printed, so views set before the failure
            // keep their new values and the rest keep their layout defaults.
            e.printStackTrace();
        }


    }

}

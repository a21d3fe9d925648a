/*
 * Fills one reused item_learn_banner page for the right product banner. The card is sized from the
 * screen, then styled from the product's playType, and styled again when isRss is 0. The button's
 * text later decides which screen a tap opens and what the Bundle holds. A null item shows a
 * fixed, disabled placeholder card.
 */
package com.zenvara.tennis.coach.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.bigkoo.convenientbanner.holder.Holder;
import com.zenvara.eshow.util.ESViewUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.coach.activity.LearnBallGroupWorkActivity;
import com.zenvara.tennis.coach.activity.PinBanKnaBanOneHourActivity;
import com.zenvara.tennis.coach.activity.PinBanTableNewActivity;
import com.zenvara.tennis.databinding.ItemLearnBannerBinding;
import com.zenvara.tennis.http.entity.VenuesProductResultEntity;
import com.zenvara.tennis.util.tool.StartActivityUtil;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;
import com.zenvara.tennis.view.learn.LearnIntroActivity;

/**
 * Page holder of the right banner of LearnIntroActivity (the presenter's second product list),
 * laid out like LeftLearnHolderView's pages. "去拼班" opens the pinban screens, "去组班" the group
 * class screen.
 */
public class RigltLearnHolderView implements Holder<SimpleItemEntity> {
    private ItemLearnBannerBinding binding;
    private LearnIntroActivity learnIntroActivity;

    /**
     * The activity supplies the layout inflater and is the starting point for every screen opened
     * from the card.
     */
    public RigltLearnHolderView(LearnIntroActivity learnIntroActivity) {
        this.learnIntroActivity = learnIntroActivity;
    }

    @Override
    public View createView(Context context) {
        // The binding is stored in the holder, and every later UpdateUI call writes into this same
        // view.
        binding = DataBindingUtil.inflate(learnIntroActivity.getLayoutInflater(), R.layout.item_learn_banner, null, true);
        return binding.getRoot();
    }

    @Override
    public void UpdateUI(final Context context, int position, SimpleItemEntity data) {
        // A fresh action bar is inflated on each update only so that its height can be read. It is
        // never shown.
        final View header = View.inflate(context, R.layout.common_actionbar, null);
        int actionHeight = ESViewUtil.getViewHeight(header);
        // The card takes the screen height minus the action bar and a tenth of the screen width.
        // For example, 1920 high, 1080 wide and a 144 bar give 1920 - 144 - 108 = 1668.
        int height = TennisApplication.height - actionHeight - TennisApplication.width / 10;
        ViewGroup.LayoutParams layoutParams1 = binding.rlTopLeft.getLayoutParams();
        layoutParams1.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams1.height = height;
        binding.rlTopLeft.setLayoutParams(layoutParams1);
        if (data != null) {
            // The entity's content must be a ProductVenuesSearchVo2sBean, or this cast throws.
            final VenuesProductResultEntity.ProductvenueslistvoBean.ProductVenuesSearchVo2sBean item = (VenuesProductResultEntity.ProductvenueslistvoBean.ProductVenuesSearchVo2sBean) data.getContent();
            String name = "";
            // productType 1 and 2 put a course-level prefix before the name. Any other type leaves
            // the name without a prefix.
            if (item.getProductType() == 1) {
                name = "基础课";
            }
            if (item.getProductType() == 2) {
                name = "进阶课";
            }
            binding.tvNameLeft.setText(name + item.getName());
            binding.tvPriceLeft.setText(item.getPrice() + "");
            binding.tvTimeLeft.setText("时长: " + item.getMinutes() + "分钟/节");
            binding.tvAddressTypeLeft.setText("场地: " + item.getCourtTypeName());
            // The holder is reused, so the button is enabled again here after an earlier
            // unsubscribed card disabled it.
            binding.done.setEnabled(true);
            if (item.getPlayType() == 1) {//拼班
                binding.ivTitle.setVisibility(View.VISIBLE);
                binding.done.setBackgroundResource(R.drawable.bg_pinban_selecter);
                binding.done.setText("去拼班");
                binding.tvMsgLeft.setText("萍水相逢，一见如故");
                binding.ivCenterValue.setImageResource(R.drawable.ic_banner_pinban_buutom_center);
                binding.rlTopLeft.setBackgroundResource(R.drawable.ic_banner_pinban_bg);
            } else if (item.getPlayType() == 2) {//组班
                binding.ivTitle.setVisibility(View.INVISIBLE);
                binding.done.setBackgroundResource(R.drawable.bg_zuban_selecter);
                binding.ivCenterValue.setImageResource(R.drawable.ic_banner_zuban_buttom_center);
                binding.tvMsgLeft.setText("呼朋唤友，一起学球");
                binding.done.setText("去组班");
                binding.rlTopLeft.setBackgroundResource(R.drawable.ic_banner_zuban_bg);
            }
            // This check comes after the playType styling and overrides it: background, button and
            // text all switch to the grey unsubscribed look, and the button is disabled. Moving it
            // above the playType branch would let that styling win.
            if (item.getIsRss() == 0) {//没有订阅
                binding.ivTitle.setVisibility(View.INVISIBLE);
                binding.rlTopLeft.setBackgroundResource(R.drawable.ic_banner_xueqiu_bg_hui);
                binding.done.setBackgroundResource(R.drawable.bg_weidingyue_selecter);
                binding.done.setText("暂未订阅");
                binding.done.setEnabled(false);
            }

            // A new listener replaces the old one on every update, so a tap always acts on the
            // item bound last.
            binding.done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The action is chosen from the button text; an unsubscribed card does nothing.
                    if (binding.done.getText().toString().equals("去拼班")) {
                        Bundle bundle = new Bundle();
                        bundle.putString("venuesId", item.getVenuesId());
                        bundle.putString("venuesProductId", item.getId());
                        bundle.putInt("playType", 1);
                        bundle.putString("name", item.getName());
                        bundle.putString("hour", item.getHours() + "");
                        bundle.putSerializable("product", item);
                        // Only one-hour and two-hour products open a pinban screen. For any other
                        // hours the tap opens nothing.
                        if (item.getHours() == 1) {
                            StartActivityUtil.toNextActivity(learnIntroActivity, PinBanKnaBanOneHourActivity.class, bundle);
                        } else if (item.getHours() == 2) {
                            StartActivityUtil.toNextActivity(learnIntroActivity, PinBanTableNewActivity.class, bundle);
                        }
                    } else if (binding.done.getText().toString().equals("去组班")) {
                        // The group-class bundle carries the same ids, name and hours as the
                        // pinban one, with playType 2 and without the serialized product.
                        Bundle bundle = new Bundle();
                        bundle.putString("venuesId", item.getVenuesId());
                        bundle.putString("venuesProductId", item.getId());
                        bundle.putInt("playType", 2);
                        bundle.putString("name", item.getName());
                        bundle.putString("hour", item.getHours() + "");
                        StartActivityUtil.toNextActivity(learnIntroActivity, LearnBallGroupWorkActivity.class, bundle);
                    }
                }
            });
        } else {
            // Placeholder shown when there is no product. Its button is disabled and no click
            // listener is set here.
            binding.tvNameLeft.setText("三人拼班");
            binding.tvPriceLeft.setText("0");
            binding.tvTimeLeft.setText("时长:  60分钟/节");
            binding.tvAddressTypeLeft.setText("场地: 露天");
            binding.done.setEnabled(false);
            binding.ivTitle.setVisibility(View.INVISIBLE);
            binding.done.setBackgroundResource(R.drawable.bg_weidingyue_selecter);
            binding.done.setText("暂未订阅");
            binding.tvMsgLeft.setText("萍水相逢，一见如故");
            binding.rlTopLeft.setBackgroundResource(R.drawable.ic_banner_xueqiu_bg_hui);
        }
    }
}

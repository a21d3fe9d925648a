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
import com.zenvara.tennis.databinding.ItemLearnBannerBinding;
import com.zenvara.tennis.http.entity.VenuesProductResultEntity;
import com.zenvara.tennis.util.tool.StartActivityUtil;
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity;
import com.zenvara.tennis.view.learn.LearnIntroActivity;
import com.zenvara.tennis.view.learn.LearnOrderPrepareActivity;

/**
 * Banner page holder of the right-hand (group class) products, the counterpart of
 * LeftLearnHolderView: same card, and its button goes to the order screen as play type 2.
 */
public class RigltLearnHolderView implements Holder<SimpleItemEntity> {
    private ItemLearnBannerBinding binding;
    private LearnIntroActivity learnIntroActivity;

    public RigltLearnHolderView(LearnIntroActivity learnIntroActivity) {
        this.learnIntroActivity = learnIntroActivity;
    }

    @Override
    public View createView(Context context) {
        binding = DataBindingUtil.inflate(learnIntroActivity.getLayoutInflater(), R.layout.item_learn_banner, null, true);
        return binding.getRoot();
    }

    @Override
    public void UpdateUI(final Context context, int position, SimpleItemEntity data) {
        final View header = View.inflate(context, R.layout.common_actionbar, null);
        int actionHeight = ESViewUtil.getViewHeight(header);
        int height = TennisApplication.height - actionHeight - TennisApplication.width / 10;
        ViewGroup.LayoutParams layoutParams1 = binding.rlTopLeft.getLayoutParams();
        layoutParams1.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams1.height = height;
        binding.rlTopLeft.setLayoutParams(layoutParams1);
        if (data != null) {
            final VenuesProductResultEntity.ProductvenueslistvoBean.ProductVenuesSearchVo2sBean item = (VenuesProductResultEntity.ProductvenueslistvoBean.ProductVenuesSearchVo2sBean) data.getContent();
            String name = "";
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
            if (item.getIsRss() == 0) {//没有订阅
                binding.ivTitle.setVisibility(View.INVISIBLE);
                binding.rlTopLeft.setBackgroundResource(R.drawable.ic_banner_xueqiu_bg_hui);
                binding.done.setBackgroundResource(R.drawable.bg_weidingyue_selecter);
                binding.done.setText("暂未订阅");
                binding.done.setEnabled(false);
            }

            binding.done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("venuesId", item.getVenuesId());
                    bundle.putString("venuesProductId", item.getId());
                    bundle.putInt("playType", 2);
                    bundle.putString("name", item.getName());
                    bundle.putString("hour", item.getHours() + "");
                    bundle.putSerializable("product", item);
                    StartActivityUtil.toNextActivity(learnIntroActivity, LearnOrderPrepareActivity.class, bundle);
                }
            });
        } else {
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

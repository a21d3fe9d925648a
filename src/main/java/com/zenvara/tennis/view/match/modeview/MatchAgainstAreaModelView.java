/*
 * Renders one head-to-head pairing: both sides' names and round avatars, a "VS" or score label,
 * winner badges, the court label, and an optional bottom bar of action buttons. setupView inflates
 * the layout into binding and saves two original button backgrounds. setupEvent then subscribes
 * click streams on that binding, so it depends on setupView having run first. bindData fills the
 * views from model.getContent() and decides which bottom buttons appear from per-button 0/1 flags
 * on the content. Most buttons open another activity and pass the content in a Bundle; the pay
 * button instead starts PayActivity with the order id.
 */
package com.zenvara.tennis.view.match.modeview;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coach.activity.MatchSeeBookingActivity;
import com.zenvara.tennis.coach.activity.SeleteVenuesActivity;
import com.zenvara.tennis.coach.activity.SendMsgToOpponentActivity;
import com.zenvara.tennis.coach.activity.SmallActivity;
import com.zenvara.tennis.coach.util.BasMesage;
import com.zenvara.tennis.coach.util.GlideUtils;
import com.zenvara.tennis.databinding.ModelMatchAgainstAreaBinding;
import com.zenvara.tennis.http.entity.MatchVsSearchVos;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.util.tool.StartActivityUtil;
import com.zenvara.tennis.view.me.MyBookingActivity;
import com.zenvara.tennis.view.model.BaseModelView;
import com.zenvara.tennis.view.mymatch.manager.MatchManageEditResultActivity;
import com.zenvara.tennis.view.pay.PayActivity;

import io.reactivex.functions.Consumer;

import java.io.Serializable;

/**
 * 对场区域
 */
public class MatchAgainstAreaModelView extends BaseModelView<MatchVsSearchVos> {

    /**
     * Created in setupView; the click subscriptions and bindData dereference it, so both need
     * setupView to have run.
     */
    private ModelMatchAgainstAreaBinding binding;

    public MatchAgainstAreaModelView(Context context) {
        super(context);
    }

    @Override
    protected void setupEvent() {

        //上报成绩
        RxEvent.clicks(binding.submitScore).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Bundle bundle = new Bundle();
                // The cast requires the content to be Serializable; if it is not, the click throws
                // ClassCastException. The target screen reads it under the "vos" key, while the
                // other handlers use "MatchVsSearchVos".
                bundle.putSerializable("vos", (Serializable) model.getContent());
                StartActivityUtil.toNextActivity(getContext(), MatchManageEditResultActivity.class, bundle);
            }
        });

        //提交场地
        RxEvent.clicks(binding.sku).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Bundle bundle = new Bundle();
                bundle.putSerializable("MatchVsSearchVos", (Serializable) model.getContent());
                StartActivityUtil.toNextActivity(getContext(), SeleteVenuesActivity.class, bundle);
            }
        });

        //查看小分
        RxEvent.clicks(binding.previewScore).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Bundle bundle = new Bundle();
                bundle.putSerializable("MatchVsSearchVos", (Serializable) model.getContent());
                // SmallActivity is shared with the overScore button below, and only this "title"
                // extra tells the two launches apart.
                bundle.putString("title", "查看小分");
                StartActivityUtil.toNextActivity(getContext(), SmallActivity.class, bundle);
            }
        });

        //@对手
        RxEvent.clicks(binding.atAgainst).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Bundle bundle = new Bundle();
                bundle.putSerializable("MatchVsSearchVos", (Serializable) model.getContent());
                StartActivityUtil.toNextActivity(getContext(), SendMsgToOpponentActivity.class, bundle);
            }
        });

        //查看赛果
        RxEvent.clicks(binding.overScore).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Bundle bundle = new Bundle();
                bundle.putSerializable("MatchVsSearchVos", (Serializable) model.getContent());
                bundle.putString("title", "已报赛果");
                StartActivityUtil.toNextActivity(getContext(), SmallActivity.class, bundle);
            }
        });

        // 查看订单
        RxEvent.clicks(binding.seeSku).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Bundle bundle = new Bundle();
                bundle.putSerializable("MatchVsSearchVos", (Serializable) model.getContent());
                StartActivityUtil.toNextActivity(getContext(), MatchSeeBookingActivity.class, bundle);
            }
        });

        // 查看订单
        RxEvent.clicks(binding.seeSku2).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Unlike seeSku, this opens the booking list without passing any match data.
                Intent i = new Intent(getContext(), MyBookingActivity.class);
                getContext().startActivity(i);
            }
        });


        //去付款
        RxEvent.clicks(binding.paySku).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Writes 3 into the shared static BasMesage.SUCCESS_JUP_INDEX before the pay
                // screen starts, so every reader of that field sees this value from now on.
                BasMesage.SUCCESS_JUP_INDEX = 3 ;
                Intent intent = new Intent(MatchAgainstAreaModelView.this.getContext(), PayActivity.class);
                // Reads the vos field cached by bindData, not model.getContent() at click time, so
                // it pays for whichever item was bound last.
                intent.putExtra("OrderId", vos.getSkuOrderId());
                intent.putExtra("OrderType", "skuOrder");
                intent.putExtra("back","对阵管理");
                intent.putExtra("TurnLookTag","MyBook");
                MatchAgainstAreaModelView.this.getActivity().startActivity(intent);
            }
        });
    }

    @Override
    protected void setupView() {
        binding = inflate(R.layout.model_match_against_area);
        // Saves the layout's original backgrounds so bindData can put them back after an earlier
        // bind switched them to gray; otherwise a reused view would stay gray.
        atAgainstBg = binding.atAgainst.getBackground();
        overScoreBg = binding.overScore.getBackground();
    }

    private Drawable atAgainstBg;
    private Drawable overScoreBg;

    /**
     * Cached by bindData and read later by the pay click handler.
     */
    MatchVsSearchVos vos;

    @Override
    protected void bindData() {
        vos = model.getContent();
        binding.nameLeft.setText(vos.getAName());
        binding.nameRight.setText(vos.getBName());

        GlideUtils.setImgCricle(getContext(), vos.getAPhoto(), binding.icLeft);
        GlideUtils.setImgCricle(getContext(), vos.getBPhoto(), binding.icRight);
        // isWin 0 shows "VS"; any other value shows the scores, e.g. A=6 and B=3 give "6:3".
        if (vos.getIsWin() == 0) {
            binding.score.setText("VS");
        } else {
            binding.score.setText(vos.getAScore() + ":" + vos.getBScore());
        }

        // The score-preview button can appear only when the static LogUtils.TAG equals the first
        // literal and the item's flag is 1; every other tag, including empty, hides it.
        if (!ESStrUtil.isEmpty(LogUtils.TAG) && LogUtils.TAG.equals("对阵")) {
            binding.previewScore.setVisibility(vos.getIsShowScoreViewButton() == 1 ? View.VISIBLE : View.GONE);
        } else if (!ESStrUtil.isEmpty(LogUtils.TAG) && LogUtils.TAG.equals("管理")) {
            binding.previewScore.setVisibility(View.GONE);
        } else {
            binding.previewScore.setVisibility(View.GONE);
        }

        //判断胜负标签
        binding.icStateLeft.setVisibility(vos.getIsWin() == 1 ? View.VISIBLE : View.INVISIBLE);
        // isWin 1 marks the left side and 2 the right; INVISIBLE keeps the badge's space so the
        // row layout does not shift.
        binding.icStateRight.setVisibility(vos.getIsWin() == 2 ? View.VISIBLE : View.INVISIBLE);

        // An empty court number clears the text instead of showing the prefix alone.
        binding.court.setText(ESStrUtil.isEmpty(vos.getCourtSn()) ? "" : "场地：" + vos.getCourtSn());

        //控制底部显示
        if (model.getFlag() == 1 && vos.showBottomView()) {
            binding.bottom.setVisibility(View.VISIBLE);
            binding.sku.setVisibility(vos.getIsShowSkuButton() == 1 ? View.VISIBLE : View.GONE);
            binding.atAgainst.setVisibility(vos.getIsShowAtButton() == 1 ? View.VISIBLE : View.GONE);
            binding.submitScore.setVisibility(vos.getIsShowScoreSubmitButton() == 1 ? View.VISIBLE : View.GONE);
            binding.seeSku2.setVisibility(vos.getIsShowViewSku2() == 1 ? View.VISIBLE : View.GONE);
            binding.seeSku.setVisibility(vos.getIsShowViewSku() == 1 ? View.VISIBLE : View.GONE);
            binding.overScore.setVisibility(vos.getIsShowScoreReportedButton() == 1 ? View.VISIBLE : View.GONE);
            binding.paySku.setVisibility(vos.getIsShowPaySkuButton() == 1 ? View.VISIBLE : View.GONE);

            // While the reported-score button is shown, both it and the @ button get the gray
            // background. Otherwise the backgrounds saved in setupView are restored.
            if (vos.getIsShowScoreReportedButton() == 1) {
                binding.atAgainst.setBackgroundResource(R.drawable.bg_button_gray);
                binding.overScore.setBackgroundResource(R.drawable.bg_button_gray);
            } else {
                binding.atAgainst.setBackground(atAgainstBg);
                binding.overScore.setBackground(overScoreBg);
            }
        } else {
            binding.bottom.setVisibility(View.GONE);
        }

    }
}

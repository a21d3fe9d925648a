/*
 * Fills the shared success layout with fixed title, message and button texts. The positive button
 * leads back to a new venue center screen, and the secondary button opens the booking list.
 */
package com.zenvara.tennis.view.centervenues;

import android.content.Intent;

import com.zenvara.eshow.global.ESActivityManager;
import com.zenvara.tennis.coach.activity.VenueTVBBScrollActivity;
import com.zenvara.tennis.view.common.base.BaseSuccessActivity;
import com.zenvara.tennis.view.me.MyBookingActivity;

public class TVConfirmCourtSuccessActivity extends BaseSuccessActivity {

    @Override
    protected void setupComponent() {

    }

    @Override
    protected void setupData() {

    }

    @Override
    protected void setupBarAndView() {
        binding.bar.tvTitle.setText("预订成功");
        binding.title.setText("用户通知已发送");
        binding.message.setText("用户将在15分钟内完成支付，否则场地解锁");
        binding.positive.setText("返回经营中心");
    }

    @Override
    protected void onPositiveButtonPress() {
        back();

    }

    @Override
    protected void onNavigateButtonPress() {
        startActivity(new Intent(mContext, MyBookingActivity.class));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Closes the center, orders and venue scroll screens through the activity manager, then starts
     * a new center screen and finishes itself. The earlier center screen is therefore replaced
     * instead of having the new one stacked above it.
     */
    private void back() {
        ESActivityManager.getInstance().finishActivity(TVCenterActivity.class);
        ESActivityManager.getInstance().finishActivity(TVOrdersActivity.class);
        ESActivityManager.getInstance().finishActivity(VenueTVBBScrollActivity.class);
        startActivity(new Intent(mContext, TVCenterActivity.class));
        finish();
    }
}

/*
 * Confirmation screen after a match application: it fills the shared success layout with the
 * submit-success texts, shows only the navigate button labelled with back_host, and hides the
 * positive button.
 */
package com.zenvara.tennis.view.match;

import android.view.View;

import com.zenvara.tennis.R;
import com.zenvara.tennis.view.common.base.BaseSuccessActivity;

public class MatchSubmitSuccessActivity extends BaseSuccessActivity {

    @Override
    protected void setupComponent() {

    }

    @Override
    protected void setupData() {

    }

    @Override
    protected void setupBarAndView() {
        binding.bar.tvTitle.setText("提交成功");
        binding.title.setText("赛事申请提交成功");
        binding.message.setText("网球班工作人员会在48小时内与您联系，请保持电话畅通。");
        binding.navigate.setVisibility(View.VISIBLE);
        binding.navigate.setText(R.string.back_host);
        binding.positive.setVisibility(View.GONE);
    }
    @Override
    protected void onNavigateButtonPress() {
        super.onNavigateButtonPress();
        // The base handler runs first, then this screen closes.
        finish();
    }
}

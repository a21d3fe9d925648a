/*
 * Screen shown after an order is submitted, offering ways to leave it. setupView sets the title,
 * shows the back arrow and a preview button with a fixed label, and hides the back-home button.
 * Preview opens NewCenterActivity and finishes. The title-bar back and the system back both post
 * BusMessage 2561 on the default EventBus and close the screen. Back-home runs showHome.
 */
package com.zenvara.tennis.view.centervenues;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zenvara.eshow.global.ESActivityManager;
import com.zenvara.tennis.MainActivity;
import com.zenvara.tennis.R;
import com.zenvara.tennis.coachtob.NewCenterActivity;
import com.zenvara.tennis.databinding.ActivityTvbbSubmitSuccessBinding;
import com.zenvara.tennis.util.tool.BusMessage;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.util.tool.StartActivityUtil;
import com.zenvara.tennis.view.common.base.BaseBindingActivity;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class TVBBSubmitSuccessActivity extends BaseBindingActivity {
    private ActivityTvbbSubmitSuccessBinding binding;

    @Override
    protected void setupComponent() {
    }

    @Override
    protected void setupView() {
        binding = setContentBindingView(R.layout.activity_tvbb_submit_success);
        binding.bar.tvTitle.setText(R.string.tvbb_success);
        binding.bar.llBack.setVisibility(View.VISIBLE);
        binding.preview.setVisibility(View.VISIBLE);
        binding.backHome.setVisibility(View.GONE);
        binding.preview.setText("返回经营中心");
    }

    @Override
    protected void setupData() {

    }

    @Override
    protected void setupEvent() {
        // backHome is hidden in setupView, so this handler fires only if the button is made
        // visible elsewhere.
        RxEvent.clicks(binding.backHome).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showHome();
            }
        });
        RxEvent.clicks(binding.preview).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                startActivity(new Intent(TVBBSubmitSuccessActivity.this, NewCenterActivity.class));
                finish();
            }
        });
        RxEvent.clicks(binding.bar.llBack).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Here finish comes before the post, while onBackPressed posts first; either way
                // the same message is sent for a back action.
                finish();
                EventBus.getDefault().post(new BusMessage(2561));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The message is posted before super closes the activity, matching the title-bar back
        // button.
        EventBus.getDefault().post(new BusMessage(2561));
        super.onBackPressed();
    }

    /**
     * Opens MainActivity with index 3 in the bundle, then asks ESActivityManager to clear its
     * activities and finishes this one as well.
     */
    private void showHome() {
        Bundle bundle = new Bundle();
        bundle.putInt("index",3);
        StartActivityUtil.toNextActivity(TVBBSubmitSuccessActivity.this,MainActivity.class, bundle);
        ESActivityManager.getInstance().clearAllActivity();
        finish();
    }
}

/*
 * Shows the user message screen. setupView binds the layout, sets the title and makes the title
 * bar's back area visible, and setupEvent wires clicks on that area to finish the activity.
 * Component and data setup are empty, and the contract view it implements declares no methods of
 * its own.
 */
package com.zenvara.tennis.view.centervenues;

import android.view.View;

import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ActivityTvMessageBinding;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.view.common.base.BaseBindingActivity;

import io.reactivex.functions.Consumer;

public class TVMessageActivity extends BaseBindingActivity implements TVMessageContract.View {

    ActivityTvMessageBinding binding;


    @Override
    protected void setupComponent() {

    }

    @Override
    protected void setupData() {

    }

    @Override
    protected void setupView() {
        binding = (ActivityTvMessageBinding) setContentBindingView(R.layout.activity_tv_message);
        binding.bar.tvTitle.setText(R.string.user_message);
        binding.bar.llBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setupEvent() {
        RxEvent.clicks(binding.bar.llBack).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });
    }
}

/*
 * Base screen with a title bar and two buttons. setupView inflates the shared layout, shows the
 * back control and then calls setupBarAndView, so the subclass fills in its content with binding
 * already set. setupEvent routes back clicks to finish() and the positive and navigate buttons to
 * hooks that do nothing until overridden. It reads binding, so it must follow setupView.
 */
package com.zenvara.tennis.view.common.base;

import android.view.View;

import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ActivityBaseSuccessBinding;
import com.zenvara.tennis.util.tool.RxEvent;

import io.reactivex.functions.Consumer;

public abstract class BaseSuccessActivity extends BaseBindingActivity {
    protected ActivityBaseSuccessBinding binding;

    @Override
    protected void setupView() {
        binding = (ActivityBaseSuccessBinding) setContentBindingView(R.layout.activity_base_success);
        binding.bar.llBack.setVisibility(View.VISIBLE);
        setupBarAndView();
    }

    protected abstract void setupBarAndView();

    @Override
    protected void setupEvent() {
        RxEvent.clicks(binding.bar.llBack).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                onBackPressedInBar();
            }
        });
        RxEvent.clicks(binding.positive).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                onPositiveButtonPress();
            }
        });
        RxEvent.clicks(binding.navigate).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                onNavigateButtonPress();
            }
        });
    }

    private void onBackPressedInBar() {
        finish();
    }

    /**
     * Empty by default; override it to react to the navigate button.
     */
    protected void onNavigateButtonPress() {

    }

    protected void onPositiveButtonPress() {

    }
}

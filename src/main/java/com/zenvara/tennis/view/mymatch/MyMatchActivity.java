/*
 * Shows the "my matches" hub screen through data binding: a header with title and back button,
 * plus tappable entries. setupEvent uses the binding that setupView assigns, so setupView must run
 * before setupEvent. Taps are observed through RxEvent.clicks. The back bar finishes the activity,
 * and one entry answers with a toast instead of opening a screen.
 */
package com.zenvara.tennis.view.mymatch;

import android.os.Bundle;
import android.view.View;

import com.zenvara.eshow.util.ESToastUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ActivityMyMatchBinding;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.view.common.base.BaseBindingActivity;

import io.reactivex.functions.Consumer;

public class MyMatchActivity extends BaseBindingActivity {

    private ActivityMyMatchBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setupView() {
        // setContentBindingView returns a general binding that is cast to the class generated for
        // activity_my_match. The layout and the cast type must match, or the cast throws.
        binding = (ActivityMyMatchBinding) setContentBindingView(R.layout.activity_my_match);
        binding.bar.tvTitle.setText("我的比赛");
        binding.bar.llBack.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setupComponent() {
    }

    @Override
    protected void setupData() {
    }

    @Override
    protected void setupEvent() {
        // Each tap on the back bar closes the screen.
        RxEvent.clicks(binding.bar.llBack).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });
        RxEvent.clicks(binding.btnPlayInfo1).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

            }
        });
        RxEvent.clicks(binding.btnPlayInfo2).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

            }
        });
        RxEvent.clicks(binding.llKawei).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Shows a toast saying the feature is still to come, using mContext from the base
                // activity.
                ESToastUtil.showToast(mContext, "精彩敬请期待！");
            }
        });
        RxEvent.clicks(binding.llTongfen).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

            }
        });
    }
}

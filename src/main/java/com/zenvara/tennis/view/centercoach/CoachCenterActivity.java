/*
 * Coach management hub. Three entries open the host, teaching task and venue screens, the subtitle
 * opens a coach notice page in a web activity, and the back control finishes the activity. Each
 * onResume asks the presenter to query counts with the session token, so the badges refresh
 * whenever the user returns from a sub-screen. queryCoachCenterSuccess then shows num1 on the
 * venue badge and num2 on the task badge. setupComponent injects the presenter with this activity
 * as the contract view, and setupData does nothing because loading happens in onResume.
 */
package com.zenvara.tennis.view.centercoach;

import android.content.Intent;
import android.view.View;

import com.zenvara.tennis.R;
import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.coach.activity.WebWhiteTitleActivity;
import com.zenvara.tennis.databinding.ActivityCoachCenterBinding;
import com.zenvara.tennis.di.components.DaggerCoachCenterComponent;
import com.zenvara.tennis.http.entity.CoachCenterInfo;
import com.zenvara.tennis.util.tool.RxEvent;
import com.zenvara.tennis.util.tool.StartActivityUtil;
import com.zenvara.tennis.view.common.base.BaseBindingActivity;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class CoachCenterActivity extends BaseBindingActivity implements CoachCenterContract.View {

    /**
     * Set during setupComponent's inject(this). onResume calls it, so it must be injected by then.
     */
    @Inject
    CoachCenterPresenter presenter;

    private ActivityCoachCenterBinding binding;

    @Override
    protected void setupComponent() {
        DaggerCoachCenterComponent.builder()
                .coachCenterPresenterModule(new CoachCenterPresenterModule(this))
                .netComponent(getNetComponent())
                .build().inject(this);
    }

    @Override
    protected void setupData() {
    }

    @Override
    protected void setupView() {
        // setupEvent reads binding, so this must run before it.
        binding = (ActivityCoachCenterBinding) setContentBindingView(R.layout.activity_coach_center);

        binding.bar.tvTitle.setText(R.string.coach_management_center);
        binding.bar.tvSubTitle.setText(R.string.coach_guide);
        binding.bar.tvSubTitle.setVisibility(View.VISIBLE);
        binding.bar.llBack.setVisibility(View.VISIBLE);


    }

    @Override
    protected void setupEvent() {
        RxEvent.clicks(binding.host).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showCoachHostView();
            }
        });
        RxEvent.clicks(binding.task).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showTeachingTaskView();
            }
        });

        RxEvent.clicks(binding.venues).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showTeachingVenuesView();
            }
        });

        RxEvent.clicks(binding.bar.llBack).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });

        RxEvent.clicks(binding.bar.tvSubTitle).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showCoachNote();

            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Querying here rather than in setupData re-reads the counts after every return to this
        // screen.
        presenter.queryCoachCenterInfo(getToken());
    }

    /**
     * 教练 - 球场管理
     */
    private void showTeachingVenuesView(){
        StartActivityUtil.toNextActivity(this,TeachingVenuesActivity.class);
    }

    /**
     * 教学管理
     */
    private void showTeachingTaskView(){
        StartActivityUtil.toNextActivity(this,TeachingTaskActivity.class);
    }

    /**
     * 个人信息
     */
    private void showCoachHostView(){
        StartActivityUtil.toNextActivity(this,CoachHostActivity.class);
    }


    /**
     * 教练须知
     */
    private void showCoachNote(){
        // Passes a title, an empty right value and a url built from SERVER_BASEURL plus the notice
        // page path as extras.
        Intent intent = new Intent(this, WebWhiteTitleActivity.class);
        intent.putExtra("title", "教练须知");
        intent.putExtra("right", "");
        intent.putExtra("url", TennisApplication.SERVER_BASEURL + "html/coach/coachNotice.jsp");
        startActivity(intent);
    }

    @Override
    public void queryCoachCenterSuccess(CoachCenterInfo info) {

       // A zero count hides the badge with INVISIBLE, which keeps its layout space. Otherwise the
       // count is shown; for example, num1 = 3 shows 3.
       if (info.getNum1() == 0) {
           binding.venuesDot.setVisibility(View.INVISIBLE);
        }else {
            binding.venuesDot.setText(""+info.getNum1());
            binding.venuesDot.setVisibility(View.VISIBLE);

        }

        // Same rule for the teaching task badge, using num2.
        if (info.getNum2() == 0) {
            binding.taskDot.setVisibility(View.INVISIBLE);
        }else{
            binding.taskDot.setText(""+info.getNum2());
            binding.taskDot.setVisibility(View.VISIBLE);
        }

    }
}

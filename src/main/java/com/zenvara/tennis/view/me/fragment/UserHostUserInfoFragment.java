/*
 * Shows a user's profile stats. The fragment builds its injection graph, reads the target user id
 * from its arguments, asks the injected presenter for that user's data on each resume, and fills
 * the inflated layout when the presenter calls back through queryUserInfoSuccess. An empty id
 * argument falls back to LogUtils.VALUES, so the query always carries some id.
 */
package com.zenvara.tennis.view.me.fragment;

import android.view.View;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.FragmentUserHostInfoBinding;
import com.zenvara.tennis.di.components.DaggerUserHostUserInfoComponent;
import com.zenvara.tennis.di.modules.UserHostUserInfoPresenterModule;
import com.zenvara.tennis.http.entity.Userdatavo;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.view.common.DisplayUtil;
import com.zenvara.tennis.view.common.base.BaseFragment;
import com.zenvara.tennis.view.me.UserHostUserInfoContract;
import com.zenvara.tennis.view.me.UserHostUserInfoPresenter;

import javax.inject.Inject;

public class UserHostUserInfoFragment  extends BaseFragment implements UserHostUserInfoContract.View {

    /**
     * Filled by the inject(this) call in setupComponent, and onResume depends on it, so that call
     * must run before the fragment resumes.
     */
    @Inject
    UserHostUserInfoPresenter presenter;


    private FragmentUserHostInfoBinding binding;

    /**
     * Set in setupData and read in onResume, so setupData has to run before the first resume.
     */
    String userId;

    @Override
    protected void setupComponent() {
        DaggerUserHostUserInfoComponent.builder()
                .userHostUserInfoPresenterModule(new UserHostUserInfoPresenterModule(this))         //记得添加进来
                .netComponent(getNetComponent())
                .build().inject(this);
    }

    @Override
    protected void setupData() {
        // getArguments() must be non-null here, so the fragment has to be created with an
        // arguments Bundle.
        userId=getArguments().getString("userId");
        if (ESStrUtil.isEmpty(userId)) {
            userId= LogUtils.VALUES;
        }
    }

    @Override
    protected void setupEvent() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Because the query runs in onResume rather than once at setup, the data is fetched again
        // each time the fragment comes back to the foreground.
        presenter.queryUserInfo(userId);
    }

    @Override
    protected View setupView() {
        binding = (FragmentUserHostInfoBinding) this.inflate(R.layout.fragment_user_host_info);
        return binding.getRoot();
    }

    @Override
    public void queryUserInfoSuccess(Userdatavo userdatavo) {
        binding.useHand.setText(DisplayUtil.Transform.getHand(userdatavo.getHand()));
        binding.backhand.setText(DisplayUtil.Transform.getBackHand(userdatavo.getBackhand()));
        binding.racketBrand.setText(DisplayUtil.Transform.getRacket(userdatavo.getRacket()));
        // The flower count goes through the n_flower format string. The scores below get ""
        // appended so setText receives text, since an int passed to setText would be read as a
        // resource id.
        binding.flowerCount.setText(getContext().getResources().getString(R.string.n_flower,userdatavo.getFlower()));
        binding.trainingScore.setText(userdatavo.getTrain()+"");
        binding.vitalityScore.setText(userdatavo.getActiveness()+"");
        binding.matchScore.setText(userdatavo.getScores()+"");
    }
}

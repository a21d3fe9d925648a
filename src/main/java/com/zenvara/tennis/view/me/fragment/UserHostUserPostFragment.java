/*
 * Hosts a user's posts screen. The fragment builds its injection graph so that postPresenter is
 * filled in, then inflates the fragment_user_host_post layout and returns its root as the
 * fragment's view.
 */
package com.zenvara.tennis.view.me.fragment;

import android.view.View;

import com.zenvara.eshow.util.ESStrUtil;
import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.FragmentUserHostPostBinding;
import com.zenvara.tennis.di.components.DaggerUserHostUserPostComponent;
import com.zenvara.tennis.di.modules.UserHostUserPostPresenterModule;
import com.zenvara.tennis.util.tool.LogUtils;
import com.zenvara.tennis.view.common.base.BaseFragment;
import com.zenvara.tennis.view.me.UserHostUserPostContract;
import com.zenvara.tennis.view.me.UserHostUserPostPresenter;

import javax.inject.Inject;

public class UserHostUserPostFragment extends BaseFragment implements UserHostUserPostContract.View {

    @Inject
    UserHostUserPostPresenter postPresenter;


    private FragmentUserHostPostBinding binding;



    @Override
    protected void setupComponent() {
        // The module is built with this fragment as the contract's View, and the net component
        // comes from BaseFragment's getNetComponent().
        DaggerUserHostUserPostComponent.builder()
                .netComponent(getNetComponent())
                .userHostUserPostPresenterModule(new UserHostUserPostPresenterModule(this))
                .build().inject(this);
    }

    @Override
    protected void setupData() {
        String userId=getArguments().getString("userId");
        if (ESStrUtil.isEmpty(userId)) {
            userId= LogUtils.VALUES;
        }
    }

    @Override
    protected void setupEvent() {

    }

    @Override
    protected View setupView() {
        // inflate returns a general binding, so this cast depends on fragment_user_host_post
        // producing a FragmentUserHostPostBinding.
        binding = (FragmentUserHostPostBinding) this.inflate(R.layout.fragment_user_host_post);
        return binding.getRoot();
    }

}

/*
 * Posts page registered in CoachHostActivity's pager. setupView inflates fragment_coach_host_post
 * through BaseFragment, keeps the binding in a field so later hooks can reach its views, and
 * returns the binding's root as the fragment's view.
 */
package com.zenvara.tennis.view.centercoach;

import android.view.View;

import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.FragmentCoachHostPostBinding;
import com.zenvara.tennis.view.common.base.BaseFragment;

public class CoachHostCoachPostFragment extends BaseFragment implements CoachHostCoachPostContract.View {

    private FragmentCoachHostPostBinding binding;

    @Override
    protected View setupView() {
        binding = (FragmentCoachHostPostBinding) inflate(R.layout.fragment_coach_host_post);
        return binding.getRoot();
    }

    @Override
    protected void setupComponent() {

    }

    @Override
    protected void setupData() {

    }

    @Override
    protected void setupEvent() {

    }
}

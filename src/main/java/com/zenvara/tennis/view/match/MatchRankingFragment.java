/*
 * Fragment that only inflates the match ranking layout through data binding and returns its root;
 * component, data and event setup are empty, so nothing is loaded or wired after inflation.
 */
package com.zenvara.tennis.view.match;

import android.view.View;

import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.FragmentMatchRankingBinding;
import com.zenvara.tennis.view.common.base.BaseFragment;

public class MatchRankingFragment extends BaseFragment {
    FragmentMatchRankingBinding binding;

    @Override
    protected View setupView() {
        binding = inflate(R.layout.fragment_match_ranking);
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

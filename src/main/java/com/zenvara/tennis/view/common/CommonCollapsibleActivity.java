/*
 * Base activity that inflates the shared collapsible layout as its content and passes the
 * resulting binding to subclasses through setupVew.
 */
package com.zenvara.tennis.view.common;

import com.zenvara.tennis.R;
import com.zenvara.tennis.databinding.ActivityCommonCollapsibleBinding;
import com.zenvara.tennis.view.common.base.BaseBindingActivity;

public abstract class CommonCollapsibleActivity extends BaseBindingActivity {


    protected ActivityCommonCollapsibleBinding binding;

    @Override
    protected void setupView() {
        binding = (ActivityCommonCollapsibleBinding) setContentBindingView(R.layout.activity_common_collapsible);
        setupVew(binding);
    }

    /**
     * Called from setupView right after the binding field is set.
     */
    protected abstract void setupVew(ActivityCommonCollapsibleBinding binding);
}

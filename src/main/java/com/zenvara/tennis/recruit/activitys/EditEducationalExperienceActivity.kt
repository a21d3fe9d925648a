/*
 * Supplies the layout for the educational-experience editing screen through layoutId, typed to
 * RecruitViewModel; its data, view and listener hooks have no bodies, so it only shows that
 * layout.
 */
package com.zenvara.tennis.recruit.activitys

import android.os.Bundle
import com.zenvara.tennis.R
import com.zenvara.tennis.recruit.viewmodel.RecruitViewModel
import com.yzp.mvvmlibrary.base.BaseActivity

/**
 * 编辑教育经历
 * */
class EditEducationalExperienceActivity : BaseActivity<RecruitViewModel>() {

    override fun layoutId(): Int {
        return R.layout.activity_edit_educational_experience
    }

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initListener() {

    }

}

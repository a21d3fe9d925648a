/*
 * Supplies the layout for the work-experience editing screen through layoutId, typed to
 * RecruitViewModel; its data, view and listener hooks have no bodies, so it only shows that
 * layout.
 */
package com.zenvara.tennis.recruit.activitys

import android.os.Bundle
import com.zenvara.tennis.R
import com.zenvara.tennis.recruit.viewmodel.RecruitViewModel
import com.yzp.mvvmlibrary.base.BaseActivity

/**
 * 编辑工作经历
 * */
class EditWorkExperienceActivity : BaseActivity<RecruitViewModel>() {

    override fun layoutId(): Int {
        return R.layout.activity_edit_work_experience
    }

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initListener() {

    }

}

/*
 * Shows a vertical list of teaching-plan courses in recyclerView, backed by a
 * NewTeachingPlanCourseAdapter built in initView. initViewListener attaches its click listener
 * through a safe call, so the listener is set only if initView has already created the adapter.
 */
package com.syvolio.man.ui.activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.tennis.R
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.base.BaseView
import com.syvolio.man.ui.MBaseActivity
import com.syvolio.man.ui.adapter.NewTeachingPlanCourseAdapter

class VideoOfTeachingActivity : MBaseActivity<BasePresenter<BaseView>>() {
    /**
     * Public and nullable. It stays null until initView assigns it.
     */
    var courseAdapter: NewTeachingPlanCourseAdapter? = null

    override fun getPageLayoutID(): Int {
        return R.layout.activity_video_of_teaching
    }

    override fun initView() {
        super.initView()


        courseAdapter = NewTeachingPlanCourseAdapter(this)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = courseAdapter
    }

    override fun initViewListener() {
        super.initViewListener()

        // Item clicks are currently ignored
        courseAdapter?.setItemClickListener { position ->
        }


    }
}

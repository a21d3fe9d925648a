/*
 * Shows the teaching plans linked to one id as a vertical list. initView builds the RecyclerView
 * with its adapter and attaches the presenter, and initData then reads the id from the launch
 * bundle and asks that presenter for the list. Results come back through the view callbacks, where
 * success replaces the whole list in the adapter.
 */
package com.zenvara.tennis.view.information

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.tennis.R
import com.zenvara.tennis.view.information.contract.TeachingPlanListWithTeacherContract
import com.zenvara.tennis.view.information.contract.TeachingPlanListWithTeacherPresenterImp
import com.syvolio.main.entity.TeachingPlanDetailEntity
import com.syvolio.man.ui.MBaseActivity
import com.syvolio.man.ui.adapter.HomeTeachingPlanAdapter
import com.syvolio.man.widget.TitleView

class TeachingPlanListWithTeacherActivity :
    MBaseActivity<TeachingPlanListWithTeacherPresenterImp>(),
    TeachingPlanListWithTeacherContract.TeachingPlanListWithTeacherView {
    var teachingPlanAdapter: HomeTeachingPlanAdapter? = null
    /**
     * Starts empty and stays empty when no bundle is present, in which case the presenter is asked
     * to load with an empty id.
     */
    private var teacherID:String = ""
    private var pag = 1

    override fun loadTeachingPlanListWithTeacherFailed(msg: String) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun getPageLayoutID(): Int {
        return R.layout.activity_tepl_with_teacher_list
    }

    override fun initView() {
        super.initView()
        findViewById<TitleView>(R.id.title_view).setTitle("教辅资源")

        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        teachingPlanAdapter = HomeTeachingPlanAdapter(this)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = teachingPlanAdapter
        // The presenter must be set here before initData runs, because initData reaches it through
        // getPresenter()?. and would skip the load without it.
        setPresenter(TeachingPlanListWithTeacherPresenterImp(this))
    }

    /**
     * 初始化组件事件
     */
    override fun initViewListener() {
        super.initViewListener()


    }

    override fun initData() {
        super.initData()
        showLoading()
        getBundle()?.let {
            // The id is read under the "featureID" key and falls back to an empty string when that
            // key is absent.
            this.teacherID = it.getString("featureID","")
        }
        getPresenter()?.loadTeachingPlanListWithTeacher(this.teacherID)

    }

    override fun loadTeachingPlanListWithTeacherSuccess(teplaning: List<TeachingPlanDetailEntity>) {
        // replaceAll swaps in the full result rather than appending to it, so each load shows
        // exactly the list the presenter returned.
        teachingPlanAdapter?.replaceAll(teplaning)
    }

}

/*
 * Shows courses in a two-column grid, loaded once when the screen starts. loadCourse sends the
 * request on an IO thread and handles the result on the main thread. initData shows the loading
 * view, and either onComplete or onMError hides it.
 */
package com.syvolio.man.ui.activity

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvara.tennis.R
import com.syvolio.main.entity.base.BaseListData
import com.syvolio.main.entity.bean.CourseEntity
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.http.ProgressObserver
import com.syvolio.man.http.RetrofitHelper
import com.syvolio.man.ui.MBaseActivity
import com.syvolio.man.ui.adapter.HomeCourseAdapter

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CourseListActivity : MBaseActivity<BasePresenter<*>>() {
    private var homeCourseAdapter: HomeCourseAdapter?=null
    override fun getPageLayoutID(): Int {
        return R.layout.activity_course_list
    }

    override fun initView() {
        super.initView()
        homeCourseAdapter= HomeCourseAdapter(this)
        // Two columns, scrolling vertically.
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = homeCourseAdapter
    }

    override fun initViewListener() {
        super.initViewListener()
    }

    override fun initData() {
        super.initData()
        showLoading()
        loadCourse()
    }

    private fun loadCourse(){
        RetrofitHelper.getApi().loadCourseList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :ProgressObserver<BaseListData<CourseEntity>>(){
                    override fun requestSuccess(t: BaseListData<CourseEntity>) {
                        // The list is replaced only when the response code is "0" and data is
                        // present; any other response leaves the grid unchanged.
                        if(t.code=="0"&&t.data!=null){
                            homeCourseAdapter?.replaceAll(t.data)
                        }
                    }

                    // Hides the loading view after a successful stream ends, in addition to the
                    // base class's own completion handling.
                    override fun onComplete() {
                        super.onComplete()
                        this@CourseListActivity.hideLoading()
                    }

                    // On failure the loading view is hidden and the grid keeps whatever it already
                    // showed.
                    override fun onMError(e: String) {
                        this@CourseListActivity.hideLoading()
                    }
                })
    }
}

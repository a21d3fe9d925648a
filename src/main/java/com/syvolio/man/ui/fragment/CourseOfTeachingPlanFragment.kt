/*
 * Shows a vertical list of courses for a teaching plan and decides whether tapping a course may
 * open MyCourseDetailActivity. The host passes data through updateCourse, which replaces the
 * adapter contents and the allowStatus flag that controls clicks. With allowStatus 1, any course
 * opens with its id and the whole list as JSON. Otherwise, only courses of type 2 open, with their
 * id only, and every other tap shows a dialog that can start the phone dialer. initView must run
 * before initViewListener, because the listener is attached only if the adapter already exists.
 */
package com.syvolio.man.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.zenvara.tennis.R
import com.syvolio.main.entity.bean.CourseEntity
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.dialog.ManCommonDialog
import com.syvolio.man.minterface.IDialogClickCallback
import com.syvolio.man.ui.BaseNormalFragment
import com.syvolio.man.ui.activity.MyCourseDetailActivity
import com.syvolio.man.ui.adapter.NewTeachingPlanCourseAdapter

class CourseOfTeachingPlanFragment : BaseNormalFragment<BasePresenter<*>>() {
    /**
     * 1 allows every course to open; any other value limits opening to courses of type 2.
     */
    var allowStatus = 0
    /**
     * This dialog is created once on first need and reused; its texts and listener are set again
     * on each showing.
     */
    var manCommonDialog: ManCommonDialog? = null
    var courseAdapter: NewTeachingPlanCourseAdapter? = null

    override fun getPageLayoutID(): Int = R.layout.fragment_course_of_teaching_plan
    override fun initView() {
        super.initView()
        context?.run {
            courseAdapter = NewTeachingPlanCourseAdapter(this@run)
            // The adapter is created only while a context is available; without one, courseAdapter
            // stays null and no click listener is attached later.
            requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(
                this@run,
                RecyclerView.VERTICAL,
                false
            )
            requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = courseAdapter
        }
        // The filter row in the shared layout is always hidden for this screen.
        requireView().findViewById<LinearLayout>(R.id.ll_filter).visibility = View.GONE
    }

    override fun initViewListener() {
        super.initViewListener()
        courseAdapter?.let { adapter ->
            adapter.setItemClickListener { position ->
                if (allowStatus == 1) {
                    //可以查看详情
                    val bundle = Bundle()
                    bundle.putString("courseID", courseAdapter?.getItem(position)?.studyProcessId)
                    // The full list is serialized so the detail screen receives every course along
                    // with the selected id.
                    bundle.putString("courseList", GsonUtils.toJson(adapter.mData))
                    this.startNewActivity(MyCourseDetailActivity::class.java, bundle)
                } else {
                    // Courses of type 2 open even without permission, but without the course list
                    // extra.
                    if (adapter.getItem(position).type == 2) {
                        val bundle = Bundle()
                        bundle.putString("courseID", courseAdapter?.getItem(position)?.studyProcessId)
                        this.startNewActivity(MyCourseDetailActivity::class.java, bundle)
                    } else {
                        //提示没有权限
                        showNoPermissions()
                    }
                }
            }
        }
    }

    private fun showNoPermissions() {
        activity?.run {
            if (manCommonDialog == null) {
                manCommonDialog = ManCommonDialog(this)
            }
            manCommonDialog?.run {
                this.setTitle("温馨提示")
                this.setContent("加入学习，请联系小安同学")
                this.setCancelText("再想想")
                this.setSureText("好的")
                this.setDialogClickListener(object : IDialogClickCallback {
                    override fun onPositive(msg: String?) {
                        // ACTION_DIAL opens the dialer with the number filled in and does not
                        // place the call, so no call permission is needed.
                        val intent = Intent(Intent.ACTION_DIAL)
                        val data = Uri.parse("tel:13800000000")
                        intent.data = data
                        this@CourseOfTeachingPlanFragment.startActivity(intent)
                    }

                    override fun onNegative(msg: String?) {}
                })
                this.show()
            }
        }
    }

    /**
     * If this runs before initView, the courses are dropped because courseAdapter is still null,
     * but allowStatus is still stored.
     */
    fun updateCourse(courses: List<CourseEntity>, allowStatus: Int) {
        courseAdapter?.replaceAll(courses)
        this.allowStatus = allowStatus

    }
}

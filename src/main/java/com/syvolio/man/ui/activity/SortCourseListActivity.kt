/*
 * Loads one teaching plan's course list and lets the user reorder it by long-press dragging, then
 * submits the new order. TeachingPlanDetailPresenterImp fetches the plan and keeps it as
 * teachingPlanEntity. Each drag swaps two entries of that entity's studyProcessSimpleVos list and
 * moves the matching adapter row. Tapping tv_sort joins the list's IDs in their current order and
 * sends them through SortCoursePresenterImp. On success the activity returns RESULT_OK and closes.
 */
package com.syvolio.man.ui.activity

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.tennis.R
import com.syvolio.main.entity.TeachingPlanDetailEntity
import com.syvolio.man.contract.SortCourseContract
import com.syvolio.man.contract.TeachingPlanDetailContract
import com.syvolio.man.contract.presenter.SortCoursePresenterImp
import com.syvolio.man.contract.presenter.TeachingPlanDetailPresenterImp
import com.syvolio.man.ui.MBaseActivity
import com.syvolio.man.ui.adapter.SortCourseAdapter
import com.syvolio.man.utils.toast.ToastUtils
import com.syvolio.man.widget.swiperecycle.SwipeRecyclerView
import com.syvolio.man.widget.swiperecycle.touch.OnItemMoveListener
import kotlinx.android.synthetic.main.activity_sort_course_list.*
import java.util.Collections
import java.util.HashMap

/**
 * 描　述：学程列表排序
 */

class SortCourseListActivity : MBaseActivity<TeachingPlanDetailPresenterImp>(),
    TeachingPlanDetailContract.TeachingPlanDetailView,SortCourseContract.SortCourseView{

    /**
     * Read from the bundle in initData and used twice: to load the plan, and as studyMenuId when
     * the sort is submitted.
     */
    private var teachingPlanID : String?=""

    /**
     * Second presenter, created in initView next to the main one; it only handles the sort
     * submission.
     */
    private var sortCoursePresenter : SortCoursePresenterImp?=null


    private var sortCourseAdapter: SortCourseAdapter? = null

    override fun getPageLayoutID(): Int {
        return R.layout.activity_sort_course_list
    }

    override fun initView() {
        super.initView()
        setPresenter(TeachingPlanDetailPresenterImp(this))
        sortCoursePresenter=SortCoursePresenterImp(this)
        // Drag starts on long press, and each step of a drag is handled by onItemMoveListener set
        // below.
        recyclerview.isLongPressDragEnabled = true
        recyclerview.setOnItemMoveListener(onItemMoveListener)
        recyclerview.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false))
        // The apply block keeps a reference to the adapter so the drag handler and the load
        // callback can reach it.
        recyclerview.adapter = SortCourseAdapter(this, recyclerview).apply { sortCourseAdapter = this }

    }

    override fun initData() {
        super.initData()
        bundle?.let{
            teachingPlanID= it.getString("teachingPlanID","")
            showLoading()
            if(teachingPlanID!==null){
                showLoading()
                // The result arrives in loadTeachingPlanDetailSuccess or
                // loadTeachingPlanDetailFailed.
                presenter?.loadTeachingPlanDetail(teachingPlanID!!)
            }
        }

    }

    override fun initViewListener() {
        super.initViewListener()
        tv_sort.setOnClickListener{
            // This is the list as the drags have already reordered it, so the string below follows
            // the on-screen order.
            val data = presenter?.teachingPlanEntity
            // 学程ID字符串，用，隔开
            var courseIDs=""
            data?.studyProcessSimpleVos?.let {
                var i = 0
                // With studyMenuProcessId values 5, 9 and 2, the result is "5,9,2," with a
                // trailing comma. If the list is null, no request is sent.
                while (i < it.size) {
                    courseIDs += (it[i].studyMenuProcessId.toString() + ",")
                    i++
                }

                var maps=HashMap<String,String>()
                // If teachingPlanID is null, the map is sent without studyMenuId.
                teachingPlanID?.let { id -> maps.put("studyMenuId",id) }
                maps.put("studyMenuProcessIds",courseIDs)
                showLoading()
                sortCoursePresenter?.sortCourse(maps)
            }


        }
    }

    /**
     * RecyclerView移动事件
     */
    private val onItemMoveListener = object : OnItemMoveListener {
        override fun onItemDismiss(srcHolder: RecyclerView.ViewHolder) {}

        // Moves are refused between rows of different view types. Otherwise the two list entries
        // are swapped; for example, dragging row 0 onto row 1 exchanges entries 0 and 1.
        override fun onItemMove(srcHolder: RecyclerView.ViewHolder, targetHolder: RecyclerView.ViewHolder): Boolean {
            if (srcHolder.itemViewType != targetHolder.itemViewType)
                return false
            val srcPosition = srcHolder.adapterPosition
            val targetPosition = targetHolder.adapterPosition
            presenter?.run {
                teachingPlanEntity?.studyProcessSimpleVos?.let {
                    Collections.swap(it, srcPosition, targetPosition)
                }
            }
            // The data is swapped first, so the moved row's animation matches the list order that
            // tv_sort later submits.
            sortCourseAdapter?.notifyItemMoved(srcPosition, targetPosition)
            return true
        }
    }


    override fun loadTeachingPlanDetailSuccess(data: TeachingPlanDetailEntity) {
        // Fills the sortable rows with the loaded course list.
        sortCourseAdapter?.replaceAll(data?.studyProcessSimpleVos)
    }

    override fun loadTeachingPlanDetailFailed(msg: String) {
        ToastUtils.showButtomToast(this,msg)
    }

    override fun sortCourseSuccess() {
        // RESULT_OK tells the calling screen that the order was saved before this one closes.
        setResult(Activity.RESULT_OK)
        onBackPressed()
    }

    override fun sortCourseFailed(msg: String) {
        ToastUtils.showButtomToast(this,msg)
    }


}

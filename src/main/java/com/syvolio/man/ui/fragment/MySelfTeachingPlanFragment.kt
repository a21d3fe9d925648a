/*
 * Shows the user's own teaching plans in a paged list with pull-to-refresh and load-more, where
 * each plan can be opened, added to a course or deleted. The page counter drives the paging:
 * refresh and a course-add result set it to 0, and getData(false) raises it before asking the list
 * presenter. The presenter's success or failure callback then replaces or appends rows, ends the
 * refresh widgets and steps the counter back when a later page fails. Deleting runs through a
 * popup, a confirmation dialog and a second presenter, and its success callback removes the row
 * with the id saved when the dialog was confirmed.
 */
package com.syvolio.man.ui.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvara.tennis.R
import com.zenvara.tennis.util.tool.SharedPrefUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.syvolio.main.entity.TeachingPlanDetailEntity
import com.syvolio.main.entity.base.BaseListData
import com.syvolio.man.contract.DeleteSelfTeachingPlanContract
import com.syvolio.man.contract.MyTeachingPlanListContract
import com.syvolio.man.contract.presenter.DeleteSelfTeachingPlanPresenterImp
import com.syvolio.man.contract.presenter.MyTeachingPlanListPresenterImp
import com.syvolio.man.dialog.ManCommonDialog
import com.syvolio.man.dialog.popview.PopMyCourseImgActionView
import com.syvolio.man.minterface.IDialogClickCallback
import com.syvolio.man.ui.BaseVPFragment
import com.syvolio.man.ui.activity.MyCourseActivity
import com.syvolio.man.ui.activity.MyTeachingPlanDetailActivity
import com.syvolio.man.ui.adapter.MyTeachingPlanAdapter
import com.syvolio.man.widget.MNetworkView
import com.syvolio.man.utils.toast.ToastUtils

class MySelfTeachingPlanFragment : BaseVPFragment<MyTeachingPlanListPresenterImp>(), MyTeachingPlanListContract.MyTeachingPlanListView,DeleteSelfTeachingPlanContract.DeleteSelfTeachingPlanView{


	private var myTeachingPlanAdapter: MyTeachingPlanAdapter? = null
	/**
	 * Holds the last page number requested; 0 means nothing is requested yet, so the first
	 * getData(false) asks for page 1.
	 */
	var currentPag = 0
	    /**
	     * The JVM name on the generated setter keeps it from clashing with the explicit
	     * setCurrentPag below, which assigns the same field.
	     */
	    @JvmName("currentPagValue") set

	fun setCurrentPag(currentPag: Int) {
	    this.currentPag = currentPag
	}
	private var isSelectCourse = false//false 非选择,true 选择教案
	private var popMyCourseActionView: PopMyCourseImgActionView? = null
	private var deleteSelfTeachingPlanPresenter : DeleteSelfTeachingPlanPresenterImp? =null
	private var manCommonDialog: ManCommonDialog? = null
	/**
	 * Position of the item whose more menu was opened last. -1 means none.
	 */
	var deletePosition = -1
	private var deleteTeachingPlanID: String? = null

	/**
	 * Builds a new fragment with the flag in its arguments, which initView reads back; it also
	 * writes the flag on the instance it is called on.
	 */
	fun newInstance(isSelectCourse: Boolean): MySelfTeachingPlanFragment {
		val bundle = Bundle()
		this.isSelectCourse =isSelectCourse
		bundle.putBoolean("isSelectCourse",isSelectCourse)
		val fragment = MySelfTeachingPlanFragment()
		fragment.arguments = bundle
		return fragment
	}

	override fun getPageLayoutID() = R.layout.fragment_my_self_build_course

	override fun initView() {
		super.initView()
		// Without arguments the flag keeps its default of false, which means normal (non-select)
		// mode.
		arguments?.let { isSelectCourse = it.getBoolean("isSelectCourse") }
		// The adapter and RecyclerView are set up only while attached to an activity; otherwise
		// the adapter stays null and the later safe calls on it do nothing.
		if(activity != null){
			myTeachingPlanAdapter = MyTeachingPlanAdapter(activity!!)
			//是否选择模式
			myTeachingPlanAdapter?.isSelectCourse = isSelectCourse
			//我的教案
			myTeachingPlanAdapter?.isSelfBuild = true
			myTeachingPlanAdapter?.setShowTag(false)
			requireView().findViewById<RecyclerView>(R.id.rv_self_course).layoutManager = LinearLayoutManager(activity!!,LinearLayoutManager.VERTICAL,false)
			requireView().findViewById<RecyclerView>(R.id.rv_self_course).adapter = myTeachingPlanAdapter
		}
		// Both presenters get this fragment as their view, so their results come back through the
		// callbacks at the end of this class.
		presenter = MyTeachingPlanListPresenterImp(this)
		deleteSelfTeachingPlanPresenter = DeleteSelfTeachingPlanPresenterImp(this)
	}

	override fun initViewListener() {
		super.initViewListener()
		requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).setEnableLoadMore(true)
		requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).setEnableRefresh(true)
		requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).setEnableAutoLoadMore(true)
		// Load more lets getData(false) raise the counter; refresh sets it to 0 first, so the same
		// increment requests page 1 and the success callback replaces the list.
		requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).setOnLoadMoreListener {
			getData(false)
		}
		requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).setOnRefreshListener {
			currentPag = 0
			getData(false)
		}
		myTeachingPlanAdapter?.setItemClickListener {
			val teachingPlanEntity = myTeachingPlanAdapter?.getItem(it)
			if(teachingPlanEntity != null){
				//跳转到教案详情页面
				val transBund = Bundle()
				// In select mode a row click does nothing; adding still works through the more
				// menu.
				if(!isSelectCourse){
					transBund.putString("teachingPlanID",teachingPlanEntity.studyMenuId)
					transBund.putBoolean("isSelfBuildTeachingPlan",true)
					startNewActivity(MyTeachingPlanDetailActivity::class.java,transBund)
				}
			}
		}
		myTeachingPlanAdapter?.setMoreClickListener(object :MyTeachingPlanAdapter.MoreClickListener{
			override fun showSelectPop(position:Int,teachingPlanID: String, view: View) {
				// The position is kept, but deletion later finds the row by id, not by this
				// position.
				deletePosition = position
				mShowSelectPop(teachingPlanID,view)
			}
			override fun addCourse(teachingPlanID: String) {
				//添加教案到课程
				toBindingTeachingPlan(teachingPlanID)
			}
		})
		// Retry calls getData(true), which re-requests the current page without advancing it; after
		// a later page failed, the counter is back on the last page loaded, so it steps on first.
		requireView().findViewById<MNetworkView>(R.id.network_view).setNetworkViewListener {
			if (currentPag > 1) currentPag++
			getData(true)
		}
	}

	override fun initData() {
		super.initData()
		// The first load shows progress, and getData(false) moves the counter from 0 to 1.
		showProgressLoading("")
		getData(false)
	}

	override fun onResume() {
		super.onResume()
		// Runs on each resume: member status 1 gets one empty-state title and icon, and every
		// other status gets the other pair.
		checkUserInfo()
	}

	private fun checkUserInfo() {
		if(context != null){
			if(SharedPrefUtil.getMemberStatus(context!!) == 1){
				requireView().findViewById<MNetworkView>(R.id.network_view).setTitle("您还不是会员\n加入会员立即创建属于自己的教案吧")
				requireView().findViewById<MNetworkView>(R.id.network_view).setmIcon(R.mipmap.icon_my_course)
			} else {
				requireView().findViewById<MNetworkView>(R.id.network_view).setTitle("您还没有创建教案\n马上去新建属于自己的教案吧")
				requireView().findViewById<MNetworkView>(R.id.network_view).setmIcon(R.mipmap.icon_edit_course)
			}

		}
	}

	/**
	 * false advances the page, for example from 2 to 3 on load more; true keeps the current page
	 * and shows progress instead.
	 */
	fun getData(isReload:Boolean){
		if(!isReload){
			currentPag++
		} else {
			showProgressLoading("")
		}

		presenter?.loadTeachingPlan("/study-menu!searchByCustomize",currentPag)

	}

	//添加教案到课程
	private fun toBindingTeachingPlan(teachingPlanID:String) {
		// Opens the course list in select mode with request code 1122, the code that
		// onActivityResult checks before reloading.
		val bundle = Bundle()
		bundle.putString("teachingPlanID",teachingPlanID)
		bundle.putBoolean("isSelectCourse",true)
		bundle.putBoolean("needSave",true)
		startNewActivityForResult(MyCourseActivity::class.java,bundle,1122)
	}

	private fun mShowSelectPop(teachingPlanID: String, view: View) {
		if(activity != null){
			// The popup is built once and reused, but its action listener is set again on each
			// show so it holds the current plan id; action 0 adds the plan to a course and action
			// 1 opens the delete dialog.
			if(popMyCourseActionView == null){
				popMyCourseActionView = PopMyCourseImgActionView(activity!!,R.mipmap.icon_edit_teaching_plan)
			}
			popMyCourseActionView?.setActionClick {
				when(it){
					0 -> {
						toBindingTeachingPlan(teachingPlanID)
						popMyCourseActionView?.dismiss()
					}
					1 -> {
						popMyCourseActionView?.dismiss()
						showDeleteDialog(teachingPlanID)
					}
				}
			}
			popMyCourseActionView?.showAsDropDown(view)
		}
	}

	private fun showDeleteDialog(teachingPlanID: String) {
		if(activity != null){
			// The dialog is reused, and its listener is replaced on every call, so confirming
			// always deletes the plan most recently chosen.
			if(manCommonDialog == null){
				manCommonDialog = ManCommonDialog(activity!!)
			}
			manCommonDialog?.setTitle("删除教案")
			manCommonDialog?.setContent("教案删除后，无法恢复")
			manCommonDialog?.setCancelText("再想想")
			manCommonDialog?.setSureText("确定删除")
			manCommonDialog?.setDialogClickListener(object : IDialogClickCallback {
				override fun onNegative(msg: String?) {

				}

				override fun onPositive(msg: String?) {
					showProgressLoading("")
					// The id is saved before the request so the success callback can find the
					// matching row.
					deleteTeachingPlanID = teachingPlanID
					deleteSelfTeachingPlanPresenter?.deleteSelfTeachingPlan(teachingPlanID)
				}

			})
			manCommonDialog?.show()
		}
	}
	@Deprecated("Deprecated in Java")
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Only an OK result for request 1122 reloads the list from page 1.
		if(resultCode == Activity.RESULT_OK && requestCode == 1122){
			//添加到课程后刷新列表
			currentPag = 0
			showProgressLoading("")
			getData(false)
		}
	}

	override fun loadTeachingPlanSuccess(teachingPlans: BaseListData<TeachingPlanDetailEntity>) {
		myTeachingPlanAdapter?.apply {
			// Page 1 ends the refresh and replaces all rows; later pages end load-more and append.
			// The empty view is shown when the adapter holds no items afterwards.
			if(currentPag == 1){
				requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).finishRefresh()
				replaceAll(teachingPlans.rows)
			} else {
				requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).finishLoadMore()
				addAll(teachingPlans.rows)
			}
			requireView().findViewById<MNetworkView>(R.id.network_view).setShowNoData(this.itemCount == 0)
		}
		// Load more stays on only while pages remain; for example, totalPage 3 with page 3 just
		// loaded turns it off.
		requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).setEnableLoadMore(teachingPlans.totalPage > currentPag)
	}

	override fun loadTeachingPlanFailed(msg: String) {
		hideLoading()
		// A failed later page is requested again on the next load more.
		if (currentPag > 1) currentPag--
		requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).finishRefresh()
		requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).finishLoadMore()
		// The error view is shown on any failure, even when rows from earlier pages are still
		// listed.
		requireView().findViewById<MNetworkView>(R.id.network_view).setShowErr(true)
	}

    override fun deleteSelfTeachingPlanSuccess() {
        myTeachingPlanAdapter?.apply {
			// The row is found by the deleted id, so a refreshed or reordered list removes the
			// matching one.
			val index = (0 until itemCount).firstOrNull { getItem(it)?.studyMenuId == deleteTeachingPlanID } ?: -1
			// When no row matches, nothing is removed, but the empty state is still updated.
			if(index != -1){
				removeItem(index)
			}
			requireView().findViewById<MNetworkView>(R.id.network_view).setShowNoData(this.itemCount == 0)
        }

    }

    override fun deleteSelfTeachingPlanFailed(msg: String) {
		hideLoading()
		// On failure the row stays in the list and the server message is shown as a toast.
		ToastUtils.showButtomToast(context, msg)
    }

}

/*
 * Shows a paged list of teaching plans in one of four modes. The mode comes from the constructor's
 * type, and the list loads from a different endpoint for each mode. A plan can be expanded to show
 * its lessons. When an expanded plan is scrolled to the top, the ll_rootView bar floats over the
 * list and copies that plan's name, description, lesson count and actions. Three fields hold the
 * shared state: mCurrentPosition (the row the bar mirrors), mSuspensionHeight (the bar's measured
 * height) and mPager (the page being requested). lazyLoadData attaches the adapter, registers with
 * EventBus and starts the first load, and onDestroy unregisters.
 */
package com.syvolio.man.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.base.CommentMsgDialog
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.util.tool.BusMessage
import com.orhanobut.logger.Logger
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.syvolio.man.bean.TeachPlanEditBean
import com.syvolio.man.bean.TeachPlanEditLessonBean
import com.syvolio.man.bean.TeachPlanEditRow
import com.syvolio.man.ui.activity.MyCourseDetailActivity
import com.syvolio.man.ui.activity.MyTeachCourseActivity
import com.syvolio.man.ui.activity.MyTeachPlanEditDetailActivity
import com.syvolio.man.ui.activity.MyTeachPlanEditPreviewActivity
import com.syvolio.man.ui.activity.VIPIntroductionActivity
import com.syvolio.man.ui.adapter.TeachPlanEditAdapter
import com.yzp.mvvmlibrary.base.BaseFragment
import com.yzp.mvvmlibrary.base.NoViewModel

import java.io.IOException

import okhttp3.Call

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The empty primary constructor lets the system re-create the fragment. The secondary constructor
 * stores type and isVip in the arguments Bundle, so both values survive re-creation and are read
 * back through the properties below.
 */
class TeachPlanEditFragment() : BaseFragment<NoViewModel>() {
    constructor(type: Int, isVip: Boolean) : this() {
        arguments = Bundle().apply {
            putInt("type", type)
            putBoolean("isVip", isVip)
        }
    }

    /**
     * requireArguments throws if the fragment was built with the empty constructor and no
     * arguments. A missing "type" key reads as 0, and 0 matches no branch, so nothing is loaded.
     */
    val type: Int get() = requireArguments().getInt("type")
    val isVip: Boolean get() = requireArguments().getBoolean("isVip")
    /**
     * The adapter is created on first use with an empty list, and the network callbacks fill it
     * later. Every position used in this fragment is an adapter index, which includes the extra
     * row inserted at index 0 on page 1.
     */
    private val mAdapter: TeachPlanEditAdapter by lazy {
        TeachPlanEditAdapter(mData = ArrayList())
    }
    /**
     * This is created lazily, so it picks up the fragment's context on first access. That access
     * must come after attach.
     */
    private val linearLayoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(context)
    }
    /**
     * This is the adapter index of the first visible row, which the floating bar mirrors. The
     * scroll listener changes it, and the bar's edit, delete, preview and collapse buttons act on
     * it.
     */
    private var mCurrentPosition = 0
    /**
     * This is the floating bar's height in pixels. It is only measured when the scroll state
     * changes, so it stays 0 until the first drag or fling.
     */
    private var mSuspensionHeight = 0
    /**
     * This is the 1-based page sent as query.begin. Refresh, delete and event 2310 reset it to 1,
     * and load-more raises it. A failed page above 1 lowers it again, so the next load-more asks
     * for the same page.
     */
    private var mPager = 1
    /**
     * Registration only happens in lazyLoadData, which may never have run, so unregistering is
     * guarded by isRegistered.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

    /**
     * Sets up every listener for the floating bar, the list, the refresh layout, the bottom button
     * and the adapter callbacks. The bar's buttons read mCurrentPosition when tapped, not when the
     * listener is set.
     */
    override fun initListener() {
        // Swallow clicks on the floating header
        view!!.findViewById<LinearLayout>(R.id.ll_rootView).setOnClickListener {

        }
        // Opens the editor for the plan the bar currently mirrors.
        view!!.findViewById<TextView>(R.id.tv_edit_top).setOnClickListener {
            val intent = Intent(context, MyTeachPlanEditDetailActivity::class.java)
            intent.putExtra("studyMenuId", mAdapter.getItem(mCurrentPosition).studyMenuId)
            startActivity(intent)
        }
        view!!.findViewById<TextView>(R.id.tv_delete_top).setOnClickListener {
            showDeleteDialog(mCurrentPosition)
        }
        // isCanEdit and isCustomize are both true only in mode 3.
        view!!.findViewById<TextView>(R.id.tv_preview_top).setOnClickListener {
            val intent = Intent(context, MyTeachPlanEditPreviewActivity::class.java)
            intent.putExtra("studyMenuId", mAdapter.getItem(mCurrentPosition).studyMenuId)
            intent.putExtra("isCanEdit", type == 3)
            intent.putExtra("isCustomize", type == 3)
            startActivity(intent)
        }
        // An empty listener still makes this view clickable, so taps on it are used up and do not
        // reach the list behind it.
        view!!.findViewById<LinearLayout>(R.id.ll_detailTop).setOnClickListener {
        }
        view!!.findViewById<RecyclerView>(R.id.rv_list)
                .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(
                            recyclerView: RecyclerView,
                            newState: Int
                    ) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // The bar's height is measured again on each state change, so the push-up
                        // maths in onScrolled uses its current laid-out size.
                        mSuspensionHeight = view!!.findViewById<LinearLayout>(
                                R.id.ll_rootView
                        ).height
                    }

                    // onScrolled does two things. It slides the bar up as the next row reaches it,
                    // and it rebinds the bar when the first visible row changes.
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // The next row pushes the bar up by the amount it overlaps it. For
                        // example, with a 120 px bar and the next row's top at 80, y becomes
                        // -(120-80) = -40. With the next row at or below 120, y stays 0. If that
                        // row is not laid out, y is left as it is.
                        val child =
                                linearLayoutManager.findViewByPosition(mCurrentPosition + 1)
                        if (null != child) {
                            if ((child.top <= mSuspensionHeight && view!!.findViewById<LinearLayout>(R.id.ll_rootView).visibility == View.VISIBLE)) {
                                view!!.findViewById<LinearLayout>(R.id.ll_rootView).y =
                                        (-(mSuspensionHeight - child.top)).toFloat()
                            } else {
                                view!!.findViewById<LinearLayout>(R.id.ll_rootView).y =
                                        0f
                            }
                        }
                        // When the first visible row changes, the bar switches to the new row, or
                        // hides if that row is collapsed.
                        if (mCurrentPosition != linearLayoutManager.findFirstVisibleItemPosition()) {
                            mCurrentPosition =
                                    linearLayoutManager.findFirstVisibleItemPosition()
                            // A collapsed plan gets no floating bar. The early return also skips
                            // the y reset below, so y keeps its last value until the bar is shown
                            // again.
                            if (!mAdapter.getItem(mCurrentPosition).isOpen) {
                                view!!.findViewById<LinearLayout>(R.id.ll_rootView).visibility =
                                        View.GONE
                                return
                            }
                            updateSuspensionBar()
                            // The offset is worked out again for the new row. A next-row top of
                            // exactly 0 counts as no overlap here, so y is set to 0.
                            val child =
                                    linearLayoutManager.findViewByPosition(mCurrentPosition + 1)
                            if (null != child) {
                                Logger.e(child.top.toString())
                                if (child.top != 0 && child.top <= mSuspensionHeight) {
                                    view!!.findViewById<LinearLayout>(R.id.ll_rootView).y =
                                            (-(mSuspensionHeight - child.top)).toFloat()
                                } else {
                                    view!!.findViewById<LinearLayout>(R.id.ll_rootView).y =
                                            0f
                                }
                            } else {
                                view!!.findViewById<LinearLayout>(R.id.ll_rootView).y = 0f
                            }
                            view!!.findViewById<LinearLayout>(R.id.ll_rootView).visibility =
                                    View.VISIBLE
                        }
                    }

                })
        // Pull-to-refresh asks for page 1 again. finishRefresh(400) closes the indicator after 400
        // ms, whether or not the response has come back.
        view!!.findViewById<SmartRefreshLayout>(R.id.srl_refresh).setOnRefreshListener {
            mPager = 1
            getNetData()
            view!!.findViewById<SmartRefreshLayout>(R.id.srl_refresh).finishRefresh(400)
        }
        // The page number rises before the request. If the request fails, the callbacks lower it
        // again.
        view!!.findViewById<SmartRefreshLayout>(R.id.srl_refresh).setOnLoadMoreListener {
            mPager++
            getNetData()
            view!!.findViewById<SmartRefreshLayout>(R.id.srl_refresh).finishLoadMore(400)
        }
        // The bottom button acts on its current text, which lazyLoadData sets for each mode. The
        // membership label opens the VIP introduction. Any other text opens the editor with no
        // studyMenuId, that is, a new plan.
        view!!.findViewById<TextView>(R.id.tv_bottomButton).setOnClickListener {
            val str = view!!.findViewById<TextView>(R.id.tv_bottomButton).text
            if (str.contains("加入会员"))
                startActivity(Intent(context, VIPIntroductionActivity::class.java))
            else
                startActivity(Intent(context, MyTeachPlanEditDetailActivity::class.java))
        }
        // Collapsing from the bar closes the plan, scrolls it so its top lines up with the list's
        // top, and hides the bar. It hides the bar itself because the scroll listener only runs on
        // a change of the first visible row.
        view!!.findViewById<ImageView>(R.id.iv_moreLesson_top).setOnClickListener {
            if (mAdapter.getItem(mCurrentPosition).isOpen) {
                mAdapter.getItem(mCurrentPosition).isOpen = false
                mAdapter.notifyItemChanged(mCurrentPosition)
            }
            linearLayoutManager.scrollToPositionWithOffset(mCurrentPosition, 0)
            view!!.findViewById<LinearLayout>(R.id.ll_rootView).visibility = View.GONE
        }
        // Each callback receives an adapter index. Course callbacks also receive an index into
        // that plan's studyProcessSimpleVos.
        mAdapter.setClickListener(object : TeachPlanEditAdapter.ClickListenerInterface {
            override fun doPreview(position: Int) {
                val intent = Intent(context, MyTeachPlanEditPreviewActivity::class.java)
                intent.putExtra("studyMenuId", mAdapter.getItem(position).studyMenuId)
                intent.putExtra("isCanEdit", type == 3)
                intent.putExtra("isCustomize", type == 3)
                startActivity(intent)
            }

            override fun doDetail(position: Int) {

            }

            // Collapsing is done locally. Expanding always fetches the plan's lessons first
            // through getJaView, so the lesson list is up to date each time it opens.
            override fun doMoreLesson(position: Int) {
                if (mAdapter.getItem(position).isOpen) {
                    mAdapter.getItem(position).isOpen = false
                    mAdapter.notifyItemChanged(position)
                    fixUI(position)
                } else {
                    getJaView(position)
                }

            }

            override fun doDelete(position: Int) {
                showDeleteDialog(position)
            }

            override fun doEdit(position: Int) {
                val intent = Intent(context, MyTeachPlanEditDetailActivity::class.java)
                intent.putExtra("studyMenuId", mAdapter.getItem(position).studyMenuId)
                startActivity(intent)
            }

            // The course screen receives the tapped lesson's id, the whole lesson list of the plan
            // as JSON and the plan's img. These last two are only filled in once getJaView has
            // expanded the plan.
            override fun doCourseDetail(position: Int, itemPosition: Int) {
                val intent1 = Intent(context, MyCourseDetailActivity::class.java)
                intent1.putExtra("isCanEdit", type == 3)
                intent1.putExtra("isCustomize", type == 3)
                val bundle = Bundle()
                bundle.putString(
                        "courseID",
                        mAdapter.getItem(position).studyProcessSimpleVos[itemPosition].studyProcessId
                )
                bundle.putString(
                        "courseList",
                        GsonUtils.toJson(mAdapter.getItem(position).studyProcessSimpleVos)
                )
                bundle.putString(
                        "img",
                        mAdapter.getItem(position).img
                )
                intent1.putExtras(bundle)
                startActivity(intent1)
            }

            override fun doCopy(position: Int, itemPosition: Int) {
                showCopyDialog(position, itemPosition)
            }

        })
    }

    /**
     * Adjusts the bar's offset after a row changes height. It does this only when the row is not
     * the first visible one, and it waits 100 ms so the rebind has been laid out. It uses the same
     * push-up maths as onScrolled, measured against mCurrentPosition rather than the position it
     * is given.
     */
    private fun fixUI(position: Int) {
        if (linearLayoutManager.findFirstVisibleItemPosition() != position)
            view!!.findViewById<RecyclerView>(R.id.rv_list).postDelayed(
                    {
                        val child =
                                linearLayoutManager.findViewByPosition(mCurrentPosition + 1)
                        if (null != child) {
                            if ((child.top <= mSuspensionHeight && view!!.findViewById<LinearLayout>(R.id.ll_rootView).visibility == View.VISIBLE)) {
                                view!!.findViewById<LinearLayout>(R.id.ll_rootView).y =
                                        (-(mSuspensionHeight - child.top)).toFloat()
                            } else {
                                view!!.findViewById<LinearLayout>(R.id.ll_rootView).y =
                                        0f
                            }
                        }
                    }, 100
            )
    }

    /**
     * Shows and fills the bar only when the expanded row is already the first visible row.
     * Otherwise the scroll listener shows the bar once the row reaches the top.
     */
    private fun showTopBar(position: Int) {
        if (linearLayoutManager.findFirstVisibleItemPosition() == position) {
            view!!.findViewById<LinearLayout>(R.id.ll_rootView).visibility = View.VISIBLE
            updateSuspensionBar()
        }
    }

    /**
     * Copies the plan at mCurrentPosition into the floating bar. Mode 3 always loads one fixed
     * image, and other modes use the plan's iverticalImg. The arrow is turned 180 degrees to show
     * the expanded state. The edit, delete and preview buttons are made visible in mode 3 and are
     * not touched in other modes.
     */
    private fun updateSuspensionBar() {
        val item = mAdapter.getItem(mCurrentPosition)
        if (type == 3) {
            GlideUtils.setImgCricle2(
                    context,
                    "http://images.example/Fh4ElDhgHxwOHZUdUTu7efPmqGAk",
                    view!!.findViewById<ImageView>(R.id.iv_img_top),
                    4
            )
        } else {
            GlideUtils.setImgCricle2(context, item.iverticalImg, view!!.findViewById<ImageView>(R.id.iv_img_top), 4)
        }
        view!!.findViewById<TextView>(R.id.tv_name_top).text = item.name
        view!!.findViewById<TextView>(R.id.tv_desc_top).text = item.discription
        view!!.findViewById<TextView>(R.id.tv_favorite_num_top).text = "${item.num}节课"
        view!!.findViewById<ImageView>(R.id.iv_moreLesson_top).rotation = 180f
        if (type == 3) {
            view!!.findViewById<TextView>(R.id.tv_edit_top).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.tv_delete_top).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.tv_preview_top).visibility = View.VISIBLE
        }
        // With no lessons, the copy hint is replaced by a no-lessons message, and its icon and
        // text are hidden.
        if (item.studyProcessSimpleVos.isNullOrEmpty()) {
            view!!.findViewById<TextView>(R.id.tv_dianji).text = "本教案暂无课程"
            view!!.findViewById<ImageView>(R.id.iv_copyIcon).visibility = View.GONE
            view!!.findViewById<TextView>(R.id.tv_copyDesc).visibility = View.GONE
        } else {
            view!!.findViewById<TextView>(R.id.tv_dianji).text = "点击"
            view!!.findViewById<ImageView>(R.id.iv_copyIcon).visibility = View.VISIBLE
            view!!.findViewById<TextView>(R.id.tv_copyDesc).visibility = View.VISIBLE
        }
    }

    override fun layoutId(): Int = R.layout.fragment_teach_plan_edit
    /**
     * Runs once when the page first becomes visible. It registers for events, attaches the layout
     * manager and adapter, passes the mode to the adapter and sets up the bottom button. Modes 2
     * and 4 show the membership button only to non-members. Mode 3 only sets the button text here,
     * and getCustom makes the button visible after its first page loads.
     */
    override fun lazyLoadData() {
        EventBus.getDefault().register(this)
        view!!.findViewById<RecyclerView>(R.id.rv_list).layoutManager = linearLayoutManager
        view!!.findViewById<RecyclerView>(R.id.rv_list).adapter = mAdapter
        mAdapter.setMType(type)
        when (type) {
            1 -> {
                view!!.findViewById<TextView>(R.id.tv_bottomButton).visibility = View.GONE
            }
            2 -> {
                if (isVip) {
                    view!!.findViewById<TextView>(R.id.tv_bottomButton).visibility = View.GONE
                } else {
                    view!!.findViewById<TextView>(R.id.tv_bottomButton).visibility = View.VISIBLE
                    view!!.findViewById<TextView>(R.id.tv_bottomButton).text = "加入会员 解锁更多教案"
                }
            }
            3 -> {
                view!!.findViewById<TextView>(R.id.tv_bottomButton).text = "新建教案"
                getNetData()
                return
            }
            4 -> {
                if (isVip) {
                    view!!.findViewById<TextView>(R.id.tv_bottomButton).visibility = View.GONE
                } else {
                    view!!.findViewById<TextView>(R.id.tv_bottomButton).visibility = View.VISIBLE
                    view!!.findViewById<TextView>(R.id.tv_bottomButton).text = "加入会员 解锁更多教案"
                }
            }
        }
        getNetData()
    }

    /**
     * Runs on the main thread, so the reload may touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: BusMessage) {
        when (event.event) {
            // Event 2310 reloads only the custom list (type 3), starting again from page 1.
            2310 -> {
                if (type == 3) {
                    mPager = 1
                    getNetData()
                }
            }
        }
    }

    /**
     * The delete request is only sent when the dialog's second callback argument is "1". Any other
     * value does nothing.
     */
    private fun showDeleteDialog(position: Int) {
        CommentMsgDialog(context!!, 1, "删除教案", "教案删除后，无法恢复\n是否还要删除", "我再想想  ", "确定删除", object :
                KotListener {
            override fun onClickBack(d: String, e: String) {
                if (e == "1") {
                    delete(position)
                }
            }
        })
                .show()
    }

    /**
     * On confirm ("1"), opens the VIP introduction.
     */
    private fun showVIPDialog() {
        CommentMsgDialog(context!!, 1, "温馨提醒", "请先开通会员,解锁更多功能", "我再想想  ", "去开通", object :
                KotListener {
            override fun onClickBack(d: String, e: String) {
                if (e == "1") {
                    startActivity(Intent(context, VIPIntroductionActivity::class.java))
                }
            }
        })
                .show()
    }

    /**
     * On confirm ("1"), copies the lesson at itemPosition within the plan at position.
     */
    private fun showCopyDialog(position: Int, itemPosition: Int) {
        CommentMsgDialog(context!!, 1, "复制课程", "复制后的课程，可由您自定义编辑", "我再想想", "确定复制", object :
                KotListener {
            override fun onClickBack(d: String, e: String) {
                if (e == "1") {
                    copy(position, itemPosition)
                }
            }
        })
                .show()
    }

    /**
     * Sends the load to the endpoint for the current mode, using mPager as it stands. A type
     * outside 1 to 4 loads nothing.
     */
    private fun getNetData() {
        when (type) {
            1 -> getJa()
            2 -> getUnLock()
            3 -> getCustom()
            4 -> getFree()
        }
    }

    /**
     * Mode 1 loads from study-menu!search with tollType "2". Success is judged by status == "1".
     * Page 1 replaces the list, and later pages append to it.
     */
    private fun getJa() {
        showLoading()
        val map = HashMap<String, String>()
        val token = UserUtils.getToken(context)
        map["accessToken"] = token
        map["query.begin"] = mPager.toString()
        map["query.tollType"] = "2"
        OkHttpUtils.doPost("study-menu!search", map, object : GsonObjectCallback<TeachPlanEditBean>() {
            override fun onUi(data: TeachPlanEditBean) {
                dismissLoading()
                // The response can arrive after the view is destroyed. Returning here keeps the
                // code below from reaching view!! when there is no view.
                if (view == null) return
                com.orhanobut.logger.Logger.e(GsonUtils.toJson(data))
                if (data.status == "1") {
                    // On page 1, load-more is turned back on. If rows came back, a row of zeros
                    // and empty strings goes in at index 0. Server rows therefore sit at adapter
                    // index 1 and up, and later pages do not insert that row again.
                    if (mPager == 1) {
                        view!!.findViewById<SmartRefreshLayout>(R.id.srl_refresh).setEnableLoadMore(true)
                        mAdapter.setList(data.data.rows)
                        if (data.data.rows.isNotEmpty())
                            mAdapter.addData(0, TeachPlanEditRow(0, 0, 0, "", "", 0.0, "", 0, 0.0, 1, "", false, 0))
                        mAdapter.setEmptyView(emptyView("暂无会员专享教案"))
                    } else {
                        // An empty later page is taken as the end of the list, so load-more is
                        // turned off until the next page-1 load.
                        if (data.data.rows.isEmpty()) {
                            view!!.findViewById<SmartRefreshLayout>(R.id.srl_refresh).setEnableLoadMore(false)
                        } else {
                            mAdapter.addData(data.data.rows)
                        }
                    }
                } else if (mPager > 1) {
                    mPager--
                }
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
                if (mPager > 1) mPager--
            }
        })
    }

    /**
     * Mode 4 does the same as getJa, but sends tollType "1" and shows its own empty message.
     */
    private fun getFree() {
        showLoading()
        val map = HashMap<String, String>()
        val token = UserUtils.getToken(context)
        map["accessToken"] = token
        map["query.begin"] = mPager.toString()
        map["query.tollType"] = "1"
        OkHttpUtils.doPost("study-menu!search", map, object : GsonObjectCallback<TeachPlanEditBean>() {
            override fun onUi(data: TeachPlanEditBean) {
                dismissLoading()
                if (view == null) return
                com.orhanobut.logger.Logger.e(GsonUtils.toJson(data))
                if (data.status == "1") {
                    if (mPager == 1) {
                        view!!.findViewById<SmartRefreshLayout>(R.id.srl_refresh).setEnableLoadMore(true)
                        mAdapter.setList(data.data.rows)
                        if (data.data.rows.isNotEmpty())
                            mAdapter.addData(0, TeachPlanEditRow(0, 0, 0, "", "", 0.0, "", 0, 0.0, 1, "", false, 0))
                        mAdapter.setEmptyView(emptyView("暂无免费教案"))
                    } else {
                        if (data.data.rows.isEmpty()) {
                            view!!.findViewById<SmartRefreshLayout>(R.id.srl_refresh).setEnableLoadMore(false)
                        } else {
                            mAdapter.addData(data.data.rows)
                        }
                    }
                } else if (mPager > 1) {
                    mPager--
                }
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
                if (mPager > 1) mPager--
            }
        })
    }

    /**
     * Mode 2 posts through doPost8555 to study-menu!searchByOrder with no tollType. Unlike getJa
     * and getFree, success here is judged by data.code == 0.
     */
    private fun getUnLock() {
        showLoading()
        val map = HashMap<String, String>()
        val token = UserUtils.getToken(context)
        map["accessToken"] = token
        map["query.begin"] = mPager.toString()
        OkHttpUtils.doPost8555("study-menu!searchByOrder", map, object : GsonObjectCallback<TeachPlanEditBean>() {
            override fun onUi(data: TeachPlanEditBean) {
                dismissLoading()
                if (view == null) return
                com.orhanobut.logger.Logger.e(GsonUtils.toJson(data))
                if (data.code == 0) {
                    if (mPager == 1) {
                        view!!.findViewById<SmartRefreshLayout>(R.id.srl_refresh).setEnableLoadMore(true)
                        mAdapter.setList(data.data.rows)
                        if (data.data.rows.isNotEmpty())
                            mAdapter.addData(0, TeachPlanEditRow(0, 0, 0, "", "", 0.0, "", 0, 0.0, 1, "", false, 0))
                        mAdapter.setEmptyView(emptyView("暂无解锁教案"))
                    } else {
                        if (data.data.rows.isEmpty()) {
                            view!!.findViewById<SmartRefreshLayout>(R.id.srl_refresh).setEnableLoadMore(false)
                        } else {
                            mAdapter.addData(data.data.rows)
                        }
                    }
                } else if (mPager > 1) {
                    mPager--
                }
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
                if (mPager > 1) mPager--
            }
        })
    }

    /**
     * Mode 3 lists custom plans. On page-1 success it also shows the bottom button, which
     * lazyLoadData left with its layout visibility for this mode.
     */
    private fun getCustom() {
        showLoading()
        val map = HashMap<String, String>()
        val token = UserUtils.getToken(context)
        map["accessToken"] = token
        map["query.begin"] = mPager.toString()
        OkHttpUtils.doPost8555("study-menu!searchByCustomize", map, object : GsonObjectCallback<TeachPlanEditBean>() {
            override fun onUi(data: TeachPlanEditBean) {
                dismissLoading()
                if (view == null) return
                com.orhanobut.logger.Logger.e(GsonUtils.toJson(data))
                if (data.code == 0) {
                    if (mPager == 1) {
                        view!!.findViewById<SmartRefreshLayout>(R.id.srl_refresh).setEnableLoadMore(true)
                        view!!.findViewById<TextView>(R.id.tv_bottomButton).visibility = View.VISIBLE
                        mAdapter.setList(data.data.rows)
                        if (data.data.rows.isNotEmpty())
                            mAdapter.addData(0, TeachPlanEditRow(0, 0, 0, "", "", 0.0, "", 0, 0.0, 1, "", false, 0))
                        mAdapter.setEmptyView(emptyView("您还没有创建教案\n马上去新建属于自己的教案吧"))
                    } else {
                        if (data.data.rows.isEmpty()) {
                            view!!.findViewById<SmartRefreshLayout>(R.id.srl_refresh).setEnableLoadMore(false)
                        } else {
                            mAdapter.addData(data.data.rows)
                        }
                    }
                } else if (mPager > 1) {
                    mPager--
                }
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
                if (mPager > 1) mPager--
            }
        })
    }

    /**
     * Fetches one plan's lessons and expands that plan. Here success is code == "0" as a string.
     * On failure only the loading indicator is closed, and the row stays collapsed.
     */
    private fun getJaView(position: Int) {
        showLoading()
        val map = HashMap<String, String>()
        val token = UserUtils.getToken(context)
        map["accessToken"] = token
        map["id"] = mAdapter.getItem(position).studyMenuId
        OkHttpUtils.doPost8555(
                "study-menu!view",
                map,
                object : GsonObjectCallback<TeachPlanEditLessonBean>() {
                    override fun onUi(data: TeachPlanEditLessonBean) {
                        dismissLoading()
                        if (view == null) return
                        com.orhanobut.logger.Logger.e(GsonUtils.toJson(data))
                        if (data.code == "0") {
                            // The fetched lessons and img are written onto the adapter's row, and
                            // the row is rebound. The row is then scrolled to the top, and the bar
                            // is shown and offset through showTopBar and fixUI.
                            mAdapter.getItem(position).isOpen = true
                            mAdapter.getItem(position).studyProcessSimpleVos =
                                    data.data.studyProcessSimpleVos
                            mAdapter.getItem(position).img = data.data.img
                            mAdapter.notifyItemChanged(position)
                            linearLayoutManager.scrollToPositionWithOffset(position, 0)
                            showTopBar(position)
                            fixUI(position)
                            // The copy hint is set from the fresh lessons even if showTopBar did
                            // not fill the bar, so the hint matches once the scroll listener shows
                            // the bar.
                            if (data.data.studyProcessSimpleVos.isNullOrEmpty()) {
                                view!!.findViewById<TextView>(R.id.tv_dianji).text = "本教案暂无课程"
                                view!!.findViewById<ImageView>(R.id.iv_copyIcon).visibility = View.GONE
                                view!!.findViewById<TextView>(R.id.tv_copyDesc).visibility = View.GONE
                            } else {
                                view!!.findViewById<TextView>(R.id.tv_dianji).text = "点击"
                                view!!.findViewById<ImageView>(R.id.iv_copyIcon).visibility = View.VISIBLE
                                view!!.findViewById<TextView>(R.id.tv_copyDesc).visibility = View.VISIBLE
                            }
                        }
                    }

                    override fun onFailed(call: Call, e: IOException) {
                        dismissLoading()
                    }
                })
    }

    /**
     * Sends the lesson's studyProcessId to the copy endpoint. On success it shows a toast and
     * opens the course list screen. The current plan list is not reloaded.
     */
    private fun copy(position: Int, itemPosition: Int) {
        showLoading()
        val map = HashMap<String, String>()
        val token = UserUtils.getToken(context)
        map["accessToken"] = token
        map["id"] =
                mAdapter.getItem(position).studyProcessSimpleVos[itemPosition].studyProcessId

        OkHttpUtils.doPost8555(
                "study-process!copyStudyProcess",
                map,
                object : GsonObjectCallback<TeachPlanEditLessonBean>() {
                    override fun onUi(data: TeachPlanEditLessonBean) {
                        dismissLoading()
                        com.orhanobut.logger.Logger.e(GsonUtils.toJson(data))
                        if (view == null) return
                        if (data.code == "0") {
                            ToastUtils.showShort("复制成功")
                            startActivity(
                                    Intent(
                                            context,
                                            MyTeachCourseActivity::class.java
                                    ))
                        }
                    }

                    override fun onFailed(call: Call, e: IOException) {
                        dismissLoading()
                    }
                })
    }

    /**
     * Deletes the plan by its studyMenuId. On success, instead of removing the row locally, it
     * reloads from page 1. This rebuilds the list and the extra row at index 0, so later positions
     * stay aligned.
     */
    private fun delete(position: Int) {
        showLoading()
        val map = HashMap<String, String>()
        val token = UserUtils.getToken(context)
        map["accessToken"] = token
        map["id"] = mAdapter.getItem(position).studyMenuId
        OkHttpUtils.doPost8555("study-menu!delete", map, object : GsonObjectCallback<TeachPlanEditLessonBean>() {
            override fun onUi(data: TeachPlanEditLessonBean) {
                dismissLoading()
                com.orhanobut.logger.Logger.e(GsonUtils.toJson(data))
                if (view == null) return
                if (data.code == "0") {
                    ToastUtils.showShort("删除成功")
                    mPager = 1
                    getNetData()
                }
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }
        })
    }

    /**
     * Inflates the text-only empty layout with no parent, because the adapter attaches it as its
     * empty view.
     */
    private fun emptyView(content: String): View {

        val view = LayoutInflater.from(context)
                .inflate(R.layout.empty_view_text, null, false)
        view.findViewById<TextView>(R.id.tv_content).text = content
        return view
    }

}

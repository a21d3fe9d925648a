/*
 * Shows the videos of one child, chosen from a student list passed in by the launching screen and
 * filtered by a video tag. initData parses the students and picks the starting one, then loadTag
 * asks the tag presenter for tags. Its success callback selects the first tag and calls loadData,
 * which sends the student id and tag id to the video presenter. Choosing another tag or student,
 * or an OK result from the create screen, reloads through loadData, and loadChildVideoSuccess
 * swaps the list against the empty view. Scrolling swaps a compact student header in for the title
 * and hides the tag bar while moving down.
 */
package com.zenvara.tennis.view.child

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.GsonUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.base.CommentMsgDialog
import com.zenvara.tennis.coach.bean.UserBean
import com.zenvara.tennis.view.child.contract.ChildVideoContract
import com.zenvara.tennis.view.child.contract.ChildVideoPresenterImp
import com.zenvara.tennis.view.child.contract.ChildVideoTagContract
import com.zenvara.tennis.view.child.contract.ChildVideoTagPresenterImp
import com.zenvara.tennis.view.information.ShowVideoDialog
import com.google.gson.reflect.TypeToken
import com.syvolio.main.entity.ChildVideoBean
import com.syvolio.main.entity.ChildVideoTypeBean
import com.syvolio.man.bean.ChildrenSearchRow
import com.syvolio.man.ui.MBaseActivity
import com.syvolio.man.utils.toast.ToastUtils
import kotlinx.android.synthetic.main.activity_video_with_child.*
import com.syvolio.man.minterface.IItemClickListener

/**
 * 孩子的视频
 *
 */
class VideoWithChildActivity : MBaseActivity<ChildVideoPresenterImp>(),
    ChildVideoContract.ChildVideoView, ChildVideoTagContract.ChildVideoTagView {

    private var studentsList: List<ChildrenSearchRow>? = null

    /**
     * Parsed from the "childStudents" extra and null until then; loadData and the student dialog
     * return early while it is null.
     */
    private var students: List<UserBean>? = null

    /**
     * Index into students for the selected child, used for the header, the query user id and the
     * create request.
     */
    private var studentPosition = 0

    private var childVideoTagPresenterImp: ChildVideoTagPresenterImp? = null

    private var myChildVideoAdapter: MyChildVideoAdapter? = null

    private var childVideoTagAdapter: ChildVideoTagAdapter? = null

    /**
     * Empty until tags load or one is tapped; toCreateVideo does nothing while it is empty.
     */
    private var videoTagID: String = ""

    private var selectStudentDialog: SelectStudentDialog? = null

    private var joinDialog: CommentMsgDialog? = null

    private var videoDialog: ShowVideoDialog? = null

    /**
     * Reused buffer for getLocationOnScreen; index 1 holds the on-screen y of ll_user.
     */
    private var screenLocation = IntArray(2) //孩子名称相对屏幕的位置

    override fun getPageLayoutID(): Int {
        return R.layout.activity_video_with_child
    }

    override fun initView() {
        super.initView()
        setPresenter(ChildVideoPresenterImp(this))

        childVideoTagPresenterImp = ChildVideoTagPresenterImp(this)

        myChildVideoAdapter =
            MyChildVideoAdapter(this)
        myChildVideoAdapter!!.showMoreAction = false
        rv_student.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL, false
        )
        rv_student.adapter = myChildVideoAdapter

        childVideoTagAdapter =
            ChildVideoTagAdapter(
                this
            )
        rv_video_tag.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL, false
        )
        rv_video_tag.adapter = childVideoTagAdapter
    }

    override fun initViewListener() {
        super.initViewListener()
        //点击创建视频
        tv_create.setOnClickListener {
            // The limit counts the adapter's items, which are the loaded videos of the current
            // student and tag.
            if (myChildVideoAdapter != null && myChildVideoAdapter!!.itemCount >= 9) {
                //只能创建9个视频
                ToastUtils.showButtomToast(this, "最多创建9个建档视频")
                return@setOnClickListener
            }
            this.toCreateVideo()
        }

        //点击视频
        if (myChildVideoAdapter != null) {
            // Only bound if the adapter already exists, so this relies on initView running before
            // initViewListener.
            myChildVideoAdapter!!.itemClickListener = IItemClickListener { position ->
                myChildVideoAdapter?.let {
                    val url = it.getItem(position).url
                    showVideo(url)
                }
            }
        }

        //标签点击
        childVideoTagAdapter?.let { adapter ->
            adapter.itemClickListener = IItemClickListener { position ->
                videoTagID = adapter.getItem(position).id
                tv_tag_name.text = adapter.getItem(position).title
                // A tag tap changes only the tag and keeps the current student.
                loadData()
            }
        }

        //返回
        iv_back.setOnClickListener { onBackPressed() }

        //滚动监听
        ns.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            ll_user.getLocationOnScreen(screenLocation) //获取孩子名称在屏幕上的位置
            // Compares the header's screen y with the scroll offset, e.g. y 200 and scrollY 250
            // shows the compact header and hides the title.
            if (screenLocation[1] < scrollY) {
                ll_user_top.visibility = View.VISIBLE
                tv_title.visibility = View.GONE
            } else {
                ll_user_top.visibility = View.GONE
                tv_title.visibility = View.VISIBLE
            }

            //隐藏视频类型
            if (childVideoTagAdapter != null && childVideoTagAdapter!!.itemCount > 0) {
                // Scrolling down hides the tag bar and any other change shows it; the check on
                // itemCount keeps the bar hidden when no tags exist.
                if (scrollY > oldScrollY) {
                    ll_tag.visibility = View.GONE
                } else {
                    ll_tag.visibility = View.VISIBLE
                }
            }
        })

        //点击切换学生
        ll_user_top.setOnClickListener { showSelectStudentDialog() }

        ll_user.setOnClickListener { showSelectStudentDialog() }

        //去发布视频
        tv_create_video.setOnClickListener {
            this.toCreateVideo()
        }
    }

    override fun initData() {
        super.initData()
        val bundle = bundle

        if (bundle != null) {
            studentPosition = bundle.getInt("childStudentPosition", 0)
            // The "childStudents" extra must be present whenever a bundle is, or the !! throws.
            val jsonArrayStr = intent.getStringExtra("childStudents")!!

            students = GsonUtils.fromJson<List<UserBean>>(
                jsonArrayStr,
                object : TypeToken<List<UserBean>>() {

                }.type
            )
            // childStudentPosition must be a valid index into the parsed list.
            setUserData(students!![studentPosition])
        }

        // Runs even without a bundle; the tag callback's loadData then returns early because
        // students is null.
        loadTag()
    }

    /**
     * 根据学生信息加载界面
     */
    private fun setUserData(bean: UserBean) {
        iv_user.setCirImage(bean.photo)
        iv_user_top.setCirImage(bean.photo)
        tv_user.text = bean.nickname
        tv_user_top.text = bean.nickname
        tv_user_num.text = "No." + bean.flowerNum
    }

    private fun loadData() {
        if (students == null) {
            return
        }

        showLoading()
        val map = LinkedHashMap<String, String>()
        map["query.userId"] = students!![studentPosition].id
        map["query.tagId"] = videoTagID

        getPresenter()?.loadChildVideo(map)
    }

    private fun loadTag() {
        val map = LinkedHashMap<String, String>()
        map["query.position"] = "2"
        childVideoTagPresenterImp?.loadChildVideoTag(map)
    }

    private fun showSelectStudentDialog() {
        if (students == null || students!!.isEmpty()) {
            return
        }
        // The dialog is built once, but its click handler and data are set again on every show, so
        // it always lists the current students.
        if (selectStudentDialog == null) {
            selectStudentDialog =
                SelectStudentDialog(this)
        }
        selectStudentDialog?.setAdapterItemClick { pos ->
            studentPosition = pos
            // Updates both headers before the reload so they match the new query.
            setUserData(students!![pos])
            selectStudentDialog?.dismiss()
            loadData()
        }
        selectStudentDialog?.setData(students!!)
        selectStudentDialog?.show()
    }

    private fun showVideo(url: String) {
        if (videoDialog == null) {
            videoDialog = ShowVideoDialog(this)
        }
        videoDialog?.setData(url)
        videoDialog?.show()
    }

    private fun toCreateVideo() {
        // Creating needs a selected tag, so the tap is ignored before tags arrive.
        if (videoTagID.isNotEmpty()) {

            val bundle = Bundle()
            bundle.putString("videoTagID", videoTagID)
            bundle.putString("studentUserID", students!![studentPosition].id)
            // Request code 1111 is what onActivityResult checks to reload the list.
            startNewActivityForResult(
                CreateChildVideoActivity::class.java, bundle, 1111
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed create leaves the current list as it is.
        if (requestCode == 1111 && resultCode == Activity.RESULT_OK) {
            loadData()
        }
    }


    override fun loadChildVideoSuccess(data: List<ChildVideoBean>) {
        myChildVideoAdapter?.replaceAll(data)
        // An empty result hides the list and tag name and shows the no-video view instead.
        rv_student.visibility = if (data.isNotEmpty()) View.VISIBLE else View.GONE
        ll_tag_name.visibility = if (data.isNotEmpty()) View.VISIBLE else View.GONE
        cl_no_video.visibility = if (data.isNotEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * A failed load shows its message and the same empty state as an empty result, so the videos
     * of the student or tag shown before are not left under the new one.
     */
    override fun loadChildVideoFailed(msg: String) {
        hideLoading()
        ToastUtils.showButtomToast(this, msg)
        loadChildVideoSuccess(emptyList())
    }

    override fun loadChildVideoTagSuccess(data: List<ChildVideoTypeBean>) {
        childVideoTagAdapter?.replaceAll(data)
        if (data.isNotEmpty()) {
            // The first tag becomes the default selection and triggers the first video load.
            videoTagID = data[0].id
            loadData()
        }
        ll_tag.visibility = if (data.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun loadChildVideoTagFailed(msg: String) {
        // No message is shown here, and videoTagID stays empty, so no videos load and creating
        // stays disabled.
        ll_tag.visibility = View.GONE
    }
}

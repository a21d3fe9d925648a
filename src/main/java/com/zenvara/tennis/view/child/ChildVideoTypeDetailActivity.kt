/*
 * Shows one category's study-material banner and its list of child videos, with the category ID
 * read from the launch bundle. The activity creates three presenters: a banner presenter that is
 * the base presenter, a list presenter and a delete presenter, and their success and failure
 * callbacks below update the views. The banner presenter's childtypdBean gates the actions: when
 * its flowerNum is null or empty, creating or playing list videos opens the join dialog instead.
 * Creating and editing both start CreateChildVideoActivity with request code 1111, and every
 * return on that code reloads the banner and the list.
 */
package com.zenvara.tennis.view.child

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.base.CommentMsgDialog
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.view.child.contract.ChildVideoBannerContract
import com.zenvara.tennis.view.child.contract.ChildVideoBannerPresenterImp
import com.zenvara.tennis.view.child.contract.ChildVideoContract
import com.zenvara.tennis.view.child.contract.ChildVideoPresenterImp
import com.zenvara.tennis.view.child.contract.DeleteChildVideoContract
import com.zenvara.tennis.view.child.contract.DeleteChildVideoPresenterImp
import com.zenvara.tennis.view.information.ShowVideoDialog
import com.syvolio.main.entity.ChildVideoBean
import com.syvolio.main.entity.ChildVideoTypeBean
import com.syvolio.main.entity.bean.BannerBean
import com.syvolio.man.MApplication
import com.syvolio.man.dialog.popview.PopMyCourseImgActionView
import com.syvolio.man.ui.MBaseActivity
import com.syvolio.man.ui.activity.TrainingDetailActivity
import com.syvolio.man.utils.toast.ToastUtils
import com.syvolio.man.widget.banner.BannerView
import kotlinx.android.synthetic.main.activity_child_video_type_detail.*
import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * Implements three view contracts, so this one activity receives the callbacks of all three
 * presenters it creates in initView.
 */
class ChildVideoTypeDetailActivity : MBaseActivity<ChildVideoBannerPresenterImp>(), ChildVideoBannerContract.ChildVideoBannerView, DeleteChildVideoContract.DeleteChildVideoView, ChildVideoContract.ChildVideoView {


    //当前类别ID
    private var videoTagID = ""

    override fun initView() {
        super.initView()
        // The banner presenter goes into the base class's presenter field, and the flowerNum
        // checks in the click listeners read from it.
        presenter = ChildVideoBannerPresenterImp(this)
        deleteChildVideoPresenterImp = DeleteChildVideoPresenterImp(this)

        childVideoPresenterImp = ChildVideoPresenterImp(this)
        myChildVideoAdapter = MyChildVideoAdapter(this)
        rv_my_child_video.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rv_my_child_video.adapter = myChildVideoAdapter
        // With no bundle, nothing is requested, and videoTagID stays an empty string.
        bundle?.let {
            videoTagID = it.getString("videoTagID", "")
            presenter?.loadChildVideoBanner(videoTagID)
            loadData()
        }

    }

    override fun initViewListener() {
        super.initViewListener()
        tv_create.setOnClickListener {

            // Until the banner presenter has returned a childtypdBean with a non-empty flowerNum,
            // this button only offers the join dialog.
            if (presenter?.childtypdBean?.flowerNum.isNullOrEmpty()) {
                showJoinDialog()
            } else {

                // The limit counts the adapter's loaded items: with 9 videos the toast shows, and
                // with 8 the create screen opens.
                if (myChildVideoAdapter != null && myChildVideoAdapter!!.itemCount >= 9) {
                    ToastUtils.showButtomToast(this, "最多创建9个建档视频")
                } else {
                    val bundle = Bundle()
                    // Only the category ID is passed, whereas the edit path in mShowSelectPop also
                    // passes the video's id, url, comment and date.
                    bundle.putString("videoTagID", videoTagID)
                    startNewActivityForResult(CreateChildVideoActivity::class.java, bundle, 1111)
                }

            }
        }
        ll_sort.setOnClickListener {//排序按钮
            // The selected state of iv_sort is the only record of the sort order, and it drives
            // the label, reverseLayout and the scroll target.
            iv_sort.isSelected = !iv_sort.isSelected
            tv_sort_type.text = if (iv_sort.isSelected) "倒序" else "正序"
            (rv_my_child_video.layoutManager as LinearLayoutManager).reverseLayout = iv_sort.isSelected
            if (iv_sort.isSelected) {
                myChildVideoAdapter?.let {
                    // With reverseLayout the last position is drawn at the top, so 5 items scroll
                    // to position 4 to show the top of the list.
                    rv_my_child_video.scrollToPosition(it.itemCount - 1)
                }
            } else {
                rv_my_child_video.scrollToPosition(0)
            }
        }

        bannerView.setBannerItemClickListener {
            if (presenter?.childtypdBean?.flowerNum.isNullOrEmpty()) {
                // Without flowerNum, a banner item with tollType 1 still plays, while any other
                // tollType opens the join dialog.
                if (it.tollType == 1) {
                    showVideo(it.video!!)
                } else {
                    showJoinDialog()
                }
            } else {
                showVideo(it.video!!)
            }
        }
        // These listeners are attached only if initView has already created the adapter, because
        // both calls use safe access.
        myChildVideoAdapter?.clickAction = { item, view ->
            mShowSelectPop(item, view)
        }
        myChildVideoAdapter?.setItemClickListener { position ->
            if (presenter?.childtypdBean?.flowerNum.isNullOrEmpty()) {
                showJoinDialog()
            } else {
                myChildVideoAdapter?.let {
                    // The position is resolved against the adapter's current items, so after a
                    // reload it refers to the refreshed list.
                    showVideo(it.getItem(position).url!!)
                }
            }
        }
    }

    override fun initData() {
        super.initData()

    }

    private var deleteChildVideoPresenterImp: DeleteChildVideoPresenterImp? = null
    private var childVideoPresenterImp: ChildVideoPresenterImp? = null
    private var myChildVideoAdapter: MyChildVideoAdapter? = null

    /**
     * Each reload asks for the banner and the list again, filtering the list by the tag under the
     * "query.tagId" key.
     */
    private fun loadData() {
        showLoading()
        presenter?.loadChildVideoBanner(videoTagID)
        val map = LinkedHashMap<String, String>()
        map["query.tagId"] = videoTagID
        childVideoPresenterImp?.loadChildVideo(map)

    }

    private var popMyCourseActionView: PopMyCourseImgActionView? = null
    private fun mShowSelectPop(childVideoBean: ChildVideoBean, view: View) {
        // The popup is built once and reused, but its action callback is set again on every call
        // so that it acts on the video that was tapped.
        if (popMyCourseActionView == null) {
            popMyCourseActionView = PopMyCourseImgActionView(
                this,
                R.mipmap.icon_child_video_action
            )
        }
        popMyCourseActionView?.setActionClick {
            when (it) {
                // Action 0 edits the tapped video and action 1 asks to delete it, and both dismiss
                // the popup first.
                0 -> {
                    popMyCourseActionView?.dismiss()
                    val bundle = Bundle()
                    bundle.putString("videoID", childVideoBean.id)
                    bundle.putString("videoUrl", childVideoBean.url)
                    bundle.putString("videoRecordRemark", childVideoBean.comment)
                    bundle.putString("videoRecordTime", childVideoBean.date)
                    startNewActivityForResult(
                        CreateChildVideoActivity::class.java,
                        bundle,
                        1111
                    )
                }
                1 -> {
                    popMyCourseActionView?.dismiss()
                    showDeleteDialog(childVideoBean.id)
                }
            }
        }
        popMyCourseActionView?.showAsDropDown(view)

    }

    private var deleteDialog: CommentMsgDialog? = null

    // id of the video the delete dialog currently refers to
    private var deleteVideoId = ""

    private fun showDeleteDialog(id: String) {
        deleteVideoId = id
        if (deleteDialog == null) {
            deleteDialog = CommentMsgDialog(
                this,
                1,
                "温馨提醒",
                "删除后的建档视频不可恢复\n确认删除吗？",
                "再想想",
                "确认删除",
                object :
                    KotListener {
                    override fun onClickBack(d: String, e: String) {
                        // A confirming click arrives as e == "1", and any other value leaves the
                        // video in place.
                        if (e == "1") {
                            showLoading()
                            deleteChildVideoPresenterImp?.deleteChildVideo(deleteVideoId)
                        }
                    }
                }
            )
        }
        deleteDialog?.let {
            if (!it.isShowing) {
                it.show()
            }
        }
    }

    private var videoDialog: ShowVideoDialog? = null
    private fun showVideo(url: String) {
        // A single video dialog is reused, and each call loads the new url into it before showing.
        if (videoDialog == null) {
            videoDialog = ShowVideoDialog(this)
        }
        videoDialog?.setData(url)
        videoDialog?.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The reload runs for any result code on 1111, including a cancelled create or edit.
        if (requestCode == 1111) {
            loadData()
        }
    }

    private var joinDialog: CommentMsgDialog? = null

    private fun showJoinDialog() {
        // Like the delete dialog, this one is built once and is shown again only if it is not
        // already visible.
        if (joinDialog == null) {
            joinDialog = CommentMsgDialog(
                this,
                1,
                "温馨提醒",
                "这是青苗跟踪学员专享功能\n去了解如何报名",
                "再等等",
                "去报名",
                object : KotListener {
                    override fun onClickBack(d: String, e: String) {
                        if (e == "1") {
                            val bundle = Bundle()
                            // The join button opens TrainingDetailActivity for one fixed training
                            // ID.
                            bundle.putString("trainingID", "3276afbb66eb4f46979195a2ccdc11cc")
                            startNewActivity(TrainingDetailActivity::class.java, bundle)
                        }
                    }
                },
            )
        }
        joinDialog?.let {
            if (!it.isShowing) {
                it.show()
            }
        }
    }


    //请求幼儿单项视频成功
    override fun loadChildVideoSuccess(data: List<ChildVideoBean>) {
        // The list section and the empty placeholder are toggled opposite to each other, depending
        // on whether any videos came back.
        myChildVideoAdapter?.replaceAll(data)
        ll_data.visibility = if (data.isEmpty()) View.GONE else View.VISIBLE
        no_video_tag.visibility = if (data.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun loadChildVideoFailed(msg: String) {
        // On failure the previously loaded items stay in the adapter but are hidden behind the
        // placeholder.
        ll_data.visibility = View.GONE
        no_video_tag.visibility = View.VISIBLE
    }


    override fun deleteChildVideoSuccess() {
        // After a delete the list is fetched again rather than the item being removed locally, so
        // the adapter matches the server.
        loadData()
        ToastUtils.showButtomToast(this, "删除成功")
    }

    override fun deleteChildVideoFailed(msg: String) {
    }


    override fun loadChildVideoBannerSuccess(data: ChildVideoTypeBean) {
        // A null or empty material list hides the banner entirely.
        if (data.studyMaterials.isNullOrEmpty()) {
            bannerView.visibility = View.GONE
        } else {
            val banners = ArrayList<BannerBean>()
            // Each material becomes a BannerBean of vertical image, url and tollType, and the
            // banner click listener reads tollType and video from these beans.
            for (i in data.studyMaterials!!.indices) {
                banners.add(
                    BannerBean(
                        data.studyMaterials!![i].iverticalImg,
                        data.studyMaterials!![i].url,
                        data.studyMaterials!![i].tollType
                    )
                )
            }
            bannerView.setWelfareData(banners, MApplication.getNormalOptions())
            bannerView.visibility = View.VISIBLE
        }


    }

    override fun loadChildVideoBannerFailed(msg: String) {
    }

    /**
     * The synthetic view references used above come from this layout.
     */
    override fun getPageLayoutID(): Int {
        return R.layout.activity_child_video_type_detail
    }
}

/*
 * Shows one study item: initData reads the item id and toll type from the launch bundle and asks
 * the presenter for the detail. The presenter's success callback runs setData, which fills the
 * header, the horizontal video list and either the video player or a cover image. Tapping a video,
 * or loading a type 1 detail, runs changeVideo, which points the web view at that item's page,
 * sets up the player and, off Wi-Fi, grabs a poster frame in the background. The introduction,
 * share and consultation buttons read the presenter's loaded entity at click time, so they follow
 * whatever detail was loaded last.
 */
package com.syvolio.man.ui.activity

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import cn.jzvd.Jzvd

import com.bumptech.glide.Glide
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.UserBean
import com.zenvara.tennis.util.tool.ObjectUtils
import com.syvolio.main.entity.OperationStudyEntity
import com.syvolio.main.entity.ShareEntity
import com.syvolio.main.entity.bean.OperationStudyVideoBean
import com.syvolio.main.httplib.api.Api
import com.syvolio.man.contract.OperationStudyDetailContract
import com.syvolio.man.contract.UnlockOperationStudyVideoBySecretContract
import com.syvolio.man.contract.presenter.OperationStudyDetailPresenterImp
import com.syvolio.man.contract.presenter.UnlockVideoBySecretPresenterImp
import com.syvolio.man.dialog.OperationInputKeyDialog
import com.syvolio.man.dialog.OperationIntroductionDialog
import com.syvolio.man.dialog.OperationLearningConsultationDialog
import com.syvolio.man.ui.MBaseActivity
import com.syvolio.man.ui.adapter.OperationDetailVideoAdapter
import com.syvolio.man.utils.AppUtils
import com.syvolio.man.utils.WxShareUtils
import com.syvolio.man.utils.toast.ToastUtils

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.HashMap

import kotlinx.android.synthetic.main.activity_operation_study_detail.*

/**
 * 类的介绍：运营学习
 */
class OperationStudyDetailActivity : MBaseActivity<OperationStudyDetailPresenterImp>(), OperationStudyDetailContract.OperationStudyDetailView, UnlockOperationStudyVideoBySecretContract.UnlockOVideoBySecretView {

    // Item id from the launch bundle; kept so that a successful secret unlock can reload the same
    // detail.
    private var studyID: String? = null
    //私密密码
    private var inputKeyDialog: OperationInputKeyDialog? = null
    private var unlockVideoPresenterImp: UnlockVideoBySecretPresenterImp? = null
    //内容简介
    private var operationIntroductionDialog: OperationIntroductionDialog? = null
    //学习咨询
    private var learningConsultationDialog: OperationLearningConsultationDialog? = null
    //视频列表适配器
    private var operationDetailVideoAdapter: OperationDetailVideoAdapter? = null
    // Pending background frame grab for the current video; disposed before changeVideo starts a
    // new one and again in onDestroy, so a late frame cannot land on a different video.
    private var frameDisposable: Disposable? = null

    // Toll type from the bundle, 0 when absent; 1 makes the consultation button open the
    // consultation dialog, and any other value sends it to the VIP pages.
    private var operationTotalType = 0

    /**
     * 初始化
     */
    override fun initView() {
        super.initView()

        operationDetailVideoAdapter = OperationDetailVideoAdapter(this@OperationStudyDetailActivity)

        rv_videos.layoutManager = LinearLayoutManager(this@OperationStudyDetailActivity, LinearLayoutManager.HORIZONTAL, false)
        rv_videos.adapter = operationDetailVideoAdapter

        presenter = OperationStudyDetailPresenterImp(this@OperationStudyDetailActivity)
        webView.initClient()
    }

    /**
     * 设置视图事件
     */
    override fun initViewListener() {
        super.initViewListener()

        // A tap loads that video into the player; nothing happens when getItem returns null for
        // the position.
        operationDetailVideoAdapter?.setItemClickListener { i ->
            operationDetailVideoAdapter?.getItem(i)?.let { changeVideo(it) }
        }

        //全部学习
        ll_study_more.setOnClickListener {
            // Leaves through onBackPressed, so all videos are released before the screen closes.
            onBackPressed()
        }

        //内容简介
        ll_introduction.setOnClickListener {
            // The description is set on every open, so it follows the most recently loaded detail.
            if (operationIntroductionDialog == null) {
                operationIntroductionDialog = OperationIntroductionDialog(this@OperationStudyDetailActivity)
            }
            operationIntroductionDialog?.setContent(getPresenter()?.getOperationStudyEntity()?.discription)
            operationIntroductionDialog?.show()
        }
        //分享
        ll_share.setOnClickListener {
            // Does nothing until a detail has loaded, because the entity comes from the presenter.
            getPresenter()?.apply {
                getOperationStudyEntity()?.run {
                    val shareEntity = ShareEntity().apply {
                        title = getOperationStudyEntity()?.title
                        description = getOperationStudyEntity()?.discription
                        thumbData = getOperationStudyEntity()?.shareImg
                        // Reads the stored user object and casts it to UserBean; its id goes into
                        // the shared path as shareUser.
                        val userbean = ObjectUtils.getObject(this@OperationStudyDetailActivity, "userBean") as UserBean
                        //图书
                        if (getOperationStudyEntity()!!.type == 2) {
                            path = String.format("/pages/learn-book/learn-book?id=%s&shareUser=%s", getOperationStudyEntity()?.id, userbean.id)
                        //一对一
                        } else if (getOperationStudyEntity()!!.albumType == 1) {
                            path = String.format("/pages/learn-one/learn-one?id=%s&shareUser=%s", getOperationStudyEntity()?.id, userbean.id)
                        } else {
                            path = String.format("/pages/learn-more/learn-more?id=%s&shareUser=%s", getOperationStudyEntity()?.id, userbean.id)
                        }
                    }

                    WxShareUtils.startToShareMiniProgram(this@OperationStudyDetailActivity, shareEntity)
                }
            }
        }

        //学习咨询
        tv_learning_consultation.setOnClickListener {
            getPresenter()?.apply {
                //详情
                getOperationStudyEntity()?.run {
                    // For toll type 1 the consultation dialog is created on first use and reused
                    // afterwards; otherwise platformMemberStatus 1 opens the VIP introduction and
                    // any other status opens the VIP rights page.
                    if (operationTotalType == 1) {
                        if (learningConsultationDialog == null) {
                            learningConsultationDialog = OperationLearningConsultationDialog(this@OperationStudyDetailActivity)
                            learningConsultationDialog?.show()
                        } else learningConsultationDialog?.show()
                    } else {
                        if (platformMemberStatus == 1) startNewActivity(VIPIntroductionActivity::class.java)
                        else startNewActivity(VIPRightsActivity::class.java)
                    }
                }
            }
        }

    }

    /**
     * 初始化数据
     */
    override fun initData() {
        super.initData()

        showLoading(getString(R.string.loading))
        // Without a bundle no request is made; missing keys fall back to an empty id and toll type
        // 0.
        bundle?.run {
            studyID = getString("operationID", "")
            operationTotalType = getInt("tollType", 0)
            studyID?.let { getPresenter()?.loadOperationStudyDetail(it) }
        }
    }

    /**
     * 设置数据
     */
    private fun setData(data: OperationStudyEntity) {
        // The list is replaced rather than appended, so a reload after an unlock shows the new
        // open states instead of duplicates.
        operationDetailVideoAdapter?.replaceAll(data.cityTennisStudyItemListVoList)
        // Type 1 shows the player and starts the first video, type 2 shows the cover image, and
        // any other type leaves the visibility unchanged.
        when(data.type){
            //视频
            1 -> {
                iv_cover.visibility = View.GONE
                video_player.visibility = View.VISIBLE
                // Reads from the list just replaced, so an empty list starts no video.
                operationDetailVideoAdapter?.getItem(0)?.let { changeVideo(it) }
            }
            //图片
            2 -> {
                iv_cover.visibility = View.VISIBLE
                video_player.visibility = View.GONE
                iv_cover.setNormalImg(data.url)
            }
        }
        tv_operation_study_title.text = data.title
        tv_watch_num.text = data.readNum.toString()
        tv_favorite_num.text = data.joinScore.toString()
        tv_video_count.text = data.maxNum
        //一对一
        if (data.albumType == 1) {
            tv_video_dissertation.visibility = View.GONE
            tv_video_count.visibility = View.GONE
            rv_videos.visibility = View.GONE
        } else {
            tv_video_dissertation.visibility = View.VISIBLE
            tv_video_count.visibility = View.VISIBLE
            rv_videos.visibility = View.VISIBLE
        }
        // The label matches the click handler's branches: the consultation text for toll type 1,
        // otherwise a join prompt or a renewal prompt depending on platformMemberStatus.
        tv_learning_consultation.text = (if (operationTotalType == 1) {
            getString(R.string.learning_consultation)
        }else {
            if (data.platformMemberStatus == 1) "加入星火 立即学习"
            else "了解续费会员"
        })
    }

    /**
     * 播放视频
     */
    private fun changeVideo(operationStudyVideoBean: OperationStudyVideoBean) {
        //加载页面数据
        frameDisposable?.dispose()
        // The poster is cleared first so the previous video's frame never shows under the new one.
        video_player.posterImageView.setImageDrawable(null)
        // The item id is formatted into the Api.operationStudyDetailHtml template to build the
        // page URL.
        webView.loadUrl(String.format(Api.operationStudyDetailHtml, operationStudyVideoBean.cityTennisStudyItemId))
        video_player.setUp(operationStudyVideoBean.url, "")
        // openState 2 disables playing, shows the default thumbnail as the poster and applies a
        // fixed visibility to the seven control groups; every other state allows playing.
        if (operationStudyVideoBean.openState == 2) {
            video_player.setCanPlay(false)
            Glide.with(this@OperationStudyDetailActivity)
                    .load(R.mipmap.bg_default_video_thumb)
                    .into(video_player.posterImageView)
            video_player.setAllControlsVisiblity(View.VISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE)
        } else {
            video_player.setCanPlay(true)
            // On Wi-Fi playback starts at once, and no frame is grabbed.
            if (AppUtils.isWifiConnectivity(this@OperationStudyDetailActivity)) video_player.startVideo()
            else {
                // Off Wi-Fi, playback starts only if the player's Wi-Fi tip has already been
                // shown; onStop clears that flag, so the tip is shown again after the screen
                // returns.
                if (Jzvd.WIFI_TIP_DIALOG_SHOWED) {
                    video_player.startVideo()
                }
                // The generate callback emits one frame and then completes, so the stream yields a
                // single bitmap; finally releases the retriever even when setDataSource throws.
                frameDisposable = Flowable.generate<Bitmap> { emitter ->
                    val retriever = MediaMetadataRetriever()
                    try {
                        retriever.setDataSource(operationStudyVideoBean.url, HashMap())
                        emitter.onNext(retriever.frameAtTime)
                        emitter.onComplete()
                    } finally {
                        retriever.release()
                    }
                }.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // The frame is applied only while the player is still in its normal
                            // state, so it never covers a video that has started; errors go to an
                            // empty handler.
                            if (video_player.state == Jzvd.STATE_NORMAL) {
                                video_player.posterImageView.setImageBitmap(it)
                                video_player.posterImageView.visibility = View.VISIBLE
                            }
                        }, {})
            }
        }
    }

    /**
     * 学习详情
     */
    override fun loadOperationStudyDetailFailed(msg: String) {
        // Failure hides the loader and shows the message at the bottom of the screen.
        hideLoading()
        ToastUtils.showButtomToast(this@OperationStudyDetailActivity, msg)
    }

    override fun loadOperationStudyDetailSuccess(data: OperationStudyEntity) {
        setData(data)
    }

    /**
     * 密码成功
     */
    override fun loadUnlockOVideoBySecretSuccess() {
        // After an unlock the whole detail is fetched again, so the video list picks up the
        // changed openState values.
        studyID?.let { getPresenter()?.loadOperationStudyDetail(it) }
    }

    override fun loadUnlockOVideoBySecretFailed(msg: String) {
        ToastUtils.showButtomToast(this@OperationStudyDetailActivity, msg)
    }

    override fun getPageLayoutID(): Int {
        return R.layout.activity_operation_study_detail
    }

    override fun onPause() {
        super.onPause()
        // Lets the player library handle pausing playback while the screen is hidden.
        Jzvd.goOnPlayOnPause()
    }

    override fun onStop() {
        super.onStop()
        // Resetting the flag means off-Wi-Fi videos wait for the tip again after the screen is
        // stopped.
        Jzvd.WIFI_TIP_DIALOG_SHOWED = false
    }

    override fun onDestroy() {
        // Cancels a frame grab still in flight before the views go away.
        frameDisposable?.dispose()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Stops and releases every player before the screen closes.
        Jzvd.releaseAllVideos()
        super.onBackPressed()
    }

}

/*
 * Shows one video's detail page. initData reads "videoID" and "type" from the page's bundle and
 * asks the presenter to load them. The presenter answers through loadVideoDetailSuccess or
 * loadVideoDetailFailed. On success the title, name, description, tag row and poster are filled,
 * and playback starts when there is a URL. The Jzvd player is released whenever the page pauses,
 * and back presses go to the player first.
 */
package com.syvolio.man.ui.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.jzvd.Jzvd
import com.bumptech.glide.Glide
import com.zenvara.tennis.R
import com.syvolio.main.entity.VideoDetailEntity
import com.syvolio.man.contract.VideoDetailContract
import com.syvolio.man.contract.presenter.VideoDetailPresenterImp
import com.syvolio.man.ui.MBaseActivity
import com.syvolio.man.ui.adapter.VideoDetailTagAdapter
import com.syvolio.man.utils.toast.ToastUtils
import kotlinx.android.synthetic.main.activity_video_detail.*

/**
 * 视频详情：按 videoID 与 type 加载视频，显示名称、简介与标签并播放
 */
class VideoDetailActivity : MBaseActivity<VideoDetailPresenterImp>(), VideoDetailContract.VideoDetailView {

    private var videoDetailTagAdapter: VideoDetailTagAdapter? = null

    override fun getPageLayoutID(): Int = R.layout.activity_video_detail

    override fun initView() {
        super.initView()
        setPresenter(VideoDetailPresenterImp(this))
        videoDetailTagAdapter = VideoDetailTagAdapter(this)
        // Tags scroll in one horizontal row.
        rv_video_tag.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rv_video_tag.adapter = videoDetailTagAdapter
    }

    override fun initData() {
        super.initData()
        showLoading()
        // A missing bundle or key is sent as an empty string; with no presenter set, nothing is
        // requested.
        getPresenter()?.loadVideoDetail(getBundle()?.getString("videoID") ?: "", getBundle()?.getString("type") ?: "")
    }

    override fun loadVideoDetailSuccess(videoEntity: VideoDetailEntity) {
        title_view.setTitle(videoEntity.name)
        tv_video_name.text = videoEntity.name
        tv_video_description.text = videoEntity.discription
        videoDetailTagAdapter?.replaceAll(videoEntity.studyCategoryThirdVos)
        Glide.with(this).load(videoEntity.iverticalImg).into(video_player.posterImageView)
        // With no URL the player, poster included, is hidden, while the name, description and tags
        // still show.
        if (videoEntity.url.isNullOrEmpty()) {
            video_player.visibility = View.GONE
        } else {
            video_player.visibility = View.VISIBLE
            video_player.setUp(videoEntity.url, videoEntity.name)
            video_player.startVideo()
        }
    }

    override fun loadVideoDetailFailed(msg: String) {
        ToastUtils.showButtomToast(this, msg)
    }

    override fun onPause() {
        super.onPause()
        // Leaving the page releases every player, so a video does not go on playing behind another
        // page.
        Jzvd.releaseAllVideos()
    }

    override fun onBackPressed() {
        // When the player handles the back press itself, the page stays open.
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }
}

/*
 * Shows a paged, vertically scrolling list of videos for the study category id and title passed in
 * the launch bundle, and lets the user share the list or open a video's detail screen. Every fetch
 * goes through getData, which sets the page counter and query parameters and asks the presenter to
 * load. The presenter answers through loadVideoListSuccess or loadVideoListFailed, which update
 * the adapter and stop the refresh and load-more spinners. currentPag is shared by request and
 * response: the response handler reads it to choose between replacing and appending rows.
 */
package com.syvolio.man.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.view.ShareWebDialog
import com.syvolio.main.entity.ShareEntity
import com.syvolio.main.entity.VideoEntity
import com.syvolio.main.entity.base.BaseListData
import com.syvolio.man.contract.VideosListContract
import com.syvolio.man.contract.presenter.VideoListPresenterImp
import com.syvolio.man.ui.MBaseActivity
import com.syvolio.man.ui.activity.VideoDetailActivity
import com.syvolio.man.ui.adapter.VideoSearchAdapter
import kotlinx.android.synthetic.main.fragment_videos_source.*

class VideosListActivity : MBaseActivity<VideoListPresenterImp>(), VideosListContract.VideoListView {

    private var videoSearchAdapter: VideoSearchAdapter? = null
    // Page number sent as query.begin; it starts at 1 and returns to 1 on the first load or a
    // refresh.
    private var currentPag = 1
    var params = HashMap<String, String>()
    private var studyCategoryId = ""
    override fun getPageLayoutID() = R.layout.fragment_videos_source
    override fun initView() {
        super.initView()
        // getData calls the presenter with a null-conditional call, so no request is sent while
        // this is unset.
        presenter = VideoListPresenterImp(this)
        videoSearchAdapter = VideoSearchAdapter(this, R.layout.item_video_list)
        rv_videos.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rv_videos.adapter = videoSearchAdapter
        title_view.setShowRightIcon(true)
        title_view.setRightIcon(R.mipmap.icon_share)
    }

    override fun initData() {
        super.initData()
        bundle?.let {
            studyCategoryId = it.getString("studyCategoryId", "")
            title_view.title = it.getString("title")
        }

        // First load asks for page 1 and shows the loading indicator.
        getData(false, true, false)
    }

    override fun initViewListener() {
        super.initViewListener()
        title_view.setRightIconClickListener {
            val shareEntity = ShareEntity()
            shareEntity.setTitle("网球教练的教学资源库：${title_view.title}")
            shareEntity.setThumbData("http://img.sharecdn.example/Fk6KKXNMpJT9kiOCIwRymKYf1KO4")
            shareEntity.setDescription("汇集顶级教案视频，可分类查找，可反复研习，可自成体系")

            shareEntity.setWebpageUrl(TennisApplication.shareBaseUrl + "list-collect/video-list-mini?id=${studyCategoryId}&title=${title_view.title}")
            shareEntity.setShareType(3)
            ShareWebDialog(this, shareEntity).show()
        }

        smart_refresh_layout.setEnableLoadMore(true)
        smart_refresh_layout.setEnableRefresh(true)
        smart_refresh_layout.setEnableAutoLoadMore(true)
        // Load more moves to the next page without a loading indicator.
        smart_refresh_layout.setOnLoadMoreListener { refreshLayout ->
            getData(true, false, false)
        }
        // Retry from the network view keeps the current page, so a failed page 3 is asked for
        // again as page 3.
        network_view.setNetworkViewListener {
            getData(true, true, true)
        }
        // Pull to refresh goes back to page 1.
        smart_refresh_layout.setOnRefreshListener { refreshLayout ->
            getData(false, false, false)
        }

        videoSearchAdapter?.setClickVideoItem { videoID, type ->
            val bundle = Bundle()
            bundle.putString("videoID", videoID)
            bundle.putString("type", type)
            startNewActivity(VideoDetailActivity::class.java, bundle)
        }
    }

    // For example, with currentPag 2, load more gives 3, a reload keeps 2, and a refresh gives 1.
    private fun getData(isLoadMore: Boolean, isShowLoading: Boolean, isReload: Boolean) {
        if (isLoadMore) {
            // a reload requests the current page again
            if (!isReload) {
                currentPag++
            }
        } else {
            currentPag = 1
        }
        // params is reused between calls, and both keys are overwritten on every call.
        params["query.studyCategoryId"] = studyCategoryId
        params["query.begin"] = currentPag.toString()
        if (isShowLoading) {
            showProgressLoading("")
        }
        presenter?.loadVideoList(params)
    }


    override fun loadVideoListSuccess(videos: BaseListData<VideoEntity>) {
        videoSearchAdapter?.apply {
            // Page 1 replaces the rows, so a refresh drops the old items; later pages are
            // appended.
            if (currentPag == 1) {
                replaceAll(videos.getRows())

            } else {
                addAll(videos.getRows())
            }
            network_view.setShowNoData(itemCount == 0)
        }
        smart_refresh_layout.finishRefresh()
        smart_refresh_layout.finishLoadMore()
        // For example, with totalPage 4 and currentPag 4, load more is turned off.
        smart_refresh_layout.setEnableLoadMore(videos.totalPage > currentPag)
    }

    // currentPag is left unchanged, so a retry asks for the same page.
    override fun loadVideoListFailed(msg: String) {
        network_view.setShowErr(true)
        smart_refresh_layout.finishRefresh()
        smart_refresh_layout.finishLoadMore()
    }

}

/*
 * Shows a searchable, filterable, paged list of videos with a pinned bar that lists the chosen
 * filters. initView creates the two presenters and the adapters. initData loads the first page and
 * wires the ball chooser, whose choice loads categories into the filter view. Every listener
 * funnels into getData, which rebuilds the shared params map from the filters, the search text and
 * currentPag, then asks the list presenter. The results come back through loadVideoListSuccess or
 * loadVideoListFailed, which read currentPag to decide whether to replace or append.
 */
package com.syvolio.man.ui.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.view.ShareWebDialog
import com.orhanobut.logger.Logger
import com.syvolio.main.entity.CategoryFirstEntity
import com.syvolio.main.entity.ShareEntity
import com.syvolio.main.entity.VideoEntity
import com.syvolio.main.entity.base.BaseListData
import com.syvolio.man.contract.VideoCategoriesContract
import com.syvolio.man.contract.VideosListContract
import com.syvolio.man.contract.presenter.VideoCategoriesPresenterImp
import com.syvolio.man.contract.presenter.VideoListPresenterImp
import com.syvolio.man.ui.BaseNormalFragment
import com.syvolio.man.ui.activity.VideoDetailActivity
import com.syvolio.man.ui.activity.VideoSourcesActivity
import com.syvolio.man.ui.adapter.VideoSearchAdapter
import com.syvolio.man.widget.videofilter.VideoCategoryItemAdapter
import kotlinx.android.synthetic.main.fragment_home_videos_source.*
import java.util.HashMap
import java.util.LinkedHashMap

class VideosSourcesFragment : BaseNormalFragment<VideoListPresenterImp>(), VideoCategoriesContract.VideoCategoryView,
    VideosListContract.VideoListView {

    /**
     * Handles categories only; the inherited presenter handles the video list, and both report
     * back to this fragment as their view.
     */
    private var videoCategoriesPresenter: VideoCategoriesPresenterImp? = null

    private var videoSearchAdapter: VideoSearchAdapter? = null
    private var videoCategoryItemAdapter: VideoCategoryItemAdapter? = null
    /**
     * One-based number of the last requested page. getData resets or advances it, and
     * loadVideoListSuccess reads it to choose between replacing and appending.
     */
    private var currentPag = 1
    /**
     * Holds the chosen ball's id as text and is used only to build the category request.
     */
    private var mBallId = ""

    /**
     * Shared across requests; getData overwrites or removes every filter key on each call, so no
     * earlier filter lingers.
     */
    var params = HashMap<String, String>()

    override fun getPageLayoutID(): Int {
        return R.layout.fragment_home_videos_source
    }

    override fun initView() {
        super.initView()
        cl_top.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        // Both presenters must exist before initData, because initData calls getData at once.
        presenter = VideoListPresenterImp(this)
        videoCategoriesPresenter = VideoCategoriesPresenterImp(this)
        // The adapters are created only when a context is present; otherwise the later adapter
        // calls are skipped through the safe calls.
        context?.let {
            videoSearchAdapter = VideoSearchAdapter(it, R.layout.item_video_list)
            rv_videos.layoutManager = LinearLayoutManager(it, RecyclerView.VERTICAL, false)
            rv_videos.adapter = videoSearchAdapter

            videoCategoryItemAdapter = VideoCategoryItemAdapter(it)
            rv_selected.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            rv_selected.adapter = videoCategoryItemAdapter
        }
    }

    override fun initData() {
        super.initData()
        // Runs before any category is chosen, so both filter ids may be null and their keys are
        // left out.
        getData(isLoadMore = false, isShowLoading = true, isReload = false)

        // Picking a ball requests that ball's categories; they arrive in loadVideoCategorySuccess
        // and feed the filter view.
        cus_ballChoose.setOnBallChooseListener { item, _ ->
            mBallId = item.id.toString()
            val vParams = LinkedHashMap<String, String>()
            vParams["query.ballId"] = mBallId
            videoCategoriesPresenter?.loadVideoCategory(vParams)
        }

        cus_ballChoose.initData()
    }

    override fun initViewListener() {
        super.initViewListener()

        back_view.setOnClickListener {
            (activity as VideoSourcesActivity).onBackPressed()
        }

        smart_refresh_layout.setEnableLoadMore(true)
        smart_refresh_layout.setEnableRefresh(true)
        smart_refresh_layout.setEnableAutoLoadMore(true)
        // Load-more advances the page, for example from 2 to 3, with no spinner.
        smart_refresh_layout.setOnLoadMoreListener {
            getData(true, isShowLoading = false, isReload = false)
        }

        // Retry passes isLoadMore with isReload, which keeps currentPag unchanged, so a failed
        // page 3 is requested again as page 3.
        network_view.setNetworkViewListener {
            getData(true, isShowLoading = true, isReload = true)
        }

        smart_refresh_layout.setOnRefreshListener {
            getData(false, isShowLoading = false, isReload = false)
        }

        // Each edit refetches page 1 without a spinner. The clear button's setText("") also passes
        // through here, which restores the unfiltered list.
        et_search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                iv_clear.visibility = if (s.toString().isEmpty()) View.INVISIBLE else View.VISIBLE
                getData(isLoadMore = false, isShowLoading = false, isReload = false)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        iv_clear.setOnClickListener {
            et_search.setText("")
        }

        // The search key hides the keyboard and reloads page 1 with a spinner. Returning true
        // consumes that action; other actions fall through with false.
        et_search.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard(et_search)
                getData(false, isShowLoading = true, isReload = false)
                return@setOnEditorActionListener true
            }
            false
        }

        videoSearchAdapter?.setClickVideoItem { videoID, type ->
            val bundle = Bundle()
            bundle.putString("videoID", videoID)
            bundle.putString("type", type)
            startNewActivity(VideoDetailActivity::class.java, bundle)
        }

        // Any scroll of the outer scroll view checks again whether the pinned selection bar should
        // show.
        nsv.setOnScrollChangeListener { _: View, _: Int, _: Int, _: Int, _: Int ->
            resetSelectView()
        }

        // Clears every filter, hides the pinned bar, scrolls both views to the top and reloads
        // page 1.
        iv_clear_category.setOnClickListener {
            video_filter_view.resetSelect()
            cl_selected.visibility = View.INVISIBLE
            nsv.smoothScrollTo(0, 0)
            rv_videos.scrollToPosition(0)
            getData(false, isShowLoading = true, isReload = true)
        }

        video_filter_view.setSelectChangeCallback {
            getData(false, isShowLoading = true, isReload = true)
        }

        iv_share_mine.setOnClickListener {
            val shareEntity = ShareEntity()
            shareEntity.title = "网球教练的教学资源库：${video_filter_view.getItemSelectItem()?.name ?: ""}"
            shareEntity.thumbData = "http://cdn.example/Fk6KKXNMpJT9kiOCIwRymKYf1KO4"
            shareEntity.description = "汇集顶级教案视频，可分类查找，可反复研习，可自成体系"
            // tabId stays empty when no item is selected; otherwise it carries the first-level
            // selected id.
            shareEntity.webpageUrl = TennisApplication.shareBaseUrl + "list-collect/video-list?tabId=" + if (video_filter_view.getItemSelectItem() == null) "" else video_filter_view.getFirstSelectID()
            shareEntity.shareType = 3
            val shareWebDialog = ShareWebDialog(context, shareEntity)
            shareWebDialog.show()
            Logger.e(GsonUtils.toJson(shareEntity))
        }
    }

    /**
     * Returns null when the adapter was never created.
     */
    fun getSelectVideo(): VideoEntity? {
        return videoSearchAdapter?.getSelectItem()
    }

    override fun loadVideoCategoryFailed(msg: String) {

    }

    /**
     * Inserts a name-only entry at index 0 of the list it receives, so the filter view shows it as
     * the first option.
     */
    override fun loadVideoCategorySuccess(categories: MutableList<CategoryFirstEntity>)
    {
        val category = CategoryFirstEntity()
        category.name = "全部"
        categories.add(0, category)
        video_filter_view.setData(categories)
    }

    override fun loadVideoListSuccess(videos: BaseListData<VideoEntity>) {
        videoSearchAdapter?.let {
            // Page 1 replaces the rows and later pages append them. The no-data view follows the
            // adapter's count after the update.
            if (currentPag == 1) {
                it.replaceAll(videos.rows)
            } else {
                it.addAll(videos.rows)
            }
            network_view.setShowNoData(it.itemCount == 0)
        }
        smart_refresh_layout.finishRefresh()
        smart_refresh_layout.finishLoadMore()
        // For example, totalPage 3 with currentPag 3 turns load-more off, and currentPag 2 keeps
        // it on.
        smart_refresh_layout.setEnableLoadMore(videos.totalPage > currentPag)
    }

    /**
     * currentPag is not rolled back here, which is why retry uses isReload to ask for the same
     * page again.
     */
    override fun loadVideoListFailed(msg: String) {
        network_view.setShowErr(true)
        smart_refresh_layout.finishRefresh()
        smart_refresh_layout.finishLoadMore()
    }

    /**
     * 隐藏键盘
     */
    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Reused buffers for getLocationOnScreen; index 1 holds the on-screen y.
     */
    var screenLocation = IntArray(2)
    var screenLocation_top = IntArray(2)

    // Shows the pinned selection bar once the video list has scrolled above it.
    private fun resetSelectView() {
        rv_videos.getLocationOnScreen(screenLocation)
        cl_selected.getLocationOnScreen(screenLocation_top)
        // The bar is hidden as INVISIBLE rather than GONE, so it keeps its layout position. Its y
        // stays valid for this check: a list top above the bar's top means the list has scrolled
        // under it.
        if (screenLocation[1] < screenLocation_top[1]) {
            videoCategoryItemAdapter?.let {
                it.replaceAll(video_filter_view.showSelectData())
                // Shows the selected chips when there are any, and otherwise the "none selected"
                // text.
                rv_selected.visibility = if (it.itemCount > 0) View.VISIBLE else View.GONE
                tv_no_selected.visibility = if (it.itemCount > 0) View.GONE else View.VISIBLE
            }
            cl_selected.visibility = View.VISIBLE
        } else {
            cl_selected.visibility = View.INVISIBLE
        }
    }

    /**
     * Not load-more resets to page 1. Load-more adds one. Load-more with reload keeps the current
     * page.
     */
    private fun getData(isLoadMore: Boolean, isShowLoading: Boolean, isReload: Boolean) {
        if (isLoadMore) {
            if (!isReload) currentPag++
        } else {
            currentPag = 1
        }

        val firstID = video_filter_view.getFirstSelectID()
        val secondIDS = video_filter_view.getItemSelectID()
        // A null id removes its key, so a cleared filter is never sent with an old value.
        if (firstID != null) {
            params["query.studyCategoryId"] = firstID
        } else {
            params.remove("query.studyCategoryId")
        }
        if (secondIDS != null) {
            params["studyCategorys"] = secondIDS
        } else {
            params.remove("studyCategorys")
        }

        // The title is always sent, even when empty, so every request carries the current search
        // text.
        params["query.title"] = et_search.text.toString()
        // The page number travels as query.begin.
        params["query.begin"] = currentPag.toString()

        if (isShowLoading) {
            showProgressLoading("")
        }
        // The outcome returns through loadVideoListSuccess or loadVideoListFailed, which also end
        // the refresh and load-more states.
        presenter.loadVideoList(params)
    }
}

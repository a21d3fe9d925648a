/*
 * Shows a searchable, filterable, paged list of videos alongside a category filter. initView
 * creates the two presenters and the two adapters, and initData then requests page one and the
 * categories. Refresh, load-more, search text, the search key, filter changes and clearing all go
 * through getData, which updates the shared params map and currentPag before calling the list
 * presenter. Results return through loadVideoListSuccess and loadVideoListFailed, which use
 * currentPag to choose between replacing and appending rows. Scrolling re-measures screen
 * positions to show or hide a bar summarizing the chosen filters.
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
import com.zenvara.tennis.R
import com.syvolio.main.entity.CategoryFirstEntity
import com.syvolio.main.entity.VideoEntity
import com.syvolio.main.entity.base.BaseListData
import com.syvolio.man.contract.VideoCategoriesContract
import com.syvolio.man.contract.VideosListContract
import com.syvolio.man.contract.presenter.VideoCategoriesPresenterImp
import com.syvolio.man.contract.presenter.VideoListPresenterImp
import com.syvolio.man.ui.BaseVPFragment
import com.syvolio.man.ui.activity.VideoDetailActivity
import com.syvolio.man.ui.adapter.VideoSearchAdapter
import com.syvolio.man.widget.videofilter.VideoCategoryItemAdapter
import kotlinx.android.synthetic.main.fragment_home_videos.*

class VideosFragment : BaseVPFragment<VideoListPresenterImp>(), VideoCategoriesContract.VideoCategoryView,
    VideosListContract.VideoListView {

    // When true, initView shows the back view instead of the title and turns on the adapter's
    // selection view; it is read only in initView, so it must be set before that runs.
    var showBackView: Boolean = false

    private var videoCategoriesPresenter: VideoCategoriesPresenterImp? = null

    private var videoCategoryItemAdapter: VideoCategoryItemAdapter? = null

    private var videoSearchAdapter: VideoSearchAdapter? = null

    // Page sent as query.begin; the result callbacks read it to tell a first page from an appended
    // one.
    private var currentPag: Int = 1

    // Shared across requests, so filter keys are removed when nothing is selected, or the previous
    // filter would still be sent.
    var params: HashMap<String, String> = HashMap<String, String>()

    // Buffers filled by getLocationOnScreen, where index 1 is the y coordinate; this one is for
    // rv_videos and the next is for cl_selected.
    var screenLocation = IntArray(2)

    var screenLocation_top = IntArray(2)

    override fun initView() {
        super.initView()
        presenter = VideoListPresenterImp(this)
        videoCategoriesPresenter = VideoCategoriesPresenterImp(this)
        // The adapters are built only when context is non-null; otherwise they stay null and every
        // later ?. call on them does nothing.
        context?.let {
            videoSearchAdapter = VideoSearchAdapter(it, R.layout.item_video_search)
            rv_videos.layoutManager = LinearLayoutManager(it, LinearLayoutManager.VERTICAL, false)
            rv_videos.adapter = videoSearchAdapter

            videoCategoryItemAdapter = VideoCategoryItemAdapter(it)
            rv_selected.layoutManager = LinearLayoutManager(it, LinearLayoutManager.HORIZONTAL, false)
            rv_selected.adapter = videoCategoryItemAdapter
        }

        if (showBackView) {
            back_view.visibility = View.VISIBLE
            tv_title.visibility = View.GONE
            videoSearchAdapter?.setShowSelectView(true)
            back_view.setOnClickListener {
                activity?.finish()
            }
        }
    }

    override fun initData() {
        super.initData()
        getData(isLoadMore = false, isShowLoading = true, isReload = false)
        videoCategoriesPresenter?.loadVideoCategory()
    }

    override fun initViewListener() {
        super.initViewListener()
        smart_refresh_layout.setEnableLoadMore(true)
        smart_refresh_layout.setEnableRefresh(true)
        smart_refresh_layout.setEnableAutoLoadMore(true)
        smart_refresh_layout.setOnLoadMoreListener { refreshLayout -> getData(isLoadMore = true, isShowLoading = false, isReload = false) }
        // Retry passes isLoadMore and isReload both true, so getData keeps currentPag and
        // re-requests the page that failed.
        network_view.setNetworkViewListener { getData(isLoadMore = true, isShowLoading = true, isReload = true) }
        smart_refresh_layout.setOnRefreshListener { it ->
            getData(isLoadMore = false, isShowLoading = false, isReload = false)
        }
        et_search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Every edit starts a fresh page-one search with no loading dialog, so typing "ab"
            // sends two requests.
            override fun afterTextChanged(s: Editable) {
                iv_clear.visibility = if (s.toString().isEmpty()) View.INVISIBLE else View.VISIBLE
                getData(isLoadMore = false, isShowLoading = false, isReload = false)
            }
        })

        iv_clear.setOnClickListener {
            et_search.setText("")
        }

        // Only the search action is consumed by returning true; other actions get default
        // handling.
        et_search.setOnEditorActionListener { view, i, event ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard(et_search)
                getData(isLoadMore = false, isShowLoading = true, isReload = false)
                true
            } else false
        }

        // Opens VideoDetailActivity with the tapped video's ID under the "videoID" key.
        videoSearchAdapter?.setClickVideoItem { videoID: String, type: String ->
            val bundle = Bundle()
            bundle.putString("videoID", videoID)
            startNewActivity(VideoDetailActivity::class.java, bundle)
        }

        nsv.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, _, _, _ ->
            resetSelectView()
        })

        // Clearing hides the bar, scrolls both the outer scroll view and the list to the top, then
        // reloads page one with a loading dialog.
        iv_clear_selected.setOnClickListener {
            video_filter_view.resetSelect()
            cl_selected.visibility = View.INVISIBLE
            nsv.smoothScrollTo(0, 0)
            rv_videos.scrollToPosition(0)
            getData(isLoadMore = false, isShowLoading = true, isReload = true)
        }

        video_filter_view.setSelectChangeCallback {
            getData(isLoadMore = false, isShowLoading = true, isReload = true)
        }
    }

    // Shows the selected-filter bar once the video list has scrolled above it
    private fun resetSelectView() {
        rv_videos.getLocationOnScreen(screenLocation)
        cl_selected.getLocationOnScreen(screenLocation_top)

        // A smaller y means the list's top is higher on screen than the bar, e.g. the list at
        // y=120 and the bar at y=300 shows the bar.
        if (screenLocation[1] < screenLocation_top[1]) {
            videoCategoryItemAdapter?.let {
                // The chips are rebuilt from the filter view each time; rv_selected appears when
                // at least one exists, otherwise tv_no_selected does.
                it.replaceAll(video_filter_view.showSelectData())
                rv_selected.visibility = if (it.itemCount > 0) View.VISIBLE else View.GONE
                tv_no_selected.visibility = if (it.itemCount > 0) View.GONE else View.VISIBLE
            }
            cl_selected.visibility = View.VISIBLE
        } else {
            cl_selected.visibility = View.INVISIBLE
        }
    }

    private fun getData(isLoadMore: Boolean, isShowLoading: Boolean, isReload: Boolean) {
        // Load-more without reload advances the page, e.g. 2 to 3; load-more with reload keeps 2;
        // any other call resets it to 1.
        if (isLoadMore) {
            if (!isReload) {
                currentPag += 1
            }
        } else {
            currentPag = 1
        }

        val firstSelectID = video_filter_view.getFirstSelectID()
        val itemSelectID = video_filter_view.getItemSelectID()
        if (firstSelectID == null) {
            params.remove("query.studyCategoryId")
        } else {
            params["query.studyCategoryId"] = firstSelectID
        }

        if (itemSelectID == null) {
            params.remove("studyCategorys")
        } else {
            params["studyCategorys"] = itemSelectID
        }

        // The search text is always sent, even when empty.
        params["query.title"] = et_search.text.toString()
        params["query.begin"] = currentPag.toString()
        if (isShowLoading) {
            showProgressLoading("")
        }
        presenter.loadVideoList(params)
    }

    // Video currently selected in the adapter, or null if the adapter was never created.
    val selectVideo: VideoEntity? get() = videoSearchAdapter?.getSelectItem()

    override fun loadVideoCategorySuccess(categories: MutableList<CategoryFirstEntity>) {
        val entity = CategoryFirstEntity().apply {
            name = "全部"
        }
        // Inserts a name-only entry at index 0 of the caller's list before passing it to the
        // filter view.
        categories.add(0, entity)
        video_filter_view.setData(categories)
    }

    override fun loadVideoCategoryFailed(msg: String) {}

    override fun loadVideoListSuccess(videos: BaseListData<VideoEntity>) {
        videoSearchAdapter?.let {
            // Page 1 replaces the rows and ends the refresh animation; later pages append and end
            // the load-more animation.
            if (currentPag == 1) {
                smart_refresh_layout.finishRefresh()
                it.replaceAll(videos.rows)
            } else {
                smart_refresh_layout.finishLoadMore()
                it.addAll(videos.rows)
            }
            // The no-data view follows the adapter's total count, not this page's row count.
            network_view.setShowNoData(it.itemCount == 0)
        }
        // Load-more stays on only while totalPage is above the current page, e.g. totalPage 3 at
        // page 3 turns it off.
        smart_refresh_layout.setEnableLoadMore(videos.totalPage > currentPag)
    }

    // currentPag is not rolled back, so the retry from network_view asks for the same page again.
    override fun loadVideoListFailed(msg: String) {
        if (currentPag == 1) {
            smart_refresh_layout.finishRefresh()
        } else {
            smart_refresh_layout.finishLoadMore()
        }
        network_view.setShowErr(true)
    }

    override fun getPageLayoutID(): Int = R.layout.fragment_home_videos

    // Hides the soft keyboard for the window the given view is attached to.
    fun hideKeyboard(view: View) {
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

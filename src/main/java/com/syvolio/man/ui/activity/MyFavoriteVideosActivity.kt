/*
 * Lists the user's favorite videos in a swipeable list that loads page by page and offers a
 * swipe-to-delete action. Two presenters share the work. The base presenter loads pages and
 * answers through loadFavoriteVideosSuccess/Failed. FavoriteVideoPresenterImp removes a favorite
 * and answers through unFavoriteVideoSuccess. The fields currentPag and menuPosition carry state
 * from each request to its callback, so they must not change while that request is pending.
 */
package com.syvolio.man.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvara.tennis.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.syvolio.main.entity.VideoEntity
import com.syvolio.main.entity.base.BaseListData
import com.syvolio.man.contract.FavoriteVideoContract
import com.syvolio.man.contract.MyFavoriteVideosContract
import com.syvolio.man.contract.presenter.FavoriteVideoPresenterImp
import com.syvolio.man.contract.presenter.MyFavoriteVideosPresenterImp
import com.syvolio.man.ui.MBaseActivity
import com.syvolio.man.ui.adapter.VideoSearchAdapter
import com.syvolio.man.widget.MNetworkView
import com.syvolio.man.widget.swiperecycle.OnItemMenuClickListener
import com.syvolio.man.widget.swiperecycle.SwipeMenuBridge
import com.syvolio.man.widget.swiperecycle.SwipeMenuCreator
import com.syvolio.man.widget.swiperecycle.SwipeMenuItem
import com.syvolio.man.widget.swiperecycle.SwipeRecyclerView

/**
 * Description: 我的收藏列表
 */
class MyFavoriteVideosActivity : MBaseActivity<MyFavoriteVideosPresenterImp>(),
    MyFavoriteVideosContract.MyFavoriteVideosView, FavoriteVideoContract.FavoriteVideoView {

    private var favoriteVideosAdapter: VideoSearchAdapter? = null

    /**
     * Last page requested; it starts at 0, so the first getData(false) asks for page 1.
     */
    private var currentPag = 0
    /**
     * Adapter position of the row whose delete menu was tapped, read again in
     * unFavoriteVideoSuccess; -1 until a menu is used.
     */
    private var menuPosition = -1

    private var favoriteVideoPresenter: FavoriteVideoPresenterImp? = null

    override fun getPageLayoutID(): Int {
        return R.layout.activity_my_favorite_videos
    }

    override fun initView() {
        super.initView()
        setPresenter(MyFavoriteVideosPresenterImp(this))
        // A separate presenter for unfavoriting, which reports back through the
        // FavoriteVideoContract callbacks of this activity.
        favoriteVideoPresenter = FavoriteVideoPresenterImp(this)
        findViewById<SwipeRecyclerView>(R.id.rv_videos).layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        favoriteVideosAdapter = VideoSearchAdapter(
            mContext = this,
            layoutID = R.layout.item_video_list
        )
        findViewById<SwipeRecyclerView>(R.id.rv_videos).setSwipeMenuCreator(swipeMenuCreator)
        findViewById<SwipeRecyclerView>(R.id.rv_videos).setOnItemMenuClickListener(mMenuItemClickListener)
        findViewById<SwipeRecyclerView>(R.id.rv_videos).adapter = favoriteVideosAdapter
    }

    override fun initData() {
        super.initData()
        showLoading()
        getData(false)
    }

    override fun initViewListener() {
        super.initViewListener()
        findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).apply {
            setEnableLoadMore(true)
            // Pull-to-refresh is off, so the list only grows by loading more at the bottom, which
            // also starts by itself when the end is reached.
            setEnableRefresh(false)
            setEnableAutoLoadMore(true)
            setOnLoadMoreListener {
                getData(false)
            }
        }

        favoriteVideosAdapter?.setClickVideoItem { videoID: String, type: String ->
            val bundle = Bundle()
            bundle.putString("videoID", videoID)
            startNewActivity(VideoDetailActivity::class.java, bundle)
        }

        // Retry from the network view re-requests the current page without advancing it.
        findViewById<MNetworkView>(R.id.network_view).setNetworkViewListener {
            getData(true)
        }
    }

    /**
     * isReload=false advances the page, for example from 2 to 3; true repeats currentPag, so a
     * failed page is fetched again, not skipped.
     */
    private fun getData(isReload: Boolean) {
        if (!isReload) {
            currentPag++
        }
        presenter?.loadFavoriteVideos(currentPag)
    }

    override fun loadFavoriteVideosSuccess(videos: BaseListData<VideoEntity>) {
        // Load-more stays on only while pages remain: with totalPage 3, once page 3 loads, 3 > 3
        // is false and load-more turns off.
        findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).setEnableLoadMore(videos.totalPage > currentPag)
        findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).finishLoadMore()
        findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).finishRefresh()
        favoriteVideosAdapter?.apply {
            // Rows are appended, so each page extends the list, and the empty view shows only when
            // nothing at all has been loaded.
            addAll(videos.rows)
            findViewById<MNetworkView>(R.id.network_view).setShowNoData(itemCount == 0)
        }
    }

    override fun loadFavoriteVideosFailed(msg: String) {
        findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).setEnableLoadMore(false)
        findViewById<MNetworkView>(R.id.network_view).setShowErr(true)
    }

    override fun unFavoriteVideoSuccess() {
        favoriteVideosAdapter?.apply {
            // Removes the row recorded when its menu was tapped, so menuPosition must still point
            // at that row when this callback arrives.
            this.removeItem(menuPosition)
            findViewById<MNetworkView>(R.id.network_view).setShowNoData(itemCount == 0)
        }
    }

    override fun favoriteVideoSuccess() {

    }

    override fun favoriteVideoFailed(msg: String) {
    }

    override fun unFavoriteVideoFailed(msg: String) {
    }

    // 删除
    private val mMenuItemClickListener = OnItemMenuClickListener { menuBridge: SwipeMenuBridge, adapterPosition: Int ->
        // 先关闭菜单
        menuBridge.closeMenu()

        // Only the right menu is filled by swipeMenuCreator, so only its delete item reaches the
        // branch below.
        val direction = menuBridge.direction // 左侧还是右侧菜单。
        menuPosition = menuBridge.position
        // -1 为右侧菜单
        if (direction == -1) {
            val adapter = favoriteVideosAdapter ?: return@OnItemMenuClickListener
            showLoading()
            // The row's favorite record ID, studyUserCollectId, is sent rather than its video ID.
            favoriteVideoPresenter?.unFavoriteVideo(adapter.getItem(menuPosition).studyUserCollectId)
        }
    }


    /**
     * Adds one full-height delete item, 70dp wide, to the right swipe menu of each row; the left
     * menu stays empty.
     */
    private var swipeMenuCreator: SwipeMenuCreator = SwipeMenuCreator { _, swipeRightMenu, _ ->
        val width = resources.getDimensionPixelSize(R.dimen.dp_70)
        val deleteItem = SwipeMenuItem(this).setBackground(R.drawable.selector_red)
            .setText("删除")
            .setTextColor(Color.WHITE)
            .setWidth(width)
            .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        swipeRightMenu.addMenuItem(deleteItem)
    }
}

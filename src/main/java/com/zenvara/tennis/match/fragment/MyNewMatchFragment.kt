/*
 * Shows the user's own matches in a paged list and lets them open, publish, delete or share each
 * one through MatchViewModel. onCreate reads the newInstance arguments into mMatchType and
 * mVenuesId, and these two values shape every request. getMyMatch sends the current mPage. The
 * competitionSearch observer replaces the list on page 1 and appends on later pages, then turns
 * load-more on or off by comparing the list size with the server total. Publish and delete each
 * pass through a confirmation dialog and then a view-model call, and the observer for that call
 * resets to page 1 and reloads.
 */
package com.zenvara.tennis.match.fragment

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.MyMatchBean
import com.zenvara.tennis.bean.MyMatchRow
import com.zenvara.tennis.coach.bean.SmallProgramBean
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.view.ShareSmallDialog
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.match.activity.MatchSuccessActivity
import com.zenvara.tennis.match.activity.NewMatchDetailActivity
import com.zenvara.tennis.match.adapters.MyMatchListAdapter
import com.zenvara.tennis.match.dialog.MatchCommitTipDialog
import com.zenvara.tennis.match.viewmodel.MatchViewModel
import com.orhanobut.logger.Logger
import com.yzp.mvvmlibrary.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_my_new_match.*
import kotlinx.android.synthetic.main.item_popu_match_order.view.*

/**
 * 我的比赛
 */
class MyNewMatchFragment : BaseFragment<MatchViewModel>() {

    // Delete popup, built anew on each showPopWindow call and dismissed by its own delete button.
    private var mPop: PopupWindow? = null

    // Row chosen for publishing; the competitionUpDown observer reads the adapter item at this
    // index to pass to the success screen.
    private var mReleasePosition = 0

    private val mAdapter by lazy { MyMatchListAdapter(mutableListOf()) }

    // 1-based page sent as query.begin; page 1 makes the next result replace the list instead of
    // extending it.
    private var mPage = 1

    // Id of the last clicked row, set by both click listeners and forwarded as MatchId after a
    // successful publish.
    private var mMatchId = ""

    // Reused buffer for getLocationOnScreen: index 0 receives x and index 1 receives y of the
    // tapped delete icon.
    private val mLocation = IntArray(2)

    // Filled from the MatchType argument; only "3" goes out as query.type, and any other value,
    // empty included, sends "2".
    private var mMatchType = ""

    // Filled from the VenuesId argument; when non-empty it changes the publish tip, links the
    // published match to this venue and is forwarded to the success screen.
    private var mVenuesId = ""

    override fun onRefresh() {
        Logger.e("23322332432")
        // Pull-to-refresh from the base class restarts paging so the observer replaces rather than
        // appends.
        mPage = 1
        getMyMatch()
    }

    /**
     * 页面显示  获取我的比赛列表
     */
    override fun lazyLoadData() {
        // The list is wired here rather than in initListener, so the adapter is attached before
        // the first request's result arrives.
        rv_matchList.layoutManager = LinearLayoutManager(context)
        rv_matchList.adapter = mAdapter
        getMyMatch()
    }

    /**
     * 初始化各种监听
     */
    override fun initListener() {

        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            mMatchId = mAdapter.getItem(position).id
            when (view.id) {
                //比赛管理
                R.id.tv_matchManage -> {
                    val intent = Intent(context, NewMatchDetailActivity::class.java)
                    intent.putExtra("MatchId", mAdapter.getItem(position).id)
                    startActivity(intent)
                }
                //查看比赛
                R.id.tv_matchView -> {
                    val intent = Intent(context, NewMatchDetailActivity::class.java)
                    intent.putExtra("MatchId", mAdapter.getItem(position).id)
                    startActivity(intent)
                }
                //发布比赛
                R.id.tv_matchRelease -> {
                    mReleasePosition = position
                    showReleaseTip(mAdapter.getItem(mReleasePosition).id)
                }
                //删除比赛
                R.id.iv_matchDelete -> {
                    showPopWindow(view, position)
                }
                //分享
                R.id.tv_matchShare -> {
                    share(position)
                }
            }
        }

        mAdapter.setOnItemClickListener { adapter, view, position ->
            mMatchId = mAdapter.getItem(position).id
            val intent = Intent(context, NewMatchDetailActivity::class.java)
            intent.putExtra("MatchId", mAdapter.getItem(position).id)
            startActivity(intent)
        }

        rl_refresh.setOnLoadMoreListener {
            // Page advances before the request; the spinner is closed after a fixed 400 ms, not
            // when data arrives.
            mPage += 1
            getMyMatch()
            rl_refresh.finishLoadMore(400)
        }
        rl_refresh.setOnRefreshListener {
            mPage = 1
            getMyMatch()
            rl_refresh.finishRefresh(400)
        }
    }

    /**
     * 网络数据回调
     */
    override fun netCallBack() {
        viewModel.competitionSearch.observe(this, Observer {

            Logger.e(GsonUtils.toJson(it))
            // Page 1 replaces the data; the empty view is set only here, so it shows when the
            // first page comes back with no rows.
            if (mPage == 1) {
                mAdapter.setList(it.data.rows)
                mAdapter.setEmptyView(emptyView("暂无办赛"))
            } else {
                mAdapter.addData(it.data.rows)
            }


            // Example: with a server total of 25, the list at 20 keeps load-more on and removes
            // the footer, and at 25 load-more turns off and one end footer is added. A total of 0
            // disables load-more without a footer, leaving only the empty view.
            if (mAdapter.data.size == it.data.total) {
                rl_refresh.setEnableLoadMore(false)
                if (!mAdapter.hasFooterLayout() && !mAdapter.data.isEmpty()) {
                    mAdapter.addFooterView(endView())
                }
            } else {
                rl_refresh.setEnableLoadMore(true)
                mAdapter.removeAllFooterView()
            }
        })

        viewModel.competitionUpDown.observe(this, Observer {
            // Runs after publishing succeeds: opens the success screen with the id and the row
            // serialized to JSON, then reloads from page 1.
            val intent = Intent(context, MatchSuccessActivity::class.java)
            intent.putExtra("MatchId", mMatchId)
            intent.putExtra("MatchItem", GsonUtils.toJson(mAdapter.getItem(mReleasePosition)))
            if (mVenuesId.isNotEmpty()) {
                intent.putExtra("VenuesId", mVenuesId)
            }
            startActivity(intent)
            mPage = 1
            getMyMatch()
        })

        // After a delete succeeds, shows a toast and reloads page 1 so the removed row disappears.
        viewModel.competitionDelete.observe(this, Observer {
            ToastUtils.showShort("删除成功")
            mPage = 1
            getMyMatch()
        })
    }

    // Builds the list query from the saved token, a fixed user role of "1", the current page and
    // the type derived from mMatchType.
    private fun getMyMatch() {
        val map = HashMap<String, String>()
        val token = UserUtils.getToken(context)
        map["accessToken"] = token
        map["query.userRole"] = "1"
        map["query.begin"] = mPage.toString()
        if (mMatchType == "3") {
            map["query.type"] = "3"
        } else {
            map["query.type"] = "2"
        }
        viewModel.competitionSearch(map)
    }

    /**
     * 比赛上架
     */
    private fun upDownView(matchId: String) {
        // Publishes a match by sending status "1" for the given id, adding the venue id only when
        // one was supplied.
        val map = HashMap<String, String>()
        val token = UserUtils.getToken(context)
        map["accessToken"] = token
        map["id"] = matchId
        map["competition.status"] = "1"
        if (mVenuesId.isNotEmpty()) {
            map["competition.venues.id"] = mVenuesId
        }
        viewModel.competitionUpDown(map)
    }

    /**
     * 删除比赛
     */
    private fun competitionDelete(matchId: String) {
        val map = HashMap<String, String>()
        val token = UserUtils.getToken(context)
        map["accessToken"] = token
        map["id"] = matchId
        viewModel.competitionDelete(map)
    }


    // Shows the delete popup below the icon when it fits under it, otherwise above it, using the
    // icon's screen position.
    private fun showPopWindow(actionView: View, position: Int) {
        actionView.getLocationOnScreen(mLocation)
        val actionViewHeight = actionView.height

        val layout =
            layoutInflater.inflate(R.layout.item_popu_match_order, null).also {
                it.findViewById<TextView>(R.id.tv_popuDelete).setOnClickListener {
                    mPop!!.dismiss()
                    deleteTip(position)

                }
            }
        // Measuring with zero (unspecified) specs gives the layout's natural size before any
        // window exists; the height is needed both for the window and for the fit test.
        layout.measure(0, 0) //获取宽高

        mPop = PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, layout.measuredHeight).also {
            it.isOutsideTouchable = false
            it.isFocusable = true

        }

        // Example: screen height 2000, icon top 1800, icon height 60 leaves 140; a popup measuring
        // 150 does not fit, so it is drawn at y 1800 − 150 = 1650 with the downward background.
        val remainHeight = ScreenUtils.getAppScreenHeight() - mLocation[1] - actionViewHeight
        if (remainHeight > layout.measuredHeight) {
            layout.tv_popuDelete.setPadding(SizeUtils.dp2px(17f), SizeUtils.dp2px(8f), 0, 0)
            layout.tv_popuDelete.setBackgroundResource(R.mipmap.popu_match_bg)
            // Fits below: drop down from the icon, shifted 12dp left, with top padding to clear
            // the arrow of the background.
            mPop!!.showAsDropDown(
                actionView,
                -SizeUtils.dp2px(12f),
                0
            )
        } else {
            layout.tv_popuDelete.setPadding(SizeUtils.dp2px(17f), 0, 0, SizeUtils.dp2px(8f))
            layout.tv_popuDelete.setBackgroundResource(R.mipmap.popu_match_down)
            // Placed in absolute screen coordinates because showAsDropDown cannot position the
            // popup above its anchor.
            mPop!!.showAtLocation(
                actionView,
                Gravity.NO_GRAVITY,
                mLocation[0] - SizeUtils.dp2px(12f),
                mLocation[1] - layout.measuredHeight
            )
        }

    }

    private fun showReleaseTip(matchId: String) {
        // The tip text depends on whether a venue id was given; only a callback value of "1"
        // triggers the publish request.
        val contentTip = if (mVenuesId.isEmpty()) "发布比赛后，将对所有人可见" else "发布比赛后，将在场馆主页可见"
        MatchCommitTipDialog(requireContext(), "温馨提示", contentTip, "立即发布", "稍后发布", object : KotListener {
            override fun onClickBack(s: String, s1: String) {
                if (s == "1") {
                    upDownView(matchId)
                }
            }
        }).show()
    }

    private fun deleteTip(position: Int) {
        // Same confirm pattern as publishing; the item id is read from the adapter at confirm time
        // using the captured position.
        MatchCommitTipDialog(requireContext(), "温馨提示", "是否立即删除?", "立即删除", "再想想", object : KotListener {
            override fun onClickBack(s: String, s1: String) {
                if (s == "1") {
                    competitionDelete(mAdapter.getItem(position).id)
                }
            }
        }, false).show()
    }

    // Inflates the empty-list placeholder and sets its message text.
    private fun emptyView(messageContent: String): View {
        val view =
            LayoutInflater.from(context).inflate(R.layout.match_empty_view_text, null, false)
        view.findViewById<TextView>(R.id.tv_message).text = messageContent
        return view
    }

    // Footer added once the list holds every row the server reports.
    private fun endView(): View {
        return LayoutInflater.from(context).inflate(R.layout.end_view, null, false)
    }

    override fun layoutId() = R.layout.fragment_my_new_match

    companion object {
        /**
         * Builds the fragment with its type and venue arguments, which onCreate reads back.
         */
        @JvmStatic
        fun newInstance(type: String, venuesId: String) =
            MyNewMatchFragment().apply {
                arguments = Bundle().apply {
                    putString("MatchType", type)
                    putString("VenuesId", venuesId)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Missing arguments default to empty strings, which select query type "2" and no
            // venue.
            mMatchType = it.getString("MatchType", "")
            mVenuesId = it.getString("VenuesId", "")
        }
    }

    private fun share(position: Int) {
        // The row's vertical image name picks the share cover.
        val matchId = mAdapter.getItem(position).iverticalImg

        // Checks run in order, so a name containing both the marker and "1" gets the first cover;
        // any other name containing the marker gets the fourth, and names without the marker get
        // the fallback.
        val shareImg = when {
            matchId.contains("newMatchVerticalImg")-> {
                when {
                    matchId.contains("newMatchVerticalImg1")-> "https://img.sharehost.example/newMatchShare1.png"
                    matchId.contains("newMatchVerticalImg2")-> "https://img.sharehost.example/newMatchShare2.png"
                    matchId.contains("newMatchVerticalImg3")-> "https://img.sharehost.example/newMatchShare3.png"
                    else-> "https://img.sharehost.example/newMatchShare4.png"
                }
            }
            else-> { "https://img.sharehost.example/matchShare5.png" }
        }

        // The share dialog opens only inside onResourceReady, after Glide has decoded the cover
        // into a bitmap.
        Glide.with(this).asBitmap().load(shareImg).into(object : SimpleTarget<Bitmap?>() {
            override fun onResourceReady(
                resource: Bitmap,
                transition: Transition<in Bitmap?>?
            ) {
                val bean = SmallProgramBean()
                bean.title = mAdapter.getItem(position).name
                // The share path carries the row id so the shared page opens that match.
                bean.path = "/game/pages/game-preview/game-preview?id=${mAdapter.getItem(position).id}"
                bean.userName = "YOUR_MINI_PROGRAM_ID"
                bean.webpageUrl = "http://www.sharehost.example"
                bean.imgurl = shareImg
                bean.imgBitmap = resource
                //启动分享弹窗
                ShareSmallDialog(context, bean).show()
            }
        })
    }
}

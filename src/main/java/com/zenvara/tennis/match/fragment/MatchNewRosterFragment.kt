/*
 * Shows a paged list of the teams entered in one match, with pull-to-refresh and load-more, and
 * lets the user open a team or withdraw an entry. The match data and home flag are stored in the
 * fragment arguments and parsed again on each read. lazyLoadData sets up the adapter and asks for
 * page 1. getList then sends the match id and mPage to the view model, and the observer in
 * netCallBack either replaces or appends rows based on mPage. A withdrawal goes through one of two
 * dialogs into competitionCancelOrder, and its result reloads page 1 and refreshes the host
 * activity, which must be a NewMatchDetailActivity.
 */
package com.zenvara.tennis.match.fragment

import android.content.Intent
import android.os.Bundle
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.MatchSaveBean
import com.zenvara.tennis.bean.TeamItemRow
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.coach.weight.divider.RecycleViewDivider
import com.zenvara.tennis.match.activity.MatchGroupAddActivity
import com.zenvara.tennis.match.activity.NewMatchDetailActivity
import com.zenvara.tennis.match.adapters.MatchRosterAdapter
import com.zenvara.tennis.match.dialog.MatchCommitTipDialog
import com.zenvara.tennis.match.dialog.MatchPriceEditTipDialog
import com.zenvara.tennis.match.viewmodel.MatchViewModel
import com.yzp.mvvmlibrary.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_match_roster.*

class MatchNewRosterFragment() : BaseFragment<MatchViewModel>() {
    // The values are put into arguments so the no-argument constructor, used when Android
    // recreates the fragment, still finds them.
    constructor(mMatchData: MatchSaveBean, isMatchHome: Boolean) : this() {
        arguments = Bundle().apply {
            putString("mMatchData", GsonUtils.toJson(mMatchData))
            putBoolean("isMatchHome", isMatchHome)
        }
    }

    // Every access parses the JSON again, so each read returns a new object, and changes made to
    // it are not kept.
    private val mMatchData: MatchSaveBean
        get() = GsonUtils.fromJson(requireArguments().getString("mMatchData"), MatchSaveBean::class.java)
    private val isMatchHome: Boolean
        get() = requireArguments().getBoolean("isMatchHome")


    private val mAdapter by lazy {
        MatchRosterAdapter(ArrayList<TeamItemRow>())
    }
    // Stays false until lazyLoadData has attached the adapter, so onRefresh cannot request data
    // before the list exists.
    private var isEnableRefresh = false
    override fun lazyLoadData() {
        isEnableRefresh = true
        addRefreshAction("REFRESH_ACTION_ROSTER")
        rv_matchList.layoutManager = LinearLayoutManager(context)
        rv_matchList.adapter = mAdapter
        //设置RecyclerView是Item的分割线
        rv_matchList.addItemDecoration(RecycleViewDivider(context!!, LinearLayoutManager.VERTICAL, 1, Color.parseColor("#EEEEEE")))
        // These adapter flags are set before the first fetch so the first rows are drawn with
        // them.
        mAdapter.isMatchHome = isMatchHome
        mAdapter.mTeamNum = mMatchData.teamNum
        mAdapter.mIsOrganizer = mMatchData.isOrganizer
        mAdapter.mState =  mMatchData.state
        getList()
    }

    override fun layoutId(): Int {
        return R.layout.fragment_match_roster
    }

    override fun onRefresh() {
        if(!isEnableRefresh){
            return
        }
        // An outside refresh always restarts from page 1, so the observer replaces the list
        // instead of appending.
        mPage = 1
        getList()
    }

    override fun initListener() {
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tvGroupNum -> {
                    //查看队伍
                    var intent = Intent(context,MatchGroupAddActivity::class.java)
                    var isView = 2
                    // View type 1 when the tapped team's isLeader is 1 or the current user is the
                    // organizer, otherwise 2.
                    if (mAdapter.getItem(position).isLeader ==1 || mMatchData.isOrganizer == 1) isView = 1
                    intent.putExtra("isViewType",isView)
                    intent.putExtra("MatchView", GsonUtils.toJson(mMatchData))
                    intent.putExtra("mMatchTeamId",mAdapter.getItem(position).id)
                    startActivity(intent)
                }
                else -> {
                    //退赛

                    if (mAdapter.getItem(position).competitionOrderSearchVo.amount==0.0) {
                        // An order amount of exactly 0.0 gets a plain delete confirmation. Any
                        // other amount opens the dialog where the refund can be edited.
                        deleteTip(position)
                    } else {
                        deleteReturnTip(position)
                    }
                }
            }
        }

        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (mMatchData.state <= 2) {
                // While state is 2 or less this uses the same leader/organizer check as the child
                // click. At higher states the view type is always 2.
                var intent = Intent(context,MatchGroupAddActivity::class.java)
                var isView = 2
                if (mAdapter.getItem(position).isLeader ==1 || mMatchData.isOrganizer == 1) isView = 1
                intent.putExtra("isViewType",isView)
                intent.putExtra("MatchView", GsonUtils.toJson(mMatchData))
                intent.putExtra("mMatchTeamId",mAdapter.getItem(position).id)
                startActivity(intent)
            } else {
                var intent = Intent(context,MatchGroupAddActivity::class.java)
                var isView = 2
                intent.putExtra("isViewType",isView)
                intent.putExtra("MatchView", GsonUtils.toJson(mMatchData))
                intent.putExtra("mMatchTeamId",mAdapter.getItem(position).id)
                startActivity(intent)
            }
        }
        rl_refresh.setOnRefreshListener {
            // The header is closed after 400 ms whether or not the request has returned.
            rl_refresh.finishRefresh(400)
            mPage = 1
            getList()
        }
        rl_refresh.setOnLoadMoreListener {
            rl_refresh.finishLoadMore(400)
            // The page number is sent as query.begin, so this asks for the next page.
            mPage += 1
            getList()
        }
    }

    // Read by the observer when the response arrives, not when the request is sent. If mPage
    // changes in between, it changes whether rows are replaced or appended.
    private var mPage = 1

    override fun netCallBack() {

        viewModel.competitonTeamSearch.observe(this, Observer {
            // Only the first page reports the total to the host activity and decides between the
            // empty view and a white rounded background.
            if (mPage == 1) {
                (activity as NewMatchDetailActivity).setTimeDescNum(it.data!!.total)
                if (it.data!!.rows.isEmpty()) {
                    rv_matchList.setBackgroundColor(Color.TRANSPARENT)
                    mAdapter.setEmptyView(emptyView())
                } else {
                    rl_refresh.setEnableLoadMore(true)
                    rv_matchList.setBackgroundResource(R.drawable.shape_round_white_bg)
                }
                mAdapter.setList(it.data!!.rows)
            } else {
                mAdapter.addData(it.data!!.rows)
            }
            // Load-more is turned off once the adapter holds total rows. For example, an empty
            // first page with total 0 gives 0 == 0 and disables it.
            if(mAdapter.data.size == it.data!!.total){
                rl_refresh.setEnableLoadMore(false)
            }
        })
        viewModel.competitionCancelOrder.observe(this, Observer {
            ToastUtils.showShort(it.errorMsg)
            // After a cancellation the list restarts at page 1 and the host activity refreshes as
            // well, so both show the change.
            mPage = 1
            getList()
            (activity as NewMatchDetailActivity).onRefresh()
        })
    }

    private fun getList() {
        var map = HashMap<String, String>()
        // The token is added only when it is non-empty, so guests send just the match id and page.
        if (UserUtils.getToken(context).isNotEmpty()) map.put("accessToken", UserUtils.getToken(context))
        map.put("query.competitionId", mMatchData.id)
        map.put("query.begin", mPage.toString())
        viewModel.competitonTeamSearch(map)
    }

    private fun competitionCancelOrder(orderId: String, refund: String) {
        var map = HashMap<String, String>()
        if (UserUtils.getToken(context).isNotEmpty()) map.put("accessToken", UserUtils.getToken(context))
        map.put("id", orderId)
        // The refund is sent as a string: whatever the dialog returned, or the stored amount's
        // toString.
        map.put("competitionOrder.refundAmount", refund)
        viewModel.competitionCancelOrder(map)
    }

    /**
     * 退赛并确认退款金额
     */
    private fun deleteReturnTip(positon: Int) {
        // Pre-fills the entry's amount. If the user confirms with type "1", the edited backPrice
        // is used as the refund instead of the stored amount.
        MatchPriceEditTipDialog(context!!,"请确认退款金额",mAdapter.getItem(positon).competitionOrderSearchVo.amount.toString(),"确认退款","我再想想",
                object : KotListener {
                    override fun onClickBack(type: String,backPrice: String) {
                        if (type == "1") {
                            competitionCancelOrder(mAdapter.getItem(positon).competitionOrderSearchVo.id,backPrice)
                        }
                    }
                }).show()
    }

    /**
     * 删除温馨提示
     */
    private fun deleteTip(positon: Int) {
        MatchCommitTipDialog(context!!,"温馨提示","是否立即删除选手?","立即删除","取消",
                object : KotListener {
                    override fun onClickBack(type: String,backPrice: String) {
                        if (type == "1") {
                            // Sends the stored amount as the refund, so a 0.0 entry sends "0.0".
                            competitionCancelOrder(mAdapter.getItem(positon)!!.competitionOrderSearchVo.id,mAdapter.getItem(positon)!!.competitionOrderSearchVo.amount.toString())
                        }
                    }
                }, false).show()
    }

    private fun emptyView(): View {
        // The view is inflated without a parent and then handed to the adapter as its empty view.
        val view = LayoutInflater.from(context).inflate(R.layout.list_empty_view, null, false)
        val imgEmptyImg = view.findViewById<ImageView>(R.id.imgEmptyImg)
        val tvEmpty = view.findViewById<TextView>(R.id.tvEmpty)
        imgEmptyImg.setImageResource(R.mipmap.match_empty_view)
        tvEmpty.text = "暂无报名"
        return view
    }

    private fun endView(): View {
        return LayoutInflater.from(context).inflate(R.layout.end_view, null, false)
    }
}

/*
 * Shows the race schedule rounds of one competition as a paged, pull-to-refresh list, and sends
 * taps on a round to a detail or editing screen. The competition arrives as Gson JSON in the
 * fragment arguments and is re-read on demand. Each fetch, whether from the first load, a pull, a
 * load-more, an external refresh or a deletion, goes through competitionTurnSearch with the
 * current mPage. The ViewModel observers set up in netCallBack then read that same mPage to decide
 * whether to replace or append rows, so mPage must be set before every request.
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
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.MatchSaveBean
import com.zenvara.tennis.bean.RaceSchListRow
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.coach.weight.divider.RecycleViewDivider
import com.zenvara.tennis.match.activity.RaceScheduleActivity
import com.zenvara.tennis.match.activity.RaceScheduleDetailTFActivity
import com.zenvara.tennis.match.activity.RaceScheduleDetailTTActivity
import com.zenvara.tennis.match.activity.RaceScheduleDetailXZActivity
import com.zenvara.tennis.match.dialog.MatchCommitTipDialog
import com.zenvara.tennis.match.viewmodel.MatchViewModel
import com.syvolio.man.ui.adapter.RaceScheduleListAdapter
import com.yzp.mvvmlibrary.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_match_shedule.*

class MatchNewRaceScheduleFragment() :
    BaseFragment<MatchViewModel>() {
    // Stores the competition as JSON under "matchData"; a fragment built with the no-arg
    // constructor has no arguments, so any later read of matchData fails in requireArguments.
    constructor(matchData: MatchSaveBean) : this() {
        arguments = Bundle().apply { putString("matchData", GsonUtils.toJson(matchData)) }
    }

    // Parsed again from the arguments on every access, so each use gets a fresh object and changes
    // made to one are not kept.
    private val matchData: MatchSaveBean
        get() = GsonUtils.fromJson(requireArguments().getString("matchData"), MatchSaveBean::class.java)
    private val mAdapter: RaceScheduleListAdapter by lazy { RaceScheduleListAdapter(arrayListOf()) }

    // Stays false until lazyLoadData has set up the list, so an earlier onRefresh does not fetch
    // into an unprepared view.
    private var isEnableRefresh: Boolean = false
    // One-based page number sent as query.begin; 1 means the result replaces the list, and any
    // higher value appends to it.
    private var mPage = 1
    // Runs the first setup: it arms external refreshes, attaches the adapter and divider, and
    // fetches page 1 because mPage starts at 1.
    override fun lazyLoadData() {
        isEnableRefresh = true
        // Registers this action name so the base class can call onRefresh when it is broadcast,
        // for example after a schedule changes elsewhere.
        addRefreshAction("REFRESH_ACTION_RACESCH_CHANGE")
        rv_raceList.layoutManager = LinearLayoutManager(context)
        rv_raceList.adapter = mAdapter
        //加了个颜色区分
        rv_raceList.addItemDecoration(
            RecycleViewDivider(
                context!!,
                LinearLayoutManager.VERTICAL,
                SizeUtils.dp2px(8f), Color.parseColor("#F8F8F8")
            )
        )
        //请求获取比赛列表
        competitionTurnSearch()
        // The adapter needs the organizer flag to decide what each row offers; it is set after the
        // request is sent, which is before the response can arrive.
        mAdapter.isOrganizer = matchData.isOrganizer //1 发布者
    }

    // Triggered by the registered refresh action; it restarts from page 1 so the observer replaces
    // the list instead of appending.
    override fun onRefresh() {
        if (!isEnableRefresh) return
        mPage = 1
        competitionTurnSearch()
    }

    override fun initListener() {
        // finishRefresh(400) ends the spinner after 400 ms whether or not the request has
        // returned.
        rl_refresh.setOnRefreshListener {
            rl_refresh.finishRefresh(400)
            mPage = 1
            competitionTurnSearch()
        }
        // Load-more moves to the next page before fetching; for example, after two load-mores
        // mPage is 3 and query.begin is "3".
        rl_refresh.setOnLoadMoreListener {
            rl_refresh.finishLoadMore(400)
            mPage++
            competitionTurnSearch()
        }

        mAdapter.setClickListener(object : RaceScheduleListAdapter.ClickListenerInterface {
            override fun doView(position: Int) {
                // A state above 4 is treated as a started round, so it opens a read-only detail
                // screen instead of the editor.
                if (mAdapter.getItem(position).state > 4) { //1.赛程开始了
                    // The rule picks the detail screen: 1 opens the TF screen, 2 the TT screen and
                    // 3 the XZ screen. Any other value opens nothing.
                    when (mAdapter.getItem(position).rule) {
                        1 -> {
                            startActivity(
                                Intent(
                                    context,
                                    RaceScheduleDetailTFActivity::class.java
                                ).apply {
                                    putExtra(
                                        "competitionTurnId",
                                        mAdapter.getItem(position).id
                                    )
                                    putExtra(
                                        "competitionName",
                                        mAdapter.getItem(position).name
                                    )
                                    putExtra(
                                        "isOrganizer",
                                        matchData.isOrganizer
                                    ) //1 发布者查看
                                    putExtra(
                                        "teamNum",
                                        matchData.teamNum
                                    )
                                    putExtra(
                                        "matchData",
                                        GsonUtils.toJson(matchData)
                                    ) //比赛详情
                                })
                        }
                        2 -> {
                            startActivity(
                                Intent(
                                    context,
                                    RaceScheduleDetailTTActivity::class.java
                                ).apply {
                                    putExtra(
                                        "competitionTurnId",
                                        mAdapter.getItem(position).id
                                    )
                                    putExtra(
                                        "competitionName",
                                        mAdapter.getItem(position).name
                                    )
                                    putExtra(
                                        "isOrganizer",
                                        matchData.isOrganizer
                                    ) //1 发布者查看
                                    putExtra(
                                        "teamNum",
                                        matchData.teamNum
                                    )
                                    putExtra(
                                        "matchData",
                                        GsonUtils.toJson(matchData)
                                    ) //比赛详情
                                })
                        }
                        3 -> {
                            startActivity(
                                Intent(
                                    context,
                                    RaceScheduleDetailXZActivity::class.java
                                ).apply {
                                    putExtra(
                                        "competitionTurnId",
                                         mAdapter.getItem(position).id
                                    )
                                    putExtra(
                                        "competitionName",
                                         mAdapter.getItem(position).name
                                    )
                                    putExtra(
                                        "isOrganizer",
                                        matchData.isOrganizer
                                    ) //1 发布者查看
                                    putExtra(
                                        "teamNum",
                                        matchData.teamNum
                                    )
                                    putExtra(
                                        "matchData",
                                        GsonUtils.toJson(matchData)
                                    ) //比赛详情
                                })
                        }
                    }
                } else {
                    // Only an organizer (isOrganizer == 1) may open a round that has not started,
                    // and it opens in the editor; everyone else gets a toast.
                    if (matchData.isOrganizer == 1) {
                        //2.发布者查看才能编辑赛程 其他人不能
                        startActivity(
                            Intent(
                                context,
                                RaceScheduleActivity::class.java
                            )
                                .apply {
                                    putExtra("MatchView", GsonUtils.toJson(matchData))
                                    // viewType 1 opens the existing round given by
                                    // competitionTurnId. doNext leaves it out when it creates a
                                    // round.
                                    putExtra("viewType", 1)
                                    putExtra(
                                        "competitionTurnId",
                                         mAdapter.getItem(position).id
                                    )
                                    putExtra(
                                        "rule",
                                         mAdapter.getItem(position).rule
                                    )
                                    putExtra(
                                        "state",
                                         mAdapter.getItem(position).state
                                    )
                                    putExtra(
                                        "raceName",
                                         mAdapter.getItem(position).name
                                    )
                                    // roundNum is sent only for rule 1 rounds; the editor gets no
                                    // roundNum for the other rules.
                                    if (mAdapter.getItem(position).rule == 1) {
                                        putExtra(
                                            "roundNum",
                                            mAdapter.getItem(position).roundNum
                                        )
                                    }
                                }
                        )
                    } else {
                        ToastUtils.showShort("赛程还未开始")
                    }
                }
            }

            // Same editor launch as an organizer's tap in doView, with the same started-state
            // block, but without the organizer check.
            override fun doEdit(position: Int) {
                if (mAdapter.getItem(position).state > 4) {
                    ToastUtils.showShort("赛程已开始无法编辑")
                } else {
                    startActivity(
                        Intent(
                            context,
                            RaceScheduleActivity::class.java
                        )
                            .apply {
                                putExtra("MatchView", GsonUtils.toJson(matchData))
                                putExtra("viewType", 1)
                                putExtra(
                                    "competitionTurnId",
                                    mAdapter.getItem(position).id
                                )
                                putExtra(
                                   "rule",
                                     mAdapter.getItem(position).rule
                                )
                                putExtra(
                                    "state",
                                    mAdapter.getItem(position).state
                                )
                                putExtra(
                                    "raceName",
                                    mAdapter.getItem(position).name
                                )
                                if (mAdapter.getItem(position).rule == 1) putExtra(
                                    "roundNum",
                                    mAdapter.getItem(position).roundNum
                                )
                            }
                    )
                }
            }

            // Opens the editor to create a new round linked to the tapped one through
            // lastCompetitionTurnId; no viewType or competitionTurnId is sent.
            override fun doNext(position: Int) {
                //新建赛程
                // 新建赛程、关联上赛程
                startActivity(
                    Intent(
                        context,
                        RaceScheduleActivity::class.java
                    )
                        .apply {
                            putExtra("MatchView", GsonUtils.toJson(matchData))
                            putExtra(
                                "lastCompetitionTurnId",
                                mAdapter.getItem(position).id
                            )
                        }
                )
            }

            // Rounds with a state above 4 cannot be deleted; any other round asks for confirmation
            // first.
            override fun doDelete(position: Int) {
                if (mAdapter.getItem(position).state > 4) {
                    ToastUtils.showShort("赛程已开始无法删除")
                } else {
                    deleteTip(position)
                }
            }
        })
    }


    override fun layoutId(): Int = R.layout.fragment_match_shedule

    // Both observers are tied to this fragment's lifecycle and respond to results of requests made
    // through viewModel.
    override fun netCallBack() {
        viewModel.competitionTurnSearch.observe(this, Observer {
            // mPage is read when the response arrives, not when it was requested, to choose
            // between replacing and appending.
            if (mPage == 1) {
                if (it.data.rows.isEmpty()) {
                    //重置背景
                    rv_raceList.setBackgroundColor(0)
                    mAdapter.setEmptyView(emptyView())
                } else {
                    // Load-more is turned back on for each non-empty first page, because an
                    // earlier response may have turned it off.
                    rl_refresh.setEnableLoadMore(true)
                    rv_raceList.setBackgroundResource(R.drawable.shape_round_white_bg)
                }

                // setList replaces all rows, which drops stale rows after a refresh or a deletion.
                mAdapter.setList(it.data.rows)
            } else {
                // Later pages are appended, so a page that repeats a row adds it again.
                mAdapter.addData(it.data.rows)
            }
            // Load-more is switched off once the loaded count reaches the server total or a page
            // comes back empty. For example, with a total of 23 it turns off once 23 rows are held.
            if (mAdapter.data.size >= it.data.total || it.data.rows.isEmpty()) {
                rl_refresh.setEnableLoadMore(false)
            }
        })
        // After a deletion the list is reloaded from page 1, so the removed row disappears and
        // paging starts over.
        viewModel.competitionTurnDelete.observe(this, Observer {
            ToastUtils.showShort("删除成功")
            mPage = 1
            competitionTurnSearch()
        })

    }


    // Builds the query for the page in mPage. Callers must set mPage first, because this method
    // only reads it.
    private fun competitionTurnSearch() {
        val params: HashMap<String, String> = HashMap()
        params["accessToken"] =
            UserUtils.getToken(context)
        // Filters the rounds to the competition passed in through the fragment arguments.
        params["query.competitionId"] = matchData.id
        params["query.begin"] = mPage.toString() + ""
        viewModel.competitionTurnSearch(params)
    }

    // Sends a delete request for one round id. The list refresh happens in the
    // competitionTurnDelete observer, not here.
    private fun competitionTurnDelete(id: String) {
        val params: HashMap<String, String> = HashMap()
        params["accessToken"] =
            UserUtils.getToken(context)
            params["id"] = id
        viewModel.competitionTurnDelete(params)
    }

    /**
     * 删除赛程
     */
    private fun deleteTip(position: Int) {
        // The position is captured when the dialog opens, and the row at that position is read
        // only when the user confirms.
        MatchCommitTipDialog(context!!,
            "温馨提示",
            "是否立即删除赛程?",
            "立即删除",
            "取消",
            object : KotListener {
                override fun onClickBack(d: String, e: String) {
                    // The dialog reports "1" for the confirm button; any other value does nothing.
                    if (d == "1") {
                        competitionTurnDelete(mAdapter.getItem(position).id)

                    }
                }
            }
            , false
        ).show()
    }
// Builds the placeholder shown when page 1 returns no rows: an empty-list image with a "no
// schedule yet" caption.
private fun emptyView(): View{
    // Inflated without a parent, because setEmptyView attaches it to the adapter.
    val view = LayoutInflater.from(context).inflate(
        R.layout.list_empty_view, null, false)
    val img = view.findViewById<ImageView>(R.id.img)
    val tv = view.findViewById<TextView>(R.id.tv)
    img.setImageResource(R.mipmap.match_race_empty)
    tv.text = "暂无赛程"
    return view
}
}

/*
 * Shows and edits the team list of one competition round as one page of the race schedule
 * activity's pager. Roster rows are fetched page by page through MatchViewModel, and each response
 * either replaces or extends the adapter's list. Once the loaded count reaches the server total,
 * load-more is switched off and a footer is attached; tapping that footer opens a paged chooser of
 * teams that can still be added. Row buttons transfer, delete or toggle the seed flag, and they
 * store the row index in mEditPosition so the matching observer can update that row. The next-step
 * button routes by the round rule, and rule 3 first asks the server to pre-generate groups.
 */
package com.zenvara.tennis.match.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.MatchSaveBean
import com.zenvara.tennis.bean.RaceScheduleSaveBean
import com.zenvara.tennis.bean.TeamItemRow
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.coach.weight.divider.RecycleViewDivider
import com.zenvara.tennis.match.activity.MatchGroupAddActivity
import com.zenvara.tennis.match.activity.RaceScheduleActivity
import com.zenvara.tennis.match.adapters.RaceRosterEditAdapter
import com.zenvara.tennis.match.dialog.MatchCommitTipDialog
import com.zenvara.tennis.match.dialog.SingleChooseLoadMoreDialog
import com.zenvara.tennis.match.viewmodel.MatchViewModel
import com.orhanobut.logger.Logger
import com.yzp.mvvmlibrary.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_race_schedule_add_roster.view.*
import kotlinx.android.synthetic.main.match_group_add.view.*

class RaceScheduleAddRosterFragment() :
    BaseFragment<MatchViewModel>() {
    // The bean is stored as JSON in the arguments bundle because fragment recreation calls only
    // the no-argument constructor, and the arguments survive that.
    constructor(mMatchView: MatchSaveBean) : this() {
        arguments = Bundle().apply { putString("mMatchView", GsonUtils.toJson(mMatchView)) }
    }

    // The JSON is parsed again on every read, so each access gives a new object and any change
    // made to one is lost.
    private val mMatchView: MatchSaveBean
        get() = GsonUtils.fromJson(requireArguments().getString("mMatchView"), MatchSaveBean::class.java)
    private val mAdapter: RaceRosterEditAdapter by lazy { RaceRosterEditAdapter(arrayListOf()) }
    // This is read from the host activity on first use, so the fragment must be attached to a
    // RaceScheduleActivity. The object is shared, so racePersonNum and state written here are
    // visible to the activity's other pages.
    private val mRaceScheduleData: RaceScheduleSaveBean by lazy {
        (activity as RaceScheduleActivity).mRaceScheduleData
    }
    // Roster page number, starting at 1. A response for page 1 replaces the adapter data, and
    // later pages are appended.
    private var mPage = 1
    private var mRosterPage = 1; // 选手弹窗分页
    // Refreshed from every roster response; the next-step button falls back to it while not all
    // pages are loaded.
    private var mTurnTeamTotal = 0 // 名单总数
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        addRefreshAction("REFRESH_ACTION_ROSTER")
        requireView().rv_listItem.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
            addItemDecoration(
                RecycleViewDivider(
                    context,
                    LinearLayoutManager.VERTICAL,
                    1,
                    Color.parseColor("#EEEEEE")
                )
            )
        }

        // Pull-down refresh is disabled, so the list grows only through load-more.
        requireView().rl_Refresh.setEnableRefresh(false)
        // The team size is handed to the adapter before any rows arrive, so the first binding
        // already has it.
        mAdapter.mTeamNum = mMatchView.teamNum
    }

    override fun lazyLoadData() {
        // The rule is set before the first search so the rows are bound with it.
        mAdapter.mRule = mRaceScheduleData.rule
        competitionTurnSearch(); // 获取名单
    }

    override fun onRefresh() {
        // Going back to page 1 makes the response replace the list instead of appending to it.
        mPage = 1
        competitionTurnSearch(); // 获取名单
    }

    override fun initListener() {

        // 下一步按钮监听
        requireView().tv_nextStep.setOnClickListener {
            // Once every page is loaded the rows are counted; otherwise the server total is used.
            mRaceScheduleData.racePersonNum = if (mAdapter.hasFooterLayout()) mAdapter.data.size else mTurnTeamTotal;
            // Rule 1 jumps to pager item 4 and rule 2 to item 2; rule 3 asks for confirmation
            // first. Any other value does nothing.
            when (mRaceScheduleData.rule) {
                1 -> {
                    (activity as RaceScheduleActivity).changePagerItem(4);
                }
                2 -> {
                    (activity as RaceScheduleActivity).changePagerItem(2);
                }
                3 -> {
                    nextTip()
                }

            }
        }
        mAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.iv_itemTransfer -> {
                    var intent = Intent(context, MatchGroupAddActivity::class.java)
                    intent.putExtra("isViewType", 1)
                    intent.putExtra("MatchView", GsonUtils.toJson(mMatchView)) // 传递赛事信息
                    intent.putExtra("mMatchTeamId", mAdapter.getItem(position).competitionTeamSearchVo.id) // 传递参赛队伍ID
                    startActivity(intent)
                }
                R.id.iv_itemSub -> {
                    // The delete observer uses this index to remove the row locally.
                    mEditPosition = position
                    deleteTip(position)
                }
                R.id.tv_seed -> {
                    mEditPosition = position
                    // The current flag is sent, and the request writes its opposite. For example,
                    // a row with isSeeded 0 sends "1".
                    competitionTurnTeamUpdate(mAdapter.getItem(position).id, mAdapter.getItem(position).isSeeded); // 修改种子
                }
            }
        }
        requireView().rl_Refresh.setOnLoadMoreListener() {
            // The loading indicator is closed after 400 ms without waiting for the response, and
            // the page is incremented before the request goes out.
            requireView().rl_Refresh.finishLoadMore(400)
            mPage++
            competitionTurnSearch()
        }
    }

    override fun netCallBack() {
        viewModel.competitionTurnTeamSearch.observe(this, Observer {
            mTurnTeamTotal = it.data.total
            if (mPage == 1) {
                mAdapter.setList(it.data.rows)
            } else {
                mAdapter.addData(it.data.rows)
            }
            // Example: with a total of 25, once the adapter holds 25 rows load-more stops and the
            // footer is added, only once thanks to the hasFooterLayout check. Any shortfall turns
            // load-more back on and removes the footer.
            if (mAdapter.data.size == it.data.total) {
                requireView().rl_Refresh.setEnableLoadMore(false)
                if (!mAdapter.hasFooterLayout()) {
                    mAdapter.addFooterView(footAddView())
                }
            } else {
                requireView().rl_Refresh.setEnableLoadMore(true)
                mAdapter.removeAllFooterView()
            }
        })
        viewModel.competitionTurnTeamUpdate.observe(this, Observer {
            // The toast is chosen before the flag flips, so a flag still at 0 means the row was
            // just marked.
            var tip: String = if (mAdapter.getItem(mEditPosition).isSeeded == 0) {
                "标记成功"
            } else {
                "取消成功"
            }
            ToastUtils.showShort(tip)
            if (mEditPosition >= 0) {
                // The flag is flipped locally instead of reloading the list, which keeps the
                // scroll position and the loaded pages.
                mAdapter.getItem(mEditPosition).isSeeded = if (mAdapter.getItem(mEditPosition).isSeeded == 0) 1 else 0
                mAdapter.notifyItemChanged(mEditPosition)
            }
        })
        viewModel.competitionTurnTeamDelete.observe(this, Observer {
            ToastUtils.showShort("删除成功")
            // With the footer present every row is loaded, so removing one row locally keeps the
            // list complete. Otherwise the list is reloaded from page 1, because pages fetched
            // after a deletion would be shifted by one row.
            if (mAdapter.hasFooterLayout()) {
                // 有尾布局，逐条删除
                mAdapter.removeAt(mEditPosition)
            } else {
                // 无尾布局，重置分页
                mPage = 1
                competitionTurnSearch()
            }
        })
        viewModel.competitonTeamSearch.observe(this, Observer {
            // A total of 0 means no team is left to add. Page 1 builds a new dialog, and later
            // pages are appended to the dialog already open.
            if (it.data.total == 0) {
                // 全部添加
                ToastUtils.showShort("已全部添加")
            } else {
                if (mRosterPage == 1) {
                   rosterListTip(it.data.rows, it.data.total);
                } else {
                    mRosterListDialog?.addMoreData(it.data.rows)
                }
            }
        })
        viewModel.competitionTurnTeamSave.observe(this, Observer {
            ToastUtils.showShort("添加成功")
            // The saved row is appended without refetching. racePersonNum still counts it, because
            // the footer is present and the size of data is used.
            mAdapter.addData(it.data);// 增加一条记录
        })
        viewModel.competitionTGroupInit.observe(this, Observer {
            // State 3 is written to the shared bean before switching to pager item 3.
            mRaceScheduleData.state = 3
            (activity as RaceScheduleActivity).changePagerItem(3);
        })
    }

    // Stays at -1 until a row's delete or seed button is tapped.
    private var mEditPosition = -1; // 编辑的position
    override fun layoutId(): Int {
        return R.layout.fragment_race_schedule_add_roster
    }

    // 请求选手列表
    private fun competitionTurnSearch() {
        val map: HashMap<String, String> = HashMap()
        // The !! assertion throws a NullPointerException if no token is stored, and the same holds
        // for every request builder below.
        map["accessToken"] = UserUtils.getToken(context)!!
        map["query.competitionTurnId"] = mRaceScheduleData.competitionTurnId!!; // 比赛轮次Id
        // The page number itself is sent as query.begin, not a row offset.
        map["query.begin"] = mPage.toString(); // 起始页
        viewModel.competitionTurnTeamSearch(map)
    }

    // 删除轮次选手
    private fun competitionTurnTeamDelete(id: String) {
        val map: HashMap<String, String> = HashMap()
        map["accessToken"] = UserUtils.getToken(context)!!
        map["id"] = id; // 轮次选手ID
        viewModel.competitionTurnTeamDelete(map)
    }

    // 修改轮次选手信息
    private fun competitionTurnTeamUpdate(id: String, isseeded: Int) {
        val map: HashMap<String, String> = HashMap()
        map["accessToken"] = UserUtils.getToken(context)!!
        map["id"] = id; // 轮次选手ID
        map["competitionTurnTeam.isSeeded"] = if (isseeded == 0) "1" else "0";
        viewModel.competitionTurnTeamUpdate(map)
    }

    // 可选选手列表
    private fun getRosterList() {
        val map: HashMap<String, String> = HashMap()
        map["accessToken"] = UserUtils.getToken(context)!!
        map["query.competitionId"] = mMatchView.id; // 比赛Id
        // This excludes teams already in this round, so the chooser lists only teams that can be
        // added.
        map["exceptCompetitionTurnId"] = mRaceScheduleData.competitionTurnId!!; // 去除轮次Id
        map["query.begin"] = mRosterPage.toString(); // 起始页
        viewModel.competitonTeamSearch(map)
    }

    // 轮次添加选手
    private fun competitionTurnTeamSave(competitionTeamId: String) {
        val map: HashMap<String, String> = HashMap()
        map["accessToken"] = UserUtils.getToken(context)!!
        map["competitionTurnTeam.competitionTurn.id"] = mRaceScheduleData.competitionTurnId!!; // 比赛轮次Id
        map["competitionTurnTeam.competitionTeam.id"] = competitionTeamId; // 比赛选手Id
        viewModel.competitionTurnTeamSave(map)
    }

    // 预生成
    private fun competitionTGroupInit() {
        val map: HashMap<String, String> = HashMap()
        map["accessToken"] = UserUtils.getToken(context)!!
        map["competitionTurnId"] = mRaceScheduleData.competitionTurnId!!; // 比赛轮次Id
        viewModel.competitionTGroupInit(map)
    }

    // 删除弹窗
    private fun deleteTip(position: Int) {
        // A teamNum above 1 selects the team wording; otherwise the single-player wording is used.
        var tip = "是否立即删除${if (mMatchView.teamNum > 1) "参赛团队" else "参赛选手"}?"
        // The fragment must be attached here, since a null context throws.
        MatchCommitTipDialog(context ?: throw NullPointerException(),
            "温馨提示",
            tip,
            "立即删除",
            "取消",
            object : KotListener {
                override fun onClickBack(code: String, msg: String) {
                    // Only code "1" confirms; any other code closes the dialog with no request.
                    if (code == "1") {
                        // 确定
                        competitionTurnTeamDelete(mAdapter.getItem(position).id)
                    }
                }

            },
            false)
            .show();
    }

    // 预生成弹窗
    private fun nextTip() {
        MatchCommitTipDialog(
            context ?: throw NullPointerException(),
            "重要提示",
            "系统将预生成分组和对阵，你仍可手动调整。\n但名单、种子和对阵形式，将无法二次修改，确定生成吗？",
            "确定生成",
            "我再想想",
            object : KotListener {
                override fun onClickBack(code: String, msg: String) {
                    if (code == "1") {
                        // 确定
                        competitionTGroupInit()
                    }
                }
            },
            false,
            false,
            Gravity.START
        )
            .show();
    }

    // 可选选手弹窗
    private var mRosterListDialog: SingleChooseLoadMoreDialog? = null
    // This replaces the stored dialog reference. Later candidate pages are sent to whichever
    // dialog was created last.
    private fun rosterListTip(rows: ArrayList<TeamItemRow>, total: Int) {
        var tip = if (mMatchView.teamNum > 1) "添加参赛团队" else "添加参赛选手"
        mRosterListDialog = SingleChooseLoadMoreDialog(
            context ?: throw NullPointerException(),
            tip,
            rows,
            total
        )
        mRosterListDialog?.setSingleChooseListener(object :
            SingleChooseLoadMoreDialog.SingleChooseListener {
            override fun doChoose(item: TeamItemRow) {
                Logger.e(GsonUtils.toJson(item))
                // Each chosen team is saved at once, and the response appends it to the roster
                // through the save observer.
                competitionTurnTeamSave(item.id); // 选择操作
            }

            override fun doLoadMore() {
                // Because mRosterPage is now above 1, the response is routed to addMoreData
                // instead of opening a new dialog.
                mRosterPage++
                getRosterList()
            }
        })
        mRosterListDialog?.show()

    }

    /**
     * RecyclerView footer
     */
    private var footView: View? = null
    private fun footAddView(): View {
        // The footer is inflated once and cached, so repeated calls return the same view and its
        // click listener is set only once.
        if (footView != null) return footView ?: throw NullPointerException()
        footView = LayoutInflater.from(context).inflate(R.layout.match_group_add, null, false)
        // The add icon is turned 45 degrees from its layout orientation.
        footView?.iv_add?.rotation = 45F;
        if (mMatchView.teamNum > 1) {
            footView?.tv_txt?.text = "添加参赛团队"
        } else {
            footView?.tv_txt?.text = "添加参赛选手"
        }
        footView?.setOnClickListener {
            // 每次打开弹窗都从第一页开始
            mRosterPage = 1
            getRosterList()
        }
        return footView!!

    }
}

/*
 * Shows the groups of one group-stage turn as an expandable list, where each group row has its own
 * inner team adapter and opens only once that group's team list has been fetched. Loading starts
 * with the group list; its answer builds the rows and opens the first group. The user picks teams
 * across groups, and the adapter reports how many are picked, which sets the bottom button's
 * label. With two picked, the button sends a swap request, and its answer exchanges the two
 * entries locally. A floating header mirrors the first visible open row, and confirming the
 * pairing chains round init and turn start before handing off to the detail screen.
 */
package com.zenvara.tennis.match.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.ChangeBean
import com.zenvara.tennis.bean.GroupListChangeBean
import com.zenvara.tennis.bean.MatchSaveBean
import com.zenvara.tennis.bean.TurnTeamRow
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.match.activity.RaceScheduleActivity
import com.zenvara.tennis.match.activity.RaceScheduleDetailXZActivity
import com.zenvara.tennis.match.adapters.RaceXZAdapter
import com.zenvara.tennis.match.adapters.RaceXZItemAdapter
import com.zenvara.tennis.match.dialog.MatchCommitTipDialog
import com.zenvara.tennis.match.viewmodel.MatchViewModel
import com.syvolio.man.utils.VerifyUtils
import com.yzp.mvvmlibrary.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_race_schedule_add_xz.*

class RaceScheduleAddXZFragment() : BaseFragment<MatchViewModel>() {
    // Stores the match as JSON in the arguments, so a copy rebuilt through the no-argument
    // constructor still finds it.
    constructor(matchData: MatchSaveBean) : this() {
        arguments = Bundle().apply { putString("matchData", GsonUtils.toJson(matchData)) }
    }

    // Parses the JSON again on every read, so changes made to a returned object are not kept; the
    // arguments must have been set by the secondary constructor.
    private val matchData: MatchSaveBean
        get() = GsonUtils.fromJson(requireArguments().getString("matchData"), MatchSaveBean::class.java)

    // Index of the first visible row, which is the row the floating bar stands for.
    private var mCurrentPosition = 0
    // This is the row last asked to open, then the row whose group a team-list answer is for.
    private var mCurrentOpenPosition = 0

    // Height of the floating bar, measured after layout; it stays zero until the post in
    // lazyLoadData runs.
    private var mSuspensionHeight = 0
    // Its data holds one row per group, and mAdapters holds each row's inner team adapter at the
    // same index, which every lookup through mChangeList relies on.
    private val mAdapter by lazy {
        RaceXZAdapter(arrayListOf())
    }

    // Requires the host to be RaceScheduleActivity; the competitionTurnId read here goes into
    // every request this screen sends.
    private val mRaceScheduleData by lazy {
        (activity as RaceScheduleActivity).mRaceScheduleData
    }

    // Kept in a field so the scroll and answer handlers can query visible positions and scroll
    // with an offset.
    private val linearLayoutManager by lazy { LinearLayoutManager(context) }

    override fun layoutId(): Int {
        return R.layout.fragment_race_schedule_add_xz
    }


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        rv_list.layoutManager = linearLayoutManager
        rv_list.adapter = mAdapter
    }

    // The arrow starts at 90 degrees, the closed state used by updateSuspensionBar.
    override fun lazyLoadData() {
        competitionTGroupList()
        tv_nextStep.text = "已选用小组赛，预生成对阵"
        rl_stickView.post {
            mSuspensionHeight = rl_stickView.height
        }
        iv_arrow.rotation = 90f
    }


    override fun initListener() {

        // What a press does depends on the current label, which doChange and the swap answer both
        // set.
        tv_nextStep.setOnClickListener {
            val text = tv_nextStep.text
            if (text == "确认互换") {
                // For each pick, adapterPosition selects the group's inner adapter and
                // dataPosition selects the team inside it.
                competitionExchangeGroup(
                    mAdapter.mAdapters[mAdapter.mChangeList[0].adapterPosition].teamList[mAdapter.mChangeList[0].dataPosition].id,
                    mAdapter.mAdapters[mAdapter.mChangeList[1].adapterPosition].teamList[mAdapter.mChangeList[1].dataPosition].id
                )
            } else if (text == "已选用小组赛，预生成对阵") {
                // The first press only reveals the per-team UI; only a later press asks for the
                // final confirmation.
                if (isShowUI) {
                    openMatchTip()
                } else {
                    isShowUI = true
                    showUI()
                }
            }
        }

        mAdapter.setClickListener(object : RaceXZAdapter.ClickListenerInterface {
            override fun doChange(changeList: ArrayList<ChangeBean>) {
                // The number of picked teams decides the state: zero restores the default label,
                // one prompts for a second pick, and two arms the swap; any other count leaves the
                // button unchanged.
                when (changeList.size) {
                    0 -> {
                        tv_nextStep.text = "已选用小组赛，预生成对阵"
                        tv_nextStep.setTextColor(Color.parseColor("#ffffff"))
                        tv_nextStep.setBackgroundResource(R.drawable.match_button_bg)
                    }
                    1 -> {
                        tv_nextStep.text = "再选一位参赛选手,完成互换"
                        tv_nextStep.setTextColor(Color.parseColor("#FF7800"))
                        tv_nextStep.setBackgroundResource(R.drawable.match_button_choose_bg)
                    }
                    2 -> {
                        tv_nextStep.text = "确认互换"
                        tv_nextStep.setTextColor(Color.parseColor("#ffffff"))
                        tv_nextStep.setBackgroundResource(R.drawable.match_button_bg)
                    }
                    else -> {

                    }
                }

            }
        })

        // Closing an open row is local, with no request; opening a closed row sends a team-list
        // request, and the row opens only when the answer arrives.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (mAdapter.getItem(position).isOpen) {
                mAdapter.getItem(position).isOpen = false
                mAdapter.notifyItemChanged(position)
            } else {
                mCurrentOpenPosition = position
                competitionTurnSearch(mAdapter.getItem(position).id)
            }
        }

        // The bar acts as the header of the first visible row; closing scrolls that row to the top
        // so the list does not jump, and hides the bar.
        rl_stickView.setOnClickListener {

            if (mAdapter.getItem(mCurrentPosition).isOpen) {
                mAdapter.getItem(mCurrentPosition).isOpen = false
                mAdapter.notifyItemChanged(mCurrentPosition)
                linearLayoutManager.scrollToPositionWithOffset(mCurrentPosition, 0)
                rl_stickView.visibility = View.GONE
            } else {
                mCurrentOpenPosition = mCurrentPosition
                competitionTurnSearch(mAdapter.getItem(mCurrentPosition).id)
            }

        }

        rv_list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // With mSuspensionHeight 100 and 8dp at 20px, a next row whose top is 90 gives y =
                // -(100 - 90 + 20) = -30, pushing the bar up 30px; at a top of 120 or more, y is
                // 0.
                val view = linearLayoutManager.findViewByPosition(mCurrentPosition + 1)
                view?.let {
                    //当下一个ITEM的top小于等于悬浮布局的高度，就开始移动布局
                    if (it.top <= mSuspensionHeight + SizeUtils.dp2px(8f) && rl_stickView.visibility == View.VISIBLE) {
                        //top已经进入到悬浮布局的范围0，-mSuspensionHeight
                        rl_stickView.y =
                            -(mSuspensionHeight - it.top + SizeUtils.dp2px(8f)).toFloat()
                    } else {
                        rl_stickView.y = 0f
                    }
                }
                // When the first visible row changes, the bar follows that row: it is shown for an
                // open row and made INVISIBLE otherwise, and the push above only runs while it is
                // VISIBLE.
                if (mCurrentPosition != linearLayoutManager.findFirstVisibleItemPosition()) {
                    mCurrentPosition = linearLayoutManager.findFirstVisibleItemPosition()
                    if (mAdapter.getItem(mCurrentPosition).isOpen) {
                        updateSuspensionBar()
                        rl_stickView.y = 0f
                    } else {
                        rl_stickView.visibility = View.INVISIBLE
                    }
                }
            }
        })

    }

    override fun netCallBack() {
        // After a group init answer, the schedule state is set to 3 and the group list is
        // requested again.
        viewModel.competitionTGroupInit.observe(this) {
            mRaceScheduleData.state = 3
            competitionTGroupList()
        }

        viewModel.competitionTGroupList.observe(this) {
            // Each group adds its inner adapter before its row so the indices stay aligned; rows
            // start closed, and a further answer appends after the existing rows.
            it.data.forEach {
                mAdapter.mAdapters.add(RaceXZItemAdapter(arrayListOf()))
                mAdapter.addData(GroupListChangeBean(it.group, it.id, false))
            }
            // Only the first group is opened automatically; an empty list sends no team request.
            if (mAdapter.data.isNotEmpty()) {
                mCurrentOpenPosition = 0
                competitionTurnSearch(mAdapter.getItem(mCurrentOpenPosition).id)
            }
        }

        // A header may be tapped before the last answer came, so the list is written to the row of
        // the group it was asked for.
        viewModel.competitionTurnTeamList.observe(this) {
            val answered = mAdapter.data.indexOfFirst { group -> group.id == viewModel.competitionTurnTeamListGroupId }
            // An answer for a group that is no longer in the list is dropped.
            if (answered < 0) return@observe
            mCurrentOpenPosition = answered
            mAdapter.getItem(mCurrentOpenPosition).teamList = it.data
            mAdapter.getItem(mCurrentOpenPosition).isOpen = true
            mAdapter.notifyItemChanged(mCurrentOpenPosition)
            // If the opened row is the first visible one, the bar is refreshed to show it open.
            if (linearLayoutManager.findFirstVisibleItemPosition() == mCurrentOpenPosition) {
                updateSuspensionBar()
            }
            // If the opened row is the last visible one, it is scrolled to the top so its teams
            // come into view.
            if (linearLayoutManager.findLastVisibleItemPosition() == mCurrentOpenPosition) {
                linearLayoutManager.scrollToPositionWithOffset(mCurrentOpenPosition, 0)
            }
        }


        // Both picked entries lose their isChange flag; inside let, it is the first pick, and the
        // two are then written into each other's slots.
        viewModel.competitionExchangeGroup.observe(this) {
            mAdapter.mAdapters[mAdapter.mChangeList[0].adapterPosition].teamList[mAdapter.mChangeList[0].dataPosition]
                .apply {
                    isChange = false
                }.let {
                    val any =
                        mAdapter.mAdapters[mAdapter.mChangeList[1].adapterPosition].teamList[mAdapter.mChangeList[1].dataPosition]
                            .apply {
                                isChange = false
                            }
                    mAdapter.mAdapters[mAdapter.mChangeList[0].adapterPosition].teamList[mAdapter.mChangeList[0].dataPosition] =
                        any
                    mAdapter.mAdapters[mAdapter.mChangeList[1].adapterPosition].teamList[mAdapter.mChangeList[1].dataPosition] =
                        it
                }
            // Both inner adapters are redrawn (the same adapter twice if both picks share a
            // group); the picks are cleared and the button returns to its default look.
            mAdapter.mAdapters[mAdapter.mChangeList[0].adapterPosition].notifyDataSetChanged()
            mAdapter.mAdapters[mAdapter.mChangeList[1].adapterPosition].notifyDataSetChanged()
            mAdapter.mChangeList.clear()

            tv_nextStep.text = "已选用小组赛，预生成对阵"
            tv_nextStep.setTextColor(Color.parseColor("#ffffff"))
            tv_nextStep.setBackgroundResource(R.drawable.match_button_bg)
        }

        // The round init answer leads straight to turn start.
        viewModel.competitionTRoundInit.observe(this) {
            competitionTurnStart()
        }

        // Turn start is the last step: the detail screen gets the turn id, name, organizer flag,
        // team count and the match JSON, and this activity finishes.
        viewModel.competitionTurnStart.observe(this) {
            val intent = Intent(context, RaceScheduleDetailXZActivity::class.java)
            intent.putExtra("competitionTurnId", mRaceScheduleData.competitionTurnId)
            intent.putExtra("competitionName", mRaceScheduleData.raceName)
            intent.putExtra("isOrganizer", matchData.isOrganizer)
            intent.putExtra("teamNum",matchData.teamNum)
            intent.putExtra("matchData", GsonUtils.toJson(matchData))
            startActivity(intent)
            activity!!.finish()
        }
    }

    // List queries use keys with the query. prefix.
    private fun competitionTGroupList() {
        val map = hashMapOf<String, String>()
        map["accessToken"] = UserUtils.getToken(context)
        map["query.competitionTurnId"] = mRaceScheduleData.competitionTurnId
        viewModel.competitionTGroupList(map)
    }

    private fun competitionTRoundInit() {
        val map = hashMapOf<String, String>()
        map["accessToken"] = UserUtils.getToken(context)
        map["competitionTurnId"] = mRaceScheduleData.competitionTurnId
        viewModel.competitionTRoundInit(map)
    }

    // The turn is sent under the key id.
    private fun competitionTurnStart() {
        val map = hashMapOf<String, String>()
        map["accessToken"] = UserUtils.getToken(context)
        map["id"] = mRaceScheduleData.competitionTurnId
        viewModel.competitionTurnStart(map)
    }

    // The row this fills is chosen later, in the team-list observer, by matching
    // competitionTurnTeamListGroupId against row ids.
    private fun competitionTurnSearch(groupID: String) {
        val map = hashMapOf<String, String>()
        map["accessToken"] = UserUtils.getToken(context)
        map["query.competitionTurnId"] = mRaceScheduleData.competitionTurnId
        map["query.competitionGroupId"] = groupID
        viewModel.competitionTurnTeamList(map)
    }

    // Takes the ids of the two teams whose places are exchanged.
    private fun competitionExchangeGroup(id: String, id1: String) {
        val map = hashMapOf<String, String>()
        map["accessToken"] = UserUtils.getToken(context)
        map["id"] = id
        map["id1"] = id1
        viewModel.competitionExchangeGroup(map)
    }

    // Set on the first button press and never reset in this screen.
    private var isShowUI = false

    // Shows loading, then after one second sets isShowUI on every inner adapter and redraws it.
    private fun showUI() {
        showLoading()
        rv_list.postDelayed({
            mAdapter.mAdapters.forEach {
                it.isShowUI = true
                it.notifyDataSetChanged()
            }
            dismissLoading()
        }, 1000)


    }

    // Only a callback value of "1" starts round init; any other value leaves the schedule
    // unchanged.
    private fun openMatchTip() {
        MatchCommitTipDialog(context!!,
            "重要提示",
            "确认对阵后，将无法手动调整",
            "确定提交",
            "我再想想",
            object : KotListener {
                override fun onClickBack(d: String, e: String) {
                    if (d == "1") {
                        //确定
                        competitionTRoundInit()
                    }
                }
            }).show()
    }

    private fun nextTip() {
        MatchCommitTipDialog(context!!,
            "重要提示",
            "系统将预生成分组和对阵，你仍可手动调整。\n但名单、种子和对阵形式，将无法二次修改，确定生成吗？",
            "确定生成",
            "我再想想",
            object : KotListener {
                override fun onClickBack(d: String, e: String) {
                    if (d == "1") {

                    }
                }
            },
            infoGravity = Gravity.START).show()
    }

    // Its confirm path sends the same swap request as the button's two-pick branch, reading both
    // picks from mChangeList.
    private fun openChangeTip() {
        MatchCommitTipDialog(context!!,
            "重要提示",
            "是否确认调换位置",
            "确定调换",
            "我再想想",
            object : KotListener {
                override fun onClickBack(d: String, e: String) {
                    if (d == "1") {
                        //确定
                        competitionExchangeGroup(
                            mAdapter.mAdapters[mAdapter.mChangeList[0].adapterPosition].teamList[mAdapter.mChangeList[0].dataPosition].id,
                            mAdapter.mAdapters[mAdapter.mChangeList[1].adapterPosition].teamList[mAdapter.mChangeList[1].dataPosition].id
                        )
                    }
                }
            }).show()
    }

    /**
     * 更新悬浮Bar
     */
    private fun updateSuspensionBar() {
        // -90 marks an open row and 90 a closed one.
        if (mAdapter.getItem(mCurrentPosition).isOpen) {
            iv_arrow.rotation = -90f
        } else {
            iv_arrow.rotation = 90f
        }
        // The group number is used 1-based, so group 1 reads the first entry of the name list.
        tv_roundName.text = "${VerifyUtils.getGroupName()[mAdapter.getItem(mCurrentPosition).group - 1]}组"
        rl_stickView.visibility = View.VISIBLE
    }

}

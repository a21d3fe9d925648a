/*
 * Shows the match-up screen for a competition turn: placeholder rows before matches exist, then
 * the real pairings, which the user can swap two at a time before starting the turn. The state on
 * the host activity's shared schedule object decides the first request. Each ViewModel result
 * observed in netCallBack sends the next request, going from group init through round init, group
 * list and round search to the pairing list, in that order. The text of the bottom button is the
 * screen's state, and its click handler branches on that text. Starting the turn opens the detail
 * screen and finishes the host activity.
 */
package com.zenvara.tennis.match.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.BCompetitionTurnTeamSearchVo
import com.zenvara.tennis.bean.MatchSaveBean
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.match.activity.RaceScheduleActivity
import com.zenvara.tennis.match.activity.RaceScheduleDetailTFActivity
import com.zenvara.tennis.match.adapters.RaceTFAdapter
import com.zenvara.tennis.match.adapters.RaceTFDataAdapter
import com.zenvara.tennis.match.dialog.MatchCommitTipDialog
import com.zenvara.tennis.match.viewmodel.MatchViewModel
import com.yzp.mvvmlibrary.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_race_schedule_add_tf.view.*

class RaceScheduleAddTFFragment() :
    BaseFragment<MatchViewModel>() {
    // Stores the bean as JSON in the arguments so that a fragment recreated through the
    // no-argument constructor can still read it.
    constructor(matchData: MatchSaveBean) : this() {
        arguments = Bundle().apply { putString("matchData", GsonUtils.toJson(matchData)) }
    }

    // The bean is parsed again from the arguments on each read, so any change to the returned
    // object is lost on the next access.
    private val matchData: MatchSaveBean
        get() = GsonUtils.fromJson(requireArguments().getString("matchData"), MatchSaveBean::class.java)

    // This cast requires the host to be RaceScheduleActivity. The object is shared with that
    // activity, and netCallBack changes its state field.
    private val mRaceScheduleData by lazy {
        (activity as RaceScheduleActivity).mRaceScheduleData
    }

    // Holds numbered placeholder rows shown before any pairings are loaded. mDataAdapter replaces
    // it once the pairing list arrives.
    private val mAdapter by lazy {
        RaceTFAdapter(arrayListOf())
    }

    private val mDataAdapter by lazy {
        RaceTFDataAdapter(arrayListOf())
    }

    override fun layoutId(): Int {
        return R.layout.fragment_race_schedule_add_tf
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        view!!.rv_listItem.run {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
    }

    // State 3 starts at round init. State 4 skips to the group list. Any other state shows only
    // placeholder rows until the user confirms pre-generation.
    override fun lazyLoadData() {
        when (mRaceScheduleData.state) {
            3 -> {
                competitionTRoundInit()
                view!!.tv_nextStep.setText("确认对阵，开始比赛")
            }
            4 -> {
                competitionTGroupList()
                view!!.tv_nextStep.setText("确认对阵，开始比赛")
            }
            else -> {
                //填充空数据
                setEmptyData()
            }
        }
    }

    // Dispatch depends on exact label equality. Renaming any label set in this class breaks the
    // matching branch.
    override fun initListener() {
        view!!.tv_nextStep.setOnClickListener {
            val text = view!!.tv_nextStep.text
            if (text == "确认互换") {
                competitionVSExchange()
            } else if (text == "确认对阵，开始比赛") {
                openMatchTip()
            } else if (text == "已选用同分赛，预生成对阵") {
                nextTip()
            }
        }
        mDataAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_itemChangeA -> {
                    if (mDataAdapter.getItem(position)
                            .bCompetitionTurnTeamSearchVo != null && mDataAdapter.getItem(position)
                            .bCompetitionTurnTeamSearchVo.isChange
                    ) {
                        return@setOnItemChildClickListener
                    }
                    // When two sides are already selected, only deselecting an already selected
                    // side goes through. Selecting a third is ignored.
                    if (checkChangeNum() >= 2 && !mDataAdapter.getItem(position)
                            .aCompetitionTurnTeamSearchVo.isChange
                    ) {
                        return@setOnItemChildClickListener
                    }
                    mDataAdapter.getItem(position).aCompetitionTurnTeamSearchVo.isChange =
                        !mDataAdapter.getItem(position).aCompetitionTurnTeamSearchVo.isChange
                    mDataAdapter.notifyItemChanged(position)
                    // Called again after the toggle so the button label and colours match the new
                    // selection count.
                    checkChangeNum()
                }
                R.id.iv_itemChangeB -> {
                    if (mDataAdapter.getItem(position).aCompetitionTurnTeamSearchVo.isChange) {
                        return@setOnItemChildClickListener
                    }
                    // Missing B sides were filled with an id-less placeholder in the pairing-list
                    // observer, so this check blocks swapping with an empty slot.
                    if (mDataAdapter.getItem(position).bCompetitionTurnTeamSearchVo.id.isNullOrEmpty()) {
                        ToastUtils.showShort("不能与空队伍交换")
                        return@setOnItemChildClickListener
                    }
                    if (checkChangeNum() >= 2 && !mDataAdapter.getItem(position).bCompetitionTurnTeamSearchVo.isChange) {
                        return@setOnItemChildClickListener
                    }
                    mDataAdapter.getItem(position).bCompetitionTurnTeamSearchVo.isChange =
                        !mDataAdapter.getItem(position).bCompetitionTurnTeamSearchVo.isChange
                    mDataAdapter.notifyItemChanged(position)
                    checkChangeNum()
                }
            }
        }
    }

    override fun netCallBack() {
        // Reached after the user confirms pre-generation. Setting state to 3 on the shared object
        // means a later lazyLoadData resumes at round init.
        viewModel.competitionTGroupInit.observe(this, Observer {
            mRaceScheduleData.state = 3
            competitionTRoundInit()
        })
        viewModel.competitionTRoundInit.observe(this, Observer {
            competitionTGroupList()
            view!!.tv_nextStep.setText("确认对阵，开始比赛")
        })
        // Only the first group is used, and its group value is passed as the round number.
        viewModel.competitionTGroupList.observe(this, Observer {
            if (it.data.isNotEmpty()) {
                competitionTRoundSearch(
                    it.data[0].id,
                    "" + it.data[0].group
                )
            }
        })
        viewModel.competitionTRoundSearch.observe(this, Observer {
            if (it.data.total > 0) {
                competitionVSList(it.data.rows[0].id)
            }
        })
        // A null B side is replaced with a placeholder so the click handlers and checkChangeNum
        // can read isChange without a null check.
        viewModel.competitionVSList.observe(this, Observer {
            it.data.forEach { vsData ->
                if (vsData.bCompetitionTurnTeamSearchVo == null) {
                    vsData.bCompetitionTurnTeamSearchVo = BCompetitionTurnTeamSearchVo(false)
                }
            }
            mDataAdapter.setList(it.data)
            // Swaps the RecyclerView from the placeholder adapter to the pairing adapter.
            view!!.rv_listItem.adapter = mDataAdapter
        })
        // Resets the button to the start-match state, then runs the group list → round search →
        // pairing list chain again to reload the pairings.
        viewModel.competitionVSExchange.observe(this, Observer {
            //变更成功
            ToastUtils.showShort("位置调换成功")
            view!!.tv_nextStep.text = "确认对阵，开始比赛"
            view!!.tv_nextStep.setTextColor(Color.parseColor("#ffffff"))
            view!!.tv_nextStep.setBackgroundResource(R.drawable.match_button_bg)
            //重新获取数据
            competitionTGroupList()
        })
        // Passes the turn id, name and bean fields to the detail screen, then finishes the host so
        // the user cannot return to editing.
        viewModel.competitionTurnStart.observe(this, Observer {
            val intent = Intent(context, RaceScheduleDetailTFActivity::class.java)
            intent.putExtra("competitionTurnId", mRaceScheduleData.competitionTurnId)
            intent.putExtra("competitionName", mRaceScheduleData.raceName)
            intent.putExtra("isOrganizer", matchData.isOrganizer)
            intent.putExtra("teamNum", matchData.teamNum)
            intent.putExtra("matchData", GsonUtils.toJson(matchData))
            startActivity(intent)
            activity!!.finish()
        })
    }


    // The row count is the number of people rounded up to a half. For example, racePersonNum 7
    // gives 7/2 + 7%2 = 3 + 1 = 4 rows.
    private fun setEmptyData() {
        //总人数 (人数+1)/2

        for (i in 1..(mRaceScheduleData.racePersonNum / 2 + mRaceScheduleData.racePersonNum % 2)) {
            mAdapter.addData(i.toString())
        }

    }


    // Counts rows with a selected side and sets the button for 0, 1 or 2 selections. The click
    // guards keep the count at 2 or below, so no other branch is needed.
    private fun checkChangeNum(): Int {
        var selectedCount = 0
        mDataAdapter.data.forEach {
            if (it.aCompetitionTurnTeamSearchVo.isChange
                || it.bCompetitionTurnTeamSearchVo.isChange
            ) {
                selectedCount++
            }
        }
        when (selectedCount) {
            0 -> {
                // With nothing selected, the button returns to the start-match label, so a click
                // opens the start confirmation.
                view!!.tv_nextStep.text = "确认对阵，开始比赛"
                view!!.tv_nextStep.setTextColor(Color.parseColor("#ffffff"))
                view!!.tv_nextStep.setBackgroundResource(R.drawable.match_button_bg)
            }
            1 -> {
                view!!.tv_nextStep.text = "再选一位参赛选手,完成互换"
                view!!.tv_nextStep.setTextColor(Color.parseColor("#FF7800"))
                view!!.tv_nextStep.setBackgroundResource(R.drawable.match_button_choose_bg)
            }
            2 -> {
                // This label makes the next click send the exchange request.
                view!!.tv_nextStep.text = "确认互换"
                view!!.tv_nextStep.setTextColor(Color.parseColor("#ffffff"))
                view!!.tv_nextStep.setBackgroundResource(R.drawable.match_button_bg)
            }
        }
        return selectedCount
    }

    /**
     * 分组
     */
    private fun competitionTGroupInit() {
        val params = HashMap<String, String>()
        params["accessToken"] = UserUtils.getToken(context)
        params["competitionTurnId"] = mRaceScheduleData.competitionTurnId
        viewModel.competitionTGroupInit(params)
    }

    /**
     * 获取分组列表
     */
    private fun competitionTGroupList() {
        val params = HashMap<String, String>()
        params["accessToken"] = UserUtils.getToken(context)
        params["query.competitionTurnId"] = mRaceScheduleData.competitionTurnId
        viewModel.competitionTGroupList(params)
    }

    /**
     * 初始化轮次数据
     */
    private fun competitionTRoundInit() {
        val params = HashMap<String, String>()
        params["accessToken"] = UserUtils.getToken(context)
        params["competitionTurnId"] = mRaceScheduleData.competitionTurnId
        viewModel.competitionTRoundInit(params)
    }

    /**
     * 获取轮次列表
     */
    private fun competitionTRoundSearch(groupId: String, round: String) {
        val params = HashMap<String, String>()
        params["accessToken"] = UserUtils.getToken(context)
        params["query.competitionGroupId"] = groupId
        params["query.round"] = round
        viewModel.competitionTRoundSearch(params)
    }

    /**
     * 获取对阵列表
     */
    private fun competitionVSList(roundId: String) {
        val params = HashMap<String, String>()
        params["accessToken"] = UserUtils.getToken(context)
        params["query.competitionRoundId"] = roundId
        viewModel.competitionVSList(params)
    }

    /**
     * 开启比赛
     */
    private fun competitionTurnStart() {
        val params = HashMap<String, String>()
        params["accessToken"] = UserUtils.getToken(context)
        params["id"] = mRaceScheduleData.competitionTurnId
        viewModel.competitionTurnStart(params)
    }

    /**
     *  vs都可交换
     */
    private fun competitionVSExchange() {
        // The token is added only after the loop, so params.isEmpty() is true only for the first
        // selected side. The first side found in list order becomes vs1 and the second becomes
        // vs2. The vsNIsA value is "1" for an A side and "0" for a B side.
        val params = HashMap<String, String>()
        mDataAdapter.data.forEach {
            if (it.aCompetitionTurnTeamSearchVo.isChange) {
                if (params.isEmpty()) {
                    params["competitionVsId1"] = it.id
                    params["vs1IsA"] = "1"
                } else {
                    params["competitionVsId2"] = it.id
                    params["vs2IsA"] = "1"
                }
            }
            if (it.bCompetitionTurnTeamSearchVo.isChange) {
                if (params.isEmpty()) {
                    params["competitionVsId1"] = it.id
                    params["vs1IsA"] = "0"
                } else {
                    params["competitionVsId2"] = it.id
                    params["vs2IsA"] = "0"
                }
            }
        }
        // The request has two pairing ids only when exactly two sides are selected, which the
        // button label ensures before this method is reached from the click handler.
        params["accessToken"] = UserUtils.getToken(context)
        viewModel.competitionVSExchange(params)
    }

    //开始比赛提示
    private fun openMatchTip() {
        // The callback's position is compared with "1" for the confirm button. Any other value
        // closes the dialog without a request.
        MatchCommitTipDialog(
            context!!,
            "重要提示",
            "确认对阵后，将无法手动调整",
            "确定提交",
            "我再想想",
            object : KotListener {
                override fun onClickBack(position: String, data: String) {
                    if (position == "1") {
                        competitionTurnStart()
                    }
                }
            }).show()
    }

    //下一步提示
    private fun nextTip() {
        // Confirming here starts the whole chain through competitionTGroupInit. The text is
        // left-aligned because it spans two lines.
        MatchCommitTipDialog(
            context!!,
            "重要提示",
            "系统将预生成分组和对阵，你仍可手动调整。\n但名单、种子和对阵形式，将无法二次修改，确定生成吗？",
            "确定生成",
            "我再想想",
            object : KotListener {
                override fun onClickBack(position: String, data: String) {
                    if (position == "1") {
                        competitionTGroupInit()
                    }
                }
            },
            infoGravity = Gravity.START
        ).show()
    }

    //交换位置提示
    private fun openChangeTip() {
        // Asks for confirmation before sending the exchange request through competitionVSExchange.
        MatchCommitTipDialog(
            context!!,
            "重要提示",
            "是否确认调换位置",
            "确定调换",
            "我再想想",
            object : KotListener {
                override fun onClickBack(position: String, data: String) {
                    if (position == "1") {
                        competitionVSExchange()
                    }
                }
            }).show()
    }

}

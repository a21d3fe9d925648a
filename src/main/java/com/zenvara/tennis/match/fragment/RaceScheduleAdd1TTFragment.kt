/*
 * Shows and edits a knockout bracket for one competition turn inside RaceScheduleActivity, then
 * starts the match. Server work runs as a chain through MatchViewModel: each request method fills
 * a param map with the user token and fires a call, and the matching LiveData observer in
 * netCallBack fires the next request. The chain ends in the matchup list, which initListData lays
 * out as bracket columns. The bottom button's current text decides what a click does, and
 * checkChangeNum rewrites that text as sides are picked, so the text acts as the screen's state.
 * Two picked sides can be swapped, and confirming the start opens the detail screen and closes the
 * host activity.
 */
package com.zenvara.tennis.match.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.BCompetitionTurnTeamSearchVo
import com.zenvara.tennis.bean.GroupListBean
import com.zenvara.tennis.bean.MatchSaveBean
import com.zenvara.tennis.bean.RoundSearchBean
import com.zenvara.tennis.bean.VSSearchBean
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.match.activity.RaceScheduleActivity
import com.zenvara.tennis.match.activity.RaceScheduleDetailTTActivity
import com.zenvara.tennis.match.adapters.TTDataAdapter
import com.zenvara.tennis.match.adapters.TTDataEmptyAdapter
import com.zenvara.tennis.match.dialog.MatchCommitTipDialog
import com.zenvara.tennis.match.viewmodel.MatchViewModel
import com.yzp.mvvmlibrary.base.BaseFragment
import com.yzp.mvvmlibrary.base.EventBean
import kotlinx.android.synthetic.main.fragment_race_schedule_add_tt.*
import org.greenrobot.eventbus.EventBus

class RaceScheduleAdd1TTFragment() : BaseFragment<MatchViewModel>() {
    /**
     * Stores the match as JSON in the arguments bundle, which keeps it when Android re-creates the
     * fragment through the no-arg constructor; the getter below reads it back.
     */
    constructor(matchData: MatchSaveBean) : this() {
        arguments = Bundle().apply { putString("matchData", GsonUtils.toJson(matchData)) }
    }

    /**
     * Parsed anew from the arguments on every access, so each read yields a fresh object and edits
     * to it are not kept; requireArguments throws if the fragment was built without the secondary
     * constructor.
     */
    private val matchData: MatchSaveBean
        get() = GsonUtils.fromJson(requireArguments().getString("matchData"), MatchSaveBean::class.java)

    /**
     * Schedule state owned by the host; the cast means this fragment only works inside
     * RaceScheduleActivity, and the group-init observer writes state back into it.
     */
    private val mRaceScheduleData by lazy { (activity as RaceScheduleActivity).mRaceScheduleData }
    private val mAdapter by lazy { TTDataAdapter(mutableListOf()) }
    private val mEmptyAdapter by lazy { TTDataEmptyAdapter(mutableListOf()) }
    /**
     * Number of bracket slots; initListData sets it to twice the matchup count, and it stays 16
     * when an empty bracket is drawn before any data arrives.
     */
    var mNum=16

    override fun layoutId(): Int {
        return R.layout.fragment_race_schedule_add_tt
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
    }

    /**
     * State 3 means matchups were pre-generated, so round init and the request chain run again;
     * state 4 loads the existing groups directly; any other state draws a placeholder bracket of
     * mNum - 1 cells.
     */
    override fun lazyLoadData() {
        when (mRaceScheduleData.state) {
            3 -> {

                competitionTRoundInit()
                (tv_nextStep as TextView).text="确认对阵，开始比赛"
            }

            4 -> {
                competitionTGroupList()
                (tv_nextStep as TextView).text="确认对阵，开始比赛"

            }

            else -> {
                setEmptyData()
            }
        }
    }

    private fun initListData(data: MutableList<VSSearchBean>?) {

        // Builds the grid only the first time the real adapter is shown; later calls, such as the
        // reload after a swap, keep the layout and cell labels and only replace the matchups.
        if (rv_list.adapter == null || rv_list.adapter != mAdapter) {

            if(data!=null) {
                mNum=data.size*2
            }

            // Horizontal grid with mNum / 2 rows and one column per round; for example, 8 matchups
            // give mNum = 16 and a span count of 8.
            val mLayoutManager:GridLayoutManager= GridLayoutManager(rv_list.context, mNum / 2,GridLayoutManager.HORIZONTAL,false)
            mLayoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // The span grows by round so that each column fills the span count. For mNum =
                    // 16, positions 0–7 take 1 (the else branch), 8–11 take 2, 12–13 take 4 and 14
                    // takes 8, which gives columns of 8, 4, 2 and 1 cells. Integer division leaves
                    // the deeper ranges empty once mNum / n reaches 0.
                    return if (position >= mNum -  mNum  / 2 &&position <mNum -  mNum  / 4) {
                        2
                    } else if (position >= mNum -  mNum  / 4 &&position <mNum -  mNum  / 8) {
                        4
                    }
                    else if (position >= mNum -  mNum  / 8 &&position <mNum -  mNum  / 16) {
                        8
                    }
                    else if (position >= mNum -  mNum  / 16 &&position <mNum -  mNum  / 32) {
                        16
                    }
                    else if (position >= mNum -  mNum  / 32 &&position <mNum -  mNum  / 64) {
                        32
                    }
                    else if (position >= mNum -  mNum  / 64 &&position <mNum -  mNum  / 128) {
                        64
                    }
                    else if (position >= mNum -  mNum  / 128 &&position <mNum -  mNum  / 256) {
                        128
                    }
                    else if (position >= mNum -  mNum  / 256 &&position <mNum -  mNum  / 512) {
                        256
                    }
                    else if (position >= mNum -  mNum  / 512 &&position <mNum -  mNum  / 1024) {
                        512
                    }
                    else if (position >= mNum -  mNum  / 1024 &&position <mNum -  mNum  / 2048) {
                        1024
                    }
                    else {
                        1
                    }
                }
            })
            rv_list.layoutManager = mLayoutManager
            if (data == null) {
                mEmptyAdapter.data.clear()
                rv_list.adapter = mEmptyAdapter
                // Adds mNum - 1 cells, one per bracket slot across all rounds (15 for mNum = 16),
                // each labelled with its 1-based index.
                for (i in 1 until mNum ) {
                    mEmptyAdapter.addData(i.toString())
                }


            } else {

                rv_list.adapter = mAdapter
                // Both lists are cleared so that a repeated call does not append to old cells; the
                // matchups go in dataList, while the index strings in data set the cell count.
                mAdapter.dataList.clear()
                mAdapter.data.clear()
                mAdapter.dataList.addAll(data)

                for (i in 1 until mNum) {
                    mAdapter.addData(i.toString())

                }
            }

        } else {
            mAdapter.dataList.clear()
            // Reached only when mAdapter is already attached. The cell count and spans stay as
            // they were, so the new list is expected to hold the same number of matchups.
            mAdapter.dataList.addAll(data!!)
            mAdapter.notifyDataSetChanged()
        }
    }


    override fun initListener() {
        tv_nextStep.setOnClickListener {
            val buttonText=  tv_nextStep.text
            // The label is the state: checkChangeNum sets the confirm-exchange label when two
            // sides are picked, the start label opens the start dialog, and the pre-generate label
            // leads to group initialisation after a confirm dialog.
            if (buttonText=="确认互换") {
                //互换
                competitionVSExchange()
            } else if (buttonText=="确认对阵，开始比赛") {
                //开启比赛
                openMatchTip()
            } else if (buttonText=="已选用淘汰赛，预生成对阵") {
                //预生成分组和对阵
                nextTip()
            }

        }

        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_itemChangeA -> {
                    // A side can be picked only while fewer than two rows are picked, and a picked
                    // side can always be unpicked. Picking is refused while the other side of the
                    // same row is picked, so no row has both sides and the row count in
                    // checkChangeNum equals the number of picked sides.
                    if (checkChangeNum() == 2&& !mAdapter.dataList[position].aCompetitionTurnTeamSearchVo.isChange) {
                        return@setOnItemChildClickListener
                    } else {
                        if(mAdapter.dataList[position].bCompetitionTurnTeamSearchVo.isChange){
                            return@setOnItemChildClickListener
                        }else {
                            mAdapter.dataList[position].aCompetitionTurnTeamSearchVo.isChange =
                                !mAdapter.dataList[position].aCompetitionTurnTeamSearchVo.isChange
                        }
                    }
                }

                R.id.iv_itemChangeB -> {
                    if (checkChangeNum() == 2&& !mAdapter.dataList[position].bCompetitionTurnTeamSearchVo.isChange) {

                        return@setOnItemChildClickListener
                    } else {
                        val name = mAdapter.dataList[position].bCompetitionTurnTeamSearchVo.id
                        // A B side without an id is an empty slot, such as the placeholder created
                        // in the matchup observer, and it cannot be picked.
                        if (name == null || name.length == 0) {
                            return@setOnItemChildClickListener
                        }

                        if(mAdapter.dataList[position].aCompetitionTurnTeamSearchVo.isChange){
                            return@setOnItemChildClickListener
                        }else {
                            mAdapter.dataList[position].bCompetitionTurnTeamSearchVo.isChange =
                                !mAdapter.dataList[position].bCompetitionTurnTeamSearchVo.isChange
                        }
                    }
                }
            }
            // Runs after every accepted toggle so checkChangeNum can relabel the button. For
            // example, picking A of one row gives the "pick one more" prompt, and picking B of
            // another row then gives the confirm-exchange label.
            mAdapter.notifyItemChanged(position)
            checkChangeNum()

        }
    }

    override fun netCallBack() {
        // Fires after nextTip's confirm: marks the schedule as pre-generated (state 3) and
        // continues with round init.
        viewModel.competitionTGroupInit.observe(this, androidx.lifecycle.Observer {
            //初始分组完成
            mRaceScheduleData.state = 3

            //淘汰赛的对阵 预生成对阵
            competitionTRoundInit()
            (tv_nextStep as TextView).text="确认对阵，开始比赛"


        })

        // Posts a refresh event for other screens, then loads the groups, which continues the
        // chain.
        viewModel.competitionTRoundInit.observe(this, androidx.lifecycle.Observer {

            //预生成对阵
            EventBus.getDefault().post(EventBean("REFRESH_ACTION_RACESCH_CHANGE", ""))

            //拿分组  排序展示
            competitionTGroupList()

        })

        //分组-排序
        viewModel.competitionTGroupList.observe(this, androidx.lifecycle.Observer {
            val data = it.data
            // Only the first group is used, and its id and group value go to the round search as
            // the group id and round. With no groups the chain stops here and only the spinner is
            // closed.
            if (!data.isEmpty()) {

                competitionTRoundSearch(data.get(0).id, data.get(0).group.toString())
            } else {
                dismissLoading()
            }

        })

        //小组赛 对阵-淘汰赛-对阵
        viewModel.competitionTRoundSearch.observe(this, androidx.lifecycle.Observer {
            //淘汰赛 对阵展示
            val data = it.data
            // Only the first round row is shown; a total of 0 ends the chain.
            if (data.total > 0) {
                competitionVSList(data.rows[0].id)
            } else {
                dismissLoading()
            }


        })

        //列表展示
        viewModel.competitionVSList.observe(this, androidx.lifecycle.Observer {
            // Cast so that the B sides can be filled in place before layout.
            val data = it.data as MutableList<VSSearchBean>
            data.forEach {
                // The click handler, checkChangeNum and competitionVSExchange all read isChange on
                // the B side, so a missing one is replaced with an unpicked placeholder.
                if (it.bCompetitionTurnTeamSearchVo == null) {
                    it.bCompetitionTurnTeamSearchVo = BCompetitionTurnTeamSearchVo(false)
                }
            }

            // it.data is the same list that was just filled.
            initListData(it.data)
            dismissLoading()

        })


        // After a swap the button goes back to the start label, and the whole chain runs again
        // from the group list to redraw the bracket.
        viewModel.competitionVSExchange.observe(this, androidx.lifecycle.Observer {

            ToastUtils.showShort("位置调换成功")
            (tv_nextStep as TextView).text="确认对阵，开始比赛"
            (tv_nextStep as TextView).setTextColor(Color.parseColor("#ffffff"))
            (tv_nextStep as TextView).setBackgroundResource(R.drawable.match_button_bg)
            competitionTGroupList()
        })

        // The turn has started: notifies other screens, opens the detail screen with the turn and
        // match data, and finishes the host activity.
        viewModel.competitionTurnStart.observe(this, androidx.lifecycle.Observer {
            EventBus.getDefault().post(EventBean("REFRESH_ACTION_RACESCH_CHANGE", ""))
            EventBus.getDefault().post(EventBean("REFRESH_ACTION_RACE_START", ""))
            var intent= Intent(context, RaceScheduleDetailTTActivity::class.java)
            intent.putExtra("competitionTurnId",mRaceScheduleData.competitionTurnId)
            intent.putExtra("competitionName",mRaceScheduleData.raceName)
            intent.putExtra("isOrganizer",matchData.isOrganizer)
            intent.putExtra("teamNum",matchData.teamNum)
            intent.putExtra("matchData",GsonUtils.toJson(matchData))
            startActivity(intent)
            activity!!.finish()
        })


    }


    /**
     * 初始分组
     */
    private fun competitionTGroupInit() {


        // Pre-generation request; its observer sets state 3 and continues with round init.
        showLoading()
        val params = HashMap<String, String>()
        params["accessToken"] = UserUtils.getToken(context)
        params["competitionTurnId"] = mRaceScheduleData.competitionTurnId

        viewModel.competitionTGroupInit(params, false)
    }


    /**
     * 分组-排序
     */
    private fun competitionTGroupList() {

        showLoading()

        val params = HashMap<String, String>()
        params["accessToken"] = UserUtils.getToken(context)
        params["query.competitionTurnId"] = mRaceScheduleData.competitionTurnId

        viewModel.competitionTGroupList(params, false)
    }


    /**
     * 淘汰赛预生成对阵
     */
    private fun competitionTRoundInit() {


        val params = HashMap<String, String>()
        params["accessToken"] = UserUtils.getToken(context)
        params["competitionTurnId"] = mRaceScheduleData.competitionTurnId
        viewModel.competitionTRoundInit(params, false)
    }


    /**
     * 淘汰赛展示
     */
    private fun competitionTRoundSearch(competitionGroupId: String, round: String) {

        val params = HashMap<String, String>()
        params["accessToken"] = UserUtils.getToken(context)
        params["query.competitionGroupId"] = competitionGroupId
        params["query.round"] = round
        viewModel.competitionTRoundSearch(params, false)
    }

    /**
     * 对阵展示
     */
    private fun competitionVSList(competitionRoundId: String) {
        val params = HashMap<String, String>()
        params["accessToken"] = UserUtils.getToken(context)
        params["query.competitionRoundId"] = competitionRoundId
        viewModel.competitionVSList(params, false)
    }



    //开启比赛
    private fun competitionTurnStart() {

        val params = HashMap<String, String>()
        params["accessToken"] = UserUtils.getToken(context)
        params["id"] = mRaceScheduleData.competitionTurnId
        viewModel.competitionTurnStart(params)
    }

    //交换位置调整
    private fun competitionVSExchange() {
       showLoading()
        // Picked sides are taken in row order: the first one found becomes vs1 and the second vs2,
        // with IsA set to 1 for an A side and 0 for a B side. Example: A of row 0 and B of row 3
        // give competitionVsId1 = row 0 id, vs1IsA = 1, competitionVsId2 = row 3 id and vs2IsA =
        // 0.
        var params = HashMap<String, String>()
        mAdapter.dataList.forEach {

            if (it.aCompetitionTurnTeamSearchVo.isChange) {
                if (params.isEmpty()) {
                    params.put("competitionVsId1", it.id)
                    params.put("vs1IsA", "1")
                } else {
                    params.put("competitionVsId2", it.id)
                    params.put("vs2IsA", "1")
                }
            }
            if (it.bCompetitionTurnTeamSearchVo.isChange) {
                if (params.isEmpty()) {
                    params.put("competitionVsId1", it.id)
                    params.put("vs1IsA", "0")
                } else {
                    params.put("competitionVsId2", it.id)
                    params.put("vs2IsA", "0")
                }


            }
        }

        // Added only after the loop, because the loop uses an empty map to tell the first pick
        // from the second.
        params["accessToken"] = UserUtils.getToken(context)

        viewModel.competitionVSExchange(params, false)
    }


    /**
     * 建立空对阵
     */
    private fun setEmptyData() {

        initListData(null)

    }


    /**
     * 确认开赛提示
     */
    private fun openMatchTip() {
        // Only the callback value "1" starts the turn; any other value leaves the bracket as it
        // is.
        MatchCommitTipDialog(context!!, "重要提示", "确认对阵后，将无法手动调整", "确定提交", "我再想想", object : KotListener {
            override fun onClickBack(o: String, o2: String) {
                when (o) {
                    "1" -> {
                        competitionTurnStart()
                    }
                }
            }
        }).show()
    }

    /**
     * 互换提示
     */
    private fun openChangeTip() {
        MatchCommitTipDialog(context!!, "重要提示", "是否确认调换位置", "确定调换", "我再想想", object : KotListener {
            override fun onClickBack(o: String, o2: String) {
                when (o) {
                    "1" -> {
                        competitionVSExchange()
                    }
                }
            }
        }).show()
    }


    /**
     * 点击下一步提示
     */
    private fun nextTip() {

        // Confirming runs group initialisation, which starts the pre-generation chain through the
        // observers.
        MatchCommitTipDialog(
            context!!, "重要提示", "系统将预生成分组和对阵，你仍可手动调整。\n" +
        "但名单、种子和对阵形式，将无法二次修改，确定生成吗？",
            "确定生成",
            "我再想想",
            object : KotListener {
                override fun onClickBack(o: String, o2: String) {
                    when (o) {
                        "1" -> {
                            competitionTGroupInit()
                        }

                    }
                }
            },false,false,Gravity.START
        ).show()
    }

    /**
     * 判断选中几个，以及互换按钮如何显示
     */
    private fun checkChangeNum(): Int {
        // Counts rows with a picked side; the click guard allows at most one side per row and two
        // rows overall, so the result is 0, 1 or 2.
        var selectedNum = 0
        mAdapter.dataList.forEach {
            if (it.aCompetitionTurnTeamSearchVo.isChange || it.bCompetitionTurnTeamSearchVo.isChange) {
                selectedNum++
            }
        }
        when (selectedNum) {
            // With one pick the button becomes an orange prompt for the second pick; two picks arm
            // the exchange, and no picks restore the start label.
            1 -> {
                (tv_nextStep as TextView).text="再选一位参赛选手,完成互换"
                (tv_nextStep as TextView).setTextColor(Color.parseColor("#FF7800"))
                (tv_nextStep as TextView).setBackgroundResource(R.drawable.match_button_choose_bg)
            }
            2 -> {
                (tv_nextStep as TextView).text="确认互换"
                (tv_nextStep as TextView).setTextColor(Color.parseColor("#ffffff"))
                (tv_nextStep as TextView).setBackgroundResource(R.drawable.match_button_bg)
            }
            0 -> {
                (tv_nextStep as TextView).text="确认对阵，开始比赛"
                (tv_nextStep as TextView).setTextColor(Color.parseColor("#ffffff"))
                (tv_nextStep as TextView).setBackgroundResource(R.drawable.match_button_bg)
            }
        }
        // The return value lets the click handler refuse a third pick.
        return selectedNum

    }


}

/*
 * Shows the rounds of one competition turn as a collapsible list, and loads each round's matchups
 * only when that round is opened. Loading runs as a chain: competitionTGroupList() asks for
 * groups, its observer passes the first group id to competitionTRoundSearch(), and the round
 * observer fills the adapter. Opening a round sets mCurrentRound and calls competitionVSList();
 * the matchup observer then writes into the row at that index and expands it. A sticky header
 * (rl_stickView) follows the first visible open round, and the next row pushes it up as the list
 * scrolls. isRefreshing keeps reloads from moving the list.
 */
package com.zenvara.tennis.match.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.BCompetitionTurnTeamSearchVo
import com.zenvara.tennis.bean.RaceDetailBean
import com.zenvara.tennis.bean.RaceDetailList
import com.zenvara.tennis.bean.VSSearchBean
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.match.adapters.RaceSchTFDetailAdapter
import com.zenvara.tennis.match.viewmodel.MatchViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.syvolio.man.utils.VerifyUtils
import com.syvolio.man.widget.TitleView
import com.yzp.mvvmlibrary.base.BaseActivity

class RaceScheduleDetailTFActivity : BaseActivity<MatchViewModel>() {


    //是否正在刷新
    private var isRefreshing = false
    /**
     * Adapter position of the first visible row, updated in onScrolled. It picks the round that
     * the sticky header mirrors and toggles.
     */
    private var mCurrentPosition = 0
    /**
     * Height of the sticky header in pixels. It stays 0 until the posted measurement runs after
     * layout.
     */
    private var mSuspensionHeight = 0

    /**
     * Starts empty. The first round load inserts a blank placeholder row at index 0, so round rows
     * start at position 1.
     */
    private val mAdapter by lazy {
        RaceSchTFDetailAdapter(ArrayList())
    }

    private val linearLayoutManager by lazy {
        LinearLayoutManager(this)
    }

    /**
     * Adapter index that the next matchup response is written into. It is -1 until a round is
     * chosen, and it must be set before each competitionVSList() call.
     */
    private var mCurrentRound = -1

    override fun initView(savedInstanceState: Bundle?) {

        findViewById<RecyclerView>(R.id.rv_list).apply {
            layoutManager = linearLayoutManager
            adapter = mAdapter
        }

        // The adapter gets the organizer flag, which defaults to 0 when the extra is absent.
        mAdapter.isOrganizer = intent.getIntExtra("isOrganizer", 0)
    }

    override fun layoutId() = R.layout.activity_race_schedule_detail_tf

    override fun initData() {

        // The height is read inside post() so that layout has run, because a measurement taken
        // earlier reads 0.
        findViewById<RelativeLayout>(R.id.rl_stickView).post {
            //获取到一级标题的高度
            mSuspensionHeight = findViewById<RelativeLayout>(R.id.rl_stickView).height
        }
        var mRaceName = "同分赛." + intent.getStringExtra("competitionName")
        findViewById<TextView>(R.id.tv_raceName).text = mRaceName
        // Starts the group, then round, then matchup chain. The observers in netCallBack() carry
        // it forward.
        competitionTGroupList()
    }

    override fun onRestart() {
        super.onRestart()
        // Returning from an edit or view screen reloads the data. isRefreshing is set first so the
        // reload does not scroll the list.
        isRefreshing = true
        showLoading2()
        competitionTGroupList()
        // The empty-data check keeps getItem from being called on an empty adapter. Only a round
        // that is currently open gets its matchups reloaded.
        if (mCurrentRound >= 0 && mAdapter.data.isNotEmpty()
                && mAdapter.getItem(mCurrentRound).isOpen)
            competitionVSList(mAdapter.getItem(mCurrentRound).id)
        else isRefreshing = false

    }

    override fun initListener() {
        findViewById<TitleView>(R.id.title_view).setRightTextClickListener {
            // Uses only the first group, and does nothing when there are none. The !! throws if
            // the group list was never posted.
            if (viewModel.competitionTGroupList.value!!.data.isEmpty())return@setRightTextClickListener
            startActivity(Intent(this, MatchTFResultActivity::class.java).apply {
                putExtra("competitionGroupId",viewModel.competitionTGroupList.value!!.data[0].id)
                putExtra("competitionTurnId", intent.getStringExtra("competitionTurnId"))
                putExtra("competitionName",findViewById<TextView>(R.id.tv_raceName).text.toString())
            })
        }

        findViewById<SmartRefreshLayout>(R.id.rl_refresh).setOnRefreshListener {
            // The refresh indicator closes after 400 ms, whatever the request state, and the real
            // progress is shown by showLoading2(). The reload steps match onRestart().
            findViewById<SmartRefreshLayout>(R.id.rl_refresh).finishRefresh(400)
            isRefreshing = true
            showLoading2()
            competitionTGroupList()
            if (mCurrentRound >= 0 && mAdapter.data.isNotEmpty()
                    && mAdapter.getItem(mCurrentRound).isOpen)
                competitionVSList(mAdapter.getItem(mCurrentRound).id)
            else isRefreshing = false

        }

        findViewById<TextView>(R.id.tv_commit).setOnClickListener {
            // Passes on the matchData extra under the key MatchView, along with the current turn
            // id as lastCompetitionTurnId.
            startActivity(Intent(this, RaceScheduleActivity::class.java).apply {
                putExtra("MatchView", intent.getStringExtra("matchData"))
                putExtra("lastCompetitionTurnId", intent.getStringExtra("competitionTurnId"))
            })
        }

        // Tapping the sticky header toggles the round it currently shows, which is the one at
        // mCurrentPosition.
        findViewById<RelativeLayout>(R.id.rl_stickView).setOnClickListener {
            if (mAdapter.getItem(mCurrentPosition).isOpen)
            {
                //在展开的情况下收起，并将该轮置顶
                mAdapter.getItem(mCurrentPosition).isOpen=false
                findViewById<ImageView>(R.id.iv_arrow).rotation = 90f
                mAdapter.notifyItemChanged(mCurrentPosition)
                // Scrolls the collapsed row to the top and hides the header, since the header only
                // stands for an open round.
                linearLayoutManager.scrollToPositionWithOffset(mCurrentPosition, 0)
                findViewById<RelativeLayout>(R.id.rl_stickView).visibility =View.GONE
            }else{
                //展开当前轮
                mCurrentRound = mCurrentPosition
                // mCurrentRound is set just before the request so that the observer expands this
                // row.
                competitionVSList(mAdapter.getItem(mCurrentPosition).id)
            }
        }

        // Collapsing a row is local only. Expanding one fetches its matchups, and the row opens
        // only if data comes back.
        mAdapter.setOnItemClickListener { _, _, position ->
            if (mAdapter.getItem(position).isOpen){
                mAdapter.getItem(position).isOpen=false
                findViewById<ImageView>(R.id.iv_arrow).rotation = 90f
                mAdapter.notifyItemChanged(position)
            }else{
                mCurrentRound = position
                competitionVSList(mAdapter.getItem(mCurrentRound).id)
            }
        }

        mAdapter.setClickListener(object : RaceSchTFDetailAdapter.ClickListenerInterface {
            override fun doEdit(position: Int,ItemPostion:Int) {
                // Only organizers can edit, so taps from others are ignored here.
                if (intent.getIntExtra("isOrganizer",0)==0) return
                // Recording the round lets onRestart() reload its matchups after the edit screen
                // closes.
                mCurrentRound = position
                startActivity(Intent(this@RaceScheduleDetailTFActivity,RaceSchDetailEditActivity::class.java)
                    .apply {
                        // The matchup is handed over as JSON in the VSSearchBean extra.
                        putExtra("VSSearchBean",
                                GsonUtils.toJson(mAdapter.getItem(position).detailList[ItemPostion]))
                    })
            }

            // Opens the same screen as doEdit() but without the organizer check.
            override fun doView(position: Int,ItemPostion:Int) {
                mCurrentRound = position
                startActivity(Intent(this@RaceScheduleDetailTFActivity,RaceSchDetailEditActivity::class.java)
                    .apply {
                        putExtra("VSSearchBean",
                                GsonUtils.toJson(mAdapter.getItem(position).detailList[ItemPostion]))
                    })
            }

            override fun doHeadAView(position: Int, itemPosition: Int) {
                startActivity(Intent(this@RaceScheduleDetailTFActivity, MatchGroupAddActivity::class.java).apply {
                    putExtra("isViewType",2)
                    // isViewType 2 is passed with team A's id.
                    putExtra("mMatchTeamId",mAdapter.getItem(position).detailList[itemPosition].aCompetitionTurnTeamSearchVo.competitionTeamSearchVo.id)
                })
            }

            override fun doHeadBView(position: Int, itemPosition: Int) {
                // Team B may be the placeholder that the matchup observer creates when that side
                // is missing, and that placeholder has no team, so the tap is ignored.
                if (mAdapter.getItem(position).detailList[itemPosition].bCompetitionTurnTeamSearchVo.competitionTeamSearchVo==null)return
                startActivity(Intent(this@RaceScheduleDetailTFActivity, MatchGroupAddActivity::class.java).apply {
                    putExtra("isViewType",2)
                    putExtra("mMatchTeamId",mAdapter.getItem(position).detailList[itemPosition].bCompetitionTurnTeamSearchVo.competitionTeamSearchVo.id)
                })
            }

        })

        findViewById<RecyclerView>(R.id.rv_list).addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                //获取下一个条目
                val childView = linearLayoutManager.findViewByPosition(mCurrentPosition + 1)
                if (childView != null) {
                    val top = childView.top
                    // The row after mCurrentPosition pushes the header up once its top comes
                    // within the header height plus 8dp. For example, with a height of 120,
                    // dp2px(8)=24 and top=100, the condition 100≤144 holds, the offset is
                    // 120−100+24=44, and y=−44. With top=150, y goes back to 0.
                    if (top <= (mSuspensionHeight + SizeUtils.dp2px(8f)) && findViewById<RelativeLayout>(R.id.rl_stickView).visibility ==View.VISIBLE) {
                        //上推消失阶段
                        val effectOffset: Float = (mSuspensionHeight - top + SizeUtils.dp2px(8f)).toFloat()
                        findViewById<RelativeLayout>(R.id.rl_stickView).y = -effectOffset
                    } else {
                        //显示阶段
                        findViewById<RelativeLayout>(R.id.rl_stickView).y = 0f
                    }
                }

                //条目改变的回调
                if (mCurrentPosition != linearLayoutManager.findFirstVisibleItemPosition()) {
                    // When the first visible row changes, the header is refilled for an open
                    // round. For a collapsed round it is made INVISIBLE, which also turns off the
                    // push-up check above.
                    mCurrentPosition = linearLayoutManager.findFirstVisibleItemPosition()
                    //此处需要更新悬停布局的数据
                    //更新UI
                    if (mAdapter.getItem(mCurrentPosition).isOpen) {
                        updateSuspensionBar()
                        //开始悬停
                        findViewById<RelativeLayout>(R.id.rl_stickView).y =  0f
                    } else {
                        findViewById<RelativeLayout>(R.id.rl_stickView).visibility =  View.INVISIBLE
                    }

                }

            }
        })
    }

    override fun netCallBack() {
        // Only the first group's rounds are requested. With no groups, the chain ends here and
        // loading is dismissed.
        viewModel.competitionTGroupList.observe(this) {
            if (it.data.isNotEmpty()) {
                competitionTRoundSearch(it.data[0].id)
            } else {
                dismissLoading2()
            }
        }

        viewModel.competitionTRoundList.observe(this) {
            if (it.data.isNotEmpty()) {

                // Each round becomes a collapsed row with an empty detail list.
                val raceDetailBean = RaceDetailBean(ArrayList())
                it.data.forEach { roundSearchRow ->
                    raceDetailBean.rows.add(RaceDetailList(roundSearchRow.id,
                            roundSearchRow.round,
                            false,roundSearchRow.state,
                            ArrayList()
                    ))

                }
                // On the first load, the rounds are set and then a blank row is put at index 0.
                if (mAdapter.data.isEmpty()) {
                    mAdapter.setList(raceDetailBean.rows)
                    mAdapter.addData(0, RaceDetailList("", 0, false,0,ArrayList()))
                } else if (mAdapter.data.size <= it.data.size) {
                    mAdapter.addData(raceDetailBean.rows.drop(mAdapter.data.size - 1))
                }

            }
            // Loading is dismissed on both the empty and the filled path.
            dismissLoading2()
        }

        viewModel.competitionVSList.observe(this) {
            // With no matchups, the row stays collapsed and only a short toast is shown.
            if (it.data.isEmpty()) {
                ToastUtils.showShort("暂无对阵数据")
                isRefreshing = false
                dismissLoading2()
                return@observe
            }

            it.data.forEach { bean ->
                if (bean.bCompetitionTurnTeamSearchVo==null){
                    bean.bCompetitionTurnTeamSearchVo = BCompetitionTurnTeamSearchVo(false)
                }
            }

            // The row's matchups are replaced rather than appended, so a reload leaves no
            // duplicates.
            mAdapter.getItem(mCurrentRound).detailList
                    .clear()

            mAdapter.getItem(mCurrentRound).detailList
                    .addAll(it.data)

            mAdapter.getItem(mCurrentRound).isOpen = true
            mAdapter.notifyItemChanged(mCurrentRound)
            // Outside a refresh, an opened row that is first visible is pinned to the top and gets
            // the header. If it is last visible, it is scrolled to the top and the header offset
            // is fixed.
            if (!isRefreshing){
                if (linearLayoutManager.findFirstVisibleItemPosition() == mCurrentRound){
                    linearLayoutManager.scrollToPositionWithOffset(mCurrentRound,0)
                    updateSuspensionBar()
                }
                if (linearLayoutManager.findLastVisibleItemPosition() == mCurrentRound){
                    linearLayoutManager.scrollToPositionWithOffset(mCurrentRound,0)
                    fixUI(mCurrentRound)
                }
            }



            isRefreshing = false
            dismissLoading2()

        }
    }

    /**
     * The turn id comes from the intent, and the !! throws if the extra is missing.
     */
    private fun competitionTGroupList() {
        val hashMap = java.util.HashMap<String, String>()
        hashMap["accessToken"] = UserUtils.getToken(this)
        hashMap["query.competitionTurnId"] = intent.getStringExtra("competitionTurnId")!!
        viewModel.competitionTGroupList(hashMap)
    }

    /**
     * Requests the rounds of one group, and the round observer fills the adapter.
     */
    private fun competitionTRoundSearch(groupId: String) {
        val hashMap = java.util.HashMap<String, String>()
        hashMap["accessToken"] = UserUtils.getToken(this)
        hashMap["query.competitionGroupId"] = groupId
        viewModel.competitionTRoundList(hashMap)
    }

    /**
     * Requests the matchups of one round. The result goes to the row at mCurrentRound, not to one
     * found by this id.
     */
    private fun competitionVSList(roundId: String) {
        val hashMap = java.util.HashMap<String, String>()
        hashMap["accessToken"] = UserUtils.getToken(this)
        hashMap["query.competitionRoundId"] = roundId
        viewModel.competitionVSList(hashMap)
    }


    /**
     * Marks the header as open with its arrow at −90°. The adapter position is used as the round
     * number, so the placeholder at index 0 makes position 1 read as round 1.
     */
    private fun updateSuspensionBar() {
        findViewById<ImageView>(R.id.iv_arrow).rotation = -90f
        findViewById<TextView>(R.id.tv_roundName).text =("第"+(VerifyUtils.num2String(mCurrentPosition)+"轮"))
        findViewById<RelativeLayout>(R.id.rl_stickView).visibility = View.VISIBLE
    }


    /**
     * After a scroll that moved the row to the top, this recomputes the header push-up offset once
     * layout settles, after 100 ms. It skips the work when roundNum is already the first visible
     * row, and the offset itself is measured from the row after mCurrentPosition.
     */
    private fun fixUI(roundNum: Int) {
        if (linearLayoutManager.findFirstVisibleItemPosition() == roundNum){
            return
        }

        //获取下一个条目
        findViewById<RelativeLayout>(R.id.rl_stickView).postDelayed({
            val childView = linearLayoutManager.findViewByPosition(mCurrentPosition + 1)
            if (childView != null) {
                val top = childView.top
                if (top <= (mSuspensionHeight + SizeUtils.dp2px(8f)) && findViewById<RelativeLayout>(R.id.rl_stickView).visibility ==View.VISIBLE) {
                    //上推消失阶段
                    val effectOffset: Float = (mSuspensionHeight - top + SizeUtils.dp2px(8f)).toFloat()
                    findViewById<RelativeLayout>(R.id.rl_stickView).y = -effectOffset
                } else {
                    //显示阶段
                    findViewById<RelativeLayout>(R.id.rl_stickView).y = 0f
                }
            }
        },100)


    }
}

/*
 * Shows one tournament turn's groups as an expandable list, with a header that sticks to the top
 * while an opened group scrolls past. Opening a group runs a chain of requests: the group's teams,
 * then its rounds, then the matches of the first round. Each step starts from the previous
 * result's observer, and all of them write at mCurrentOpenPosition, so that field must not change
 * until the chain ends. The isUpdateUI flag, set before a reload, makes the last step refresh the
 * open group in place instead of replacing and reopening it; the chain clears the flag when done.
 * Scrolling keeps mCurrentPosition on the first visible row and moves or hides the sticky header
 * to match.
 */
package com.zenvara.tennis.match.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.CompetitionTeamSearchBean
import com.zenvara.tennis.bean.GroupListBean
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.match.adapters.RaceXZDataAdapter
import com.zenvara.tennis.match.adapters.RaceXZDetailItemAdapter
import com.zenvara.tennis.match.viewmodel.MatchViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.syvolio.man.utils.VerifyUtils
import com.syvolio.man.widget.TitleView
import com.yzp.mvvmlibrary.base.BaseActivity

/**
 * mSuspensionHeight stays 0 until the header is laid out. mCurrentPosition follows the first
 * visible row. mCurrentOpenPosition is the row that the request chain acts on, and so do the
 * reloads on return, on pull-to-refresh and on the title icon. Row 0 is a placeholder, so a value
 * of 0 means no group has been opened and the reloads are skipped.
 */
class RaceScheduleDetailXZActivity : BaseActivity<MatchViewModel>() {
    /**
     * 悬浮条高度
     */
    private var mSuspensionHeight = 0

    /**
     * 当前悬浮条所修饰的view的位置（在item中position）
     */
    private var mCurrentPosition = 0

    /**
     * 当前打开修饰的view的位置（在item中position）
     */
    private var mCurrentOpenPosition = 0

    /**
     * 是否需要动态更新
     */
    private var isUpdateUI = false

    /**
     * Its itemAdapters list is filled in step with the rows, one per group including the
     * placeholder, so a row position also indexes itemAdapters.
     */
    private val mAdapter: RaceXZDataAdapter by lazy {
        RaceXZDataAdapter(mutableListOf())
    }

    private val linearLayoutManager by lazy {
        LinearLayoutManager(this@RaceScheduleDetailXZActivity)
    }
    private var mCurrentRound = 0

    override fun initView(savedInstanceState: Bundle?) {
        val rvList = findViewById<RecyclerView>(R.id.rv_list)
        rvList.layoutManager = linearLayoutManager
        rvList.adapter = mAdapter
    }

    override fun initData() {
        // The height is read in a posted runnable because the view has not been measured yet
        // during initData.
        findViewById<FrameLayout>(R.id.rl_stickView).post {
            //记录悬浮条的高度
            mSuspensionHeight = findViewById<FrameLayout>(R.id.rl_stickView).height
        }
        findViewById<TextView>(R.id.tv_raceName).text = "小组赛." + intent.getStringExtra("competitionName")

        // Loads the group list once; the rows are built in the competitionTGroupList observer.
        competitionTGroupList()
        // The arrow starts at 90 degrees, the collapsed state; updateSuspensionBar turns it to -90
        // when the row under the header is open.
        findViewById<ImageView>(R.id.iv_arrow).rotation = 90f

        findViewById<TitleView>(R.id.title_view).setShowRightIcon(true)
        findViewById<TitleView>(R.id.title_view).setRightIcon(R.mipmap.match_refresh)
    }

    override fun onRestart() {
        super.onRestart()
        // On return from the edit or view screens, the open group is reloaded with isUpdateUI set,
        // so its matches refresh in place without collapsing or scrolling.
        if (mCurrentOpenPosition > 0) {
            isUpdateUI = true
            showLoading2()
            competitionTurnSearch(mAdapter.getItem(mCurrentOpenPosition).id)
        }
    }

    override fun initListener() {
        findViewById<SmartRefreshLayout>(R.id.rl_refresh).setOnRefreshListener {
            if (mCurrentOpenPosition > 0) {
                isUpdateUI = true
                showLoading2()
                competitionTurnSearch(mAdapter.getItem(mCurrentOpenPosition).id)
            }
            // The refresh spinner closes after 400 ms whatever the reload does; the reload shows
            // its own loading dialog.
            findViewById<SmartRefreshLayout>(R.id.rl_refresh).finishRefresh(400)
        }

        findViewById<TextView>(R.id.tv_commit).setOnClickListener {
            // Forwards the match data and this turn's id, the latter under the name
            // lastCompetitionTurnId.
            startActivity(Intent(this@RaceScheduleDetailXZActivity, RaceScheduleActivity::class.java).apply {
                putExtra("MatchView", intent.getStringExtra("matchData"))
                putExtra("lastCompetitionTurnId", intent.getStringExtra("competitionTurnId"))
            })
        }

        findViewById<TitleView>(R.id.title_view).setRightIconClickListener {
            if (mCurrentOpenPosition > 0) {
                isUpdateUI = true
                showLoading2()
                competitionTurnSearch(mAdapter.getItem(mCurrentOpenPosition).id)
            }
        }

        findViewById<FrameLayout>(R.id.rl_stickView).setOnClickListener {
            // Tapping the header collapses the row under it, scrolls that row's top to the list
            // top and hides the header; for a closed row it only starts the request chain, with no
            // loading dialog.
            if (mAdapter.getItem(mCurrentPosition).isOpen) {
                mAdapter.getItem(mCurrentPosition).isOpen = false
                mAdapter.notifyItemChanged(mCurrentPosition)
                linearLayoutManager.scrollToPositionWithOffset(mCurrentPosition, 0)
                findViewById<FrameLayout>(R.id.rl_stickView).visibility = View.GONE
            } else {
                mCurrentOpenPosition = mCurrentPosition
                competitionTurnSearch(mAdapter.getItem(mCurrentOpenPosition).id)
            }
        }

        mAdapter.setClickListener(object : RaceXZDataAdapter.ClickListenerInterface {

            override fun doEdit(position: Int, vsPosition: Int, leftId: String) {
                // Editing is limited to organizers; an isOrganizer extra that is 0 or absent makes
                // the tap do nothing.
                if (intent.getIntExtra("isOrganizer", 0) == 0) {
                    return
                }
                // Remembered so that onRestart reloads this group when the edit screen closes.
                mCurrentOpenPosition = position
                startActivity(Intent(this@RaceScheduleDetailXZActivity, RaceSchDetailEditActivity::class.java).apply {
                    // The match is passed as JSON taken from itemAdapters at the row's position,
                    // which lines up because both lists are built together.
                    putExtra(
                        "VSSearchBean",
                        GsonUtils.toJson(mAdapter.itemAdapters[position].vsSearchList[vsPosition])
                    )
                    putExtra("leftId", leftId)
                })
            }

            override fun doView(position: Int, vsPosition: Int, leftId: String) {
                // Works like doEdit but is open to every user.
                mCurrentOpenPosition = position
                val i = (position) % (mAdapter.itemAdapters[position].personList.size + 1)
                startActivity(Intent(this@RaceScheduleDetailXZActivity, RaceSchDetailEditActivity::class.java).apply {
                    putExtra(
                        "VSSearchBean",
                        GsonUtils.toJson(mAdapter.itemAdapters[position].vsSearchList[vsPosition])
                    )
                    putExtra("leftId", leftId)
                })
            }

            override fun doHeadView(itemAdapter: RaceXZDetailItemAdapter, position: Int) {
                // Opens the team at position in this group's person list, in view mode 2.
                startActivity(Intent(this@RaceScheduleDetailXZActivity, MatchGroupAddActivity::class.java).apply {
                    putExtra("isViewType", 2)
                    putExtra("mMatchTeamId", itemAdapter.personList[position].id)
                })
            }
        })

        // A row tap flips the row: an open row collapses locally with no request, while a closed
        // row becomes mCurrentOpenPosition and loads its matches, and it is marked open when they
        // arrive.
        mAdapter.setOnItemChildClickListener { _, _, position ->
            if (mAdapter.getItem(position).isOpen) {
                mAdapter.getItem(position).isOpen = false
                mAdapter.notifyItemChanged(position)
            } else {
                mCurrentOpenPosition = position
                showLoading2()
                competitionTurnSearch(mAdapter.getItem(mCurrentOpenPosition).id)
            }

        }

        findViewById<RecyclerView>(R.id.rv_list).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                //获取悬浮条所修饰view的下一个条目view
                val view = linearLayoutManager.findViewByPosition(mCurrentPosition + 1)
                // Runs only when the row after the one under the header is laid out.
                if (view != null) {
                    // Push-up example: with the header at 120 px, 8 dp as 24 px and the next row's
                    // top at 100 px, 100 <= 144 and y = -(120 - 100 + 24) = -44, so the header
                    // slides up as the next row nears. At a top of 144 the result is 0, the same
                    // as the else branch, so the motion has no jump.
                    if (view.top <= mSuspensionHeight + SizeUtils.dp2px(8f) && findViewById<FrameLayout>(R.id.rl_stickView).visibility == View.VISIBLE) {
                        //下一个条目顶到悬浮条时,随之把悬浮条往上推
                        findViewById<FrameLayout>(R.id.rl_stickView).y =
                            -(mSuspensionHeight - view.top + SizeUtils.dp2px(8f)).toFloat()
                    } else {
                        findViewById<FrameLayout>(R.id.rl_stickView).y = 0f
                    }
                }
                // The header changes content only when the first visible row changes. An open row
                // gets a visible header reset to y 0; for a closed row the header is hidden but
                // keeps its layout space.
                if (mCurrentPosition != linearLayoutManager.findFirstVisibleItemPosition()) {
                    mCurrentPosition = linearLayoutManager.findFirstVisibleItemPosition()
                    if (mAdapter.getItem(mCurrentPosition).isOpen) {
                        updateSuspensionBar()
                        findViewById<FrameLayout>(R.id.rl_stickView).y = 0f
                    } else {
                        findViewById<FrameLayout>(R.id.rl_stickView).visibility = View.INVISIBLE
                    }
                }
            }
        })
    }

    override fun netCallBack() {
        viewModel.competitionTGroupList.observe(this) {
            val groupListBeans = it.data
            // A blank GroupListBean is put at index 0, so real groups start at row 1; the reload
            // guards rely on this and treat position 0 as nothing open.
            groupListBeans.add(0, GroupListBean())
            // Each group gets an empty match list and its own item adapter, built with the
            // organizer flag so the inner rows know the user's rights.
            it.data.forEach {
                it.vsList = mutableListOf()
                mAdapter.itemAdapters.add(
                    (RaceXZDetailItemAdapter(
                        mutableListOf(),
                        intent.getIntExtra("isOrganizer", 0)
                    ))
                )
            }
            mAdapter.setList(it.data)
        }

        viewModel.competitionTurnTeamList.observe(this) {
            // The open group's team list is replaced, not merged, and then the chain asks for that
            // group's rounds.
            mAdapter.itemAdapters[mCurrentOpenPosition].personList.clear()
            it.data.forEach {
                mAdapter.itemAdapters[mCurrentOpenPosition].personList.add(
                    CompetitionTeamSearchBean(
                        it.competitionTeamSearchVo.id,
                        it.competitionTeamSearchVo.name,
                        it.competitionTeamSearchVo.photo,
                        it.isSeeded,
                        it.win,
                        it.num,
                        it.competitionTeamSearchVo.userId
                    )
                )
            }
            competitionTRoundSearch(mAdapter.getItem(mCurrentOpenPosition).id)
        }

        viewModel.competitionTRoundSearch.observe(this) {
            // Only the first round in rows is loaded. With no rounds the chain stops here,
            // clearing isUpdateUI and the loading dialog so the next open starts clean.
            if (it.data.total > 0) {
                competitionVSList(it.data.rows[0].id)
            } else {
                isUpdateUI = false
                dismissLoading2()
            }
        }

        viewModel.competitionVSList.observe(this) {
            // In a reload the adapter's updateUI refreshes the open row; otherwise the match list
            // is replaced and the row is marked open and redrawn.
            if (isUpdateUI) {
                mAdapter.updateUI(mCurrentOpenPosition, it.data)
            } else {
                mAdapter.getItem(mCurrentOpenPosition).vsList.clear()
                mAdapter.getItem(mCurrentOpenPosition).vsList.addAll(it.data)
                mAdapter.getItem(mCurrentOpenPosition).isOpen = true
                mAdapter.notifyItemChanged(mCurrentOpenPosition)
            }
            // After a first open, a row that is the first visible one is aligned to the top and
            // the header shows its name.
            if (!isUpdateUI) {
                //如果第一个显示的item是修饰的view,滚动回到顶部,并移动悬浮条
                if (linearLayoutManager.findFirstVisibleItemPosition() == mCurrentOpenPosition) {
                    linearLayoutManager.scrollToPositionWithOffset(mCurrentOpenPosition, 0)
                    updateSuspensionBar()
                }

                //如果最后一个显示的item是修饰的view,滚动到修饰的view的可见位置,并移动悬浮条
                if (linearLayoutManager.findLastVisibleItemPosition() == mCurrentOpenPosition) {
                    // A row opened as the last visible one is scrolled to the top so its content
                    // shows, and fixUI places the header after the scroll.
                    linearLayoutManager.scrollToPositionWithOffset(mCurrentOpenPosition, 0)
                    fixUI(mCurrentOpenPosition)
                }
            } else {
                // The reload path ends here, so the next open takes the normal path.
                isUpdateUI = false
            }
            dismissLoading2()
        }
    }

    /**
     * First step of the chain: the teams of this turn in the given group.
     */
    private fun competitionTurnSearch(groupId: String) {
        val map = HashMap<String, String>()
        map["accessToken"] = UserUtils.getToken(this@RaceScheduleDetailXZActivity)
        // The turn id extra is required; the !! throws if the screen was started without it.
        map["query.competitionTurnId"] = intent.getStringExtra("competitionTurnId")!!
        map["query.competitionGroupId"] = groupId
        viewModel.competitionTurnTeamList(map, false)
    }


    private fun competitionTGroupList() {
        val map = HashMap<String, String>()
        map["accessToken"] = UserUtils.getToken(this@RaceScheduleDetailXZActivity)
        map["query.competitionTurnId"] = intent.getStringExtra("competitionTurnId")!!
        viewModel.competitionTGroupList(map)
    }

    /**
     * Second step: the rounds, queried by group id alone.
     */
    private fun competitionTRoundSearch(groupId: String) {
        val map = HashMap<String, String>()
        map["accessToken"] = UserUtils.getToken(this@RaceScheduleDetailXZActivity)
        map["query.competitionGroupId"] = groupId
        viewModel.competitionTRoundSearch(map, false)
    }

    /**
     * Last step: the round id comes from the first row of the rounds result.
     */
    private fun competitionVSList(roundId: String) {
        val map = HashMap<String, String>()
        map["accessToken"] = UserUtils.getToken(this@RaceScheduleDetailXZActivity)
        map["query.competitionRoundId"] = roundId
        viewModel.competitionVSList(map)
    }

    override fun layoutId(): Int {
        return R.layout.activity_race_schedule_detail_xz
    }

    /**
     * 更新悬浮条显示信息
     */
    private fun updateSuspensionBar() {
        if (mAdapter.getItem(mCurrentPosition).isOpen) {
            findViewById<ImageView>(R.id.iv_arrow).rotation = -90f
        } else {
            findViewById<ImageView>(R.id.iv_arrow).rotation = 90f
        }
        // The group field is used as a 1-based index into VerifyUtils.getGroupName(), so group 1
        // takes the first name; the label ends with 组.
        findViewById<TextView>(R.id.tv_roundName).text = "${VerifyUtils.getGroupName()[mAdapter.getItem(mCurrentPosition).group - 1]}组"
        findViewById<FrameLayout>(R.id.rl_stickView).visibility = View.VISIBLE
    }

    /**
     * 当目标位置不是第一个可见条目时,延迟修正悬浮条位置
     */
    private fun fixUI(position: Int) {


        // Nothing is done when the row is already the first visible one. Otherwise the 100 ms
        // delay lets the scroll settle, and then the same push-up math as in onScrolled runs from
        // mCurrentPosition, which the scroll listener may have updated in the meantime.
        if (linearLayoutManager.findFirstVisibleItemPosition() != position) {
            findViewById<FrameLayout>(R.id.rl_stickView).postDelayed({
                val view = linearLayoutManager.findViewByPosition(mCurrentPosition + 1)
                if (view != null) {
                    if (view.top <= mSuspensionHeight + SizeUtils.dp2px(8f) && findViewById<FrameLayout>(R.id.rl_stickView)
                            .visibility == View.VISIBLE
                    ) {
                        findViewById<FrameLayout>(R.id.rl_stickView).y =
                            -(mSuspensionHeight - view.top + SizeUtils.dp2px(8f)).toFloat()
                    } else {
                        findViewById<FrameLayout>(R.id.rl_stickView).y = 0f
                    }
                }
            }, 100L)
        }
    }


}

/*
 * Shows the knockout bracket of one competition turn as a horizontal grid in which each column is
 * a round and each later round's cells are twice as tall. Loading runs as a chain: the turn's
 * group list is fetched, the first group's detail is fetched from it, and that detail fills both
 * the adapter's match list and its placeholder cells. Tapping a match fetches its full record,
 * whose observer opens the edit screen with it as JSON. The title bar's refresh icon and onRefresh
 * both restart the same chain.
 */
package com.zenvara.tennis.match.activity

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.CompetitionVsSimpleVo
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.match.adapters.TTDataDetailAdapter
import com.zenvara.tennis.match.viewmodel.MatchViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.syvolio.man.widget.TitleView
import com.yzp.mvvmlibrary.base.BaseActivity

class RaceScheduleDetailTTActivity : BaseActivity<MatchViewModel>() {
    /**
     * Number of bracket slots: twice the first round's match count. The span lookup reads it at
     * layout time, so it must be set before the adapter is attached.
     */
    var mNum = 1
    private val mAdapter:TTDataDetailAdapter by lazy { TTDataDetailAdapter(arrayListOf()) }
    override fun layoutId(): Int = R.layout.activity_race_schedule_detail

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun onRefresh() {
        super.onRefresh()
        competitionTGroupList()
    }

    override fun initData() {
        // The competition name from the intent is shown after a fixed knockout-stage prefix.
        findViewById<TextView>(R.id.tv_raceName).text = "淘汰赛."+getIntent().getStringExtra("competitionName")
        competitionTGroupList()
        addRefreshAction("REFRESH_ACTION_TTMATCH_EDIT")
        findViewById<TitleView>(R.id.title_view).setShowRightIcon(true)
        findViewById<TitleView>(R.id.title_view).setRightIcon(R.mipmap.match_refresh)
    }

    override fun initListener() {
        findViewById<TitleView>(R.id.title_view).setRightIconClickListener {
            // Stops the pull-to-refresh indicator after 400 ms while the reload runs on its own.
            findViewById<SmartRefreshLayout>(R.id.rl_refresh).finishRefresh(400)
            competitionTGroupList()
        }
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if(mAdapter.dataList[position].win.isNullOrEmpty() && getIntent().getIntExtra("isOrganizer",0)==0){
                return@setOnItemChildClickListener

            }
            competitionVSView(mAdapter.dataList[position].id)
        }

    }

    private fun competitionTGroupList() {
        // The competitionTurnId extra is required; the !! throws if the intent lacks it.
        viewModel.competitionTGroupList(
            hashMapOf("accessToken" to UserUtils.getToken(this),"query.competitionTurnId" to getIntent().getStringExtra("competitionTurnId")!!),false
        )
    }
    private fun competitionVSView(id:String) {
        viewModel.competitionVSView(
            hashMapOf("accessToken" to UserUtils.getToken(this),"id" to id!!)
        )
    }
    private fun competitionGroupView(id:String) {
        viewModel.competitionGroupView(
            hashMapOf("accessToken" to UserUtils.getToken(this),"id" to id!!)
        )
    }

    private fun competitionTRoundSearch(id:String) {
        viewModel.competitionTRoundList(
            hashMapOf("accessToken" to UserUtils.getToken(this),"query.competitionGroupId" to id!!)
        )
    }

    private fun competitionVSList(id:String) {
        viewModel.competitionVSList(
            hashMapOf("accessToken" to UserUtils.getToken(this),"query.competitionRoundId" to id!!)
        )
    }

    override fun netCallBack() {
        viewModel.competitionTGroupList.observe(this, Observer {
            // Only the first group of the turn is loaded and shown.
            if(it.data.isNotEmpty())
            competitionGroupView(it.data[0].id)
        })
        viewModel.competitionVSView.observe(this, Observer {
            val detailIntent = Intent(this,RaceSchDetailEditActivity::class.java)
            detailIntent.putExtra("VSSearchBean", GsonUtils.toJson(it.data))
            startActivity(detailIntent)
        })
        viewModel.competitionGroupView.observe(this, Observer {
            // dataList is rebuilt round by round, in the same order the span lookup gives rounds
            // to positions, so a clicked position indexes its own match.
            mAdapter.dataList.clear()
            it.data.competitionRoundViewVos.forEach {
                mAdapter.dataList.addAll(it.competitionVsSimpleVos)
            }
            // Only the first round's size is passed on; it sets the bracket's whole shape.
            if(it.data.competitionRoundViewVos.isNotEmpty())
                initListData(it.data.competitionRoundViewVos[0].competitionVsSimpleVos)
        })
    }
    private fun initListData(mData:List<CompetitionVsSimpleVo>) {
        // On every reload after the first, the grid keeps the shape it was built with and only
        // redraws from the refreshed dataList.
        if(findViewById<RecyclerView>(R.id.rv_list).adapter?.equals(mAdapter) == true){
            mAdapter.notifyDataSetChanged()
            return
        }
        // For example, 4 first-round matches give mNum = 8 slots.
        mNum = mData.size*2
            findViewById<RecyclerView>(R.id.rv_list)?.apply {
                // In a horizontal grid the span count is the number of rows, one per first-round
                // match; each round then fills one column.
                val mgr = GridLayoutManager(context,mNum/2,GridLayoutManager.HORIZONTAL,false)
                // each later round's cells span twice as many slots as the previous round's
                mgr.spanSizeLookup = object :GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // With mNum = 8: positions 0 to 3 (below 8 - 4) span 1, positions 4 and 5
                        // (below 8 - 2) span 2, and position 6 (below 8 - 1) spans 4, the final.
                        if (position < mNum - mNum/2) {
                            return 1
                        } else if (position < mNum - mNum/4) {
                            return 2
                        } else if (position < mNum - mNum/8) {
                            return 4
                        } else if (position < mNum - mNum/16) {
                            return 8
                        } else if (position < mNum - mNum/32) {
                            return 16
                        } else if (position < mNum - mNum/64) {
                            return 32
                        } else if (position < mNum - mNum/128) {
                            return 64
                        } else if (position < mNum - mNum/256) {
                            return 128
                        }else if (position < mNum - mNum/512) {
                            return 256
                        }else if (position < mNum - mNum/1024) {
                            return 512
                        }else if (position < mNum - mNum/2048) {
                            return 1024
                        }
                        // Reached only by positions past the last round's cell.
                        return 1

                    }
                }
                layoutManager = mgr
                adapter = mAdapter
                mAdapter.isOrganizer = getIntent().getIntExtra("isOrganizer",0)
                // data holds only placeholder strings that set the cell count; the match objects
                // stay in dataList.
                mAdapter.data.clear()
                // Adds mNum - 1 cells, the match count of a single-elimination bracket with mNum
                // slots (7 for 8).
                for(i in 1 until mNum){
                    mAdapter.addData(i.toString())

                }
            }
    }

}

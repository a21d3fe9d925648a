/*
 * Fragment listing the notices of one competition, with pull-to-refresh and a tap-through to the
 * notice detail screen. The match is passed as a JSON string in the arguments and rebuilt on every
 * read of mMatchData. Its id drives the request and its isOrganizer flag is forwarded on tap.
 * lazyLoadData wires the list and fires the first request through the view model, and the observer
 * registered in netCallBack fills the adapter with each result. The isEnableRefresh flag lets
 * onRefresh reload only after that first setup.
 */
package com.zenvara.tennis.match.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.MatchSaveBean
import com.zenvara.tennis.match.activity.MatchNoticeDetailActivity
import com.zenvara.tennis.match.adapters.MatchNoticeListAdapter
import com.zenvara.tennis.match.viewmodel.MatchViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.yzp.mvvmlibrary.base.BaseFragment

class MatchNewNoticeFragment() : BaseFragment<MatchViewModel>() {
    /**
     * Serializes the bean to JSON so the data survives in the arguments bundle across recreation,
     * which uses only the no-arg constructor.
     */
    constructor(mMatchData: MatchSaveBean, isMatchHome: Boolean) : this() {
        arguments = Bundle().apply {
            putString("mMatchData", GsonUtils.toJson(mMatchData))
            putBoolean("isMatchHome", isMatchHome)
        }
    }

    /**
     * Parsed afresh from JSON on every access, so each use gets a new object and changes made to
     * it are not kept.
     */
    private val mMatchData: MatchSaveBean
        get() = GsonUtils.fromJson(requireArguments().getString("mMatchData"), MatchSaveBean::class.java)
    private val isMatchHome: Boolean
        get() = requireArguments().getBoolean("isMatchHome")


    /**
     * Created on first use with an empty list; the click listener and the LiveData observer both
     * work on this one instance.
     */
    private val mAdapter: MatchNoticeListAdapter by lazy {
        MatchNoticeListAdapter(arrayListOf())
    }

    override fun layoutId(): Int {
        return R.layout.fragment_match_notice
    }


    override fun lazyLoadData() {
        // Set only after setup begins, so onRefresh does no reloading before this point.
        isEnableRefresh = true
        addRefreshAction("REFRESH_ACTION_NOTICE")
        requireView().findViewById<RecyclerView>(R.id.rv_noticeList).layoutManager =
            LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.rv_noticeList).adapter = this.mAdapter
        // The request carries no paging fields, so load-more is turned off and only
        // pull-to-refresh remains.
        requireView().findViewById<SmartRefreshLayout>(R.id.rl_refresh).setEnableLoadMore(false)
        competitionNoticeList()
    }

    /**
     * Stays false until lazyLoadData runs, so an onRefresh that arrives earlier does nothing
     * instead of requesting before the list is wired.
     */
    private var isEnableRefresh: Boolean = false
    override fun onRefresh() {
        if (!isEnableRefresh) return
        competitionNoticeList()
    }

    override fun initListener() {
        requireView().findViewById<SmartRefreshLayout>(R.id.rl_refresh).setOnRefreshListener {
            // The indicator closes after a fixed 400 ms delay, not when the response arrives.
            requireView().findViewById<SmartRefreshLayout>(R.id.rl_refresh).finishRefresh(400)
            competitionNoticeList()
        }

        // Passes the tapped notice's id and time plus the match's organizer and home flags to the
        // detail screen; position indexes the adapter's current list.
        this.mAdapter.setOnItemClickListener { _, _, position ->
            val intent = Intent(context, MatchNoticeDetailActivity::class.java)
            intent.putExtra("NoticeID", mAdapter.getItem(position).id)
            intent.putExtra("NoticeTime", mAdapter.getItem(position).dateTime)
            intent.putExtra("isOrganizer", mMatchData.isOrganizer)
            intent.putExtra("isMatchHome", isMatchHome)
            startActivity(intent)
        }
    }

    override fun netCallBack() {
        viewModel.competitionNoticeList.observe(this, {
            // An empty result sets the placeholder view and clears any earlier items.
            if (it.matchNoticeSearchVos.isEmpty()) {
                this.mAdapter.setEmptyView(emptyView())
                this.mAdapter.setList(it.matchNoticeSearchVos)
            } else {
                this.mAdapter.setList(it.matchNoticeSearchVos)
            }
        })
    }

    /**
     * Filters by competition id only, under the query.competitionId key; results come back through
     * the LiveData observed in netCallBack.
     */
    private fun competitionNoticeList() {
        val map = HashMap<String, String>()
        map["query.competitionId"] = mMatchData.id
        viewModel.competitionNoticeList(map)
    }

    /**
     * Inflated with no parent so the adapter can attach it; a new view is built each time the list
     * comes back empty.
     */
    private fun emptyView(): View {
        val view = LayoutInflater.from(context).inflate(R.layout.list_empty_view, null, false)
        val emptyImage = view.findViewById<ImageView>(R.id.empty_image)
        val emptyText = view.findViewById<TextView>(R.id.empty_text)
        emptyImage.setImageResource(R.mipmap.match_notice_empty)
        emptyText.text = "暂无公告"
        return view
    }
}

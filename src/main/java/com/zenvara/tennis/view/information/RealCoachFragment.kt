/*
 * Shows a paged, searchable list of coaches. lazyLoadData wires up the RecyclerView and asks
 * HomeViewModel for page 1 with an empty keyword. The mSearchCoach observer set in initListener
 * then fills the adapter. Pull-to-refresh and load-more change mPage and reuse mSearch, while
 * EventBus messages can reset the search or finish the host activity. Tapping a row opens
 * FeatureDetailActivity with that row's id.
 */
package com.zenvara.tennis.view.information

import android.content.Intent
import android.view.LayoutInflater
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.tennis.R
import com.zenvara.tennis.http.entity.RealCoachBean
import com.zenvara.tennis.util.tool.EventBusMessage
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.yzp.mvvmlibrary.base.BaseFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class RealCoachFragment : BaseFragment<HomeViewModel>() {

    /**
     * Starts empty. The observer below clears it on page 1 and appends otherwise, so it holds
     * every page fetched since the last reset.
     */
    private val mAdapter by lazy { RealCoachAdapter(arrayListOf()) }
    /**
     * Page number, counted from 1, sent to searchCoach as text. A value of 1 means the next result
     * replaces the list instead of extending it.
     */
    private var mPage = 1
    /**
     * Last keyword received by EventBus, kept so refresh and load-more repeat the same search.
     */
    private var mSearch = ""

    override fun onDestroy() {

        super.onDestroy()
        // Pairs with the register call in lazyLoadData, so events stop reaching this fragment once
        // it is destroyed.
        EventBus.getDefault().unregister(this)
    }


    override fun lazyLoadData() {
        EventBus.getDefault().register(this)
        val mHomeView = requireView().findViewById<RecyclerView>(R.id.rv_RealCoach)
        mHomeView.layoutManager =
            LinearLayoutManager(mHomeView.context)
        mHomeView.adapter = mAdapter
        // The empty view is installed before the first request, so a search with no rows shows the
        // registration prompt.
        setEmpty()
        viewModel.searchCoach("", mPage.toString())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(msg: EventBusMessage) {
        // Type 10 is what RegistrationSuccessActivity posts from its back button. Type 2 carries a
        // new keyword in msg and restarts at page 1. Other types are ignored.
        when (msg.type) {
            10 -> {
                activity!!.finish()
            }
            2 -> {
                mPage = 1
                mSearch = msg.msg
                viewModel.searchCoach(mSearch, mPage.toString())
            }
            else -> {}
        }
    }

    override fun initListener() {
        requireView().findViewById<SmartRefreshLayout>(R.id.rl_Refresh).setOnRefreshListener {
            mPage = 1
            viewModel.searchCoach(mSearch, mPage.toString())
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.rl_Refresh).setOnLoadMoreListener {
            mPage++
            viewModel.searchCoach(mSearch, mPage.toString())
        }

        viewModel.mSearchCoach.observe(this) {
            // Page 1 replaces the list and later pages append. For example, with a total of 25 and
            // pages of 10 rows, the list grows to 10, 20, then 25.
            if (mPage == 1) {
                mAdapter.data.clear()
            }
            mAdapter.data.addAll(it.data.rows)
            mAdapter.notifyDataSetChanged()

            // Both finish calls run whichever gesture started the request, so the refresh or
            // load-more spinner stops in either case.
            requireView().findViewById<SmartRefreshLayout>(R.id.rl_Refresh).finishLoadMore()
            requireView().findViewById<SmartRefreshLayout>(R.id.rl_Refresh).finishRefresh()
            // Load-more is switched off once the number of collected rows equals the total
            // reported by the server. In the example above, that happens only on the third load.
            requireView().findViewById<SmartRefreshLayout>(R.id.rl_Refresh).setNoMoreData(mAdapter.data.size == it.data.total)
        }

        // Looks up the row by position in the adapter's current data and passes its id as the
        // "featureID" extra.
        mAdapter.setOnItemClickListener { adapter, view, position ->

            startActivity(
                Intent(context, FeatureDetailActivity::class.java)
                    .putExtra("featureID", mAdapter.data[position].id)
            )
        }
    }

    private fun setEmpty() {
        // Inflated without a parent because the adapter attaches the empty view itself.
        val view = LayoutInflater.from(context).inflate(R.layout.search_empty_view, null)
        view.findViewById<Button>(R.id.bt_Registration).setOnClickListener {
            startActivity(
                Intent(
                    activity,
                    InformationRegistrationActivity::class.java
                )
            )
        }
        mAdapter.setEmptyView(view)
    }

    override fun layoutId(): Int = R.layout.fragment_real_coach

}

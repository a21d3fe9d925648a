/*
 * Shows a paginated bill list for the current user, optionally filtered by the type passed to
 * newInstance. onCreate reads that type from the arguments, and initView attaches the adapter.
 * lazyLoadData, pull-to-refresh and load-more all call billSearch, which asks HomeViewModel for
 * page mPager. The observer set in netCallBack then either replaces or appends rows depending on
 * mPager, and once the adapter holds total rows it turns load-more off and adds an end footer.
 */
package com.zenvara.tennis.view.wallet.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.view.wallet.WalletAdapter
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.yzp.mvvmlibrary.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_new_wallet.*

class NewWalletFragment : BaseFragment<HomeViewModel>() {

    private var mType: String = ""
    // Page number sent as query.begin; it is reset to 1 on refresh and incremented before each
    // load-more request, and the observer treats 1 as a full replace.
    private var mPager = 1

    private val mAdapter by lazy { WalletAdapter(ArrayList()) }
    lateinit var emptyTxt: TextView

    override fun layoutId(): Int {
        return R.layout.fragment_new_wallet
    }

    override fun initView(savedInstanceState: Bundle?) {
        val trainTypeView = rv_list

        trainTypeView.layoutManager =
            LinearLayoutManager(trainTypeView.getContext())
        trainTypeView.adapter = mAdapter
    }

    override fun lazyLoadData() {
        billSearch()
    }

    override fun initListener() {
        rl_refresh.setOnRefreshListener {
            // The refresh spinner is closed after a fixed 400 ms delay, not when the response
            // arrives.
            rl_refresh.finishRefresh(400)
            mPager = 1
            billSearch()
        }

        rl_refresh.setOnLoadMoreListener {
            rl_refresh.finishLoadMore(400)
            mPager++
            billSearch()
        }
    }

    override fun netCallBack() {
        viewModel.billSearch.observe(this, {
            // The first page replaces the whole list, and the empty view is set here so that an
            // empty first page shows the placeholder.
            if (mPager == 1) {
                mAdapter.setList(it.billVos)
                mAdapter.setEmptyView(emptyView())

            } else {
                mAdapter.addData(it.billVos)
            }
            // Compares exact counts: for example, two pages of 10 rows with total 20 disable
            // load-more and add the end footer, but only if rows exist and no footer is present
            // yet.
            if (mAdapter.data.size == it.total) {
                rl_refresh.setEnableLoadMore(false)
                if (!mAdapter.hasFooterLayout() && mAdapter.data.isNotEmpty()) {
                    mAdapter.addFooterView(endView())
                }
            } else {
                rl_refresh.setEnableLoadMore(true)
                // Otherwise load-more is enabled again and any earlier end footer is removed, for
                // example after a refresh returns fewer rows than total.
                mAdapter.removeAllFooterView()
            }
        })
    }

    private fun billSearch() {
        val map = HashMap<String, String>()
        map["accessToken"] = UserUtils.getToken(context)
        // The unfiltered tab passes an empty type, so query.type is left out of the request
        // entirely.
        if (mType.isNotEmpty()) {
            map["query.type"] = mType
        }
        map["query.userId"] = UserUtils.getUserId(context)
        map["query.category"] = "用户"
        map["query.begin"] = mPager.toString()

        viewModel.billSearch(map)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Runs before initView and any data loading, so mType is set before the first request;
            // if there are no arguments, the empty default is kept.
            mType = it.getString("Type", "")
        }
    }

    private fun emptyView(): View {
        val view: View = LayoutInflater.from(context).inflate(R.layout.list_empty_view, null, false)
        val imageView = view.findViewById<ImageView>(R.id.image)
        emptyTxt = view.findViewById<TextView>(R.id.tv_empty) as TextView
        imageView.setImageResource(R.drawable.ic_market_close)
        emptyTxt.text = "暂无记录"
        return view
    }

    private fun endView(): View {
        return LayoutInflater.from(context).inflate(R.layout.end_view, null, false)
    }

    // The type is stored in the arguments under "Type", the same key onCreate reads back, so it is
    // kept when the fragment is recreated.
    companion object {
        @JvmStatic
        fun newInstance(type: String) =
            NewWalletFragment().apply {
                arguments = Bundle().apply {
                    putString("Type", type)
                }
            }
    }
}

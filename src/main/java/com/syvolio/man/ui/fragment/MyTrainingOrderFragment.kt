/*
 * Shows a paged list of training orders through a presenter and a pull-to-refresh layout. initView
 * builds the adapter and the presenter. initViewListener wires refresh and load more, and initData
 * shows a progress indicator and requests the first page. Every request goes through getData,
 * which raises currentPag first, so refresh resets it to 0 to get page 1. The presenter answers
 * through loadMyOrderSuccess or loadMyOrderFailed, which end the running animation and keep
 * currentPag in step with what the list holds.
 */
package com.syvolio.man.ui.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvara.tennis.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.syvolio.main.entity.OrderEntity
import com.syvolio.main.entity.base.BaseListData
import com.syvolio.man.contract.MyOrderContract
import com.syvolio.man.contract.presenter.MyOrderPresenterImp
import com.syvolio.man.ui.BaseVPFragment
import com.syvolio.man.ui.adapter.MyOrderAdapter
import com.syvolio.man.widget.MNetworkView

/**
 * Paged list of training orders with pull-to-refresh and load-more. currentPag holds the last page
 * requested, or after a failed later page the last one loaded.
 */
class MyTrainingOrderFragment : BaseVPFragment<MyOrderPresenterImp>(), MyOrderContract.MyOrderView {

    var currentPag: Int = 0
    private var myOrderAdapter: MyOrderAdapter? = null
    override fun initView() {
        super.initView()
        // The adapter is built only while the fragment has an activity. Otherwise myOrderAdapter
        // stays null and the success callback skips the list update.
        activity?.let { activity ->
            myOrderAdapter = MyOrderAdapter(activity)
            // Tells the adapter these rows are not product orders.
            myOrderAdapter?.isProductOrder = false
            requireView().findViewById<RecyclerView>(R.id.rv_self_course).layoutManager =
                LinearLayoutManager(
                    activity, RecyclerView.VERTICAL, false
                )
            requireView().findViewById<RecyclerView>(R.id.rv_self_course).adapter = myOrderAdapter
        }



        // getData reaches the presenter through a safe call, so requests are skipped while it is
        // null.
        presenter = MyOrderPresenterImp(this)
    }

    override fun initViewListener() {
        super.initViewListener()
        requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)
            .setEnableLoadMore(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)
            .setEnableRefresh(true)
        // Auto load more fires the load-more listener when the list is scrolled to its end, with
        // no need to pull the footer.
        requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)
            .setEnableAutoLoadMore(true)
        requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)
            .setOnLoadMoreListener {
                getData()
            }
        requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)
            .setOnRefreshListener {
                // Reset to 0 because getData raises it before the request, so the request is for
                // page 1.
                currentPag = 0
                getData()
            }
    }

    override fun initData() {
        super.initData()
        showProgressLoading("")
        getData()
    }

    private fun getData() {
        // Raised before the request, so the page being fetched is the one the callbacks compare
        // against.
        currentPag++
        presenter?.loadMyOrder("/city-tennis-activity-order!search", currentPag)
    }

    override fun loadMyOrderSuccess(orders: BaseListData<OrderEntity>) {
        if (myOrderAdapter != null) {
            // Page 1 comes from the first load or a refresh, so it ends the refresh animation and
            // replaces the rows. Later pages end the load-more animation and append.
            if (currentPag == 1) {
                requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)
                    .finishRefresh()
                myOrderAdapter!!.replaceAll(orders.rows)
            } else {
                requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)
                    .finishLoadMore()
                myOrderAdapter!!.addAll(orders.rows)
            }
            // The no-data view follows the adapter's total item count, not just this page's rows.
            requireView().findViewById<MNetworkView>(R.id.network_view)
                .setShowNoData(myOrderAdapter!!.itemCount == 0)//设置有无数据
        }
        // Runs even when the adapter is null. For example, with totalPage 3, after page 3 loads 3
        // > 3 is false and load more turns off.
        requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)
            .setEnableLoadMore(orders.totalPage > currentPag)
    }

    override fun getPageLayoutID(): Int {
        return R.layout.fragment_my_order
    }

    override fun loadMyOrderFailed(msg: String) {
        hideLoading()
        // A failed later page is requested again on the next load more.
        if (currentPag > 1) currentPag--
        requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)
            .finishRefresh()
        requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout)
            .finishLoadMore()
    }

}

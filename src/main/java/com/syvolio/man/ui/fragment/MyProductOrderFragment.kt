/*
 * Shows product orders page by page through MyOrderPresenterImp, with pull-to-refresh and auto
 * load-more. currentPag holds the last requested page. getData always advances it before
 * requesting, and refresh first resets it to 0 so the next call asks for page 1.
 * loadMyOrderSuccess replaces the list on page 1 and appends later pages. loadMyOrderFailed
 * finishes both indicators and steps a later page back.
 */
package com.syvolio.man.ui.fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.tennis.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.syvolio.main.entity.OrderEntity
import com.syvolio.main.entity.base.BaseListData
import com.syvolio.man.contract.MyOrderContract
import com.syvolio.man.contract.presenter.MyOrderPresenterImp
import com.syvolio.man.ui.BaseVPFragment
import com.syvolio.man.ui.adapter.MyOrderProductAdapter
import com.syvolio.man.widget.MNetworkView

class MyProductOrderFragment : BaseVPFragment<MyOrderPresenterImp>(), MyOrderContract.MyOrderView {
    private var myOrderAdapter: MyOrderProductAdapter? = null

    var currentPag = 0

    override fun getPageLayoutID(): Int {
        return R.layout.fragment_my_order
    }

    override fun initView() {
        super.initView()
        activity?.let {
            myOrderAdapter = MyOrderProductAdapter(it)
            // The flag is set before the adapter is attached to rv_self_course.
            myOrderAdapter?.isProductOrder = true
            requireView().findViewById<RecyclerView>(R.id.rv_self_course).layoutManager = LinearLayoutManager(it, RecyclerView.VERTICAL, false)
            requireView().findViewById<RecyclerView>(R.id.rv_self_course).adapter = myOrderAdapter
        }
        presenter = MyOrderPresenterImp(this)
    }

    override fun initViewListener() {
        super.initViewListener()

        requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).run {
            setEnableLoadMore(true)
            setEnableRefresh(true)
            setEnableAutoLoadMore(true)
            setOnLoadMoreListener { refreshLayout: RefreshLayout -> getData() }
            setOnRefreshListener { refreshLayout: RefreshLayout -> currentPag = 0; getData() }
        }
    }

    override fun initData() {
        super.initData()
        showProgressLoading("")
        getData()
    }

    /**
     * There is no reload path here, so every call moves to the next page: from 0 it sends page 1,
     * and from 1 it sends page 2.
     */
    private fun getData() {
        currentPag++
        presenter?.loadMyOrder("/city-tennis-product-order!search", currentPag)
    }

    override fun loadMyOrderSuccess(orders: BaseListData<OrderEntity>) {
        myOrderAdapter?.run {
            // Example: after a refresh currentPag is 1, so the rows replace the list; at 2 they
            // are appended.
            if (currentPag == 1) {
                requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).finishRefresh()
                this.replaceAll(orders.rows)
            } else {
                requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).finishLoadMore()
                this.addAll(orders.rows)
            }
            requireView().findViewById<MNetworkView>(R.id.network_view).setShowNoData(itemCount == 0)
        }
        // With totalPage 2, load-more stays on after page 1 (2 > 1) and turns off after page 2.
        requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).setEnableLoadMore(orders.totalPage > currentPag)
    }

    /**
     * Both refresh and load-more are finished because either gesture may have started the failed
     * request. A failed page 1 leaves currentPag at 1.
     */
    override fun loadMyOrderFailed(msg: String) {
        hideLoading()
        // A failed later page is requested again on the next load more.
        if (currentPag > 1) currentPag--
        requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).finishRefresh()
        requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).finishLoadMore()
    }
}

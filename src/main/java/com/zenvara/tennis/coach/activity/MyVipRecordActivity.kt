/*
 * Shows a paged list of recharge-card orders, either for one venue (when an "id" extra is present)
 * or for the signed-in user. Pull-to-refresh sets page to 1, load-more increments it, and each
 * waits 500 ms before calling cardList. cardList posts the search with page as "query.begin". Its
 * callback fills the shared items list, which the adapter reads, and switches between the list and
 * the empty view. On a failed or rejected request, page is stepped back so the next load-more asks
 * for the same page again.
 */
package com.zenvara.tennis.coach.activity

import android.os.Bundle
import android.os.Handler
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.MyCardBean
import com.zenvara.tennis.bean.MyCardRow
import com.zenvara.tennis.coach.adapter.MyVipRecordAdapter
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotAdapterItemListener
import com.zenvara.tennis.coach.view.TfLoadingView
import com.zenvara.tennis.coach.weight.UserUtils
import com.lcodecore.tkrefreshlayout.IBottomView
import com.lcodecore.tkrefreshlayout.IHeaderView
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView
import kotlinx.android.synthetic.main.activity_my_vip_record.*

import java.io.IOException
import java.util.ArrayList
import java.util.HashMap

import okhttp3.Call

// 充值卡订单列表(个人 + 场馆)
class MyVipRecordActivity : BaseNewActivtiy(), KotAdapterItemListener {

    /**
     * 1-based page index sent as "query.begin"; after two load-mores it is 3, and if that request
     * fails it drops back to 2.
     */
    var page = 1

    var adapter: MyVipRecordAdapter? = null
    /**
     * The adapter is given this same list instance, so cardList changes it in place and notifies
     * the adapter instead of assigning a new list.
     */
    var items = ArrayList<MyCardRow>()

    override fun initData() {
        if (intent.getIntExtra("isVenues", 0) == 1) title_view.setTitle("充值卡订单")    // 场馆
    }

    override fun setData() {
        // The header and footer views are cast to the library's interfaces because the setters
        // take those types.
        twinklingRefreshLayout.setHeaderView(TfLoadingView(mContext) as IHeaderView?)
        twinklingRefreshLayout.setBottomView(LoadingView(mContext) as IBottomView?)
        twinklingRefreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {

            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                Handler().postDelayed({
                    page = 1
                    cardList()
                    // Refreshing finishes as soon as the request is sent, not when the response
                    // arrives.
                    twinklingRefreshLayout.finishRefreshing()
                }, 500)

            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                Handler().postDelayed({
                    page++
                    cardList()
                    twinklingRefreshLayout.finishLoadmore()
                }, 500)
            }
        })
        rvList.layoutManager = LinearLayoutManager(mContext)
        // The "isVenues" flag is passed on so the adapter can tell venue orders from personal
        // ones.
        adapter = MyVipRecordAdapter(mContext, intent.getIntExtra("isVenues", 0), items, this)
        rvList.adapter = adapter
    }

    override fun initParmas(bundle: Bundle?) {
    }

    override fun getData() {
    }

    override fun onResume() {
        super.onResume()
        // Reloads from page 1, so the list is cleared first.
        page = 1
        cardList()
    }

    override fun initLayout(): Int {
        return R.layout.activity_my_vip_record
    }

    override fun onItemClick(viewId: Int, positon: Int) {

    }

    fun cardList() {
        showLoading()
        val map = HashMap<String, String>()
        map["accessToken"] = UserUtils.getToken(mContext)
        // A non-empty "id" extra switches the query from the user's orders to that venue's orders.
        if (!intent.getStringExtra("id").isNullOrEmpty()) {
            map["query.venuesId"] = intent.getStringExtra("id")!!
            setTitle("充值卡订单")
        } else {
            map["query.userId"] = UserUtils.getUserId(mContext)!!
        }
        map["query.begin"] = page.toString()

        OkHttpUtils.doPost("venues-card-order!search", map, object : GsonObjectCallback<MyCardBean>() {
            override fun onUi(t: MyCardBean) {
                if (t.status == "1") {
                    // The first page replaces the list, and load-more is turned back on because an
                    // earlier empty page may have turned it off.
                    if (page == 1) {
                        items.clear()
                        twinklingRefreshLayout.setEnableLoadmore(true)
                    }

                    // A page with no rows marks the end of the data, so load-more is disabled.
                    if (t.data.rows.isEmpty()) {
                        twinklingRefreshLayout.setEnableLoadmore(false)
                    }

                    items.addAll(t.data.rows)
                    adapter!!.notifyDataSetChanged()
                    // The empty view appears only when the whole list is empty, not when a later
                    // page alone is empty.
                    if (items.size == 0) {
                        twinklingRefreshLayout.visibility = View.GONE
                        llEmpty.visibility = View.VISIBLE
                    } else {
                        twinklingRefreshLayout.visibility = View.VISIBLE
                        llEmpty.visibility = View.GONE
                    }
                    dismissLoading()
                } else {
                    // Undoes the increment from onLoadMore so the failed page is requested again.
                    if (page > 1) page--
                    ToastUtils.showShort(t.msg)
                }
                dismissLoading()
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
                if (page > 1) page--
            }

        })
    }
}

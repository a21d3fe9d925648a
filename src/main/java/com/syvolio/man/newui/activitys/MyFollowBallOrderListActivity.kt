/*
 * Shows the user's downwind orders as a paged list filtered by a three-tab indicator, loaded from
 * the "/downwind!search" endpoint. Tab changes, resume, pull-to-refresh and load-more each set the
 * shared type and mPage fields and then call getList. getList posts those values with the access
 * token, then either replaces the adapter's list for page 1 or appends to it for later pages. Each
 * request captures its own type and page, so a reply that arrives after the query has changed is
 * dropped. Tapping a row opens the detail screen, and tapping a child view opens a share dialog
 * built from two helper methods.
 */
package com.syvolio.man.newui.activitys

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.SmallProgramBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.view.ShareSmallAndWebDialog
import com.zenvara.tennis.coach.weight.smallprogranm.SmallProgramUtils
import com.zenvara.tennis.customview.CustomIndicator
import com.zenvara.tennis.util.tool.NumberUtil
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.orhanobut.logger.Logger
import com.syvolio.main.entity.ShareEntity
import com.syvolio.man.bean.MySFQBean
import com.syvolio.man.bean.MySFQRow
import com.syvolio.man.newui.adapters.MySFQAdapter
import com.syvolio.man.utils.VerifyUtils
import com.yzp.mvvmlibrary.base.BaseActivity
import kotlinx.android.synthetic.main.activity_my_follow_ball_order_list.*
import okhttp3.Call
import java.io.IOException
import java.util.HashMap

class MyFollowBallOrderListActivity : BaseActivity<HomeViewModel>() {

    /**
     * The adapter is created empty on first access, which happens in initView; rows come only from
     * getList.
     */
    private val mAdapter: MySFQAdapter by lazy {
        MySFQAdapter(ArrayList())
    }

    /**
     * An empty string means no filter, and "1" or "2" selects the second or third tab; the value
     * is sent as query.type.
     */
    private var type = ""
    val mDataList = arrayListOf("全部", "发起的顺风球", "报名的顺风球", )
    /**
     * A 1-based page index sent as query.begin. It is moved back by one when a later page fails,
     * so the next load-more asks for the same page again.
     */
    var mPage = 1

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        rv_follow_order.layoutManager = LinearLayoutManager(this)
        rv_follow_order.adapter = mAdapter
        mAdapter.setEmptyView(R.layout.list_empty)
        magic_indicator.initOrangeMagicIndicator(mDataList)
    }

    override fun onResume() {
        super.onResume()
        // Reloads whenever the screen comes back, for example from the detail page, using the
        // current tab type from the first page.
        mPage = 1
        getList()
    }

    override fun initListener() {
        magic_indicator.setOnItemChangeListener(object : CustomIndicator.OnChangeLister{
            override fun onItemChange(position: Int) {
                mPage = 1
                // Position 0, and any position other than 1 or 2, maps to the empty filter.
                type = when(position){
                    1 -> "1"
                    2 -> "2"
                    else -> ""
                }
                getList()
            }
        })
        mAdapter.setOnItemClickListener { adapter, view, position ->

            val intent = Intent(this,MySFQDetailActivity::class.java)
            intent.putExtra("Type", mAdapter.getItem(position).type.toString())
            intent.putExtra("OrderID",mAdapter.getItem(position).id)
            // Passes whatever status label the adapter rendered into the row, not a field read
            // from the row data.
            intent.putExtra("Status",view.findViewById<TextView>(R.id.tv_order_status).text)
            startActivity(intent)
        }
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            ShareSmallAndWebDialog(this,getShareData(mAdapter.getItem(position)),getShareEntity(mAdapter.getItem(position))).show()
        }
        smart_refresh_layout.setOnRefreshListener {
            // The spinner is finished on a 500 ms timer that does not wait for the request; the
            // loading dialog from getList covers the wait instead.
            smart_refresh_layout.finishRefresh(500)
            mPage = 1
            getList()
        }
        smart_refresh_layout.setOnLoadMoreListener {
            smart_refresh_layout.finishLoadMore(500)
            // The page is advanced before the reply arrives; getList rolls it back if the server
            // rejects the request or the call fails.
            mPage += 1
            getList()
        }
    }

    private fun getShareData(item: MySFQRow): SmallProgramBean {
        val bean = SmallProgramBean()
        // For a venue named "Court A" and a dateTime of "T", the title is "Court A-T".
        bean.title = "${item.venuesSimpleVo.name}-${item.dateTime}"
        bean.path = "/passingly/pages/join-passingly-ball/join-passingly-ball?id=${item.id}"
        bean.userName = "MINI_PROGRAM_ORIGINAL_ID"
        bean.webpageUrl = "http://www.sample-app.example"
        bean.imgurl = "http://cdn.sample-app.example/Fh11WCytb6_lUNI-n9ZKf-oQtfya"
        return bean
    }

    private fun getShareEntity(item: MySFQRow): ShareEntity {
        val entity = ShareEntity()
        entity.title = "${item.venuesSimpleVo.name}-${item.dateTime}"
        // Only shareTitle is escaped with Uri.encode, while dateTime is placed into the query
        // unescaped. Trailing zeros are stripped from the price by NumberUtil.subZeroAndDot.
        entity.webpageUrl = "http://api.sample-app.example/html/tennis-official/index.html#/product-share?shareTitle=${Uri.encode(entity.title)}&productType=2&id=${item.id}&title=${item.dateTime}&price=${NumberUtil.subZeroAndDot(item.price)}&venuesid=${item.venuesSimpleVo.id}"
        entity.thumbData = "http://cdn.sample-app.example/Fh11WCytb6_lUNI-n9ZKf-oQtfya"
        entity.shareType = 3
        entity.scene = 1
        return entity
    }

    fun getList() {
        showLoading()
        val map: MutableMap<String, String> = HashMap()
        map["accessToken"] = viewModel.getToken()
        map["query.type"] = type
        map["query.begin"] = mPage.toString()
        // Snapshot of the query that this request belongs to, compared against the live fields
        // when the reply arrives.
        val reqType = type
        val reqPage = mPage
        OkHttpUtils.doPost("/downwind!search", map, object : GsonObjectCallback<MySFQBean>() {
            override fun onUi(t: MySFQBean) {
                Logger.e(GsonUtils.toJson(t))
                // For example, a reply for page 2 of tab 1 that arrives after the user switched to
                // tab 2 has reqType "1" against type "2", so it is skipped. The loading dialog is
                // still dismissed.
                if(reqType != type || reqPage != mPage){
                    // A newer query has replaced this one; its rows are not shown.
                } else if(t.status == "1"){
                    // mPage equals reqPage here, so page 1 replaces the list and any later page
                    // appends to it.
                    if(mPage == 1){
                        mAdapter.setList(t.data.rows)
                    } else {
                        mAdapter.addData(t.data.rows)
                    }
                } else {
                    ToastUtils.showShort(t.msg)
                    // Undoes the load-more increment but never drops below page 1.
                    if(mPage > 1) mPage -= 1
                }
                dismissLoading()
            }

            override fun onFailed(call: Call?, e: IOException?) {
                // Rolls back only when this failed request is still the current query, so a stale
                // failure cannot move the page of a newer one.
                if(reqType == type && reqPage == mPage && mPage > 1) mPage -= 1
                dismissLoading()
            }

        })
    }

    private fun shareToSmall(price: String, time: String, s: String) {
        val bean = SmallProgramBean()
        bean.title = "每人${VerifyUtils.isIntNum(price.toDouble())}元一起网球\n$time"
        bean.path = "/passingly/pages/join-passingly-ball/join-passingly-ball?id=$s"
        bean.userName = "MINI_PROGRAM_ORIGINAL_ID"
        bean.webpageUrl = "http://www.sample-app.example"
        bean.imgurl = "http://cdn.sample-app.example/Fr6w9-nrzcZ1gg9uIvhaEmFmqJPO"
        SmallProgramUtils.shareWeChat(this, bean)
    }

    override fun layoutId(): Int {
        return R.layout.activity_my_follow_ball_order_list
    }

}

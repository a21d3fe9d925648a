/*
 * Shows a paged list of the member's orders from the "sku-member-order!search" endpoint, with
 * pull-to-refresh, load-more and per-item delete. The page field is shared state: refresh resets
 * it to 1, load-more increments it before requesting, and a failed or rejected fetch rolls it back
 * so the next load-more asks for the same page again. Page 1 replaces the adapter contents, while
 * later pages append to them. Load-more is turned off once the adapter holds as many rows as the
 * server's total. A successful delete resets to page 1 and fetches again.
 */
package com.zenvara.tennis.activitys

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.adapter.FastDcOrderAdapter
import com.zenvara.tennis.bean.FastOrderBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.match.dialog.MatchCommitTipDialog
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.yzp.mvvmlibrary.base.BaseActivity
import java.io.IOException
import kotlinx.android.synthetic.main.activity_fast_dc_order.*
import okhttp3.Call

class FastDcOrderActivity :BaseActivity<HomeViewModel>(){
    private val mAdapter by lazy {
        FastDcOrderAdapter(arrayListOf())
    }
    /**
     * Sent as "query.begin". It starts at 1 and is only decremented when above 1, so it never
     * drops below 1.
     */
    private var page = 1

    override fun initData() {
        orderSearch()
    }

    override fun initListener() {
        rl_refresh.setOnRefreshListener {
            // The header animation ends after a fixed 500 ms rather than when the response
            // arrives.
            rl_refresh.finishRefresh(500)
            page = 1
            orderSearch()
        }

        rl_refresh.setOnLoadMoreListener {
            rl_refresh.finishLoadMore(500)
            // Incremented before the request, and orderSearch undoes this if the fetch fails.
            page++
            orderSearch()
        }

        // Any child click on a row opens the delete confirmation. The row's id is read from the
        // adapter only when the user confirms.
        mAdapter.setOnItemChildClickListener{_,view,position->
            MatchCommitTipDialog(this, "温馨提示", "是否立即删除订单", "立即删除", "再想想", object : KotListener {
                override fun onClickBack(type: String, content: String) {
                    // Type "1" is the confirm button, and any other value leaves the order in
                    // place.
                    if (type == "1") {
                        orderDelete(mAdapter.getItem(position).id)
                    }
                }
            }, false).show()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        rv_list.layoutManager = LinearLayoutManager(rv_list.context)
        rv_list.adapter = mAdapter
    }

    override fun layoutId(): Int {
        return R.layout.activity_fast_dc_order
    }

    private fun orderSearch(){
        showLoading()
        val data = HashMap<String, String>()
        val token = UserUtils.getToken(this@FastDcOrderActivity)
        data["accessToken"] = token
        data["query.begin"] =page.toString()
        com.zenvara.tennis.coach.http.OkHttpUtils.doPost("sku-member-order!search", data, object :
            GsonObjectCallback<FastOrderBean>() {
            override fun onUi(bean: FastOrderBean) {
                dismissLoading()
                if (bean.status == "1") {
                    if (page==1){
                        // The empty view is set on the first page, so an empty first result shows
                        // the placeholder layout.
                        mAdapter.setEmptyView(R.layout.list_empty)
                        mAdapter.setList(bean.data.rows)
                    }else{
                        mAdapter.addData(bean.data.rows)
                    }
                    // Example: with a total of 25 and pages of 10, 10 and 5 rows, the size reaches
                    // 25 after the third page and load-more is disabled. The test is exact
                    // equality with the total.
                    rl_refresh.setEnableLoadMore(mAdapter.data.size!=bean.data.total)
                } else {
                    // Undoes the load-more increment so the same page is retried, while page 1
                    // stays at 1.
                    if (page > 1) page--
                    ToastUtils.showShort("网络错误")
                }
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
                if (page > 1) page--
                ToastUtils.showShort("网络错误")
            }
        })
    }

    /**
     * Deletes one order by id. Only the status of the parsed response is read.
     */
    fun orderDelete(id:String){
        showLoading()
        val data = HashMap<String, String>()
        val token = UserUtils.getToken(this@FastDcOrderActivity)
        data["accessToken"] = token
        data["id"] = id
        com.zenvara.tennis.coach.http.OkHttpUtils.doPost("sku-member-order!delete", data, object :
            GsonObjectCallback<FastOrderBean>() {
            override fun onUi(bean: FastOrderBean) {
                dismissLoading()
                if (bean.status == "1") {
                    ToastUtils.showShort("删除成功")
                    // Resetting to page 1 makes the refetch replace the list instead of appending
                    // to it.
                    page=1
                    orderSearch()
                } else {
                    ToastUtils.showShort("网络错误")
                }
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
                ToastUtils.showShort("网络错误")
            }
        })
    }
}

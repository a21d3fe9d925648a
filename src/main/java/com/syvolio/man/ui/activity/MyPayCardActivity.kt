/*
 * Lists the venue cards the user has bought, loaded from the server page by page into a
 * pull-to-refresh list. mPage is the shared cursor. Refresh resets it to 1 and load-more raises
 * it. cardList sends it as query.begin, and on a failed or rejected reply steps it back so the
 * next pull asks for the same page again. Page 1 replaces the list and later pages append to it.
 * Tapping a row opens the card's payment page, and tapping a child view in the row opens the
 * bookings for that card.
 */
package com.syvolio.man.ui.activity

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.adapter.MyVenuesCardAdapter
import com.zenvara.tennis.bean.MyCardBean
import com.zenvara.tennis.coach.activity.MyVipRecordActivity
import com.zenvara.tennis.coach.activity.PayCardActivity
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.view.me.MyBookingActivity
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.syvolio.man.widget.TitleView
import com.yzp.mvvmlibrary.base.BaseActivity
import java.io.IOException
import java.util.HashMap
import okhttp3.Call

/*
    已购场地卡列表
 */
class MyPayCardActivity : BaseActivity<HomeViewModel>() {
    /**
     * Built with an empty list on first use, so the RecyclerView and every later callback share
     * this one instance.
     */
    private val mCardAdapter: MyVenuesCardAdapter by lazy {
        MyVenuesCardAdapter(arrayListOf())
    }

    var mPage: Int = 1

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<RecyclerView>(R.id.rv_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mCardAdapter
        }
        mCardAdapter.setEmptyView(R.layout.list_empty)
    }

    override fun initData() {
        cardList()
    }

    override fun initListener() {
        findViewById<SmartRefreshLayout>(R.id.rl_refresh).setOnRefreshListener {
            // Refresh restarts from page 1 and turns load-more back on, since an earlier empty
            // page may have switched it off.
            mPage = 1
            findViewById<SmartRefreshLayout>(R.id.rl_refresh).setEnableLoadMore(true)
            cardList()
            // The spinner closes after a fixed 500 ms, not when the reply arrives; the list
            // changes whenever onUi runs.
            findViewById<SmartRefreshLayout>(R.id.rl_refresh).finishRefresh(500)
        }
        findViewById<SmartRefreshLayout>(R.id.rl_refresh).setOnLoadMoreListener {
            mPage++
            cardList()
            findViewById<SmartRefreshLayout>(R.id.rl_refresh).finishLoadMore(500)
        }
        findViewById<TitleView>(R.id.title_view).setRightTextClickListener {
            startActivity(Intent(this, MyVipRecordActivity::class.java))
        }
        mCardAdapter.setOnItemChildClickListener { adapter, view, position ->
            val mIntent = Intent(this, MyBookingActivity::class.java)
            mIntent.putExtra("Type", 1)
            mIntent.putExtra("title", mCardAdapter.getItem(position).venuesCardSearchVo.name)
            mIntent.putExtra("cardId", mCardAdapter.getItem(position).venuesCardSearchVo.id)
            startActivity(mIntent)
        }

        mCardAdapter.setOnItemClickListener { adapter, view, position ->
            val mIntent = Intent(this, PayCardActivity::class.java)
            mIntent.putExtra("Detatil", GsonUtils.toJson(mCardAdapter.getItem(position).venuesCardSearchVo))
            mIntent.putExtra("venuesName", mCardAdapter.getItem(position).venuesSimpleVo.name)
            mIntent.putExtra("address", mCardAdapter.getItem(position).venuesSimpleVo.address)
            startActivity(mIntent)
        }
    }

    fun cardList() {
        showLoading()
        val params: MutableMap<String, String> = HashMap()
        params.put("accessToken", viewModel.getToken())
        params.put("query.state", "2")
        // Needs a stored user id; the !! throws if getUserId returns null.
        params.put("query.userId", UserUtils.getUserId(this)!!)
        params.put("query.begin", mPage.toString())
        OkHttpUtils.doPost("venues-card-order!search", params, object : GsonObjectCallback<MyCardBean>() {
            override fun onUi(t: MyCardBean) {
                if (t.status == "1") {
                    // Example: refresh sets mPage to 1 and the rows replace the list; one pull-up
                    // makes it 2 and the rows are added below; if that call fails, mPage falls
                    // back to 1.
                    if (mPage == 1)
                        mCardAdapter.setList(t.data.rows)
                    else
                        mCardAdapter.addData(t.data.rows)
                    // An empty page is taken as the end of the data; only a refresh turns
                    // load-more on again.
                    if (t.data.rows.isEmpty())
                        findViewById<SmartRefreshLayout>(R.id.rl_refresh).setEnableLoadMore(false)
                } else {
                    ToastUtils.showShort(t.msg)
                    if (mPage > 1) mPage--
                }
                dismissLoading()
            }

            override fun onFailed(call: Call?, e: IOException?) {
                // The mPage > 1 check keeps the cursor from dropping below the first page.
                if (mPage > 1) mPage--
                dismissLoading()
            }

        });
    }
    override fun layoutId(): Int {
        return R.layout.activity_my_pay_card
    }
}

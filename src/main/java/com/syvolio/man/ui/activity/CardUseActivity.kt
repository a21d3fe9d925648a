/*
 * Shows a paged list of spending records for one venue card. The card id comes from the "cardId"
 * intent extra and the title from "title". getList asks HomeViewModel for page mPage. netCallBack
 * observes skuOrderSearch, replaces the list when the result is for page 1 and appends it for
 * later pages. Pull-to-refresh resets to page 1, and load-more moves to the next page.
 */
package com.syvolio.man.ui.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvara.tennis.R
import com.zenvara.tennis.adapter.MyVenuesCardUseAdapter
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.yzp.mvvmlibrary.base.BaseActivity
import kotlinx.android.synthetic.main.activity_card_use.*

/**
 * 卡消费记录界面
 */
class CardUseActivity : BaseActivity<HomeViewModel>() {
    var mPage: Int = 1
    private val mCardAdapter: MyVenuesCardUseAdapter by lazy { MyVenuesCardUseAdapter(mutableListOf()) }

    override fun layoutId(): Int {
        return R.layout.activity_card_use
    }

    override fun initView(savedInstanceState: Bundle?) {
        rv_list.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mCardAdapter
        }
    }

    override fun initData() {
        title_view.title = intent.getStringExtra("title")
        getList()
    }

    override fun initListener() {
        rl_refresh.setOnRefreshListener {
            mPage = 1
            // The indicator closes after 500 ms whether or not the request has finished or
            // succeeded.
            rl_refresh.finishRefresh(500)
            getList()
        }
        rl_refresh.setOnLoadMoreListener {
            mPage++
            rl_refresh.finishLoadMore(500)
            getList()
        }
    }

    override fun netCallBack() {
        viewModel.skuOrderSearch.observe(this, androidx.lifecycle.Observer {
            if (mPage == 1) {
                // The empty view is set only on the first page, so an empty first result shows the
                // placeholder.
                mCardAdapter.setEmptyView(R.layout.list_empty)
                mCardAdapter.setList(it.skuOrderVos)
            }else{
                it.skuOrderVos?.let { list -> mCardAdapter.addData(list) }
            }
            // Load-more stays on until the shown count equals the server total. For example, with
            // a total of 25, it turns off once 25 items are listed.
            rl_refresh.setEnableLoadMore(mCardAdapter.data.size != it.total)
        })
    }

    private fun getList() {
        val map = HashMap<String, String>()
        map["accessToken"] = UserUtils.getToken(this)
        // The !! throws if the activity was started without a "cardId" extra.
        map["query.venuesCardId"] = intent.getStringExtra("cardId")!!
        map["query.begin"] = mPage.toString()
        viewModel.skuOrderSearch(map)
    }
}

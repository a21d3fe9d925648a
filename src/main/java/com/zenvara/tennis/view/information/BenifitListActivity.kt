/*
 * Lists billing records page by page, either for a venue or for the current user, with
 * pull-to-refresh and load-more. initView attaches the adapter with an empty-list layout, initData
 * runs the first search, and initListener makes refresh reset mPage to 1 and load-more increment
 * it before calling search. search posts the query with the page number, and its callback replaces
 * or appends rows, stepping mPage back when a page fails.
 */
package com.zenvara.tennis.view.information

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.adapter.BenifitListAdapter
import com.zenvara.tennis.bean.BillSearchBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.yzp.mvvmlibrary.base.BaseActivity
import kotlinx.android.synthetic.main.activity_beanfit_list.*
import okhttp3.Call
import java.io.IOException

class BenifitListActivity : BaseActivity<HomeViewModel>() {

    @delegate:SuppressLint("CheckResult")
    private val mAdapter: BenifitListAdapter by lazy { BenifitListAdapter(ArrayList()) }

    /**
     * The current page, sent as query.begin; only the search callback moves it back after a failed
     * page.
     */
    var mPage = 1

    override fun initView(savedInstanceState: Bundle?) {
        rv_list.layoutManager = LinearLayoutManager(rv_list.context)
        rv_list.adapter = mAdapter
        mAdapter.setEmptyView(R.layout.list_empty)
    }

    override fun initData() {
        search()
    }

    override fun initListener() {
        rl_refresh.setOnLoadMoreListener {
            // The indicator closes after a fixed 500 ms rather than when the response arrives.
            rl_refresh.finishLoadMore(500)
            mPage++
            search()
        }
        rl_refresh.setOnRefreshListener {
            rl_refresh.finishRefresh(500)
            mPage = 1
            search()
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_beanfit_list
    }

    fun search() {
        showLoading()

        val params = HashMap<String, String>()
        // The token comes from the view model and is sent with every page request.
        params["accessToken"] = viewModel.token

        params["query.dealType"] = "14"
        params["query.type"]="1"
        var venuesId = intent.getStringExtra("venuesId")
        // A missing or empty venuesId scopes the search to the logged-in user; any other value
        // scopes it to that venue, and query.category labels which scope is used.
        if (null == venuesId|| venuesId.length==0 ) {
            val userId = UserUtils.getUserId(this)
            params["query.userId"] = userId
            params["query.category"]="用户"
        }else{
            params["query.venuesId"] =  venuesId!!
            params["query.category"]="场馆"
        }

        params["query.begin"] = mPage.toString()


        OkHttpUtils.doPost(
            "bill!search",
            params,
            object : GsonObjectCallback<BillSearchBean>() {
                // On failure the loading dialog is dismissed, mPage steps back and the list is left untouched.
                override fun onFailed(call: Call, e: IOException) {
                    dismissLoading()
                    if (mPage > 1) mPage--

                }

                override fun onUi(t: BillSearchBean) {
                    // Only status "1" counts as success; any other status is handled like a failed
                    // page, and its message is shown as a toast.
                    if (t.status == "1") {
                        // Page 1 replaces the list, for example after a refresh; later pages are
                        // appended.
                        if (mPage == 1) {
                            mAdapter.setList(t.billVos)
                        } else {
                            mAdapter.addData(t.billVos)
                        }
                    } else {
                        if (mPage > 1) mPage--
                        ToastUtils.showShort(t.msg)
                    }

                    dismissLoading()
                }
            }
        )
    }
}

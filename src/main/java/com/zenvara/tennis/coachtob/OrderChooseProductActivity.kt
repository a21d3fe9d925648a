/*
 * Shows a searchable, paged list of products fetched from the server and hands the tapped one back
 * to the caller as JSON. Every reset path (onResume, pull-to-refresh, the search action, clearing
 * the search) sets mPage to 1, re-enables load-more and calls getUserInfo, while load-more
 * increments mPage first. getUserInfo snapshots mPage so its callback can tell a first page, which
 * replaces the list, from a later one, which is appended. mName carries the search term into every
 * request until a reset path changes it.
 */
package com.zenvara.tennis.coachtob

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.zenvara.eshow.util.ESStrUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.util.SystemUtils
import com.zenvara.tennis.coachtob.adapter.OrderAddProductAdapter
import com.zenvara.tennis.coachtob.bean.ProductListBean
import com.zenvara.tennis.util.tool.ItemDecorationPowerful
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.orhanobut.logger.Logger
import com.yzp.mvvmlibrary.base.BaseActivity
import kotlinx.android.synthetic.main.activity_order_choose_protuct.*
import net.lucode.hackware.magicindicator.buildins.UIUtil
import okhttp3.Call
import java.io.IOException

class OrderChooseProductActivity : BaseActivity<HomeViewModel>() {

    /**
     * Starts with an empty list; only getUserInfo's callback fills it.
     */
    private val mAdapter by lazy {
        OrderAddProductAdapter(arrayListOf())
    }

    /**
     * 1-based page number sent as query.begin; 1 replaces the list and anything above 1 appends to
     * it.
     */
    var mPage = 1

    /**
     * Search term sent as query.name; the empty string means no filter.
     */
    var mName = ""

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(window,true)
        rv_list.layoutManager = LinearLayoutManager(this)
        rv_list.adapter = mAdapter
        rv_list.addItemDecoration(
            ItemDecorationPowerful(
                1, 0,
                UIUtil.dip2px(this, 10.0)
            )
        )
    }

    /**
     * Reloads from page 1 whenever the screen becomes visible, so appended pages from an earlier
     * visit are dropped; the scroll to the top matches the fresh list.
     */
    override fun onResume() {
        super.onResume()
        mPage = 1
        rl_refresh.setEnableLoadMore(true)
        getUserInfo()
        rv_list.scrollToPosition(0)
    }

    override fun initData() {
    }

    override fun initListener() {
        // Clears the filter and reloads; setText("") also fires the TextWatcher below, which hides
        // this button again.
        iv_error.setOnClickListener {
            et_search.setText("")
            mPage = 1
            mName = ""
            rl_refresh.setEnableLoadMore(true)
            getUserInfo()
        }

        et_search.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                SystemUtils.hintKbOne(this)
                // 点击搜索要执行的方法
                var search = et_search.text.toString()
                // Reset before the check, so input that ESStrUtil.isEmpty rejects clears the
                // filter instead of keeping the previous term.
                mName = ""
                if (!ESStrUtil.isEmpty(search))
                    mName = search
                mPage = 1
                rl_refresh.setEnableLoadMore(true)
                getUserInfo()
                // Returning true consumes the search action; any other action returns false and
                // gets default handling.
                true
            } else {
                false
            }
        }
        et_search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Trimmed, so whitespace-only text keeps the clear button hidden.
                if (et_search.text.toString().trim().length > 0) {
                    iv_error.visibility = View.VISIBLE
                } else {
                    iv_error.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        mAdapter.run {
            setOnItemChildClickListener { adapter, view, position ->
                when (view?.id) {
                    R.id.tv_course -> {
                        // Only taps on the tv_course child select a row; the row's bean is
                        // serialized as it is.
                        val text = GsonUtils.toJson(mAdapter.getItem(position))
                        back(text)
                    }
                }
            }
        }
        rl_refresh.setOnRefreshListener {
            mPage = 1
            rl_refresh.setEnableLoadMore(true)
            getUserInfo()
            // The refresh animation ends after a fixed 500 ms, not when the request returns.
            rl_refresh.finishRefresh(500)
        }
        rl_refresh.setOnLoadMoreListener {
            // Incremented before the request is sent; onFailed rolls it back if no reset has
            // happened since.
            mPage += 1
            getUserInfo()
            rl_refresh.finishLoadMore(500)
        }
    }

    /**
     * Hides the keyboard, returns the JSON under the extra "text" with RESULT_OK, and closes the
     * screen.
     */
    private fun back(data: String) {
        SystemUtils.closeHintbOne(this)
        val intent = Intent();
        intent.putExtra("text", data);
        setResult(RESULT_OK, intent);
        finish();
    }
    override fun layoutId() = R.layout.activity_order_choose_protuct

    fun getUserInfo() {
        // 查询商品数据
        val map = HashMap<String, String?>()
        map["accessToken"] = viewModel.token
        // Taken from the launching Intent's "VenuesId" extra; the map's nullable value type allows
        // it to be missing.
        map["venuesTopId"] = intent.getStringExtra("VenuesId")
        map["query.name"] = "$mName"
        // Captured so the callback acts on the page this request asked for, even if mPage changes
        // before the response arrives.
        val page = mPage
        map["query.begin"] = "$page"
        OkHttpUtils.doPost("jiaowu-goods!search",map,
            object : GsonObjectCallback<ProductListBean>() {
                override fun onUi(t: ProductListBean) {
                    dismissLoading()
                    Logger.e(GsonUtils.toJson(t))

                    // A first page replaces the list, and an empty first page also shows the
                    // list_empty layout.
                    if (page == 1) {
                        if(t.data.dataList.isEmpty()){
                            mAdapter.setList(t.data.dataList)
                            mAdapter.setEmptyView(R.layout.list_empty)
                        }else{
                            mAdapter.setList(t.data.dataList)
                        }
                    } else {
                        mAdapter.addData(t.data.dataList)
                    }
                    // Any empty page, first or later, turns load-more off until a reset path turns
                    // it on again; e.g. page 3 returning 0 items stops paging, and mPage stays 3
                    // until a refresh sets it to 1.
                    if (t.data.dataList.isEmpty()) {
                        rl_refresh.setEnableLoadMore(false)
                    }
                }

                override fun onFailed(call: Call, e: IOException) {
                    // On failure the loading state is cleared and a later page is rolled back; the list is left as it was.
                    dismissLoading()
                    // Example: load-more moves mPage from 2 to 3 and the request fails, so mPage
                    // returns to 2 and the next load-more asks for page 3 again; if a refresh had
                    // already set mPage to 1, the check fails and 1 is kept.
                    if (page > 1 && mPage == page) {
                        mPage = page - 1
                    }
                }
            })
    }
}

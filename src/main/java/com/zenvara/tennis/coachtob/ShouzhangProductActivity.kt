/*
 * Shows a searchable, paged list of a venue's products and opens the add/edit screen for a new or
 * tapped product. Each trigger calls getUserInfo, which posts the current filter (mName, mStatus)
 * and page (mPage) as form fields. Resume, search, clear, status toggle and pull-to-refresh all
 * reset mPage to 1 and re-enable load-more before calling it, while load-more increments mPage
 * first. The callback replaces the list for page 1, appends for later pages and rolls mPage back
 * when a request fails. The venue id comes from the launching intent's "VenuesId" extra and is
 * passed on to the add/edit screen.
 */
package com.zenvara.tennis.coachtob

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.zenvara.eshow.util.ESStrUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.util.SystemUtils
import com.zenvara.tennis.coachtob.adapter.ProductAdapter
import com.zenvara.tennis.coachtob.bean.ProductListBean
import com.zenvara.tennis.util.tool.ItemDecorationPowerful
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.orhanobut.logger.Logger
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.syvolio.man.widget.TitleView
import com.yzp.mvvmlibrary.base.BaseActivity
import net.lucode.hackware.magicindicator.buildins.UIUtil
import okhttp3.Call
import java.io.IOException

class ShouzhangProductActivity : BaseActivity<HomeViewModel>() {
    private val mAdapter by lazy { ProductAdapter(mutableListOf()) }

    /**
     * One-based page number sent as query.begin; it only stays above 1 after a later page loads
     * successfully.
     */
    var mPage = 1

    /**
     * Name filter sent as query.name; the empty string is sent when the search box is blank.
     */
    var mName = ""

    /**
     * Type filter sent as query.type, toggled by tv_status between "" and "1".
     */
    var mStatus = ""

    /**
     * Runs on first display and on each return from the add/edit screen, so the list always
     * restarts at page 1 and scrolls to the top.
     */
    override fun onResume() {
        super.onResume()
        mPage = 1
        // An earlier empty page may have turned load-more off, so it is switched back on before a
        // fresh query.
        findViewById<SmartRefreshLayout>(R.id.rl_refresh).setEnableLoadMore(true);
        getUserInfo()
        findViewById<RecyclerView>(R.id.rv_list).scrollToPosition(0)
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(window, true)
        findViewById<RecyclerView>(R.id.rv_list).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv_list).adapter = mAdapter
        findViewById<RecyclerView>(R.id.rv_list).addItemDecoration(
            ItemDecorationPowerful(
                1,
                0, UIUtil.dip2px(this, 10.0)
            )
        )
    }

    override fun initListener() {
        // Only the keyboard search action is consumed; returning false for other actions leaves
        // them to the default handling.
        findViewById<EditText>(R.id.et_search).setOnEditorActionListener { textView: TextView, i: Int, keyEvent: KeyEvent? ->
            if (i == EditorInfo.IME_ACTION_SEARCH) {
                SystemUtils.hintKbOne(this@ShouzhangProductActivity)
                val search: String = findViewById<EditText>(R.id.et_search).text.toString()
                if (!ESStrUtil.isEmpty(search)) {
                    mName = search
                }else{
                    mName = ""
                }
                mPage = 1
                findViewById<SmartRefreshLayout>(R.id.rl_refresh).setEnableLoadMore(true);
                getUserInfo()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        findViewById<EditText>(R.id.et_search).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // The clear icon is visible only while the trimmed text is non-empty, so
            // whitespace-only input hides it.
            override fun afterTextChanged(s: Editable) {
                if (findViewById<EditText>(R.id.et_search).text.toString().trim().isNotEmpty()) {
                    findViewById<ImageView>(R.id.iv_error).visibility = View.VISIBLE
                } else {
                    findViewById<ImageView>(R.id.iv_error).visibility = View.GONE
                }
            }
        })

        // Clearing empties the box, drops the name filter and reloads from page 1.
        findViewById<ImageView>(R.id.iv_error).setOnClickListener {
            findViewById<EditText>(R.id.et_search).setText("")
            mPage = 1
            mName = ""
            findViewById<SmartRefreshLayout>(R.id.rl_refresh).setEnableLoadMore(true);
            getUserInfo()
        }

        findViewById<TextView>(R.id.tv_status).setOnClickListener {
            // Tapping flips the filter: the first tap sets "1" with the pressed style, and the
            // next tap returns to "" with the plain style.
            if (mStatus.isEmpty()) {
                mStatus = "1"
                findViewById<TextView>(R.id.tv_status).setBackgroundResource(R.drawable.shape_banzu_status_press)
                findViewById<TextView>(R.id.tv_status).setTextColor(Color.parseColor("#FFFFFF"))
            } else {
                mStatus = ""
                findViewById<TextView>(R.id.tv_status).setBackgroundResource(R.drawable.shape_banzu_status)
                findViewById<TextView>(R.id.tv_status).setTextColor(Color.parseColor("#A8A8A8"))
            }
            mPage = 1
            findViewById<SmartRefreshLayout>(R.id.rl_refresh).setEnableLoadMore(true);
            getUserInfo()
        }

        // Every child click on a row opens the edit screen, with that row's fields copied from
        // mAdapter.data at the clicked position and type converted to a string.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val intent = Intent(this@ShouzhangProductActivity, ShouzhangProductAddActivity::class.java)
            intent.putExtra("VenuesId", getIntent().getStringExtra("VenuesId"))
            intent.putExtra("isEdit", true)
            intent.putExtra("name", mAdapter.data[position].name)
            intent.putExtra("price", mAdapter.data[position].price)
            intent.putExtra("type", mAdapter.data[position].type.toString())
            intent.putExtra("desc", mAdapter.data[position].desc)
            intent.putExtra("id", mAdapter.data[position].id)
            startActivity(intent)
        }

        // The title's right text opens the same screen without isEdit or product fields, for a new
        // product.
        findViewById<TitleView>(R.id.title_view).setRightTextClickListener {
            val intent = Intent(this@ShouzhangProductActivity, ShouzhangProductAddActivity::class.java)
            intent.putExtra("VenuesId", getIntent().getStringExtra("VenuesId"))
            startActivity(intent)
        }

        findViewById<SmartRefreshLayout>(R.id.rl_refresh).setOnRefreshListener { refreshLayout: RefreshLayout ->
            mPage = 1
            findViewById<SmartRefreshLayout>(R.id.rl_refresh).setEnableLoadMore(true);
            getUserInfo()
            // The spinner is dismissed after a fixed 500 ms rather than when the response arrives.
            findViewById<SmartRefreshLayout>(R.id.rl_refresh).finishRefresh(500)
        }

        findViewById<SmartRefreshLayout>(R.id.rl_refresh).setOnLoadMoreListener { refreshLayout: RefreshLayout ->
            mPage ++
            getUserInfo()
            findViewById<SmartRefreshLayout>(R.id.rl_refresh).finishLoadMore(500)
        }
    }

    /**
     * Builds the form from the token, venue id, filters and page, and handles the reply on the UI
     * thread through onUi and onFailed.
     */
    fun getUserInfo(){
        val map = HashMap<String, String>()
        map["accessToken"] = viewModel.getToken()
        map["venuesTopId"] = intent.getStringExtra("VenuesId")
        map["query.name"] = mName
        map["query.type"] = mStatus
        // For example, a refresh followed by two load-mores sends "3".
        map["query.begin"] = mPage.toString()
        OkHttpUtils.doPost("jiaowu-goods!search", map,object :GsonObjectCallback<ProductListBean>() {
            override fun onUi(t: ProductListBean) {
                dismissLoading()
                Logger.e(GsonUtils.toJson(t))
                // Any status other than "1" counts as a failure: the page is rolled back, never
                // below 1, and the list is left unchanged.
                if (t.status != "1") {
                    if (mPage > 1) mPage--
                    return
                }

                // Page 1 replaces the whole list, and an empty result also installs the list_empty
                // view.
                if (mPage == 1) {
                    if (t.data.dataList.isEmpty()) {
                        mAdapter.setList(t.data.dataList)
                        mAdapter.setEmptyView(R.layout.list_empty)
                    } else {
                        mAdapter.setList(t.data.dataList)
                    }
                } else {
                    // Later pages are appended after the rows already shown.
                    mAdapter.addData(t.data.dataList)
                }

                // An empty page means there is nothing more to load
                if (t.data.dataList.isEmpty()) {
                    findViewById<SmartRefreshLayout>(R.id.rl_refresh).setEnableLoadMore(false)
                }
            }

            // A network failure is treated like a bad status. For example, if loading page 3
            // fails, mPage returns to 2, so the next load-more asks for page 3 again.
            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
                if (mPage > 1) mPage--
            }
        })
    }

    override fun initData() {

    }

    /**
     * This layout must contain every view id looked up above: rv_list, rl_refresh, et_search,
     * iv_error, tv_status and title_view.
     */
    override fun layoutId(): Int {
        return R.layout.activity_shouzhang_order
    }
}

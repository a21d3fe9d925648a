/*
 * Lets the user search matches by keyword and pages through the results. Pressing the keyboard's
 * search key resets to page 1 and calls getMatchList. That method sends the page number and text
 * to MatchViewModel.competitionSearch. The observer in netCallBack replaces the list on page 1 and
 * appends on later pages. It then compares the row count with the server total to switch load-more
 * on or off. Clearing the field with the clear icon, or searching with empty text, resets the
 * page, the list and the empty-view prompt without a request.
 */
package com.zenvara.tennis.match.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.util.SystemUtils
import com.zenvara.tennis.match.adapters.MatchHomeAdapter
import com.zenvara.tennis.match.viewmodel.MatchViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.yzp.mvvmlibrary.base.BaseActivity

class MatchHomeSearchActivity : BaseActivity<MatchViewModel>() {

    /**
     * Starts empty; the RecyclerView, the item click listener and the observer all use this one
     * instance.
     */
    private val mAdapter: MatchHomeAdapter by lazy { MatchHomeAdapter(mutableListOf()) }
    /**
     * Page sent as query.begin. It is reset to 1 by each new search or clear and raised by
     * load-more. The observer reads it to choose between replacing and appending.
     */
    private var mPager = 1

    /**
     * Assigned only inside emptyView(), so any write before initView has run would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var emptyTxt: TextView

    override fun layoutId(): Int = R.layout.activity_match_home_search

    /**
     * Hides the soft keyboard on every pause, since initData opens it when the screen starts.
     */
    override fun onPause() {
        super.onPause()
        val systemService = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        systemService.hideSoftInputFromWindow(findViewById<EditText>(R.id.et_search).windowToken, 0)

    }


    override fun initView(savedInstanceState: Bundle?) {
        findViewById<RecyclerView>(R.id.rv_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }

        mAdapter?.setEmptyView(emptyView())

        // Pull-to-refresh stays off for good; load-more starts off and only the observer turns it
        // on when rows remain.
        findViewById<SmartRefreshLayout>(R.id.rl_refresh).setEnableRefresh(false)
        findViewById<SmartRefreshLayout>(R.id.rl_refresh).setEnableLoadMore(false)


    }

    override fun initData() {
        SystemUtils.showSoftInputFromWindow(findViewById(R.id.et_search))

    }

    override fun initListener() {
        findViewById<SmartRefreshLayout>(R.id.rl_refresh).setOnLoadMoreListener {
            // finishLoadMore(400) ends the loading animation after a fixed 400 ms, whether or not
            // the next page has arrived.
            findViewById<SmartRefreshLayout>(R.id.rl_refresh).finishLoadMore(400)
            mPager++
            getMatchList()
        }

        findViewById<EditText>(R.id.et_search).setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            //隐藏软键盘
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val systemService = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                systemService.hideSoftInputFromWindow(findViewById<EditText>(R.id.et_search).windowToken, 0)
                val txt = findViewById<EditText>(R.id.et_search).text


                // Empty text clears everything without a request; text of only spaces is not empty
                // here and is sent as the query.
                if (txt.isEmpty()) {
                    mPager = 1
                    findViewById<SmartRefreshLayout>(R.id.rl_refresh).setEnableLoadMore(false)
                    mAdapter?.data?.clear()
                    mAdapter?.notifyDataSetChanged()

                    emptyTxt.text = "请输入关键字搜索"
                } else {
                    mPager = 1
                    getMatchList()
                }


                return@OnEditorActionListener true
            }
            false
        })

        findViewById<EditText>(R.id.et_search)?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // The clear icon shows only for non-blank text, so typing "  " keeps it hidden.
            override fun afterTextChanged(s: Editable?) {
                if (findViewById<EditText>(R.id.et_search).text.toString().trim().length > 0) {
                    findViewById<ImageView>(R.id.iv_error).setVisibility(View.VISIBLE)
                } else {
                    findViewById<ImageView>(R.id.iv_error).setVisibility(View.GONE)
                }
            }

        })

        findViewById<ImageView>(R.id.iv_error)?.setOnClickListener {
            findViewById<EditText>(R.id.et_search).setText("")
            mPager = 1
            findViewById<SmartRefreshLayout>(R.id.rl_refresh).setEnableLoadMore(false)
            mAdapter?.data?.clear()
            mAdapter?.notifyDataSetChanged()
            emptyTxt.text = "请输入关键字搜索"
        }

        mAdapter?.setOnItemClickListener { adapter, view, position ->
            var intent = Intent(this, NewMatchDetailActivity::class.java)
            // The detail screen receives the tapped row's id under the key "MatchId".
            intent.putExtra("MatchId", mAdapter!!.getItem(position).id)
            startActivity(intent)


        }

    }

    override fun netCallBack() {
        viewModel.competitionSearch.observe(this, Observer {

            // On the first page the rows are replaced and the empty text becomes the no-results
            // message, so a search with no hits shows that instead of the prompt.
            if (mPager == 1) {
                mAdapter?.setList(it.data.rows)
                emptyTxt.text = "暂无搜索结果"

            } else {
                mAdapter?.addData(it.data.rows)

            }

            // For a total of 25, holding 25 rows turns load-more off and adds the end footer once,
            // only if the list is non-empty. Holding 10 turns load-more on and removes any footer.
            if (mAdapter?.data?.size == it.data.total) {
                findViewById<SmartRefreshLayout>(R.id.rl_refresh).setEnableLoadMore(false)

                if (!mAdapter.hasFooterLayout() && mAdapter.data.isNotEmpty()) {
                    mAdapter.addFooterView(endView())
                }

            } else {
                findViewById<SmartRefreshLayout>(R.id.rl_refresh).setEnableLoadMore(true)
                mAdapter?.removeAllFooterView()
            }

        })

    }

    private fun getMatchList() {

        // The type and status filters are fixed; begin carries the page and name the current field
        // text.
        val map = HashMap<String, String>()
        map["query.type"] = "2"
        map["query.status"] = "1"
        map["query.begin"] = mPager.toString()
        map["query.name"] = findViewById<EditText>(R.id.et_search).text.toString()
        viewModel.competitionSearch(map)


    }


    private fun emptyView(): View {
        // Inflated without a parent because the adapter attaches it as its empty view.
        val emptyView: View = LayoutInflater.from(this).inflate(R.layout.list_empty_view, null, false)
        val emptyIcon = emptyView.findViewById<ImageView>(R.id.iv_list_empty)

        emptyTxt = emptyView.findViewById<TextView>(R.id.tv_empty)

        emptyIcon.setImageResource(R.mipmap.match_home_empty)
        emptyTxt.text = "请输入关键字搜索"


        return emptyView

    }

    private fun endView(): View {
        return LayoutInflater.from(this).inflate(R.layout.end_view, null, false)

    }


}

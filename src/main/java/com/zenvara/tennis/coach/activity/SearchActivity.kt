/*
 * A reusable search screen for matches: subclasses supply the hint text and the actual query
 * through doSearch, and this class handles input, paging and opening results. Typing only updates
 * keywords. Submitting from the keyboard or the search icon resets pageIndex to 1, copies keywords
 * into searchedKeywords and calls doSearch. Scrolling near the end increments pageIndex and calls
 * doSearch with searchedKeywords. This class sets isLoading to true but never clears it or
 * isNoMore, so doSearch implementations are left to update both flags and to fill
 * searchResultList.
 */
package com.zenvara.tennis.coach.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.adapter.SearchResultAdapter
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.bean.MatchBean
import com.zenvara.tennis.coach.extensions.afterTextChanged
import com.zenvara.tennis.coach.weight.InfiniteScrollListener
import com.zenvara.tennis.util.tool.InputMethodUtil
import com.zenvara.tennis.view.match.MatchDetailActivity

import kotlinx.android.synthetic.main.activity_search.*

abstract class SearchActivity : BaseNewActivtiy() {


    private lateinit var verticalLayoutManager: LinearLayoutManager
    // The adapter is built on this same list instance, so subclasses must change it in place and
    // then notify searchAdapter.
    protected val searchResultList = ArrayList<MatchBean.MatchSearchVosBean>()
    protected lateinit var searchAdapter: SearchResultAdapter

    // The page is counted from 1. A new search sets it back to 1, and each scroll-triggered load
    // adds one.
    protected var pageIndex = 1

    // Holds the live text of the box, updated on every edit, even when no search is run.
    protected var keywords = ""
    // Holds the query from the last submit, so paging keeps using it after the box is edited. For
    // example, submit "serve", then type "volley" without submitting: scrolling still loads page 2
    // of "serve".
    private var searchedKeywords = ""
    protected var isLoading = false
    protected var isNoMore = false

    override fun initLayout(): Int {
        return R.layout.activity_search
    }

    override fun initData() {
        ESViewUtil.scaleContentView(llSearchLayout)
        setTopTextColor(true)

        etSearch.hint = searchHint()

        // The callback receives the tapped result's match id and passes it as the "matchId" extra.
        searchAdapter = SearchResultAdapter(searchResultList) {
            var bundle = Bundle()
            bundle.putString("matchId", it)
            var intent = Intent(this, MatchDetailActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }

        verticalLayoutManager = LinearLayoutManager(this)
        rlSearchResult.layoutManager = verticalLayoutManager
        rlSearchResult.adapter = searchAdapter
        // The listener reads this class's flags through the isLoading and isNoMore overrides
        // below.
        rlSearchResult.addOnScrollListener(object : InfiniteScrollListener(verticalLayoutManager) {
            override fun loadMore() {
                // The page is incremented before doSearch so the subclass reads the page it should
                // fetch.
                pageIndex++
                isLoading = true
                doSearch(searchedKeywords)
            }

            override fun isLoading(): Boolean {
                return isLoading
            }

            override fun isNoMore(): Boolean {
                return isNoMore
            }

        })

        addListener()
    }

    abstract fun searchHint(): String

    private fun addListener() {
        iv_clear_text.setOnClickListener {
            if (etSearch.text.toString().isNotEmpty()) {
                etSearch.setText("")
            }
        }
        tv_cancel_search.setOnClickListener {
            InputMethodUtil.HideKeyboard(tv_cancel_search)
            finish()
        }
        etSearch.afterTextChanged {
            // The clear icon is shown only while the box holds text.
            iv_clear_text.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
            keywords = it
        }
        etSearch.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                // A new submit starts again at the first page.
                pageIndex = 1
                searchedKeywords = keywords
                doSearch(keywords)
                true
            } else {
                false
            }
        })
        ivSearch.setOnClickListener {
            pageIndex = 1
            searchedKeywords = keywords
            doSearch(keywords)
        }

    }

    abstract fun doSearch(key: String)

    override fun setData() {
    }

    override fun getData() {

    }

    override fun initParmas(bundle: Bundle?) {

    }
}

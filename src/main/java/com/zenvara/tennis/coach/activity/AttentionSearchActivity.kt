/*
 * Searches articles by title and shows the results in a paged list, opening an article's web page
 * when an item is tapped. Typing only records the text in keywords. A search starts from the
 * search icon or the keyboard's search action, which reset pageIndex to 1 and copy the text into
 * searchedKeywords. Scrolling near the end raises pageIndex and reuses searchedKeywords, so later
 * pages follow the query that started the list even if the text has changed since. doSearch posts
 * the query, and its callback either replaces the list on page 1 or appends to it, updating
 * isNoMore and isLoading, which the scroll listener reads.
 */
package com.zenvara.tennis.coach.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.adapter.AttentionAdapter
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.bean.CmsArticleSearchVo
import com.zenvara.tennis.coach.bean.FinActiclesActicleBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.weight.InfiniteScrollListener
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.coach.extensions.afterTextChanged
import com.zenvara.tennis.util.tool.InputMethodUtil

import java.io.IOException

import okhttp3.Call

class AttentionSearchActivity : BaseNewActivtiy() {

    /**
     * Set true by loadMore and cleared when that page arrives or fails; the scroll listener reads
     * it so a second page is not requested while one is pending.
     */
    var isLoading = false
    var isNoMore = false
    var pageIndex = 1
    var keywords = ""
    /**
     * The keywords of the last explicit search; loadMore pages through this query rather than
     * whatever is currently typed.
     */
    private var searchedKeywords = ""
    /**
     * Backing list shared with the adapter; doSearch changes it in place and then notifies the
     * adapter.
     */
    private val articles = ArrayList<CmsArticleSearchVo>()


    /**
     * The click callback's value is appended as the id query parameter, next to the current user
     * token, and the resulting page opens in WebWhiteTitleActivity.
     */
    private val attentionAdapter by lazy {
        AttentionAdapter(this, articles) {
            val intent = Intent(mContext, WebWhiteTitleActivity::class.java)
            intent.putExtra("title", "发现详情")
            intent.putExtra("url", TennisApplication.SERVER_BASEURL + "html/cms/view.jsp?accessToken=" + UserUtils.getToken(mContext) + "&id=" + it)
            intent.putExtra("right", "")
            startActivity(intent)
        }
    }

    override fun getData() {

    }

    override fun initParmas(bundle: Bundle?) {
        ESViewUtil.scaleContentView(findViewById(R.id.llSearchAttention))
        setTopTextColor(true)
        // The empty view is visible until a search returns results.
        findViewById<RelativeLayout>(R.id.llEmpty).visibility = View.VISIBLE
        setBack()
        setTitle("文章搜索")
    }

    override fun initData() {
        val linearLayoutManager = LinearLayoutManager(this)
        val rlNiceArticle = findViewById<RecyclerView>(R.id.rlNiceArticle)
        rlNiceArticle.layoutManager = linearLayoutManager
        rlNiceArticle.adapter = attentionAdapter
        rlNiceArticle.addOnScrollListener(object : InfiniteScrollListener(linearLayoutManager) {
            override fun loadMore() {
                // The page number is advanced before the request; onFailed moves it back if this
                // load fails.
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

        findViewById<TextView>(R.id.tvCancelSearch).setOnClickListener {
            InputMethodUtil.HideKeyboard(findViewById(R.id.tvCancelSearch))
            finish()
        }

        findViewById<ImageView>(R.id.ivSearch).setOnClickListener {
            // Resetting to page 1 makes the callback replace the list instead of appending to it.
            pageIndex = 1
            searchedKeywords = keywords
            doSearch(keywords)
        }

        val editText = findViewById<EditText>(R.id.etSearch)
        editText.afterTextChanged {
            keywords = it
            // Only the empty view is shown here; the list's contents and visibility are left
            // unchanged.
            if (keywords.isEmpty()) {
                findViewById<RelativeLayout>(R.id.llEmpty).visibility = View.VISIBLE
            }
        }

        editText.setOnEditorActionListener { _, actionId, _ ->
            if (EditorInfo.IME_ACTION_SEARCH == actionId) {
                pageIndex = 1
                searchedKeywords = keywords
                doSearch(keywords)
                // Returning true consumes the search action; any other action returns false and
                // keeps its default handling.
                return@setOnEditorActionListener true
            }
            false
        }
    }

    fun doSearch(key: String) {
        showLoading()
        val param = HashMap<String, String>()
        param["query.title"] = key
        // The page number, starting at 1, is sent as the begin parameter.
        param["query.begin"] = pageIndex.toString()
        OkHttpUtils.doPost("cms-article!search", param, object : GsonObjectCallback<FinActiclesActicleBean>() {
            override fun onUi(articleList: FinActiclesActicleBean) {
                dismissLoading()
                // For example, with pageIndex 3 and totalPage 3 this becomes true, and the
                // listener stops asking for more pages.
                isNoMore = pageIndex == articleList.totalPage
                // A total of zero hides the list and shows the empty view, but leaves articles as
                // it was.
                if (articleList.total == 0) {
                    findViewById<RecyclerView>(R.id.rlNiceArticle).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.llEmpty).visibility = View.VISIBLE
                } else {
                    findViewById<RecyclerView>(R.id.rlNiceArticle).visibility = View.VISIBLE
                    findViewById<RelativeLayout>(R.id.llEmpty).visibility = View.GONE
                    // The size is taken before the list changes; for example, 20 items plus a
                    // 10-item page gives notifyItemRangeInserted(20, 10).
                    var size = this@AttentionSearchActivity.articles.size
                    // Page 1 replaces the whole list and scrolls back to the top.
                    if (pageIndex == 1) {
                        attentionAdapter.notifyItemRangeRemoved(0, size)
                        this@AttentionSearchActivity.articles.clear()
                        this@AttentionSearchActivity.articles.addAll(articleList.cmsArticleSearchVos)
                        attentionAdapter.notifyDataSetChanged()
                        findViewById<RecyclerView>(R.id.rlNiceArticle).scrollToPosition(0)
                    } else {
                        isLoading = false
                        this@AttentionSearchActivity.articles.addAll(articleList.cmsArticleSearchVos)
                        attentionAdapter.notifyItemRangeInserted(size, this@AttentionSearchActivity.articles.size - size)
                        findViewById<RecyclerView>(R.id.rlNiceArticle).stopScroll()
                    }
                }
            }

            // Only a failed load-more (isLoading true) moves pageIndex back, so the next scroll
            // asks for the same page again; a failed page-1 search changes no state.
            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
                if (isLoading) {
                    isLoading = false
                    if (pageIndex > 1) pageIndex--
                }
            }

        })
    }

    override fun initLayout(): Int {
        return R.layout.activity_search_attention
    }

    override fun setData() {

    }

}

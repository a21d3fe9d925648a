/*
 * Shows a paged list of articles from the cms-article!search endpoint, with pull-to-refresh and
 * scroll-triggered loading of later pages. The scroll listener, the refresh listener, the
 * visibility hook and the network callbacks all share pageIndex, isLoading and isNoMore. Callers
 * set pageIndex first and then call obtainAttention. Its callback replaces the list for page 1 and
 * appends to it for any later page. Each request remembers the page it asked for, so a reply that
 * no longer matches pageIndex is ignored.
 */
package com.zenvara.tennis.coach.fragment.select.children

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.activity.AttentionSearchActivity
import com.zenvara.tennis.coach.activity.WebWhiteTitleActivity
import com.zenvara.tennis.coach.adapter.AttentionAdapter
import com.zenvara.tennis.coach.base.BaseNewFragment
import com.zenvara.tennis.coach.bean.CmsArticleSearchVo
import com.zenvara.tennis.coach.bean.FinActiclesActicleBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.weight.InfiniteScrollListener
import com.zenvara.tennis.coach.weight.UserUtils
import okhttp3.Call
import java.io.IOException

class AttentionFragment : BaseNewFragment() {
    /**
     * Each time this tab becomes visible the list is fetched again from page 1.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            pageIndex = 1
            obtainAttention()
        }
    }

    private var attentionAdapter: AttentionAdapter? = null

    /**
     * True only while a scroll-triggered next-page request is in flight; the scroll listener reads
     * it to avoid stacking requests, and onFailed uses it to tell that case apart from a refresh.
     */
    var isLoading = false
    /**
     * Recomputed from every reply; once true, the scroll listener stops asking for more.
     */
    var isNoMore = false
    var pageIndex = 1
    /**
     * The adapter is given this list, so it is changed in place and followed by a notify call
     * rather than replaced.
     */
    private val articles = ArrayList<CmsArticleSearchVo>()

    override fun initLayout(): Int {
        return R.layout.fragment_attention
    }

    override fun initData() {
        ESViewUtil.scaleContentView(requireView().findViewById(R.id.llAttention))
        val linearLayoutManager = LinearLayoutManager(context)
        context?.let {
            // The click callback gets an article id and opens a web page whose URL carries the
            // user's token and that id.
            attentionAdapter = AttentionAdapter(it,articles){id ->
                val intent = Intent(mContext,WebWhiteTitleActivity::class.java)
                intent.putExtra("title","发现详情")
                intent.putExtra("url", TennisApplication.SERVER_BASEURL + "html/cms/view.jsp?accessToken=" +
                UserUtils.getToken(mContext)+"&id="+id)
                intent.putExtra("right","")
                startActivity(intent)
            }
        }
        requireView().findViewById<RecyclerView>(R.id.rlNiceArticle).apply {
            layoutManager = linearLayoutManager
            adapter = attentionAdapter
        }.addOnScrollListener(object : InfiniteScrollListener(linearLayoutManager) {
            override fun loadMore() {
                // A refresh in progress already resets to page 1, so a load-more at the same
                // moment is skipped to keep pageIndex from moving past it.
                if (!requireView().findViewById<SwipeRefreshLayout>(R.id.refreshAttention).isRefreshing) {
                    ++pageIndex
                    this@AttentionFragment.isLoading = true
                    obtainAttention()
                }
            }

            override fun isLoading(): Boolean {
                return this@AttentionFragment.isLoading
            }

            override fun isNoMore(): Boolean {
                return this@AttentionFragment.isNoMore
            }
        })

        requireView().findViewById<SwipeRefreshLayout>(R.id.refreshAttention).apply {
            setColorSchemeResources(android.R.color.holo_blue_light)
            setProgressBackgroundColorSchemeResource(android.R.color.white)
            setOnRefreshListener {
                pageIndex = 1
                // Cleared so that a failure of this refresh does not decrement the page that was
                // just reset to 1.
                this@AttentionFragment.isLoading = false
                obtainAttention(true)
            }
        }
    }

    override fun setData() {
        requireView().findViewById<TextView>(R.id.tvContribute).setOnClickListener {
            activity?.let { WebWhiteTitleActivity.startWithBaseUrl(it, "我要投稿", "http://app-api.example/html/contribute/index.html") }
        }
        requireView().findViewById<LinearLayout>(R.id.llSearch).setOnClickListener {
            context?.let { it.startActivity(Intent(context, AttentionSearchActivity::class.java)) }
        }
    }

    override fun getData() {
        obtainAttention()
    }

    /**
     * Posts pageIndex as query.begin; isRefresh only decides whether the loading dialog is shown,
     * since the swipe spinner already shows progress.
     */
    private fun obtainAttention(isRefresh: Boolean = false) {
        if (!isRefresh) {
            showLoading()
        }
        with(HashMap<String, String>()) {
            // Captured for the callbacks to compare. For example, if page 2 is requested and a
            // refresh resets pageIndex to 1 before the reply arrives, the page-2 reply is ignored.
            val page = pageIndex
            this["query.begin"] = page.toString()
            OkHttpUtils.doPost("cms-article!search", this, object : GsonObjectCallback<FinActiclesActicleBean>() {
                override fun onUi(articleList: FinActiclesActicleBean?) {
                    dismissLoading()
                    if (page != pageIndex) return
                    // The reply can arrive after the view is gone, and requireView would then
                    // throw.
                    if (this@AttentionFragment.view == null) {
                        isLoading = false
                        return
                    }
                    articleList?.let {
                        // For example, with totalPage 3, receiving page 3 sets this to true, and
                        // earlier pages leave it false.
                        isNoMore = pageIndex == articleList.totalPage
                        if (articleList.total == 0) {
                            requireView().findViewById<SwipeRefreshLayout>(R.id.refreshAttention).visibility = View.GONE
                            requireView().findViewById<RelativeLayout>(R.id.llEmpty).visibility = View.VISIBLE
                        } else {
                            requireView().findViewById<SwipeRefreshLayout>(R.id.refreshAttention).visibility = View.VISIBLE
                            requireView().findViewById<RelativeLayout>(R.id.llEmpty).visibility = View.GONE
                            if (pageIndex == 1) {
                                articles.clear()
                                requireView().findViewById<SwipeRefreshLayout>(R.id.refreshAttention).isRefreshing = false
                                articles.addAll(articleList.cmsArticleSearchVos)
                                attentionAdapter?.notifyDataSetChanged()
                                requireView().findViewById<RecyclerView>(R.id.rlNiceArticle).scrollToPosition(0)
                            } else {
                                val startIndex = articles.size
                                isLoading = false
                                articles.addAll(articleList.cmsArticleSearchVos)
                                // Only the new rows are announced: with 10 items held and 10
                                // received, startIndex is 10 and the count is 10.
                                attentionAdapter?.notifyItemRangeInserted(startIndex, articles.size - startIndex)
                                requireView().findViewById<RecyclerView>(R.id.rlNiceArticle).stopScroll()
                            }
                        }
                    }

                }

                override fun onFailed(call: Call?, e: IOException?) {
                    dismissLoading()
                    if (page != pageIndex) return
                    view?.findViewById<SwipeRefreshLayout>(R.id.refreshAttention)?.isRefreshing = false
                    // Only a failed next-page load rolls the page back. A failed page 3 sets
                    // pageIndex to 2, so the next scroll asks for page 3 again.
                    if (isLoading) {
                        pageIndex--
                        isLoading = false
                    }
                }

            })
        }
    }

    override fun initParmas(bundle: Bundle?) {
    }

}

/*
 * Plugs match search into SearchActivity by supplying the hint text and sending the keyword, with
 * the current page, to match!search. It then updates searchResultList and searchAdapter, which
 * come from the base class along with pageIndex, isNoMore and isLoading. Page 1 replaces the
 * results and later pages append to them.
 */
package com.zenvara.tennis.coach.activity

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.MatchBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils

import java.io.IOException

import okhttp3.Call

class MatchSearchActivity : SearchActivity() {

    override fun searchHint(): String {
        return resources.getString(R.string.find_match_by_keywords)
    }

    override fun doSearch(key: String) {
        showLoading()
        val params = HashMap<String, String?>()
        params["query.title"] = key
        params["query.begin"] = "" + pageIndex
        OkHttpUtils.doPost("match!search", params, object : GsonObjectCallback<MatchBean>() {
            override fun onUi( matchBean: MatchBean) {
                dismissLoading()
                // There are no more pages once pageIndex equals totalPage, for example on page 3
                // of 3.
                isNoMore = pageIndex == matchBean.totalPage
                // Zero results hide the list and return before searchResultList is touched.
                if (matchBean.total == 0) {
                    findViewById<RecyclerView>(R.id.rlSearchResult).visibility = View.GONE
                    return
                }
                findViewById<RecyclerView>(R.id.rlSearchResult).visibility = View.VISIBLE
                val lastLength: Int = searchResultList!!.size
                if (pageIndex == 1) {
                    // Page 1 replaces the rows: with 20 old and 10 new results, rows 0 to 19 are
                    // reported removed, then 10 rows are inserted at position 0.
                    searchAdapter.notifyItemRangeRemoved(0, lastLength)
                    searchResultList.clear()
                    searchResultList.addAll(matchBean.matchSearchVos)
                    searchAdapter.notifyItemRangeInserted(0, searchResultList!!.size)
                    findViewById<RecyclerView>(R.id.rlSearchResult).scrollToPosition(0)
                } else {
                    isLoading = false
                    searchResultList.addAll(matchBean.matchSearchVos)
                    // Later pages append: with 20 rows and 10 new ones, the insert starts at
                    // position 20 with a count of 10.
                    searchAdapter.notifyItemRangeInserted(lastLength, searchResultList!!.size - lastLength)
                    findViewById<RecyclerView>(R.id.rlSearchResult).stopScroll()
                }
            }

            // A failure only closes the loading dialog and leaves the results unchanged.
            override fun onFailed( call: Call?,  e: IOException?) {
                dismissLoading()
            }
        })
    }

}

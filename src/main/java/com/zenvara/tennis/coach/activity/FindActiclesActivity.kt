/*
 * Lists articles under a grid of category tabs, with pull-to-refresh and paged load-more. getData
 * calls getTab, which fills tabList from the server and only then loads page 1 through
 * getActicles. Tab clicks and refresh reset page to 1, and load-more increments it. getActicles
 * replaces or extends the shared list, then gives each article its category's squence as its type.
 * Failed or rejected requests step page back so the next load-more retries the same page.
 */
package com.zenvara.tennis.coach.activity

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvara.eshow.util.ESStrUtil
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.adapter.FindActiclesActicleAdapter
import com.zenvara.tennis.coach.adapter.FindActiviclesTabAdapter
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.bean.CmsArticleSearchVo
import com.zenvara.tennis.coach.bean.CmsCategory
import com.zenvara.tennis.coach.bean.FinActiclesActicleBean
import com.zenvara.tennis.coach.bean.FindActiclesTabBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotAdapterItemListener
import com.zenvara.tennis.coach.view.TfLoadingView
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView
import kotlinx.android.synthetic.main.activity_find_acticles.*
import okhttp3.Call
import java.io.IOException

class FindActiclesActivity:BaseNewActivtiy(){
    lateinit var adapter:FindActiclesActicleAdapter
    lateinit var tabAdapter:FindActiviclesTabAdapter
    /**
     * Set to 0 for the first tab cell and to position + 1 for a category tab.
     */
    var type = 0
    var cityId = ""
    var cityName = ""
    var tabList = ArrayList<CmsCategory>()
    var tag = ""
    /**
     * Sent as query.title on every search.
     */
    var tabTitle = ""
    /**
     * Empty means no category filter, so getActicles filters by cityName as query.tag instead.
     */
    var cmsCategoryId = ""
    /**
     * 1-based page number sent as query.begin, shared by refresh, load-more, tab clicks and the
     * failure rollback.
     */
    var page = 1
    /**
     * Backing list handed to the article adapter, so it is changed in place and never reassigned.
     */
    var list = ArrayList<CmsArticleSearchVo>()
    override fun initLayout(): Int {
        return R.layout.activity_find_acticles
    }

    override fun initParmas(bundle: Bundle?) {
    }

    override fun initData() {
        ESViewUtil.scaleContentView(llBg)
        setTitle("精选文章")
        setBack()
        cityId = intent.getStringExtra("cityId")
        cityName = intent.getStringExtra("cityName")
    }

    override fun setData() {
        twinklingRefreshLayout.setHeaderView(TfLoadingView(this))
        twinklingRefreshLayout.setBottomView(LoadingView(this))
        twinklingRefreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                // After 500 ms the refresh header is closed and page 1 is fetched, which replaces
                // the list rather than appending.
                Handler().postDelayed({
                    twinklingRefreshLayout.finishRefreshing()
                    showLoading()
                    page = 1
                    getActicles()
                }, 500)
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                Handler().postDelayed({
                    twinklingRefreshLayout.finishLoadmore()
                    showLoading()
                    // The page is advanced before the request, e.g. 2 becomes 3; if the request
                    // fails, the callback returns it to 2.
                    page++
                    getActicles()
                }, 500)
            }
        })
        rvTab.layoutManager = GridLayoutManager(mContext, 5)
        tabAdapter = FindActiviclesTabAdapter(mContext, cityName,tabList, object : KotAdapterItemListener {
            override fun onItemClick(viewId: Int, positon: Int) {
                // A viewId of 0 clears the category so the search falls back to the city tag; any
                // other viewId selects tabList[positon].
                if (viewId == 0) {
                    cmsCategoryId = ""
                    tag = ""
                    type = 0
                    page = 1
                    getActicles()
                } else {
                    cmsCategoryId = tabList[positon].id
                    tag = tabList[positon].name
                    // For example, position 2 gives type 3, one past the index.
                    type = positon + 1
                    page = 1
                    getActicles()
                }
            }
        })
        rvTab.adapter = tabAdapter
        rvList.layoutManager = LinearLayoutManager(mContext)
        adapter = FindActiclesActicleAdapter(mContext, list)
        rvList.adapter = adapter
    }

    override fun getData() {
        getTab()
    }


    fun getTab() {
        showLoading()
        OkHttpUtils.doPost("cms-category!list", HashMap(), object : GsonObjectCallback<FindActiclesTabBean>() {
            override fun onUi(t: FindActiclesTabBean) {
                dismissLoading()
                if (t.status.equals("1")) {
                    // Categories are appended without clearing tabList first.
                    tabList.addAll(t.cmsCategories)
                    tabAdapter.notifyDataSetChanged()
                    // Articles load only after the categories arrive, because the squence mapping
                    // in getActicles reads tabList.
                    page = 1
                    getActicles()
                } else {
                    ESToastUtil.showToast(mContext, t.msg)
                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
            }
        })
    }

    fun getActicles() {
        showLoading()
        var paramas = HashMap<String, String>()
        paramas["query.begin"] = page.toString()
        paramas["query.title"] = tabTitle
        if (!ESStrUtil.isEmpty(cmsCategoryId)) {
            paramas["query.cmsCategoryId"] = cmsCategoryId
        } else {
            paramas["query.tag"] = cityName
        }
        OkHttpUtils.doPost("cms-article!search", paramas, object : GsonObjectCallback<FinActiclesActicleBean>() {
            override fun onUi(t: FinActiclesActicleBean) {
                dismissLoading()
                if (t.status.equals("1")) {
                    // Page 1 replaces the list and re-enables load-more, which a previous last
                    // page may have switched off.
                    if (page == 1) {
                        list.clear()
                        twinklingRefreshLayout.setEnableLoadmore(true)
                    }
                    list.addAll(t.cmsArticleSearchVos)
                    // give each article the sequence of its category as display type
                    for (item in tabList) {
                        // This scans the whole list, earlier pages included; an article whose
                        // category is not in tabList keeps its current type.
                        for (item2 in list) {
                            if (item.id.equals(item2.cmsCategroyId)) {
                                item2.type = item.squence;
                            }
                        }
                    }

                    adapter.notifyDataSetChanged()
                    // Reaching the last page stops further load-more; e.g. with totalPage 3, it is
                    // disabled once page 3 arrives.
                    if (t.totalPage == page) {
                        twinklingRefreshLayout.setEnableLoadmore(false)
                    }
                    // The article list and the empty view are swapped only when the visibility
                    // actually has to change.
                    if (list.size > 0) {
                        if (twinklingRefreshLayout.visibility == View.GONE) {
                            twinklingRefreshLayout.visibility = View.VISIBLE
                            llEmpty.visibility = View.GONE
                        }
                    } else {
                        if (llEmpty.visibility == View.GONE) {
                            llEmpty.visibility = View.VISIBLE
                            twinklingRefreshLayout.visibility = View.GONE
                        }
                    }
                } else {
                    // A rejected response undoes the load-more increment; page 1 is never
                    // decremented.
                    if (page > 1) page--
                    ESToastUtil.showToast(mContext, t.msg)
                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
                // Network failures roll back the page the same way, but show no message.
                if (page > 1) page--
            }
        })
    }
}

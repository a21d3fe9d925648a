/*
 * Lists the matches the signed-in user published, one server page at a time, and sends each row's
 * actions to the delete, manage, detail, pay or order screens. onResume and the pull-to-refresh
 * callbacks set page and then call getList. getList's callback clears the list on page 1, appends
 * on later pages, and turns load-more off when the page just loaded equals totalPage. page is
 * shared state: load-more raises it before the request, and a failed later page lowers it again so
 * the next load-more asks for the same page. del posts the delete and, once it succeeds, reloads
 * from page 1.
 */
package com.zenvara.tennis.coach.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.adapter.MinMatchAdapter
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.base.CommentMsgDialog
import com.zenvara.tennis.coach.bean.NormalBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.util.BasMesage
import com.zenvara.tennis.coach.util.Constants
import com.zenvara.tennis.coach.view.TfLoadingView
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.http.entity.MineMatchSearchVosBean
import com.zenvara.tennis.http.entity.MyHalvedMatchResult
import com.zenvara.tennis.util.tool.StartActivityUtil
import com.zenvara.tennis.view.mymatch.MyMatchOrderInfoActivity
import com.zenvara.tennis.view.mymatch.manager.MatchManagerDetailActivity
import com.zenvara.tennis.view.pay.PayActivity
import com.lcodecore.tkrefreshlayout.IBottomView
import com.lcodecore.tkrefreshlayout.IHeaderView
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView

import java.io.IOException

import okhttp3.Call

/**
 * 我举办的比赛: the matches the user published ("match!mainMatch"), the publisher's side of
 * MineJoinMatchActivity.
 */
class MineCreateMatchActivity : BaseNewActivtiy() {

    /**
     * Rows shown by the adapter; getList clears and refills this same list object, then notifies
     * the adapter it was handed to.
     */
    var list: MutableList<MineMatchSearchVosBean> = ArrayList()
    var adapter: MinMatchAdapter? = null
    /**
     * The 1-based page sent as query.begin. onResume, refresh and a successful delete set it to 1,
     * load-more raises it, and a failed later page lowers it by one.
     */
    var page = 1

    override fun initLayout(): Int {
        return R.layout.activity_min_juvenlie_match
    }

    override fun initParmas(bundle: Bundle?) {

    }

    override fun setData() {
        ESViewUtil.scaleContentView(findViewById<LinearLayout>(R.id.llBg) as ViewGroup)
        setTitle("我举办的比赛")

        setBack()

        // The pull-down header gets the dark text color resource; the load-more footer is the
        // library's own view.
        val headerView = TfLoadingView(mContext)
        headerView.setTextColor(R.color.textColorDark)
        findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).setHeaderView(headerView as IHeaderView)
        val bottomView = LoadingView(mContext)
        findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).setBottomView(bottomView as IBottomView)

        findViewById<RecyclerView>(R.id.rvList).layoutManager = LinearLayoutManager(mContext)
        adapter = MinMatchAdapter(mContext, list, 1, 1)
        adapter!!.setOnActionOrderListener(object : MinMatchAdapter.OnActionOrderListener {
            override fun onDelListener(item: MineMatchSearchVosBean) {
                CommentMsgDialog(mContext, 1, "温馨提醒",
                        "确定删除该记录吗", "再想想", "确定删除", object : KotListener {
                    override fun onClickBack(d: String, e: String) {
                        // Only the dialog's "1" answer deletes; any other value closes it and
                        // leaves the record in place.
                        if (e == "1") {
                            del(item.id)
                        }
                    }
                }).show()
            }

            override fun onManagerListener(item: MineMatchSearchVosBean) {
                val bundle = Bundle()
                bundle.putBoolean("IsRelease", true)
                // Manage and details open the same screen with IsRelease true and the row; only
                // manage also passes index 3.
                bundle.putInt("index", 3)
                bundle.putSerializable("MatchDataInfo", item)
                StartActivityUtil.toNextActivity(mContext, MatchManagerDetailActivity::class.java, bundle)
            }

            override fun onDetailsListener(item: MineMatchSearchVosBean) {
                val bundle = Bundle()
                bundle.putBoolean("IsRelease", true)
                bundle.putSerializable("MatchDataInfo", item)
                StartActivityUtil.toNextActivity(mContext, MatchManagerDetailActivity::class.java, bundle)
            }

            override fun onIssueListener(item: MineMatchSearchVosBean) {

            }

            override fun onPayListener(item: MineMatchSearchVosBean) {
                // Two shared static values are written before PayActivity starts; they remain set
                // after this screen is gone.
                BasMesage.SUCCESS_JUP_INDEX = 3
                Constants.BASETAG = "成人比赛"
                val intent = Intent(mContext, PayActivity::class.java)
                intent.putExtra("OrderId", item.matchOrderId)
                intent.putExtra("OrderType", "matchOrder")
                intent.putExtra("TurnLookTag", "MyHalvedMatch")
                mContext.startActivity(intent)
            }

            override fun onViewListener(item: MineMatchSearchVosBean) {
                Constants.BASETAG = "成人比赛"
                val intent = Intent(mContext, MyMatchOrderInfoActivity::class.java)
                // Pay and view both identify the order by the row's matchOrderId; del uses the
                // row's id instead.
                intent.putExtra("OrderId", item.matchOrderId)
                intent.putExtra("IsRelease", true)
                mContext.startActivity(intent)
            }

            override fun onCancleListener(item: MineMatchSearchVosBean) {

            }
        })
        findViewById<RecyclerView>(R.id.rvList).adapter = adapter
    }

    override fun getData() {
        findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                // After a 300 ms delay, resets to page 1, requests it and closes the pull-down
                // header.
                Handler().postDelayed({
                    page = 1
                    getList()
                    refreshLayout?.finishRefreshing()
                }, 300)
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                Handler().postDelayed({
                    // page is raised before getList reads it; if that request fails, getList's
                    // callbacks lower it again.
                    page += 1
                    getList()
                    refreshLayout?.finishLoadmore()
                }, 300)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // The list loads here rather than in getData, which only installs the refresh listener. As
        // a result it reloads from page 1 each time the screen comes back to the front.
        page = 1
        getList()
    }

    fun getList() {
        showLoading()
        // Sends the token and the page; the loading indicator stays until one of the two callbacks
        // dismisses it.
        val map = HashMap<String, String>()
        map["accessToken"] = UserUtils.getToken(mContext)
        map["query.begin"] = page.toString()
        OkHttpUtils.doPost("match!mainMatch", map,
                object : GsonObjectCallback<MyHalvedMatchResult>() {

                    override fun onUi(data: MyHalvedMatchResult) {
                        dismissLoading()
                        if (data.status == "1") {
                            if (page == 1) {
                                list.clear()
                                // Re-enables load-more, which the last page of an earlier pass may
                                // have switched off.
                                findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).setEnableLoadmore(true)
                            }
                            // Later pages are appended after the rows already held.
                            list.addAll(data.mineMatchSearchVos)
                            adapter?.notifyDataSetChanged()
                            // With totalPage 3, pages 1 and 2 leave load-more on and page 3 turns
                            // it off.
                            if (page == data.totalPage) {
                                findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).setEnableLoadmore(false)
                            }
                            // The refresh layout and the empty placeholder swap according to
                            // whether any row is held after the merge.
                            if (list.size > 0) {
                                findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).visibility = View.VISIBLE
                                findViewById<RelativeLayout>(R.id.llEmpty).visibility = View.GONE
                            } else {
                                findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).visibility = View.GONE
                                findViewById<RelativeLayout>(R.id.llEmpty).visibility = View.VISIBLE
                            }
                        } else {
                            // A rejected page leaves the list untouched and steps page back, never
                            // below 1, so a retry asks for that page again.
                            if (page > 1) page--
                            ESToastUtil.showToast(mContext, data.msg)
                        }
                    }

                    override fun onFailed(call: Call, e: IOException) {
                        dismissLoading()
                        // A network failure does the same rollback but shows no message.
                        if (page > 1) page--
                    }
                })
    }

    /**
     * Deletes one match by id; on success it reloads from page 1, so the removed row disappears
     * and paging starts over.
     */
    fun del(id: String) {
        showLoading()
        val map = HashMap<String, String>()
        map["accessToken"] = UserUtils.getToken(mContext)
        map["id"] = id
        OkHttpUtils.doPost("match!delete", map,
                object : GsonObjectCallback<NormalBean>() {

                    override fun onUi(t: NormalBean) {
                        dismissLoading()
                        // Success here is status 1; any other value shows the server message and
                        // keeps the list as it is.
                        if (t.status == 1) {
                            page = 1
                            getList()
                        } else {
                            ESToastUtil.showToast(mContext, t.msg)
                        }
                    }

                    override fun onFailed(call: Call, e: IOException) {
                        dismissLoading()
                        ESToastUtil.showToast(mContext, "网络不给力")
                    }
                })
    }

    override fun initData() {

    }
}

/*
 * Shows the user's match orders as a paged list with pull-to-refresh and load-more, and sends each
 * row action to a confirmation dialog, a server call or another screen. The list, the adapter and
 * the page counter are shared state. Refresh, load-more, onResume, cancle and del each set page
 * first and then call getList_2. getList_2 requests that page and either replaces the list (page
 * 1) or appends to it. When a later page fails or is rejected, page steps back by one, so the next
 * load-more asks for the same page again.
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

class MineJoinMatchActivity : BaseNewActivtiy() {

    /**
     * Rows shown by the adapter; getList_2 clears this list when page is 1, appends each fetched
     * page, then calls notifyDataSetChanged.
     */
    var list: MutableList<MineMatchSearchVosBean> = ArrayList()
    var adapter: MinMatchAdapter? = null
    /**
     * One-based page number, sent as query.begin and compared with totalPage to turn load-more
     * off.
     */
    var page = 1


    override fun initLayout(): Int {
        return R.layout.activity_min_juvenlie_match
    }

    override fun initParmas(bundle: Bundle?) {

    }

    /**
     * Scales the root layout, fits the refresh header and footer, and builds the adapter with one
     * listener that handles every row action.
     */
    override fun setData() {
        ESViewUtil.scaleContentView(findViewById<LinearLayout>(R.id.llBg) as ViewGroup)
        setTitle("我的同分赛")

        setBack()

        // The same TwinklingRefreshLayout gets a TfLoadingView header for pull-to-refresh and a
        // LoadingView footer for load-more.
        val headerView = TfLoadingView(mContext)
        headerView.setTextColor(R.color.textColorDark)
        findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).setHeaderView(headerView as IHeaderView)
        val bottomView = LoadingView(mContext)
        findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).setBottomView(bottomView as IBottomView)

        findViewById<RecyclerView>(R.id.rvList).layoutManager = LinearLayoutManager(mContext)
        adapter = MinMatchAdapter(mContext, list, 2, 1)

        // The adapter is built on the line above, so this check always passes here.
        if (adapter != null) {
            adapter!!.setOnActionOrderListener(object : MinMatchAdapter.OnActionOrderListener {
                override fun onDelListener(item: MineMatchSearchVosBean) {
                    // Deletion needs confirmation: del runs only when the dialog reports e == "1",
                    // and any other value leaves the row untouched.
                    CommentMsgDialog(mContext, 1, "温馨提醒",
                            "确定删除该记录吗", "再想想", "确定删除", object : KotListener {
                        override fun onClickBack(d: String, e: String) {
                            if (e == "1") {
                                del(item.matchOrderId)
                            }
                        }
                    }).show()
                }

                // Opens the same detail screen as onDetailsListener, with the row serialized under
                // MatchDataInfo, but also passes index 3.
                override fun onManagerListener(item: MineMatchSearchVosBean) {
                    val bundle = Bundle()
                    bundle.putBoolean("IsRelease", false)
                    bundle.putInt("index", 3)
                    bundle.putSerializable("MatchDataInfo", item)
                    StartActivityUtil.toNextActivity(mContext, MatchManagerDetailActivity::class.java,
                            bundle)
                }

                override fun onDetailsListener(item: MineMatchSearchVosBean) {
                    val bundle = Bundle()
                    bundle.putBoolean("IsRelease", false)
                    bundle.putSerializable("MatchDataInfo", item)
                    StartActivityUtil.toNextActivity(mContext, MatchManagerDetailActivity::class.java,
                            bundle)
                }

                override fun onIssueListener(item: MineMatchSearchVosBean) {

                }

                // Sets the global BasMesage.SUCCESS_JUP_INDEX and Constants.BASETAG before
                // starting PayActivity, so whatever reads those globals after payment sees these
                // values.
                override fun onPayListener(item: MineMatchSearchVosBean) {
                    BasMesage.SUCCESS_JUP_INDEX = 3
                    Constants.BASETAG = "成人比赛"
                    val intent = Intent(mContext, PayActivity::class.java)
                    intent.putExtra("OrderId", item.matchOrderId)
                    intent.putExtra("OrderType", "matchOrder")
                    intent.putExtra("TurnLookTag", "MyHalvedMatch")
                    mContext.startActivity(intent)
                }

                // Sets Constants.BASETAG the same way as the pay path, then opens the order info
                // screen with the order id and the row's dateTime.
                override fun onViewListener(item: MineMatchSearchVosBean) {
                    Constants.BASETAG = "成人比赛"
                    val intent = Intent(mContext, MyMatchOrderInfoActivity::class.java)
                    intent.putExtra("OrderId", item.matchOrderId)
                    intent.putExtra("IsRelease", false)
                    intent.putExtra("time", item.dateTime)
                    mContext.startActivity(intent)
                }

                override fun onCancleListener(item: MineMatchSearchVosBean) {
                    // When cancelState is "2", the dialog shows the no-refund warning text; any
                    // other value gets the plain confirmation.
                    val s = if (item.cancelState == "2")
                        "超出免费取消截止时间。取消后将无法退款，请三思"
                    else
                        "确定取消报名？"
                    CommentMsgDialog(mContext, 1, "温馨提醒",
                            s, "再想想", "确定取消", object : KotListener {
                        override fun onClickBack(d: String, e: String) {
                            if (e == "1") {
                                // As with delete, cancle runs only when the dialog returns e ==
                                // "1".
                                cancle(item.matchOrderId)
                            }
                        }
                    }).show()
                }
            })
        }
        findViewById<RecyclerView>(R.id.rvList).adapter = adapter
    }

    override fun getData() {
        // Registers only the refresh and load-more handlers; the first load comes from onResume.
        findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                // After a 300 ms delay, resets to page 1 and reloads. finishRefreshing is called
                // right after getList_2 returns, not from its callback.
                Handler().postDelayed({
                    page = 1
                    getList_2()
                    if (refreshLayout != null) {
                        refreshLayout.finishRefreshing()
                    }
                }, 300)
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                Handler().postDelayed({
                    // The page is advanced before the request; getList_2's failure and rejection
                    // paths undo this step.
                    page += 1
                    getList_2()
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadmore()
                    }
                }, 300)
            }
        })
    }

    /**
     * Reloads from page 1 every time the screen resumes, so order changes made on the pay or
     * detail screens show up on return.
     */
    override fun onResume() {
        super.onResume()
        page = 1
        getList_2()
    }


    /**
     * Posts the token and page to match-order!search and merges the result into list; showLoading
     * here is matched by dismissLoading in both callbacks.
     */
    fun getList_2() {
        showLoading()
        val map = HashMap<String, String>()
        map["accessToken"] = UserUtils.getToken(mContext)
        map["query.begin"] = page.toString()
        OkHttpUtils.doPost("match-order!search", map,
                object : GsonObjectCallback<MyHalvedMatchResult>() {

                    override fun onUi(data: MyHalvedMatchResult) {
                        dismissLoading()
                        if (data.status == "1") {
                            // Page 1 turns load-more back on, because an earlier load may have
                            // turned it off on the last page.
                            if (page == 1) {
                                list.clear()
                                findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).setEnableLoadmore(true)
                            }
                            list.addAll(data.mineMatchSearchVos)
                            if (adapter != null) {
                                adapter!!.notifyDataSetChanged()
                            }
                            // Example: with totalPage 3, loading page 3 disables load-more. Pages
                            // 1 and 2 leave it on.
                            if (page == data.totalPage) {
                                findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).setEnableLoadmore(false)
                            }
                            // Switches between the list and the llEmpty view, depending on whether
                            // any rows are held after the merge.
                            if (list.size > 0) {
                                findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).setVisibility(View.VISIBLE)
                                findViewById<RelativeLayout>(R.id.llEmpty).setVisibility(View.GONE)
                            } else {
                                findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).setVisibility(View.GONE)
                                findViewById<RelativeLayout>(R.id.llEmpty).setVisibility(View.VISIBLE)
                            }
                        } else {
                            // Example: a load-more from page 2 to 3 that returns a status other
                            // than "1" sets page back to 2 and shows the server message. On page 1
                            // the page stays at 1.
                            if (page > 1) page -= 1
                            ESToastUtil.showToast(mContext, data.msg)
                        }
                    }

                    // A failed list request hides the loader and steps the page back; unlike cancel
                    // and delete, it shows no toast.
                    override fun onFailed(call: Call, e: IOException) {
                        dismissLoading()
                        if (page > 1) page -= 1
                    }
                })
    }


    /**
     * Cancels one order by id via match-order!cancel. Success is status == 1 as a number, unlike
     * the string "1" used by the list call. On success it reloads from page 1, so the cancelled
     * row shows its new state.
     */
    fun cancle(id: String) {
        showLoading()
        val map = HashMap<String, String>()
        map["accessToken"] = UserUtils.getToken(mContext)
        map["id"] = id
        OkHttpUtils.doPost("match-order!cancel", map,
                object : GsonObjectCallback<NormalBean>() {

                    override fun onUi(t: NormalBean) {
                        dismissLoading()
                        if (t.status == 1) {
                            page = 1
                            getList_2()
                        } else {
                            ESToastUtil.showToast(mContext, t.msg)
                        }
                    }

                    // A network failure only hides the loader and shows a fixed toast; the list is
                    // not reloaded.
                    override fun onFailed(call: Call, e: IOException) {
                        dismissLoading()
                        ESToastUtil.showToast(mContext, "网络不给力")
                    }
                })
    }

    /**
     * Deletes one order by id via match-order!delete. It follows the same flow as cancle: reload
     * from page 1 on status 1, otherwise toast the server message.
     */
    fun del(id: String) {
        showLoading()
        val map = HashMap<String, String>()
        map["accessToken"] = UserUtils.getToken(mContext)
        map["id"] = id
        OkHttpUtils.doPost("match-order!delete", map,
                object : GsonObjectCallback<NormalBean>() {

                    override fun onUi(t: NormalBean) {
                        dismissLoading()
                        if (t.status == 1) {
                            page = 1
                            getList_2()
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

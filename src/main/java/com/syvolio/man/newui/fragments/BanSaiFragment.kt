/*
 * Shows the user's matches as a paged list loaded from "match!mainMatch", inside a pull-to-refresh
 * layout with an empty-state view. The fields page, list, adapter and isFromStartMatch are shared
 * by every request callback: onResume, pull-to-refresh and load-more set page and then call
 * getList, which fills list in place and notifies the adapter. Adapter actions either open detail,
 * order or payment screens, or post a start, delete or issue request that reloads from page 1 when
 * it succeeds. lazyLoadData must run before any result can reach the screen, because getList only
 * notifies the adapter through a null-safe call.
 */
package com.syvolio.man.newui.fragments

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.adapter.MinMatchAdapter
import com.zenvara.tennis.coach.base.CommentMsgDialog
import com.zenvara.tennis.coach.bean.NormalBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.util.BasMesage
import com.zenvara.tennis.coach.view.TfLoadingView
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.http.entity.MineMatchSearchVosBean
import com.zenvara.tennis.http.entity.MyHalvedMatchResult
import com.zenvara.tennis.util.tool.StartActivityUtil
import com.zenvara.tennis.view.mymatch.MyMatchOrderInfoActivity
import com.zenvara.tennis.view.mymatch.manager.MatchManagerDetailActivity
import com.zenvara.tennis.view.pay.PayActivity
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView
import com.yzp.mvvmlibrary.base.BaseFragment
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/**
 * Android recreates fragments with the no-argument constructor and restores their arguments, so
 * the secondary constructor saves type into arguments rather than into a field.
 */
class BanSaiFragment() : BaseFragment<HomeViewModel>() {
    constructor(type: String) : this() {
        arguments = Bundle().apply {
            putString("type", type)
        }
    }

    /**
     * Read from arguments on every access; the !! throws if the fragment was built with the empty
     * constructor and no "type" was ever set.
     */
    val type: String get() = requireArguments().getString("type")!!
    /**
     * One-based page number, sent as "query.begin". Load-more raises it before the request, and
     * the failure paths in getList lower it again.
     */
    var page = 1
    /**
     * getList clears and refills this same instance and then notifies the adapter it was given to,
     * so the list is changed in place and not reassigned.
     */
    var list = mutableListOf<MineMatchSearchVosBean>()
    var adapter: MinMatchAdapter? = null
    override fun layoutId(): Int {
        return R.layout.fragment_ban_sai;
    }

    /**
     * Set by a start-match response so that the getList call that follows skips showLoading;
     * getList resets it right away.
     */
    private var isFromStartMatch = false
    /**
     * Each return to this screen, for example back from a detail or payment screen, reloads the
     * list from page 1.
     */
    override fun onResume() {
        super.onResume()
        page = 1
        getList()
    }

    /**
     * Attaches the header and footer views, the layout manager and the adapter with its action
     * handlers; getList's results appear only once this has run.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        var avLoadingIndicatorView = TfLoadingView(context!!);
        avLoadingIndicatorView.setTextColor(R.color.textColorDark)
        requireView()!!.findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).setHeaderView(avLoadingIndicatorView);
        var loadingView = LoadingView(context!!);
        requireView()!!.findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).setBottomView(loadingView);
        requireView()!!.findViewById<RecyclerView>(R.id.rvList).layoutManager = LinearLayoutManager(context!!)
        adapter = MinMatchAdapter(context!!, list, 1, 0);
        adapter?.setOnActionOrderListener(object : MinMatchAdapter.OnActionOrderListener {
            override fun onDelListener(item: MineMatchSearchVosBean) {
                val bundle = Bundle()
                bundle.putBoolean("IsRelease", true)
                bundle.putSerializable("MatchDataInfo", item)
                StartActivityUtil.toNextActivity(context!!, MatchManagerDetailActivity::class.java, bundle)
            }

            override fun onManagerListener(item: MineMatchSearchVosBean) {
                // A match in state 2 asks for confirmation before starting. Any other state opens
                // the manager detail screen with index 3.
                if (item.matchState == 2) {
                    CommentMsgDialog(context!!, 1,
                            getString(R.string.tips), getString(R.string.start_match_hint), getString(R.string.wait_a_minute), getString(R.string.start_match), object : KotListener {
                        override fun onClickBack(d: String, e: String) {
                            // Only a callback value of "1" sends the start request; any other
                            // value closes the dialog and does nothing.
                            if (e == "1") {
                                showLoading()
                                val map = mutableMapOf<String, String>()
                                // Unlike the other requests in this class, this one takes its
                                // token from the view model, not from UserUtils.
                                map["accessToken"] = viewModel.token
                                map["id"] = item.id
                                // Uses a raw OkHttp Callback, so the response body is never
                                // parsed; the response is closed at once.
                                OkHttpUtils.doPost("match!startMatch", map, object : Callback
                                {
                                    // A network failure only hides the loading indicator: no
                                    // toast, no reload.
                                    override fun onFailure(call: Call, e: IOException) {
                                        dismissLoading()
                                    }

                                    override fun onResponse(call: Call, response: Response) {
                                        response.close()
                                        // Fragment state and views are changed only on the main
                                        // thread.
                                        activity!!.runOnUiThread {
                                            isFromStartMatch = true
                                            // Any response, whatever its content, reloads the list
                                            // from page 1; only a network failure skips
                                            // the reload.
                                            page = 1
                                            getList()
                                        }
                                    }
                                });
                            }
                        }
                    }).show();
                } else {
                    val bundle = Bundle()
                    bundle.putBoolean("IsRelease", true)
                    bundle.putInt("index", 3)
                    bundle.putSerializable("MatchDataInfo", item)
                    StartActivityUtil.toNextActivity(context!!, MatchManagerDetailActivity::class.java, bundle)
                }
            }

            override fun onDetailsListener(item: MineMatchSearchVosBean) {
                val bundle = Bundle()
                bundle.putBoolean("IsRelease", true)
                bundle.putSerializable("MatchDataInfo", item)
                StartActivityUtil.toNextActivity(context!!, MatchManagerDetailActivity::class.java, bundle)
            }

            override fun onPayListener(item: MineMatchSearchVosBean) {
                // Sets a shared static value to 3 before opening PayActivity.
                BasMesage.SUCCESS_JUP_INDEX = 3
                val intent = Intent(context!!, PayActivity::class.java)
                intent.putExtra("OrderId", item.matchOrderId)
                intent.putExtra("OrderType", "matchOrder")
                intent.putExtra("TurnLookTag", "MyHalvedMatch")
                context!!.startActivity(intent)
            }

            override fun onViewListener(item: MineMatchSearchVosBean) {
                val intent = Intent(context!!, MyMatchOrderInfoActivity::class.java)
                intent.putExtra("OrderId", item.matchOrderId)
                intent.putExtra("IsRelease", true)
                context!!.startActivity(intent)
            }

            override fun onCancleListener(item: MineMatchSearchVosBean) {
                // The delete confirmation appears only when issueState is 1; in any other state
                // this action does nothing.
                if (item.issueState == 1) {
                    CommentMsgDialog(context!!, 1,
                            "温馨提醒", "确定删除该记录吗", "再想想", "确定删除", object : KotListener {
                        override fun onClickBack(d: String, e: String) {
                            if (e == "1") {
                                del(item.id)
                            }
                        }
                    }).show();
                }
            }

            // Publishing is sent only for issueState 1, and the request moves the match to
            // issueState 2.
            override fun onIssueListener(item: MineMatchSearchVosBean) {
                if (item.issueState == 1) {
                    issue(item.id)
                }
            }
        })
        requireView().findViewById<RecyclerView>(R.id.rvList).adapter = adapter;
    }

    override fun initListener() {
        super.initListener()
        requireView()!!.findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                // The refresh is delayed by 300 ms. finishRefreshing runs as soon as getList has
                // sent its request, not when the response arrives.
                val handler = Handler()
                handler.postDelayed({
                    page = 1
                    getList()
                    refreshLayout?.finishRefreshing()
                }, 300)
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                val handler = Handler()
                handler.postDelayed({
                    // If the page is at 2, this asks for page 3. If that request fails, getList
                    // puts page back to 2, so the next load-more asks for page 3 again.
                    page++
                    getList()
                    refreshLayout?.finishLoadmore()
                }, 300)
            }
        })
    }

    /**
     * Requests the current page and merges it into list. On page 1 it clears the list and turns
     * load-more back on; later pages are appended. For example, with totalPage 3, loading page 3
     * appends its items and then turns load-more off.
     */
    fun getList() {
        if (!isFromStartMatch)
            showLoading()
        else
            isFromStartMatch = false
        val map = mutableMapOf<String, String>()
        map["accessToken"] = UserUtils.getToken(context!!)
        map["query.begin"] = page.toString()
        OkHttpUtils.doPost("match!mainMatch", map, object : GsonObjectCallback<MyHalvedMatchResult>() {
            override fun onUi(data: MyHalvedMatchResult) {
                dismissLoading()
                // A response that arrives after the fragment's view is gone is dropped once the
                // loading indicator has been hidden.
                if (view == null) return
                // Here status is compared as the string "1", while del and issue compare a
                // NormalBean status as the number 1.
                if (data.status == "1") {
                    if (page == 1) {
                        list.clear()
                        requireView()!!.findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).setEnableLoadmore(true);
                    }
                    list.addAll(data.mineMatchSearchVos)
                    adapter?.notifyDataSetChanged()
                    // Only exact equality turns load-more off; the page number is never clamped to
                    // totalPage.
                    if (page == data.totalPage) {
                        requireView()!!.findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).setEnableLoadmore(false);
                    }
                    // An empty result after a page-1 load hides the refresh layout and shows
                    // llEmpty in its place; any items switch the two views back.
                    if (list.size > 0) {
                        requireView()!!.findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).visibility = View.VISIBLE
                        requireView()!!.findViewById<RelativeLayout>(R.id.llEmpty).visibility = View.GONE
                    } else {
                        requireView()!!.findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).visibility = View.GONE
                        requireView()!!.findViewById<RelativeLayout>(R.id.llEmpty).visibility = View.VISIBLE
                    }
                } else {
                    // A non-success status undoes the page increase, for example 3 back to 2, and
                    // shows the server's message.
                    if (page > 1) page--
                    ESToastUtil.showToast(context!!, data.msg)
                }
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
                // A failed later page is requested again on the next load more.
                if (page > 1) page--
            }
        });
    }


    /**
     * Deletes one match by id. Success reloads from page 1, and a non-success status shows the
     * server's message.
     */
    fun del(id: String) {
        showLoading()
        val map = mutableMapOf<String, String>()
        map["accessToken"] = UserUtils.getToken(context!!)
        map["id"] = id
        OkHttpUtils.doPost("match!delete", map, object : GsonObjectCallback<NormalBean>() {
            override fun onUi(t: NormalBean) {
                dismissLoading()
                if (t.status == 1) {
                    page = 1;
                    getList();
                } else {
                    ESToastUtil.showToast(context!!, t.msg)
                }
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
                // Network failures show a fixed message instead of a server-provided one.
                ESToastUtil.showToast(context!!, "网络不给力")
            }
        });
    }

    /**
     * 将比赛发布
     */

    fun issue(id: String) {
        // Publishes one match by posting it with issueState "2". As with del, success reloads from
        // page 1, and a non-success status shows the server's message.
        showLoading()
        val map = mutableMapOf<String, String>()
        map["accessToken"] = UserUtils.getToken(context!!)
        map["id"] = id
        map["issueState"] = "2"
        OkHttpUtils.doPost("match!updateIssueState", map, object : GsonObjectCallback<NormalBean>() {
            override fun onUi(t: NormalBean) {
                dismissLoading()
                if (t.status == 1) {
                    page = 1;
                    getList();
                } else {
                    ESToastUtil.showToast(context!!, t.msg)
                }
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
                ESToastUtil.showToast(context!!, "网络不给力")
            }
        });
    }

}

/*
 * Shows the signed-in user's match orders as a paged list with pull-to-refresh and load-more, and
 * lets each row be viewed, managed, paid for, cancelled or deleted. getList_2 posts the token and
 * the current page to the search endpoint and writes the results into the shared list that
 * MinMatchAdapter was built on: page 1 replaces the list, later pages append to it. onResume,
 * pull-to-refresh, and successful cancle and del calls all reset page to 1 and reload.
 * lazyLoadData must run before rows can appear, because it creates the adapter and the row actions
 * that open other screens or confirm dialogs.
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
import com.zenvara.tennis.coach.util.Constants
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
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import okhttp3.Call

class ChengRenJoinFragment : BaseFragment<HomeViewModel>() {
    /**
     * 1-based page number sent as query.begin. It is reset to 1 for every full reload, raised by
     * load-more, and lowered again when a fetch fails.
     */
    var page = 1
    /**
     * getList_2 changes this list in place and then notifies the adapter, which holds the same
     * instance. Assigning a new list here would leave the adapter showing the old one.
     */
    var list: MutableList<MineMatchSearchVosBean> = ArrayList()
    var adapter: MinMatchAdapter? = null
    override fun onResume() {
        super.onResume()
        // A full reload on every resume shows changes made on the screens this fragment opens,
        // such as order info, manager and pay.
        page = 1
        getList_2()
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        val headerView = TfLoadingView(requireContext())
        headerView.setTextColor(R.color.textColorDark)
        requireView().findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).setHeaderView(headerView)
        val bottomView = LoadingView(requireContext())
        requireView().findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).setBottomView(bottomView)
        requireView().findViewById<RecyclerView>(R.id.rvList).setLayoutManager(LinearLayoutManager(requireContext()))
        // The adapter is built on the list field itself. Rows fetched before this point are
        // already in that list and appear once the adapter is attached.
        adapter = MinMatchAdapter(requireContext(), list, 2, 1)
        adapter?.setOnActionOrderListener(object : MinMatchAdapter.OnActionOrderListener {
            override fun onViewListener(item: MineMatchSearchVosBean) {
                Constants.BASETAG = "成人比赛"
                val intent = Intent(requireContext(), MyMatchOrderInfoActivity::class.java)
                intent.putExtra("OrderId", item.matchOrderId)
                intent.putExtra("IsRelease", false)
                intent.putExtra("time", item.dateTime)
                requireContext().startActivity(intent)
            }

            override fun onIssueListener(item: MineMatchSearchVosBean) {
            }

            override fun onManagerListener(item: MineMatchSearchVosBean) {
                val bundle = Bundle()
                bundle.putBoolean("IsRelease", false)
                // Only the manager action passes index 3. The details action below opens the same
                // screen without it.
                bundle.putInt("index", 3)
                bundle.putSerializable("MatchDataInfo", item)
                StartActivityUtil.toNextActivity(requireContext(), MatchManagerDetailActivity::class.java, bundle)
            }

            override fun onDelListener(item: MineMatchSearchVosBean) {
                CommentMsgDialog(requireContext(), 1, "温馨提醒", "确定删除该记录吗", "再想想", "确定删除",
                    object : KotListener {
                        override fun onClickBack(d: String, e: String) {
                            // Only a callback value of "1" sends the delete request. Any other
                            // value closes the dialog and leaves the record alone.
                            if (e == "1") {
                                del(item.matchOrderId)
                            }
                        }
                    }).show()
            }

            override fun onCancleListener(item: MineMatchSearchVosBean) {
                var cancel = "确定取消报名？"
                // cancelState "2" only changes the dialog text. The cancel request sent on confirm
                // is the same in both cases.
                if (item.cancelState == "2") {
                    //超出免费取消截止时间。取消后将无法退款，请三思
                    cancel = "超出免费取消截止时间。取消后将无法退款，请三思"
                }
                CommentMsgDialog(requireContext(), 1, "温馨提醒", cancel, "再想想", "确定取消",
                    object : KotListener {
                        override fun onClickBack(d: String, e: String) {
                            if (e == "1") {
                                cancle(item.matchOrderId)
                            }
                        }
                    }).show()
            }

            override fun onDetailsListener(item: MineMatchSearchVosBean) {
                val bundle = Bundle()
                bundle.putBoolean("IsRelease", false)
                bundle.putSerializable("MatchDataInfo", item)
                StartActivityUtil.toNextActivity(requireContext(), MatchManagerDetailActivity::class.java, bundle)
            }

            override fun onPayListener(item: MineMatchSearchVosBean) {
                // These static values are set just before the pay screen opens and are not cleared
                // when this fragment regains focus.
                BasMesage.SUCCESS_JUP_INDEX = 3
                Constants.BASETAG = "成人比赛"
                val intent = Intent(requireContext(), PayActivity::class.java)
                intent.putExtra("OrderId", item.matchOrderId)
                intent.putExtra("OrderType", "matchOrder")
                intent.putExtra("TurnLookTag", "MyHalvedMatch")
                requireContext().startActivity(intent)
            }
        })
        requireView().findViewById<RecyclerView>(R.id.rvList).setAdapter(adapter)
    }

    override fun initListener() {
        super.initListener()
        requireView().findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout)
            .setOnRefreshListener(object : RefreshListenerAdapter() {
                override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                    // The reset and fetch run after a 300 ms delay. finishRefreshing is called
                    // right after the request is sent, not when the response arrives.
                    Handler().postDelayed(Runnable {
                        page = 1
                        getList_2()
                        refreshLayout?.finishRefreshing()
                    }, 300)
                }

                override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                    Handler().postDelayed(Runnable {
                        // The page is raised before the request is sent. If the request fails,
                        // onFailed lowers it again so the next load-more asks for the same page.
                        page += 1
                        getList_2()
                        refreshLayout?.finishLoadmore()
                    }, 300)
                }
            })
    }

    override fun layoutId(): Int {
        return R.layout.fragment_cheng_ren_join
    }

    fun getList_2() {
        // Each of the two callbacks below calls dismissLoading first, so the indicator closes
        // whether the request succeeds or fails.
        showLoading()
        val hashMap = HashMap<String, String>()
        hashMap.put("accessToken", UserUtils.getToken(requireContext()))
        hashMap.put("query.begin", page.toString())
        OkHttpUtils.doPost("match-order!search", hashMap, object : GsonObjectCallback<MyHalvedMatchResult>() {
            override fun onUi(data: MyHalvedMatchResult) {
                dismissLoading()
                // The response can arrive after the fragment's view is destroyed. Returning here
                // keeps the requireView calls below from running without a view.
                if (view == null) return
                // Here status is compared as the string "1". The cancel and delete callbacks
                // compare NormalBean.status with the number 1.
                if (data.status.equals("1")) {
                    // A first-page result clears the old rows and turns load-more back on, since
                    // an earlier last page may have turned it off.
                    if (page == 1) {
                        list.clear()
                        requireView().findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).setEnableLoadmore(true)
                    }
                    list.addAll(data.mineMatchSearchVos)
                    adapter?.notifyDataSetChanged()
                    // Load-more stops at the last page. For example, with totalPage 3 it turns off
                    // once page 3 arrives, and stays off until a page-1 load turns it on again.
                    if (page == data.totalPage) {
                        requireView().findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).setEnableLoadmore(false)
                    }
                    // The refresh layout and the empty view take turns being shown, based on how
                    // many rows are held after this page is added.
                    if (list.size > 0) {
                        requireView().findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).setVisibility(View.VISIBLE)
                        requireView().findViewById<RelativeLayout>(R.id.llEmpty).setVisibility(View.GONE)
                    } else {
                        requireView().findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).setVisibility(View.GONE)
                        requireView().findViewById<RelativeLayout>(R.id.llEmpty).setVisibility(View.VISIBLE)
                    }
                } else {
                    ESToastUtil.showToast(requireContext(), data.msg)
                }


            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
                // On page 1 the number stays at 1. For example, a failed load of page 3 sets page
                // back to 2, so the next load-more asks for page 3 again.
                if (page > 1) page -= 1
                // Using context?.let means no toast is shown if the fragment has already been
                // detached from its context.
                context?.let { ESToastUtil.showToast(it, "网络不给力") }
            }

        })
    }

    /**
     * Sends a cancel request for one match order. On success the whole list reloads from page 1 so
     * the row shows its new state. On failure or a non-1 status the list is left unchanged and a
     * toast is shown.
     */
    fun cancle(id: String) {
        showLoading()
        val hashMap = HashMap<String, String>()
        hashMap.put("accessToken", UserUtils.getToken(requireContext()))
        hashMap.put("id", id)
        OkHttpUtils.doPost("match-order!cancel", hashMap, object : GsonObjectCallback<NormalBean>() {
            override fun onUi(t: NormalBean) {
                dismissLoading()
                if (t.status == 1) {
                    page = 1
                    getList_2()
                } else {
                    ESToastUtil.showToast(requireContext(), t.msg)
                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
                ESToastUtil.showToast(requireContext(), "网络不给力")
            }


        })
    }

    /**
     * Sends a delete request for one match order. Like cancle, it reloads from page 1 on success,
     * which removes the row, and shows a toast otherwise.
     */
    fun del(id: String) {
        showLoading()
        val hashMap = HashMap<String, String>()
        hashMap.put("accessToken", UserUtils.getToken(requireContext()))
        hashMap.put("id", id)
        OkHttpUtils.doPost("match-order!delete", hashMap, object : GsonObjectCallback<NormalBean>() {
            override fun onUi(t: NormalBean) {
                dismissLoading()
                if (t.status == 1) {
                    page = 1
                    getList_2()
                } else {
                    ESToastUtil.showToast(requireContext(), t.msg)
                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
                ESToastUtil.showToast(requireContext(), "网络不给力")
            }


        })
    }
}

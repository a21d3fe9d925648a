/*
 * Shows the user's match orders as a paged list with pull-to-refresh, loaded from the
 * "match-order!littleHorseSearch" endpoint, and sends each row action to a view, pay, cancel,
 * delete or detail screen. The page counter is shared state. onResume and pull-down set it to 1,
 * load-more raises it, and getList_2 reads it to choose the page and to decide whether to clear
 * the list. Cancel and delete post to their own endpoints and, on success, go back to page 1 and
 * reload. getList_2 depends on the adapter and refresh layout that initListener sets up.
 */
package com.syvolio.man.newui.fragments

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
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
import kotlinx.android.synthetic.main.fragment_shaoer_join.*

import java.io.IOException
import java.util.ArrayList
import java.util.HashMap

import okhttp3.Call

class ShaoerJoinFragment : BaseFragment<HomeViewModel>() {
    /**
     * Holds every loaded page in order. It is passed to the adapter, so it is changed in place and
     * then followed by notifyDataSetChanged rather than being replaced.
     */
    var list: MutableList<MineMatchSearchVosBean> = ArrayList()
    var adapter: MinMatchAdapter? = null
    /**
     * The 1-based page number sent as "query.begin". It is only set back to 1 by onResume,
     * refresh, and a successful cancel or delete.
     */
    var page = 1
    override fun initListener() {
        super.initListener()
        rvList.layoutManager = LinearLayoutManager(requireContext())
        adapter = MinMatchAdapter(requireContext(), list, 2, 2)
        adapter?.setOnActionOrderListener(object : MinMatchAdapter.OnActionOrderListener {
            override fun onIssueListener(item: MineMatchSearchVosBean) {
            }

            // Sets the global Constants.BASETAG before starting the order screen, so anything that
            // reads it later sees this value.
            override fun onViewListener(item: MineMatchSearchVosBean) {
                Constants.BASETAG = "少儿比赛"
                val intent = Intent(requireContext(), MyMatchOrderInfoActivity::class.java)
                intent.putExtra("OrderId", item.matchOrderId)
                intent.putExtra("IsRelease", false)
                intent.putExtra("time", item.dateTime)
                requireContext().startActivity(intent)
            }

            // Sets two globals, BasMesage.SUCCESS_JUP_INDEX and Constants.BASETAG, before opening
            // the payment screen for this order.
            override fun onPayListener(item: MineMatchSearchVosBean) {
                BasMesage.SUCCESS_JUP_INDEX = 3
                Constants.BASETAG = "少儿比赛"
                val intent = Intent(requireContext(), PayActivity::class.java)
                intent.putExtra("OrderId", item.matchOrderId)
                intent.putExtra("OrderType", "matchOrder")
                intent.putExtra("TurnLookTag", "MyHalvedMatch")
                requireContext().startActivity(intent)
            }

            override fun onCancleListener(item: MineMatchSearchVosBean) {
                CommentMsgDialog(requireContext(), 1, "温馨提醒",
                    "确定取消报名吗", "再想想", "确定取消",
                    object : KotListener {
                        override fun onClickBack(msg: String, flag: String) {
                            // The dialog reports the confirm choice as flag "1". Any other flag
                            // leaves the order untouched.
                            if (flag == "1") {
                                cancle(item.matchOrderId)
                            }
                        }
                    }).show()
            }

            override fun onDelListener(item: MineMatchSearchVosBean) {
                // The warning text depends on cancelState: "2" gets the longer message. Either
                // way, confirming calls del with the order id.
                CommentMsgDialog(requireContext(), 1, "温馨提醒",
                    if (item.cancelState == "2")
                        "超出免费取消截止时间。取消后将无法退款，请三思"
                    else "确定取消报名？", "再想想", "确定删除",
                    object : KotListener {
                        override fun onClickBack(msg: String, flag: String) {
                            if (flag == "1") {
                                del(item.matchOrderId)
                            }
                        }
                    }).show()
            }

            override fun onDetailsListener(item: MineMatchSearchVosBean) {
                val bundle = Bundle()
                bundle.putBoolean("IsRelease", false)
                bundle.putSerializable("MatchDataInfo", item)
                StartActivityUtil.toNextActivity(
                    requireContext(),
                    MatchManagerDetailActivity::class.java,
                    bundle
                )
            }

            // Same as onDetailsListener except for the extra "index" value of 3 in the bundle.
            override fun onManagerListener(item: MineMatchSearchVosBean) {
                val bundle = Bundle()
                bundle.putBoolean("IsRelease", false)
                bundle.putInt("index", 3)
                bundle.putSerializable("MatchDataInfo", item)
                StartActivityUtil.toNextActivity(
                    requireContext(),
                    MatchManagerDetailActivity::class.java,
                    bundle
                )
            }

        })
        rvList.adapter = adapter
        twinklingRefreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                val handler = Handler()
                // The reload is delayed by 300 ms, and finishRefreshing runs right after the
                // request is sent. The spinner therefore closes before the results arrive.
                handler.postDelayed({
                    page = 1
                    getList_2()
                    refreshLayout?.finishRefreshing()
                }, 300)
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                val handler = Handler()
                handler.postDelayed({
                    // The page is raised before the request. If the request fails, onFailed steps
                    // it back, so the next load-more asks for the same page again.
                    page++
                    getList_2()
                    refreshLayout?.finishLoadmore()
                }, 300)
            }
        })
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // Sets up the custom header and footer views for the refresh layout. Loading itself
        // happens in onResume.
        ESViewUtil.scaleContentView(llBg)
        val header = TfLoadingView(requireContext())
        header.setTextColor(R.color.textColorDark)
        twinklingRefreshLayout.setHeaderView(header)
        val bottomView = LoadingView(requireContext())
        twinklingRefreshLayout.setBottomView(bottomView)
    }

    override fun onResume() {
        super.onResume()
        // Going back to page 1 on every resume makes the list reload from the start whenever the
        // fragment returns, for example after the pay or cancel screens.
        page = 1
        getList_2()
    }

    fun getList_2() {
        // Each call shows the loading indicator. Both the success and failure callbacks dismiss
        // it.
        showLoading()
        val params = HashMap<String, String>()
        params["accessToken"] = UserUtils.getToken(requireContext())
        params["query.begin"] = "" + page
        //post
        OkHttpUtils.doPost("match-order!littleHorseSearch", params,
            object : GsonObjectCallback<MyHalvedMatchResult>() {
                override fun onUi(data: MyHalvedMatchResult) {
                    dismissLoading()
                    // The response may arrive after the fragment's view is gone. Returning here
                    // avoids touching the synthetic view references, which would be null by then.
                    // The loading dialog is still dismissed first.
                    if (view == null) return
                    if (data.status == "1") {
                        // A first page replaces the list and turns load-more back on, in case it
                        // was turned off when an earlier round reached the last page.
                        if (page == 1) {
                            list.clear()
                            //开启加载
                            twinklingRefreshLayout.setEnableLoadmore(true)
                        }
                        list.addAll(data.mineMatchSearchVos)
                        adapter?.notifyDataSetChanged()
                        // Load-more turns off when the page just loaded equals totalPage. For
                        // example, with totalPage 3, loading page 3 disables it, and the next
                        // page-1 load turns it back on.
                        if (page == data.totalPage) {
                            //关闭加载
                            twinklingRefreshLayout.setEnableLoadmore(false)
                        }
                        // When no rows are loaded, the refresh layout is hidden and the empty view
                        // is shown instead. After that, only onResume or a cancel or delete can
                        // reload the list.
                        if (list.size > 0) {
                            twinklingRefreshLayout.visibility = View.VISIBLE
                            llEmpty.visibility = View.GONE
                        } else {
                            twinklingRefreshLayout.visibility = View.GONE
                            llEmpty.visibility = View.VISIBLE
                        }
                    } else {
                        ESToastUtil.showToast(requireContext(), data.msg)
                    }
                }

                // A failed list load shows no message. It only rolls back the load-more increment,
                // for example page 2 goes back to 1, and page 1 is never lowered.
                override fun onFailed(call: Call?, e: IOException?) {
                    dismissLoading()
                    if (page > 1) {
                        page--
                    }
                }

            })
    }

    /**
     * Cancels the order with this id. On success it reloads from page 1 so the row shows its new
     * state. Otherwise it shows the server message, or a fixed message when the network fails.
     */
    fun cancle(id: String) {
        showLoading()
        val params = HashMap<String, String>()
        params["accessToken"] = UserUtils.getToken(requireContext())
        params["id"] = id
        //post
        OkHttpUtils.doPost("match-order!cancel", params,
            object : GsonObjectCallback<NormalBean>() {
                override fun onUi(t: NormalBean) {
                    dismissLoading()
                    // NormalBean.status is compared as the number 1 here, while the list response
                    // compares status with the string "1".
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
     * Follows the same flow as cancle, but posts to "match-order!delete". A successful delete
     * reloads from page 1, which removes the row.
     */
    fun del(id: String) {
        showLoading()
        val params = HashMap<String, String>()
        params["accessToken"] = UserUtils.getToken(requireContext())
        params["id"] = id
        //post
        OkHttpUtils.doPost("match-order!delete", params,
            object : GsonObjectCallback<NormalBean>() {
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

    override fun layoutId(): Int {
        return R.layout.fragment_shaoer_join
    }
}

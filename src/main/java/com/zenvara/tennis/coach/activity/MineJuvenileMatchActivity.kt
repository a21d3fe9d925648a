/*
 * Shows a paged list of the user's junior match orders and lets the user delete, cancel, pay for,
 * view or manage each one. setData binds the shared `list` to a MinMatchAdapter and routes its row
 * actions to dialogs, other screens or the server. getList_2 posts the current `page` to
 * "match-order!littleHorseSearch" and either replaces `list` (page 1) or appends to it. onResume,
 * pull-to-refresh and a successful cancel or delete all reset `page` to 1 and reload. Load-more
 * raises `page`, and a failed or rejected load lowers it again.
 */
package com.zenvara.tennis.coach.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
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
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView

import java.io.IOException

import okhttp3.Call

class MineJuvenileMatchActivity : BaseNewActivtiy() {

    /**
     * The same list object is handed to the adapter in setData and is then changed in place by
     * getList_2, which calls notifyDataSetChanged after each change.
     */
    var list = mutableListOf<MineMatchSearchVosBean>()
    /**
     * One-based page number, sent as "query.begin". Only getList_2's callbacks step it back, and
     * never below 1.
     */
    var page = 1
    /**
     * Stays null until setData runs; the safe calls mean a notify before then does nothing.
     */
    var adapter: MinMatchAdapter?=null

    override fun initLayout(): Int {
        return R.layout.activity_min_juvenlie_match
    }

    override fun initParmas(bundle: Bundle?) {
    }

    override fun initData() {
        ESViewUtil.scaleContentView(findViewById(R.id.llBg))
        setTitle("少儿竞赛场")
        setBack()
        findViewById<LinearLayout>(R.id.llTopBar).setBackgroundColor(resources.getColor(R.color.children_n))
        findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).setHeaderView(TfLoadingView(mContext).apply { setTextColor(R.color.textColorDark) })
        findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).setBottomView(LoadingView(mContext).apply {})
    }

    override fun setData() {
        findViewById<RecyclerView>(R.id.rvList).layoutManager = LinearLayoutManager(mContext)
        adapter= MinMatchAdapter(mContext, list, 2, 2)
        adapter?.setOnActionOrderListener(object :MinMatchAdapter.OnActionOrderListener{
            override fun onDelListener(item: MineMatchSearchVosBean) {
                // The dialog text depends on cancelState. A value of "2" gets the warning that no
                // refund will be given; every other value gets the plain confirmation.
                var title=""
                if(item.cancelState.equals("2")){//超出免费取消截止时间。取消后将无法退款，请三思
                    title="超出免费取消截止时间。取消后将无法退款，请三思"
                }else{
                    title="确定取消报名？"
                }
                // Only a callback status of "1" deletes the order; any other status leaves it
                // untouched.
                CommentMsgDialog(mContext,1,"温馨提醒",title,
                        "再想想","确定删除", object : KotListener {
                    override fun onClickBack(data: String, status: String) {
                        if(status.equals("1")){
                            del(item.matchOrderId)
                        }
                    }
                }).show()
            }

            // Opens the same detail screen as onDetailsListener, with the extra "index" of 3 added
            // to the bundle.
            override fun onManagerListener(item: MineMatchSearchVosBean) {
                //赛事管理
                var bundle = Bundle()
                bundle.putBoolean("IsRelease",false)
                bundle.putInt("index",3)
                bundle.putSerializable("MatchDataInfo",item)
                StartActivityUtil.toNextActivity(mContext, MatchManagerDetailActivity::class.java,bundle)
            }

            override fun onDetailsListener(item: MineMatchSearchVosBean) {
                //赛事信息
                var bundle = Bundle()
                bundle.putBoolean("IsRelease",false)
                bundle.putSerializable("MatchDataInfo",item)
                StartActivityUtil.toNextActivity(mContext, MatchManagerDetailActivity::class.java,bundle)
            }

            override fun onPayListener(item: MineMatchSearchVosBean) {
                // Writes the global values BasMesage.SUCCESS_JUP_INDEX and Constants.BASETAG
                // before starting the pay screen, so any code that later reads them sees this
                // screen's values.
                BasMesage.SUCCESS_JUP_INDEX=3
                Constants.BASETAG="少儿比赛"
                val payintent = Intent(mContext, PayActivity::class.java)
                // The order id and the fixed "matchOrder" / "MyHalvedMatch" tags are the only
                // extras the pay screen gets from here.
                payintent.putExtra("OrderId", item.matchOrderId)
                payintent.putExtra("OrderType", "matchOrder")
                payintent.putExtra("TurnLookTag", "MyHalvedMatch")
                mContext.startActivity(payintent)
            }

            override fun onViewListener(item: MineMatchSearchVosBean) {
                // Sets the same global tag as onPayListener, then opens the order info screen with
                // the row's order id and time.
                Constants.BASETAG="少儿比赛"
                val intent = Intent(mContext, MyMatchOrderInfoActivity::class.java)
                intent.putExtra("OrderId", item.matchOrderId)
                intent.putExtra("IsRelease", false)
                intent.putExtra("time", item.dateTime)
                mContext.startActivity(intent)
            }

            override fun onCancleListener(item: MineMatchSearchVosBean) {
                // Confirmation for cancelling an entry; as with delete, only status "1" sends the
                // request.
                CommentMsgDialog(mContext,1,"温馨提醒","确定取消报名吗",
                        "再想想","确定取消", object : KotListener {
                    override fun onClickBack(data: String, status: String) {
                        if(status.equals("1")){
                            cancle(item.matchOrderId)
                        }
                    }
                }).show()
            }

            override fun onIssueListener(item: MineMatchSearchVosBean) {

            }

        })
        findViewById<RecyclerView>(R.id.rvList).adapter = adapter
    }

    override fun getData() {
        // Both callbacks wait 300 ms and then run on the Handler's looper. finishRefreshing and
        // finishLoadmore run as soon as the request is sent, not when it returns, so the loading
        // dialog is what covers the wait.
        findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                Handler().postDelayed(Runnable {
                    page = 1
                    getList_2()
                    refreshLayout?.finishRefreshing()
                }, 300)
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                Handler().postDelayed(Runnable {
                    // The page is raised before the request. If the request fails or is rejected,
                    // getList_2 lowers it again, so the next load-more asks for the same page.
                    page++
                    getList_2()
                    refreshLayout?.finishLoadmore()
                }, 300)
            }
        })
    }


    /**
     * Reloads from page 1 each time the screen comes back to the front, for example after
     * returning from the pay or detail screens, so the rows reflect any change made there.
     */
    override fun onResume() {
        super.onResume()
        page=1
        getList_2()
    }

    /**
     * Shows the loading dialog and requests one page of orders for the current token and `page`.
     * The result is applied to `list` and the empty view in onUi.
     */
    fun getList_2() {
        showLoading()
        val params: MutableMap<String, String> = HashMap()
        params["accessToken"] = UserUtils.getToken(mContext)
        params["query.begin"] = page.toString()
        OkHttpUtils.doPost("match-order!littleHorseSearch", params, object : GsonObjectCallback<MyHalvedMatchResult?>() {
            override fun onUi(data: MyHalvedMatchResult?) {
                dismissLoading()
                // The list is only changed when status is "1"; any other status leaves the rows
                // on screen, steps a load-more page back and shows the server message.
                if (data!!.status.equals("1")) {
                    // A first page replaces the rows and turns load-more back on, because an
                    // earlier load may have turned it off at the last page.
                    if (page == 1) {
                        list.clear()
                        findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).setEnableLoadmore(true)
                    }
                    list.addAll(data.mineMatchSearchVos)
                    adapter?.notifyDataSetChanged()
                    // Load-more is switched off once the loaded page equals totalPage. With
                    // totalPage 3, loading pages 1, 2 and 3 switches it off after page 3.
                    if (page == data.totalPage) {
                        findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).setEnableLoadmore(false)
                    }
                    // The list view and the empty view are swapped on the total row count, not on
                    // the size of this page alone.
                    if (list.size > 0) {
                        findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).visibility = View.VISIBLE
                        findViewById<RelativeLayout>(R.id.llEmpty).visibility = View.GONE
                    } else {
                        findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).visibility = View.GONE
                        findViewById<RelativeLayout>(R.id.llEmpty).visibility = View.VISIBLE
                    }
                } else {
                    if (page > 1) page--
                    ESToastUtil.showToast(mContext, data.msg)
                }
            }

            // A failed list load hides the spinner and steps the page back; the current rows stay
            // as they were.
            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
                if (page > 1) page--
            }

        })
    }


/**
 * Posts the order id to "match-order!cancel". Here the status is compared as the number 1, while
 * the list response compares it as the string "1". On success the list is reloaded from page 1 so
 * the row shows its new state; on any other status the server message is shown.
 */
fun cancle(id:String){
    showLoading()
    val params= mutableMapOf<String, String>()
    params.put("accessToken", UserUtils.getToken(mContext))
    params.put("id",id)
    OkHttpUtils.doPost("match-order!cancel",params, object : GsonObjectCallback<NormalBean>(){
        override fun onUi(t: NormalBean?) {
            dismissLoading()
            if(t!!.status==1){
                page=1
                getList_2()
            }else{
                ESToastUtil.showToast(mContext,t.msg)
            }
        }

        // A network failure only hides the dialog and shows a fixed message; the list is left as
        // it was.
        override fun onFailed(call: Call?, e: IOException?) {
            dismissLoading()
            ESToastUtil.showToast(mContext,"网络不给力")
        }
    })
}

    /**
     * Same flow as cancle but posts to "match-order!delete". On success the list is reloaded from
     * page 1, so the deleted row disappears and paging starts over.
     */
    fun del(id:String){
        showLoading()
        val params= mutableMapOf<String, String>()
        params.put("accessToken", UserUtils.getToken(mContext))
        params.put("id",id)
        OkHttpUtils.doPost("match-order!delete",params, object : GsonObjectCallback<NormalBean>(){
            override fun onUi(t: NormalBean?) {
                dismissLoading()
                if(t!!.status==1){
                    page=1
                    getList_2()
                }else{
                    ESToastUtil.showToast(mContext,t.msg)
                }
            }

            // A network failure leaves the row in place and shows the same fixed message as
            // cancle.
            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
                ESToastUtil.showToast(mContext,"网络不给力")
            }
        })
    }

}

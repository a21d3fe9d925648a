/*
 * Shows a paged, pull-to-refresh list of training camp orders, filtered by the launching intent's
 * "type" extra and an optional "venueId" extra. setData wires the refresh layout and the adapter.
 * onResume and the refresh and load-more callbacks set page and call getList_2, which posts a
 * search request and merges the returned rows into the shared list the adapter draws. Row actions
 * come back through a KotListener as an action code plus a row position string, and open the
 * detail screen, confirm a delete, or open a report screen. A successful delete reloads from page
 * 1.
 */
package com.zenvara.tennis.coach.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.adapter.MineTrainningCampOrderAdapter
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.base.CommentMsgDialog
import com.zenvara.tennis.coach.bean.NormalBean
import com.zenvara.tennis.coach.bean.OrderDetailBean
import com.zenvara.tennis.coach.bean.OrderDetailBeanRow
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.view.TfLoadingView
import com.zenvara.tennis.util.tool.LogUtils
import com.zenvara.tennis.view.information.TicePeportStandardActivity
import com.zenvara.tennis.view.information.TiceReportActivity
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView

import java.io.IOException

import kotlinx.android.synthetic.main.activity_trainnning_camp_order.*

import okhttp3.Call

/**
 * 训练营的订单列表
 */
class TrainnningCampOrderActivity : BaseNewActivtiy() {
    /**
     * 1-based page number sent as query.begin; reset to 1 for any reload that should replace the
     * list, raised on load more and lowered again if that request fails.
     */
    var page:Int = 1
    var adapter : MineTrainningCampOrderAdapter?=null
    var type = 1

    /**
     * The same list instance is handed to the adapter, so getList_2 mutates it in place (clear on
     * page 1, append otherwise) and then notifies the adapter; the click callbacks also index into
     * it by position.
     */
    var list = ArrayList<OrderDetailBeanRow>()
    override fun initParmas(parms: Bundle?) {

    }

    override fun setData() {
        twinklingRefreshLayout.setHeaderView(TfLoadingView(mContext).apply { setTextColor(R.color.textColorDark) })
        twinklingRefreshLayout.setBottomView(LoadingView(mContext))
        rvList.layoutManager = LinearLayoutManager(mContext)
        twinklingRefreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                // Work runs after a 500 ms delay; the header is closed right after the request is
                // sent, not when its response arrives.
                Handler().postDelayed({

                    page = 1
                    getList_2()

                    twinklingRefreshLayout.finishRefreshing()
                }, 500)
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                Handler().postDelayed({

                    // The page is advanced before the request so the next page is asked for;
                    // onFailed undoes this so a retry asks for the same page.
                    page++
                    getList_2()
                    twinklingRefreshLayout.finishLoadmore()
                }, 500)
            }
        })
        rvList.layoutManager = LinearLayoutManager(mContext)
        adapter = MineTrainningCampOrderAdapter(mContext,list, object : KotListener {
            override fun onClickBack(d: String, s: String) {
                LogUtils.e("onClickBack",d)
                // d is the action code and s is the row position as a string, parsed with toInt to
                // pick the row: "1" opens details, "2" asks before deleting, "3" opens a report.
                when(d){
                    "1"->{
                        jumpView(list.get(s.toInt()))

                    }
                    "2"->{
                        CommentMsgDialog(mContext,1,getString(R.string.msgTitle),"确认删除该订单","再想想","删除",object : KotListener {
                            override fun onClickBack(d: String, e: String) {
                                // Only a callback value of "1" deletes the order; any other value
                                // leaves it in place.
                                if(e=="1"){
                                    delete(list.get(s.toInt()).id)
                                }
                            }
                        },2).show()
                    }
                    "3"->{
                        // Orders of type 10 open TicePeportStandardActivity, every other type
                        // opens TiceReportActivity; both get the order id and isVenues false.
                        if(list.get(s.toInt()).type == 10){
                            var intent = Intent(this@TrainnningCampOrderActivity, TicePeportStandardActivity::class.java)
                            intent.putExtra("id", list.get(s.toInt()).id)
                            intent.putExtra("isVenues", false)
                            startActivity(intent)

                        }else{
                            var intent = Intent(this@TrainnningCampOrderActivity, TiceReportActivity::class.java)
                            intent.putExtra("id", list.get(s.toInt()).id)
                            intent.putExtra("isVenues", false)
                            startActivity(intent)
                        }
                    }
                }
            }
        },true)
        // The launching "type" extra as text ("0" when absent), later forwarded to the detail
        // screen by jumpView.
        adapter!!.mType = intent.getIntExtra("type",0).toString()
        rvList.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // Reloads the first page each time the screen comes to the foreground, so returning from a
        // detail or report screen shows current data.
        page = 1
        getList_2()
    }

    override fun initData() {

    }

    override fun initLayout(): Int {
        return R.layout.activity_trainnning_camp_order
    }

    override fun getData() {

    }

    /**
     * 按当前页加载订单列表
     */
    fun getList_2() {
        showLoading()
        var map = HashMap<String, String>()
        map.put("accessToken",getToken())
        // The type extra chooses the filter: 0 or missing sends typeStr "1,3,5,6,7", 8 sends
        // "8,10", any other value is sent alone, e.g. type 4 gives query.type=4.
        if(getIntent().getIntExtra("type",0)==0){
            map.put("query.typeStr","1,3,5,6,7")
        }else if(getIntent().getIntExtra("type",0) ==8){
            map.put("query.typeStr","8,10")
        }else{
            map.put("query.type",getIntent().getIntExtra("type",0).toString())
        }
        map.put("query.begin",page.toString())
        map.put("query.stateStr","2,4")

        // The venue filter is added only when the extra holds a non-empty value.
        if(!intent.getStringExtra("venueId").isNullOrEmpty()){
            map.put("query.venuesId",intent.getStringExtra("venueId")!!)
        }

        OkHttpUtils.doPost("children-class-venues-order!search",map,object: GsonObjectCallback<OrderDetailBean>(){
            override fun onUi(t: OrderDetailBean?) {
                dismissLoading()
                t?.apply {
                    // Any status other than "1" leaves the list and views unchanged.
                    if(status=="1"){
                        if(page ==1){
                            list.clear()
                        }

                        list.addAll(data.rows)
                        adapter?.apply {
                           notifyDataSetChanged()
                        }
                        // Load more is switched off once every order is shown: with total 25 and
                        // pages of 10, 10 and 5 rows, the list reaches 25 and further paging
                        // stops.
                        if(data.total == list.size){
                            twinklingRefreshLayout.setEnableLoadmore(false)
                        }else{
                            twinklingRefreshLayout.setEnableLoadmore(true)
                        }
                        // Swaps the list for the empty view when no rows are held.
                        if(list.size>0) {
                            twinklingRefreshLayout.visibility = View.VISIBLE
                            llEmpty.visibility = View.GONE
                        }else{
                            twinklingRefreshLayout.visibility = View.GONE
                            llEmpty.visibility = View.VISIBLE
                        }

                    }


                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
                // Rolls back the increment from onLoadMore; page 1 is never lowered.
                if (page > 1) page--
            }

        })
    }

    /**
     * Opens the order detail screen with the order id, the fixed category "1", isPersonal true,
     * the buyer's nickname and mobile, the venue logo and the adapter's mType.
     */
    fun jumpView(data:OrderDetailBeanRow){
        var intent = Intent(mContext, TrainningCampOrderViewActivity::class.java)
        intent.putExtra("id",data.id)

        intent.putExtra("category","1")
        intent.putExtra("isPersonal",true)
        intent.putExtra("name",data.userSimpVo.nickname)
        intent.putExtra("phone",data.userSimpVo.mobile)
        intent.putExtra("venuesLogo",data.venuesSimpleVo.logo)

        intent.putExtra("mType",adapter!!.mType)

        startActivity(intent)

    }

    /**
     * Posts the order id with the access token; on status 1 the list is reloaded from page 1 so
     * the deleted row disappears, otherwise the server message is shown.
     */
    fun delete(id:String){
        showLoading()
        var map = HashMap<String, String>()
        map.put("accessToken",getToken()!!)
        map.put("id",id)
        OkHttpUtils.doPost("children-class-venues-order!delete",map,object : GsonObjectCallback<NormalBean>(){
            override fun onUi(t: NormalBean?) {
                dismissLoading()
                t?.apply {
                    if(status==1){
                        page = 1
                        getList_2()
                    }else{
                        ESToastUtil.showToast(mContext,msg)
                    }
                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
                // Network failures only show a toast; the list is left as it was.
                ESToastUtil.showToast(mContext,"网络异常")
            }

        })
    }
}

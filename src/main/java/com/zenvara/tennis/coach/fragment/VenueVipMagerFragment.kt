/*
 * Lists venue membership applications page by page and lets the user approve or reject each one.
 * The list is shared by reference with the adapter, so loadList refills it in place and then
 * notifies the adapter. page records which server page the next response belongs to.
 * Pull-to-refresh, resume and a successful decision all reset page to 1 and reload. Load-more
 * advances page and rolls it back if the request fails. Item clicks go through mager, which asks
 * for confirmation in a dialog before posting the decision.
 */
package com.zenvara.tennis.coach.fragment

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.adapter.VenueVipMagerAdapter
import com.zenvara.tennis.coach.base.BaseNewFragment
import com.zenvara.tennis.coach.base.CommentMsgDialog
import com.zenvara.tennis.coach.bean.NormalBean
import com.zenvara.tennis.coach.bean.VenueVipMaggerBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotAdapterItemListener
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.view.TfLoadingView
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.util.tool.LogUtils
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView
import okhttp3.Call
import java.io.IOException

/**
 *  场馆会员卡管理
 */
class VenueVipMagerFragment :  BaseNewFragment(){

    //当前要修改的位置
    var curPosition=0

    //列表数据
    var list= ArrayList<VenueVipMaggerBean.MemberVenuesMemberApplySearchVosBean>()
    //当前页
    var page=1
    /**
     * Created in initData around the same list instance that loadList clears and appends to.
     */
    var adapter: VenueVipMagerAdapter? = null
    override fun initData() {

        ESViewUtil.scaleContentView(getView()!!.findViewById(R.id.llListBg))

        LogUtils.e(this.javaClass.name,arguments.toString())
        //Header
        val headerView = TfLoadingView(context)
        headerView.setTextColor(R.color.textColorDark)
        getView()!!.findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).setHeaderView(headerView)

        //Footer
        val footerView = LoadingView(context)
        getView()!!.findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).bottomView=footerView

        getView()!!.findViewById<RecyclerView>(R.id.rvList).layoutManager = LinearLayoutManager(activity)

        // The callback passes a code rather than a view id: 1 rejects (sent as state 3) and 2
        // approves (state 2). Other codes do nothing.
        adapter= VenueVipMagerAdapter(mContext!!,list,object : KotAdapterItemListener {
            override fun onItemClick(viewId: Int, positon: Int) {
                when(viewId){
                    //拒绝
                    1->{

                        mager( list[positon].getId(),3)
                    }
                    //通过
                    2->{
                        mager( list[positon].getId(),2)

                    }
                }
            }

        })
        getView()!!.findViewById<RecyclerView>(R.id.rvList).adapter = adapter
    }

    override fun setData() {
        // Both handlers wait 300 ms before acting. Each closes its refresh or load-more indicator
        // right after sending the request, not when the response arrives.
        getView()!!.findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).setOnRefreshListener(object :
            RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                Handler().postDelayed({
                    showLoading()
                    // Resetting page to 1 makes the response clear the list instead of appending
                    // to it.
                    page = 1
                    loadList()
                    getView()!!.findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).finishRefreshing()
                }, 300)
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                Handler().postDelayed({
                    // page is advanced before the request so that query.begin asks for the next
                    // page. loadList steps it back if that request fails.
                    page++
                    loadList()
                    showLoading()
                    getView()!!.findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).finishLoadmore()
                }, 300)
            }
        })
    }

    override fun onResume() {
        super.onResume()

        // Every resume reloads from page 1, so returning to this screen drops any appended pages
        // and shows fresh data.
        showLoading()
        page = 1
        loadList()
    }

    /**
     * 获取列表数据
     */
    fun loadList() {
        val params = HashMap<String, String>()
        params["accessToken"] = UserUtils.getToken(activity)
        params["query.type"] = "1"
        // query.begin carries the page number, starting at 1.
        params["query.begin"] = page.toString()
        OkHttpUtils.doPost("member-venues-member-apply!search", params, object : GsonObjectCallback<VenueVipMaggerBean>() {

            override fun onUi(data: VenueVipMaggerBean) {
                dismissLoading()

                try {
                    // Status is compared as the string "1"; any other status counts as a failure.
                    if (data.getStatus().equals("1")) {

                        if (page == 1) {
                            list.clear()
                            // A first-page response turns load-more back on, undoing a disable
                            // left by an earlier last page.
                            getView()!!.findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).setEnableLoadmore(true)
                        }

                        // Load-more is turned off when the page just loaded equals the total page
                        // count. For example, with totalPage 3, loading page 3 disables it. A
                        // totalPage of 0 never matches page 1, so load-more then stays on.
                        if(page==data.getTotalPage()){
                            getView()!!.findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).setEnableLoadmore(false)
                        }

                        // New items are appended after earlier pages; on page 1 the list was
                        // cleared just before.
                        list.addAll(data.memberVenuesMemberApplySearchVos)

                        if (adapter!=null){
                            adapter!!.notifyDataSetChanged()
                        }
                        // An empty list swaps the refresh layout for the empty-state view with a
                        // no-records note.
                        if (list.size > 0) {
                            getView()!!.findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).visibility=View.VISIBLE
                            getView()!!.findViewById<RelativeLayout>(R.id.llEmpty).visibility=View.GONE
                        } else {
                            getView()!!.findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).visibility=View.GONE
                            getView()!!.findViewById<RelativeLayout>(R.id.llEmpty).visibility=View.VISIBLE
                            getView()!!.findViewById<TextView>(R.id.tvNote).setText("暂无记录")
                        }

                    } else {
                        // Rolling page back makes the next load-more ask for the same page again:
                        // a failed request for page 3 leaves page at 2.
                        if (page > 1) page--
                        ESToastUtil.showToast(activity, data.getMsg())
                    }
                } catch (e: Exception) {
                    // Exceptions thrown while updating views are caught here, so that response is
                    // dropped without a crash.
                    e.printStackTrace()
                }

            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
                // Network failure rolls page back the same way. Page 1 is never decremented, so
                // page stays at 1 or above.
                if (page > 1) page--
                ESToastUtil.showToast(activity!!, "网络不给力")
            }
        })
    }



    /**
     * A state of 2 means approval, and any other value gets the rejection texts. Nothing is sent
     * until the dialog reports confirmation.
     */
    fun mager(id:String,state:Int){

        val title: String
        val msg: String

        if(state==2){
            msg="确认审核通过该用户吗"
            title="审核通过"
        }else{
            msg="确认拒绝通过该用户吗"
            title="审核不通过"
        }

        val dialog = CommentMsgDialog(mContext!!,1,"温馨提醒", msg,
            "再想想", title,object :
                KotListener {
                override fun onClickBack(d: String, e: String) {
                    // Only an e value of "1" sends the request; any other dialog result leaves the
                    // application unchanged.
                    if (e.equals("1")) {

                        showLoading()

                        val params = HashMap<String, String>()
                        params["accessToken"] = UserUtils.getToken(activity)
                        params["id"] = id
                        // The state is sent as the application type, so the request carries the 2
                        // or 3 chosen by the item click.
                        params["memberVenuesMemberApply.type"] = state.toString()
                        OkHttpUtils.doPost("member-venues-member-apply!apply", params, object : GsonObjectCallback<NormalBean>() {
                            override fun onUi(t: NormalBean) {
                               dismissLoading()

                                // On success the list is fetched again from page 1. Loading is
                                // shown again because it was just dismissed
                                // above.
                                if(t.status==1){
                                    showLoading()
                                    page = 1
                                    loadList()
                                }else{
                                    // On any status other than 1, the list is left as it is and
                                    // the message from the response is shown.
                                    ESToastUtil.showToast(activity!!, t.msg)
                                }
                            }

                            override fun onFailed(call: Call?, e: IOException?) {
                                dismissLoading()
                                ESToastUtil.showToast(activity!!, "网络不给力")
                            }
                        })
                    }
                }
            })
        dialog.show()
    }



    override fun getData() {
    }

    override fun initParmas(bundle: Bundle?) {
    }

    override fun initLayout(): Int {
        return R.layout.view_list_px
    }
}

/*
 * Shows the user's group-class invite orders in a pull-to-refresh list, loading pages from
 * "invite-order!search" into one list that the adapter renders. A tap on an item is routed by the
 * click id and the order's state to payment, class booking, a mini-program share or a delete
 * confirmation. The paging position is held in page: refresh and resume reset it to 1, load-more
 * increments it, and a failed or rejected fetch steps it back so the next load-more asks for the
 * same page again. Deletes store the tapped index in curPosition before calling del, which removes
 * that row and then reloads from page 1.
 */
package com.zenvara.tennis.coach.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.activity.AppointmentCoachActivity
import com.zenvara.tennis.coach.activity.PinBanOrderPayActivity
import com.zenvara.tennis.coach.adapter.MyGroupWorkAdapter
import com.zenvara.tennis.coach.base.BaseNewFragment
import com.zenvara.tennis.coach.base.CommentMsgDialog
import com.zenvara.tennis.coach.base.GameSaveBean
import com.zenvara.tennis.coach.bean.InviteOrderSearchBean
import com.zenvara.tennis.coach.bean.NormalBean
import com.zenvara.tennis.coach.bean.SmallProgramBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotAdapterItemListener
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.util.BasMesage
import com.zenvara.tennis.coach.util.Constants
import com.zenvara.tennis.coach.view.TfLoadingView
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.coach.weight.smallprogranm.SmallPathUtils
import com.zenvara.tennis.coach.weight.smallprogranm.SmallProgramUtils
import com.zenvara.tennis.util.tool.LogUtils
import com.zenvara.tennis.util.tool.StartActivityUtil
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView

import java.io.IOException

import kotlinx.android.synthetic.main.view_list_px.*
import okhttp3.Call

class MyGroupWorkFragment :BaseNewFragment(){


    /**
     * Created in initData over the same list instance, and told to redraw with
     * notifyDataSetChanged after every change to the list.
     */
    var adapter: MyGroupWorkAdapter?=null
    /**
     * The adapter holds this exact instance, so the list is only changed in place with clear,
     * addAll and removeAt; assigning a new list would leave the adapter showing the old one.
     */
    var list:ArrayList<InviteOrderSearchBean.InviteOrderSearchVosBean> = ArrayList()
    /**
     * Set just before del is called so that del's success callback knows which row to remove; a
     * second delete started before the first one returns overwrites it.
     */
    var curPosition =0       //当前删除选中第几个
    /**
     * One-based page number, sent as query.begin.
     */
    var page = 1       //页码
    var title = ""

    override fun getData() {

    }

    override fun initParmas(bundle: Bundle?) {
    }


    override fun initData() {


        ESViewUtil.scaleContentView(llListBg)

        // If there are no arguments or no "title" key, toString on the null result gives the text
        // "null", so title is never empty and then matches neither course label used in state 5.
        title = arguments?.get("title").toString()

        LogUtils.e(javaClass.name,arguments.toString())

        val headerView = TfLoadingView(context)
        headerView.setTextColor(R.color.textColorDark)
        twinklingRefreshLayout.setHeaderView(headerView) // 设置下拉头
        twinklingRefreshLayout.setBottomView(LoadingView(context)) // 设置上拉底

        rvList.layoutManager = LinearLayoutManager(activity)
        // Click id 1 saves a game and shares it; every other id branches on the order state, and a
        // state outside 1, 3, 4, 5 and 6 does nothing.
        adapter = MyGroupWorkAdapter(activity!!,list,object :KotAdapterItemListener{
            override fun onItemClick(id: Int, position: Int) {
                when(id){
                    1->{     //创建比赛并分享
                        getGameId(list[position].venuesId,list[position].venuesName,list[position].sn)
                    }
                    else ->{
                        when(list[position].state){
                            1->{

                                // Remaining seats are the planned person count minus the users
                                // already joined, so personNum 6 with 4 entries in userVos gives
                                // "2".
                                Constants.SHARE_JOIN_GROUPWORK_LASTNUM = (list[position].personNum - list[position].userVos.size).toString()
                                Constants.SHARE_JOIN_GROUPWORK_INVATEORDER_ID = list[position].id

                                //成功后跳转的索引
                                BasMesage.SUCCESS_JUP_INDEX = 3
                                //跳转到待支付状态
                                val id = list[position].id

                                // These extras tell PinBanOrderPayActivity which invite order and
                                // class to pay for and whether this user started the group.
                                val bundle = Bundle().apply {
                                    putString("type","组班")
                                    putString("id",id)
                                    putString("classId",list[position].inviteClassId)
                                    putInt("isInitiated",list[position].isInitiated)
                                }
                                StartActivityUtil.toNextActivity(activity, PinBanOrderPayActivity::class.java, bundle)
                            }
                            3->{
                                // The order is deleted only when the dialog callback's second
                                // argument is "1"; any other value leaves the order untouched.
                                CommentMsgDialog(activity!!, 1, "温馨提醒", "确认删除该订单", "再想想", "删除", object : KotListener {
                                    override fun onClickBack(d: String, e: String) {
                                        if (e == "1") {
                                            curPosition = position
                                            val id = list[position].id
                                            del(id)
                                        }
                                    }
                                }).show()
                            }
                            4->{

                                //分享小程序
                                val smallProgramBean = SmallProgramBean()
                                smallProgramBean.setDescription("")
                                // The share title uses the same remaining-seat arithmetic as state
                                // 1.
                                smallProgramBean.setTitle(SmallPathUtils.getJoinGroupWorkTitle((list[position].personNum - list[position].userVos.size).toString()))
                                smallProgramBean.setPath(SmallPathUtils.getJoinGroupWorkPage(list[position].id))
                                smallProgramBean.setUserName(SmallPathUtils.getJoinGroupWorkUserName())   //小程序原始ID
                                smallProgramBean.setWebpageUrl("www.tennis-app.example")
                                smallProgramBean.setImgurl(SmallPathUtils.getJoinGroupWorklImg())
                                SmallProgramUtils.shareWeChat(activity!!, smallProgramBean)
                            }
                            5->{
                                when{
                                    // A lastNum of 0 or less means no seats are left, so the user
                                    // is offered deletion instead of booking.
                                    list[position].lastNum>0->{          //没超拼班人数
                                        // Only the user who started the group (isInitiated 1) may
                                        // book the class; everyone else just sees a notice.
                                        if(list[position].isInitiated==1){
                                            //goto  选课界面之人班长优先
                                            val intent = Intent(activity, AppointmentCoachActivity::class.java)
                                            intent.putExtra("id",list[position].id+"")        // 邀约订单ID
                                            intent.putExtra("venueId",list[position].venuesId+"")
                                            // The default is 2: for example, a title of "体验课"
                                            // gives 3, "基础课" gives 1, and any other title, "null"
                                            // included, keeps 2.
                                            var productType: Int=2
                                            if(title=="体验课"){
                                                productType = 3
                                            }else if(title=="基础课"){
                                                productType = 1
                                            }
                                            intent.putExtra("productType",productType)
                                            activity!!.startActivity(intent)
                                        }else{
                                            //点击弹出提示框
                                            CommentMsgDialog(activity!!, 1, "温馨提醒", "请提醒班长预约上课", "", "知道了", object : KotListener {
                                                // The callback is empty because this dialog only
                                                // informs and has nothing to confirm.
                                                override fun onClickBack(d: String, e: String) {
                                                }
                                            }).show()
                                        }
                                    }
                                    else->{                                     //超了拼班人数
                                        // Same delete confirmation as state 3, shown here when the
                                        // group has no seats left.
                                        CommentMsgDialog(activity!!, 1, "温馨提醒", "确认删除该订单", "再想想", "删除", object : KotListener {
                                            override fun onClickBack(d: String, e: String) {
                                                if (e == "1") {
                                                    curPosition = position
                                                    val id = list[position].id
                                                    del(id)
                                                }
                                            }
                                        }).show()
                                    }


                                }

                            }
                            // State 6 offers the same delete confirmation as state 3.
                            6->{

                                CommentMsgDialog(activity!!, 1, "温馨提醒", "确认删除该订单", "再想想", "删除", object : KotListener {
                                    override fun onClickBack(d: String, e: String) {
                                        if (e == "1") {
                                            curPosition = position
                                            val id = list[position].id
                                            del(id)
                                        }
                                    }
                                }).show()
                            }
                        }

                    }
                }

            }
        })
        rvList.adapter = adapter
    }

    override fun setData() {

        // Both callbacks wait 300 ms on a Handler created on the calling thread before they run
        // the fetch.
        twinklingRefreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                val handler = Handler()
                handler.postDelayed({
                    showLoading()
                    page = 1
                    getList_2()
                    // Refreshing is ended right after the request is sent, not when it returns, so
                    // the header closes before the new data arrives.
                    twinklingRefreshLayout.finishRefreshing()
                }, 300)

            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                val handler = Handler()
                handler.postDelayed({
                    // The page is advanced before the request; if the fetch fails or is rejected,
                    // getList_2 moves it back.
                    page++
                    getList_2()
                    showLoading()
                    twinklingRefreshLayout.finishLoadmore()
                }, 300)
            }
        })

    }

    /**
     * The list reloads from the first page every time the fragment resumes, including on return
     * from the pay or booking screens.
     */
    override fun onResume() {
        super.onResume()
        showLoading()
        page = 1
        getList_2()
    }

    override fun initLayout(): Int {
        return R.layout.view_list_px
    }

    /**
     * Page 1 replaces the list contents and later pages are appended; query.productType is always
     * "1", whatever the title.
     */
    fun getList_2(){
        //订单  条目
        var map:HashMap<String,String> = HashMap()
        map.put("accessToken",UserUtils.getToken(activity))
        map.put("query.productType","1")
        map.put("query.begin",page.toString())

        // onUi updates the views and onFailed shows a network toast; both first dismiss the
        // loading indicator.
        OkHttpUtils.doPost("invite-order!search", map,object :GsonObjectCallback<InviteOrderSearchBean>(){
            override fun onUi(data: InviteOrderSearchBean) {
                dismissLoading()
                try {
                    if(data.status.equals("1")){
                        // Load-more is turned back on here because an earlier load of the last
                        // page may have turned it off.
                        if(page==1){
                            list.clear()
                            twinklingRefreshLayout.setEnableLoadmore(true)
                        }

                        // For example, with totalPage 3, load-more is turned off once page 3
                        // arrives; a result with only one page turns it on and then off again in
                        // the same call.
                        if(page==data.totalPage){
                            twinklingRefreshLayout.setEnableLoadmore(false)
                        }

                        list.addAll(data.inviteOrderSearchVos)
                        adapter?.notifyDataSetChanged()

                        // The list is hidden and the empty placeholder with its note is shown
                        // whenever the combined list is empty, not only when the page itself is
                        // empty.
                        if(list.size>0){
                            twinklingRefreshLayout.visibility = View.VISIBLE
                            llEmpty.visibility = View.GONE
                        }else{
                            twinklingRefreshLayout.visibility = View.GONE
                            llEmpty.visibility = View.VISIBLE
                            tvNote.text = "暂无记录"
                        }

                    }else{
                        // Stepping back keeps page on the last page that loaded, so the next
                        // load-more asks for the same page again; page 1 is never decremented.
                        if (page > 1) page--
                        ESToastUtil.showToast(activity, data.msg)
                    }
                }catch (e:Exception){
                    // Errors while applying the response are printed and otherwise ignored; the
                    // loading indicator was already dismissed above.
                    e.printStackTrace()
                }
            }
            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
                if (page > 1) page--
                ESToastUtil.showToast(activity, "网络不给力")
            }
        })
    }

    /**
     * Deletes an invite order by id and depends on curPosition having been set to the matching row
     * beforehand.
     */
    fun del (id:String){
        showLoading()
        var map:HashMap<String,String> = HashMap()
        map.put("accessToken",UserUtils.getToken(activity))
        map.put("id",id)


        OkHttpUtils.doPost("invite-order!delete", map,object :GsonObjectCallback<NormalBean>(){
            override fun onUi(t: NormalBean) {
                dismissLoading()
                // Here status is compared as a number, while the search and game-save responses
                // compare it with the string "1".
                if (t.status==1 ) {
                    // The row is removed locally for immediate feedback, then the list is fetched
                    // again from the first page.
                    list.removeAt(curPosition)
                    adapter?.notifyDataSetChanged()
                    showLoading()
                    page = 1
                    getList_2()
                } else {
                    ESToastUtil.showToast(activity!!, t.msg)
                }
            }

            // On a network failure the list stays as it was and curPosition is not used.
            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
                ESToastUtil.showToast(activity, "网络不给力")
            }
        })
    }

    /**
     *  保存比赛并分享助力小程序
     */
    fun getGameId(venuesId:String,venuesName:String,outsn:String){
        // The game is saved with payState "2" and the order's sn as outSn, and then shared as an
        // assistance mini-program card.
        showLoading()

        //设置参数
        var map:HashMap<String,String> = HashMap()
        map.put("accessToken",UserUtils.getToken(activity!!))
        map.put("venuesId",venuesId)
        map.put("payState","2")
        map.put ("outSn",outsn)

        OkHttpUtils.doPost("game!save", map, object :GsonObjectCallback<GameSaveBean>(){
            override fun onUi(t: GameSaveBean) {
                dismissLoading()
                // Any status other than "1" only dismisses the loading indicator, with no message,
                // and onFailed below behaves the same way.
                if (t.status.equals("1")) {
                    //分享小程序
                    val smallProgramBean = SmallProgramBean()
                    smallProgramBean.setDescription("")
                    smallProgramBean.setTitle(SmallPathUtils.getAssistanceTitle(venuesName))
                    // The shared page path is built from the game id that the save returns, so
                    // sharing can only happen after a successful save.
                    smallProgramBean.setPath(SmallPathUtils.getAssistancePage(t.game.id))
                    smallProgramBean.setUserName(SmallPathUtils.getAssistanceUserName())   //小程序原始ID
                    smallProgramBean.setWebpageUrl("www.tennis-app.example")
                    smallProgramBean.setImgurl(SmallPathUtils.getAssistancelImg())
                    SmallProgramUtils.shareWeChat(activity!!, smallProgramBean)

                }

            }
            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
            }
        })
    }

}

/*
 * Shows the current user's group-class orders as a paged, pull-to-refresh list and turns row taps
 * into actions chosen by each order's state. Pages come from the invite-order!search request and
 * are appended to one shared list that the adapter reads directly. The page counter, the list and
 * the adapter are shared by refresh, load-more, resume and delete, and each of these reloads from
 * page 1 except load-more. Tapping a row can open the pay or booking screen, ask before deleting,
 * or build a share bean; a share can first need a game!save request to get a game id.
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
import kotlinx.android.synthetic.main.view_list_px.*
import okhttp3.Call
import java.io.IOException

/**
 * The first load happens in onResume, not in getData, which is empty, so the list is fetched again
 * each time the fragment comes back into view.
 */
class MyGroupWorkTFragment : BaseNewFragment() {
    var adapter: MyGroupWorkAdapter? = null
    /**
     * This list is the adapter's backing data; every change to it is followed by
     * notifyDataSetChanged.
     */
    var list: ArrayList<InviteOrderSearchBean.InviteOrderSearchVosBean> = arrayListOf()
    /**
     * This is the 1-based page number sent as query.begin. Load-more raises it before the request
     * and a failed or rejected request lowers it again.
     */
    var page = 1
    /**
     * If arguments or the key is missing, toString on null gives the text "null". Then no title
     * comparison matches, and productType falls to 2.
     */
    var title =""
    override fun getData() {

    }

    override fun initParmas(bundle: Bundle?) {

    }

    override fun initLayout(): Int {
        return R.layout.view_list_px
    }

    override fun initData() {
        ESViewUtil.scaleContentView(llListBg)
        title = arguments?.get("title").toString()
        LogUtils.e(javaClass.name,arguments.toString())
        val headerView = TfLoadingView(context)
        headerView.setTextColor(R.color.textColorDark)
        twinklingRefreshLayout.setHeaderView(headerView)
        twinklingRefreshLayout.setBottomView(LoadingView(context))
        rvList.layoutManager = LinearLayoutManager(activity)
        // Every branch indexes list by the adapter position, so the list and the adapter must stay
        // in step.
        adapter = MyGroupWorkAdapter(activity!!,list,object :KotAdapterItemListener{
            override fun onItemClick(viewId: Int, position: Int) {
                // A viewId of 1 starts the game!save share flow for the row's venue and sn. Any
                // other viewId is treated as a tap on the state button.
                if (viewId == 1) {
                    getGameId(list[position].venuesId,list[position].venuesName,list[position].sn)
                } else {
                    when (list[position].state) {
                        1 -> {
                            // The places left are personNum minus joined users, for example 6
                            // minus 4 gives "2". This value and the order id are written to static
                            // fields before the pay screen opens.
                            Constants.SHARE_JOIN_GROUPWORK_LASTNUM =  (list[position].personNum -list[position].userVos.size).toString()
                            Constants.SHARE_JOIN_GROUPWORK_INVATEORDER_ID = list[position].id
                            BasMesage.SUCCESS_JUP_INDEX = 3
                            val id = list[position].id
                            val bundle7 = Bundle()
                            bundle7.putString("type", "组班")
                            bundle7.putString("id", id)
                            bundle7.putString("classId", list[position].inviteClassId)
                            bundle7.putInt("isInitiated", 1)
                            StartActivityUtil.toNextActivity(activity, PinBanOrderPayActivity::class.java, bundle7)
                        }
                        // States 3 and 6, and state 5 with no lastNum left, open the same delete
                        // confirmation. Only the answer "1" deletes.
                        3-> {
                            CommentMsgDialog(activity!!, 1, "温馨提醒", "确认删除该订单", "再想想", "删除", object : KotListener {
                                override fun onClickBack(d: String, e: String) {
                                    if ("1" == e) {
                                        // del reads curPosition when the delete succeeds, so it
                                        // must be set to this row before del is called.
                                        curPosition = position
                                        del(list[position].id)
                                    }
                                }
                            }).show()
                        }
                        4->{
                            val bean =SmallProgramBean()
                            bean.description =""
                            // State 4 shares an invitation built from the remaining places and the
                            // order id, with no network call.
                            bean.title =SmallPathUtils.getJoinGroupWorkTitle((list[position].personNum -list[position].userVos.size).toString())
                            bean.path =SmallPathUtils.getJoinGroupWorkPage(list[position].id)
                            bean.userName=SmallPathUtils.getJoinGroupWorkUserName()
                            bean.webpageUrl="www.sample-club.example"
                            bean.imgurl= SmallPathUtils.getJoinGroupWorklImg()
                            SmallProgramUtils.shareWeChat(activity!!,bean)
                        }
                        6 -> {
                            CommentMsgDialog(activity!!, 1, "温馨提醒", "确认删除该订单", "再想想", "删除", object : KotListener {
                                override fun onClickBack(d: String, e: String) {
                                    if ("1" == e) {
                                        curPosition = position
                                        del(list[position].id)
                                    }
                                }
                            }).show()
                        }
                        5 -> {
                            // State 5 lets only the initiator book while places remain. Other
                            // members get an information dialog whose callback does nothing.
                            if (list[position].lastNum > 0) {
                                if (list[position].isInitiated == 1) {
                                    val intent = Intent(activity, AppointmentCoachActivity::class.java)
                                    intent.putExtra("id", list[position].id.toString() + "")
                                    intent.putExtra("venueId", list[position].venuesId.toString() + "")
                                    // The productType comes from the title text: the first literal
                                    // gives 3, the second gives 1, and anything else, including
                                    // "null", gives 2.
                                    intent.putExtra("productType",if(title =="体验课")3 else if(title=="基础课")1 else 2)
                                    activity!!.startActivity(intent)
                                } else {
                                    CommentMsgDialog(activity!!, 1, "温馨提醒", "请提醒班长预约上课", "", "知道了", object : KotListener {
                                        override fun onClickBack(d: String, e: String) {

                                        }
                                    }).show()
                                }

                            } else {
                                CommentMsgDialog(activity!!, 1, "温馨提醒", "确认删除该订单", "再想想", "删除", object : KotListener {
                                    override fun onClickBack(d: String, e: String) {
                                        if ("1" == e) {
                                            curPosition = position
                                            del(list[position].id)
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
        // Both callbacks wait 300 ms and then end the layout's animation right after the request
        // is sent, without waiting for the response. The loading dialog covers the actual wait.
        twinklingRefreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                Handler().postDelayed({
                    showLoading()
                    page =1
                    getList_2()
                    twinklingRefreshLayout.finishRefreshing()
                }, 300)
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                Handler().postDelayed({
                    // The page is raised before the request, so getList_2 asks for the next page
                    // and appends it.
                    page++
                    getList_2()
                    showLoading()
                    twinklingRefreshLayout.finishLoadmore()
                },300)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Every resume reloads from page 1, so the list is cleared before it is filled again.
        showLoading()
        page = 1
       getList_2()
    }

     fun getList_2() {
        // The search always asks for productType 3 and the page held in page, with the user's
        // token.
        val map = HashMap<String, String>()
        map["accessToken"] = UserUtils.getToken(activity)
        map["query.productType"] = "3"
        map["query.begin"] = page.toString()
        OkHttpUtils.doPost("invite-order!search", map, object :GsonObjectCallback<InviteOrderSearchBean>(){
            override fun onUi(data: InviteOrderSearchBean) {
                dismissLoading()
                try {
                    // Status is compared as the string "1". Any other value leaves the list
                    // unchanged, shows the server message and rolls back a load-more page.
                    if(data.status =="1"){
                        // On page 1 the old rows are dropped and load-more is allowed again, so a
                        // refresh replaces the list instead of appending to it.
                        if(page ==1 ){
                            list.clear()
                            twinklingRefreshLayout.setEnableLoadmore(true)
                        }
                        // Load-more is switched off once the loaded page equals totalPage. For
                        // example, with totalPage 3, loading page 3 stops further paging.
                        if(page ==data.totalPage){
                            twinklingRefreshLayout.setEnableLoadmore(false)
                        }
                        list.addAll(data.inviteOrderSearchVos)
                        adapter?.notifyDataSetChanged()
                        // The empty view replaces the refresh layout whenever no rows remain,
                        // including after a delete that leaves none.
                        if(list.size >0){
                            twinklingRefreshLayout.visibility =View.VISIBLE
                            llEmpty.visibility =View.GONE
                        }else{
                            twinklingRefreshLayout.visibility =View.GONE
                            llEmpty.visibility =View.VISIBLE
                            tvNote.text="暂无记录"
                        }

                    }else{
                        if (page > 1) page--
                        ESToastUtil.showToast(activity,data.msg)
                    }
                }catch (e :Exception){
                    e.printStackTrace()
                }
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
                // A network failure also undoes a load-more increment, so the next load-more asks
                // for the same page again. Page 1 is never lowered.
                if (page > 1) page--
                ESToastUtil.showToast(activity,"网络不给力")
            }

        })

    }

    /**
     * This is the index of the row being deleted. It is shared across callbacks and set by the
     * confirmation dialogs just before del runs.
     */
    var curPosition =0
    fun del(id :String ){
        showLoading()
        val map = HashMap<String,String>()
        map["accessToken"] = UserUtils.getToken(activity)
        map["id"] = id
        OkHttpUtils.doPost("invite-order!delete", map, object :GsonObjectCallback<NormalBean>(){
            override fun onUi(t: NormalBean) {
                dismissLoading()
                // Here the status is compared as the number 1, unlike the string check in the
                // search response.
                if(t.status==1){
                    // The row is removed locally first, then the list is fetched again from page
                    // 1.
                    list.removeAt(curPosition)
                    adapter?.notifyDataSetChanged()
                    showLoading()
                    page = 1
                    getList_2()
                }else{
                    ESToastUtil.showToast(activity!!,t.msg)
                }
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
                ESToastUtil.showToast(activity,"网络不给力")
            }

        })

    }

    /**
     * game!save is sent with payState "2" and the row's sn as outSn. The returned game id becomes
     * part of the share path.
     */
    fun getGameId(venuesId:String,venuesName:String, outsn:String){
        showLoading()
        val map = HashMap<String, String>()
        map["accessToken"] =  UserUtils.getToken(activity!!)
        map["venuesId"] = venuesId
        map["payState"] = "2"
        map["outSn"] = outsn
        OkHttpUtils.doPost("game!save", map, object :GsonObjectCallback<GameSaveBean>(){
            // A network failure only hides the loading dialog. No message is shown and nothing is
            // shared.
            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
            }

            override fun onUi(t: GameSaveBean) {
                dismissLoading()
                // Only status "1" builds and sends the share bean. Any other status hides the
                // loading dialog and gives no feedback.
                if(t.status =="1"){
                    val bean =SmallProgramBean()
                    bean.description=""
                    bean.title =SmallPathUtils.getAssistanceTitle(venuesName)
                    bean.path=SmallPathUtils.getAssistancePage(t.game.id)
                    bean.userName=SmallPathUtils.getAssistanceUserName()
                    bean.webpageUrl="www.sample-club.example"
                    bean.imgurl= SmallPathUtils.getAssistancelImg()

                    SmallProgramUtils.shareWeChat(activity!!,bean)

                }
            }
        })
    }




}

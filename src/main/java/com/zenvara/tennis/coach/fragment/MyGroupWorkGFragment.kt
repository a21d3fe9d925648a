/*
 * Shows the signed-in user's group-class orders as a paged, pull-to-refresh list and handles each
 * row's action according to its state. Rows are loaded by getList_2 from the page held in page,
 * and every load, refresh, deletion or resume resets or advances that counter before calling it.
 * Rows go into list, which the adapter shares, so each change to list is followed by
 * notifyDataSetChanged. Row taps either share a mini-program card, open payment or booking
 * screens, or confirm a deletion through del. Deletion depends on curPosition being set just
 * before del runs.
 */
package com.zenvara.tennis.coach.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import okhttp3.Call
import java.io.IOException

/**
 * Relies on the base fragment to call initLayout, initData and setData. The views looked up here
 * must exist in R.layout.view_list_px.
 */
class MyGroupWorkGFragment : BaseNewFragment() {
    /**
     * Builds the list UI and the adapter's click handling. It reads the "title" argument, which
     * later picks the productType sent to the booking screen.
     */
    override fun initData() {
        ESViewUtil.scaleContentView(view?.findViewById(R.id.llListBg) as ViewGroup)
        // If the argument is missing, the template turns null into the text "null", and that text
        // then falls into the else branch of the productType mapping.
        title = "${arguments?.get("title")}"
        LogUtils.e(this.javaClass.name, "${arguments}")
        var header = TfLoadingView(context)
        header.setTextColor(R.color.textColorDark)
        view?.findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout)?.setHeaderView(header)
        view?.findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout)?.setBottomView(LoadingView(context))
        view?.findViewById<RecyclerView>(R.id.rvList)?.layoutManager = LinearLayoutManager(activity)
        // The adapter receives the same list instance, so rows added or removed in getList_2 and
        // del show up after notify. A tag of 1 means the share action, and any other tag
        // dispatches on the row's state.
        adapter = MyGroupWorkAdapter(requireActivity(), list, object : KotAdapterItemListener {
            override fun onItemClick(tag: Int, position: Int) {
                if (tag == 1) {
                    //分享
                    getGameId(list.get(position).venuesId, list.get(position).venuesName, list.get(position).sn)
                } else {
                    // Only states 1, 3, 4, 5 and 6 have actions; a tap on a row with any other
                    // state does nothing.
                    when (list.get(position).state) {
                        1 -> {
                            // The remaining places are personNum minus the number of joined users.
                            // For example, personNum 6 with 2 entries in userVos stores "4". These
                            // values go into shared Constants fields before the payment screen
                            // opens, so that screen can read them.
                            Constants.SHARE_JOIN_GROUPWORK_LASTNUM = (list.get(position).personNum - list.get(position).userVos.size).toString()
                            Constants.SHARE_JOIN_GROUPWORK_INVATEORDER_ID = list.get(position).id
                            BasMesage.SUCCESS_JUP_INDEX = 3
                            var id = list.get(position).id
                            val bundle = Bundle()
                            bundle.putString("type", "组班")
                            bundle.putString("id", id)
                            bundle.putString("classId", list.get(position).inviteClassId)
                            bundle.putInt("isInitiated", list.get(position).isInitiated)
                            StartActivityUtil.toNextActivity(
                                activity,
                                PinBanOrderPayActivity::class.java,
                                bundle
                            )
                        }
                        // Deletion runs only when the dialog's callback passes "1" as its second
                        // argument. The tapped position is saved to curPosition first, because
                        // del's response removes the row by that index.
                        3 -> {
                            //删除
                            CommentMsgDialog(requireActivity(), 1, "温馨提醒", "确认删除该订单", "再想想", "删除", object :
                                KotListener {
                                override fun onClickBack(d: String, e: String) {
                                    if (e.equals("1")) {
                                        curPosition = position
                                        val id = list.get(position).id
                                        del(id)
                                    }
                                }

                            }).show()
                        }
                        // Shares an invitation card for this order. Its title carries the same
                        // remaining-places count as state 1, and its path carries the order id.
                        4 -> {
                            //参与
                            var shareObj = SmallProgramBean()
                            shareObj.description = ""
                            shareObj.title = SmallPathUtils.getJoinGroupWorkTitle((list.get(position).personNum - list.get(position).userVos.size).toString())
                            shareObj.path = SmallPathUtils.getJoinGroupWorkPage(list.get(position).id)
                            shareObj.userName = SmallPathUtils.getJoinGroupWorkUserName()
                            shareObj.webpageUrl = "www.share-page.example"
                            shareObj.imgurl = SmallPathUtils.getJoinGroupWorklImg()
                            SmallProgramUtils.shareWeChat(requireActivity(), shareObj)
                        }
                        5 -> {
                            // A row with places left (lastNum > 0) can be booked; a row with none
                            // offers deletion instead.
                            if (list.get(position).lastNum > 0) {
                                //预约
                                if (list.get(position).isInitiated == 1) {
                                    val intent = Intent(activity, AppointmentCoachActivity::class.java)
                                    intent.putExtra("id", list.get(position).id + "")
                                    intent.putExtra("venueId", list.get(position).venuesId + "")
                                    // The fragment title picks the product type: "体验课" gives 3,
                                    // "基础课" gives 1, and any other title gives 2.
                                    intent.putExtra(
                                        "productType", when (title) {
                                            "体验课" -> 3
                                            "基础课" -> 1
                                            else -> 2
                                        }
                                    )
                                    requireActivity().startActivity(intent)
                                } else {
                                    CommentMsgDialog(
                                        requireActivity(),
                                        1,
                                        "温馨提醒",
                                        "请提醒班长预约上课",
                                        "",
                                        "知道了", object :
                                            KotListener {
                                            override fun onClickBack(d: String, e: String) {
                                            }
                                        }).show()
                                }
                            } else {
                                //删除
                                CommentMsgDialog(requireActivity(), 1, "温馨提醒", "确认删除该订单", "再想想", "删除", object :
                                    KotListener {
                                    override fun onClickBack(d: String, e: String) {
                                        if (e.equals("1")) {
                                            curPosition = position
                                            val id = list.get(position).id
                                            del(id)
                                        }
                                    }

                                }).show()
                            }

                        }
                        6 -> {
                            //删除
                            CommentMsgDialog(requireActivity(), 1, "温馨提醒", "确认删除该订单", "再想想", "删除", object :
                                KotListener {
                                override fun onClickBack(d: String, e: String) {
                                    if (e.equals("1")) {
                                        curPosition = position
                                        val id = list.get(position).id
                                        del(id)
                                    }
                                }

                            }).show()
                        }
                    }
                }

            }
        })
        view?.findViewById<RecyclerView>(R.id.rvList)?.adapter = adapter
    }

    /**
     * The 1-based page number sent as query.begin. Refresh, onResume and a successful delete reset
     * it to 1, and load-more increments it. A failed or rejected load-more steps it back.
     */
    var page = 1
    override fun initParmas(bundle: Bundle?) {

    }

    /**
     * Wires pull-to-refresh and load-more. Each one waits 300 ms, then starts a request and closes
     * its indicator at once, while the list itself updates later in getList_2's callback.
     */
    override fun setData() {
        view?.findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout)
            ?.setOnRefreshListener(object : RefreshListenerAdapter() {
                override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                    Handler().postDelayed({
                        showLoading()
                        page = 1
                        //执行刷新任务，获取最新数据
                        getList_2()
                        view?.findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout)?.finishRefreshing()
                    }, 300)
                }

                override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                    Handler().postDelayed({
                        //执行加载更多，获取最新数据
                        page++
                        getList_2()
                        showLoading()
                        view?.findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout)?.finishLoadmore()
                    }, 300)
                }
            })
    }

    override fun initLayout(): Int {
        return R.layout.view_list_px
    }

    override fun getData() {

    }

    /**
     * The rows shown on screen. Page 1 replaces them and later pages append to them. del also
     * removes from it by index.
     */
    var list = ArrayList<InviteOrderSearchBean.InviteOrderSearchVosBean>()
    var adapter: MyGroupWorkAdapter? = null

    /**
     * Set from the "title" argument in initData and used only to choose the booking productType.
     */
    var title: String  = ""

    /**
     * Every return to this screen reloads from page 1.
     */
    override fun onResume() {
        super.onResume()
        showLoading()
        page = 1
        getList_2()
    }

    /**
     * Posts the search for product type 2 at the current page. Depending on page, the result
     * either replaces or extends list.
     */
    fun getList_2() {
        val params = HashMap<String, String>()
        params["accessToken"] = UserUtils.getToken(activity)
        params["query.productType"] = "2"
        params["query.begin"] = page.toString()
        // This posts to the "invite-order!search" endpoint, and onUi is where the response is
        // handled.
        OkHttpUtils.doPost("invite-order!search", params, object : GsonObjectCallback<InviteOrderSearchBean>() {
            override fun onUi(data: InviteOrderSearchBean) {
                dismissLoading()
                try {
                    if (data.status.equals("1")) {
                        // Load-more is switched back on for a fresh first page before the
                        // last-page check. With totalPage 1, page 1 turns it on and then off again
                        // in the same response.
                        if (page == 1) {
                            list.clear()
                            view?.findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout)?.setEnableLoadmore(
                                true
                            )
                        }
                        // When page reaches totalPage (for example page 3 of 3), load-more is
                        // turned off so no further page is requested.
                        if (page == data.totalPage) {
                            view?.findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout)?.setEnableLoadmore(
                                false
                            )
                        }
                        list.addAll(data.inviteOrderSearchVos)
                        adapter?.notifyDataSetChanged()

                        // When the list ends up empty, the refresh layout is hidden and the empty
                        // view with its note is shown. Otherwise the reverse happens.
                        if (list.size > 0) {

                            view?.findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout)?.visibility = View.VISIBLE
                            view?.findViewById<RelativeLayout>(R.id.llEmpty)?.visibility = View.GONE
                        } else {
                            view?.findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout)?.visibility = View.GONE
                            view?.findViewById<RelativeLayout>(R.id.llEmpty)?.visibility = View.VISIBLE
                            view?.findViewById<TextView>(R.id.tvNote)?.text = "暂无记录"
                        }
                    } else {
                        // A rejected page is rolled back so the next load-more asks for it again.
                        // Page 1 is never decremented.
                        if (page > 1) page--
                        com.zenvara.eshow.util.ESToastUtil.showToast(activity, data.msg)
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
                // Network failures get the same page rollback as a rejected response, plus a
                // generic toast.
                if (page > 1) page--
                com.zenvara.eshow.util.ESToastUtil.showToast(activity, "网络不给力")
            }
        })
    }

    /**
     * The index of the row whose deletion was last confirmed. It is written by the dialog
     * callbacks and read in del's success callback.
     */
    var curPosition = 0

    /**
     * Posts "invite-order!delete" for the given order id. On success it removes the row at
     * curPosition and then reloads from page 1, so the list matches the server again.
     */
    fun del(id: String) {
        showLoading()
        val params = HashMap<String, String>()
        params["accessToken"] = UserUtils.getToken(activity)
        params["id"] = id

        OkHttpUtils.doPost("invite-order!delete", params, object : GsonObjectCallback<NormalBean>() {
            override fun onUi(t: NormalBean) {
                dismissLoading()
                // Here a success status is compared as the number 1, while the search and game
                // responses compare the string "1".
                if (t.status == 1) {
                    // The row is removed locally first, then the list is fetched again from page 1
                    // on the server.
                    list.removeAt(curPosition)
                    adapter?.notifyDataSetChanged()
                    showLoading()
                    // Resetting to page 1 makes getList_2 clear list before refilling it, which
                    // drops any pages loaded earlier.
                    page = 1
                    getList_2()
                } else
                    com.zenvara.eshow.util.ESToastUtil.showToast(requireActivity(), t.msg)
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
                com.zenvara.eshow.util.ESToastUtil.showToast(activity, "网络不给力")
            }
        })
    }

    /**
     * 创建助攻并分享小程序
     */
    fun getGameId(venuesId: String, venuesName: String, outsn: String) {
        // Posts "game!save" with payState "2" and the order's sn as outSn, then builds the share
        // card from the id of the returned game. Only a status of "1" leads to sharing; other
        // statuses and network failures just dismiss the loading indicator.
        showLoading()
        var params = HashMap<String, String>()
        params["accessToken"] = UserUtils.getToken(requireActivity())
        params["venuesId"] = venuesId
        params["payState"] = "2"
        params["outSn"] = outsn
        OkHttpUtils.doPost("game!save", params, object : GsonObjectCallback<GameSaveBean>() {
            override fun onUi(t: GameSaveBean) {
                dismissLoading()
                if (t.status.equals("1")) {
                    var shareObj = SmallProgramBean()
                    shareObj.description = ""
                    shareObj.title = SmallPathUtils.getAssistanceTitle(venuesName)
                    // The shared path is keyed by the newly created game's id, not by the order
                    // id.
                    shareObj.path = SmallPathUtils.getAssistancePage(t.game.id)
                    shareObj.userName = SmallPathUtils.getAssistanceUserName()
                    shareObj.webpageUrl = "www.share-page.example"
                    shareObj.imgurl = SmallPathUtils.getAssistancelImg()
                    SmallProgramUtils.shareWeChat(requireActivity(), shareObj)
                }
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }
        })
    }
}

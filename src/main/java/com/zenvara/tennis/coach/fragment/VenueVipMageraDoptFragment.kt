/*
 * Shows a paged list of member venue applications (query type "2") in a pull-to-refresh list.
 * onResume and the refresh header set page to 1 and call getList_2. Load-more raises page first.
 * getList_2's callback either replaces or appends rows, turns load-more off on the last page, and
 * switches between the list and the empty view. page is shared mutable state that failed requests
 * step back. del and getGameId post to other endpoints: del expects curPosition to be set
 * beforehand, and getGameId shares a mini program card to WeChat after saving a game.
 */
package com.zenvara.tennis.coach.fragment

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.adapter.VenueVipMagerAdapter
import com.zenvara.tennis.coach.base.BaseNewFragment
import com.zenvara.tennis.coach.base.GameSaveBean
import com.zenvara.tennis.coach.bean.NormalBean
import com.zenvara.tennis.coach.bean.SmallProgramBean
import com.zenvara.tennis.coach.bean.VenueVipMaggerBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotAdapterItemListener
import com.zenvara.tennis.coach.view.TfLoadingView
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.coach.weight.smallprogranm.SmallPathUtils
import com.zenvara.tennis.coach.weight.smallprogranm.SmallProgramUtils
import com.zenvara.tennis.util.tool.LogUtils
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView
import okhttp3.Call
import java.io.IOException
import java.util.ArrayList
import java.util.HashMap

class VenueVipMageraDoptFragment : BaseNewFragment() {

    /**
     * The adapter gets this same list object in initData. getList_2 and del change it in place and
     * then notify the adapter, so it must stay one instance and never be reassigned.
     */
    var list = ArrayList<VenueVipMaggerBean.MemberVenuesMemberApplySearchVosBean>()
    /**
     * Null until initData runs; the ?. calls in the callbacks skip the notify if a response
     * arrives before that.
     */
    var adapter: VenueVipMagerAdapter? = null

    override fun getData() {

    }

    override fun initLayout(): Int {
        return R.layout.view_list_px
    }

    override fun initParmas(bundle: Bundle?) {

    }


    override fun initData() {
        ESViewUtil.scaleContentView(view!!.findViewById<LinearLayout>(R.id.llListBg))
        LogUtils.e(javaClass.name, arguments.toString())

        val header = TfLoadingView(context)
        header.setTextColor(R.color.textColorDark)
        val bottomView = LoadingView(context)
        // Header and footer views are installed here, and setData attaches the refresh listeners
        // to the same layout.
        view!!.findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).setHeaderView(header)
        view!!.findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout)
                .setBottomView(bottomView)

        view!!.findViewById<RecyclerView>(R.id.rvList).layoutManager = LinearLayoutManager(activity)
        adapter = VenueVipMagerAdapter(mContext!!!!, list,
                object : KotAdapterItemListener {
                    override fun onItemClick(viewId: Int, positon: Int) {
                    }
                })

        view!!.findViewById<RecyclerView>(R.id.rvList).adapter = adapter


    }

    override fun setData() {
        // Both callbacks wait 300 ms on a Handler before fetching. Each ends the refresh or
        // load-more animation as soon as the request is started, not when its response arrives.
        view!!.findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                Handler().postDelayed({
                    showLoading()
                    // Page 1 tells getList_2 to clear the list and re-enable load-more instead of
                    // appending.
                    page = 1
                    getList_2()
                    view!!.findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).finishRefreshing()
                }, 300)
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                Handler().postDelayed({
                    // page is raised before the request. getList_2 lowers it again if the server
                    // status is not "1" or the network call fails, so the next load-more asks for
                    // the same page.
                    page++
                    getList_2()
                    showLoading()
                    view!!.findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).finishLoadmore()
                }, 300)
            }
        })
    }

    /**
     * One-based page index sent as query.begin; 1 means replace, higher values mean append.
     */
    var page: Int = 1
    /**
     * Index into list that del removes on success; it must point at the row being deleted before
     * del is called.
     */
    var curPosition: Int = 0

    override fun onResume() {
        super.onResume()

        // Every resume reloads from the first page, so rows appended by earlier load-more calls
        // are dropped.
        showLoading()
        page = 1
        getList_2()


    }

    fun getList_2() {
        val keyMap = HashMap<String, String>()

        keyMap["accessToken"] = UserUtils.getToken(activity)

        keyMap["query.type"] = "2"

        // The page number is sent as text, for example "3" for the third load.
        keyMap["query.begin"] = page.toString() + ""
        OkHttpUtils.doPost("member-venues-member-apply!search", keyMap, object : GsonObjectCallback<VenueVipMaggerBean>() {
            override fun onUi(data: VenueVipMaggerBean) {
                dismissLoading()
                try {
                    if (data.status.equals("1")) {


                        // Load-more is re-enabled here because an earlier response may have turned
                        // it off on the last page.
                        if (page == 1) {
                            list.clear()
                            view!!.findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).setEnableLoadmore(true)
                        }

                        // Exact equality: with totalPage 3, load-more turns off once page 3
                        // arrives. If totalPage is 0, page 1 never matches and load-more stays on.
                        if (page == data.totalPage) {
                            view!!.findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).setEnableLoadmore(false)
                        }


                        list.addAll(data.memberVenuesMemberApplySearchVos)

                            adapter?.notifyDataSetChanged()


                        // The empty check uses the whole accumulated list, not only this
                        // response's rows.
                        if (list.size > 0) {
                            view!!.findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).visibility = View.VISIBLE
                            view!!.findViewById<RelativeLayout>(R.id.llEmpty).visibility = View.GONE
                        } else {
                            view!!.findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).visibility = View.GONE
                            view!!.findViewById<RelativeLayout>(R.id.llEmpty).visibility = View.VISIBLE
                            view!!.findViewById<TextView>(R.id.tvNote).text = "暂无记录"
                        }


                    } else {
                        // Undo the increment from onLoadMore so a retry requests the same page;
                        // page 1 is never lowered.
                        if (page > 1) page--
                        ESToastUtil.showToast(activity, data.msg)
                    }


                } catch (e: Exception) {
                    // Any exception thrown in the success branch, for example from view!! once the
                    // view is gone, is printed and dropped. The list may then be left partly
                    // updated.
                    e.printStackTrace()
                }

            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
                if (page > 1) page--
                ESToastUtil.showToast(activity!!, "网络不给力")
            }

        })
    }


    /**
     * Set curPosition to the row being removed before calling this. On success that row is dropped
     * locally, and then the list is fetched again from the first page.
     */
    fun del(id: String) {
        showLoading()
        val map = HashMap<String, String>()
        map["accessToken"] = UserUtils.getToken(activity)
        map["id"] = id
        OkHttpUtils.doPost("invite-order!delete", map, object : GsonObjectCallback<NormalBean>() {
            override fun onUi(t: NormalBean) {
                dismissLoading()
                // NormalBean's status is compared as a number here, while the other responses
                // compare the string "1".
                if (t.status == 1) {

                    // The refetch from page 1 that follows clears the list again, so this local
                    // removal only shows until that response arrives.
                    list.removeAt(curPosition)
                    adapter?.notifyDataSetChanged()

                    showLoading()
                    page = 1
                    getList_2()

                } else {
                    ESToastUtil.showToast(activity!!, t.msg)
                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
                ESToastUtil.showToast(activity!!, "网络不给力")
            }
        })
    }

    /**
     * Posts game!save with payState "2" and the given outSn. On success it builds the share card
     * from the returned game id and the venue name. A non-"1" status or a network failure only
     * closes the loading dialog, with no message.
     */
    fun getGameId(venuesId: String, venuesName: String, outsn: String) {
        showLoading()
        val map = HashMap<String, String>()

        map["accessToken"] = UserUtils.getToken(activity!!)
        map["venuesId"] = venuesId
        map["payState"] = "2"
        map["outSn"] = outsn
        OkHttpUtils.doPost("game!save", map, object : GsonObjectCallback<GameSaveBean>() {
            override fun onUi(t: GameSaveBean) {
                dismissLoading()

                if (t.status.equals("1")) {
                    val bean = SmallProgramBean()
                    bean.description = ""
                    bean.title = SmallPathUtils.getAssistanceTitle(venuesName)
                    // The shared path uses the game id the server just assigned.
                    bean.path = SmallPathUtils.getAssistancePage(t.game.id)
                    bean.userName = SmallPathUtils.getAssistanceUserName()
                    bean.webpageUrl = "www.tennisapp.example"
                    bean.imgurl = SmallPathUtils.getAssistancelImg()

                    SmallProgramUtils.shareWeChat(activity!!, bean)
                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
            }
        })
    }
}

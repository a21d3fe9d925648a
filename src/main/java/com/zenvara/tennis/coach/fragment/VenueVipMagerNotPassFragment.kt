/*
 * Shows a paged list of membership applications that were not passed (query type "3") and lets
 * rows be deleted or a game be created and shared. onResume, pull-to-refresh and a successful
 * delete all set page to 1 and call getList_2; load-more raises page first. The getList_2 callback
 * clears the list for page 1, appends the rows and switches between the list and the empty view.
 * The shared page counter is stepped back when a later page fails, so the next load-more asks for
 * the same page again.
 */
package com.zenvara.tennis.coach.fragment

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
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
import java.io.IOException
import kotlinx.android.synthetic.main.view_list_px.*
import okhttp3.Call

/**
 * 会籍申请未通过列表
 */
class VenueVipMagerNotPassFragment : BaseNewFragment() {
    /**
     * 1-based page number, sent as query.begin. Example: after two load-mores page is 3; if page 3
     * fails it drops back to 2.
     */
    var page = 1
    /**
     * Index into list of the row that del removes on success; it must be a valid index at that
     * moment.
     */
    var curPosition = 0

    override fun getData() {

    }

    /**
     * The adapter gets the same list instance that getList_2 later clears and fills, so
     * notifyDataSetChanged alone redraws the rows.
     */
    override fun initData() {
        ESViewUtil.scaleContentView(llListBg)
        LogUtils.e(javaClass.name, "$arguments")
        val view = TfLoadingView(context)
        view.setTextColor(R.color.textColorDark)
        twinklingRefreshLayout.setHeaderView(view)
        val load = LoadingView(context)
        // 设置尾部
        twinklingRefreshLayout.setBottomView(load)
        rvList.layoutManager = LinearLayoutManager(activity)
        adapter = VenueVipMagerAdapter(mContext!!, list, object : KotAdapterItemListener {
            override fun onItemClick(viewId: Int, positon: Int) {
            }

        })
        rvList.adapter = adapter

    }
    /**
     * Rows shown by the adapter; emptied only when a page-1 response succeeds, otherwise only
     * appended to.
     */
    var list: ArrayList<VenueVipMaggerBean.MemberVenuesMemberApplySearchVosBean> =ArrayList()
    var adapter: VenueVipMagerAdapter? = null
    override fun setData() {
        // Both handlers wait 300 ms, start the request and then close the header or footer without
        // waiting for the response; the loading dialog covers the wait.
        twinklingRefreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                Handler().postDelayed({
                    // 隐藏下拉头部
                    showLoading()
                    page = 1
                    getList_2()
                    twinklingRefreshLayout.finishRefreshing()
                }, 300)
            }

            // page is raised before the request; the failure branches in getList_2 undo this.
            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                Handler().postDelayed({
                    // 隐藏上拉尾部
                    page++
                    getList_2()
                    showLoading()
                    twinklingRefreshLayout.finishLoadmore()
                }, 300)
            }
        })

    }

    /**
     * The first page is reloaded every time the fragment resumes, so returning to it always
     * replaces the list.
     */
    override fun onResume() {
        super.onResume()
        showLoading()
        page = 1
        getList_2()
    }

    /**
     * 会籍列表
     */
    fun getList_2() {
        val params: MutableMap<String, String?> = HashMap()
        params["accessToken"] = UserUtils.getToken(activity)
        params["query.type"] = "3"// 3：未通过的申请
        // Page number as a string, e.g. page 2 gives "2".
        params["query.begin"] = "" + page
        OkHttpUtils.doPost(
            "member-venues-member-apply!search",
            params,
            object : GsonObjectCallback<VenueVipMaggerBean>() {
                override fun onUi(data: VenueVipMaggerBean) {
                    dismissLoading()
                    try {
                        // Any status other than "1" counts as a failure: the message is shown and
                        // the page step is undone.
                        if (data.status == "1") {
                            // A page-1 result replaces everything and turns load-more back on, in
                            // case an earlier last page had turned it off.
                            if (page == 1) {
                                list.clear()
                                twinklingRefreshLayout.setEnableLoadmore(true)
                            }
                            // Equality check: with totalPage 3, loading page 3 disables load-more.
                            // If totalPage is 0 and page is 1, load-more stays on.
                            if (page == data.totalPage) {
                                twinklingRefreshLayout.setEnableLoadmore(false)
                            }
                            list.addAll(data.memberVenuesMemberApplySearchVos)
                            adapter?.notifyDataSetChanged()
                            // The list and the empty view are switched after each successful page,
                            // based on the accumulated size, not on this page's size.
                            if (list.size > 0) {
                                twinklingRefreshLayout.visibility = View.VISIBLE
                                llEmpty.visibility = View.GONE
                            } else {
                                twinklingRefreshLayout.visibility = View.GONE
                                llEmpty.visibility = View.VISIBLE
                                tvNote.text="暂无记录"
                            }
                        } else {
                            if (page > 1) page--
                            ESToastUtil.showToast(activity, data.msg)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailed(call: Call, e: IOException) {
                    dismissLoading()
                    // Only a page above 1 is stepped back, so the counter never drops below 1.
                    if (page > 1) page--
                    ESToastUtil.showToast(activity!!, "网络不给力")
                }
            })
    }

    /**
     * 删除
     */
    fun del(id: String) {
        // Deletes by id, then on success removes the row at curPosition and reloads from page 1.
        // Here status is compared as a number, unlike the string check in getList_2.
        showLoading()
        val params: MutableMap<String, String?> = HashMap()
        params["accessToken"] = UserUtils.getToken(activity)
        params["id"] = id
        OkHttpUtils.doPost("invite-order!delete", params, object :
            GsonObjectCallback<NormalBean>() {
            override fun onUi(t: NormalBean) {
                dismissLoading()
                if (t.status == 1) {
                    // The row is removed locally first so it disappears at once, then the first
                    // page is fetched again.
                    list.removeAt(curPosition)
                    adapter?.notifyDataSetChanged()
                    showLoading()
                    // The reset to page 1 makes the reload replace the whole list, not append to
                    // it.
                    page = 1
                    getList_2()
                } else {
                    ESToastUtil.showToast(activity!!, t.msg)
                }
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
                ESToastUtil.showToast(activity!!, "网络不给力")
            }

        })
    }

    /**
     * 创建比赛并分享到微信小程序
     */
    fun getGameId(venuesId: String, venuesName: String, outsn: String) {
        // Saves a game for the venue with payState "2" and the given outSn. On status "1" it
        // builds a share card from SmallPathUtils and sends it to WeChat. Any other status, or a
        // network failure, only dismisses the dialog with no message.
        showLoading()
        val params: MutableMap<String, String?> = HashMap()
        params["accessToken"] = UserUtils.getToken(activity!!)
        params["venuesId"] = venuesId
        params["payState"] = "2"
        params["outSn"] = outsn
        OkHttpUtils.doPost<GameSaveBean>(
            "game!save",
            params,
            object : GsonObjectCallback<GameSaveBean>() {
                override fun onUi(t: GameSaveBean) {
                    dismissLoading()
                    if (t.status == "1") {
                        var bean = SmallProgramBean()
                        bean.description = ""
                        bean.title = SmallPathUtils.getAssistanceTitle(venuesName)
                        // The shared page path is built from the game id returned by the save
                        // call.
                        bean.path = SmallPathUtils.getAssistancePage(t.game.id)
                        bean.userName = SmallPathUtils.getAssistanceUserName()
                        bean.webpageUrl = "www.app-share.example"
                        bean.imgurl = SmallPathUtils.getAssistancelImg()
                        SmallProgramUtils.shareWeChat(activity!!, bean)
                    }
                }

                override fun onFailed(call: Call, e: IOException) {
                    dismissLoading()
                }

            })
    }

    override fun initLayout(): Int {
        // This layout supplies the synthetic views used above, such as rvList,
        // twinklingRefreshLayout and llEmpty.
        return R.layout.view_list_px
    }

    override fun initParmas(bundle: Bundle?) {
    }

}

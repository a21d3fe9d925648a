/*
 * Shows a venue's internal booking records as a paged list that can be filtered by tabs, and lets
 * the user confirm, cancel or open each order. Tab taps, pull-to-refresh, load-more, successful
 * confirm or cancel calls, and matching activity results all set page and call getList_2.
 * getList_2 posts to the search endpoint and, on success, replaces or appends to list, which the
 * adapter displays. page, type and list are shared by every request path. getList_2's success
 * handler uses the lateinit adapter, so setData must have assigned it before any response arrives.
 */
package com.zenvara.tennis.coach.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.global.ESActivityManager
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.adapter.TabAdapter
import com.zenvara.tennis.coach.adapter.VenueMangerPeiXunOrderAdapter
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.base.CommentMsgDialog
import com.zenvara.tennis.coach.bean.NormalBean
import com.zenvara.tennis.coach.bean.SkuOrderSearchVenuesCenterBean
import com.zenvara.tennis.coach.bean.TabBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotAdapterItemListener
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.util.BasMesage
import com.zenvara.tennis.coach.view.TfLoadingView
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView

import java.io.IOException

import okhttp3.Call

class VenueMangerInternalRecordActivity : BaseNewActivtiy() {
    override fun initLayout(): Int {
        return R.layout.activity_record_internal_manager_venue
    }

    /**
     * Overwritten in initData from the "id" extra, and becomes null if that extra is absent; it is
     * sent as venuesTopId and passed on to the scroll screen.
     */
    var venueId: String? = ""

    override fun initParmas(bundle: Bundle?) {

    }

    override fun initData() {
        setTitle("内订记录")
        setBack()
        var main_ll: LinearLayout = findViewById(R.id.llBg)
        ESViewUtil.scaleContentView(main_ll)
        venueId = intent.extras?.getString("id")
        // The selection row in this layout is hidden on this screen.
        findViewById<LinearLayout>(R.id.llSelect).visibility = View.GONE
    }

    override fun setData() {
        var tabs = ArrayList<TabBean>()
        // Each TabBean pairs a label with a tag that getList_2 sends verbatim as
        // query.useTypeString. The first tag lists every value the other six tabs carry singly,
        // and it matches the initial value of the type field.
        tabs.add(TabBean("全部", "(1,2,3,4,5,6)"))
        tabs.add(TabBean("培训", "(2)"))
        tabs.add(TabBean("少儿", "(6)"))
        tabs.add(TabBean("散客", "(4)"))
        tabs.add(TabBean("赛事", "(3)"))
        tabs.add(TabBean("天气", "(5)"))
        tabs.add(TabBean("其他", "(1)"))
        // A span count of 7 equals the number of tabs, so all of them fit in one row.
        var layoutManager = GridLayoutManager(mContext, 7)

        findViewById<RecyclerView>(R.id.rvTab).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.rvTab).isNestedScrollingEnabled = true
        var tabAdapter = TabAdapter(mContext, tabs, true)
        tabAdapter.setTabListener(object : TabAdapter.TabListener {
            override fun selectedTab(tabBean: TabBean) {
                // Resetting page to 1 makes the response clear the list rather than append to the
                // previous tab's rows.
                page = 1
                type = tabBean.tag
                getList_2()
            }


        })

        findViewById<RecyclerView>(R.id.rvTab).adapter = tabAdapter
        var header = TfLoadingView(mContext)
        findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).setHeaderView(header);
        var bottomView = LoadingView(mContext);

        findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).setBottomView(bottomView);
        findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                // Refresh and load-more both wait 500 ms before requesting, and finish their
                // indicator right after sending the request, not when the response arrives.
                Handler().postDelayed({
                    page = 1
                    getList_2()
                    findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).finishRefreshing()


                }, 500)
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {

                Handler().postDelayed({
                    // page is advanced before the request; getList_2 steps it back if the server
                    // rejects the request or the network fails.
                    page++

                    getList_2()
                    findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).finishLoadmore()


                }, 500)
            }
        })
        findViewById<RecyclerView>(R.id.rvList).layoutManager = LinearLayoutManager(mContext)
        adapter = VenueMangerPeiXunOrderAdapter(mContext, list, object : KotAdapterItemListener {
            override fun onItemClick(viewId: Int, positon: Int) {
                // viewId is a code chosen by the adapter, not an Android view id: 1 opens the
                // scroll screen, 2 confirms, 3 opens cancleWeaterDialog, 4 asks before cancelling,
                // and 5 opens the record view.
                when (viewId) {
                    1 -> {

                        var intent = Intent(mContext, VenueTVBBScrollActivity::class.java)
                        var bundle = Bundle()

                        // Only the first entry of skuOrderItemVos is read, so that list must not
                        // be empty for an order shown here.
                        var skuOrder: String = getString(
                            R.string.manage_venues_info,
                            list.get(positon).skuOrderItemVos.get(0).skuType,
                            list.get(positon).skuOrderItemVos.get(0).skuTime
                        )
                        bundle.putString("skuOrder", skuOrder)
                        bundle.putBoolean("manage", true)
                        bundle.putString("id", venueId)
                        bundle.putString("orderId", list.get(positon).id)
                        intent.putExtras(bundle)
                        // This request code lets onActivityResult reload the list when the opened
                        // screen returns the same code.
                        startActivityForResult(intent, BasMesage.BASE_LOGIN_BACK_DATA)
                    }
                    2 -> {
                        comfirom(list.get(positon).id)

                    }
                    3 -> {
                        cancleWeaterDialog(list.get(positon).id)

                    }
                    4 -> {
                        CommentMsgDialog(
                            mContext,
                            1, getString(R.string.msgTitle),
                            "确认是否取消预订","再想想", "确认取消", object : KotListener {
                                override fun onClickBack(d: String, e: String) {
                                    // Only the value "1" in e leads to cancle; any other callback
                                    // value leaves the order unchanged.
                                    if (e.equals("1")) {
                                        cancle(list.get(positon).id)
                                    }
                                }
                            }).show()

                    }
                    5 -> {
                        // ESActivityManager is asked to finish
                        // VenueMangerInternalRecordViewActivity before a new one is started for
                        // the tapped order.
                        ESActivityManager.getInstance()
                            .finishActivity(VenueMangerInternalRecordViewActivity::class.java)
                        var intent = Intent(mContext, VenueMangerInternalRecordViewActivity::class.java)
                        intent.putExtra("id", list.get(positon).id)
                        intent.putExtra("venueId", list.get(positon).venuesId)
                        intent.putExtra("cancleType", list.get(positon).cancelType)

                        startActivityForResult(intent, BasMesage.BASE_LOGIN_BACK_DATA)


                    }
                }
            }
        })
        findViewById<RecyclerView>(R.id.rvList).adapter = adapter

    }

    /**
     * Assigned in setData; getList_2's success handler calls notifyDataSetChanged on it.
     */
    lateinit var adapter: VenueMangerPeiXunOrderAdapter
    /**
     * The first load always starts at page 1 with the type the field was set up with.
     */
    override fun getData() {
        page = 1
        getList_2()
    }

    /**
     * page is 1-based and sent as query.begin. type holds the selected tab's tag. list is the
     * adapter's backing data and is changed only in getList_2's success handler.
     */
    var page = 1
    var type = "(1,2,3,4,5,6)"
    var list: ArrayList<SkuOrderSearchVenuesCenterBean.SkuOrderCenterVoBean> =
        ArrayList<SkuOrderSearchVenuesCenterBean.SkuOrderCenterVoBean>()

    /**
     * Posts the current page and tab filter and merges the result into list. Every caller sets
     * page first, so the same method serves reloads and load-more.
     */
    fun getList_2() {
        showLoading()
        var params = HashMap<String, String?>();
        // The !! throws if getToken returns null, before the loading state is used for a request.
        params.put("accessToken", getToken()!!)
        params.put("query.type", "7")
        params.put("query.useTypeString", type)
        params.put("venuesTopId", venueId)
        params.put("query.begin", page.toString())

        OkHttpUtils.doPost(
            "sku-order!searchVenuesCenter",
            params,
            object : GsonObjectCallback<SkuOrderSearchVenuesCenterBean>() {
                override fun onUi(t: SkuOrderSearchVenuesCenterBean) {
                    dismissLoading()
                    if (t.status.equals("1")) {
                        // Page 1 replaces the list and re-enables load-more. For example, after a
                        // tab switch the old rows are cleared; later pages append instead.
                        if (page == 1) {
                            list.clear()
                            findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout)
                                .setEnableLoadmore(true)
                        }

                        list.addAll(t.skuOrderCenterVo)
                        adapter.notifyDataSetChanged()
                        // Load-more is disabled once the page just loaded equals totalPage. With
                        // totalPage 3, loading page 3 turns it off, and pulling to refresh turns
                        // it back on.
                        if (page == t.totalPage) {
                            findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout)
                                .setEnableLoadmore(false)

                        }
                        // An empty result hides the refresh layout and shows the empty view. Any
                        // rows bring the refresh layout back only if it was hidden.
                        if (list.size == 0) {

                            findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).visibility =
                                View.GONE
                            findViewById<RelativeLayout>(R.id.llEmpty).visibility = View.VISIBLE

                        } else {
                            if( findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).visibility== View.GONE){
                                findViewById<TwinklingRefreshLayout>(R.id.twinklingRefreshLayout).visibility =View.VISIBLE
                                findViewById<RelativeLayout>(R.id.llEmpty).visibility =
                                    View.GONE
                            }
                        }


                    } else {
                        // A rejected request undoes the load-more increment, so the next pull asks
                        // for the same page again; page 1 never goes below 1.
                        if (page > 1) page--
                        ESToastUtil.showToast(mContext, t.msg)
                    }
                }

                // On a network failure the loading indicator is cleared and the page number steps
                // back. The list is left unchanged.
                override fun onFailed(call: Call, e: IOException) {
                    dismissLoading()
                    if (page > 1) page--
                }
            })
    }


    /**
     * Confirms one order by id. The status is compared as a number here, unlike the string status
     * of the search response. On success the list reloads from page 1; otherwise the server
     * message is shown.
     */
    fun comfirom(id: String) {
        showLoading()
        var params = HashMap<String, String?>();
        params.put("accessToken", getToken()!!)
        params.put("id", id)

        OkHttpUtils.doPost(
            "sku-order!confirm",
            params,
            object : GsonObjectCallback<NormalBean>() {
                override fun onUi(t: NormalBean) {
                    dismissLoading()
                    if (t.status == 1) {
                        page = 1
                        getList_2()
                    } else {
                        ESToastUtil.showToast(mContext, t.msg)
                    }
                }

                override fun onFailed(call: Call, e: IOException) {
                    dismissLoading()
                }
            })
    }
    /**
     * Shows a confirmation dialog and, when it returns "1", cancels through the same cancle call
     * as case 4, differing only in the dialog text.
     */
    fun cancleWeaterDialog(id: String) {
        CommentMsgDialog(
            mContext,
            1, getString(R.string.msgTitle),
            "因不可抗力取消后，将全额退款","再想想", "提交", object : KotListener {
                override fun onClickBack(d: String, e: String) {
                    if (e.equals("1")) {
                        cancle(id)
                    }
                }
            }).show()


    }
    /**
     * Cancels an order on the venue's behalf. A success reloads page 1, so the cancelled order's
     * row reflects the server state.
     */
    fun cancle(id: String) {
        showLoading()
        var params = HashMap<String, String?>();
        params.put("accessToken", getToken()!!)
        params.put("id", id)

        OkHttpUtils.doPost(
            "sku-order!cancelByVenues",
            params,
            object : GsonObjectCallback<NormalBean>() {
                override fun onUi(t: NormalBean) {
                    dismissLoading()
                    if (t.status == 1) {
                        page = 1
                        getList_2()
                    } else {
                        ESToastUtil.showToast(mContext, t.msg)
                    }
                }

                override fun onFailed(call: Call, e: IOException) {
                    dismissLoading()
                }
            })
    }


    /**
     * The list reloads only when both the request code and the result code equal
     * BASE_LOGIN_BACK_DATA; any other result leaves it unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == BasMesage.BASE_LOGIN_BACK_DATA && resultCode == BasMesage.BASE_LOGIN_BACK_DATA) {
            page = 1
            getList_2()
        }



}}

/*
 * Shows a venue's sku orders in two paged lists, one per indicator tab, each with its own
 * TwinklingRefreshLayout, RecyclerView, adapter, backing list and page counter. Pull-to-refresh
 * sets a tab's page to 1 and load-more raises it by one; getList_2 or getOtherList then posts to
 * sku-order!searchVenuesCenter, appends the rows and lowers the page again when the request fails.
 * Item buttons are routed by viewId to a detail screen, a confirm request or a cancel dialog whose
 * confirmation calls cancle. A successful confirm or cancel reloads whichever list is visible. The
 * isDingChangOrder extra hides the tabs and starts on the booking list instead of the other list.
 */
package com.zenvara.tennis.coach.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvara.eshow.global.ESActivityManager
import com.zenvara.eshow.util.ESStrUtil
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.adapter.VenueMangerBookingOrderAdapter
import com.zenvara.tennis.coach.adapter.VenueMangerPeiXunOrderAdapter
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.base.CommentMsgDialog
import com.zenvara.tennis.coach.bean.NormalBean
import com.zenvara.tennis.coach.bean.SkuOrderSearchVenuesCenterBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotAdapterItemListener
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.util.BasMesage
import com.zenvara.tennis.coach.view.TfLoadingView
import com.zenvara.tennis.customview.CustomIndicator
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView
import com.syvolio.man.utils.StringUtils
import java.io.IOException
import kotlinx.android.synthetic.main.activity_view_order_venue.*
import okhttp3.Call

/**
 * 场馆预订订单
 */
class VenueOrderViewActivity : BaseNewActivtiy() {
    /**
     * Read from the "id" extra in initData, sent as venuesTopId in both list queries and forwarded
     * as "id" to the detail screen.
     */
    var venueId: String? = "";
    /**
     * Tab labels; the index of each label is the position passed to onItemChange, so index 1
     * selects the booking list.
     */
    val mDataList = arrayListOf("内订", "订场");
    /**
     * lateinit: setData must assign this before any getList_2 response calls notifyDataSetChanged,
     * or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: VenueMangerBookingOrderAdapter;
    lateinit var otherAdapter: VenueMangerPeiXunOrderAdapter;
    /**
     * Backing list of otherAdapter; it is the same instance the adapter holds and is changed in
     * place, so notifyDataSetChanged is enough to show new rows.
     */
    var list_oter = arrayListOf<SkuOrderSearchVenuesCenterBean.SkuOrderCenterVoBean>();
    /**
     * 1-based page of the other list; lowered again when a load fails, so a retry asks for the
     * same page.
     */
    var page_other = 1;
    /**
     * 1-based page of the booking list, kept separate from page_other so each tab pages on its
     * own.
     */
    var page = 1
    var state = "";
    /**
     * Sent as query.typeString by getList_2; both tab switching and getData set it back to this
     * same value.
     */
    var type = "(1,2,5)"
    var list = arrayListOf<SkuOrderSearchVenuesCenterBean.SkuOrderCenterVoBean>();
    override fun initLayout(): Int {
        return R.layout.activity_view_order_venue;
    }

    override fun initData() {
        // A missing extras bundle leaves venueId null instead of throwing.
        venueId = intent.extras?.getString("id");
        magic_indicator.initBlueMagicIndicator(mDataList);
        magic_indicator.setOnItemChangeListener(object : CustomIndicator.OnChangeLister {
            override fun onItemChange(position: Int) {
                // Switching to either tab always restarts that tab's list at page 1.
                if (position == 1) {
                    page = 1
                    type = "(1,2,5)"
                    getList_2()
                    llListBg.visibility = View.VISIBLE
                    llListBg_other.visibility = View.GONE

                } else {
                    page_other = 1
                    getOtherList()
                    llListBg.visibility = View.GONE
                    llListBg_other.visibility = View.VISIBLE
                }
            }
        })
    }

    override fun setData() {
        setOtherData()
        // The title is only replaced when the "title" extra is present and not empty, so the
        // layout's default title stays otherwise.
        if (!intent.getStringExtra("title").isNullOrEmpty()) {
            title_view.setTitle(intent.getStringExtra("title")!!);
        }
        // Order screens opened with this flag show only the booking list, which getData then
        // loads.
        if (intent.getBooleanExtra("isDingChangOrder", false)) {
            magic_indicator.visibility = View.GONE;
        }
        val headerView = TfLoadingView(mContext);
        twinklingRefreshLayout.setHeaderView(headerView);
        val bottomView = LoadingView(mContext);
        twinklingRefreshLayout.setBottomView(bottomView);
        twinklingRefreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                // The request is sent after a 500 ms delay, and finishRefreshing runs right after
                // it is sent, not when the response arrives.
                Handler().postDelayed({
                    page = 1
                    getList_2();
                    twinklingRefreshLayout.finishRefreshing()
                }, 500)
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                Handler().postDelayed({
                    // Raised before the request; getList_2 lowers it again if the page fails, so
                    // the next load-more repeats this page.
                    page += 1;
                    getList_2();
                    twinklingRefreshLayout.finishLoadmore()
                }, 500)
            }
        })
        rvList.layoutManager = LinearLayoutManager(mContext)

        // viewId values from the adapter: 1 opens the detail screen, 2 confirms, 3 and 4 show
        // cancel dialogs that call cancle, and 5 opens the order record screen.
        adapter = VenueMangerBookingOrderAdapter(mContext, list, object : KotAdapterItemListener {
            override fun onItemClick(viewId: Int, positon: Int) {
                when (viewId) {
                    1 -> {
                        val intent = Intent(mContext, VenueTVBBScrollActivity::class.java);
                        val bundle = Bundle();
                        bundle.putBoolean("manage", true);
                        // Reads the first entry of skuOrderItemVos, so this button needs an order
                        // with at least one item.
                        bundle.putString("skuOrder", getString(R.string.manage_venues_info, list.get(positon).skuOrderItemVos.get(0).skuType, list.get(positon).skuOrderItemVos.get(0).skuTime))
                        bundle.putString("id", venueId);
                        bundle.putString("orderId", list.get(positon).id);
                        intent.putExtras(bundle);
                        startActivityForResult(intent, BasMesage.BASE_LOGIN_BACK_DATA);
                    }
                    2 -> {
                        comfirom(list.get(positon).id)
                    }

                    3 -> {//取消订单

                        cancleWeaterDialog(list.get(positon).id);
                    }
                    4 -> {
                        // The KotListener gets "1" as its second argument for the confirming
                        // button; cancle runs only in that case.
                        var dialog = CommentMsgDialog(mContext, 1, getString(R.string.msgTitle), "确认是否取消订单", "再想想", "取消", object : KotListener {
                            override fun onClickBack(d: String, e: String) {
                                if (e.equals("1")) {
                                    cancle(list.get(positon).id)
                                }
                            }
                        });
                        dialog.show()
                    }
                    5 -> {
                        // Asks ESActivityManager to finish an already open
                        // VenueMangerBookingOrderViewActivity before a new one is started, so at
                        // most one of them comes from this path.
                        ESActivityManager.getInstance().finishActivity(VenueMangerBookingOrderViewActivity::class.java)
                        val intent = Intent(mContext, VenueMangerBookingOrderViewActivity::class.java);
                        intent.putExtra("id", list.get(positon).id);
                        intent.putExtra("venueId", list.get(positon).venuesId);
                        intent.putExtra("cancleType", list.get(positon).cancelType);
                        startActivityForResult(intent, BasMesage.BASE_LOGIN_BACK_DATA);

                    }
                }
            }
        });
        // The "logo" and "name" extras are required: the !! throws NullPointerException if either
        // is missing.
        adapter.logo = intent.getStringExtra("logo")!!;
        adapter.name = intent.getStringExtra("name")!!;
        rvList.adapter = adapter;

    }

    /**
     * Same refresh, load-more and button wiring as setData, but bound to the other list's views,
     * page_other and list_oter; called first from setData so otherAdapter exists before
     * getOtherList can run.
     */
    fun setOtherData() {
        val headerView = TfLoadingView(mContext);
        twinklingRefreshLayout_other.setHeaderView(headerView);
        val bottomView = LoadingView(mContext);
        twinklingRefreshLayout_other.setBottomView(bottomView);
        twinklingRefreshLayout_other.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                Handler().postDelayed({
                    page_other = 1
                    getOtherList();
                    twinklingRefreshLayout_other.finishRefreshing()
                }, 500)
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                Handler().postDelayed({
                    // If this page fails, getOtherList lowers page_other again.
                    page_other += 1;
                    getOtherList();
                    twinklingRefreshLayout_other.finishLoadmore()
                }, 500)
            }
        })
        rvList_other.layoutManager = LinearLayoutManager(mContext)

        otherAdapter = VenueMangerPeiXunOrderAdapter(mContext, list_oter, object : KotAdapterItemListener {
            override fun onItemClick(viewId: Int, positon: Int) {
                when (viewId) {
                    1 -> {
                        val intent = Intent(mContext, VenueTVBBScrollActivity::class.java);
                        val bundle = Bundle();
                        bundle.putString("skuOrder", getString(R.string.manage_venues_info, list_oter.get(positon).skuOrderItemVos.get(0).skuType, list_oter.get(positon).skuOrderItemVos.get(0).skuTime))
                        bundle.putBoolean("manage", true);
                        bundle.putString("id", venueId);
                        bundle.putString("orderId", list_oter.get(positon).id)
                        intent.putExtras(bundle);
                        startActivityForResult(intent, BasMesage.BASE_LOGIN_BACK_DATA);
                    }
                    2 -> {//确认订单
                        comfirom(list_oter.get(positon).id)
                    }

                    3 -> {//取消订单
                        cancleWeaterDialog(list_oter.get(positon).id);
                    }
                    4 -> {
                        // Same confirm flow as the booking list's viewId 4; only the dialog texts
                        // differ.
                        var dialog = CommentMsgDialog(mContext, 1, getString(R.string.msgTitle), "确认是否取消预订", "再想想", "确认取消", object : KotListener {
                            override fun onClickBack(d: String, e: String) {
                                if (e.equals("1")) {
                                    cancle(list_oter.get(positon).id)
                                }
                            }
                        });
                        dialog.show()
                    }
                    5 -> {//查看记录
                        ESActivityManager.getInstance().finishActivity(VenueMangerInternalRecordViewActivity::class.java)
                        val intent = Intent(mContext, VenueMangerInternalRecordViewActivity::class.java);
                        intent.putExtra("id", list_oter.get(positon).id);
                        intent.putExtra("venueId", list_oter.get(positon).venuesId);
                        intent.putExtra("cancleType", list_oter.get(positon).cancelType);
                        startActivityForResult(intent, BasMesage.BASE_LOGIN_BACK_DATA);
                    }
                }
            }
        });
        // Only the logo is passed to this adapter; "name" is not read here.
        otherAdapter.logo = intent.getStringExtra("logo")!!;
        rvList_other.adapter = otherAdapter;

    }

    /**
     * Both branches load page 1 of one list and show only that list's container, matching what the
     * tab listener does.
     */
    override fun getData() {
        page = 1
        if (!intent.getBooleanExtra("isDingChangOrder", false)) {
            getOtherList();
            llListBg.visibility = View.GONE
            llListBg_other.visibility = View.VISIBLE
        } else {
            // Repeats the reset done above so this branch matches the tab listener's position 1
            // case.
            page = 1
            type = "(1,2,5)"
            getList_2()
            llListBg.visibility = View.VISIBLE
            llListBg_other.visibility = View.GONE
        }
    }


    fun getOtherList() {
        showLoading();
        val params = HashMap<String, String?>()
        // The token is required here: a null token throws NullPointerException before any request
        // is sent.
        params.put("accessToken", getToken()!!)
        // The type filters are fixed for this list, unlike getList_2, which sends the type field.
        params.put("query.type", "7")
        params.put("query.useTypeString", "(1,2,5)");
        params.put("venuesTopId", venueId)
        params.put("query.begin", page_other.toString())
        // Captures the page this request was sent for, so a late response can be compared with the
        // current page.
        val reqPage = page_other
        OkHttpUtils.doPost("sku-order!searchVenuesCenter", params, object : GsonObjectCallback<SkuOrderSearchVenuesCenterBean>() {
            override fun onUi(data: SkuOrderSearchVenuesCenterBean) {
                dismissLoading()
                // Drops stale responses. Example: page_other 3 is requested, then a refresh sets
                // it to 1; the page-3 reply has reqPage 3 > 1 and is ignored, so it cannot be
                // added after the new page 1.
                if (reqPage > page_other) return
                if (data.status.equals("1")) {
                    // Page 1 replaces the list and enables load-more again, because an earlier
                    // last page may have turned it off.
                    if (page_other == 1) {
                        list_oter.clear();
                        twinklingRefreshLayout_other.setEnableLoadmore(true);
                    }
                    list_oter.addAll(data.skuOrderCenterVo)
                    otherAdapter.notifyDataSetChanged()
                    // Reaching totalPage turns load-more off. Example: with totalPage 2, loading
                    // page 2 disables it, and the next refresh enables it again.
                    if (page_other == data.totalPage) {
                        twinklingRefreshLayout_other.setEnableLoadmore(false);
                    }
                } else {
                    // Undoes the load-more increment; page 1 is never lowered, so the counter
                    // stays at 1 or above.
                    if (page_other > 1) page_other--
                    ESToastUtil.showToast(mContext, data.msg);
                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
                if (page_other > 1) page_other--
            }
        });
    }

    /**
     * Same paging, stale-reply and rollback rules as getOtherList, but for the booking list; it
     * also switches between the list and the empty view.
     */
    fun getList_2() {
        showLoading();
        val params = HashMap<String, String>()
        params.put("accessToken", getToken()!!)
        // The venue state filter is sent only when state is not empty.
        if (!ESStrUtil.isEmpty(state)) {
            params.put("query.venuesState", state)
        }
        params.put("query.typeString", type)
        params.put("venuesTopId", StringUtils.formatNull(venueId))
        params.put("query.begin", page.toString())
        val reqPage = page
        OkHttpUtils.doPost("sku-order!searchVenuesCenter", params, object : GsonObjectCallback<SkuOrderSearchVenuesCenterBean>() {
            override fun onUi(data: SkuOrderSearchVenuesCenterBean) {
                dismissLoading()
                if (reqPage > page) return
                if (data.status.equals("1")) {
                    if (page == 1) {
                        list.clear();
                        twinklingRefreshLayout.setEnableLoadmore(true);
                    }
                    list.addAll(data.skuOrderCenterVo)
                    adapter.notifyDataSetChanged()
                    if (page == data.totalPage) {
                        twinklingRefreshLayout.setEnableLoadmore(false);
                    }
                    // An empty list after any successful page hides the refresh layout and shows
                    // llEmpty. Rows coming back only show the layout again if it was hidden, so
                    // the views are not set again on every page.
                    if (list.size == 0) {
                        twinklingRefreshLayout.visibility = View.GONE;
                        llEmpty.visibility = View.VISIBLE;
                    } else {
                        if (twinklingRefreshLayout.visibility == View.GONE) {
                            twinklingRefreshLayout.visibility = View.VISIBLE;
                            llEmpty.visibility = View.GONE;
                        }
                    }
                } else {
                    if (page > 1) page--
                    ESToastUtil.showToast(mContext, data.msg);
                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
                if (page > 1) page--
            }
        });
    }

    /**
     * Confirms the order with the given id; while the request runs, the loading view stays up
     * until onUi or onFailed dismisses it.
     */
    fun comfirom(orderId: String) {
        showLoading()
        val params = HashMap<String, String>()
        params.put("accessToken", getToken()!!)
        params.put("id", orderId)
        OkHttpUtils.doPost("sku-order!confirm", params, object : GsonObjectCallback<NormalBean>() {
            override fun onUi(t: NormalBean) {
                dismissLoading()
                // A successful confirm reloads the list of the visible tab from page 1.
                if (t.status == 1) {
                    if (llListBg_other.visibility == View.VISIBLE) {
                        page_other = 1
                        getOtherList();
                    } else {
                        page = 1
                        getList_2();
                    }
                } else {
                    ESToastUtil.showToast(mContext, t.msg)
                }
            }

            // A network failure only hides the loading view: there is no toast, and the list is
            // not reloaded.
            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
            }

        })

    }

    /**
     * Shows a confirmation dialog; cancle runs only when its confirm button reports "1".
     */
    fun cancleWeaterDialog(orderId: String) {
        var dialog = CommentMsgDialog(mContext, 1, getString(R.string.msgTitle), "因不可抗力取消后，将全额退款", "再想想", "提交", object : KotListener {
            override fun onClickBack(d: String, e: String) {
                if (e.equals("1")) {
                    cancle(orderId)
                }
            }
        });
        dialog.show()
    }

    /**
     * Cancels the order through sku-order!cancelByVenues and reloads the visible list the same way
     * comfirom does.
     */
    fun cancle(orderId: String) {
        showLoading()
        val params = HashMap<String, String?>()
        // Unlike the list queries, the token is put in without !!, so the map may hold null here.
        params.put("accessToken", getToken())
        params.put("id", orderId)
        OkHttpUtils.doPost("sku-order!cancelByVenues", params, object : GsonObjectCallback<NormalBean>() {
            override fun onUi(t: NormalBean) {
                dismissLoading()
                // A successful cancel reloads the list of the visible tab from page 1.
                if (t.status == 1) {
                    if (llListBg_other.visibility == View.VISIBLE) {
                        page_other = 1
                        getOtherList();
                    } else {
                        page = 1
                        getList_2();
                    }
                } else {
                    ESToastUtil.showToast(mContext, t.msg)
                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
            }
        })

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both the request code and the result code must equal BASE_LOGIN_BACK_DATA; then only the
        // booking list is reloaded from page 1.
        if (requestCode == BasMesage.BASE_LOGIN_BACK_DATA && resultCode == BasMesage.BASE_LOGIN_BACK_DATA) {
            page = 1
            getList_2();
        }
    }

    /**
     * Required override; this screen reads its intent extras in initData and setData instead.
     */
    override fun initParmas(parmasBundle: Bundle?) {

    }
}

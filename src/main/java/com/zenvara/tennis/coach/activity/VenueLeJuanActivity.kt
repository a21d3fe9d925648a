/*
 * Lists paged donation bill records for one venue, split into two tabs that send query.type 1 or
 * 2. setTabState highlights the chosen tab, resets page to 1, sets type and calls getList_2, which
 * posts "pony-venues-donation-bill!search". The response replaces the shared list on page 1 or
 * appends to it otherwise, disables load-more once page equals totalPage, and swaps between the
 * empty view and the refresh layout. getData opens the first tab, so setData must already have
 * created the adapter.
 */
package com.zenvara.tennis.coach.activity

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.bean.PonyVenuesDonationBillSearchVo
import com.zenvara.tennis.coach.bean.VenueDonationBillBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.view.TfLoadingView
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView

import java.io.IOException

import kotlinx.android.synthetic.main.activity_venue_le_juan.*

import okhttp3.Call

class VenueLeJuanActivity : BaseNewActivtiy() {
    var venueId: String = ""
    /**
     * Sent as query.begin and compared with totalPage to decide whether more can be loaded.
     */
    var page: Int = 1
    var type: Int = 1//  1 基础  2 进阶

    var list: ArrayList<PonyVenuesDonationBillSearchVo> = ArrayList()
    /**
     * Assigned in setData. The response callback in getList_2 uses it directly, so a response
     * arriving before setData would throw UninitializedPropertyAccessException.
     */
    lateinit var adapter: LuJuanAdapter
    override fun initParmas(parms: Bundle?) {

    }

    override fun initLayout(): Int {
        return R.layout.activity_venue_le_juan
    }

    override fun initData() {
        ESViewUtil.scaleContentView(llBg)
        setBack()
        setTitle("乐捐明细")

        venueId = intent.getStringExtra("venueId")
    }

    override fun setData() {
        var headerView = TfLoadingView(mContext)
        headerView.setTextColor(R.color.textColorDark)
        twinklingRefreshLayout.setHeaderView(headerView)

        var footerView = LoadingView(mContext)
        twinklingRefreshLayout.setBottomView(footerView)

        rvList.layoutManager = LinearLayoutManager(mContext)
        adapter = LuJuanAdapter(mContext, list)
        rvList.adapter = adapter
        // Both handlers only end the header or footer animation after 500 ms; they send no request
        // and leave list and page unchanged.
        twinklingRefreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                Handler().postDelayed(Runnable {
                    twinklingRefreshLayout.finishRefreshing()
                }, 500)
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                Handler().postDelayed(Runnable {
                    twinklingRefreshLayout.finishLoadmore()
                }, 500)
            }

        })
        rlBasic.setOnClickListener({
            setTabState(tvJiChu)
        })
        rlAdvanced.setOnClickListener({
            setTabState(tvJinJie)
        })
    }

    override fun getData() {
        setTabState(tvJiChu)

    }

    /**
     * Both tabs are dimmed first and then the passed view is brightened, so exactly one tab
     * appears selected.
     */
    fun setTabState(textview: TextView) {
        tvJiChu.setTextColor(ContextCompat.getColor(mContext, R.color.white_2))
        tvJinJie.setTextColor(ContextCompat.getColor(mContext, R.color.white_2))
        textview.setTextColor(ContextCompat.getColor(mContext, R.color.white))
        page = 1
        // Compared by reference: tapping rlAdvanced passes tvJinJie, which is not tvJiChu, so type
        // becomes 2 and the request sends query.type=2.
        type = if (textview != tvJiChu) 2 else 1
        getList_2()
    }

    fun getList_2() {

        showLoading()
        val json = HashMap<String, String>()
        json["query.venuesId"] = venueId
        json["query.type"] = type.toString()
        json["query.begin"] = page.toString()
        OkHttpUtils.doPost("pony-venues-donation-bill!search", json, object : GsonObjectCallback<VenueDonationBillBean?>() {
            override fun onUi(sysUser: VenueDonationBillBean?) {
                dismissLoading()
                if (sysUser != null) {
                    if (sysUser.status == "1") {
                        // Page 1 means a fresh query, so old rows are dropped and load-more is
                        // re-enabled in case the previous tab had reached its last page.
                        if (page == 1) {
                            list.clear()
                            twinklingRefreshLayout.setEnableLoadmore(true);

                        }
                        list.addAll(sysUser.ponyVenuesDonationBillSearchVos);
                        adapter.notifyDataSetChanged()
                        // For example, with totalPage 1 and page 1, load-more is turned off right
                        // after the first batch is shown.
                        if (sysUser.totalPage == page) {
                            twinklingRefreshLayout.setEnableLoadmore(false);
                        }
                        if (list.isEmpty()) {
                            // The visibility checks only switch views when the current state
                            // differs, toggling between llEmpty and the refresh layout.
                            if (llEmpty.visibility == View.GONE) {//为空
                                llEmpty.visibility = View.VISIBLE
                                twinklingRefreshLayout.visibility = View.GONE
                            }
                        } else {
                            if (twinklingRefreshLayout.visibility == View.GONE) {//不为空
                                twinklingRefreshLayout.visibility = View.VISIBLE
                                llEmpty.visibility = View.GONE
                            }
                        }


                    } else {
                        ESToastUtil.showToast(mContext, sysUser.msg)

                    }

                }

            }

            // On failure the loading view is removed and the current list and tab stay as they
            // were.
            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }

        })

    }

}

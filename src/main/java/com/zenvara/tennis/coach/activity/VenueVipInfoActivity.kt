/*
 * Shows the membership card products a venue sells and lets the user start buying one. initData
 * reads the venue id and product id from the intent and sizes the pager, setData wires the
 * buttons, and getData loads the card list into items, which backs the ViewPager. Loading the
 * list, or selecting a page, sets vosBean to the chosen entry and calls getProductInfo, which
 * stores the card detail in viewBean and fills the price, rights list, limits and remarks.
 * Submitting needs the agreement box ticked, then a server check, before viewBean, vosBean and the
 * venue id go to UserOpenVipCommitActivity.
 */
package com.zenvara.tennis.coach.activity

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.zenvara.eshow.util.ESStrUtil
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.adapter.VipPageAdapter
import com.zenvara.tennis.coach.adapter.VipVenueQuanYiAdapter
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.bean.MemberProductVenueListBean
import com.zenvara.tennis.coach.bean.NormalBean
import com.zenvara.tennis.coach.bean.VenueVipProductViewBean
import com.zenvara.tennis.coach.dialog.VipApplyDialog
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.util.tool.NumberUtil
import kotlinx.android.synthetic.main.activity_venue_vip_info.*
import okhttp3.Call
import java.io.IOException
import java.io.Serializable
import java.text.DecimalFormat

/**
 * Listens to its own ViewPager, so each page change selects a card and reloads its detail.
 */
class VenueVipInfoActivity : BaseNewActivtiy(), ViewPager.OnPageChangeListener {

    var adapter: VipPageAdapter? = null
    /**
     * Index of the selected page, set only in onPageSelected; the arrow buttons keep moves within
     * 0 to items.size-1.
     */
    var curposition = 0
    /**
     * Detail of the card, set only when a detail response has status "1"; stays null until then
     * and is forwarded as a Serializable on submit.
     */
    var viewBean: VenueVipProductViewBean.MemberproductvenuesvoBean? =null
    /**
     * List entry of the selected card; btDone dereferences it with !!, so it must be set from a
     * loaded list before submit.
     */
    var vosBean: MemberProductVenueListBean.MemberProductVenuesSearchVosBean? =null
    var memberProductVenuesId = ""
    /**
     * Venue id, sent as venuesId to the list request and the order check.
     */
    var id = ""
    override fun initData() {
        setTitle("会员卡详情")
        setBack()
        ESViewUtil.scaleContentView(llBg as ViewGroup?)
        id = intent.getStringExtra("id")
        memberProductVenuesId = intent.getStringExtra("memberProductVenuesId")
        // Hidden until the list loads with status "1" and at least one card.
        llTop.visibility = View.GONE
        var layoutParams = viewPager.layoutParams
        // Pager width is 86.4% of TennisApplication.width, and height keeps a 191:100 ratio; a
        // width of 1000 gives 864 by 452 with integer division.
        layoutParams.width = TennisApplication.width * 864 / 1000
        layoutParams.height = layoutParams.width * 100 / 191
        viewPager.layoutParams = layoutParams
        llProduct.visibility = View.VISIBLE


    }

    override fun setData() {
        viewPager.setOnPageChangeListener(this)
        llLeftArw.setOnClickListener {
            // Setting currentItem fires onPageSelected, which updates curposition and reloads the
            // detail.
            if(curposition>0){
                viewPager.currentItem = curposition-1
            }
        }

        llRightArw.setOnClickListener {
            // With 3 cards the right arrow moves only while curposition is 0 or 1.
            if(curposition< items.size-1){
                viewPager.currentItem = curposition+1
            }
        }

        tvXieYi.setOnClickListener {
            var intent =  Intent( mContext,WebWhiteTitleActivity::class.java)
            intent.putExtra("title","会员卡协议")
            intent.putExtra("right","")
            intent.putExtra("url",TennisApplication.SERVER_BASEURL+"/html/member/serviceAgreement.jsp")
            startActivity(intent)
        }
        rlBox.setOnClickListener {
            // The selected state of ivBox is the agreement flag that btDone reads.
            ivBox.isSelected=!ivBox.isSelected
        }

        btDone.setOnClickListener {
            if(ivBox.isSelected){
                // Checks the selected list entry with the server before opening the purchase
                // screen.
                getIsOpened(vosBean!!.id)
            }else{
                ESToastUtil.showToast(mContext,"请先同意会员卡协议")
            }
        }
    }

    override fun getData() {
        showLoading()
        // Asks for the venue's card list, filtered by the product id passed in the intent.
        var parmas = HashMap<String, String>()
        parmas.put("accessToken", UserUtils.getToken(mContext))
        parmas.put("venuesId", id)
        parmas.put("memberProductVenuesId",memberProductVenuesId)
        OkHttpUtils.doPost("member-product-venues-fee!list", parmas, object : GsonObjectCallback<MemberProductVenueListBean>() {
            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
                ESToastUtil.showToast(mContext, "网络不给力")
                // On network failure the screen closes, since there is nothing to show.
                finish()
            }

            override fun onUi(t: MemberProductVenueListBean?) {
                dismissLoading()
                if (t!!.status.equals("1")) {

                    // A null or empty list shows dialog type 6, and its callback closes the
                    // screen.
                    if (t.memberProductVenuesSearchVos==null||t.memberProductVenuesSearchVos.size==0){
                        VipApplyDialog(mContext, 6,"", object : KotListener {

                            override fun onClickBack(d: String, e: String) {
                                finish()
                            }

                        }).show()
                        return
                    }
                    items.clear()
                    items.addAll(t.memberProductVenuesSearchVos)
                    // The adapter gets the same items list that the arrow buttons and
                    // onPageSelected index into.
                    adapter = VipPageAdapter(supportFragmentManager, 1, items)
                    viewPager.adapter = adapter
                    if (items != null && items.size > 0) {
                        // The first card's detail is loaded and marked selected right here, after
                        // the adapter is set.
                        getProductInfo(items[0].id)
                        vosBean= items[0]
                        // Arrows show only for more than one card; INVISIBLE keeps their layout
                        // space.
                        if(items.size>1){
                            llLeftArw.visibility=View.VISIBLE
                            llRightArw.visibility=View.VISIBLE
                        }else{
                            llLeftArw.visibility=View.INVISIBLE
                            llRightArw.visibility=View.INVISIBLE
                        }
                        llProduct.visibility = View.VISIBLE
                    } else {
                        finish()
                    }
                    llTop.visibility = View.VISIBLE
                } else {
                    // A status other than "1" shows the server message and leaves llTop hidden.
                    ESToastUtil.showToast(mContext, t.msg)
                }
            }

        })
    }

    /**
     * Fetches one card's detail by id and renders it; each page change calls it again with the new
     * card's id.
     */
    fun getProductInfo(productId: String) {
        showLoading()
        var parmas = HashMap<String, String>()
        parmas.put("accessToken", UserUtils.getToken(mContext))
        parmas.put("id", productId)

        OkHttpUtils.doPost("member-product-venues-fee!view", parmas, object : GsonObjectCallback<VenueVipProductViewBean>() {
            override fun onFailed(call: Call?, e: IOException?) {
                // On failure only the loading view closes, so the last card's detail stays on
                // screen.
                dismissLoading()
            }

            override fun onUi(t: VenueVipProductViewBean?) {
                dismissLoading()
                if (t!!.status.equals("1")) {
                    try {

                        // Stored before rendering so that submit forwards the latest detail that
                        // loaded.
                        viewBean=t.memberproductvenuesvo
                        var maxDayBuyNum: String = t.memberproductvenuesvo.maxDayBuyNum
                        var maxTotalBuyNum: String = t.memberproductvenuesvo.maxTotalBuyNum
                        // The rights list is hidden when it is null or empty.
                        if (t.memberproductvenuesvo.memberProductVenuesFeeListVos == null || t.memberproductvenuesvo.memberProductVenuesFeeListVos.size == 0) {
                            rvVipValue.visibility = View.GONE
                        } else {
                            rvVipValue.visibility = View.VISIBLE
                            rvVipValue.layoutManager = LinearLayoutManager(mContext)
                            var adapter = VipVenueQuanYiAdapter(mContext, t.memberproductvenuesvo.memberProductVenuesFeeListVos)
                            rvVipValue.adapter = adapter
                        }

                        // The limits row is hidden only when both limits are empty.
                        if (ESStrUtil.isEmpty(maxDayBuyNum) && (ESStrUtil.isEmpty(maxTotalBuyNum))) {
                            tvXianZhi.visibility = View.GONE
                            xianZhiLine.visibility = View.GONE
                        } else {
                            var dayStr = ""
                            var totalStr = ""
                            val format = DecimalFormat("0.0")
                            if (!ESStrUtil.isEmpty(maxDayBuyNum)) {
                                // A numeric limit is formatted with DecimalFormat("0.0") and then
                                // passed to NumberUtil.subZeroAndDot; for example "3" becomes
                                // "3.0" first. A value that does not parse is shown as it is.
                                dayStr = "单日限购 " + (maxDayBuyNum.toDoubleOrNull()?.let { NumberUtil.subZeroAndDot(format.format(it)) } ?: maxDayBuyNum) + "场时    "
                            }
                            if (!ESStrUtil.isEmpty(maxTotalBuyNum)) {
                                // The daily text comes before the total text on one line; if the
                                // total limit is empty, only the daily text remains.
                                totalStr = dayStr + "累计限购 " + (maxTotalBuyNum.toDoubleOrNull()?.let { NumberUtil.subZeroAndDot(format.format(it)) } ?: maxTotalBuyNum) + "场时    "
                            } else {
                                totalStr = dayStr
                            }
                            tvXianZhi.text = totalStr
                            tvXianZhi.visibility = View.VISIBLE
                            xianZhiLine.visibility = View.VISIBLE

                        }
                        var remarkStr: String? = t.memberproductvenuesvo.remark
                        if (!ESStrUtil.isEmpty(remarkStr)) {
                            // Each comma-separated part of the remark goes on its own line, and
                            // the trailing newline is removed; "a,b" becomes "a\nb".
                            val split = remarkStr!!.split(",")
                            var content = ""
                            for (con in split) {
                                content += con + "\n"
                            }
                            tvRemarks.text = content.removeSuffix("\n")
                            tvRemarks.visibility = View.VISIBLE
                            remarksLine.visibility = View.VISIBLE
                        } else {
                            tvRemarks.visibility = View.GONE
                            remarksLine.visibility = View.GONE
                        }
                        // Html.fromHtml("&yen") produces the ¥ sign that goes before the price.
                        tvPrice.setText(Html.fromHtml("&yen") .toString() +" "+ NumberUtil.subZeroAndDot(t.memberproductvenuesvo.price))
                        // The bottom bar shows only after the whole detail renders without an
                        // exception.
                        llButtom.visibility = View.VISIBLE
                    } catch (e: Exception) {
                        // Any exception while rendering is logged, and the steps after it are
                        // skipped.
                        e.printStackTrace()
                    }
                } else {
                    ESToastUtil.showToast(mContext, t.msg)
                }
            }

        })
    }


    /**
     * Calls the onlyCheck endpoint for the chosen card and venue; only status 1 moves on to the
     * purchase screen.
     */
    fun getIsOpened(productId: String) {
        showLoading()
        var parmas = HashMap<String, String>()
        parmas.put("accessToken", UserUtils.getToken(mContext))
        parmas.put("memberUserOrder.memberProductVenues.id", productId)
        parmas.put("venuesId", this.id)
        OkHttpUtils.doPost("member-user-order!onlyCheck", parmas, object : GsonObjectCallback<NormalBean>() {
            override fun onFailed(call: Call?, e: IOException?) {
                ESToastUtil.showToast(mContext, "网络不给力")
                dismissLoading()
            }

            override fun onUi(t: NormalBean?) {
                dismissLoading()

                // NormalBean's status is compared as a number, while the list and detail beans
                // compare the string "1".
                if (t!!.status == 1) {
                    try {
                        var bundle = Bundle()
                        // If a bean cannot be cast to Serializable, the exception is caught below
                        // and no jump happens.
                        bundle.putSerializable("viewBean", viewBean as Serializable?)
                        bundle.putSerializable("vosBean", vosBean as Serializable?)
                        // The venue id is passed under the key "vennueId".
                        bundle.putString("vennueId", this@VenueVipInfoActivity.id)
                        // The same bundle is also added to this activity's own intent.
                        intent.putExtras(bundle)
                        Jump(UserOpenVipCommitActivity::class.java, bundle)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                } else {
                    ESToastUtil.showToast(mContext, t.msg)
                }

            }

        })
    }

    override fun initParmas(parmas: Bundle?) {
    }

    override fun initLayout(): Int {
        return R.layout.activity_venue_vip_info
    }

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * Runs on a swipe or an arrow tap; it makes the page's entry the selection and reloads its
     * detail.
     */
    override fun onPageSelected(position: Int) {
        curposition = position
        vosBean = items[position]
        getProductInfo(items[position].id)
    }

    /**
     * Cards from the last successful list load; getData clears and refills it, and the pager and
     * arrows index into it.
     */
    var items = ArrayList<MemberProductVenueListBean.MemberProductVenuesSearchVosBean>()

}

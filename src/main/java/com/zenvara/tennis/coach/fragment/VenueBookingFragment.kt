/*
 * Shows a venue's booking card and runs the venue membership sign-up flow. The venue entity comes
 * from the fragment arguments. setData sizes the VIP banner and wires the buttons, and each
 * onResume either shows a closed notice or fetches tag data to fill in prices and fee notes. The
 * booking button first asks VipChuckUtils for access. That leads to the booking screen or to
 * getApplyChrck, which chains the check, listByApply and save posts through getApplyChrck, getInfo
 * and commit, each wrapped in showLoading and dismissLoading.
 */
package com.zenvara.tennis.coach.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView

import com.zenvara.eshow.util.ESStrUtil
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.activity.SinginPwActivity
import com.zenvara.tennis.coach.activity.TVBBScrollTwoActivity
import com.zenvara.tennis.coach.activity.VenueVipInfoActivity
import com.zenvara.tennis.coach.activity.WebWhiteTitleActivity
import com.zenvara.tennis.coach.base.BaseNewFragment
import com.zenvara.tennis.coach.bean.MemberProductVenueListBean
import com.zenvara.tennis.coach.bean.MerberApplyChuckBean
import com.zenvara.tennis.coach.bean.NormalBean
import com.zenvara.tennis.coach.bean.NormalStateBean
import com.zenvara.tennis.coach.bean.VenuesSkuTagBean
import com.zenvara.tennis.coach.dialog.VenueDengguangfeiDialog
import com.zenvara.tennis.coach.dialog.VipApplyDialog
import com.zenvara.tennis.coach.dialog.VipApplyInfoDialog
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.coach.weight.VipChuckUtils
import com.zenvara.tennis.http.entity.VenuesInfoResultEntity
import com.zenvara.tennis.util.tool.LogUtils
import com.zenvara.tennis.util.tool.NumberUtil

import java.io.IOException
import java.util.HashMap

import okhttp3.Call

class VenueBookingFragment : BaseNewFragment() {

    /**
     * Read from the "info" argument in initData. Every later use dereferences it with !!, so it
     * must be set before setData, onResume or any click runs.
     */
    var venuesvoinfo: VenuesInfoResultEntity.VenuesvoBean? = null
    override fun getData() {

    }

    /**
     * Set only in getInfo, so that commit can dismiss the form after a successful save. A commit
     * without a prior getInfo would throw on !!.
     */
    var vipApplyInfoDialog: VipApplyInfoDialog? = null

    override fun initParmas(bundle: Bundle?) {

    }

    override fun initLayout(): Int {
        return R.layout.fragment_venue_booking
    }

    override fun initData() {
        ESViewUtil.scaleContentView(requireView().findViewById<NestedScrollView>(R.id.llBg))
        // The cast to a non-null type throws if the "info" argument is missing or holds another
        // type.
        venuesvoinfo = requireArguments().getSerializable("info") as VenuesInfoResultEntity.VenuesvoBean
    }

    override fun setData() {
        // Content stays hidden until onResume receives a sku tag response with status "1".
        requireView().findViewById<LinearLayout>(R.id.llContent).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tvVipMsg1).alpha=0.8f
        requireView().findViewById<TextView>(R.id.tvVipMsg2).alpha=0.8f
        requireView().findViewById<TextView>(R.id.tvVipAdd).alpha=0.8f
        val layoutParams = requireView().findViewById<RelativeLayout>(R.id.rlVip).layoutParams
        // Width is 91% of the screen width and height keeps a 429:100 ratio, using integer math
        // from left to right. For a width of 1080: 1080*91/100 = 982, then 982*100/429 = 228.
        layoutParams.width = TennisApplication.width * 91 / 100
        layoutParams.height = TennisApplication.width * 91 / 100 * 100 / 429
        requireView().findViewById<RelativeLayout>(R.id.rlVip).layoutParams = layoutParams
        // Joining skips the VIP access check and goes straight to the membership check.
        requireView().findViewById<TextView>(R.id.tvVipAdd).setOnClickListener {
            getApplyChrck()
        }
        requireView().findViewById<TextView>(R.id.tvBooking).setOnClickListener {
            // A status of "1" opens the booking screen with the venue id and TAG 1. A status of
            // "-5" starts the membership check. Any other status shows the returned msg. A null
            // result throws on t!!.
            VipChuckUtils(requireActivity()).getVipChuck(venuesvoinfo!!.id, requireActivity(),
                object : VipChuckUtils.VipChuckListener {
                    override fun backChuck(t: NormalStateBean?) {
                        if (t!!.status == "1") {
                            val intent = Intent(activity, TVBBScrollTwoActivity::class.java)
                            intent.putExtra("id", venuesvoinfo!!.id)
                            intent.putExtra("TAG", 1)
                            requireActivity().startActivity(intent)
                        } else if (t.status == "-5") {
                            getApplyChrck()
                        } else {
                            ESToastUtil.showToast(activity, t.msg)
                        }
                    }

                })
        }
        requireView().findViewById<TextView>(R.id.tvBookingNotes).setOnClickListener {
            // The last argument is a page path relative to the server, not a full URL.
            WebWhiteTitleActivity.start(requireActivity(),"退订须知","html/sku/reservationNotes.jsp")
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the card refreshes after returning from the booking or
        // membership screens. Any openSa other than "1", including null, shows the closed notice
        // and hides the content.
        if (venuesvoinfo!!.openSa != "1") {
            requireView().findViewById<TextView>(R.id.tvClose).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.llContent).visibility = View.GONE

        } else {
            val map = HashMap<String, String>()
            map["id"] = venuesvoinfo!!.getId()
            // Both callbacks wrap view work in try/catch because requireView throws
            // IllegalStateException if the view is gone when the response arrives.
            OkHttpUtils.doPost("venues!skuTag", map, object : GsonObjectCallback<VenuesSkuTagBean>() {
                override fun onFailed(call: Call?, e: IOException) {
                    try {
                        requireView().findViewById<LinearLayout>(R.id.llContent).visibility = View.GONE
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onUi(info: VenuesSkuTagBean) {
                    dismissLoading()
                    try {
                        // Any status other than "1" hides the whole content block.
                        if (info.status == "1") {
                            // The banner appears only when isVenuesMemberService is 1. It shows
                            // minDiscount formatted by NumberUtil.subZeroAndDot.
                            if (info.venuesskutagvo.isVenuesMemberService == 1) {//是会员的
                                requireView().findViewById<RelativeLayout>(R.id.rlVip).visibility = View.VISIBLE
                                requireView().findViewById<TextView>(R.id.tvVipNum).text = NumberUtil.subZeroAndDot(info.venuesskutagvo.minDiscount).toString()
                                requireView().findViewById<View>(R.id.lineVip).visibility = View.VISIBLE
                            } else {
                                requireView().findViewById<RelativeLayout>(R.id.rlVip).visibility = View.GONE
                                requireView().findViewById<View>(R.id.lineVip).visibility = View.GONE
                            }
                            requireView().findViewById<TextView>(R.id.tvBookingTitle).text = "订场最低" + NumberUtil.subZeroAndDot(info.venuesskutagvo.minPrice) + "元起"
                            // For lightType, 1 or 2 hides the note. 3 shows fixed highlighted text
                            // that opens the light fee dialog when tapped. 4 shows the server's
                            // lightPrice text. Any other value hides the note.
                            if (info.venuesskutagvo.lightType == 1 || info.venuesskutagvo.lightType == 2) {
                                requireView().findViewById<TextView>(R.id.tvMsg).visibility = View.GONE
                            } else if (info.venuesskutagvo.lightType == 3) {
                                requireView().findViewById<TextView>(R.id.tvMsg).visibility = View.VISIBLE
                                val builder = SpannableStringBuilder()
                                builder.append("本馆已加入灯光费·全额退计划")
                                // The 14-character text gets colored from index 5 to its end.
                                // Editing the text requires new offsets, and an end past the
                                // length would throw.
                                builder.setSpan(ForegroundColorSpan(Color.rgb(57, 183, 255)), 5, 14, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                                requireView().findViewById<TextView>(R.id.tvMsg).text = builder
                                requireView().findViewById<TextView>(R.id.tvMsg).setOnClickListener {
                                    VenueDengguangfeiDialog(requireActivity()).show()
                                }
                            } else if (info.venuesskutagvo.lightType == 4) {
                                requireView().findViewById<TextView>(R.id.tvMsg).visibility = View.VISIBLE
                                requireView().findViewById<TextView>(R.id.tvMsg).text = info.venuesskutagvo.lightPrice
                            } else {
                                requireView().findViewById<TextView>(R.id.tvMsg).visibility = View.GONE
                            }
                            // An airType of 1 hides the air fee note. Any other value shows the
                            // server's airPrice text.
                            if (info.venuesskutagvo.airType == 1) {//表示免费
                                requireView().findViewById<TextView>(R.id.tvMsg2).visibility = View.GONE
                            } else {
                                requireView().findViewById<TextView>(R.id.tvMsg2).visibility = View.VISIBLE
                                requireView().findViewById<TextView>(R.id.tvMsg2).text = info.venuesskutagvo.airPrice
                            }
                            requireView().findViewById<LinearLayout>(R.id.llContent).visibility = View.VISIBLE
                        } else {
                            requireView().findViewById<LinearLayout>(R.id.llContent).visibility = View.GONE
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            })
        }
    }

    /**
     * 查询是否可以加入
     */
    fun getApplyChrck() {
        // Without a token, this opens login with needBack and returns before any request or
        // loading indicator. The membership check itself is not rerun after login.
        if (ESStrUtil.isEmpty(UserUtils.getToken(requireActivity()))) {
            val intent = Intent(requireActivity(), SinginPwActivity::class.java)
            intent.putExtra("needBack", true)
            startActivity(intent)
            requireActivity().overridePendingTransition(R.anim.mes_in, R.anim.mes_this_out)
            return
        }
        val map = HashMap<String, String>()
        map["accessToken"] = UserUtils.getToken(requireActivity())
        map["venuesId"] = venuesvoinfo!!.id
        // Loading starts only after the token check, so the login redirect never leaves a spinner
        // behind.
        showLoading()
        OkHttpUtils.doPost("member-venues-member-apply!check", map,
            object : GsonObjectCallback<MerberApplyChuckBean>() {
                override fun onFailed(call: Call?, e: IOException) {
                    dismissLoading()
                }

                override fun onUi(t: MerberApplyChuckBean) {
                    dismissLoading()
                    LogUtils.d(this.javaClass.name, t.toString())
                    // Both status and state are compared as strings. For a state other than "1",
                    // "2" or "3", nothing happens.
                    if (t.status.equals("1")) {
                        if (t.state.equals("1")) {//开启申请弹框
                            // Mode 2 dialog showing the server's msg and title, with no callback.
                            VipApplyDialog(requireActivity(), 2, venuesvoinfo!!.id, t.msg, t.title).show()
                        } else if (t.state.equals("2")) {//跳转到详情
                            // State "2" opens the membership detail screen with the venue id and
                            // the returned memberProductVenuesId.
                            val intent = Intent(requireActivity(), VenueVipInfoActivity::class.java)
                            intent.putExtra("id", venuesvoinfo!!.id)
                            intent.putExtra("memberProductVenuesId", t.memberProductVenuesId)
                            startActivity(intent)
                        } else if (t.state.equals("3")) {
                            VipApplyDialog(requireActivity(), 1, venuesvoinfo!!.id, object : KotListener {
                                override fun onClickBack(d: String, e: String) {
                                    // The dialog's second callback value is passed to getInfo and
                                    // sent there as venuesId.
                                    getInfo(e)
                                }
                            }, t.msg, t.title).show()
                        }
                    } else {
                        ESToastUtil.showToast(requireActivity(), t.msg)
                    }

                }
            })
    }

    /**
     * 获取申请会员需要填写资料
     */
    fun getInfo(id: String) {
        // Posts the token and the given id to list the fee options. A status of "1" builds the
        // form dialog from memberProductVenuesSearchVos and stores it in the field. The dialog's
        // submitted map goes unchanged to commit. Loading is dismissed after either branch.
        // onFailed only dismisses loading, without a message.
        showLoading()
        val map = HashMap<String, String>()
        map["accessToken"] = UserUtils.getToken(requireActivity())
        map["venuesId"] = id
        OkHttpUtils.doPost("member-product-venues-fee!listByApply", map,
            object : GsonObjectCallback<MemberProductVenueListBean>() {
                override fun onFailed(call: Call?, e: IOException) {
                    dismissLoading()
                }

                override fun onUi(t: MemberProductVenueListBean?) {
                    // A null response throws on t!!.
                    if (t!!.status.equals("1")) {
                        vipApplyInfoDialog=VipApplyInfoDialog(requireActivity(), id, t.memberProductVenuesSearchVos, object : VipApplyInfoDialog.CommitListener {
                            override fun backMap(map: HashMap<String, String>, vipApplyInfoDialog: VipApplyInfoDialog) {
                                commit(map)
                            }
                        })
                        vipApplyInfoDialog!!.show()
                    } else {
                        ESToastUtil.showToast(requireActivity(), t.msg)
                    }
                    dismissLoading()
                }
            })
    }

    /**
     * Posts the map exactly as the form produced it. Here status is compared as the number 1,
     * while the other responses compare the string "1". On success, the stored form dialog is
     * dismissed and a mode 2 VipApplyDialog opens with empty strings. Otherwise the server's msg
     * is toasted. A network failure toasts a fixed message.
     */
    fun commit(map: HashMap<String, String>) {
        showLoading()
        OkHttpUtils.doPost("member-venues-member-apply!save", map, object : GsonObjectCallback<NormalBean>() {
            override fun onFailed(call: Call?, e: IOException) {
                dismissLoading()
                ESToastUtil.showToast(requireActivity(), "网络不给力")
            }

            override fun onUi(t: NormalBean?) {
                if (t!!.status == 1) {
                    vipApplyInfoDialog!!.dismiss()
                    VipApplyDialog(requireActivity(), 2, "", "", "").show()
                } else {
                    ESToastUtil.showToast(requireActivity(), t.msg)
                }
                dismissLoading()
            }
        })
    }
}

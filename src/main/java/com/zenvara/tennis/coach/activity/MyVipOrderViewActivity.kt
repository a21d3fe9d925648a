/*
 * Loads one membership-card order from the server by the id passed in the intent, fills the detail
 * screen, and offers actions that depend on the order state. setData stores the id, getData calls
 * getView, and getView posts the request and fills the views in its callback. cancle and delete
 * post the same token and id to their own endpoints. A successful cancel reloads the screen
 * through getView, while a successful delete closes it. All three requests send whatever the id
 * field holds at call time, so setData has to run before any of them.
 */
package com.zenvara.tennis.coach.activity

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.ViewGroup
import com.zenvara.eshow.util.ESStrUtil
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.bean.MyVipOrderViewBean
import com.zenvara.tennis.coach.bean.NormalBean
import com.zenvara.tennis.coach.dialog.ConfirmTipsDialog
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.util.tool.NumberUtil
import kotlinx.android.synthetic.main.activity_my_vip_order_view.*
import okhttp3.Call
import java.io.IOException

class MyVipOrderViewActivity : BaseNewActivtiy() {
    /**
     * Order id read from the intent. It starts empty and is sent as-is by getView, cancle and
     * delete.
     */
    var id = ""
    override fun initLayout(): Int {
        return R.layout.activity_my_vip_order_view
    }

    override fun initData() {
        setTitle("订单详情")
        setBack()
        // llBg is cast to ViewGroup before scaling, so this cast throws if the view bound to that
        // id is not a ViewGroup.
        ESViewUtil.scaleContentView(llBg as ViewGroup)
    }

    override fun initParmas(parms: Bundle?) {}

    override fun setData() {
        // Reads the order id the opening screen passed under the key "id".
        id = intent.getStringExtra("id")
    }

    override fun getData() {
        getView()
    }

    /**
     * Shows the loading indicator, posts the token and id to the order view endpoint, then on
     * success fills every field, shows or hides the optional rows and sets up the two buttons for
     * the order's state.
     */
    fun getView() {
        showLoading()
        var map = HashMap<String, String>()
        map["accessToken"] = UserUtils.getToken(mContext)
        map["id"] = id
        OkHttpUtils.doPost("member-user-order!view", map,
            object : GsonObjectCallback<MyVipOrderViewBean>() {
                override fun onUi(data: MyVipOrderViewBean?) {
                    try {
                        // Here status is compared as the string "1". Any other value shows the
                        // server's msg as a toast. A null body makes data!! throw, and the catch
                        // below absorbs that.
                        if (data!!.status.equals("1")) {
                            ivIcon.setImageResource(R.drawable.ic_order_vip)
                            // tvName is set twice with the same venue name. The second call has no
                            // further effect.
                            tvName.setText(data.memberuserordervo.venuesName)
                            tvName.setText(data.memberuserordervo.venuesName)
                            tvType.setText(data.memberuserordervo.name)
                            // The count is shown with a unit suffix, so num 3 is displayed as
                            // "3张".
                            tvTime.setText(data.memberuserordervo.num.toString()+"张")
                            // Price, paid amount and coupon discount are each prefixed with the
                            // symbol produced from the &yen entity.
                            tvTotalPrice.setText(
                                "${Html.fromHtml("&yen")} ${NumberUtil.subZeroAndDot(data.memberuserordervo.price)}"
                            )
                            tvPayPrice.setText(
                                "${Html.fromHtml("&yen")} ${NumberUtil.subZeroAndDot(data.memberuserordervo.amount)}"
                            )
                            tvDiscountsPrice.setText(
                                "${Html.fromHtml("&yen")} ${NumberUtil.subZeroAndDot(data.memberuserordervo.couponDiscount)}"
                            )
                            var sn = data.memberuserordervo.sn
                            //订单号
                            tvOrderId.setText(sn)
                            var addTime = data.memberuserordervo.addTime
                            //订单创建时间
                            tvCreateTime.setText(addTime)
                            //支付方式
                            var channelName = data.memberuserordervo.channelName
                            // The payment-method row shows only when channelName is non-empty.
                            if (ESStrUtil.isEmpty(channelName)) {
                                llPayType.visibility = View.GONE
                            } else {
                                tvPayType.setText(channelName)
                                llPayType.visibility = View.VISIBLE
                            }
                            //支付时间
                            if (ESStrUtil.isEmpty(data.memberuserordervo.paymentTime)) {
                                // The payment-time row is hidden when paymentTime is empty.
                                llPayTime.visibility = View.GONE
                            } else {
                                tvPayTime.setText(data.memberuserordervo.paymentTime)
                                llPayTime.visibility = View.VISIBLE
                            }
                            //交易成功时间
                            if (!ESStrUtil.isEmpty(data.memberuserordervo.successTime)) {
                                // The success-time row is shown only when successTime is
                                // non-empty.
                                tvSuccessTime.setText(data.memberuserordervo.successTime)
                                llSuccessTime.visibility = View.VISIBLE

                            } else {
                                llSuccessTime.visibility = View.GONE

                                // With no success time, the payment-method and payment-time rows
                                // are hidden even if the checks above just made them visible.
                                // Those two rows therefore appear only when successTime and their
                                // own value are both present.
                                llPayType.visibility = View.GONE
                                llPayTime.visibility = View.GONE
                            }

                            var consignee = data.memberuserordervo.consignee
                            // Consignee and phone are written without an emptiness check, so an
                            // empty value leaves those fields blank and their rows stay visible.
                            tvUserName.setText(consignee)
                            var phone = data.memberuserordervo.phone
                            tvUserTel.setText(phone)
                            // State 1 (awaiting payment) offers cancel and pay. States 2 (paid)
                            // and 3 (unsubscribed) offer only delete and hide the pay button. Any
                            // other value leaves tvState and both buttons as the layout or an
                            // earlier load left them.
                            when (data.memberuserordervo.state) {
                                1 -> {
                                    tvState.setText("待支付")
                                    btnCancel.visibility = View.VISIBLE
                                    btnCancel.setText("取消订单")
                                    btnCancel.setOnClickListener {
                                        // Asks for confirmation first. Only the left button's
                                        // callback triggers the cancel request, and the right
                                        // callback does nothing.
                                        ConfirmTipsDialog(
                                            mContext,
                                            "确认取消该订单",
                                            getString(R.string.confirm_cancel),
                                            getString(
                                                R.string.comfirm_thinkAgern
                                            ),
                                            object :
                                                ConfirmTipsDialog.OnCustomDialogListener {
                                                override fun OnCustomDialogLeft() {
                                                    cancle()
                                                }

                                                override fun OnCustomDialogRight() {

                                                }

                                            }
                                        ).show()

                                    }
                                    btnLook.visibility = View.VISIBLE
                                    btnLook.setText("立即支付")
                                    btnLook.setOnClickListener {
                                        var i =
                                            Intent(
                                                mContext,
                                                UserOpenVipPayActivity::class.java
                                            )
                                        // Passes the id from the response rather than the id
                                        // field, then finishes this screen so the user goes on to
                                        // the payment screen.
                                        i.putExtra("id", data!!.memberuserordervo.id)
                                        startActivity(i)
                                        finish()
                                    }
                                }
                                2 -> {
                                    tvState.setText("已支付")
                                    btnCancel.visibility = View.VISIBLE
                                    btnCancel.setText("删除记录")
                                    btnCancel.setOnClickListener {
                                        // For a paid order the same button becomes "delete
                                        // record", and its confirmation runs delete from the left
                                        // callback.
                                        ConfirmTipsDialog(
                                            mContext,
                                            "确认删除该订单",
                                            getString(R.string.confirm_delete),
                                            getString(
                                                R.string.comfirm_thinkAgern
                                            ),
                                            object :
                                                ConfirmTipsDialog.OnCustomDialogListener {
                                                override fun OnCustomDialogLeft() {
                                                    // delete finishes this activity on success, so
                                                    // nothing is reloaded afterwards.
                                                    delete()
                                                }

                                                override fun OnCustomDialogRight() {

                                                }

                                            }
                                        ).show()

                                    }
                                    btnLook.visibility = View.GONE
                                }
                                3 -> {
                                    tvState.setText("已退订")
                                    btnCancel.visibility = View.VISIBLE
                                    btnCancel.setText("删除记录")
                                    btnCancel.setOnClickListener {
                                        // Unsubscribed orders get the same delete flow as paid
                                        // ones. Only the state label differs.
                                        ConfirmTipsDialog(
                                            mContext,
                                            "确认删除该订单",
                                            getString(R.string.confirm_delete),
                                            getString(
                                                R.string.comfirm_thinkAgern
                                            ),
                                            object :
                                                ConfirmTipsDialog.OnCustomDialogListener {
                                                override fun OnCustomDialogLeft() {
                                                    delete()
                                                }

                                                override fun OnCustomDialogRight() {

                                                }

                                            }
                                        ).show()

                                    }
                                    btnLook.visibility = View.GONE
                                }
                            }


                        } else {
                            ESToastUtil.showToast(mContext, data.msg)
                        }
                    } catch (e: Exception) {
                        // Any exception while filling the views is only printed. Views already
                        // filled keep their values and the rest stay as they were.
                        e.printStackTrace()
                    }



                    // This sits outside the try, so the loading indicator is dismissed on both the
                    // success path and the exception path.
                    dismissLoading()
                }

                // On a transport failure the indicator is dismissed and a fixed network-error
                // toast is shown. The screen keeps its previous contents.
                override fun onFailed(call: Call?, e: IOException?) {
                    dismissLoading()
                    ESToastUtil.showToast(mContext, "网络不给力")
                }

            })
    }

    /**
     * Posts the cancel request for the same id. The server's msg is toasted whether or not the
     * request succeeds. Only status 1 triggers getView, which redraws the screen with the order's
     * new state and buttons.
     */
    fun cancle() {
        showLoading()
        var map = HashMap<String, String>()
        map["accessToken"] = UserUtils.getToken(mContext)
        map["id"] = id
        OkHttpUtils.doPost("member-user-order!cancel", map,
            object : GsonObjectCallback<NormalBean>() {
                override fun onFailed(call: Call?, e: IOException?) {
                    dismissLoading()
                    ESToastUtil.showToast(mContext, "网络不给力")
                }

                override fun onUi(t: NormalBean?) {
                    dismissLoading()
                    // Here status is compared as the number 1, unlike the string check in getView.
                    // A null body makes t!! throw, and nothing in this callback catches it.
                    if (t!!.status == 1) {
                        getView()
                    }
                    // The toast is shown after getView starts its request, so the cancel result
                    // message appears while the reload is in progress.
                    ESToastUtil.showToast(mContext, t.msg)

                }

            })
    }

    /**
     * Posts the delete request for the same id. Because the record no longer exists afterwards,
     * success closes the screen instead of reloading it.
     */
    fun delete() {
        showLoading()
        var map = HashMap<String, String>()
        map["accessToken"] = UserUtils.getToken(mContext)
        map["id"] = id
        OkHttpUtils.doPost("member-user-order!delete", map,
            object : GsonObjectCallback<NormalBean>() {
                override fun onFailed(call: Call?, e: IOException?) {
                    dismissLoading()
                    ESToastUtil.showToast(mContext, "网络不给力")
                }

                override fun onUi(t: NormalBean?) {
                    dismissLoading()
                    if (t!!.status == 1) {
                        // finish runs before the toast, and the toast uses mContext, so the
                        // message can still appear as the screen closes.
                        finish()
                    }
                    ESToastUtil.showToast(mContext, t.msg)

                }

            })
    }
}

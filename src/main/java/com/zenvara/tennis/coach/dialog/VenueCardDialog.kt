/*
 * Shows a bottom sheet listing promotion venue cards and lets the user receive one by tapping a
 * row. The constructor stores the list and context. onCreate sizes the window and builds a
 * VenueCardAdapter that reports clicks back to this dialog through KotAdapterItemListener. A click
 * goes through onItemClick to get. If the user is logged out, get sends them to SinginPwActivity.
 * Otherwise it posts the item's id to coupon!receive and, on success, marks the item as owned and
 * redraws the list.
 */
package com.zenvara.tennis.coach.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.eshow.util.ESStrUtil
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.activity.SinginPwActivity
import com.zenvara.tennis.coach.adapter.VenueCardAdapter
import com.zenvara.tennis.coach.bean.NormalBean
import com.zenvara.tennis.coach.bean.PromotionProductVenuesVos
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotAdapterItemListener
import com.zenvara.tennis.coach.weight.UserUtils
import java.io.IOException
import java.util.HashMap
import okhttp3.Call
import quareria.com.base.loading.LoadingUtils

class VenueCardDialog : Dialog, KotAdapterItemListener {
    /**
     * VenueCardAdapter receives this dialog as its listener in onCreate and calls this; the row
     * position goes straight on to get.
     */
    override fun onItemClick(viewId: Int, positon: Int) {
        get(positon)
    }

    var promotionProductVenuesListVos: List<PromotionProductVenuesVos>

    val mContext: Context
    /**
     * Stays null until onCreate runs. get dereferences it with !!, which holds because clicks only
     * come from this adapter once the list is shown.
     */
    var adapter: VenueCardAdapter? = null


    constructor(mContext: Context, promotionProductVenuesListVos: List<PromotionProductVenuesVos>) : super(mContext, R.style.Buttom_dialog) {
        this.promotionProductVenuesListVos = promotionProductVenuesListVos
        this.mContext = mContext
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contentView = View.inflate(mContext, R.layout.dialog_venue_card, null)
        setContentView(contentView)
        val dialogWindow = window
        dialogWindow!!.setGravity(Gravity.BOTTOM)
        val lp = dialogWindow.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialogWindow.attributes = lp
        dialogWindow.getAttributes().windowAnimations = R.style.AnimationPreview


        ESViewUtil.scaleContentView(findViewById<LinearLayout>(R.id.rlCuXiao))
        // The list panel takes 60% of the screen height
        val slp = findViewById<LinearLayout>(R.id.rlCuXiao).layoutParams
        slp.width = ViewGroup.LayoutParams.MATCH_PARENT
        // The expression is evaluated left to right, so a screen height of 1920 gives 11520 / 10 =
        // 1152 pixels. Dividing 6 / 10 first would give 0 in integer arithmetic.
        slp.height = TennisApplication.height * 6 / 10
        findViewById<LinearLayout>(R.id.rlCuXiao).setLayoutParams(slp)



        findViewById<RecyclerView>(R.id.rvCuXiao).setLayoutManager(LinearLayoutManager(mContext))
        adapter = VenueCardAdapter(mContext, promotionProductVenuesListVos, this)
        findViewById<RecyclerView>(R.id.rvCuXiao).adapter = adapter

        // An empty list hides the RecyclerView and shows the llEmpty placeholder; the adapter is
        // still attached.
        if (promotionProductVenuesListVos.size == 0) {
            findViewById<RecyclerView>(R.id.rvCuXiao).visibility = View.GONE
            findViewById<LinearLayout>(R.id.llEmpty).visibility = View.VISIBLE
        }

        findViewById<LinearLayout>(R.id.llClose).setOnClickListener(View.OnClickListener { dismiss() })


    }

    fun get(position: Int) {
        // Not logged in: go to the login screen instead
        if (ESStrUtil.isEmpty(UserUtils.getToken(mContext))) {
            val intent = Intent(mContext, SinginPwActivity::class.java)
            intent.putExtra("needBack", true)
            mContext.startActivity(intent)
            dismiss()
            return
        }
        // Both callbacks dismiss this loading dialog, so it goes away whether the request succeeds
        // or fails.
        var loadingUtils = LoadingUtils(mContext)
        loadingUtils.showLoadingDialog()
        val param = HashMap<String, String>()
        param["accessToken"] = UserUtils.getToken(mContext)
        // The position comes from the adapter but indexes this dialog's own list, so both must
        // describe the same rows.
        param["id"] = promotionProductVenuesListVos.get(position).id
        OkHttpUtils.doPost("coupon!receive", param, object : GsonObjectCallback<NormalBean>() {
            // The server's msg is shown whatever the status. Only status 1 sets isOwn = 1, and
            // notifyDataSetChanged then redraws every row, not just the changed one.
            override fun onUi(t: NormalBean) {
                loadingUtils.dismissLoadingDialog()
                ESToastUtil.showToast(mContext, t.msg)
                if (t.status == 1) {
                    promotionProductVenuesListVos.get(position).isOwn = 1
                    adapter!!.notifyDataSetChanged()
                }
            }

            // A network failure leaves the item unchanged and shows a fixed failure toast.
            override fun onFailed(call: Call, e: IOException) {
                loadingUtils.dismissLoadingDialog()
                ESToastUtil.showToast(mContext, "领取失败")
            }
        })


    }


}

/*
 * Shows a bottom sheet that lists venue promotion entries and lets the user claim one. Row clicks
 * come back from the adapter through onItemClick, which calls get with the row position. If no
 * token is stored, get sends the user to sign in. Otherwise it posts a claim request and shows a
 * loading dialog until the request finishes. On success it marks that entry as owned in the
 * dialog's list and asks the adapter to redraw.
 */
package com.zenvara.tennis.coach.dialog

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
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

import okhttp3.Call

import quareria.com.base.loading.LoadingUtils

class GroupWorkCardDialog(val mContext: Context, var promotionProductVenuesListVos: List<PromotionProductVenuesVos>) :
        Dialog(mContext, R.style.Buttom_dialog), KotAdapterItemListener
{

    // viewId is ignored. Only the position chooses which entry get claims.
    override fun onItemClick(viewId: Int, positon: Int) {
        get(positon)
    }

    // This field is set in onCreate. The success callback in get dereferences it with !!, so a
    // claim needs onCreate to have run first.
    var adapter: VenueCardAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = View.inflate(mContext, R.layout.dialog_venue_card, null)
        setContentView(view)
        window!!.setGravity(Gravity.BOTTOM)
        var params: WindowManager.LayoutParams = window!!.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.attributes = params
        window!!.attributes.windowAnimations = R.style.AnimationPreview // 添加动画
        ESViewUtil.scaleContentView(findViewById<LinearLayout>(R.id.rlCuXiao))
        //高度设为屏幕高度的十分之六
        val layoutParams = findViewById<LinearLayout>(R.id.rlCuXiao).layoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        // The height is 60% of the stored screen height, using integer math. For example, a height
        // of 1920 gives 1920 * 6 / 10 = 1152. Multiplying before dividing avoids losing the
        // fraction early.
        layoutParams.height = TennisApplication.height * 6 / 10
        findViewById<LinearLayout>(R.id.rlCuXiao).layoutParams = layoutParams
        findViewById<RecyclerView>(R.id.rvCuXiao).layoutManager = LinearLayoutManager(mContext)
        adapter = VenueCardAdapter(mContext, promotionProductVenuesListVos, this)
        findViewById<RecyclerView>(R.id.rvCuXiao).adapter = adapter
        // With an empty list the recycler is hidden and the empty-state layout is shown instead,
        // although the adapter is still attached.
        if(promotionProductVenuesListVos.size==0){
            findViewById<RecyclerView>(R.id.rvCuXiao).visibility=View.GONE
            findViewById<LinearLayout>(R.id.llEmpty).visibility=View.VISIBLE
        }
        //添加点击关闭
        findViewById<LinearLayout>(R.id.llClose).setOnClickListener { dismiss() }
    }
    // position comes from onItemClick and must be a valid index into
    // promotionProductVenuesListVos.
    fun get(position:Int) {


        // Without a stored token, the dialog opens SinginPwActivity with needBack set to true and
        // closes without sending any request.
        if (ESStrUtil.isEmpty(UserUtils.getToken(mContext))) {
            val intent = Intent(mContext, SinginPwActivity::class.java)
            intent.putExtra("needBack", true)
            mContext.startActivity(intent)
            dismiss()
            return
        }
        // Both callback branches below dismiss this loading dialog.
        val loadingUtils = LoadingUtils(mContext)
        loadingUtils.showLoadingDialog()
        var params = HashMap<String, String>()
        params["accessToken"] = UserUtils.getToken(mContext)
        params["id"] = promotionProductVenuesListVos[position].id
        // The request sends the access token and the chosen entry's id.
        OkHttpUtils.doPost("coupon!receive", params, object : GsonObjectCallback<NormalBean>() {
            override fun onUi(t: NormalBean) {
                loadingUtils.dismissLoadingDialog()
                ESToastUtil.showToast(mContext, t.msg)
                // Only status 1 changes state: isOwn becomes 1 and the list is redrawn. Any other
                // status just shows the server's message.
                if (t.status == 1) {
                    promotionProductVenuesListVos[position].isOwn = 1
                    adapter!!.notifyDataSetChanged()
                }
            }

            // On an IOException a fixed message is shown and the list stays unchanged.
            override fun onFailed(call: Call, e: IOException) {
                loadingUtils.dismissLoadingDialog()
                ESToastUtil.showToast(mContext, "领取失败")
            }
        })
    }
}

/*
 * Shows the detail of one order, loads it from the server each time the screen resumes, and lets
 * the user cancel it. The "Type" extra picks one of two endpoints in getData1 or getData2; both
 * hand a successful response to setData. setData fills the host, venue, session and order views,
 * and stores the venue phone in the shared phone field that the call icon reads. The cancel button
 * shows only for type 2 in state 2; it opens a confirmation dialog, and confirming calls
 * cancelOrder, which closes the screen on success. The extras "Type", "OrderID" and "Status" must
 * be present.
 */
package com.syvolio.man.newui.activitys

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.activity.NewVenuesDetailsActivity
import com.zenvara.tennis.coach.dialog.CallPhoneDialog
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.util.GlideRoundTransform
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.match.dialog.PhoneCallDialog
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.orhanobut.logger.Logger
import com.syvolio.man.bean.MySFQDetailBean
import com.syvolio.man.dialog.ManCommonDialog
import com.syvolio.man.dialog.SFQListDialog
import com.syvolio.man.minterface.IDialogClickCallback
import com.syvolio.man.newui.adapters.MySFQPersonsAdapter
import com.syvolio.man.newui.adapters.SFQBookHeadAdapter
import com.yzp.mvvmlibrary.base.BaseActivity

import java.io.IOException

import okhttp3.Call

class MySFQDetailActivity : BaseActivity<HomeViewModel>() {

    /**
     * Backs the three-column session grid; setData empties it and refills it on every successful
     * load.
     */
    private val mHeaderAdapter by lazy { SFQBookHeadAdapter(ArrayList()) }
    private val mPersonsAdapter by lazy { MySFQPersonsAdapter(ArrayList()) }
    /**
     * Venue phone set by setData; it stays empty until the first successful load, so an early tap
     * on the call icon passes an empty number.
     */
    private var phone = ""

    /**
     * Loading here instead of in initData makes the detail refetch whenever the screen returns to
     * the foreground, for example after visiting the venue page. A missing "Type" makes !! throw,
     * and any value other than "2" uses getData1.
     */
    override fun onResume() {
        super.onResume()
        val type = intent.getStringExtra("Type")!!
        if (type == "2") {
            getData2()
        } else {
            getData1()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The session grid is three columns wide, while the applicant row below scrolls
        // horizontally.
        findViewById<RecyclerView>(R.id.lvList).apply {
            layoutManager = GridLayoutManager(this@MySFQDetailActivity, 3)
            adapter = mHeaderAdapter
        }
        findViewById<RecyclerView>(R.id.rv_apply_user).apply {
            layoutManager =
                LinearLayoutManager(this@MySFQDetailActivity, RecyclerView.HORIZONTAL, false)
            adapter = mPersonsAdapter
        }
    }

    override fun initData() {

        // The status comes from the intent rather than the response, so reloads in onResume never
        // update it.
        findViewById<TextView>(R.id.tv_status).text = intent.getStringExtra("Status")

    }

    override fun initListener() {
        // Copies whatever tv_order_num currently shows, which is the order sn after setData has
        // run.
        findViewById<TextView>(R.id.tv_copy).setOnClickListener{
            val cm =getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
            // 将文本内容放到系统剪贴板
            val mClipData = ClipData.newPlainText("text", findViewById<TextView>(R.id.tv_order_num).text)
            cm.setPrimaryClip(mClipData)
            ToastUtils.showShort("已复制")
        }
        findViewById<ImageView>(R.id.iv_call).setOnClickListener{
            PhoneCallDialog(this,phone).show()
        }
        findViewById<Button>(R.id.btn_cancel).setOnClickListener{
            showDeleteStepDialog()
        }
    }

    /**
     * Same as getData2 except for the endpoint path; both post the token and the "OrderID" extra.
     */
    private fun getData1() {
        showLoading()
        val params = HashMap<String, String>()
        params["accessToken"] = viewModel.getToken()
        params["id"] = intent.getStringExtra("OrderID")!!
        OkHttpUtils.doPost("downwind!viewSearch", params, object :
            GsonObjectCallback<MySFQDetailBean>() {
            override fun onUi(t: MySFQDetailBean) {
                Logger.e(GsonUtils.toJson(t))
                // Status is compared as the string "1"; any other value only toasts the server
                // message and leaves the current views unchanged.
                if (t.status == "1") {
                   setData(t)
                } else {
                    ToastUtils.showShort(t.msg)
                }
                dismissLoading()

            }

            // A network failure only hides the loading indicator and shows no message.
            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()

            }

        })

    }

    private fun getData2() {
        showLoading()
        val params = HashMap<String, String>()
        params["accessToken"] = viewModel.getToken()
        params["id"] = intent.getStringExtra("OrderID")!!
        OkHttpUtils.doPost("downwind-order!viewSearch", params, object :
            GsonObjectCallback<MySFQDetailBean>() {
            override fun onUi(t: MySFQDetailBean) {
                Logger.e(GsonUtils.toJson(t))
                if (t.status == "1") {
                    setData(t)
                } else {
                    ToastUtils.showShort(t.msg)
                }
                dismissLoading()

            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()

            }

        })

    }


    /**
     * Takes the first entry of userSimpVos as the host, so the list must not be empty. Session
     * layout by count: 1 fills the single-line texts; 5 puts the first three in the grid and shows
     * "共5场时"; 2 or 3 put all of them in the grid; 0 reaches the last branch and shows an empty
     * grid with "共0场时".
     */
    private fun setData(info: MySFQDetailBean) {
        val data = info.data
        if (data.type == 2 && data.state == 2) {
            findViewById<Button>(R.id.btn_cancel).visibility = View.VISIBLE
        } else {
            findViewById<Button>(R.id.btn_cancel).visibility = View.GONE
        }
        GlideUtils.setImgCricle(
            this, data.userSimpVos[0].photo, findViewById<ImageView>(
                R.id.iv_user
            ), GlideRoundTransform(this, 1020)
        )
        // Captured before removeAt below, so the avatar tap dials the host's own mobile, not the
        // venue number kept in phone.
        val hostMobile = data.userSimpVos[0].mobile
        findViewById<ImageView>(R.id.iv_user).setOnClickListener{
            CallPhoneDialog(this,hostMobile).show()
        }
        GlideUtils.setImgCricle2(this,data.venuesSimpleVo.logo,findViewById<ImageView>(R.id.iv_logo),4)

        findViewById<TextView>(R.id.tv_user_name).text = data.userSimpVos[0].nickname
        findViewById<TextView>(R.id.tv_apply_count).text = "最多 ${data.maxNum} 人 已报名 ${data.nowNum} 人"
        findViewById<TextView>(R.id.tv_venuesName).text = data.venuesSimpleVo.name
        findViewById<TextView>(R.id.tv_venuesTitle).text = data.venuesSimpleVo.name
        findViewById<TextView>(R.id.tv_address).text = data.venuesSimpleVo.address
        // The tag is only ever made visible here and never hidden, so once shown it stays visible
        // through later reloads.
        if (data.venuesSimpleVo.openPony == 3) {
            findViewById<TextView>(R.id.tv_tag_jidi).visibility = View.VISIBLE
        }
        phone = data.venuesMobile
        // The first user is shown as the host; the remaining users are listed as applicants
        data.userSimpVos.removeAt(0)
        // The list the applicant adapter gets no longer contains the host; 4 users give 1 host and
        // 3 applicants.
        mPersonsAdapter.setList(data.userSimpVos)

        // Clearing first stops repeated onResume loads from appending duplicates, since the branch
        // for more than three items adds with addData.
        mHeaderAdapter.data.clear()
        findViewById<LinearLayout>(R.id.tv_back).setOnClickListener{
            val intent = Intent(this, NewVenuesDetailsActivity::class.java)
            intent.putExtra("venueId", data.venuesSimpleVo.id)
            // The open flag is passed as a string, for example 3 becomes "3".
            intent.putExtra("OpenPony", data.venuesSimpleVo.openPony.toString())
            startActivity(intent)

        }
        if (data.skuOrderItemVos.size == 1) {
            findViewById<TextView>(R.id.tv_info).text =
                data.skuOrderItemVos[0].skuSN + " " + data.skuOrderItemVos[0].name
            findViewById<TextView>(R.id.tv_top_time).text =
                data.skuOrderItemVos[0].skuDate + " " + data.skuOrderItemVos[0].skuTime
        } else if (data.skuOrderItemVos.size > 3) {
            // Only the first three sessions are previewed
            mHeaderAdapter.addData(data.skuOrderItemVos[0])
            mHeaderAdapter.addData(data.skuOrderItemVos[1])
            mHeaderAdapter.addData(data.skuOrderItemVos[2])
            findViewById<TextView>(R.id.tv_changshi).text = "共${data.skuOrderItemVos.size}场时"
            findViewById<RecyclerView>(R.id.lvList).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_changshi).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_single).visibility = View.GONE
        } else {
            mHeaderAdapter.setList(data.skuOrderItemVos)
            findViewById<TextView>(R.id.tv_changshi).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.lvList).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_single).visibility = View.GONE
            findViewById<TextView>(R.id.tv_changshi).text = "共${data.skuOrderItemVos.size}场时"


        }
        // The dialog receives every session, not just the three previewed in the grid.
        findViewById<TextView>(R.id.tv_changshi).setOnClickListener {
            val dialog = SFQListDialog(this)
            dialog.setListData(data.skuOrderItemVos)
        }
        // The flag is set before notifyDataSetChanged so the rebind uses it; the call is also
        // needed because clearing the data list directly does not tell the RecyclerView.
        mHeaderAdapter.isMySFQ = true
        mHeaderAdapter.notifyDataSetChanged()

        findViewById<TextView>(R.id.tv_venue_bottom_name).text = data.venuesName
        findViewById<TextView>(R.id.tv_venue_address).text = data.venuesAddress
        findViewById<TextView>(R.id.tv_order_num).text = data.sn
        findViewById<TextView>(R.id.tv_order_create_time).text = data.addTime
        // Only state 3 shows the cancel time rows; every other state hides them, so a reload after
        // a state change updates them correctly.
        if (data.state == 3) {
            findViewById<TextView>(R.id.tv_cancel_time).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_order_cancel_time).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_order_cancel_time).text = data.cancelTime
        } else {
            findViewById<TextView>(R.id.tv_cancel_time).visibility = View.GONE
            findViewById<TextView>(R.id.tv_order_cancel_time).visibility = View.GONE
        }

    }

    /**
     * Always uses the downwind-order endpoint whatever "Type" was. It is reachable only from the
     * cancel button, which setData shows just for type 2 in state 2.
     */
    private fun cancelOrder() {
        showLoading()
        val params = HashMap<String, String>()
        params["accessToken"] = viewModel.getToken()
        params["id"] = intent.getStringExtra("OrderID")!!
        OkHttpUtils.doPost("downwind-order!cancel", params, object :
            GsonObjectCallback<MySFQDetailBean>() {
            override fun onUi(t: MySFQDetailBean) {
                Logger.e(GsonUtils.toJson(t))
                if (t.status == "1") {
                    // On success the screen closes, so the list underneath is shown next.
                    finish()
                    ToastUtils.showShort("取消成功")
                } else {
                    ToastUtils.showShort(t.msg)
                }
                dismissLoading()

            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()

            }

        })
    }

    /**
     * The prompt states the two-hour free-cancel rule; only the positive button acts, and it
     * starts cancelOrder.
     */
    private fun showDeleteStepDialog() {
        val deleteStepDialog = ManCommonDialog(this)
        deleteStepDialog.setTitle("温馨提示")
        deleteStepDialog.setContent("提前2H，可免费取消\n不满2H，发起人所收报名费不退")
        deleteStepDialog.setCancelText("再想想")
        deleteStepDialog.setBlueColor()
        deleteStepDialog.setSureText("仍要取消")

        deleteStepDialog.setDialogClickListener(object : IDialogClickCallback {
            override fun onPositive(msg: String?) {
                cancelOrder()
            }

            override fun onNegative(msg: String?) {
            }

        })
        deleteStepDialog.show()
    }

    override fun layoutId(): Int = R.layout.activity_my_sfqdetail
}

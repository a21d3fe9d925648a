/*
 * Shows the details of one course record fetched by the "id" extra and optionally lets the user
 * cancel it. initData reads the intent extras and hides the content and cancel button, setData
 * attaches the adapter and the cancel click, and getData triggers getView, which posts
 * "academic-course!view" and fills the views only when the response status is "1". Tapping cancel
 * opens a confirm dialog whose confirmation calls cancle with skuorderid. Any cancel response sets
 * needRefresh, so leaving the screen then returns BASE_LOGIN_BACK_DATA to the caller.
 */
package com.zenvara.tennis.coach.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.adapter.VenueJiaoWuViewUserAdapter
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.base.CommentMsgDialog
import com.zenvara.tennis.coach.bean.CourserRecordUserVo
import com.zenvara.tennis.coach.bean.NormalStateBean
import com.zenvara.tennis.coach.bean.VenueJiaoWuViewBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.util.BasMesage

import java.io.IOException

import kotlinx.android.synthetic.main.activity_venue_jiao_wu_view.*

import okhttp3.Call

class VenueJiaoWuViewActivity : BaseNewActivtiy() {
    var venueId: String = ""
    var id: String = ""
    var skuorderid: String = ""
    var isshowCancle: Boolean = false
    /**
     * Set to true in cancle's response handler whatever the status; both back paths read it to
     * decide whether to call setResult before finishing.
     */
    var needRefresh = false


    /**
     * This same instance is handed to the adapter, so getView clears and refills it in place
     * rather than replacing it, letting notifyDataSetChanged see the new rows.
     */
    var list: ArrayList<CourserRecordUserVo> = ArrayList()
    var adapter: VenueJiaoWuViewUserAdapter? = null

    override fun initParmas(parms: Bundle?) {

    }

    override fun initLayout(): Int {
        return R.layout.activity_venue_jiao_wu_view
    }

    override fun initData() {
        ESViewUtil.scaleContentView(llBg)
        setTitle("教务详情")
        llBack.setOnClickListener {
            if (needRefresh) setResult(BasMesage.BASE_LOGIN_BACK_DATA, Intent())
            finish()
        }
        venueId = intent.getStringExtra("venueid")
        id = intent.getStringExtra("id")
        skuorderid=intent.getStringExtra("skuorderid")
        isshowCancle=intent.getBooleanExtra("isshowCancle",false)
        // Both stay hidden until getView gets a status "1" response, so a failed or null response
        // leaves an empty screen instead of stale placeholders.
        nsContent.visibility = View.GONE
        tvCancle.visibility = View.GONE
    }

    override fun setData() {
        rvCoach.layoutManager = LinearLayoutManager(mContext)
        // The adapter must exist before getView's response arrives; the callback reaches it
        // through adapter?., so a null adapter would skip the refresh silently.
        adapter = VenueJiaoWuViewUserAdapter(mContext, list)
        rvCoach.adapter = adapter
        tvCancle.setOnClickListener({
            cancleWeaterDialog(skuorderid)
        })
    }

    override fun getData() {
        getView()
    }

    fun getView() {
        showLoading()
        val json = HashMap<String, String>()
        json["accessToken"] = getToken()!!
        json["id"] = id
        // The response is nullable: a null body only dismisses the loading view, a non-"1" status
        // shows the server msg as a toast, and only status "1" updates the layout.
        OkHttpUtils.doPost("academic-course!view", json, object : GsonObjectCallback<VenueJiaoWuViewBean?>() {
            override fun onUi(sysUser: VenueJiaoWuViewBean?) {
                dismissLoading()
                if (sysUser != null) {
                    if (sysUser.status == "1") {
                        nsContent.visibility = View.VISIBLE
                        val state = sysUser.academiccoursevo.state
                        // State values outside 1 to 3 leave tvState with whatever text it already
                        // had.
                        if (state == 1) {//待上课
                            tvState.text = "待上课"
                        } else if (state == 2) {//  进行中
                            tvState.text = "进行中"
                        } else if (state == 3) {//  已结束
                            tvState.text = "已结束"
                        }

                        // icon by course type
                        var icon = R.drawable.ic_changguan_chuangdiding
                        val type = sysUser.academiccoursevo.type
                        if (type == 1) {
                            icon = R.drawable.ic_zubanshangke_white
                        } else if (type == 2) {
                            icon = R.drawable.ic_pinban_shangke6
                        } else if (type == 3) {
                            icon = R.drawable.ic_venue_shaoer_xunlian
                        } else if (type == 4) {
                            icon = R.drawable.ic_neibu_white
                        }
                        ivIcon.setImageResource(icon)
                        tvNo.text = "任务编号:  " + sysUser.academiccoursevo.sn
                        tvName.text = sysUser.academiccoursevo.name.toString()
                        tvName.paint.isFakeBoldText = true
                        tvType.text = sysUser.academiccoursevo.skuSn + "  " +sysUser.academiccoursevo.courtTypeName
                        tvType.setTextColor(ContextCompat.getColor(mContext, R.color.textSubColor))
                        tvTime.text = sysUser.academiccoursevo.dateTime
                        tvTime.setTextColor(ContextCompat.getColor(mContext, R.color.textSubColor))
                        // Evaluated on every reload, so after cancle clears isshowCancle and calls
                        // getView again, the button becomes hidden.
                        tvCancle.visibility = if (isshowCancle) View.VISIBLE else View.GONE
                        // Type 1 fills the list from courserRecordUserVos, while every other type
                        // shows the contact block with consignee, phone and remark.
                        if (sysUser.academiccoursevo.type == 1) {//显示教练数据
                            rvCoach.visibility = View.VISIBLE
                            list.clear()
                            list.addAll(sysUser.academiccoursevo.courserRecordUserVos)
                            adapter?.notifyDataSetChanged()
                        } else {
                            llOrderInfo.visibility = View.VISIBLE
                            tvUserName.text = sysUser.academiccoursevo.consignee.toString()
                            tvUserPhone.text = sysUser.academiccoursevo.phone.toString()
                            tvNote.text = sysUser.academiccoursevo.remark.toString()
                        }
                    } else {
                        ESToastUtil.showToast(mContext, sysUser.msg)
                    }

                }

            }

            // A network failure only removes the loading view; nothing is retried and no message
            // is shown.
            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }
        })
    }

    fun cancleWeaterDialog(orderId: String) {
        // The listener calls cancle only when the dialog reports content "1"; any other value,
        // such as declining, does nothing.
        var dialog = CommentMsgDialog(mContext, 1, getString(R.string.msgTitle), "因不可抗力取消后，将全额退款", "再想想", "提交", object : KotListener {
            override fun onClickBack(stars: String, content: String) {
                if (content == "1") {
                    cancle(orderId)
                }
            }

        })
        dialog.show()
    }

    /**
     * The id sent here is skuorderid, not the course id used by getView. Status "1" reloads the
     * details, status "0" shows a toast and clears isshowCancle without reloading, and any other
     * status shows the server msg.
     */
    fun cancle(orderId: String) {
        showLoading()
        val json = HashMap<String, String>()
        json["accessToken"] = getToken()!!
        json["id"] = orderId
        OkHttpUtils.doPost("academic-course!academicCancel", json, object : GsonObjectCallback<NormalStateBean>() {
            override fun onUi(sysUser: NormalStateBean) {
                needRefresh=true
                dismissLoading()
                if (sysUser.status == "1") {
                    isshowCancle = false
                    getView()
                } else if (sysUser.status == "0") {
                    isshowCancle = false
                    ESToastUtil.showToast(mContext, "等待教练确认")
                } else {
                    ESToastUtil.showToast(mContext, sysUser.msg)
                }

            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }

        })


    }

    /**
     * Mirrors the llBack handler, so the system back button returns the same result to the caller.
     */
    override fun onBackPressed() {
        if (needRefresh) setResult(BasMesage.BASE_LOGIN_BACK_DATA, Intent())
        finish()
    }
}

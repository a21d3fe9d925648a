/*
 * Shows one training course, identified by the "id" extra, with its header fields and a list of
 * per-user records. getView loads the course and refills the shared list. Adapter callbacks with
 * code "1" or "2" open confirm dialogs that lead to sign or signOff, and tvCancle leads through
 * cancleWeaterDialog to cancle. Each of these actions sets needRefresh once the server replies and
 * reloads through getView. When needRefresh is set, leaving through llBack or the back key returns
 * BASE_LOGIN_BACK_DATA so the caller can reload.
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
import com.zenvara.tennis.coach.adapter.VenueJTrainningViewUserAdapter
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.base.CommentMsgDialog
import com.zenvara.tennis.coach.bean.NormalStateBean
import com.zenvara.tennis.coach.bean.PonyUserCourserRecordAcadVo
import com.zenvara.tennis.coach.bean.VenueJiaoWuViewBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.util.BasMesage

import java.io.IOException

import kotlinx.android.synthetic.main.activity_venue_trainning_list_view.*
import okhttp3.Call

/**
 *  训练详情
 */
class VenueTrainningListViewActivity : BaseNewActivtiy() {

    var venueId: String = ""
    var venueName: String = ""
    var id: String = ""
    var skuorderid: String = ""
    var adapter: VenueJTrainningViewUserAdapter? = null

    var list: ArrayList<PonyUserCourserRecordAcadVo> = ArrayList()
    /**
     * Set by any answered action; it decides whether a result is sent back on exit.
     */
    var needRefresh: Boolean = false
    /**
     * Starts from the intent. cancle clears it after a "1" or "0" reply so the cancel button stays
     * hidden on reload.
     */
    var isshowCancle: Boolean = false

    override fun getData() {
        getView()
    }

    override fun setData() {
        rvCoach.layoutManager = LinearLayoutManager(mContext)
        // Here id is the record id from the adapter callback, which shadows the course id property
        // of the activity.
        adapter = VenueJTrainningViewUserAdapter(mContext, list, object : KotListener {
            override fun onClickBack(d: String, id: String) {
                // The two checks are independent, and any code other than "1" or "2" opens no
                // dialog.
                if (d == "1")
                    CommentMsgDialog(mContext, 1, getString(R.string.msgTitle), "确认后，家长会受到通知",
                            "我再想想", "确认已到",
                            object : KotListener {
                                override fun onClickBack(d: String, e: String) {
                                    // Only e equal to "1" goes on to the request; any other value
                                    // just closes the flow.
                                    if (e == "1") {
                                        sign(id)
                                    }
                                }
                            }, 2).show()
                if (d == "2")
                    CommentMsgDialog(mContext, 1, getString(R.string.msgTitle), "确认后，家长须于15分钟内确认或者默认知悉",
                            "我再想想", "确认结束",
                            object : KotListener {
                                override fun onClickBack(d: String, e: String) {
                                    if (e == "1") {
                                        signOff(id)
                                    }
                                }
                            }, 2).show()
            }

        })

        rvCoach.adapter = adapter
        // Inside setData, id refers to the course id property, so the cancel request targets the
        // whole course rather than one record.
        tvCancle.setOnClickListener { cancleWeaterDialog(id) }

    }

    override fun initLayout(): Int {
        return R.layout.activity_venue_trainning_list_view
    }

    override fun initData() {
        ESViewUtil.scaleContentView(llBg)
        setTitle("训练详情")
        llBack.setOnClickListener {
            // Same exit rule as onBackPressed, so both ways out report a refresh in the same way.
            if (needRefresh) {
                setResult(BasMesage.BASE_LOGIN_BACK_DATA, Intent())
            }
            finish()
        }

        venueId = intent.getStringExtra("venueid")
        venueName = intent.getStringExtra("venueName")
        id = intent.getStringExtra("id")
        skuorderid = intent.getStringExtra("skuorderid")
        isshowCancle = intent.getBooleanExtra("isshowCancle", false)
        // Both stay hidden until getView gets a status "1" reply.
        nsContent.visibility = View.GONE
        tvCancle.visibility = View.GONE
    }

    override fun initParmas(bundle: Bundle?) {
    }

    fun getView() {
        showLoading()
        val map = HashMap<String, String>()
        map.put("accessToken", getToken()!!)
        map.put("id", id)
        OkHttpUtils.doPost("academic-course!view", map, object : GsonObjectCallback<VenueJiaoWuViewBean>() {

            override fun onUi(t: VenueJiaoWuViewBean?) {
                dismissLoading()
                t?.let {
                    // Any status other than "1" shows the server's msg and leaves the content
                    // hidden.
                    if (t?.status == "1") {
                        nsContent.visibility = View.VISIBLE
                        // A state outside 1 to 3 leaves tvState with whatever text it had before.
                        when (it.academiccoursevo.state) {
                            1 -> tvState.text = "待上课"
                            2 -> tvState.text = "进行中"
                            3 -> tvState.text = "已结束"
                        }
                        ivIcon.setImageResource(R.drawable.ic_venue_shaoer_xunlian)
                        tvNo.text = "任务编号:  ${it.academiccoursevo.sn}"
                        tvName.text = "${it.academiccoursevo.name}"
                        tvName.paint.isFakeBoldText = true
                        tvType.text = venueName
                        tvType.setTextColor(ContextCompat.getColor(mContext, R.color.textSubColor))
                        tvTime.text = it.academiccoursevo.dateTime
                        tvTime.setTextColor(ContextCompat.getColor(mContext, R.color.textSubColor))

                        // Cancelling is offered while isshowCancle is set, for every state except 3,
                        // which is labelled as ended.
                        tvCancle.visibility = if (isshowCancle && it.academiccoursevo.state != 3) View.VISIBLE else View.GONE

                        rvCoach.visibility = View.VISIBLE
                        // The list is refilled in place because the adapter holds this same
                        // instance.
                        list.clear()
                        list.addAll(it.academiccoursevo.ponyUserCourserRecordAcadVos)

                        // The adapter exists only after setData, so the check skips the notify if
                        // setData has not run yet.
                        if (adapter != null) {
                            adapter?.notifyDataSetChanged()

                        }

                    } else
                        ESToastUtil.showToast(mContext, t?.msg)
                }

            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }
        })
    }


    /**
     * orderId comes from the tvCancle handler and is the course id.
     */
    fun cancleWeaterDialog(orderId: String) {
        CommentMsgDialog(mContext, 1, getString(R.string.msgTitle), "确认取消训练",
                "再想想", "确认取消",
                object : KotListener {
                    override fun onClickBack(d: String, e: String) {
                        if (e == "1") {
                            cancle(orderId)
                        }
                    }
                }, 2).show()
    }

    fun cancle(orderId: String) {
        showLoading()
        val map = HashMap<String, String>()
        map.put("accessToken", getToken()!!)
        map.put("id", orderId)
        OkHttpUtils.doPost("academic-course!academicCancel", map, object : GsonObjectCallback<NormalStateBean>() {

            override fun onUi(t: NormalStateBean) {
                // Set before the status is checked, so even a rejected cancel marks the caller for
                // refresh.
                needRefresh = true
                dismissLoading()
                // Both "1" and "0" hide the cancel option and reload; "0" also tells the user that
                // the coach still has to confirm.
                if (t.status == "1") {
                    isshowCancle = false
                    getView()
                } else if (t.status == "0") {
                    isshowCancle = false
                    ESToastUtil.showToast(mContext, "等待教练确认")
                    getView()
                } else
                    ESToastUtil.showToast(mContext, t.msg)
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }
        })
    }

    /**
     * Does not call super, so leaving goes only through finish after the optional result is set.
     */
    override fun onBackPressed() {
        if (needRefresh) {
            setResult(BasMesage.BASE_LOGIN_BACK_DATA, Intent())
        }
        finish()
    }

    /**
     * Sends one record id to the sign-in action, and on status "1" reloads so the record list
     * shows the new state.
     */
    fun sign(id: String) {
        showLoading()
        val map = HashMap<String, String>()
        map.put("accessToken", getToken()!!)
        map.put("id", id)
        OkHttpUtils.doPost("pony-user-course-record!singIn", map, object : GsonObjectCallback<NormalStateBean>() {

            override fun onUi(t: NormalStateBean) {
                needRefresh = true
                dismissLoading()
                if (t.status == "1") {
                    getView()
                } else
                    ESToastUtil.showToast(mContext, t.msg)
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }
        })
    }

    /**
     * Like sign, but for ending a record; the dialog before it warns that parents get 15 minutes
     * to confirm.
     */
    fun signOff(id: String) {
        showLoading()
        val map = HashMap<String, String>()
        map.put("accessToken", getToken()!!)
        map.put("id", id)
        OkHttpUtils.doPost("pony-user-course-record!singOff", map, object : GsonObjectCallback<NormalStateBean>() {

            override fun onUi(t: NormalStateBean) {
                // Set before the status check, as in sign and cancle.
                needRefresh = true
                dismissLoading()
                if (t.status == "1") {
                    getView()
                } else
                    ESToastUtil.showToast(mContext, t.msg)
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }
        })
    }
}

/*
 * Lists the user's membership cards fetched from the server and lets the user add or change a
 * phone number on a card through VipPhoneDialog. The base class hooks build the RecyclerView over
 * the shared list in initData, wire the back and record buttons in setData, then load cards in
 * getData. Adapter callbacks either open the add dialog, open a card detail screen, or open the
 * update dialog. Add and update requests reload the list on status 1 and close the dialog held in
 * addDialog or notifyDialog, so that field must be set before the request returns.
 */
package com.zenvara.tennis.coach.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.adapter.MyVipAdapter
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.bean.MyVipCardBean
import com.zenvara.tennis.coach.bean.NormalBean
import com.zenvara.tennis.coach.dialog.VipPhoneDialog
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotAdapterItemListener
import com.zenvara.tennis.coach.listener.KotIntStringListener
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.util.tool.LogUtils

import java.io.IOException
import java.util.ArrayList
import java.util.HashMap

import okhttp3.Call

class MyVipActivity : BaseNewActivtiy(), KotAdapterItemListener, KotListener {

    /**
     * The adapter holds this same instance, and getVip only clears and refills it, so
     * notifyDataSetChanged shows the new cards; assigning a new list would leave the adapter on
     * the old one.
     */
    lateinit var list: ArrayList<MyVipCardBean.MemberUserCardSearchVosBean>
    var addDialog: VipPhoneDialog? = null
    var notifyDialog: VipPhoneDialog? = null
    var adapter: MyVipAdapter? = null

    init {
        list = ArrayList()
    }

    /**
     * Adapter callback for changing a phone: d goes to a mode-2 dialog, and t becomes the card id
     * sent with the phone to the update request.
     */
    override fun onClickBack(d: String, t: String) {
        notifyDialog = null
        notifyDialog = VipPhoneDialog(mContext, 2, d, object : KotIntStringListener {
            override fun onClickBack(i: Int, phone: String) {
                notifyPhone(phone, t)
            }
        })
        notifyDialog!!.show()
    }

    override fun initLayout(): Int {
        return R.layout.activity_my_vip
    }

    override fun initParmas(intent: Bundle?) {

    }

    /**
     * viewId 1 opens the add-phone dialog and any other value opens the detail screen. position is
     * read from list only when the dialog confirms, so a reload in between changes which card id
     * is used.
     */
    override fun onItemClick(viewId: Int, position: Int) {
        if (viewId == 1) {

            addDialog = null
            addDialog = VipPhoneDialog(mContext, 1, "", object : KotIntStringListener {
                override fun onClickBack(i: Int, data: String) {
                    addPhone(data, list[position].id)
                }
            })
            addDialog!!.show()
        } else {
            var intent = Intent(mContext, MyVipViewActivity::class.java)
            intent.putExtra("id", list[position].id)
            startActivity(intent)
        }
    }


    override fun initData() {
        setTitle("我的会员卡")
        setSubTitle("购卡记录")
        ESViewUtil.scaleContentView(findViewById(R.id.llBg))
        findViewById<RecyclerView>(R.id.rvVip).layoutManager = LinearLayoutManager(mContext)
        // This activity is passed twice, as the item-click listener and as the KotListener that
        // triggers onClickBack.
        adapter = MyVipAdapter(mContext, list, this, this)
        findViewById<RecyclerView>(R.id.rvVip).adapter = adapter
    }

    override fun setData() {

        setBack()
        findViewById<TextView>(R.id.tvSubTitle).setOnClickListener {
            startActivity(Intent(mContext, MyVipRecordActivity::class.java))
        }

    }

    override fun getData() {

        getVip()
    }

    /**
     * Posts the token and replaces the list on status "1" with a non-null card list. A zero-size
     * list, any other status or any exception hides the RecyclerView and shows llEmpty.
     */
    fun getVip() {
        showLoading()
        val map = HashMap<String, String>()
        map["accessToken"] = UserUtils.getToken(mContext)
        OkHttpUtils.doPost("member-user-card!list", map, object : GsonObjectCallback<MyVipCardBean>() {
            override fun onUi(data: MyVipCardBean?) {
                LogUtils.d("Tennis", "list  " + data!!.memberUserCardSearchVos?.size)
                try {
                    // Status is compared here as the string "1", while the NormalBean responses
                    // below compare it as the integer 1.
                    if (data.status.equals("1") && data.memberUserCardSearchVos != null) {
                        list.clear()
                        list.addAll(data.memberUserCardSearchVos!!)
                        adapter!!.notifyDataSetChanged()
                        LogUtils.d("Tennis", "list  " + list.size)
                        if (list.size == 0) {
                            findViewById<RecyclerView>(R.id.rvVip).visibility = View.GONE
                            findViewById<RelativeLayout>(R.id.llEmpty).visibility = View.VISIBLE
                        }
                    } else {
                        findViewById<RecyclerView>(R.id.rvVip).visibility = View.GONE
                        findViewById<RelativeLayout>(R.id.llEmpty).visibility = View.VISIBLE
                    }
                } catch (e: Exception) {
                    findViewById<RecyclerView>(R.id.rvVip).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.llEmpty).visibility = View.VISIBLE
                }
                dismissLoading()
            }

            // On a network failure only the loading indicator is removed; the current list and
            // empty view stay as they are.
            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }

        })
    }


    /**
     * Sends the card id and phone to the save endpoint. addDialog is dismissed on both success and
     * failure, and the server's msg is toasted whatever the status.
     */
    fun addPhone(phone: String, id: String) {
        showLoading()
        var map = HashMap<String, String>()
        map["accessToken"] = UserUtils.getToken(mContext)
        map["id"] = id
        map["mobile"] = phone
        OkHttpUtils.doPost("member-user-card!save", map, object : GsonObjectCallback<NormalBean>() {
            override fun onUi(data: NormalBean?) {
                dismissLoading()
                addDialog!!.dismiss()
                if (data!!.status == 1) {
                    getVip()
                }
                ESToastUtil.showToast(mContext, data.msg)
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
                addDialog!!.dismiss()
                ESToastUtil.showToast(mContext, "网络不给力")
            }

        })
    }

    /**
     * Same flow as addPhone but against the update endpoint with notifyDialog; here the dialog
     * closes after the toast rather than before.
     */
    fun notifyPhone(phone: String, id: String) {
        showLoading()
        var map = HashMap<String, String>()
        map["accessToken"] = UserUtils.getToken(mContext)
        map["id"] = id
        map["mobile"] = phone
        OkHttpUtils.doPost("member-user-card!update", map, object : GsonObjectCallback<NormalBean>() {
            override fun onUi(data: NormalBean?) {
                dismissLoading()
                if (data!!.status == 1) {
                    getVip()
                }
                ESToastUtil.showToast(mContext, data.msg)
                notifyDialog!!.dismiss()
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
                notifyDialog!!.dismiss()
                ESToastUtil.showToast(mContext, "网络不给力")
            }
        })
    }
}

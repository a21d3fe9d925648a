/*
 * Collects a consignee name, phone number and address for an order and posts them to the server's
 * updateAddress endpoint. initData reads the order id from the launching intent and styles the top
 * bar. setData wires the submit button, which checks the three fields in turn and then calls
 * confirmReceiveBox. A reply with status 1 shows a ConfirmDialog, whose confirm button starts
 * MainActivity with an "index" extra of 4. The order id is the only state shared between the
 * intent read and the request.
 */
package com.zenvara.tennis.coach.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.MainActivity
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.bean.NormalBean
import com.zenvara.tennis.coach.dialog.ConfirmDialog
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils

import java.io.IOException

import kotlinx.android.synthetic.main.activity_receiver_fire_star.*

import okhttp3.Call

class StarFireReceiverActivity : BaseNewActivtiy() {

    /**
     * Filled from the ORDER_ID extra in initData and stays null if that extra is absent.
     */
    private var orderId:String ?= null

    override fun initParmas(arguments: Bundle?) {
        ESViewUtil.scaleContentView(llStarFireReceiver)
    }

    override fun getData() {
    }

    override fun initData() {
        orderId = intent.getStringExtra(ORDER_ID)

        tvTitle.setTextColor(resources.getColor(R.color.black))
        ivBack.setImageResource(R.drawable.icon_back_black)
        llTopBar.setBackgroundColor(resources.getColor(R.color.colorTopBar))
        setTopTextColor(true)
        setBack()
    }

    override fun setData() {
        tvReceiveGift.setOnClickListener{
            // The fields are checked in the order receiver, phone, address, and only the first
            // empty one gets a toast. isEmpty does not trim, so input made only of spaces passes.
            if(fetchReceiver().isEmpty()) {
                Toast.makeText(this,"请输入收货人",Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if(fetchPhone().isEmpty()) {
                Toast.makeText(this,"请输入手机号码",Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if(fetchAddress().isEmpty()) {
                Toast.makeText(this,"请输入收货地址",Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // With no order id the click ends silently after validation and no request is sent.
            if(orderId != null) {
                confirmReceiveBox()
            }
        }
    }

    /**
     *  接口调用：platform-member-order!updateAddress
     */
    private fun confirmReceiveBox() {
        showLoading()
        // The keys are the server's form field names. The map allows null values because orderId
        // and getToken() may be null.
        val params = HashMap<String,String?>()
        params["id"] = orderId
        params["accessToken"] = getToken()
        params["platformMemberOrder.consignee"] = fetchReceiver()
        params["platformMemberOrder.phone"] = fetchPhone()
        params["platformMemberOrder.address"] = fetchAddress()
        OkHttpUtils.doPost("platform-member-order!updateAddress",params,object:GsonObjectCallback<com.zenvara.tennis.coach.bean.NormalBean>(){
            override fun onUi(p0: NormalBean?) {
                dismissLoading()
                // A null body or any status other than 1 only hides the loading view and shows the
                // user nothing.
                p0?.run {
                    if(status == 1) {
                        val dialog = ConfirmDialog(this@StarFireReceiverActivity)
                        dialog.setOnConfirmListener {
                            val intent = Intent(this@StarFireReceiverActivity,MainActivity::class.java)
                            // CLEAR_TOP removes any activities stacked above an existing
                            // MainActivity instance before it receives the new intent.
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                            intent.putExtra("index",4)
                            startActivity(intent)
                            dialog.dismiss()
                        }
                        dialog.show()
                    }
                }
            }

            // A network failure also only hides the loading view, with no message.
            override fun onFailed(p0: Call?, p1: IOException?) {
                dismissLoading()
            }
        })
    }

    override fun initLayout(): Int {
        return R.layout.activity_receiver_fire_star
    }

    private fun fetchReceiver():String {
        return etReceiver.text.toString()
    }
    private fun fetchPhone(): String {
        return etReceiverPhone.text.toString()
    }
    private fun fetchAddress(): String {
        return etReceiverAddress.text.toString()
    }

    companion object {
        /**
         * Key under which callers must put the order id when starting this activity.
         */
        const val ORDER_ID = "order.id"
    }
}

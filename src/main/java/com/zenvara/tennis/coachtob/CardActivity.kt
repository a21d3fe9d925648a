/*
 * Edits a student's card in one of two modes, selected by the `type` field. Mode 1 sends a signed
 * count adjustment with a remark, and mode 2 sends a new end date. The bt_kou and bt_bukou buttons
 * switch the mode and swap which rows are visible, and tv_save picks the matching POST. Both
 * requests take their ids from the launching intent's extras and close the screen when the
 * response status is "1". The remark is edited in InPutActivity and returned through
 * onActivityResult, and the date comes from DateViewDialog.
 */
package com.zenvara.tennis.coachtob

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coachtob.bean.UserListBean
import com.zenvara.tennis.match.dialog.DateViewDialog
import com.zenvara.tennis.view.widget.AmountPxViewNew
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.syvolio.man.ui.activity.InPutActivity
import com.yzp.mvvmlibrary.base.BaseActivity
import okhttp3.Call
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.abs

class CardActivity: BaseActivity<HomeViewModel>() {

    /**
     * Current mode: 1 means the count adjustment and 2 means the end-date update. It starts at 1
     * to match the rows initData shows.
     */
    var type = 1

    override fun initData() {
        findViewById<TextView>(R.id.tv_userName).text = intent.getStringExtra("name")
        findViewById<TextView>(R.id.tv_phone).text = intent.getStringExtra("phone")
        // Lowering the minimum to -999 lets the amount go negative, which saveCardTimes sends as a
        // subtraction.
        findViewById<AmountPxViewNew>(R.id.avMaxNum).setMinCount(-999)

        // This is the same visibility set the bt_kou handler applies, so the first screen matches
        // type 1 without a click.
        findViewById<RelativeLayout>(R.id.ll_howClass).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.ll_remark).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.ll_time).visibility = View.GONE
        findViewById<View>(R.id.line1).visibility = View.VISIBLE
        findViewById<View>(R.id.line2).visibility = View.VISIBLE
        findViewById<View>(R.id.line3).visibility = View.GONE


    }

    override fun initListener() {

        // Highlights bt_kou, selects mode 1 and shows the amount, remark and their divider lines
        // while hiding the date row.
        findViewById<Button>(R.id.bt_kou).setOnClickListener {

            findViewById<Button>(R.id.bt_kou).setBackgroundResource(R.drawable.vene_view_left_press)
            findViewById<Button>(R.id.bt_bukou).setBackgroundResource(R.drawable.vene_view_right)
            findViewById<Button>(R.id.bt_kou).setTextColor(Color.parseColor("#ffffff"))
            findViewById<Button>(R.id.bt_bukou).setTextColor(Color.parseColor("#626262"));
            type = 1

            findViewById<RelativeLayout>(R.id.ll_howClass).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_remark).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_time).visibility = View.GONE
            findViewById<View>(R.id.line1).visibility = View.VISIBLE
            findViewById<View>(R.id.line2).visibility = View.VISIBLE
            findViewById<View>(R.id.line3).visibility = View.GONE
        }
        // Mirror of the bt_kou handler: it selects mode 2 and shows only the date row and line3.
        findViewById<Button>(R.id.bt_bukou).setOnClickListener {
            findViewById<Button>(R.id.bt_kou).setBackgroundResource(R.drawable.vene_view_left)
            findViewById<Button>(R.id.bt_bukou).setBackgroundResource(R.drawable.vene_view_right_press)
            findViewById<Button>(R.id.bt_kou).setTextColor(Color.parseColor("#626262"))
            findViewById<Button>(R.id.bt_bukou).setTextColor(Color.parseColor("#ffffff"));
            type = 2

            findViewById<RelativeLayout>(R.id.ll_howClass).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_remark).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_time).visibility = View.VISIBLE
            findViewById<View>(R.id.line1).visibility = View.GONE
            findViewById<View>(R.id.line2).visibility = View.GONE
            findViewById<View>(R.id.line3).visibility = View.VISIBLE
        }

        findViewById<LinearLayout>(R.id.ll_remark).setOnClickListener {

            // Opens the text editor with the current remark prefilled. Request code 6 must match
            // the check in onActivityResult.
            var intent = Intent(this, InPutActivity::class.java)

            val bundle = Bundle()
            bundle.putString("hintText", "设置信息备注")
            bundle.putString("inputText", findViewById<TextView>(R.id.tv_remark).text.toString());
            bundle.putString("typeViewText", "设置信息备注")
            bundle.putString("title", "信息备注")
            bundle.putBoolean("isDescription", true)
            bundle.putBoolean("isBlue", true)
            intent.putExtras(bundle)
            startActivityForResult(intent, 6)
        }

        findViewById<LinearLayout>(R.id.ll_time).setOnClickListener {
            showDateView()
        }

        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.tv_save).setOnClickListener {
            if(type == 1){
                saveCardTimes()
            }else{

                // An empty tv_time means no date has been picked, so a toast is shown and no
                // request is sent. Mode 1 goes straight to saveCardTimes without a check.
                if (findViewById<TextView>(R.id.tv_time).text.toString().length == 0) {
                    ToastUtils.showShort("请选择月卡到期日")
                    return@setOnClickListener
                }

                updateEndDate()
            }

        }

    }

    /**
     * Builds the form for the count adjustment from the intent extras, the amount view and the
     * remark, then posts it. On status "1" it toasts and finishes; any other status leaves the
     * screen open.
     */
    fun saveCardTimes(){
        val map = HashMap<String, String>()
        map["accessToken"] = viewModel.getToken()
        map["venuesTopId"] = intent.getStringExtra("VenuesId")

        // isOrder decides whether the id is sent as an order id or as the nested student id.
        if(intent.getBooleanExtra("isOrder",false)){
            map["childrenClassVenuesOrderId"] = intent.getStringExtra("id")
        }else{
            map["jiaowuStudentLeft.jiaowuStudent.id"] = intent.getStringExtra("id")
        }
        // The sign and the size are sent as separate fields. For example, -3 gives isAdd 0 and val
        // 3, 5 gives isAdd 1 and val 5, and 0 gives isAdd 0 and val 0.
        map["jiaowuStudentLeft.isAdd"] = ""+(if(findViewById<AmountPxViewNew>(R.id.avMaxNum).num.toInt() >  0)1 else 0)
        map["jiaowuStudentLeft.val"] = ""+abs(findViewById<AmountPxViewNew>(R.id.avMaxNum).num.toInt())
        map["jiaowuStudentLeft.comment"] = findViewById<TextView>(R.id.tv_remark).text.toString()

        OkHttpUtils.doPost(
            "jiaowu-student-left!save", map,object:GsonObjectCallback<UserListBean>(){
                override fun onUi(t: UserListBean) {
                    dismissLoading()
                    if(t.status == "1"){
                        ToastUtils.showShort("次卡编辑成功")
                        finish()
                    }

                }

                override fun onFailed(call: Call?, e: IOException?) {
                    dismissLoading()
                }

            })
    }

    /**
     * Posts the chosen end date for the card. The id goes under the order key when isOrder is set,
     * otherwise under a plain id key.
     */
    fun updateEndDate(){
        val map = HashMap<String, String>()
        map["accessToken"] = viewModel.getToken()
        map["venuesTopId"] = intent.getStringExtra("VenuesId")
        if(intent.getBooleanExtra("isOrder",false)){
            map["childrenClassVenuesOrderId"] = intent.getStringExtra("id")
        }else{
            map["id"] = intent.getStringExtra("id")
        }


        // This is the yyyy-MM-dd string written by getTime. The save handler has already checked
        // that it is not empty.
        map["jiaowuStudent.endDate"] = findViewById<TextView>(R.id.tv_time).text.toString()

        OkHttpUtils.doPost(
            "jiaowu-student!updateEndDate", map,object:GsonObjectCallback<UserListBean>(){
                override fun onUi(t: UserListBean) {
                    dismissLoading()
                    // Status "1" closes the screen. Any other status shows the server's msg and
                    // keeps the screen open so the user can retry.
                    if(t.status == "1"){
                        ToastUtils.showShort("月卡编辑成功")
                        finish()
                    }else{
                        ToastUtils.showShort(t.msg)
                    }

                }

                override fun onFailed(call: Call?, e: IOException?) {
                    dismissLoading()
                }

            })
    }


    /**
     * Shows the date picker. The picked date is only written into tv_time and is not sent until
     * tv_save is tapped.
     */
    private fun showDateView() {
        val dialog = DateViewDialog(this, true)
        dialog.setTimePickListener(object : DateViewDialog.ClickListenerInterface {
            override fun doDate(time: Date) {
                findViewById<TextView>(R.id.tv_time).text = getTime(time)
            }
        })
        dialog.show()
    }

    fun getTime(date: Date?): String {
        // Each call makes a new formatter that uses the default locale and time zone. Month and
        // day are zero-padded to two digits each.
        val format = SimpleDateFormat("yyyy-MM-dd")
        return format.format(date)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Leaving the editor with RESULT_CANCELED keeps the old remark. Any other result copies
        // inputText, and a null data intent leaves the field empty.
        if(requestCode == 6 && resultCode != Activity.RESULT_CANCELED){
            findViewById<TextView>(R.id.tv_remark).text = data?.getStringExtra("inputText")
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun layoutId(): Int {
        return R.layout.activity_card
    }

}

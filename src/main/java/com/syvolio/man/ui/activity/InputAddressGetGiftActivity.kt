/*
 * Collects a consignee, phone number and delivery address for a gift tied to an order, and submits
 * them through GetGiftPresenterImp. The order id comes from the start bundle under "orderID" in
 * initData, and the presenter is attached in initView. The submit button calls getGift only once
 * all three fields are non-blank. The presenter reports back through getGiftSuccess, which shows a
 * confirmation dialog leading to the main screen, or through getGiftFailed, which toasts its
 * message.
 */
package com.syvolio.man.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import com.zenvara.tennis.MainActivity
import com.zenvara.tennis.R
import com.syvolio.man.contract.GetGiftContract
import com.syvolio.man.contract.presenter.GetGiftPresenterImp
import com.syvolio.man.dialog.GetGiftSuccessDialog
import com.syvolio.man.minterface.IDialogClickCallback
import com.syvolio.man.ui.MBaseActivity
import com.syvolio.man.utils.toast.ToastUtils

class InputAddressGetGiftActivity : MBaseActivity<GetGiftPresenterImp>(),
    GetGiftContract.GetGiftView {

    private var orderID = ""

    override fun initView() {
        super.initView()

        setPresenter(GetGiftPresenterImp(this))
    }

    override fun initViewListener() {
        super.initViewListener()

        // Fields are checked in screen order and only the first blank one is reported.
        // Whitespace-only input counts as blank because of trim.
        findViewById<TextView>(R.id.tv_get).setOnClickListener {
            if (findViewById<EditText>(R.id.et_consignee).text.toString().trim().isEmpty()) {
                ToastUtils.showButtomToast(this, "请输入收货人")
            } else if (findViewById<EditText>(R.id.et_phone_num).text.toString().trim().isEmpty()) {
                ToastUtils.showButtomToast(this, "请输入手机号码")
            } else if (findViewById<EditText>(R.id.et_address).text.toString().trim().isEmpty()) {
                ToastUtils.showButtomToast(this, "请输入收货地址")
            } else {
                getGift()
            }
        }
    }

    override fun initData() {
        super.initData()

        var extra = getBundle()
        if (extra != null) {
            // If there is no bundle or no key, orderID stays empty and is still sent as the id
            // parameter.
            orderID = extra.getString("orderID", "")
        }
    }

    private fun getGift() {
        showLoading()

        // Values are trimmed the same way as during validation, so the text that was checked is
        // the text that is sent.
        var params: MutableMap<String, String> = HashMap()
        params["id"] = orderID
        params["platformMemberOrder.consignee"] = findViewById<EditText>(R.id.et_consignee).text.toString().trim()
        params["platformMemberOrder.phone"] = findViewById<EditText>(R.id.et_phone_num).text.toString().trim()
        params["platformMemberOrder.address"] = findViewById<EditText>(R.id.et_address).text.toString().trim()

        getPresenter()?.getGift(params)
    }

    fun toMainActivity() {
        val bundle = Bundle()
        bundle.putInt("selectTab", 2)
        val intent = Intent(this, MainActivity::class.java)
        // FLAG_ACTIVITY_CLEAR_TOP removes activities stacked above an existing MainActivity in the
        // task. The selectTab value 2 is passed along for MainActivity to read.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtras(bundle)
        startActivity(intent)
        onBackPressed()
    }

    override fun getGiftSuccess() {
        val getGiftSuccessDialog = GetGiftSuccessDialog(this)
        getGiftSuccessDialog.setDialogClickListener(object : IDialogClickCallback {
            override fun onPositive(msg: String?) {
                getGiftSuccessDialog.dismiss()

                toMainActivity()
            }

            override fun onNegative(msg: String?) {

            }
        })
        getGiftSuccessDialog.show()
    }

    override fun getGiftFailed(msg: String) {
        ToastUtils.showButtomToast(this, msg)
    }

    override fun getPageLayoutID(): Int {
        return R.layout.activity_input_address_get_gift
    }
}

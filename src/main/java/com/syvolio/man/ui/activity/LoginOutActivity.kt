/*
 * Runs the account-closing screen. It shows the stored "phone" value, masked by
 * VerifyUtils.replaceMobile, in colored HTML text. The confirm button opens a dialog that asks the
 * user to contact support. Choosing the positive button requests the call permission. If the
 * permission is granted, the dialer opens with the support number filled in.
 */
package com.syvolio.man.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.text.Html
import android.text.method.ScrollingMovementMethod
import android.widget.TextView

import com.zenvara.tennis.R
import com.tbruyelle.rxpermissions2.RxPermissions
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.base.BaseView
import com.syvolio.man.dialog.ManCommonDialog
import com.syvolio.man.minterface.IDialogClickCallback
import com.syvolio.man.ui.MBaseActivity
import com.syvolio.man.utils.SharedPreferencesUtil
import com.syvolio.man.utils.VerifyUtils

class LoginOutActivity : MBaseActivity<BasePresenter<BaseView>>() {

    /**
     * The dialog is created on the first showDialog and reused on later taps.
     */
    private var manCommonDialog: ManCommonDialog? = null

    override fun getPageLayoutID(): Int {
        return R.layout.activity_login_out
    }

    override fun initView() {
        super.initView()

        // ScrollingMovementMethod lets this TextView scroll its own text when the text is taller
        // than the view.
        findViewById<TextView>(R.id.tv_hint_content).movementMethod = ScrollingMovementMethod.getInstance()

        // This holds whatever login id was saved. LoginByEmailActivity stores the email here, so
        // the masking may receive an email address rather than a mobile number.
        val phone: String = SharedPreferencesUtil.getInstance(this).getString("phone", "")

        val textHintMobile =String.format(
            "<font color=\"#585858\">注销账号：</font>:<font color=\"#FF8000\">%s</font>",VerifyUtils.replaceMobile(phone))
        // Html.fromHtml turns the font tags into styled spans, which gives the label and the
        // masked value different colors.
        findViewById<TextView>(R.id.tv_login_out_mobile).setText(Html.fromHtml(textHintMobile))
    }

    override fun initViewListener() {
        super.initViewListener()

        findViewById<TextView>(R.id.tv_login_out).setOnClickListener {
            showDialog()
        }
        findViewById<TextView>(R.id.tv_login_out_cancel).setOnClickListener {
            onBackPressed()
        }

    }

    private fun showDialog() {
        if (manCommonDialog == null){
            manCommonDialog = ManCommonDialog(this)
        }
        manCommonDialog?.also {
            it.setTitle("请联系客服")
            it.setContent("客服专员13000000000")
            it.setCancelText("再想想")
            it.setSureText("确定")
            // A new listener is set on every call and replaces the one from the previous show.
            it.setDialogClickListener(object : IDialogClickCallback {
                override fun onPositive(msg: String) {
                    requestPermission()
                }
                override fun onNegative(msg: String) {}
            })
            it.show()
        }
    }

    @SuppressLint("CheckResult")
    private fun requestPermission(){
        RxPermissions(this)
            .request(Manifest.permission.CALL_PHONE)
            .subscribe {
                // When the permission is denied nothing further happens.
                if (it){
                    // ACTION_DIAL only opens the dialer with the number filled in. The user still
                    // places the call.
                    val intent = Intent(Intent.ACTION_DIAL)
                    intent.data = Uri.parse("tel:13000000000")
                    startActivity(intent)
                }
            }
    }
}

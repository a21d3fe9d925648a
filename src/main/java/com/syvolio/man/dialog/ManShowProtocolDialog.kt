/*
 * Asks the user to accept the service agreement and privacy policy, and records the answer as a
 * boolean under the preference key isAreddProtocol. The two link texts open H5Activity with a
 * title and URL and leave the dialog open underneath. Back and outside taps are disabled, so only
 * the accept and decline buttons store a value and dismiss.
 */
package com.syvolio.man.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.zenvara.tennis.R
import com.syvolio.main.httplib.api.Api
import com.syvolio.man.ui.activity.H5Activity
import com.syvolio.man.utils.SharedPreferencesUtil

/**
 * @Description:    提示用户阅读协议
 */
class ManShowProtocolDialog @JvmOverloads constructor(
    context: Activity,
    theme: Int = R.style.MyAlertDialog
) : Dialog(context, theme), View.OnClickListener {

    init {
        init()
    }

    private fun init() {
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_man_show_protocol,null))
        //设置宽度
        val window = window
        if (window != null) {
            val lp = window.attributes
            val width = context.resources.displayMetrics.widthPixels
            // 90% of the screen width, e.g. a 1080 px screen gives 972 px.
            lp.width = (width * 0.9).toInt()
            window.attributes = lp
            // 设置窗口居中显示
            window.setGravity(Gravity.CENTER)
            // 设置窗口动画
            window.setWindowAnimations(R.style.BottomDialog_Animation)
        }
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        findViewById<TextView>(R.id.tv_protocol).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_privacy).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_no).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_yes).setOnClickListener(this)


    }

    override fun onClick(v: View) {
        // Every link and button tap arrives here through the shared listener set in init.
        when (v.id) {
            R.id.tv_protocol ->
                context.startActivity(Intent(context,H5Activity::class.java)
                    .putExtra("title","服务使用协议")
                    .putExtra("url", Api.html_protocol)
                )
            R.id.tv_privacy ->
                context.startActivity(Intent(context,H5Activity::class.java)
                    .putExtra("title","隐私协议")
                    .putExtra("url", Api.html_privacy)
                )

            R.id.tv_no->{
                // Decline overwrites any earlier acceptance with false before closing.
                SharedPreferencesUtil.getInstance(context).putBoolean("isAreddProtocol",false)
                dismiss()
            }
            R.id.tv_yes->{
                SharedPreferencesUtil.getInstance(context).putBoolean("isAreddProtocol",true)
                dismiss()
            }
        }
    }


}

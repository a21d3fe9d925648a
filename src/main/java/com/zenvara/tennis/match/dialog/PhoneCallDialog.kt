/*
 * A bottom-anchored, full-width sheet built on MBaseDialog that offers to call callPhone. The
 * layout is set up from init via initView. Tapping the number row dismisses the sheet and opens
 * the dialer through ACTION_DIAL, which fills in the number without placing the call. Unlike the
 * other dialogs, this one can be closed with back or an outside tap.
 */
package com.zenvara.tennis.match.dialog

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import com.zenvara.tennis.R
import com.syvolio.man.dialog.MBaseDialog

class PhoneCallDialog(context: Activity, val callPhone: String?) : MBaseDialog(context) {

    init {
        initView()
    }

    override fun initView() {
        super.initView()
        val root = LayoutInflater.from(mContext).inflate(R.layout.dialog_phone, null)
        setContentView(root)
        // Listeners are attached after setContentView so that findViewById can locate tv_phone.
        initViewListener()
        val dialogWindow = window
        if (dialogWindow != null) {
            val lp = dialogWindow.attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT   //宽高可设置具体大小
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            dialogWindow.attributes = lp
            lp.width =mContext.getResources().getDisplayMetrics().widthPixels
            dialogWindow.setGravity(Gravity.BOTTOM)  //显示的位置
            dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation)
        }
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        // In Kotlin string concatenation, a null callPhone appears as the text "null", both here
        // and in the tel: URI.
        findViewById<TextView>(R.id.tv_phone).text ="呼叫 "+ callPhone
    }

    private fun initViewListener() {
        findViewById<TextView>(R.id.tv_phone).setOnClickListener {
            dismiss();

            var intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + callPhone));
            // NEW_TASK lets startActivity launch the dialer from the dialog's context even when
            // that context is not an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent);
        }
    }
}

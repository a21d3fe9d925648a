/*
 * Shows a centered dialog that cannot be cancelled and asks the user to accept the app's service,
 * user and privacy agreements. init inflates the layout, sizes the window, routes every clickable
 * TextView to onClick, and turns part of the content text into a blue link. onClick either records
 * the user's decision or opens one of three agreement pages in an in-app web activity. To record
 * the decision, it sets the location and map SDK privacy flags, saves the choice through
 * SharedPrefUtil, dismisses the dialog and tells acceptListener. Set acceptListener before the
 * user can answer, because a null listener is skipped silently.
 */
package com.zenvara.tennis.coach.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.activity.WebViewActivity
import com.zenvara.tennis.coach.activity.WebWhiteTitleActivity
import com.zenvara.tennis.util.tool.SharedPrefUtil
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer

/**
 * 首次启动app提示隐私协议的dialog
 */

class ShowProtocolDialog @JvmOverloads constructor(context: Activity, themeResId: Int = R.style.MyAlertDialog) : Dialog(context, themeResId),
    View.OnClickListener {

    /**
     * Optional callback for the yes/no answer; when it is null, the choice is still saved but no
     * one is notified.
     */
    var acceptListener:AcceptListener? = null
    /**
     * Runs during construction, so the views and their listeners exist as soon as the dialog
     * object is created, before show().
     */
    init {
        init()
    }
    private fun init() {
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_show_protocol, null))
        val window = window
        if (null != window) {
            val attributes = window.attributes
            // Dialog width is 90% of the screen width, truncated to an int; for example, a
            // 1080-pixel-wide screen gives 972 pixels.
            attributes.width = (context.resources.displayMetrics.widthPixels * 0.9).toInt()
            window.attributes = attributes
            window.setGravity(Gravity.CENTER)
        }
        // Back presses and outside touches are both disabled, so the dialog closes only through
        // tv_yes or tv_no.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        findViewById<TextView>(R.id.tv_protocol).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_privacy).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_privacyAndroid).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_no).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_yes).setOnClickListener(this)
        // Copies the layout text so a span can be attached; the span covers characters 92 to 101
        // (end index 102 is exclusive), so this text needs at least 102 characters or setSpan
        // throws IndexOutOfBoundsException.
        val protocolText = SpannableString(findViewById<TextView>(R.id.tv_content).text.toString())
        //增加点击事件以及改变颜色
        protocolText.setSpan(object : ClickableSpan() {
            // Opens the link with ACTION_VIEW, which leaves the choice of handling app to the
            // system.
            override fun onClick(widget: View) {
                // 具体点击事件
                val uri = Uri.parse("https://docs.getui.com/privacy/")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                context.startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                // The super call keeps ClickableSpan's default link styling, such as the
                // underline; only the colour is then replaced.
                super.updateDrawState(ds);
                ds.color = Color.BLUE;
            }
        }, 92, 102, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.tv_content).text = protocolText
        // Without LinkMovementMethod, the ClickableSpan never receives taps and the text only
        // looks like a link.
        findViewById<TextView>(R.id.tv_content).movementMethod = LinkMovementMethod.getInstance()
    }

    interface AcceptListener {
        fun accept()
        fun notAccept()
    }
    override fun onClick(v: View) {
        when (v.getId()) {
            //接受
            R.id.tv_yes -> {
                // On accept, both SDK flags are set first, then the choice is saved and the dialog
                // dismissed, and the listener is called last.
                TencentLocationManager.setUserAgreePrivacy(true);
                TencentMapInitializer.setAgreePrivacy(true)
                SharedPrefUtil.saveIsAcceptPro(context,true)
                dismiss()
                if(acceptListener != null){
                    acceptListener!!.accept()
                }
            }
            //不接受
            R.id.tv_no -> {
                // On decline, the listener is called before the choice is saved and the dialog
                // dismissed, which is the reverse of the accept order.
                TencentLocationManager.setUserAgreePrivacy(false);
                TencentMapInitializer.setAgreePrivacy(false)
                if(acceptListener != null){
                    acceptListener!!.notAccept()
                }
                SharedPrefUtil.saveIsAcceptPro(context,false)
                dismiss()
            }
            //用户协议
            R.id.tv_privacy -> {
                // Each agreement link starts a web activity with a title, an empty "right" extra
                // and a URL built on SERVER_BASEURL; the dialog stays open underneath.
                val i = Intent(context, WebWhiteTitleActivity::class.java)
                i.putExtra("title", "用户使用规则")
                i.putExtra("right", "")
                i.putExtra("url", TennisApplication.SERVER_BASEURL + "html/singup/userRule.jsp")
                context.startActivity(i)
            }
            //服务协议
            R.id.tv_protocol -> {
                val i = Intent(context, WebWhiteTitleActivity::class.java)
                i.putExtra("title", "服务协议")
                i.putExtra("right", "")
                i.putExtra("url", TennisApplication.SERVER_BASEURL + "html/singup/serviceAgreement.jsp")
                context.startActivity(i)
            }
            //隐私协议
            R.id.tv_privacyAndroid -> {
                // The privacy policy page opens in WebViewActivity rather than
                // WebWhiteTitleActivity.
                val i = Intent(context, WebViewActivity::class.java)
                i.putExtra("title", "隐私政策")
                i.putExtra("right", "")
                i.putExtra("url", TennisApplication.SERVER_BASEURL + "html/android/index.jsp")
                context.startActivity(i)
            }
        }
    }
}

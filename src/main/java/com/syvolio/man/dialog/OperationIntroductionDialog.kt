/*
 * Shows a bottom sheet that fills the screen width and half its height, and renders an HTML string
 * in a WebView. setContent loads the markup after construction, and the close icon dismisses the
 * sheet.
 */
package com.syvolio.man.dialog

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.webkit.WebView
import android.widget.ImageView
import com.zenvara.tennis.R

class OperationIntroductionDialog(context: Activity) : MBaseDialog(context) {

    init {
        initView()
    }

    override fun initView() {
        super.initView()
        val view = LayoutInflater.from(mContext).inflate(R.layout.dialog_operation_introduction, null)
        setContentView(view)
        val window = window
        if (window != null) {
            val lp = window.attributes
            lp.width = mContext.resources.displayMetrics.widthPixels
            // Half the screen height, for example 1920 px tall gives 960 px.
            lp.height = mContext.resources.displayMetrics.heightPixels / 2
            window.attributes = lp
            window.setGravity(Gravity.BOTTOM)
            window.setWindowAnimations(R.style.BottomDialog_Animation)
        }
        this.setCanceledOnTouchOutside(true)
        this.setCancelable(true)

        initViewListener()
    }



    fun initViewListener() {
        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
    }

    fun setContent(data: String?) {
        if (data != null) {
            // Loaded as UTF-8 HTML text with no base URL, so relative links have nothing to
            // resolve against. A null argument leaves the WebView's current content as it is.
            findViewById<WebView>(R.id.webViewBrief).loadDataWithBaseURL(null, data, "text/html", "utf-8", null)
        }

    }
}

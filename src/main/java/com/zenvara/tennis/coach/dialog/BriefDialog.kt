/*
 * Shows a bottom dialog, full app width and half app height, that renders an HTML string in a
 * WebView. The close icon only calls the callback given to the constructor, so closing the dialog
 * is left to the caller.
 */
package com.zenvara.tennis.coach.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.Gravity

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication

import kotlinx.android.synthetic.main.dialog_brief.*

class BriefDialog(val c: Context, private val onCloseListener: (() -> Unit)?) : Dialog(c, R.style.confirm_dialog) {


    // Holds markup rather than an address, and onCreate reads it once, so setUrl must be called
    // before show().
    private var url: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_brief)
        ESViewUtil.scaleContentView(llBrief);
        window?.setGravity(Gravity.BOTTOM)
        val params = window?.attributes
        params?.width = TennisApplication.width
        // Sizes from the app-wide dimensions, for example a height of 1920 gives 960.
        params?.height = TennisApplication.height / 2
        window?.attributes = params
        // Renders the string as HTML content instead of fetching it.
        webViewBrief.loadDataWithBaseURL(null, url, "text/html", "utf-8", null)
        ivClose.setOnClickListener {
            onCloseListener?.invoke()
        }
    }

    // Returns the dialog itself so calls can chain, as in BriefDialog(c, cb).setUrl(html).show().
    fun setUrl(url : String):BriefDialog{
        this.url = url
        Log.d("dlg--","ww: $url")
        return this
    }


}

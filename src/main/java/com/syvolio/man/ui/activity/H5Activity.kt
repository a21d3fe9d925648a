package com.syvolio.man.ui.activity

import android.view.KeyEvent
import com.zenvara.tennis.R
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.base.BaseView
import com.syvolio.man.ui.MBaseActivity
import com.syvolio.man.widget.MWebView
import com.syvolio.man.widget.TitleView

class H5Activity : MBaseActivity<BasePresenter<BaseView>>() {
    private var title: String? = null
    private var url: String? = null
    override fun getPageLayoutID(): Int {
        return R.layout.activity_html
    }

    override fun initView() {
        super.initView()


        getBundle()?.run {
            url = getString("url")
            title = getString("title")
        }

        if (title.isNullOrEmpty()) {
            findViewById<MWebView>(R.id.webview).setOnTitleListener {

            }
        } else {
            findViewById<TitleView>(R.id.title_view).setTitle(title)
        }

    }

    override fun initViewListener() {
        super.initViewListener()
        findViewById<MWebView>(R.id.webview).setMWebChromeClient()
        findViewById<MWebView>(R.id.webview).setMWebViewClient()
    }

    override fun initData() {
        super.initData()
        url?.let {
            if (!it.startsWith("http") && !it.startsWith("file://")) {
                url = "https://$url"
            }
            findViewById<MWebView>(R.id.webview).loadUrl(url)
        }
    }


    /**
     * When there is no history the activity finishes, and the event still goes on to the base
     * class.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (findViewById<MWebView>(R.id.webview).canGoBack()) {
                findViewById<MWebView>(R.id.webview).goBack() //后退
                return true
            } else {
                finish()
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onBackPressed() {
        // Releases and destroys the web view before the base back handling; any exception is
        // printed and back navigation still proceeds.
        try {
            findViewById<MWebView>(R.id.webview)?.let {
                it.release()
                it.destroy()
            }
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        super.onBackPressed()
    }
}

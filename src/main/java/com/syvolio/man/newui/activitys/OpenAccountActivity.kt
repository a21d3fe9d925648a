package com.syvolio.man.newui.activitys

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.syvolio.man.widget.MWebView
import com.syvolio.man.widget.TitleView
import com.yzp.mvvmlibrary.base.BaseActivity
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.viewmodel.HomeViewModel

/**
 * Creates the user's payee (Huifu settlement) account, which publishing a free-tennis game or a
 * match requires. The form is the server's page, opened with the user's token; the page leaves
 * through back:back. Callers check user!getHuifuId again on the next try.
 */
class OpenAccountActivity : BaseActivity<HomeViewModel>() {

    override fun layoutId(): Int {
        return R.layout.activity_open_account
    }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<TitleView>(R.id.title_view).setTitle("创建收款账户")
        findViewById<MWebView>(R.id.webview).settings.javaScriptEnabled = true
        findViewById<MWebView>(R.id.webview).setMWebViewClient(object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (url.contains("back:back")) {
                    finish()
                    return true
                }
                return false
            }
        })
    }

    override fun initData() {
        findViewById<MWebView>(R.id.webview).loadUrl(
            TennisApplication.serverBaseUrl + "html/sportWeb/index.html#/open-account?accessToken=${viewModel.token}"
        )
    }

    override fun initListener() {
    }
}

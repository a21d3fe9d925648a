/*
 * Opens the page named by the url intent extra in a WebView with default settings.
 */
package com.zenvara.tennis.coach.activity

import android.os.Bundle
import android.webkit.WebView
import com.zenvara.tennis.R
import com.yzp.mvvmlibrary.base.BaseActivity
import com.yzp.mvvmlibrary.base.NoViewModel

/**
 * 加载H5页面
 */

class WebViewActivity : BaseActivity<NoViewModel>() {
    override fun layoutId(): Int {
        return R.layout.activity_web_view
    }

    override fun initListener() {
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initData() {
        // 获取WebView对象(使用默认样式显示网页)
        val mWebView: WebView = findViewById(R.id.web_View)

        // 加载外部页面(一个网址或是本地的html页面)
        mWebView.loadUrl(intent.getStringExtra("url").toString())
    }
}

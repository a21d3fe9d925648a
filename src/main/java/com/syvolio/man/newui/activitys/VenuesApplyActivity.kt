/*
 * Shows a web-based shop page for setting up a sports venue, opened inside a WebView with the
 * user's access token. As the page scrolls, the top bar fades in from transparent to a fixed blue.
 * A "more" button opens a dialog that can show a phone-call prompt or a share dialog. The share
 * dialog gets both a mini-program card and a web-page card. The page closes this screen by
 * navigating to the special URL "back:back", which MWebClient intercepts.
 */
package com.syvolio.man.newui.activitys

import android.graphics.Color
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient

import com.blankj.utilcode.util.BarUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.bean.SmallProgramBean
import com.zenvara.tennis.coach.bean.UserBean
import com.zenvara.tennis.coach.dialog.ApplyMoreDialog
import com.zenvara.tennis.coach.view.ShareSmallAndWebDialog
import com.zenvara.tennis.match.dialog.PhoneCallDialog
import com.zenvara.tennis.util.tool.ObjectUtils
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.syvolio.main.entity.ShareEntity
import com.yzp.mvvmlibrary.base.BaseActivity
import kotlinx.android.synthetic.main.activity_man_apply.*

class VenuesApplyActivity : BaseActivity<HomeViewModel>() {
    // Created on first use; the same dialog instance is reused for every tap on iv_more, and its
    // click listener is attached once in initListener.
    val moreDialog : ApplyMoreDialog by lazy{
        ApplyMoreDialog(this@VenuesApplyActivity)
    }
    override fun initView(savedInstanceState: Bundle?) {
        // Uses the same RGB values that changeAlpha hard-codes, so the status bar matches the top
        // bar once it is fully opaque.
        BarUtils.setStatusBarColor(window, Color.argb(255,57,177,255))
        webview_top.settings.useWideViewPort = true //将图片调整到适合webview的大小
        webview_top.settings.loadWithOverviewMode = true // 缩放至屏幕的大小
        webview_top.settings.textZoom = 100
        webview_top.settings.javaScriptEnabled = true
        // Installs MWebClient, so page navigations pass through its URL check, including the
        // back:back close signal.
        webview_top.setMWebViewClient(MWebClient())
    }

    override fun initData() {
        // The token goes into the URL query, so the page opens already authenticated; comeType=1
        // is sent as a fixed value.
        webview_top.loadUrl(TennisApplication.serverBaseUrl + "html/sportWeb/index.html#/sports-shop?accessToken=" +
                viewModel.getToken() + "&comeType=1")
    }

    override fun initListener() {
        // The fade runs over the first 300 px of scroll: for an opaque blue2 (alpha 255), scrollY
        // 150 gives fraction 0.5 and alpha 127, while anything past 300 stays fully opaque.
        webview_top.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollY <= 300) {
                //改变透明度背景色
                rl_topview.setBackgroundColor(changeAlpha(resources.getColor(R.color.blue2), scrollY / 300f))
            }else{
                rl_topview.setBackgroundColor(changeAlpha(resources.getColor(R.color.blue2), 1f))
            }
        }

        ivBack.setOnClickListener{
            finish()
        }

        iv_more.setOnClickListener {
            moreDialog?.show()
        }

        // Installed once here; each later show() of the lazy dialog reuses this listener.
        moreDialog.setClicklistener(object : ApplyMoreDialog.ClickListenerInterface {
            override fun doPhone() {
                //弹框拨打客服电话
                val phoneCallDialog = PhoneCallDialog(this@VenuesApplyActivity,
                        "13800000000")
                phoneCallDialog.show()
            }

            override fun doShare() {
                // 分享
                ShareSmallAndWebDialog(this@VenuesApplyActivity,getShareData(),getShareEntity())?.show()
            }
        })
    }

    private fun getShareData(): SmallProgramBean {
        val bean = SmallProgramBean()
        //小程序标题
        bean.title = "一分钟开设自己的体培场馆店铺"
        //小程序路径
        bean.path = "/pages/sports-shop/sports-shop"
        //小程序原始id
        bean.userName = "YOUR_MINI_PROGRAM_ID"
        //分享照片
        bean.imgurl = "http://qiniu.sportsapp.example/FlmPGT6O55bVJJ3gFa5Fk2pUMPuW"
        bean.webpageUrl = "http://www.sportsapp.example"

        return bean
    }

    private fun getShareEntity(): ShareEntity {
        val bean = ShareEntity()
        //分享标题
        bean.title = "一分钟开设自己的体培场馆店铺"
        //网页链接
        bean.webpageUrl = "https://wechat.sportsapp.example/sports-shop?comeType=1"
        //分享照片
        bean.thumbData = "http://qiniu.sportsapp.example/FlmPGT6O55bVJJ3gFa5Fk2pUMPuW"
        // shareType and scene are fixed values passed unchanged to ShareSmallAndWebDialog.
        bean.shareType = 3
        bean.scene = 1
        return bean
    }

    // 读取本地保存的用户信息，失败时返回null
    fun getUser_2(): UserBean? {
        // Stays null when nothing is stored under "userBean", when the stored object is not a
        // UserBean, or when reading throws.
        var bean: UserBean? = null
        try {
            val obj = ObjectUtils.getObject(this, "userBean")
            if (obj is UserBean) {
                bean = obj
            }
        } catch (e: Exception) {
            e.printStackTrace()
            bean = null
        }
        return bean
    }

    /**
     * 改变颜色透明度     * 0 - 透明     * 1 - 完全不透明
     *
     * @param color 原颜色，取其透明度
     * @param fraction 透明度比例
     * @return
     */
    fun changeAlpha(color: Int, fraction: Float): Int {
        // 透明度
        val alpha = Color.alpha(color)
        // Only the alpha of the given color is used, scaled and truncated, e.g. 255 * 0.3 = 76.5
        // becomes 76; the RGB part is always 57,177,255.
        val curAlpha = (alpha * fraction).toInt()
        return Color.argb(curAlpha, 57, 177, 255)
    }



    inner class MWebClient : WebViewClient() {

        /**
         * Returning true for every URL means the WebView never loads a link itself; only
         * "back:back" has an effect, and finish() is posted to the UI thread.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            this@VenuesApplyActivity.runOnUiThread(Runnable {
                if(url.equals("back:back")){
                    finish()
                }
            })
            return true
        }

        override fun onPageFinished(view: WebView, url: String?) {
            super.onPageFinished(view, url)
            // 网页加载完毕后回调
        }
    }

    override fun layoutId()= R.layout.activity_man_apply
}

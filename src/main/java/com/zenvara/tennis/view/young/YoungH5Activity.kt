/*
 * Shows a server-hosted web page in a WebView and turns the links it fires into native screens.
 * initView builds the page URL with the user's token and sets the title; initViewListener wires
 * the web clients, the four bottom buttons and the link router; initData then loads whatever URL
 * initView stored. The back key steps through web history before finishing the screen. The share
 * button hands the dialog two fixed payloads, one for the mini program and one for the web page.
 */
package com.zenvara.tennis.view.young

import android.os.Bundle
import android.content.Intent
import android.view.KeyEvent
import android.webkit.WebView
import android.webkit.WebViewClient

import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.bean.SmallProgramBean
import com.zenvara.tennis.coach.view.ShareSmallAndWebDialog
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.view.information.FeatureDetailActivity
import com.syvolio.main.entity.ShareEntity
import com.syvolio.man.constant.ThirdInfoConstant
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.base.BaseView
import com.syvolio.man.dialog.popview.PopShareTypeSelectView
import com.syvolio.man.ui.MBaseActivity
import com.syvolio.man.ui.activity.MaterialDetailActivity
import com.syvolio.man.ui.activity.TeachResActivity
import com.syvolio.man.ui.activity.TeachingPlanDetailActivity
import com.syvolio.man.ui.activity.TrainingDetailActivity
import com.syvolio.man.ui.activity.TrainingListActivity
import com.syvolio.man.utils.WxShareUtils
import kotlinx.android.synthetic.main.activity_young_html.*

class YoungH5Activity : MBaseActivity<BasePresenter<BaseView>>() {


    private var shareTypeSelectView: PopShareTypeSelectView? = null

    private var title: String? = null

    private var url = ""

    override fun initView() {
        super.initView()
        // The token sits after the "#/qingmiao" route, so it is in the fragment, which the page
        // script reads and the browser does not send to the server.
        url = TennisApplication.serverBaseUrl + "html/sportWeb/index.html#/qingmiao?accessToken=${UserUtils.getToken(this)}"
        // With no title, the title is left to the web view's title listener; otherwise the stored
        // title is shown in the title bar.
        if (title.isNullOrEmpty()) {
            webview.setOnTitleListener {
            }
        } else {
            title_view.setTitle(title)
        }
    }

    override fun initViewListener() {
        super.initViewListener()
        webview.setMWebChromeClient()
        webview.setMWebViewClient()
        ll_coach.setOnClickListener {
            val bundle = Bundle()
            // The coach and student buttons open the same detail screen, each with its own fixed
            // training ID.
            bundle.putString("trainingID", "3276afbb66eb4f46979195a2ccdc11cc")
            startNewActivity(TrainingDetailActivity::class.java, bundle)
        }
        ll_student.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("trainingID", "06c42cba6bc9474c899f6da3b0b9395c")
            startNewActivity(TrainingDetailActivity::class.java, bundle)
        }
        ll_support.setOnClickListener {
            WxShareUtils.connectWX(this)
        }
        // The dialog receives both payloads, so it can offer either the mini program card or the
        // web page link.
        ll_share.setOnClickListener {
            val shareAlertDialog = ShareSmallAndWebDialog(
                this,
                getShareData(),
                getShareEntity()
            )
            shareAlertDialog.show()
        }
        // This is assigned after setMWebViewClient, so MWebClient replaces any client set there
        // and is the one that sees link loads.
        webview.webViewClient = MWebClient()
    }
    override fun getPageLayoutID(): Int {
        return R.layout.activity_young_html
    }

    override fun initData() {
        super.initData()
        webview.loadUrl(url)
    }


    // Builds the mini program share: a fixed title, page path, fallback web page URL and cover
    // image URL.
    private fun getShareData(): SmallProgramBean {
        val data = SmallProgramBean()
        data.title = "搞网球，就这么干！适合4-16岁的六个教学业务单元"
        data.path = "/pages/youngcrops/youngcrops"
        data.userName = "YOUR_MINI_PROGRAM_ID"
        data.webpageUrl = "http://www.courtapp.example"
        data.imgurl = "http://cdn.courtapp.example/FtZQSwiodmP9Cm2WPXxWVDHp1v5J"
        return data
    }

    // Builds the web page share. Its title matches the mini program title with a line break added,
    // and its page URL comes from ThirdInfoConstant.
    private fun getShareEntity(): ShareEntity {
        val entity = ShareEntity()
        entity.title = "搞网球，就这么干！\n适合4-16岁的六个教学业务单元"
        entity.webpageUrl = ThirdInfoConstant.wxHtmlQM
        entity.thumbData = "http://cdn.courtapp.example/FtZQSwiodmP9Cm2WPXxWVDHp1v5J"
        entity.shareType = 3
        entity.scene = 1
        return entity
    }
    // Back is consumed while the page has history. For example, after two in-page navigations, two
    // presses step back and a third calls finish() and also passes the key to super.
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> if (webview.canGoBack()) {
                webview.goBack()
                return true
            } else {
                finish()
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    // The web view is released and destroyed before super finishes the screen. Any exception is
    // only printed, so a teardown failure still lets the user leave.
    override fun onBackPressed() {
        try {
            if (webview != null) {
                webview.release()
                webview.destroy()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onBackPressed()
    }

    inner class MWebClient : WebViewClient() {
        // The H5 page opens native pages through "type:argument" URLs
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // When both parts of the link are undefined, the load is swallowed so that the web
            // view does not try to open it.
            if (url == "undefined:undefined") {
                return true
            }
            val list = url.split(":")
            when (list[0]) {
                "activity" -> {
                    val args = list[1].split(",")
                    val bundle = Bundle()
                    // The selected item is optional; "activity:abc" opens the detail screen with
                    // only the training ID.
                    if (args.size > 1) bundle.putString("selectedItemId", args[1])
                    bundle.putString("trainingID", args[0])
                    startNewActivity(TrainingDetailActivity::class.java, bundle)
                    return true
                }
                "master" -> {
                    val bundle = Bundle()
                    val intent = Intent(this@YoungH5Activity, FeatureDetailActivity::class.java)
                    bundle.putString("featureID", list[1])
                    intent.putExtras(bundle)
                    startActivity(intent)
                    return true
                }
                "studyfootage" -> {
                    val bundle = Bundle()
                    val intent = Intent(this@YoungH5Activity, MaterialDetailActivity::class.java)
                    bundle.putString("teachingPlanID", list[1])
                    intent.putExtras(bundle)
                    startActivity(intent)
                    return true
                }
                "studymenu" -> {
                    val bundle = Bundle()
                    val intent = Intent(this@YoungH5Activity, TeachingPlanDetailActivity::class.java)
                    bundle.putString("teachingPlanID", list[1])
                    intent.putExtras(bundle)
                    startActivity(intent)
                    return true
                }
                "recharge" -> {
                    val bundle = Bundle()
                    bundle.putBoolean("isQMTeachingPlan",true)
                    startNewActivity(TrainingListActivity::class.java,bundle)
                    return true
                }
                "plans" -> {
                    startNewActivity(TeachResActivity::class.java)
                    return true
                }
            }
            // Unmatched types return false, so the web view loads the URL itself.
            return false
        }
    }
}

/*
 * Runs the settings screen. It shows the cache size, the app version and the phone-binding state,
 * and sends each row tap to binding, cache clearing, update checking, about, logout or account
 * closing. An update check goes through the presenter. checkForUpdateSuccess passes the server
 * version to compareVersion, which, if the server version is newer, asks for storage permissions
 * and then shows the update dialog. Logout removes the stored token, posts a tab-change event and
 * a sticky logout event, and opens the login-type chooser in relogin mode before this screen
 * closes.
 */
package com.syvolio.man.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.RelativeLayout
import android.widget.TextView

import com.zenvara.tennis.R
import com.zenvara.tennis.util.tool.EventBusMessage
import com.tbruyelle.rxpermissions2.RxPermissions
import com.syvolio.main.entity.bean.ChangeTabMsgBean
import com.syvolio.main.entity.bean.CheckForUpdateBean
import com.syvolio.man.contract.CheckForUpdateContract
import com.syvolio.man.contract.presenter.CheckForUpdatePresenterImp
import com.syvolio.man.dialog.ManCommonDialog
import com.syvolio.man.dialog.ManUpdateDialog
import com.syvolio.man.minterface.IDialogClickCallback
import com.syvolio.man.ui.MBaseActivity
import com.syvolio.man.utils.AppUtils
import com.syvolio.man.utils.CacheUtils
import com.syvolio.man.utils.SharedPreferencesUtil
import com.syvolio.man.utils.toast.ToastUtils

import org.greenrobot.eventbus.EventBus

class ManSettingActivity : MBaseActivity<CheckForUpdatePresenterImp>(),
    CheckForUpdateContract.CheckForUpdateView {

    /**
     * The dialog is created on the first logout tap and reused afterwards, with its texts and
     * listener set again on each show.
     */
    private var manCommonDialog: ManCommonDialog? = null

    override fun getPageLayoutID(): Int {
        return R.layout.activity_man_setting
    }

    override fun initView() {
        super.initView()

        // The presenter is set before any click, because the update row calls it through a
        // nullable reference.
        setPresenter(CheckForUpdatePresenterImp(this))

        // If reading the cache size fails, the error is only logged and the TextView keeps its
        // layout text.
        try {
            //获取缓存大小
            val cacheSize: String = CacheUtils.getInstance().getCacheSize(this)
            findViewById<TextView>(R.id.tv_cache).setText(cacheSize)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        //版本号
        findViewById<TextView>(R.id.tv_version).setText(AppUtils.getVersionName(this))
    }

    override fun initData() {
        super.initData()

        // Without a bundle, the binding label keeps its layout text. A missing or empty
        // "userMobile" shows as unbound.
        getBundle()?.also {
            //绑定电话号
            val userMobile: String = it.getString("userMobile", "")
            if (userMobile.isNotEmpty()) {
                findViewById<TextView>(R.id.tv_binding).setText("已绑定")
            } else {
                findViewById<TextView>(R.id.tv_binding).setText("未绑定")
            }
        }
    }

    override fun initViewListener() {
        super.initViewListener()

        //绑定手机号
        findViewById<RelativeLayout>(R.id.rl_binding).setOnClickListener {
            startNewActivity(BindingMobileActivity::class.java)
        }

        //清除缓存
        findViewById<RelativeLayout>(R.id.rl_cache).setOnClickListener {
            showLoading()
            CacheUtils.getInstance().clearImageAllCache(this)
            hideLoading()
            // The label is set to "0kb" directly, without measuring the cache again after
            // clearing.
            findViewById<TextView>(R.id.tv_cache).setText("0kb")
        }

        //检测更新
        findViewById<RelativeLayout>(R.id.rl_update).setOnClickListener {
            showLoading()
            // The result comes back through checkForUpdateSuccess or checkForUpdateFailed.
            presenter?.checkForUpdate()
        }

        //关于我们
        findViewById<RelativeLayout>(R.id.rl_about).setOnClickListener {
            startNewActivity(AboutUsActivity::class.java)
        }

        //退出登录
        findViewById<TextView>(R.id.tv_clear_user_info).setOnClickListener {
            showDialog()
        }

        //注销账号
        findViewById<RelativeLayout>(R.id.rl_login_out).setOnClickListener {
            startNewActivity(LoginOutActivity::class.java)
        }
    }

    private fun showDialog() {
        if (manCommonDialog == null){
            manCommonDialog = ManCommonDialog(this)
        }
        manCommonDialog?.also {
            it.setTitle("温馨提示")
            it.setContent("你确定要退出登录吗?")
            it.setCancelText("再想想")
            it.setSureText("退出")
            it.setDialogClickListener(object : IDialogClickCallback {
                override fun onPositive(msg: String) {
                    // Once "token" is removed, LauncherActivity treats the next start as logged
                    // out.
                    SharedPreferencesUtil.getInstance(this@ManSettingActivity).remove("token")
                    EventBus.getDefault().post(ChangeTabMsgBean(2))
                    val bundle: Bundle = Bundle()
                    // "isReLogin" is the key LoginByEmailActivity reads to skip opening the main
                    // screen after login.
                    bundle.putBoolean("isReLogin", true)
                    startNewActivity(SelectLoginTypeActivity::class.java, bundle)

                    //在EventBus里，粘性事件，后注册的订阅者可以接收到发布在注册之前的粘性事件
                    EventBus.getDefault().postSticky(EventBusMessage(8985,"退出登录"))
                    // The sticky event is posted before finish, so screens that subscribe later
                    // still receive it.
                    finish()
                }
                override fun onNegative(msg: String) {}
            })
            it.show()
        }
    }

    /**
     * 比较版本号是否需要更新
     */
    private fun compareVersion(checkForUpdateBean: CheckForUpdateBean) {
        // Dotted parts are compared as numbers, part by part. "3.10.0" against "3.9.0" is
        // positive because 10 > 9 in the second part.
        val comparator = Comparator { lhs: String, rhs: String ->
            val l = lhs.split(".")
            // Each part is trimmed and keeps only its leading digits. A missing or non-numeric
            // part counts as 0. So "1.2" equals "1.2.0", and the part "2-beta" reads as 2. The
            // first part that differs decides the result.
            val r = rhs.split(".")
            (0 until maxOf(l.size, r.size)).map { i ->
                (l.getOrNull(i)?.trim()?.takeWhile { c -> c.isDigit() }?.toIntOrNull() ?: 0)
                    .compareTo(r.getOrNull(i)?.trim()?.takeWhile { c -> c.isDigit() }?.toIntOrNull() ?: 0)
            }.firstOrNull { it != 0 } ?: 0
        }
        // Only a version above the installed one offers an update. An equal version gets the
        // "latest version" toast.
        if (comparator.compare(checkForUpdateBean.version, AppUtils.getVersionName(this)) > 0) {
            // Storage permissions are requested only when an update is actually offered.
            requestPermission(checkForUpdateBean)
        } else {
            ToastUtils.showButtomToast(this, "已经是最新版本")
        }
    }

    @SuppressLint("CheckResult")
    private fun requestPermission(checkForUpdateBean: CheckForUpdateBean) {
        RxPermissions(this)
            .request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .subscribe {
                //申请的权限全部允许
                if (it) {
                    // The callback gets true only when both permissions are granted. Denying
                    // either one skips the dialog without a message.
                    update(checkForUpdateBean)
                }
            }
    }

    private fun update(checkForUpdateBean: CheckForUpdateBean) {
        // A new dialog is built on every call.
        val manUpdateDialog = ManUpdateDialog(this)
        val content: String = checkForUpdateBean.discription
        // Commas in the description become line breaks, so "Fix crash,New icon" shows as two
        // lines.
        manUpdateDialog.setContent(content.replace(",", "\n"))
        manUpdateDialog.setTitleText(checkForUpdateBean.title)
        // A state of "2" makes the upgrade forced. Any other value gives an optional update.
        manUpdateDialog.setIsForcedUpgrade(checkForUpdateBean.state == "2")
        manUpdateDialog.show()
    }

    /**
     * 检测更新成功
     */
    override fun checkForUpdateSuccess(checkForUpdateBean: CheckForUpdateBean) {
        // The server's version is compared with the installed version name before anything is
        // shown.
        compareVersion(checkForUpdateBean)
    }

    /**
     * 检测更新失败
     */
    override fun checkForUpdateFailed(msg: String) {

    }
}

/*
 * A base activity that fixes the setup order for subclasses and shares helpers for navigation,
 * loading dialogs, the status bar and the stored access token. onCreate sets up the system bars,
 * sets the subclass layout and applies custom density. It then calls the hooks initView,
 * initViewListener and initData, in that order. The presenter is detached in onDestroy. A single
 * loading dialog is created lazily and reused by the show and hide calls. getResources is
 * overridden to keep the font scale at its default, so system font size settings do not change the
 * layouts.
 */
package com.syvolio.man.ui

import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.BarUtils
import com.zenvara.tennis.coach.bean.AccessTokenBean
import com.zenvara.tennis.util.tool.ObjectUtils
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.base.BaseView
import com.syvolio.man.dialog.ManLoadingDialog
import com.syvolio.man.minterface.INetworkViewListener
import com.syvolio.man.utils.AutoSizeUtils
import com.syvolio.man.utils.StringUtils
import com.syvolio.man.utils.statuesbar.StatusBarUtil

/**
 * Des:Activity基类
 *
 */
abstract class MBaseActivity<MPresenter : BasePresenter<*>?> : AppCompatActivity(), BaseView, INetworkViewListener {

    var presenter: MPresenter? = null
        /**
         * The JvmName annotations rename the property accessors so they do not clash on the JVM
         * with the explicit getPresenter and setPresenter methods below.
         */
        @JvmName("presenterValue") get
        @JvmName("presenterValue") set

    fun getPresenter(): MPresenter? = presenter

    fun setPresenter(presenter: MPresenter?) {
        this.presenter = presenter
    }

    private var progressDialog: ManLoadingDialog? = null

    //    我的token
    var accessTokenBean: AccessTokenBean? = null

    /**
     * 获取页面布局ID
     *
     * @return
     */
    protected abstract fun getPageLayoutID(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before setContentView, so the window background and translucent status bar are
        // set before the layout is attached.
        initSystemBarStatus()
        setContentView(getPageLayoutID())
        BarUtils.setStatusBarLightMode(this, true)

        AutoSizeUtils.setCustomDensity(this, application)
        // Subclass hooks run after the layout is set, so findViewById calls inside them can
        // resolve views.
        initView()
        initViewListener()
        initData()
    }

    override fun onStart() {
        super.onStart()

    }

    override fun onResume() {
        super.onResume()
    }

    override fun onRestart() {
        super.onRestart()
    }

    fun getBundle():Bundle?{
        return intent.extras
    }

    val bundle: Bundle?
        @JvmName("bundleValue") get() = intent.extras
    override fun onPause() {
        super.onPause()
    }


    override fun onStop() {
        super.onStop()
    }

    override fun onDestroy() {
        if (presenter != null) {
            // The view is detached before super.onDestroy, so the presenter stops referring to
            // this activity as it goes away.
            presenter!!.detachView()
        }
        super.onDestroy()
    }


    override fun onBackPressed() {
        super.onBackPressed()
    }

    protected open fun startNewActivity(cls: Class<*>?) {
        startNewActivity(cls, null)
    }

    open fun startNewActivity(cls: Class<*>?, extras: Bundle?) {
        val intent = Intent(this, cls)
        // A null extras bundle just starts the activity with no extras.
        if (null != extras) {
            intent.putExtras(extras)
        }
        startActivity(intent)
    }

    protected open fun startNewActivityForResult(cls: Class<*>?, requestCode: Int) {
        startNewActivityForResult(cls, null, requestCode)
    }

    protected open fun startNewActivityForResult(cls: Class<*>?, bundle: Bundle?, requestCode: Int) {
        val intent = Intent(this, cls)
        if (null != bundle) {
            intent.putExtras(bundle)
        }
        startActivityForResult(intent, requestCode)
    }

    fun getToken(): String = token

    val token: String
        /**
         * Reads the stored object again on every access and refreshes accessTokenBean as a side
         * effect. It returns "" when nothing is stored, the object is another type, accessToken is
         * null, or reading throws.
         */
        @JvmName("tokenValue") get() {
            var token = ""
            try {
                val obj = ObjectUtils.getObject(this, "accessTokenBean")
                accessTokenBean = if (obj is AccessTokenBean) obj else null
                token = accessTokenBean?.accessToken ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return token
        }

    protected open fun initData() {}

    protected open fun initView() {}

    open fun initViewListener() {}

    fun needReloadData() {}

    override fun onNetworkError() {

    }

    override fun onTokenError() {

    }

    override fun networkErrClickRefresh() {

    }


    /**
     * 清除窗口背景并设置状态栏
     */
    protected open fun initSystemBarStatus() {
        window.setBackgroundDrawable(null)
        setSystemBarStatus(false)
    }

    /**
     * Ending a request closes any loading dialog that is showing.
     */
    override fun onComplete() {
        hideLoading()
    }

    override fun showProgressLoading(msg: String?) {
        showLoadDialog(StringUtils.formatNull(msg))
    }

    fun showLoading() {
        showProgressLoading("")
    }

    fun showLoading(msg: String?) {
        showProgressLoading(msg)
    }


    override fun hideLoading() {
        try {
            // Does nothing if the dialog was never created or is already hidden. Exceptions from
            // dismiss are printed and swallowed.
            if (progressDialog != null && progressDialog!!.isShowing) {
                progressDialog?.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun showLoadDialog(msg: String) {
        if (progressDialog == null)
            // The dialog is created on first use and then kept, so later calls only change its
            // message.
            progressDialog = ManLoadingDialog(this)
        val dialog = progressDialog ?: return
        dialog.setMessage(msg)
        // Calling again while the dialog is showing only updates its text. It does not open a
        // second dialog.
        if (!dialog.isShowing)
            try {
                dialog.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }

    }


    /**
     * 设置状态栏（不设置颜色）
     *
     * @param fitSystemWindows 背景是否可以延伸到状态栏
     */
    protected open fun setSystemBarStatus(fitSystemWindows: Boolean) {
        // Passing 0 as the colour means the status bar colour is left unchanged.
        this.setSystemBarStatus(fitSystemWindows, 0)
    }

    /**
     * @param fitSystemWindows 背景是否可以延伸到状态栏
     * @param barColor         状态栏颜色
     */
    protected open fun setSystemBarStatus(fitSystemWindows: Boolean, barColor: Int) {
        StatusBarUtil.setRootViewFitsSystemWindows(this, fitSystemWindows)
        StatusBarUtil.setTranslucentStatus(this)
        if (barColor != 0) {
            setSystemBarColor(barColor)
        }
    }

    /**
     * 设置状态栏颜色
     *
     * @param barColor
     * 颜色资源ID
     */
    protected open fun setSystemBarColor(barColor: Int) {
        // barColor is a colour resource ID. It is resolved through the getResources override
        // below.
        StatusBarUtil.setStatusBarColor(this, resources.getColor(barColor), true)
    }

    /**
     * 配置改变时调用，字体缩放非默认值时重新应用默认配置
     *
     * @param newConfig
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        // This reads resources only for its side effect: running the getResources override, which
        // resets the font scale before the new configuration is handled.
        if (newConfig.fontScale != 1.0f) resources
        super.onConfigurationChanged(newConfig)
    }

    /*
     * 让部分系统无法修改字体更改
     */
    override fun getResources(): Resources {
        val res = super.getResources()
        //强制调节Configuration的参数来是字体无效
        if (res.configuration.fontScale != 1.0f) {//非默认值
            val newConfig = Configuration()
            newConfig.setToDefaults()//设置默认
            // setToDefaults puts fontScale back to 1.0, so text sizes ignore the system font
            // setting.
            res.updateConfiguration(newConfig, res.displayMetrics)
        }
        return res
    }
}

/*
 * Base activity that locks portrait, lays content under a transparent status bar and registers
 * with ESActivityManager. It then runs the subclass hooks initParmas, initData, setData and
 * getData in that order, once each. Its helpers cover a reusable loading dialog, title-bar setters
 * that act only when the layout has the matching view id, readers for the stored token and user,
 * and navigation. The view helpers need setContentView to have run, which onCreate does before any
 * hook.
 */
package com.zenvara.tennis.coach.base

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.BarUtils
import com.zenvara.eshow.global.ESActivityManager
import com.zenvara.eshow.util.ESStrUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.AccessTokenBean
import com.zenvara.tennis.coach.bean.UserBean
import com.zenvara.tennis.util.tool.ObjectUtils
import com.zenvara.tennis.view.common.base.LoadingDialog

abstract class BaseNewActivtiy : AppCompatActivity() {

    var mContext: Context = this
    /**
     * Null until the first showLoading.
     */
    var loadingDialog: LoadingDialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        setTranslucentStatus()
        // The layout is set before any hook, so subclasses can look up views inside them.
        setContentView(initLayout())
        ESActivityManager.getInstance().addActivity(this);
        initParmas(savedInstanceState);
        initData();
        setData()
        getData()
        // Applied last, after every hook has run.
        BarUtils.setStatusBarLightMode(this, true);
    }

    abstract fun getData();
    abstract fun initData();
    abstract fun setData();
    abstract fun initLayout(): Int
    abstract fun initParmas(savedInstanceState: Bundle?)


    fun getHistoryCommonProgressDialog(context: Context): LoadingDialog {
        return LoadingDialog(context, "正在获取数据...")
    }

    /**
     * Creates the dialog once and reuses it, showing it only if it is hidden. Exceptions are
     * printed, not thrown.
     */
    fun showLoading() {
        try {
            if (loadingDialog == null){
                loadingDialog = getHistoryCommonProgressDialog(this@BaseNewActivtiy)
            }
            if (!loadingDialog!!.isShowing()){
                loadingDialog!!.show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Does nothing when the dialog was never created or is already hidden.
     */
    fun dismissLoading() {
        try {
            if (loadingDialog!=null&&loadingDialog!!.isShowing()){
                loadingDialog!!.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
    /**
     * An empty str leaves the previous title and its visibility untouched.
     */
    fun setTitle(str: String) {
        if (findViewById<TextView?>(R.id.tvTitle) != null) {
            if (!ESStrUtil.isEmpty(str)) {
                findViewById<TextView>(R.id.tvTitle).text = str
                findViewById<TextView>(R.id.tvTitle).visibility = View.VISIBLE
            }
        }
    }

    open fun setBack() {
        if (findViewById<LinearLayout?>(R.id.llBack) != null) {
            findViewById<LinearLayout>(R.id.llBack).setOnClickListener { finish() }
        }
    }
    fun setBackImg(imgId: Int) {
        if (findViewById<ImageView>(R.id.ivBack) != null) {
            findViewById<ImageView>(R.id.ivBack).setImageResource(imgId)
            findViewById<ImageView>(R.id.ivBack).visibility = View.VISIBLE
        }
    }
    fun setSubTitle(str: String) {
        if (findViewById<TextView?>(R.id.tvSubTitle) != null) {
            if (!ESStrUtil.isEmpty(str)) {
                findViewById<TextView>(R.id.tvSubTitle).text = str
                findViewById<TextView>(R.id.tvSubTitle).visibility = View.VISIBLE
            }

        }
    }
    fun setSubImg(setSubImgId: Int) {
        if (findViewById<ImageView>(R.id.ivRight) != null) {
            findViewById<ImageView>(R.id.ivRight).setImageResource(setSubImgId)
            findViewById<ImageView>(R.id.ivRight).visibility = View.VISIBLE
        }
    }


    var accessTokenBean: AccessTokenBean? = null
    /**
     * Both fields are refreshed by the reader methods below.
     */
    var userBean: UserBean?=null

    /**
     * Caches the object stored under accessTokenBean and returns its token. A missing object,
     * another type (as? yields null), a null token or an exception all give an empty string.
     */
    fun getToken(): String {
        var token: String = ""
        try {
            accessTokenBean = ObjectUtils.getObject(this, "accessTokenBean") as? AccessTokenBean
            token = if (accessTokenBean?.accessToken!=null) accessTokenBean?.accessToken!! else ""
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return token
    }
    /**
     * Returns null when no user is stored or its id is null, but an empty string if reading
     * throws.
     */
    fun getUserId_2(): String? {
        var userId: String? = ""
        try {
            userBean = ObjectUtils.getObject(this, "userBean") as? UserBean
            userId = userBean?.id
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return userId
    }
    fun getUser_2(): UserBean? {
        var user: UserBean? = null
        try {
            user = ObjectUtils.getObject(this, "userBean") as? UserBean
            userBean=user
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return user
    }

    /**
     * Calls ESActivityManager.finishActivity with the target class, then starts that class from
     * mContext.
     */
    fun Jump(cla: Class<*>) {
        ESActivityManager.getInstance().finishActivity(cla)
        val intent = Intent(mContext, cla)
        mContext.startActivity(intent)
    }
    fun Jump(cla: Class<*>, bundle: Bundle?) {
        ESActivityManager.getInstance().finishActivity(cla)
        val intent = Intent(mContext, cla)
        // Extras are copied only from a non-null bundle.
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        mContext.startActivity(intent)
    }



    /**
     * On KitKat the status bar is made translucent. From Lollipop that flag is cleared again, and
     * the layout instead extends under a window-drawn, fully transparent status bar.
     */
    private fun setTranslucentStatus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val localWindow = window
            localWindow.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            localWindow.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            localWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            localWindow.statusBarColor = Color.parseColor("#00000000")
        }
    }

    /**
     * Only acts on Android M and later. true adds SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which requests
     * dark status bar icons. Both branches replace systemUiVisibility outright, which drops the
     * LAYOUT_STABLE flag set in setTranslucentStatus.
     */
    fun setTopTextColor(isWhite: Boolean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            if (isWhite) {
                window.statusBarColor = Color.parseColor("#00000000")
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            } else {
                window.statusBarColor = Color.parseColor("#00000000")
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
        }
    }

    /**
     * color is a color resource id resolved through ContextCompat, not an ARGB value.
     */
    fun setTopColor(color: Int) {
        if (findViewById<LinearLayout?>(R.id.llTopBar) != null) {
            findViewById<LinearLayout>(R.id.llTopBar).setBackgroundColor(ContextCompat.getColor(mContext, color))
        }
    }

    fun setTopTextColor(color: Int) {
        if (findViewById<TextView?>(R.id.tvTitle) != null) {
            findViewById<TextView>(R.id.tvTitle).setTextColor(ContextCompat.getColor(mContext, color))
            // The subtitle is recolored only when tvTitle exists, and is skipped if tvSubTitle is
            // absent.
            findViewById<TextView?>(R.id.tvSubTitle)?.setTextColor(ContextCompat.getColor(mContext, color))
        }
    }

}

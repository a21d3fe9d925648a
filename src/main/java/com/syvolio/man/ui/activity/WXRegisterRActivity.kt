/*
 * Binds a mobile number for a user who arrives with a WXUserInfoBean, then logs in with it.
 * Tapping get-code sends a code through sendCodePresenter and, on success, starts a 60-second
 * countdown that a Timer drives on its own thread via MTimerTask. Tapping save sends the number,
 * the code and the bean's fields to the LoginPresenterImp presenter. The countdown state in time,
 * timer and timerTask is shared by sendCodeSuccess, updateGetCodeView and release. release resets
 * that state when the countdown ends or the activity is destroyed.
 */
package com.syvolio.man.ui.activity

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import com.zenvara.tennis.R
import com.syvolio.main.entity.bean.WXUserInfoBean
import com.syvolio.man.ManMainActivity
import com.syvolio.man.contract.LogInContract
import com.syvolio.man.contract.SendCodeContract
import com.syvolio.man.contract.presenter.LoginPresenterImp
import com.syvolio.man.contract.presenter.SendCodePresenterImp
import com.syvolio.man.ui.MBaseActivity
import com.syvolio.man.utils.SharedPreferencesUtil
import com.syvolio.man.utils.VerifyUtils
import com.syvolio.man.utils.toast.ToastUtils
import java.util.HashMap
import java.util.Timer
import java.util.TimerTask

/**
 * 绑定手机号实现类
 */
class WXRegisterRActivity : MBaseActivity<LoginPresenterImp>(), LogInContract.LoginView, SendCodeContract.SendCodeView {

    /**
     * Read from the bundle. When true, a successful login skips launching ManMainActivity and only
     * finishes.
     */
    private var isReLogin = false
    /**
     * Seconds left in the countdown. It drops by one per timer tick and is reset to 60 by release.
     */
    private var time = 60
    /**
     * This and timer are created together in sendCodeSuccess and nulled in release, so both are
     * non-null only while a countdown runs.
     */
    private var timerTask: MTimerTask? = null
    private var timer: Timer? = null
    override fun getPageLayoutID(): Int {
        return R.layout.activity_binding_mobile
    }

    /**
     * Null when the bundle or its key is missing. In that case the save tap passes validation but
     * sends nothing.
     */
    private var wxUserInfoBean: WXUserInfoBean? = null
    private var sendCodePresenter: SendCodePresenterImp? = null
    override fun initView() {
        super.initView()
        // Selected marks the idle state. sendCodeSuccess clears it for the countdown, and the end
        // of the countdown sets it again.
        findViewById<TextView>(R.id.tv_get_code).isSelected = true
        // Both presenters are created here, and the listeners reach them through safe calls.
        sendCodePresenter = SendCodePresenterImp(this)
        presenter = LoginPresenterImp(this)
    }

    override fun initData() {
        super.initData()
        val bundle = bundle
        if (bundle != null) {
            wxUserInfoBean = bundle.getSerializable("wxUserInfoObj") as WXUserInfoBean?
            isReLogin = bundle.getBoolean("isReLogin", false)
        }
    }

    override fun initViewListener() {
        super.initViewListener()
        findViewById<TextView>(R.id.tv_get_code).setOnClickListener {

            // An invalid number is ignored without a message. Disabling the button blocks repeat
            // requests until sendCodeFailed or the end of the countdown re-enables it.
            if (VerifyUtils.isMobile(findViewById<EditText>(R.id.et_mobile).text.toString())) {
                showLoading()
                findViewById<TextView>(R.id.tv_get_code).isEnabled = false;
                sendCodePresenter?.sendCode(findViewById<EditText>(R.id.et_mobile).text.toString(), "identity")
            }
        }


        findViewById<TextView>(R.id.tv_save).setOnClickListener {
            // Only emptiness is checked here, not the VerifyUtils format check used for get-code.
            if (findViewById<EditText>(R.id.et_mobile).text.toString().isEmpty()) {
                ToastUtils.showButtomToast(this, "请输入正确的手机号")
                return@setOnClickListener
            }
            if (findViewById<EditText>(R.id.et_code).text.toString().isEmpty()) {
                ToastUtils.showButtomToast(this, getString(R.string.input_code_please))
                return@setOnClickListener
            }
            if (wxUserInfoBean != null) {
                showLoading()
                val params = HashMap<String, String>()

                params["mobile"] = findViewById<EditText>(R.id.et_mobile).text.toString()
                val VerificationCode = findViewById<EditText>(R.id.et_code).text.toString()
                params["code"] = VerificationCode
                params["type"] = "wx"
                params["username"] = wxUserInfoBean!!.unionid
                params["url"] = wxUserInfoBean!!.headimgurl
                params["nickname"] = wxUserInfoBean!!.nickname
                params["openId"] = wxUserInfoBean!!.openid
                params["sex"] = wxUserInfoBean!!.sex.toString()
                // Falls back to an empty string when no messageID has been stored.
                params["user.clientId"] = SharedPreferencesUtil.getInstance(this).getString("messageID", "")
                params["user.deviceType"] = "android"
                presenter?.loadLogin(params)
            }
        }
    }

    /**
     * Runs on the Timer thread, so every view change is posted to the button. Starting from 60,
     * ticks 1 through 60 take the first branch. The 61st tick, about 61 seconds after
     * sendCodeSuccess, finds time at 0 and restores the button.
     */
    fun updateGetCodeView() {
        if (time > 0) {

                findViewById<TextView>(R.id.tv_get_code).post {
                    findViewById<TextView>(R.id.tv_get_code).text = String.format(resources.getString(R.string.code_send_again), time.toString())
                }

            time--
        } else {
                findViewById<TextView>(R.id.tv_get_code).post {
                    // release runs inside the posted block, so the timer is cancelled and time is
                    // reset to 60 on the UI thread.
                    release()
                    findViewById<TextView>(R.id.tv_get_code).isSelected = true
                    findViewById<TextView>(R.id.tv_get_code).isEnabled = true
                    findViewById<TextView>(R.id.tv_get_code).text = resources.getString(R.string.get_code)
                }

        }
    }

    /**
     * An inner class, so run can call the activity's updateGetCodeView and reach its countdown
     * fields.
     */
    inner class MTimerTask : TimerTask() {
        override fun run() {
            updateGetCodeView()
        }
    }

    /**
     * Works when no countdown is running, because both objects are null-checked. onDestroy calls
     * it so the Timer thread stops ticking once the activity is gone.
     */
    private fun release() {
        if (timerTask != null) {
            timerTask!!.cancel()
        }
        timer?.cancel()
        time = 60
        timerTask = null
        timer = null
    }

    override fun sendCodeSuccess(msg: String) {
        timerTask = MTimerTask()
        timer = Timer()
        // The first tick comes one second after success, then one comes each second.
        timer!!.schedule(timerTask, 1000, 1000)
        findViewById<TextView>(R.id.tv_get_code).isSelected = false
    }

    override fun sendCodeFailed(msg: String) {
        // Re-enables the button for a retry. isSelected was never cleared on this path, so it
        // stays in the idle state.
        findViewById<TextView>(R.id.tv_get_code).isEnabled = true
        ToastUtils.showButtomToast(this, msg)
    }

    override fun onDestroy() {
        release()
        super.onDestroy()
    }

    override fun loadLoginSuccess(token: String) {
        // The token is stored before any navigation.
        SharedPreferencesUtil.getInstance(this).putString("token", token)
        if (!isReLogin) {
            val intent = Intent(this, ManMainActivity::class.java)
            // If ManMainActivity is already in the task, the activities above it are cleared.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent)
        }
        SelectLoginTypeActivity.exit()
        // Reached on both paths, so this screen always closes after a successful login.
        finish()
    }

    override fun loadLoginFailed(msg: String) {
        ToastUtils.showButtomToast(this, msg)
    }
}

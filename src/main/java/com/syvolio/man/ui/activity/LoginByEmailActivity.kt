/*
 * Runs the email login screen. A tap on the login button first checks that the agreement toggle is
 * selected and that both fields are filled. It then passes type, username and password to the
 * login presenter, which replies through loadLoginSuccess or loadLoginFailed. On success the token
 * is stored. The main screen is opened unless the screen was started with isReLogin. Then the
 * login-type chooser and this screen are closed.
 */
package com.syvolio.man.ui.activity

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.zenvara.tennis.R
import com.syvolio.main.httplib.api.Api
import com.syvolio.man.ManMainActivity
import com.syvolio.man.contract.LogInContract
import com.syvolio.man.contract.presenter.LoginPresenterImp
import com.syvolio.man.ui.MBaseActivity
import com.syvolio.man.utils.SharedPreferencesUtil
import com.syvolio.man.utils.toast.ToastUtils
import com.syvolio.man.widget.PasswordEditText

class LoginByEmailActivity : MBaseActivity<LoginPresenterImp>(), LogInContract.LoginView {

    //是否是重新登录（为true时登录成功后不再打开主页）
    var isReLogin: Boolean = false

    override fun initView() {
        super.initView()
        getBundle()?.let {
            // The flag defaults to false when the key is missing, and it stays false when no
            // bundle was passed.
            isReLogin = it.getBoolean("isReLogin",false)
        }
        // The presenter is set here, before any click can reach toLoginByEmail, which calls it
        // through a nullable reference.
        setPresenter(LoginPresenterImp(this))

        // The agreement toggle starts selected, so login is blocked only after the user clears it.
        findViewById<ImageView>(R.id.iv_select_accept).isSelected = true
    }

    override fun initViewListener() {
        super.initViewListener()
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            onBackPressed()
        }

        //邮箱登录
        findViewById<TextView>(R.id.tv_to_login_by_wchat).setOnClickListener {
            // The selected state of this ImageView is the only record of agreement, and it is read
            // again on every tap.
            if (!findViewById<ImageView>(R.id.iv_select_accept).isSelected){
                ToastUtils.showButtomToast(this, getString(R.string.read_and_accept_privacy_protocol))
                return@setOnClickListener
            }

            toLoginByEmail()
        }

        findViewById<TextView>(R.id.tv_protocol).setOnClickListener {
            val bundle = Bundle()
            bundle.putString("title", "服务使用协议")
            bundle.putString("url", Api.html_protocol)
            startNewActivity(H5Activity::class.java, bundle)
        }
        findViewById<TextView>(R.id.tv_privacy).setOnClickListener {
            val bundle = Bundle()
            bundle.putString("title", "隐私协议")
            bundle.putString("url", Api.html_privacy)
            startNewActivity(H5Activity::class.java, bundle)
        }

        findViewById<ImageView>(R.id.iv_select_accept).setOnClickListener {
            findViewById<ImageView>(R.id.iv_select_accept).also {
                // Each tap flips the selected state, which the login button checks.
                it.isSelected = !it.isSelected
            }
        }
    }

    /**
     * 邮箱登录
     */
    private fun toLoginByEmail() {
        //请输入邮箱
        if (findViewById<EditText>(R.id.et_email).text.toString().isEmpty()){
            ToastUtils.showButtomToast(this, getString(R.string.input_email))
            return
        }
        //请输入密码
        if (findViewById<PasswordEditText>(R.id.et_password).text.toString().isEmpty()){
            ToastUtils.showButtomToast(this, getString(R.string.input_password))
            return
        }

        // Validation runs before this point, so loading is shown only when a request is actually
        // sent.
        showLoading()
        val params: HashMap<String, String> = HashMap()
        params.put("type", "email")
        params.put("username",  findViewById<EditText>(R.id.et_email).text.toString())
        params.put("password",  findViewById<PasswordEditText>(R.id.et_password).text.toString())

        // The email is saved under "phone", the key that LoginOutActivity reads to show the
        // account being closed.
        SharedPreferencesUtil.getInstance(this).putString("phone", findViewById<EditText>(R.id.et_email).text.toString())

        presenter?.loadLogin(params)
    }

    override fun loadLoginSuccess(token: String) {
        // The token is saved under "token", the key LauncherActivity checks to decide whether the
        // user is logged in.
        SharedPreferencesUtil.getInstance(this).putString("token", token)
        // When isReLogin is true, no new main screen is started and the flow just closes.
        if (!this.isReLogin) {
            val instance = Intent(this, ManMainActivity::class.java)
            // FLAG_ACTIVITY_CLEAR_TOP clears any screens stacked above an existing main screen in
            // the task, instead of adding another copy on top.
            instance.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(instance)
        }
        SelectLoginTypeActivity.exit()
        finish()
    }

    override fun loadLoginFailed(msg: String) {
        // The presenter's failure message is shown as it is, and the user stays on the form to try
        // again.
        ToastUtils.showButtomToast(this, msg)
    }

    override fun getPageLayoutID(): Int {
        return R.layout.activity_login_by_email
    }
}

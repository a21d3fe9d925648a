/*
 * Lets the user choose email or WeChat login, gated on a stored protocol-accepted flag and an
 * on-screen accept toggle. WeChat login runs as a chain. The auth code arrives through EventBus,
 * and the auth presenter exchanges it for a token bean. The unionid from that bean, or from a
 * follow-up user-info request, is then sent to the login presenter. A login failure with code
 * "500" leads to the phone-binding screen, fetching user info first if none is held. On success
 * the token is saved to shared preferences and the screen closes, also opening the main screen
 * unless launched with isReLogin.
 */
package com.syvolio.man.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import com.zenvara.tennis.R
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.syvolio.main.entity.bean.LoginBean
import com.syvolio.main.entity.bean.WXAuthorizationCodeBean
import com.syvolio.main.entity.bean.WXUserInfoBean
import com.syvolio.main.httplib.api.Api
import com.syvolio.man.ManMainActivity
import com.syvolio.man.contract.LoginByWXContract
import com.syvolio.man.contract.WXAuthContract
import com.syvolio.man.contract.presenter.LoginByWXPresenterImp
import com.syvolio.man.contract.presenter.WXAuthorizationPresenterImp
import com.syvolio.man.dialog.ManShowProtocolDialog
import com.syvolio.man.ui.MBaseActivity
import com.syvolio.man.utils.MLogUtils
import com.syvolio.man.utils.SharedPreferencesUtil
import com.syvolio.man.utils.StringUtils
import com.syvolio.man.utils.toast.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SelectLoginTypeActivity : MBaseActivity<LoginByWXPresenterImp>(),
    LoginByWXContract.LoginByWXView, WXAuthContract.WXAuthView {
    private val TAG: String = javaClass.simpleName
    override fun getPageLayoutID(): Int {
        return R.layout.activity_select_login_type
    }

    /**
     * Read from the launch bundle and forwarded to email login; when true, a successful WeChat
     * login only closes this screen instead of also starting ManMainActivity.
     */
    private var isReLogin = false
    private var wxAuthPresenter: WXAuthorizationPresenterImp? = null
    override fun initView() {
        super.initView()
        // Kept in the companion so exit() can finish this screen from elsewhere; onDestroy clears
        // it only while it still points here.
        instants = this
        presenter = LoginByWXPresenterImp(this)
        wxAuthPresenter = WXAuthorizationPresenterImp(this)
        val bundle = bundle
        if (bundle != null) {
            isReLogin = bundle.getBoolean("isReLogin", false)
        }
        (findViewById<View>(R.id.iv_select_accept) as ImageView).isSelected = true

        // Paired with unregister in onDestroy; onGetMessage receives codes only while registered.
        EventBus.getDefault().register(this)


        // Until this flag is stored as true, the protocol dialog opens on entry and again on
        // either login button.
        if (!SharedPreferencesUtil.getInstance(this).getBoolean("isAreddProtocol", false)) {
            showFirstProtocol()
        }
    }
    override fun initViewListener() {
        super.initViewListener()
        findViewById<View>(R.id.tv_to_login_by_email).setOnClickListener {
            if (SharedPreferencesUtil.getInstance(this@SelectLoginTypeActivity)
                    .getBoolean("isAreddProtocol", false)) {
                val bundle = Bundle()
                bundle.putBoolean("isReLogin", isReLogin)
                startNewActivity(LoginByEmailActivity::class.java, bundle)
            } else {
                showFirstProtocol()
            }
        }
        findViewById<View>(R.id.tv_to_login_by_wchat).setOnClickListener {
            if (SharedPreferencesUtil.getInstance(this)
                    .getBoolean("isAreddProtocol", false)) {
                // The toggle starts selected in initView and flips on each tap; only WeChat login
                // checks it, email login does not.
                if ((findViewById<View>(R.id.iv_select_accept) as ImageView).isSelected) {
                    val req = SendAuth.Req()
                    req.scope = "snsapi_userinfo"
                    req.state = "wechat_sdk_demo_test"
                    val api =
                        WXAPIFactory.createWXAPI(this@SelectLoginTypeActivity, APP_ID)
                    // The result does not return here directly; the auth code is expected as a
                    // String EventBus event handled by onGetMessage.
                    api.sendReq(req)
                } else {
                    ToastUtils.showButtomToast(this, getString(R.string.read_and_accept_privacy_protocol))
                }
            } else {
                showFirstProtocol()
            }
        }
        findViewById<View>(R.id.tv_protocol).setOnClickListener {
            val bundle = Bundle()
            bundle.putString("title", "服务使用协议")
            bundle.putString("url", Api.html_protocol)
            startNewActivity(H5Activity::class.java, bundle)
        }
        findViewById<View>(R.id.tv_privacy).setOnClickListener {
            val bundle = Bundle()
            bundle.putString("title", "隐私协议")
            bundle.putString("url", Api.html_privacy)
            startNewActivity(H5Activity::class.java, bundle)
        }
        findViewById<View>(R.id.iv_select_accept).setOnClickListener {
            (findViewById<View>(R.id.iv_select_accept) as ImageView).isSelected =
                !(findViewById<View>(R.id.iv_select_accept) as ImageView).isSelected
        }
    }
    /**
     * 隐私协议、用户服务协议
     */
    private fun showFirstProtocol() {
        val dialog = ManShowProtocolDialog(this)
        dialog.show()

    }
    companion object {
        private const val APP_ID = "YOUR_WX_APP_ID"
        private const val APP_SECRET = "YOUR_WX_APP_SECRET"
        private var instants: SelectLoginTypeActivity? = null
        /**
         * Finishes the registered instance, or only logs when none is registered.
         */
        fun exit() {
            instants?.let {
                MLogUtils.i("finish")
                it.finish()
            }?:
            kotlin.run {
                MLogUtils.i("null===finish")
            }
        }
    }

    /**
     * Set when login failed with code 500 before user info was loaded, so loadUserInfoSuccess
     * opens the binding screen instead of logging in; reset on each authorization success.
     */
    private var isToBindingPhone = false

    // Receives the WeChat authorization code posted through EventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onGetMessage(wxCode: String) {
        MLogUtils.i(TAG, "wxCode=$wxCode")
        // Parameters for exchanging the code for a token. The loading view shown below is hidden
        // in this class only by the failure callbacks.
        val map: MutableMap<String, String> = HashMap()
        map["appid"] = APP_ID
        map["secret"] = APP_SECRET
        map["code"] = wxCode
        map["grant_type"] = "authorization_code"
        showLoading()
        wxAuthPresenter?.authorizationCode(map)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return super.onKeyDown(keyCode, event)
    }

    override fun authorizationCodeSuccess(authorizationCodeBean: WXAuthorizationCodeBean) {
        isToBindingPhone = false
        MLogUtils.i(TAG, "authorizationCodeSuccess&&&unionid=" + authorizationCodeBean.unionid)
        val unionid: String? = authorizationCodeBean.unionid
        // A null or empty unionid falls back to the user-info request, whose success then logs in
        // with the unionid from that response.
        if (null == unionid || unionid.isEmpty()) {
            MLogUtils.i(TAG, "unionid=NULL")
            loadWxUserInfo()
        } else {
            MLogUtils.i(TAG, "unionid=不为空，开始登录")
            presenter?.loginByWX(unionid)
        }
    }

    override fun authorizationCodeFailed(msg: String) {
        MLogUtils.i(TAG, "authorizationCodeFailed ")
        ToastUtils.showButtomToast(this, msg)
        hideLoading()
    }

    override fun loadUserInfoSuccess(wxUserInfoBean: WXUserInfoBean) {
        MLogUtils.i(TAG, "loadUserInfoSuccess ")
        if (isToBindingPhone) {
            toWXRegisterActivity()
        } else {
            val unionid = wxUserInfoBean.unionid
            // If the user-info response also has no unionid, nothing further happens and the
            // loading view stays up.
            if (null != unionid) {
                presenter?.loginByWX(unionid)
            }
        }
    }

    override fun loadUserInfoFailed(msg: String) {
        MLogUtils.i(TAG, "loadUserInfoFailed ")
        ToastUtils.showButtomToast(this, msg)
        hideLoading()
    }

    override fun loginByWXSuccess(loginBean: LoginBean) {
        MLogUtils.i(TAG, "登录成功")
        SharedPreferencesUtil.getInstance(this).putString("token", loginBean.data)
        // Without isReLogin the main screen starts with FLAG_ACTIVITY_CLEAR_TOP; in both cases
        // this screen then closes through onBackPressed.
        if (!isReLogin) {
            val intent = Intent(this, ManMainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
        }
        onBackPressed()

    }

    override fun loginByWXFailed(code: String, msg: String) {
        MLogUtils.i(TAG, "loginByWXFailed    code=$code  msg=$msg")
        // Code "500" sends the user to phone binding. With no user info held yet, it is fetched
        // first with isToBindingPhone set; otherwise the binding screen opens at once. Any other
        // code just shows the message.
        if ("500" == code) {
            if (wxAuthPresenter?.getUserInfo() == null) {
                isToBindingPhone = true
                loadWxUserInfo()
            } else {
                toWXRegisterActivity()
            }
        } else {
            ToastUtils.showButtomToast(this, msg)
            hideLoading()
        }
    }

    /**
     * 跳转到微信手机绑定界面
     */
    private fun toWXRegisterActivity() {
        wxAuthPresenter?.let {
            val wxUserInfoBean = it.getUserInfo()
            // Nothing opens when the auth presenter holds no user info.
            if (wxUserInfoBean != null) {
                val bundle = Bundle()
                bundle.putSerializable("wxUserInfoObj", wxUserInfoBean)
                startNewActivity(
                    WXRegisterRActivity::class.java,
                    bundle
                )
            }
        }

    }

    private fun loadWxUserInfo() {
        wxAuthPresenter?.let {
            val parammMap: MutableMap<String, String> = HashMap()
            // Uses the access token and openid from the last authorization result, passing each
            // through formatNull since the bean or its fields may be null.
            parammMap["access_token"] =
                StringUtils.formatNull(it.getTAuthorizationCodeBean()?.access_token)
            parammMap["openid"] = StringUtils.formatNull(it.getTAuthorizationCodeBean()?.openid)
            wxAuthPresenter?.loadUserInfo(parammMap)
        }

    }
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        // The identity check stops a destroyed older instance from clearing a newer one registered
        // in the companion.
        if (instants === this) {
            instants = null
        }
        super.onDestroy()
    }


}

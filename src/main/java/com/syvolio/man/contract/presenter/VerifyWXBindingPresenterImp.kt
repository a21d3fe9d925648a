/*
 * Checks whether the logged-in account is bound to the current WX identity by chaining three
 * sub-presenters that report back to this class as their view. verifyWX first posts the access
 * token to user!topView and compares the stored WX user token with the app login token. The WX
 * path runs authorizationCode, then loadUserInfo, then loginByWX, and on a phone-binding message
 * bindingWX, each step started from the previous step's success callback. Results reach the outer
 * view as verifyWXSuccess, verifyWXFailed, showHintDialog or unBindWXFirst.
 */
package com.syvolio.man.contract.presenter

import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.http.entity.MineTopViewResult
import com.zenvara.tennis.util.tool.SharedPrefUtil
import com.syvolio.main.entity.bean.LoginBean
import com.syvolio.main.entity.bean.WXAuthorizationCodeBean
import com.syvolio.main.entity.bean.WXUserInfoBean
import com.syvolio.man.contract.BindingWXContract
import com.syvolio.man.contract.LoginByWXContract
import com.syvolio.man.contract.VerifyWxBindingContract
import com.syvolio.man.contract.WXAuthContract
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.utils.MLogUtils
import com.syvolio.man.utils.StringUtils
import okhttp3.Call
import java.io.IOException
import java.util.HashMap

class VerifyWXBindingPresenterImp(verifyView: VerifyWxBindingContract.VerifyWxBindingView) :
        BasePresenter<VerifyWxBindingContract.VerifyWxBindingView>(),
        VerifyWxBindingContract.VerifyWxBindingPresenter,WXAuthContract.WXAuthView,
        LoginByWXContract.LoginByWXView,
        BindingWXContract.BindingWXView{

    private val TAG = this.javaClass.simpleName
    private var wxAuthPresenter: WXAuthorizationPresenterImp? = null
    private var loginByWXPresenterImp: LoginByWXPresenterImp? = null
    private var bindingWXPresenterImp: BindingWXPresenterImp? = null
    /**
     * Set by getUserTop only on the branch that shows the hint dialog; later supplies the mobile
     * for binding.
     */
    private var usertopvoBean: MineTopViewResult.UsertopvoBean? = null
    /**
     * Set in loadUserInfoSuccess; loginByWXSuccess reports nothing while it is null.
     */
    private  var wxInfoBean: WXUserInfoBean? = null

    /**
     * Each sub-presenter receives this object as its view, so its results arrive in the override
     * methods below.
     */
    init {
        wxAuthPresenter = WXAuthorizationPresenterImp(this)
        loginByWXPresenterImp = LoginByWXPresenterImp(this)
        bindingWXPresenterImp = BindingWXPresenterImp(this)

        attachView(verifyView)
    }

    override fun verifyWX() {
        getUserTop()
    }

    override fun authorizationCode(params: MutableMap<String, String>) {
        wxAuthPresenter?.authorizationCode(params)
    }

    /**
     * 获取用户信息
     */
    private fun getUserTop() {
        val paramsUserTopView = HashMap<String, String>()

        val token = UserUtils.getToken(TennisApplication.getInstance())

        paramsUserTopView.put("accessToken", token)
        OkHttpUtils.doPost("user!topView", paramsUserTopView, object : GsonObjectCallback<MineTopViewResult>() {
            override fun onUi(t: MineTopViewResult) {
                try {

                    // Status "1" is the success case; any other status sends the server's msg to
                    // verifyWXFailed, and an exception while handling the response sends the same
                    // fixed message as a transport failure.
                    if (t.getStatus() == "1") {
                        // Equal tokens finish verification at once; otherwise the user data is
                        // kept for a later binding request and the hint dialog is shown.
                        if (SharedPrefUtil.getWXUserToken(TennisApplication.getInstance()) == UserUtils.getToken(TennisApplication.getInstance())) {
                            view?.verifyWXSuccess()

                        } else {
                            usertopvoBean = t.getUsertopvo()
                            view?.showHintDialog()
                        }

                    } else {
                        view?.verifyWXFailed(t.msg)
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                    view?.verifyWXFailed("网络错误")
                }

            }


            override fun onFailed(call: Call?, e: IOException?) {
                view?.verifyWXFailed("网络错误")
            }
        })
    }


    override fun authorizationCodeSuccess(authorizationCodeBean: WXAuthorizationCodeBean) {
        MLogUtils.i(TAG, "authorizationCodeSuccess  unionid=" + authorizationCodeBean.unionid)
        val params = HashMap<String, String>()
        // The token and openid come from the bean held by wxAuthPresenter, not from the argument,
        // which is only logged.
        params["access_token"] = StringUtils.formatNull(wxAuthPresenter?.tAuthorizationCodeBean?.access_token)
        params["openid"] = StringUtils.formatNull(wxAuthPresenter?.tAuthorizationCodeBean?.openid)
        wxAuthPresenter?.loadUserInfo(params)

    }

    override fun authorizationCodeFailed(msg: String) {
        MLogUtils.i(TAG, "authorizationCodeFailed ")
        view?.verifyWXFailed(msg)
    }

    override fun loadUserInfoSuccess(wxUserInfoBean: WXUserInfoBean) {
        wxInfoBean = wxUserInfoBean
        // The unionid is saved before login and is also the value loginByWX is called with.
        SharedPrefUtil.saveWXUnionid(TennisApplication.getInstance(), wxUserInfoBean.unionid)
        loginByWXPresenterImp?.loginByWX(wxUserInfoBean.unionid)
    }

    override fun loadUserInfoFailed(msg: String) {
        MLogUtils.i(TAG, "loadUserInfoFailed ")
        view?.verifyWXFailed(msg)

    }

    override fun loginByWXSuccess(loginBean: LoginBean) {

        // Saved first so the check below reads this new token back and compares it with the app
        // login token.
        SharedPrefUtil.saveWXUserToken(TennisApplication.getInstance(), loginBean.data)

        if (wxInfoBean != null) {
            if (SharedPrefUtil.getWXUserToken(TennisApplication.getInstance()) == UserUtils.getToken(TennisApplication.getInstance())) {
                view?.verifyWXSuccess()

            } else {
                // A different token makes the view ask for unbinding first, showing the server's
                // msg.
                view.unBindWXFirst(loginBean.msg)
            }
        }
    }

    override fun loginByWXFailed(code: String, msg: String) {
        // Only this exact message text starts binding; the code argument plays no part, and any
        // other text goes to verifyWXFailed.
        if (msg == "请绑定手机") {

            var params = HashMap<String,String>()
            // With wxInfoBean null the map stays empty, yet bindingWX is still called with it.
            wxInfoBean?.let {
                params.put("mobile", StringUtils.formatNull(usertopvoBean?.mobile))

                params.put("type", "wx")
                params.put("username", it.unionid)

                params.put("url", it.headimgurl)

                params.put("nickname", it.nickname)

                params.put("openId", it.openid)

                params.put("sex",wxInfoBean?.sex.toString())


            }
            bindingWXPresenterImp?.bindingWX(params)

        }else{
            view?.verifyWXFailed(msg)
        }

    }

    /**
     * The token from the binding response replaces the stored WX token before success is reported.
     */
    override fun bindingWXSuccess(loginBean: LoginBean) {
        SharedPrefUtil.saveWXUserToken(TennisApplication.getInstance(), loginBean.data)
        view?.verifyWXSuccess()
    }

    override fun bindingWXFailed(msg: String) {
        view?.verifyWXFailed(msg)
    }

    /**
     * Loading, network and token notifications from the sub-presenters are ignored; this class
     * forwards none of them to its own view.
     */
    override fun hideLoading() {

    }

    override fun showProgressLoading(msg: String?) {
    }

    override fun onNetworkError() {
    }

    override fun onComplete() {
    }

    override fun onTokenError() {
    }

}

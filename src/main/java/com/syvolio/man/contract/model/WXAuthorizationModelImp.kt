/*
 * Exchanges a WeChat authorization code for an access token, then loads the WeChat user profile.
 * Both Retrofit observables run on the IO scheduler and deliver results on the Android main
 * thread. Each response reports to a WXAuthCallback in one of three ways: an errcode of 0 caches
 * the bean and calls the success method, any other errcode passes the server's errmsg to the
 * failure method, and a transport error passes the localized load_failed text. The two getters
 * read back the cached beans, and only loadUserInfo forwards onComplete to the callback.
 */
package com.syvolio.man.contract.model

import com.zenvara.tennis.R
import com.syvolio.main.entity.bean.WXAuthorizationCodeBean
import com.syvolio.main.entity.bean.WXUserInfoBean
import com.syvolio.man.MApplication
import com.syvolio.man.contract.WXAuthContract
import com.syvolio.man.contract.base.BaseModel
import com.syvolio.man.http.ProgressObserver
import com.syvolio.man.http.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class WXAuthorizationModelImp : BaseModel(), WXAuthContract.WXAuthModel {

    /**
     * Holds the last token response whose errcode was 0. It is never cleared, so a later failed
     * request leaves the earlier value in place.
     */
    private var authorizationCodeBean: WXAuthorizationCodeBean? = null
    private var wxUserInfoBean: WXUserInfoBean? = null

    override fun authorizationCode(params: MutableMap<String, String>, callback: WXAuthContract.WXAuthCallback?) {
        RetrofitHelper.getApi("https://api.weixin.qq.com").getWXTokenByCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ProgressObserver<WXAuthorizationCodeBean>(){
                    override fun requestSuccess(t: WXAuthorizationCodeBean) {
                        // With a null callback the response is dropped entirely, so nothing is
                        // cached either.
                        if(callback != null){
                            if(t.errcode == 0) {
                                authorizationCodeBean = t
                                callback.authorizationCodeSuccess(t)
                            }else{
                                callback.authorizationCodeFailed(t.errmsg)
                            }
                        }
                    }

                    // The incoming error string is discarded and replaced by the generic resource
                    // text.
                    override fun onMError(e: String) {
                        if(callback != null){
                            callback.authorizationCodeFailed(MApplication.getInstance().resources.getString(R.string.load_failed))
                        }
                    }

                    // The token request never signals completion to the callback, so a caller sees
                    // onComplete only after loadUserInfo.
                    override fun onComplete() {
                        super.onComplete()
                    }

                })
    }

    override fun loadUserInfo(params: MutableMap<String, String>, callback: WXAuthContract.WXAuthCallback?) {
        RetrofitHelper.getApi("https://api.weixin.qq.com").getWXUserInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ProgressObserver<WXUserInfoBean>() {
                    override fun requestSuccess(t: WXUserInfoBean) {
                        if(callback != null){
                            if(t.errcode == 0) {
                                wxUserInfoBean = t
                                callback.loadUserInfoSuccess(t)
                            }else{
                                callback.loadUserInfoFailed(t.errmsg)
                            }
                        }
                    }

                    override fun onMError(e: String) {
                        if(callback != null){
                            callback.loadUserInfoFailed(MApplication.getInstance().resources.getString(R.string.load_failed))
                        }
                    }

                    override fun onComplete() {
                        super.onComplete()
                        if(callback != null){
                            callback.onComplete()
                        }
                    }

                })
    }

    /**
     * Returns null until loadUserInfo has succeeded, with a non-null callback, at least once.
     */
    override fun getUserInfo(): WXUserInfoBean? {
        return wxUserInfoBean
    }

    override fun getTAuthorizationCodeBean(): WXAuthorizationCodeBean? {
        return authorizationCodeBean
    }

}

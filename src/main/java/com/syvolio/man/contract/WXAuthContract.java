/*
 * Interfaces for WX authorization in two requests, each taking a string parameter map:
 * authorizationCode yields a WXAuthorizationCodeBean and loadUserInfo yields a WXUserInfoBean.
 * Both model calls report to the same WXAuthCallback, which holds a success and failure pair for
 * each request, plus onComplete. The presenter mirrors the calls and getters, and the view
 * receives the four outcomes.
 */
package com.syvolio.man.contract;

import com.syvolio.main.entity.bean.WXAuthorizationCodeBean;
import com.syvolio.main.entity.bean.WXUserInfoBean;
import com.syvolio.man.contract.base.BaseView;
import java.util.Map;

public interface WXAuthContract {

    interface WXAuthCallback {
        void authorizationCodeSuccess(WXAuthorizationCodeBean authorizationCodeBean);

        void authorizationCodeFailed(String msg);

        void loadUserInfoSuccess(WXUserInfoBean wxUserInfoBean);

        void loadUserInfoFailed(String msg);

        void onComplete();
    }

    interface WXAuthModel {
        void authorizationCode(Map<String, String> params, WXAuthContract.WXAuthCallback callback);

        void loadUserInfo(Map<String, String> params, WXAuthContract.WXAuthCallback callback);

        /**
         * These getters return the beans directly, with no callback involved.
         */
        WXUserInfoBean getUserInfo();

        WXAuthorizationCodeBean getTAuthorizationCodeBean();
    }

    interface WXAuthPresenter {
        void authorizationCode(Map<String, String> params);

        void loadUserInfo(Map<String, String> params);

        WXUserInfoBean getUserInfo();

        WXAuthorizationCodeBean getTAuthorizationCodeBean();
    }

    interface WXAuthView extends BaseView {
        void authorizationCodeFailed(String msg);

        void authorizationCodeSuccess(WXAuthorizationCodeBean authorizationCodeBean);

        void loadUserInfoFailed(String msg);

        void loadUserInfoSuccess(WXUserInfoBean wxUserInfoBean);
    }
}

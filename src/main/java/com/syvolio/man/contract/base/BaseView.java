/*
 * Every contract View interface shown here extends this one, so each page implements onComplete
 * and the two loading methods.
 */
package com.syvolio.man.contract.base;

/**
 * Des:MVP 视图基接口；BasePresenter 通过它结束加载状态；网络异常与登录失效默认不处理，页面可覆盖
 */
public interface BaseView {

    void onComplete();

    void showProgressLoading(String msg);

    void hideLoading();

    default void onNetworkError() {
    }

    default void onTokenError() {
    }
}

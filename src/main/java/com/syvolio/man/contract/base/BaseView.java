package com.syvolio.man.contract.base;

/**
 * Des:MVP 视图基接口；BasePresenter 通过它结束加载状态
 */
public interface BaseView {

    void onComplete();

    void showProgressLoading(String msg);

    void hideLoading();
}

/*
 * Lets a view report errors, with or without a message, and show or hide a waiting dialog.
 */
package com.zenvara.tennis.view.common.presenter;

/**
 * 主要处理是包含数据展现的问题
 */
public interface SubmitView {

    void showErrorNotify();

    void showErrorNotify(String message);

    void showWaitingDialog();

    void dismissWaitingDialog();
}

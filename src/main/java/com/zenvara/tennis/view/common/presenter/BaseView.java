package com.zenvara.tennis.view.common.presenter;

/**
 * This is the base interface of view implement, all your activity or fragment must implement this.
 *
 */
public interface BaseView<T> extends SubmitView{


}

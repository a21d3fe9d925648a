/*
 * Declares the attach, detach and attached-check operations a presenter offers for its view.
 */
package com.syvolio.man.contract.base;

public interface IPresenter<V extends BaseView>{

    public void attachView(V view);
    public void detachView();
    public Boolean isViewAttached();
}

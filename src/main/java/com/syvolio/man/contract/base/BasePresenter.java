/*
 * Keeps a weak reference to the attached view and gives out a dynamic proxy over the interfaces
 * the view's class declares. Calls made through the proxy reach the view only while it is still
 * attached and not collected.
 */
package com.syvolio.man.contract.base;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class BasePresenter<V extends BaseView> implements IPresenter<V> {

    private WeakReference<V> mView;
    private V mProxyView;

    @Override
    public void attachView(V view) {
        this.mView = new WeakReference<V>(view);
        // getView returns null until this method has run. The proxy is rebuilt on every attach.
        mProxyView = (V) Proxy.newProxyInstance(view.getClass().getClassLoader(), view.getClass().getInterfaces(), new MInvocationHandler(view));
    }

    @Override
    public void detachView() {
        if (isViewAttached()) {
            this.mView.clear();
            this.mView = null;
        }
    }
    @Override
    public Boolean isViewAttached() {
        return mView != null && mView.get () != null;
    }
    public V getView() {
        return mProxyView;
    }

    // 视图解绑后，调用直接忽略
    private class MInvocationHandler implements InvocationHandler {

        private WeakReference<BaseView> view;

        public MInvocationHandler(BaseView view) {
            this.view = new WeakReference<BaseView>(view);
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {

            BaseView target = view.get();
            // After detachView, or once the view has been collected, calls are dropped and return
            // null. This suits the void view methods.
            if (isViewAttached() && target != null) {
                return method.invoke(target, args);
            }
            return null;
        }
    }
}

package com.zenvara.tennis.view.common.presenter;

/**
 * This is the base class of presenter implement, all your presenter must extend from this.
 * 注意presenter基本上是一种帮助类，具体的框架由view提供
 * @param <T> The view instance whom you want to show data.
 */
public interface BasePresenter<T> {
}

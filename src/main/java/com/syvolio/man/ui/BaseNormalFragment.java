package com.syvolio.man.ui;

import com.syvolio.man.contract.base.BasePresenter;

/**
 * Des:普通页面的 Fragment 基类：与 BaseVPFragment 相同的布局、初始化顺序、presenter 解绑与加载框
 */
public abstract class BaseNormalFragment<P extends BasePresenter> extends BaseVPFragment<P> {
}

/*
 * Extends the base activity with a fixed setup order in onCreate, and with EventBus registration
 * from onStart to onStop. onCreate runs setupComponent, initData, setupView, the ButterKnife bind,
 * setupEvent and then setupData. This order lets the views set up in setupView exist before
 * binding and before click handlers are attached.
 */
package com.zenvara.tennis.view.common.base;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.di.components.NetComponent;
import com.zenvara.tennis.util.tool.BusMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseBindingActivity extends BaseActivity {

    //引入ButterKnife框架
    protected Unbinder mUnbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs first so that later steps can use injected objects. setupView must set
        // the content view before ButterKnife.bind scans it.
        setupComponent();
        initData();
        setupView();
        //此处使用ButterKnife框架处理绑定事宜
        mUnbinder = ButterKnife.bind(this);

        //设置View点击事件
        setupEvent();

        //绑定的数据
        setupData();
    }

    protected void initData() {
    }

    //初始化绑定的组件
    protected abstract void setupComponent();

    //设置View初始化相关东西
    protected abstract void setupView();

    //设置点击事件
    protected abstract void setupEvent();

    //绑定数据
    protected abstract void setupData();

    protected NetComponent getNetComponent() {
        return TennisApplication.getInstance().getNetComponent();
    }

    @Override
    protected void onStart() {
        super.onStart();
        //Subscriber + EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        //Subscriber + EventBus
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //此处使用ButterKnife框架处理解绑定事宜
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    /**
     * Gives EventBus a subscriber method to find on register. Subclasses override it to react on
     * the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(BusMessage message) {
    }

    /**
     * 设定内容View，并且带有ViewDataBinding特色
     *
     * @param layoutResId
     * @param <T>
     * @return
     */
    public <T extends ViewDataBinding> T setContentBindingView(int layoutResId) {
        // Sets the content view and returns its generated binding.
        return DataBindingUtil.setContentView(this, layoutResId);
    }

}

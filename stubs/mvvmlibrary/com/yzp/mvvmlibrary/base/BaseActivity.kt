// Stand-in for com.yzp.mvvmlibrary.base.BaseActivity (private MVVM base module): an activity that
// inflates layoutId(), creates the view model its type argument names, and runs the init hooks.
package com.yzp.mvvmlibrary.base

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseActivity<VM : BaseViewModel?> : AppCompatActivity() {

    @get:JvmName("viewModelProperty")
    val viewModel: VM & Any by lazy {
        val cls = ViewModels.typeArgument<ViewModel>(javaClass, BaseActivity::class.java)
        @Suppress("UNCHECKED_CAST")
        ViewModelProvider(this).get(cls) as (VM & Any)
    }

    fun getViewModel(): VM & Any = viewModel

    private var loadingDialog: LoadingDialog? = null
    private var loadingDialog2: LoadingDialog? = null
    private val refreshActions = HashSet<String>()

    abstract fun layoutId(): Int
    abstract fun initView(savedInstanceState: Bundle?)
    abstract fun initData()
    abstract fun initListener()

    /** Where the subclass observes its view model's results; runs before initData. */
    open fun netCallBack() {}

    /** Called when an EventBean whose type was given to [addRefreshAction] is posted. */
    open fun onRefresh() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId())
        viewModel.defUI.let { ui ->
            ui.showDialog.observe(this, Observer { if (it == true) showLoading() else dismissLoading() })
            ui.toastEvent.observe(this, Observer { if (!it.isNullOrEmpty()) Toast.makeText(this, it, Toast.LENGTH_SHORT).show() })
        }
        initView(savedInstanceState)
        netCallBack()
        initListener()
        initData()
    }

    fun showLoading() {
        loadingDialog = LoadingDialog.show(loadingDialog, this)
    }

    fun dismissLoading() {
        LoadingDialog.dismiss(loadingDialog)
    }

    /** A second loading dialog, so two requests can each close their own. */
    fun showLoading2() {
        loadingDialog2 = LoadingDialog.show(loadingDialog2, this)
    }

    fun dismissLoading2() {
        LoadingDialog.dismiss(loadingDialog2)
    }

    fun registerEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    /** onRefresh runs whenever an EventBean of this [action] type is posted. */
    fun addRefreshAction(action: String) {
        refreshActions.add(action)
        registerEventBus()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun busEvent(refreshAction: EventBean) {
        if (refreshActions.contains(refreshAction.type)) onRefresh()
    }

    /** With true, onRefresh runs the next time this screen resumes (after a screen it opened closes). */
    var isRefresh = false
        @JvmName("setRefreshValue") set

    fun setRefresh(refresh: Boolean) {
        isRefresh = refresh
    }

    override fun onResume() {
        super.onResume()
        if (isRefresh) {
            isRefresh = false
            onRefresh()
        }
    }

    override fun onDestroy() {
        dismissLoading()
        dismissLoading2()
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}

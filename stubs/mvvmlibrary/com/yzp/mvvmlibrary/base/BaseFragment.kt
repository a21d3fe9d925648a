// Stand-in for com.yzp.mvvmlibrary.base.BaseFragment (private MVVM base module): a fragment that
// inflates layoutId(), creates the view model its type argument names, runs the init hooks once its
// view exists and lazyLoadData, then initListener, when it is first resumed.
package com.yzp.mvvmlibrary.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseFragment<VM : BaseViewModel?> : Fragment() {

    @get:JvmName("viewModelProperty")
    val viewModel: VM & Any by lazy {
        val cls = ViewModels.typeArgument<ViewModel>(javaClass, BaseFragment::class.java)
        @Suppress("UNCHECKED_CAST")
        ViewModelProvider(this).get(cls) as (VM & Any)
    }

    fun getViewModel(): VM & Any = viewModel

    private var loadingDialog: LoadingDialog? = null
    private var loaded = false
    private val refreshActions = HashSet<String>()

    abstract fun layoutId(): Int
    open fun initView(savedInstanceState: Bundle?) {}
    open fun initData() {}
    open fun initListener() {}

    /** Where the subclass observes its view model's results. */
    open fun netCallBack() {}

    /** Runs the first time the fragment is resumed after its view was made. */
    open fun lazyLoadData() {}

    /** Called when an EventBean whose type was given to [addRefreshAction] is posted. */
    open fun onRefresh() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(layoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.defUI.let { ui ->
            ui.showDialog.observe(viewLifecycleOwner, Observer { if (it == true) showLoading() else dismissLoading() })
            ui.toastEvent.observe(viewLifecycleOwner, Observer {
                if (!it.isNullOrEmpty()) Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
            })
        }
        initView(savedInstanceState)
        initData()
        netCallBack()
    }

    override fun onResume() {
        super.onResume()
        if (!loaded && !isHidden) {
            loaded = true
            lazyLoadData()
            // Listeners come after the lazy load, which makes the views and adapters they use.
            initListener()
        }
        if (isRefresh) {
            isRefresh = false
            onRefresh()
        }
    }

    /** With true, onRefresh runs the next time this page resumes (after a screen it opened closes). */
    var isRefresh = false
        @JvmName("setRefreshValue") set

    fun setRefresh(refresh: Boolean) {
        isRefresh = refresh
    }

    override fun onDestroyView() {
        dismissLoading()
        loaded = false
        super.onDestroyView()
    }

    fun showLoading() {
        val context = activity ?: return
        loadingDialog = LoadingDialog.show(loadingDialog, context)
    }

    fun dismissLoading() {
        LoadingDialog.dismiss(loadingDialog)
    }

    fun addRefreshAction(action: String) {
        refreshActions.add(action)
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun busEvent(refreshAction: EventBean) {
        if (refreshActions.contains(refreshAction.type)) onRefresh()
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}

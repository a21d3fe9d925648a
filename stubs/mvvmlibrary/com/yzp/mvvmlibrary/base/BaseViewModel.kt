// Stand-in for com.yzp.mvvmlibrary.base.BaseViewModel (private MVVM base module): runs requests in
// coroutines on the main thread and tells the screen to show a loading dialog or a toast.
package com.yzp.mvvmlibrary.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {

    /** What the screen shows for this view model: the loading dialog and toasts. */
    val defUI: UIChange by lazy { UIChange() }

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Runs [block] on the main thread (suspending calls such as Retrofit's run off it). A failure
     * goes to [UIChange.toastEvent]; with [isShowDialog] the loading dialog shows until the block ends.
     */
    fun launchGo(block: suspend CoroutineScope.() -> Unit, isShowDialog: Boolean = true) {
        if (isShowDialog) defUI.showDialog.postValue(true)
        scope.launch {
            try {
                block()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                defUI.toastEvent.postValue(e.message ?: e.toString())
            } finally {
                if (isShowDialog) defUI.showDialog.postValue(false)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        scope.cancel()
    }

    class UIChange {
        /** true shows the loading dialog, false closes it. */
        val showDialog = MutableLiveData<Boolean>()
        val toastEvent = MutableLiveData<String>()
    }
}

package com.syvolio.man.http

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Observer of one server reply: the reply goes to requestSuccess; a failure goes to onMError with
 * its message (onError can be overridden to see the Throwable first).
 */
abstract class ProgressObserver<T> : Observer<T> {
    protected var disposable: Disposable? = null

    override fun onSubscribe(d: Disposable) {
        disposable = d
    }

    override fun onNext(t: T) {
        requestSuccess(t)
    }

    override fun onError(e: Throwable) {
        onMError(e.message ?: e.toString())
    }

    override fun onComplete() {
    }

    abstract fun requestSuccess(t: T)

    open fun onMError(e: String) {
    }
}

package com.syvolio.man.contract.base

import io.reactivex.disposables.CompositeDisposable

/**
 * Base of the models: holds the subscriptions a model keeps, which detachDisposable lets go once
 * a reply has been handled.
 */
open class BaseModel {
    protected val compositeDisposable = CompositeDisposable()

    fun detachDisposable() {
        compositeDisposable.clear()
    }
}

/*
 * Requests one page of operation studies, subscribing on the IO scheduler and observing on the
 * main thread. The observer gets this model so it can call detachDisposable after the response.
 */
package com.syvolio.man.contract.model

import com.syvolio.man.contract.OperationStudyListContract
import com.syvolio.man.contract.base.BaseModel
import com.syvolio.man.http.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class OperationStudyListModelImp: BaseModel(), OperationStudyListContract.OperationStudyListModel {
    override fun loadOperationStudyList(pag: Int, callback: OperationStudyListContract.OperationStudyListCallback?) {
        RetrofitHelper.getApi().loadOperationStudyList(pag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(OperationStudyListObserver(callback, this))
    }
}

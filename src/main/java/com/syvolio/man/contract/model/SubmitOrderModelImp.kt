/*
 * Submits an order to an endpoint path chosen by the caller, together with form parameters, and
 * hands the resulting OrderEntity or a failure message to a SubmitOrderCallback. The network call
 * is subscribed on the IO scheduler and observed on the Android main thread. Each of the three
 * observer hooks forwards to the callback only when one was supplied.
 */
package com.syvolio.man.contract.model

import com.zenvara.tennis.R
import com.syvolio.main.entity.OrderEntity
import com.syvolio.main.entity.base.BaseObjData
import com.syvolio.man.MApplication
import com.syvolio.man.contract.SubmitOrderContract
import com.syvolio.man.contract.base.BaseModel
import com.syvolio.man.http.ProgressObserver
import com.syvolio.man.http.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SubmitOrderModelImp : BaseModel(), SubmitOrderContract.SubmitOrderModel {
    override fun submitOrder(path: String, params: MutableMap<String, String>, callback: SubmitOrderContract.SubmitOrderCallback?) {
        RetrofitHelper.getApi()
                .submitOrder(path, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ProgressObserver<BaseObjData<OrderEntity>>() {
                    override fun requestSuccess(t: BaseObjData<OrderEntity>) {
                        callback?.run {
                            // Code "0" is the only success value, and t.data is passed on as
                            // received, with no null check; detachDisposable then runs after
                            // either branch.
                            if (t.code == "0") callback.submitOrderSuccess(t.data) else callback.submitOrderFailed(t.msg)
                            detachDisposable()
                        }
                    }

                    override fun onMError(e:String) {
                        callback?.run {
                            // The error text e is dropped in favour of the localized load_failed
                            // string.
                            callback.submitOrderFailed(MApplication.getInstance().resources.getString(R.string.load_failed))
                        }
                    }

                    override fun onComplete() {
                        super.onComplete()
                        callback?.run {
                            callback.onComplete()
                        }
                    }
                })
    }
}

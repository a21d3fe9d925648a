/*
 * Places a VIP purchase request with the given params and reports the result to an optional
 * BuyVIPCallback. The request runs on the IO scheduler, and its results arrive on the Android main
 * thread. A response with code "0" passes its OrderEntity data to buyVIPSuccess, and any other
 * code passes the server's msg to buyVIPFailed. Observer errors are replaced by the localized
 * load_failed string instead of the raw error text.
 */
package com.syvolio.man.contract.model

import com.zenvara.tennis.R
import com.syvolio.main.entity.OrderEntity
import com.syvolio.main.entity.base.BaseObjData
import com.syvolio.man.MApplication
import com.syvolio.man.contract.BuyVIPContract
import com.syvolio.man.contract.base.BaseModel
import com.syvolio.man.http.ProgressObserver
import com.syvolio.man.http.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class BuyVIPModelImp :BaseModel(),BuyVIPContract.BuyVIPModel{
    override fun buyVIP(params: Map<String, String>, callback: BuyVIPContract.BuyVIPCallback?) {
        RetrofitHelper.getApi()
                .buyVIP(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ProgressObserver<BaseObjData<OrderEntity>>(){
                    override fun requestSuccess(t: BaseObjData<OrderEntity>) {
                        callback?.let {
                            // Success is decided by code "0" here, not by the status "1" check
                            // used by the binding and match requests.
                            if (t.code=="0"){
                                callback.buyVIPSuccess(t.data)
                            }else{
                                callback.buyVIPFailed(t.msg)
                            }
                        }
                    }

                    override fun onMError(e: String) {
                        callback?.let {
                            callback.buyVIPFailed(MApplication.getInstance().resources.getString(R.string.load_failed))
                        }
                    }

                    override fun onComplete() {
                        super.onComplete()
                        callback?.onComplete()
                    }
                })
    }
}

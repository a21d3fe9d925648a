/*
 * Sends a binding-mobile request built from a parameter map through the Retrofit API, with the
 * request on an io thread and the reply on the main thread. A "0" code calls bindingMobileSuccess,
 * and any other code forwards t.msg to bindingMobileFailed. Completion is relayed to the callback
 * after the base observer's onComplete.
 */
package com.syvolio.man.contract.model

import com.zenvara.tennis.R
import com.syvolio.main.httplib.model.BaseManBean
import com.syvolio.man.MApplication
import com.syvolio.man.contract.BindingMobileContract
import com.syvolio.man.contract.base.BaseModel
import com.syvolio.man.http.ProgressObserver
import com.syvolio.man.http.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class BindingMobileModelImp : BaseModel(), BindingMobileContract.BindingMobileModel {

    override fun bindingMobile(params: Map<String, String>, callback: BindingMobileContract.BindingMobileCallback?) {
        RetrofitHelper.getApi().bindingMobile(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ProgressObserver<BaseManBean>() {

                    override fun requestSuccess(t: BaseManBean) {
                        callback?.apply {
                            // Success carries no data, so the callback learns only that the server
                            // returned code "0".
                            if ("0" == t.code) {
                                bindingMobileSuccess()
                            } else {
                                bindingMobileFailed(t.msg)
                            }
                        }
                    }

                    override fun onMError(e: String) {
                        // The raw error e is dropped in favour of the load_failed string read
                        // through MApplication's resources.
                        callback?.bindingMobileFailed(MApplication.getInstance().resources.getString(R.string.load_failed))
                    }

                    override fun onComplete() {
                        super.onComplete()
                        callback?.onComplete()
                    }
                })
    }

}

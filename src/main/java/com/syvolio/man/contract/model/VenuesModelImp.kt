/*
 * Searches venues by name through the API, running the call on an IO thread and delivering to the
 * callback on the main thread. Code "0" passes the list to loadVenuesListSuccess, and any other
 * code passes the server message to loadVenuesListFailed. A transport error reports the localized
 * load_failed text instead of the error string.
 */
package com.syvolio.man.contract.model

import com.zenvara.tennis.R
import com.syvolio.main.entity.base.BaseListData
import com.syvolio.main.entity.bean.ManVenuesBean
import com.syvolio.man.MApplication
import com.syvolio.man.contract.VenuesListContract
import com.syvolio.man.contract.base.BaseModel
import com.syvolio.man.http.ProgressObserver
import com.syvolio.man.http.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class VenuesModelImp : BaseModel() , VenuesListContract.VenuesListModel{

    override fun loadVenuesList(name: String , callback: VenuesListContract.VenuesListCallback?) {
        RetrofitHelper.getApi().loadVenues(name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object :ProgressObserver<BaseListData<ManVenuesBean>>(){
                    override fun requestSuccess(t: BaseListData<ManVenuesBean>) {
                        callback?.run {
                            if (t.code == "0"){
                                loadVenuesListSuccess(t.data)
                            }else{
                                loadVenuesListFailed(t.msg)
                            }
                            // Reached after either outcome of a parsed response, but not from
                            // onMError and not when the callback is null.
                            detachDisposable()
                        }
                    }

                    override fun onMError(e: String) {
                        // The error text e is dropped in favour of the fixed load_failed string.
                        callback?.run { loadVenuesListFailed(MApplication.getInstance().resources.getString(R.string.load_failed)) }
                    }

                    override fun onComplete() {
                        super.onComplete()
                        callback?.onComplete()
                    }
                })
    }
}

/*
 * Fetches the banner list through the shared Api and reports to an optional BannerCallback; a null
 * callback still lets the request run, with its results dropped.
 */
package com.syvolio.man.contract.model

import com.syvolio.main.entity.base.BaseListData
import com.syvolio.main.entity.bean.BannerBean
import com.syvolio.man.contract.BannerContract
import com.syvolio.man.contract.base.BaseModel
import com.syvolio.man.http.ProgressObserver
import com.syvolio.man.http.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Loads the banners. A code "0" reply with data is a success; any other reply reports the
 * server's msg, and a transport error its text.
 */
class BannerModelImp : BaseModel(), BannerContract.BannerModel {

    override fun loadBanners(callback: BannerContract.BannerCallback?) {
        // The request runs on an io thread and its results arrive on the main thread, so the
        // callback may touch views.
        RetrofitHelper.getApi()
                .loadBanners()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ProgressObserver<BaseListData<BannerBean>>() {
                    // For example, a reply with code "0" but data null goes to loadBannersFailed
                    // with the server's msg.
                    override fun requestSuccess(t: BaseListData<BannerBean>) {
                        if (t.code == "0" && t.data != null) {
                            callback?.loadBannersSuccess(t.data)
                        } else {
                            callback?.loadBannersFailed(t.msg)
                        }
                    }

                    // Under RxJava's Observer contract, an error ends the stream without
                    // onComplete, so after a transport failure the callback gets loadBannersFailed
                    // but never onComplete.
                    override fun onMError(e: String) {
                        callback?.loadBannersFailed(e)
                    }

                    // Reached only after a normal reply. ProgressObserver's onComplete is empty;
                    // the callback then ends its loading, and the model's CompositeDisposable is
                    // cleared last.
                    override fun onComplete() {
                        super.onComplete()
                        callback?.onComplete()
                        detachDisposable()
                    }
                })
    }
}

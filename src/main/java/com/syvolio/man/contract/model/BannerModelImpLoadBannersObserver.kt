/*
 * Observes a banner list request. A "0" code hands t.data to loadBannersSuccess, and any other
 * code hands t.msg to loadBannersFailed. Nothing is reported when callback is null.
 */
package com.syvolio.man.contract.model

import com.syvolio.main.entity.base.BaseListData
import com.syvolio.main.entity.bean.BannerBean
import com.syvolio.man.contract.BannerContract
import com.syvolio.man.http.ProgressObserver

class BannerModelImpLoadBannersObserver(private val callback: BannerContract.BannerCallback?) : ProgressObserver<BaseListData<BannerBean>>() {
    override fun requestSuccess(t: BaseListData<BannerBean>) {
        callback?.apply {
            if ("0" == t.code) {
                loadBannersSuccess(t.data)
            } else {
                loadBannersFailed(t.msg)
            }
        }
    }

    /**
     * Only the base behaviour runs here, and no callback method is called.
     */
    override fun onComplete() {
        super.onComplete()
    }

    // Errors are ignored; the callback is not notified.
    override fun onMError(e: String) {
    }
}

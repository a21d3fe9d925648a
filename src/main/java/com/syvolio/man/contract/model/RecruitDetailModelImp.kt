/*
 * Loads one recruit detail by id and keeps the last record received, so getRecruitData can hand it
 * out afterwards. The reply is fetched on the io scheduler and handled on the main thread. Code
 * "0" stores data and reports it; any other code reports the server's msg.
 */
package com.syvolio.man.contract.model

import com.syvolio.main.entity.base.BaseObjData
import com.syvolio.main.entity.bean.RecruitBean
import com.syvolio.man.contract.RecruitDetailContract
import com.syvolio.man.contract.base.BaseModel
import com.syvolio.man.http.ProgressObserver
import com.syvolio.man.http.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class RecruitDetailModelImp: BaseModel(), RecruitDetailContract.RecruitDetailModel {

    /**
     * Null until a reply with code "0" arrives. A later failing reply leaves the previous record
     * in place.
     */
    private var recruit: RecruitBean? = null

    override fun loadRecruitDetail(recruitID: String, callback: RecruitDetailContract.RecruitDetailCallback?) {
        RetrofitHelper.getApi().loadRecruitDetail(recruitID)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ProgressObserver<BaseObjData<RecruitBean>>() {
                override fun requestSuccess(t: BaseObjData<RecruitBean>) {
                    if (callback != null) {
                        if (t.code == "0") {
                            recruit = t.data
                            callback.loadRecruitDetailSuccess(t.data!!)
                        } else {
                            callback.loadRecruitDetailFailed(t.msg)
                        }
                        // detachDisposable from BaseModel runs after either outcome is reported,
                        // but only when a callback was given. With a null callback the reply is
                        // ignored entirely, and recruit is not updated.
                        detachDisposable()
                    }
                }

                override fun onMError(e: String) {
                    if (callback != null) {
                        callback.loadRecruitDetailFailed(e)
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                    if (callback != null) {
                        callback.onComplete()
                    }
                }

            })
    }

    override fun getRecruitData(): RecruitBean? {
        return recruit
    }
}

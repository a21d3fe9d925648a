/*
 * Loads one operation study by ID and keeps the loaded entity so that later callers can read it
 * through getOperationStudyEntity. The request runs on the IO scheduler and reports on the main
 * thread through an OperationStudyDetailObserver, which writes operationStudyData.
 */
package com.syvolio.man.contract.model

import com.syvolio.main.entity.OperationStudyEntity
import com.syvolio.man.contract.OperationStudyDetailContract
import com.syvolio.man.contract.base.BaseModel
import com.syvolio.man.http.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class OperationStudyDetailModelImp: BaseModel(), OperationStudyDetailContract.OperationStudyDetailModel {
    /**
     * Null until a load succeeds. A failed load leaves any earlier value in place.
     */
    var operationStudyData: OperationStudyEntity? = null
    override fun loadOperationStudyDetail(studyID: String, callback: OperationStudyDetailContract.OperationStudyDetailCallback?) {
        RetrofitHelper.getApi().loadOperationStudyDetail(studyID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(OperationStudyDetailObserver(callback, this))
    }

    override fun getOperationStudyEntity(): OperationStudyEntity? {
        return operationStudyData
    }
}

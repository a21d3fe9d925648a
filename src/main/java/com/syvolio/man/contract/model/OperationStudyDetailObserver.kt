/*
 * Checks an operation study detail response and, on success, stores the entity on the model before
 * notifying the callback, so the callback can read it back through getOperationStudyEntity.
 * Success needs both code "0" and non-null data, so code "0" with null data is reported as a
 * failure with t.msg.
 */
package com.syvolio.man.contract.model

import com.zenvara.tennis.R
import com.syvolio.main.entity.OperationStudyEntity
import com.syvolio.main.entity.base.BaseObjData
import com.syvolio.man.MApplication
import com.syvolio.man.contract.OperationStudyDetailContract
import com.syvolio.man.http.ProgressObserver

class OperationStudyDetailObserver(private val callback: OperationStudyDetailContract.OperationStudyDetailCallback?,
                                   private val model: OperationStudyDetailModelImp
): ProgressObserver<BaseObjData<OperationStudyEntity>>() {

    override fun requestSuccess(t: BaseObjData<OperationStudyEntity>) {
        callback?.run {
           if (t.code == "0" && t.data != null) {
                model.operationStudyData = t.data
                loadOperationStudyDetailSuccess(model.operationStudyData!!)
            } else loadOperationStudyDetailFailed(t.msg)
            // detachDisposable runs after either branch.
            model.detachDisposable()
        }
    }

    /**
     * The error text is replaced by the localized load_failed string.
     */
    override fun onMError(e: String) {
        callback?.run{
            loadOperationStudyDetailFailed(MApplication.getInstance().resources.getString(R.string.load_failed))
        }
    }


    override fun onComplete() {
        super.onComplete()
        callback?.onComplete()
    }
}

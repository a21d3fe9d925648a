/*
 * Delivers an operation study list response to the optional callback. Code "0" passes the list
 * data to loadOperationStudyListSuccess, and any other code passes t.msg to
 * loadOperationStudyListFailed; detachDisposable is called on the model after either. Error text
 * goes to the failure call as received, and onComplete reaches the callback after the base class.
 */
package com.syvolio.man.contract.model

import com.syvolio.main.entity.OperationStudyEntity
import com.syvolio.main.entity.base.BaseListData
import com.syvolio.main.entity.base.BaseObjData
import com.syvolio.man.contract.OperationStudyListContract
import com.syvolio.man.http.ProgressObserver

class OperationStudyListObserver(private val callback: OperationStudyListContract.OperationStudyListCallback?,
                                 private val model: OperationStudyListModelImp
): ProgressObserver<BaseObjData<BaseListData<OperationStudyEntity>>>() {

    override fun requestSuccess(t: BaseObjData<BaseListData<OperationStudyEntity>>) {
        callback?.run {
           if (t.code == "0") loadOperationStudyListSuccess(t.data!!) else loadOperationStudyListFailed(t.msg)
            model.detachDisposable()
        }
    }

    override fun onMError(e: String) {
        callback?.run{
            loadOperationStudyListFailed(e)
        }
    }


    override fun onComplete() {
        super.onComplete()
        callback?.onComplete()
    }
}

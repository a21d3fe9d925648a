/*
 * Loads a training's details by ID, caches the entity in trainingData and reports it to a
 * TrainingDetailCallback on the Android main thread. getTrainingEntity then gives later callers
 * the cached value, and it returns null until loadTrainingDetailSuccess has fired at least once.
 */
package com.syvolio.man.contract.model

import com.zenvara.tennis.R
import com.syvolio.main.entity.TrainingEntity
import com.syvolio.main.entity.base.BaseObjData
import com.syvolio.man.MApplication
import com.syvolio.man.contract.TrainingDetailContract
import com.syvolio.man.contract.base.BaseModel
import com.syvolio.man.http.ProgressObserver
import com.syvolio.man.http.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 培训详情 Model层
 */
class TrainingDetailModelImp : BaseModel(), TrainingDetailContract.TrainingDetailModel {
    /**
     * Updated only on a successful response, and only when a callback was given; failures keep the
     * earlier value.
     */
    var trainingData: TrainingEntity? = null

    override fun loadTrainingDetail(trainingID: String, trainingDetailCallback: TrainingDetailContract.TrainingDetailCallback?) {
        RetrofitHelper.getApi()
                .loadTrainingDetail(trainingID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ProgressObserver<BaseObjData<TrainingEntity>>(){
                    override fun requestSuccess(t: BaseObjData<TrainingEntity>) {
                        // Success needs both code "0" and non-null data, so a "0" response without
                        // a body is reported as a failure with t.msg.
                        trainingDetailCallback?.run { if (t.code=="0" && t.data!=null){
                            trainingData = t.data
                            trainingDetailCallback.loadTrainingDetailSuccess(this@TrainingDetailModelImp.trainingData!!)
                        }else{
                            trainingDetailCallback.loadTrainingDetailFailed(t.msg)
                        }
                        detachDisposable() }
                    }

                    override fun onMError(e:String) {
                        // The error text e is ignored, and the localized load_failed string is
                        // reported instead.
                        trainingDetailCallback?.run { trainingDetailCallback.loadTrainingDetailFailed(MApplication.getInstance().resources.getString(R.string.load_failed)) }
                    }

                    override fun onComplete() {
                        super.onComplete()
                        trainingDetailCallback?.run { trainingDetailCallback.onComplete() }
                    }
                })
    }

    override fun getTrainingEntity(): TrainingEntity? {
        return trainingData
    }
}

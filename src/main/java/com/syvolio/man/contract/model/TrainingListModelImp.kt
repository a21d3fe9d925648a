/*
 * Fetches trainings matching the given query parameters and delivers the BaseListData wrapper to a
 * TrainingListCallback on the Android main thread. The network call always runs, but with a null
 * callback no success, failure or completion is reported.
 */
package com.syvolio.man.contract.model

import com.syvolio.main.entity.TrainingEntity
import com.syvolio.main.entity.base.BaseListData
import com.syvolio.main.entity.base.BaseObjData
import com.syvolio.man.contract.TrainingListContract
import com.syvolio.man.contract.base.BaseModel
import com.syvolio.man.http.ProgressObserver
import com.syvolio.man.http.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 培训列表 Model层
 */
class TrainingListModelImp : BaseModel(), TrainingListContract.TrainingListModel {
    override fun loadTrainingList(params: MutableMap<String, String>, trainingListCallback: TrainingListContract.TrainingListCallback?){
        RetrofitHelper.getApi()
                .loadTrainingList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ProgressObserver<BaseObjData<BaseListData<TrainingEntity>>>(){
                    override fun requestSuccess(t: BaseObjData<BaseListData<TrainingEntity>>) {
                        // Code "0" forwards t.data with no null check, and any other code forwards
                        // the server's msg. detachDisposable follows either branch, but only when
                        // a callback exists.
                        trainingListCallback?.run { if (t.code == "0") trainingListCallback.loadTrainingListSuccess(t.data) else trainingListCallback.loadTrainingListFailed(t.msg)
                        detachDisposable()}
                    }

                    override fun onMError(e:String) {
                        // The raw error text e is forwarded unchanged.
                        trainingListCallback?.run { trainingListCallback.loadTrainingListFailed(e) }
                    }

                    override fun onComplete() {
                        super.onComplete()
                        trainingListCallback?.run { trainingListCallback.onComplete() }
                    }

                })
    }
}

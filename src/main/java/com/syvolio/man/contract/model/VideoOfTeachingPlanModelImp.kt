/*
 * Loads the videos of a teaching plan for the given parameters on an IO thread and reports on the
 * main thread. On code "0" the nested list wrapper is split into its total and rows for
 * loadVideoOfTeachingPlanSuccess. Other codes and transport errors reach
 * loadVideoOfTeachingPlanFailed with the server message or the raw error text.
 */
package com.syvolio.man.contract.model

import com.syvolio.main.entity.VideoEntity
import com.syvolio.main.entity.base.BaseListData
import com.syvolio.main.entity.base.BaseObjData
import com.syvolio.man.contract.VideoOfTeachingPlanContract
import com.syvolio.man.contract.base.BaseModel
import com.syvolio.man.http.ProgressObserver
import com.syvolio.man.http.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class VideoOfTeachingPlanModelImp : BaseModel(),VideoOfTeachingPlanContract.VideoOfTeachingPlanModel{

    override fun loadVideoOfTeachingPlan(params: Map<String, String>, videoCallback: VideoOfTeachingPlanContract.VideoOfTeachingPlanCallback?) {
        RetrofitHelper.getApi().loadVideoOfTeachingPlan(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ProgressObserver<BaseObjData<BaseListData<VideoEntity>>>(){
                    override fun requestSuccess(t: BaseObjData<BaseListData<VideoEntity>>) {
                        videoCallback?.run {
                            if (t.code == "0"){
                                loadVideoOfTeachingPlanSuccess(t.data.total,t.data.rows)
                            }else{
                                loadVideoOfTeachingPlanFailed(t.msg)
                            }
                            // Runs after both outcomes of a parsed response, only with a non-null
                            // callback, and never from onMError.
                            detachDisposable()
                        }

                    }

                    override fun onMError(e: String) {
                        videoCallback?.run { loadVideoOfTeachingPlanFailed(e) }
                    }

                    override fun onComplete() {
                        super.onComplete()
                        // As in the other list models, run makes the callback the nearest receiver
                        // for this onComplete lookup.
                        videoCallback?.run { onComplete() }
                    }
                })
    }

}

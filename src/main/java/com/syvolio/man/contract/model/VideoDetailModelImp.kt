/*
 * Fetches one video's details by id and type on an IO thread and delivers them on the main thread.
 * A code "0" response is cached in data and handed to loadVideoDetailSuccess, so getVideoEntity
 * can return it afterwards. Other codes and transport errors end in loadVideoDetailFailed, the
 * latter with the localized load_failed text. The callback's onComplete follows the observer's own
 * completion.
 */
package com.syvolio.man.contract.model

import com.zenvara.tennis.R
import com.syvolio.main.entity.VideoDetailEntity
import com.syvolio.main.entity.base.BaseObjData
import com.syvolio.man.MApplication
import com.syvolio.man.contract.VideoDetailContract
import com.syvolio.man.contract.base.BaseModel
import com.syvolio.man.http.ProgressObserver
import com.syvolio.man.http.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 视频详情
 */
class VideoDetailModelImp : BaseModel(),VideoDetailContract.VideoDetailModel{

    /**
     * Null until a successful load, and failures do not clear it.
     */
    var data : VideoDetailEntity? = null

    override fun loadVideoDetail(id: String, type: String, callback: VideoDetailContract.VideoDetailCallback?) {
        RetrofitHelper.getApi().loadVideoDetail(id,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ProgressObserver<BaseObjData<VideoDetailEntity>>(){
                    override fun requestSuccess(t: BaseObjData<VideoDetailEntity>) {
                        callback?.run {
                            if (t.code == "0"){
                                // Assigned before the success callback so the callback can already
                                // read getVideoEntity, and only when callback is non-null.
                                data = t.data
                                loadVideoDetailSuccess(t.data)
                            }else{
                                loadVideoDetailFailed(t.msg)
                            }
                        }
                    }

                    override fun onMError(e: String) {
                        callback?.run { loadVideoDetailFailed(MApplication.getInstance().resources.getString(R.string.load_failed)) }
                    }

                    override fun onComplete() {
                        super.onComplete()
                        callback?.onComplete()
                    }
                })
    }

    override fun getVideoEntity(): VideoDetailEntity?{
        return data
    }
}

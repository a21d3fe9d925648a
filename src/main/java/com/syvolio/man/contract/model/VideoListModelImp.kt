/*
 * Loads a page of videos for the given query parameters on an IO thread and reports on the main
 * thread. The response is a BaseObjData whose data is itself a BaseListData. On code "0" that
 * inner wrapper is passed whole to loadVideoListSuccess. Other codes send the server message, and
 * errors the raw error text, to loadVideoListFailed.
 */
package com.syvolio.man.contract.model

import com.syvolio.main.entity.VideoEntity
import com.syvolio.main.entity.base.BaseListData
import com.syvolio.main.entity.base.BaseObjData
import com.syvolio.man.contract.VideosListContract
import com.syvolio.man.contract.base.BaseModel
import com.syvolio.man.http.ProgressObserver
import com.syvolio.man.http.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class VideoListModelImp: BaseModel() ,VideosListContract.VideoListModel{

    override fun loadVideoList(params: Map<String , String> , callback: VideosListContract.VideoListCallback?) {
        RetrofitHelper.getApi().loadVideoList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ProgressObserver<BaseObjData<BaseListData<VideoEntity>>>(){
                    override fun requestSuccess(t: BaseObjData<BaseListData<VideoEntity>>) {
                        callback?.run {
                            if (t.code == "0"){
                                loadVideoListSuccess(t.data)
                            }else{
                                loadVideoListFailed(t.msg)
                            }
                        }
                    }

                    override fun onMError(e: String) {
                        //加载失败
                        callback?.run {
                            loadVideoListFailed(e)
                        }
                    }

                    override fun onComplete() {
                        super.onComplete()
                        //加载完成
                        callback?.run {
                            // Inside run the callback is the innermost receiver, so this call is
                            // looked up on the callback first, ahead of the observer's own
                            // onComplete.
                            onComplete()
                        }
                    }

                })
    }
}

/*
 * Loads video categories for the given query parameters on an IO thread and reports them to the
 * callback on the main thread. Code "0" sends the list to loadVideoCategorySuccess. Other codes
 * send the server message, and transport errors send the raw error text, to
 * loadVideoCategoryFailed.
 */
package com.syvolio.man.contract.model

import com.syvolio.main.entity.CategoryFirstEntity
import com.syvolio.main.entity.base.BaseListData
import com.syvolio.man.contract.VideoCategoriesContract
import com.syvolio.man.contract.base.BaseModel
import com.syvolio.man.http.ProgressObserver
import com.syvolio.man.http.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class VideoCategoriesModelImp : BaseModel() , VideoCategoriesContract.VideoCategoryModel{

    override fun loadVideoCategory(params: Map<String, String>, callback: VideoCategoriesContract.VideoCategoryCallback?) {
        RetrofitHelper.getApi().loadVideoCategories(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ProgressObserver<BaseListData<CategoryFirstEntity>>(){
                    override fun requestSuccess(t: BaseListData<CategoryFirstEntity>) {
                        callback?.run {
                            if (t.code == "0"){
                                loadVideoCategorySuccess(t.data)
                            }else{
                                loadVideoCategoryFailed(t.msg)
                            }
                        }
                    }

                    override fun onMError(e: String) {
                        // Unlike the venue and VIP models, the observer's error text is passed
                        // through unchanged.
                        callback?.run { loadVideoCategoryFailed(e) }
                    }

                    // Only the base completion runs, so the callback gets no completion notice
                    // from this model.
                    override fun onComplete() {
                        super.onComplete()
                    }

                })
    }
}

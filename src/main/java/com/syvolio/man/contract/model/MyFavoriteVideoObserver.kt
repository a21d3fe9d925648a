/*
 * Turns a favorite-videos response into calls on an optional callback. Code "0" sends the list
 * data to loadFavoriteVideosSuccess, and any other code, such as "1", sends t.msg to
 * loadFavoriteVideosFailed. onComplete reaches the callback after the base class handles it.
 */
package com.syvolio.man.contract.model

import com.zenvara.tennis.R
import com.syvolio.main.entity.VideoEntity
import com.syvolio.main.entity.base.BaseListData
import com.syvolio.main.entity.base.BaseObjData
import com.syvolio.man.MApplication
import com.syvolio.man.contract.MyFavoriteVideosContract
import com.syvolio.man.http.ProgressObserver

class MyFavoriteVideoObserver(private val callback: MyFavoriteVideosContract.MyFavoriteVideosCallback?)
    : ProgressObserver<BaseObjData<BaseListData<VideoEntity>>>() {

    override fun requestSuccess(t: BaseObjData<BaseListData<VideoEntity>>) {
        callback?.run {
            if (t.code == "0") loadFavoriteVideosSuccess(t.data!!) else loadFavoriteVideosFailed(t.msg)
        }
    }

    /**
     * The error text e is dropped, and the localized load_failed string from the application
     * resources is reported instead.
     */
    override fun onMError(e: String) {
        callback?.run{
            loadFavoriteVideosFailed(MApplication.getInstance().resources.getString(R.string.load_failed))
        }
    }


    override fun onComplete() {
        super.onComplete()
        callback?.onComplete()
    }
}

/*
 * Loads a page of favorite videos for a view. Construction attaches the view, makes the model and
 * builds a callback that forwards each outcome to the view. loadFavoriteVideos sends the page
 * number and the callback to the model, and detachView releases the callback after the base class
 * detaches.
 */
package com.syvolio.man.contract.presenter

import com.syvolio.main.entity.VideoEntity
import com.syvolio.main.entity.base.BaseListData
import com.syvolio.man.contract.MyFavoriteVideosContract
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.model.MyFavoriteVideoModelImp

class MyFavoriteVideosPresenterImp(view: MyFavoriteVideosContract.MyFavoriteVideosView)
    : BasePresenter<MyFavoriteVideosContract.MyFavoriteVideosView>(), MyFavoriteVideosContract.MyFavoriteVideosPresenter {

    private var model :MyFavoriteVideosContract.MyFavoriteVideosModel? = null
    var callback:MyFavoriteVideosContract.MyFavoriteVideosCallback? = null

    init {
         super.attachView(view)
        model = MyFavoriteVideoModelImp()
        // Success passes the video list through unchanged and failure passes its message;
        // onComplete is forwarded separately from both.
        callback = object :MyFavoriteVideosContract.MyFavoriteVideosCallback{
            override fun loadFavoriteVideosSuccess(videos: BaseListData<VideoEntity>) {
                getView().loadFavoriteVideosSuccess(videos)
            }

            override fun loadFavoriteVideosFailed(msg: String) {
                getView().loadFavoriteVideosFailed(msg)
            }

            override fun onComplete() {
                getView().onComplete()
            }
        }
    }

    /**
     * The page number is passed as given, and how pages are counted is left to the model.
     */
    override fun loadFavoriteVideos(pag: Int) {
        model?.loadFavoriteVideos(pag,callback)
    }

    /**
     * The base detach runs first, then the callback is cleared, so later loads pass null.
     */
    override fun detachView() {
        super.detachView()
        if(callback != null){
        callback = null
        }
    }
}

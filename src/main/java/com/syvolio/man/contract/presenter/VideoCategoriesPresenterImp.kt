/*
 * Connects a video-category view to a VideoCategoriesModelImp. The constructor attaches the view,
 * creates the model and builds a callback that relays each success, failure and completion event
 * to the view returned by getView(). Both load methods end in the model call with that callback,
 * and a null parameter map becomes an empty one first.
 */
package com.syvolio.man.contract.presenter

import com.syvolio.main.entity.CategoryFirstEntity
import com.syvolio.man.contract.VideoCategoriesContract.VideoCategoryCallback
import com.syvolio.man.contract.VideoCategoriesContract.VideoCategoryModel
import com.syvolio.man.contract.VideoCategoriesContract.VideoCategoryPresenter
import com.syvolio.man.contract.VideoCategoriesContract.VideoCategoryView
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.model.VideoCategoriesModelImp

/**
 * @desc   : 首页-视频分类  Presenter层实现
 */
class VideoCategoriesPresenterImp(view: VideoCategoryView) : BasePresenter<VideoCategoryView>(), VideoCategoryPresenter {
    
    /**
     * Private and set only in init, so it is non-null after construction and the ?. calls below
     * always reach the model.
     */
    private var model: VideoCategoryModel? = null
    var callback: VideoCategoryCallback? = null
    
    init {
        attachView(view)
        model = VideoCategoriesModelImp()
        callback = object : VideoCategoryCallback {
            override fun loadVideoCategorySuccess(categories: MutableList<CategoryFirstEntity>) {
                // The ?. call drops the result instead of throwing when getView() returns null.
                getView()?.loadVideoCategorySuccess(categories)
            }
            
            override fun loadVideoCategoryFailed(msg: String) {
                getView()?.loadVideoCategoryFailed(msg)
            }
            
            override fun onComplete() {
                getView()?.onComplete()
            }
            
        }
        
    }
    
    override fun loadVideoCategory(params: MutableMap<String, String>?) {
        // Without params, load with an empty map
        params?.let {
            model?.loadVideoCategory(it, callback)
        } ?: kotlin.run {
            val maps = LinkedHashMap<String, String>()
            model?.loadVideoCategory(maps, callback)
        }
        
        
    }
    
    
    override fun loadVideoCategory() {
        loadVideoCategory(null)
    }
    
}

package com.syvolio.man.contract

import com.syvolio.main.entity.CategoryFirstEntity
import com.syvolio.man.contract.base.BaseView

interface VideoCategoriesContract {

    interface VideoCategoryCallback {
        fun loadVideoCategorySuccess(categories: MutableList<CategoryFirstEntity>)
        fun loadVideoCategoryFailed(msg: String)
        fun onComplete()
    }

    interface VideoCategoryModel {
        fun loadVideoCategory(params: Map<String, String>, callback: VideoCategoriesContract.VideoCategoryCallback?)
    }

    interface VideoCategoryPresenter {
        fun loadVideoCategory(params: MutableMap<String, String>?)
        fun loadVideoCategory()
    }

    interface VideoCategoryView : BaseView {
        fun loadVideoCategoryFailed(msg: String)
        fun loadVideoCategorySuccess(categories: MutableList<CategoryFirstEntity>)
    }
}

package com.syvolio.man.contract

import com.syvolio.main.entity.bean.ProductBean
import com.syvolio.man.contract.base.BaseView

interface ProductDetailContract {

    interface ProductDetailCallback {
        fun loadProductDetailSuccess(materialBean: ProductBean)
        fun loadProductDetailFailed(msg: String)
        fun onComplete()
    }

    interface ProductDetailModel {
        fun loadProductDetail(productID: String, callback: ProductDetailContract.ProductDetailCallback?)
        fun getProductDetailData(): ProductBean?
    }

    interface ProductDetailPresenter {
        fun loadProductDetail(productID: String)
        fun getProductDetailData(): ProductBean?
    }

    interface ProductDetailView : BaseView {
        fun loadProductDetailFailed(msg: String)
        fun loadProductDetailSuccess(materialBean: ProductBean)
    }
}

/*
 * Fetches a product's detail for a view. Construction attaches the view, creates the detail model
 * and builds a callback that forwards the product, failure message or completion to the view.
 * loadProductDetail passes the product ID and the callback to the model, and getProductDetailData
 * reads the product back from the model.
 */
package com.syvolio.man.contract.presenter

import com.syvolio.main.entity.bean.ProductBean
import com.syvolio.man.contract.ProductDetailContract
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.model.ProductDetailModelImp

class ProductDetailPresenterImp(view: ProductDetailContract.ProductDetailView)
    : BasePresenter<ProductDetailContract.ProductDetailView>(), ProductDetailContract.ProductDetailPresenter {

    private var model :ProductDetailContract.ProductDetailModel? = null
    /**
     * Non-null, assigned in init and never reassigned here.
     */
    var callback : ProductDetailContract.ProductDetailCallback

    init {
        super.attachView(view)
        model = ProductDetailModelImp()
        callback = object :ProductDetailContract.ProductDetailCallback{
            // Hands the loaded ProductBean to the view unchanged.
            override fun loadProductDetailSuccess(materialBean: ProductBean) {
                getView().loadProductDetailSuccess(materialBean)
            }

            override fun loadProductDetailFailed(msg: String) {
                getView().loadProductDetailFailed(msg)
            }

            override fun onComplete() {
                getView().onComplete()
            }

        }
    }
    override fun loadProductDetail(productID: String) {
        model?.loadProductDetail(productID,callback)
    }

    /**
     * Returns null when model is null; otherwise it returns whatever the model currently keeps.
     */
    override fun getProductDetailData(): ProductBean? {
        return model?.getProductDetailData()
    }


}

/*
 * Stores a product detail response on the model and forwards it to the callback. Success requires
 * code "0" and non-null data. The cache is written before loadProductDetailSuccess runs, so a
 * caller that reads getProductDetailData inside that callback sees the new value.
 */
package com.syvolio.man.contract.model

import com.syvolio.main.entity.base.BaseObjData
import com.syvolio.main.entity.bean.ProductBean
import com.syvolio.man.contract.ProductDetailContract
import com.syvolio.man.http.ProgressObserver

class ProductDetailObserver(private val callback: ProductDetailContract.ProductDetailCallback?,
                            private val model: ProductDetailModelImp
): ProgressObserver<BaseObjData<ProductBean>>() {

    override fun requestSuccess(t: BaseObjData<ProductBean>) {
        callback?.run {
           if (t.code == "0" && t.data != null) {
                model.materialBean = t.data
                loadProductDetailSuccess(t.data!!)
            } else loadProductDetailFailed(t.msg)
            // Called after both the success branch and the failure branch.
            model.detachDisposable()
        }
    }

    /**
     * The error text reaches loadProductDetailFailed unchanged.
     */
    override fun onMError(e: String) {
        callback?.run{
            loadProductDetailFailed(e)
        }
    }


    override fun onComplete() {
        super.onComplete()
        callback?.onComplete()
    }
}

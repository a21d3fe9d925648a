/*
 * Loads a product's details by ID through the loadMaterialGoodsDetail endpoint and caches the
 * result for getProductDetailData. ProductDetailObserver writes the cache on success, and the
 * request runs on the IO scheduler with results on the main thread.
 */
package com.syvolio.man.contract.model

import com.syvolio.main.entity.bean.ProductBean
import com.syvolio.man.contract.ProductDetailContract
import com.syvolio.man.contract.base.BaseModel
import com.syvolio.man.http.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ProductDetailModelImp: BaseModel(), ProductDetailContract.ProductDetailModel {
    /**
     * Internal so the observer in the same module can set it. It stays null until a detail load
     * succeeds.
     */
    internal var materialBean: ProductBean? = null

    override fun loadProductDetail(productID: String, callback: ProductDetailContract.ProductDetailCallback?) {
        RetrofitHelper.getApi().loadMaterialGoodsDetail(productID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ProductDetailObserver(callback, this))
    }

    override fun getProductDetailData(): ProductBean? {
        return materialBean
    }
}

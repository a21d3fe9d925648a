/*
 * Fetches a filtered page of products, running the call on the IO scheduler and handing the
 * response to a ProductListObserver on the main thread.
 */
package com.syvolio.man.contract.model

import com.syvolio.man.contract.ProductListContract
import com.syvolio.man.contract.base.BaseModel
import com.syvolio.man.http.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ProductListModelImp: BaseModel(), ProductListContract.ProductListModel {
    override fun loadProductList(pag: Int, saleChannel: Int, isShare:Int, name:String,
                                 cityTennisProductCategoryName:String , ballId:String,
                                 materialListCallback: ProductListContract.ProductListCallback?) {
        // The six filter arguments go to the API in the order they are received, and
        // materialListCallback is given only to the observer.
        RetrofitHelper.getApi().loadProductList(pag, saleChannel, isShare, name, cityTennisProductCategoryName, ballId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ProductListObserver(materialListCallback, this))
    }
}

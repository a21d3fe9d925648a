/*
 * Maps a product list response onto the optional ProductListCallback. Code "0" sends the list data
 * to loadProductListSuccess, and any other code sends t.msg to loadProductListFailed; the model's
 * detachDisposable follows either call. Errors pass their text unchanged, and onComplete is
 * forwarded after the base handler.
 */
package com.syvolio.man.contract.model

import com.syvolio.main.entity.base.BaseListData
import com.syvolio.main.entity.base.BaseObjData
import com.syvolio.main.entity.bean.ProductBean
import com.syvolio.man.contract.ProductListContract
import com.syvolio.man.http.ProgressObserver

class ProductListObserver(private val materialListCallback: ProductListContract.ProductListCallback?,
                          private val model: ProductListModelImp)
    : ProgressObserver<BaseObjData<BaseListData<ProductBean>>>() {

    override fun requestSuccess(t: BaseObjData<BaseListData<ProductBean>>) {
        materialListCallback?.run {
            if (t.code == "0") loadProductListSuccess(t.data!!) else loadProductListFailed(t.msg)
            model.detachDisposable()
        }
    }

    override fun onMError(e: String) {
        materialListCallback?.run{
            loadProductListFailed(e)
        }
    }


    override fun onComplete() {
        super.onComplete()
        materialListCallback?.onComplete()
    }
}

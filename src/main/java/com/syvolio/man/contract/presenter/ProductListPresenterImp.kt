/*
 * Forwards product list requests from a view to a ProductListModelImp and sends the model's
 * results back to that view. The constructor attaches the view, creates the model and then builds
 * one callback object. Each of that object's three methods looks up the view through getView()
 * when the model reports, not at construction, so a single callback serves every request.
 */
package com.syvolio.man.contract.presenter

import com.syvolio.main.entity.base.BaseListData
import com.syvolio.main.entity.bean.ProductBean
import com.syvolio.man.contract.ProductListContract
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.model.ProductListModelImp

class ProductListPresenterImp(view: ProductListContract.ProductListView) :
    BasePresenter<ProductListContract.ProductListView>(), ProductListContract.ProductListPresenter {
    private var model: ProductListContract.ProductListModel? = null
    /**
     * Assigned once in init, and this class has no detachView override that clears it.
     */
    var callback: ProductListContract.ProductListCallback

    init {
        attachView(view)
        model = ProductListModelImp()
        callback = object : ProductListContract.ProductListCallback{
            override fun loadProductListSuccess(materialEntity: BaseListData<ProductBean>) {
                getView().loadProductListSuccess(materialEntity)
            }

            override fun loadProductListFailed(msg: String) {
                getView().loadProductListFailed(msg)
            }

            override fun onComplete() {
                getView().onComplete()
            }

        }
    }

    /**
     * Passes all six arguments through unchanged, in order, together with the shared callback.
     */
    override fun loadProductList(pag: Int, saleChannel: Int, isShare: Int, name: String, cityTennisProductCategoryName: String, ballId: String) {
        model?.loadProductList(pag,saleChannel,isShare,name,cityTennisProductCategoryName,ballId,callback)
    }


}

package com.syvolio.man.contract

import com.syvolio.main.entity.base.BaseListData
import com.syvolio.main.entity.bean.ProductBean
import com.syvolio.man.contract.base.BaseView

interface ProductListContract {

    interface ProductListCallback {
        fun loadProductListSuccess(materialEntity: BaseListData<ProductBean>)
        fun loadProductListFailed(msg: String)
        fun onComplete()
    }

    interface ProductListModel {
        fun loadProductList(pag: Int, saleChannel: Int, isShare:Int, name:String, cityTennisProductCategoryName:String, ballId:String, materialListCallback: ProductListContract.ProductListCallback?)
    }

    interface ProductListPresenter {
        fun loadProductList(pag: Int, saleChannel: Int, isShare: Int, name: String, cityTennisProductCategoryName: String, ballId: String)
    }

    interface ProductListView : BaseView {
        fun loadProductListFailed(msg: String)
        fun loadProductListSuccess(data: BaseListData<ProductBean>)
    }
}

/*
 * Presents a paged material list, with the view attached and the model created in the constructor.
 * A callback built there forwards the model's list, error message or completion to the view.
 * loadMyMaterial supplies that callback together with the page number, and detachView clears it.
 */
package com.syvolio.man.contract.presenter

import com.syvolio.main.entity.TeachingPlanDetailEntity
import com.syvolio.main.entity.base.BaseListData
import com.syvolio.man.contract.MyMaterialListContract
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.model.MyMaterialListModelImp

class MyMaterialListPresenterImp(view: MyMaterialListContract.MyMaterialView)
    : BasePresenter<MyMaterialListContract.MyMaterialView>(), MyMaterialListContract.MyMaterialPresenter {

    private var model : MyMaterialListContract.MyMaterialModel? = null

    /**
     * Nullable because detachView sets it to null.
     */
    var callback : MyMaterialListContract.MyMaterialCallback? = null

    init {
        super.attachView(view)
        model = MyMaterialListModelImp()
        // The list arrives in a teaching-plan list wrapper and is handed on without change.
        callback = object :MyMaterialListContract.MyMaterialCallback{
            override fun loadMyMaterialSuccess(materialList: BaseListData<TeachingPlanDetailEntity>) {
                getView().loadMyMaterialSuccess(materialList)
            }

            override fun loadMyMaterialFailed(msg: String) {
                getView().loadMyMaterialFailed(msg)
            }

            override fun onComplete() {
                getView().onComplete()
            }

        }
    }

    /**
     * Passes the callback currently held, which is null after detachView.
     */
    override fun loadMyMaterial(pag: Int) {
        model?.loadMyMaterial(pag,callback)
    }

    override fun detachView() {
        super.detachView()
        if(callback != null){
        callback = null
        }
    }


}

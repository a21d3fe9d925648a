/*
 * Searches venues by name through VenuesModelImp and relays the returned list, a failure message
 * or completion to the attached view. The constructor attaches the view and builds the model and
 * one relay callback.
 */
package com.syvolio.man.contract.presenter

import com.syvolio.main.entity.bean.ManVenuesBean
import com.syvolio.man.contract.VenuesListContract
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.model.VenuesModelImp

class VenuesPresenterImp(view: VenuesListContract.VenuesListView) :
        BasePresenter<VenuesListContract.VenuesListView>(), VenuesListContract.VenuesListPresenter {

    private var model: VenuesListContract.VenuesListModel?=null
    var callback: VenuesListContract.VenuesListCallback?=null

    init {
        attachView(view)
        model = VenuesModelImp()
        callback = object  : VenuesListContract.VenuesListCallback{
            // The list reaches the view as is, so an empty result still arrives through the
            // success path.
            override fun loadVenuesListSuccess(venues: List<ManVenuesBean>) {
                this@VenuesPresenterImp.view.loadVenuesListSuccess(venues)
            }

            override fun loadVenuesListFailed(msg: String) {
               this@VenuesPresenterImp.view.loadVenuesListFailed(msg)
            }

            override fun onComplete() {
                this@VenuesPresenterImp.view.onComplete()
            }
        }
    }

    /**
     * The name goes to the model unchanged along with the shared relay callback, which is null
     * after detachView.
     */
    override fun loadVenuesList(name: String) {
        model?.loadVenuesList(name,callback)
    }

    override fun detachView() {
        super.detachView()
        if(callback != null) {
            callback = null
        }
    }
}

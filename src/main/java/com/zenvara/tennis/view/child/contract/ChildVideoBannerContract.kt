/*
 * Declares the view callbacks and the presenter entry point for loading one banner record by id,
 * reported through a success or a failure callback.
 */
package com.zenvara.tennis.view.child.contract

import com.syvolio.main.entity.ChildVideoTypeBean
import com.syvolio.man.contract.base.BaseView

interface ChildVideoBannerContract {
    interface ChildVideoBannerView : BaseView {
        fun loadChildVideoBannerSuccess(data: ChildVideoTypeBean)
        fun loadChildVideoBannerFailed(msg: String)
    }

    interface ChildVideoBannerPresenter {
        fun loadChildVideoBanner(id: String)
    }
}

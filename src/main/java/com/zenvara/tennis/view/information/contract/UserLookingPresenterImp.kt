/*
 * Requests an AdviceEntity list with a parameter map built by the caller and reports a page of it
 * to a UserLookingView. The response wraps a list object inside a data object, so the success path
 * unpacks two levels to get totalPage and rows. The request runs on the IO scheduler, callbacks
 * run on the main thread, and the view is reached null-safely.
 */
package com.zenvara.tennis.view.information.contract

import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.view.information.contract.UserLookingContract.UserLookingPresenter
import com.zenvara.tennis.view.information.contract.UserLookingContract.UserLookingView
import com.syvolio.main.entity.base.BaseListData
import com.syvolio.main.entity.base.BaseObjData
import com.syvolio.main.entity.bean.AdviceEntity
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.http.ProgressObserver
import com.syvolio.man.http.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class UserLookingPresenterImp(userLookingView: UserLookingView) : BasePresenter<UserLookingView>(), UserLookingPresenter {

    init {
        attachView(userLookingView)
    }

    override fun loadUserLooking(params: Map<String, String>) {
        RetrofitHelper.getApi(TennisApplication.SERVER_BASEURL)
                .loadUserLooking(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ProgressObserver<BaseObjData<BaseListData<AdviceEntity>>>() {
                    override fun requestSuccess(t: BaseObjData<BaseListData<AdviceEntity>>) {
                        view?.let {
                            // Status "1" sends t.data.totalPage and t.data.rows; any other status
                            // sends the server's msg to loadUserLookingFailed.
                            if ("1" == t.status) {
                                view?.loadUserLookingSuccess(t.data.totalPage, t.data.rows)
                            } else {
                                view?.loadUserLookingFailed(t.msg)
                            }
                        }
                    }

                    // The error text e is dropped and a fixed message is sent instead.
                    override fun onMError(e: String) {
                        view?.loadUserLookingFailed("加载失败")

                    }

                    override fun onComplete() {
                        super.onComplete()
                        view?.onComplete()
                    }

                })

    }
}

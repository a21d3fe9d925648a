/*
 * Fetches one page of the information feed for a given page number and routes the reply to an
 * InformationMainView. The constructor attaches the view, and loadMainData starts the request on
 * the IO scheduler. The observer's callbacks run on the main thread and pick one of three view
 * methods by status and page number. Every callback goes through the nullable view, so a reply
 * that arrives with no view is dropped.
 */
package com.zenvara.tennis.view.information.contract

import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.view.information.contract.InformationMainContract.InformationMainPresenter
import com.zenvara.tennis.view.information.contract.InformationMainContract.InformationMainView
import com.syvolio.main.entity.InformationNewsResponse
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.http.ProgressObserver
import com.syvolio.man.http.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class InformationMainPresenterImp(informationMainView: InformationMainView) : BasePresenter<InformationMainView>(),
        InformationMainPresenter {

    init {
        attachView(informationMainView)
    }

    /**
     * Any pag other than 1, including 0, takes the append path; for example, pag 3 passes only
     * page.rows together with totalPage.
     */
    override fun loadMainData(pag: Int) {
        RetrofitHelper.getApi(TennisApplication.SERVER_BASEURL)
                .loadFeature(pag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ProgressObserver<InformationNewsResponse>() {
                    override fun requestSuccess(t: InformationNewsResponse) {
                        view?.let {
                            // Only a status of "1" counts as success; any other status sends the
                            // server's msg to loadMainDataFailed.
                            if ("1" == t.status) {
                                // The first page delivers the whole response, later pages only append rows
                                if (pag == 1) {
                                    it.loadMainDataSuccess(t.indexmasterarticlevo.page.totalPage, t)
                                } else {
                                    it.loadMainDataMoreSuccess(t.indexmasterarticlevo.page.totalPage, t.indexmasterarticlevo.page.rows)
                                }
                            } else {
                                it.loadMainDataFailed(t.msg)
                            }
                        }
                    }

                    override fun onMError(e: String) {
                        view?.loadMainDataFailed("加载失败")

                    }

                    override fun onComplete() {
                        super.onComplete()
                        view?.onComplete()
                    }

                })

    }
}

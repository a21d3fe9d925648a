/*
 * Loads a feature's detail page by page and sends either the whole feature or just the next batch
 * of articles to the attached view. One request method serves both cases, and the callback that
 * fires depends on the article1Query.begin entry in the parameter map. A first-page result is also
 * kept in featureBean. Requests run on an IO thread, and results arrive on the main thread.
 */
package com.zenvara.tennis.view.information.contract

import com.zenvara.tennis.app.TennisApplication
import com.syvolio.main.entity.base.BaseObjData
import com.syvolio.main.entity.bean.FeatureBean
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.http.ProgressObserver
import com.syvolio.man.http.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FeatureDetailPresenterImp(featureListView: FeatureDetailContract.FeatureDetailView) : BasePresenter<FeatureDetailContract.FeatureDetailView>(), FeatureDetailContract.FeatureDetailPresenter {

    init {
        attachView(featureListView)
    }

    /**
     * Holds the feature from the last successful first-page load. It is null until then and is not
     * replaced by later pages.
     */
    var featureBean: FeatureBean? = null

    override fun loadFeatureDetail(params: Map<String, String>) {
        RetrofitHelper.getApi(TennisApplication.SERVER_BASEURL)
                .loadFeatureDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ProgressObserver<BaseObjData<FeatureBean>>() {
                    override fun onMError(e: String) {
                        getView()?.apply {
                            // Uses a fixed text for first and later pages alike, so an error while
                            // paging also lands in loadFeatureDetailFailed.
                            loadFeatureDetailFailed("加载失败")
                        }
                    }

                    override fun requestSuccess(t: BaseObjData<FeatureBean>) {
                        getView()?.apply {
                            if (t.status == "1") {
                                // the first page carries the whole feature, later pages only more articles
                                if (params["article1Query.begin"] == "1") {
                                    featureBean = t.data
                                    loadFeatureDetailSuccess(t.data)
                                } else {
                                    // For example, with begin "2" the view gets page.totalPage and
                                    // that page's rows; the rest of t.data is not forwarded.
                                    loadFeatureMoreSuccess(t.data.page.totalPage, t.data.page.rows)
                                }
                            } else {
                                // A non-"1" status reports through loadFeatureDetailFailed even
                                // for later pages; loadFeatureMoreFailed is not called here.
                                loadFeatureDetailFailed(t.msg)
                            }
                        }
                    }

                    override fun onComplete() {
                        super.onComplete()
                        getView()?.onComplete()
                    }
                })
    }


}

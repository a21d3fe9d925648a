/*
 * Loads a list of features for a path and search string and passes it to the attached view. The
 * response is a BaseListData whose data is the list itself, so it is handed on whole. The request
 * runs on an IO thread, with callbacks on the main thread.
 */
package com.zenvara.tennis.view.information.contract

import com.zenvara.tennis.app.TennisApplication
import com.syvolio.main.entity.base.BaseListData
import com.syvolio.main.entity.bean.FeatureBean
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.http.ProgressObserver
import com.syvolio.man.http.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class FeatureListPresenterImp(featureListView: FeatureListContract.FeatureListView) : BasePresenter<FeatureListContract.FeatureListView>(), FeatureListContract.FeatureListPresenter {

    init {
        // Attaches the view so that getView() returns it in every callback.
        attachView(featureListView)
    }

    override fun loadFeatureList(path: String, searchStr: String) {
        RetrofitHelper.getApi(TennisApplication.SERVER_BASEURL)
                .loadFeatureList(path, searchStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ProgressObserver<BaseListData<FeatureBean>>() {
                    override fun onMError(e: String) {
                        getView()?.apply {
                            // Fixed text; e is not shown to the view.
                            loadFeatureListFailed("加载失败")
                        }
                    }

                    override fun requestSuccess(t: BaseListData<FeatureBean>) {
                        getView()?.apply {
                            // Status must equal "1"; any other value sends t.msg to
                            // loadFeatureListFailed.
                            if (t.status == "1") {
                                // Unlike the advice list, no rows field is unwrapped here: t.data
                                // is passed as it is.
                                loadFeatureListSuccess(t.data)
                            } else {
                                loadFeatureListFailed(t.msg)
                            }
                        }
                    }

                    override fun onComplete() {
                        super.onComplete()
                        // Forwarded to the view after ProgressObserver's own completion.
                        getView()?.onComplete()
                    }
                })
    }


}

/*
 * Loads one dynamic's detail and submits a save, both reporting to the same attached view.
 * loadDynamicDetail calls loadAdviceDetail and, on status "1", caches the entity in adviceEntity
 * before notifying the view. saveDynamic posts its parameter map to saveComment and hands the
 * whole BaseManBean to saveSuccess or saveFailed. Both requests run on an IO thread, deliver on
 * the main thread and forward completion to the view.
 */
package com.zenvara.tennis.view.information.contract

import com.zenvara.tennis.app.TennisApplication
import com.syvolio.main.entity.base.BaseObjData
import com.syvolio.main.entity.bean.AdviceEntity
import com.syvolio.main.httplib.model.BaseManBean
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.http.ProgressObserver
import com.syvolio.man.http.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class DynamicDetailPresenterImp(dynamicDetailView: DynamicDetailContract.DynamicDetailView) : BasePresenter<DynamicDetailContract.DynamicDetailView>(), DynamicDetailContract.DynamicDetailPresenter {

    init {
        // Attaches the view first so that both request paths can reach it through getView().
        attachView(dynamicDetailView)
    }

    /**
     * Holds the last successfully loaded detail. It is null until then and is left unchanged by a
     * failed or non-"1" load.
     */
    var adviceEntity:AdviceEntity?=null

    override fun loadDynamicDetail(dynamicID: String) {
        RetrofitHelper.getApi(TennisApplication.SERVER_BASEURL)
                .loadAdviceDetail(dynamicID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ProgressObserver<BaseObjData<AdviceEntity>>() {
                    override fun onMError(e: String) {
                        getView()?.apply {
                            // Fixed text; the error string e is not passed on.
                            loadDynamicDetailFailed("加载失败")
                        }
                    }

                    override fun requestSuccess(t: BaseObjData<AdviceEntity>) {
                        getView()?.apply {
                            if (t.status == "1") {
                                // Stored only while the view is attached, since this runs inside
                                // getView()?.apply.
                                adviceEntity=t.data
                                loadDynamicDetailSuccess(t.data)
                            } else {
                                loadDynamicDetailFailed(t.msg)
                            }
                        }
                    }

                    override fun onComplete() {
                        super.onComplete()
                        getView()?.onComplete()
                    }
                })
    }

    override fun saveDynamic(params: Map<String, String>) {
        RetrofitHelper.getApi(TennisApplication.SERVER_BASEURL)
                .saveComment(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ProgressObserver<BaseManBean>() {
                    override fun onMError(e: String) {
                        // On an error, the save path does not call saveFailed; the view only gets
                        // onComplete, so it must handle that case without a result.
                        getView()?.onComplete()
                    }

                    override fun requestSuccess(t: BaseManBean) {
                        getView()?.apply {
                            // Status "1" goes to saveSuccess and anything else goes to saveFailed,
                            // and each receives the full response, msg included.
                            if (t.status == "1") {
                                getView()?.saveSuccess(t)
                            } else {
                                getView()?.saveFailed(t)
                            }
                        }
                    }

                    override fun onComplete() {
                        super.onComplete()
                        // Runs after base completion, as in loadDynamicDetail.
                        getView()?.onComplete()
                    }
                })
    }


}

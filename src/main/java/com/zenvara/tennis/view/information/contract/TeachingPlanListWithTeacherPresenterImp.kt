/*
 * Loads the teaching plans for a single id and hands the list to a
 * TeachingPlanListWithTeacherView. The constructor attaches the view, the request runs on the IO
 * scheduler, and callbacks come back on the main thread. Status "1" passes t.data straight
 * through, and any other status passes the server's msg. An error passes a fixed message instead
 * of its own text.
 */
package com.zenvara.tennis.view.information.contract

import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.view.information.contract.TeachingPlanListWithTeacherContract.TeachingPlanListWithTeacherPresenter
import com.zenvara.tennis.view.information.contract.TeachingPlanListWithTeacherContract.TeachingPlanListWithTeacherView
import com.syvolio.main.entity.TeachingPlanDetailEntity
import com.syvolio.main.entity.base.BaseListData
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.http.ProgressObserver
import com.syvolio.man.http.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TeachingPlanListWithTeacherPresenterImp(featureListView: TeachingPlanListWithTeacherView) : BasePresenter<TeachingPlanListWithTeacherView>(), TeachingPlanListWithTeacherPresenter {

    init {
        attachView(featureListView)
    }

    override fun loadTeachingPlanListWithTeacher(id: String) {
        RetrofitHelper.getApi(TennisApplication.SERVER_BASEURL)
                .loadTeachingPlanListWithTeacher(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ProgressObserver<BaseListData<TeachingPlanDetailEntity>>() {
                    override fun requestSuccess(t: BaseListData<TeachingPlanDetailEntity>) {
                        // When view is null the response is dropped without any callback,
                        // including the failure path.
                        view?.let {
                            if ("1" == t.status) {
                                it.loadTeachingPlanListWithTeacherSuccess(t.data)
                            } else {
                                it.loadTeachingPlanListWithTeacherFailed(t.msg)
                            }
                        }
                    }

                    override fun onMError(e: String) {
                        view?.loadTeachingPlanListWithTeacherFailed("加载失败")
                    }

                    // Calls super.onComplete before notifying the view so ProgressObserver's
                    // completion handling is kept.
                    override fun onComplete() {
                        super.onComplete()
                        view?.onComplete()
                    }

                })
    }

}

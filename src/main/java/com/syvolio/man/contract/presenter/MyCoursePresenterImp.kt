/*
 * Binds a course view to a course model. The constructor attaches the view, creates the model and
 * wraps the view's three result methods in a callback. loadMyCourse passes the path, page and name
 * with that callback to the model, and detachView drops the callback.
 */
package com.syvolio.man.contract.presenter

import com.syvolio.main.entity.base.BaseListData
import com.syvolio.main.entity.bean.CourseEntity
import com.syvolio.man.contract.MyCourseContract
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.contract.model.MyCourseModelImp

class MyCoursePresenterImp(view: MyCourseContract.MyCourseView)
    : BasePresenter<MyCourseContract.MyCourseView>(),  MyCourseContract.MyCoursePresenter {

    private var model :MyCourseContract.MyCourseModel? = null
    var callback :MyCourseContract.MyCourseCallback? = null

    init {
        super.attachView(view)
        model = MyCourseModelImp()
        // Relays the course list, the failure message or completion straight to the attached view.
        callback = object :MyCourseContract.MyCourseCallback{
            override fun loadMyCourseSuccess(courses: BaseListData<CourseEntity>) {
                getView().loadMyCourseSuccess(courses)
            }

            override fun loadMyCourseFailed(msg: String) {
                 getView().loadMyCourseFailed(msg)
            }

            override fun onComplete() {
                 getView().onComplete()
            }

        }
    }
    override fun loadMyCourse(path :String,pag: Int, name: String) {
        model?.loadMyCourse(path,pag,name,callback)
    }

    override fun detachView() {
        super.detachView()

        // Any load issued after this hands the model a null callback.
        callback = null
    }

}

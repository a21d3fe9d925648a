/*
 * Sends course and course-step edits to the server through the Retrofit API and reports each
 * outcome to an EditCourseCallback. Every method follows the same path: the request runs on the
 * RxJava IO scheduler, results come back on the Android main thread, and an anonymous
 * ProgressObserver splits them into a transport error (onMError), a server reply (requestSuccess)
 * and completion. A reply counts as success only when its code is exactly the string "0"; any
 * other code hands the server's msg to the matching Failed method.
 */
package com.syvolio.man.contract.model

import com.zenvara.tennis.R
import com.syvolio.main.httplib.model.BaseManBean
import com.syvolio.man.MApplication
import com.syvolio.man.contract.EditCourseContract
import com.syvolio.man.contract.base.BaseModel
import com.syvolio.man.http.ProgressObserver
import com.syvolio.man.http.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Each call builds its own observer, so two overlapping requests each report to the callback that
 * was passed with them.
 */
class EditCourseInfoModelImp : BaseModel(), EditCourseContract.EditCourseModel {
    /**
     * params goes unchanged to the API as the request's key-value fields; which keys are required
     * is not checked here. With a null callback the request is still sent, but every result is
     * dropped.
     */
    override fun updateCourseInfo(params: MutableMap<String, String>, callback: EditCourseContract.EditCourseCallback?) {
        // subscribeOn keeps the network call off the calling thread, and observeOn brings every
        // observer method back to the main thread so callbacks may touch views.
        RetrofitHelper.getApi().updateCourseInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ProgressObserver<BaseManBean>() {
                    // The error text e is ignored; the callback always gets the localized
                    // load_failed string from the application's resources instead.
                    override fun onMError(e: String) {
                        callback?.let { callback.updateCourseInfoFailed(MApplication.getInstance().resources.getString(R.string.load_failed))}
                    }

                    override fun requestSuccess(t: BaseManBean) {
                        callback?.let {
                            // Example: code "0" calls updateCourseInfoSuccess, while code "1" with
                            // msg "x" calls updateCourseInfoFailed("x"). This is string equality,
                            // so a null code or "00" also counts as failure.
                            if (t.code == "0") {
                                callback.updateCourseInfoSuccess()
                            } else {
                                callback.updateCourseInfoFailed(t.msg)
                            }
                            // Runs after either branch, once the callback has been told the
                            // outcome.
                            detachDisposable()
                        }
                    }

                    // super.onComplete runs first so the base observer finishes its own completion
                    // handling before the callback learns the request has ended.
                    override fun onComplete() {
                        super.onComplete()
                        callback?.onComplete()
                    }
                })
    }

    /**
     * This follows the same flow as updateCourseInfo but reports through addCourseStepSuccess and
     * addCourseStepFailed.
     */
    override fun addCourseStep(params: MutableMap<String, String>, callback: EditCourseContract.EditCourseCallback?) {
        RetrofitHelper.getApi().addCourseStep(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ProgressObserver<BaseManBean>(){
                    override fun onMError(e: String) {
                        callback?.let { callback.addCourseStepFailed(MApplication.getInstance().resources.getString(R.string.load_failed)) }
                    }

                    override fun requestSuccess(t: BaseManBean) {
                        callback?.let {
                            // Only "0" reaches addCourseStepSuccess; any other code passes t.msg
                            // to addCourseStepFailed.
                            if (t.code == "0") {
                                callback.addCourseStepSuccess()
                            } else {
                                callback.addCourseStepFailed(t.msg)
                            }
                            detachDisposable()
                        }
                    }

                    override fun onComplete() {
                        super.onComplete()
                        callback?.onComplete()
                    }
                })
    }

    /**
     * This follows the same flow, reporting through updateCourseStepInfoSuccess and
     * updateCourseStepInfoFailed.
     */
    override fun updateCourseStepInfo(params: MutableMap<String, String>, callback: EditCourseContract.EditCourseCallback?) {
        RetrofitHelper.getApi().updateCourseStepInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ProgressObserver<BaseManBean>(){
                    override fun onMError(e: String) {
                        callback?.let { callback.updateCourseStepInfoFailed(MApplication.getInstance().resources.getString(R.string.load_failed)) }
                    }

                    override fun requestSuccess(t: BaseManBean) {
                        callback?.let {
                            if (t.code == "0") {
                                callback.updateCourseStepInfoSuccess()
                            } else {
                                callback.updateCourseStepInfoFailed(t.msg)
                            }
                            detachDisposable()
                        }
                    }

                    override fun onComplete() {
                        super.onComplete()
                        callback?.onComplete()
                    }
                })
    }

    /**
     * Unlike the map-based calls, this sends only the step ID, passed straight to the API.
     */
    override fun deleteCourseStep(stepID: String, callback: EditCourseContract.EditCourseCallback?) {
        RetrofitHelper.getApi().deleteCourseStep(stepID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ProgressObserver<BaseManBean>(){
                    override fun onMError(e: String) {
                        callback?.let { callback.deleteCourseStepFailed(MApplication.getInstance().resources.getString(R.string.load_failed)) }
                    }

                    override fun requestSuccess(t: BaseManBean) {
                        callback?.let {
                            if (t.code == "0") {
                                callback.deleteCourseStepSuccess()
                            } else {
                                callback.deleteCourseStepFailed(t.msg)
                            }
                            detachDisposable()
                        }
                    }

                    override fun onComplete() {
                        super.onComplete()
                        callback?.onComplete()
                    }
                })
    }

    /**
     * The fields in params go to the addStepVideo endpoint, with results reported through
     * addStepVideoSuccess and addStepVideoFailed.
     */
    override fun addStepVideo(params: MutableMap<String, String>, callback: EditCourseContract.EditCourseCallback?) {
        RetrofitHelper.getApi().addStepVideo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ProgressObserver<BaseManBean>(){
                    override fun onMError(e: String) {
                        callback?.let { callback.addStepVideoFailed(MApplication.getInstance().resources.getString(R.string.load_failed)) }
                    }

                    override fun requestSuccess(t: BaseManBean) {
                        callback?.let {
                            if (t.code == "0") {
                                callback.addStepVideoSuccess()
                            } else {
                                callback.addStepVideoFailed(t.msg)
                            }
                            detachDisposable()
                        }
                    }

                    override fun onComplete() {
                        super.onComplete()
                        callback?.onComplete()
                    }
                })
    }

    /**
     * Only the id is sent; the outcome goes to deleteStepVideoSuccess or deleteStepVideoFailed
     * using the same "0" rule.
     */
    override fun deleteStepVideo(id: String, callback: EditCourseContract.EditCourseCallback?) {
        RetrofitHelper.getApi().deleteStepVideo(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ProgressObserver<BaseManBean>(){
                    override fun onMError(e: String) {
                        callback?.let { callback.deleteStepVideoFailed(MApplication.getInstance().resources.getString(R.string.load_failed)) }
                    }

                    override fun requestSuccess(t: BaseManBean) {
                        callback?.let {
                            if (t.code == "0") {
                                callback.deleteStepVideoSuccess()
                            } else {
                                callback.deleteStepVideoFailed(t.msg)
                            }
                            detachDisposable()
                        }
                    }

                    override fun onComplete() {
                        super.onComplete()
                        callback?.onComplete()
                    }
                })
    }
}

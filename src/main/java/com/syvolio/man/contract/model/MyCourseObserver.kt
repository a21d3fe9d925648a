/*
 * Unwraps a paged course reply for the callback. Code "0" reports success, and any other code
 * reports the server msg. Transport errors pass the raw error text to the same failure method.
 */
package com.syvolio.man.contract.model

import com.syvolio.main.entity.base.BaseListData
import com.syvolio.main.entity.base.BaseObjData
import com.syvolio.main.entity.bean.CourseEntity
import com.syvolio.man.contract.MyCourseContract
import com.syvolio.man.http.ProgressObserver

class MyCourseObserver(internal var callback: MyCourseContract.MyCourseCallback?) : ProgressObserver<BaseObjData<BaseListData<CourseEntity>>>() {

    override fun requestSuccess(t: BaseObjData<BaseListData<CourseEntity>>) {
        if (callback != null) {
            when {
                // Success does not require non-null data, so loadMyCourseSuccess may receive null.
                t.code == "0" -> {
                    val data = t.data
                    callback!!.loadMyCourseSuccess(data)
                }
                else -> callback!!.loadMyCourseFailed(t.msg)
            }
        }
    }

    override fun onMError(e: String) {
        if (callback != null) {
            callback!!.loadMyCourseFailed(e)
        }
    }

    override fun onComplete() {
        super.onComplete()
        if (callback != null) {
            callback!!.onComplete()
        }
    }

}

/*
 * Creates a match from the given params against the server at TennisApplication.serverBaseUrl and
 * reports the result to an optional callback. The request runs on the IO scheduler and calls back
 * on the main thread. Unlike the code-based checks in the course models, success here requires
 * status "1", after which createMatchSuccess is called without data. Any other status forwards msg
 * to createMatchFailed.
 */
package com.syvolio.man.contract.model

import com.zenvara.tennis.app.TennisApplication
import com.syvolio.main.httplib.model.BaseManBean
import com.syvolio.man.contract.CreateMatchContract
import com.syvolio.man.contract.base.BaseModel
import com.syvolio.man.http.ProgressObserver
import com.syvolio.man.http.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CreateMatchModelImp :BaseModel(),CreateMatchContract.CreateMatchModel{
    override fun createMatch(params: Map<String, String>, createMatchCallback: CreateMatchContract.CreateMatchCallback?) {
        RetrofitHelper.getApi(TennisApplication.serverBaseUrl)
                .createMatch(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ProgressObserver<BaseManBean>(){
                    override fun requestSuccess(t: BaseManBean) {
                    createMatchCallback?.let {
                        if (t.status=="1"){
                            createMatchCallback.createMatchSuccess()
                        }else{
                            createMatchCallback.createMatchFailed(t.msg)
                        }

                    }
                    }

                    // The error string e is ignored, and a non-null callback always receives the
                    // same fixed literal message.
                    override fun onMError(e: String) {
                        createMatchCallback?.let {
                            createMatchCallback.createMatchFailed("网络错误")
                        }
                    }

                    override fun onComplete() {
                        super.onComplete()
                        createMatchCallback?.onComplete()
                    }
                })
    }
}

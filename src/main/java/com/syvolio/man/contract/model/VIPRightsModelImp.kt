/*
 * Requests the current user's info from the API on an IO thread and hands the result to the
 * callback on the main thread. A response with code "0" is cached in userInfo and then passed to
 * loadVIPRightsSuccess. Any other code, or a transport error, goes to loadVIPRightsFailed.
 * getVIPRights only reads that cache, so it returns null until a load has succeeded.
 */
package com.syvolio.man.contract.model

import com.zenvara.tennis.R
import com.syvolio.main.entity.base.BaseObjData
import com.syvolio.main.entity.bean.UserInfoBean
import com.syvolio.man.MApplication
import com.syvolio.man.contract.VIPRightsContract
import com.syvolio.man.contract.base.BaseModel
import com.syvolio.man.http.ProgressObserver
import com.syvolio.man.http.RetrofitHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 会员权益
 */
class VIPRightsModelImp : BaseModel(),VIPRightsContract.VIPRightsModel{

    /**
     * Kept across loads: a later failed request leaves the previous value in place.
     */
    var userInfo: UserInfoBean? = null

    override fun loadVIPRights(callback: VIPRightsContract.VIPRightsCallback?) {
        RetrofitHelper.getApi().loadVIPRights()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ProgressObserver<BaseObjData<UserInfoBean>>(){
                    override fun requestSuccess(t: BaseObjData<UserInfoBean>) {
                        callback?.run {
                            if (t.code == "0"){
                                // Set only inside callback?.run, so with a null callback nothing
                                // is cached.
                                userInfo = t.data
                                //返回会员权益
                                loadVIPRightsSuccess(t.data)
                            }else{
                                loadVIPRightsFailed(t.msg)
                            }
                        }
                    }

                    override fun onMError(e: String) {
                        callback?.run {
                            loadVIPRightsFailed(MApplication.getInstance().resources.getString(R.string.load_failed))
                        }
                    }

                    override fun onComplete() {
                        super.onComplete()
                        callback?.onComplete()
                    }
                })
    }


    override fun getVIPRights(): UserInfoBean? {
        return userInfo
    }
}

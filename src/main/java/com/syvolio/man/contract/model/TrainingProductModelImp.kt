/*
 * Fetches the tennis home screen's training and product list and its banner ads, and reports both
 * results through the same TennisHomeCallback. The list goes through a Retrofit Rx request against
 * SERVER_BASEURL. The banners go through an OkHttp POST whose response is parsed by a Gson
 * callback. The two calls are independent and may be made in any order. Neither method keeps
 * state, and a null callback still lets the request run but drops its outcome.
 */
package com.syvolio.man.contract.model

import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.bean.BannerNean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.syvolio.main.entity.IndexListVoEntity
import com.syvolio.man.contract.TennisHomeContract.TennisHomeCallback
import com.syvolio.man.contract.TennisHomeContract.TennisHomeModel
import com.syvolio.man.contract.base.BaseModel
import com.syvolio.man.http.ProgressObserver
import com.syvolio.man.http.RetrofitHelper
import com.syvolio.man.utils.MLogUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.Call
import java.io.IOException

class TrainingProductModelImp : BaseModel(), TennisHomeModel {
    override fun loadTennisHomeData(cityTennisProductCategoryName: String, tennisHomeCallback: TennisHomeCallback?) {
        // The request is subscribed on the IO scheduler and observed on the Android main thread,
        // so every callback below runs on the main thread.
        RetrofitHelper.getApi(TennisApplication.SERVER_BASEURL)
                .loadTrainingAndProduct(cityTennisProductCategoryName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ProgressObserver<IndexListVoEntity>() {
                    override fun requestSuccess(t: IndexListVoEntity) {
                        if (tennisHomeCallback != null) {
                            // Here a status of "1" marks success; any other value, such as "0",
                            // hands the server's msg to the failure path.
                            if (t.status == "1") {
                                tennisHomeCallback.loadTennisHomeSuccess(t)
                            } else {
                                tennisHomeCallback.loadTennisHomeFailed(t.msg)
                            }
                        }
                    }

                    override fun onMError(e: String) {
                        // The observer's error text is passed through unchanged, while the other
                        // models in this package replace it with a fixed localized string.
                        tennisHomeCallback?.loadTennisHomeFailed(e)
                    }

                    override fun onComplete() {
                        super.onComplete()
                        tennisHomeCallback?.onComplete()
                    }
                })
    }

    override fun loadBannerData(cityId: String, position: String, tennisHomeCallback: TennisHomeCallback?) {
        val map = hashMapOf<String, String>()
        // The city and position are sent as the form keys query.citys and query.position of the
        // ad!list request.
        map["query.citys"] = cityId
        map["query.position"] = position

        OkHttpUtils.doPost("ad!list", map, object : GsonObjectCallback<BannerNean>() {
            override fun onUi(t: BannerNean) {
                if (t.status == "1") {
                    tennisHomeCallback?.loadBannerSuccess(t)
                } else {
                    // The server's message is not forwarded; the failure callback always receives
                    // an empty string.
                    tennisHomeCallback?.loadBannerFailed("")
                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
                // A network failure is only logged under the "banner" tag, and no callback method
                // is invoked.
                MLogUtils.i("banner", e?.message)
            }

        })
    }
}

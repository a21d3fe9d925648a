/*
 * Fetches home data through RetrofitHelper's API on an IO thread and delivers the outcome on the
 * Android main thread to a HomeDataCallback. A null callback makes every path do nothing.
 */
package com.syvolio.man.contract.model;

import com.syvolio.main.entity.HomeEntity;
import com.syvolio.main.entity.base.BaseObjData;
import com.syvolio.man.contract.HomeDataContract;
import com.syvolio.man.http.ProgressObserver;
import com.syvolio.man.http.RetrofitHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HomeDataModelImp implements HomeDataContract.HomeDataModel {

    @Override
    public void loadHomeData(HomeDataContract.HomeDataCallback callback) {
        RetrofitHelper.getApi()
                .loadHomeData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressObserver<BaseObjData<HomeEntity>>() {

                    @Override
                    public void requestSuccess(BaseObjData<HomeEntity> data) {
                        if (callback == null) {
                            return;
                        }
                        // Only the string code "0" together with non-null data counts as success.
                        // For example, code "0" with null data goes to loadFailed with the server
                        // message.
                        if (data.getCode().equals("0") && data.getData() != null) {
                            callback.loadSuccess(data.getData());
                        } else {
                            callback.loadFailed(data.getMsg());
                        }
                    }

                    @Override
                    public void onMError(String msg) {
                        if (callback != null) {
                            // Request errors report an empty message to the callback instead of
                            // the msg they receive.
                            callback.loadFailed("");
                        }
                    }

                    @Override
                    public void onComplete() {
                        // ProgressObserver's own onComplete handling runs before the callback is
                        // told the load is complete.
                        super.onComplete();
                        if (callback != null) {
                            callback.loadComplete();
                        }
                    }
                });
    }
}

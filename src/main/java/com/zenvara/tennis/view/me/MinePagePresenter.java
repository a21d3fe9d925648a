/*
 * Backs that page with two network calls. topView fetches the top-section data off the main
 * thread, screens the response with NetModule.getReqApiErr, and then either hands a Gson-parsed
 * MineTopViewResult to the view or shows the error text. updaCid sends a cid with the token and
 * reports back only through logs.
 */
package com.zenvara.tennis.view.me;

import com.zenvara.tennis.coach.bean.NormalBean;
import com.zenvara.tennis.di.modules.NetModule;
import com.zenvara.tennis.http.StringUtils;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.http.entity.MineTopViewResult;
import com.zenvara.tennis.util.tool.LogUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MinePagePresenter implements MinePageContract.Presenter {
    private MinePageContract.View view;
    private ApiService apiService;

    @Inject
    public MinePagePresenter(MinePageContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void topView(String token) {
        // The logged request string masks the token instead of printing it.
        LogUtils.printInterface(this.getClass().getName(), "user!topView?accessToken=***");
        // topView never shows the waiting dialog itself, but its completion and error paths still
        // dismiss it.
        apiService.mineTopView(token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
                view.dismissWaitingDialog();
            }

            @Override
            public void onError(Throwable e) {
                if (StringUtils.isErrorNetWork(e.getMessage())) {
                    view.showErrorNotify();
                }
                view.dismissWaitingDialog();
            }

            @Override
            public void onNext(String s) {
                String error = NetModule.getReqApiErr(s);
                if (error == null) {
                    // The raw body is logged only on the success path, before parsing.
                    Logger.i(s);
                    MineTopViewResult response = new Gson().fromJson(s, MineTopViewResult.class);
                    view.topViewSuccess(response);
                } else {
                    view.showErrorNotify(error);
                }

            }
        });
    }

    @Override
    public void updaCid(String token, String cid) {
        // The third argument is the fixed string "android"; none of the callbacks touch the view.
        apiService.updaCid(token, cid, "android").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<NormalBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                StringUtils.isErrorNetWork(e.getMessage());
            }

            @Override
            public void onNext(NormalBean normalBean) {
                // Here this is the anonymous Subscriber, so the log tag is its class name, not the
                // presenter's.
                LogUtils.e(this.getClass().getName(), normalBean.getMsg());
            }
        });
    }
}

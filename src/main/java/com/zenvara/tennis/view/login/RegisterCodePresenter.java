/*
 * Runs the three network calls of the register-code screen through the injected ApiService and
 * reports the results to the contract view. Each call shows the waiting dialog, runs the request
 * on the io scheduler and delivers callbacks on the Android main thread, so the view may touch
 * widgets. String responses are checked with NetModule.getReqApiErr: null means success and the
 * matching view callback runs, otherwise the returned error text is shown. The dialog is dismissed
 * in both onCompleted and onError.
 */
package com.zenvara.tennis.view.login;

import com.zenvara.tennis.app.TennisApplication;
import com.zenvara.tennis.coach.bean.LoginBean;
import com.zenvara.tennis.di.modules.NetModule;
import com.zenvara.tennis.http.StringUtils;
import com.zenvara.tennis.http.api.ApiService;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterCodePresenter implements RegisterCodeContract.Presenter {

    private RegisterCodeContract.View view;
    private ApiService apiService;

    @Inject
    public RegisterCodePresenter(RegisterCodeContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void sendCode(String tel) {
        view.showWaitingDialog();
        // Every code request from this screen sends the fixed second argument "register".
        apiService.sendCode(tel,"register").
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {


                    @Override
                    public void onCompleted() {
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only errors whose message passes the network check produce a notice,
                        // using the no-argument showErrorNotify from SubmitView. Any other failure
                        // just closes the dialog.
                        if (StringUtils.isErrorNetWork(e.getMessage())) {
                            view.showErrorNotify();
                        }
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onNext(String s) {
                        String error = NetModule.getReqApiErr(s);
                        if (error == null) {
                            // Passes the raw response text to codeResult, which restarts the
                            // countdown.
                            view.codeResult(s);
                        }else {
                            view.showErrorNotify(error);
                        }
                    }
                });
    }

    @Override
    public void register(String tel, String code, String password) {
        view.showWaitingDialog();
        apiService.register(tel,code,password).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {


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
                            // registerResult starts the follow-up login in the activity.
                            view.registerResult(s);
                        }else {
                            view.showErrorNotify(error);
                        }
                    }
                });
    }

    @Override
    public void login(String tel, String password) {
        view.showWaitingDialog();
        // Logs in with the number and password, the fixed strings "password" and "android", and
        // the device token held by TennisApplication.
        apiService.loginPassword(tel,password,"password", TennisApplication.getInstance().getDeviceToken(),"android").
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LoginBean>() {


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
                    public void onNext(LoginBean loginResultEntity) {
                        // Success needs a non-null bean whose status equals "1". A bean with any
                        // other status shows its own msg, and a null bean shows the generic
                        // notice.
                        if (loginResultEntity!=null && "1".equals(loginResultEntity.getStatus())){
                            view.loginResult(loginResultEntity);
                            return;
                        }
                        if (loginResultEntity != null) {
                            view.showErrorNotify(loginResultEntity.getMsg());
                        } else {
                            view.showErrorNotify();
                        }

                    }

                });
    }
}

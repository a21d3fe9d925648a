/*
 * Sends the chosen sex to the server. sendSex shows the waiting dialog, logs the request with the
 * token masked, and subscribes to ApiService.modifyUserMale on the IO scheduler, with results
 * delivered on the main thread. A response that NetModule.getReqApiErr finds clean goes to
 * view.result; otherwise the error text is shown.
 */
package com.zenvara.tennis.view.login;

import com.zenvara.tennis.di.modules.NetModule;
import com.zenvara.tennis.http.StringUtils;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.util.tool.LogUtils;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterSexPresenter implements RegisterSexContract.Presenter {

    private RegisterSexContract.View view;
    private ApiService apiService;

    @Inject
    public RegisterSexPresenter(RegisterSexContract.View view,ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void sendSex(String userId, String token, String sex) {
        view.showWaitingDialog();
        LogUtils.printInterface(getClass().getName(),"user!update?accessToken=***" + "&user.male=" + sex + "&id=" + userId);
        apiService.modifyUserMale(userId,token,sex).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {
                view.dismissWaitingDialog();
            }

            @Override
            public void onError(Throwable e) {
                // Network-type errors show the network notice; other errors show their message.
                // The dialog is dismissed on every error.
                if (StringUtils.isErrorNetWork(e.getMessage())) {
                    view.showErrorNotify();
                } else {
                    // e.toString() is used when the message is null, so the notice never receives
                    // null text.
                    view.showErrorNotify(e.getMessage() != null ? e.getMessage() : e.toString());
                }
                // onCompleted does not run after onError, so the dialog is closed here as well.
                view.dismissWaitingDialog();
            }

            @Override
            public void onNext(String response) {
                // A null error string means the response is usable; the dialog then closes in the
                // onCompleted call that follows.
                String errStr = NetModule.getReqApiErr(response);
                if (errStr == null) {
                    view.result(response);
                } else {
                    view.showErrorNotify(errStr);
                }
            }
        });
    }
}

/*
 * Sends the chosen level to the server for the level screen. It shows the waiting dialog, runs the
 * request on the io scheduler and answers on the main thread. The response string is logged, then
 * NetModule.getReqApiErr decides the outcome: null calls result, and any other value is shown as
 * an error notice.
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

public class RegisterLevelPresenter implements RegisterLevelContract.Presenter{


    private RegisterLevelContract.View view;
    private ApiService apiService;

    @Inject
    public RegisterLevelPresenter(RegisterLevelContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }

    @Override
    public void sendLevel(String userId, String accessToken, String level, String male) {
        view.showWaitingDialog();
        // the access token is masked in the log
        LogUtils.printInterface(getClass().getName(),"user!update?accessToken=***"+
                "&id="+userId+"&user.level="+level+"&user.male="+male);
        apiService.modifyUserLevel(userId,accessToken,level,male).
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String>() {


                    @Override
                    public void onCompleted() {
                        // The waiting dialog closes either here or in onError.
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only network-type errors produce a notice; any other failure just closes
                        // the dialog.
                        if (StringUtils.isErrorNetWork(e.getMessage())) {
                            view.showErrorNotify();
                        }
                        view.dismissWaitingDialog();
                    }

                    @Override
                    public void onNext(String s) {
                        LogUtils.e(getClass().getName(),"sendLevel   "+s);
                        String error = NetModule.getReqApiErr(s);
                        if (error == null) {
                            view.result(s);
                        }else {
                            view.showErrorNotify(error);
                        }
                    }
                });
    }

}

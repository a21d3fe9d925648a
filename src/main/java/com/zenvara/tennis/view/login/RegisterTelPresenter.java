/*
 * Sends a registration code for a phone number and reports the outcome to the view. A waiting
 * dialog is shown first. The request is subscribed on the io scheduler, and its callbacks are
 * delivered on the Android main thread.
 */
package com.zenvara.tennis.view.login;

import com.zenvara.tennis.di.modules.NetModule;
import com.zenvara.tennis.http.StringUtils;
import com.zenvara.tennis.http.api.ApiService;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//Presenter
public class RegisterTelPresenter implements RegisterTelContract.Presenter {

    private RegisterTelContract.View view;
    private ApiService apiService;

    @Inject
    public RegisterTelPresenter(RegisterTelContract.View view, ApiService apiService) {
        this.view = view;
        this.apiService = apiService;
    }


    @Override
    public void sendCode(String tel){
        view.showWaitingDialog();
        apiService.sendCode(tel,"register").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>(){
            @Override
            public void onCompleted() {
                view.dismissWaitingDialog();
            }

            @Override
            public void onError(Throwable e) {


                // Only errors whose message StringUtils classifies as network failures show a
                // notice. Any other error just closes the dialog.
                if (StringUtils.isErrorNetWork(e.getMessage())) {
                    view.showErrorNotify();
                }

                view.dismissWaitingDialog();
            }

            @Override
            public void onNext(String response) {
                // A null error string from NetModule means the reply was accepted, and the reply
                // goes to result. Otherwise the error text is shown as a notice.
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

/*
 * Drives the SMS-code login screen. Each request first shows the view's waiting dialog, runs the
 * ApiService call on the io scheduler and delivers results on the Android main thread, so every
 * View callback runs on the UI thread. sendCode asks the server for a code and passes the raw
 * response to codeResult when NetModule.getReqApiErr reports no error. login posts the phone and
 * code and hands a LoginBean with status "1" to loginResult. On both paths the dialog closes in
 * onCompleted or onError.
 */
package com.zenvara.tennis.view.login;

import com.zenvara.tennis.coach.bean.LoginBean;
import com.zenvara.tennis.coach.util.BasMesage;
import com.zenvara.tennis.di.modules.NetModule;
import com.zenvara.tennis.http.StringUtils;
import com.zenvara.tennis.http.api.ApiService;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CodeLoginPresenter implements CodeLoginContract.Presenter {

	private CodeLoginContract.View view;
	private ApiService apiService;

	@Inject
	public CodeLoginPresenter(CodeLoginContract.View view, ApiService apiService) {
		this.view = view;
		this.apiService = apiService;
	}

	@Override
	public void sendCode(String phone) {
		view.showWaitingDialog();
		apiService.sendCode(phone,"login").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<String>() {
					@Override
					public void onCompleted() {
						view.dismissWaitingDialog();
					}

					@Override
                    public void onError(Throwable e) {
                        // Only errors whose message StringUtils.isErrorNetWork accepts show the
                        // generic notice; any other failure just closes the dialog.
                        if (StringUtils.isErrorNetWork(e.getMessage())) {
                            view.showErrorNotify();
                        }
                        view.dismissWaitingDialog();
                    }

					@Override
                    public void onNext (String response){
                        // A null result from getReqApiErr counts as success; any other value is
                        // shown to the user as the error text.
                        String errorMsg = NetModule.getReqApiErr(response);
                        if (errorMsg == null) {//没有异常
                        	view.codeResult(response);
                        } else {
                            view.showErrorNotify(errorMsg);
                        }
                    }
				});
	}

	@Override
	public void login(String phone, String code) {
		view.showWaitingDialog();
		apiService.loginCode(phone, code,"code",com.syvolio.man.utils.StringUtils.Companion.formatNull(BasMesage.Clientid),"android")
				.subscribeOn(Schedulers.io())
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
					public void onNext(LoginBean bean) {
						// Status "1" is the success marker. A null bean gets the generic notice,
						// and any other status shows the server's msg field.
						if(bean != null && "1".equals(bean.getStatus())){
							view.loginResult(bean);
						}else if (bean == null) {
							view.showErrorNotify();
						}else {
							view.showErrorNotify(bean.getMsg());
						}
					}
				});
	}

}

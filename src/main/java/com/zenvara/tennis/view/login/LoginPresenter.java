/*
 * Sends a phone-and-code login on an IO thread and hands the outcome to the view on the main
 * thread. A failure that StringUtils marks as a network error gets the generic notice. Other
 * failures show their message. A reply in which NetModule.getReqApiErr finds no error is passed
 * whole to loginSucess.
 */
package com.zenvara.tennis.view.login;

import com.zenvara.tennis.coach.util.BasMesage;
import com.zenvara.tennis.di.modules.NetModule;
import com.zenvara.tennis.http.StringUtils;
import com.zenvara.tennis.http.api.ApiService;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Code login that hands the view the server's raw answer. The waiting dialog is shown for the
 * request and closed in onCompleted or onError.
 */
public class LoginPresenter implements LoginContract.Presenter {

	private LoginContract.View view;
	private ApiService apiService;

	@Inject
	public LoginPresenter(LoginContract.View view, ApiService apiService) {
		this.view = view;
		this.apiService = apiService;
	}

	@Override
	public void login(String phone, String code) {
		view.showWaitingDialog();
		// The literals "code" and "android" go with every login, next to the client id after
		// formatNull has formatted it.
		apiService.login(phone, code, "code", com.syvolio.man.utils.StringUtils.Companion.formatNull(BasMesage.Clientid), "android")
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<String>() {
					@Override
					public void onCompleted() {
						view.dismissWaitingDialog();
					}

					@Override
					public void onError(Throwable e) {
						// Network-type errors get the no-argument notice. Anything else shows the
						// exception message, or the throwable's toString when the message is null.
						if (StringUtils.isErrorNetWork(e.getMessage())) {
							view.showErrorNotify();
						} else {
							view.showErrorNotify(e.getMessage() != null ? e.getMessage() : e.toString());
						}
						view.dismissWaitingDialog();
					}

					@Override
					public void onNext(String response) {
						// A null from getReqApiErr means the reply carries no API error. Otherwise
						// that text is shown and loginSucess is not called.
						String errorMsg = NetModule.getReqApiErr(response);
						if (errorMsg == null) {
							view.loginSucess(response);
						} else {
							view.showErrorNotify(errorMsg);
						}
					}
				});
	}
}

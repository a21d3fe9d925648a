/*
 * Password login flow. It shows the waiting dialog, logs the request, calls loginPassword on the
 * io scheduler and observes on the main thread. A LoginBean with status "1" goes to loginResult;
 * any other bean shows the server's msg, and a null bean shows the generic notice. onCompleted or
 * onError closes the dialog, and only errors accepted by isErrorNetWork produce a toast.
 */
package com.zenvara.tennis.view.login;

import com.zenvara.tennis.coach.bean.LoginBean;
import com.zenvara.tennis.coach.util.BasMesage;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.util.tool.LogUtils;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PasswordLoginPresenter implements PasswordLoginContract.Presenter {

	private PasswordLoginContract.View view;
	private ApiService apiService;

	@Inject
	public PasswordLoginPresenter(PasswordLoginContract.View view, ApiService apiService) {
		this.view = view;
		this.apiService = apiService;
	}

	@Override
	public void login(String phone, String code) {
		view.showWaitingDialog();
        // The logged query writes asterisks in place of the password; only the phone number and
        // the client id appear.
        LogUtils.printInterface(getClass().getName(),"login!login?user.username="+phone+"&password=***"+"&user.clientId="+BasMesage.Clientid+"&type=password");
        apiService.loginPassword(phone, code,"password",com.syvolio.man.utils.StringUtils.Companion.formatNull(BasMesage.Clientid),"android")
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<LoginBean>() {
					@Override
					public void onCompleted() {
						view.dismissWaitingDialog();
					}

					@Override
					public void onError(Throwable e) {
						if (com.zenvara.tennis.http.StringUtils.isErrorNetWork(e.getMessage())) {
							view.showErrorNotify();
						}
						view.dismissWaitingDialog();
					}

					@Override
					public void onNext(LoginBean bean) {
						if(bean != null && "1".equals(bean.getStatus())){
							view.loginResult(bean);
						}else {
							if (bean != null) {
								view.showErrorNotify(bean.getMsg());
							} else {
								view.showErrorNotify();
							}
						}
					}
				});

	}

}

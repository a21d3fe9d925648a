/*
 * Pairs a SubmitView that receives the parsed LoginBean on success with a presenter that logs in
 * by phone and credential.
 */
package com.zenvara.tennis.view.login;

import com.zenvara.tennis.coach.bean.LoginBean;
import com.zenvara.tennis.view.common.presenter.SubmitView;

public interface PasswordLoginContract {

	interface View extends SubmitView {

		void loginResult(LoginBean response);
	}

	interface Presenter {

		void login(String phone, String code);
	}
}

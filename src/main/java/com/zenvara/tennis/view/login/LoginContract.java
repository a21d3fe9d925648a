/*
 * Pairs a SubmitView that receives the raw login response string with a presenter that logs in by
 * phone and code.
 */
package com.zenvara.tennis.view.login;

import com.zenvara.tennis.view.common.presenter.SubmitView;

public interface LoginContract {

	interface View extends SubmitView {

		void loginSucess(String response);
	}

	interface Presenter {

		void login(String phone, String code);
	}
}

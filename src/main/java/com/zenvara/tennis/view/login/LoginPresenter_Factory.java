/*
 * Factory that returns a new LoginPresenter on each get(), built from whatever LoginContract.View
 * and ApiService its providers supply at that call. create only stores the providers.
 */
package com.zenvara.tennis.view.login;

import com.zenvara.tennis.http.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {

	private final Provider<LoginContract.View> viewProvider;
	
	private final Provider<ApiService> apiServiceProvider;

	public LoginPresenter_Factory(Provider<LoginContract.View> viewProvider,
			Provider<ApiService> apiServiceProvider) {

		this.viewProvider = viewProvider;
		this.apiServiceProvider = apiServiceProvider;
	}

	@Override
	public LoginPresenter get() {

		return new LoginPresenter(viewProvider.get(), apiServiceProvider.get());
	}

	public static Factory<LoginPresenter> create(Provider<LoginContract.View> viewProvider,
			Provider<ApiService> apiServiceProvider) {

		return new LoginPresenter_Factory(viewProvider, apiServiceProvider);
	}

}

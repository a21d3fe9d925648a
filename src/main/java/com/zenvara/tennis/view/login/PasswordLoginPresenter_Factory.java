/*
 * Factory that creates a new PasswordLoginPresenter on every get(), taking the view and the
 * ApiService from the providers at that moment. create just stores the providers in a new factory.
 */
package com.zenvara.tennis.view.login;

import com.zenvara.tennis.http.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordLoginPresenter_Factory implements Factory<PasswordLoginPresenter> {

	private final Provider<PasswordLoginContract.View> viewProvider;
	
	private final Provider<ApiService> apiServiceProvider;

	public PasswordLoginPresenter_Factory(Provider<PasswordLoginContract.View> viewProvider,
			Provider<ApiService> apiServiceProvider) {

		this.viewProvider = viewProvider;
		this.apiServiceProvider = apiServiceProvider;
	}

	@Override
	public PasswordLoginPresenter get() {

		// Provider.get is called once per presenter, so whether the view and ApiService are shared
		// is decided by those providers.
		return new PasswordLoginPresenter(viewProvider.get(), apiServiceProvider.get());
	}

	public static Factory<PasswordLoginPresenter> create(Provider<PasswordLoginContract.View> viewProvider,
			Provider<ApiService> apiServiceProvider) {

		return new PasswordLoginPresenter_Factory(viewProvider, apiServiceProvider);
	}

}

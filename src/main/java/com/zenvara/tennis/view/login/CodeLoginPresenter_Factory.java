/*
 * Factory that builds a new CodeLoginPresenter on each get(), taking the view and the ApiService
 * from their providers at that moment, so the presenter receives whatever instances those
 * providers return then.
 */
package com.zenvara.tennis.view.login;

import com.zenvara.tennis.http.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CodeLoginPresenter_Factory implements Factory<CodeLoginPresenter> {
	private final Provider<CodeLoginContract.View> viewProvider;
	private final Provider<ApiService> apiServiceProvider;

	public CodeLoginPresenter_Factory(Provider<CodeLoginContract.View> viewProvider,
			Provider<ApiService> apiServiceProvider) {
		this.viewProvider = viewProvider;
		this.apiServiceProvider = apiServiceProvider;
	}

	@Override
	public CodeLoginPresenter get() {
		return new CodeLoginPresenter(viewProvider.get(), apiServiceProvider.get());
	}

	/**
	 * Only wraps the two providers; no presenter is built until get() is called.
	 */
	public static Factory<CodeLoginPresenter> create(Provider<CodeLoginContract.View> viewProvider, Provider<ApiService> apiServiceProvider) {
		return new CodeLoginPresenter_Factory(viewProvider, apiServiceProvider);
	}
}

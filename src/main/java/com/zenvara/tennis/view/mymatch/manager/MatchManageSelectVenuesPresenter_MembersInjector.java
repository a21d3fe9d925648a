/*
 * Fills the presenter's apiService field from a provider once the presenter exists. injectMembers
 * rejects a null instance with a NullPointerException before reading the provider. The static
 * injectApiService assigns the field directly with no such check, so a null instance fails there
 * on the field access.
 */
package com.zenvara.tennis.view.mymatch.manager;

import com.zenvara.tennis.http.api.ApiService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchManageSelectVenuesPresenter_MembersInjector
		implements MembersInjector<MatchManageSelectVenuesPresenter> {
	private final Provider<ApiService> apiServiceProvider;

	public MatchManageSelectVenuesPresenter_MembersInjector(Provider<ApiService> apiServiceProvider) {
		this.apiServiceProvider = apiServiceProvider;
	}

	public static MembersInjector<MatchManageSelectVenuesPresenter> create(
			Provider<ApiService> apiServiceProvider) {
		return new MatchManageSelectVenuesPresenter_MembersInjector(apiServiceProvider);
	}

	@Override
	public void injectMembers(MatchManageSelectVenuesPresenter instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.apiService = apiServiceProvider.get();
	}

	public static void injectApiService(MatchManageSelectVenuesPresenter instance,
			Provider<ApiService> apiServiceProvider) {
		instance.apiService = apiServiceProvider.get();
	}
}

/*
 * Builds a new presenter on each get(). It takes a view from the view provider and passes it to
 * the presenter constructor, then runs the members injector on the new instance so injected fields
 * are set before it is returned. Construction must come first because the injector works on an
 * existing object; create() only pairs the two dependencies.
 */
package com.zenvara.tennis.view.mymatch.manager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MatchManageSelectVenuesPresenter_Factory implements Factory<MatchManageSelectVenuesPresenter> {
	private final MembersInjector<MatchManageSelectVenuesPresenter> matchManageSelectVenuesPresenterMembersInjector;

	private final Provider<MatchManageSelectVenuesContract.View> viewProvider;

	public MatchManageSelectVenuesPresenter_Factory(
			MembersInjector<MatchManageSelectVenuesPresenter> matchManageSelectVenuesPresenterMembersInjector,
			Provider<MatchManageSelectVenuesContract.View> viewProvider) {
		this.matchManageSelectVenuesPresenterMembersInjector = matchManageSelectVenuesPresenterMembersInjector;
		this.viewProvider = viewProvider;
	}

	@Override
	public MatchManageSelectVenuesPresenter get() {
		// MembersInjectors.injectMembers returns the same instance it injected, so the constructed
		// presenter is what get() hands out.
		return MembersInjectors.injectMembers(matchManageSelectVenuesPresenterMembersInjector,
				new MatchManageSelectVenuesPresenter(viewProvider.get()));
	}

	public static Factory<MatchManageSelectVenuesPresenter> create(
			MembersInjector<MatchManageSelectVenuesPresenter> matchManageSelectVenuesPresenterMembersInjector,
			Provider<MatchManageSelectVenuesContract.View> viewProvider) {
		return new MatchManageSelectVenuesPresenter_Factory(
				matchManageSelectVenuesPresenterMembersInjector, viewProvider);
	}
}

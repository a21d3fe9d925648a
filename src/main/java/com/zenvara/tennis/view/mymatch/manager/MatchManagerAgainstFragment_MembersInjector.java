/*
 * Sets the fragment's presenter field from a provider. injectMembers throws a NullPointerException
 * on a null fragment, while the static injectPresenter assigns without that check. Either way the
 * provider is read again on each call, so the fragment holds whatever instance that provider
 * returns at that moment.
 */
package com.zenvara.tennis.view.mymatch.manager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchManagerAgainstFragment_MembersInjector implements MembersInjector<MatchManagerAgainstFragment> {
	private final Provider<MatchManagerAgainstPresenter> presenterProvider;

	public MatchManagerAgainstFragment_MembersInjector(Provider<MatchManagerAgainstPresenter> presenterProvider) {
		this.presenterProvider = presenterProvider;
	}

	public static MembersInjector<MatchManagerAgainstFragment> create(
			Provider<MatchManagerAgainstPresenter> presenterProvider) {
		return new MatchManagerAgainstFragment_MembersInjector(presenterProvider);
	}

	@Override
	public void injectMembers(MatchManagerAgainstFragment instance) {
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.presenter = presenterProvider.get();
	}

	public static void injectPresenter(MatchManagerAgainstFragment instance,
			Provider<MatchManagerAgainstPresenter> presenterProvider) {
		instance.presenter = presenterProvider.get();
	}
}

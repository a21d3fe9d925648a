package com.zenvara.tennis.view.login;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the fragment's package-visible presenter field from its provider, which is why that field
 * is not private. injectMembers rejects a null fragment with a NullPointerException. The static
 * injectPresenter does the same assignment without that check, and each call takes a fresh value
 * from the provider.
 */
public final class PasswordLoginFragment_MembersInjector implements MembersInjector<PasswordLoginFragment> {
	private final Provider<PasswordLoginPresenter> presenterProvider;

	public PasswordLoginFragment_MembersInjector(Provider<PasswordLoginPresenter> presenterProvider) {

		this.presenterProvider = presenterProvider;
	}

	public static MembersInjector<PasswordLoginFragment> create(Provider<PasswordLoginPresenter> presenterProvider) {

		return new PasswordLoginFragment_MembersInjector(presenterProvider);
	}

	@Override
	public void injectMembers(PasswordLoginFragment instance) {

		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		instance.presenter = presenterProvider.get();
	}

	public static void injectPresenter(PasswordLoginFragment instance, Provider<PasswordLoginPresenter> presenterProvider) {

		instance.presenter = presenterProvider.get();
	}

}

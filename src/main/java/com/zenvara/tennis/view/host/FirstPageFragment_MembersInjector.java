/*
 * Dagger member injector that fills FirstPageFragment's package-private presenter field from a
 * provider. create wraps the provider. injectMembers throws NullPointerException for a null
 * fragment and otherwise assigns the provider's result. The static injectPresenter assigns the
 * same field without the null check.
 */
package com.zenvara.tennis.view.host;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirstPageFragment_MembersInjector
        implements MembersInjector<FirstPageFragment> {
    private final Provider<MainFirstPresenter> presenterProvider;

    public FirstPageFragment_MembersInjector(Provider<MainFirstPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<FirstPageFragment> create(Provider<MainFirstPresenter> presenterProvider) {
        return new FirstPageFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(FirstPageFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(FirstPageFragment instance, Provider<MainFirstPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}

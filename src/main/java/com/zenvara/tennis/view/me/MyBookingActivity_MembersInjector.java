/*
 * Dagger members injector that sets MyBookingActivity.presenter from a Provider. injectMembers
 * throws NullPointerException for a null activity, while the static injectPresenter assigns
 * without that check.
 */
package com.zenvara.tennis.view.me;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyBookingActivity_MembersInjector implements MembersInjector<MyBookingActivity> {
    private final Provider<MyBookingPresenter> presenterProvider;

    public MyBookingActivity_MembersInjector(Provider<MyBookingPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MyBookingActivity> create(Provider<MyBookingPresenter> presenterProvider) {
        return new MyBookingActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MyBookingActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call asks the provider, so the provider's scope decides whether the presenter is
        // shared.
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(MyBookingActivity instance, Provider<MyBookingPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}

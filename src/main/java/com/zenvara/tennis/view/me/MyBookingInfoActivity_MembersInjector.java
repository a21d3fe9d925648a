/*
 * Sets the presenter field of a MyBookingInfoActivity from a provider. This is how the activity
 * receives its MyBookingInfoPresenter without building one itself.
 */
package com.zenvara.tennis.view.me;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyBookingInfoActivity_MembersInjector implements MembersInjector<MyBookingInfoActivity>{
    private final Provider<MyBookingInfoPresenter> presenterProvider;

    public MyBookingInfoActivity_MembersInjector(Provider<MyBookingInfoPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(MyBookingInfoActivity instance) {
        // A null activity is rejected with an explicit message before the provider is touched, so
        // no presenter is built for a missing target.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = this.presenterProvider.get();
        }
    }

    public static MembersInjector<MyBookingInfoActivity> create(Provider<MyBookingInfoPresenter> presenterProvider) {
        return new MyBookingInfoActivity_MembersInjector(presenterProvider);
    }

    /**
     * Does the same assignment as injectMembers, but as a static call and without the null check.
     * A null instance therefore fails at the field write.
     */
    public static void injectPresenter(MyBookingInfoActivity instance, Provider<MyBookingInfoPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}

/*
 * Dagger members injector for ConfirmPartyAppointmentActivity. It holds a provider for the
 * presenter, and injectMembers assigns the provider's result to the activity's package-visible
 * presenter field. A null activity throws NullPointerException, while the static injectPresenter
 * does the same assignment without that check.
 */
package com.zenvara.tennis.view.appointment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConfirmPartyAppointmentActivity_MembersInjector implements MembersInjector<ConfirmPartyAppointmentActivity> {

    private final Provider<ConfirmPartyAppointmentPresenter> presenterProvider;

    public ConfirmPartyAppointmentActivity_MembersInjector(Provider<ConfirmPartyAppointmentPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ConfirmPartyAppointmentActivity> create(Provider<ConfirmPartyAppointmentPresenter> presenterProvider) {
        return new ConfirmPartyAppointmentActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ConfirmPartyAppointmentActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The provider is asked on each call, so whether the presenter is shared depends on
            // the provider's scope.
            instance.presenter = presenterProvider.get();
        }
    }

    public static void injectPresenter(ConfirmPartyAppointmentActivity instance, Provider<ConfirmPartyAppointmentPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

}

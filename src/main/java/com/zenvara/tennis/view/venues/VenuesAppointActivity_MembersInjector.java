/*
 * Assigns the activity's presenter field from a Provider of VenuesAppointPresenter, asking the
 * provider for a value on each call. injectMembers rejects a null activity with a
 * NullPointerException before assigning. The static injectPresenter does the same assignment
 * without that check.
 */
package com.zenvara.tennis.view.venues;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VenuesAppointActivity_MembersInjector implements MembersInjector<VenuesAppointActivity> {
  private final Provider<VenuesAppointPresenter> presenterProvider;

  public VenuesAppointActivity_MembersInjector(Provider<VenuesAppointPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VenuesAppointActivity> create(Provider<VenuesAppointPresenter> presenterProvider) {
    return new VenuesAppointActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VenuesAppointActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
      instance.presenter = presenterProvider.get() ;
  }

  public static void injectPresenter(VenuesAppointActivity instance, Provider<VenuesAppointPresenter> presenterProvider) {
      instance.presenter = presenterProvider.get();
  }
}

/*
 * Dagger members injector that sets the activity's presenter field from a provider, asking the
 * provider for a value on each injection.
 */
package com.zenvara.tennis.view.appointment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReleaseAppointActivity_MembersInjector
    implements MembersInjector<ReleaseAppointActivity> {
  private final Provider<ReleaseAppointPresenter> presenterProvider;

  public ReleaseAppointActivity_MembersInjector(Provider<ReleaseAppointPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ReleaseAppointActivity> create(
      Provider<ReleaseAppointPresenter> presenterProvider) {
    return new ReleaseAppointActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ReleaseAppointActivity instance) {
    // A null activity is rejected with NullPointerException before the field is touched; the
    // static injectPresenter below assigns the field without this check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      ReleaseAppointActivity instance, Provider<ReleaseAppointPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

/*
 * Dagger members injector that sets the activity's presenter field from a Provider. injectMembers
 * throws NullPointerException for a null activity, while the static injectPresenter makes the same
 * assignment without that check.
 */
package com.zenvara.tennis.view.appointment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppointVenuesInfoActivity_MembersInjector implements MembersInjector<AppointVenuesInfoActivity> {
  private final Provider<AppointVenuesInfoPresenter> presenterProvider;

  public AppointVenuesInfoActivity_MembersInjector(
      Provider<AppointVenuesInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AppointVenuesInfoActivity> create(
      Provider<AppointVenuesInfoPresenter> presenterProvider) {
    return new AppointVenuesInfoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AppointVenuesInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every injection, so whether instances are shared depends on
    // its binding.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      AppointVenuesInfoActivity instance, Provider<AppointVenuesInfoPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

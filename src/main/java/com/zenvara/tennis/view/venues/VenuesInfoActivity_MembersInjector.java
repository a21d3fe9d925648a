/*
 * Dagger members injector that fills VenuesInfoActivity's package-visible presenter field from a
 * provider. injectMembers throws NullPointerException for a null instance, while the static
 * injectPresenter assigns without that check. Each call asks the provider again, so whether the
 * presenter is shared depends on the provider's scope.
 */
package com.zenvara.tennis.view.venues;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VenuesInfoActivity_MembersInjector implements MembersInjector<VenuesInfoActivity> {
  private final Provider<VenuesInfoPresenter> presenterProvider;

  public VenuesInfoActivity_MembersInjector(Provider<VenuesInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<VenuesInfoActivity> create(
      Provider<VenuesInfoPresenter> presenterProvider) {
    return new VenuesInfoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(VenuesInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      VenuesInfoActivity instance, Provider<VenuesInfoPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

/*
 * Sets GetCouponActivity's package-visible presenter field from a Provider, either through a
 * MembersInjector instance or through the static helper.
 */
package com.zenvara.tennis.view.venues;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GetCouponActivity_MembersInjector implements MembersInjector<GetCouponActivity> {
  private final Provider<GetCouponPresenter> presenterProvider;

  public GetCouponActivity_MembersInjector(Provider<GetCouponPresenter> presenterProvider) {

    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GetCouponActivity> create(
      Provider<GetCouponPresenter> presenterProvider) {
    return new GetCouponActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GetCouponActivity instance) {
    // A null activity is rejected with NullPointerException; the static injectPresenter below does
    // not check for null.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether the presenter instance is shared depends on
    // that provider.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      GetCouponActivity instance, Provider<GetCouponPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

/*
 * Sets PayActivity's presenter field to a value taken from the supplied Provider each time an
 * activity is injected.
 */
package com.zenvara.tennis.view.pay;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayActivity_MembersInjector implements MembersInjector<PayActivity> {
  private final Provider<PayPresenter> presenterProvider;

  public PayActivity_MembersInjector(Provider<PayPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PayActivity> create(Provider<PayPresenter> presenterProvider) {
    return new PayActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PayActivity instance) {
    // A null activity is rejected with NullPointerException; the static injectPresenter below sets
    // the field without this check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(PayActivity instance, Provider<PayPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

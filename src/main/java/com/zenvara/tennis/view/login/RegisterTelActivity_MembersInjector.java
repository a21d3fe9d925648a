/*
 * Sets the presenter field of a RegisterTelActivity from a provider. injectMembers rejects a null
 * activity with a NullPointerException, while the static injectPresenter does the same assignment
 * without that check.
 */
package com.zenvara.tennis.view.login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterTelActivity_MembersInjector implements MembersInjector<RegisterTelActivity> {
  private final Provider<RegisterTelPresenter> presenterProvider;

  public RegisterTelActivity_MembersInjector(Provider<RegisterTelPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RegisterTelActivity> create(Provider<RegisterTelPresenter> presenterProvider) {
    return new RegisterTelActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RegisterTelActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter field has no access modifier, so this injector in the same package can assign
    // it directly.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(RegisterTelActivity instance, Provider<RegisterTelPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

/*
 * Dagger members injector that assigns RegisterSexActivity's presenter field from a provider.
 * injectMembers throws a NullPointerException for a null activity before it asks the provider for
 * a presenter. The static injectPresenter performs the same field write without the null check.
 */
package com.zenvara.tennis.view.login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterSexActivity_MembersInjector implements MembersInjector<RegisterSexActivity> {
  private final Provider<RegisterSexPresenter> presenterProvider;

  public RegisterSexActivity_MembersInjector(Provider<RegisterSexPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RegisterSexActivity> create(
      Provider<RegisterSexPresenter> presenterProvider) {
    return new RegisterSexActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RegisterSexActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      RegisterSexActivity instance, Provider<RegisterSexPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

/*
 * Dagger members injector that fills RegisterNicknameActivity's package-visible presenter field
 * from a provider. injectMembers rejects a null activity with a NullPointerException, then takes a
 * fresh presenter from the provider. The static injectPresenter makes the same assignment without
 * the null check.
 */
package com.zenvara.tennis.view.login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterNicknameActivity_MembersInjector
    implements MembersInjector<RegisterNicknameActivity> {
  private final Provider<RegisterNicknamePresenter> presenterProvider;

  public RegisterNicknameActivity_MembersInjector(
      Provider<RegisterNicknamePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RegisterNicknameActivity> create(
      Provider<RegisterNicknamePresenter> presenterProvider) {
    return new RegisterNicknameActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RegisterNicknameActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      RegisterNicknameActivity instance, Provider<RegisterNicknamePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

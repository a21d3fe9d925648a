/*
 * Fills the presenter field of a RegisterLevelActivity from a Dagger Provider, which is how the
 * component's inject call sets the @Inject field.
 */
package com.zenvara.tennis.view.login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterLevelActivity_MembersInjector
    implements MembersInjector<RegisterLevelActivity> {
  private final Provider<RegisterLevelPresenter> presenterProvider;

  public RegisterLevelActivity_MembersInjector(Provider<RegisterLevelPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RegisterLevelActivity> create(
      Provider<RegisterLevelPresenter> presenterProvider) {
    return new RegisterLevelActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RegisterLevelActivity instance) {
    // Rejects a null instance with a NullPointerException; the static injectPresenter below has no
    // such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Takes a value from the provider on every injection. Whether that is a new instance depends
    // on the provider.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      RegisterLevelActivity instance, Provider<RegisterLevelPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

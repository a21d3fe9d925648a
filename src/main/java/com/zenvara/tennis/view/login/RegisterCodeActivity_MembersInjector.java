/*
 * Fills the presenter field of a RegisterCodeActivity from a Dagger Provider, which is how the
 * component's inject call sets the @Inject field.
 */
package com.zenvara.tennis.view.login;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterCodeActivity_MembersInjector implements MembersInjector<RegisterCodeActivity> {
  private final Provider<RegisterCodePresenter> presenterProvider;

  public RegisterCodeActivity_MembersInjector(Provider<RegisterCodePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RegisterCodeActivity> create(
      Provider<RegisterCodePresenter> presenterProvider) {
    return new RegisterCodeActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RegisterCodeActivity instance) {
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
      RegisterCodeActivity instance, Provider<RegisterCodePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

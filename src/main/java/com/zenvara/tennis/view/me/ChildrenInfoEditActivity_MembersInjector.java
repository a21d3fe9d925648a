/*
 * A Dagger members injector that fills ChildrenInfoEditActivity's presenter field from a Provider.
 * injectMembers rejects a null instance first, while the static injectPresenter does the same
 * assignment without that check.
 */
package com.zenvara.tennis.view.me;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChildrenInfoEditActivity_MembersInjector
    implements MembersInjector<ChildrenInfoEditActivity> {
  private final Provider<ChildrenInfoPresenter> presenterProvider;

  public ChildrenInfoEditActivity_MembersInjector(
      Provider<ChildrenInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChildrenInfoEditActivity> create(
      Provider<ChildrenInfoPresenter> presenterProvider) {
    return new ChildrenInfoEditActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChildrenInfoEditActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again; whether that yields a new presenter depends on the
    // provider's scope.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(ChildrenInfoEditActivity instance,
      Provider<ChildrenInfoPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

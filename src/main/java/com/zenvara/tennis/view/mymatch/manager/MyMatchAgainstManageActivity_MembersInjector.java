/*
 * Sets the activity's presenter field from a Provider. The instance method rejects a null activity
 * first, while the static injectPresenter assigns without that check. Both call
 * presenterProvider.get() on every injection, so whether a presenter is reused depends on that
 * provider.
 */
package com.zenvara.tennis.view.mymatch.manager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyMatchAgainstManageActivity_MembersInjector
    implements MembersInjector<MyMatchAgainstManageActivity> {
  private final Provider<MyMatchAgainstManagePresenter> presenterProvider;

  public MyMatchAgainstManageActivity_MembersInjector(
      Provider<MyMatchAgainstManagePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyMatchAgainstManageActivity> create(
      Provider<MyMatchAgainstManagePresenter> presenterProvider) {
    return new MyMatchAgainstManageActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyMatchAgainstManageActivity instance) {
    if (instance == null) {
      // The check runs before get(), so a null activity never causes a presenter to be created.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      MyMatchAgainstManageActivity instance, Provider<MyMatchAgainstManagePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

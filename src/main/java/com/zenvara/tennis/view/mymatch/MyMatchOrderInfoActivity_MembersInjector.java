/*
 * Assigns the activity's presenter field from a provider. injectMembers throws
 * NullPointerException for a null activity before assigning, while the static injectPresenter
 * assigns without that check. Each call asks the provider again, so whether the presenter is new
 * each time depends on the provider.
 */
package com.zenvara.tennis.view.mymatch;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyMatchOrderInfoActivity_MembersInjector
    implements MembersInjector<MyMatchOrderInfoActivity> {
  private final Provider<MyMatchOrderInfoPresenter> presenterProvider;

  public MyMatchOrderInfoActivity_MembersInjector(
      Provider<MyMatchOrderInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyMatchOrderInfoActivity> create(
      Provider<MyMatchOrderInfoPresenter> presenterProvider) {
    return new MyMatchOrderInfoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyMatchOrderInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      MyMatchOrderInfoActivity instance,
      Provider<MyMatchOrderInfoPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

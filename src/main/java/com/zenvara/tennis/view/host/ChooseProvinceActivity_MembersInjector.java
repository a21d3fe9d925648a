/*
 * Fills ChooseProvinceActivity's presenter field from a Provider of ChooseProvincePresenter,
 * implementing Dagger's MembersInjector. injectMembers throws NullPointerException for a null
 * activity, while the static injectPresenter has no such check. Both call presenterProvider.get()
 * on every injection.
 */
package com.zenvara.tennis.view.host;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseProvinceActivity_MembersInjector implements MembersInjector<ChooseProvinceActivity> {
  private final Provider<ChooseProvincePresenter> presenterProvider;

  public ChooseProvinceActivity_MembersInjector(Provider<ChooseProvincePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChooseProvinceActivity> create(
      Provider<ChooseProvincePresenter> presenterProvider) {
    return new ChooseProvinceActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChooseProvinceActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(ChooseProvinceActivity instance,
      Provider<ChooseProvincePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

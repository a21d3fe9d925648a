/*
 * Sets the activity's presenter from presenterProvider. injectMembers throws NullPointerException
 * for a null activity and otherwise assigns presenterProvider.get(). The static injectPresenter
 * makes the same assignment for a given instance without the check. create wraps a provider in a
 * new injector, and each injection calls get() again.
 */
package com.zenvara.tennis.view.centercoach;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoachCenterActivity_MembersInjector
    implements MembersInjector<CoachCenterActivity> {
  private final Provider<CoachCenterPresenter> presenterProvider;

  public CoachCenterActivity_MembersInjector(Provider<CoachCenterPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CoachCenterActivity> create(
      Provider<CoachCenterPresenter> presenterProvider) {
    return new CoachCenterActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CoachCenterActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      CoachCenterActivity instance, Provider<CoachCenterPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

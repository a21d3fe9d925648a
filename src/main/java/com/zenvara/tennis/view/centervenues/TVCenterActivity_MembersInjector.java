/*
 * Sets the presenter field of a TVCenterActivity from a Provider of TVCenterPresenter, either
 * through an instance made by create or through the static injectPresenter.
 */
package com.zenvara.tennis.view.centervenues;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TVCenterActivity_MembersInjector implements MembersInjector<TVCenterActivity> {
  private final Provider<TVCenterPresenter> presenterProvider;

  public TVCenterActivity_MembersInjector(Provider<TVCenterPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TVCenterActivity> create(
      Provider<TVCenterPresenter> presenterProvider) {
    return new TVCenterActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TVCenterActivity instance) {
    // A null activity fails fast with a NullPointerException before the provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, this does no null check on the instance.
   */
  public static void injectPresenter(
      TVCenterActivity instance, Provider<TVCenterPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

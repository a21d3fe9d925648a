/*
 * Sets the presenter field of a CoachHostActivity from the supplied provider. It calls get() again
 * on every injection, so the activity receives whatever presenter the provider returns at that
 * moment.
 */
package com.zenvara.tennis.view.centercoach;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoachHostActivity_MembersInjector implements MembersInjector<CoachHostActivity> {
  private final Provider<CoachHostPresenter> presenterProvider;

  public CoachHostActivity_MembersInjector(Provider<CoachHostPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CoachHostActivity> create(Provider<CoachHostPresenter> presenterProvider) {
      return new CoachHostActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CoachHostActivity instance) {
    // Null targets fail fast with a NullPointerException before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(CoachHostActivity instance, Provider<CoachHostPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

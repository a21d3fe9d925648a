/*
 * Puts a presenter from a Provider into the fragment's @Inject presenter field. It does this
 * through the injector instance or through the static helper.
 */
package com.zenvara.tennis.view.centercoach;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoachHostTeachingInfoFragment_MembersInjector implements MembersInjector<CoachHostTeachingInfoFragment> {
  private final Provider<CoachHostTeachingInfoPresenter> presenterProvider;

  public CoachHostTeachingInfoFragment_MembersInjector(
      Provider<CoachHostTeachingInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CoachHostTeachingInfoFragment> create(
      Provider<CoachHostTeachingInfoPresenter> presenterProvider) {
    return new CoachHostTeachingInfoFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CoachHostTeachingInfoFragment instance) {
    // A null fragment fails fast with a clear message instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form with no null check. Each call asks the provider again, so whether the presenter is
   * new depends on that provider.
   */
  public static void injectPresenter(CoachHostTeachingInfoFragment instance,
      Provider<CoachHostTeachingInfoPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

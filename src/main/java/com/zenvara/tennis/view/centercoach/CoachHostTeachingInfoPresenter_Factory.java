/*
 * Builds a CoachHostTeachingInfoPresenter in two steps: construction with the view from
 * viewProvider, then field injection of apiService. Every get call repeats both steps and returns
 * a new presenter instance.
 */
package com.zenvara.tennis.view.centercoach;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CoachHostTeachingInfoPresenter_Factory implements Factory<CoachHostTeachingInfoPresenter> {
  private final MembersInjector<CoachHostTeachingInfoPresenter> coachHostTeachingInfoPresenterMembersInjector;

  private final Provider<CoachHostTeachingInfoContract.View> viewProvider;

  public CoachHostTeachingInfoPresenter_Factory(
      MembersInjector<CoachHostTeachingInfoPresenter> coachHostTeachingInfoPresenterMembersInjector,
      Provider<CoachHostTeachingInfoContract.View> viewProvider) {
    this.coachHostTeachingInfoPresenterMembersInjector = coachHostTeachingInfoPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public CoachHostTeachingInfoPresenter get() {
    // Field injection has to follow construction because apiService is not a constructor
    // parameter. Without it apiService stays null, and calling either query would throw a
    // NullPointerException.
    return MembersInjectors.injectMembers(
        coachHostTeachingInfoPresenterMembersInjector, new CoachHostTeachingInfoPresenter(viewProvider.get()));
  }

  public static Factory<CoachHostTeachingInfoPresenter> create(
      MembersInjector<CoachHostTeachingInfoPresenter> coachHostTeachingInfoPresenterMembersInjector,
      Provider<CoachHostTeachingInfoContract.View> viewProvider) {
    return new CoachHostTeachingInfoPresenter_Factory(coachHostTeachingInfoPresenterMembersInjector, viewProvider);
  }
}

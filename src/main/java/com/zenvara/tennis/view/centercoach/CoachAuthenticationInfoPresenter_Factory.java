/*
 * Builds a presenter in two steps. get() calls the constructor with the view from viewProvider,
 * then passes the new object to MembersInjectors.injectMembers with the stored injector, which
 * sets apiService. Because of this order, apiService is still null inside the constructor, so the
 * constructor must not use it. Each get() makes a new presenter, and create is a static shortcut
 * for the constructor.
 */
package com.zenvara.tennis.view.centercoach;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CoachAuthenticationInfoPresenter_Factory
    implements Factory<CoachAuthenticationInfoPresenter> {
  private final MembersInjector<CoachAuthenticationInfoPresenter>
      coachAuthenticationInfoPresenterMembersInjector;

  private final Provider<CoachAuthenticationInfoContract.View> viewProvider;

  public CoachAuthenticationInfoPresenter_Factory(
      MembersInjector<CoachAuthenticationInfoPresenter>
          coachAuthenticationInfoPresenterMembersInjector,
      Provider<CoachAuthenticationInfoContract.View> viewProvider) {
    this.coachAuthenticationInfoPresenterMembersInjector =
        coachAuthenticationInfoPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public CoachAuthenticationInfoPresenter get() {
    return MembersInjectors.injectMembers(
        coachAuthenticationInfoPresenterMembersInjector,
        new CoachAuthenticationInfoPresenter(viewProvider.get()));
  }

  public static Factory<CoachAuthenticationInfoPresenter> create(
      MembersInjector<CoachAuthenticationInfoPresenter>
          coachAuthenticationInfoPresenterMembersInjector,
      Provider<CoachAuthenticationInfoContract.View> viewProvider) {
    return new CoachAuthenticationInfoPresenter_Factory(
        coachAuthenticationInfoPresenterMembersInjector, viewProvider);
  }
}

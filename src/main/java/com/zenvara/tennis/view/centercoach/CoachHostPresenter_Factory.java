/*
 * Produces CoachHostPresenter instances. get() constructs the presenter with the view from the
 * view provider, then runs the members injector over it to set its @Inject fields before returning
 * it.
 */
package com.zenvara.tennis.view.centercoach;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CoachHostPresenter_Factory implements Factory<CoachHostPresenter> {
  private final MembersInjector<CoachHostPresenter> coachHostPresenterMembersInjector;

  private final Provider<CoachHostContract.View> viewProvider;

  public CoachHostPresenter_Factory(
      MembersInjector<CoachHostPresenter> coachHostPresenterMembersInjector,
      Provider<CoachHostContract.View> viewProvider) {
    this.coachHostPresenterMembersInjector = coachHostPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public CoachHostPresenter get() {
    // Construction happens before injection, so apiService is still unset while
    // CoachHostPresenter's constructor runs and can first be used once get() has returned.
    return MembersInjectors.injectMembers(
        coachHostPresenterMembersInjector, new CoachHostPresenter(viewProvider.get()));
  }

  public static Factory<CoachHostPresenter> create(
      MembersInjector<CoachHostPresenter> coachHostPresenterMembersInjector,
      Provider<CoachHostContract.View> viewProvider) {
    return new CoachHostPresenter_Factory(coachHostPresenterMembersInjector, viewProvider);
  }
}

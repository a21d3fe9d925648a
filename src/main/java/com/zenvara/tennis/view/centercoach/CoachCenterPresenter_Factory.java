/*
 * Builds CoachCenterPresenter instances for Dagger. Each get() constructs a presenter around the
 * view taken from the view provider, then passes it through the members injector so its @Inject
 * fields are set before it is returned.
 */
package com.zenvara.tennis.view.centercoach;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CoachCenterPresenter_Factory implements Factory<CoachCenterPresenter> {
  private final MembersInjector<CoachCenterPresenter> coachCenterPresenterMembersInjector;

  private final Provider<CoachCenterContract.View> viewProvider;

  public CoachCenterPresenter_Factory(
      MembersInjector<CoachCenterPresenter> coachCenterPresenterMembersInjector,
      Provider<CoachCenterContract.View> viewProvider) {
    this.coachCenterPresenterMembersInjector = coachCenterPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public CoachCenterPresenter get() {
    // Construction comes first and field injection second, so the presenter's injected fields are
    // still unset while its constructor runs; get() returns only the completed object.
    return MembersInjectors.injectMembers(
        coachCenterPresenterMembersInjector, new CoachCenterPresenter(viewProvider.get()));
  }

  public static Factory<CoachCenterPresenter> create(
      MembersInjector<CoachCenterPresenter> coachCenterPresenterMembersInjector,
      Provider<CoachCenterContract.View> viewProvider) {
    return new CoachCenterPresenter_Factory(coachCenterPresenterMembersInjector, viewProvider);
  }
}

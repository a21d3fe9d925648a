/*
 * Builds a MatchParticipateSubmitPresenter in two steps: the constructor receives the view from
 * the view provider, then the members injector fills its injected fields, apiService among them.
 * Each get call yields a new presenter, since nothing is cached here.
 */
package com.zenvara.tennis.view.match;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MatchParticipateSubmitPresenter_Factory
    implements Factory<MatchParticipateSubmitPresenter> {
  private final MembersInjector<MatchParticipateSubmitPresenter>
      matchParticipateSubmitPresenterMembersInjector;

  private final Provider<MatchParticipateSubmitContract.View> viewProvider;

  public MatchParticipateSubmitPresenter_Factory(
      MembersInjector<MatchParticipateSubmitPresenter>
          matchParticipateSubmitPresenterMembersInjector,
      Provider<MatchParticipateSubmitContract.View> viewProvider) {
    this.matchParticipateSubmitPresenterMembersInjector =
        matchParticipateSubmitPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public MatchParticipateSubmitPresenter get() {
    // Injection runs right after construction, so apiService is not yet set while the constructor
    // runs and must not be used there.
    return MembersInjectors.injectMembers(
        matchParticipateSubmitPresenterMembersInjector,
        new MatchParticipateSubmitPresenter(viewProvider.get()));
  }

  public static Factory<MatchParticipateSubmitPresenter> create(
      MembersInjector<MatchParticipateSubmitPresenter>
          matchParticipateSubmitPresenterMembersInjector,
      Provider<MatchParticipateSubmitContract.View> viewProvider) {
    return new MatchParticipateSubmitPresenter_Factory(
        matchParticipateSubmitPresenterMembersInjector, viewProvider);
  }
}

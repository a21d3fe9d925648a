/*
 * Builds MatchParticipatePresenter in two steps on each get(). The constructor receives the view
 * from its provider, then the members injector fills the injected fields, so callers get a
 * presenter whose apiService is already set.
 */
package com.zenvara.tennis.view.match;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MatchParticipatePresenter_Factory implements Factory<MatchParticipatePresenter> {
  private final MembersInjector<MatchParticipatePresenter> matchParticipatePresenterMembersInjector;

  private final Provider<MatchParticipateContract.View> viewProvider;

  public MatchParticipatePresenter_Factory(
      MembersInjector<MatchParticipatePresenter> matchParticipatePresenterMembersInjector,
      Provider<MatchParticipateContract.View> viewProvider) {
    this.matchParticipatePresenterMembersInjector = matchParticipatePresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public MatchParticipatePresenter get() {
    // Injection must follow construction because apiService is a field, not a constructor
    // argument. Skipping this step would leave the presenter's network calls without a service.
    return MembersInjectors.injectMembers(
        matchParticipatePresenterMembersInjector,
        new MatchParticipatePresenter(viewProvider.get()));
  }

  public static Factory<MatchParticipatePresenter> create(
      MembersInjector<MatchParticipatePresenter> matchParticipatePresenterMembersInjector,
      Provider<MatchParticipateContract.View> viewProvider) {
    return new MatchParticipatePresenter_Factory(
        matchParticipatePresenterMembersInjector, viewProvider);
  }
}

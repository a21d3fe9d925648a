/*
 * Builds MatchSelectPlayerPresenter objects for Dagger. get() constructs the presenter with the
 * view from viewProvider and only then runs the members injector, which assigns apiService before
 * the presenter is returned. create() wires the two providers into a new factory.
 */
package com.zenvara.tennis.view.mymatch.manager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MatchSelectPlayerPresenter_Factory implements Factory<MatchSelectPlayerPresenter> {
  private final MembersInjector<MatchSelectPlayerPresenter> matchSelectPlayerPresenterMembersInjector;

  private final Provider<MatchSelectPlayerContract.View> viewProvider;

  public MatchSelectPlayerPresenter_Factory(
      MembersInjector<MatchSelectPlayerPresenter> matchSelectPlayerPresenterMembersInjector,
      Provider<MatchSelectPlayerContract.View> viewProvider) {
    this.matchSelectPlayerPresenterMembersInjector = matchSelectPlayerPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public MatchSelectPlayerPresenter get() {
    // Each call returns a fresh presenter. The constructor sees only the view, because apiService
    // is assigned after it returns.
    return MembersInjectors.injectMembers(
        matchSelectPlayerPresenterMembersInjector,
        new MatchSelectPlayerPresenter(viewProvider.get()));
  }

  public static Factory<MatchSelectPlayerPresenter> create(
      MembersInjector<MatchSelectPlayerPresenter> matchSelectPlayerPresenterMembersInjector,
      Provider<MatchSelectPlayerContract.View> viewProvider) {
    return new MatchSelectPlayerPresenter_Factory(
        matchSelectPlayerPresenterMembersInjector, viewProvider);
  }
}

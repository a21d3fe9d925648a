/*
 * Builds a MatchResultPresenter for Dagger in two steps: it constructs the presenter with the view
 * from viewProvider, then lets the members injector set apiService. Each get creates a new
 * presenter.
 */
package com.zenvara.tennis.view.match.detail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MatchResultPresenter_Factory implements Factory<MatchResultPresenter> {
  private final MembersInjector<MatchResultPresenter> matchResultPresenterMembersInjector;

  private final Provider<MatchResultContract.View> viewProvider;

  public MatchResultPresenter_Factory(
      MembersInjector<MatchResultPresenter> matchResultPresenterMembersInjector,
      Provider<MatchResultContract.View> viewProvider) {
    this.matchResultPresenterMembersInjector = matchResultPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public MatchResultPresenter get() {
    // Construction has to come first because apiService is a field, not a constructor argument.
    // MembersInjectors.injectMembers runs the injector on the new instance and returns that
    // instance.
    return MembersInjectors.injectMembers(
        matchResultPresenterMembersInjector, new MatchResultPresenter(viewProvider.get()));
  }

  public static Factory<MatchResultPresenter> create(
      MembersInjector<MatchResultPresenter> matchResultPresenterMembersInjector,
      Provider<MatchResultContract.View> viewProvider) {
    return new MatchResultPresenter_Factory(matchResultPresenterMembersInjector, viewProvider);
  }
}

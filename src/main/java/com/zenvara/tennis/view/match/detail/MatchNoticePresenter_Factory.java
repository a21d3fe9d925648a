/*
 * Creates a MatchNoticePresenter on every get(): the view from viewProvider goes to the
 * constructor, then the members injector fills apiService, and only then is the presenter
 * returned. No instance is kept, so each call gives a separate presenter bound to whatever view
 * the provider yields.
 */
package com.zenvara.tennis.view.match.detail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MatchNoticePresenter_Factory implements Factory<MatchNoticePresenter> {
  private final MembersInjector<MatchNoticePresenter> matchNoticePresenterMembersInjector;

  private final Provider<MatchNoticeContract.View> viewProvider;

  public MatchNoticePresenter_Factory(
      MembersInjector<MatchNoticePresenter> matchNoticePresenterMembersInjector,
      Provider<MatchNoticeContract.View> viewProvider) {
    this.matchNoticePresenterMembersInjector = matchNoticePresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public MatchNoticePresenter get() {
    return MembersInjectors.injectMembers(
        matchNoticePresenterMembersInjector, new MatchNoticePresenter(viewProvider.get()));
  }

  public static Factory<MatchNoticePresenter> create(
      MembersInjector<MatchNoticePresenter> matchNoticePresenterMembersInjector,
      Provider<MatchNoticeContract.View> viewProvider) {
    return new MatchNoticePresenter_Factory(matchNoticePresenterMembersInjector, viewProvider);
  }
}

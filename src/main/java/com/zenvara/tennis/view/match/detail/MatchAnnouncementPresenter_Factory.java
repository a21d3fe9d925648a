/*
 * Builds a MatchAnnouncementPresenter in two steps: the constructor takes the view from
 * viewProvider, then the members injector sets apiService on the new object before get() returns
 * it. Nothing is cached, so each get() yields a new presenter. The public constructor and create
 * wire the same two providers.
 */
package com.zenvara.tennis.view.match.detail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MatchAnnouncementPresenter_Factory implements Factory<MatchAnnouncementPresenter> {
  private final MembersInjector<MatchAnnouncementPresenter> matchAnnouncementPresenterMembersInjector;

  private final Provider<MatchAnnouncementContract.View> viewProvider;

  public MatchAnnouncementPresenter_Factory(
      MembersInjector<MatchAnnouncementPresenter> matchAnnouncementPresenterMembersInjector,
      Provider<MatchAnnouncementContract.View> viewProvider) {
    this.matchAnnouncementPresenterMembersInjector = matchAnnouncementPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public MatchAnnouncementPresenter get() {
    return MembersInjectors.injectMembers(
        matchAnnouncementPresenterMembersInjector, new MatchAnnouncementPresenter(viewProvider.get()));
  }

  public static Factory<MatchAnnouncementPresenter> create(
      MembersInjector<MatchAnnouncementPresenter> matchAnnouncementPresenterMembersInjector,
      Provider<MatchAnnouncementContract.View> viewProvider) {
    return new MatchAnnouncementPresenter_Factory(
        matchAnnouncementPresenterMembersInjector, viewProvider);
  }
}

/*
 * Builds the presenter in two steps. It first calls the constructor with a View from viewProvider,
 * then runs the members injector, which sets apiService. The order matters because apiService is
 * null until the second step. Every get builds a new presenter; nothing is cached.
 */
package com.zenvara.tennis.view.mymatch.manager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MatchManagerAnnouncementPresenter_Factory implements Factory<MatchManagerAnnouncementPresenter> {
  private final MembersInjector<MatchManagerAnnouncementPresenter> matchManagerAnnouncementPresenterMembersInjector;

  private final Provider<MatchManagerAnnouncementContract.View> viewProvider;

  public MatchManagerAnnouncementPresenter_Factory(
      MembersInjector<MatchManagerAnnouncementPresenter> matchManagerAnnouncementPresenterMembersInjector,
      Provider<MatchManagerAnnouncementContract.View> viewProvider) {
    this.matchManagerAnnouncementPresenterMembersInjector = matchManagerAnnouncementPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public MatchManagerAnnouncementPresenter get() {  
    // injectMembers fills apiService on the new instance and returns that same instance.
    return MembersInjectors.injectMembers(
        matchManagerAnnouncementPresenterMembersInjector,
        new MatchManagerAnnouncementPresenter(viewProvider.get()));
  }

  public static Factory<MatchManagerAnnouncementPresenter> create(
      MembersInjector<MatchManagerAnnouncementPresenter> matchManagerAnnouncementPresenterMembersInjector,
      Provider<MatchManagerAnnouncementContract.View> viewProvider) {  
    return new MatchManagerAnnouncementPresenter_Factory(matchManagerAnnouncementPresenterMembersInjector, viewProvider);
  }
}

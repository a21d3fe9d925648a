/*
 * Sets the presenter field of a MatchRosterFragment from a Provider, implementing Dagger's
 * MembersInjector. Each call asks the provider for a presenter, so the fragment holds whatever
 * instance the provider returns at that moment.
 */
package com.zenvara.tennis.view.match.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchRosterFragment_MembersInjector implements MembersInjector<MatchRosterFragment> {
  private final Provider<MatchRosterPresenter> presenterProvider;

  public MatchRosterFragment_MembersInjector(Provider<MatchRosterPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MatchRosterFragment> create(
      Provider<MatchRosterPresenter> presenterProvider) {
    return new MatchRosterFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MatchRosterFragment instance) {
    // A null target is rejected with a clear message before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static variant without the null check, so a null fragment fails on the field write.
   */
  public static void injectPresenter(
      MatchRosterFragment instance, Provider<MatchRosterPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

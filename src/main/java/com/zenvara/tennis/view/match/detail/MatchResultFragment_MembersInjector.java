/*
 * Sets the presenter field of a MatchResultFragment from a Provider, implementing Dagger's
 * MembersInjector. Each call asks the provider for a presenter, so the fragment holds whatever
 * instance the provider returns at that moment.
 */
package com.zenvara.tennis.view.match.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchResultFragment_MembersInjector implements MembersInjector<MatchResultFragment> {
  private final Provider<MatchResultPresenter> presenterProvider;

  public MatchResultFragment_MembersInjector(Provider<MatchResultPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MatchResultFragment> create(
      Provider<MatchResultPresenter> presenterProvider) {
    return new MatchResultFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MatchResultFragment instance) {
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
      MatchResultFragment instance, Provider<MatchResultPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

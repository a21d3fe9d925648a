/*
 * Dagger members injector that sets the fragment's package-private presenter field from a
 * provider. injectMembers throws NullPointerException for a null fragment before assigning. The
 * static injectPresenter makes the same assignment without that check. Each call asks the provider
 * again, so whether a new presenter is produced depends on the provider.
 */
package com.zenvara.tennis.view.match.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchAgainstFragment_MembersInjector implements MembersInjector<MatchAgainstFragment> {
  private final javax.inject.Provider<MatchAgainstPresenter> presenterProvider;

  public MatchAgainstFragment_MembersInjector(
      javax.inject.Provider<MatchAgainstPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MatchAgainstFragment> create(
      javax.inject.Provider<MatchAgainstPresenter> presenterProvider) {
    return new MatchAgainstFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MatchAgainstFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      MatchAgainstFragment instance, javax.inject.Provider<MatchAgainstPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

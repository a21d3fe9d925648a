/*
 * Dagger members injector that fills the fragment's injected presenter field from a provider, with
 * a fresh get on each injection.
 */
package com.zenvara.tennis.view.match;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchEqualScoreFragment_MembersInjector implements MembersInjector<MatchEqualScoreFragment> {
  private final Provider<MatchEqualScorePresenter> presenterProvider;

  public MatchEqualScoreFragment_MembersInjector(Provider<MatchEqualScorePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MatchEqualScoreFragment> create(
      Provider<MatchEqualScorePresenter> presenterProvider) {
    return new MatchEqualScoreFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MatchEqualScoreFragment instance) {
    // A null fragment is rejected with a NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form that needs no injector instance; it has no explicit null check, so a null instance
   * fails on the field write.
   */
  public static void injectPresenter(MatchEqualScoreFragment instance,
      Provider<MatchEqualScorePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

/*
 * Sets the presenter field of a MatchManagerResultFragment from a provider; this is the step that
 * connects the fragment to its presenter.
 */
package com.zenvara.tennis.view.mymatch.manager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchManagerResultFragment_MembersInjector implements MembersInjector<MatchManagerResultFragment> {
  private final Provider<MatchManagerResultPresenter> presenterProvider;

  public MatchManagerResultFragment_MembersInjector(Provider<MatchManagerResultPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MatchManagerResultFragment> create(Provider<MatchManagerResultPresenter> presenterProvider) {
    return new MatchManagerResultFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MatchManagerResultFragment instance) {
    // A null fragment is rejected with a clear message before the provider is asked for a
    // presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static path with no null check; each call asks the provider again, so it may assign a
   * different presenter.
   */
  public static void injectPresenter(
      MatchManagerResultFragment instance, Provider<MatchManagerResultPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

/*
 * Sets the fragment's presenter field from a provider. injectMembers rejects a null fragment with
 * NullPointerException and then assigns presenter from presenterProvider. The static
 * injectPresenter makes the same assignment for an instance the caller supplies, without the null
 * check. Each injection calls get() again, so injecting twice replaces the field.
 */
package com.zenvara.tennis.view.mymatch.manager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchManagerRosterFragment_MembersInjector implements MembersInjector<MatchManagerRosterFragment> {
  private final Provider<MatchManagerRosterPresenter> presenterProvider;

  public MatchManagerRosterFragment_MembersInjector(
      Provider<MatchManagerRosterPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MatchManagerRosterFragment> create(
      Provider<MatchManagerRosterPresenter> presenterProvider) {
    return new MatchManagerRosterFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MatchManagerRosterFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      MatchManagerRosterFragment instance,
      Provider<MatchManagerRosterPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

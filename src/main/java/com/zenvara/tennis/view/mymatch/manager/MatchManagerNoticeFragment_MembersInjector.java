/*
 * Assigns the fragment's package-visible presenter field from a Dagger Provider. The component
 * uses injectMembers, which rejects a null fragment first. injectPresenter is a static variant
 * that makes the same assignment without that check.
 */
package com.zenvara.tennis.view.mymatch.manager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchManagerNoticeFragment_MembersInjector
    implements MembersInjector<MatchManagerNoticeFragment> {
  private final Provider<MatchManagerNoticePresenter> presenterProvider;

  public MatchManagerNoticeFragment_MembersInjector(
      Provider<MatchManagerNoticePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MatchManagerNoticeFragment> create(
      Provider<MatchManagerNoticePresenter> presenterProvider) {
    return new MatchManagerNoticeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MatchManagerNoticeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The presenter comes from the provider on each call; whether it is a new instance depends on
    // the provider's scoping.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      MatchManagerNoticeFragment instance,
      Provider<MatchManagerNoticePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

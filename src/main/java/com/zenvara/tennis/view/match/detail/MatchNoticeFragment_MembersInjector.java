/*
 * Assigns a MatchNoticePresenter from its provider to the fragment's presenter field.
 * injectMembers rejects a null fragment with a NullPointerException before calling the provider,
 * while the static injectPresenter performs the same assignment without that check. Each injection
 * calls get() once.
 */
package com.zenvara.tennis.view.match.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchNoticeFragment_MembersInjector implements MembersInjector<MatchNoticeFragment> {
  private final Provider<MatchNoticePresenter> presenterProvider;

  public MatchNoticeFragment_MembersInjector(Provider<MatchNoticePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MatchNoticeFragment> create(
      Provider<MatchNoticePresenter> presenterProvider) {
    return new MatchNoticeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MatchNoticeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      MatchNoticeFragment instance, Provider<MatchNoticePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

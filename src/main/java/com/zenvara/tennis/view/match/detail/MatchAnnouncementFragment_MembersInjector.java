/*
 * Sets the fragment's injected presenter field from a provider, calling get() once each time
 * injectMembers or injectPresenter runs. The instance method rejects a null target with a
 * NullPointerException before touching the provider, while the static injectPresenter performs the
 * same assignment without that check.
 */
package com.zenvara.tennis.view.match.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchAnnouncementFragment_MembersInjector
    implements MembersInjector<MatchAnnouncementFragment> {
  private final Provider<MatchAnnouncementPresenter> presenterProvider;

  public MatchAnnouncementFragment_MembersInjector(
      Provider<MatchAnnouncementPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MatchAnnouncementFragment> create(
      Provider<MatchAnnouncementPresenter> presenterProvider) {
    return new MatchAnnouncementFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MatchAnnouncementFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      MatchAnnouncementFragment instance, Provider<MatchAnnouncementPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

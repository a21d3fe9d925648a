/*
 * Sets the fragment's presenter field from a provider, the step that
 * DaggerMatchManagerAnnouncementComponent's inject performs. injectMembers rejects a null fragment
 * with a NullPointerException. The static injectPresenter does the same assignment without that
 * check. Each call takes a fresh value from the provider.
 */
package com.zenvara.tennis.view.mymatch.manager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchManagerAnnouncementFragment_MembersInjector implements MembersInjector<MatchManagerAnnouncementFragment> {
  private final Provider<MatchManagerAnnouncementPresenter> presenterProvider;

  public MatchManagerAnnouncementFragment_MembersInjector(
      Provider<MatchManagerAnnouncementPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MatchManagerAnnouncementFragment> create(
      Provider<MatchManagerAnnouncementPresenter> presenterProvider) {
    return new MatchManagerAnnouncementFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MatchManagerAnnouncementFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Overwrites any presenter the fragment already holds.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      MatchManagerAnnouncementFragment instance,
      Provider<MatchManagerAnnouncementPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

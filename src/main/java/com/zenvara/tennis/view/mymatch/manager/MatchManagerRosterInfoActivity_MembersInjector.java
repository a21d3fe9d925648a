/*
 * Sets the info activity's presenter field from a provider. injectMembers rejects a null activity
 * with NullPointerException and then assigns presenter from presenterProvider. The static
 * injectPresenter makes the same assignment for an instance the caller supplies, without the null
 * check. Each injection calls get() again, so injecting twice replaces the field.
 */
package com.zenvara.tennis.view.mymatch.manager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchManagerRosterInfoActivity_MembersInjector implements MembersInjector<MatchManagerRosterInfoActivity> {
  private final Provider<MatchManagerRosterInfoPresenter> presenterProvider;

  public MatchManagerRosterInfoActivity_MembersInjector(
      Provider<MatchManagerRosterInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MatchManagerRosterInfoActivity> create(
      Provider<MatchManagerRosterInfoPresenter> presenterProvider) {
    return new MatchManagerRosterInfoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MatchManagerRosterInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      MatchManagerRosterInfoActivity instance,
      Provider<MatchManagerRosterInfoPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

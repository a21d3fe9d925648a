/*
 * Sets the @Inject presenter field of a MatchInstanceActivity from its provider, asking the
 * provider again on every call. injectMembers throws a NullPointerException for a null instance
 * before assigning. The static injectPresenter assigns with no null check.
 */
package com.zenvara.tennis.view.match;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchInstanceActivity_MembersInjector
    implements MembersInjector<MatchInstanceActivity> {
  private final Provider<MatchInstancePresenter> presenterProvider;

  public MatchInstanceActivity_MembersInjector(Provider<MatchInstancePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MatchInstanceActivity> create(
      Provider<MatchInstancePresenter> presenterProvider) {
    return new MatchInstanceActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MatchInstanceActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      MatchInstanceActivity instance, Provider<MatchInstancePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

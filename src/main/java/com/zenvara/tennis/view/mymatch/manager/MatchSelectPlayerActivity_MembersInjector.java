/*
 * Sets the presenter field of a MatchSelectPlayerActivity from a provider. injectMembers throws a
 * NullPointerException for a null activity. The static injectPresenter skips that check. The
 * activity's setupComponent triggers this injection through the component it builds.
 */
package com.zenvara.tennis.view.mymatch.manager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchSelectPlayerActivity_MembersInjector
    implements MembersInjector<MatchSelectPlayerActivity> {
  private final Provider<MatchSelectPlayerPresenter> presenterProvider;

  public MatchSelectPlayerActivity_MembersInjector(
      Provider<MatchSelectPlayerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MatchSelectPlayerActivity> create(
      Provider<MatchSelectPlayerPresenter> presenterProvider) {
    return new MatchSelectPlayerActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MatchSelectPlayerActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls Provider.get(), which here yields a presenter built around the activity
    // wrapped by the module.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      MatchSelectPlayerActivity instance, Provider<MatchSelectPlayerPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

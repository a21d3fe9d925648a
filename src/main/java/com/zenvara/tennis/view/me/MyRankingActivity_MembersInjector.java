/*
 * Dagger members injector that assigns a provided MyRankingPresenter to the presenter field of
 * MyRankingActivity. injectMembers rejects a null activity, while the static injectPresenter makes
 * the same assignment without that check.
 */
package com.zenvara.tennis.view.me;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyRankingActivity_MembersInjector implements MembersInjector<MyRankingActivity> {
  private final Provider<MyRankingPresenter> presenterProvider;

  public MyRankingActivity_MembersInjector(Provider<MyRankingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MyRankingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static MembersInjector<MyRankingActivity> create(
      Provider<MyRankingPresenter> presenterProvider) {
    return new MyRankingActivity_MembersInjector(presenterProvider);
  }

  public static void injectPresenter(
      MyRankingActivity instance, Provider<MyRankingPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

/*
 * Fills the presenter field of ChildrenDivisionRankingActivity from a Provider. injectMembers
 * rejects a null activity with NullPointerException, then assigns presenterProvider.get(). The
 * static injectPresenter makes the same assignment without the null check, and create only wraps
 * the constructor.
 */
package com.zenvara.tennis.view.me;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChildrenDivisionRankingActivity_MembersInjector implements MembersInjector<ChildrenDivisionRankingActivity> {
  private final Provider<ChildrenDivisionRankingPresenter> presenterProvider;

  public ChildrenDivisionRankingActivity_MembersInjector(
      Provider<ChildrenDivisionRankingPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChildrenDivisionRankingActivity> create(
      Provider<ChildrenDivisionRankingPresenter> presenterProvider) {
    return new ChildrenDivisionRankingActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChildrenDivisionRankingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on each injection, so whether activities share a presenter depends on the
    // provider's scope.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(ChildrenDivisionRankingActivity instance,
      Provider<ChildrenDivisionRankingPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

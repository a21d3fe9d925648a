/*
 * Sets the presenter field of an existing ChildrenRankingActivity from its provider. A null
 * activity is rejected with a NullPointerException before the provider is asked.
 */
package com.zenvara.tennis.view.me;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChildrenRankingActivity_MembersInjector implements MembersInjector<ChildrenRankingActivity> {
  private final Provider<ChildrenRankingPresenter> presenterProvider;

  public ChildrenRankingActivity_MembersInjector(Provider<ChildrenRankingPresenter> presenterProvider) {  
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChildrenRankingActivity> create(Provider<ChildrenRankingPresenter> presenterProvider) {  
      return new ChildrenRankingActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChildrenRankingActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form of the same assignment with no null check, so a null activity fails on the field
   * write after the provider has already been asked.
   */
  public static void injectPresenter(ChildrenRankingActivity instance, Provider<ChildrenRankingPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}

/*
 * Sets the fragment's presenter field from a provider. injectMembers throws NullPointerException
 * for a null fragment and otherwise assigns a value from get(). The static injectPresenter makes
 * the same assignment without that check.
 */
package com.zenvara.tennis.view.centercoach;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TeachingTaskHistoryFinishFragment_MembersInjector
    implements MembersInjector<TeachingTaskHistoryFinishFragment> {
  private final Provider<TeachingTaskHistoryPresenter> presenterProvider;

  public TeachingTaskHistoryFinishFragment_MembersInjector(
      Provider<TeachingTaskHistoryPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TeachingTaskHistoryFinishFragment> create(
      Provider<TeachingTaskHistoryPresenter> presenterProvider) {
    return new TeachingTaskHistoryFinishFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TeachingTaskHistoryFinishFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      TeachingTaskHistoryFinishFragment instance,
      Provider<TeachingTaskHistoryPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

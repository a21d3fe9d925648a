/*
 * Assigns the edit-result activity's @Inject presenter field from a Provider when its component
 * injects the activity.
 */
package com.zenvara.tennis.view.mymatch.manager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchManageEditResultActivity_MembersInjector
    implements MembersInjector<MatchManageEditResultActivity> {
  private final Provider<MatchManageEditResultPresenter> presenterProvider;

  public MatchManageEditResultActivity_MembersInjector(
      Provider<MatchManageEditResultPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MatchManageEditResultActivity> create(
      Provider<MatchManageEditResultPresenter> presenterProvider) {
    return new MatchManageEditResultActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MatchManageEditResultActivity instance) {
    // A null activity raises NullPointerException before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Performs the same assignment as injectMembers but without the null check on instance.
   */
  public static void injectPresenter(
      MatchManageEditResultActivity instance,
      Provider<MatchManageEditResultPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

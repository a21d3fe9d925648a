/*
 * Assigns the venue screen's @Inject presenter field from a Provider when its component injects
 * the activity.
 */
package com.zenvara.tennis.view.mymatch.manager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchManageSelectVenuesActivity_MembersInjector
    implements MembersInjector<MatchManageSelectVenuesActivity> {
  private final Provider<MatchManageSelectVenuesPresenter> presenterProvider;

  public MatchManageSelectVenuesActivity_MembersInjector(
      Provider<MatchManageSelectVenuesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MatchManageSelectVenuesActivity> create(
      Provider<MatchManageSelectVenuesPresenter> presenterProvider) {
    return new MatchManageSelectVenuesActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MatchManageSelectVenuesActivity instance) {
    // A null activity raises NullPointerException before the presenter field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Performs the same assignment as injectMembers without checking instance for null.
   */
  public static void injectPresenter(
      MatchManageSelectVenuesActivity instance,
      Provider<MatchManageSelectVenuesPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

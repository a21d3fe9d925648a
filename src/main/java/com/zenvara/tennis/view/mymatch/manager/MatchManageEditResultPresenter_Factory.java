/*
 * Creates MatchManageEditResultPresenter in two steps. The constructor receives the view from
 * viewProvider, then the members injector fills the @Inject apiService field.
 */
package com.zenvara.tennis.view.mymatch.manager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MatchManageEditResultPresenter_Factory implements Factory<MatchManageEditResultPresenter> {
  private final MembersInjector<MatchManageEditResultPresenter>
      matchManageEditResultPresenterMembersInjector;

  /**
   * Supplies the view from MatchManageEditResultPresenterModule.
   */
  private final Provider<MatchManageEditResultContract.View> viewProvider;

  public MatchManageEditResultPresenter_Factory(
      MembersInjector<MatchManageEditResultPresenter> matchManageEditResultPresenterMembersInjector,
      Provider<MatchManageEditResultContract.View> viewProvider) {
    this.matchManageEditResultPresenterMembersInjector =
        matchManageEditResultPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public MatchManageEditResultPresenter get() {
    // Field injection runs after construction, so apiService is still null while the presenter's
    // constructor runs. The fully injected instance is what get() returns.
    return MembersInjectors.injectMembers(
        matchManageEditResultPresenterMembersInjector,
        new MatchManageEditResultPresenter(viewProvider.get()));
  }

  public static Factory<MatchManageEditResultPresenter> create(
      MembersInjector<MatchManageEditResultPresenter>
          matchManageEditResultPresenterMembersInjector,
      Provider<MatchManageEditResultContract.View> viewProvider) {
    return new MatchManageEditResultPresenter_Factory(
        matchManageEditResultPresenterMembersInjector, viewProvider);
  }
}

/*
 * Builds FindPagePresenter in two steps. The constructor receives the view from viewProvider, then
 * the members injector fills field-injected dependencies such as apiService. Every get call makes
 * a new presenter.
 */
package com.zenvara.tennis.view.host.find;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FindPagePresenter_Factory implements Factory<FindPagePresenter> {
  private final MembersInjector<FindPagePresenter> findPagePresenterMembersInjector;

  private final Provider<FindPageContract.View> viewProvider;

  public FindPagePresenter_Factory(
      MembersInjector<FindPagePresenter> findPagePresenterMembersInjector,
      Provider<FindPageContract.View> viewProvider) {
    this.findPagePresenterMembersInjector = findPagePresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public FindPagePresenter get() {
    // Field injection runs only after construction, so apiService is still null while the
    // presenter's constructor runs.
    return MembersInjectors.injectMembers(
        findPagePresenterMembersInjector, new FindPagePresenter(viewProvider.get()));
  }

  public static Factory<FindPagePresenter> create(
      MembersInjector<FindPagePresenter> findPagePresenterMembersInjector,
      Provider<FindPageContract.View> viewProvider) {
    return new FindPagePresenter_Factory(findPagePresenterMembersInjector, viewProvider);
  }
}

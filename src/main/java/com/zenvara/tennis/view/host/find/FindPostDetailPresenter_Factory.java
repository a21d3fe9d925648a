/*
 * Creates a new FindPostDetailPresenter on each get, taking the view from the provider. The
 * presenter has no injected fields, so no members-injection step follows.
 */
package com.zenvara.tennis.view.host.find;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FindPostDetailPresenter_Factory
    implements Factory<FindPostDetailPresenter> {
  private final Provider<FindPostDetailContract.View> viewProvider;

  public FindPostDetailPresenter_Factory(Provider<FindPostDetailContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public FindPostDetailPresenter get() {
    return new FindPostDetailPresenter(viewProvider.get());
  }

  public static Factory<FindPostDetailPresenter> create(
      Provider<FindPostDetailContract.View> viewProvider) {
    return new FindPostDetailPresenter_Factory(viewProvider);
  }
}

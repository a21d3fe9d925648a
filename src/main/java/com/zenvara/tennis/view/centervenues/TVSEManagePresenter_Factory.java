/*
 * Creates a new TVSEManagePresenter on each get(), passing the view the provider returns at that
 * moment; there are no fields to inject afterwards.
 */
package com.zenvara.tennis.view.centervenues;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TVSEManagePresenter_Factory implements Factory<TVSEManagePresenter> {
  private final Provider<TVSEManageContract.View> viewProvider;

  public TVSEManagePresenter_Factory(Provider<TVSEManageContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public TVSEManagePresenter get() {
    return new TVSEManagePresenter(viewProvider.get());
  }

  public static Factory<TVSEManagePresenter> create(Provider<TVSEManageContract.View> viewProvider) {
    return new TVSEManagePresenter_Factory(viewProvider);
  }
}

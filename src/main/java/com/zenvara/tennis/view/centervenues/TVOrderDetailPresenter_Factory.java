/*
 * Creates a new order detail presenter on each get call, with the view taken from the provider. No
 * members injector is used since the presenter has no injected fields.
 */
package com.zenvara.tennis.view.centervenues;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TVOrderDetailPresenter_Factory implements Factory<TVOrderDetailPresenter> {
  private final Provider<TVOrderDetailContract.View> viewProvider;

  public TVOrderDetailPresenter_Factory(Provider<TVOrderDetailContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public TVOrderDetailPresenter get() {
    return new TVOrderDetailPresenter(viewProvider.get());
  }

  public static Factory<TVOrderDetailPresenter> create(
      Provider<TVOrderDetailContract.View> viewProvider) {
    return new TVOrderDetailPresenter_Factory(viewProvider);
  }
}

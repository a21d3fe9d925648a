/*
 * Creates a new message presenter on every get call, passing the view from the provider. No
 * members injector is involved because the presenter has no injected fields.
 */
package com.zenvara.tennis.view.centervenues;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TVMessagePresenter_Factory implements Factory<TVMessagePresenter> {
  private final Provider<TVMessageContract.View> viewProvider;

  public TVMessagePresenter_Factory(Provider<TVMessageContract.View> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public TVMessagePresenter get() {
    return new TVMessagePresenter(viewProvider.get());
  }

  public static Factory<TVMessagePresenter> create(Provider<TVMessageContract.View> viewProvider) {
    return new TVMessagePresenter_Factory(viewProvider);
  }
}

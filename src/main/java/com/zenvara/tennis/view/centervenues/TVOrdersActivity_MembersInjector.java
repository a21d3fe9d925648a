/*
 * Sets TVOrdersActivity's injected presenter from a provider. injectMembers throws
 * NullPointerException for a null activity before assigning, while the static injectPresenter
 * assigns without that check. Each call asks the provider again.
 */
package com.zenvara.tennis.view.centervenues;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TVOrdersActivity_MembersInjector implements MembersInjector<TVOrdersActivity> {
  private final Provider<TVOrdersPresenter> presenterProvider;

  public TVOrdersActivity_MembersInjector(Provider<TVOrdersPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<TVOrdersActivity> create(
      Provider<TVOrdersPresenter> presenterProvider) {
    return new TVOrdersActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(TVOrdersActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      TVOrdersActivity instance, Provider<TVOrdersPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

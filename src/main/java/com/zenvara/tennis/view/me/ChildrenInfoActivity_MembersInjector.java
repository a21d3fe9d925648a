/*
 * Sets ChildrenInfoActivity's package-private presenter field from a provider. injectMembers
 * throws NullPointerException for a null activity before asking the provider for a value. The
 * static injectPresenter makes the same assignment without that null check.
 */
package com.zenvara.tennis.view.me;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChildrenInfoActivity_MembersInjector
    implements MembersInjector<ChildrenInfoActivity> {
  private final Provider<ChildrenInfoPresenter> presenterProvider;

  public ChildrenInfoActivity_MembersInjector(Provider<ChildrenInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChildrenInfoActivity> create(
      Provider<ChildrenInfoPresenter> presenterProvider) {
    return new ChildrenInfoActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ChildrenInfoActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a new value from the provider, so repeated injection may replace the
    // presenter depending on the provider's scoping.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      ChildrenInfoActivity instance, Provider<ChildrenInfoPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

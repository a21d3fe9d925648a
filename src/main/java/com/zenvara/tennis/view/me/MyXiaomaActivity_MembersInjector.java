/*
 * Fills the presenter field of a MyXiaomaActivity from a provider when Dagger injects it.
 */
package com.zenvara.tennis.view.me;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyXiaomaActivity_MembersInjector implements MembersInjector<MyXiaomaActivity> {
  private final Provider<MyXiaomaPresenter> presenterProvider;

  public MyXiaomaActivity_MembersInjector(Provider<MyXiaomaPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyXiaomaActivity> create(
      Provider<MyXiaomaPresenter> presenterProvider) {
    return new MyXiaomaActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyXiaomaActivity instance) {
    // A null target is rejected before the provider is asked for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form without the null check; each call gets a presenter from the provider.
   */
  public static void injectPresenter(
      MyXiaomaActivity instance, Provider<MyXiaomaPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

/*
 * Sets the presenter field of MyReleaseHalvedMatchFragment from a Provider, either through an
 * injector instance or through the static injectPresenter.
 */
package com.zenvara.tennis.view.mymatch;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyReleaseHalvedMatchFragment_MembersInjector
    implements MembersInjector<MyReleaseHalvedMatchFragment> {
  private final Provider<MyHalvedMatchPresenter> presenterProvider;

  public MyReleaseHalvedMatchFragment_MembersInjector(
      Provider<MyHalvedMatchPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyReleaseHalvedMatchFragment> create(
      Provider<MyHalvedMatchPresenter> presenterProvider) {
    return new MyReleaseHalvedMatchFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyReleaseHalvedMatchFragment instance) {
    // Rejects a null fragment before assignment, a check that injectPresenter skips.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a presenter from the provider, whose scope decides whether it is shared.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      MyReleaseHalvedMatchFragment instance,
      Provider<MyHalvedMatchPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

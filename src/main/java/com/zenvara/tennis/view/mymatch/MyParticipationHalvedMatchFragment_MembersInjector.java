/*
 * Sets the presenter field of MyParticipationHalvedMatchFragment from a Provider, either through
 * an injector instance or through the static injectPresenter.
 */
package com.zenvara.tennis.view.mymatch;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyParticipationHalvedMatchFragment_MembersInjector
    implements MembersInjector<MyParticipationHalvedMatchFragment> {
  private final Provider<MyHalvedMatchPresenter> presenterProvider;

  public MyParticipationHalvedMatchFragment_MembersInjector(
      Provider<MyHalvedMatchPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyParticipationHalvedMatchFragment> create(
      Provider<MyHalvedMatchPresenter> presenterProvider) {
    return new MyParticipationHalvedMatchFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyParticipationHalvedMatchFragment instance) {
    // Rejects a null fragment before touching the field, while injectPresenter has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls presenterProvider.get() on each injection, so the provider decides whether the
    // presenter is new or shared.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      MyParticipationHalvedMatchFragment instance,
      Provider<MyHalvedMatchPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}

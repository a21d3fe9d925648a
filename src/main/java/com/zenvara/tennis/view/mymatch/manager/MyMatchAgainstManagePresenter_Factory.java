/*
 * Builds presenters in two steps. get() constructs a new presenter with the view from
 * viewProvider, then runs the members injector on it so that apiService is filled in. Each call
 * yields a new presenter unless a scoping provider above it caches one.
 */
package com.zenvara.tennis.view.mymatch.manager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyMatchAgainstManagePresenter_Factory
    implements Factory<MyMatchAgainstManagePresenter> {
  private final MembersInjector<MyMatchAgainstManagePresenter>
      myMatchAgainstManagePresenterMembersInjector;

  private final Provider<MyMatchAgainstManageContract.View> viewProvider;

  public MyMatchAgainstManagePresenter_Factory(
      MembersInjector<MyMatchAgainstManagePresenter>
          myMatchAgainstManagePresenterMembersInjector,
      Provider<MyMatchAgainstManageContract.View> viewProvider) {
    this.myMatchAgainstManagePresenterMembersInjector =
        myMatchAgainstManagePresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public MyMatchAgainstManagePresenter get() {
    // Injection runs after construction, so apiService is still null inside the presenter's
    // constructor.
    return MembersInjectors.injectMembers(
        myMatchAgainstManagePresenterMembersInjector,
        new MyMatchAgainstManagePresenter(viewProvider.get()));
  }

  public static Factory<MyMatchAgainstManagePresenter> create(
      MembersInjector<MyMatchAgainstManagePresenter>
          myMatchAgainstManagePresenterMembersInjector,
      Provider<MyMatchAgainstManageContract.View> viewProvider) {
    // Both dependencies are kept as given and first used when get() is called.
    return new MyMatchAgainstManagePresenter_Factory(
        myMatchAgainstManagePresenterMembersInjector, viewProvider);
  }
}

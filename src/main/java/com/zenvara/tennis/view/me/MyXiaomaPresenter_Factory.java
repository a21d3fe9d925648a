/*
 * Builds MyXiaomaPresenter objects for Dagger: get() takes a view from viewProvider, passes it to
 * the constructor, then runs the stored members injector on the new object before returning it.
 */
package com.zenvara.tennis.view.me;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MyXiaomaPresenter_Factory implements Factory<MyXiaomaPresenter> {
  private final MembersInjector<MyXiaomaPresenter> myXiaomaPresenterMembersInjector;

  private final Provider<MyXiaomaContract.View> viewProvider;

  public MyXiaomaPresenter_Factory(
      MembersInjector<MyXiaomaPresenter> myXiaomaPresenterMembersInjector,
      Provider<MyXiaomaContract.View> viewProvider) {
    this.myXiaomaPresenterMembersInjector = myXiaomaPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public MyXiaomaPresenter get() {
    // Field injection runs only after the constructor returns, so apiService is still unset inside
    // the constructor; every get() call builds a fresh presenter.
    return MembersInjectors.injectMembers(
        myXiaomaPresenterMembersInjector, new MyXiaomaPresenter(viewProvider.get()));
  }

  public static Factory<MyXiaomaPresenter> create(
      MembersInjector<MyXiaomaPresenter> myXiaomaPresenterMembersInjector,
      Provider<MyXiaomaContract.View> viewProvider) {
    return new MyXiaomaPresenter_Factory(myXiaomaPresenterMembersInjector, viewProvider);
  }
}

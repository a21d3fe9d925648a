/*
 * Builds ChildrenInfoPresenter in two steps: it constructs the presenter with the view from
 * viewProvider, then runs the members injector over it to fill apiService. The order matters
 * because apiService is a field, not a constructor argument, so a presenter built by the
 * constructor alone has no ApiService.
 */
package com.zenvara.tennis.view.me;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChildrenInfoPresenter_Factory implements Factory<ChildrenInfoPresenter> {
  private final MembersInjector<ChildrenInfoPresenter> childrenInfoPresenterMembersInjector;
  private final Provider<ChildrenInfoContract.View> viewProvider;

  public ChildrenInfoPresenter_Factory(
      MembersInjector<ChildrenInfoPresenter> childrenInfoPresenterMembersInjector,
      Provider<ChildrenInfoContract.View> viewProvider) {  
    this.childrenInfoPresenterMembersInjector = childrenInfoPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public ChildrenInfoPresenter get() {  
    // viewProvider is asked again and a new presenter is built on every call; this factory caches
    // nothing.
    return MembersInjectors.injectMembers(
        childrenInfoPresenterMembersInjector, new ChildrenInfoPresenter(viewProvider.get()));
  }

  public static Factory<ChildrenInfoPresenter> create(
      MembersInjector<ChildrenInfoPresenter> childrenInfoPresenterMembersInjector,
      Provider<ChildrenInfoContract.View> viewProvider) {  
    return new ChildrenInfoPresenter_Factory(childrenInfoPresenterMembersInjector, viewProvider);
  }
}

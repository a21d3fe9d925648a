/*
 * Builds a TeachingTaskHistoryPresenter in two steps. First the constructor receives the view from
 * viewProvider, then the members injector fills the apiService field. create only stores the two
 * dependencies, and nothing is built until get() is called.
 */
package com.zenvara.tennis.view.centercoach;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TeachingTaskHistoryPresenter_Factory implements Factory<TeachingTaskHistoryPresenter> {
  private final MembersInjector<TeachingTaskHistoryPresenter> teachingTaskHistoryPresenterMembersInjector;
  private final Provider<TeachingTaskHistoryContract.View> viewProvider;

  public TeachingTaskHistoryPresenter_Factory(MembersInjector<TeachingTaskHistoryPresenter> teachingTaskHistoryPresenterMembersInjector, Provider<TeachingTaskHistoryContract.View> viewProvider) {  
    this.teachingTaskHistoryPresenterMembersInjector = teachingTaskHistoryPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public TeachingTaskHistoryPresenter get() {  
    // Each get() creates a new presenter. MembersInjectors.injectMembers runs the injector on it
    // and returns that same object.
    return MembersInjectors.injectMembers(teachingTaskHistoryPresenterMembersInjector, new TeachingTaskHistoryPresenter(viewProvider.get()));
  }

  public static Factory<TeachingTaskHistoryPresenter> create(MembersInjector<TeachingTaskHistoryPresenter> teachingTaskHistoryPresenterMembersInjector, Provider<TeachingTaskHistoryContract.View> viewProvider) {  
    return new TeachingTaskHistoryPresenter_Factory(teachingTaskHistoryPresenterMembersInjector, viewProvider);
  }
}

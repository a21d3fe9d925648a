/*
 * Dagger factory for TeachingTaskPresenter. Each get() asks the view provider for a view and
 * builds a new presenter around it, so presenters are never shared between calls.
 */
package com.zenvara.tennis.view.centercoach;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeachingTaskPresenter_Factory implements Factory<TeachingTaskPresenter> {
  private final Provider<TeachingTaskContract.View> viewProvider;
  
  public TeachingTaskPresenter_Factory(Provider<TeachingTaskContract.View> viewProvider) {  
    this.viewProvider = viewProvider;
  }
  
  @Override
  public TeachingTaskPresenter get() {    
    return new TeachingTaskPresenter(viewProvider.get());
  }

  public static Factory<TeachingTaskPresenter> create(Provider<TeachingTaskContract.View> viewProvider) {    
    return new TeachingTaskPresenter_Factory(viewProvider);
  }
}

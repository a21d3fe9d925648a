/*
 * Dagger factory for TeachingVenuesAddPresenter. Each get() fetches a view from the provider and
 * builds a new presenter, so presenters are never shared between calls.
 */
package com.zenvara.tennis.view.centercoach;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeachingVenuesAddPresenter_Factory implements Factory<TeachingVenuesAddPresenter> {
  private final Provider<TeachingVenuesAddContract.View> viewProvider;
  
  public TeachingVenuesAddPresenter_Factory(Provider<TeachingVenuesAddContract.View> viewProvider) {  
    this.viewProvider = viewProvider;
  }
  
  @Override
  public TeachingVenuesAddPresenter get() {    
    return new TeachingVenuesAddPresenter(viewProvider.get());
  }

  public static Factory<TeachingVenuesAddPresenter> create(Provider<TeachingVenuesAddContract.View> viewProvider) {    
    return new TeachingVenuesAddPresenter_Factory(viewProvider);
  }
}

/*
 * Dagger factory that hands out the view stored in a TeachingVenuesAddPresenterModule, giving back
 * the same instance on every get() call.
 */
package com.zenvara.tennis.view.centercoach;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TeachingVenuesAddPresenterModule_ProvideTeachingVenuesAddContractViewFactory implements Factory<TeachingVenuesAddContract.View> {
  private final TeachingVenuesAddPresenterModule module;

  public TeachingVenuesAddPresenterModule_ProvideTeachingVenuesAddContractViewFactory(TeachingVenuesAddPresenterModule module) {  
    this.module = module;
  }
  
  @Override
  public TeachingVenuesAddContract.View get() {    
    // A module built with a null view fails here with a NullPointerException carrying this
    // message, rather than passing null into the presenter.
    return Preconditions.checkNotNull(
        module.provideTeachingVenuesAddContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TeachingVenuesAddContract.View> create(TeachingVenuesAddPresenterModule module) {    
    return new TeachingVenuesAddPresenterModule_ProvideTeachingVenuesAddContractViewFactory(module);
  }

  /**
   * Static access to the module method, without the null check that get() adds.
   */
  public static TeachingVenuesAddContract.View proxyProvideTeachingVenuesAddContractView(TeachingVenuesAddPresenterModule instance) {    
    return instance.provideTeachingVenuesAddContractView();
  }
}

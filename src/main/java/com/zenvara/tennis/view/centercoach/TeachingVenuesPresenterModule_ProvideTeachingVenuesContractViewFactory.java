/*
 * Dagger factory that returns the activity stored in a TeachingVenuesPresenterModule as the
 * TeachingVenuesContract.View. It hands back the same object on every get() call.
 */
package com.zenvara.tennis.view.centercoach;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TeachingVenuesPresenterModule_ProvideTeachingVenuesContractViewFactory implements Factory<TeachingVenuesContract.View> {
  private final TeachingVenuesPresenterModule module;

  public TeachingVenuesPresenterModule_ProvideTeachingVenuesContractViewFactory(TeachingVenuesPresenterModule module) {  
    this.module = module;
  }
  
  @Override
  public TeachingVenuesContract.View get() {    
    // A module constructed with a null view makes this throw a NullPointerException with this
    // message at injection time.
    return Preconditions.checkNotNull(
        module.provideTeachingVenuesContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TeachingVenuesContract.View> create(TeachingVenuesPresenterModule module) {    
    return new TeachingVenuesPresenterModule_ProvideTeachingVenuesContractViewFactory(module);
  }

  /**
   * Static call into the module method, skipping the null check done in get().
   */
  public static TeachingVenuesContract.View proxyProvideTeachingVenuesContractView(TeachingVenuesPresenterModule instance) {    
    return instance.provideTeachingVenuesContractView();
  }
}

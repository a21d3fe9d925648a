/*
 * Supplies the teaching-info contract View by calling the module's provides method. It does this
 * either as a Factory in the object graph or through the static proxy.
 */
package com.zenvara.tennis.view.centercoach;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoachHostTeachingInfoPresenterModule_ProvideCoachHostTeachingInfoContractViewFactory implements Factory<CoachHostTeachingInfoContract.View> {
  private final CoachHostTeachingInfoPresenterModule module;

  public CoachHostTeachingInfoPresenterModule_ProvideCoachHostTeachingInfoContractViewFactory(CoachHostTeachingInfoPresenterModule module) {
    this.module = module;
  }

  @Override
  public CoachHostTeachingInfoContract.View get() {
    // If the module was built with a null view, this throws, so a null view never reaches the
    // presenter through get.
    return Preconditions.checkNotNull(module.provideCoachHostTeachingInfoContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CoachHostTeachingInfoContract.View> create(CoachHostTeachingInfoPresenterModule module) {
    return new CoachHostTeachingInfoPresenterModule_ProvideCoachHostTeachingInfoContractViewFactory(module);
  }

  /** Proxies {@link CoachHostTeachingInfoPresenterModule#provideCoachHostTeachingInfoContractView()}. */
  public static CoachHostTeachingInfoContract.View proxyProvideCoachHostTeachingInfoContractView(CoachHostTeachingInfoPresenterModule instance) {
    // Returns the module's value directly, without the null check that get applies.
    return instance.provideCoachHostTeachingInfoContractView();
  }
}

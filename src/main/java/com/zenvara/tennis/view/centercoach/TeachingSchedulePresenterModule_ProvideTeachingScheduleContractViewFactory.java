/*
 * Dagger factory that obtains the teaching-schedule view by asking the wrapped module for it;
 * get() adds a null check, while the static proxy calls the module directly with no check.
 */
package com.zenvara.tennis.view.centercoach;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TeachingSchedulePresenterModule_ProvideTeachingScheduleContractViewFactory
    implements Factory<TeachingScheduleContract.View> {
  private final TeachingSchedulePresenterModule module;

  public TeachingSchedulePresenterModule_ProvideTeachingScheduleContractViewFactory(
      TeachingSchedulePresenterModule module) {
    this.module = module;
  }

  @Override
  public TeachingScheduleContract.View get() {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module was
    // built with a null view, so a missing view fails at injection time rather than later on
    // screen.
    return Preconditions.checkNotNull(
        module.provideTeachingScheduleContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TeachingScheduleContract.View> create(
      TeachingSchedulePresenterModule module) {
    return new TeachingSchedulePresenterModule_ProvideTeachingScheduleContractViewFactory(module);
  }

  /** Proxies {@link TeachingSchedulePresenterModule#provideTeachingScheduleContractView()}. */
  public static TeachingScheduleContract.View proxyProvideTeachingScheduleContractView(
      TeachingSchedulePresenterModule instance) {
    return instance.provideTeachingScheduleContractView();
  }
}

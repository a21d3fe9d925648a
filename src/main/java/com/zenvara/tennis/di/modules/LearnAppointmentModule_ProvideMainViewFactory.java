/*
 * Supplies LearnAppointmentContract.View to Dagger by calling
 * LearnAppointmentModule.provideMainView() on each get(), keeping only the module as state.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.learn.LearnAppointmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LearnAppointmentModule_ProvideMainViewFactory implements Factory<LearnAppointmentContract.View> {
  private final LearnAppointmentModule module;

  public LearnAppointmentModule_ProvideMainViewFactory(LearnAppointmentModule module) {
    this.module = module;
  }

  @Override
  public LearnAppointmentContract.View get() {
    // Throws NullPointerException with this message if the module hands back null, so no null view
    // is injected.
    return Preconditions.checkNotNull(
        module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LearnAppointmentContract.View> create(LearnAppointmentModule module) {
    return new LearnAppointmentModule_ProvideMainViewFactory(module);
  }
}

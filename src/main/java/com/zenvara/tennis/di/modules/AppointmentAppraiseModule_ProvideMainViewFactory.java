/*
 * Dagger Factory supplying AppointmentAppraiseContract.View: each get() delegates to
 * AppointmentAppraiseModule.provideMainView(), so the module decides whether the same view comes
 * back each time.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.appointment.AppointmentAppraiseContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppointmentAppraiseModule_ProvideMainViewFactory implements Factory<AppointmentAppraiseContract.View> {
  private final AppointmentAppraiseModule module;

  public AppointmentAppraiseModule_ProvideMainViewFactory(AppointmentAppraiseModule module) {
    this.module = module;
  }

  @Override
  public AppointmentAppraiseContract.View get() {
    // Throws NullPointerException with this message if the module returns null, stopping injection
    // at the point of the bad binding.
    return Preconditions.checkNotNull(
        module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppointmentAppraiseContract.View> create(AppointmentAppraiseModule module) {
    return new AppointmentAppraiseModule_ProvideMainViewFactory(module);
  }
}

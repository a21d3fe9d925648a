/*
 * Dagger Factory that produces LearnAppointmentModelService through the module's
 * providerModelService().
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.learn.LearnAppointmentModelService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LearnAppointmentModule_ProviderModelServiceFactory implements Factory<LearnAppointmentModelService> {
  private final LearnAppointmentModule module;

  public LearnAppointmentModule_ProviderModelServiceFactory(LearnAppointmentModule module) {
    this.module = module;
  }

  /**
   * Each get() asks the module again and so yields a new service. A null return throws a
   * NullPointerException with the message.
   */
  @Override
  public LearnAppointmentModelService get() {
    return Preconditions.checkNotNull(
        module.providerModelService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Makes a new factory for the module on every call.
   */
  public static Factory<LearnAppointmentModelService> create(LearnAppointmentModule module) {
    return new LearnAppointmentModule_ProviderModelServiceFactory(module);
  }
}

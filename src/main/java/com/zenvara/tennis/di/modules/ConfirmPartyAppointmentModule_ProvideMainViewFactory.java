/*
 * Dagger Factory for ConfirmPartyAppointmentContract.View; each get() calls
 * ConfirmPartyAppointmentModule.provideMainView(), and create() is simply a static shorthand for
 * the constructor.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.appointment.ConfirmPartyAppointmentContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfirmPartyAppointmentModule_ProvideMainViewFactory implements Factory<ConfirmPartyAppointmentContract.View> {
  private final ConfirmPartyAppointmentModule module;

  public ConfirmPartyAppointmentModule_ProvideMainViewFactory(ConfirmPartyAppointmentModule module) {
    this.module = module;
  }

  @Override
  public ConfirmPartyAppointmentContract.View get() {
    // A null from the module becomes a NullPointerException with this message, so the view binding
    // can never be injected as null.
    return Preconditions.checkNotNull(
        module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ConfirmPartyAppointmentContract.View> create(ConfirmPartyAppointmentModule module) {
    return new ConfirmPartyAppointmentModule_ProvideMainViewFactory(module);
  }
}

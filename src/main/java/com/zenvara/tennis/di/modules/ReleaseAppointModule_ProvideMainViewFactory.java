/*
 * Supplies ReleaseAppointContract.View, from the appointment view package, by forwarding to
 * ReleaseAppointModule with a null check.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.appointment.ReleaseAppointContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReleaseAppointModule_ProvideMainViewFactory implements Factory<ReleaseAppointContract.View> {
  private final ReleaseAppointModule module;

  public ReleaseAppointModule_ProvideMainViewFactory(ReleaseAppointModule module) {
    this.module = module;
  }

  /**
   * Nothing is stored between calls; each get() asks the module, and a null throws
   * NullPointerException.
   */
  @Override
  public ReleaseAppointContract.View get() {
    return Preconditions.checkNotNull(
        module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ReleaseAppointContract.View> create(ReleaseAppointModule module) {
    return new ReleaseAppointModule_ProvideMainViewFactory(module);
  }
}

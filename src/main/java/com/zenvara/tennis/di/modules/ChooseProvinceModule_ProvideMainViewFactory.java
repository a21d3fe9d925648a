/*
 * Dagger Factory for ChooseProvinceContract.View that forwards each get() to
 * ChooseProvinceModule.provideMainView(), keeping only the module reference as state.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.host.ChooseProvinceContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChooseProvinceModule_ProvideMainViewFactory implements Factory<ChooseProvinceContract.View> {
  private final ChooseProvinceModule module;

  public ChooseProvinceModule_ProvideMainViewFactory(ChooseProvinceModule module) {
    this.module = module;
  }

  @Override
  public ChooseProvinceContract.View get() {
    // Rejects a null result from the module with a NullPointerException carrying this message, so
    // no null view is injected.
    return Preconditions.checkNotNull(
        module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChooseProvinceContract.View> create(ChooseProvinceModule module) {
    return new ChooseProvinceModule_ProvideMainViewFactory(module);
  }
}

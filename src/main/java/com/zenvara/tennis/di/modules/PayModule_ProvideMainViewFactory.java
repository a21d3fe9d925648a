/*
 * Supplies PayContract.View by forwarding to PayModule and refusing null.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.pay.PayContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PayModule_ProvideMainViewFactory implements Factory<PayContract.View> {
  private final PayModule module;

  public PayModule_ProvideMainViewFactory(PayModule module) {
    this.module = module;
  }

  /**
   * Every get() calls provideMainView() again; a null result throws NullPointerException.
   */
  @Override
  public PayContract.View get() {
    return Preconditions.checkNotNull(
        module.provideMainView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor.
   */
  public static Factory<PayContract.View> create(PayModule module) {
    return new PayModule_ProvideMainViewFactory(module);
  }
}

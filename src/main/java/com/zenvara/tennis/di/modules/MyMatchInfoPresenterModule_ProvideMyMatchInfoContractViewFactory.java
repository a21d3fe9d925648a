/*
 * Dagger factory for the match-info view. get() reads the view through MyMatchInfoPresenterModule
 * and refuses null, and create binds a factory to one module.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.me.MyMatchInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyMatchInfoPresenterModule_ProvideMyMatchInfoContractViewFactory implements Factory<MyMatchInfoContract.View> {
  private final MyMatchInfoPresenterModule module;

  public MyMatchInfoPresenterModule_ProvideMyMatchInfoContractViewFactory(MyMatchInfoPresenterModule module) {
    this.module = module;
  }

  @Override
  public MyMatchInfoContract.View get() {
    // If the module's field is null, checkNotNull throws a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideMyMatchInfoContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyMatchInfoContract.View> create(MyMatchInfoPresenterModule module) {
    return new MyMatchInfoPresenterModule_ProvideMyMatchInfoContractViewFactory(module);
  }

  /**
   * Calls the module method directly and returns its result, skipping the null check that get()
   * performs.
   */
  public static MyMatchInfoContract.View proxyProvideMyMatchInfoContractView(
      MyMatchInfoPresenterModule instance) {
    return instance.provideMyMatchInfoContractView();
  }
}

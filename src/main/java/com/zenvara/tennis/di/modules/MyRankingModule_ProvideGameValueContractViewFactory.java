/*
 * Dagger factory for the ranking view. get() obtains the view through
 * MyRankingModule.provideGameValueContractView and refuses null.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.me.MyRankingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyRankingModule_ProvideGameValueContractViewFactory implements Factory<MyRankingContract.View> {
  private final MyRankingModule module;

  public MyRankingModule_ProvideGameValueContractViewFactory(MyRankingModule module) {
    this.module = module;
  }

  @Override
  public MyRankingContract.View get() {
    // A null view causes checkNotNull to throw a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideGameValueContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyRankingContract.View> create(MyRankingModule module) {
    return new MyRankingModule_ProvideGameValueContractViewFactory(module);
  }

  /**
   * Static call straight to the module's provide method, so a null view is returned unchecked
   * here, unlike in get().
   */
  public static MyRankingContract.View proxyProvideGameValueContractView(
      MyRankingModule instance) {
    return instance.provideGameValueContractView();
  }
}

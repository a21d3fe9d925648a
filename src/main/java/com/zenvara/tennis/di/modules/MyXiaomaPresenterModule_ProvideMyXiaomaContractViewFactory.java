/*
 * Dagger factory that resolves MyXiaomaContract.View by asking the held MyXiaomaPresenterModule
 * for its stored view, so every get returns the object passed to the module's constructor.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.me.MyXiaomaContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyXiaomaPresenterModule_ProvideMyXiaomaContractViewFactory implements Factory<MyXiaomaContract.View> {
  private final MyXiaomaPresenterModule module;

  public MyXiaomaPresenterModule_ProvideMyXiaomaContractViewFactory(MyXiaomaPresenterModule module) {
    this.module = module;
  }

  @Override
  public MyXiaomaContract.View get() {
    // If the module was built with a null view, this throws a NullPointerException carrying the
    // message below rather than returning null.
    return Preconditions.checkNotNull(
        module.provideMyXiaomaContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyXiaomaContract.View> create(MyXiaomaPresenterModule module) {
    return new MyXiaomaPresenterModule_ProvideMyXiaomaContractViewFactory(module);
  }

  /** Proxies {@link MyXiaomaPresenterModule#provideMyXiaomaContractView()}. */
  public static MyXiaomaContract.View proxyProvideMyXiaomaContractView(MyXiaomaPresenterModule instance) {
    // Unlike get, this static path applies no null check, so a null view passes straight through.
    return instance.provideMyXiaomaContractView();
  }
}

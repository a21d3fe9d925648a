/*
 * Wraps ChildrenInfoPresenterModule as a Factory for ChildrenInfoContract.View. Each get asks the
 * module for its view and rejects null, so a module built with a null view fails with a
 * NullPointerException at injection time.
 */
package com.zenvara.tennis.view.me;

import dagger.internal.Factory;

public final class ChildrenInfoPresenterModule_ProvideChildrenInfoContractViewFactory implements Factory<ChildrenInfoContract.View> {
  private final ChildrenInfoPresenterModule module;

  public ChildrenInfoPresenterModule_ProvideChildrenInfoContractViewFactory(ChildrenInfoPresenterModule module) {  
    this.module = module;
  }

  @Override
  public ChildrenInfoContract.View get() {  
    ChildrenInfoContract.View provided = module.provideChildrenInfoContractView();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  /**
   * Keeps a reference to the module, so get sees whatever view the module holds when it is called.
   */
  public static Factory<ChildrenInfoContract.View> create(ChildrenInfoPresenterModule module) {  
    return new ChildrenInfoPresenterModule_ProvideChildrenInfoContractViewFactory(module);
  }

  /** Proxies {@link ChildrenInfoPresenterModule#provideChildrenInfoContractView()}. */
  public static ChildrenInfoContract.View proxyProvideChildrenInfoContractView(ChildrenInfoPresenterModule instance) {  
    // Unlike get, this path performs no null check.
    return instance.provideChildrenInfoContractView();
  }
}

/*
 * Gives the graph the contract View by calling the module's provides method. get() passes the
 * result through Preconditions.checkNotNull, so a module built with a null view fails with a
 * NullPointerException when the view is requested. The static proxy calls the same method with no
 * null check.
 */
package com.zenvara.tennis.view.mymatch.manager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyMatchAgainstManagePresenterModule_ProvideMyMatchAgainstManageContractViewFactory
    implements Factory<MyMatchAgainstManageContract.View> {
  private final MyMatchAgainstManagePresenterModule module;

  public MyMatchAgainstManagePresenterModule_ProvideMyMatchAgainstManageContractViewFactory(
      MyMatchAgainstManagePresenterModule module) {
    this.module = module;
  }

  @Override
  public MyMatchAgainstManageContract.View get() {
    // The message names the rule being broken: a @Provides method not marked @Nullable may not
    // return null.
    return Preconditions.checkNotNull(
        module.provideMyMatchAgainstManageContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyMatchAgainstManageContract.View>
      create(MyMatchAgainstManagePresenterModule module) {
    // The factory keeps the module it is given and calls it again on each get().
    return new MyMatchAgainstManagePresenterModule_ProvideMyMatchAgainstManageContractViewFactory(module);
  }

  /** Proxies {@link MyMatchAgainstManagePresenterModule#provideMyMatchAgainstManageContractView()}. */
  public static MyMatchAgainstManageContract.View proxyProvideMyMatchAgainstManageContractView(MyMatchAgainstManagePresenterModule instance) {
    // This path returns whatever the module gives back, null included.
    return instance.provideMyMatchAgainstManageContractView();
  }
}

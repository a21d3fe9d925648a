/*
 * Supplies the contract View by asking the module on every get. Preconditions.checkNotNull turns a
 * null from the module into a NullPointerException carrying the message shown. create wraps a
 * module in a new factory. The static proxy calls the module method directly, without that null
 * check.
 */
package com.zenvara.tennis.view.mymatch.manager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MatchManagerAnnouncementPresenterModule_ProvideMatchAnnouncementContractViewFactory implements Factory<MatchManagerAnnouncementContract.View> {
  private final MatchManagerAnnouncementPresenterModule module;

  public MatchManagerAnnouncementPresenterModule_ProvideMatchAnnouncementContractViewFactory(MatchManagerAnnouncementPresenterModule module) {
    this.module = module;
  }

  @Override
  public MatchManagerAnnouncementContract.View get() {  
    // This returns the View given to the module's constructor, so a module built with null fails
    // here.
    return Preconditions.checkNotNull(
        module.provideMatchAnnouncementContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MatchManagerAnnouncementContract.View> create(MatchManagerAnnouncementPresenterModule module) {  
    return new MatchManagerAnnouncementPresenterModule_ProvideMatchAnnouncementContractViewFactory(module);
  }

  /** Proxies {@link MatchManagerAnnouncementPresenterModule#provideMatchAnnouncementContractView()}. */
  public static MatchManagerAnnouncementContract.View proxyProvideMatchAnnouncementContractView(MatchManagerAnnouncementPresenterModule instance) {
    // Any null from the module passes through unchecked.
    return instance.provideMatchAnnouncementContractView();
  }
}

/*
 * Supplies MatchAnnouncementContract.View from the module on each get(). get() wraps the module's
 * result in Preconditions.checkNotNull, so a module built with a null view fails at injection time
 * with the "Cannot return null" message. proxyProvideMatchAnnouncementContractView calls the
 * module directly and returns whatever it holds, null included.
 */
package com.zenvara.tennis.view.match.detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MatchAnnouncementPresenterModule_ProvideMatchAnnouncementContractViewFactory
    implements Factory<MatchAnnouncementContract.View> {
  private final MatchAnnouncementPresenterModule module;

  public MatchAnnouncementPresenterModule_ProvideMatchAnnouncementContractViewFactory(
      MatchAnnouncementPresenterModule module) {
    this.module = module;
  }

  @Override
  public MatchAnnouncementContract.View get() {
    return Preconditions.checkNotNull(
        module.provideMatchAnnouncementContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MatchAnnouncementContract.View> create(
      MatchAnnouncementPresenterModule module) {
    return new MatchAnnouncementPresenterModule_ProvideMatchAnnouncementContractViewFactory(module);
  }

  /** Proxies {@link MatchAnnouncementPresenterModule#provideMatchAnnouncementContractView()}. */
  public static MatchAnnouncementContract.View proxyProvideMatchAnnouncementContractView(
      MatchAnnouncementPresenterModule instance) {
    return instance.provideMatchAnnouncementContractView();
  }
}

/*
 * Injects a MatchAnnouncementDialog with its presenter. The Builder collects a
 * MatchAnnouncementDialogPresenterModule and a NetComponent, and build refuses to continue unless
 * both are set. The constructor then wires a chain of providers once. The NetComponent's
 * ApiService feeds a members injector for the presenter, and the module supplies the contract
 * view. A presenter factory combines those two, and the dialog's members injector draws its
 * presenter from that factory. Each inject call reuses this one chain, so every field must be
 * assigned before inject runs.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.match.detail.MatchAnnouncementDialog;
import com.zenvara.tennis.view.match.detail.MatchAnnouncementDialogContract;
import com.zenvara.tennis.view.match.detail.MatchAnnouncementDialogPresenter;
import com.zenvara.tennis.view.match.detail.MatchAnnouncementDialogPresenterModule;
import com.zenvara.tennis.view.match.detail.MatchAnnouncementDialogPresenterModule_ProvideMatchAnnouncementDialogContractViewFactory;
import com.zenvara.tennis.view.match.detail.MatchAnnouncementDialogPresenter_Factory;
import com.zenvara.tennis.view.match.detail.MatchAnnouncementDialogPresenter_MembersInjector;
import com.zenvara.tennis.view.match.detail.MatchAnnouncementDialog_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"cast", "unchecked"})
public final class DaggerMatchAnnouncementDialogComponent
    implements MatchAnnouncementDialogComponent {
  // Asks the NetComponent for the ApiService on each get; nothing in this class keeps the result.
  private Provider<ApiService> getApiServiceProvider;

  private MembersInjector<MatchAnnouncementDialogPresenter>
      matchAnnouncementDialogPresenterMembersInjector;

  private Provider<MatchAnnouncementDialogContract.View>
      provideMatchAnnouncementDialogContractViewProvider;

  private Provider<MatchAnnouncementDialogPresenter> matchAnnouncementDialogPresenterProvider;

  private MembersInjector<MatchAnnouncementDialog> matchAnnouncementDialogMembersInjector;

  private DaggerMatchAnnouncementDialogComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Order matters here: each create call receives fields assigned above it, so moving a line
  // earlier would hand it a field that is still null.
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.getApiServiceProvider =
        new NetComponentGetApiServiceProvider(builder.netComponent);
    this.matchAnnouncementDialogPresenterMembersInjector =
        MatchAnnouncementDialogPresenter_MembersInjector.create(getApiServiceProvider);
    this.provideMatchAnnouncementDialogContractViewProvider =
        MatchAnnouncementDialogPresenterModule_ProvideMatchAnnouncementDialogContractViewFactory
            .create(builder.matchAnnouncementDialogPresenterModule);
    // The factory gets both the members injector for the presenter's ApiService fields and the
    // view provider, so it needs both assignments above to have run.
    this.matchAnnouncementDialogPresenterProvider =
        MatchAnnouncementDialogPresenter_Factory.create(
            matchAnnouncementDialogPresenterMembersInjector,
            provideMatchAnnouncementDialogContractViewProvider);
    this.matchAnnouncementDialogMembersInjector =
        MatchAnnouncementDialog_MembersInjector.create(matchAnnouncementDialogPresenterProvider);
  }

  @Override
  public void inject(MatchAnnouncementDialog matchAnnouncementDialog) {
    // Can be called more than once on the same component; each call goes through the same
    // presenter provider built in initialize.
    matchAnnouncementDialogMembersInjector.injectMembers(matchAnnouncementDialog);
  }

  public static final class Builder {
    private MatchAnnouncementDialogPresenterModule matchAnnouncementDialogPresenterModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * The module is checked before the NetComponent, so when neither was set the exception names
     * the module.
     */
    public MatchAnnouncementDialogComponent build() {
      if (matchAnnouncementDialogPresenterModule == null) {
        throw new IllegalStateException(
            MatchAnnouncementDialogPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMatchAnnouncementDialogComponent(this);
    }

    public Builder matchAnnouncementDialogPresenterModule(
        MatchAnnouncementDialogPresenterModule matchAnnouncementDialogPresenterModule) {
      this.matchAnnouncementDialogPresenterModule =
          Preconditions.checkNotNull(matchAnnouncementDialogPresenterModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }

  // Turns a null from getApiService into a NullPointerException with the message below, rather
  // than letting null reach the presenter.
  private static class NetComponentGetApiServiceProvider implements Provider<ApiService> {
    private final NetComponent netComponent;

    NetComponentGetApiServiceProvider(NetComponent netComponent) {
      this.netComponent = netComponent;
    }

    @Override
    public ApiService get() {
      return Preconditions.checkNotNull(
          netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

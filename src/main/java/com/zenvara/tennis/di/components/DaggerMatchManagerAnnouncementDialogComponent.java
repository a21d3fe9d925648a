/*
 * Gives a MatchManagerAnnouncementDialog its presenter. The presenter is built from a view
 * supplied by the presenter module and an ApiService obtained through the NetComponent. The
 * builder must receive both inputs before build. initialize then links an ApiService provider, the
 * presenter's members injector, the view provider and the presenter factory, ending in the
 * dialog's members injector that inject uses. No provider here caches, so every injection creates
 * a new presenter.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.mymatch.manager.MatchManagerAnnouncementDialog;
import com.zenvara.tennis.view.mymatch.manager.MatchManagerAnnouncementDialogContract;
import com.zenvara.tennis.view.mymatch.manager.MatchManagerAnnouncementDialogPresenter;
import com.zenvara.tennis.view.mymatch.manager.MatchManagerAnnouncementDialogPresenterModule;
import com.zenvara.tennis.view.mymatch.manager.MatchManagerAnnouncementDialogPresenterModule_ProvideMatchAnnouncementDialogContractViewFactory;
import com.zenvara.tennis.view.mymatch.manager.MatchManagerAnnouncementDialogPresenter_Factory;
import com.zenvara.tennis.view.mymatch.manager.MatchManagerAnnouncementDialogPresenter_MembersInjector;
import com.zenvara.tennis.view.mymatch.manager.MatchManagerAnnouncementDialog_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMatchManagerAnnouncementDialogComponent implements MatchManagerAnnouncementDialogComponent {
  /**
   * Passed only to the presenter members injector below; it asks the NetComponent each time it is
   * read.
   */
  private Provider<ApiService> getApiServiceProvider;

  private MembersInjector<MatchManagerAnnouncementDialogPresenter>
      matchManagerAnnouncementDialogPresenterMembersInjector;

  private Provider<MatchManagerAnnouncementDialogContract.View>
      provideMatchAnnouncementDialogContractViewProvider;

  private Provider<MatchManagerAnnouncementDialogPresenter>
      matchManagerAnnouncementDialogPresenterProvider;

  private MembersInjector<MatchManagerAnnouncementDialog>
      matchManagerAnnouncementDialogMembersInjector;

  /**
   * Reachable only through Builder.build, which guarantees both builder fields are non-null by
   * now.
   */
  private DaggerMatchManagerAnnouncementDialogComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.getApiServiceProvider = new ApiServiceProvider(builder.netComponent);

    this.matchManagerAnnouncementDialogPresenterMembersInjector =
        MatchManagerAnnouncementDialogPresenter_MembersInjector.create(getApiServiceProvider);

    // Reads the module stored by the builder. This step and the members injector must both precede
    // the factory call, because that call takes both results.
    this.provideMatchAnnouncementDialogContractViewProvider =
        MatchManagerAnnouncementDialogPresenterModule_ProvideMatchAnnouncementDialogContractViewFactory
            .create(builder.matchManagerAnnouncementDialogPresenterModule);

    this.matchManagerAnnouncementDialogPresenterProvider =
        MatchManagerAnnouncementDialogPresenter_Factory.create(
            matchManagerAnnouncementDialogPresenterMembersInjector,
            provideMatchAnnouncementDialogContractViewProvider);

    // Last in the chain, since it needs the presenter provider assigned just above.
    this.matchManagerAnnouncementDialogMembersInjector =
        MatchManagerAnnouncementDialog_MembersInjector.create(
            matchManagerAnnouncementDialogPresenterProvider);
  }

  @Override
  public void inject(MatchManagerAnnouncementDialog matchManagerAnnouncementDialog) {
    // Every call asks the presenter provider for a new instance, so the dialog never shares a
    // presenter with another dialog.
    matchManagerAnnouncementDialogMembersInjector.injectMembers(matchManagerAnnouncementDialog);
  }

  public static final class Builder {
    private MatchManagerAnnouncementDialogPresenterModule
        matchManagerAnnouncementDialogPresenterModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * The module is checked before the NetComponent, so when both are unset the exception names
     * the module class.
     */
    public MatchManagerAnnouncementDialogComponent build() {
      if (matchManagerAnnouncementDialogPresenterModule == null) {
        throw new IllegalStateException(
            MatchManagerAnnouncementDialogPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMatchManagerAnnouncementDialogComponent(this);
    }

    public Builder matchManagerAnnouncementDialogPresenterModule(
        MatchManagerAnnouncementDialogPresenterModule matchManagerAnnouncementDialogPresenterModule) {
      // Null input throws NullPointerException immediately; a later call overwrites an earlier
      // one.
      this.matchManagerAnnouncementDialogPresenterModule =
          Preconditions.checkNotNull(matchManagerAnnouncementDialogPresenterModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }

  private static class ApiServiceProvider implements Provider<ApiService> {
    private final NetComponent netComponent;

    ApiServiceProvider(NetComponent netComponent) {
      this.netComponent = netComponent;
    }

    @Override
    public ApiService get() {
      // Resolved at each get(), so a NetComponent that returns null fails at injection time with
      // this message, not at build time.
      return Preconditions.checkNotNull(
          netComponent.getApiService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}

/*
 * Builds the player selection screen for match management. The screen's activity receives a
 * presenter made from a view supplied by the presenter module, with an ApiService from a
 * NetComponent injected into its members. The Builder collects both dependencies and refuses to
 * build without them. Construction links a chain of providers once: ApiService, then presenter
 * members injector, then view, then presenter, then activity injector. Each later inject call
 * reuses that chain.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.mymatch.manager.MatchSelectPlayerActivity;
import com.zenvara.tennis.view.mymatch.manager.MatchSelectPlayerActivity_MembersInjector;
import com.zenvara.tennis.view.mymatch.manager.MatchSelectPlayerContract;
import com.zenvara.tennis.view.mymatch.manager.MatchSelectPlayerPresenter;
import com.zenvara.tennis.view.mymatch.manager.MatchSelectPlayerPresenterModule;
import com.zenvara.tennis.view.mymatch.manager.MatchSelectPlayerPresenterModule_ProvideMatchSeclectPlayerContractViewFactory;
import com.zenvara.tennis.view.mymatch.manager.MatchSelectPlayerPresenter_Factory;
import com.zenvara.tennis.view.mymatch.manager.MatchSelectPlayerPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMatchSelectPlayerComponent implements MatchSelectPlayerComponent {
  /**
   * Wraps the NetComponent so that getApiService is called only when a value is requested.
   */
  private Provider<ApiService> getApiServiceProvider;

  private Provider<MatchSelectPlayerContract.View> provideMatchSeclectPlayerContractViewProvider;

  private MembersInjector<MatchSelectPlayerPresenter> matchSelectPlayerPresenterMembersInjector;

  private Provider<MatchSelectPlayerPresenter> matchSelectPlayerPresenterProvider;

  private MembersInjector<MatchSelectPlayerActivity> matchSelectPlayerActivityMembersInjector;

  private DaggerMatchSelectPlayerComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Runs only from the constructor, and each create call captures a provider assigned earlier.
   * Reordering these steps would hand a null provider to a factory.
   */
  private void initialize(final Builder builder) {

    this.getApiServiceProvider =
        new ApiServiceProvider(builder.netComponent);

    // Injects the ApiService into the presenter's members once the presenter exists.
    this.matchSelectPlayerPresenterMembersInjector =
        MatchSelectPlayerPresenter_MembersInjector.create(getApiServiceProvider);

    // Reads the view from the module instance that was set on the builder before build.
    this.provideMatchSeclectPlayerContractViewProvider =
        MatchSelectPlayerPresenterModule_ProvideMatchSeclectPlayerContractViewFactory.create(
            builder.matchSelectPlayerPresenterModule);

    // The presenter is built with the view and then has its ApiService member filled, so this
    // provider needs both providers above it.
    this.matchSelectPlayerPresenterProvider =
        MatchSelectPlayerPresenter_Factory.create(
            matchSelectPlayerPresenterMembersInjector,
            provideMatchSeclectPlayerContractViewProvider);

    this.matchSelectPlayerActivityMembersInjector =
        MatchSelectPlayerActivity_MembersInjector.create(matchSelectPlayerPresenterProvider);
  }

  @Override
  public void inject(MatchSelectPlayerActivity MatchSelectPlayerActivity) {
    // Each call populates the activity's injected members, which requests a presenter from the
    // provider chain.
    matchSelectPlayerActivityMembersInjector.injectMembers(MatchSelectPlayerActivity);
  }

  public static final class Builder {
    private MatchSelectPlayerPresenterModule matchSelectPlayerPresenterModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * Checks the module first and then the NetComponent; with both missing, the exception names
     * the module.
     */
    public MatchSelectPlayerComponent build() {
      if (matchSelectPlayerPresenterModule == null) {
        throw new IllegalStateException(
            MatchSelectPlayerPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMatchSelectPlayerComponent(this);
    }

    public Builder matchSelectPlayerPresenterModule(
        MatchSelectPlayerPresenterModule matchSelectPlayerPresenterModule) {
      // A null module is rejected immediately, and the last non-null value set wins.
      this.matchSelectPlayerPresenterModule =
          Preconditions.checkNotNull(matchSelectPlayerPresenterModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      // Stored as given; only ApiServiceProvider reads it, when a presenter needs its ApiService.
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
      // Fails with a NullPointerException carrying this message if the NetComponent yields null.
      return Preconditions.checkNotNull(
          netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

/*
 * Builds the graph that injects a WalletThirdAccountActivity whose presenter itself receives an
 * ApiService. A Builder gathers a WalletThirdAccountPresenterModule and a NetComponent, and
 * build() rejects the call if either one is missing. initialize() then wires, in order, an
 * ApiService provider backed by the NetComponent, a members injector for the presenter, the
 * module's view provider, a presenter factory that combines the last two, and the activity's
 * members injector. inject() passes the activity to that final injector, and the rest of the chain
 * is reached through it.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.WalletThirdAccountPresenterModule;
import com.zenvara.tennis.di.modules.WalletThirdAccountPresenterModule_ProvideWalletThirdAccountContractViewFactory;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.wallet.WalletThirdAccountActivity;
import com.zenvara.tennis.view.wallet.WalletThirdAccountActivity_MembersInjector;
import com.zenvara.tennis.view.wallet.WalletThirdAccountContract;
import com.zenvara.tennis.view.wallet.WalletThirdAccountPresenter;
import com.zenvara.tennis.view.wallet.WalletThirdAccountPresenter_Factory;
import com.zenvara.tennis.view.wallet.WalletThirdAccountPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWalletThirdAccountComponent implements WalletThirdAccountComponent {
  private Provider<WalletThirdAccountContract.View> provideWalletThirdAccountContractViewProvider;

  private Provider<ApiService> getApiServiceProvider;

  private MembersInjector<WalletThirdAccountPresenter> walletThirdAccountPresenterMembersInjector;

  private Provider<WalletThirdAccountPresenter> walletThirdAccountPresenterProvider;

  private MembersInjector<WalletThirdAccountActivity> walletThirdAccountActivityMembersInjector;

  /**
   * Private, so instances only come from Builder.build() once both parts are known to be non-null.
   */
  private DaggerWalletThirdAccountComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. getApiServiceProvider must exist before the presenter members injector.
   * That injector and the view provider must both exist before the presenter factory that takes
   * them, and the factory in turn feeds the activity injector.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Reads builder.netComponent directly, and build() has already ensured it is non-null. No
    // ApiService is fetched at this point; the NetComponent is only asked for one when the
    // provider's get() runs.
    this.getApiServiceProvider = new NetComponentApiServiceProvider(builder.netComponent);
    this.walletThirdAccountPresenterMembersInjector =
        WalletThirdAccountPresenter_MembersInjector.create(getApiServiceProvider);

    this.provideWalletThirdAccountContractViewProvider =
        WalletThirdAccountPresenterModule_ProvideWalletThirdAccountContractViewFactory.create(
            builder.walletThirdAccountPresenterModule);

    this.walletThirdAccountPresenterProvider =
        WalletThirdAccountPresenter_Factory.create(
            walletThirdAccountPresenterMembersInjector, provideWalletThirdAccountContractViewProvider);

    this.walletThirdAccountActivityMembersInjector =
        WalletThirdAccountActivity_MembersInjector.create(walletThirdAccountPresenterProvider);
  }

  @Override
  public void inject(WalletThirdAccountActivity activity) {
    walletThirdAccountActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private WalletThirdAccountPresenterModule walletThirdAccountPresenterModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * Each missing part throws IllegalStateException carrying its canonical class name, so a
     * component is never created with a null module or NetComponent.
     */
    public WalletThirdAccountComponent build() {
      if (walletThirdAccountPresenterModule == null) {
        throw new IllegalStateException(
            WalletThirdAccountPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWalletThirdAccountComponent(this);
    }

    public Builder walletThirdAccountPresenterModule(
        WalletThirdAccountPresenterModule walletThirdAccountPresenterModule) {
      this.walletThirdAccountPresenterModule =
          Preconditions.checkNotNull(walletThirdAccountPresenterModule);
      return this;
    }

    /**
     * A null argument fails here with a NullPointerException from Preconditions.checkNotNull.
     * Returns this for chaining.
     */
    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }

  /**
   * Adapts the NetComponent to a Provider, so the presenter members injector can request an
   * ApiService like any other binding.
   */
  private static class NetComponentApiServiceProvider implements Provider<ApiService> {
    private final NetComponent netComponent;

    NetComponentApiServiceProvider(NetComponent netComponent) {
      this.netComponent = netComponent;
    }

    /**
     * Calls netComponent.getApiService() on every get() without caching. If that method returns
     * null, it throws a NullPointerException with the given message.
     */
    @Override
    public ApiService get() {
      return Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

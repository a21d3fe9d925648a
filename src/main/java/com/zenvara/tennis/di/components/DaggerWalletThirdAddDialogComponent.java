/*
 * Builds the graph that injects a WalletThirdAddFragmentDialog with a presenter that also receives
 * an ApiService. A Builder takes a WalletThirdAddDialogPresenterModule and a NetComponent, and
 * build() refuses to proceed unless both are set. initialize() creates an ApiService provider over
 * the NetComponent, a presenter members injector using it, the module's view provider, a presenter
 * factory combining those two, and the fragment's members injector over that factory. inject()
 * delegates the fragment to that last injector.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.WalletThirdAddDialogPresenterModule;
import com.zenvara.tennis.di.modules.WalletThirdAddDialogPresenterModule_ProvideWalletThirdAddDialogContractViewFactory;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.wallet.WalletThirdAddDialogContract;
import com.zenvara.tennis.view.wallet.WalletThirdAddDialogPresenter;
import com.zenvara.tennis.view.wallet.WalletThirdAddDialogPresenter_Factory;
import com.zenvara.tennis.view.wallet.WalletThirdAddDialogPresenter_MembersInjector;
import com.zenvara.tennis.view.wallet.fragment.WalletThirdAddFragmentDialog;
import com.zenvara.tennis.view.wallet.fragment.WalletThirdAddFragmentDialog_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWalletThirdAddDialogComponent implements WalletThirdAddDialogComponent {
  private Provider<WalletThirdAddDialogContract.View> provideWalletThirdAddDialogContractViewProvider;

  private Provider<ApiService> getApiServiceProvider;

  private MembersInjector<WalletThirdAddDialogPresenter>
      walletThirdAddDialogPresenterMembersInjector;

  private Provider<WalletThirdAddDialogPresenter> walletThirdAddDialogPresenterProvider;

  private MembersInjector<WalletThirdAddFragmentDialog> walletThirdAddFragmentDialogMembersInjector;

  /**
   * Reachable only through Builder.build(), which has already validated both fields.
   */
  private DaggerWalletThirdAddDialogComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each object is built from the ones assigned before it. The ApiService provider comes first,
   * then the presenter members injector, then the view provider; both of these feed the presenter
   * factory, which feeds the fragment injector. Reordering would hand a null field to a create
   * call.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // builder.netComponent is known to be non-null here. The ApiService is looked up lazily on
    // each get(), not during initialization.
    this.getApiServiceProvider = new NetComponentApiServiceProvider(builder.netComponent);
    this.walletThirdAddDialogPresenterMembersInjector =
        WalletThirdAddDialogPresenter_MembersInjector.create(getApiServiceProvider);

    this.provideWalletThirdAddDialogContractViewProvider =
        WalletThirdAddDialogPresenterModule_ProvideWalletThirdAddDialogContractViewFactory.create(
            builder.walletThirdAddDialogPresenterModule);

    this.walletThirdAddDialogPresenterProvider =
        WalletThirdAddDialogPresenter_Factory.create(
            walletThirdAddDialogPresenterMembersInjector,
            provideWalletThirdAddDialogContractViewProvider);

    this.walletThirdAddFragmentDialogMembersInjector =
        WalletThirdAddFragmentDialog_MembersInjector.create(walletThirdAddDialogPresenterProvider);
  }

  @Override
  public void inject(WalletThirdAddFragmentDialog fragment) {
    walletThirdAddFragmentDialogMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private WalletThirdAddDialogPresenterModule walletThirdAddDialogPresenterModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException with the canonical name of whichever part is missing, checking
     * the module first and then the NetComponent.
     */
    public WalletThirdAddDialogComponent build() {
      if (walletThirdAddDialogPresenterModule == null) {
        throw new IllegalStateException(
            WalletThirdAddDialogPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWalletThirdAddDialogComponent(this);
    }

    /**
     * Null is rejected immediately with a NullPointerException. Returns this so setters can be
     * chained.
     */
    public Builder walletThirdAddDialogPresenterModule(
        WalletThirdAddDialogPresenterModule walletThirdAddDialogPresenterModule) {
      this.walletThirdAddDialogPresenterModule =
          Preconditions.checkNotNull(walletThirdAddDialogPresenterModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }

  /**
   * Wraps the NetComponent as a Provider of ApiService, so the presenter members injector can
   * depend on it.
   */
  private static class NetComponentApiServiceProvider implements Provider<ApiService> {
    private final NetComponent netComponent;

    NetComponentApiServiceProvider(NetComponent netComponent) {
      this.netComponent = netComponent;
    }

    /**
     * Delegates to netComponent.getApiService() on every call without caching. A null result
     * throws a NullPointerException with the given message.
     */
    @Override
    public ApiService get() {
      return Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

/*
 * Builds the graph that injects a WalletWithdrawFragmentDialog, whose presenter also receives an
 * ApiService. A Builder takes a WalletWithdrawDialogPresenterModule and a NetComponent, and
 * build() fails unless both are set. initialize() then creates an ApiService provider over the
 * NetComponent, a presenter members injector using it, the module's view provider, a presenter
 * factory combining those two, and the fragment's members injector over that factory. inject()
 * passes the fragment to that final injector.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.WalletWithdrawDialogPresenterModule;
import com.zenvara.tennis.di.modules.WalletWithdrawDialogPresenterModule_ProvideWalletWithdrawDialogContractViewFactory;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.wallet.WalletWithdrawDialogContract;
import com.zenvara.tennis.view.wallet.WalletWithdrawDialogPresenter;
import com.zenvara.tennis.view.wallet.WalletWithdrawDialogPresenter_Factory;
import com.zenvara.tennis.view.wallet.WalletWithdrawDialogPresenter_MembersInjector;
import com.zenvara.tennis.view.wallet.fragment.WalletWithdrawFragmentDialog;
import com.zenvara.tennis.view.wallet.fragment.WalletWithdrawFragmentDialog_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWalletWithdrawDialogComponent implements WalletWithdrawDialogComponent {
  private Provider<WalletWithdrawDialogContract.View> provideWalletWithdrawDialogContractViewProvider;

  private Provider<ApiService> getApiServiceProvider;

  private MembersInjector<WalletWithdrawDialogPresenter>
      walletWithdrawDialogPresenterMembersInjector;

  private Provider<WalletWithdrawDialogPresenter> walletWithdrawDialogPresenterProvider;

  private MembersInjector<WalletWithdrawFragmentDialog>
      walletWithdrawFragmentDialogMembersInjector;

  /**
   * Only Builder.build() calls this, after confirming that neither field is null.
   */
  private DaggerWalletWithdrawDialogComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Dependency order is fixed. The ApiService provider feeds the presenter members injector. That
   * injector and the view provider both feed the presenter factory, which feeds the fragment
   * injector. Moving an assignment earlier would give a create call a null field.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // builder.netComponent was checked by build(). The ApiService is not fetched yet, only when
    // the provider's get() is called.
    this.getApiServiceProvider = new NetComponentApiServiceProvider(builder.netComponent);
    this.walletWithdrawDialogPresenterMembersInjector =
        WalletWithdrawDialogPresenter_MembersInjector.create(getApiServiceProvider);

    this.provideWalletWithdrawDialogContractViewProvider =
        WalletWithdrawDialogPresenterModule_ProvideWalletWithdrawDialogContractViewFactory.create(
            builder.walletWithdrawDialogPresenterModule);

    this.walletWithdrawDialogPresenterProvider =
        WalletWithdrawDialogPresenter_Factory.create(
            walletWithdrawDialogPresenterMembersInjector,
            provideWalletWithdrawDialogContractViewProvider);

    this.walletWithdrawFragmentDialogMembersInjector =
        WalletWithdrawFragmentDialog_MembersInjector.create(walletWithdrawDialogPresenterProvider);
  }

  @Override
  public void inject(WalletWithdrawFragmentDialog fragment) {
    walletWithdrawFragmentDialogMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private WalletWithdrawDialogPresenterModule walletWithdrawDialogPresenterModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * Checks the module first and then the NetComponent, throwing IllegalStateException with the
     * canonical name of the first one missing.
     */
    public WalletWithdrawDialogComponent build() {
      if (walletWithdrawDialogPresenterModule == null) {
        throw new IllegalStateException(
            WalletWithdrawDialogPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWalletWithdrawDialogComponent(this);
    }

    /**
     * Null input fails immediately with a NullPointerException. Returns this for chaining.
     */
    public Builder walletWithdrawDialogPresenterModule(
        WalletWithdrawDialogPresenterModule walletWithdrawDialogPresenterModule) {
      this.walletWithdrawDialogPresenterModule =
          Preconditions.checkNotNull(walletWithdrawDialogPresenterModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }

  /**
   * Exposes the NetComponent's ApiService as a Provider, the form the presenter members injector
   * expects.
   */
  private static class NetComponentApiServiceProvider implements Provider<ApiService> {
    private final NetComponent netComponent;

    NetComponentApiServiceProvider(NetComponent netComponent) {
      this.netComponent = netComponent;
    }

    /**
     * Asks netComponent.getApiService() on every call with no caching. A null result raises a
     * NullPointerException carrying the given message.
     */
    @Override
    public ApiService get() {
      return Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

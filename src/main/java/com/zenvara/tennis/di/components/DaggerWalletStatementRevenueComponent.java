/*
 * Provides a WalletStatementRevenueFragment with a presenter and a WalletStatementModelService.
 * WalletStatementRevenuePresenterModule supplies both the view and the model service. The
 * NetComponent supplies the ApiService, which reaches the presenter through the presenter's
 * members injector. The presenter provider and the model service provider together form the
 * fragment's members injector, which inject applies. The Builder must receive both inputs before
 * build creates the component and runs initialize.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.WalletStatementRevenuePresenterModule;
import com.zenvara.tennis.di.modules.WalletStatementRevenuePresenterModule_ProvideModelServiceFactory;
import com.zenvara.tennis.di.modules.WalletStatementRevenuePresenterModule_ProvideWalletStatementRevenueContractViewFactory;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.wallet.WalletStatementModelService;
import com.zenvara.tennis.view.wallet.WalletStatementRevenueContract;
import com.zenvara.tennis.view.wallet.WalletStatementRevenuePresenter;
import com.zenvara.tennis.view.wallet.WalletStatementRevenuePresenter_Factory;
import com.zenvara.tennis.view.wallet.WalletStatementRevenuePresenter_MembersInjector;
import com.zenvara.tennis.view.wallet.fragment.WalletStatementRevenueFragment;
import com.zenvara.tennis.view.wallet.fragment.WalletStatementRevenueFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerWalletStatementRevenueComponent implements WalletStatementRevenueComponent {
  private MembersInjector<WalletStatementRevenuePresenter> walletStatementRevenuePresenterMembersInjector;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<WalletStatementRevenueContract.View> provideWalletStatementRevenueContractViewProvider;

  private Provider<WalletStatementRevenuePresenter> walletStatementRevenuePresenterProvider;

  private Provider<WalletStatementModelService> provideModelServiceProvider;

  private MembersInjector<WalletStatementRevenueFragment> walletStatementRevenueFragmentMembersInjector;

  private DaggerWalletStatementRevenueComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order follows dependencies because each create call keeps the references passed to it. The
   * ApiService provider feeds the presenter members injector, which, with the view provider, feeds
   * the presenter factory, and the fragment injector is created last from the presenter and model
   * service providers.
   */
  private void initialize(final Builder builder) {

    this.getApiServiceProvider = new GetApiServiceProvider(builder.netComponent);

    this.walletStatementRevenuePresenterMembersInjector =
        WalletStatementRevenuePresenter_MembersInjector.create(getApiServiceProvider);

    this.provideWalletStatementRevenueContractViewProvider =
        WalletStatementRevenuePresenterModule_ProvideWalletStatementRevenueContractViewFactory
            .create(builder.walletStatementRevenuePresenterModule);

    this.walletStatementRevenuePresenterProvider =
        WalletStatementRevenuePresenter_Factory.create(
            walletStatementRevenuePresenterMembersInjector,
            provideWalletStatementRevenueContractViewProvider);

    // Uses the same module instance as the view provider, and only the fragment injector consumes
    // the resulting model service provider.
    this.provideModelServiceProvider =
        WalletStatementRevenuePresenterModule_ProvideModelServiceFactory.create(builder.walletStatementRevenuePresenterModule);

    this.walletStatementRevenueFragmentMembersInjector =
        WalletStatementRevenueFragment_MembersInjector.create(
            walletStatementRevenuePresenterProvider, provideModelServiceProvider);
  }

  /**
   * Can be called for any number of fragments, since it only reads providers fixed in initialize.
   */
  @Override
  public void inject(WalletStatementRevenueFragment fragment) {
    walletStatementRevenueFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private WalletStatementRevenuePresenterModule walletStatementRevenuePresenterModule;
    private NetComponent netComponent;

    private Builder() {}

    /**
     * Checks the module first and then the NetComponent, throwing an IllegalStateException that
     * names whichever is still unset.
     */
    public WalletStatementRevenueComponent build() {
      if (walletStatementRevenuePresenterModule == null) {
        throw new IllegalStateException(WalletStatementRevenuePresenterModule.class.getCanonicalName()
            + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWalletStatementRevenueComponent(this);
    }

    public Builder walletStatementRevenuePresenterModule(
        WalletStatementRevenuePresenterModule walletStatementRevenuePresenterModule) {
      this.walletStatementRevenuePresenterModule =
          Preconditions.checkNotNull(walletStatementRevenuePresenterModule);
      return this;
    }

    /**
     * A null NetComponent is refused immediately with a NullPointerException.
     */
    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }

  /**
   * Turns NetComponent.getApiService into a Provider. Every get calls through again, and a null
   * result throws a NullPointerException with the message below.
   */
  private static class GetApiServiceProvider implements Provider<ApiService> {
    private final NetComponent netComponent;

    GetApiServiceProvider(NetComponent netComponent) {
      this.netComponent = netComponent;
    }

    @Override
    public ApiService get() {
      return Preconditions.checkNotNull(
          netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

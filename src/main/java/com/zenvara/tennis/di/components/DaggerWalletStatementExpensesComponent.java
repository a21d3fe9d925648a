/*
 * Assembles the dependencies of a WalletStatementExpensesFragment, which receives both a presenter
 * and a WalletStatementModelService. The presenter is produced by its factory from a view provider
 * and a members injector that carries the ApiService obtained from a NetComponent. Both the view
 * and the model service come from the same WalletStatementExpensesPresenterModule instance. The
 * Builder requires that module and the NetComponent, and initialize wires everything once. Each
 * inject call fills a fragment through the fragment members injector.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.WalletStatementExpensesPresenterModule;
import com.zenvara.tennis.di.modules.WalletStatementExpensesPresenterModule_ProvideModelServiceFactory;
import com.zenvara.tennis.di.modules.WalletStatementExpensesPresenterModule_ProvideWalletStatementExpensesContractViewFactory;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.wallet.WalletStatementExpensesContract;
import com.zenvara.tennis.view.wallet.WalletStatementExpensesPresenter;
import com.zenvara.tennis.view.wallet.WalletStatementExpensesPresenter_Factory;
import com.zenvara.tennis.view.wallet.WalletStatementExpensesPresenter_MembersInjector;
import com.zenvara.tennis.view.wallet.WalletStatementModelService;
import com.zenvara.tennis.view.wallet.fragment.WalletStatementExpensesFragment;
import com.zenvara.tennis.view.wallet.fragment.WalletStatementExpensesFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerWalletStatementExpensesComponent implements WalletStatementExpensesComponent {
  private MembersInjector<WalletStatementExpensesPresenter> walletStatementExpensesPresenterMembersInjector;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<WalletStatementExpensesContract.View> provideWalletStatementExpensesContractViewProvider;

  private Provider<WalletStatementExpensesPresenter> walletStatementExpensesPresenterProvider;

  private Provider<WalletStatementModelService> provideModelServiceProvider;

  private MembersInjector<WalletStatementExpensesFragment> walletStatementExpensesFragmentMembersInjector;

  private DaggerWalletStatementExpensesComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fields are assigned so that each create call sees providers that already exist. The ApiService
   * provider precedes the presenter members injector, which in turn precedes the presenter
   * factory, and the fragment injector needs both the presenter and model service providers before
   * it is created.
   */
  private void initialize(final Builder builder) {

    this.getApiServiceProvider = new GetApiServiceProvider(builder.netComponent);

    this.walletStatementExpensesPresenterMembersInjector =
        WalletStatementExpensesPresenter_MembersInjector.create(getApiServiceProvider);

    this.provideWalletStatementExpensesContractViewProvider =
        WalletStatementExpensesPresenterModule_ProvideWalletStatementExpensesContractViewFactory
            .create(builder.walletStatementExpensesPresenterModule);

    this.walletStatementExpensesPresenterProvider =
        WalletStatementExpensesPresenter_Factory.create(
            walletStatementExpensesPresenterMembersInjector,
            provideWalletStatementExpensesContractViewProvider);

    // The model service is drawn from the same module as the view, but only the fragment injector
    // uses it. The presenter factory does not take it.
    this.provideModelServiceProvider =
        WalletStatementExpensesPresenterModule_ProvideModelServiceFactory.create(builder.walletStatementExpensesPresenterModule);

    // Takes the presenter provider and the model service provider, so both must already be
    // assigned at this point.
    this.walletStatementExpensesFragmentMembersInjector =
        WalletStatementExpensesFragment_MembersInjector.create(
            walletStatementExpensesPresenterProvider, provideModelServiceProvider);
  }

  @Override
  public void inject(WalletStatementExpensesFragment fragment) {
    walletStatementExpensesFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private WalletStatementExpensesPresenterModule walletStatementExpensesPresenterModule;
    private NetComponent netComponent;

    private Builder() {}

    /**
     * Fails fast with an IllegalStateException that names the missing module or NetComponent. The
     * module is checked first.
     */
    public WalletStatementExpensesComponent build() {
      if (walletStatementExpensesPresenterModule == null) {
        throw new IllegalStateException(WalletStatementExpensesPresenterModule.class.getCanonicalName()
            + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWalletStatementExpensesComponent(this);
    }

    /**
     * A null argument throws a NullPointerException here, so build only reports modules whose
     * setter was never called.
     */
    public Builder walletStatementExpensesPresenterModule(
        WalletStatementExpensesPresenterModule walletStatementExpensesPresenterModule) {
      this.walletStatementExpensesPresenterModule =
          Preconditions.checkNotNull(walletStatementExpensesPresenterModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }

  /**
   * Forwards each get to NetComponent.getApiService with no caching, and throws a
   * NullPointerException carrying the message below when that returns null.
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

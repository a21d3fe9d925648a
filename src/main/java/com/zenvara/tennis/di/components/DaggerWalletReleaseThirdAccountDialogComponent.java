/*
 * Supplies a WalletReleaseThirdAccountFragmentDialog with its presenter. The ApiService from a
 * NetComponent is wrapped in a provider, and that provider is given to the presenter's members
 * injector. The presenter factory combines that injector with a view provider from
 * WalletReleaseThirdAccountDialogPresenterModule. The dialog's members injector is then built from
 * the resulting presenter provider, and inject hands a dialog to it. The Builder holds the two
 * inputs and validates them before the constructor runs initialize.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.WalletReleaseThirdAccountDialogPresenterModule;
import com.zenvara.tennis.di.modules.WalletReleaseThirdAccountDialogPresenterModule_ProvideWalletReleaseThirdAccountDialogContractViewFactory;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.wallet.WalletReleaseThirdAccountDialogContract;
import com.zenvara.tennis.view.wallet.WalletReleaseThirdAccountDialogPresenter;
import com.zenvara.tennis.view.wallet.WalletReleaseThirdAccountDialogPresenter_Factory;
import com.zenvara.tennis.view.wallet.WalletReleaseThirdAccountDialogPresenter_MembersInjector;
import com.zenvara.tennis.view.wallet.fragment.WalletReleaseThirdAccountFragmentDialog;
import com.zenvara.tennis.view.wallet.fragment.WalletReleaseThirdAccountFragmentDialog_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerWalletReleaseThirdAccountDialogComponent implements WalletReleaseThirdAccountDialogComponent {
  private MembersInjector<WalletReleaseThirdAccountDialogPresenter> walletReleaseThirdAccountDialogPresenterMembersInjector;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<WalletReleaseThirdAccountDialogContract.View> provideWalletReleaseThirdAccountDialogContractViewProvider;

  private Provider<WalletReleaseThirdAccountDialogPresenter> walletReleaseThirdAccountDialogPresenterProvider;

  private MembersInjector<WalletReleaseThirdAccountFragmentDialog> walletReleaseThirdAccountFragmentDialogMembersInjector;

  private DaggerWalletReleaseThirdAccountDialogComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Wiring follows the dependency chain: ApiService provider, presenter members injector, view
   * provider, presenter factory, dialog injector. Each step captures fields assigned by earlier
   * steps, so an earlier step moved below its consumer would leave that consumer holding null.
   */
  private void initialize(final Builder builder) {

    this.getApiServiceProvider = new GetApiServiceProvider(builder.netComponent);

    this.walletReleaseThirdAccountDialogPresenterMembersInjector =
        WalletReleaseThirdAccountDialogPresenter_MembersInjector.create(getApiServiceProvider);

    this.provideWalletReleaseThirdAccountDialogContractViewProvider =
        WalletReleaseThirdAccountDialogPresenterModule_ProvideWalletReleaseThirdAccountDialogContractViewFactory
            .create(builder.walletReleaseThirdAccountDialogPresenterModule);

    this.walletReleaseThirdAccountDialogPresenterProvider =
        WalletReleaseThirdAccountDialogPresenter_Factory.create(
            walletReleaseThirdAccountDialogPresenterMembersInjector,
            provideWalletReleaseThirdAccountDialogContractViewProvider);

    this.walletReleaseThirdAccountFragmentDialogMembersInjector =
        WalletReleaseThirdAccountFragmentDialog_MembersInjector.create(
            walletReleaseThirdAccountDialogPresenterProvider);
  }

  /**
   * The target here is a dialog fragment, not an activity, and the same providers serve every
   * dialog passed to this component.
   */
  @Override
  public void inject(WalletReleaseThirdAccountFragmentDialog dialog) {
    walletReleaseThirdAccountFragmentDialogMembersInjector.injectMembers(dialog);
  }

  public static final class Builder {
    private WalletReleaseThirdAccountDialogPresenterModule walletReleaseThirdAccountDialogPresenterModule;
    private NetComponent netComponent;

    private Builder() {}

    /**
     * Construction happens only after both fields are present. Otherwise an IllegalStateException
     * names the missing class, and the module is checked first.
     */
    public WalletReleaseThirdAccountDialogComponent build() {
      if (walletReleaseThirdAccountDialogPresenterModule == null) {
        throw new IllegalStateException(WalletReleaseThirdAccountDialogPresenterModule.class.getCanonicalName()
            + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWalletReleaseThirdAccountDialogComponent(this);
    }

    /**
     * Wraps the argument in checkNotNull, so a null module fails here with a NullPointerException
     * rather than reaching build.
     */
    public Builder walletReleaseThirdAccountDialogPresenterModule(
        WalletReleaseThirdAccountDialogPresenterModule walletReleaseThirdAccountDialogPresenterModule) {
      this.walletReleaseThirdAccountDialogPresenterModule =
          Preconditions.checkNotNull(walletReleaseThirdAccountDialogPresenterModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }

  /**
   * Wraps the NetComponent's getApiService as a Provider. The NetComponent is consulted on every
   * get, and a null result throws a NullPointerException with the message below.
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

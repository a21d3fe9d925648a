/*
 * Builds the injector for WalletActivity. Unlike the venue components, the ApiService reaches
 * WalletPresenter through a presenter members injector rather than as a factory argument. The
 * WalletPresenter factory is given that members injector together with the view provider from
 * WalletPresenterModule. The resulting presenter provider backs the activity's members injector,
 * which inject applies. The Builder requires both the module and a NetComponent before a component
 * can exist.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.WalletPresenterModule;
import com.zenvara.tennis.di.modules.WalletPresenterModule_ProvideWalletContractViewFactory;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.wallet.WalletActivity;
import com.zenvara.tennis.view.wallet.WalletActivity_MembersInjector;
import com.zenvara.tennis.view.wallet.WalletContract;
import com.zenvara.tennis.view.wallet.WalletPresenter;
import com.zenvara.tennis.view.wallet.WalletPresenter_Factory;
import com.zenvara.tennis.view.wallet.WalletPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerWalletComponent implements WalletComponent {
  private MembersInjector<WalletPresenter> walletPresenterMembersInjector;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<WalletContract.View> provideWalletContractViewProvider;

  private Provider<WalletPresenter> walletPresenterProvider;

  private MembersInjector<WalletActivity> walletActivityMembersInjector;

  private DaggerWalletComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The ApiService provider is created first because the presenter members injector captures it.
   * The members injector and view provider must both exist before the presenter factory, which
   * takes them as its two arguments. The activity injector comes last because it needs the
   * finished presenter provider.
   */
  private void initialize(final Builder builder) {

    this.getApiServiceProvider = new GetApiServiceProvider(builder.netComponent);

    this.walletPresenterMembersInjector = WalletPresenter_MembersInjector.create(getApiServiceProvider);

    this.provideWalletContractViewProvider =
        WalletPresenterModule_ProvideWalletContractViewFactory.create(builder.walletPresenterModule);

    this.walletPresenterProvider =
        WalletPresenter_Factory.create(
            walletPresenterMembersInjector, provideWalletContractViewProvider);

    this.walletActivityMembersInjector = WalletActivity_MembersInjector.create(walletPresenterProvider);
  }

  /**
   * Delegates entirely to the members injector built in initialize, which reaches the presenter
   * through the provider chain.
   */
  @Override
  public void inject(WalletActivity activity) {
    walletActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private WalletPresenterModule walletPresenterModule;
    private NetComponent netComponent;

    private Builder() {}

    /**
     * A missing module or NetComponent stops construction here with an IllegalStateException
     * naming the absent class.
     */
    public WalletComponent build() {
      if (walletPresenterModule == null) {
        throw new IllegalStateException(WalletPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWalletComponent(this);
    }

    /**
     * Passing null throws a NullPointerException at once, so the field stays unset only when this
     * setter is never called.
     */
    public Builder walletPresenterModule(WalletPresenterModule walletPresenterModule) {
      this.walletPresenterModule = Preconditions.checkNotNull(walletPresenterModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }

  /**
   * Each get forwards to the NetComponent without caching and throws a NullPointerException with
   * the message below when getApiService yields null.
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

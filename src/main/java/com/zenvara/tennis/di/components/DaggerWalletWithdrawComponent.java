/*
 * Builds the graph that fills the injected members of a WalletWithdrawActivity. A Builder collects
 * a WalletWithdrawPresenterModule and a NetComponent, and build() insists on both. initialize()
 * links the module's view provider to a presenter factory, and that factory to the activity's
 * members injector. inject() hands the activity to that injector.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.WalletWithdrawPresenterModule;
import com.zenvara.tennis.di.modules.WalletWithdrawPresenterModule_ProvideWalletWithdrawContractViewFactory;
import com.zenvara.tennis.view.wallet.WalletWithdrawActivity;
import com.zenvara.tennis.view.wallet.WalletWithdrawActivity_MembersInjector;
import com.zenvara.tennis.view.wallet.WalletWithdrawContract;
import com.zenvara.tennis.view.wallet.WalletWithdrawPresenter;
import com.zenvara.tennis.view.wallet.WalletWithdrawPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWalletWithdrawComponent implements WalletWithdrawComponent {
  private Provider<WalletWithdrawContract.View> provideWalletWithdrawContractViewProvider;

  private MembersInjector<WalletWithdrawActivity> walletWithdrawActivityMembersInjector;

  private Provider<WalletWithdrawPresenter> walletWithdrawPresenterProvider;

  /**
   * Private constructor, so instances exist only after Builder.build() has validated its fields.
   */
  private DaggerWalletWithdrawComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The view provider must be assigned before the presenter factory and the presenter factory
   * before the activity injector, because each create call takes the field set just above it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideWalletWithdrawContractViewProvider =
        WalletWithdrawPresenterModule_ProvideWalletWithdrawContractViewFactory.create(
            builder.walletWithdrawPresenterModule);

    this.walletWithdrawPresenterProvider =
        WalletWithdrawPresenter_Factory.create(provideWalletWithdrawContractViewProvider);

    this.walletWithdrawActivityMembersInjector =
        WalletWithdrawActivity_MembersInjector.create(walletWithdrawPresenterProvider);
  }

  @Override
  public void inject(WalletWithdrawActivity activity) {
    walletWithdrawActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private WalletWithdrawPresenterModule walletWithdrawPresenterModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * A missing module or NetComponent throws IllegalStateException naming that type, so build()
     * never returns a partially configured component.
     */
    public WalletWithdrawComponent build() {
      if (walletWithdrawPresenterModule == null) {
        throw new IllegalStateException(
            WalletWithdrawPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWalletWithdrawComponent(this);
    }

    /**
     * Preconditions.checkNotNull turns a null argument into an immediate NullPointerException.
     * Returns this for chaining.
     */
    public Builder walletWithdrawPresenterModule(
        WalletWithdrawPresenterModule walletWithdrawPresenterModule) {
      this.walletWithdrawPresenterModule =
          Preconditions.checkNotNull(walletWithdrawPresenterModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}

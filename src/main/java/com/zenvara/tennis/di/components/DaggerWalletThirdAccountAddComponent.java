/*
 * Builds the object graph that fills the injected members of a WalletThirdAccountAddActivity. A
 * Builder collects a WalletThirdAccountAddPresenterModule and a NetComponent, and build() checks
 * that both are set. The private constructor then runs initialize(), which chains three objects:
 * the module's view factory, a presenter factory fed by that view provider, and an activity
 * members injector fed by the presenter provider. inject() hands the activity to that last
 * injector.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.WalletThirdAccountAddPresenterModule;
import com.zenvara.tennis.di.modules.WalletThirdAccountAddPresenterModule_ProvideWalletThirdAccountAddContractViewFactory;
import com.zenvara.tennis.view.wallet.WalletThirdAccountAddActivity;
import com.zenvara.tennis.view.wallet.WalletThirdAccountAddActivity_MembersInjector;
import com.zenvara.tennis.view.wallet.WalletThirdAccountAddContract;
import com.zenvara.tennis.view.wallet.WalletThirdAccountAddPresenter;
import com.zenvara.tennis.view.wallet.WalletThirdAccountAddPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWalletThirdAccountAddComponent implements WalletThirdAccountAddComponent {
  private Provider<WalletThirdAccountAddContract.View> provideWalletThirdAccountAddContractViewProvider;

  private MembersInjector<WalletThirdAccountAddActivity> walletThirdAccountAddActivityMembersInjector;

  private Provider<WalletThirdAccountAddPresenter> walletThirdAccountAddPresenterProvider;

  /**
   * Private, so the only way to get an instance is through Builder.build(), after its checks have
   * passed.
   */
  private DaggerWalletThirdAccountAddComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The three assignments run in dependency order. Each factory receives the provider built on the
   * line before it, so moving a line up would pass in a field that is still null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideWalletThirdAccountAddContractViewProvider =
        WalletThirdAccountAddPresenterModule_ProvideWalletThirdAccountAddContractViewFactory.create(
            builder.walletThirdAccountAddPresenterModule);

    this.walletThirdAccountAddPresenterProvider =
        WalletThirdAccountAddPresenter_Factory.create(provideWalletThirdAccountAddContractViewProvider);

    this.walletThirdAccountAddActivityMembersInjector =
        WalletThirdAccountAddActivity_MembersInjector.create(walletThirdAccountAddPresenterProvider);
  }

  @Override
  public void inject(WalletThirdAccountAddActivity activity) {
    walletThirdAccountAddActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private WalletThirdAccountAddPresenterModule walletThirdAccountAddPresenterModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * Both parts are mandatory. A missing one throws IllegalStateException naming the type by its
     * canonical name, so a half-configured builder never yields a component.
     */
    public WalletThirdAccountAddComponent build() {
      if (walletThirdAccountAddPresenterModule == null) {
        throw new IllegalStateException(
            WalletThirdAccountAddPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWalletThirdAccountAddComponent(this);
    }

    /**
     * Preconditions.checkNotNull rejects null at once with a NullPointerException rather than at
     * build(). Returns this so the setters can be chained before build().
     */
    public Builder walletThirdAccountAddPresenterModule(
        WalletThirdAccountAddPresenterModule walletThirdAccountAddPresenterModule) {
      this.walletThirdAccountAddPresenterModule =
          Preconditions.checkNotNull(walletThirdAccountAddPresenterModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}

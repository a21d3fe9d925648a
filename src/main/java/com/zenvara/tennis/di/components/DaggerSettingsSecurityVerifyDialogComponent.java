/*
 * Assembles the dependencies of the security-verify dialog fragment. The Builder must receive a
 * dialog presenter module and a NetComponent before build() creates the component. initialize then
 * links providers in dependency order: ApiService from the NetComponent, a presenter members
 * injector using it, the module's View provider, a presenter factory combining the two, and
 * finally the fragment's members injector. inject(fragment) is the only public entry after
 * construction and fills the fragment's fields from that chain.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.SettingsSecurityVerifyDialogPresenterModule;
import com.zenvara.tennis.di.modules.SettingsSecurityVerifyDialogPresenterModule_ProvideSettingsSecurityVerifyDialogContractViewFactory;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.settings.SettingsSecurityVerifyDialogContract;
import com.zenvara.tennis.view.settings.SettingsSecurityVerifyDialogPresenter;
import com.zenvara.tennis.view.settings.SettingsSecurityVerifyDialogPresenter_Factory;
import com.zenvara.tennis.view.settings.SettingsSecurityVerifyDialogPresenter_MembersInjector;
import com.zenvara.tennis.view.settings.fragment.SettingsSecurityVerifyFragmentDialog;
import com.zenvara.tennis.view.settings.fragment.SettingsSecurityVerifyFragmentDialog_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSettingsSecurityVerifyDialogComponent
    implements SettingsSecurityVerifyDialogComponent {
  /**
   * Holds the end of the provider chain; every inject call goes through this injector.
   */
  private MembersInjector<SettingsSecurityVerifyFragmentDialog>
      settingsSecurityVerifyFragmentDialogMembersInjector;

  private Provider<SettingsSecurityVerifyDialogContract.View>
      provideSettingsSecurityVerifyDialogContractViewProvider;

  /**
   * Wraps the NetComponent supplied to the builder, so the ApiService comes from that component
   * rather than from this one.
   */
  private Provider<ApiService> getApiServiceProvider;

  private MembersInjector<SettingsSecurityVerifyDialogPresenter>
      settingsSecurityVerifyDialogPresenterMembersInjector;

  private Provider<SettingsSecurityVerifyDialogPresenter> settingsSecurityVerifyDialogPresenterProvider;

  private DaggerSettingsSecurityVerifyDialogComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Must precede the presenter members injector below, which is created from this provider.
    this.getApiServiceProvider = new NetComponentApiServiceProvider(builder.netComponent);
    this.settingsSecurityVerifyDialogPresenterMembersInjector =
        SettingsSecurityVerifyDialogPresenter_MembersInjector.create(getApiServiceProvider);
    this.provideSettingsSecurityVerifyDialogContractViewProvider =
        SettingsSecurityVerifyDialogPresenterModule_ProvideSettingsSecurityVerifyDialogContractViewFactory.create(
            builder.settingsSecurityVerifyDialogPresenterModule);
    // Depends on both the members injector and the View provider, so reordering the statements
    // above it would pass null into the factory.
    this.settingsSecurityVerifyDialogPresenterProvider =
        SettingsSecurityVerifyDialogPresenter_Factory.create(
            settingsSecurityVerifyDialogPresenterMembersInjector,
            provideSettingsSecurityVerifyDialogContractViewProvider);
    // Built last because it needs the finished presenter provider.
    this.settingsSecurityVerifyFragmentDialogMembersInjector =
        SettingsSecurityVerifyFragmentDialog_MembersInjector.create(
            settingsSecurityVerifyDialogPresenterProvider);
  }

  @Override
  public void inject(SettingsSecurityVerifyFragmentDialog fragment) {
    // Delegates entirely to the stored injector; a fragment can be injected more than once and
    // each call fetches from the providers again.
    settingsSecurityVerifyFragmentDialogMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private SettingsSecurityVerifyDialogPresenterModule settingsSecurityVerifyDialogPresenterModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * Both checks throw IllegalStateException with the missing type's canonical name; the module
     * is checked first.
     */
    public SettingsSecurityVerifyDialogComponent build() {
      if (settingsSecurityVerifyDialogPresenterModule == null) {
        throw new IllegalStateException(
            SettingsSecurityVerifyDialogPresenterModule.class.getCanonicalName()
                + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingsSecurityVerifyDialogComponent(this);
    }

    public Builder settingsSecurityVerifyDialogPresenterModule(
        SettingsSecurityVerifyDialogPresenterModule settingsSecurityVerifyDialogPresenterModule) {
      // Preconditions.checkNotNull rejects null immediately, so a missing module surfaces at this
      // call instead of in build.
      this.settingsSecurityVerifyDialogPresenterModule =
          Preconditions.checkNotNull(settingsSecurityVerifyDialogPresenterModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }

  private static class NetComponentApiServiceProvider implements Provider<ApiService> {
    private final NetComponent netComponent;

    NetComponentApiServiceProvider(NetComponent netComponent) {
      this.netComponent = netComponent;
    }

    @Override
    public ApiService get() {
      return Preconditions.checkNotNull(
          netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

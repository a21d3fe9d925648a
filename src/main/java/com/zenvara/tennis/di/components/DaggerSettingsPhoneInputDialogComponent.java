/*
 * Wires SettingsPhoneInputFragmentDialog to a SettingsPhoneInputDialogPresenter. The presenter's
 * factory receives two things: a view provider from SettingsPhoneInputDialogPresenterModule and a
 * members injector that carries an ApiService from a parent NetComponent. A Builder gathers the
 * module and the NetComponent, and build() stops with IllegalStateException if either is absent.
 * initialize then assigns the providers in dependency order, which differs from the order the
 * fields are declared. inject uses the finished chain to fill each dialog instance.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.SettingsPhoneInputDialogPresenterModule;
import com.zenvara.tennis.di.modules.SettingsPhoneInputDialogPresenterModule_ProvideSettingsPhoneInputDialogContractViewFactory;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.settings.SettingsPhoneInputDialogContract;
import com.zenvara.tennis.view.settings.SettingsPhoneInputDialogPresenter;
import com.zenvara.tennis.view.settings.SettingsPhoneInputDialogPresenter_Factory;
import com.zenvara.tennis.view.settings.SettingsPhoneInputDialogPresenter_MembersInjector;
import com.zenvara.tennis.view.settings.fragment.SettingsPhoneInputFragmentDialog;
import com.zenvara.tennis.view.settings.fragment.SettingsPhoneInputFragmentDialog_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSettingsPhoneInputDialogComponent implements SettingsPhoneInputDialogComponent {
  /**
   * Assigned fourth in initialize, from the presenter members injector and the view provider; the
   * dialog injector reads from it.
   */
  private Provider<SettingsPhoneInputDialogPresenter> settingsPhoneInputDialogPresenterProvider;

  /**
   * Assigned last, since it needs the presenter provider; it is the only field inject uses
   * directly.
   */
  private MembersInjector<SettingsPhoneInputFragmentDialog> settingsPhoneInputFragmentDialogMembersInjector;

  /**
   * Built from the ApiService provider and passed into the presenter factory, so the service
   * reaches the presenter only by this route.
   */
  private MembersInjector<SettingsPhoneInputDialogPresenter> settingsPhoneInputDialogPresenterMembersInjector;

  /**
   * Assigned first in initialize because the presenter members injector depends on it.
   */
  private Provider<ApiService> getApiServiceProvider;

  /**
   * Reads the dialog view from the module stored by the builder.
   */
  private Provider<SettingsPhoneInputDialogContract.View> provideSettingsPhoneInputDialogContractViewProvider;

  private DaggerSettingsPhoneInputDialogComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Field declaration order does not matter, but assignment order does: each create call captures
   * fields assigned earlier, and a field read before its assignment here would still be null.
   */
  private void initialize(final Builder builder) {
    this.getApiServiceProvider =
        new com_zenvara_tennis_di_components_NetComponent_getApiService(builder.netComponent);
    this.settingsPhoneInputDialogPresenterMembersInjector =
        SettingsPhoneInputDialogPresenter_MembersInjector.create(getApiServiceProvider);
    this.provideSettingsPhoneInputDialogContractViewProvider =
        SettingsPhoneInputDialogPresenterModule_ProvideSettingsPhoneInputDialogContractViewFactory
            .create(builder.settingsPhoneInputDialogPresenterModule);
    // Arguments go in the order members injector, then view provider, both already assigned above.
    this.settingsPhoneInputDialogPresenterProvider =
        SettingsPhoneInputDialogPresenter_Factory.create(
            settingsPhoneInputDialogPresenterMembersInjector,
            provideSettingsPhoneInputDialogContractViewProvider);
    this.settingsPhoneInputFragmentDialogMembersInjector =
        SettingsPhoneInputFragmentDialog_MembersInjector.create(
            settingsPhoneInputDialogPresenterProvider);
  }

  /**
   * Fills the given dialog in place through the presenter provider; the same component can serve
   * repeated calls.
   */
  @Override
  public void inject(
      SettingsPhoneInputFragmentDialog settingsPhoneInputSettingsPhoneInputFragmentDialog) {
    settingsPhoneInputFragmentDialogMembersInjector.injectMembers(
        settingsPhoneInputSettingsPhoneInputFragmentDialog);
  }

  public static final class Builder {
    private SettingsPhoneInputDialogPresenterModule settingsPhoneInputDialogPresenterModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * The module is checked before the NetComponent, so when neither is set the message names
     * SettingsPhoneInputDialogPresenterModule.
     */
    public SettingsPhoneInputDialogComponent build() {
      if (settingsPhoneInputDialogPresenterModule == null) {
        throw new IllegalStateException(
            SettingsPhoneInputDialogPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingsPhoneInputDialogComponent(this);
    }

    /**
     * Null throws NullPointerException immediately; otherwise the module is stored, replacing any
     * earlier one, and the builder is returned.
     */
    public Builder settingsPhoneInputDialogPresenterModule(
        SettingsPhoneInputDialogPresenterModule settingsPhoneInputDialogPresenterModule) {
      this.settingsPhoneInputDialogPresenterModule =
          Preconditions.checkNotNull(settingsPhoneInputDialogPresenterModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }

  private static class com_zenvara_tennis_di_components_NetComponent_getApiService implements Provider<ApiService> {
    private final NetComponent netComponent;

    com_zenvara_tennis_di_components_NetComponent_getApiService(NetComponent netComponent) {
      this.netComponent = netComponent;
    }

    /**
     * Does not cache: each call asks the NetComponent again, and a null result becomes a
     * NullPointerException with the message below.
     */
    @Override
    public ApiService get() {
      return Preconditions.checkNotNull(
          netComponent.getApiService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}

/*
 * Wires SettingsBindPhoneFragmentDialog to a SettingsBindPhoneDialogPresenter whose factory is
 * given only the view provider from SettingsBindPhoneDialogPresenterModule. The Builder takes that
 * module and a NetComponent, and build() refuses to continue unless both are set. The private
 * constructor then links the view provider, presenter factory and dialog injector in initialize.
 * inject uses that chain to fill each dialog it receives.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.SettingsBindPhoneDialogPresenterModule;
import com.zenvara.tennis.di.modules.SettingsBindPhoneDialogPresenterModule_ProvideSettingsBindPhoneDialogContractViewFactory;
import com.zenvara.tennis.view.settings.SettingsBindPhoneDialogContract;
import com.zenvara.tennis.view.settings.SettingsBindPhoneDialogPresenter;
import com.zenvara.tennis.view.settings.SettingsBindPhoneDialogPresenter_Factory;
import com.zenvara.tennis.view.settings.fragment.SettingsBindPhoneFragmentDialog;
import com.zenvara.tennis.view.settings.fragment.SettingsBindPhoneFragmentDialog_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSettingsBindPhoneDialogComponent implements SettingsBindPhoneDialogComponent {
  /**
   * Reads the dialog view from the module held by the builder; it is the single input to the
   * presenter factory.
   */
  private Provider<SettingsBindPhoneDialogContract.View> provideSettingsBindPhoneDialogContractViewProvider;

  /**
   * Source of presenters for the dialog injector; it draws its view from the provider above.
   */
  private Provider<SettingsBindPhoneDialogPresenter> settingsBindPhoneDialogPresenterProvider;

  private MembersInjector<SettingsBindPhoneFragmentDialog> settingsBindPhoneFragmentDialogMembersInjector;

  private DaggerSettingsBindPhoneDialogComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Three steps, each using the field set by the step before it, so they must stay in this order
   * or a factory would capture null.
   */
  private void initialize(final Builder builder) {
    this.provideSettingsBindPhoneDialogContractViewProvider =
        SettingsBindPhoneDialogPresenterModule_ProvideSettingsBindPhoneDialogContractViewFactory
            .create(builder.settingsBindPhoneDialogPresenterModule);
    this.settingsBindPhoneDialogPresenterProvider =
        SettingsBindPhoneDialogPresenter_Factory.create(
            provideSettingsBindPhoneDialogContractViewProvider);
    this.settingsBindPhoneFragmentDialogMembersInjector =
        SettingsBindPhoneFragmentDialog_MembersInjector.create(
            settingsBindPhoneDialogPresenterProvider);
  }

  /**
   * The dialog fragment must already be created; its members are filled in place through the
   * presenter provider.
   */
  @Override
  public void inject(SettingsBindPhoneFragmentDialog settingsBindPhoneFragmentDialog) {
    settingsBindPhoneFragmentDialogMembersInjector.injectMembers(settingsBindPhoneFragmentDialog);
  }

  public static final class Builder {
    private SettingsBindPhoneDialogPresenterModule settingsBindPhoneDialogPresenterModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * Both fields are checked even though initialize reads only the module. For example, a builder
     * with just the module set throws IllegalStateException naming NetComponent.
     */
    public SettingsBindPhoneDialogComponent build() {
      if (settingsBindPhoneDialogPresenterModule == null) {
        throw new IllegalStateException(
            SettingsBindPhoneDialogPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingsBindPhoneDialogComponent(this);
    }

    /**
     * Rejects null with NullPointerException at once and returns the builder for chaining;
     * repeated calls keep the last module.
     */
    public Builder settingsBindPhoneDialogPresenterModule(
        SettingsBindPhoneDialogPresenterModule settingsBindPhoneDialogPresenterModule) {
      this.settingsBindPhoneDialogPresenterModule =
          Preconditions.checkNotNull(settingsBindPhoneDialogPresenterModule);
      return this;
    }

    /**
     * Stores the parent component so that build() passes its check; null is rejected here with
     * NullPointerException.
     */
    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}

/*
 * Supplies a PasswordLoginFragment with a PasswordLoginPresenter. build() requires both a
 * PasswordLoginModule and a NetComponent. initialize() takes the contract view from the module and
 * the ApiService from the NetComponent, and feeds both into the presenter factory. That factory
 * then backs the fragment's members injector, so inject() only runs that injector.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.PasswordLoginModule;
import com.zenvara.tennis.di.modules.PasswordLoginModule_ProvideMainViewFactory;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.login.PasswordLoginContract;
import com.zenvara.tennis.view.login.PasswordLoginFragment;
import com.zenvara.tennis.view.login.PasswordLoginFragment_MembersInjector;
import com.zenvara.tennis.view.login.PasswordLoginPresenter;
import com.zenvara.tennis.view.login.PasswordLoginPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPasswordLoginComponent implements PasswordLoginComponent {
  private Provider<PasswordLoginContract.View> provideMainViewProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<PasswordLoginPresenter> passwordLoginPresenterProvider;

  private MembersInjector<PasswordLoginFragment> passwordLoginFragmentMembersInjector;

  private DaggerPasswordLoginComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The module supplies the PasswordLoginContract.View that the presenter factory receives as
    // its first dependency.
    this.provideMainViewProvider =
        PasswordLoginModule_ProvideMainViewFactory.create(builder.passwordLoginModule);

    // The ApiService is obtained from the NetComponent only when get() is called.
    this.getApiServiceProvider = new ApiServiceProvider(builder.netComponent);

    // Both providers above must already be assigned; the argument order is the view first, then
    // the ApiService.
    this.passwordLoginPresenterProvider =
        PasswordLoginPresenter_Factory.create(provideMainViewProvider, getApiServiceProvider);

    this.passwordLoginFragmentMembersInjector =
        PasswordLoginFragment_MembersInjector.create(passwordLoginPresenterProvider);
  }

  @Override
  public void inject(PasswordLoginFragment fragment) {
    // Pulls a presenter from the chain built in initialize() and sets it on the fragment.
    passwordLoginFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private PasswordLoginModule passwordLoginModule;

    private NetComponent netComponent;

    private Builder() {}

    public PasswordLoginComponent build() {
      // Checked before the NetComponent, so if both are missing the exception names the module.
      if (passwordLoginModule == null) {
        throw new IllegalStateException(
            PasswordLoginModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPasswordLoginComponent(this);
    }

    public Builder passwordLoginModule(PasswordLoginModule passwordLoginModule) {
      // Null is refused immediately, so build() fails only when this setter was never called.
      this.passwordLoginModule = Preconditions.checkNotNull(passwordLoginModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }

  /**
   * Turns NetComponent.getApiService() into a Provider that the presenter factory can consume.
   */
  private static class ApiServiceProvider implements Provider<ApiService> {
    private final NetComponent netComponent;

    ApiServiceProvider(NetComponent netComponent) {
      this.netComponent = netComponent;
    }

    @Override
    public ApiService get() {
      // A null result from the NetComponent throws with this message instead of being injected.
      return Preconditions.checkNotNull(
          netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

/*
 * Supplies RegisterCodeActivity with a RegisterCodePresenter. build() requires both a
 * RegisterCodeModule and a NetComponent. initialize() creates a view provider from the module and
 * an ApiService provider from the NetComponent, then passes both to the presenter factory. It
 * finally wraps that factory in the activity's members injector, which is all inject() runs.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.RegisterCodeModule;
import com.zenvara.tennis.di.modules.RegisterCodeModule_ProvideMainViewFactory;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.login.RegisterCodeActivity;
import com.zenvara.tennis.view.login.RegisterCodeActivity_MembersInjector;
import com.zenvara.tennis.view.login.RegisterCodeContract;
import com.zenvara.tennis.view.login.RegisterCodePresenter;
import com.zenvara.tennis.view.login.RegisterCodePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRegisterCodeComponent implements RegisterCodeComponent {
  private Provider<RegisterCodeContract.View> provideMainViewProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<RegisterCodePresenter> registerCodePresenterProvider;

  private MembersInjector<RegisterCodeActivity> registerCodeActivityMembersInjector;

  private DaggerRegisterCodeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The RegisterCodeContract.View given to the presenter comes from the module instance set on
    // the builder.
    this.provideMainViewProvider =
        RegisterCodeModule_ProvideMainViewFactory.create(builder.registerCodeModule);

    // Each get() on this provider asks the NetComponent again for its ApiService.
    this.getApiServiceProvider = new ApiServiceProvider(builder.netComponent);

    // Depends on both providers above being assigned; the arguments are the view first, then the
    // ApiService.
    this.registerCodePresenterProvider =
        RegisterCodePresenter_Factory.create(provideMainViewProvider, getApiServiceProvider);

    this.registerCodeActivityMembersInjector =
        RegisterCodeActivity_MembersInjector.create(registerCodePresenterProvider);
  }

  @Override
  public void inject(RegisterCodeActivity activity) {
    // Takes a presenter from the factory chain and writes it into the activity's injected fields.
    registerCodeActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private RegisterCodeModule registerCodeModule;

    private NetComponent netComponent;

    private Builder() {}

    public RegisterCodeComponent build() {
      // The module is checked before the NetComponent, so with both missing the error names
      // RegisterCodeModule.
      if (registerCodeModule == null) {
        throw new IllegalStateException(
            RegisterCodeModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegisterCodeComponent(this);
    }

    public Builder registerCodeModule(RegisterCodeModule registerCodeModule) {
      // Null is refused at once, so build() fails only when this setter was skipped.
      this.registerCodeModule = Preconditions.checkNotNull(registerCodeModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }

  /**
   * Turns the NetComponent accessor into a Provider and rejects a null ApiService with the message
   * below.
   */
  private static class ApiServiceProvider implements Provider<ApiService> {
    private final NetComponent netComponent;

    ApiServiceProvider(NetComponent netComponent) {
      this.netComponent = netComponent;
    }

    @Override
    public ApiService get() {
      return Preconditions.checkNotNull(
          netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

/*
 * Wires a TeachingSignActivity's injected members from two sources. TeachingSignPresenterModule
 * supplies the contract view and a TeachingSignModelService, and a NetComponent supplies the
 * ApiService injected into the presenter. The Builder must hold both before build(), which runs
 * initialize once to chain the providers. Each inject(activity) call hands the activity to the
 * last injector in that chain.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.centercoach.TeachingSignActivity;
import com.zenvara.tennis.view.centercoach.TeachingSignActivity_MembersInjector;
import com.zenvara.tennis.view.centercoach.TeachingSignContract;
import com.zenvara.tennis.view.centercoach.TeachingSignModelService;
import com.zenvara.tennis.view.centercoach.TeachingSignPresenter;
import com.zenvara.tennis.view.centercoach.TeachingSignPresenterModule;
import com.zenvara.tennis.view.centercoach.TeachingSignPresenterModule_ProvideTeachingSignContractViewFactory;
import com.zenvara.tennis.view.centercoach.TeachingSignPresenterModule_ProviderModelServiceFactory;
import com.zenvara.tennis.view.centercoach.TeachingSignPresenter_Factory;
import com.zenvara.tennis.view.centercoach.TeachingSignPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTeachingSignComponent implements TeachingSignComponent {
  private MembersInjector<TeachingSignActivity> teachingSignActivityMembersInjector;

  private MembersInjector<TeachingSignPresenter> teachingSignPresenterMembersInjector;

  /**
   * Combines the presenter's members injector with the view provider, and is the source from which
   * the activity injector draws its presenter.
   */
  private Provider<TeachingSignPresenter> teachingSignPresenterProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<TeachingSignContract.View> provideTeachingSignContractViewProvider;

  /**
   * Supplied by the module and given only to the activity injector, never to the presenter.
   */
  private Provider<TeachingSignModelService> providerModelServiceProvider;

  private DaggerTeachingSignComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The statements below must stay in this order, since each create call reads fields assigned
    // earlier and reordering them would pass null. The assignment inside the argument both keeps
    // the ApiService provider in its field and gives it to the presenter's members injector.
    this.teachingSignPresenterMembersInjector =
        TeachingSignPresenter_MembersInjector.create(getApiServiceProvider = new ApiServiceProvider(builder.netComponent));

    this.provideTeachingSignContractViewProvider =
          TeachingSignPresenterModule_ProvideTeachingSignContractViewFactory.create(builder.teachingSignPresenterModule)
        ;
    this.teachingSignPresenterProvider =
        TeachingSignPresenter_Factory.create(
            teachingSignPresenterMembersInjector, this.provideTeachingSignContractViewProvider);
    
    this.providerModelServiceProvider =
          TeachingSignPresenterModule_ProviderModelServiceFactory.create(builder.teachingSignPresenterModule)
        ;
    
    // Receives the presenter provider and the model service provider, so one inject call fills
    // both of those activity members.
    this.teachingSignActivityMembersInjector =
        TeachingSignActivity_MembersInjector.create(
            this.teachingSignPresenterProvider, this.providerModelServiceProvider);
  }

  @Override
  public void inject(TeachingSignActivity activity) {
    teachingSignActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private TeachingSignPresenterModule teachingSignPresenterModule;

    private NetComponent netComponent;

    private Builder() {}

    public TeachingSignComponent build() {
      // The module check runs first: builder().netComponent(nc).build() fails with
      // IllegalStateException naming TeachingSignPresenterModule. The setters themselves reject
      // null immediately through Preconditions.checkNotNull.
      if (teachingSignPresenterModule == null) {
        throw new IllegalStateException(
            TeachingSignPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTeachingSignComponent(this);
    }

    public Builder teachingSignPresenterModule(
        TeachingSignPresenterModule teachingSignPresenterModule) {
      this.teachingSignPresenterModule = Preconditions.checkNotNull(teachingSignPresenterModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }

  private static class ApiServiceProvider implements Provider<ApiService> {
    private final NetComponent netComponent;

    ApiServiceProvider(NetComponent netComponent) {
      this.netComponent = netComponent;
    }

    @Override
    public ApiService get() {
      // Fetches from the NetComponent on each call rather than holding a copy; a null from
      // getApiService() becomes a NullPointerException with the message below.
      return Preconditions.checkNotNull(
          netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

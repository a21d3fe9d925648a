/*
 * Wires a TeachingTaskDetailActivity's injected members. The presenter is built from the contract
 * view in TeachingTaskDetailPresenterModule and given an ApiService from a NetComponent, and a
 * TeachingTaskDetailModelService comes from the same module. Both inputs must be set on the
 * Builder before build(), which runs initialize once. Each inject(activity) call then passes the
 * activity to the final members injector, which draws from the presenter and model service
 * providers.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.centercoach.TeachingTaskDetailActivity;
import com.zenvara.tennis.view.centercoach.TeachingTaskDetailActivity_MembersInjector;
import com.zenvara.tennis.view.centercoach.TeachingTaskDetailContract;
import com.zenvara.tennis.view.centercoach.TeachingTaskDetailModelService;
import com.zenvara.tennis.view.centercoach.TeachingTaskDetailPresenter;
import com.zenvara.tennis.view.centercoach.TeachingTaskDetailPresenterModule;
import com.zenvara.tennis.view.centercoach.TeachingTaskDetailPresenterModule_ProvideTeachingTaskDetailContractViewFactory;
import com.zenvara.tennis.view.centercoach.TeachingTaskDetailPresenterModule_ProviderModeServiceFactory;
import com.zenvara.tennis.view.centercoach.TeachingTaskDetailPresenter_Factory;
import com.zenvara.tennis.view.centercoach.TeachingTaskDetailPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTeachingTaskDetailComponent implements TeachingTaskDetailComponent {
  private MembersInjector<TeachingTaskDetailActivity> teachingTaskDetailActivityMembersInjector;

  /**
   * Created from the ApiService provider and handed to the presenter factory, never used directly
   * by inject.
   */
  private MembersInjector<TeachingTaskDetailPresenter> teachingTaskDetailPresenterMembersInjector;

  private Provider<TeachingTaskDetailPresenter> teachingTaskDetailPresenterProvider;

  /**
   * Holds the same instance given to the presenter's members injector, which reads the
   * NetComponent on each get.
   */
  private Provider<ApiService> getApiServiceProvider;

  private Provider<TeachingTaskDetailContract.View> provideTeachingTaskDetailContractViewProvider;

  private Provider<TeachingTaskDetailModelService> providerModeServiceProvider;

  private DaggerTeachingTaskDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Statement order follows dependencies. The presenter factory needs the members injector and
    // view provider, and the activity injector needs the presenter and model service providers, so
    // each must be assigned before its reader or a null would be passed.
    this.teachingTaskDetailPresenterMembersInjector =
        TeachingTaskDetailPresenter_MembersInjector.create(getApiServiceProvider = new ApiServiceProvider(builder.netComponent));

    this.provideTeachingTaskDetailContractViewProvider =
          TeachingTaskDetailPresenterModule_ProvideTeachingTaskDetailContractViewFactory.create(builder.teachingTaskDetailPresenterModule)
        ;
    this.teachingTaskDetailPresenterProvider =
        TeachingTaskDetailPresenter_Factory.create(
            teachingTaskDetailPresenterMembersInjector,
            this.provideTeachingTaskDetailContractViewProvider);

    // Uses the same module instance as the view provider.
    this.providerModeServiceProvider =
          TeachingTaskDetailPresenterModule_ProviderModeServiceFactory.create(builder.teachingTaskDetailPresenterModule)
        ;
    // Both providers are consulted when inject runs, giving the activity its presenter and model
    // service in one call.
    this.teachingTaskDetailActivityMembersInjector =
        TeachingTaskDetailActivity_MembersInjector.create(
            this.teachingTaskDetailPresenterProvider, this.providerModeServiceProvider);
  }

  @Override
  public void inject(TeachingTaskDetailActivity activity) {
    teachingTaskDetailActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private TeachingTaskDetailPresenterModule teachingTaskDetailPresenterModule;

    private NetComponent netComponent;

    private Builder() {}

    public TeachingTaskDetailComponent build() {
      // The module is checked first, then the NetComponent, so builder().netComponent(nc).build()
      // throws IllegalStateException naming TeachingTaskDetailPresenterModule.
      if (teachingTaskDetailPresenterModule == null) {
        throw new IllegalStateException(
            TeachingTaskDetailPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTeachingTaskDetailComponent(this);
    }

    public Builder teachingTaskDetailPresenterModule(
        TeachingTaskDetailPresenterModule teachingTaskDetailPresenterModule) {
      // Null is rejected here with NullPointerException, so build() sees null only when this
      // setter was never called.
      this.teachingTaskDetailPresenterModule =
          Preconditions.checkNotNull(teachingTaskDetailPresenterModule);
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
      // No caching: each call asks netComponent.getApiService() again, and a null reply throws
      // NullPointerException with the message below.
      return Preconditions.checkNotNull(
          netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

/*
 * Prepares the members injected into a TeachingVenuesActivity. The Builder needs both a
 * TeachingVenuesPresenterModule and a NetComponent before build() will create the component.
 * Inside initialize, ApiService from the NetComponent feeds the presenter's member injector, and
 * the module supplies the venues contract view and the model service. The presenter factory joins
 * the member injector with the view provider, and inject() passes the activity to an injector that
 * takes a presenter and a model service from those providers.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.centercoach.TeachingVenuesActivity;
import com.zenvara.tennis.view.centercoach.TeachingVenuesActivity_MembersInjector;
import com.zenvara.tennis.view.centercoach.TeachingVenuesContract;
import com.zenvara.tennis.view.centercoach.TeachingVenuesModelService;
import com.zenvara.tennis.view.centercoach.TeachingVenuesPresenter;
import com.zenvara.tennis.view.centercoach.TeachingVenuesPresenterModule;
import com.zenvara.tennis.view.centercoach.TeachingVenuesPresenterModule_ProvideModelServiceFactory;
import com.zenvara.tennis.view.centercoach.TeachingVenuesPresenterModule_ProvideTeachingVenuesContractViewFactory;
import com.zenvara.tennis.view.centercoach.TeachingVenuesPresenter_Factory;
import com.zenvara.tennis.view.centercoach.TeachingVenuesPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The providers are fields so the chain is assembled once in the constructor and shared by every
 * later inject call.
 */
public final class DaggerTeachingVenuesComponent implements TeachingVenuesComponent {
  private MembersInjector<TeachingVenuesPresenter> teachingVenuesPresenterMembersInjector;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<TeachingVenuesContract.View> provideTeachingVenuesContractViewProvider;

  private Provider<TeachingVenuesPresenter> teachingVenuesPresenterProvider;

  private Provider<TeachingVenuesModelService> provideModelServiceProvider;

  private MembersInjector<TeachingVenuesActivity> teachingVenuesActivityMembersInjector;

  private DaggerTeachingVenuesComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // getApiService() is not invoked here; the wrapper calls it lazily on each get(), when a
    // presenter is being injected.
    this.getApiServiceProvider = new ApiServiceProvider(builder.netComponent);

    this.teachingVenuesPresenterMembersInjector =
        TeachingVenuesPresenter_MembersInjector.create(getApiServiceProvider);

    this.provideTeachingVenuesContractViewProvider =
        TeachingVenuesPresenterModule_ProvideTeachingVenuesContractViewFactory.create(
            builder.teachingVenuesPresenterModule);

    // Placed after the member injector and view provider assignments because it receives their
    // current values; earlier placement would pass nulls.
    this.teachingVenuesPresenterProvider =
        TeachingVenuesPresenter_Factory.create(
            teachingVenuesPresenterMembersInjector,
            provideTeachingVenuesContractViewProvider);

    this.provideModelServiceProvider =
        TeachingVenuesPresenterModule_ProvideModelServiceFactory.create(
            builder.teachingVenuesPresenterModule);

    // This is the last link because it depends on both the presenter provider and the model
    // service provider.
    this.teachingVenuesActivityMembersInjector =
        TeachingVenuesActivity_MembersInjector.create(
            teachingVenuesPresenterProvider,
            provideModelServiceProvider);
  }

  @Override
  public void inject(TeachingVenuesActivity teachingVenuesActivity) {
    teachingVenuesActivityMembersInjector.injectMembers(teachingVenuesActivity);
  }

  public static final class Builder {
    private TeachingVenuesPresenterModule teachingVenuesPresenterModule;
    private NetComponent netComponent;

    private Builder() {}

    public TeachingVenuesComponent build() {
      // Checking order is module then NetComponent, so a builder with nothing set reports the
      // module as missing.
      if (teachingVenuesPresenterModule == null) {
        throw new IllegalStateException(
            TeachingVenuesPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTeachingVenuesComponent(this);
    }

    public Builder teachingVenuesPresenterModule(
        TeachingVenuesPresenterModule teachingVenuesPresenterModule) {
      // A null module is rejected here with NullPointerException; repeated calls keep only the
      // latest module.
      this.teachingVenuesPresenterModule =
          Preconditions.checkNotNull(teachingVenuesPresenterModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }

  /**
   * Wraps the NetComponent so that ApiService is fetched from it fresh on every get().
   */
  private static class ApiServiceProvider implements Provider<ApiService> {
    private final NetComponent netComponent;

    ApiServiceProvider(NetComponent netComponent) {
      this.netComponent = netComponent;
    }

    @Override
    public ApiService get() {
      // A null ApiService throws NullPointerException with this message instead of being injected.
      return Preconditions.checkNotNull(
          netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

/*
 * Wires a TVTodayActivity's injected members: a presenter made from TVTodayPresenterModule's
 * contract view plus an ApiService from a NetComponent, and a TVTodayModelService from the same
 * module. The Builder must receive both the module and the NetComponent before build(). The
 * constructor then runs initialize once, linking the providers in dependency order. Each
 * inject(activity) call passes the activity to the final members injector.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.centervenues.TVTodayActivity;
import com.zenvara.tennis.view.centervenues.TVTodayActivity_MembersInjector;
import com.zenvara.tennis.view.centervenues.TVTodayContract;
import com.zenvara.tennis.view.centervenues.TVTodayModelService;
import com.zenvara.tennis.view.centervenues.TVTodayPresenter;
import com.zenvara.tennis.view.centervenues.TVTodayPresenterModule;
import com.zenvara.tennis.view.centervenues.TVTodayPresenterModule_ProvideModelServiceFactory;
import com.zenvara.tennis.view.centervenues.TVTodayPresenterModule_ProvideTVTodayContractViewFactory;
import com.zenvara.tennis.view.centervenues.TVTodayPresenter_Factory;
import com.zenvara.tennis.view.centervenues.TVTodayPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTVTodayComponent implements TVTodayComponent {
  private MembersInjector<TVTodayActivity> tVTodayActivityMembersInjector;

  private MembersInjector<TVTodayPresenter> tVTodayPresenterMembersInjector;

  private Provider<TVTodayPresenter> tVTodayPresenterProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<TVTodayContract.View> provideTVTodayContractViewProvider;

  /**
   * Read from the module through its factory and passed straight to the activity's members
   * injector, not to the presenter.
   */
  private Provider<TVTodayModelService> provideModelServiceProvider;

  private DaggerTVTodayComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Every later create call takes a field set above it, so this order must hold. The ApiService
    // provider is both stored and passed to the presenter's members injector here.
    this.tVTodayPresenterMembersInjector =
        TVTodayPresenter_MembersInjector.create(getApiServiceProvider = new ApiServiceProvider(builder.netComponent));

    this.provideTVTodayContractViewProvider =
          TVTodayPresenterModule_ProvideTVTodayContractViewFactory.create(builder.tVTodayPresenterModule)
        ;
    this.tVTodayPresenterProvider =
        TVTodayPresenter_Factory.create(
            tVTodayPresenterMembersInjector, this.provideTVTodayContractViewProvider);
    
    // Made from the same module instance as the view provider, so one module serves both the view
    // and the model service.
    this.provideModelServiceProvider =
          TVTodayPresenterModule_ProvideModelServiceFactory.create(builder.tVTodayPresenterModule)
        ;
    
    // The activity injector receives two providers, so each inject call can draw both a presenter
    // and a model service for the activity.
    this.tVTodayActivityMembersInjector =
        TVTodayActivity_MembersInjector.create(
            this.tVTodayPresenterProvider, this.provideModelServiceProvider);
  }

  @Override
  public void inject(TVTodayActivity activity) {
    tVTodayActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private TVTodayPresenterModule tVTodayPresenterModule;

    private NetComponent netComponent;

    private Builder() {}

    public TVTodayComponent build() {
      // With neither input set, this first check fires: builder().build() throws
      // IllegalStateException naming TVTodayPresenterModule, not NetComponent.
      if (tVTodayPresenterModule == null) {
        throw new IllegalStateException(
            TVTodayPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTVTodayComponent(this);
    }

    public Builder tVTodayPresenterModule(TVTodayPresenterModule tVTodayPresenterModule) {
      this.tVTodayPresenterModule = Preconditions.checkNotNull(tVTodayPresenterModule);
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
      // Calls netComponent.getApiService() on every request without caching; a null result throws
      // NullPointerException carrying the message below.
      return Preconditions.checkNotNull(
          netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

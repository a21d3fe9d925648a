/*
 * Builds and holds the wiring that fills a TeachingTaskHistoryFragment's injected members. The
 * Builder collects a TeachingTaskHistoryPresenterModule and a NetComponent, and build() refuses to
 * continue unless both are set. The constructor then runs initialize once to chain providers: the
 * NetComponent supplies ApiService to the presenter's member injector, and the module supplies the
 * contract view and the model service. The presenter factory combines the member injector with the
 * view provider, and inject() hands the fragment to a member injector that draws a presenter and a
 * model service from these providers.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.centercoach.TeachingTaskHistoryContract;
import com.zenvara.tennis.view.centercoach.TeachingTaskHistoryFragment;
import com.zenvara.tennis.view.centercoach.TeachingTaskHistoryFragment_MembersInjector;
import com.zenvara.tennis.view.centercoach.TeachingTaskHistoryPresenter;
import com.zenvara.tennis.view.centercoach.TeachingTaskHistoryPresenterModule;
import com.zenvara.tennis.view.centercoach.TeachingTaskHistoryPresenterModule_ProvideModelServiceFactory;
import com.zenvara.tennis.view.centercoach.TeachingTaskHistoryPresenterModule_ProvideTeachingTaskHistoryContractViewFactory;
import com.zenvara.tennis.view.centercoach.TeachingTaskHistoryPresenter_Factory;
import com.zenvara.tennis.view.centercoach.TeachingTaskHistoryPresenter_MembersInjector;
import com.zenvara.tennis.view.centercoach.TeachingTaskModelService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The providers live in fields, so they are wired once per component instance and the same chain
 * serves every inject call.
 */
public final class DaggerTeachingTaskHistoryComponent implements TeachingTaskHistoryComponent {
  private MembersInjector<TeachingTaskHistoryPresenter>
      teachingTaskHistoryPresenterMembersInjector;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<TeachingTaskHistoryContract.View> provideTeachingTaskHistoryContractViewProvider;

  private Provider<TeachingTaskHistoryPresenter> teachingTaskHistoryPresenterProvider;

  private Provider<TeachingTaskModelService> provideModelServiceProvider;

  private MembersInjector<TeachingTaskHistoryFragment> teachingTaskHistoryFragmentMembersInjector;

  private DaggerTeachingTaskHistoryComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The NetComponent is only captured here, and getApiService() is not called during build; it
    // runs each time this provider's get() is used, which is when a presenter's members are
    // injected.
    this.getApiServiceProvider = new ApiServiceProvider(builder.netComponent);

    this.teachingTaskHistoryPresenterMembersInjector =
        TeachingTaskHistoryPresenter_MembersInjector.create(getApiServiceProvider);

    this.provideTeachingTaskHistoryContractViewProvider =
        TeachingTaskHistoryPresenterModule_ProvideTeachingTaskHistoryContractViewFactory.create(
            builder.teachingTaskHistoryPresenterModule);

    // This must follow the two assignments above, because their current field values are passed
    // in; moving it earlier would hand null references to the factory.
    this.teachingTaskHistoryPresenterProvider =
        TeachingTaskHistoryPresenter_Factory.create(
            teachingTaskHistoryPresenterMembersInjector,
            provideTeachingTaskHistoryContractViewProvider);

    this.provideModelServiceProvider =
        TeachingTaskHistoryPresenterModule_ProvideModelServiceFactory.create(
            builder.teachingTaskHistoryPresenterModule);

    // This is assigned last because it needs both the presenter provider and the model service
    // provider to be in place already.
    this.teachingTaskHistoryFragmentMembersInjector =
        TeachingTaskHistoryFragment_MembersInjector.create(
            teachingTaskHistoryPresenterProvider,
            provideModelServiceProvider);
  }

  @Override
  public void inject(TeachingTaskHistoryFragment teachingTaskHistoryFragment) {
    teachingTaskHistoryFragmentMembersInjector.injectMembers(teachingTaskHistoryFragment);
  }

  public static final class Builder {
    private TeachingTaskHistoryPresenterModule teachingTaskHistoryPresenterModule;
    private NetComponent netComponent;

    private Builder() {}

    public TeachingTaskHistoryComponent build() {
      // The module is checked before the NetComponent, so when neither has been set the exception
      // names the module.
      if (teachingTaskHistoryPresenterModule == null) {
        throw new IllegalStateException(
            TeachingTaskHistoryPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTeachingTaskHistoryComponent(this);
    }

    public Builder teachingTaskHistoryPresenterModule(
        TeachingTaskHistoryPresenterModule teachingTaskHistoryPresenterModule) {
      // A null argument fails here with NullPointerException rather than later in build(); a
      // second call replaces the module stored by the first.
      this.teachingTaskHistoryPresenterModule =
          Preconditions.checkNotNull(teachingTaskHistoryPresenterModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }

  /**
   * Adapts the NetComponent's getApiService() to the Provider interface, asking the NetComponent
   * again on every get() instead of caching the result.
   */
  private static class ApiServiceProvider implements Provider<ApiService> {
    private final NetComponent netComponent;

    ApiServiceProvider(NetComponent netComponent) {
      this.netComponent = netComponent;
    }

    @Override
    public ApiService get() {
      // A null ApiService becomes a NullPointerException with this message instead of reaching the
      // presenter's injected field.
      return Preconditions.checkNotNull(
          netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

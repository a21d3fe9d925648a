/*
 * Wires the members of a TeachingTaskOverHistoryFragment by reusing the same presenter, contract
 * view and model service bindings that serve the task history screen. The Builder must receive a
 * TeachingTaskHistoryPresenterModule and a NetComponent before build() succeeds. initialize then
 * links providers in dependency order: the NetComponent provides ApiService to the presenter's
 * member injector, and the module provides the view and the model service. The presenter factory
 * merges the member injector with the view, and the resulting fragment injector is what inject()
 * calls.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.centercoach.TeachingTaskHistoryContract;
import com.zenvara.tennis.view.centercoach.TeachingTaskHistoryPresenter;
import com.zenvara.tennis.view.centercoach.TeachingTaskHistoryPresenterModule;
import com.zenvara.tennis.view.centercoach.TeachingTaskHistoryPresenterModule_ProvideModelServiceFactory;
import com.zenvara.tennis.view.centercoach.TeachingTaskHistoryPresenterModule_ProvideTeachingTaskHistoryContractViewFactory;
import com.zenvara.tennis.view.centercoach.TeachingTaskHistoryPresenter_Factory;
import com.zenvara.tennis.view.centercoach.TeachingTaskHistoryPresenter_MembersInjector;
import com.zenvara.tennis.view.centercoach.TeachingTaskModelService;
import com.zenvara.tennis.view.centercoach.TeachingTaskOverHistoryFragment;
import com.zenvara.tennis.view.centercoach.TeachingTaskOverHistoryFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each field is written once, in initialize, and after that it is only read by inject and by the
 * providers that wrap it.
 */
public final class DaggerTeachingTaskHistoryOverComponent implements TeachingTaskHistoryOverComponent {
  private MembersInjector<TeachingTaskHistoryPresenter>
      teachingTaskHistoryPresenterMembersInjector;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<TeachingTaskHistoryContract.View> provideTeachingTaskHistoryContractViewProvider;

  private Provider<TeachingTaskHistoryPresenter> teachingTaskHistoryPresenterProvider;

  private Provider<TeachingTaskModelService> provideModelServiceProvider;

  private MembersInjector<TeachingTaskOverHistoryFragment> teachingTaskOverHistoryFragmentMembersInjector;

  private DaggerTeachingTaskHistoryOverComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Only the NetComponent reference is kept at this point, so any problem with getApiService()
    // surfaces when a presenter is injected, not when the component is built.
    this.getApiServiceProvider = new ApiServiceProvider(builder.netComponent);

    this.teachingTaskHistoryPresenterMembersInjector =
        TeachingTaskHistoryPresenter_MembersInjector.create(getApiServiceProvider);

    this.provideTeachingTaskHistoryContractViewProvider =
        TeachingTaskHistoryPresenterModule_ProvideTeachingTaskHistoryContractViewFactory.create(
            builder.teachingTaskHistoryPresenterModule);

    // This depends on the member injector and view provider fields holding their values already,
    // so it has to stay below both assignments.
    this.teachingTaskHistoryPresenterProvider =
        TeachingTaskHistoryPresenter_Factory.create(
            teachingTaskHistoryPresenterMembersInjector,
            provideTeachingTaskHistoryContractViewProvider);

    // This binding comes from the same module instance as the view binding, so one module object
    // backs both the view and the model service.
    this.provideModelServiceProvider =
        TeachingTaskHistoryPresenterModule_ProvideModelServiceFactory.create(
            builder.teachingTaskHistoryPresenterModule);

    // The fragment injector is wired from the presenter provider and the model service provider,
    // which is why it is the final step.
    this.teachingTaskOverHistoryFragmentMembersInjector =
        TeachingTaskOverHistoryFragment_MembersInjector.create(
            teachingTaskHistoryPresenterProvider,
            provideModelServiceProvider);
  }

  @Override
  public void inject(TeachingTaskOverHistoryFragment teachingTaskOverHistoryFragment) {
    teachingTaskOverHistoryFragmentMembersInjector.injectMembers(teachingTaskOverHistoryFragment);
  }

  public static final class Builder {
    private TeachingTaskHistoryPresenterModule teachingTaskHistoryPresenterModule;
    private NetComponent netComponent;

    private Builder() {}

    public TeachingTaskHistoryOverComponent build() {
      // The module is validated first and the NetComponent second, so the first missing one named
      // in the message is the module.
      if (teachingTaskHistoryPresenterModule == null) {
        throw new IllegalStateException(
            TeachingTaskHistoryPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTeachingTaskHistoryOverComponent(this);
    }

    public Builder teachingTaskHistoryPresenterModule(
        TeachingTaskHistoryPresenterModule teachingTaskHistoryPresenterModule) {
      // Null fails at once with NullPointerException; calling the method again simply overwrites
      // the earlier module.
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
   * This provider keeps no ApiService of its own and forwards every get() to the NetComponent.
   */
  private static class ApiServiceProvider implements Provider<ApiService> {
    private final NetComponent netComponent;

    ApiServiceProvider(NetComponent netComponent) {
      this.netComponent = netComponent;
    }

    @Override
    public ApiService get() {
      // If the NetComponent returns null, this throws NullPointerException with the given message
      // rather than injecting null.
      return Preconditions.checkNotNull(
          netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

/*
 * Assembles the presenter behind a roster info activity and injects it. Its Builder must be given
 * a presenter module and a NetComponent before build succeeds. The component then links an
 * ApiService provider to the presenter's member injector and combines that with the module's view
 * provider in the presenter factory. The resulting provider goes to the activity's member
 * injector, which inject runs.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.MatchManagerRosterInfoPresenterModule;
import com.zenvara.tennis.di.modules.MatchManagerRosterInfoPresenterModule_ProvideMatchRosterInfoContractViewFactory;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.mymatch.manager.MatchManagerRosterInfoActivity;
import com.zenvara.tennis.view.mymatch.manager.MatchManagerRosterInfoActivity_MembersInjector;
import com.zenvara.tennis.view.mymatch.manager.MatchManagerRosterInfoContract;
import com.zenvara.tennis.view.mymatch.manager.MatchManagerRosterInfoPresenter;
import com.zenvara.tennis.view.mymatch.manager.MatchManagerRosterInfoPresenter_Factory;
import com.zenvara.tennis.view.mymatch.manager.MatchManagerRosterInfoPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMatchManagerRosterInfoComponent implements MatchManagerRosterInfoComponent {
  private Provider<ApiService> getApiServiceProvider;

  private Provider<MatchManagerRosterInfoContract.View> provideMatchRosterInfoContractViewProvider;

  private MembersInjector<MatchManagerRosterInfoPresenter>
      matchManagerRosterInfoPresenterMembersInjector;

  private Provider<MatchManagerRosterInfoPresenter> matchManagerRosterInfoPresenterProvider;

  private MembersInjector<MatchManagerRosterInfoActivity>
      matchManagerRosterInfoActivityMembersInjector;

  /**
   * Private and reached only through Builder.build, which has already checked both builder fields,
   * so initialize can use them directly.
   */
  private DaggerMatchManagerRosterInfoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The NetComponent is captured here but not queried; getApiService runs only when something
    // calls get on this provider.
    this.getApiServiceProvider = new ApiServiceProvider(builder.netComponent);
    this.matchManagerRosterInfoPresenterMembersInjector =
        MatchManagerRosterInfoPresenter_MembersInjector.create(getApiServiceProvider);
    this.provideMatchRosterInfoContractViewProvider =
        MatchManagerRosterInfoPresenterModule_ProvideMatchRosterInfoContractViewFactory.create(
            builder.matchManagerRosterInfoPresenterModule);
    // Needs both the member injector and the view provider assigned above, so this must stay after
    // them.
    this.matchManagerRosterInfoPresenterProvider =
        MatchManagerRosterInfoPresenter_Factory.create(
            matchManagerRosterInfoPresenterMembersInjector,
            provideMatchRosterInfoContractViewProvider);
    // The activity injector wraps the presenter provider, so it has to come last.
    this.matchManagerRosterInfoActivityMembersInjector =
        MatchManagerRosterInfoActivity_MembersInjector.create(matchManagerRosterInfoPresenterProvider);
  }

  @Override
  public void inject(MatchManagerRosterInfoActivity MatchManagerRosterInfoActivity) {
    // Fills the activity's injected fields, among them its presenter, from the chain built in
    // initialize.
    matchManagerRosterInfoActivityMembersInjector.injectMembers(MatchManagerRosterInfoActivity);
  }

  public static final class Builder {
    private MatchManagerRosterInfoPresenterModule matchManagerRosterInfoPresenterModule;

    private NetComponent netComponent;

    private Builder() {}

    public MatchManagerRosterInfoComponent build() {
      // Either missing input fails with IllegalStateException naming its type; the module is
      // tested first, so it is the one reported when both are absent.
      if (matchManagerRosterInfoPresenterModule == null) {
        throw new IllegalStateException(
            MatchManagerRosterInfoPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMatchManagerRosterInfoComponent(this);
    }

    public Builder matchManagerRosterInfoPresenterModule(
        MatchManagerRosterInfoPresenterModule matchManagerRosterInfoPresenterModule) {
      // A null argument throws NullPointerException here; on success the builder is returned so
      // calls can be chained in any order before build.
      this.matchManagerRosterInfoPresenterModule =
          Preconditions.checkNotNull(matchManagerRosterInfoPresenterModule);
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
      // No result is stored, so each call goes back to the NetComponent; a null ApiService is
      // turned into a NullPointerException carrying this message.
      return Preconditions.checkNotNull(
          netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

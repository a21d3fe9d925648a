/*
 * Wires the match roster info screen. An ApiService taken from a NetComponent and a view taken
 * from the presenter module feed a presenter, and that presenter is placed into the activity's
 * injected members. A caller gets a Builder from builder(), supplies both dependencies and calls
 * build. The private constructor then runs initialize once, which links the providers in
 * dependency order. After that, each inject call only hands the activity to the stored members
 * injector.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.MatchRosterInfoPresenterModule;
import com.zenvara.tennis.di.modules.MatchRosterInfoPresenterModule_ProvideMatchRosterInfoContractViewFactory;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.match.MatchRosterInfoActivity;
import com.zenvara.tennis.view.match.MatchRosterInfoActivity_MembersInjector;
import com.zenvara.tennis.view.match.MatchRosterInfoContract;
import com.zenvara.tennis.view.match.MatchRosterInfoPresenter;
import com.zenvara.tennis.view.match.MatchRosterInfoPresenter_Factory;
import com.zenvara.tennis.view.match.MatchRosterInfoPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMatchRosterInfoComponent implements MatchRosterInfoComponent {
  /**
   * Holds the NetComponent and asks it for the ApiService on each get, not once at build time.
   */
  private Provider<ApiService> getApiServiceProvider;

  private Provider<MatchRosterInfoContract.View> provideMatchRosterInfoContractViewProvider;

  private MembersInjector<MatchRosterInfoPresenter> matchRosterInfoPresenterMembersInjector;

  private Provider<MatchRosterInfoPresenter> matchRosterInfoPresenterProvider;

  private MembersInjector<MatchRosterInfoActivity> matchRosterInfoActivityMembersInjector;

  private DaggerMatchRosterInfoComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call receives provider fields assigned above it, so the order of these assignments
   * matters: moving one earlier would pass a field that is still null.
   */
  private void initialize(final Builder builder) {

    this.getApiServiceProvider =
        new ApiServiceProvider(builder.netComponent);

    // The presenter gets its ApiService through member injection after construction, not through
    // its constructor.
    this.matchRosterInfoPresenterMembersInjector =
        MatchRosterInfoPresenter_MembersInjector.create(getApiServiceProvider);

    this.provideMatchRosterInfoContractViewProvider =
        MatchRosterInfoPresenterModule_ProvideMatchRosterInfoContractViewFactory.create(
            builder.matchRosterInfoPresenterModule);

    // Combines both inputs: the view goes into the presenter's constructor and the ApiService is
    // injected into its members afterwards; nothing here wraps this provider in a cache.
    this.matchRosterInfoPresenterProvider =
        MatchRosterInfoPresenter_Factory.create(
            matchRosterInfoPresenterMembersInjector, provideMatchRosterInfoContractViewProvider);

    this.matchRosterInfoActivityMembersInjector =
        MatchRosterInfoActivity_MembersInjector.create(matchRosterInfoPresenterProvider);
  }

  @Override
  public void inject(MatchRosterInfoActivity MatchRosterInfoActivity) {
    // Filling the activity's members is what pulls a presenter from
    // matchRosterInfoPresenterProvider.
    matchRosterInfoActivityMembersInjector.injectMembers(MatchRosterInfoActivity);
  }

  public static final class Builder {
    private MatchRosterInfoPresenterModule matchRosterInfoPresenterModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * Both dependencies are mandatory, so a missing one fails here with an IllegalStateException
     * naming its class rather than later during inject.
     */
    public MatchRosterInfoComponent build() {
      if (matchRosterInfoPresenterModule == null) {
        throw new IllegalStateException(
            com.zenvara.tennis.di.modules.MatchRosterInfoPresenterModule.class.getCanonicalName()
                + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMatchRosterInfoComponent(this);
    }

    public Builder matchRosterInfoPresenterModule(
        MatchRosterInfoPresenterModule matchRosterInfoPresenterModule) {
      // Null is rejected at once with a NullPointerException; calling the setter again replaces
      // the earlier module.
      this.matchRosterInfoPresenterModule =
          Preconditions.checkNotNull(matchRosterInfoPresenterModule);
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
      // A null from the NetComponent becomes a NullPointerException with this message instead of
      // reaching the presenter's field.
      return Preconditions.checkNotNull(
          netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

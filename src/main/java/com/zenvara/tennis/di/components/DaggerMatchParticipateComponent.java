/*
 * Gives the match participation activity its presenter. The Builder takes a presenter module and a
 * NetComponent, and build rejects a missing one. initialize turns them into a chain: the
 * NetComponent-backed ApiService provider feeds the presenter's member injector. That injector and
 * the module's view provider feed the presenter factory, and the factory feeds the activity's
 * member injector used by inject.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.match.MatchParticipateActivity;
import com.zenvara.tennis.view.match.MatchParticipateActivity_MembersInjector;
import com.zenvara.tennis.view.match.MatchParticipateContract;
import com.zenvara.tennis.view.match.MatchParticipatePresenter;
import com.zenvara.tennis.view.match.MatchParticipatePresenterModule;
import com.zenvara.tennis.view.match.MatchParticipatePresenterModule_ProvideMatchParticipateContractViewFactory;
import com.zenvara.tennis.view.match.MatchParticipatePresenter_Factory;
import com.zenvara.tennis.view.match.MatchParticipatePresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMatchParticipateComponent implements MatchParticipateComponent {
  private Provider<ApiService> getApiServiceProvider;

  private Provider<MatchParticipateContract.View> provideMatchParticipateContractViewProvider;

  private MembersInjector<MatchParticipatePresenter> matchParticipatePresenterMembersInjector;

  private Provider<MatchParticipatePresenter> matchParticipatePresenterProvider;

  private MembersInjector<MatchParticipateActivity> matchParticipateActivityMembersInjector;

  /**
   * Reached only from Builder.build, so both builder fields are non-null when initialize reads
   * them.
   */
  private DaggerMatchParticipateComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // This provider must be assigned first because the presenter's member injector on the next
    // line takes it.
    this.getApiServiceProvider = new ApiServiceProvider(builder.netComponent);
    this.matchParticipatePresenterMembersInjector =
        MatchParticipatePresenter_MembersInjector.create(getApiServiceProvider);
    this.provideMatchParticipateContractViewProvider =
        MatchParticipatePresenterModule_ProvideMatchParticipateContractViewFactory.create(
            builder.matchParticipatePresenterModule);
    // Placed after both of its inputs; the view provider and member injector must already be
    // assigned.
    this.matchParticipatePresenterProvider =
        MatchParticipatePresenter_Factory.create(
            matchParticipatePresenterMembersInjector, provideMatchParticipateContractViewProvider);
    this.matchParticipateActivityMembersInjector =
        MatchParticipateActivity_MembersInjector.create(matchParticipatePresenterProvider);
  }

  @Override
  public void inject(MatchParticipateActivity MatchParticipateActivity) {
    // Injects the activity's fields, including its presenter, through the presenter provider.
    matchParticipateActivityMembersInjector.injectMembers(MatchParticipateActivity);
  }

  public static final class Builder {
    private MatchParticipatePresenterModule matchParticipatePresenterModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * A missing module or NetComponent throws IllegalStateException with the type's canonical name
     * and " must be set"; the module check runs first.
     */
    public MatchParticipateComponent build() {
      if (matchParticipatePresenterModule == null) {
        throw new IllegalStateException(
            MatchParticipatePresenterModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMatchParticipateComponent(this);
    }

    public Builder matchParticipatePresenterModule(
        MatchParticipatePresenterModule matchParticipatePresenterModule) {
      // Null fails here with NullPointerException; a later call overwrites the stored module.
      this.matchParticipatePresenterModule =
          Preconditions.checkNotNull(matchParticipatePresenterModule);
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
      // Nothing is cached: each get calls getApiService on the NetComponent and throws
      // NullPointerException with this message if it returns null.
      return Preconditions.checkNotNull(
          netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

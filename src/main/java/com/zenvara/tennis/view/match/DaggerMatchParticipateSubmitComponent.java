/*
 * Dagger component that injects the match participation submit activity. Its builder requires both
 * a presenter module and a NetComponent. initialize chains providers: an ApiService from the
 * NetComponent feeds a members injector for the presenter, and the module feeds a view provider.
 * Those two feed the presenter factory, and the presenter provider feeds the activity's members
 * injector. inject runs that last injector on the given activity.
 */
package com.zenvara.tennis.view.match;

import com.zenvara.tennis.di.components.NetComponent;
import com.zenvara.tennis.http.api.ApiService;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerMatchParticipateSubmitComponent implements MatchParticipateSubmitComponent  {
  private Provider<ApiService> getApiServiceProvider;

  private MembersInjector<MatchParticipateSubmitPresenter> matchParticipateSubmitPresenterMembersInjector;

  private Provider<MatchParticipateSubmitContract.View> provideMatchParticipateSubmitContractViewProvider;

  private Provider<MatchParticipateSubmitPresenter> matchParticipateSubmitPresenterProvider;

  private MembersInjector<MatchParticipateSubmitActivity> matchParticipateSubmitActivityMembersInjector;

  private DaggerMatchParticipateSubmitComponent(Builder builder) {  
    initialize(builder);
  }
  
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("cast")
  private void initialize(final Builder builder) {
  
    // Later steps take this provider as input, so the order of statements in initialize matters.
    // Each field is created before anything that reads it.
    this.getApiServiceProvider = new NetComponentGetApiServiceProvider(builder.netComponent);

    this.matchParticipateSubmitPresenterMembersInjector = MatchParticipateSubmitPresenter_MembersInjector.create((Provider) getApiServiceProvider);

    // The view comes from the module the caller passed to the builder.
    this.provideMatchParticipateSubmitContractViewProvider = MatchParticipateSubmitPresenterModule_ProvideMatchParticipateSubmitContractViewFactory.create(builder.matchParticipateSubmitPresenterModule);

    // The presenter factory receives the members injector and the view provider built just above.
    this.matchParticipateSubmitPresenterProvider = MatchParticipateSubmitPresenter_Factory.create((MembersInjector) matchParticipateSubmitPresenterMembersInjector, (Factory) provideMatchParticipateSubmitContractViewProvider);

    this.matchParticipateSubmitActivityMembersInjector = MatchParticipateSubmitActivity_MembersInjector.create((Provider) matchParticipateSubmitPresenterProvider);
  }

  @Override
  public void inject(MatchParticipateSubmitActivity activity) {
    matchParticipateSubmitActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MatchParticipateSubmitPresenterModule matchParticipateSubmitPresenterModule;

    private NetComponent netComponent;

    private Builder() {}

    public MatchParticipateSubmitComponent build() {
      // Both checks run before construction, so a component is never built with a dependency
      // missing. When both are absent, the module error is the one reported.
      if (matchParticipateSubmitPresenterModule == null) {
        throw new IllegalStateException(MatchParticipateSubmitPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMatchParticipateSubmitComponent(this);
    }

    public Builder matchParticipateSubmitPresenterModule(MatchParticipateSubmitPresenterModule matchParticipateSubmitPresenterModule) {
      this.matchParticipateSubmitPresenterModule = Preconditions.checkNotNull(matchParticipateSubmitPresenterModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }

  private static class NetComponentGetApiServiceProvider implements Provider<ApiService> {
    private final NetComponent netComponent;

    NetComponentGetApiServiceProvider(NetComponent netComponent) {
      this.netComponent = netComponent;
    }

    @Override
    public ApiService get() {
      // The NetComponent is asked on each get. A null result raises a NullPointerException with
      // this message instead of being passed on.
      return Preconditions.checkNotNull(netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

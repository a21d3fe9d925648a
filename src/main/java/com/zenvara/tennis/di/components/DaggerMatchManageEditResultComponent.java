/*
 * Injects a MatchManageEditResultActivity with its presenter. The Builder needs a
 * MatchManageEditResultPresenterModule and a NetComponent, and build rejects a missing one with
 * IllegalStateException before constructing anything. Initialization builds a provider chain once.
 * The NetComponent's ApiService goes to a presenter members injector, and the module yields the
 * contract view. The presenter factory takes both, and the activity's members injector draws
 * presenters from it. All inject calls on one component share that chain, so the dependencies
 * passed to the Builder decide what every injected activity receives.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.mymatch.manager.MatchManageEditResultActivity;
import com.zenvara.tennis.view.mymatch.manager.MatchManageEditResultActivity_MembersInjector;
import com.zenvara.tennis.view.mymatch.manager.MatchManageEditResultContract;
import com.zenvara.tennis.view.mymatch.manager.MatchManageEditResultPresenter;
import com.zenvara.tennis.view.mymatch.manager.MatchManageEditResultPresenterModule;
import com.zenvara.tennis.view.mymatch.manager.MatchManageEditResultPresenterModule_ProvideMatchManageEditResultContractViewFactory;
import com.zenvara.tennis.view.mymatch.manager.MatchManageEditResultPresenter_Factory;
import com.zenvara.tennis.view.mymatch.manager.MatchManageEditResultPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({"cast", "unchecked"})
public final class DaggerMatchManageEditResultComponent implements MatchManageEditResultComponent {
  private Provider<MatchManageEditResultContract.View>
      provideMatchManageEditResultContractViewProvider;

  private Provider<ApiService> getApiServiceProvider;

  private MembersInjector<MatchManageEditResultPresenter>
      matchManageEditResultPresenterMembersInjector;

  private Provider<MatchManageEditResultPresenter> matchManageEditResultPresenterProvider;

  private MembersInjector<MatchManageEditResultActivity> matchManageEditResultActivityMembersInjector;

  private DaggerMatchManageEditResultComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Must be assigned before the presenter members injector, which is created from this provider.
    this.getApiServiceProvider =
        new NetComponentGetApiServiceProvider(builder.netComponent);
    this.matchManageEditResultPresenterMembersInjector =
        MatchManageEditResultPresenter_MembersInjector.create(getApiServiceProvider);
    this.provideMatchManageEditResultContractViewProvider =
        MatchManageEditResultPresenterModule_ProvideMatchManageEditResultContractViewFactory
            .create(builder.matchManageEditResultPresenterModule);
    // Consumes both the members injector and the view provider, so both assignments above must
    // already have run.
    this.matchManageEditResultPresenterProvider =
        MatchManageEditResultPresenter_Factory.create(
            matchManageEditResultPresenterMembersInjector,
            provideMatchManageEditResultContractViewProvider);
    // Built last because it depends on the presenter provider; until initialize finishes, inject
    // cannot be used.
    this.matchManageEditResultActivityMembersInjector =
        MatchManageEditResultActivity_MembersInjector.create(
            matchManageEditResultPresenterProvider);
  }

  @Override
  public void inject(MatchManageEditResultActivity matchManageEditResultActivity) {
    // Can run many times on one component; each call goes through the same presenter provider.
    matchManageEditResultActivityMembersInjector.injectMembers(matchManageEditResultActivity);
  }

  public static final class Builder {
    private MatchManageEditResultPresenterModule matchManageEditResultPresenterModule;

    private NetComponent netComponent;

    private Builder() {}

    public MatchManageEditResultComponent build() {
      // The module check comes first, so when both are unset the exception names the module rather
      // than the NetComponent.
      if (matchManageEditResultPresenterModule == null) {
        throw new IllegalStateException(
            MatchManageEditResultPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMatchManageEditResultComponent(this);
    }

    public Builder matchManageEditResultPresenterModule(
        MatchManageEditResultPresenterModule matchManageEditResultPresenterModule) {
      // Rejects null immediately with NullPointerException, so build never sees a null that was
      // set explicitly.
      this.matchManageEditResultPresenterModule =
          Preconditions.checkNotNull(matchManageEditResultPresenterModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }

  // Asks the NetComponent for the ApiService on every get without caching, and throws
  // NullPointerException with the message below if it returns null.
  private static class NetComponentGetApiServiceProvider implements Provider<ApiService> {
    private final NetComponent netComponent;

    NetComponentGetApiServiceProvider(NetComponent netComponent) {
      this.netComponent = netComponent;
    }

    @Override
    public ApiService get() {
      return Preconditions.checkNotNull(
          netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

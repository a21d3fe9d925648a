/*
 * Builds the object graph for a manager roster screen and injects it into either a fragment or an
 * activity. A Builder gathers a presenter module and a NetComponent, refuses to build without
 * both, and passes itself to the component. initialize then chains providers: the ApiService
 * lookup feeds the presenter's member injector. That injector, together with the module's view
 * provider, feeds the presenter factory, and the factory feeds both the fragment and activity
 * injectors.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.mymatch.manager.MatchManagerRosterActivity;
import com.zenvara.tennis.view.mymatch.manager.MatchManagerRosterActivity_MembersInjector;
import com.zenvara.tennis.view.mymatch.manager.MatchManagerRosterContract;
import com.zenvara.tennis.view.mymatch.manager.MatchManagerRosterFragment;
import com.zenvara.tennis.view.mymatch.manager.MatchManagerRosterFragment_MembersInjector;
import com.zenvara.tennis.view.mymatch.manager.MatchManagerRosterPresenter;
import com.zenvara.tennis.view.mymatch.manager.MatchManagerRosterPresenterModule;
import com.zenvara.tennis.view.mymatch.manager.MatchManagerRosterPresenterModule_ProvideMatchRosterContractViewFactory;
import com.zenvara.tennis.view.mymatch.manager.MatchManagerRosterPresenter_Factory;
import com.zenvara.tennis.view.mymatch.manager.MatchManagerRosterPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMatchManagerRosterComponent implements MatchManagerRosterComponent {
  private Provider<ApiService> getApiServiceProvider;

  private Provider<MatchManagerRosterContract.View> provideMatchRosterContractViewProvider;

  private MembersInjector<MatchManagerRosterPresenter> matchManagerRosterPresenterMembersInjector;

  private Provider<MatchManagerRosterPresenter> matchManagerRosterPresenterProvider;

  private MembersInjector<MatchManagerRosterFragment> matchManagerRosterFragmentMembersInjector;

  private MembersInjector<MatchManagerRosterActivity> matchManagerRosterActivityMembersInjector;

  private DaggerMatchManagerRosterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call takes fields assigned earlier in this method, so the order matters; moving a
   * step above the one it reads would hand it a field that is still null.
   */
  private void initialize(final Builder builder) {
    this.getApiServiceProvider = new ApiServiceProvider(builder.netComponent);
    this.matchManagerRosterPresenterMembersInjector =
        MatchManagerRosterPresenter_MembersInjector.create(getApiServiceProvider);
    this.provideMatchRosterContractViewProvider =
        MatchManagerRosterPresenterModule_ProvideMatchRosterContractViewFactory.create(
            builder.matchManagerRosterPresenterModule);
    // The presenter gets its view from the module's provider and its ApiService through the member
    // injector built just above.
    this.matchManagerRosterPresenterProvider =
        MatchManagerRosterPresenter_Factory.create(
            matchManagerRosterPresenterMembersInjector, provideMatchRosterContractViewProvider);
    // Fragment and activity use the same presenter provider; no caching wrapper is added here, so
    // whether they share one presenter object rests on that factory.
    this.matchManagerRosterFragmentMembersInjector =
        MatchManagerRosterFragment_MembersInjector.create(matchManagerRosterPresenterProvider);
    this.matchManagerRosterActivityMembersInjector =
        MatchManagerRosterActivity_MembersInjector.create(matchManagerRosterPresenterProvider);
  }

  @Override
  public void inject(MatchManagerRosterFragment MatchManagerRosterFragment) {
    matchManagerRosterFragmentMembersInjector.injectMembers(MatchManagerRosterFragment);
  }

  @Override
  public void inject(MatchManagerRosterActivity MatchManagerRosterActivity) {
    matchManagerRosterActivityMembersInjector.injectMembers(MatchManagerRosterActivity);
  }

  public static final class Builder {
    private MatchManagerRosterPresenterModule matchManagerRosterPresenterModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * The module is checked before the NetComponent, so with both missing the message names only
     * the module; each failure is an IllegalStateException reading the type's canonical name plus
     * " must be set".
     */
    public MatchManagerRosterComponent build() {
      if (matchManagerRosterPresenterModule == null) {
        throw new IllegalStateException(
            MatchManagerRosterPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMatchManagerRosterComponent(this);
    }

    public Builder matchManagerRosterPresenterModule(
        MatchManagerRosterPresenterModule matchManagerRosterPresenterModule) {
      // checkNotNull rejects null here with a NullPointerException, so a missing module is caught
      // at the setter rather than in build; a second call replaces the first value.
      this.matchManagerRosterPresenterModule =
          Preconditions.checkNotNull(matchManagerRosterPresenterModule);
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
      // The NetComponent is asked again on every get, with nothing cached in this class; a null
      // answer throws NullPointerException with this message rather than reaching the presenter.
      return Preconditions.checkNotNull(
          netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

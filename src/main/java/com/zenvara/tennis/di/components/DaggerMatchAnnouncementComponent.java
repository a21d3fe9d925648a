/*
 * Wires the dependencies for MatchAnnouncementFragment. The Builder takes a
 * MatchAnnouncementPresenterModule and a NetComponent, and build() throws IllegalStateException if
 * either is missing. initialize builds a presenter provider from two parts: a presenter members
 * injector that carries the ApiService provider, and the module's view provider. The fragment's
 * members injector is then built from that presenter provider, and inject() passes a fragment to
 * it.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.match.detail.MatchAnnouncementContract;
import com.zenvara.tennis.view.match.detail.MatchAnnouncementFragment;
import com.zenvara.tennis.view.match.detail.MatchAnnouncementFragment_MembersInjector;
import com.zenvara.tennis.view.match.detail.MatchAnnouncementPresenter;
import com.zenvara.tennis.view.match.detail.MatchAnnouncementPresenterModule;
import com.zenvara.tennis.view.match.detail.MatchAnnouncementPresenterModule_ProvideMatchAnnouncementContractViewFactory;
import com.zenvara.tennis.view.match.detail.MatchAnnouncementPresenter_Factory;
import com.zenvara.tennis.view.match.detail.MatchAnnouncementPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerMatchAnnouncementComponent implements MatchAnnouncementComponent {
  private Provider<ApiService> getApiServiceProvider;

  private MembersInjector<MatchAnnouncementPresenter> matchAnnouncementPresenterMembersInjector;

  private Provider<MatchAnnouncementContract.View>
      provideMatchAnnouncementContractViewProvider;

  private Provider<MatchAnnouncementPresenter> matchAnnouncementPresenterProvider;

  private MembersInjector<MatchAnnouncementFragment>
      matchAnnouncementFragmentMembersInjector;

  private DaggerMatchAnnouncementComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call takes the values its arguments hold at that moment, so the order is fixed.
   * getApiServiceProvider comes before the presenter members injector, both that injector and the
   * view provider come before the presenter provider, and the presenter provider comes before the
   * fragment injector.
   */
  private void initialize(final Builder builder) {
    this.getApiServiceProvider = new ApiServiceProvider(builder.netComponent);
    // The ApiService is supplied to the presenter through this members injector;
    // MatchAnnouncementPresenter_Factory receives no ApiService provider directly.
    this.matchAnnouncementPresenterMembersInjector =
        MatchAnnouncementPresenter_MembersInjector.create(getApiServiceProvider);
    this.provideMatchAnnouncementContractViewProvider =
        MatchAnnouncementPresenterModule_ProvideMatchAnnouncementContractViewFactory.create(
            builder.matchAnnouncementPresenterModule);
    this.matchAnnouncementPresenterProvider =
        MatchAnnouncementPresenter_Factory.create(
            matchAnnouncementPresenterMembersInjector,
            provideMatchAnnouncementContractViewProvider);
    this.matchAnnouncementFragmentMembersInjector =
        MatchAnnouncementFragment_MembersInjector.create(matchAnnouncementPresenterProvider);
  }

  @Override
  public void inject(MatchAnnouncementFragment matchAnnouncementFragment) {
    // This call creates nothing new and only runs the fragment injector prepared in initialize.
    matchAnnouncementFragmentMembersInjector.injectMembers(matchAnnouncementFragment);
  }

  public static final class Builder {
    private NetComponent netComponent;

    private MatchAnnouncementPresenterModule matchAnnouncementPresenterModule;

    private Builder() {}

    /**
     * The presenter module is checked before netComponent, so a builder with neither set reports
     * MatchAnnouncementPresenterModule first.
     */
    public MatchAnnouncementComponent build() {
      if (matchAnnouncementPresenterModule == null) {
        throw new IllegalStateException(
            MatchAnnouncementPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMatchAnnouncementComponent(this);
    }

    /**
     * A null argument throws NullPointerException at this call, so the "must be set" check in
     * build() only catches a setter that was never called.
     */
    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }

    public Builder matchAnnouncementPresenterModule(
        MatchAnnouncementPresenterModule matchAnnouncementPresenterModule) {
      this.matchAnnouncementPresenterModule =
          Preconditions.checkNotNull(matchAnnouncementPresenterModule);
      return this;
    }
  }

  /**
   * Turns NetComponent.getApiService() into a Provider that the presenter members injector can
   * hold. The call happens on each get(), not at construction.
   */
  private static class ApiServiceProvider implements Provider<ApiService> {
    private final NetComponent netComponent;

    ApiServiceProvider(NetComponent netComponent) {
      this.netComponent = netComponent;
    }

    @Override
    public ApiService get() {
      // A null from the NetComponent raises an exception with this message instead of leaving the
      // presenter with no ApiService.
      return Preconditions.checkNotNull(
          netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

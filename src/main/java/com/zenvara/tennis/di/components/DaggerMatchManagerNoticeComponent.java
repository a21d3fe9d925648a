/*
 * Builds the presenter for a MatchManagerNoticeFragment and injects it. The builder holds a
 * presenter module and a NetComponent. initialize derives an ApiService provider, the presenter's
 * members injector, a view provider from the module and a presenter factory from those two. It
 * then builds the fragment's members injector, which inject calls. No step caches, so each inject
 * produces a new presenter.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.mymatch.manager.MatchManagerNoticeContract;
import com.zenvara.tennis.view.mymatch.manager.MatchManagerNoticeFragment;
import com.zenvara.tennis.view.mymatch.manager.MatchManagerNoticeFragment_MembersInjector;
import com.zenvara.tennis.view.mymatch.manager.MatchManagerNoticePresenter;
import com.zenvara.tennis.view.mymatch.manager.MatchManagerNoticePresenterModule;
import com.zenvara.tennis.view.mymatch.manager.MatchManagerNoticePresenterModule_ProvideMatchNoticeContractViewFactory;
import com.zenvara.tennis.view.mymatch.manager.MatchManagerNoticePresenter_Factory;
import com.zenvara.tennis.view.mymatch.manager.MatchManagerNoticePresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMatchManagerNoticeComponent implements MatchManagerNoticeComponent {
  private Provider<ApiService> getApiServiceProvider;

  private MembersInjector<MatchManagerNoticePresenter> matchManagerNoticePresenterMembersInjector;

  private Provider<MatchManagerNoticeContract.View> provideMatchNoticeContractViewProvider;

  /**
   * Unscoped factory output: a new presenter on every get().
   */
  private Provider<MatchManagerNoticePresenter> matchManagerNoticePresenterProvider;

  private MembersInjector<MatchManagerNoticeFragment> matchManagerNoticeFragmentMembersInjector;

  /**
   * Private; only build calls it, after its null checks.
   */
  private DaggerMatchManagerNoticeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Steps run in dependency order; each create below consumes a field assigned earlier, so
    // swapping two would pass null.
    this.getApiServiceProvider = new ApiServiceProvider(builder.netComponent);

    this.matchManagerNoticePresenterMembersInjector =
        MatchManagerNoticePresenter_MembersInjector.create(getApiServiceProvider);

    this.provideMatchNoticeContractViewProvider =
        MatchManagerNoticePresenterModule_ProvideMatchNoticeContractViewFactory.create(
            builder.matchManagerNoticePresenterModule);

    // A presenter from here is given its view by the module provider and its ApiService through
    // the members injector beside it.
    this.matchManagerNoticePresenterProvider =
        MatchManagerNoticePresenter_Factory.create(
            matchManagerNoticePresenterMembersInjector, provideMatchNoticeContractViewProvider);

    this.matchManagerNoticeFragmentMembersInjector =
        MatchManagerNoticeFragment_MembersInjector.create(matchManagerNoticePresenterProvider);
  }

  @Override
  public void inject(MatchManagerNoticeFragment matchManagerNoticeFragment) {
    // Pulls one presenter per call from matchManagerNoticePresenterProvider.
    matchManagerNoticeFragmentMembersInjector.injectMembers(matchManagerNoticeFragment);
  }

  public static final class Builder {
    private MatchManagerNoticePresenterModule matchManagerNoticePresenterModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * Refuses to build unless both setters ran, throwing IllegalStateException whose message is
     * the unset type's canonical name plus " must be set".
     */
    public MatchManagerNoticeComponent build() {
      if (matchManagerNoticePresenterModule == null) {
        throw new IllegalStateException(
            MatchManagerNoticePresenterModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMatchManagerNoticeComponent(this);
    }

    public Builder matchManagerNoticePresenterModule(
        MatchManagerNoticePresenterModule matchManagerNoticePresenterModule) {
      // checkNotNull throws NullPointerException for null, keeping null out of the builder;
      // calling twice keeps the second module.
      this.matchManagerNoticePresenterModule =
          Preconditions.checkNotNull(matchManagerNoticePresenterModule);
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
      // Each get() asks the NetComponent anew; a null result throws NullPointerException with this
      // message.
      return Preconditions.checkNotNull(
          netComponent.getApiService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}

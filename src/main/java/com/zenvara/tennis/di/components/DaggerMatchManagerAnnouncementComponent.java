/*
 * Supplies presenters to two views, MatchManagerAnnouncementFragment and
 * MatchAddAnnouncementActivity, from a presenter module and a NetComponent gathered by the
 * builder. initialize turns those inputs into a chain: ApiService provider, presenter members
 * injector, view provider, presenter factory, then one members injector per view. Both view
 * injectors draw from the same presenter provider. Since that provider is unscoped, each view
 * receives its own presenter instance.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.mymatch.manager.MatchAddAnnouncementActivity;
import com.zenvara.tennis.view.mymatch.manager.MatchAddAnnouncementActivity_MembersInjector;
import com.zenvara.tennis.view.mymatch.manager.MatchManagerAnnouncementContract;
import com.zenvara.tennis.view.mymatch.manager.MatchManagerAnnouncementFragment;
import com.zenvara.tennis.view.mymatch.manager.MatchManagerAnnouncementFragment_MembersInjector;
import com.zenvara.tennis.view.mymatch.manager.MatchManagerAnnouncementPresenter;
import com.zenvara.tennis.view.mymatch.manager.MatchManagerAnnouncementPresenterModule;
import com.zenvara.tennis.view.mymatch.manager.MatchManagerAnnouncementPresenterModule_ProvideMatchAnnouncementContractViewFactory;
import com.zenvara.tennis.view.mymatch.manager.MatchManagerAnnouncementPresenter_Factory;
import com.zenvara.tennis.view.mymatch.manager.MatchManagerAnnouncementPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMatchManagerAnnouncementComponent implements MatchManagerAnnouncementComponent {
  /**
   * Feeds the presenter members injector and defers to the NetComponent on each request.
   */
  private Provider<ApiService> getApiServiceProvider;

  private MembersInjector<MatchManagerAnnouncementPresenter>
      matchManagerAnnouncementPresenterMembersInjector;

  private Provider<MatchManagerAnnouncementContract.View>
      provideMatchAnnouncementContractViewProvider;

  private Provider<MatchManagerAnnouncementPresenter> matchManagerAnnouncementPresenterProvider;

  private MembersInjector<MatchManagerAnnouncementFragment>
      matchManagerAnnouncementFragmentMembersInjector;

  private MembersInjector<MatchAddAnnouncementActivity> matchAddAnnouncementActivityMembersInjector;

  /**
   * Private, so components come only from Builder.build, which has already checked that both
   * inputs are set.
   */
  private DaggerMatchManagerAnnouncementComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Order matters here: each later create call takes a field assigned earlier, and reordering
    // would hand it a null.
    this.getApiServiceProvider = new ApiServiceProvider(builder.netComponent);

    this.matchManagerAnnouncementPresenterMembersInjector =
        MatchManagerAnnouncementPresenter_MembersInjector.create(getApiServiceProvider);

    this.provideMatchAnnouncementContractViewProvider =
        MatchManagerAnnouncementPresenterModule_ProvideMatchAnnouncementContractViewFactory.create(
            builder.matchManagerAnnouncementPresenterModule);

    // A presenter from this factory gets its view from the module's provider and its ApiService
    // via the members injector passed alongside.
    this.matchManagerAnnouncementPresenterProvider =
        MatchManagerAnnouncementPresenter_Factory.create(
            matchManagerAnnouncementPresenterMembersInjector,
            provideMatchAnnouncementContractViewProvider);

    this.matchManagerAnnouncementFragmentMembersInjector =
        MatchManagerAnnouncementFragment_MembersInjector.create(
            matchManagerAnnouncementPresenterProvider);

    // Reuses the same presenter provider as the fragment injector; with no scoping, the activity
    // and fragment do not share a presenter.
    this.matchAddAnnouncementActivityMembersInjector =
        MatchAddAnnouncementActivity_MembersInjector.create(matchManagerAnnouncementPresenterProvider);
  }

  @Override
  public void inject(MatchManagerAnnouncementFragment matchManagerAnnouncementFragment) {
    matchManagerAnnouncementFragmentMembersInjector.injectMembers(matchManagerAnnouncementFragment);
  }

  @Override
  public void inject(MatchAddAnnouncementActivity matchAddAnnouncementActivity) {
    // Each call pulls a fresh presenter from the provider, so injecting the same activity twice
    // replaces its presenter with a new one.
    matchAddAnnouncementActivityMembersInjector.injectMembers(matchAddAnnouncementActivity);
  }

  public static final class Builder {
    private MatchManagerAnnouncementPresenterModule matchManagerAnnouncementPresenterModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException if either the module or the NetComponent was never set,
     * naming the missing type's canonical class name.
     */
    public MatchManagerAnnouncementComponent build() {
      if (matchManagerAnnouncementPresenterModule == null) {
        throw new IllegalStateException(
            MatchManagerAnnouncementPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMatchManagerAnnouncementComponent(this);
    }

    public Builder matchManagerAnnouncementPresenterModule(
        MatchManagerAnnouncementPresenterModule matchManagerAnnouncementPresenterModule) {
      // Preconditions.checkNotNull throws NullPointerException on null, so a null module never
      // reaches build; repeated calls keep the last value.
      this.matchManagerAnnouncementPresenterModule =
          Preconditions.checkNotNull(matchManagerAnnouncementPresenterModule);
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
      // getApiService is called on every get(); a null return throws NullPointerException with
      // this message instead of injecting null.
      return Preconditions.checkNotNull(
          netComponent.getApiService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}

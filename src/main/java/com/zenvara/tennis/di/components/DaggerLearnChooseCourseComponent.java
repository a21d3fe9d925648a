/*
 * Supplies a LearnJoinChooseCourseActivity with a LearnChooseCoursePresenter and a
 * LearnJoinChooseCourseModelService. The LearnChooseCourseModule provides the view contract and
 * the model service, and a NetComponent provides the ApiService. The presenter is created through
 * its constructor from the view and ApiService providers. The Builder requires both sources. The
 * constructor links the providers once, and inject hands the activity to the finished members
 * injector.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.LearnChooseCourseModule;
import com.zenvara.tennis.di.modules.LearnChooseCourseModule_ProvideMainViewFactory;
import com.zenvara.tennis.di.modules.LearnChooseCourseModule_ProviderModelServiceFactory;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.learn.LearnChooseCourseContract;
import com.zenvara.tennis.view.learn.LearnChooseCoursePresenter;
import com.zenvara.tennis.view.learn.LearnChooseCoursePresenter_Factory;
import com.zenvara.tennis.view.learn.LearnJoinChooseCourseActivity;
import com.zenvara.tennis.view.learn.LearnJoinChooseCourseActivity_MembersInjector;
import com.zenvara.tennis.view.learn.LearnJoinChooseCourseModelService;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLearnChooseCourseComponent implements LearnChooseCourseComponent {
  private Provider<LearnChooseCoursePresenter> learnChooseCoursePresenterProvider;

  private MembersInjector<LearnJoinChooseCourseActivity> learnJoinChooseCourseActivityMembersInjector;

  private Provider<LearnJoinChooseCourseModelService> providerModelServiceProvider;

  private Provider<LearnChooseCourseContract.View> provideMainViewProvider;

  private Provider<ApiService> getApiServiceProvider;

  private DaggerLearnChooseCourseComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The model-service, view and ApiService providers are independent of one another, so their
   * relative order is free. All three must exist before the presenter factory and the activity
   * injector that consume them, because create takes the fields' current values.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.providerModelServiceProvider =
        LearnChooseCourseModule_ProviderModelServiceFactory.create(builder.learnChooseCourseModule);

    this.provideMainViewProvider =
        LearnChooseCourseModule_ProvideMainViewFactory.create(builder.learnChooseCourseModule);

    this.getApiServiceProvider = new NetComponentGetApiServiceProvider(builder.netComponent);

    // Each presenter is constructed from a view contract and an ApiService fetched from these
    // providers.
    this.learnChooseCoursePresenterProvider =
        LearnChooseCoursePresenter_Factory.create(
            provideMainViewProvider, getApiServiceProvider);

    // The activity injector takes the model-service provider first and the presenter provider
    // second, the reverse of the order used for the appointment screen.
    this.learnJoinChooseCourseActivityMembersInjector =
        LearnJoinChooseCourseActivity_MembersInjector.create(
            providerModelServiceProvider, learnChooseCoursePresenterProvider);
  }

  @Override
  public void inject(LearnJoinChooseCourseActivity activity) {
    // Obtains a model service and a presenter from their providers and sets them on the activity;
    // injecting again obtains them again.
    learnJoinChooseCourseActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private LearnChooseCourseModule learnChooseCourseModule;

    private NetComponent netComponent;

    private Builder() {}

    /**
     * Fails with an IllegalStateException naming the missing class. The module is tested before
     * the NetComponent, so when both are absent the module is reported.
     */
    public LearnChooseCourseComponent build() {
      if (learnChooseCourseModule == null) {
        throw new IllegalStateException(
            LearnChooseCourseModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLearnChooseCourseComponent(this);
    }

    public Builder learnChooseCourseModule(LearnChooseCourseModule learnChooseCourseModule) {
      // A null module is refused at once with a NullPointerException, so the check in build
      // catches only a setter that was never called.
      this.learnChooseCourseModule = Preconditions.checkNotNull(learnChooseCourseModule);
      return this;
    }

    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }

  /**
   * Presents the NetComponent's getApiService method as a Provider, so the presenter factory can
   * take it alongside the module's providers.
   */
  private static class NetComponentGetApiServiceProvider implements Provider<ApiService> {
    private final NetComponent netComponent;

    NetComponentGetApiServiceProvider(NetComponent netComponent) {
      this.netComponent = netComponent;
    }

    /**
     * Calls the NetComponent each time and replaces a null ApiService with a NullPointerException
     * carrying the message below.
     */
    @Override
    public ApiService get() {
      return Preconditions.checkNotNull(
          netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

/*
 * Wires the dependencies for LearnOrderPrepareActivity. The Builder collects a
 * LearnOrderPrepareModule and a NetComponent, and build() refuses to continue unless both are set.
 * The constructor then runs initialize once to create every provider. The view and the model
 * service come from the module. The ApiService comes from the NetComponent through the nested
 * ApiServiceProvider. The presenter provider combines the view and ApiService providers. inject()
 * passes an activity to a members injector that holds the presenter and model service providers.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.LearnOrderPrepareModule;
import com.zenvara.tennis.di.modules.LearnOrderPrepareModule_ProvideMainViewFactory;
import com.zenvara.tennis.di.modules.LearnOrderPrepareModule_ProviderModelServiceFactory;
import com.zenvara.tennis.http.api.ApiService;
import com.zenvara.tennis.view.learn.LearnOrderPrepareActivity;
import com.zenvara.tennis.view.learn.LearnOrderPrepareActivity_MembersInjector;
import com.zenvara.tennis.view.learn.LearnOrderPrepareContract;
import com.zenvara.tennis.view.learn.LearnOrderPrepareModelService;
import com.zenvara.tennis.view.learn.LearnOrderPreparePresenter;
import com.zenvara.tennis.view.learn.LearnOrderPreparePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerLearnOrderPrepareComponent implements LearnOrderPrepareComponent {
  private Provider<LearnOrderPrepareContract.View> provideMainViewProvider;

  private Provider<ApiService> getApiServiceProvider;

  private Provider<LearnOrderPreparePresenter> learnOrderPreparePresenterProvider;

  private Provider<LearnOrderPrepareModelService> providerModelServiceProvider;

  private MembersInjector<LearnOrderPrepareActivity> learnOrderPrepareActivityMembersInjector;

  private DaggerLearnOrderPrepareComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call receives a field's value at the moment it runs, so every provider must be
   * assigned before the line that consumes it. For example, moving the presenter line above
   * provideMainViewProvider would pass null into LearnOrderPreparePresenter_Factory.create.
   */
  private void initialize(final Builder builder) {
    this.provideMainViewProvider =
        LearnOrderPrepareModule_ProvideMainViewFactory.create(builder.learnOrderPrepareModule);
    this.getApiServiceProvider = new ApiServiceProvider(builder.netComponent);
    this.learnOrderPreparePresenterProvider =
        LearnOrderPreparePresenter_Factory.create(
            provideMainViewProvider, getApiServiceProvider);
    this.providerModelServiceProvider =
        LearnOrderPrepareModule_ProviderModelServiceFactory.create(
            builder.learnOrderPrepareModule);
    this.learnOrderPrepareActivityMembersInjector =
        LearnOrderPrepareActivity_MembersInjector.create(
            learnOrderPreparePresenterProvider, providerModelServiceProvider);
  }

  @Override
  public void inject(LearnOrderPrepareActivity activity) {
    // All wiring is done in the constructor, so this call only runs the prepared injector on the
    // given activity.
    learnOrderPrepareActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private NetComponent netComponent;

    private LearnOrderPrepareModule learnOrderPrepareModule;

    private Builder() {}

    /**
     * The module is checked before netComponent, so a builder with neither set reports
     * LearnOrderPrepareModule in its message.
     */
    public LearnOrderPrepareComponent build() {
      if (learnOrderPrepareModule == null) {
        throw new IllegalStateException(
            LearnOrderPrepareModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLearnOrderPrepareComponent(this);
    }

    public Builder netComponent(NetComponent netComponent) {
      // A null argument throws NullPointerException here, at the setter call, rather than the
      // IllegalStateException that build() throws for a value that was never set.
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }

    public Builder learnOrderPrepareModule(LearnOrderPrepareModule learnOrderPrepareModule) {
      this.learnOrderPrepareModule = Preconditions.checkNotNull(learnOrderPrepareModule);
      return this;
    }
  }

  /**
   * Adapts NetComponent.getApiService() to the Provider interface the presenter factory takes. The
   * lookup runs on each get() call, not when the component is built.
   */
  private static class ApiServiceProvider implements Provider<ApiService> {
    private final NetComponent netComponent;

    ApiServiceProvider(NetComponent netComponent) {
      this.netComponent = netComponent;
    }

    @Override
    public ApiService get() {
      // A null ApiService from the NetComponent fails here with this message instead of reaching
      // the presenter.
      return Preconditions.checkNotNull(
          netComponent.getApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }
}

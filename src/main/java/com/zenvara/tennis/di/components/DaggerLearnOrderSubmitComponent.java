/*
 * Wires the dependencies for LearnOrderSubmitActivity. The Builder collects a
 * LearnOrderSubmitModule and a NetComponent, and build() rejects a builder missing either one.
 * initialize then creates the providers once. Both the view and the model service come from the
 * module, and the presenter provider is built from the view provider alone. inject() hands an
 * activity to a members injector given the presenter and model service providers.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.di.modules.LearnOrderSubmitModule;
import com.zenvara.tennis.di.modules.LearnOrderSubmitModule_ProvideMainViewFactory;
import com.zenvara.tennis.di.modules.LearnOrderSubmitModule_ProviderModelServiceFactory;
import com.zenvara.tennis.view.learn.LearnOrderSubmitActivity;
import com.zenvara.tennis.view.learn.LearnOrderSubmitActivity_MembersInjector;
import com.zenvara.tennis.view.learn.LearnOrderSubmitModelService;
import com.zenvara.tennis.view.learn.LearnSubmitOrderContract;
import com.zenvara.tennis.view.learn.LearnSubmitOrderPresenter;
import com.zenvara.tennis.view.learn.LearnSubmitOrderPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerLearnOrderSubmitComponent implements LearnOrderSubmitComponent {
  private Provider<LearnSubmitOrderContract.View> provideMainViewProvider;

  private Provider<LearnSubmitOrderPresenter> learnSubmitOrderPresenterProvider;

  private Provider<LearnOrderSubmitModelService> providerModelServiceProvider;

  private MembersInjector<LearnOrderSubmitActivity> learnOrderSubmitActivityMembersInjector;

  private DaggerLearnOrderSubmitComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The assignment order is required because each create call reads the field's current value.
   * provideMainViewProvider must exist before the presenter factory is made, and both the
   * presenter and model service providers must exist before the members injector is created.
   */
  private void initialize(final Builder builder) {
    this.provideMainViewProvider =
        LearnOrderSubmitModule_ProvideMainViewFactory.create(builder.learnOrderSubmitModule);
    this.learnSubmitOrderPresenterProvider =
        LearnSubmitOrderPresenter_Factory.create(provideMainViewProvider);
    this.providerModelServiceProvider =
        LearnOrderSubmitModule_ProviderModelServiceFactory.create(builder.learnOrderSubmitModule);
    this.learnOrderSubmitActivityMembersInjector =
        LearnOrderSubmitActivity_MembersInjector.create(
            learnSubmitOrderPresenterProvider, providerModelServiceProvider);
  }

  @Override
  public void inject(LearnOrderSubmitActivity activity) {
    // This does no setup of its own; it only applies the injector prepared in initialize.
    learnOrderSubmitActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private NetComponent netComponent;

    private LearnOrderSubmitModule learnOrderSubmitModule;

    private Builder() {}

    /**
     * The module is checked first, so with neither value set the error names
     * LearnOrderSubmitModule. Both setters must be called before build().
     */
    public LearnOrderSubmitComponent build() {
      if (learnOrderSubmitModule == null) {
        throw new IllegalStateException(
            LearnOrderSubmitModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLearnOrderSubmitComponent(this);
    }

    public Builder netComponent(NetComponent netComponent) {
      // Passing null throws NullPointerException immediately, which is distinct from the "must be
      // set" IllegalStateException raised in build().
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }

    public Builder learnOrderSubmitModule(LearnOrderSubmitModule learnOrderSubmitModule) {
      this.learnOrderSubmitModule = Preconditions.checkNotNull(learnOrderSubmitModule);
      return this;
    }
  }
}

/*
 * Wires a TeachingTaskActivity's presenter using only the contract view from
 * TeachingTaskPresenterModule; no ApiService or presenter members injector enters this chain. The
 * Builder still requires both the module and a NetComponent before build(), and initialize reads
 * just the module. Each inject(activity) call hands the activity to the injector that draws from
 * the presenter provider.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.view.centercoach.TeachingTaskActivity;
import com.zenvara.tennis.view.centercoach.TeachingTaskActivity_MembersInjector;
import com.zenvara.tennis.view.centercoach.TeachingTaskContract;
import com.zenvara.tennis.view.centercoach.TeachingTaskPresenter;
import com.zenvara.tennis.view.centercoach.TeachingTaskPresenterModule;
import com.zenvara.tennis.view.centercoach.TeachingTaskPresenterModule_ProvideTeachingTaskContractViewFactory;
import com.zenvara.tennis.view.centercoach.TeachingTaskPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTeachingTaskComponent implements TeachingTaskComponent {
  private MembersInjector<TeachingTaskActivity> teachingTaskActivityMembersInjector;

  private Provider<TeachingTaskPresenter> teachingTaskPresenterProvider;

  private Provider<TeachingTaskContract.View> provideTeachingTaskContractViewProvider;

  private DaggerTeachingTaskComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The view provider must exist before the presenter factory below is created, because that
    // factory receives it directly; moving these lines would pass null.
    this.provideTeachingTaskContractViewProvider =
          TeachingTaskPresenterModule_ProvideTeachingTaskContractViewFactory.create(builder.teachingTaskPresenterModule)
        ;
    // Unlike TVOrdersPresenter's factory, this one takes no members injector, so the presenter
    // receives only its view.
    this.teachingTaskPresenterProvider = TeachingTaskPresenter_Factory.create(this.provideTeachingTaskContractViewProvider);
    
    this.teachingTaskActivityMembersInjector =
        TeachingTaskActivity_MembersInjector.create(this.teachingTaskPresenterProvider);
  }

  @Override
  public void inject(TeachingTaskActivity activity) {
    teachingTaskActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private TeachingTaskPresenterModule teachingTaskPresenterModule;

    private NetComponent netComponent;

    private Builder() {}

    public TeachingTaskComponent build() {
      // The module is checked before the NetComponent, so builder().build() with nothing set
      // throws IllegalStateException naming TeachingTaskPresenterModule.
      if (teachingTaskPresenterModule == null) {
        throw new IllegalStateException(
            TeachingTaskPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (netComponent == null) {
        throw new IllegalStateException(NetComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerTeachingTaskComponent(this);
    }

    public Builder teachingTaskPresenterModule(
        TeachingTaskPresenterModule teachingTaskPresenterModule) {
      this.teachingTaskPresenterModule = Preconditions.checkNotNull(teachingTaskPresenterModule);
      return this;
    }

    /**
     * Rejects null at once with NullPointerException rather than waiting for build().
     */
    public Builder netComponent(NetComponent netComponent) {
      this.netComponent = Preconditions.checkNotNull(netComponent);
      return this;
    }
  }
}

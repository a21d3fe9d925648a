/*
 * Dagger members injector that fills LearnOrderPrepareActivity's package-visible presenter and
 * modelService fields from their providers. injectMembers rejects a null instance with
 * NullPointerException before touching any field. The two static helpers each set a single field
 * and perform no null check.
 */
package com.zenvara.tennis.view.learn;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnOrderPrepareActivity_MembersInjector implements MembersInjector<LearnOrderPrepareActivity> {

    private final Provider<LearnOrderPreparePresenter> presenterProvider;
    private final Provider<LearnOrderPrepareModelService> modelServiceProvider;

    public LearnOrderPrepareActivity_MembersInjector(Provider<LearnOrderPreparePresenter> presenterProvider, Provider<LearnOrderPrepareModelService> modelServiceProvider) {
        this.presenterProvider = presenterProvider;
        this.modelServiceProvider = modelServiceProvider;
    }

    public static MembersInjector<LearnOrderPrepareActivity> create(Provider<LearnOrderPreparePresenter> presenterProvider, Provider<LearnOrderPrepareModelService> modelServiceProvider) {
        return new LearnOrderPrepareActivity_MembersInjector(presenterProvider, modelServiceProvider);
    }

    @Override
    public void injectMembers(LearnOrderPrepareActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
        instance.modelService = modelServiceProvider.get();
    }

    public static void injectPresenter(LearnOrderPrepareActivity instance, Provider<LearnOrderPreparePresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }

    public static void injectModelService(LearnOrderPrepareActivity instance, Provider<LearnOrderPrepareModelService> modelServiceProvider) {
        instance.modelService = modelServiceProvider.get();
    }
}

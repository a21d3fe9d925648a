/*
 * Assigns a MinePagePresenter taken from a Provider to a MinePageFragment's presenter field,
 * either through injectMembers on an injector built by create or through the static
 * injectPresenter. Each call asks the provider again.
 */
package com.zenvara.tennis.view.host;

import com.zenvara.tennis.view.me.MinePagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MinePageFragment_MembersInjector implements MembersInjector<MinePageFragment> {
    private final Provider<MinePagePresenter> presenterProvider;

    public MinePageFragment_MembersInjector(Provider<MinePagePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(MinePageFragment instance) {
        // Fails early with a clear message; the static injectPresenter has no such check and would
        // throw on the field write instead.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<MinePageFragment> create(Provider<MinePagePresenter> presenterProvider) {
        return new MinePageFragment_MembersInjector(presenterProvider);
    }

    /**
     * Injects the {@code presenterProvider} into the {@link MinePageFragment#presenter} field.
     */
    public static void injectPresenter(MinePageFragment instance, Provider<MinePagePresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}

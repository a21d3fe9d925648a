/*
 * Sets the fragment's presenter and model service from their providers. The fields it writes are
 * package-private, so this class sits in the same package. injectMembers fills both fields, and
 * the two static methods each fill one.
 */
package com.zenvara.tennis.view.host.find;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindPageFragment_MembersInjector implements MembersInjector<FindPageFragment>
{
    /**
     * Providers are kept rather than values, so each injection calls get() and takes whatever
     * instance the provider hands out at that moment.
     */
    private final Provider<FindPagePresenter> pagePresenterProvider;
    private final Provider<FindPageModelService> modelServiceProvider;

    public FindPageFragment_MembersInjector(
            Provider<FindPagePresenter> pagePresenterProvider,
            Provider<FindPageModelService> modelServiceProvider)
    {
        this.pagePresenterProvider = pagePresenterProvider;
        this.modelServiceProvider = modelServiceProvider;
    }

    public static MembersInjector<FindPageFragment> create(
            Provider<FindPagePresenter> pagePresenterProvider,
            Provider<FindPageModelService> modelServiceProvider)
    {
        return new FindPageFragment_MembersInjector(pagePresenterProvider, modelServiceProvider);
    }

    @Override
    public void injectMembers(FindPageFragment instance)
    {
        // A null fragment fails fast with NullPointerException instead of failing on the first
        // field write.
        if (instance == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.pagePresenter = pagePresenterProvider.get();
        instance.modelService = modelServiceProvider.get();
    }

    /**
     * Sets only pagePresenter and leaves modelService as it was. injectModelService does the
     * reverse.
     */
    public static void injectPagePresenter(FindPageFragment instance,
            Provider<FindPagePresenter> pagePresenterProvider)
    {
        instance.pagePresenter = pagePresenterProvider.get();
    }

    public static void injectModelService(FindPageFragment instance,
            Provider<FindPageModelService> modelServiceProvider)
    {
        instance.modelService = modelServiceProvider.get();
    }
}

/*
 * Dagger module that provides the province chooser's View, taken in through its constructor.
 */
package com.zenvara.tennis.di.modules;

import com.zenvara.tennis.view.host.ChooseProvinceContract;

import dagger.Module;
import dagger.Provides;

@Module
public class ChooseProvinceModule {

    private final ChooseProvinceContract.View mView;

    public ChooseProvinceModule(ChooseProvinceContract.View mView) {
        this.mView = mView;
    }

    /**
     * Returns the one stored instance to every consumer in the component.
     */
    @Provides
    public ChooseProvinceContract.View provideMainView() {
        return mView;
    }
}

/*
 * Dagger module that gives the graph the InformationMainView passed to its constructor.
 */
package com.zenvara.tennis.di.modules

import com.zenvara.tennis.view.information.contract.InformationMainContract

import dagger.Module
import dagger.Provides

/**
 * 资讯主页module
 */

@Module
open class InformationMainModule(var informationMainView : InformationMainContract.InformationMainView) {
    @Provides
    fun provideInformationMainView(): InformationMainContract.InformationMainView {
        // Returns whatever view the property holds when called and creates nothing new.
        return informationMainView;
    }
}

/*
 * Dagger component in user scope that uses NetComponent's exposed bindings and
 * InformationMainModule to fill InformationMainActivity's injected members.
 */
package com.zenvara.tennis.di.components

import com.zenvara.tennis.di.modules.InformationMainModule
import com.zenvara.tennis.di.scopes.UserScope
import com.zenvara.tennis.view.information.InformationMainActivity

import dagger.Component

@UserScope
@Component(dependencies = arrayOf(NetComponent::class),
        modules = arrayOf(InformationMainModule::class))

interface InformationMainComponent {
    fun inject(informationMainActivity: InformationMainActivity)
}

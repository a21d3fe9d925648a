/*
 * Injects MainActivity from MainModule alone. It declares no NetComponent dependency, so only
 * MainModule's bindings can be resolved.
 */
package com.zenvara.tennis.di.components;

import com.zenvara.tennis.MainActivity;
import com.zenvara.tennis.di.modules.MainModule;

import dagger.Component;

@Component(modules = MainModule.class)
public interface MainComponent {
	void inject(MainActivity mainActivity);

}

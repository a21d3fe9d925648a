package com.zenvara.tennis.di.modules;

import dagger.Module;

/**
 * MainComponent's module. MainActivity takes nothing from it, so it provides nothing.
 */
@Module
public class MainModule {
}

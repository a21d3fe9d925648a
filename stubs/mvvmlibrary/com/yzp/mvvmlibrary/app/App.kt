// Stand-in for com.yzp.mvvmlibrary.app.App (the private MVVM base module): the application base class.
package com.yzp.mvvmlibrary.app

import android.app.Application

/**
 * Application the app's BaseApplication extends; it keeps the running instance.
 */
open class App : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        @JvmStatic
        var instance: App? = null
            private set
    }
}

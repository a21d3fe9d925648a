/*
 * Stores the running Application in a static field during onCreate so code without a Context can
 * reach it. Reading context before onCreate throws a NullPointerException.
 */
package com.zenvara.tennis.base

import com.yzp.mvvmlibrary.app.App

open class BaseApplication : App() {

    override fun onCreate() {
        super.onCreate()
        application = this
    }


    companion object {
        private var application: BaseApplication? = null

        val context: BaseApplication
            get() = application!!
    }
}

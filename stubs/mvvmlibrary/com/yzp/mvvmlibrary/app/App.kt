// Stand-in for com.yzp.mvvmlibrary.app.App (the private MVVM base module): the application base class
// the app's BaseApplication extends.
package com.yzp.mvvmlibrary.app

import android.app.Application

open class App : Application()

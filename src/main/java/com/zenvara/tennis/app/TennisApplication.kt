package com.zenvara.tennis.app

import android.content.Context
import com.qiniu.android.storage.UploadManager
import com.syvolio.man.MApplication
import com.zenvara.tennis.coach.util.BasMesage
import com.zenvara.tennis.di.components.DaggerNetComponent
import com.zenvara.tennis.di.components.NetComponent
import com.zenvara.tennis.di.modules.NetModule
import com.zenvara.tennis.R

/**
 * The app's application (named in the manifest). It joins the application classes the code reads
 * (base.BaseApplication, syvolio's MApplication and this one) and holds the screen size and the
 * server addresses. The addresses all derive from one base: the system property "tennis.server"
 * when set (runs and tests point it at the server stand-in), else the string resource
 * server_base_url.
 */
class TennisApplication : MApplication() {

    override fun onCreate() {
        setServerAddresses(getString(R.string.server_base_url))
        super.onCreate()
        instance = this
        val dm = resources.displayMetrics
        width = dm.widthPixels
        height = dm.heightPixels
        setNetComponent()
    }

    private var netComponent: NetComponent? = null

    /** The app-wide Dagger component the screens' components depend on (for the ApiService). */
    fun getNetComponent(): NetComponent {
        if (netComponent == null) {
            setNetComponent()
        }
        return netComponent!!
    }

    /** Builds the component anew over the current server address. */
    fun setNetComponent() {
        netComponent = DaggerNetComponent.builder().netModule(NetModule()).build()
    }

    /** The push client id of this device (set when the push service reports it). */
    fun getDeviceToken(): String = BasMesage.Clientid

    companion object {
        private var instance: TennisApplication? = null

        /** Base of the app's server, ending in "/" (Retrofit base, OkHttpUtils paths, H5 pages). */
        @JvmField
        var SERVER_BASEURL: String = ""

        /** Base of the H5 pages. */
        @JvmField
        var serverBaseUrl: String = ""

        /** Base of the links put in shares. */
        @JvmField
        var shareBaseUrl: String = ""

        /** Where uploaded files (Qiniu keys) and the apk are fetched from. */
        @JvmField
        var qiniuUrl: String = ""

        /** Base of the man module's API (Qiniu token). */
        @JvmField
        var api_Host: String = ""

        /** Base of the payment service, with no trailing "/" (callers add "/tennis-man-pay!pay"). */
        @JvmField
        var payBaseUrl: String = ""

        /** Screen size in px. */
        @JvmField
        var width = 0

        @JvmField
        var height = 0

        private fun setServerAddresses(defaultBase: String) {
            var base = System.getProperty("tennis.server")
            if (base.isNullOrBlank()) {
                base = defaultBase
            }
            base = base.trim()
            if (!base.endsWith("/")) {
                base = "$base/"
            }
            SERVER_BASEURL = base
            serverBaseUrl = base
            shareBaseUrl = base + "share/"
            qiniuUrl = base + "qiniu/"
            UploadManager.upHost = qiniuUrl
            api_Host = base
            payBaseUrl = base.substring(0, base.length - 1)
        }

        /** The running application; valid once it has been created. */
        @JvmStatic
        fun getInstance(): TennisApplication = instance!!

        @JvmStatic
        fun get(context: Context): TennisApplication = context.applicationContext as TennisApplication
    }
}

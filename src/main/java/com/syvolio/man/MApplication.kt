package com.syvolio.man

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.zenvara.tennis.base.BaseApplication

/**
 * The man module's application: the running application (TennisApplication extends it) and the
 * image-loading options its views share.
 */
open class MApplication : BaseApplication() {

    override fun onCreate() {
        super.onCreate()
        mInstance = this
    }

    companion object {
        private var mInstance: MApplication? = null

        /** The running application; valid once it has been created. */
        @JvmStatic
        fun getInstance(): MApplication = mInstance!!

        /** A fresh set of Glide options (callers add their own error image or size). */
        @JvmStatic
        fun getNormalOptions(): RequestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
    }
}

package com.zenvara.tennis.app

import android.content.Context
import com.igexin.sdk.PushManager
import com.zenvara.tennis.coach.service.DemoIntentService

/**
 * GeTui push set-up (run once the user has accepted the privacy terms): push messages and the
 * client id go to DemoIntentService.
 */
object GeTuiConfig {

    @JvmStatic
    fun init(context: Context) {
        PushManager.getInstance().registerPushIntentService(context.applicationContext, DemoIntentService::class.java)
    }
}

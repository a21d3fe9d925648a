/*
 * Full-screen dialog that plays one video in a MyJzvdStd player. The constructor builds the
 * layout. setData then loads a URL and starts playback automatically only on Wi-Fi, leaving the
 * user to press play otherwise. Dismissing by the close icon, an outside tap or back releases all
 * Jzvd players.
 */
package com.zenvara.tennis.view.information

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.WindowManager
import android.widget.ImageView
import cn.jzvd.Jzvd
import com.zenvara.tennis.R
import com.syvolio.man.dialog.MBaseDialog
import com.syvolio.man.utils.AppUtils
import com.syvolio.man.widget.MyJzvdStd

@SuppressLint("InflateParams", "ValidFragment")
class ShowVideoDialog(context: Activity) : MBaseDialog(context){

    var payType = ""

    init {
        initView()
    }

    override fun initView() {
        super.initView()
        val view = LayoutInflater.from(mContext).inflate(R.layout.dialog_show_video, null)
        setContentView(view)
        initViewListener()
        val window = this.window
        if (window != null) {
            val params = window.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            // Both dimensions fill the screen, unlike the teacher-info dialog, which wraps its
            // height.
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = params
            params.width=mContext.getResources().getDisplayMetrics().widthPixels
            window.setWindowAnimations(R.style.BottomDialog_Animation)
        }

        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }

    fun setData(videoUrl:String){
        findViewById<MyJzvdStd>(R.id.video_player).setUp(videoUrl, "", 0)
        // Auto-starts only on Wi-Fi. On other networks the player is set up but waits for the
        // user.
        if (AppUtils.isWifiConnectivity(mContext)) {
            findViewById<MyJzvdStd>(R.id.video_player).startVideo()
        }
        findViewById<MyJzvdStd>(R.id.video_player).setCanPlay(true)
    }

    /**
     * 初始化监听
     */
    private fun initViewListener() {
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        // Releasing every Jzvd player on dismiss stops playback from continuing after the dialog
        // is gone.
        this.setOnDismissListener {
            Jzvd.releaseAllVideos()
        }
    }
}

/*
 * Plays a video full screen from the url intent extra, using VideoView with a system
 * MediaController. A progress bar is shown at start and then toggled by the player's info
 * callbacks. Tapping the background shows a back button for three seconds.
 */
package com.zenvara.tennis.coach.activity

import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.MediaController
import androidx.appcompat.app.AppCompatActivity
import com.zenvara.tennis.R
import kotlinx.android.synthetic.main.activity_video.*

class VideoActivity : AppCompatActivity() {
    var url: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        //去除标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        //去除信息栏
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
        }
        // The window feature and flags are set before setContentView, because requesting a feature
        // after content is added throws.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video)
        initData()
        setData()

    }

    fun initData() {
        url = intent.getStringExtra("url")

        videoView.setVideoPath(url)

        //创建mediacontroller
        val controller = MediaController(this)
        videoView.setMediaController(controller)
        videoView.start()
        progressBar.visibility = View.VISIBLE

        rlBack.setOnClickListener {
            finish()
        }
        rlBack.visibility = View.GONE
        rlBg.setOnClickListener {
            rlBack.visibility = View.VISIBLE
            // Each tap posts its own hide 3000 ms later on a new Handler, so a hide from an
            // earlier tap can fire before a later tap's three seconds are up.
            val handler = Handler()
            handler.postDelayed(Runnable {
                rlBack.visibility = View.GONE
            }, 3000)
        }
    }

    fun setData() {
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Any info code other than buffering start hides the bar, and returning true marks the
            // event handled; below API 17 no listener is set, so the bar stays visible.
            videoView.setOnInfoListener { mediaPlayer, what, extra ->
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START)
                //开始缓冲
                {
                    if (progressBar.visibility == View.GONE) {
                        progressBar.visibility = View.VISIBLE
                    }
                } else
                //缓冲结束
                {
                    progressBar.visibility = View.GONE
                }
                true
            }
        }
    }

    fun getData() {
    }
}

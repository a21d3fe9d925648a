/*
 * Hosts a VideosFragment with its back view shown and hands the fragment's chosen video back to
 * the caller. Tapping the add button puts the selection under "videoObj" with RESULT_OK and closes
 * the screen. With nothing selected it only shows a toast and stays open.
 */
package com.syvolio.man.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zenvara.tennis.R
import com.syvolio.man.ui.fragment.VideosFragment
import com.syvolio.man.utils.toast.ToastUtils

class SelectVideoActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_video)
        init()
    }

    var videosFragment: VideosFragment? = null
    private fun init() {
        videosFragment = VideosFragment().apply {
            showBackView = true
        }
        videosFragment?.userVisibleHint = true

        val beginTransaction = supportFragmentManager.beginTransaction()
        videosFragment?.let {
            beginTransaction.replace(R.id.fl_content, it)
            beginTransaction.commit()
        }

        findViewById<TextView>(R.id.tv_add_video).setOnClickListener {
            // selectVideo is read at tap time, so the choice made most recently in the fragment is
            // the one returned.
            videosFragment?.selectVideo?.let {
                val intent = Intent()
                intent.putExtra("videoObj", it)
                setResult(Activity.RESULT_OK, intent)
                onBackPressed()
            } ?: ToastUtils.showButtomToast(this, "请选择资源")
        }

    }
}

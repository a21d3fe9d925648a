/*
 * Plays one remote video in `videoView`, with the `ivPlay` overlay acting as a play/pause button
 * whose icon follows the playback state. `setData` loads the video and starts it on its own only
 * when on Wi-Fi. `getData` wires the taps on the overlay and on the video surface. While the
 * fragment is registered on the default EventBus, a `BASETASK` message resumes playback only when
 * the overlay is hidden. Registration happens in `initData` and is undone in both `onDestroyView`
 * and `onDestroy`.
 */
package com.zenvara.tennis.coach.fragment

import android.os.Bundle
import android.view.View

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.eshow.util.ESWifiUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.base.BaseNewFragment
import com.zenvara.tennis.coach.base.ComentEvenMsg
import com.zenvara.tennis.util.tool.BusMessage
import com.zenvara.tennis.util.tool.LogUtils

import kotlinx.android.synthetic.main.fragment_children_moview.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 小马视频播放
 */

class ChildrenMoviewFragment:BaseNewFragment(){
    /**
     * Read only by `setVideoPath` in `setData`, so a new value takes effect only if it is assigned
     * before `setData` runs.
     */
    var url = "http://video.example/ponyVideo.mp4"

    override fun initLayout(): Int {
        return R.layout.fragment_children_moview
    }

    override fun initParmas(bundle: Bundle?) { }
    override fun initData() {
        ESViewUtil.scaleContentView(rlBg)
        try {
            // EventBus rejects a second registration of the same subscriber, so this check lets
            // `initData` run again without failing.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun setData() {
        videoView.setVideoPath(url)
        // Playback begins at 20 ms, and the completion listener rewinds to the same position, so
        // every replay also starts there.
        videoView.seekTo(20)
        // Without Wi-Fi nothing starts, and the overlay stays visible so the user has to tap
        // `ivPlay`.
        if (ESWifiUtil.isWifiConnectivity(mContext)) {
            videoView.start()
            ivPlay.visibility = View.GONE
            ivPlay.setImageResource(R.drawable.ic_video_stop)
        }
        videoView.setOnCompletionListener {
            videoView.seekTo(20)
            ivPlay.visibility = View.VISIBLE
            ivPlay.setImageResource(R.drawable.ic_video_start)
        }
    }

    override fun getData() {
        ivPlay.setOnClickListener {
            // The overlay is hidden only when starting. After a pause it stays visible, which also
            // keeps `event` from resuming playback the user paused.
            if (!videoView.isPlaying) {
                videoView.requestFocus()
                videoView.start()
                ivPlay.visibility = View.GONE
            } else {
                videoView.pause()
            }
            // The icon is chosen after the `start`/`pause` call, so it reflects the new state.
            ivPlay.setImageResource(if (videoView.isPlaying) R.drawable.ic_video_stop else R.drawable.ic_video_start)
        }
        videoView.setOnClickListener {
            // Tapping the video shows or hides the overlay and refreshes its icon, without
            // changing playback.
            ivPlay.visibility = if (ivPlay.visibility == View.GONE) View.VISIBLE else View.GONE
            ivPlay.setImageResource(if (videoView.isPlaying) R.drawable.ic_video_stop else R.drawable.ic_video_start)
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(msg: BusMessage) {
        LogUtils.e("Event", "msg   $msg")
        // Playback resumes only if it is stopped and the overlay is hidden. For example, after a
        // pause through `ivPlay`, the overlay is visible and the message is ignored.
        if (msg.event == ComentEvenMsg.BASETASK) {
            if (!videoView.isPlaying && ivPlay.visibility == View.GONE) {
                videoView.requestFocus()
                videoView.start()
            }
        }
    }
    override fun onDestroyView() {
        // Unregistering happens here and again in `onDestroy`. The `isRegistered` check makes
        // whichever call comes second do nothing.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroyView()
    }
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}

/*
 * Plays one video whose address is read from the arguments that newInstance writes, with a default
 * address when none is given. onViewCreated loads the video and seeks it to position 20. It starts
 * playing at once only when ESWifiUtil reports a Wi-Fi connection; otherwise the play/pause button
 * waits for a tap. The button's selected state follows whether the video is playing.
 */
package com.zenvara.tennis.coach.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zenvara.eshow.util.ESWifiUtil
import com.zenvara.tennis.R
import kotlinx.android.synthetic.main.fragment_play_video.*

class PlayVideoFragment : Fragment() {
    private var videoUrl: String? = null

    // Only acts once the video view exists. true starts playback and false pauses it.
    fun setUserVisible(isVisibleToUser: Boolean) {
        if (video != null) {
            if (isVisibleToUser) {
                video.start();
            } else {
                video.pause();
            }
        }
    }

    companion object {
        private const val URL = "video.url"
        fun newInstance(url: String? = "https://cdn.example/inviteVideo.mp4") =
                PlayVideoFragment().apply {
                    arguments = Bundle().apply {
                        putString(URL, url)
                    }
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        videoUrl = arguments?.getString("video.url")
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_play_video, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        video.setVideoPath(videoUrl)
        video.seekTo(20)
        if (ESWifiUtil.isWifiConnectivity(context)) {
            video.start()
            playOrPause.visibility = View.GONE
            playOrPause.isSelected=true
        }
        // At the end the video rewinds to 20 and the button reappears unselected, so the next tap
        // plays from there.
        video.setOnCompletionListener {
            video.seekTo(20)
            playOrPause.visibility = View.VISIBLE
            playOrPause.isSelected=false
        }
        // The button hides only when playback starts and stays visible after a pause. Its selected
        // state is reset from isPlaying either way.
        playOrPause.setOnClickListener {
            if (!video.isPlaying) {
                video.requestFocus()
                video.start()
                playOrPause.visibility = View.GONE;
            } else {
                video.pause();
            }
            playOrPause.isSelected=video.isPlaying
        }

        video.setOnClickListener {
            playOrPause.visibility = if (playOrPause.visibility == View.GONE) View.VISIBLE else View.GONE
            playOrPause.isSelected=video.isPlaying
        }
    }
}

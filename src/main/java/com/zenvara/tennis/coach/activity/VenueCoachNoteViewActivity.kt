/*
 * Shows one coach work-log entry read-only. initData takes the venue and note ids from the
 * launching intent, getData requests the entry when a note id is present, and the callback writes
 * its title and content into two text views.
 */
package com.zenvara.tennis.coach.activity

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.bean.CoachWorkNoteDetailBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import okhttp3.Call
import java.io.IOException

class VenueCoachNoteViewActivity : BaseNewActivtiy() {
    var venuesId=""
    var venueName=""
    var noteId=""
    override fun initData() {
        ESViewUtil.scaleContentView(findViewById<LinearLayout>(R.id.llBg))
        setTitle("日志详情")
        setBack()
        venueName=intent.getStringExtra("venueName")
        venuesId=intent.getStringExtra("venueId")
        noteId=intent.getStringExtra("noteId")
    }

    override fun initLayout(): Int {
        return R.layout.activity_venue_coach_note_view
    }

    override fun initParmas(arguments: Bundle?) {

    }

    override fun getData() {
            // An empty note id skips the request entirely, so no loader appears and the layout's
            // default texts remain.
            if (noteId.length>0){
                getNoteInfo()
            }
    }

    override fun setData() {

    }
    fun getNoteInfo() {
        showLoading()
        val params: MutableMap<String, String> = HashMap()
        params["accessToken"] = getToken()!!
        params["id"] = noteId
        // Both the success and failure callbacks dismiss the loader first. A token that getToken
        // returns as null makes the double-bang above throw.
        OkHttpUtils.doPost("academic-coach-daily!view", params,
            object : GsonObjectCallback<CoachWorkNoteDetailBean>() {
                override fun onUi(t: CoachWorkNoteDetailBean?) {
                    dismissLoading()
                    if (t == null) {
                        return
                    }
                    // Status "1" fills both views from academiccoachdailyvo. Any other status
                    // shows the server's msg as a toast.
                    if (t?.status.equals("1")) {

                        findViewById<TextView>(R.id.etTitle).setText(t!!.academiccoachdailyvo.title)
                        findViewById<TextView>(R.id.etValue).setText(t!!.academiccoachdailyvo.content)
                    } else {
                        ESToastUtil.showToast(mContext, t.msg)

                    }

                }

                override fun onFailed(call: Call?, e: IOException?) {
                    dismissLoading()
                    ESToastUtil.showToast(mContext, "网络异常")
                }
            })
    }
}

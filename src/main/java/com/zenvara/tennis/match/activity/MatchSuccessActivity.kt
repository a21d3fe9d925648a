/*
 * Shows the result screen after a match action, with two buttons: one shares the match as a
 * mini-program card, the other moves on to another screen. The SuccessType extra picks the mode.
 * In mode 1 the match arrives as MatchView JSON parsed into MatchSaveBean; otherwise it arrives as
 * MatchItem JSON parsed into MyMatchRow, and each type has its own share overload. Both share
 * paths choose a cover image from the match's vertical image name, load it with Glide, and open
 * ShareSmallDialog once the bitmap arrives.
 */
package com.zenvara.tennis.match.activity

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.widget.TextView

import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.MatchSaveBean
import com.zenvara.tennis.bean.MyMatchRow
import com.zenvara.tennis.coach.bean.SmallProgramBean
import com.zenvara.tennis.coach.view.ShareSmallDialog
import com.zenvara.tennis.match.viewmodel.MatchViewModel
import com.yzp.mvvmlibrary.base.BaseActivity
import com.yzp.mvvmlibrary.base.EventBean

import org.greenrobot.eventbus.EventBus

class MatchSuccessActivity : BaseActivity<MatchViewModel>() {

    override fun layoutId(): Int {
        return R.layout.activity_match_success
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initListener() {
    }

    override fun initData() {
        // A missing SuccessType defaults to 0, so only an explicit 1 takes the sign-up branch.
        // Every other value uses the match-detail branch.
        if (intent.getIntExtra("SuccessType", 0) == 1) {
            // Posts a refresh event on the default EventBus so any subscriber listening for
            // REFRESH_ACTION_RACE_BUY can reload. It is sent as soon as this screen loads, before
            // any button is pressed.
            EventBus.getDefault().post(EventBean("REFRESH_ACTION_RACE_BUY", ""))
            val bean = GsonUtils.fromJson<MatchSaveBean>(intent.getStringExtra("MatchView"), MatchSaveBean::class.java)
            findViewById<TextView>(R.id.tv_info).text = "报名成功"
            findViewById<TextView>(R.id.bt_top).text = "分享比赛"
            findViewById<TextView>(R.id.bt_bottom).text = "查看订单"
            findViewById<TextView>(R.id.bt_bottom).setOnClickListener {
                // Opens the user's match list with index 1, then closes this screen 800 ms later,
                // so going back from the list does not return here.
                startActivity(Intent(this, MyNewMatchActivity::class.java).apply {
                    putExtra("index", 1)
                })
                findViewById<TextView>(R.id.bt_bottom).postDelayed({
                    finish()
                }, 800)
            }
            findViewById<TextView>(R.id.bt_top).setOnClickListener {
                share(bean)
            }
        } else {
            findViewById<TextView>(R.id.bt_bottom).setOnClickListener {
                startActivity(Intent(this, NewMatchDetailActivity::class.java).apply {
                    // MatchId must be present or the !! throws. VenuesId is forwarded only when
                    // non-empty, so for an empty value the detail screen gets no VenuesId extra at
                    // all.
                    putExtra("MatchId", intent.getStringExtra("MatchId")!!)
                    if (!intent.getStringExtra("VenuesId").isNullOrEmpty()) putExtra("VenuesId", intent.getStringExtra("VenuesId")!!)
                })
                findViewById<TextView>(R.id.bt_bottom).postDelayed({
                    finish()
                }, 800)
            }
            val matchItem = GsonUtils.fromJson(intent.getStringExtra("MatchItem"), MyMatchRow::class.java)
            findViewById<TextView>(R.id.bt_top).setOnClickListener {
                share(matchItem)
            }
        }
    }

    override fun onRefresh() {
    }

    private fun share(myMatchRow: MyMatchRow?) {
        // Does nothing when the parsed row is null, so the top button then has no visible effect.
        if (myMatchRow != null) {
            // Pick the share cover that matches the match's vertical image
            val newMatchShareImg: String = if (myMatchRow.iverticalImg.contains("newMatchVerticalImg")) {
                // The checks run in order and each uses contains. A name holding
                // newMatchVerticalImg2 gets the second cover, and newMatchVerticalImg12 already
                // matches the first check. A name with the prefix but none of the three suffixes
                // gets the fourth cover, and one without the prefix gets the fifth.
                if (myMatchRow.iverticalImg.contains("newMatchVerticalImg1"))
                    "https://cdn.sportshare.example/newMatchShare1.png"
                else if (myMatchRow.iverticalImg.contains("newMatchVerticalImg2"))
                    "https://cdn.sportshare.example/newMatchShare2.png"
                else if (myMatchRow.iverticalImg.contains("newMatchVerticalImg3"))
                    "https://cdn.sportshare.example/newMatchShare3.png"
                else
                    "https://cdn.sportshare.example/newMatchShare4.png"
            } else {
                "https://cdn.sportshare.example/matchShare5.png"
            }

            // The dialog opens only from onResourceReady, after the cover bitmap has loaded. It
            // carries both the image address and the decoded bitmap.
            Glide.with(this@MatchSuccessActivity).asBitmap().load(newMatchShareImg).into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    val smallProgramBean = SmallProgramBean()
                    smallProgramBean.title = myMatchRow.name
                    // The mini-program page path embeds the match id as its id query parameter.
                    smallProgramBean.path = "/game/pages/game-preview/game-preview?id=${myMatchRow.id}"
                    smallProgramBean.userName = "YOUR_MINI_PROGRAM_ID"
                    smallProgramBean.imgurl = newMatchShareImg!!
                    smallProgramBean.webpageUrl = "http://www.sportshare.example"
                    smallProgramBean.imgBitmap = resource
                    ShareSmallDialog(this@MatchSuccessActivity, smallProgramBean).show()
                }
            })
        }
    }

    /**
     * Uses the same cover selection and dialog as the MyMatchRow overload, driven by the
     * MatchSaveBean from the sign-up branch. A null bean does nothing.
     */
    private fun share(shareData: MatchSaveBean?) {

        if (shareData != null) {
            // Pick the share cover that matches the match's vertical image
            val newMatchShareImg: String?
            newMatchShareImg = if (shareData.iverticalImg.contains("newMatchVerticalImg")) {
                if (shareData.iverticalImg.contains("newMatchVerticalImg1"))
                    "https://cdn.sportshare.example/newMatchShare1.png"
                else if (shareData.iverticalImg.contains("newMatchVerticalImg2"))
                    "https://cdn.sportshare.example/newMatchShare2.png"
                else if (shareData.iverticalImg.contains("newMatchVerticalImg3"))
                    "https://cdn.sportshare.example/newMatchShare3.png"
                else
                    "https://cdn.sportshare.example/newMatchShare4.png"
            } else {
                "https://cdn.sportshare.example/matchShare5.png"
            }

            Glide.with(this@MatchSuccessActivity).asBitmap().load(newMatchShareImg).into(object : SimpleTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    val smallProgramBean = SmallProgramBean()
                    smallProgramBean.title = shareData.name
                    smallProgramBean.path = "/game/pages/game-preview/game-preview?id=${shareData.id}"
                    smallProgramBean.userName = "YOUR_MINI_PROGRAM_ID"
                    smallProgramBean.webpageUrl = "http://www.sportshare.example"
                    smallProgramBean.imgurl = newMatchShareImg!!
                    smallProgramBean.imgBitmap = resource
                    ShareSmallDialog(this@MatchSuccessActivity, smallProgramBean).show()
                }
            })
        }
    }
}

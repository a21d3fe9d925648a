/*
 * Shows the success screen after a post or sign-up, and lets the user share it as a mini-program
 * card or move on to another screen. initData reads the share parcel, time text, booking flag and
 * origin tag from the launching intent into fields. It then sets the titles according to the
 * origin tag and shows a one-page guide that highlights the first button. The handlers wired in
 * setData read those same fields: the first button, the subtitle and the guide all call
 * shareToSmall, while the second and third buttons open other screens and finish this one.
 */
package com.zenvara.tennis.coach.activity.free

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.app.hubert.guide.NewbieGuide
import com.app.hubert.guide.core.Controller
import com.app.hubert.guide.model.GuidePage
import com.app.hubert.guide.model.HighLight
import com.app.hubert.guide.model.HighlightOptions
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.activity.VenuesDetailsActivity
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.bean.SmallProgramBean
import com.zenvara.tennis.coach.extensions.getTempVenueId
import com.zenvara.tennis.coach.weight.smallprogranm.SmallProgramUtils
import com.zenvara.tennis.view.me.MyAppointmentActivity
import com.zenvara.tennis.view.me.MyBookingActivity

/**
 *@description 顺风球发布/报名成功界面
 */

class SuccessActivity : BaseNewActivtiy() {

    /**
     * Filled from the SHARE extra; while it is null, shareToSmall builds no card and only logs.
     */
    private var share: Share? = null
    /**
     * getBooleanExtra defaults to false, so after initData this is never null and the third button
     * always navigates somewhere.
     */
    private var isFromBookingField: Boolean? = null
    /**
     * Only RELEASE_TAG and SIGN_UP_TAG are acted on; any other value or null leaves the layout's
     * title text as it is and makes the second button do nothing.
     */
    private var from: String? = null
    /**
     * Placed on a second line of the card title; if the extra is missing, the string template
     * inserts the text "null".
     */
    private var tennisTimeValue: String? = null

    /**
     * Intent extra keys and the two accepted FROM values that callers use when launching this
     * screen.
     */
    companion object {
        const val FROM = "from"
        const val RELEASE_TAG = "release"
        const val SIGN_UP_TAG = "sign.up"
        const val tennisTime = "tennisTime"
        const val SHARE = "share"
        const val IS_FROM_BOOKING_FIELD = "is_from_booking_field"
    }

    override fun initLayout() = R.layout.activity_success_free_tennis
    override fun initParmas(bundle: Bundle?) {}
    override fun initData() {

        ESViewUtil.scaleContentView(findViewById<LinearLayout>(R.id.llContainer))
        share = intent.getParcelableExtra(SHARE)
        tennisTimeValue = intent.getStringExtra(tennisTime)
        isFromBookingField = intent.getBooleanExtra(IS_FROM_BOOKING_FIELD, false)
        from = intent.getStringExtra(FROM)
        findViewById<LinearLayout>(R.id.llBack).visibility = View.GONE
        findViewById<Button>(R.id.btnSecond).visibility = View.VISIBLE
        findViewById<Button>(R.id.btnSecond).text = "返回首页"
        setSubTitle("分享")
        findViewById<Button>(R.id.btnFirst).text = "分享顺风球"
        findViewById<Button>(R.id.btnSecond).text = "查看顺风球"
        findViewById<Button>(R.id.btnThird).text = "返回首页"
        // For example, from = "sign.up" skips the first branch and sets both title views to the
        // sign-up text.
        from?.let {
            if (it == RELEASE_TAG) {
                setTitle("发布成功")
                findViewById<TextView>(R.id.tvMainInfo).text = "发布成功"
            } else if (it == SIGN_UP_TAG) {
                setTitle("报名成功")
                findViewById<TextView>(R.id.tvMainInfo).text = "报名成功"
            }
        }

        // Declared before the listener so the lambda can capture it; by the time a click happens,
        // build() has assigned it, and remove() dismisses the guide.
        var controller: Controller? = null

        //显示用户引导
        val builder = NewbieGuide.with(this)
        // A click on the highlighted area shares exactly as the first button does, then closes the
        // guide.
        val options = HighlightOptions.Builder()
                .setOnClickListener { v: View? ->
                    shareToSmall()
                    controller?.remove()
                }
                .build()
        // Highlights btnFirst with a rounded rectangle; the two numbers are passed straight
        // through to the guide library, with the notice layout drawn over it.
        val page = GuidePage.newInstance()
                .addHighLightWithOptions(findViewById<Button>(R.id.btnFirst), HighLight.Shape.ROUND_RECTANGLE, 80, -2, options)
                .setLayoutRes(R.layout.guide_notice_friends_immediately)
        builder.addGuidePage(page)
                .setLabel("share")
                .alwaysShow(true)
        controller = builder.build()
        controller.show()
    }

    override fun setData() {

        findViewById<Button>(R.id.btnFirst).setOnClickListener {
            shareToSmall()
        }

        findViewById<Button>(R.id.btnThird).setOnClickListener {
            // true opens MyBookingActivity; false opens VenuesDetailsActivity for the id from
            // getTempVenueId. CLEAR_TOP clears the activities above an existing instance of the
            // target, and finish removes this screen in both cases.
            isFromBookingField?.let {
                if (it) {
                    val intent = Intent(this, MyBookingActivity::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                    finish()
                } else {
                    val intent = Intent(this, VenuesDetailsActivity::class.java)
                    intent.putExtra("venueId", getTempVenueId())
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                    finish()
                }
            }
        }
        // release opens MyBookingActivity; sign-up opens MyAppointmentActivity on page index 0.
        findViewById<Button>(R.id.btnSecond).setOnClickListener {
            from?.let {
                if (it == RELEASE_TAG) {
                    startActivity(Intent(this, MyBookingActivity::class.java))
                    finish()
                } else if (it == SIGN_UP_TAG) {
                    startActivity(Intent(this, MyAppointmentActivity::class.java).apply {
                        putExtra("ShowPageIndex", 0)
                    })
                    finish()
                }
            }
        }
        findViewById<TextView>(R.id.tvSubTitle).setOnClickListener {
            shareToSmall()
        }
    }

    /**
     * Builds the card from the share id (used in the path query) and the time text, then hands it
     * to SmallProgramUtils.shareWeChat.
     */
    private fun shareToSmall() {
        share?.let {
            val bean = SmallProgramBean()
            bean.title = "这里有场顺风球\n$tennisTimeValue"
            bean.path = "/passingly/pages/join-passingly-ball/join-passingly-ball?id=${it.id}"
            bean.userName = "YOUR_MINI_PROGRAM_ID"
            bean.webpageUrl = "http://www.sportsapp.example"
            bean.imgurl = "http://cdn.sportsapp.example/Fr6w9-nrzcZ1gg9uIvhaEmFmqJPO"
            SmallProgramUtils.shareWeChat(this, bean)
        }
        if (share == null)
            Log.d("dbg--", "顺风球报名成功 ${this.share} ")
    }

    override fun getData() {}

    /**
     * id and price are written and read back in the same order; createFromParcel asserts that the
     * id is non-null.
     */
    data class Share(var id: String, var price: Double) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeDouble(price)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Share> {
            override fun createFromParcel(parcel: Parcel): Share {
                return Share(parcel.readString()!!, parcel.readDouble())
            }

            override fun newArray(size: Int): Array<Share?> {
                return arrayOfNulls(size)
            }
        }

    }
}

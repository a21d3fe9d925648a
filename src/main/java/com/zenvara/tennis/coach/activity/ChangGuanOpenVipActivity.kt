/*
 * Shows a venue's membership offer and forwards that venue to the commit screen. initData reads a
 * serialized VenuesCenterInfo from the launching intent. The open button passes the same object to
 * VenueOpenVipCommitActivity under the same key, so the next screen receives only what the caller
 * supplied.
 */
package com.zenvara.tennis.coach.activity

import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.http.entity.VenuesCenterInfo

class ChangGuanOpenVipActivity : BaseNewActivtiy() {

    var venuesCenterInfo: VenuesCenterInfo? = null

    override fun getData() {

    }

    override fun initParmas(bundle: Bundle?) {

    }

    override fun initData() {
        ESViewUtil.scaleContentView(findViewById(R.id.llOpenVipBg))
        setBack()
        // The cast is to a nullable type, so a missing extra gives null here, and that null is
        // forwarded without failing.
        venuesCenterInfo = intent.getSerializableExtra("venuesCenterInfo") as VenuesCenterInfo?
        findViewById<TextView>(R.id.tvOpen).setOnClickListener {
            val intent = Intent(mContext, VenueOpenVipCommitActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("venuesCenterInfo", venuesCenterInfo)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    override fun initLayout(): Int {
        return R.layout.activity_changguan_open_vip
    }

    override fun setData() {

    }
}

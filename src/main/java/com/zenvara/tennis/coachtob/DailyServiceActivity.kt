/*
 * Venue service menu. The title comes from the VenuesName extra. Three entries open the venue
 * view, booking and order-history screens, and each passes the VenuesId extra on under the key
 * "id". The chart entry only shows a toast.
 */
package com.zenvara.tennis.coachtob

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView

import com.zenvara.tennis.R
import com.zenvara.tennis.coach.activity.VenueOrderViewActivity
import com.zenvara.tennis.coach.activity.VenueViewActivity
import com.zenvara.tennis.coach.activity.VenueViewBookActivity
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.syvolio.man.utils.toast.ToastUtils
import com.syvolio.man.widget.TitleView
import com.yzp.mvvmlibrary.base.BaseActivity

class DailyServiceActivity : BaseActivity<HomeViewModel>() {
    override fun layoutId(): Int {
        return R.layout.activity_daily_service
    }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<TitleView>(R.id.title_view).run {
            setTitle(intent.getStringExtra("VenuesName"))
        }

    }

    override fun initListener() {

        findViewById<LinearLayout>(R.id.ll_view).setOnClickListener {
            // getIntent() is used on the next line because the local intent declared here shadows
            // the Activity's intent property.
            var intent = Intent(this, VenueViewActivity::class.java)
            // The target screens read the venue under "id", not "VenuesId", so the key is renamed
            // here.
            intent.putExtra("id", getIntent().getStringExtra("VenuesId"))
            startActivity(intent)
        }

        findViewById<LinearLayout>(R.id.ll_book).setOnClickListener {
            var intent = Intent(this, VenueViewBookActivity::class.java)
            intent.putExtra("id", getIntent().getStringExtra("VenuesId"))
            startActivity(intent)
        }

        findViewById<TextView>(R.id.tv_userHistory).setOnClickListener {
            var intent = Intent(this, VenueOrderViewActivity::class.java)
            intent.putExtra("id", getIntent().getStringExtra("VenuesId"))
            startActivity(intent)
        }

        // No screen is opened from this entry; it only shows the toast at the bottom.
        findViewById<TextView>(R.id.tv_chart).setOnClickListener {
            ToastUtils.showButtomToast(this,"敬请期待")
        }

    }

    /**
     * Nothing is loaded here; the screen depends only on its intent extras.
     */
    override fun initData() {

    }
}

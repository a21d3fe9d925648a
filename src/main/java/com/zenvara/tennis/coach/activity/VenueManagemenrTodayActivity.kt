/*
 * Shows a venue's coaches for today in a list, with today's date in the heading. The venue id and
 * name come from the launching intent's extras, and the list is fetched again each time the screen
 * resumes. One list object is shared with the adapter and refilled in place from the server reply,
 * so the adapter never has to be rebuilt. An empty result swaps the list for an empty-state view.
 */
package com.zenvara.tennis.coach.activity

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESDateUtil
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.adapter.VenueManagementTodayAdapter
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.http.entity.TVTodayCoach
import com.zenvara.tennis.http.entity.TVTodayInfoResult

import java.io.IOException
import java.util.Date

import okhttp3.Call

//场馆管理 今日教练
class VenueManagemenrTodayActivity : BaseNewActivtiy() {

    override fun getData() {

    }

    override fun initParmas(arguments: Bundle?) {

    }

    override fun initLayout(): Int {
        return R.layout.activity_venue_managemenr_today
    }

    override fun initData() {
        ESViewUtil.scaleContentView(findViewById(R.id.llCoach))

        setTitle("教练管理")
        setBack()
        val today = ESDateUtil.getStringByFormat(Date(), "yyyy年MM月dd日")
        findViewById<TextView>(R.id.tvTime).text = today

        val bundle = intent.extras
        if (bundle != null) {
            // If either extra is missing, getString returns null and Kotlin's toString turns it
            // into the text "null", not an empty string.
            venueId = bundle.getString("id").toString()
            venueName = bundle.getString("venueName").toString()
        }
    }

    lateinit var adapter: VenueManagementTodayAdapter

    var venueId = ""
    var venueName=""


    /**
     * The adapter holds this same list instance, so clearing and refilling it in fetchList is what
     * updates the rows.
     */
    var list : ArrayList<TVTodayCoach> = ArrayList()

    override fun setData() {
        findViewById<RecyclerView>(R.id.rvList).layoutManager = LinearLayoutManager(mContext)

        adapter = VenueManagementTodayAdapter(mContext, list,venueName)

        findViewById<RecyclerView>(R.id.rvList).adapter = adapter
    }

    override fun onResume() {
        super.onResume()

        // Each time the screen comes back to the front, the list is fetched again.
        fetchList()
    }


    fun fetchList() {
        showLoading()
        val hashMap = HashMap<String, String>()

        // The !! throws if no token is available, so the request is never sent without one.
        hashMap["accessToken"] = getToken()!!

        hashMap["venuesTopId"] = venueId

        OkHttpUtils.doPost("venues-center!todayVenues", hashMap, object : GsonObjectCallback<TVTodayInfoResult>() {
            override fun onUi(t: TVTodayInfoResult) {
                dismissLoading()
                if (t.status == 1) {
                    list.clear()
                    // The list is cleared before adding, so a refetch replaces the rows rather
                    // than appending duplicates.
                    list.addAll(t.getTodayvenuesvo().venuesCoachSearchVos)

                    adapter.notifyDataSetChanged()

                    // For example, a reply with zero coaches hides the RecyclerView and shows the
                    // empty layout, and a later non-empty reply switches them back.
                    if (list.size == 0) {
                        findViewById<RelativeLayout>(R.id.llEmpty).visibility = View.VISIBLE
                        findViewById<RecyclerView>(R.id.rvList).visibility = View.GONE
                    } else {
                        findViewById<RelativeLayout>(R.id.llEmpty).visibility = View.GONE
                        findViewById<RecyclerView>(R.id.rvList).visibility = View.VISIBLE
                    }
                } else {
                    ESToastUtil.showToast(mContext, t.msg)
                }
            }

            // A network failure hides the spinner and shows a message, leaving the old list.
            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
                ESToastUtil.showToast(mContext, "网络请求失败")
            }
        })
    }

}

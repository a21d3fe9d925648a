/*
 * Shows a venue's match list: it reads a serialized VenuesvoBean from the "info" argument in
 * initData, sets up the list and two buttons that open web pages in setData, and on each resume
 * posts "venues!matchTag" with the venue id. The reply either refills the list shared with
 * VenueMatchAdapter or shows the empty-match text. initData has to run before onResume, which
 * dereferences the venue with !!.
 */
package com.zenvara.tennis.coach.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.activity.WebWhiteTitleActivity
import com.zenvara.tennis.coach.adapter.VenueMatchAdapter
import com.zenvara.tennis.coach.base.BaseNewFragment
import com.zenvara.tennis.coach.bean.VenueMatchTagBean
import com.zenvara.tennis.coach.bean.Venuesmatchtagvo
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.http.entity.VenuesInfoResultEntity.VenuesvoBean

import java.io.IOException

import kotlinx.android.synthetic.main.fragment_venue_match.*

import okhttp3.Call

/**
 * @desc 场馆——赛事
 */
class VenueMatchFragment : BaseNewFragment() {
    var venuesvoinfo: VenuesvoBean? = null
    /**
     * Shared with VenueMatchAdapter and refilled in place, so the adapter's reference stays valid.
     */
    var list: ArrayList<Venuesmatchtagvo> = ArrayList()
    var adapter: VenueMatchAdapter? = null

    override fun initLayout(): Int {
        return R.layout.fragment_venue_match
    }

    override fun initParmas(arguments: Bundle?) {

    }

    override fun initData() {
        ESViewUtil.scaleContentView(llBg)
        // A missing "info" argument makes this non-null cast throw.
        venuesvoinfo = arguments!!.getSerializable("info") as VenuesvoBean
    }

    override fun setData() {
        rvMatch.layoutManager = LinearLayoutManager(activity)
        adapter = VenueMatchAdapter(activity!!, list)
        rvMatch.adapter = adapter

        tvApplyForMatch.setOnClickListener {
            // The page title is read from the button's current text when it is clicked.
            WebWhiteTitleActivity.start(activity!!, tvApplyForMatch.text.toString(), "html/match/matchCreate.jsp")
        }
        tvAboutSame.setOnClickListener {
            WebWhiteTitleActivity.start(activity!!, "关于同分赛", "html/match/aboutSameMatch.jsp")
        }
    }

    override fun onResume() {
        super.onResume()
        val params = HashMap<String, String>()
        params["id"] = venuesvoinfo!!.id
        // Sent again on every resume, so the match list reloads whenever the fragment becomes
        // visible.
        OkHttpUtils.doPost("venues!matchTag", params, object : GsonObjectCallback<VenueMatchTagBean>() {

            override fun onUi(info: VenueMatchTagBean) {
                dismissLoading()
                try {
                    if (info.status == "1") {
                        // The list is cleared before the rows are added, so each reply replaces
                        // the old rows instead of appending to them.
                        list.clear()
                        if (info.venuesmatchtagvos.isNotEmpty()) {
                            list.addAll(info.venuesmatchtagvos)
                            adapter?.notifyDataSetChanged()
                            rvMatch.visibility = View.VISIBLE
                            tvEmptyMatch.visibility = View.GONE
                        } else {
                            rvMatch.visibility = View.GONE
                            tvEmptyMatch.visibility = View.VISIBLE
                        }
                    } else {
                        // For a non-"1" status the list is hidden but the empty text is left as it
                        // was.
                        rvMatch.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Network failures are ignored, and the last shown state remains.
            override fun onFailed(call: Call, e: IOException) {

            }
        })
    }

    override fun getData() {

    }
}

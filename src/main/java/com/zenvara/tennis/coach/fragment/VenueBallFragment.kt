/*
 * Shows a venue's meetup tags and the buttons that lead to the meetup screens. initData reads the
 * venue from the serialized "info" argument, and setData attaches an adapter over the shared list
 * and wires three click targets. On each resume, onResume either shows a closed notice or reloads
 * the tags from the server. The meetup buttons and onResume dereference the venue with !!, so it
 * must already have been read from the arguments.
 */
package com.zenvara.tennis.coach.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.activity.ContractBallActivity
import com.zenvara.tennis.coach.activity.ReplaceBallActivity
import com.zenvara.tennis.coach.activity.WebWhiteTitleActivity
import com.zenvara.tennis.coach.adapter.VenueBallAdapter
import com.zenvara.tennis.coach.base.BaseNewFragment
import com.zenvara.tennis.coach.bean.VenueAppointmentTagBean
import com.zenvara.tennis.coach.bean.Venuesappointmenttagvo
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.http.entity.VenuesInfoResultEntity

import java.io.IOException

import okhttp3.Call

class VenueBallFragment : BaseNewFragment() {
    /**
     * Null until initData runs; it is read later by the click handlers and by onResume.
     */
    private var venuesvoinfo: VenuesInfoResultEntity.VenuesvoBean? = null
    var adapter: VenueBallAdapter? = null
    /**
     * Passed to the adapter in setData and refilled in place by the tag reply before
     * notifyDataSetChanged.
     */
    var list = ArrayList<Venuesappointmenttagvo>()
    override fun initParmas(bundle: Bundle?) {

    }

    override fun initData() {
        ESViewUtil.scaleContentView(view!!.findViewById<RelativeLayout>(R.id.llBg))

        // A missing bundle or an "info" value of another type throws here.
        venuesvoinfo = arguments!!.getSerializable("info") as VenuesInfoResultEntity.VenuesvoBean

    }

    override fun setData() {

        val linearLayoutManager = LinearLayoutManager(activity)
        view!!.findViewById<RecyclerView>(R.id.rvBall).layoutManager = linearLayoutManager

        adapter = VenueBallAdapter(activity!!, list)
        view!!.findViewById<RecyclerView>(R.id.rvBall).adapter = adapter


        // Starts two activities in order. First it opens ContractBallActivity with the whole venue
        // under "info", then ReplaceBallActivity with a TempIntent built from the venue's city id,
        // id and name.
        view!!.findViewById<TextView>(R.id.tvMeet).setOnClickListener {
            val intent = Intent(activity, ContractBallActivity::class.java)
            intent.putExtra("info", venuesvoinfo!!)
            startActivity(intent)
            startActivity(
                    Intent(activity, ReplaceBallActivity::class.java)
                            .putExtra(
                                    "ReplaceBallActivity.temp.intent", ReplaceBallActivity.TempIntent(
                                    venuesvoinfo!!.cityId,
                                    venuesvoinfo?.id,
                                    venuesvoinfo?.name
                            )
                            )

            )
        }
        // Opens only ContractBallActivity, with the same "info" extra as above.
        view!!.findViewById<RelativeLayout>(R.id.rlMeetMore).setOnClickListener {
            val intent = Intent(activity, ContractBallActivity::class.java)
            intent.putExtra("info", venuesvoinfo!!)
            startActivity(intent)
        }
        view!!.findViewById<TextView>(R.id.tvMeetWay).setOnClickListener {
            // Opens a web page at a relative path with a fixed title; activity!! throws if the
            // fragment is detached.
            WebWhiteTitleActivity.start(activity!!, "约球玩法", "html/appointment/aboutAppointment.jsp")
        }
    }

    override fun onResume() {
        super.onResume()
        // Any openSa value other than the string "1", including null, shows the closed notice and
        // hides the content without sending a request.
        if (venuesvoinfo!!.openSa != "1") {
            view!!.findViewById<TextView>(R.id.tvClose).visibility = View.VISIBLE
            view!!.findViewById<LinearLayout>(R.id.llContent).visibility = View.GONE
        } else {
            // The request is posted on every resume, so returning from the meetup screens reloads
            // the tags.
            val map = HashMap<String, String>()
            map["id"] = venuesvoinfo!!.id
            OkHttpUtils.doPost(
                    "venues!appointmentTag",
                    map,
                    object : GsonObjectCallback<VenueAppointmentTagBean>() {


                        override fun onUi(info: VenueAppointmentTagBean) {
                            dismissLoading()
                            try {
                                // The content area is shown as soon as any reply arrives. Only the
                                // choice between the list and the empty text depends on the status
                                // and the data.
                                view!!.findViewById<LinearLayout>(R.id.llContent).visibility = View.VISIBLE
                                // status is compared as the string "1"; any other value hides the
                                // list and shows the empty text.
                                if (info.status == "1") {

                                    list.clear()
                                    // An empty tag list also shows the empty text instead of the
                                    // recycler.
                                    if (!info.venuesappointmenttagvos.isEmpty()) {
                                        list.addAll(info.venuesappointmenttagvos)
                                        adapter?.notifyDataSetChanged()
                                        view!!.findViewById<RecyclerView>(R.id.rvBall).visibility = View.VISIBLE
                                        view!!.findViewById<TextView>(R.id.tvEmptyAgree).visibility = View.GONE
                                    } else {
                                        view!!.findViewById<RecyclerView>(R.id.rvBall).visibility = View.GONE
                                        view!!.findViewById<TextView>(R.id.tvEmptyAgree).visibility = View.VISIBLE
                                    }
                                } else {
                                    view!!.findViewById<RecyclerView>(R.id.rvBall).visibility = View.GONE
                                    view!!.findViewById<TextView>(R.id.tvEmptyAgree).visibility = View.VISIBLE
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                        }

                        // A failure hides the whole content area; the safe calls skip the update
                        // when the fragment has no view by then.
                        override fun onFailed(call: Call, e: IOException) {
                            view?.findViewById<LinearLayout>(R.id.llContent)?.visibility = View.GONE
                        }


                    })
        }
    }

    /**
     * Nothing is fetched here; the tags are loaded in onResume instead.
     */
    override fun getData() {

    }

    override fun initLayout(): Int = R.layout.fragment_venue_ball

}

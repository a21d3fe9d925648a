/*
 * Shows a venue's learning section: it takes a serialized VenuesvoBean from the "info" argument,
 * wires two RecyclerViews and three navigation buttons, and on each resume loads study tags from
 * the server. initData must run before setData and onResume, because both read venuesvoinfo with
 * !!. The request is sent only when the venue's openInvite is "1". A successful reply refills the
 * shared list in place for VenueLeanAdapter, and it builds a fresh VenueLearnFastAdapter for the
 * coach list.
 */
package com.zenvara.tennis.coach.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.activity.CourseIntroductionActivtiy
import com.zenvara.tennis.coach.activity.FindLearnActivity
import com.zenvara.tennis.coach.activity.LearnPlayTennisActivity
import com.zenvara.tennis.coach.adapter.VenueLeanAdapter
import com.zenvara.tennis.coach.adapter.VenueLearnFastAdapter
import com.zenvara.tennis.coach.base.BaseNewFragment
import com.zenvara.tennis.coach.bean.VenueStudyTagBean
import com.zenvara.tennis.coach.bean.VenuesStudyTagVos
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.http.entity.VenuesInfoResultEntity.VenuesvoBean

import java.io.IOException

import kotlinx.android.synthetic.main.fragment_venue_learn.*

import okhttp3.Call

/**
 * @desc 场馆——学习
 */
class VenueLearnFragment : BaseNewFragment() {
    /**
     * Assigned in initData from the "info" argument; setData and onResume dereference it with !!,
     * so they throw while it is still null.
     */
    var venuesvoinfo: VenuesvoBean? = null
    /**
     * Backing list handed to VenueLeanAdapter, which keeps a reference to it; it is cleared and
     * refilled in place so the adapter sees the new rows.
     */
    var list: ArrayList<VenuesStudyTagVos> = ArrayList()
    var adapter: VenueLeanAdapter? = null
    /**
     * Lazy, so getString runs only when the first response is formatted, while the fragment is
     * attached.
     */
    private val cost: String by lazy { getString(R.string.The_min_cost_is_19_yuan) }

    override fun initLayout(): Int {
        return R.layout.fragment_venue_learn
    }

    override fun initParmas(arguments: Bundle?) {

    }

    override fun initData() {
        ESViewUtil.scaleContentView(llBg)
        // If "info" is missing, the cast to the non-null type throws instead of leaving the field
        // null.
        venuesvoinfo = arguments!!.getSerializable("info") as VenuesvoBean
    }

    @SuppressLint("SetTextI18n")
    override fun setData() {
        rvCoach.layoutManager = LinearLayoutManager(activity!!)
        rvKeChang.layoutManager = LinearLayoutManager(activity!!)
        // Created over the still-empty list; rows arrive later from the onResume request.
        adapter = VenueLeanAdapter(activity!!, list, venuesvoinfo!!.id)
        rvKeChang.adapter = adapter
        rlKeCheng.setOnClickListener {
            val intent = Intent(activity, CourseIntroductionActivtiy::class.java)
            intent.putExtra("venuesId", venuesvoinfo!!.id)
            activity!!.startActivity(intent)
        }
        rlLearnMore.setOnClickListener {
            startActivity(Intent(mContext, FindLearnActivity::class.java).apply {
                putExtra("cityId", venuesvoinfo!!.cityId)
                // Appending an empty string makes the extra a non-null String; a null
                // cityShortName becomes the text "null".
                putExtra("cityName", venuesvoinfo!!.cityShortName + "")
            })
        }
        tvMore.setOnClickListener {
            startActivity(Intent(activity, LearnPlayTennisActivity::class.java).apply {
                // Safe calls here put null extras rather than throwing when no venue is set.
                putExtra(TENNIS_HALL_ID, venuesvoinfo?.id)
                putExtra(TENNIS_HALL_NAME, venuesvoinfo?.name)
                putExtra("CITYNAME", venuesvoinfo?.cityShortName)
            })
        }

    }

    override fun onResume() {
        super.onResume()
        llContent.visibility = View.VISIBLE


        val params = hashMapOf<String, String>(
            "id" to venuesvoinfo!!.id
        )

        // Any value other than "1", including a null openInvite, shows tvClose and hides the
        // learning container without any request.
        if (venuesvoinfo?.openInvite != "1") {
            tvClose.visibility = View.VISIBLE
            rlLearnContainer.visibility = View.GONE
        } else {
            tvClose.visibility = View.GONE
            // Runs again on every resume, so the lists are refreshed each time the fragment
            // returns to the foreground.
            OkHttpUtils.doPost("venues!studyTag", params, object : GsonObjectCallback<VenueStudyTagBean>() {
                @SuppressLint("SetTextI18n")
                override fun onUi(info: VenueStudyTagBean) {
                    dismissLoading()
                    try {
                        if (info.status == "1") {
                            val d = info.venuesstudytagvo.price
                            // A zero price is passed as Int 0 and any other as a Double, so 0.0
                            // becomes 0 while 19.5 stays 19.5; the resource string decides how
                            // each prints.
                            tvPrice.text = String.format(cost, if (d == 0.0) d.toInt() else d)
                            list.clear()
                            list.addAll(info.venuesstudytagvo.venuesStudyTagListVos)
                            adapter!!.notifyDataSetChanged()

                            if (list.size > 0) {
                                tvNoKeCheng.visibility = View.GONE
                                rvKeChang.visibility = View.VISIBLE
                            } else {
                                tvNoKeCheng.visibility = View.VISIBLE
                                rvKeChang.visibility = View.GONE
                            }

                            // A new adapter is built on each reply from that reply's list, unlike
                            // the course list, which reuses its adapter.
                            rvCoach.adapter = VenueLearnFastAdapter(mContext!!, info.venuesstudytagvo.venuesStudyTagFastVos, venuesvoinfo!!.id)
                            if (info.venuesstudytagvo.venuesStudyTagFastVos.size > 0) {
                                tvNoCoach.visibility = View.GONE
                                rvCoach.visibility = View.VISIBLE
                            } else {
                                tvNoCoach.visibility = View.VISIBLE
                                rvCoach.visibility = View.GONE
                            }
                        } else {
                            // For a non-"1" status both empty hints are shown, and the old rows
                            // stay in list behind the hidden view.
                            tvNoKeCheng.visibility = View.VISIBLE
                            rvKeChang.visibility = View.GONE
                            tvNoCoach.visibility = View.VISIBLE
                            rvCoach.visibility = View.GONE
                        }
                    } catch (e: Exception) {
                        // An exception such as a missing nested object is only printed, so views
                        // keep whatever state they had before.
                        e.printStackTrace()
                    }
                }

                // On an IOException nothing on screen changes.
                override fun onFailed(call: Call, e: IOException) {

                }
            })
        }
    }

    override fun getData() {

    }

    /**
     * Extra keys that LearnPlayTennisActivity receives with the venue id and name.
     */
    companion object {
        const val TENNIS_HALL_NAME: String = "Tennis.Hall.Name"
        const val TENNIS_HALL_ID: String = "Tennis.Hall.Id"
    }
}

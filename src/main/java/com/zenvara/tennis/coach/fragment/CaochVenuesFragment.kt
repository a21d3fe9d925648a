/*
 * Lists the coach's venue names in a RecyclerView. initData sets up the layout manager and builds
 * the adapter over mlist. setData then copies the names from the "bean" argument into mlist and
 * notifies the adapter.
 */
package com.zenvara.tennis.coach.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.adapter.CoachVenuesAdapter
import com.zenvara.tennis.coach.base.BaseNewFragment
import com.zenvara.tennis.coach.bean.CoachInfoBean

class CaochVenuesFragment : BaseNewFragment() {

    /**
     * setData refills this same list object instead of replacing it, then calls
     * notifyDataSetChanged.
     */
    var mlist:MutableList<String> = ArrayList()
    var adapter:CoachVenuesAdapter?=null

    fun CaochVenuesFragment() {}

    override fun getData() {

    }

    override fun initData() {


        requireView().findViewById<RecyclerView>(R.id.rvCoachInfo).layoutManager= LinearLayoutManager(activity!!)


        adapter= CoachVenuesAdapter(mlist)

        requireView().findViewById<RecyclerView>(R.id.rvCoachInfo).adapter=adapter

    }

    override fun initLayout(): Int {
        return R.layout.fragment_coachvenue
    }

    override fun initParmas(bundle: Bundle?) {

    }

    override fun setData() {

        val coachinfo = arguments!!.getSerializable("bean") as CoachInfoBean
        try {
            // A null or empty name list leaves mlist and the adapter untouched.
            if(coachinfo.coachvo.venuesNames != null && coachinfo.coachvo.venuesNames.size>0){
                mlist.clear()
                mlist.addAll(coachinfo.coachvo.venuesNames)


                // adapter!! needs initData to have run first, since that is where the adapter is
                // created.
                adapter!!.notifyDataSetChanged()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }
}

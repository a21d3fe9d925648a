/*
 * Shows a venue's timetable as two seven-column grids: a fixed header grid in rvWeek and a data
 * grid in rvData that lists template entries. initData reads the venue bean and product id from
 * the intent, and getList_2 needs both to build its request. The rvData adapter is handed the same
 * list instance that getList_2 later clears and refills in place. So a reply only needs
 * notifyDataSetChanged, not a new adapter.
 */
package com.zenvara.tennis.coach.activity

import android.os.Bundle

import androidx.recyclerview.widget.GridLayoutManager

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.adapter.VenueTrainningCampWorkAdapter
import com.zenvara.tennis.coach.adapter.VenueTrainningCampWorkWeatherAdapter
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.bean.PonyProductVenuesBindingSearchVo
import com.zenvara.tennis.coach.bean.PonyProductVenuesTemplateVos
import com.zenvara.tennis.coach.bean.VenueTrainningCampWork
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils

import java.io.IOException

import kotlinx.android.synthetic.main.activity_trainning_camp_work.*
import okhttp3.Call

/**
 * 课程表页面
 */
class VenueTrainningCampWorkActivity : BaseNewActivtiy() {

    // getter renamed on the JVM so it does not clash with getData()
    @get:JvmName("getData_2")
    var data: PonyProductVenuesBindingSearchVo? = null
    /**
     * Read from the "id" extra and may become null when that extra is absent.
     */
    var ponyProductVenuesId: String? = ""
    var adapter: VenueTrainningCampWorkAdapter? = null
    var list: ArrayList<PonyProductVenuesTemplateVos> = ArrayList()


    override fun getData() {
        getList_2()
    }

    override fun setData() {
        // Seven columns for the week header, with the same span count as rvData below.
        rvWeek.layoutManager = GridLayoutManager(mContext, 7)
        val weeaterAdapter = VenueTrainningCampWorkWeatherAdapter(mContext)
        rvWeek.adapter = weeaterAdapter

        val manager = GridLayoutManager(mContext, 7)
        rvData.layoutManager = manager
        // Shares the list reference, so later in-place changes to list show up after a notify.
        adapter = VenueTrainningCampWorkAdapter(mContext, list)
        rvData.adapter = adapter
    }

    override fun initLayout(): Int {
        return R.layout.activity_trainning_camp_work
    }

    override fun initData() {
        ESViewUtil.scaleContentView(rlBg)
        setBack()

        // The bean passed under "data" supplies both the title and the venuesId sent by getList_2.
        data = intent.extras?.get("data") as PonyProductVenuesBindingSearchVo
        ponyProductVenuesId = intent.extras?.getString("id")
        setTitle("${data!!.venuesName}课程表")

    }

    override fun initParmas(bundle: Bundle?) {
    }

    fun getList_2() {
        showLoading()
        val map = HashMap<String, String?>()
        // The value type is nullable because ponyProductVenuesId can be null when the extra is
        // missing.
        map.put("venuesId", data?.venuesId.toString())
        map.put("query.ponyProductVenuesId", ponyProductVenuesId)
        OkHttpUtils.doPost("pony-product-venues-template!list", map, object : GsonObjectCallback<VenueTrainningCampWork>() {

            override fun onUi(t: VenueTrainningCampWork?) {
                dismissLoading()
                // A null reply leaves the current entries on screen unchanged.
                t?.let {
                    list.clear()
                    list.addAll(it.ponyProductVenuesTemplateListVos)
                    adapter?.notifyDataSetChanged()
                }
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }
        })
    }
}

/*
 * Collects a venue's sign-up details: text fields for city, venue name, address and phone, plus
 * three court counters (indoor, ceiling, outdoor) driven by add and subtract buttons. Each button
 * changes its counter within 0 to 100 and writes the new value into its count box. Nothing in this
 * class calls getVenueParams. It is public, so a host screen can call it to build the form-field
 * map for the application, with counts taken from the counter fields.
 */
package com.syvolio.man.ui.fragment

import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.zenvara.tennis.R
import com.syvolio.man.contract.presenter.HomePresenterImp
import com.syvolio.man.ui.BaseVPFragment

/**
 * 场馆报名页面
 */
class VenueApplyFragment : BaseVPFragment<HomePresenterImp>() {
    override fun getPageLayoutID(): Int {
        return R.layout.fragment_venue_apply
    }

    /**
     * These counters hold the values that getVenueParams submits. They change only through the add
     * and subtract buttons.
     */
    var indoorCount = 0
    var ceilingCount = 0
    var outdoorCount = 0

    override fun initView() {
        super.initView()
    }

    override fun initViewListener() {
        super.initViewListener()
        requireView().findViewById<TextView>(R.id.iv_indoor_add).setOnClickListener {
            updateIndoorCount(true)
        }
        requireView().findViewById<ImageView>(R.id.iv_indoor_subtract).setOnClickListener {
            updateIndoorCount(false)
        }
        requireView().findViewById<ImageView>(R.id.iv_ceiling_add).setOnClickListener {
            updateCeilingCount(true)
        }
        requireView().findViewById<ImageView>(R.id.iv_ceiling_subtract).setOnClickListener {
            updateCeilingCount(false)
        }
        requireView().findViewById<ImageView>(R.id.iv_outdoor_add).setOnClickListener {
            updateOutdoorCount(true)
        }
        requireView().findViewById<ImageView>(R.id.iv_outdoor_subtract).setOnClickListener {
            updateOutdoorCount(false)
        }
    }

    /**
     * Keys carry the "cityTennisJoin." prefix and type is fixed at "1". Text fields are sent
     * exactly as typed, with no trimming or checks. Court types A, B and C hold the indoor,
     * ceiling and outdoor counters, taken from the fields rather than from the count boxes.
     * requireView throws if the view is not created.
     */
    fun getVenueParams(): MutableMap<String, String> {
        val params = mutableMapOf<String, String>()
        params.put("cityTennisJoin.type", "1")
        params.put("cityTennisJoin.cityName", requireView().findViewById<EditText>(R.id.et_city).text.toString())
        params.put("cityTennisJoin.venuesName", requireView().findViewById<EditText>(R.id.et_venue_name).text.toString())
        params.put("cityTennisJoin.address", requireView().findViewById<EditText>(R.id.et_address).text.toString())
        params.put("cityTennisJoin.mobile", requireView().findViewById<EditText>(R.id.et_phone).text.toString())
        params.put("cityTennisJoin.courtTypeANum", indoorCount.toString())
        params.put("cityTennisJoin.courtTypeBNum", ceilingCount.toString())
        params.put("cityTennisJoin.courtTypeCNum", outdoorCount.toString())
        return params
    }

    /**
     * Clamps to 0..100: adding at 100 leaves 100, and subtracting at 0 leaves 0. The count box is
     * rewritten even when the value is unchanged.
     */
    private fun updateOutdoorCount(increase: Boolean) {
        if (increase) {
            if (outdoorCount < 100) {
                outdoorCount++
            }
        } else {
            if (outdoorCount > 0) {
                outdoorCount--
            }
        }
        requireView().findViewById<EditText>(R.id.et_outdoor_count).setText(outdoorCount.toString())
    }

    /**
     * Same 0..100 clamp, applied to the ceiling counter and its box.
     */
    private fun updateCeilingCount(increase: Boolean) {
        if (increase) {
            if (ceilingCount < 100) {
                ceilingCount++
            }
        } else {
            if (ceilingCount > 0) {
                ceilingCount--
            }
        }
        requireView().findViewById<EditText>(R.id.et_ceiling_count).setText(ceilingCount.toString())
    }

    /**
     * Same 0..100 clamp, applied to the indoor counter and its box.
     */
    private fun updateIndoorCount(increate: Boolean) {
        if (increate) {
            if (indoorCount < 100) {
                indoorCount++
            }
        } else {
            if (indoorCount > 0) {
                indoorCount--
            }
        }
        requireView().findViewById<EditText>(R.id.et_indoor_count).setText(indoorCount.toString())
    }
}

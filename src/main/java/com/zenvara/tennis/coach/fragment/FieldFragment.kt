/*
 * Shows a venue-information form through `FieldListAdapter`, built from a map of labels to hint
 * texts plus an optional `Field`. `newInstance` stores the `Field` in the arguments under
 * "same.entity". `onCreate` reads it back before `initData` hands it to the adapter. A fragment
 * created without `newInstance` gives the adapter a null `field`.
 */
package com.zenvara.tennis.coach.fragment

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.zenvara.tennis.R
import com.zenvara.tennis.coach.adapter.FieldListAdapter
import com.zenvara.tennis.coach.base.BaseNewFragment
import com.zenvara.tennis.coach.bean.Field
import com.zenvara.tennis.coach.weight.divider.FieldDecoration

import kotlinx.android.synthetic.main.fragment_field.*

/**
 *  场地资料
 */

class FieldFragment : BaseNewFragment() {

    override fun initLayout(): Int {
        return R.layout.fragment_field
    }
    // Null when there are no arguments or no "same.entity" entry.
    private var field: Field? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        field = arguments?.getParcelable<Field>("same.entity")
    }

    override fun initParmas(bundle: Bundle?) {
    }

    private var fieldAdapter: FieldListAdapter? = null
    // `mutableMapOf` keeps insertion order, so iterating this map yields the labels in the order
    // they are put below.
    private val map: MutableMap<String, String> = mutableMapOf()
    override fun initData() {
        map.put("教学城市","请输入城市名称")
        map.put("手机号码","请输入真实的手机号码")
        map.put("场馆名称","请输入完整的场馆名称")
        map.put("场馆地址","请输入完整的场馆地址")
        // The last four labels have empty-string values, unlike the first four, which carry hint
        // text.
        map.put("场地数量","")
        map.put("室内","")
        map.put("顶棚","")
        map.put("露天","")
        // The adapter receives the map and `field` as they are at this point.
        fieldAdapter = FieldListAdapter(context, map, field)
        rlFieldList.layoutManager = LinearLayoutManager(rlFieldList.context)
        rlFieldList.hasFixedSize()
        rlFieldList.addItemDecoration(FieldDecoration())
        rlFieldList.adapter = fieldAdapter
    }

    override fun setData() {
    }

    override fun getData() {
            }
    companion object {
        /**
         * Use this factory to build the fragment, so that `onCreate` finds the `Field` under the
         * same key it reads.
         */
        fun newInstance(field: Field): FieldFragment {
            val fragment = FieldFragment()
            val bundle = Bundle()
            bundle.putParcelable("same.entity", field)
            fragment.arguments = bundle
            return fragment
        }
    }
}

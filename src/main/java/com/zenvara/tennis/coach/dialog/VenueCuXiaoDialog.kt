/*
 * Shows the given promotion gifts in a bottom sheet whose panel is fixed at six tenths of the
 * application's stored height. An empty-state view replaces the list when there are no gifts. The
 * close row dismisses the sheet, and no selection is reported back.
 */
package com.zenvara.tennis.coach.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.adapter.VenueCuXiaoAdapter
import com.zenvara.tennis.coach.bean.PromotionProductVenuesGiftVos

/**
 * 促销活动
 */
class VenueCuXiaoDialog(
    val mContext: Context,
    val list: MutableList<PromotionProductVenuesGiftVos>
) :
    Dialog(mContext, R.style.Buttom_dialog) {

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        setContentView(android.view.View.inflate(mContext, R.layout.dialog_venue_cuxiao, null))

        window!!.setGravity(Gravity.BOTTOM)
        val params = window!!.attributes
        params.width = LinearLayout.LayoutParams.MATCH_PARENT
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT
        window!!.attributes = params
        window!!.attributes.windowAnimations = R.style.AnimationPreview

        ESViewUtil.scaleContentView(findViewById<LinearLayout>(R.id.rlCuXiao))

        // Runs after scaleContentView, so the width and height set here replace those fields on
        // the panel's layout params.
        val mTablayout = findViewById<LinearLayout>(R.id.rlCuXiao).layoutParams
        mTablayout.width = LinearLayout.LayoutParams.MATCH_PARENT
        // Multiplies before dividing so integer maths keeps precision. With a height of 2000 the
        // panel gets 2000 * 6 / 10 = 1200, whereas 6 / 10 on its own would be 0.
        mTablayout.height = TennisApplication.height * 6 / 10
        findViewById<LinearLayout>(R.id.rlCuXiao).layoutParams = mTablayout


        findViewById<RecyclerView>(R.id.rvCuXiao).layoutManager = LinearLayoutManager(mContext)
        var adapt = VenueCuXiaoAdapter(mContext, list)
        findViewById<RecyclerView>(R.id.rvCuXiao).adapter = adapt

        // Only the empty case switches views; a non-empty list leaves both views as the layout
        // inflated them.
        if (list.size == 0) {
            findViewById<RecyclerView>(R.id.rvCuXiao).visibility = View.GONE
            findViewById<LinearLayout>(R.id.llEmpty).visibility = View.VISIBLE
        }

        findViewById<LinearLayout>(R.id.llClose).setOnClickListener { dismiss() }
    }

}

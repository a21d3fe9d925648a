/*
 * Shows a read-only bottom sheet listing the given venue bindings through
 * VenueChildrenVenueAdapter. No selection is tracked and nothing is returned to the caller.
 */
package com.zenvara.tennis.coach.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.adapter.VenueChildrenVenueAdapter
import com.zenvara.tennis.coach.bean.PonyProductVenuesBindingSearchVo

class VenueChildrenVenueDialog(
    val mContext: Context,
    val list: MutableList<PonyProductVenuesBindingSearchVo>
) :
    Dialog(mContext, R.style.Bottom_dialog_dim) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(View.inflate(mContext, R.layout.dialog_venue_children_venue, null))
        // Anchors the window to the bottom of the screen and stretches it to full width, while its
        // height follows the content.
        window!!.setGravity(Gravity.BOTTOM)
        var params = window!!.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.attributes = params
        window!!.attributes.windowAnimations = R.style.AnimationPreview
        ESViewUtil.scaleContentView(findViewById<LinearLayout>(R.id.llBg))
        findViewById<RecyclerView>(R.id.rvList).layoutManager = LinearLayoutManager(mContext)
        var adapter =
            VenueChildrenVenueAdapter(mContext, list)
        findViewById<RecyclerView>(R.id.rvList).adapter = adapter

        findViewById<TextView>(R.id.btCommit).setOnClickListener {
            // Confirm carries no result, so closing the dialog is the whole effect of this button.
            dismiss()
        }
    }
}

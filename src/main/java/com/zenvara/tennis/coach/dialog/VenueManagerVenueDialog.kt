/*
 * Lets the user pick one venue from a bottom sheet list and passes the chosen row index to the
 * caller's listener on confirm. The adapter's item clicks update curPosition, and the confirm
 * handler reads it. The reported index is therefore the last row tapped.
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
import com.zenvara.tennis.coach.adapter.VenueManageVenueAdapter
import com.zenvara.tennis.coach.bean.Venuescentertopvo
import com.zenvara.tennis.coach.listener.KotAdapterItemListener
import com.zenvara.tennis.coach.listener.KotListener

class VenueManagerVenueDialog(
    val mContext: Context,
    val items: List<Venuescentertopvo>,
    val listener: KotListener
) :
    Dialog(mContext, R.style.Bottom_dialog_dim) {

    /**
     * Starts at 0, so confirming without tapping a row reports the first item.
     */
    var curPosition = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(View.inflate(mContext, R.layout.dialog_venue_manager_venue, null))
        window!!.setGravity(Gravity.BOTTOM)
        val params = window!!.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        window!!.attributes = params
        window!!.attributes.windowAnimations = R.style.AnimationPreview
        ESViewUtil.scaleContentView(findViewById<LinearLayout>(R.id.llVenueBg))


        findViewById<RecyclerView>(R.id.rvList).layoutManager = LinearLayoutManager(mContext)
        val adapter = VenueManageVenueAdapter(mContext, items, object : KotAdapterItemListener {
            // viewId is ignored; any click the adapter reports for a row counts as selecting that
            // row.
            override fun onItemClick(viewId: Int, positon: Int) {
                curPosition = positon
            }
        })
        findViewById<RecyclerView>(R.id.rvList).adapter = adapter

        findViewById<TextView>(R.id.tvSure).setOnClickListener {
            // The index goes out as a decimal string in both arguments, e.g. tapping the third row
            // sends "2", "2". The listener runs before dismiss().
            listener.onClickBack(curPosition.toString(), curPosition.toString())
            dismiss()
        }
    }

}

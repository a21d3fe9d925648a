/*
 * Shows a fixed pair of image URLs as a vertical list of banner rows, loading each one through
 * GlideUtils. Every row is sized from the screen width kept in TennisApplication, so the images
 * keep the same proportions on any device.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.util.GlideUtils

class VenueChildrenSeeGiftAdapter(val mContext: Context) : RecyclerView.Adapter<VenueChildrenSeeGiftAdapter.Item>() {
    /**
     * The adapter builds its own data here rather than taking it from the caller, so getItemCount
     * reports 2.
     */
    val items = arrayListOf<String>()
            .apply {
                add("https://media.sportsapp.example/ponyProductVenues5.jpg")
                add("https://media.sportsapp.example/ponyProductVenues6.jpg")
            }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        return Item(LayoutInflater.from(mContext).inflate(R.layout.item_venue_children_see_details_gift, parent, false)
                .apply {
                    // This runs once per inflated row, so recycled rows are not passed through
                    // scaleContentView a second time.
                    ESViewUtil.scaleContentView(findViewById<ViewGroup>(R.id.rlBg))
                })
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: Item, position: Int) {
        val layoutParams = holder.ivImg.layoutParams
        // With integer maths and a 1080-pixel width, this gives 1080 * 686 / 750 = 987.
        layoutParams.width = TennisApplication.width * 686 / 750
        // Evaluated left to right, this gives 987 * 320 / 686 = 460 for a 1080-pixel width, so the
        // 686:320 shape holds whatever the screen width.
        layoutParams.height = TennisApplication.width * 686 / 750 * 320 / 686
        holder.ivImg.layoutParams = layoutParams
        GlideUtils.setImg(mContext, items[position], holder.ivImg)
    }

    class Item(view: View) : RecyclerView.ViewHolder(view) {
        var rlBg: RelativeLayout = view.findViewById(R.id.rlBg)
        var ivImg: ImageView = view.findViewById(R.id.ivImg)
    }
}

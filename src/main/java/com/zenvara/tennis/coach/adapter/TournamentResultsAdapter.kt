/*
 * Shows match team results as ranking rows with a position badge, player name, photo, score and a
 * plus-prefixed win value. The badge style depends on data.num: values under 5 get a blue badge
 * with white text, and 0 hides the badge while keeping its space. Larger values get a white badge
 * with blue text. Binding is wrapped in a catch, so one bad entry does not stop the list from
 * showing.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.http.entity.MatchTeamResultVos

class TournamentResultsAdapter(val mContext: Context, val list: List<MatchTeamResultVos>) :
    RecyclerView.Adapter<TournamentResultsAdapter.Item>() {

    class Item(view: View) : RecyclerView.ViewHolder(view) {
        var llBg: RelativeLayout = view.findViewById(R.id.llBg)
        var tvIndex: TextView = view.findViewById(R.id.tvIndex)
        var ivImg: ImageView = view.findViewById(R.id.ivImg)
        var tvName: TextView = view.findViewById(R.id.tvName)
        var tvNumber: TextView = view.findViewById(R.id.tvNumber)
        var tvSorue: TextView = view.findViewById(R.id.tvSorue)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        // Inflating with a null parent means the layout_* attributes on the item layout's root are
        // not applied, so the row gets the RecyclerView's default layout params.
        var view = LayoutInflater.from(parent.context).inflate(R.layout.item_tournameresults, null)
        ESViewUtil.scaleContentView(view.findViewById(R.id.llBg))
        return Item(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: Item, position: Int) {
        try {
            var data = list[position]
            holder.tvIndex.setText("" + data.num)

            // Example: num 3 gives a visible blue badge with white text, num 0 gets the same
            // styling but is INVISIBLE, still taking up its space, and num 7 gives a white badge
            // with blue text. A negative num also takes the blue branch.
            if (data.num < 5) {
                holder.tvIndex.setBackgroundResource(R.drawable.bg_blue_corners_all)
                holder.tvIndex.setTextColor(mContext.getResources().getColor(R.color.white))
                if (data.num == 0) {
                    holder.tvIndex.visibility = View.INVISIBLE
                } else {
                    holder.tvIndex.visibility = View.VISIBLE
                }

            } else {
                holder.tvIndex.setBackgroundResource(R.drawable.bg_white)
                holder.tvIndex.setTextColor(mContext.getResources().getColor(R.color.blue))
                holder.tvIndex.visibility = View.VISIBLE
            }
            holder.tvName.setText(data.palyName)
            GlideUtils.setImgCricle(mContext, data.photo, holder.ivImg)
            holder.tvNumber.setText("" + data.scores)
            // A win of 3 shows as "+3"; the sign is added as literal text whatever the value.
            holder.tvSorue.setText("+${data.win}")
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}

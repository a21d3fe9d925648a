/*
 * Binds a list of venue entries into recycler rows. A null entry turns its row into an entry card
 * that opens SettledApplyActivity. Any other entry shows its logo, name, address, distance and up
 * to five tag labels, and tapping the row opens VenuesDetailsActivity. onCreateViewHolder inflates
 * the layout given by layoutID and scales its background before Item looks up the child views.
 * onBindViewHolder then sets every toggled view's visibility in both branches, because holders are
 * recycled between null and non-null entries.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.Transformation
import com.zenvara.eshow.util.ESStrUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.activity.SettledApplyActivity
import com.zenvara.tennis.coach.activity.VenuesDetailsActivity
import com.zenvara.tennis.coach.util.GlideRoundTransform
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.http.entity.VenuesResultList
import com.zenvara.tennis.util.tool.NumberUtil

/**
 * 首页场馆列表；空条目显示入驻申请入口
 */
class HomeVenueListAdapter(var layoutID: Int, val mContext: Context, val items: List<VenuesResultList.VenuesVosBean?>) : androidx.recyclerview.widget.RecyclerView.Adapter<HomeVenueListAdapter.Item>() {


    /**
     * Looks up each child view once per inflated row; the layout given by layoutID must contain
     * every one of these ids, because a missing id yields null for a non-null property and fails
     * when the holder is built.
     */
    class Item(view: View) : RecyclerView.ViewHolder(view) {
        var ivImg: ImageView = view.findViewById(R.id.ivImg)
        var tvVueneName: TextView = view.findViewById(R.id.tvVueneName)
        var llAddress: LinearLayout = view.findViewById(R.id.llAddress)
        var tvVueneAddress: TextView = view.findViewById(R.id.tvVueneAddress)
        var tvDistance: TextView = view.findViewById(R.id.tvDistance)
        var llTag: LinearLayout = view.findViewById(R.id.llTag)
        var tvVip: TextView = view.findViewById(R.id.tvVip)
        var tvBooking: TextView = view.findViewById(R.id.tvBooking)
        var tvWind: TextView = view.findViewById(R.id.tvWind)
        var tvShower: TextView = view.findViewById(R.id.tvShower)
        var tvParking: TextView = view.findViewById(R.id.tvParking)
        var llHomeVenueBg: LinearLayout = view.findViewById(R.id.llHomeVenueBg)
        var rlVenue: RelativeLayout = view.findViewById(R.id.rlVenue)
        var ivHeZuo: ImageView = view.findViewById(R.id.ivHeZuo)
        val tvStudio: TextView = view.findViewById(R.id.tvStudio)

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        val view = LayoutInflater.from(parent.context).inflate(layoutID, parent, false)
        // Scaling happens once per inflated view, not on every bind, so rebinding a recycled row
        // never scales it twice.
        ESViewUtil.scaleContentView(view.findViewById<LinearLayout>(R.id.llHomeVenueBg))
        return Item(view)
    }

    /**
     * Null entries are counted too, and each one renders as the apply card.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: Item, position: Int) {
        try {

            val bean = items[position]

            if (bean == null) {
                // Both branches set rlVenue and ivHeZuo, since a recycled holder may still show
                // the other kind of row.
                holder.rlVenue.visibility = View.GONE
                holder.ivHeZuo.visibility = View.VISIBLE
                holder.ivHeZuo.setOnClickListener {
                    val intent = Intent(mContext, SettledApplyActivity::class.java)
                    mContext.startActivity(intent)
                }
            } else {
                holder.rlVenue.visibility = View.VISIBLE
                holder.ivHeZuo.visibility = View.GONE
                GlideUtils.setImgCricle(mContext, bean.logo, holder.ivImg, GlideRoundTransform(mContext, 2) as Transformation<Bitmap>)

                // tvStudio appears only when category equals the string "2"; any other value, null
                // included, hides it.
                holder.tvStudio.visibility = if (bean.category == "2") View.VISIBLE else View.GONE

                holder.tvVueneName.text = bean.name
                holder.tvVueneAddress.text = bean.address


                // When distance is present, whatever NumberUtil.subZeroAndDot returns for it gets
                // "km" appended; when it is empty, the whole address block is hidden, not just the
                // distance text.
                if (!ESStrUtil.isEmpty(bean.distance)) {
                    holder.tvDistance.text = NumberUtil.subZeroAndDot(bean.distance) + "km"
                    holder.llAddress.visibility = View.VISIBLE
                } else {
                    holder.llAddress.visibility = View.GONE
                }

                if (bean.getTags() == null || bean.getTags().size == 0) {
                    // INVISIBLE keeps the tag row's space in the layout, so rows without tags keep
                    // the same height as rows with tags.
                    holder.llTag.visibility = View.INVISIBLE
                } else {
                    // The five label slots are filled in this order, and all are reset to GONE
                    // first so labels from an earlier binding do not linger.
                    val list = mutableListOf<TextView>(holder.tvVip, holder.tvBooking, holder.tvWind, holder.tvShower, holder.tvParking)
                    list.forEach {
                        it.visibility = View.GONE
                    }
                    if (bean.getTags().size > 0) {
                        // Only the first min(tag count, 5) tags are shown: with 7 tags, slots 0 to
                        // 4 are filled and the last two are dropped; with 3 tags, slots 3 and 4
                        // stay GONE.
                        for (i in 0 until minOf(bean.getTags().size, list.size)) {
                            list[i].text = bean.getTags()[i]
                            list[i].visibility = View.VISIBLE
                            // The style is chosen by the first keyword the tag contains, checked
                            // in this order: the first two keywords give blue text on a blue
                            // background, the third gives white text on red, and anything else
                            // gets gray.
                            if (bean.getTags()[i].contains("会员卡")) {
                                list[i].setBackgroundResource(R.drawable.bg_round_3_blue)
                                list[i].setTextColor(mContext.getResources().getColor(R.color.blue))
                            } else if (bean.getTags()[i].contains("自助订")) {
                                list[i].setBackgroundResource(R.drawable.bg_round_3_blue)
                                list[i].setTextColor(mContext.getResources().getColor(R.color.blue))
                            }
                            else if (bean.getTags()[i].contains("少儿")) {
                                list[i].setBackgroundResource(R.drawable.bg_round_red)
                                list[i].setTextColor(mContext.getResources().getColor(R.color.white))
                            } else {
                                list[i].setBackgroundResource(R.drawable.sel_venue_tag_round)
                                list[i].setTextColor(mContext.getResources().getColor(R.color.text_gray))
                                // An empty tag hides its slot, but it still uses up that slot's
                                // index, so later tags do not move forward.
                                if (ESStrUtil.isEmpty(bean.getTags()[i])) {
                                    list[i].visibility = View.GONE
                                }
                            }

                        }

                        // Set after the slots are filled, this undoes an INVISIBLE left by an
                        // earlier tagless binding of the same holder.
                        holder.llTag.visibility = View.VISIBLE
                    }
                }


                // The click captures this binding's bean and passes its id and category as the
                // "venueId" and "category" extras.
                holder.llHomeVenueBg.setOnClickListener {
                    val intent = Intent(mContext, VenuesDetailsActivity::class.java)
                    intent.putExtra("venueId", bean.id)
                    intent.putExtra("category", bean.category)
                    mContext.startActivity(intent)

                }

            }
        } catch (e: Exception) {
            // Any failure is only printed, so the row may stay partly updated from this bind or
            // show values from an earlier one.
            e.printStackTrace()
        }
    }

}

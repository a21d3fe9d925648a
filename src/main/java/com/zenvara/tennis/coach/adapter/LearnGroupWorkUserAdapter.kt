/*
 * Renders a fixed number of member slots for a group lesson. Slot 0 shows the signed-in user and
 * every other slot shows a waiting placeholder. getItemViewType picks one layout for all slots
 * from size alone: up to five slots use the center layout (type 1), and more than five use the
 * wrap layout (type 2). Wrap cells have their width set from TennisApplication.width.
 * onCreateViewHolder and onBindViewHolder both branch on the same values 1 and 2, so the three
 * methods must stay in agreement.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.coach.weight.UserUtils

/**
 * size is the slot count and the only data the adapter holds; there is no backing list, so rows
 * differ only by position.
 */
class LearnGroupWorkUserAdapter(val mContext: Context, val size: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holder for type 1 rows; views are looked up once here so binding only assigns values.
     */
    class CenterItem(view: View) : RecyclerView.ViewHolder(view) {
        var llCenterBg: LinearLayout = view.findViewById(R.id.llCenterBg)
        var ivCenterImg: ImageView = view.findViewById(R.id.ivCenterImg)
        var tvCenterMonitor: TextView = view.findViewById(R.id.tvCenterMonitor)
        var tvName: TextView = view.findViewById(R.id.tvName)

    }

    /**
     * Holder for type 2 rows; viewLeft and viewRight are edge views toggled by position during
     * binding.
     */
    class wrapItem(view: View) : RecyclerView.ViewHolder(view) {
        var llWarpBg: LinearLayout = view.findViewById(R.id.llWarpBg)
        var rllwarp: RelativeLayout = view.findViewById(R.id.rllwarp)
        var ivWarpImg: ImageView = view.findViewById(R.id.ivWarpImg)
        var tvWarpMonitor: TextView = view.findViewById(R.id.tvWarpMonitor)
        var tvWarpName: TextView = view.findViewById(R.id.tvWarpName)
        var viewLeft: View = view.findViewById(R.id.viewLeft)
        var viewRight: View = view.findViewById(R.id.viewRight)
    }


    /**
     * Only 1 and 2 arrive here, because getItemViewType returns nothing else.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.item_learn_groupwork_user_center, null)
                ESViewUtil.scaleContentView(v.findViewById(R.id.llCenterBg))
                 CenterItem(v)
            }
            2 -> {
                val v = LayoutInflater.from(parent.context).inflate(R.layout.item_learn_groupwork_user_warp, null)
                ESViewUtil.scaleContentView(v.findViewById(R.id.llWarpBg))
                wrapItem(v)
            }
            else -> {
                val v: View? = null
                CenterItem(v!!)
            }
        }

    }


    override fun getItemCount(): Int {
        return size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        try {
            // Each branch also checks the holder class, so a holder that does not match the
            // returned type is simply left unbound.
            when (getItemViewType(position)) {
                1 -> if (holder is CenterItem) {
                    // Position 0 is the current user, with the login icon and the name "用户" used
                    // when UserUtils.getUser returns null.
                    if (position == 0) {
                        if (UserUtils.getUser(mContext) != null) {
                            GlideUtils.setImgCricle(mContext, UserUtils.getUser(mContext).photo, holder.ivCenterImg)
                            val nickname: String = UserUtils.getUser(mContext).nickname
                            holder.tvName.text = nickname
                        } else {
                            holder.ivCenterImg.setImageResource(R.drawable.icon_login_user)
                            holder.tvName.text = "用户"
                        }
                        // Visibility is set in both branches because recycled holders keep
                        // whatever visibility they had before.
                        holder.tvCenterMonitor.visibility = View.VISIBLE
                    } else {
                        // Every slot after the first shows the placeholder photo and the text
                        // "待加入".
                        holder.ivCenterImg.setImageResource(R.drawable.ic_ball_userphoto)
                        holder.tvName.text = "待加入"
                        holder.tvCenterMonitor.visibility = View.GONE
                    }
                }
                2 -> {
                    if (holder is wrapItem) {
                        val layoutParams = holder.rllwarp.layoutParams
                        // Multiplying before dividing keeps the fraction from truncating to zero.
                        // For example, a width of 1080 gives 1080 * 1813 = 1958004, and integer
                        // division by 10000 gives 195 px.
                        layoutParams.width = TennisApplication.width * 1813 / 10000
                        layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT
                        // Assigning the params back is what makes the view pick up the new width
                        // on its next layout.
                        holder.rllwarp.layoutParams = layoutParams
                        if (position == 0) {
                            if (UserUtils.getUser(mContext) != null) {
                                GlideUtils.setImgCricle(mContext, UserUtils.getUser(mContext).photo, holder.ivWarpImg)
                                val nickname: String = UserUtils.getUser(mContext).nickname
                                holder.tvWarpName.text = nickname
                            } else {
                                holder.ivWarpImg.setImageResource(R.drawable.icon_login_user)
                                holder.tvWarpName.text = "用户"
                            }
                            holder.tvWarpMonitor.visibility = View.VISIBLE
                        } else {
                            holder.ivWarpImg.setImageResource(R.drawable.ic_ball_userphoto)
                            holder.tvWarpName.text = "待加入"
                            holder.tvWarpMonitor.visibility = View.GONE
                        }
                        // With size 8, position 0 shows only viewLeft, position 7 shows only
                        // viewRight, and positions 1 to 6 show neither.
                        if (position == 0) {
                            holder.viewLeft.visibility = View.VISIBLE
                            holder.viewRight.visibility = View.GONE
                        } else if (position == size - 1) {
                            holder.viewLeft.visibility = View.GONE
                            holder.viewRight.visibility = View.VISIBLE
                        } else {
                            holder.viewLeft.visibility = View.GONE
                            holder.viewRight.visibility = View.GONE
                        }


                    }
                }
                else -> {

                }
            }


        } catch (e: Exception) {
            // Any exception thrown while binding is printed and not rethrown, so the row keeps
            // whatever was set before the failure.
            e.printStackTrace()
        }


    }

    override fun getItemViewType(position: Int): Int {
        // The threshold applies to the whole adapter rather than per position. A size of 5 makes
        // every row type 1, and a size of 6 makes every row type 2.
        return if (size > 5) {
            2
        } else {
            1
        }
    }


}

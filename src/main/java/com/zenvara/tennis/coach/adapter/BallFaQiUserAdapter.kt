/*
 * Shows AppointmentUserBean entries as cells with an avatar and a nickname. Each bind sets the
 * llUser width from TennisApplication.width and shows or hides the two edge spacer views by
 * position. It then shows a default icon when photo is empty, or otherwise loads the photo through
 * GlideUtils.setImgCricle. All of this runs in one try block, so an exception is printed and the
 * rest of that cell keeps whatever it showed before.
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

import com.zenvara.eshow.util.ESStrUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.http.entity.AppointmentUserBean

class BallFaQiUserAdapter(
    val mContext: Context,
    val items: List<AppointmentUserBean>
) : RecyclerView.Adapter<BallFaQiUserAdapter.Item>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        // With a null parent, no layout params from the RecyclerView are created for the root at
        // inflation, so the cell width comes from the llUser params set in onBindViewHolder.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_ball_info_faqi, null)
        val rlUserBg = view.findViewById<LinearLayout>(R.id.rlUserBg)
        ESViewUtil.scaleContentView(rlUserBg)
        return Item(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: Item, position: Int) {
        try{
            // 设置宽高
            val layoutParams = holder.llUser.layoutParams
            // The multiplication runs before the division, since 1813 / 10000 alone is 0 in Int
            // arithmetic. For example, a width of 1080 gives 1958040, which divides down to 195
            // after truncation.
            layoutParams.width = TennisApplication.width * 1813 / 10000
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            holder.llUser.layoutParams = layoutParams

            // Only the first cell shows viewlEft and only the last shows viewRight. With a single
            // item the first branch wins, so that cell shows viewlEft and hides viewRight. Every
            // branch sets both views because holders are reused.
            if(position == 0){
                holder.viewlEft.visibility = View.VISIBLE
                holder.viewRight.visibility = View.GONE
            }else if(position == items.size-1){
                holder.viewlEft.visibility = View.GONE
                holder.viewRight.visibility = View.VISIBLE
            }else{
                holder.viewlEft.visibility = View.GONE
                holder.viewRight.visibility = View.GONE
            }

            val itemBean = items[position]

            // An empty photo falls back to the bundled icon_login_user drawable instead of loading
            // through Glide.
            if(ESStrUtil.isEmpty(itemBean.photo)){
                holder.ivPhoto.setImageResource(R.drawable.icon_login_user)
            }else {
                GlideUtils.setImgCricle(mContext, itemBean.photo, holder.ivPhoto)
            }
            val nickname = itemBean.nickname
            holder.tvName.text = nickname
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    class Item(val view: View): RecyclerView.ViewHolder(view) {
        var rlUserBg: LinearLayout = view.findViewById(R.id.rlUserBg);
        var llUser: LinearLayout = view.findViewById(R.id.llUser);
        var rlUser: RelativeLayout = view.findViewById(R.id.rlUser);
        var ivPhoto: ImageView = view.findViewById(R.id.ivPhoto);
        var tvName: TextView = view.findViewById(R.id.tvName);
        var viewlEft: View = view.findViewById(R.id.viewlEft)
        var viewRight: View = view.findViewById(R.id.viewRight)
    }
}

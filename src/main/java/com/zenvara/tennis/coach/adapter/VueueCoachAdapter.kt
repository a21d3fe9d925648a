/*
 * Lists coaches with a photo and a name per row, and opens a coach's detail page when the details
 * text is tapped. Nothing is kept between binds, so every row depends only on its own CoachData
 * item. The photo is loaded from data.img through GlideUtils.setImgCricle.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.content.Intent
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
import com.zenvara.tennis.http.entity.CoachData
import com.zenvara.tennis.view.information.FeatureDetailActivity

class VueueCoachAdapter(val mContext: Context, val items:List<CoachData>):RecyclerView.Adapter<VueueCoachAdapter.Item>() {

    class Item(view: View):RecyclerView.ViewHolder(view){
        var rlBg:RelativeLayout= view.findViewById(R.id.rlBg)
        var ivPhoto:ImageView= view.findViewById(R.id.ivPhoto)
        var tvName:TextView= view.findViewById(R.id.tvName)
        var tvDetails:TextView= view.findViewById(R.id.tvDetails)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params without adding it to the parent yet.
        var mView=LayoutInflater.from(mContext).inflate(R.layout.item_venue_caochdialog,parent,false)
        ESViewUtil.scaleContentView(mView.findViewById(R.id.rlBg));
        return Item(mView)
    }

    override fun getItemCount(): Int {
       return items.size
    }

    override fun onBindViewHolder(holder: Item, position: Int) {
        try {

            var data= items[position]

            GlideUtils.setImgCricle(mContext,data.img,holder.ivPhoto)

            // realname is used when it is set. A null or empty realname falls back to nickname, so
            // a coach whose realname is "" shows the nickname instead.
            if(data.realname.isNullOrEmpty()){
                holder.tvName.text=data.nickname
            }else{
                holder.tvName.text=data.realname
            }

            holder.tvDetails.setOnClickListener {
                // Only tvDetails responds to taps, not the whole row. The coach's id is passed to
                // FeatureDetailActivity as the "featureID" extra.
                mContext.startActivity(Intent(mContext,FeatureDetailActivity::class.java).putExtra("featureID",data.id))
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
}

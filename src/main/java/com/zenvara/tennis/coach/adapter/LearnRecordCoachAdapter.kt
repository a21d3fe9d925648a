/*
 * Lists the coaches of a course record, one row each, showing photo, name, phone and a sex icon.
 * Tapping the photo stores the coach id in LogUtils.VALUES and opens CoachHostActivity with that
 * id under the "type" extra. Tapping the phone area hands the number to ESAppUtil.callPhone.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESAppUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.CurrilumRecordInfoBean
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.util.tool.LogUtils
import com.zenvara.tennis.view.centercoach.CoachHostActivity

class LearnRecordCoachAdapter(val mContext: Context, val items: List<CurrilumRecordInfoBean.CourserecordvoBean.AcademicCourseCoachSimpVosBean>) : RecyclerView.Adapter<LearnRecordCoachAdapter.Item>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_learnrecord_coach, parent, false)
        return Item(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: Item, position: Int) {
        var item = items[position]
        // The icon is made visible first because a recycled holder may have hidden it for an
        // earlier coach.
        holder.ivSex.visibility = View.VISIBLE
        holder.tvCoachName.text = item.coachName
        holder.tvCoachPhone.text = item.coachPhone
        GlideUtils.setImgCricle(mContext, item.coachPhoto, holder.ivCoach)
        // male 1 shows the man icon, 2 shows the woman icon, and any other value hides the icon.
        if (item.male == 1) {
            holder.ivSex.setImageResource(R.drawable.ic_sex_man)
        } else if (item.male == 2) {
            holder.ivSex.setImageResource(R.drawable.ic_sex_woman)
        } else {
            holder.ivSex.visibility = View.GONE
        }

        // Listeners are set on every bind so each click uses the coach at the current position,
        // not one from before the holder was recycled.
        holder.ivCoach.setOnClickListener {
            LogUtils.VALUES = item.coachId
            val intent = Intent(mContext, CoachHostActivity::class.java)
            intent.putExtra("type", item.coachId)
            mContext.startActivity(intent)
        }
        holder.viewPhone.setOnClickListener {
            ESAppUtil.callPhone(mContext, item.coachPhone)
        }
    }

    /**
     * Holder that looks up the row's views once, so binding only sets their content and listeners.
     */
    class Item(view: View) : RecyclerView.ViewHolder(view) {
        var ivCoach: ImageView
        var tvCoachName: TextView
        var ivSex: ImageView
        var tvCoachPhone: TextView
        var viewPhone: View

        init {
            ivCoach = view.findViewById<ImageView>(R.id.ivCoach)
            tvCoachName = view.findViewById<TextView>(R.id.tvCoachName)
            ivSex = view.findViewById<ImageView>(R.id.ivSex)
            tvCoachPhone = view.findViewById<TextView>(R.id.tvCoachPhone)
            viewPhone = view.findViewById<View>(R.id.viewPhone)
        }
    }
}

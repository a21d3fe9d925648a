/*
 * Binds RecruitBean items into rows inflated from item_home_recruit. Each bind writes the title,
 * date, salary, logo, city and venue fields into the views RecruitHolder looks up once. Rows
 * respond to taps only through the adapter's itemClickListener.
 */
package com.syvolio.man.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.zenvara.tennis.R
import com.syvolio.main.entity.bean.RecruitBean
import com.syvolio.man.ui.BaseRecycleAdapter
import com.syvolio.man.ui.MBaseRecyclerAdapter
import com.syvolio.man.widget.NetImageView

class HomeRecruitAdapter(mContext: Context) : BaseRecycleAdapter<RecruitBean, HomeRecruitAdapter.RecruitHolder>(mContext) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecruitHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_home_recruit, parent, false)
        return RecruitHolder(view)
    }

    override fun onBindViewHolder(holder: RecruitHolder, position: Int) {
        val recruitBean = getItem(position)
        recruitBean as RecruitBean
        // A tag of 1 appends the full-time string to the name; any other tag value appends the
        // part-time string.
        holder.tvRecruitTitle.text = recruitBean.name + if (recruitBean.tag == 1) mContext.getString(R.string.full_time) else mContext.getString(
            R.string.part_time
        )
        // The release date label and addTime are joined with two spaces.
        holder.tvRecruitDate.text = mContext.getString(R.string.release_date) + "  " + recruitBean.addTime
        holder.tvSalary.text = recruitBean.salary
        holder.ivRecruitLogo.setTeachingPlanImg(recruitBean.logo)
        holder.tvCity.text = recruitBean.cityShortName
        holder.tvRecruitPost.text = recruitBean.venuesName
        holder.tvAddress.text = recruitBean.venuesAddress
        // A listener is attached only when itemClickListener is non-null at bind time. It passes
        // the bound position on to that listener.
        itemClickListener?.let {
            holder.itemView.setOnClickListener {
                itemClickListener?.onItemClick(
                    position
                )
            }
        }
    }

    /**
     * RecruitHolder builds on MBaseRecyclerAdapter.CommonViewHolder rather than BaseHolder. Its
     * fields are found once, when the holder is created.
     */
    inner class RecruitHolder(itemView: View) : MBaseRecyclerAdapter.CommonViewHolder(itemView) {
        val tvRecruitTitle = itemView.findViewById<TextView>(R.id.tv_recruit_title)
        val tvRecruitDate = itemView.findViewById<TextView>(R.id.tv_recruit_date)
        val tvSalary = itemView.findViewById<TextView>(R.id.tv_salary)
        val ivRecruitLogo = itemView.findViewById<NetImageView>(R.id.iv_recruit_logo)
        val tvCity = itemView.findViewById<TextView>(R.id.tv_city)
        val tvRecruitPost = itemView.findViewById<TextView>(R.id.tv_recruit_post)
        val tvAddress = itemView.findViewById<TextView>(R.id.tv_address)
    }
}

/*
 * Lists users as rows showing a nickname, a mobile number and a circular head photo, one row per
 * list entry and in the same order. onCreateViewHolder inflates and scales a single row layout,
 * and onBindViewHolder hands list[position] to Holder.bind, which writes the three views.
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
import com.zenvara.tennis.coach.bean.UserSimpVo
import com.zenvara.tennis.coach.util.MyGlideUtils

import java.util.ArrayList

/**
 * The list is held by reference, so changes to it appear only after the caller notifies the
 * adapter.
 */
class HasBeenReleasedFreeTennisAdapter(val context: Context, val list: ArrayList<UserSimpVo>) : RecyclerView.Adapter<HasBeenReleasedFreeTennisAdapter.Holder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HasBeenReleasedFreeTennisAdapter.Holder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_signed_up_free_tennis, parent, false)
        ESViewUtil.scaleContentView(view.findViewById<RelativeLayout>(R.id.rlContainer))
        return Holder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: HasBeenReleasedFreeTennisAdapter.Holder, position: Int) {
        val data = list[position]
        holder.bind(data)
    }

    /**
     * This is an inner class so that bind can use the adapter's context when loading images.
     */
    inner class Holder(val view: View) : RecyclerView.ViewHolder(view) {
        private val tvName: TextView = view.findViewById(R.id.tvName)
        private val tvPhone: TextView = view.findViewById(R.id.tvPhone)
        private val ivHead: ImageView = view.findViewById(R.id.ivHead)

        fun bind(user: UserSimpVo) {
            tvName.text = user.nickname
            tvPhone.text = user.mobile
            MyGlideUtils.LoadCircleImage(context, user.photo, ivHead)
        }
    }
}

/*
 * Lists users by photo and nickname in a RecyclerView, with no click handling; each bind loads the
 * photo through GlideUtils.setImgCricle with a GlideRoundTransform built from the adapter's
 * context.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.UserSimpVos
import com.zenvara.tennis.coach.util.GlideRoundTransform
import com.zenvara.tennis.coach.util.GlideUtils

class AnswerFreeTennisAdapter(val context: Context, val list: ArrayList<UserSimpVos>) : RecyclerView.Adapter<AnswerFreeTennisAdapter.Holder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_sign_in_free_tennis, parent, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(list[position])
    }

    inner class Holder(val view: View) : RecyclerView.ViewHolder(view){

        private val ivPhoto = view.findViewById<ImageView>(R.id.ivAnswerHead)
        private val tvName = view.findViewById<TextView>(R.id.tvAnswerName)

        /**
         * The photo load uses the adapter's context, not the item view's. The nickname is set
         * directly, so a null nickname leaves the name empty.
         */
        fun bind(user: UserSimpVos) {
            GlideUtils.setImgCricle(context, user.photo, ivPhoto, GlideRoundTransform(context, 1020))
            tvName.text = user.nickname
        }
    }
}

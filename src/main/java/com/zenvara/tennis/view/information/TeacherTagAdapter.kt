/*
 * Binds a list of tag strings into item_feature_detail_tag rows. Every tag is drawn selected when
 * level is 2 or 3, and a tapped row's position is passed to itemClickListener.
 */
package com.zenvara.tennis.view.information

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zenvara.tennis.R
import com.syvolio.man.ui.BaseHolder
import com.syvolio.man.ui.BaseRecycleAdapter

class TeacherTagAdapter(mContext: Context) : BaseRecycleAdapter<String, TeacherTagAdapter.TeacherTagHolder>(mContext) {

    /**
     * Read only at bind time, so after changing it the list must be rebound for the tag states to
     * update.
     */
    var level=0;

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TeacherTagHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_feature_detail_tag, parent, false)
        return TeacherTagHolder(view)
    }

    override fun onBindViewHolder(holder: TeacherTagHolder, @SuppressLint("RecyclerView") position: Int) {
        holder.tv_tag.setText(getItem(position))
        // Any level other than 2 or 3, including the default 0, draws every tag unselected.
        holder.tv_tag.isSelected=level==2||level==3
        holder.itemView.setOnClickListener(View.OnClickListener {
            // Reports the position captured at bind time. If no listener is set, the tap does
            // nothing.
            itemClickListener?.onItemClick(position)
        })
    }

    inner class TeacherTagHolder(itemView: View) : BaseHolder(itemView) {
        val tv_tag = itemView.findViewById<TextView>(R.id.tv_tag)
    }
}

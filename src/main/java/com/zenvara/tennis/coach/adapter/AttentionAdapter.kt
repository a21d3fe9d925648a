/*
 * Fills rows from CmsArticleSearchVo entries with a picture, title, nickname and two counts, and
 * passes the tapped entry's id to the onItemClickListener lambda. The holder is an inner class so
 * that bind can reach the adapter's context c and its lambda, and onBindViewHolder only hands the
 * entry to bind.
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

import com.bumptech.glide.Glide
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.CmsArticleSearchVo

class AttentionAdapter(
    val c: Context,
    val list: ArrayList<CmsArticleSearchVo>,
    val onItemClickListener: (String) -> Unit
) : RecyclerView.Adapter<AttentionAdapter.AttentionHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttentionHolder {
        // The row is inflated against the parent without attaching it, so the RecyclerView
        // supplies its layout params.
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_attention_article, parent, false
        )
        ESViewUtil.scaleContentView(view.findViewById<RelativeLayout>(R.id.rlAttention))
        return AttentionHolder(view);
    }

    override fun getItemCount(): Int {
        return list.size;
    }

    override fun onBindViewHolder(holder: AttentionHolder, position: Int) {
        holder.bind(list[position])
    }

    inner class AttentionHolder(val view: View) : RecyclerView.ViewHolder(view) {
        private val icon: ImageView = view.findViewById(R.id.ivAttentionArticleIcon)
        private val articleTitle: TextView = view.findViewById(R.id.tvAttentionArticleTitle)
        private val author: TextView = view.findViewById(R.id.tvAuthor)
        private val like: TextView = view.findViewById(R.id.tvLike)
        private val views: TextView = view.findViewById(R.id.tvViews)
        fun bind(article: CmsArticleSearchVo) {
            // The listener is reset on every bind, because a reused holder would otherwise report
            // the previous entry's id.
            view.setOnClickListener {
                onItemClickListener(article.id)
            }
            // The image loads with the adapter's context c, not the row view's context.
            Glide.with(c)
                .load(article.img)
                .into(icon)
            articleTitle.text = article.title
            author.text = article.nickname
            // String templates turn the counts into text, because the text property needs a
            // CharSequence.
            like.text = "${article.praisenumber}"
            views.text = "${article.readnumber}"
        }
    }
}

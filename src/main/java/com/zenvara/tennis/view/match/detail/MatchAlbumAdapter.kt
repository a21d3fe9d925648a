/*
 * Shows a grid of image URLs, one string per cell, and opens a full-screen viewer on tap. Each
 * bound cell loads its URL into a NetImageView through setTeachingPlanImg. A click serializes the
 * whole adapter list to JSON and sends it to PhotoViewActivity together with the tapped index.
 */
package com.zenvara.tennis.view.match.detail

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.GsonUtils
import com.zenvara.tennis.R
import com.syvolio.man.ui.BaseHolder
import com.syvolio.man.ui.BaseRecycleAdapter
import com.syvolio.man.ui.activity.PhotoViewActivity
import com.syvolio.man.widget.NetImageView

class MatchAlbumAdapter(mContext: Context) :
    BaseRecycleAdapter<String, MatchAlbumAdapter.AlbumHolder>(mContext) {
    override fun onBindViewHolder(holder: AlbumHolder, position: Int) {
        holder.itemView.setOnClickListener {
            val intent = Intent(mContext, PhotoViewActivity::class.java)
            intent.putExtra("position", position)
            // The list is serialized when the click happens, so images appended by later pages are
            // included.
            intent.putExtra("data", GsonUtils.toJson(getmData()))
            mContext.startActivity(intent)
        }
        holder.iv_img.setTeachingPlanImg(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumHolder {
        val itemView =
            LayoutInflater.from(mContext).inflate(R.layout.item_match_album, parent, false)
        return AlbumHolder(itemView)
    }

    inner class AlbumHolder(itemView: View) : BaseHolder(itemView) {
        val iv_img: NetImageView = itemView.findViewById(R.id.iv_img)
    }
}

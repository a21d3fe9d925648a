/*
 * Binds VideoEntity rows into one of two card layouts, chosen by the layout id passed to the
 * constructor. That id is also returned as the view type, so onCreateViewHolder and
 * onBindViewHolder both branch on it. The search layout can show a selection image: tapping it
 * sets selectPosition, whose setter records the item at that index, and getSelectItem returns that
 * item only while the same object is still at the same index. The list layout nests a
 * VideoTagAdapter per holder to show each video's categories. Row taps go to clickVideoItem with
 * the video's studyMaterialId.
 */
package com.syvolio.man.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvara.tennis.R
import com.syvolio.main.entity.VideoEntity
import com.syvolio.man.ui.BaseHolder
import com.syvolio.man.ui.BaseRecycleAdapter
import com.syvolio.man.widget.CustomRoundAngleImageView
import com.syvolio.man.widget.NetImageView

/**
 * layoutID is fixed per adapter, so all rows share one layout and one holder type.
 */
class VideoSearchAdapter(mContext: Context,var layoutID: Int) : BaseRecycleAdapter<VideoEntity,BaseHolder>(mContext) {

    var clickVideoItem: ((String,String) -> Unit)? = null
        @JvmName("clickVideoItemValue") set

    fun setClickVideoItem(clickVideoItem: ((String,String) -> Unit)?) {
        this.clickVideoItem = clickVideoItem
    }
    var showSelectView: Boolean = false
        /**
         * Renamed to avoid clashing with setShowSelectView; the flag is read on each bind, so a
         * change appears only after the rows are redrawn.
         */
        @JvmName("showSelectViewValue") set

    fun setShowSelectView(showSelectView: Boolean) {
        this.showSelectView = showSelectView
    }
    /**
     * -1 means nothing is selected.
     */
    var selectPosition = -1
        set(value) {
            field = value
            // Records which object the index pointed to: with 10 items, setting 3 stores item 3,
            // while setting 12 or -1 stores null.
            selectedItem = if (value in 0 until itemCount) getItem(value) else null
        }

    /**
     * The item that was at selectPosition when it was set.
     */
    private var selectedItem: VideoEntity? = null

    private fun isStillSelected(position: Int): Boolean {
        // The === identity check makes a selection lapse once the data changes. If item 3 was
        // chosen and a new list places a different object at index 3, this returns false even
        // though the index matches.
        return position == selectPosition && position in 0 until itemCount && getItem(position) === selectedItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        val view = LayoutInflater.from(mContext).inflate(layoutID, parent, false)
        // viewType equals layoutID, so item_video_search gets a VideoHolder and every other layout
        // gets a NewVideoHolder.
        return if (viewType == R.layout.item_video_search) {
            VideoHolder(view)
        } else {
            NewVideoHolder(view)
        }
    }

    fun getSelectItem(): VideoEntity? {
        // Returns null when nothing was chosen or when the recorded item is no longer at the
        // chosen index.
        return if (selectPosition == -1 || !isStillSelected(selectPosition)) {
            null
        } else {
            getItem(selectPosition)
        }
    }

    // The layout resource id doubles as the view type
    override fun getItemViewType(position: Int): Int {
        return layoutID
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        holder.itemView.setOnClickListener {
            // Only the studyMaterialId is passed; the second argument is always an empty string
            // here.
            clickVideoItem?.invoke(getItem(position).studyMaterialId,"")
        }
        if (getItemViewType(position) == R.layout.item_video_search) {
            val videoHolder = holder as VideoHolder
            getItem(position)?.let {
                videoHolder.tvVideoName.text = it.name
                videoHolder.tvVideoDescription.text = it.discription
                videoHolder.ivVideo.setNormalImg(it.iverticalImg)
                // A flag value of 1 shows each badge. tvPlan is hidden with GONE, while the
                // material and bought badges use INVISIBLE and so keep their space.
                videoHolder.tvPlan.visibility = if (it.studyMenuTypeButtonShow == 1) View.VISIBLE else View.GONE
                videoHolder.tvMaterial.visibility = if (it.studyFootagePackTypeButtonShow == 1) View.VISIBLE else View.INVISIBLE
                videoHolder.tvHasBuy.visibility = if (it.hasBought == 1) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }
                // tollType values 1, 2 and 3 each set a label text and a coloured background on
                // tvType; any other value hides it.
                when (it.tollType) {
                    1 -> {
                        videoHolder.tvType.visibility=View.VISIBLE
                        videoHolder.tvType.text = "免费"
                        videoHolder.tvType.background = mContext.resources.getDrawable(R.drawable.shape_rec_green)
                    }
                    2 -> {
                        videoHolder.tvType.visibility=View.VISIBLE
                        videoHolder.tvType.text = "会员"
                        videoHolder.tvType.background = mContext.resources.getDrawable(R.drawable.shape_rec_theme)
                    }
                    3 -> {
                        videoHolder.tvType.visibility=View.VISIBLE
                        videoHolder.tvType.text = "附件"
                        videoHolder.tvType.background = mContext.resources.getDrawable(R.drawable.shape_rec_blue)
                    }
                    else ->{
                        videoHolder.tvType.visibility = View.GONE
                    }
                }
            }
            // The selection image appears only when showSelectView is true, but its selected state
            // is still computed below.
            videoHolder.ivSelect.visibility = if (showSelectView) {
                View.VISIBLE
            } else {
                View.GONE
            }
            videoHolder.ivSelect.setOnClickListener {
                // Setting selectPosition also records the item through the setter; the full redraw
                // then clears the image on the previously chosen row.
                selectPosition = position
                notifyDataSetChanged()
            }
            videoHolder.ivSelect.isSelected = isStillSelected(position)
        } else if (getItemViewType(position) == R.layout.item_video_list) {
            val newVideoHolder = holder as NewVideoHolder
            getItem(position)?.let {
                newVideoHolder.tvVideoName.text = it.name
                newVideoHolder.tvVideoDescription.text = it.discription
                newVideoHolder.ivVideo.setNormalImg(it.iverticalImg)
                // One nested tag adapter is created per holder and reused when the holder is
                // rebound, so only its data is replaced.
                if (newVideoHolder.videoTagAdapter == null) {
                    newVideoHolder.videoTagAdapter = VideoTagAdapter(mContext)
                }
                newVideoHolder.rv_video_tag.adapter = newVideoHolder.videoTagAdapter
                newVideoHolder.videoTagAdapter?.replaceAll(it.categories)
                // A bought video always shows the study label, whatever its tollType; otherwise
                // the same tollType mapping as the search layout applies.
                if (it.hasBought == 1) {
                    newVideoHolder.tvType.visibility = View.VISIBLE
                    newVideoHolder.tvType.text = "学习"
                    newVideoHolder.tvType.background = mContext.resources.getDrawable(R.drawable.shape_has_buy_red_bg)
                } else {
                    when (it.tollType) {
                        1 -> {
                            newVideoHolder.tvType.visibility=View.VISIBLE
                            newVideoHolder.tvType.text = "免费"
                            newVideoHolder.tvType.background = mContext.resources.getDrawable(R.drawable.shape_rec_green)
                        }
                        2 -> {
                            newVideoHolder.tvType.visibility=View.VISIBLE
                            newVideoHolder.tvType.text = "会员"
                            newVideoHolder.tvType.background = mContext.resources.getDrawable(R.drawable.shape_rec_theme)
                        }
                        3 -> {
                            newVideoHolder.tvType.visibility=View.VISIBLE
                            newVideoHolder.tvType.text = "附件"
                            newVideoHolder.tvType.background = mContext.resources.getDrawable(R.drawable.shape_rec_blue)
                        }
                        else ->{
                            newVideoHolder.tvType.visibility = View.GONE
                        }
                    }
                }
            }
        }

    }


    inner class VideoHolder(itemView: View) : BaseHolder(itemView) {
        val tvVideoDescription = itemView.findViewById<TextView>(R.id.tv_video_description)
        val tvVideoName = itemView.findViewById<TextView>(R.id.tv_video_name)
        val tvPlan = itemView.findViewById<TextView>(R.id.tv_plan)
        val tvMaterial = itemView.findViewById<TextView>(R.id.tv_material)
        val tvHasBuy = itemView.findViewById<TextView>(R.id.tv_has_buy)
        /**
         * The view is cast to NetImageView because binding calls its setNormalImg.
         */
        val ivVideo = itemView.findViewById<CustomRoundAngleImageView>(R.id.iv_video) as NetImageView
        val ivSelect = itemView.findViewById<ImageView>(R.id.iv_select)
        val tvType = itemView.findViewById<TextView>(R.id.tv_type)

        init {
            tvVideoName.paint.isFakeBoldText = true
        }
    }

    inner class NewVideoHolder(itemView: View) : BaseHolder(itemView) {
        val tvVideoDescription = itemView.findViewById<TextView>(R.id.tv_video_description)
        val tvVideoName = itemView.findViewById<TextView>(R.id.tv_video_name)
        val ivVideo = itemView.findViewById<CustomRoundAngleImageView>(R.id.iv_video) as NetImageView
        val tvType = itemView.findViewById<TextView>(R.id.tv_type)
        val rv_video_tag=itemView.findViewById<RecyclerView>(R.id.rv_video_tag)
        var videoTagAdapter: VideoTagAdapter? = null

        init {
            tvVideoName.paint.isFakeBoldText = true
            // A horizontal layout manager is attached once here, so the nested tags scroll in a
            // single row.
            rv_video_tag.layoutManager=LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false)
        }
    }

}

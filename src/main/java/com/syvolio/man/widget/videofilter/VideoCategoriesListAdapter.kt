/*
 * Adapter for second-level video categories, where each row shows a title and a horizontal list of
 * its third-level categories through a nested VideoCategoryItemAdapter. Selection is kept in the
 * isSelected flag of each third-level entity, and the child adapter toggles that flag. getSelectID
 * walks all rows to collect the selected ids. selectChangeCallback is handed to each child adapter
 * at bind time, so it must be set before rows are bound in order to reach them.
 */
package com.syvolio.man.widget.videofilter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.GsonUtils
import com.zenvara.tennis.R
import com.orhanobut.logger.Logger
import com.syvolio.main.entity.CategoryFirstEntity
import com.syvolio.man.ui.BaseHolder
import com.syvolio.man.ui.BaseRecycleAdapter

//视频库二级分类数据源
class VideoCategoriesListAdapter(mContext: Context) : BaseRecycleAdapter<CategoryFirstEntity.SecondCategoryEntity, VideoCategoriesListAdapter.VideoHolder>(mContext) {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoHolder {
        return VideoHolder(LayoutInflater.from(mContext).inflate(R.layout.item_video_category_list, parent, false));
    }

    var selectChangeCallback :(() -> Unit)? = null
    /**
     * Builds a comma-terminated id list in row order, so selected ids 3 and 7 give "3,7,". Returns
     * an empty string when mData is null or nothing is selected, and logs both the data and the
     * result.
     */
    fun getSelectID():String{
        var selectID = ""
        mData?.forEach {
            it.studyCategoryThirdVos?.forEach {
                if(it.isSelected){
                    selectID += "${it.studyCategoryId},"
                }
            }
        }
        Logger.e(GsonUtils.toJson(mData))
        Logger.e(selectID)
        return selectID
    }

     inner class VideoHolder(itemView: View) : BaseHolder(itemView){
         var rv_child : RecyclerView
         var videoCategoryItemAdapter :VideoCategoryItemAdapter? = null
         var tv_title : TextView

         init {
             tv_title = itemView.findViewById(R.id.tv_title)
             rv_child= itemView.findViewById(R.id.rv_child)
             rv_child.layoutManager = LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false)
         }
     }

    override fun onBindViewHolder(holder:VideoHolder, position: Int) {

        // A recycled holder keeps its child adapter, which only receives the new row's third-level
        // list.
        if (holder.videoCategoryItemAdapter==null) {
            holder.videoCategoryItemAdapter  = VideoCategoryItemAdapter(mContext)
        }
        holder.videoCategoryItemAdapter?.replaceAll(getItem(position).studyCategoryThirdVos)

        holder.rv_child.adapter = holder.videoCategoryItemAdapter
        holder.tv_title.text = getItem(position).name

        holder.videoCategoryItemAdapter?.selectChangeCallback =selectChangeCallback

    }
}

/*
 * Shows a vertical list of videos that the host supplies through setVideoData. The adapter and
 * layout manager are created in initView only when a context is attached. The clicks are then
 * wired in initViewListener: a tapped video opens VideoDetailActivity with its id and type, and
 * the filter row opens MaterialVideosFilterActivity with this fragment's arguments. While the
 * adapter is still null, setVideoData and the video click wiring do nothing.
 */
package com.syvolio.man.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.tennis.R
import com.syvolio.main.entity.VideoEntity
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.ui.BaseNormalFragment
import com.syvolio.man.ui.activity.MaterialVideosFilterActivity
import com.syvolio.man.ui.activity.VideoDetailActivity
import com.syvolio.man.ui.adapter.VideoWithMaterialAdapter
import kotlinx.android.synthetic.main.fragment_video_of_material.*

class VideoOfMaterialFragment : BaseNormalFragment<BasePresenter<*>>(){


    var videoWithMaterialAdapter:VideoWithMaterialAdapter?=null

    override fun initView() {
        super.initView()
        context?.let {
            videoWithMaterialAdapter= VideoWithMaterialAdapter(it)
            recyclerView.layoutManager = LinearLayoutManager(it,RecyclerView.VERTICAL,false)
            recyclerView.adapter=videoWithMaterialAdapter
        }
    }

    // Stores the id under the key "teachingPlanID", and the filter click forwards it unchanged as
    // part of the fragment's arguments.
    fun newInstance(materialID:String):VideoOfMaterialFragment{
        val args=Bundle().apply {
            putString("teachingPlanID",materialID)
        }
        val fragment= VideoOfMaterialFragment()
        fragment.arguments=args
        return fragment
    }

    // replaceAll swaps in the whole list. A call made before initView has created the adapter is
    // skipped by the safe call.
    fun setVideoData(videoEntities:List<VideoEntity>){
        videoWithMaterialAdapter?.replaceAll(videoEntities)
    }

    override fun initViewListener() {
        super.initViewListener()
        // The callback gets the clicked video's id and type, which are passed on as the "videoID"
        // and "type" extras.
        videoWithMaterialAdapter?.setClickVideoItem { id, type ->
            val bundle=Bundle()
            bundle.putString("videoID",id)
            bundle.putString("type",type)
            startNewActivity(VideoDetailActivity::class.java,bundle)
        }

        ll_filter.setOnClickListener {
            startNewActivity(MaterialVideosFilterActivity::class.java,arguments)
        }

    }

    override fun initData() {
        super.initData()
    }


    override fun getPageLayoutID(): Int {
        return R.layout.fragment_video_of_material
    }

}

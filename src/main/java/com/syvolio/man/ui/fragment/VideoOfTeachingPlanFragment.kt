/*
 * Lists the videos of one teaching plan, which the presenter fetches using the id stored in the
 * fragment arguments. initView creates the presenter and adapter, initViewListener wires clicks on
 * the adapter and filter row, and initData then sends the request. The presenter answers through
 * loadVideoOfTeachingPlanSuccess or loadVideoOfTeachingPlanFailed. On success the list is
 * replaced, and if it is non-empty the total is passed to the hosting activity.
 */
package com.syvolio.man.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.tennis.R
import com.syvolio.main.entity.VideoEntity
import com.syvolio.man.contract.VideoOfTeachingPlanContract
import com.syvolio.man.contract.presenter.VideoOfTeachingPlanPresenterImp
import com.syvolio.man.ui.BaseNormalFragment
import com.syvolio.man.ui.activity.MaterialVideosFilterActivity
import com.syvolio.man.ui.activity.TeachingPlanDetailActivity
import com.syvolio.man.ui.activity.VideoDetailActivity
import com.syvolio.man.ui.adapter.VideoWithMaterialAdapter
import kotlinx.android.synthetic.main.fragment_video_of_material.*

class VideoOfTeachingPlanFragment : BaseNormalFragment<VideoOfTeachingPlanPresenterImp>(),VideoOfTeachingPlanContract.VideoOfTeachingPlanView{



    private var videoWithMaterialAdapter:VideoWithMaterialAdapter?=null

    override fun initView() {
        super.initView()
        // INVISIBLE hides the filter row but keeps its space in the layout, unlike GONE.
        ll_filter.visibility= View.INVISIBLE
        context?.let {
            // The presenter is assigned inside the context check, so if no context was attached,
            // initData's safe call on it skips loading.
            presenter= VideoOfTeachingPlanPresenterImp(this)
            videoWithMaterialAdapter= VideoWithMaterialAdapter(it)
            recyclerView.layoutManager = LinearLayoutManager(it,RecyclerView.VERTICAL,false)
            recyclerView.adapter=videoWithMaterialAdapter
        }
    }

    fun newInstance(teachingPlanID:String):VideoOfTeachingPlanFragment{
        val args=Bundle().apply {
            putString("teachingPlanID",teachingPlanID)
        }
        val fragment= VideoOfTeachingPlanFragment()
        fragment.arguments=args
        return fragment
    }

    override fun initViewListener() {
        super.initViewListener()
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
        arguments?.let {
            val params=LinkedHashMap<String,String>()
            // A missing id becomes an empty string rather than null, so the request always carries
            // an "id" entry.
            params["id"]=it.getString("teachingPlanID","")
            presenter?.loadVideoOfTeachingPlan(params)
        }
    }


    override fun getPageLayoutID(): Int {
        return R.layout.fragment_video_of_material
    }

    // total comes from the presenter separately from the list, so it can exceed the number of
    // entries shown.
    override fun loadVideoOfTeachingPlanSuccess(total:Int,videoEntities: List<VideoEntity>) {
        videoWithMaterialAdapter?.replaceAll(videoEntities)
        // The count is sent only for a non-empty result, and an empty one leaves the activity's
        // count as it was. The cast requires the host to be a TeachingPlanDetailActivity.
        if (videoEntities.isNotEmpty()){
            (activity as TeachingPlanDetailActivity).updateSourceNum(total)
        }
    }

    override fun loadVideoOfTeachingPlanFailed(msg: String) {
    }
}

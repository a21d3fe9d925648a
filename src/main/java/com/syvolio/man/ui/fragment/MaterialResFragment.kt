/*
 * Shows a fixed list of material videos passed in at creation, with no paging or pull-to-refresh.
 * The secondary constructor writes the list as JSON, plus the name and pack id, into the arguments
 * Bundle, and the getters read them back from it, so the values survive the system re-creating the
 * fragment through the no-arg constructor. lazyLoadData builds the adapter and fills rv_list.
 * initListener sends a video tap to VideoDetailActivity and a tap on the filter row to
 * MaterialVideosFilterActivity.
 */
package com.syvolio.man.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.zenvara.tennis.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.syvolio.main.entity.VideoEntity
import com.syvolio.man.ui.activity.MaterialVideosFilterActivity
import com.syvolio.man.ui.activity.VideoDetailActivity
import com.syvolio.man.ui.adapter.VideoWithMaterialAdapter
import com.yzp.mvvmlibrary.base.BaseFragment
import com.yzp.mvvmlibrary.base.NoViewModel

class MaterialResFragment() : BaseFragment<NoViewModel>() {
    constructor(dataList: List<VideoEntity>, name: String, studyFootagePackId: String) : this() {
        arguments = Bundle().apply {
            putString("dataList", GsonUtils.toJson(dataList))
            putString("name", name)
            putString("studyFootagePackId", studyFootagePackId)
        }
    }

    /**
     * Parses the JSON again on every read, so each access returns a newly built list;
     * requireArguments throws if the fragment has no arguments.
     */
    val dataList: List<VideoEntity>
        get() = GsonUtils.fromJson(requireArguments().getString("dataList"), object : TypeToken<ArrayList<VideoEntity>>() {}.type)
    /**
     * Throws when the arguments are missing (requireArguments) or lack this key (the !!); the same
     * holds for studyFootagePackId.
     */
    val name: String get() = requireArguments().getString("name")!!
    val studyFootagePackId: String get() = requireArguments().getString("studyFootagePackId")!!

    private var videoWithMaterialAdapter: VideoWithMaterialAdapter? = null

    override fun layoutId(): Int {
        return R.layout.fragment_teach_res
    }

    override fun lazyLoadData() {
            videoWithMaterialAdapter = VideoWithMaterialAdapter(context!!)
            requireView().findViewById<RecyclerView>(R.id.rv_list).layoutManager =
                LinearLayoutManager(requireView().findViewById<RecyclerView>(R.id.rv_list).context)
            requireView().findViewById<RecyclerView>(R.id.rv_list).adapter = videoWithMaterialAdapter
            // The whole list comes from the arguments and nothing is fetched, so both pull
            // gestures are turned off.
            requireView().findViewById<SmartRefreshLayout>(R.id.rl_refresh).setEnableRefresh(false)
            requireView().findViewById<SmartRefreshLayout>(R.id.rl_refresh).setEnableLoadMore(false)
            videoWithMaterialAdapter?.replaceAll(dataList)

    }


    override fun initListener() {
        // The tap handler is registered only if lazyLoadData has already created the adapter;
        // while the adapter is null the safe call skips registration.
        videoWithMaterialAdapter?.setClickVideoItem { videoID: String, type: String ->
            val bundle = Bundle()
            bundle.putString("videoID",videoID)
            bundle.putString("type",type)
            val intent = Intent(context, VideoDetailActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }

        requireView().findViewById<LinearLayout>(R.id.ll_filter).setOnClickListener {
            val bundle = Bundle()
            // The pack id and name are passed on under the keys teachingPlanID and
            // teachingPlanName.
            bundle.putString("teachingPlanID", studyFootagePackId)
            bundle.putString("teachingPlanName", name)
            val intent = Intent(context, MaterialVideosFilterActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }

    }


}

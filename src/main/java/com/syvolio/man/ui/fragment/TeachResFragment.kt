/*
 * Pages through the study materials of one study menu in a load-more list and opens a video's
 * detail screen or a filter screen on demand. Menu id and name come from the arguments Bundle, so
 * the fragment can be rebuilt with them. The page counter is shared between the load-more
 * listener, which raises it before each request, and the callbacks, which use it to choose between
 * replacing and appending and lower it again when a request fails. Load-more is switched off once
 * the adapter holds as many items as the server's total.
 */
package com.syvolio.man.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.weight.UserUtils
import com.orhanobut.logger.Logger
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.syvolio.man.bean.VideoListBean
import com.syvolio.man.ui.activity.MaterialVideosFilterActivity
import com.syvolio.man.ui.activity.VideoDetailActivity
import com.syvolio.man.ui.adapter.VideoWithMaterialAdapter
import com.yzp.mvvmlibrary.base.BaseFragment
import com.yzp.mvvmlibrary.base.NoViewModel
import okhttp3.Call
import java.io.IOException

class TeachResFragment() : BaseFragment<NoViewModel>() {
    constructor(studyMenuId: String, name: String) : this() {
        arguments = Bundle().apply {
            putString("studyMenuId", studyMenuId)
            putString("name", name)
        }
    }

    val studyMenuId: String get() = requireArguments().getString("studyMenuId")!!
    val name: String get() = requireArguments().getString("name")!!
    private var videoWithMaterialAdapter : VideoWithMaterialAdapter?=null
    /**
     * A 1-based page number sent as studyMaterialQuery.begin; after each callback it names the
     * last page that loaded successfully.
     */
    var page:Int = 1
    override fun layoutId(): Int =R.layout.fragment_teach_res

    override fun lazyLoadData() {
        videoWithMaterialAdapter = VideoWithMaterialAdapter(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rv_list).layoutManager = LinearLayoutManager(requireView().findViewById<RecyclerView>(R.id.rv_list).context)
        requireView().findViewById<RecyclerView>(R.id.rv_list).adapter = videoWithMaterialAdapter
        // Pull-to-refresh is disabled, so page 1 is only requested on the first load.
        requireView().findViewById<SmartRefreshLayout>(R.id.rl_refresh).setEnableRefresh(false)
        viewStudyMaterials()
    }

    override fun initListener() {
        videoWithMaterialAdapter?.setClickVideoItem { eventID: String, type: String ->
            val bundle = Bundle()
            bundle.putString("videoID", eventID)
            bundle.putString("type", type)
            val intent = Intent(context, VideoDetailActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }
        // The page is raised before the request is sent; the callbacks undo this if the request
        // fails.
        requireView().findViewById<SmartRefreshLayout>(R.id.rl_refresh).setOnLoadMoreListener { page++
            viewStudyMaterials()
        }
        requireView().findViewById<LinearLayout>(R.id.ll_filter).setOnClickListener {v: View? ->
            val bundle = Bundle()
            // The filter screen receives the menu id and name under teaching-plan keys, with
            // isTeachingPlan set to true.
            bundle.putString("teachingPlanID", studyMenuId)
            bundle.putBoolean("isTeachingPlan", true)
            bundle.putString("teachingPlanName", name)
            val intent = Intent(context, MaterialVideosFilterActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    private fun viewStudyMaterials() {
        showLoading()
        val map = HashMap<String, String?>()
        val  token: String = UserUtils.getToken(context)
        map["accessToken"] = token
        map["id"] = studyMenuId
        map["studyMaterialQuery.begin"] = page.toString()
        OkHttpUtils.doPost8555("study-menu!viewStudyMaterials", map, object : GsonObjectCallback<VideoListBean>() {
            override fun onUi(t: VideoListBean) {
                dismissLoading()
                // The view is looked up again here and null-safely, so a response arriving after
                // the view is gone skips the refresh-layout calls.
                this@TeachResFragment.view?.findViewById<SmartRefreshLayout>(R.id.rl_refresh)?.finishLoadMore()
                t.let {
                    Logger.e(GsonUtils.toJson(it))
                    if(it.code == "0"){
                        videoWithMaterialAdapter?.apply {
                            // Page 1 replaces the list and later pages append to it.
                            if(page==1){
                                replaceAll(it.data.rows);
                            }else{
                                addAll(it.data.rows)
                            }
                            // Load-more stays enabled while itemCount is below total; for example,
                            // with 25 in total and pages of 10 rows, 20 items keep it on and 25
                            // turn it off.
                            this@TeachResFragment.view?.findViewById<SmartRefreshLayout>(R.id.rl_refresh)?.setEnableLoadMore(itemCount < t.data.total)
                        }
                    }
                    else{
                        // Rolling the page back means the next load-more asks for the same page
                        // again; page 1 is never lowered below 1.
                        if (page > 1) page--
                        ToastUtils.showShort(it.msg)
                    }
                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
                if (page > 1) page--
                this@TeachResFragment.view?.findViewById<SmartRefreshLayout>(R.id.rl_refresh)?.finishLoadMore()
            }
        })
    }

}

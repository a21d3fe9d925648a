/*
 * Shows a paged list of recruitment posts from the server, with pull-to-refresh and load-more on a
 * TwinklingRefreshLayout. initData, setData and getData override base-class hooks: they read the
 * intent extras and style the top bar, wire the refresh listener and adapter, then make the first
 * request. getRecruit sends the current page and its callback either replaces the shared list on
 * page 1 or appends later pages, then shows either the list or an empty-state note. The page field
 * is shared by refresh, load-more and the failure handler, and each changes it around a request.
 */
package com.zenvara.tennis.coach.activity

import android.os.Bundle
import android.os.Handler
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.adapter.FindRecruitAdapter
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.bean.FindRecruiBean
import com.zenvara.tennis.coach.bean.JobPostSearchVo
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.view.TfLoadingView
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView

import java.io.IOException
import java.util.ArrayList
import java.util.HashMap

import kotlinx.android.synthetic.main.activity_find_recruit.*

import okhttp3.Call

class FindRecruitActivity : BaseNewActivtiy() {

    /**
     * cityName and cityId are only handed to the adapter; the request does not send cityId.
     */
    var cityName = ""
    var cityId = ""
    /**
     * A 1-based page number sent as query.begin. Refresh resets it to 1 and load-more raises it by
     * one.
     */
    var page = 1

    /**
     * The adapter holds this same list, so it is changed in place and then redrawn with
     * notifyDataSetChanged.
     */
    var list= ArrayList<JobPostSearchVo>()
    lateinit var adapter: FindRecruitAdapter

    override fun initLayout(): Int {
        return R.layout.activity_find_recruit
    }

    override fun initParmas(savedInstanceState: Bundle?) {

    }

    override fun initData() {
        // The !! makes a missing extra throw here.
        cityId= intent.getStringExtra("cityId")!!
        cityName= intent.getStringExtra("cityName")!!
        // The cityName extra read above is replaced by a fixed label, so the adapter always gets
        // that label.
        cityName="全国"
        ESViewUtil.scaleContentView(llBg)
        setBackImg(R.drawable.icon_back_black)
        setTopTextColor(R.color.textColorDark)
        setTopColor(R.color.colorTopBar)
        setTopTextColor(true)
        setTitle("招聘招募")
        setBack()
        var headerView= TfLoadingView(mContext)
        twinklingRefreshLayout.setHeaderView(headerView)
        var bottomView= LoadingView(mContext)
        twinklingRefreshLayout.setBottomView(bottomView)
    }


    override fun setData() {
        //刷新加载
        twinklingRefreshLayout.setOnRefreshListener(object : RefreshListenerAdapter(){
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout?) {
                // The 500 ms delay lets the pull animation show before it is closed and page 1 is
                // reloaded.
                Handler().postDelayed(object : Runnable{
                    override fun run() {
                        twinklingRefreshLayout.finishRefreshing()
                        showLoading()
                        page=1
                        getRecruit()
                    }
                },500)
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout?) {
                Handler().postDelayed(object : Runnable{
                    override fun run() {
                        twinklingRefreshLayout.finishLoadmore()
                        showLoading()
                        // The page is advanced before the request is sent, and onFailed rolls
                        // it back.
                        page = page + 1
                        getRecruit()
                    }
                },500)
            }
        })
        rvList.layoutManager= LinearLayoutManager(mContext)
        adapter= FindRecruitAdapter(mContext,list,cityId,cityName)
        rvList.adapter=adapter
    }

    override fun getData() {
        getRecruit()
    }

    fun getRecruit(){
        showLoading()
        // The parameters are rebuilt on each call, so only the current page value is sent.
        var map=HashMap<String,String>()
        map["query.begin"]="${page}"
        //不限城市
        map["query.cityId"]=""
        OkHttpUtils.doPost("job-post!search",map,object : GsonObjectCallback<FindRecruiBean>(){
            override fun onUi(t: FindRecruiBean?) {
                dismissLoading()
                try {
                    // A null body only hides the loading dialog, and the views stay as they were.
                    if(t!=null){
                        if(t.status=="1"){
                            // With totalPage 1, page 1 first enables load-more and the next check
                            // disables it again, so a single-page result cannot load more.
                            if(page==1){
                                list.clear()
                                twinklingRefreshLayout.setEnableLoadmore(true)
                            }
                            // This is an equality check, so a page number past totalPage leaves
                            // load-more enabled.
                            if(page==t.totalPage){
                                twinklingRefreshLayout.setEnableLoadmore(false)
                            }
                            list.addAll(t.jobPostSearchVos)
                            adapter.notifyDataSetChanged()

                            // An empty first page swaps the list for the empty-state note.
                            if(list.size>0){
                                twinklingRefreshLayout.visibility=View.VISIBLE
                                llEmpty.visibility=View.GONE
                            }else{
                                twinklingRefreshLayout.visibility=View.GONE
                                llEmpty.visibility=View.VISIBLE
                                tvNote.text="暂无招聘信息"
                            }

                        }else{
                            // A status other than "1" hides the list even when earlier pages were
                            // loaded.
                            twinklingRefreshLayout.visibility=View.GONE
                            llEmpty.visibility=View.VISIBLE
                            tvNote.text="暂无招聘信息"
                        }
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                    twinklingRefreshLayout.visibility=View.GONE
                    llEmpty.visibility=View.VISIBLE
                    tvNote.text="暂无招聘信息"
                }
            }

            // A network failure hides the loading dialog and steps back a load-more page;
            // earlier rows stay visible.
            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
                // Page 1 is never decremented, so a failed refresh keeps page at 1.
                if(page>1){
                    page = page - 1
                }
            }

        })
    }
}

/*
 * Shows a coach's profile header and a paged list of that coach's work notes for one venue, using
 * the venueName, venueId and userid extras from the launching Intent. getData calls getCoackTop,
 * which shows the loading indicator and fetches the profile. Only a status "1" profile response
 * fills the header and then calls getNote, so notes load only after the profile does. getNote
 * posts the current page and appends the results to list, which the adapter also holds, then
 * refreshes the adapter. Pull-to-refresh resets page to 1, load-more raises it, and failed loads
 * move page back. Tapping a note opens VenueCoachNoteViewActivity for that note.
 */
package com.zenvara.tennis.coach.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.adapter.VenueCoachWorkNoteAdapter
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.bean.AcademicCoachDailySearchVo
import com.zenvara.tennis.coach.bean.CoachTopViewBean
import com.zenvara.tennis.coach.bean.CoackWorkNoteBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotAdapterItemListener
import com.zenvara.tennis.coach.util.MyGlideUtils
import com.zenvara.tennis.coach.view.TfLoadingView
import com.zenvara.tennis.util.tool.NumberUtil
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.lcodecore.tkrefreshlayout.footer.LoadingView
import java.io.IOException
import kotlinx.android.synthetic.main.activity_venue_coack_work_note.*
import okhttp3.Call

class VenueCoachWorkNoteActivity : BaseNewActivtiy() {
    /**
     * Sent as query.begin. It starts at 1, is set back to 1 on refresh and is raised by one on
     * each load-more.
     */
    var page = 1
    lateinit var adapter :VenueCoachWorkNoteAdapter
    var venuesId = ""
    var venueName = ""
    var userid = ""
    /**
     * The adapter is given this same list, so getNote changes it in place and then notifies the
     * adapter instead of replacing it.
     */
    var list = arrayListOf<AcademicCoachDailySearchVo>()
    override fun initParmas(bundle: Bundle?) {

    }

    override fun initLayout(): Int {
        return R.layout.activity_venue_coack_work_note
    }

    override fun initData() {
        ESViewUtil.scaleContentView(rlBg)
        setTitle("教练日志")
        setBack()
        // The launching Intent must carry the venueName, venueId and userid extras, because
        // getStringExtra returns null when an extra is absent.
        venueName = intent.getStringExtra("venueName")
        venuesId = intent.getStringExtra("venueId")
        userid = intent.getStringExtra("userid")
    }

    override fun setData() {
        val headerView = TfLoadingView(this)
        twinklingRefreshLayout.setHeaderView(headerView)
        val bottomView = LoadingView(this)
        twinklingRefreshLayout.setBottomView(bottomView)
        twinklingRefreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
            override fun onRefresh(refreshLayout: TwinklingRefreshLayout) {
                val handler = Handler()
                // The reload runs 1000 ms later on the main thread. finishRefreshing is called
                // before the request, so the header closes without waiting for the response.
                handler.postDelayed({
                    twinklingRefreshLayout.finishRefreshing()
                    page = 1
                    getNote()
                }, 1000)
            }

            override fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {
                val handler = Handler()
                handler.postDelayed({
                    twinklingRefreshLayout.finishLoadmore()
                    // The page is raised before the request is sent. getNote's failure paths lower
                    // it again, so the next load-more asks for the same page.
                    page += 1
                    getNote()
                }, 1000)
            }
        })
        rvList.layoutManager = LinearLayoutManager(mContext)
        adapter = VenueCoachWorkNoteAdapter(mContext,list,object : KotAdapterItemListener{
            override fun onItemClick(viewId: Int, positon: Int) {
                val intent = Intent(mContext,VenueCoachNoteViewActivity ::class.java)
                intent.putExtra("venueName",venueName)
                intent.putExtra("venueId",venuesId)
                // positon indexes list directly, so it must be a position inside the data list.
                intent.putExtra("noteId",list[positon].id)
                startActivity(intent)
            }
        })
        rvList.adapter = adapter

    }

    override fun getData() {
        getCoackTop()
    }
    fun getNote(){
        val map = hashMapOf<String, String>()
        // getToken() is forced non-null, so a missing token throws here before any request is
        // sent.
        map["accessToken"] = getToken()!!
        map["query.begin"] = page.toString()
        map["query.venuesId"] = venuesId
        map["query.userId"] = userid
        OkHttpUtils.doPost("academic-coach-daily!searchForVenuesCenter",map,object :
            GsonObjectCallback<CoackWorkNoteBean>(){
            override fun onUi(t: CoackWorkNoteBean?) {
                dismissLoading()
                if (t != null) {
                    if (t.status.equals("1")){
                        // A page-1 result replaces the old items. It also turns load-more back on,
                        // because an earlier last page may have turned it off.
                        if (page == 1){
                            list.clear()
                            twinklingRefreshLayout.setEnableLoadmore(true)
                        }
                        list.addAll(t.academicCoachDailySearchVos)
                        adapter.notifyDataSetChanged()
                        // For example, with totalPage 3, loading page 3 disables load-more. With
                        // totalPage 0 and page 1, the values never match, so load-more stays on.
                        if(t.totalPage == page){
                            twinklingRefreshLayout.setEnableLoadmore(false)
                        }
                        // The list and the empty view are swapped only when the current visibility
                        // is wrong. This keeps repeated loads from resetting the views.
                        if (list.size > 0){
                            if (twinklingRefreshLayout.visibility == View.GONE){
                                twinklingRefreshLayout.visibility = View.VISIBLE
                                llEmpty.visibility = View.GONE
                            }
                        }else{
                            if (llEmpty.visibility == View.GONE){
                                llEmpty.visibility = View.VISIBLE
                                tvNote.text = "暂无日志"
                                twinklingRefreshLayout.visibility = View.GONE

                            }
                        }
                    }else{
                        // A non-"1" status undoes load-more's increment, and page 1 is never
                        // lowered. The server's msg is then shown as a toast.
                        if (page > 1) page--
                        ESToastUtil.showToast(mContext,t.msg)
                    }
                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
                if (page > 1) page--
            }

        })
    }
    fun getCoackTop(){
        showLoading()
        val map = hashMapOf<String, String>()
        map["id"] = userid
        OkHttpUtils.doPost("venues-coach!coachPersonalViewById",map,object :
            GsonObjectCallback<CoachTopViewBean>(){
            override fun onUi(t: CoachTopViewBean?) {
                if (t != null) {
                    if (t.status =="1"){
                        MyGlideUtils.LoadCircleImage(mContext,t.coachpersonalvo.img,ivPhoto)
                        tvName.text = t.coachpersonalvo.realname
                        tvTimes.text = "已授课  "+NumberUtil.subZeroAndDot(t.coachpersonalvo.teachHours)+"小时"
                        rlTop.visibility = View.VISIBLE
                        // The loading indicator stays up here and is dismissed only by getNote's
                        // callbacks.
                        getNote()
                    } else {
                        // Any other status, and a null body, ends the loading indicator without
                        // loading notes.
                        dismissLoading()
                    }
                } else {
                    dismissLoading()
                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
            }

        })
    }


}

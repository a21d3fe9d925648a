/*
 * Coach management centre: shows the coach's header info and their venue list. On each onResume,
 * getTopView runs first, and its callback always starts getVenue, whether it succeeds or fails, so
 * the two requests run one after the other under a single loading indicator. The header object is
 * copied into Constants.coachtopviewvoBean. list is the same instance the adapter renders, so
 * getVenue refills it in place and notifies the adapter. Adapter clicks either open the add-venue
 * screen or sign in at a venue, and a successful sign-in reloads the list.
 */
package com.zenvara.tennis.coach.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.adapter.CoachManagerVenueAdapter
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.bean.CoachMarageTopViewBean
import com.zenvara.tennis.coach.bean.CoachMarageVenuesBean
import com.zenvara.tennis.coach.bean.NormalBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotAdapterItemListener
import com.zenvara.tennis.coach.util.Constants
import com.zenvara.tennis.coach.util.MyGlideUtils
import com.zenvara.tennis.util.tool.NumberUtil
import okhttp3.Call
import java.io.IOException

class CoachManagerActivity : BaseNewActivtiy() {

    override fun getData() {

    }

    override fun initLayout(): Int {
        return R.layout.activity_coach_manager
    }

    override fun initParmas(bundle: Bundle?) {

    }

    override fun initData() {
        ESViewUtil.scaleContentView(findViewById<RelativeLayout>(R.id.rlBg))
        setBack()
        setTitle("教练管理中心")
        setSubTitle("教练须知")
    }

    override fun setData() {
        // Opens the coach notice page on the server in a web view, with an empty "right" value.
        findViewById<TextView>(R.id.tvSubTitle).setOnClickListener { _ ->
            val it = Intent(this, WebWhiteTitleActivity::class.java)
            it.putExtra("title", "教练须知")
            it.putExtra("url", TennisApplication.SERVER_BASEURL + "html/coach/coachNotice.jsp")
            it.putExtra("right", "")
            startActivity(it)
        }
        findViewById<ImageView>(R.id.ivPhoto).setOnClickListener {
            val intent = Intent(this, CoachUserHostActivity::class.java)
            intent.putExtra("type", "mine")
            startActivity(intent)
        }
        findViewById<RecyclerView>(R.id.rvList).layoutManager = LinearLayoutManager(mContext)
        // The adapter reports viewId 2 to add a venue and 1 to sign in at the venue in that row.
        // Other ids are ignored.
        adapter = CoachManagerVenueAdapter(mContext, list, object : KotAdapterItemListener {
            override fun onItemClick(viewId: Int, positon: Int) {
                when (viewId) {
                    2 -> {
                        val intent = Intent(mContext, CoachMarageAddVenueActivity::class.java)
                        // Request code 2. onResume reloads the header and the list when this
                        // screen comes back.
                        startActivityForResult(intent, 2)
                    }
                    1 ->
                        singin(list[positon].venuesId)
                    else -> {
                    }
                }
            }

        })
        findViewById<RecyclerView>(R.id.rvList).adapter = adapter
        findViewById<TextView>(R.id.tvCenter).setOnClickListener {
            val bundle =Bundle()
            // With no venues an empty id is sent. getVenue hides tvCenter in that case anyway.
            val venuesId = if (!list.isEmpty()){
                list[0].venuesId
            }else{
                ""
            }
            bundle.putString("venuesId",venuesId)
            Jump(TeachingPlanCenterActivity::class.java,bundle)
        }
    }

    override fun onResume() {
        super.onResume()
        getTopView()
    }

    fun getTopView() {
        // getTopView's callbacks never dismiss this indicator. getVenue dismisses it once the list
        // request finishes.
        showLoading()
        val map = HashMap<String, String>()
        map["accessToken"] = getToken()!!
        OkHttpUtils.doPost("venues-coach!coachTopView", map, object : GsonObjectCallback<CoachMarageTopViewBean>() {
            override fun onUi(t: CoachMarageTopViewBean?) {
                t?.let {
                    if (it.status == "1") {
                        // Stored globally so other screens can read the header without requesting
                        // it again.
                        Constants.coachtopviewvoBean = it.coachtopviewvo
                        MyGlideUtils.LoadCircleImage(mContext, it.coachtopviewvo.img, findViewById<ImageView>(R.id.ivPhoto))
                        findViewById<TextView>(R.id.tvName).text = it.coachtopviewvo.realname
                        findViewById<TextView>(R.id.tvTimes).text = "已授课  " + NumberUtil.subZeroAndDot(it.coachtopviewvo.teachHours) + "小时"
                        val ivSex = findViewById<ImageView>(R.id.ivSex)
                        // 1 shows the male icon, 2 the female icon, and any other value hides the
                        // icon.
                        when (it.coachtopviewvo.male) {
                            1 -> {
                                ivSex.setImageResource(R.drawable.ic_sex_man)
                                ivSex.visibility = View.VISIBLE
                            }
                            2 -> {
                                ivSex.setImageResource(R.drawable.ic_sex_woman)
                                ivSex.visibility = View.VISIBLE
                            }
                            else -> {
                                ivSex.visibility = View.GONE
                            }
                        }
                    }
                }
                // The list loads even when the header response was null or not "1".
                getVenue()
            }

            override fun onFailed(call: Call, e: IOException) {
                getVenue()
            }
        })
    }

    /**
     * Shared with the adapter and with the tvCenter handler, which reads element 0.
     */
    var list = ArrayList<CoachMarageVenuesBean.CoachVenuesSearchVosBean>()
    fun getVenue() {
        showLoading()
        val map = HashMap<String, String>()
        map["accessToken"] = getToken()!!
        OkHttpUtils.doPost("venues-coach!list", map, object : GsonObjectCallback<CoachMarageVenuesBean>() {
            override fun onUi(t: CoachMarageVenuesBean?) {
                dismissLoading()
                // The list becomes visible on success and on failure, so a failed load shows
                // whatever entries it held before.
                findViewById<RecyclerView>(R.id.rvList).visibility = View.VISIBLE
                t?.let {
                    if (it.status == "1") {
                        list.clear()
                        list.addAll(it.coachVenuesSearchVos)
                        if (adapter != null) {
                            adapter.notifyDataSetChanged()
                        }
                        // The teaching-plan entry is offered only when at least one venue exists.
                        if (!list.isEmpty()) {
                            findViewById<TextView>(R.id.tvCenter).visibility = View.VISIBLE
                        } else {
                            findViewById<TextView>(R.id.tvCenter).visibility = View.GONE
                        }
                    }
                }
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
                findViewById<RecyclerView>(R.id.rvList).visibility = View.VISIBLE
            }
        })
    }

    /**
     * Assigned in setData(). getVenue's success callback reads it.
     */
    lateinit var adapter: CoachManagerVenueAdapter
    /**
     * Sends the venue id as query.venuesId. Status 1 reloads the venue list. Any other status
     * shows the server's msg as a toast.
     */
    fun singin(venueid: String) {
        showLoading()
        val map = HashMap<String, String>()
        map["accessToken"] = getToken()!!
        map["query.venuesId"] = venueid
        OkHttpUtils.doPost("sign-in!save", map, object : GsonObjectCallback<NormalBean>() {
            override fun onUi(t: NormalBean?) {
                dismissLoading()
                t?.let {
                    if (it.status == 1) {
                        getVenue()
                    } else
                        ESToastUtil.showToast(mContext, it.msg)
                }
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
                ESToastUtil.showToast(mContext, "网络异常")
            }
        })
    }


}

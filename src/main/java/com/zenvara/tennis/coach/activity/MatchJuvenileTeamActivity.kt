/*
 * Loads one team from match-team!viewChildren, using the id passed in the launching intent, and
 * shows its photo, name and entry list. The list field is handed to MatchJuvenileTeamAdapter in
 * setData. The response handler then clears and refills that same list and notifies the adapter,
 * so the adapter must keep the list object it was given. isRelease reaches the adapter only
 * through its constructor, so the adapter uses the value read in initData before setData builds
 * it.
 */
package com.zenvara.tennis.coach.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.adapter.MatchJuvenileTeamAdapter
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.bean.MatchJuvenileTeamBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.util.MyGlideUtils

import java.io.IOException

import okhttp3.Call

class MatchJuvenileTeamActivity : BaseNewActivtiy() {
    var adapter: MatchJuvenileTeamAdapter? = null
    var teamId: String = ""
    var list = ArrayList<MatchJuvenileTeamBean.MatchteamchildrenviewvoBean.MatchChildrenValueVosBean>()
    private var isRelease = false
    override fun initParmas(bundle: Bundle?) {}
    override fun initData() {
        ESViewUtil.scaleContentView(findViewById<LinearLayout>(R.id.llBg))
        setTitle("")
        setBack()
        val extras = intent
        // The !! throws if the intent carries no teamId extra, so this screen cannot open without
        // one.
        teamId = extras.getStringExtra("teamId")!!
        isRelease = extras.getBooleanExtra("isRelease", false)
    }

    override fun setData() {
        val layoutManager = LinearLayoutManager(mContext)
        findViewById<RecyclerView>(R.id.rvList).layoutManager = layoutManager
        adapter = MatchJuvenileTeamAdapter(mContext, list, isRelease)
        findViewById<RecyclerView>(R.id.rvList).adapter = adapter
        // A placeholder photo and icon are set here, and a successful load later replaces ivPhoto
        // with the team photo.
        findViewById<ImageView>(R.id.ivPhoto).setImageResource(R.drawable.ic_match_juvenile_team_photo)
        findViewById<ImageView>(R.id.ivOver).setImageResource(R.drawable.ic_over_green_small)
        val llTopBar = findViewById<LinearLayout>(R.id.llTopBar)
        llTopBar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_children_bg))
    }

    override fun getData() {
        showLoading()
        val params = HashMap<String?, String?>()
        params["id"] = teamId
        OkHttpUtils.doPost("match-team!viewChildren", params, object : GsonObjectCallback<MatchJuvenileTeamBean>() {
            override fun onUi(data: MatchJuvenileTeamBean) {
                dismissLoading()
                // Only status "1" counts as success; any other status shows the server's msg and
                // leaves the header and list as they were.
                if (data.status.equals("1")) {
                    MyGlideUtils.LoadCircleImage(mContext, data.matchteamchildrenviewvo.photo, findViewById<ImageView>(R.id.ivPhoto))
                    findViewById<TextView>(R.id.tvName).text = data.matchteamchildrenviewvo.name
                    list.clear()
                    list.addAll(data.matchteamchildrenviewvo.matchChildrenValueVos)
                    // adapter stays null until setData runs, so the refresh is skipped if the
                    // response arrives before then.
                    if (adapter != null) adapter!!.notifyDataSetChanged()
                    // A single entry hides ll_team, and nothing here shows it again, so a later
                    // reload with more entries keeps it hidden.
                    if (list.size == 1) {
                        findViewById<LinearLayout>(R.id.ll_team).visibility = View.GONE
                    }
                } else {
                    ESToastUtil.showToast(mContext, data.msg)
                }
            }

            // A network failure closes the loading dialog and shows a toast.
            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
                ESToastUtil.showToast(mContext, "网络不给力")
            }
        })
    }

    override fun initLayout(): Int {
        return R.layout.activity_match_team
    }
}

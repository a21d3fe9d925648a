/*
 * Loads one team from match-team!viewCommon, using the teamId passed in the launching intent, and
 * shows its photo, name and entry list. setData builds MatchTeamAdapter around the list field. A
 * successful response clears and refills that same list before notifying the adapter, so the list
 * object must not be replaced. The isRelease flag reaches the adapter only at construction.
 */
package com.zenvara.tennis.coach.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.adapter.MatchTeamAdapter
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.bean.MatchTeamBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.util.MyGlideUtils

import java.io.IOException

import okhttp3.Call

class MatchTeamActivity : BaseNewActivtiy() {
    var adapter: MatchTeamAdapter? = null
    var teamId: String = ""
    var list = ArrayList<MatchTeamBean.MatchteamcommonviewvoBean.MatchValueCommonVosBean>()
    private var isRelease = false
    override fun initParmas(bundle: Bundle?) {}
    override fun initData() {
        ESViewUtil.scaleContentView(findViewById<LinearLayout>(R.id.llBg))
        setTitle("")
        setBack()
        val extras = intent
        // The !! makes a missing teamId extra throw, so callers must always supply it.
        teamId = extras.getStringExtra("teamId")!!
        isRelease = extras.getBooleanExtra("isRelease", false)
    }

    override fun setData() {
        val layoutManager = LinearLayoutManager(mContext)
        findViewById<RecyclerView>(R.id.rvList).layoutManager = layoutManager
        adapter = MatchTeamAdapter(mContext, list, isRelease)
        findViewById<RecyclerView>(R.id.rvList).adapter = adapter
    }

    override fun getData() {
        showLoading()
        val params = HashMap<String?, String?>()
        params["id"] = teamId
        OkHttpUtils.doPost("match-team!viewCommon", params, object : GsonObjectCallback<MatchTeamBean>() {
            override fun onUi(data: MatchTeamBean) {
                dismissLoading()
                // Status "1" means success; any other status shows data.msg as a toast and leaves
                // the header and list untouched.
                if (data.status.equals("1")) {
                    MyGlideUtils.LoadCircleImage(mContext, data.matchteamcommonviewvo.photo, findViewById<ImageView>(R.id.ivPhoto))
                    findViewById<TextView>(R.id.tvName).text = data.matchteamcommonviewvo.name
                    list.clear()
                    list.addAll(data.matchteamcommonviewvo.matchValueCommonVos)
                    // The null check skips the refresh if setData has not yet built the adapter.
                    if (adapter != null) adapter!!.notifyDataSetChanged()
                    // With exactly one entry ll_team is hidden, and this class never makes it
                    // visible again, even if a later load returns more entries.
                    if (list.size == 1) {
                        findViewById<LinearLayout>(R.id.ll_team).visibility = View.GONE
                    }
                } else {
                    ESToastUtil.showToast(mContext, data.msg)
                }
            }

            // On failure the loading dialog closes, a toast is shown and the list keeps its previous rows.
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

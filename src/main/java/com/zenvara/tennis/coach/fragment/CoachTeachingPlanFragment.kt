/*
 * Fetches the teaching-center list from `pony-teach-center!list` with the user's access token and
 * shows it in a four-column grid. `list` is the same object the adapter holds, so each response is
 * applied by refilling it in place and calling `notifyDataSetChanged`. `initData` must assign
 * `adapter` before any response arrives; otherwise the `lateinit` access in `onUi` throws. The
 * list is requested from both `getData` and every `onResume`.
 */
package com.zenvara.tennis.coach.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.adapter.TeachingPlanCenterAdapter
import com.zenvara.tennis.coach.base.BaseNewFragment
import com.zenvara.tennis.coach.bean.PonyTeachCenterSearchVo
import com.zenvara.tennis.coach.bean.TeachingPlanListBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.weight.UserUtils

import kotlinx.android.synthetic.main.fragment_coach_teaingplan.*

import java.io.IOException
import java.util.ArrayList
import java.util.HashMap

import okhttp3.Call

class CoachTeachingPlanFragment:BaseNewFragment(){
    override fun initLayout(): Int {
        return R.layout.fragment_coach_teaingplan
    }

    override fun initParmas(bundle: Bundle?) {
    }
    lateinit var adapter: TeachingPlanCenterAdapter
    /**
     * The adapter receives this instance rather than a copy, so it must be cleared and refilled,
     * never reassigned.
     */
    var list = ArrayList<PonyTeachCenterSearchVo>()
    override fun initData() {
        rvList.layoutManager= GridLayoutManager(mContext,4)
        // Throws if the fragment has no arguments. A missing `venuesId` entry becomes the text
        // "null", because `toString` on a null value returns that string.
        adapter= TeachingPlanCenterAdapter(mContext!!,list,arguments!!.get("venuesId").toString())
        rvList.adapter=adapter
    }

    override fun setData() {
        ESViewUtil.scaleContentView(llBg)

    }

    override fun getData() {
        getPlan()
    }

    override fun onResume() {
        super.onResume()
        // Requests the list again on each resume, so returning to this screen shows fresh data.
        getPlan()
    }
    fun getPlan(){
        showLoading()
        val map = HashMap<String, String>()
        // Throws if no token is stored, before any request is sent.
        map.put("accessToken", UserUtils.getToken(mContext)!!)
        OkHttpUtils.doPost("pony-teach-center!list", map, object : GsonObjectCallback<TeachingPlanListBean>() {
            override fun onUi(t: TeachingPlanListBean?) {
                dismissLoading()
                // A null body or any status other than "1" leaves the previous list and visibility
                // unchanged; only the loading indicator is dismissed.
                if (t!=null&&t.status=="1") {
                    list.clear()
                    list.addAll(t.ponyTeachCenterSearchVos)
                    adapter.notifyDataSetChanged()
                    // An empty result hides the grid and shows `tvNo` instead.
                    rvList.visibility=if (list.isEmpty()) View.GONE else View.VISIBLE
                    tvNo.visibility=if (list.isEmpty()) View.VISIBLE else View.GONE
                }
            }

            // A network failure keeps whatever the grid already shows and only reports it with a
            // toast.
            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
                ESToastUtil.showToast(mContext,"网路异常")
            }

        })
    }
}

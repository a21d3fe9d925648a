/*
 * Shows the students of one venue, split into two class tiers and switched with two tabs. initData
 * reads the title, venue id and starting tier from the intent. setData builds the five-column grid
 * and the tab listeners. getData picks the starting tab and calls loadList. loadList posts the
 * token and venue id, stores the returned venue object and shows the panel. setTabState then
 * recolours the tabs and refills the shared list from that stored object.
 */
package com.zenvara.tennis.coach.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.adapter.ChildrenTennisUsersAdapter
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.bean.BasicPonyUserVo
import com.zenvara.tennis.coach.bean.ChildrenTennisUsersBean
import com.zenvara.tennis.coach.bean.Venuesponypeoplevo
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import kotlinx.android.synthetic.main.activity_children_tennis_users.*
import okhttp3.Call
import java.io.IOException

class ChildrenTennisUsersActivity : BaseNewActivtiy() {

    lateinit var adapter: ChildrenTennisUsersAdapter
    /**
     * Stays null until a response with status "1" arrives; while null, setTabState only recolours
     * the tabs.
     */
    private var data: Venuesponypeoplevo? = null
    var id: String = ""
    /**
     * Any value other than 1 selects the advanced tab, both here and in loadList.
     */
    var type: Int = 1// 1 基础班   2进阶班

    /**
     * The adapter gets this same instance, so setTabState refills it in place instead of replacing
     * it.
     */
    var list: ArrayList<BasicPonyUserVo> = ArrayList()


    override fun initLayout(): Int {
        return R.layout.activity_children_tennis_users
    }

    override fun initParmas(param: Bundle?) {
    }

    override fun initData() {
        ESViewUtil.scaleContentView(rlBg as ViewGroup)

        setTitle(intent.getStringExtra("name")!!)
        // The !! throws if the intent has no "id" extra.
        id = intent.getStringExtra("id")!!
        type = intent.getIntExtra("type", 1)

        setBack()
        // Hidden until the first successful load reveals it.
        llUsers.visibility = View.GONE
    }

    override fun setData() {
        rvUsers.layoutManager = GridLayoutManager(mContext, 5)
        adapter = ChildrenTennisUsersAdapter(mContext, list)
        rvUsers.adapter = adapter

        rlBasic.setOnClickListener {
            setTabState(tvJiChu)
        }
        rlAdvanced.setOnClickListener {
            setTabState(tvJinJie)
        }

    }

    override fun getData() {
        // Data is still null at this point, so this call only sets the tab colours.
        setTabState(if (type == 1) tvJiChu else tvJinJie)
        loadList()

    }

    fun getVenueData(): Venuesponypeoplevo? {
        return data
    }

    fun setData(data: Venuesponypeoplevo?) {
        this.data = data
    }

    fun loadList() {

        showLoading()

        val paramsMap = HashMap<String, String>()
        // The !! throws if there is no stored token.
        paramsMap["accessToken"] = getToken()!!
        paramsMap["venuesTopId"] = id
        OkHttpUtils.doPost<ChildrenTennisUsersBean>("venues-pony!numView", paramsMap,
            object : GsonObjectCallback<ChildrenTennisUsersBean>() {
                override fun onUi(t: ChildrenTennisUsersBean?) {
                    dismissLoading()

                    t?.apply {
                        // Any other status leaves the panel hidden and the stored data unchanged,
                        // with no message.
                        if (status == "1") {

                            setData(venuesponypeoplevo)
                            llUsers.visibility = View.VISIBLE

                            // Re-applies the intent's tier, not any tab the user tapped while the
                            // request was running.
                            setTabState(if (type == 1) tvJiChu else tvJinJie)
                        }
                    }
                }

                override fun onFailed(call: Call, e: IOException) {
                    dismissLoading()
                }
            })
    }

    fun setTabState(textview: TextView) {
        tvJiChu.setTextColor(ContextCompat.getColor(mContext, R.color.white_2))
        tvJinJie.setTextColor(ContextCompat.getColor(mContext, R.color.white_2))
        textview.setTextColor(ContextCompat.getColor(mContext, R.color.white))

        data?.apply {
            // Cleared first so users from the other tier are not mixed in.
            list.clear()
            if (textview == tvJiChu) {
                // For example, basicNowNum 8 and basicPeopleNum 12 gives "学员人数  8/12".
                tvCount.text = "学员人数  " + getVenueData()!!.basicNowNum + "/" + getVenueData()!!.basicPeopleNum

                if (getVenueData()!!.basicPonyUserVos != null && !getVenueData()!!.basicPonyUserVos.isEmpty()) {
                    list.addAll(getVenueData()!!.basicPonyUserVos)
                    adapter.notifyDataSetChanged()
                }
            } else {
                tvCount.text = "学员人数  " + getVenueData()!!.advancedNowNum + "/" + getVenueData()!!.advancedPeopleNum

                if (getVenueData()!!.advancedPonyUserVos != null && !getVenueData()!!.advancedPonyUserVos.isEmpty()) {
                    list.addAll(getVenueData()!!.advancedPonyUserVos)
                    adapter.notifyDataSetChanged()
                }
            }

            // If the selected tier has no users, the empty panel and note replace the grid.
            if (list.size > 0) {
                llEmpty.visibility = View.GONE
                rvUsers.visibility = View.VISIBLE
            } else {
                llEmpty.visibility = View.VISIBLE
                rvUsers.visibility = View.GONE
                tvNote.text = "暂无学员"
            }
        }

    }
}

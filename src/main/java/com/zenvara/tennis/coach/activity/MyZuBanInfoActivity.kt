/*
 * Loads and shows the details of one group-class invitation. initData reads the ids and the
 * starter-or-joiner flag from the launching intent, and setData hides the content and binds the
 * member adapter to list. getData then posts classId with the user's token to "invite-class!view".
 * A successful reply fills the labels, countdown, missing-player row and member list, and can
 * enable a share button. The reply's remaining headcount and invite order id are also written into
 * shared Constants fields.
 */
package com.zenvara.tennis.coach.activity

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.zenvara.eshow.util.ESStrUtil
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.adapter.MyGroupWorkViewUserAdapter
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.bean.MyZuBanInfoBean
import com.zenvara.tennis.coach.bean.ShareBean
import com.zenvara.tennis.coach.bean.SmallProgramBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.util.Constants
import com.zenvara.tennis.coach.util.StateUtils
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.coach.weight.smallprogranm.SmallPathUtils
import com.zenvara.tennis.coach.weight.smallprogranm.SmallProgramUtils
import com.zenvara.tennis.util.tool.LogUtils

import java.io.IOException

import kotlinx.android.synthetic.main.activity_my_zubaninfo.*

import okhttp3.Call

class MyZuBanInfoActivity : BaseNewActivtiy() {
    var shareBean : ShareBean?=null
    var userAdapter: MyGroupWorkViewUserAdapter? = null
    var id = ""
    /**
     * A value of 1 marks the user as the one who started the group, and any other value as a
     * joiner. It picks the icon, the label suffix and the flag passed to StateUtils.
     */
    var isInitiated = 1
    var classId = ""
    /**
     * This list is shared with userAdapter and refilled in place, so the adapter shows each new
     * reply's members without being rebuilt.
     */
    var list = ArrayList<MyZuBanInfoBean.InviteclassvoBean.UserDetailsVosBean>()

    override fun initData() {
        ESViewUtil.scaleContentView(findViewById(R.id.llBg))
        setTitle("组班详情")
        setBack()
        id = intent.getStringExtra("id")
        classId = intent.getStringExtra("classId")
        // When the extra is absent, the default 1 treats the user as the starter.
        isInitiated = intent.getIntExtra("isInitiated", 1)

    }

    override fun setData() {
        // Content stays hidden until the details have loaded
        sl.visibility = View.GONE
        tvState.visibility = View.GONE
        val manager = LinearLayoutManager(mContext)
        rvList.layoutManager = manager
        vLeft.visibility = View.GONE
        vRight.visibility = View.GONE
        // getInfo dereferences userAdapter with !!, so this line must run before any reply
        // arrives.
        userAdapter = MyGroupWorkViewUserAdapter(this, list)
        rvList.adapter = userAdapter
    }

    override fun getData() {
        getInfo()
    }

    override fun initLayout(): Int {
        return R.layout.activity_my_zubaninfo
    }

    fun getInfo() {
        showLoading()
        var map = HashMap<String, String>()
        map["accessToken"] = UserUtils.getToken(mContext)
        // The request sends classId under the "id" key; the id field read from the intent is not
        // sent.
        map["id"] = classId
        OkHttpUtils.doPost("invite-class!view", map, object : GsonObjectCallback<MyZuBanInfoBean>() {
            override fun onUi(info: MyZuBanInfoBean) {
                dismissLoading()
                if (info.status.equals("1")) {
                    // These are process-wide fields, so they hold the values from the most
                    // recently loaded details, stored as strings.
                    Constants.SHARE_JOIN_GROUPWORK_LASTNUM=info.inviteclassvo.needPersonNum.toString()
                    Constants.SHARE_JOIN_GROUPWORK_INVATEORDER_ID= info.inviteclassvo.inviteOrderId
                    tvState.visibility = View.VISIBLE
                    sl.visibility = View.VISIBLE
                    if (isInitiated == 1) {
                        ivIcon.setImageResource(R.drawable.ic_zuban_faqi)
                    } else {
                        ivIcon.setImageResource(R.drawable.ic_zuban_canjia)
                    }
                    // The flag is true for a joiner and false for the starter, the reverse of the
                    // isInitiated == 1 test.
                    tvState.setText(StateUtils.getZnBanState(isInitiated != 1, info.inviteclassvo.state))
                    tvName.setText(info.inviteclassvo.venuesName)
                    if (isInitiated == 1) {
                        tvType.setText(info.inviteclassvo.productName + "/发起组班")
                    } else {
                        tvType.setText(info.inviteclassvo.productName + "/参与组班")
                    }
                    tvTime.setText(info.inviteclassvo.num.toString() + "节课")
                    tvOrderId.setText(info.inviteclassvo.sn)
                    tvCreateTime.setText(info.inviteclassvo.addTime)
                    LogUtils.e(javaClass.name, info.inviteclassvo.countdownTimes)
                    if (!ESStrUtil.isEmpty(info.inviteclassvo.countdownTimes)) {
                        // The string is parsed as a Long, and parsing throws on non-numeric text.
                        var times = info.inviteclassvo.countdownTimes.toLong()
                        LogUtils.e(javaClass.name, "times->"+times)
                        // For example, "120" shows the countdown label and starts it at 120, while
                        // "0" or a negative value hides it. tvTimeState is hidden in every branch.
                        if (times > 0) {
                            tvButtomState.visibility = View.VISIBLE
                            tvTimeState.visibility = View.GONE
                            tvButtomState.setInfo("组班倒计时")
                            tvButtomState.setTimes(times)
                        } else {
                            tvButtomState.visibility = View.GONE
                            tvTimeState.visibility = View.GONE
                        }
                    } else {
                        tvButtomState.visibility = View.GONE
                        tvTimeState.visibility = View.GONE
                    }
                    // With a needPersonNum of 2, the row shows "2"; with 0, the whole row is
                    // hidden.
                    if (info.inviteclassvo.needPersonNum > 0) {
                        llChA.visibility = View.VISIBLE
                        tvButtomTime.setText(info.inviteclassvo.needPersonNum.toString())
                    } else {
                        llChA.visibility = View.GONE
                    }
                    // Clearing before adding keeps a repeated load from duplicating members.
                    list.clear()
                    list.addAll(info.inviteclassvo.userDetailsVos)
                    userAdapter!!.notifyDataSetChanged()
                    var state=info.inviteclassvo.state
                    // The share icon and its listener are set only for states 4 and 5. The lambda
                    // captures this reply's info, so a share uses these values.
                    if(state==4||state==5){
                        setSubImg(R.drawable.ic_share)
                        ivRight.setOnClickListener {
                            var bean= SmallProgramBean()
                            bean.setDescription("");
                            // The title is built from the remaining headcount and the mini-program
                            // path from the invite order id.
                            bean.setTitle(SmallPathUtils.getJoinGroupWorkTitle(info.inviteclassvo.needPersonNum.toString()))
                            bean.setPath(SmallPathUtils.getJoinGroupWorkPage(info.inviteclassvo.inviteOrderId))
                            bean.setUserName(SmallPathUtils.getJoinGroupWorkUserName())
                            bean.setWebpageUrl("www.sample-site.example");
                            bean.setImgurl(SmallPathUtils.getJoinGroupWorklImg())
                            SmallProgramUtils.shareWeChat(mContext,bean)
                        }
                    }
                } else {
                    // On a non-"1" status only the server message is shown, and the content views
                    // stay hidden.
                    ESToastUtil.showToast(mContext, info.msg)
                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
                // The loading dialog is dismissed here too, so it does not stay open after a
                // network failure.
                dismissLoading()
                ESToastUtil.showToast(mContext, "网络不给力")
            }
        })
    }

    override fun initParmas(parms: Bundle?) {
    }
}

/*
 * Shows the screen after a ball-game booking or sign-up has been paid, and lets the user share it.
 * All of its choices come from the shared BasMesage.temporaryBean. ma picks the success text and
 * where the order button leads. baseIndex picks where the home button goes. type and values pick
 * which share request is sent. getData posts that request; on success it fills shareBean and
 * replaces shareId. This activity is handed to ShareViewDialog as its ShareListener, and every
 * for* callback reads shareBean.
 */
package com.zenvara.tennis.coach.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zenvara.eshow.global.ESActivityManager
import com.zenvara.eshow.util.ESStrUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.MainActivity
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.bean.ShareBean
import com.zenvara.tennis.coach.bean.ShareDetailsBean
import com.zenvara.tennis.coach.bean.SmallProgramBean
import com.zenvara.tennis.coach.dialog.ContractBallPaySuccessDialog
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.util.BasMesage
import com.zenvara.tennis.coach.weight.share.ShareListener
import com.zenvara.tennis.coach.weight.share.ShareUtils
import com.zenvara.tennis.coach.weight.share.ShareViewDialog
import com.zenvara.tennis.coach.weight.smallprogranm.SmallPathUtils
import com.zenvara.tennis.coach.weight.smallprogranm.SmallProgramUtils
import com.zenvara.tennis.util.tool.StartActivityUtil
import com.zenvara.tennis.view.me.MyAppointmentActivity
import okhttp3.Call
import java.io.IOException

/**
 * 约球支付成功
 */
class ContractBallPaySuccessActivity : BaseNewActivtiy(), ShareListener {

    /**
     * Set to temporaryBean.values in getData, then replaced by sharevo.shareId once the share
     * request succeeds; forWeiCat builds the mini-program path from it.
     */
    var shareId: String = ""

    /**
     * Type "sn" takes the replace-ball path, user name and image, and type "id" takes the
     * join-ball ones. Any other type sends only a title and an empty description.
     */
    override fun forWeiCat() {
        val bean = SmallProgramBean()
        bean.description = ""
        bean.title = shareBean!!.title
        if (BasMesage.temporaryBean.type == "sn") {
            bean.path = SmallPathUtils.getReplaceBallPage(shareId)
            bean.userName = SmallPathUtils.getReplaceBallUserName()
            bean.webpageUrl = shareBean!!.url
            bean.setImgurl(SmallPathUtils.getReplaceBallImg())
        } else if (BasMesage.temporaryBean.type == "id") {
            bean.path = SmallPathUtils.getJoinBallPage(shareId)
            bean.userName = SmallPathUtils.getJoinBallUserName()
            bean.webpageUrl = shareBean!!.url
            bean.setImgurl(SmallPathUtils.getJoinBallImg())
        }
        SmallProgramUtils.shareWeChat(mContext, bean)
    }

    override fun forWeiCatCricle() {
        ShareUtils.getInstance(mContext).shareWeixincircle(shareBean!!)
    }

    override fun forQQ() {
        ShareUtils.getInstance(mContext).shareQQ(shareBean!!)
    }

    override fun forQzone() {
        ShareUtils.getInstance(mContext).shareQQZone(shareBean!!)
    }

    override fun initData() {
        setTitle("支付成功")
        setBack()
        setSubImg(R.drawable.ic_share)

    }

    /**
     * Stays null until the share request succeeds, and stays null if it fails. The icon click
     * checks it, so the for* callbacks that use !! only run once it is set.
     */
    var shareBean: ShareBean? = null

    override fun setData() {
        ESViewUtil.scaleContentView(findViewById<LinearLayout>(R.id.llParent))
        findViewById<ImageView>(R.id.ivRight).setOnClickListener {
            if (shareBean != null) {
                val shareDialog = ShareViewDialog(mContext, this)
                shareDialog.show()
            }
        }
        // ma 1 is a booking and ma 2 a sign-up; any other value keeps the layout's default texts.
        // In both cases baseIndex 0 labels the first button as the ball-game home and any other
        // value as the main home, which matches the click handling below.
        when (BasMesage.temporaryBean.ma) {
            //预定成功
            1 -> {
                findViewById<TextView>(R.id.tvTitle).text = "支付成功"
                findViewById<TextView>(R.id.tvNotifyTitle).text = "预订成功"
                findViewById<TextView>(R.id.tvNotify).visibility = View.GONE
                findViewById<Button>(R.id.btnLook).text = "查看订单"

                if (BasMesage.temporaryBean.baseIndex == 0) {
                    findViewById<Button>(R.id.btnFirst).text = "返回约球首页"
                } else {
                    findViewById<Button>(R.id.btnFirst).text = "返回首页"
                }
            }
        //报名成功
            2 -> {
                findViewById<TextView>(R.id.tvTitle).text = "支付成功"
                findViewById<TextView>(R.id.tvNotifyTitle).text = "报名成功"
                findViewById<TextView>(R.id.tvNotify).visibility = View.GONE
                findViewById<Button>(R.id.btnLook).text = "查看订单"
                findViewById<Button>(R.id.btnFirst).text = "返回我的约球"

                if (BasMesage.temporaryBean.baseIndex == 0) {
                    findViewById<Button>(R.id.btnFirst).text = "返回约球首页"
                } else {
                    findViewById<Button>(R.id.btnFirst).text = "返回首页"
                }
            }
        }

        // ShowPageIndex is 0 for a booking (ma 1) and 1 for a sign-up (ma 2); other ma values do
        // nothing.
        findViewById<Button>(R.id.btnLook).setOnClickListener {//查看订单
            when (BasMesage.temporaryBean.ma) {
                //预定成功
                1 -> {
                    // Any MyAppointmentActivity tracked by ESActivityManager is finished first, so
                    // only the newly started one remains.
                    ESActivityManager.getInstance().finishActivity(MyAppointmentActivity::class.java)
                    val intent = Intent(mContext, MyAppointmentActivity::class.java)
                    intent.putExtra("ShowPageIndex", 0)
                    startActivity(intent)
                }
                //报名成功
                2 -> {
                    ESActivityManager.getInstance().finishActivity(MyAppointmentActivity::class.java)
                    val intent = Intent(mContext, MyAppointmentActivity::class.java)
                    intent.putExtra("ShowPageIndex", 1)
                    startActivity(intent)
                }
            }

        }

        // baseIndex 0 only closes this screen. Otherwise, SUCCESS_JUP_INDEX -2 also closes
        // ContractBallActivity and FindBallActivity. Any other value starts MainActivity with
        // bundle index set to baseIndex, then clears the managed activities.
        findViewById<Button>(R.id.btnFirst).setOnClickListener { //返回约球首页
            if (BasMesage.temporaryBean.baseIndex == 0) {
                finish()
            } else {
                if (BasMesage.SUCCESS_JUP_INDEX == -2) {
                    ESActivityManager.getInstance().finishActivity(ContractBallActivity::class.java)
                    ESActivityManager.getInstance().finishActivity(FindBallActivity::class.java)
                    finish()
                } else {
                    ESActivityManager.getInstance().finishActivity(ContractBallActivity::class.java)
                    val bundle = Bundle()
                    bundle.putInt("index", BasMesage.temporaryBean.baseIndex)
                    StartActivityUtil.toNextActivity(mContext, MainActivity::class.java, bundle)
                    ESActivityManager.getInstance().clearAllActivity()
                    finish()
                }
            }
        }

    }

    override fun initLayout(): Int = R.layout.activity_contractball_paysuccess

    override fun initParmas(bundle: Bundle?) {
    }

    /**
     * The success dialog is shown at once, without waiting for the share response.
     */
    override fun getData() {
        if (BasMesage.temporaryBean == null) {
            return
        }
        //分享id
        shareId = BasMesage.temporaryBean.values
        //分享详情
        val map = HashMap<String, String>()
        // The map key follows type, so "sn" posts {sn: values} and "id" posts {id: values}; with
        // any other type the map stays empty.
        if (BasMesage.temporaryBean.type == "sn") {
            map["sn"] = BasMesage.temporaryBean.values
        } else if (BasMesage.temporaryBean.type == "id") {
            map["id"] = BasMesage.temporaryBean.values
        }
        // Only type "id" goes to the by-id endpoint; every other type goes to the by-sn one.
        OkHttpUtils.doPost(if (BasMesage.temporaryBean.type == "id") "share!shareForAppointmentById" else "share!shareForAppointmentBySn", map, object : GsonObjectCallback<ShareDetailsBean>() {
            override fun onUi(t: ShareDetailsBean?) {
                shareId = t!!.sharevo.shareId
                shareBean = ShareBean()
                shareBean!!.setTitle(t.sharevo.title)

                // A null content falls back to the title as the summary.
                shareBean!!.setSUMMARY(if (t.sharevo.content == null) t.sharevo.title else t.sharevo.content)

                if (!ESStrUtil.isEmpty(t.sharevo.img)) {
                    shareBean!!.setIMAGE_URL(t.sharevo.img)
                } else {
                    // Used only when the image URL is empty.
                    shareBean!!.setDRAWABLE(R.mipmap.ic_launcher)
                }
                shareBean!!.setUrl(t.sharevo.url)
            }

            // Failures are ignored, so shareBean stays null and the share icon keeps doing
            // nothing.
            override fun onFailed(call: Call, e: IOException) {
            }
        })
        ContractBallPaySuccessDialog(mContext).show()
    }


}

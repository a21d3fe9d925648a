/*
 * Shows one ball appointment, lets the user sign up for it, and lets them share it. getData sends
 * two POST requests keyed by id. The appointment!view request fills the venue, price, countdown
 * and facility views and the two horizontal avatar lists. The share!shareForAppointmentPublic
 * request fills shareBean and shareId, which the four ShareListener callbacks read later. The id
 * comes from the AppointmentId extra, or from a link's id query parameter, so it must be set
 * before getData runs; scheme, host and model then decide how back navigation leaves the screen.
 */
package com.zenvara.tennis.coach.activity

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.global.ESActivityManager
import com.zenvara.eshow.util.ESStrUtil
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.MainActivity
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.adapter.BallFaQiUserAdapter
import com.zenvara.tennis.coach.adapter.BallJoinUserAdapter
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.bean.ShareBean
import com.zenvara.tennis.coach.bean.ShareDetailsBean
import com.zenvara.tennis.coach.bean.SmallProgramBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.weight.share.ShareListener
import com.zenvara.tennis.coach.weight.share.ShareUtils
import com.zenvara.tennis.coach.weight.share.ShareViewDialog
import com.zenvara.tennis.coach.weight.smallprogranm.SmallPathUtils
import com.zenvara.tennis.coach.weight.smallprogranm.SmallProgramUtils
import com.zenvara.tennis.http.entity.AppointmentOrderInfoResult
import com.zenvara.tennis.http.entity.AppointmentUserBean
import com.zenvara.tennis.util.tool.NumberUtil
import com.zenvara.tennis.view.appointment.ConfirmPartyAppointmentActivity
import com.zenvara.tennis.view.widget.TimeTextView

import java.io.IOException
import java.util.ArrayList
import java.util.HashMap

import okhttp3.Call

public class JoinContractBallActivity :  BaseNewActivtiy(), ShareListener{
    /**
     * Latest appointment result. It stays null until appointment!view answers, and while it is
     * null the sign-up button does nothing.
     */
    var info: AppointmentOrderInfoResult? = null
    /**
     * Filled by the share request and passed to SmallPathUtils.getBallPage in forWeiCat.
     */
    var shareId: String = ""
    var id: String = ""
    /**
     * Read only by the subtitle click handler. Values 1 to 4 each open the same share dialog, and
     * any other value opens nothing.
     */
    var type: Int = 1
    var shareBean = ShareBean()
    /**
     * The initiator avatar list. Entries are appended to whatever the list already holds.
     */
    val appointmentUserBeanList=ArrayList<AppointmentUserBean>()
    /**
     * The joined users and the open-slot placeholders shown in rvJoin. Like the initiator list, it
     * is only appended to.
     */
    val participationList=ArrayList<AppointmentUserBean>()
    companion object{
        // Assigned to the current activity in initData.
        lateinit var instanse:JoinContractBallActivity
    }

    override fun getData() {
        showLoading()
        // The only request parameter is the appointment id, so an unset id is sent as is.
        var map = HashMap<String, String>()
        map.put("id", id);
        OkHttpUtils.doPost("appointment!view", map, object : GsonObjectCallback<AppointmentOrderInfoResult>(){
            override fun onUi(t: AppointmentOrderInfoResult) {
                dismissLoading()
                // Any exception in this block, such as a missing field, skips every remaining UI
                // step. In that case llCenter stays hidden, as initData left it.
                try {
                    info = t
                    findViewById<TextView>(R.id.tvVenueName).setText(t.getAppointmentviewvo()
                        .venuesName)
                    findViewById<TextView>(R.id.tvVenueAddress).setText(t.getAppointmentviewvo()
                        .address)
                    findViewById<TextView>(R.id.tvVenueType).setText(t.getAppointmentviewvo()
                        .court)
                    findViewById<TextView>(R.id.tvTime).setText(t.getAppointmentviewvo()
                        .startTime)
                    // The price reads as the yen sign from the &yen entity, a space, then the
                    // price after NumberUtil.subZeroAndDot.
                    findViewById<TextView>(R.id.tvPrice).setText(Html.fromHtml("&yen").toString() +
                            " " + NumberUtil.subZeroAndDot(t.getAppointmentviewvo().price))
                    findViewById<TextView>(R.id.tvButtomPriceType).setText("报名费：")
                    findViewById<TextView>(R.id.tvButtomYuan).setText(Html.fromHtml("&yen").toString())
                    findViewById<TextView>(R.id.tvButtomPrice).setText(NumberUtil.subZeroAndDot(t.getAppointmentviewvo().price))

                    //教练和球场设施是否显示
                    var isCoach=t.appointmentviewvo.isCoach
                    var isBall=t.appointmentviewvo.isBall
                    // The facilities row shows only when at least one flag equals 1. Inside it,
                    // each label is shown only for its own flag.
                    if(isCoach==1||isBall==1){
                        findViewById<LinearLayout>(R.id.llSheShi).visibility=View.VISIBLE
                        findViewById<TextView>(R.id.tvCoach).visibility=if(isCoach==1) View.VISIBLE else View.GONE
                        findViewById<TextView>(R.id.tvBall).visibility=if(isBall==1) View.VISIBLE else View.GONE
                        if(isBall==1){
                            findViewById<TextView>(R.id.tvBall).visibility=View.VISIBLE
                        }
                    }else{
                        findViewById<LinearLayout>(R.id.llSheShi).visibility=View.GONE
                    }
                    //是否显示倒计时
                    if(t.getAppointmentviewvo().getCountdownTimes()>0){
                        findViewById<LinearLayout>(R.id.llCountDownTime).visibility=View.VISIBLE
                        findViewById<TimeTextView>(R.id.tvCountDownTime).setTimes(t.
                        getAppointmentviewvo().getCountdownTimes())
                        // The row hides itself once the timer reports zero remaining.
                        findViewById<TimeTextView>(R.id.tvCountDownTime).setTimeListener { times, times_long ->
                            if(times_long.toInt()==0){
                                findViewById<LinearLayout>(R.id.llCountDownTime).visibility=
                                    View.GONE
                            }
                        }
                        // For example, needNum 6 and nowNum 2 show 4 open places.
                        findViewById<TextView>(R.id.tvNeedNum).setText(
                            (t.appointmentviewvo.needNum-t.appointmentviewvo.nowNum).toString()+"")
                    }else{
                        findViewById<LinearLayout>(R.id.llCountDownTime).visibility=View.GONE
                        // This is not the final state of the bottom bar: the state check further
                        // down sets its visibility again.
                        findViewById<RelativeLayout>(R.id.rlBottonCommit).visibility=View.GONE
                    }
                    //球友描述
                    findViewById<TextView>(R.id.tvDescribe).setText(t.appointmentviewvo.remark)
                    //发起的人员
                    var bean=AppointmentUserBean()
                    bean.nickname=t.appointmentviewvo.user.getNickname()
                    bean.photo=t.appointmentviewvo.user.getPhoto()
                    appointmentUserBeanList.add(bean)
                    // Adds startNum minus one placeholder entries with a fixed nickname and an
                    // empty photo. For example, startNum 3 gives the creator plus 2 placeholders,
                    // and startNum 1 or less gives the creator alone.
                    for(i in 1 until t.appointmentviewvo.startNum){
                        var bean=AppointmentUserBean()
                        bean.nickname="好友"
                        bean.photo=""
                        appointmentUserBeanList.add(bean)
                    }
                    var adapter= BallFaQiUserAdapter(mContext,appointmentUserBeanList)
                    findViewById<RecyclerView>(R.id.rvFaQi).adapter=adapter
                    // Real participants come first, each copied with only the nickname and the
                    // photo.
                    if( t.appointmentviewvo.userVos!=null&& t.appointmentviewvo.userVos.size>0){
                        for(i in 0 until t.appointmentviewvo.userVos.size){
                            var bean=AppointmentUserBean()
                            bean.nickname=t.appointmentviewvo.userVos.get(i).nickname
                            bean.photo=t.appointmentviewvo.userVos.get(i).photo
                            participationList.add(bean)
                        }
                    }
                    //参加的人员
                    var no: Int =t.appointmentviewvo.needNum-t.appointmentviewvo.nowNum
                    // One placeholder per open place follows the real participants. With needNum 6
                    // and nowNum 2 that is 4 entries, and when nowNum is at or above needNum none
                    // are added.
                    if(no>0){
                        for(i in 0 until no){
                            var bean=AppointmentUserBean()
                            bean.nickname="待加入"
                            bean.photo=""
                            participationList.add(bean)
                        }
                    }
                    var adapter1= BallJoinUserAdapter(mContext,participationList)
                    findViewById<RecyclerView>(R.id.rvJoin).adapter=adapter1
                    // The bottom sign-up bar shows only when state is 2, whatever the countdown
                    // branch set earlier.
                    if(t.appointmentviewvo.state==2){
                        findViewById<RelativeLayout>(R.id.rlBottonCommit).visibility=View.VISIBLE
                    }else{
                        findViewById<RelativeLayout>(R.id.rlBottonCommit).visibility=View.GONE
                    }
                    // The content is revealed only after every step above succeeds.
                    findViewById<LinearLayout>(R.id.llCenter).visibility=View.VISIBLE
                }catch (e:Exception){e.printStackTrace()}
            }
            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
                // A network failure shows a toast, and the content stays hidden.
                ESToastUtil.showToast(mContext, "网络不给力")

            }
        })
        //获取分享接口
        var map1=HashMap<String,String>()
        map1.put("id",id)
        // This runs in parallel with the appointment request, so the two callbacks may arrive in
        // either order.
        OkHttpUtils.doPost("share!shareForAppointmentPublic", map1,object: GsonObjectCallback<ShareDetailsBean>(){
            override fun onUi(t: ShareDetailsBean) {
                try {
                    shareId=t.sharevo.getShareId()
                    shareBean.setTitle(t.getSharevo().getTitle())
                    // When content is null, the title is used as the summary.
                    shareBean.setSUMMARY(if (t.getSharevo().getContent() == null) t.getSharevo().getTitle() else t.getSharevo().getContent())
                    // An empty image URL falls back to the launcher icon drawable.
                    if(!ESStrUtil.isEmpty(t.sharevo.img)){
                        shareBean.setIMAGE_URL(t.getSharevo().getImg())
                    }else{
                        shareBean.setDRAWABLE(R.mipmap.ic_launcher)
                    }
                    shareBean.setUrl(t.getSharevo().getUrl())
                }catch (e:Exception){e.printStackTrace()}

            }

            // Failure is ignored, so shareBean and shareId keep their initial values and sharing
            // uses them.
            override fun onFailed(call: Call, e: IOException) {
            }
        })
    }

    override fun initData() {
        try {
            // If the extra is missing, the exception is caught and id keeps its previous value.
            id = intent.getStringExtra("AppointmentId")
        }catch (e:Exception){
            e.printStackTrace()
        }
        // This runs after the extra is read, so a link with path /appointment replaces id with its
        // id query parameter.
        getJumpIntent()
        setTitle("报名约球")
        setSubTitle("招募约球")
        // The content stays hidden until appointment!view has filled it.
        findViewById<LinearLayout>(R.id.llCenter).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.rlBottonCommit).visibility=View.VISIBLE
        instanse=this

    }

    override fun setData() {
        ESViewUtil.scaleContentView(findViewById<LinearLayout>(R.id.llJonContract))
        //分享
        if (findViewById<TextView>(R.id.tvSubTitle).getVisibility() == View.VISIBLE) {
            findViewById<TextView>(R.id.tvSubTitle).setOnClickListener {
                when (type) {
                    1 -> {
                        if (shareBean != null) {
                            ShareViewDialog(mContext,this).show()
                        }
                    }
                    2 -> {
                        if (shareBean != null) {
                            ShareViewDialog(mContext,this).show()
                        }
                    }
                    3 -> {
                        if (shareBean != null) {
                            ShareViewDialog(mContext,this).show()
                        }
                    }
                    4 -> {
                        if (shareBean != null) {
                            ShareViewDialog(mContext,this).show()
                        }
                    }
                }
            }
        }
        //发起人的列表
        var manager1=LinearLayoutManager(mContext)
        manager1.orientation=LinearLayoutManager.HORIZONTAL
        findViewById<RecyclerView>(R.id.rvFaQi).layoutManager=manager1
        //参加人
        var manager2=LinearLayoutManager(mContext)
        manager2.orientation=LinearLayoutManager.HORIZONTAL
        findViewById<RecyclerView>(R.id.rvJoin).layoutManager=manager2
        // Without a token the user is sent to sign in with needBack set to true. With a token, the
        // confirmation screen opens only after the appointment has loaded.
        findViewById<Button>(R.id.btCommmit).setOnClickListener {
            if (ESStrUtil.isEmpty(getToken())) {
                var intent = Intent(mContext, SinginPwActivity::class.java)
                intent.putExtra("needBack", true)
                startActivity(intent)
                overridePendingTransition(R.anim.mes_in, R.anim.mes_this_out);
            }else if (info?.appointmentviewvo != null) {
                var intent=Intent(mContext,ConfirmPartyAppointmentActivity::class.java)
                // The price is passed as a string through concatenation with an empty string.
                intent.putExtra("TotalPrice",""+info!!.appointmentviewvo.price)
                intent.putExtra("VenuesId",info!!.appointmentviewvo.venuesId)
                intent.putExtra("AppointmentId",id)
                startActivity(intent)
            }
        }
        //返回
        findViewById<LinearLayout>(R.id.llBack).setOnClickListener {
            // When the screen was opened from an /appointment link with a scheme and host, finish
            // is used only if isActivityTop reports MainActivity. Otherwise MainActivity is
            // started and clearAllActivity is called.
            if (!ESStrUtil.isEmpty(scheme) && !ESStrUtil.isEmpty(host) && model.equals("/appointment")) {
                var act = ESActivityManager.getInstance().isActivityTop(MainActivity::class.java, mContext)
                if (act == true) {
                    finish()
                } else {
                    var intent = Intent(this, MainActivity::class.java)
                    startActivity(intent)
                    ESActivityManager.getInstance().clearAllActivity()
                }
            } else {
                finish()
            }
        }
    }
    /**
     * Parses the launching intent's data URI into scheme, host and model. When the path is
     * /appointment it also takes the id.
     */
    private fun getJumpIntent() {
        var intent = getIntent()
        if (intent != null) {
            var uri = intent.data
            if (uri != null) {
                var dataString = intent.dataString
                uri.getQuery()
                // Concatenation turns a null part into the text "null", which ESStrUtil.isEmpty
                // does not treat as empty.
                scheme = "" + uri.scheme
                host = "" + uri.host
                model = "" + uri.path
                if (model.equals("/appointment")) {
                    id = "" + uri.getQueryParameter("id")
                }
                Log.e("getJumpIntent", "dataString----->" + dataString!!)
            } else {
                Log.e("getJumpIntent", "uri = null")
            }
        } else {
            Log.e("getJumpIntent", "intent = null")
        }
    }

    /**
     * Applies the same link-based exit rule as the back button, after the default back handling.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (!ESStrUtil.isEmpty(scheme) && !ESStrUtil.isEmpty(host) && model.equals("/appointment")) {
            var act = ESActivityManager.getInstance().isActivityTop(MainActivity::class.java, mContext)
            if (act == true) {
                finish()
            } else {
                var intent = Intent(this, MainActivity::class.java)
                startActivity(intent)
                ESActivityManager.getInstance().clearAllActivity()
            }
        } else {
            finish()
        }
    }

    internal var state:String=""
    /**
     * The URI path, compared with /appointment both to pick up the id and to choose how to leave
     * the screen.
     */
    internal var model: String =""//跳转最后一级地址
    internal var scheme: String = ""//协议
    internal var host: String = ""//主项目名称
    /**
     * Builds a small-program share from shareBean.title, shareBean.url and a page path made from
     * shareId. The description is always empty, and the image comes from SmallPathUtils.
     */
    override fun forWeiCat() {
        val bean = SmallProgramBean()
        bean.description = ""
        bean.title = shareBean.title
        bean.path = SmallPathUtils.getBallPage(shareId)
        bean.userName = SmallPathUtils.getBallUserName()
        bean.webpageUrl = shareBean.url
        bean.imgurl = SmallPathUtils.getBallImg()
        SmallProgramUtils.shareWeChat(mContext, bean)
    }

    /**
     * Like forQQ and forQzone, this passes the whole shareBean filled by the share request to
     * ShareUtils.
     */
    override fun forWeiCatCricle() {
        ShareUtils.getInstance(mContext).shareWeixincircle(shareBean)
    }

    override fun forQQ() {
        ShareUtils.getInstance(mContext).shareQQ(shareBean)
    }

    override fun forQzone() {
        ShareUtils.getInstance(mContext).shareQQZone(shareBean)
    }

    override fun initLayout(): Int =R.layout.activity_joincontract
    override fun initParmas(bundle: Bundle?) {

    }
}

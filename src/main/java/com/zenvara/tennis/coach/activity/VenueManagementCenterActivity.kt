/*
 * Shows a business-center screen for one venue at a time. It fetches the user's venue list from
 * venues-center!topView, fills the header from the chosen entry, and fetches badge counts from
 * venues-center!getRemindNum. setVenue is the only place that assigns centerInfo and venueId, and
 * the click handlers from setData read those two fields at click time, so the buttons follow
 * whichever venue was selected last. Until a venue is set, venueId is null: handlers that check it
 * skip the launch, and the rest launch their screen with a null id. getMsg runs again from
 * setVenue and on each resume once a venue exists, so the badges update after returning from a
 * child screen.
 */
package com.zenvara.tennis.coach.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.zenvara.eshow.util.ESStrUtil
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.bean.VenueRemindNum
import com.zenvara.tennis.coach.bean.VenueTopViewBean
import com.zenvara.tennis.coach.bean.Venuescentertopvo
import com.zenvara.tennis.coach.dialog.VenueManagerVenueDialog
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.coachtob.DailyCoachActivity
import com.zenvara.tennis.coachtob.DailyServiceActivity
import com.zenvara.tennis.coachtob.ShouzhangOrderActivity
import com.zenvara.tennis.coachtob.ShouzhangProductActivity
import com.zenvara.tennis.coachtob.UserListActivity
import com.zenvara.tennis.util.tool.StartActivityUtil
import com.zenvara.tennis.view.common.SquareTextView
import com.zenvara.tennis.view.information.GreenSeedlingActivity
import com.syvolio.man.ui.activity.ProductListActivity
import com.syvolio.man.utils.toast.ToastUtils
import java.io.IOException
import java.io.Serializable
import okhttp3.Call

class VenueManagementCenterActivity : BaseNewActivtiy(){

    /**
     * Id of the selected venue. Written only by setVenue, it is passed to child screens by the
     * click handlers and sent as venuesTopId by getMsg.
     */
    var venueId:String? = null
    /**
     * Built on the first subtitle tap and reused afterwards, so it keeps the venue list from the
     * topView reply that was current at that tap.
     */
    var dialog: VenueManagerVenueDialog? = null
    /**
     * Entry last passed to setVenue. Whenever venueId is non-empty this is non-null, because
     * venueId is only ever assigned from it; the coach-management handlers rely on that when they
     * use !! after checking venueId.
     */
    var centerInfo: Venuescentertopvo? = null

    override fun initLayout(): Int {
        return R.layout.activity_venue_management_center
    }

    override fun initParmas(intent: Bundle?) {

    }

    /**
     * Layout variant read from the CATEGORY extra in initData.
     */
    private var managerCenterCategory = 0
    override fun initData() {
        // A missing extra defaults to 1, so a plain launch shows the ll_userBill row; any other
        // value, for example 2, shows ll_createUser instead.
        managerCenterCategory = intent.getIntExtra(CATEGORY,1)
        if(managerCenterCategory ==1){
            findViewById<LinearLayout>(R.id.ll_createUser).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_userBill).visibility =  View.VISIBLE
        }else{
            findViewById<LinearLayout>(R.id.ll_createUser).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_userBill).visibility =  View.GONE
        }
        setTitle("经营中心")
        setBack()
        ESViewUtil.scaleContentView(findViewById<ViewGroup>(R.id.llBg))
        // Stays hidden until venues-center!topView answers with status "1" and at least one venue.
        findViewById<LinearLayout>(R.id.llValue).visibility = View.GONE
    }

    /**
     * Only registers click handlers. Each handler reads venueId and centerInfo when it is clicked,
     * not when it is registered, so a tap made after getInfo answers picks up the chosen venue.
     */
    override fun setData() {
        findViewById<LinearLayout>(R.id.ll_userBill).setOnClickListener {
            ToastUtils.showButtomToast(this,"开发中，敬请期待")
        }

        findViewById<LinearLayout>(R.id.ll_tongji).setOnClickListener {

            ToastUtils.showButtomToast(this,"开发中，敬请期待")
        }
        // ll_zaixianOrder, llNotBookingOrder and llStudioOthers all start
        // VenueManagementNotBookingActivity with the venue id under "id".
        findViewById<LinearLayout>(R.id.ll_zaixianOrder).setOnClickListener {
            var bundle = Bundle()
            bundle.putString("id", venueId)
            Jump(VenueManagementNotBookingActivity::class.java,bundle)
        }
        // These five rows pass the id under VenuesId and the name read back from the tvName
        // header, which setVenue fills; before a venue is set, the name is the layout's own text.
        findViewById<LinearLayout>(R.id.ll_daySite).setOnClickListener {
            val intent  = Intent(this,DailyServiceActivity::class.java)
            intent.putExtra("VenuesId",venueId)
            intent.putExtra("VenuesName",findViewById<TextView>(R.id.tvName).text.toString())
            startActivity(intent)
        }
        findViewById<LinearLayout>(R.id.ll_product).setOnClickListener {
            val intent  = Intent(this,ShouzhangProductActivity::class.java)
            intent.putExtra("VenuesId",venueId)
            intent.putExtra("VenuesName",findViewById<TextView>(R.id.tvName).text.toString())
            startActivity(intent)
        }

        findViewById<LinearLayout>(R.id.ll_order).setOnClickListener {
            val intent  = Intent(this,ShouzhangOrderActivity::class.java)
            intent.putExtra("VenuesId",venueId)
            intent.putExtra("VenuesName",findViewById<TextView>(R.id.tvName).text.toString())
            startActivity(intent)
        }
        findViewById<LinearLayout>(R.id.ll_dayCoach).setOnClickListener {
            val intent  = Intent(this,DailyCoachActivity::class.java)
            intent.putExtra("VenuesId",venueId)
            intent.putExtra("VenuesName",findViewById<TextView>(R.id.tvName).text.toString())
            startActivity(intent)
        }
        findViewById<LinearLayout>(R.id.ll_userList).setOnClickListener {
            val intent  = Intent(this,UserListActivity::class.java)
            intent.putExtra("VenuesId",venueId)
            intent.putExtra("VenuesName",findViewById<TextView>(R.id.tvName).text.toString())
            startActivity(intent)
        }


        findViewById<RelativeLayout>(R.id.llBookingOrder).setOnClickListener {

            var bundle = Bundle()
            bundle.putString("id", venueId)
            Jump(VenueMangerBookingOrderActivity::class.java,bundle)
        }
        findViewById<RelativeLayout>(R.id.llTrainOrder).setOnClickListener {
            var bundle = Bundle()
            bundle.putString("id", venueId)
            Jump(EducationalCenterActivity::class.java,bundle)
        }

        findViewById<LinearLayout>(R.id.llInternalRecord).setOnClickListener {
            var bundle = Bundle()
            bundle.putString("id", venueId)
            Jump(VenueMangerInternalRecordActivity::class.java,bundle)
        }

        // The launch is skipped while venueId is null or empty; otherwise centerInfo is already
        // set, because setVenue assigns both fields together.
        findViewById<LinearLayout>(R.id.llCoachManger).setOnClickListener {
            if(!ESStrUtil.isEmpty(venueId)){
                var bundle = Bundle()
                bundle.putString("id",venueId)
                bundle.putString("venueName",centerInfo!!.venuesName)
                StartActivityUtil.toNextActivity(this,VenueManagemenrTodayActivity::class.java,bundle)
            }
        }

        // llUserMsg and llUserMsg2 both start the product list with saleChannel "2" and the
        // venue's openPony value, which is null before a venue is chosen.
        findViewById<RelativeLayout>(R.id.llUserMsg).setOnClickListener {
            var bundle = Bundle()
            bundle.putString("saleChannel","2")
            bundle.putString("openPony",centerInfo?.openPony)
            Jump(ProductListActivity::class.java,bundle)
        }
        findViewById<RelativeLayout>(R.id.llUserMsg2).setOnClickListener {
            var bundle = Bundle()
            bundle.putString("saleChannel","2")
            bundle.putString("openPony",centerInfo?.openPony)
            Jump(ProductListActivity::class.java,bundle)
        }
        // Opens the booking board with manage=false, and only once a venue id exists.
        findViewById<LinearLayout>(R.id.llInternalBooking).setOnClickListener {
            if(!ESStrUtil.isEmpty(venueId)){
                var bundle = Bundle()
                bundle.putString("id",venueId)
                bundle.putBoolean("manage",false)
                StartActivityUtil.toNextActivity(this,VenueTVBBScrollActivity::class.java,bundle)
            }

        }

        findViewById<LinearLayout>(R.id.llJuvenile).setOnClickListener {
            val intent = Intent(this, GreenSeedlingActivity::class.java)
            intent.putExtra("id", venueId)
            intent.putExtra("Type", 0)
            intent.putExtra("title", "少儿入门")
            startActivity(intent)
        }

        // Opens the qualification screen only when isVenuesMemberService is above 0 and endTime is
        // non-empty. A positive flag with an empty endTime shows the expired toast, and a flag of
        // 0 or below shows the open-membership toast.
        findViewById<RelativeLayout>(R.id.llQualification).setOnClickListener {
            if (centerInfo?.isVenuesMemberService!! > 0) {
                if (!ESStrUtil.isEmpty(centerInfo?.endTime)) {
                    var bundle = Bundle()
                    bundle.putString("id", venueId)
                    Jump(VenueMangerQualificationActivity::class.java, bundle)
                } else {
                    ESToastUtil.showToast(mContext, "场馆会员已过期")
                }
            } else {
                ESToastUtil.showToast(mContext, "请先开通会员版")
            }
        }

        // 未约课程
        findViewById<LinearLayout>(R.id.llNotBookingOrder).setOnClickListener {
            var bundle = Bundle()
            bundle.putString("id", venueId)
            Jump(VenueManagementNotBookingActivity::class.java,bundle)
        }

        // 教学中心
        findViewById<RelativeLayout>(R.id.llStudioTechCenter).setOnClickListener {
            var bundle = Bundle()
            bundle.putString("id", venueId)
            Jump(EducationalCenterActivity::class.java, bundle)
        }

        // 教练管理
        findViewById<LinearLayout>(R.id.llStudioCoachManger).setOnClickListener {
            if (!ESStrUtil.isEmpty(venueId)) {
                var bundle = Bundle()
                bundle.putString("id", venueId)
                bundle.putString("venueName", centerInfo!!.venuesName)
                StartActivityUtil.toNextActivity(this, VenueManagemenrTodayActivity::class.java, bundle)
            }
        }


        // 儿童网球
        findViewById<LinearLayout>(R.id.llStudioChild).setOnClickListener {
            // Passes the whole selected entry under "data", or null when no venue has been set
            // yet.
            var bundle = Bundle()
            bundle.putSerializable("data", centerInfo as Serializable?)
            Jump(ChildrenTennisActivity::class.java, bundle)

        }

        // 其他场地
        findViewById<LinearLayout>(R.id.llStudioOthers).setOnClickListener {
            var bundle = Bundle()
            bundle.putString("id", venueId)
            Jump(VenueManagementNotBookingActivity::class.java,bundle)
        }

        // cl_view and rl_create pass only the venue id, as an "id" intent extra.
        findViewById<LinearLayout>(R.id.cl_view).setOnClickListener {
            val intent  = Intent(this,VenueViewActivity::class.java)
            intent.putExtra("id",venueId)
            startActivity(intent)
        }
        findViewById<LinearLayout>(R.id.rl_create).setOnClickListener {
            val intent  = Intent(this,VenueViewBookActivity::class.java)
            intent.putExtra("id",venueId)
            startActivity(intent)
        }
    }

    /**
     * Only the venue list is loaded here; badge counts follow from setVenue once a venue is known.
     */
    override fun getData() {
        getInfo()
    }

    companion object {
        /**
         * Intent extra key read with getIntExtra in initData, so callers must put an Int.
         */
        const val CATEGORY = "manager.center.category"
    }

    /**
     * Refreshes the badges when the screen comes back. It is skipped until the first venue is set,
     * because getMsg reads venueId with !!.
     */
    override fun onResume() {
        super.onResume()
        if (venueId != null) {
            getMsg()
        }
    }

    /**
     * Loads the user's venues with the access token and, on status "1", selects the first one. A
     * non-empty list reveals llValue and wires the switch-venue subtitle. An empty list clears the
     * subtitle, leaves llValue hidden and sets no venue, so venueId stays null. getToken()!!
     * throws if no token is returned.
     */
    fun getInfo() {
        showLoading()
        val map = HashMap<String, String>()
        map["accessToken"] = getToken()!!
        OkHttpUtils.doPost("venues-center!topView", map, object : GsonObjectCallback<VenueTopViewBean>() {
            override fun onUi(data: VenueTopViewBean) {
                dismissLoading()
                // Any exception raised while handling the reply, including one from setVenue, is
                // printed and otherwise ignored, so the screen keeps whatever state it had
                // reached.
                try {
                    if (data.status.equals("1")) {
                        if(data.venuescentertopvos.isNotEmpty()){
                            findViewById<LinearLayout>(R.id.llValue).visibility = View.VISIBLE
                            setSubTitle("切换场馆")
                            // The listener is re-registered on every successful reply, but the
                            // dialog is built only on the first tap.
                            findViewById<TextView>(R.id.tvSubTitle).setOnClickListener {
                                if (dialog == null) {
                                    dialog = VenueManagerVenueDialog(mContext, data.venuescentertopvos!!, object : KotListener {
                                        // arg1 carries the index of the chosen venue
                                        override fun onClickBack(arg1: String, arg2: String) {
                                            // The indicator shown here is closed by the
                                            // dismissLoading at the end of setVenue, so it covers
                                            // the header refresh.
                                            showLoading()
                                            setVenue(data.venuescentertopvos!![arg1.toInt()])
                                        }
                                    })
                                }
                                dialog?.show()
                            }
                        }else{
                            setSubTitle("")
                        }
                        if (data.venuescentertopvos.isNotEmpty()) {
                            setVenue(data.venuescentertopvos!![0])
                        }
                    } else {
                        // Any status other than "1" only shows the server's msg; no venue is
                        // selected.
                        ESToastUtil.showToast(mContext!!, data.msg)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // A network failure only hides the loading indicator; no venue is set and nothing is
            // retried here.
            override fun onFailed(code: Call?, e: IOException?) {
                dismissLoading()
            }
        })
    }

    /**
     * Makes info the current venue: it stores the entry, requests its badge counts, then redraws
     * the header and membership tags. It ends with dismissLoading so the indicator opened by the
     * venue dialog closes.
     */
    fun setVenue(info: Venuescentertopvo) {
        centerInfo = info
        venueId = info?.venuesId
        getMsg()

        GlideUtils.setImg(mContext, centerInfo?.img, findViewById<ImageView>(R.id.ivImg))
        findViewById<TextView>(R.id.tvName).text = centerInfo?.venuesName
        // admin_phone is a format string that receives the venue's mobile number.
        findViewById<TextView>(R.id.tvType).setText(String.format(getString(R.string.admin_phone), centerInfo?.mobile))

        // Hidden on every switch; getMsg, called above, sets it again from num3 when its reply is
        // handled.
        findViewById<SquareTextView>(R.id.ivUserMsgCount).visibility = View.GONE

        // Member tags need both a positive isVenuesMemberService and a non-empty endTime. For
        // example, flag 1 with an empty endTime shows the normal tag and hides the expiry line,
        // the same case the llQualification handler reports as expired.
        if (centerInfo?.isVenuesMemberService!! > 0 && !ESStrUtil.isEmpty(centerInfo?.endTime)) {
            findViewById<TextView>(R.id.tvVipTag).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvNormaTag).visibility = View.GONE
            findViewById<TextView>(R.id.tvTime).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvTime).text = "有效期至 " + centerInfo?.endTime
        } else {
            findViewById<TextView>(R.id.tvVipTag).visibility = View.GONE
            findViewById<TextView>(R.id.tvNormaTag).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvTime).visibility = View.GONE
        }
        // 场馆会员默认隐藏
        findViewById<TextView>(R.id.tvVipTagOpen).visibility = View.GONE
        dismissLoading()
    }

    /**
     * Fetches reminder counts for venueId and draws them as badges. Callers must make sure venueId
     * is set, since it is read with !!. A failed request leaves the badges as the previous reply
     * left them.
     */
    fun getMsg() {
        var map = HashMap<String, String>()
        map["accessToken"] = getToken()!!
        map["venuesTopId"] = venueId!!
        OkHttpUtils.doPost("venues-center!getRemindNum", map, object : GsonObjectCallback<VenueRemindNum>() {
            override fun onUi(t: VenueRemindNum) {
                // ivStudioLearnCount shows num2, the same count as ivLearnCount.
                val ivBookingMsgCount = findViewById<SquareTextView>(R.id.ivBookingMsgCount)
                val ivLearnCount = findViewById<SquareTextView>(R.id.ivLearnCount)
                val ivStudioLearnCount = findViewById<SquareTextView>(R.id.ivStudioLearnCount)
                val ivUserMsgCount = findViewById<SquareTextView>(R.id.ivUserMsgCount)
                val ivVipMsgCount = findViewById<SquareTextView>(R.id.ivVipMsgCount)
                if (t.status == "1") {
                    val num1 = t.venuescenterremindvo.num1
                    // Each count is capped for display: 150 shows "99", 5 shows "5", and 0 or
                    // below hides the badge with INVISIBLE, which keeps its layout space.
                    if (num1 > 0) {
                        ivBookingMsgCount.text = if (num1 > 99) "99" else "$num1"
                        ivBookingMsgCount.visibility = View.VISIBLE
                    } else {
                        ivBookingMsgCount.visibility = View.INVISIBLE
                    }

                    val num2 = t.venuescenterremindvo.num2
                    if (num2 > 0) {
                        ivLearnCount.text = if (num2 > 99) "99" else "$num2"
                        ivLearnCount.visibility = View.VISIBLE
                    } else {
                        ivLearnCount.visibility = View.INVISIBLE
                    }
                    // The text is set even while the badge is hidden; the same cap at 99 applies.
                    ivStudioLearnCount.visibility = if (t.venuescenterremindvo.num2 > 0) View.VISIBLE else View.INVISIBLE
                    ivStudioLearnCount.text = if (t.venuescenterremindvo.num2 > 99) "99" else "${t.venuescenterremindvo.num2}"

                    val num3 = t.venuescenterremindvo.num3
                    if (num3 > 0) {
                        ivUserMsgCount.text = if (num3 > 99) "99" else "$num3"
                        ivUserMsgCount.visibility = View.VISIBLE
                    } else {
                        ivUserMsgCount.visibility = View.INVISIBLE
                    }

                    val num4 = t.venuescenterremindvo.num4
                    if (num4 > 0) {
                        ivVipMsgCount.text = if (num4 > 99) "99" else "$num4"
                        ivVipMsgCount.visibility = View.VISIBLE
                    } else {
                        ivVipMsgCount.visibility = View.INVISIBLE
                    }
                } else {
                    // A status other than "1" hides these four badges, whatever counts they showed
                    // before.
                    ivBookingMsgCount.visibility = View.INVISIBLE
                    ivLearnCount.visibility = View.INVISIBLE
                    ivUserMsgCount.visibility = View.INVISIBLE
                    ivVipMsgCount.visibility = View.INVISIBLE
                }
            }

            override fun onFailed(code: Call?, e: IOException?) {
            }

        })
    }
}

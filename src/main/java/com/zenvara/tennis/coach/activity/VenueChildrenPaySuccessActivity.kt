/*
 * Shows the result screen after a payment or a booking. It picks texts, button actions and an
 * optional dialog from the integer "type" extra, and may notify other screens over EventBus when
 * it is destroyed. initData fills the three id fields that share later forwards, so share depends
 * on initData having run. The EventBus registration in initData is undone in onDestroy, so the two
 * must stay paired.
 */
package com.zenvara.tennis.coach.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.zenvara.eshow.global.ESActivityManager
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.base.ComentEvenMsg
import com.zenvara.tennis.coach.dialog.ChildrenPaySuccessDialog
import com.zenvara.tennis.util.tool.BusMessage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VenueChildrenPaySuccessActivity : BaseNewActivtiy() {
    var id=""
    var ponyProductVenuesId=""
    var venuesId=""
    /**
     * Stays 0 when there are no extras or no type extra. That matches no branch and leaves the
     * layout's default texts. onDestroy reads it again to decide whether to broadcast.
     */
    var type=0
    override fun initData() {
        EventBus.getDefault().register(this)
        ESViewUtil.scaleContentView(findViewById<LinearLayout>(R.id.llBg))
        setTitle("支付成功")
        setBack()
        var bundle=intent.extras
        if (bundle!=null){
            type=bundle.getInt("type")
            // Types 1 to 3 read the three ids, show the share button and open
            // ChildrenPaySuccessDialog with venuesId and ponyProductVenuesId. Type 1 opens the
            // training camp screen from the see button, while types 2 and 3 just close this
            // screen. Type 4 is a booking confirmation with no share and no dialog.
            when(type){
                1->{
                    // Calling toString on the nullable result turns a missing extra into the text
                    // "null" rather than throwing, so these fields are never null.
                    id=bundle.getString("id").toString()
                    ponyProductVenuesId=bundle.getString("ponyProductVenuesId").toString()
                    venuesId=bundle.getString("venuesId").toString()
                    findViewById<TextView>(R.id.tvMsg).setText("支付成功")
                    findViewById<TextView>(R.id.tvSubMsg).setText("训练很苦  坚持很酷")
                    findViewById<TextView>(R.id.tvShare).setVisibility(View.VISIBLE)
                    findViewById<TextView>(R.id.tvShare).setText("送好友30元抵用，你也得30元")
                    findViewById<TextView>(R.id.tvSee).setText("查看我的训练营")
                    findViewById<TextView>(R.id.tvSee).setOnClickListener {
                        Jump(TrainingCampActivity::class.java)
                    }
                    findViewById<TextView>(R.id.tvShare).setOnClickListener {
                        share()
                    }
                    ChildrenPaySuccessDialog(mContext,venuesId,ponyProductVenuesId).show()
                }
                2->{
                    id=bundle.getString("id").toString()
                    ponyProductVenuesId=bundle.getString("ponyProductVenuesId").toString()
                    venuesId=bundle.getString("venuesId").toString()
                    findViewById<TextView>(R.id.tvMsg).setText("支付成功")
                    findViewById<TextView>(R.id.tvSubMsg).setText("训练很苦  坚持很酷")
                    findViewById<TextView>(R.id.tvShare).setVisibility(View.VISIBLE)
                    findViewById<TextView>(R.id.tvShare).setText("送好友30元抵用，你也得30元")
                    findViewById<TextView>(R.id.tvSee).setText("查看我的训练营")
                    findViewById<TextView>(R.id.tvSee).setOnClickListener {
                        finish()
                    }
                    findViewById<TextView>(R.id.tvShare).setOnClickListener {
                        share()
                    }
                    ChildrenPaySuccessDialog(mContext,venuesId,ponyProductVenuesId).show()
                }
                3->{
                    id=bundle.getString("id").toString()
                    ponyProductVenuesId=bundle.getString("ponyProductVenuesId").toString()
                    venuesId=bundle.getString("venuesId").toString()
                    findViewById<TextView>(R.id.tvMsg).setText("支付成功")
                    findViewById<TextView>(R.id.tvSubMsg).setText("训练很苦  坚持很酷")
                    findViewById<TextView>(R.id.tvShare).setVisibility(View.VISIBLE)
                    // Unlike type 2, this branch forces the see button visible whatever the layout
                    // default is.
                    findViewById<TextView>(R.id.tvSee).setVisibility(View.VISIBLE)
                    findViewById<TextView>(R.id.tvShare).setText("送好友30元抵用，你也得30元")
                    findViewById<TextView>(R.id.tvSee).setText("查看我的训练营")
                    findViewById<TextView>(R.id.tvShare).setOnClickListener {
                        share()
                    }
                    findViewById<TextView>(R.id.tvSee).setOnClickListener {
                        finish()
                    }
                    ChildrenPaySuccessDialog(mContext,venuesId,ponyProductVenuesId).show()
                }
                4->{
                    setTitle("预约成功")
                    findViewById<TextView>(R.id.tvMsg).setText("预约成功")
                    findViewById<TextView>(R.id.tvSubMsg).setText("训练很苦  坚持很酷")
                    // INVISIBLE keeps the button's space in the layout. This branch sets no share
                    // listener and leaves the id fields empty.
                    findViewById<TextView>(R.id.tvShare).setVisibility(View.INVISIBLE)
                    findViewById<TextView>(R.id.tvSee).setVisibility(View.VISIBLE)
                    findViewById<TextView>(R.id.tvSee).setText("查看我的训练记录")
                    findViewById<TextView>(R.id.tvSee).setOnClickListener {
                        // Closes any open TrainingCampRecordActivity through ESActivityManager
                        // before opening it again, then closes this screen as well.
                        ESActivityManager.getInstance().finishActivity(TrainingCampRecordActivity::class.java)
                        Jump(TrainingCampRecordActivity::class.java)
                        finish()
                    }
                }
            }
        }
    }
    /**
     * Forwards the ids received in this activity's own intent. For example, after a type 1 payment
     * both extras carry the venuesId and ponyProductVenuesId passed in.
     */
    fun share(){
        var intent=Intent(mContext,EarnTeainningMoneyActivity::class.java)
        intent.putExtra("venuesId",venuesId)
        intent.putExtra("ponyProductVenuesId",ponyProductVenuesId)
        startActivity(intent)
    }
    override fun onDestroy() {
        super.onDestroy()
        // Only types 2 and 3 post code ComentEvenMsg.BASETASK+8. The post comes before
        // unregistering, and this activity's own handler ignores it.
        if (type==2||type==3){
            EventBus.getDefault().post(
                BusMessage(
                    ComentEvenMsg.BASETASK+8
                )
            )
        }
        EventBus.getDefault().unregister(this)

    }

    override fun initLayout(): Int {
        return R.layout.activity_venue_children_pay_success
    }

    override fun initParmas(arguments: Bundle?) {

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun Event(msg: BusMessage) {

    }
    override fun getData() {

    }

    override fun setData() {

    }
}

/*
 * Shows a venue's notice board: it reads the venue id from the launching intent, posts it to
 * "venues-notice!top", then fills a header with logo, name and balance, plus two lists of notices.
 * Tapping a list item calls getNotice, which posts that item's id to "venues-notice!view" and
 * opens a VenueNoticeDialog with the result and a type number, 1 or 2, marking which list was
 * tapped. The header and content stay hidden until the top request returns status "1"; otherwise
 * an empty-state view shows a fixed message. getData posts the id field as it stands, so initData
 * must have read the extra before it runs.
 */
package com.zenvara.tennis.coach.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.adapter.VenueNoticeGongGaoAdapter
import com.zenvara.tennis.coach.adapter.VenueNoticeGongShiAdapter
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.bean.VenueNoticeTopBean
import com.zenvara.tennis.coach.bean.VenueNoticeViewBean
import com.zenvara.tennis.coach.dialog.VenueNoticeDialog
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotAdapterItemListener
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.util.tool.NumberUtil
import okhttp3.Call
import java.io.IOException
import java.util.HashMap

class VenueNoticesActivity: BaseNewActivtiy() {

    /**
     * Venue id from the launching intent; it is empty until initData reads it, then it is sent to
     * the top request as "venuesId" and to VenueLeJuanActivity as "venueId".
     */
    var id = ""

    override fun initData() {
        ESViewUtil.scaleContentView(findViewById<LinearLayout>(R.id.llBg))
        setTitle("公告栏")
        setBack()
        // The !! throws if the intent has no "id" string extra, so the screen cannot open without
        // one.
        id = intent.getStringExtra("id")!!
    }

    override fun setData() {

        // Header and content start hidden and are shown only on a status "1" reply, so a failed
        // load never shows blank header fields.
        findViewById<RelativeLayout>(R.id.rlTop).setVisibility(View.GONE)
        findViewById<ScrollView>(R.id.rlContent).setVisibility(View.GONE)

        findViewById<RecyclerView>(R.id.rvGongShi).setLayoutManager(LinearLayoutManager(mContext))
        findViewById<RecyclerView>(R.id.rvGongGao).setLayoutManager(LinearLayoutManager(mContext))



        // Opens the balance details screen for this same venue.
        findViewById<TextView>(R.id.tvMoneyDetails).setOnClickListener(View.OnClickListener {
            var intent = Intent(mContext, VenueLeJuanActivity::class.java)
            intent.putExtra("venueId", id)
            startActivity(intent)
        })

    }

    override fun initLayout(): Int {
        return R.layout.activity_venue_notices
    }

    override fun initParmas(bundle: Bundle?) {
    }

    override fun getData() {
        showLoading()
        var map = HashMap<String, String>()
        map["venuesId"] = id

        // The callback calls dismissLoading first, so the spinner clears whatever the reply holds.
        OkHttpUtils.doPost("venues-notice!top", map, object :
            GsonObjectCallback<VenueNoticeTopBean>() {
            override fun onUi(info: VenueNoticeTopBean) {
                dismissLoading()
                try {
                    if (info!!.status.equals("1")) {

                        findViewById<RelativeLayout>(R.id.rlTop).setVisibility(View.VISIBLE)
                        findViewById<ScrollView>(R.id.rlContent).setVisibility(View.VISIBLE)

                        GlideUtils.setImg(mContext,info!!.venuesnoticetopvo.logo, findViewById<ImageView>(R.id.ivImg))
                        findViewById<TextView>(R.id.tvName).setText(info!!.venuesnoticetopvo.venuesName)
                        // The balance is turned into a string and passed through
                        // NumberUtil.subZeroAndDot before display.
                        findViewById<TextView>(R.id.tvMoney).setText(NumberUtil.subZeroAndDot("${info!!.venuesnoticetopvo.balance}"))

                        //领取公示
                        var adapter = VenueNoticeGongShiAdapter(mContext, info!!.venuesnoticetopvo.venuesNoticePVos, object :
                            KotAdapterItemListener {
                            override fun onItemClick(viewId: Int, positon: Int) {
                                // The position indexes the same list given to the adapter, so the
                                // id is the tapped row's; type 1 tells the dialog it came from
                                // this list.
                                getNotice(info!!.venuesnoticetopvo.venuesNoticePVos[positon].id, 1)
                            }
                        })
                        findViewById<RecyclerView>(R.id.rvGongShi).setAdapter(adapter)

                        //用户公告弹窗
                        var adapter1 = VenueNoticeGongGaoAdapter(mContext, info!!.venuesnoticetopvo.venuesNoticeAVos, object :
                            KotAdapterItemListener {
                            override fun onItemClick(viewId: Int, positon: Int) {
                                // Same lookup on the second list, with type 2.
                                getNotice(info!!.venuesnoticetopvo.venuesNoticeAVos[positon].id, 2)
                            }
                        })
                        findViewById<RecyclerView>(R.id.rvGongGao).setAdapter(adapter1)

                        // Each section hides on its own when its list is empty; for example, 3
                        // items in the first list and 0 in the second hides only llGongGao.
                        if(info!!.venuesnoticetopvo.venuesNoticePVos.size == 0){
                            findViewById<LinearLayout>(R.id.llGongShi).setVisibility(View.GONE)
                        }
                        if(info!!.venuesnoticetopvo.venuesNoticeAVos.size == 0){
                            findViewById<LinearLayout>(R.id.llGongGao).setVisibility(View.GONE)
                        }

                        // Only when both lists are empty is the empty-state view also shown with
                        // the fixed message.
                        if(info!!.venuesnoticetopvo.venuesNoticePVos.size == 0 && info!!.venuesnoticetopvo.venuesNoticeAVos.size == 0){
                            findViewById<LinearLayout>(R.id.llGongGao).setVisibility(View.GONE)
                            findViewById<LinearLayout>(R.id.llGongShi).setVisibility(View.GONE)

                            findViewById<RelativeLayout>(R.id.llEmpty).setVisibility(View.VISIBLE)
                            findViewById<TextView>(R.id.tvNote).setText("暂无公告")
                        }

                    } else {
                        findViewById<LinearLayout>(R.id.llGongGao).setVisibility(View.GONE)
                        findViewById<LinearLayout>(R.id.llGongShi).setVisibility(View.GONE)
                        findViewById<RelativeLayout>(R.id.llEmpty).setVisibility(View.VISIBLE)
                        findViewById<TextView>(R.id.tvNote).setText("暂无公告")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    findViewById<LinearLayout>(R.id.llGongGao).setVisibility(View.GONE)
                    findViewById<LinearLayout>(R.id.llGongShi).setVisibility(View.GONE)
                    findViewById<RelativeLayout>(R.id.llEmpty).setVisibility(View.VISIBLE)
                    findViewById<TextView>(R.id.tvNote).setText("暂无公告")
                }
            }

            // On a network failure only the section views and their no-item labels are hidden;
            // header and content stay hidden from setData, and no empty-state message is set.
            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
                findViewById<RelativeLayout>(R.id.rlGongShi).setVisibility(View.GONE)
                findViewById<RelativeLayout>(R.id.rlGongGao).setVisibility(View.GONE)
                findViewById<TextView>(R.id.tvNoGongGao).setVisibility(View.GONE)
                findViewById<TextView>(R.id.tvNoGongShi).setVisibility(View.GONE)
            }
        })

    }


    /**
     * Fetches one notice's detail by id and passes type unchanged to VenueNoticeDialog. A status
     * other than "1" shows the server's msg as a toast, while an exception or a network failure
     * shows a fixed toast instead.
     */
    fun getNotice(id:String ,type:Int){
        showLoading()
        var map = HashMap<String, String>()
        map["id"] = id

        OkHttpUtils.doPost("venues-notice!view", map, object :
            GsonObjectCallback<VenueNoticeViewBean>() {
            override fun onUi(info: VenueNoticeViewBean) {
                dismissLoading()
                try {
                    if (info!!.status.equals("1")) {
                        VenueNoticeDialog(mContext, info!!, type).show()
                    } else {
                        ESToastUtil.showToast(mContext,info!!.msg)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    ESToastUtil.showToast(mContext,"获取详情失败")
                }
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
                ESToastUtil.showToast(mContext,"获取详情失败")
            }
        })

    }



}

/*
 * Shows one membership card from a MemberusercardvoBean stored in the fragment arguments under
 * "data". initData scales the content view, reads the bean into data and sizes the card
 * background. setData then fills the views from that bean. cardType picks the background
 * drawables, the label and the value on the right panel, while isGroup and the mobile list decide
 * the tag and phone rows. setData changes nothing while data is null, so it only has an effect
 * after initData has stored the bean.
 */
package com.zenvara.tennis.coach.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.zenvara.eshow.util.ESStrUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.base.BaseNewFragment
import com.zenvara.tennis.coach.bean.MyVipViewBean.MemberusercardvoBean
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.util.tool.NumberUtil

class MyVipViewFragment : BaseNewFragment(){
    /**
     * Stays null until initData reads the bean; setData returns without touching any view while it
     * is null.
     */
    var data: MemberusercardvoBean? =null
    override fun initParmas(arguments: Bundle?) {

    }

    override fun initLayout(): Int {
        return R.layout.fragment_venue_vip_info
    }



    override fun initData() {
        ESViewUtil.scaleContentView(view!!.findViewById(R.id.llVipInfo))
        // The cast fails if the arguments hold no bean of this type under "data".
        data= arguments!!.getSerializable("data") as MemberusercardvoBean
        val layoutParams = view!!.findViewById<LinearLayout>(R.id.llVipInfoBg)?.layoutParams
        // Width is TennisApplication.width times 816/1000 in integer math, and height keeps a
        // 191:100 ratio to it, so a width of 1080 gives 881, then 881*100/191 = 461.
        layoutParams?.width =  TennisApplication.width*816/1000
        layoutParams?.height = layoutParams?.width!!*100/191
        // The changed params are assigned back to the view so the new width and height are applied
        // to it.
        view!!.findViewById<LinearLayout>(R.id.llVipInfoBg)
                ?.layoutParams=layoutParams

    }

    override fun setData() {
        data?.let {
            GlideUtils.setImgCricle(activity, it.logo, view!!.findViewById(R.id.ivImg))
            view!!.findViewById<TextView>(R.id.tvVenueName)?.text=data!!.venuesName;
            view!!.findViewById<TextView>(R.id.tvVenueVipName)?.text=data!!.memberProductVenuesTitle;

            // Both branches show the phone rows. Only a card with isGroup equal to 1 also shows
            // the tag with a fixed label; any other value hides the tag.
            if(data!!.isGroup==1){
                view!!.findViewById<TextView>(R.id.tvBindPhone)?.visibility=View.VISIBLE
                view!!.findViewById<TextView>(R.id.tvVipPhone)?.visibility=View.VISIBLE
                view!!.findViewById<TextView>(R.id.tvVenueVipTag)?.visibility=View.VISIBLE
                view!!.findViewById<TextView>(R.id.tvVenueVipTag)?.text="多人卡"
            }else{
                view!!.findViewById<TextView>(R.id.tvVenueVipTag)?.visibility=View.GONE
                view!!.findViewById<TextView>(R.id.tvBindPhone)?.visibility=View.VISIBLE
                view!!.findViewById<TextView>(R.id.tvVipPhone)?.visibility=View.VISIBLE
            }

            // Each number is followed by two spaces, so numbers a and b give "a  b  ". With no
            // entries phone stays empty and the row is hidden below.
            var phone=""
            for (mobile in data!!.mobilesVos) {
                phone+=mobile.mobile+"  "
            }

            view!!.findViewById<TextView>(R.id.tvVipPhone)?.text=phone

            if(ESStrUtil.isEmpty(phone)){
                view!!.findViewById<TextView>(R.id.tvVipPhone)?.visibility=View.GONE
            }


            // cardType 1 shows endTime in gray over the yinka drawables, and 2 shows cardPoint
            // through NumberUtil.subZeroAndDot in yellow over the jinka drawables. Any other value
            // hides the right panel and leaves the layout's own background.
            when(it.cardType){
                1->{
                    view!!.findViewById<RelativeLayout>(R.id.rlRight)?.visibility=View.VISIBLE
                    view!!.findViewById<TextView>(R.id.tvJi)?.setText("有效期至")
                    view!!.findViewById<TextView>(R.id.tvAmout)?.setText(data!!.endTime)
                    view!!.findViewById<LinearLayout>(R.id.llVipInfoBg)?.setBackgroundResource(R.drawable.ic_vip_yinka_info)
                    view!!.findViewById<RelativeLayout>(R.id.rlRight)?.setBackgroundResource(R.drawable.ic_vip_yinka_info_right)
                    view!!.findViewById<TextView>(R.id.tvJi)?.setTextColor(resources.getColor(R.color.gray_a8))
                    view!!.findViewById<TextView>(R.id.tvAmout)?.setTextColor(resources.getColor(R.color.gray_a8))
                }

                2 -> {
                    view!!.findViewById<TextView>(R.id.tvJi)?.setText("充值记账点")
                    view!!.findViewById<RelativeLayout>(R.id.rlRight)?.visibility=View.VISIBLE
                    view!!.findViewById<LinearLayout>(R.id.llVipInfoBg)?.setBackgroundResource(R.drawable.ic_vip_jinka_info)
                    view!!.findViewById<RelativeLayout>(R.id.rlRight)?.setBackgroundResource(R.drawable.ic_vip_jinka_info_right)
                    view!!.findViewById<TextView>(R.id.tvAmout)?.setText(NumberUtil.subZeroAndDot(data!!.cardPoint))
                    view!!.findViewById<TextView>(R.id.tvJi)?.setTextColor(resources.getColor(R.color.yellow_80))
                    view!!.findViewById<TextView>(R.id.tvAmout)?.setTextColor(resources.getColor(R.color.yellow_80))
                }else ->{
                    view!!.findViewById<RelativeLayout>(R.id.rlRight)?.visibility=View.GONE
                }
            }

        }
    }

    override fun getData() {
    }



}

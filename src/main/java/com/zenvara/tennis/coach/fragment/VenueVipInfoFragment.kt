/*
 * Shows one venue membership card in a panel sized to the screen and styled by card type. initData
 * reads the card bean from the fragment arguments under "data" and resizes the background panel.
 * setData then fills the texts, tag, phone and card-type styling from that bean, so it relies on
 * initData having run first. The bound phone number comes from the logged-in user, not from the
 * bean.
 */
package com.zenvara.tennis.coach.fragment

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.base.BaseNewFragment
import com.zenvara.tennis.coach.bean.MemberProductVenueListBean
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.util.tool.NumberUtil

/**
 *  场馆会员卡基本信息
 */
class VenueVipInfoFragment : BaseNewFragment(){

    /**
     * Set only by initData from the arguments; setData does nothing while it is null.
     */
    var data: MemberProductVenueListBean.MemberProductVenuesSearchVosBean?=null
    override fun initData() {

        ESViewUtil.scaleContentView(getView()!!.findViewById(R.id.llVipInfo))

        // The "data" argument must hold this bean type, because the cast has no fallback.
        data = arguments!!.getSerializable("data") as MemberProductVenueListBean.MemberProductVenuesSearchVosBean

        var params=getView()!!.findViewById<LinearLayout>(R.id.llVipInfoBg) .layoutParams
        // Panel width is 81.6% of the app-wide width, in integer math: a width of 1080 gives
        // 1080*816/1000 = 881.
        params.width=TennisApplication.width*816/1000
        // Height keeps a 191:100 ratio to the width just set: for a width of 881, 88100/191
        // truncates to 461.
        params.height=(params.width*100)/191

        // The new size takes effect only once the changed params are assigned back to the view.
        getView()!!.findViewById<LinearLayout>(R.id.llVipInfoBg).setLayoutParams(params)

    }

    override fun setData() {
        if(data!=null) {
           var venueDetailBean=data!!

            //场馆图片

            GlideUtils.setImgCricle(getActivity(), venueDetailBean.logo, getView()!!.findViewById(R.id.ivImg))
            //场馆名称
            getView()!!.findViewById<TextView>(R.id.tvVenueName).setText(venueDetailBean.venuesName)

            getView()!!.findViewById<TextView>(R.id.tvVenueVipName).setText(venueDetailBean.memberProductVenuesTitle)

            //标签类型 暂定 个人 多人 两种
            if(venueDetailBean.isGroup==1){
               // Only an isGroup of exactly 1 shows the tag; any other value, including 0, hides
               // it without leaving space.
               getView()!!. findViewById<TextView>(R.id.tvVenueVipTag).visibility = View.VISIBLE
               getView()!!. findViewById<TextView>(R.id.tvVenueVipTag).setText("多人卡")
            }else{
                getView()!!.findViewById<TextView>(R.id.tvVenueVipTag).visibility = View.GONE
            }


            //绑定手机号
            getView()!!.findViewById<TextView>(R.id.tvBindPhone).visibility=View.VISIBLE
            getView()!!.findViewById<TextView>(R.id.tvVipPhone).visibility=View.VISIBLE
            // The number is read from the stored user of the current activity, so every card shows
            // the logged-in user's phone.
            getView()!!.findViewById<TextView>(R.id.tvVipPhone).setText(UserUtils.getUser(getActivity()).mobile)

            //0全部，1月卡，2一卡通，3次卡
            when(venueDetailBean.cardType){
                // Type 1 shows the validity as the months value with a month suffix, in grey text,
                // and swaps in its own background drawables.
                1->{

                    getView()!!.findViewById<RelativeLayout>(R.id.rlRight).visibility = View.VISIBLE
                    getView()!!.findViewById<TextView>(R.id.tvJi).setText("有效期")
                    getView()!!.findViewById<TextView>(R.id.tvAmout).setText(NumberUtil.subZeroAndDot(venueDetailBean.months)+"个月")
                    getView()!!.findViewById<LinearLayout>(R.id.llVipInfoBg).setBackgroundResource(R.drawable.ic_vip_yinka_info)
                    getView()!!.findViewById<RelativeLayout>(R.id.rlRight).setBackgroundResource(R.drawable.ic_vip_yinka_info_right)

                    getView()!!.findViewById<TextView>(R.id.tvJi).setTextColor(resources.getColor(R.color.gray_a8))
                    getView()!!.findViewById<TextView>(R.id.tvAmout).setTextColor(resources.getColor(R.color.gray_a8))
                }
                // Type 2 shows the card's point balance instead of months, in yellow text, and
                // swaps in its own background drawables.
                2->{
                    getView()!!.findViewById<TextView>(R.id.tvJi).setText("充值记账点")
                    getView()!!.findViewById<RelativeLayout>(R.id.rlRight).visibility = View.VISIBLE
                    getView()!!.findViewById<LinearLayout>(R.id.llVipInfoBg).setBackgroundResource(R.drawable.ic_vip_jinka_info)
                    getView()!!.findViewById<RelativeLayout>(R.id.rlRight).setBackgroundResource(R.drawable.ic_vip_jinka_info_right)
                    getView()!!.findViewById<TextView>(R.id.tvAmout).setText(NumberUtil.subZeroAndDot(venueDetailBean.cardPoint))
                    getView()!!.findViewById<TextView>(R.id.tvJi).setTextColor(resources.getColor(R.color.yellow_80))
                    getView()!!.findViewById<TextView>(R.id.tvAmout).setTextColor(resources.getColor(R.color.yellow_80))
                }
                else->{
                    // Types 0 and 3 and any other value hide the whole right-hand panel. The main
                    // background then stays as the layout defines it, because only types 1 and 2
                    // replace it.
                    getView()!!.findViewById<RelativeLayout>(R.id.rlRight).visibility = View.GONE
                }
            }
        }
    }

    override fun getData() {
    }

    override fun initParmas(bundle: Bundle?) {
    }

    override fun initLayout(): Int {
        return R.layout.fragment_venue_vip_info
    }
}

/*
 * Maps a numeric mode to a new list of PayTypeBean payment options for PayAdapter to show.
 */
package com.zenvara.tennis.coach.weight.pay

import com.zenvara.tennis.R

class PayUtils{



    companion object{
        /**
         * Type 1 gives one cardPoint option; type 2 gives alipay, wx and account in that order;
         * any other value returns an empty list.
         */
        fun getPayType(type: Int):MutableList<PayTypeBean>{
            var list = mutableListOf<PayTypeBean>()
            when(type){
                1->{
                    list.add(PayTypeBean("充值记账点支付", R.drawable.ic_point, "cardPoint"))
                }
                2->{
                    list.add(PayTypeBean("支付宝支付", R.drawable.ic_find_zhifu_zhifubao, "alipay"))
                    list.add(PayTypeBean("微信支付", R.drawable.ic_find_zhifu_wechat, "wx"))
                    list.add(PayTypeBean("余额支付", R.drawable.ic_find_zhifu_cash, "account"))
                }
            }
            return list
        }



    }
}

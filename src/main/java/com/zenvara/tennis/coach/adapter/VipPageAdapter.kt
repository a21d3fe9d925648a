/*
 * Builds the pages of a pager from a list of venue member products. Each position gets a new
 * fragment whose kind is set by type for the whole adapter. That fragment carries the position's
 * item as its "data" argument, and the page count follows the list size.
 */
package com.zenvara.tennis.coach.adapter

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.zenvara.tennis.coach.bean.MemberProductVenueListBean
import com.zenvara.tennis.coach.fragment.MyVipViewFragment
import com.zenvara.tennis.coach.fragment.VenueVipInfoFragment

class VipPageAdapter(fragmentManager: FragmentManager, val type: Int, val items: List<MemberProductVenueListBean.MemberProductVenuesSearchVosBean>) : FragmentPagerAdapter(fragmentManager) {

    override fun getItem(position: Int): Fragment {
       var frag:Fragment?=null
        // type 1 picks VenueVipInfoFragment and type 2 picks MyVipViewFragment. Both receive
        // items[position] as a Serializable under the same key "data", so either fragment reads
        // its item the same way.
        when(type){
            1->{
                frag= VenueVipInfoFragment()
                val bundle=Bundle()
                bundle.putSerializable("data",items[position])
                frag.arguments=bundle
            }
            2->{
                frag= MyVipViewFragment()
                val bundle=Bundle()
                bundle.putSerializable("data",items[position])
                frag.arguments=bundle
            }

        }
       return frag!!
    }

    override fun getCount(): Int {
        return items.size
    }
}

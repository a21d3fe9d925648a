/*
 * Pages over the member card beans, with one MyVipViewFragment per item. getItem builds a new
 * fragment and puts items[position] into its arguments as a Serializable under "data". getCount
 * returns items.size.
 */
package com.zenvara.tennis.coach.adapter

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.zenvara.tennis.coach.bean.MyVipViewBean
import com.zenvara.tennis.coach.fragment.MyVipViewFragment

class MyVipPageAdapter constructor(
    fragmentManager: FragmentManager,
    var items: List<MyVipViewBean.MemberusercardvoBean>
) : FragmentPagerAdapter(fragmentManager) {

    override fun getItem(position: Int): Fragment {
        var fragment = MyVipViewFragment()
        var bundle = Bundle()
        bundle.putSerializable("data", items[position])
        fragment.arguments = bundle
        return fragment
    }

    override fun getCount(): Int {
        return items.size
    }

}

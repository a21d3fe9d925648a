/*
 * Shows one match-list fragment for the venue given by the VenuesId extra inside a ViewPager2,
 * with an add button that opens the new-match screen for the same venue. Before leaving, the add
 * button sets the base class's isRefresh flag. onRefresh forwards to the fragment's own onRefresh.
 */
package com.zenvara.tennis.coachtob

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.zenvara.tennis.R
import com.zenvara.tennis.match.activity.CreateNewMatchActivity
import com.zenvara.tennis.match.fragment.MyNewMatchFragment
import com.syvolio.man.ui.adapter.VPFragmentAdapter
import com.yzp.mvvmlibrary.base.BaseActivity
import com.yzp.mvvmlibrary.base.NoViewModel

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_venues_match.*

class VenuesMatchActivity : BaseActivity<NoViewModel?>() {

    private val mFragmentList = ArrayList<Fragment>()

    override fun initView(savedInstanceState: Bundle?) {
        // The !! makes a missing VenuesId extra throw here, when the screen is built.
        val venuesId = intent.getStringExtra("VenuesId")!!
        mFragmentList.add(MyNewMatchFragment.newInstance("3", venuesId))
        view_pager2.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        view_pager2.adapter = VPFragmentAdapter(this,mFragmentList)
    }

    override fun initData() {

    }

    override fun initListener() {
        // 创建新赛事
        iv_addMatch.setOnClickListener {
            isRefresh = true
            val intent = Intent(this, CreateNewMatchActivity::class.java)
            val venuesId = this@VenuesMatchActivity.intent.getStringExtra("VenuesId")!!
            intent.putExtra("VenuesId",venuesId)
            startActivity(intent)
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_venues_match
    }

    override fun onRefresh() {
        // The guard keeps onRefresh from indexing an empty list if it runs before initView has
        // added the fragment.
        if(mFragmentList.isNotEmpty()){
            (mFragmentList[0] as MyNewMatchFragment).onRefresh()
        }
    }

}

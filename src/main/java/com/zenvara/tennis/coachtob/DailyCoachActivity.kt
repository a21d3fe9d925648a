/*
 * Shows a three-column grid of shortcut tiles for one venue, and a tap on a tile opens that tile's
 * screen. initView sets the title from the VenuesName extra and attaches the adapter. initData
 * fills in seven tiles in a fixed order. The click listener passes the VenuesId extra on to
 * whichever screen opens.
 */
package com.zenvara.tennis.coachtob

import android.content.Intent
import android.os.Bundle

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.coachtob.adapter.DailyCoachAdapter
import com.zenvara.tennis.coachtob.bean.ItemBean
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.syvolio.man.widget.TitleView
import com.yzp.mvvmlibrary.base.BaseActivity

class DailyCoachActivity : BaseActivity<HomeViewModel>() {
    /**
     * The adapter starts empty. Being lazy, the same instance is shared by initView, initData and
     * initListener, and it holds tiles only after initData has filled it.
     */
    private val mAdapter: DailyCoachAdapter by lazy { DailyCoachAdapter(arrayListOf()) }

    override fun layoutId(): Int {
        return R.layout.activity_daily_coach
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Asks for dark status bar icons so they show against a light title bar.
        BarUtils.setStatusBarLightMode(window, true)

        findViewById<TitleView>(R.id.title_view).run {
            setTitle(intent.getStringExtra( "VenuesName"))
        }
        findViewById<RecyclerView>(R.id.rv_list).run {

            layoutManager = GridLayoutManager(this@DailyCoachActivity,3)
            adapter = mAdapter
        }
    }

    override fun initData() {
        mAdapter.data.add(ItemBean(R.mipmap.ic_launcher, "新增班组", AddClassActivity::class.java))
        mAdapter.data.add(ItemBean(R.mipmap.ic_launcher, "新增教练", AddCoachActivity::class.java))
        mAdapter.data.add(ItemBean(R.mipmap.ic_launcher, "新增上课", AddCourseActivity::class.java))
        mAdapter.data.add(ItemBean(R.mipmap.ic_launcher, "班组列表", ClassListActivity::class.java))
        mAdapter.data.add(ItemBean(R.mipmap.ic_launcher, "教练列表", CoachListActivity::class.java))
        mAdapter.data.add(ItemBean(R.mipmap.ic_launcher, "上课列表", CourseListActivity::class.java))
        mAdapter.data.add(ItemBean(R.mipmap.ic_launcher, "统计图表", null))
        // Adding to data directly does not notify the RecyclerView, so this full refresh is what
        // makes the seven tiles appear.
        mAdapter.notifyDataSetChanged()
    }

    override fun initListener() {
        mAdapter.setOnItemClickListener { adapter, view, position ->
            // Items without a target activity fail here and show the "coming soon" toast
            try {
                // position indexes the list filled in initData, so the order of the add calls
                // there decides which screen each tile opens.
                var intent= Intent(this@DailyCoachActivity,mAdapter.data[position].aClass)
                // The venue id is copied from this screen's own intent; if that extra is missing,
                // null is forwarded.
                intent.putExtra("VenuesId",getIntent().getStringExtra("VenuesId"))
                startActivity(intent)
            } catch (e: Exception) {
                ToastUtils.showShort("敬请期待")
            }

        }
    }
}

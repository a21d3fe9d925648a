/*
 * Order hub with two three-column grids of tiles. Each tile is a TableBean holding an icon, a
 * title and a target activity class. Tapping a tile builds an Intent for that class and passes the
 * "VenuesId" extra under the key "id", plus the tile title as "Type". The second grid also passes
 * "venueName" and an "isDingChangOrder" flag. Any exception while building or starting the Intent
 * becomes a "coming soon" toast.
 */
package com.zenvara.tennis.coachtob

import android.content.Intent
import android.graphics.Color
import android.os.Bundle

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.TableBean
import com.zenvara.tennis.coach.activity.VenueOrderViewActivity
import com.zenvara.tennis.coachtob.adapter.Center1Adapter
import com.zenvara.tennis.util.tool.ItemDecorationPowerful
import com.zenvara.tennis.view.information.GreenSeedlingActivity
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.syvolio.man.newui.activitys.ZubanOrderActivity
import com.syvolio.man.widget.TitleView
import com.yzp.mvvmlibrary.base.BaseActivity

/**
 * 订单
 */
class NewOrderActivity : BaseActivity<HomeViewModel>() {

    override fun layoutId(): Int {
        return R.layout.activity_new_order
    }

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<TitleView>(R.id.title_view).setBackIconIcon(R.mipmap.icon_back_white)

        val listView1 = findViewById<RecyclerView>(R.id.rv_list1)
        val adapter1 = Center1Adapter(ArrayList())
        // Three columns: the three tiles of this grid fill one row.
        listView1.layoutManager = GridLayoutManager(listView1.context, 3)
        listView1.adapter = adapter1
        // Draws #EEEEEE separators with 1 as the size argument. The first argument is passed
        // through as it stands.
        listView1.addItemDecoration(
            ItemDecorationPowerful(
                2,
                Color.parseColor("#EEEEEE"), 1
            )
        )
        // All three tiles open GreenSeedlingActivity. Only the title sent as "Type" tells them
        // apart, so changing a title changes what the target receives.
        adapter1.data.add(
            TableBean(
                R.mipmap.iv_six,
                "六节课",
                GreenSeedlingActivity::class.java
            )
        )
        adapter1.data.add(
            TableBean(
                R.mipmap.iv_ci,
                "少儿次卡·月卡",
                GreenSeedlingActivity::class.java
            )
        )
        adapter1.data.add(
            TableBean(
                R.mipmap.iv_ke,
                "少儿课程",
                GreenSeedlingActivity::class.java
            )
        )

        adapter1.setOnItemClickListener { _, _, i ->
            try {
                val intent = Intent(
                    this,
                    adapter1.data.get(i).aClass
                )

                // There is no `!!` here, so the target gets null under "id" if the extra is
                // missing.
                intent.putExtra("id", this.getIntent().getStringExtra("VenuesId"))
                intent.putExtra("Type", adapter1.data.get(i).title)
                startActivity(intent)
            } catch (e: Exception) {
                // Catches anything thrown while building or starting the Intent.
                ToastUtils.showShort("开发中，敬请期待")
            }
        }


        val listView = findViewById<RecyclerView>(R.id.rv_list2)
        val adapter = Center1Adapter(ArrayList())
        // Four tiles in three columns give two rows, with one tile in the second row.
        listView.layoutManager = GridLayoutManager(listView.context, 3)
        listView.adapter = adapter
        listView.addItemDecoration(
            ItemDecorationPowerful(
                2,
                Color.parseColor("#EEEEEE"), 1
            )
        )
        adapter.data.add(
            TableBean(
                R.mipmap.iv_ding,
                "订场订单",
                VenueOrderViewActivity::class.java
            )
        )
        // The only tile in this grid that opens ZubanOrderActivity.
        adapter.data.add(
            TableBean(
                R.mipmap.iv_zu,
                "组班订单",
                ZubanOrderActivity::class.java
            )
        )
        adapter.data.add(
            TableBean(
                R.mipmap.iv_activity,
                "活动订单",
                GreenSeedlingActivity::class.java
            )
        )
        // This tile has no target class, so building its Intent fails and the tap ends in the
        // catch below.
        adapter.data.add(
            TableBean(
                R.mipmap.iv_hui,
                "会籍订单",
                null
            )
        )
        adapter.setOnItemClickListener { _, _, i ->
            try {
                val intent = Intent(
                    this,
                    adapter.data.get(i).aClass
                )

                intent.putExtra("id", this.getIntent().getStringExtra("VenuesId"))
                intent.putExtra("venueName", this.getIntent().getStringExtra("venueName"))
                // Sent as true to every target in this grid, whichever tile was tapped.
                intent.putExtra("isDingChangOrder", true)
                intent.putExtra("Type", adapter.data.get(i).title)
                startActivity(intent)
            } catch (e: Exception) {
                // Catches anything thrown while building or starting the Intent, including the
                // null-class tile.
                ToastUtils.showShort("开发中，敬请期待")
            }
        }
    }

    override fun initListener() {

    }
}

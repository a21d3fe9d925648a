/*
 * Lists the price tiers of one product or one activity, passed as JSON in the data extra. The type
 * extra picks the JSON shape: 1 means a CityTennisProductSearchVos, and any other value means an
 * ActivityData. initView passes the same type to the adapter. initData then converts each tier
 * into an InterestBean and appends it. Rows are stacked vertically, with an item decoration given
 * an 8dp value.
 */
package com.zenvara.tennis.coachtob

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvara.tennis.R
import com.zenvara.tennis.coachtob.adapter.VenuesMoneyAdapter
import com.zenvara.tennis.coachtob.bean.ActivityData
import com.zenvara.tennis.coachtob.bean.InterestBean
import com.zenvara.tennis.util.tool.GsonUtil
import com.zenvara.tennis.util.tool.ItemDecorationPowerful
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.syvolio.main.entity.bean.CityTennisProductSearchVos
import com.syvolio.man.widget.TitleView
import com.yzp.mvvmlibrary.base.BaseActivity

import net.lucode.hackware.magicindicator.buildins.UIUtil

class GetMoneyActivity : BaseActivity<HomeViewModel>() {
    private val mAdapter: VenuesMoneyAdapter by lazy { VenuesMoneyAdapter(arrayListOf()) }

    override fun layoutId(): Int {
        return R.layout.activity_get_money
    }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<RecyclerView>(R.id.rv_list).run {
            layoutManager = LinearLayoutManager(this@GetMoneyActivity)
            adapter = mAdapter
            addItemDecoration(
                ItemDecorationPowerful(
                    1,
                    0,
                    UIUtil.dip2px(this@GetMoneyActivity, 8.0)
                )
            )
        }

        // Set before any rows are added so the adapter can tell which source its rows came from. A
        // missing extra defaults to 0, which is the activity branch.
        mAdapter.type = intent.getIntExtra("type", 0)

    }

    override fun initData() {

        // Must agree with the adapter's type above; both read the same extra with the same default
        // of 0.
        if (intent.getIntExtra("type", 0) == 1) {
            // The data extra is required: !! throws if it is absent, and the JSON must match the
            // class that type selects.
            var productBean =
                GsonUtil.fromJson(
                    intent.getStringExtra("data")!!,
                    CityTennisProductSearchVos::class.java
                )

            findViewById<TitleView>(R.id.title_view).run {
                // Only the product branch sets a title; for activities the title view keeps
                // whatever the layout gives it.
                setTitle(productBean.name)
            }

            for (i in productBean.cityTennisProductItemSearchVos) {
                // For product rows the sixth argument is 0 and the seventh is the product type.
                // Activity rows below swap this, putting the sale channel sixth and 0 seventh. The
                // name goes in twice, and memberPrice is converted to a string.
                mAdapter.addData(
                    InterestBean(
                        i.price,
                        i.memberPrice.toString(),
                        i.name,
                        i.name,
                        i.benifit,
                        0,
                        productBean.type
                    )
                )
            }
        } else {
            var venuesBean =
                GsonUtil.fromJson(
                    intent.getStringExtra("data")!!,
                    ActivityData::class.java
                )

            for (i in venuesBean.cityTennisActivityItemSearchVos) {
                mAdapter.addData(
                    InterestBean(
                        i.price,
                        i.memberPrice.toString(),
                        i.title,
                        i.title,
                        i.benifit,
                        venuesBean.saleChannel,
                        0
                    )
                )
            }
        }
    }

    override fun initListener() {

    }
}

/*
 * Shows a two-column grid of products passed in as a JSON array, and opens a product detail screen
 * when one is tapped. One lazily built adapter is shared by the hooks: initView attaches it with
 * prices shown, initData fills it from the "data" extra, and the click listener reads the tapped
 * row back from it. The listener also forwards the "venuesId" extra from this screen's own intent.
 */
package com.zenvara.tennis.coach.activity

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.adapter.RecommendProductAdapter
import com.zenvara.tennis.bean.CommProductRow
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.google.gson.reflect.TypeToken
import com.syvolio.man.ui.activity.NewProductDetailActivity
import com.yzp.mvvmlibrary.base.BaseActivity

class NewVenuesGoodsActivity : BaseActivity<HomeViewModel>() {

    /**
     * The adapter is created on first access, so the first hook that touches it builds it.
     */
    private val mAdapter: RecommendProductAdapter by lazy {
        RecommendProductAdapter(arrayListOf(), R.layout.item_product_1)
    }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<RecyclerView>(R.id.rv_material).layoutManager = GridLayoutManager(this, 2, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rv_material).adapter = mAdapter
        mAdapter.isShowPrice = true
    }

    override fun initData() {
        // The "data" extra is required, because the !! throws when it is absent.
        val data = intent.getStringExtra("data")!!
        // The anonymous TypeToken keeps the generic element type, so Gson builds CommProductRow
        // objects rather than untyped maps.
        val list = GsonUtils.fromJson<ArrayList< CommProductRow>>(data, object : TypeToken<ArrayList<CommProductRow>>() {
        }.type)
        mAdapter.setList(list)
    }

    override fun initListener() {
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val bundle = Bundle()
            bundle.putString("materialID", mAdapter.getItem(position).id)
            // The venue id is read from this activity's intent, not the item, so a tap throws if
            // the extra is missing.
            bundle.putString("venuesId", intent.getStringExtra("venuesId")!!)
            // The price goes out as text through toString.
            bundle.putString("minPrice", mAdapter.getItem(position).price.toString())
            val intent = Intent(this@NewVenuesGoodsActivity,
                    NewProductDetailActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    override fun layoutId() = R.layout.activity_new_venues_goods
}

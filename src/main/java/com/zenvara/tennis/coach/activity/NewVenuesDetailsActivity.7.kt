package com.zenvara.tennis.coach.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.adapter.RecommendProductAdapter
import com.zenvara.tennis.adapter.VenuesDetailActivityOneAdapter
import com.zenvara.tennis.adapter.VenuesZuBanAdapter
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.http.entity.VenuesInfoResultEntity
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.orhanobut.logger.Logger
import com.tencent.mmkv.MMKV
import com.syvolio.man.ui.activity.NewProductDetailActivity
import com.syvolio.man.ui.activity.TrainingDetailActivity
import com.syvolio.man.ui.activity.ZubanDetailActivity
import com.syvolio.man.utils.VerifyUtils
import com.yzp.mvvmlibrary.base.BaseActivity
import java.io.IOException
import okhttp3.Call

class NewVenuesDetailsActivity : BaseActivity<HomeViewModel>() {

    private var venuesId:String = ""
    private var venuesInfoResultEntity: VenuesInfoResultEntity? = null

    private var logo: String = ""
    private var mOpenPony: String = ""
    /**
     * Reused buffer for getLocationOnScreen, which writes x into index 0 and y into index 1.
     */
    private val mLocationHide = IntArray(2)
    private var phone:String =""
    var cityId = "0"
    /**
     * "0" is the default until a load succeeds, which keeps the booking section treated as closed.
     */
    var openSa = "0"

    private lateinit var zubanAdapter: VenuesZuBanAdapter

    private var mProductAdapter: RecommendProductAdapter? = null


    var mImgs = ""

    /**
     * Posts the venue id and access token to "venues!view" and fills the screen from the reply.
     * Each call rebuilds the lists, so repeat calls replace the shown data rather than adding to
     * it.
     */
    fun getData(){
        val log= HashMap<String,String>()
        log.put("id",venuesId)
        log.put("accessToken",viewModel.getToken())
        OkHttpUtils.doPost("venues!view",log,object : GsonObjectCallback<VenuesInfoResultEntity>() {
            override fun onUi(venuesInfoResultEntity: VenuesInfoResultEntity) {
                Logger.e(GsonUtils.toJson(venuesInfoResultEntity))
                // Only status "1" fills the screen; any other status shows a toast. The delayed
                // check and showEdit still run afterwards and read venuesvo.
                if (venuesInfoResultEntity.status == "1") {
                    venuesInfoResultEntity.let {
                        this@NewVenuesDetailsActivity.venuesInfoResultEntity = it
                        // The gift row hides on null or empty, but tv_bookGift is set either way.
                        if (it.venuesvo.bookGift.isNullOrEmpty()) {
                            findViewById<LinearLayout>(R.id.ll_gift).visibility = View.GONE
                        } else {
                            findViewById<LinearLayout>(R.id.ll_gift).visibility = View.VISIBLE
                        }
                        findViewById<TextView>(R.id.tv_bookGift).text=venuesInfoResultEntity.venuesvo.bookGift
                        findViewById<TextView>(R.id.tv_name).text=it.venuesvo.name
                        webID=it.venuesvo.id
                        phone=it.venuesvo.phone
                        cityId=it.venuesvo.cityId
                        mOpenPony = it.venuesvo.openPony
                        // The ball id and name are stored in the default MMKV store under fixed
                        // keys and are overwritten on every successful load.
                        MMKV.defaultMMKV().putString("VenuesBallID", it.venuesvo.ballSearchVo.id.toString())
                        MMKV.defaultMMKV().putString("VenuesBallName", it.venuesvo.ballSearchVo.name)

                        // The tv_tag_jidi tag is only ever shown here; any other openPony value
                        // leaves it in its current state.
                        if (mOpenPony == "3") {
                            findViewById<View>(R.id.tv_tag_jidi).visibility = View.VISIBLE
                        }
                        findViewById<View>(R.id.ll_top).visibility = View.VISIBLE

                        findViewById<TextView>(R.id.tv_address).text = it.venuesvo.address
                        if(venuesInfoResultEntity.venuesvo.venuesCardSearchVos.isEmpty()){
                            findViewById<View>(R.id.title_card).visibility = View.GONE
                            findViewById<View>(R.id.title_card_info).visibility = View.GONE
                        }else{
                            findViewById<View>(R.id.title_card).visibility = View.VISIBLE
                            findViewById<View>(R.id.title_card_info).visibility = View.VISIBLE
                        }

                        // Exactly one card is drawn in the standalone card_view, and rv_card is
                        // hidden. Zero or several cards go to rv_card; with zero, the card titles
                        // above are already hidden.
                        if(venuesInfoResultEntity.venuesvo.venuesCardSearchVos.size == 1)
                        {
                            GlideUtils.setImgCricle2(this@NewVenuesDetailsActivity,venuesInfoResultEntity.venuesvo.venuesCardSearchVos[0].img,findViewById<ImageView>(R.id.iv_img_card),0)
                            findViewById<TextView>(R.id.tv_name_card).text = venuesInfoResultEntity.venuesvo.venuesCardSearchVos[0].name

                            // Cards with this exact image URL get white text; any other image gets
                            // dark and light gray text.
                            if("http://img.example/FpS5EwEbpAoBYXrsEcge2xYViUCe" == venuesInfoResultEntity.venuesvo.venuesCardSearchVos[0].img)
                            {
                                findViewById<TextView>(R.id.tv_name_card).setTextColor(Color.WHITE)
                                findViewById<TextView>(R.id.tv_coach_info).setTextColor(Color.WHITE)
                            }
                            else
                            {
                                findViewById<TextView>(R.id.tv_name_card).setTextColor(Color.parseColor("#ff303030"))
                                findViewById<TextView>(R.id.tv_coach_info).setTextColor(Color.parseColor("#ffa8a8a8"))
                            }
                            findViewById<TextView>(R.id.tv_price_card).text = VerifyUtils.isIntNum(venuesInfoResultEntity.venuesvo.venuesCardSearchVos[0].price.toDouble())
                            findViewById<TextView>(R.id.tv_type).text = "充¥"
                            // Coach info is hidden by default, and only type 4 shows it again.
                            // tv_type likewise starts as "充¥", and only type 4 changes it to "¥".
                            findViewById<TextView>(R.id.tv_coach_info).visibility = View.GONE

                            // Type 4 is labelled a coach card, and type 3 shows its point value.
                            // Every other type shows lowestDiscount as a booking discount.
                            when (venuesInfoResultEntity.venuesvo.venuesCardSearchVos[0].type) {

                                4 ->{
                                    findViewById<TextView>(R.id.tv_tag_card).text = "教练卡"
                                    findViewById<TextView>(R.id.tv_type).text = "¥"
                                    findViewById<TextView>(R.id.tv_coach_info).visibility = View.VISIBLE
                                }

                                3 ->{
                                    findViewById<TextView>(R.id.tv_tag_card).text = "抵¥" + venuesInfoResultEntity.venuesvo.venuesCardSearchVos[0].point
                                }
                                else ->{
                                    findViewById<TextView>(R.id.tv_tag_card).text = "享订场" + VerifyUtils.isIntNum(venuesInfoResultEntity.venuesvo.venuesCardSearchVos[0].lowestDiscount.toDouble()) + "折"
                                }
                            }
                            findViewById<View>(R.id.rv_card).visibility = View.GONE
                            findViewById<View>(R.id.card_view).visibility = View.VISIBLE

                            // The card adapter is filled even when rv_card is hidden, so it always
                            // holds the current cards.
                            mCardAdapter.setList(venuesInfoResultEntity.venuesvo.venuesCardSearchVos)


                        }
                        else
                        {
                            mCardAdapter.setList(venuesInfoResultEntity.venuesvo.venuesCardSearchVos)
                            findViewById<View>(R.id.rv_card).visibility = View.VISIBLE
                            findViewById<View>(R.id.card_view).visibility = View.GONE
                        }
                        cityName = it.venuesvo.cityShortName
                        openSa = it.venuesvo.openSa

                        // Only the exact value "0" hides booking; any other value, including an
                        // empty string, shows it.
                        if (openSa != "0") {
                            findViewById<View>(R.id.ll_dingchang).visibility = View.VISIBLE
                            findViewById<View>(R.id.rv_dingchang).visibility = View.VISIBLE

                        } else {
                            findViewById<View>(R.id.ll_dingchang).visibility = View.GONE
                            findViewById<View>(R.id.rv_dingchang).visibility = View.GONE
                        }

                        logo = it.venuesvo.logo
                        GlideUtils.setImg(
                            this@NewVenuesDetailsActivity,
                            it.venuesvo.logo,
                            findViewById<ImageView>(R.id.iv_logo)
                        )
                        // Tags only switch their views on. A tag missing from a later load leaves
                        // its view as it was, and unknown tags are ignored.
                        for (tag in it.venuesvo.tags) {
                            when (tag) {
                                "少儿"  -> {
                                    findViewById<View>(R.id.tv_tag_se).visibility = View.VISIBLE
                                }
                                "自助订"  -> {
                                    findViewById<View>(R.id.tv_tag_zzd).visibility = View.VISIBLE
                                }

                                "会员卡" -> {
                                    findViewById<View>(R.id.tv_tag_hyk).visibility = View.VISIBLE
                                }
                            }
                        }

                        // 上下网
                        if (!it.venuesvo.downwindSearchForFindVo.id.isNullOrEmpty()) {
                            // 获取上下网数据
                            mSFQAdapter.data.clear()
                            // The downwind item replaces any earlier one. title_SFQ is shown when
                            // the id is present, but is never hidden here.
                            mSFQAdapter.addData(it.venuesvo.downwindSearchForFindVo)
                            findViewById<View>(R.id.title_SFQ).visibility = View.VISIBLE
                        }

                        // 小铺
                        mShopAdapter.setList(venuesInfoResultEntity.venuesvo.childrenClass2ViewVos)
                        // setList runs first, so the shop row shows only when the new list has
                        // items.
                        findViewById<View>(R.id.ll_shop).visibility = if(venuesInfoResultEntity.venuesvo.childrenClass2ViewVos.isNotEmpty()) View.VISIBLE else  View.GONE

                            // 场馆图片
                        mImgs = it.venuesvo.imgs
                        // Splitting "a.jpg,b.jpg," gives a.jpg and b.jpg, because trailing empty
                        // pieces are dropped. An empty imgs string gives no pictures at all. Empty
                        // pieces in the middle, as in "a,,b", are kept.
                        val arrays = mImgs.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        // The list is cleared first so a second load does not append duplicates.
                        // Since data is changed directly, notifyDataSetChanged must follow.
                        mPicAdapter.data.clear()
                        for (array in arrays) {
                            mPicAdapter.data.add(array)
                        }
                        mPicAdapter.notifyDataSetChanged()

                        if(venuesInfoResultEntity.venuesvo.productVenuesSearchVos.isEmpty()){
                            findViewById<View>(R.id.ll_zubanTitle).visibility = View.GONE
                            findViewById<View>(R.id.tv_zubanMore).visibility = View.GONE
                        }else{
                            findViewById<View>(R.id.ll_zubanTitle).visibility = View.VISIBLE
                            findViewById<View>(R.id.tv_zubanMore).visibility = View.VISIBLE
                        }

                        // 组办
                        val rv_zuban = findViewById<RecyclerView>(R.id.rv_zuban)
                        // More than two items use the horizontal item layout and a horizontal
                        // list; zero to two use the vertical ones. The adapter is rebuilt on every
                        // load, so the click listener is attached afresh to the new instance.
                        if( venuesInfoResultEntity.venuesvo.productVenuesSearchVos.size > 2)
                        {
                            zubanAdapter  = VenuesZuBanAdapter(
                                ArrayList(),

                                R.layout.item_zuban_h
                            )

                            rv_zuban.layoutManager = LinearLayoutManager(rv_zuban.context, LinearLayoutManager.HORIZONTAL, false)
                        }
                        else
                        {
                            zubanAdapter  = VenuesZuBanAdapter(
                                ArrayList(),

                                R.layout.item_zuban_v
                            )
                            rv_zuban.layoutManager = LinearLayoutManager(rv_zuban.context, LinearLayoutManager.VERTICAL, false)
                        }
                        rv_zuban.adapter = zubanAdapter
                        zubanAdapter.setList(venuesInfoResultEntity.venuesvo.productVenuesSearchVos)

                        zubanAdapter.setOnItemClickListener{a,v,position ->
                            val intent = Intent(this@NewVenuesDetailsActivity, ZubanDetailActivity::class.java)
                            intent.putExtra("venueId",venuesId)
                            intent.putExtra("id", zubanAdapter.data[position].id)
                            intent.putExtra("phone",this@NewVenuesDetailsActivity.venuesInfoResultEntity?.venuesvo?.phone)
                            intent.putExtra("cityName", cityName)
                            intent.putExtra("webID",webID)
                            intent.putExtra("OpenPony",mOpenPony)
                            // The !! relies on venuesInfoResultEntity having been assigned earlier
                            // in this same success branch, before any item can be clicked.
                            intent.putExtra("venuesvo", GsonUtils.toJson(this@NewVenuesDetailsActivity.venuesInfoResultEntity!!.venuesvo))
                            startActivity(intent)
                        }


                        // One product uses item_product_3 and several use item_product_2.
                        // ll_product is only ever made visible here, never hidden.
                        if (it.venuesvo.cityTennisProductSearchVos.isNotEmpty()) {
                            val rc_two = findViewById<RecyclerView>(R.id.rc_product)
                            // 推荐运动装备
                            mProductAdapter =
                                RecommendProductAdapter(
                                    java.util.ArrayList(),
                                    if(venuesInfoResultEntity.venuesvo.cityTennisProductSearchVos.size == 1)
                                    R.layout.item_product_3
                                    else
                                    R.layout.item_product_2
                                )
                            rc_two.layoutManager = LinearLayoutManager(rc_two.context, LinearLayoutManager.HORIZONTAL, false)
                            rc_two.adapter = mProductAdapter
                            mProductAdapter!!.setShowPrice(true)
                            mProductAdapter!!.setOnItemClickListener {
                                baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int ->
                                run {
                                    val bundle = Bundle()
                                    bundle.putString("materialID", mProductAdapter!!.getItem(i).id)
                                    // The price goes into the extras as a string under "minPrice".
                                    bundle.putString("minPrice", mProductAdapter!!.getItem(i).price.toString())
                                    bundle.putString("venuesId",venuesId)
                                    val intent = Intent(this@NewVenuesDetailsActivity,
                                        NewProductDetailActivity::class.java)
                                    intent.putExtras(bundle)
                                    this@NewVenuesDetailsActivity.startActivity(intent)
                                }
                            }
                            mProductAdapter!!.setList( venuesInfoResultEntity.venuesvo.cityTennisProductSearchVos)
                            findViewById<View>(R.id.ll_product).visibility = View.VISIBLE
                        }
                        if(venuesInfoResultEntity.venuesvo.cityTennisActivitySearchVos.isNotEmpty()){
                            // A single activity gets its own VenuesDetailActivityOneAdapter; two
                            // or more share mActivityAdapter. Both open TrainingDetailActivity
                            // with the same extras.
                            if(venuesInfoResultEntity.venuesvo.cityTennisActivitySearchVos.size == 1)
                            {
                                val rc_one = findViewById<RecyclerView>(R.id.rc_activity)
                                rc_one.layoutManager = LinearLayoutManager(rc_one.context, LinearLayoutManager.HORIZONTAL, false)
                                val newVenuesDetailActivityOneAdapter = VenuesDetailActivityOneAdapter(ArrayList())
                                rc_one.adapter = newVenuesDetailActivityOneAdapter
                                newVenuesDetailActivityOneAdapter.setOnItemClickListener { baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int ->
                                    run {
                                        val bundle = Bundle()
                                        bundle.putString(
                                            "trainingID",
                                            newVenuesDetailActivityOneAdapter.getItem(i).id
                                        )
                                        bundle.putString("venuesId", venuesId)
                                        val intent = Intent(
                                            this@NewVenuesDetailsActivity,
                                            TrainingDetailActivity::class.java
                                        )
                                        intent.putExtras(bundle)
                                        this@NewVenuesDetailsActivity.startActivity(intent)
                                    }
                                }
                                newVenuesDetailActivityOneAdapter.setShowPrice(true)
                                newVenuesDetailActivityOneAdapter.setList( venuesInfoResultEntity.venuesvo.cityTennisActivitySearchVos)
                            }
                            else
                            {
                                val rc_one = findViewById<RecyclerView>(R.id.rc_activity)
                                rc_one.layoutManager = LinearLayoutManager(rc_one.context, LinearLayoutManager.HORIZONTAL, false)
                                rc_one.adapter = mActivityAdapter
                                mActivityAdapter.setOnItemClickListener { baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int ->
                                    run {
                                        val bundle = Bundle()
                                        bundle.putString(
                                            "trainingID",
                                            mActivityAdapter.getItem(i).id
                                        )
                                        bundle.putString("venuesId", venuesId)
                                        val intent = Intent(
                                            this@NewVenuesDetailsActivity,
                                            TrainingDetailActivity::class.java
                                        )
                                        intent.putExtras(bundle)
                                        this@NewVenuesDetailsActivity.startActivity(intent)
                                    }
                                }
                                mActivityAdapter.setShowPrice(true)
                                mActivityAdapter.setList( venuesInfoResultEntity.venuesvo.cityTennisActivitySearchVos)
                            }
                            findViewById<View>(R.id.ll_activity).visibility = View.VISIBLE

                        }

                    }
                } else {
                    ESToastUtil.showToast(this@NewVenuesDetailsActivity,"网络不给力")
                }
                // The 3000 ms delay runs on both the success and the error path, so the loading
                // indicator stays up for three seconds either way, while onFailed dismisses it at
                // once. Measuring after the delay gives the lists filled above time to lay out
                // before ll_comment's position is read.
                findViewById<ImageView>(R.id.iv_add).postDelayed({
                    dismissLoading2()
                    findViewById<LinearLayout>(R.id.ll_comment).getLocationOnScreen(mLocationHide)
                    // iv_add shows when the top of ll_comment is above the screen bottom or less
                    // than 20dp below it. For example, with a 2000 px screen and 20dp = 60 px: y
                    // 2010 gives 10 < 60 and it shows; y 2100 gives 100 and it hides.
                    if (mLocationHide[1] - ScreenUtils.getAppScreenHeight() < SizeUtils.dp2px(20f)) {
                        findViewById<ImageView>(R.id.iv_add).visibility = View.VISIBLE
                    } else {
                        findViewById<ImageView>(R.id.iv_add).visibility = View.GONE
                    }
                }, 3000)
                showEdit(venuesInfoResultEntity.venuesvo.isVenuesAdmin)
            }

            override fun onFailed(call: Call?, e: IOException?) {
                ESToastUtil.showToast(this@NewVenuesDetailsActivity, e!!.message)
                dismissLoading2()

            }

        })
    }

}

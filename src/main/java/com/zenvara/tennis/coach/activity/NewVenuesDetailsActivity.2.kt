package com.zenvara.tennis.coach.activity

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenvara.tennis.R
import com.zenvara.tennis.adapter.VenuesZuBanAdapter
import com.zenvara.tennis.http.entity.ChildrenClass8SearchVo
import com.zenvara.tennis.http.entity.VenuesInfoResultEntity
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.syvolio.man.newui.activitys.SFQListActivity
import com.syvolio.man.ui.activity.NewCiYueActivity
import com.syvolio.man.ui.activity.QiAndQiangDetailActivity
import com.syvolio.man.ui.activity.TiCeDetailActivity
import com.syvolio.man.ui.activity.ZuBanListActivity
import com.yzp.mvvmlibrary.base.BaseActivity
import java.util.ArrayList

/**
 * This is the venue detail screen. The fields hold the venue data that each service row passes on
 * to its product screen.
 */
class NewVenuesDetailsActivity : BaseActivity<HomeViewModel>() {
    private var logo: String? = null
    private var mOpenPony: String? = null
    private lateinit var zubanAdapter: VenuesZuBanAdapter
    var venuesInfoResultEntity: VenuesInfoResultEntity? = null

    private var cityId: String = ""
    private var openSa: String = ""
    /**
     * mTiceData1 feeds row 5 with type "8", and mTiceData2 feeds row 4 with type "10".
     */
    private var mTiceData1 = ArrayList<ChildrenClass8SearchVo>()
    private var mTiceData2 = ArrayList<ChildrenClass8SearchVo>()
    private var venuesId: String? = null

    /**
     * Opens the matching product screen for the tapped row of the venue service list.
     */
    private fun initListView(view: RecyclerView, adapter: BaseQuickAdapter<*, *>) {
        // The position is the fixed row order of the service list, rows 0 to 9. Any other position
        // does nothing.
        adapter.setOnItemClickListener { _, _, position ->
            if (cityId.isEmpty()) {
                return@setOnItemClickListener
            }
            when (position) {
                0 -> {
                    // openSa must hold an integer string when row 0 is tapped, or toInt() throws.
                    // -2 and -3 open the two dialogs, 0 means no product, and any other value
                    // opens the booking screen.
                    if (openSa.toInt() == -2) {
                        showCommDialog()
                    } else if (openSa.toInt() == -3) {
                        showCommDialog1()
                    } else if (openSa.toInt() == 0) {
                        ToastUtils.showShort("本场馆暂无产品")
                    } else {
                        startActivity(Intent(this, TVBBScrollTwoActivity::class.java).apply {
                            putExtra("id", venuesId)
                            putExtra("venuesName", findViewById<TextView>(R.id.tv_name).text.toString())
                            putExtra("logo", logo)
                            putExtra("openPony", mOpenPony)
                            putExtra("cityName", cityName)
                            putExtra("phone", venuesInfoResultEntity?.venuesvo?.phone)
                            // Inside this branch, position is always 0.
                            putExtra("index", position)
                            putExtra("imgs", mImgs)
                        })
                    }
                }
                1 -> {
                    // This intent is built from the RecyclerView's context, while the other rows
                    // use the activity.
                    startActivity(Intent(view.context, SFQListActivity::class.java).apply {
                        putExtra("cityId", getCityId())
                        putExtra("cityName", cityName)
                        putExtra("phone", venuesInfoResultEntity?.venuesvo?.phone)
                    })
                }
                2 -> {
                    // This empty check comes before any item is read, so an empty list shows a
                    // toast instead of opening the screen.
                    if (mCardAdapter.data.isEmpty()) {
                        ToastUtils.showShort("本场馆暂无产品")
                        return@setOnItemClickListener
                    }
                    startActivity(Intent(this, PayCardActivity::class.java).apply {
                        putExtra("venuesName", findViewById<TextView>(R.id.tv_name).text.toString())
                        putExtra("address", findViewById<TextView>(R.id.tv_address).text.toString())
                        putExtra("index", 0)
                        putExtra("OpenPony", mOpenPony)
                        putExtra("cityName", cityName)
                        putExtra("id", venuesId)
                    })
                }
                3 -> {
                    // Only the first shop entry is forwarded, and the list must be non-empty
                    // before data[0] is read.
                    if (mShopAdapter.data.isEmpty()) {
                        ToastUtils.showShort("本场馆暂无产品")
                        return@setOnItemClickListener
                    }
                    startActivity(Intent(this, DragonBallActivity::class.java).apply {
                        putExtra("venueId", venuesId)
                        putExtra("id", mShopAdapter.data[0].id)
                        putExtra("cityName", cityName)
                        putExtra("intro", mShopAdapter.data[0].intro)
                        putExtra("venuesName", findViewById<TextView>(R.id.tv_name).text.toString())
                        // mOpenPony must be non-null by this point, because the !! operator throws
                        // otherwise.
                        putExtra("OpenPony", mOpenPony!!)
                        putExtra("phone", venuesInfoResultEntity?.venuesvo?.phone)
                        putExtra("type", "2")
                    })
                }
                4 -> {
                    // This picks the first entry with a non-empty price, because index is set only
                    // while still negative. With prices [null, "", "50", "80"], index becomes 2.
                    // If none has a price, the toast is shown.
                    var index = -1
                    for ((i, b) in mTiceData2.withIndex()) {
                        if (!b.price.isNullOrEmpty()) {
                            if (index < 0) {
                                index = i
                            }
                        }
                    }
                    if (index < 0) {
                        ToastUtils.showShort("本场馆暂无产品")
                        return@setOnItemClickListener
                    }
                    startActivity(Intent(this, TiCeDetailActivity::class.java).apply {
                        putExtra("venueId", venuesId)
                        putExtra("id", mTiceData2[index].id)
                        putExtra("price", mTiceData2[index].price)
                        putExtra("phone", venuesInfoResultEntity?.venuesvo?.phone)
                        putExtra("OpenPony", mOpenPony)
                        putExtra("type", "10")
                        putExtra("cityName", cityName)
                        putExtra("webID", webID)
                    })
                }
                5 -> {
                    var index = -1
                    for ((i, b) in mTiceData1.withIndex()) {
                        if (!b.price.isNullOrEmpty()) {
                            if (index < 0) {
                                index = i
                            }
                        }
                    }
                    if (index < 0) {
                        ToastUtils.showShort("本场馆暂无产品")
                        return@setOnItemClickListener
                    }
                    startActivity(Intent(this, TiCeDetailActivity::class.java).apply {
                        putExtra("venueId", venuesId)
                        putExtra("id", mTiceData1[index].id)
                        putExtra("price", mTiceData1[index].price)
                        putExtra("phone", venuesInfoResultEntity?.venuesvo?.phone)
                        putExtra("cityName", cityName)
                        putExtra("webID", webID)
                        putExtra("OpenPony", mOpenPony)
                        putExtra("type", "8")
                    })
                }
                6 -> {
                    if (mSixAdapter.data.isEmpty()) {
                        ToastUtils.showShort("本场馆暂无产品")
                        return@setOnItemClickListener
                    }
                    // This takes the last entry of type 6, since later matches overwrite item.
                    // With types [6, 7, 6], item becomes 2. Rows 4 and 5 keep the first match
                    // instead.
                    var item = -1
                    for ((i, b) in mSixAdapter.data.withIndex()) {
                        if (b.type == 6) {
                            item = i
                        }
                    }
                    if (item < 0) {
                        ToastUtils.showShort("本场馆暂无产品")
                        return@setOnItemClickListener
                    }
                    startActivity(Intent(this, QiAndQiangDetailActivity::class.java).apply {
                        putExtra("venueId", venuesId)
                        putExtra("phone", venuesInfoResultEntity?.venuesvo?.phone)
                        putExtra("cityName", cityName)
                        putExtra("webID", webID)
                        putExtra("OpenPony", mOpenPony)
                        putExtra("id", mSixAdapter.getItem(item).childrenClassVenuesId)
                        putExtra("type", mSixAdapter.getItem(item).type.toString())
                    })
                }
                7 -> {
                    if (mSixAdapter.data.isEmpty()) {
                        ToastUtils.showShort("本场馆暂无产品")
                        return@setOnItemClickListener
                    }
                    var item = -1
                    for ((i, b) in mSixAdapter.data.withIndex()) {
                        if (b.type == 7) {
                            item = i
                        }
                    }
                    if (item < 0) {
                        ToastUtils.showShort("本场馆暂无产品")
                        return@setOnItemClickListener
                    }
                    startActivity(Intent(this, QiAndQiangDetailActivity::class.java).apply {
                        putExtra("venueId", venuesId)
                        putExtra("phone", venuesInfoResultEntity?.venuesvo?.phone)
                        putExtra("cityName", cityName)
                        putExtra("id", mSixAdapter.getItem(item).childrenClassVenuesId)
                        putExtra("webID", webID)
                        putExtra("OpenPony", mOpenPony)
                        putExtra("type", mSixAdapter.getItem(item).type.toString())
                    })
                }
                8 -> {
                    if (mSixAdapter.data.isEmpty()) {
                        ToastUtils.showShort("本场馆暂无产品")
                        return@setOnItemClickListener
                    }
                    var item = -1
                    for ((i, b) in mSixAdapter.data.withIndex()) {
                        // This row takes the last entry whose type is neither 6 nor 7, so rows 6,
                        // 7 and 8 split one list by type.
                        if (b.type != 7 && b.type != 6) {
                            item = i
                        }
                    }
                    if (item < 0) {
                        ToastUtils.showShort("本场馆暂无产品")
                        return@setOnItemClickListener
                    }
                    startActivity(Intent(this, NewCiYueActivity::class.java).apply {
                        putExtra("venueId", venuesId)
                        putExtra("id", mSixAdapter.data[item].childrenClassVenuesId)
                        putExtra("phone", venuesInfoResultEntity?.venuesvo?.phone)
                        putExtra("cityName", cityName)
                        putExtra("OpenPony", mOpenPony)
                        putExtra("type", "3")
                    })
                }
                9 -> {
                    if (zubanAdapter.data.isEmpty()) {
                        ToastUtils.showShort("本场馆暂无产品")
                        return@setOnItemClickListener
                    }
                    startActivity(Intent(this, ZuBanListActivity::class.java).apply {
                        // The whole adapter list goes as one JSON string, and the first entry's id
                        // is sent separately.
                        putExtra("zubanData", GsonUtils.toJson(zubanAdapter.data))
                        putExtra("venueId", venuesId)
                        putExtra("id", zubanAdapter.data[0].id)
                        putExtra("phone", venuesInfoResultEntity?.venuesvo?.phone)
                        putExtra("cityName", cityName)
                        putExtra("webID", webID)
                        // Appending "" turns a null mOpenPony into the text "null", so the extra
                        // is always a non-null String.
                        putExtra("OpenPony", mOpenPony + "")
                        // venuesInfoResultEntity must be loaded before this row is tapped, because
                        // the !! operator throws on null.
                        putExtra("venuesvo", GsonUtils.toJson(venuesInfoResultEntity!!.venuesvo))
                    })
                }
            }
        }
    }

}

package com.zenvara.tennis.coach.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.activity.free.SignUpFreeTennisActivity
import com.zenvara.tennis.http.entity.ChildrenClass3SearchVo
import com.zenvara.tennis.http.entity.ChildrenClass8SearchVo
import com.zenvara.tennis.http.entity.StudyMaterialSearchVo
import com.zenvara.tennis.http.entity.VenuesActivityData
import com.zenvara.tennis.http.entity.VenuesInfoResultEntity
import com.zenvara.tennis.match.activity.NewMatchDetailActivity
import com.zenvara.tennis.util.tool.StartActivityUtil
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.syvolio.man.ui.activity.NewCiYueActivity
import com.syvolio.man.ui.activity.PhotoViewActivity
import com.syvolio.man.ui.activity.QiAndQiangDetailActivity
import com.syvolio.man.ui.activity.TiCeDetailActivity
import com.syvolio.man.ui.activity.VideoDetailActivity
import com.yzp.mvvmlibrary.base.BaseActivity
import java.util.ArrayList

/**
 * Venue detail screen. Tapping a list item or tab opens the matching detail screen and passes
 * venue data along as Intent extras.
 */
class NewVenuesDetailsActivity : BaseActivity<HomeViewModel>() {

    var venuesInfoResultEntity: VenuesInfoResultEntity? = null
    var venuesId: String? = null
    /**
     * May be null. It is passed as-is to most screens, but the type-2 shop item uses it with `!!`.
     */
    private var mOpenPony: String? = null
    /**
     * Reset to 1 whenever the article tab changes, so the new list loads from its first page.
     */
    private var mPage = 0
    private var mArtacleType = 0
    private var logo: String? = null
    /**
     * Read with toInt() on every tap of mGlobalAdapter. It must be assigned before then and hold
     * an integer string, or the tap throws.
     */
    private lateinit var openSa: String

    /**
     * Products for mTiceAdapter items whose type is not 10. Must be assigned before the first tap.
     */
    private lateinit var mTiceData1: ArrayList<ChildrenClass8SearchVo>

    /**
     * Products for mTiceAdapter items of type 10. Must be assigned before the first tap.
     */
    private lateinit var mTiceData2: ArrayList<ChildrenClass8SearchVo>

    /**
     * Must run after the content view is set. Every findViewById here is used without a null
     * check.
     */
    private fun initListener() {

        // The tab exists twice, as the inline tab and its "_top" copy. Both handlers update both
        // sets of views so they always show the same selection.
        findViewById<View>(R.id.line_selected).setOnClickListener {
            findViewById<View>(R.id.line_new).visibility = View.VISIBLE
            findViewById<View>(R.id.line_new_top).visibility = View.VISIBLE
            findViewById<View>(R.id.line_selected).visibility = View.INVISIBLE
            findViewById<View>(R.id.line_selected_top).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.tv_new).setTextColor(Color.parseColor("#ff303030"))
            findViewById<TextView>(R.id.tv_new_top).setTextColor(Color.parseColor("#ff303030"))
            findViewById<TextView>(R.id.tv_selected).setTextColor(Color.parseColor("#ff808080"))
            findViewById<TextView>(R.id.tv_selected_top).setTextColor(Color.parseColor("#ff808080"))
            mArtacleType = 1
            mPage = 1
            // The search argument is mArtacleType + 1. With mArtacleType = 1 this requests type 2.
            articleSearch(mArtacleType + 1)
            findViewById<RecyclerView>(R.id.rv_dynamic).visibility = View.VISIBLE
        }
        findViewById<View>(R.id.line_selected_top).setOnClickListener {
            findViewById<View>(R.id.line_new).visibility = View.VISIBLE
            findViewById<View>(R.id.line_new_top).visibility = View.VISIBLE
            findViewById<View>(R.id.line_selected).visibility = View.INVISIBLE
            findViewById<View>(R.id.line_selected_top).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.tv_new).setTextColor(Color.parseColor("#ff303030"))
            findViewById<TextView>(R.id.tv_new_top).setTextColor(Color.parseColor("#ff303030"))
            findViewById<TextView>(R.id.tv_selected).setTextColor(Color.parseColor("#ff808080"))
            findViewById<TextView>(R.id.tv_selected_top).setTextColor(Color.parseColor("#ff808080"))
            mArtacleType = 1
            mPage = 1
            articleSearch(mArtacleType + 1)
            findViewById<RecyclerView>(R.id.rv_dynamic).visibility = View.VISIBLE
        }
        findViewById<View>(R.id.tv_rule).setOnClickListener {
            val i = Intent(this, WebWhiteTitleActivity::class.java)
            i.putExtra("title", "顺风球玩法")
            i.putExtra("url", "http://app-api.courtapp.example/html/downwind/downwind.jsp")
            i.putExtra("right", "")
            startActivity(i)
        }

        mSFQAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val intent = Intent(this@NewVenuesDetailsActivity, SignUpFreeTennisActivity::class.java)
                intent.putExtra("free.id", mSFQAdapter.getItem(position).id)
                intent.putExtra("cityId", cityId)
                intent.putExtra("cityName", cityName)
                intent.putExtra("toList", true)
                startActivity(intent)
            }
        })

        mPicAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val i = Intent(this@NewVenuesDetailsActivity, PhotoViewActivity::class.java)
                i.putExtra("position", position)
                // Sends the whole image list as JSON plus the tapped position, so the viewer can
                // page through every image starting at the one tapped.
                i.putExtra("data", GsonUtils.toJson(mPicAdapter.data))
                startActivity(i)
            }
        })

        mSixAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Types 6 and 7 share one detail screen and pass their own type along. Every other
                // type goes to NewCiYueActivity with type fixed to "3".
                if (mSixAdapter.getItem(position).type == 6 || mSixAdapter.getItem(position).type == 7) {
                    val i = Intent(this@NewVenuesDetailsActivity, QiAndQiangDetailActivity::class.java)
                    i.putExtra("venueId", venuesId)
                    i.putExtra("phone", venuesInfoResultEntity?.venuesvo?.phone)
                    i.putExtra("cityName", cityName)
                    i.putExtra("webID", webID)
                    i.putExtra("id", mSixAdapter.getItem(position).childrenClassVenuesId)
                    i.putExtra("OpenPony", mOpenPony)
                    i.putExtra("type", mSixAdapter.getItem(position).type.toString())
                    startActivity(i)
                } else {
                    val intent1 = Intent(this@NewVenuesDetailsActivity, NewCiYueActivity::class.java)
                    intent1.putExtra("venueId", venuesId)
                    // This branch reads the item as a ChildrenClass3SearchVo. Any other element
                    // type throws ClassCastException.
                    intent1.putExtra("id", (mSixAdapter.data[position] as ChildrenClass3SearchVo).childrenClassVenuesId)
                    intent1.putExtra("phone", venuesInfoResultEntity?.venuesvo?.phone)
                    intent1.putExtra("cityName", cityName)
                    intent1.putExtra("OpenPony", mOpenPony)
                    intent1.putExtra("type", "3")
                    startActivity(intent1)
                }
            }
        })

        mTiceAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Type 10 picks from mTiceData2; every other type picks from mTiceData1. Either
                // way, the detail screen opens on the first product with a non-empty price, not on
                // the tapped item.
                if (mTiceAdapter.getItem(position).type == 10) {
                    // first product that has a price
                    var index1 = -1
                    // The loop visits every element, but `index1 < 0` keeps only the first match.
                    // For prices [null, "", "99", "120"], index1 ends as 2.
                    mTiceData2.forEachIndexed { index, vo ->
                        if (!vo.price.isNullOrEmpty() && index1 < 0) {
                            index1 = index
                        }
                    }

                    // -1 means no element has a price, so nothing opens.
                    if (index1 < 0) {
                        ToastUtils.showShort("本场馆暂无产品")
                    } else {
                        val i = Intent(this@NewVenuesDetailsActivity, TiCeDetailActivity::class.java)
                        i.putExtra("venueId", venuesId)
                        i.putExtra("id", mTiceData2[index1].id)
                        i.putExtra("price", mTiceData2[index1].price)
                        i.putExtra("phone", venuesInfoResultEntity?.venuesvo?.phone)
                        i.putExtra("OpenPony", mOpenPony)
                        i.putExtra("type", "10")
                        i.putExtra("cityName", cityName)
                        i.putExtra("webID", webID)
                        startActivity(i)
                    }
                } else {
                    var index1 = -1
                    mTiceData1.forEachIndexed { index, vo ->
                        if (!vo.price.isNullOrEmpty() && index1 < 0) {
                            index1 = index
                        }
                    }
                    if (index1 < 0) {
                        ToastUtils.showShort("本场馆暂无产品")
                    } else {
                        val i = Intent(this@NewVenuesDetailsActivity, TiCeDetailActivity::class.java)
                        i.putExtra("venueId", venuesId)
                        i.putExtra("id", mTiceData1[index1].id)
                        i.putExtra("price", mTiceData1[index1].price)
                        i.putExtra("phone", venuesInfoResultEntity?.venuesvo?.phone)
                        i.putExtra("OpenPony", mOpenPony)
                        i.putExtra("type", "8")
                        i.putExtra("cityName", cityName)
                        i.putExtra("webID", webID)
                        startActivity(i)
                    }
                }
            }
        })

        mShopAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // An empty id is checked before the type, so an item without an id never opens
                // either screen.
                if (mShopAdapter.getItem(position).id.isEmpty()) {
                    ToastUtils.showShort("本场馆暂无产品")
                    return
                }
                // Type 2 goes to DragonBallActivity. All other types go to the shop screen, which
                // is sent type "9".
                if (mShopAdapter.getItem(position).type == 2) {
                    val intent = Intent(this@NewVenuesDetailsActivity, DragonBallActivity::class.java)
                    intent.putExtra("venueId", venuesId)
                    intent.putExtra("id", (mShopAdapter.data[position] as VenuesActivityData).id)
                    intent.putExtra("cityName", cityName)
                    intent.putExtra("intro", (mShopAdapter.data[position] as VenuesActivityData).intro)
                    // The venue name is read from the displayed TextView, so it passes whatever
                    // that view shows at tap time.
                    intent.putExtra("venuesName", findViewById<TextView>(R.id.tv_name).text.toString())
                    intent.putExtra("phone", venuesInfoResultEntity?.venuesvo?.phone)
                    intent.putExtra("OpenPony", mOpenPony!!)
                    intent.putExtra("type", "2")
                    startActivity(intent)
                } else {
                    val i = Intent(this@NewVenuesDetailsActivity, VenuesShopActivity::class.java)
                    i.putExtra("venueId", venuesId)
                    i.putExtra("id", (mShopAdapter.data[position] as VenuesActivityData).id)
                    i.putExtra("cityName", cityName)
                    i.putExtra("intro", (mShopAdapter.data[position] as VenuesActivityData).intro)
                    i.putExtra("venuesName", findViewById<TextView>(R.id.tv_name).text.toString())
                    i.putExtra("phone", venuesInfoResultEntity?.venuesvo?.phone)
                    i.putExtra("OpenPony", mOpenPony)
                    i.putExtra("type", "9")
                    startActivity(i)
                }
            }
        })
        mPicGlobalAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val bundle = Bundle()
                bundle.putString("videoID", (mPicGlobalAdapter.data[position] as StudyMaterialSearchVo).studyMaterialId)
                bundle.putString("type", "")
                StartActivityUtil.toNextActivity(this@NewVenuesDetailsActivity, VideoDetailActivity::class.java, bundle)
            }
        })

        mGlobalAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // -2, -3 and 0 each stop the tap with a dialog or toast. Any other integer opens
                // the scroll screen at the tapped position.
                if (openSa.toInt() == -2) {
                    showCommDialog()
                } else if (openSa.toInt() == -3) {
                    showCommDialog1()
                } else if (openSa.toInt() == 0) {
                    ToastUtils.showShort("本场馆暂无产品")
                } else {
                    val i = Intent(this@NewVenuesDetailsActivity, TVBBScrollTwoActivity::class.java)
                    i.putExtra("id", venuesId)
                    i.putExtra("venuesName", findViewById<TextView>(R.id.tv_name).text.toString())
                    i.putExtra("phone", venuesInfoResultEntity?.venuesvo?.phone)
                    i.putExtra("cityName", cityName)
                    i.putExtra("logo", logo)
                    i.putExtra("openPony", mOpenPony)
                    i.putExtra("index", position)
                    // mImgs goes with the index so the next screen can show the same images from
                    // the tapped one.
                    i.putExtra("imgs", mImgs)
                    startActivity(i)
                }
            }
        })

        mMatchAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val intent = Intent(this@NewVenuesDetailsActivity, NewMatchDetailActivity::class.java)
                intent.putExtra("MatchId", mMatchAdapter.getItem(position).id)
                startActivity(intent)
            }

        })
        mCardAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val i = Intent(this@NewVenuesDetailsActivity, PayCardActivity::class.java)
                i.putExtra("venuesName", findViewById<TextView>(R.id.tv_name).text.toString())
                i.putExtra("address", findViewById<TextView>(R.id.tv_address).text.toString())
                i.putExtra("OpenPony", mOpenPony)
                // The tapped card position is sent as the starting index. The tv_card button below
                // always starts at 0.
                i.putExtra("index", position)
                i.putExtra("cityName", cityName)
                i.putExtra("id", venuesId)
                startActivity(i)
            }
        })

        findViewById<View>(R.id.tv_card).setOnClickListener {
            val i = Intent(this@NewVenuesDetailsActivity, PayCardActivity::class.java)
            i.putExtra("venuesName", findViewById<TextView>(R.id.tv_name).text.toString())
            i.putExtra("cityName", cityName)
            i.putExtra("address", findViewById<TextView>(R.id.tv_address).text.toString())
            i.putExtra("OpenPony", mOpenPony)
            i.putExtra("index", 0)
            i.putExtra("id", venuesId)
            startActivity(i)
        }

    }


}

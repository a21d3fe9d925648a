/*
 * Shows one venue's detail page and sends taps on its sections to booking, card, class, test,
 * shop, match and article screens. initData reads the venue id, then requests the date-weather
 * strip, the match list and, through onRefresh, the children-class list. That list's reply, on
 * success or failure, triggers getData for the venue record. getData fills most sections, stores
 * the shared fields that the click handlers forward (cityId, cityName, openSa, mOpenPony, webID,
 * logo, mImgs) and calls showEdit. Until that reply arrives, cityId is empty and the service grid
 * ignores taps. Several other widgets replay the grid's listener by row index.
 */
package com.zenvara.tennis.coach.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.orhanobut.logger.Logger
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.syvolio.main.entity.bean.AdviceEntity
import com.syvolio.main.entity.bean.ChangeTabMsgBean
import com.syvolio.main.entity.bean.ImageItemBean
import com.syvolio.man.bean.BaseBean
import com.syvolio.man.dialog.VenuesDialog
import com.syvolio.man.dialog.VenuesEditDialog
import com.syvolio.man.dialog.popview.PopShareTypeSelectView
import com.syvolio.man.minterface.IDialogClickCallback
import com.syvolio.man.newui.activitys.SFQListActivity
import com.syvolio.man.newui.adapters.SFQListAdapter
import com.syvolio.man.ui.activity.NewCiYueActivity
import com.syvolio.man.ui.activity.NewProductDetailActivity
import com.syvolio.man.ui.activity.PhotoViewActivity
import com.syvolio.man.ui.activity.QiAndQiangDetailActivity
import com.syvolio.man.ui.activity.RecruitListActivity
import com.syvolio.man.ui.activity.SixDetailPhotoActivity
import com.syvolio.man.ui.activity.TiCeDetailActivity
import com.syvolio.man.ui.activity.TrainingDetailActivity
import com.syvolio.man.ui.activity.VideoDetailActivity
import com.syvolio.man.ui.activity.ZuBanListActivity
import com.syvolio.man.ui.activity.ZubanDetailActivity
import com.syvolio.man.utils.VerifyUtils
import com.syvolio.man.widget.TypeView
import com.tencent.mmkv.MMKV
import com.umeng.socialize.bean.SHARE_MEDIA
import com.yzp.mvvmlibrary.base.BaseActivity
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.tennis.MainActivity
import com.zenvara.tennis.R
import com.zenvara.tennis.adapter.NewVenuesGlobalAdapter
import com.zenvara.tennis.adapter.NewVenuesPicAdapter
import com.zenvara.tennis.adapter.NewVenuesShopAdapter
import com.zenvara.tennis.adapter.NewVenuesSixAdapter
import com.zenvara.tennis.adapter.NewVenuesTiCeAdapter
import com.zenvara.tennis.adapter.RecommendProductAdapter
import com.zenvara.tennis.adapter.VenuesCardAdapter
import com.zenvara.tennis.adapter.VenuesDetailActivityAdapter
import com.zenvara.tennis.adapter.VenuesDetailActivityOneAdapter
import com.zenvara.tennis.adapter.VenuesDingChangAdapter
import com.zenvara.tennis.adapter.VenuesTabAdapter
import com.zenvara.tennis.adapter.VenuesZuBanAdapter
import com.zenvara.tennis.bean.DateBean
import com.zenvara.tennis.bean.MyMatchVenuesListBean
import com.zenvara.tennis.bean.VenuesDongTaiBean
import com.zenvara.tennis.coach.activity.free.SignUpFreeTennisActivity
import com.zenvara.tennis.coach.base.CommentMsgDialog
import com.zenvara.tennis.coach.bean.MemberProductVenueListBean
import com.zenvara.tennis.coach.bean.NormalBean
import com.zenvara.tennis.coach.dialog.ActivityShopEditDialog
import com.zenvara.tennis.coach.dialog.BookDialog
import com.zenvara.tennis.coach.dialog.MoreDialog
import com.zenvara.tennis.coach.dialog.SixBeiMeiEditDialog
import com.zenvara.tennis.coach.dialog.TiceEditDialog
import com.zenvara.tennis.coach.dialog.VenueCoachDialog
import com.zenvara.tennis.coach.dialog.VipApplyDialog
import com.zenvara.tennis.coach.dialog.VipApplyInfoDialog
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.util.NetUtil
import com.zenvara.tennis.coach.util.isNetworkAvailable
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.coachtob.ClassListActivity
import com.zenvara.tennis.coachtob.FenxiaoActivity
import com.zenvara.tennis.coachtob.ManageCardActivity
import com.zenvara.tennis.coachtob.ManageSixActivity
import com.zenvara.tennis.coachtob.ManageZuBanActivity
import com.zenvara.tennis.coachtob.bean.ItemBean
import com.zenvara.tennis.http.entity.CherienLessEntity
import com.zenvara.tennis.http.entity.ChildrenClass3SearchVo
import com.zenvara.tennis.http.entity.ChildrenClass8SearchVo
import com.zenvara.tennis.http.entity.CoachEntuty
import com.zenvara.tennis.http.entity.StudyMaterialSearchVo
import com.zenvara.tennis.http.entity.TiceData
import com.zenvara.tennis.http.entity.VenuesActivityData
import com.zenvara.tennis.http.entity.VenuesInfoResultEntity
import com.zenvara.tennis.match.activity.NewMatchDetailActivity
import com.zenvara.tennis.match.activity.VenuesMatchListActivity
import com.zenvara.tennis.match.adapters.MatchHomeAdapter
import com.zenvara.tennis.match.dialog.PhoneCallDialog
import com.zenvara.tennis.util.tool.StartActivityUtil
import com.zenvara.tennis.view.information.AddDynamicActivity
import com.zenvara.tennis.view.information.DynamicActionBean
import com.zenvara.tennis.view.information.DynamicActionDialog
import com.zenvara.tennis.view.information.DynamicActionInterface
import com.zenvara.tennis.view.information.DynamicAdapter
import com.zenvara.tennis.view.information.DynamicWareDialog
import com.zenvara.tennis.view.information.ShowImgPop
import com.zenvara.tennis.view.information.ShowVideoDialog
import com.zenvara.tennis.viewmodel.HomeViewModel
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.ArrayList
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

/**
 * The view model supplies the access token for the article, apply and venue calls. The weather and
 * info requests read the token from UserUtils instead, and the match, children-class, coach and
 * commit requests send none of their own.
 */
class NewVenuesDetailsActivity : BaseActivity<HomeViewModel>() {
    /**
     * Holds the last venue record whose status was "1"; it stays null until getData succeeds. Most
     * handlers read the phone through safe calls, but grid row 9, onZubanClick and the zuban item
     * handler dereference it with !!.
     */
    var venuesInfoResultEntity: VenuesInfoResultEntity? = null
    /**
     * Assigned only inside getData's success branch, with a new instance on every successful load.
     * The item layout and scroll direction depend on how many zuban products the venue has. Grid
     * row 9 and onZubanClick read its rows.
     */
    private lateinit var zubanAdapter: VenuesZuBanAdapter

    /**
     * Created on the first "more" tap on an article and reused afterwards; showMoreDialog gives it
     * a fresh item list and listener each time.
     */
    private var dynamicActionDialog: DynamicActionDialog? = null
    /**
     * Built once, so the submit callback fixed at creation serves every later report. The title
     * and reason list are set again on each show.
     */
    private var dynamicWareDialog: DynamicWareDialog? = null
    /**
     * Replaced with a new popup on every share, each bound to the article being shared.
     */
    private var shareTypeSelectView: PopShareTypeSelectView? = null
    /**
     * One video dialog is kept and pointed at a new URL for each playback.
     */
    private var videoDialog: ShowVideoDialog? = null

    /**
     * Each adapter below is built on first access, which for most of them happens in initView when
     * it is attached to its RecyclerView.
     */
    private val mPicAdapter: NewVenuesPicAdapter by lazy(PicAdapterInit)

    private val mShopAdapter: NewVenuesShopAdapter by lazy(ShopAdapterInit)

    private val mSixAdapter: NewVenuesSixAdapter by lazy(SixAdapterInit)

    private val mTiceAdapter: NewVenuesTiCeAdapter by lazy(TiceAdapterInit)

    private val mPicGlobalAdapter: NewVenuesGlobalAdapter by lazy(PicGlobalAdapterInit)

    private val mDingChangAdapter: VenuesDingChangAdapter by lazy(DingChangAdapterInit)

    private val mCardAdapter: VenuesCardAdapter by lazy(CardAdapterInit)

    private val mTabAdapter: VenuesTabAdapter by lazy(TabAdapterInit)

    private val mSFQAdapter: SFQListAdapter by lazy(SfqAdapterInit)

    /**
     * Holds the article feed. articleSearch replaces or appends its rows, and onActivityResult,
     * articleAvorite and articleLooking edit single rows in place.
     */
    private val mDynamicAdapter: DynamicAdapter by lazy { DynamicAdapter(this) }

    /**
     * Used only when the venue has more than one activity; a venue with exactly one activity gets
     * a fresh VenuesDetailActivityOneAdapter in getData instead.
     */
    private val mActivityAdapter: VenuesDetailActivityAdapter by lazy { VenuesDetailActivityAdapter(ArrayList()) }

    /**
     * Toggled by iv_more; its action callbacks are attached once in initListener.
     */
    private val moreDialog by lazy { MoreDialog(this) }

    /**
     * This edit dialog and the two below get their listeners in showEdit, which runs on every
     * getData reply, so the listeners are re-attached on each load.
     */
    private val mEditChooseDialog by lazy { SixBeiMeiEditDialog(this) }

    private val mEditTiceChooseDialog by lazy { TiceEditDialog(this) }

    private val mActivityShopDialog by lazy { ActivityShopEditDialog(this) }

    /**
     * Its footer view, from moreActivityFootView, requests the next match page when tapped.
     */
    private val mMatchAdapter: MatchHomeAdapter by lazy(MatchAdapterInit)

    /**
     * Replaced each time showDeleteDialog runs, because each dialog's callback captures one
     * article id.
     */
    private var deleteDialog: CommentMsgDialog? = null

    /**
     * Comes from the required "venueId" extra in initData; every request and most launched screens
     * carry it.
     */
    var venuesId = ""

    /**
     * The venue logo URL from getData. It is loaded into the share snapshot and forwarded to the
     * booking screen as "logo".
     */
    private var logo = ""
    /**
     * Copied from venuesvo.phone in getData, but only onBookClick reads this field; the other
     * handlers read the phone from venuesInfoResultEntity directly.
     */
    private var phone = ""

    /**
     * Selects the article tab: 0 is the hot tab and 1 the newest tab. Calls pass mArtacleType + 1,
     * so 0 becomes type 1 (adds query.needHot) and 1 becomes type 2. The default of 1 makes the
     * first load show the newest tab. Only the values 0 and 1 are ever assigned.
     */
    private var mArtacleType = 1

    /**
     * The venue's openPony code from getData. The value "3" reveals the base tag and the share
     * label, and every product screen receives it as "OpenPony" or "openPony".
     */
    private var mOpenPony = ""

    /**
     * A reused two-slot buffer for getLocationOnScreen on ll_comment; slot 1 receives the y
     * coordinate in pixels.
     */
    private val mLocationHide = IntArray(2)

    /**
     * One-based page for the competition search. Pull-to-refresh resets it to 1 and the match
     * footer increments it.
     */
    private var matchPage = 1

    /**
     * One-based article page. Every tab change, refresh and delete resets it to 1, and load-more
     * increments it.
     */
    private var mPage = 1
    var cityName = ""
    /**
     * Empty until getData stores venuesvo.cityId. While it is empty, the service grid listener
     * returns without acting.
     */
    private var cityId = ""

    /**
     * The venue's booking state as text, parsed with toInt on every booking tap. "-2" shows the
     * card-holder dialog, "-3" the qualification dialog and "0" a no-product toast; any other
     * value opens TVBBScrollTwoActivity. getData also hides the booking strip only for "0".
     */
    private var openSa = "0"

    /**
     * Set to venuesvo.id in getData and forwarded to the class, test and zuban screens as "webID".
     */
    private var webID = ""

    /**
     * Comma-separated image URLs from the venue record. They are split into the photo strip, and
     * the raw string is forwarded as "imgs" to the booking screen.
     */
    private var mImgs = ""

    /**
     * Priced test products for type "8", filled from childrenClass8SearchVos; mTiceData2 holds
     * type "10", filled from childrenClass10SearchVos. Both are cleared and refilled by
     * getChildrenData.
     */
    private var mTiceData1: ArrayList<ChildrenClass8SearchVo> = arrayListOf()
    private var mTiceData2: ArrayList<ChildrenClass8SearchVo> = arrayListOf()

    /**
     * Created in getData only when the venue lists at least one recommended product, so it stays
     * null otherwise.
     */
    private var mProductAdapter: RecommendProductAdapter? = null

    /**
     * Attaches every RecyclerView to its adapter and fills the ten-item service grid, two rows of
     * five. The row index is the contract initListView switches on, and other widgets replay it: 0
     * booking, 1 downwind list, 2 card purchase, 3 activity signup, 4 type-10 test, 5 type-8 test,
     * 6 and 7 the type-6 and type-7 classes, 8 the remaining class, 9 the zuban list.
     */
    override fun initView(savedInstanceState: Bundle?) {


        val rvDynamic = findViewById<RecyclerView>(R.id.rv_dynamic)
        rvDynamic.layoutManager = LinearLayoutManager(rvDynamic.context, LinearLayoutManager.VERTICAL, false)
        rvDynamic.adapter = mDynamicAdapter

        val rvPhoto = findViewById<RecyclerView>(R.id.rv_photo)
        rvPhoto.layoutManager = LinearLayoutManager(rvPhoto.context, LinearLayoutManager.HORIZONTAL, false)
        rvPhoto.adapter = mPicAdapter

        val rvSix = findViewById<RecyclerView>(R.id.rv_six)
        rvSix.layoutManager = LinearLayoutManager(rvSix.context)
        rvSix.adapter = mSixAdapter

        val rvTice = findViewById<RecyclerView>(R.id.rv_tice)
        rvTice.layoutManager = GridLayoutManager(rvTice.context, 2)
        rvTice.adapter = mTiceAdapter

        val rcShop = findViewById<RecyclerView>(R.id.rc_Shop)
        findViewById<TypeView>(R.id.title_shop).setText("活动报名")

        rcShop.layoutManager = LinearLayoutManager(rcShop.context)
        rcShop.adapter = mShopAdapter


        val rvDingChang = findViewById<RecyclerView>(R.id.rv_dingchang)
        rvDingChang.layoutManager = LinearLayoutManager(rvDingChang.context, LinearLayoutManager.HORIZONTAL, false)
        rvDingChang.adapter = mDingChangAdapter

        val rvCard = findViewById<RecyclerView>(R.id.rv_card)
        rvCard.layoutManager = LinearLayoutManager(rvCard.context, LinearLayoutManager.HORIZONTAL, false)
        rvCard.adapter = mCardAdapter

        val rvSfq = findViewById<RecyclerView>(R.id.rv_sfq)
        rvSfq.layoutManager = LinearLayoutManager(rvSfq.context)
        rvSfq.adapter = mSFQAdapter

        val rvMatch = findViewById<RecyclerView>(R.id.rv_match)
        rvMatch.layoutManager = LinearLayoutManager(rvMatch.context, LinearLayoutManager.HORIZONTAL, false)
        rvMatch.adapter = mMatchAdapter
        // The horizontal orientation places the "more" footer at the end of the sideways match row
        // instead of below it.
        mMatchAdapter.setFooterView(moreActivityFootView(), orientation = LinearLayout.HORIZONTAL)


        val rvTab = findViewById<RecyclerView>(R.id.rv_tab)
        rvTab.layoutManager = GridLayoutManager(this, 5)
        rvTab.adapter = mTabAdapter
        mTabAdapter.data.add(ItemBean(R.mipmap.ic_dingchang, "\u8ba2\u573a", null))
        mTabAdapter.data.add(ItemBean(R.mipmap.ic_shunfengqiu, "\u987a\u98ce\u7403", null))
        mTabAdapter.data.add(ItemBean(R.mipmap.ic_chongzhika, "\u5145\u503c\u5361", null))
        mTabAdapter.data.add(ItemBean(R.mipmap.venues_tuangou, "\u6d3b\u52a8", ClassListActivity::class.java))

        mTabAdapter.data.add(ItemBean(R.mipmap.icon_tice18, "\u6807\u51c6\u4f53\u6d4b", ClassListActivity::class.java))
        mTabAdapter.data.add(ItemBean(R.mipmap.ic_tice, "\u4e13\u4e1a\u4f53\u6d4b", ClassListActivity::class.java))
        mTabAdapter.data.add(ItemBean(R.mipmap.ic_liujieke, "\u5c11\u513f\u5165\u95e8", null))

        mTabAdapter.data.add(ItemBean(R.mipmap.ic_kecheng, "\u5c11\u513f\u5f3a\u57fa", null))

        mTabAdapter.data.add(ItemBean(R.mipmap.ic_yueka, "\u5c11\u513f\u8fdb\u9636", null))

        mTabAdapter.data.add(ItemBean(R.mipmap.ic_zuban, "\u7ec4\u73ed\u5b66\u7403", null))

        // A single full refresh after all ten items are added; the labels and icons never change
        // after this.
        mTabAdapter.notifyDataSetChanged()
        initListView(rvTab, mTabAdapter)


    }

    /**
     * Opens the matching product screen for the tapped row of the venue service list.
     */
    private fun initListView(view: RecyclerView, adapter: BaseQuickAdapter<*, *>) {
        // A single listener serves all ten rows and dispatches on position. Rows 0, 2, 4, 5 and 6
        // are also fired directly through getOnItemClickListener by the date strip, card view and
        // test tiles.
        adapter.setOnItemClickListener { _, _, position ->
            if (cityId.isEmpty()) {
                return@setOnItemClickListener
            }
            when (position) {
                0 -> {
                    // openSa is parsed on each tap. For example, "-3" falls to the qualification
                    // dialog and "5" opens the booking screen.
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
                            // position is always 0 in this branch, so the booking screen opens at
                            // its first date; the date strip sends the tapped date instead.
                            putExtra("index", position)
                            putExtra("imgs", mImgs)
                        })
                    }
                }
                1 -> {
                    startActivity(Intent(view.context, SFQListActivity::class.java).apply {
                        putExtra("cityId", cityId)
                        putExtra("cityName", cityName)
                        putExtra("phone", venuesInfoResultEntity?.venuesvo?.phone)
                    })
                }
                2 -> {
                    // The card list comes from venuesCardSearchVos in getData, so an empty list
                    // means the venue sells no cards.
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
                    if (mShopAdapter.data.isEmpty()) {
                        ToastUtils.showShort("本场馆暂无产品")
                        return@setOnItemClickListener
                    }
                    // The grid row always opens the first activity product; tapping a row in the
                    // shop list picks that specific one.
                    startActivity(Intent(this, DragonBallActivity::class.java).apply {
                        putExtra("venueId", venuesId)
                        putExtra("id", mShopAdapter.data[0].id)
                        putExtra("cityName", cityName)
                        putExtra("intro", mShopAdapter.data[0].intro)
                        putExtra("venuesName", findViewById<TextView>(R.id.tv_name).text.toString())
                        putExtra("OpenPony", mOpenPony!!)
                        putExtra("phone", venuesInfoResultEntity?.venuesvo?.phone)
                        putExtra("type", "2")
                    })
                }
                4 -> {
                    // Finds the first type-10 test with a non-empty price. The loop runs to the
                    // end, but index is set only once. For example, prices [null, "", "99", "120"]
                    // give index 2.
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
                    // Both the id and the price come from the chosen entry, and type "10" tells
                    // the detail screen which test it is.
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
                    // Same search as row 4, run over the type-8 list.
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
                    // The loop keeps the last match, but getChildrenData adds at most one type-6
                    // entry, so this is that entry's index.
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
                        // The type is sent as text, here "6", matching the code stored by
                        // getChildrenData.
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
                        // Matches any entry that is neither type 6 nor 7. In the list
                        // getChildrenData builds, that can only be the type-3 entry, which is
                        // always added last.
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
                        // The whole zuban list goes across as JSON, together with the id of its
                        // first entry.
                        putExtra("zubanData", GsonUtils.toJson(zubanAdapter.data))
                        putExtra("venueId", venuesId)
                        putExtra("id", zubanAdapter.data[0].id)
                        putExtra("phone", venuesInfoResultEntity?.venuesvo?.phone)
                        putExtra("cityName", cityName)
                        putExtra("webID", webID)
                        putExtra("OpenPony", mOpenPony + "")
                        putExtra("venuesvo", GsonUtils.toJson(venuesInfoResultEntity!!.venuesvo))
                    })
                }
            }
        }
    }

    /**
     * The screen depends on a "venueId" extra; the !! throws if it is missing.
     */
    override fun initData() {
        venuesId = intent.getStringExtra("venueId")!!
        //时间 天气
        getDateWeatherBySku()
        //比赛信息
        getMatchList()
        // Starts the children-class then venue request chain and the first article page. The
        // weather and match requests above run independently of it.
        onRefresh()
    }

    /**
     * Rebuilds the class, test and venue sections and reloads page 1 of the current article tab.
     * Pull-to-refresh calls it, and initData calls it once.
     */
    override fun onRefresh() {
        getChildrenData()
        //文章
        if (mArtacleType == 0) {
            mPage = 1
            articleSearch(1)
        } else if (mArtacleType == 1) {
            mPage = 1
            articleSearch(2)
        }
    }

    /**
     * Wires the click, refresh and scroll handlers for the whole page and the callbacks of the
     * more dialog and the article adapter.
     */
    override fun initListener() {
        // The item handlers come first; the ones set below replace them where both set one.
        initAdapterListener()

        findViewById<TextView>(R.id.tv_matchMore).setOnClickListener {
            val intent = Intent(this@NewVenuesDetailsActivity, VenuesMatchListActivity::class.java).apply {
                putExtra("venueId", venuesId)

            }
            startActivity(intent)
        }

        findViewById<SmartRefreshLayout>(R.id.rl_refresh).setOnRefreshListener {
            // The spinner closes after 500 ms whatever the requests do; their replies update the
            // page later.
            findViewById<SmartRefreshLayout>(R.id.rl_refresh).finishRefresh(500)
            getDateWeatherBySku()
            // The match list restarts at page 1, so getMatchList replaces its rows instead of
            // appending.
            matchPage = 1
            getMatchList()
            onRefresh()
        }
        findViewById<SmartRefreshLayout>(R.id.rl_refresh).setOnLoadMoreListener {
            // The load-more spinner also closes after 500 ms. articleSearch turns load-more off
            // once a later page comes back empty.
            findViewById<SmartRefreshLayout>(R.id.rl_refresh).finishLoadMore(500)
            ++mPage
            // Reuses the current tab's type, so paging never switches between the hot and newest
            // lists.
            articleSearch(mArtacleType + 1)
        }
        findViewById<ImageView>(R.id.iv_add).setOnClickListener {
            val bundle = Bundle().apply {
                // The compose screen receives level 1 and this venue's id, so new posts belong to
                // this venue.
                putInt("level", 1)
                putString("venueId", this@NewVenuesDetailsActivity.venuesId)
            }
            val intent = Intent(this@NewVenuesDetailsActivity, AddDynamicActivity::class.java).apply {
                putExtras(bundle)
            }
            startActivity(intent)
        }
        findViewById<LinearLayout>(R.id.title_SFQ).setOnClickListener {
            val intent = Intent(this@NewVenuesDetailsActivity, SFQListActivity::class.java).apply {
                putExtra("cityId",cityId)
                putExtra("cityName",cityName)
                putExtra("phone",this@NewVenuesDetailsActivity.venuesInfoResultEntity?.venuesvo?.phone)
            }
            startActivity(intent)
        }
        findViewById<ImageView>(R.id.iv_phone).setOnClickListener {
            // The dialog gets whatever phone the venue record held; before getData succeeds that
            // is null.
            PhoneCallDialog(this, this@NewVenuesDetailsActivity.venuesInfoResultEntity?.venuesvo?.phone).show()
        }
        //全部动态
        findViewById<TextView>(R.id.tv_selected).setOnClickListener {
            // The tab header exists twice, once in the feed and once as the copy in ll_commentTop.
            // Both are restyled together so they always show the same selection.
            findViewById<View>(R.id.line_selected).visibility = View.VISIBLE
            findViewById<View>(R.id.line_selected_top).visibility = View.VISIBLE
            findViewById<View>(R.id.line_new).visibility = View.INVISIBLE
            findViewById<View>(R.id.line_new_top).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.tv_selected).setTextColor(Color.parseColor("#ff303030"))
            findViewById<TextView>(R.id.tv_selected_top).setTextColor(Color.parseColor("#ff303030"))
            findViewById<TextView>(R.id.tv_new).setTextColor(Color.parseColor("#ff808080"))
            findViewById<TextView>(R.id.tv_new_top).setTextColor(Color.parseColor("#ff808080"))
            // Selecting the hot tab restarts paging, and articleSearch(1) adds the needHot filter.
            mArtacleType = 0
            mPage = 1
            articleSearch(1)
        }

        // This handler repeats the one above for the second copy of the hot-tab header.
        findViewById<TextView>(R.id.tv_selected_top).setOnClickListener {
            findViewById<View>(R.id.line_selected).visibility = View.VISIBLE
            findViewById<View>(R.id.line_selected_top).visibility = View.VISIBLE
            findViewById<View>(R.id.line_new).visibility = View.INVISIBLE
            findViewById<View>(R.id.line_new_top).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.tv_selected).setTextColor(Color.parseColor("#ff303030"))
            findViewById<TextView>(R.id.tv_selected_top).setTextColor(Color.parseColor("#ff303030"))
            findViewById<TextView>(R.id.tv_new).setTextColor(Color.parseColor("#ff808080"))
            findViewById<TextView>(R.id.tv_new_top).setTextColor(Color.parseColor("#ff808080"))
            mArtacleType = 0
            mPage = 1
            articleSearch(1)
        }
       //最新动态
        findViewById<TextView>(R.id.tv_new).setOnClickListener {
            findViewById<View>(R.id.line_new).visibility = View.VISIBLE
            findViewById<View>(R.id.line_new_top).visibility = View.VISIBLE
            findViewById<View>(R.id.line_selected).visibility = View.INVISIBLE
            findViewById<View>(R.id.line_selected_top).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.tv_new).setTextColor(Color.parseColor("#ff303030"))
            findViewById<TextView>(R.id.tv_new_top).setTextColor(Color.parseColor("#ff303030"))
            findViewById<TextView>(R.id.tv_selected).setTextColor(Color.parseColor("#ff808080"))
            findViewById<TextView>(R.id.tv_selected_top).setTextColor(Color.parseColor("#ff808080"))
            // Selecting the newest tab restarts at page 1 with type 2, which sends no needHot
            // filter.
            mArtacleType = 1
            mPage = 1
            articleSearch(2)
        }
        findViewById<TextView>(R.id.tv_new_top).setOnClickListener {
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
            articleSearch(2)
        }

        // Opens the downwind list without the city or phone extras that title_SFQ sends.
        findViewById<TextView>(R.id.title_SFQ_info).setOnClickListener { startActivity<SFQListActivity>() }
        // This handler replaces the one from initAdapterListener, so taps send only "free.id" and
        // drop the cityId, cityName and toList extras.
        mSFQAdapter.setOnItemClickListener { _, _, position ->
            startActivity<SignUpFreeTennisActivity>("free.id" to mSFQAdapter.data[position].id)
        }

        //相册
        mPicAdapter.setOnItemClickListener { adapter, view, position ->
            startActivity<PhotoViewActivity>("position" to position, "data" to GsonUtils.toJson(mPicAdapter.data))
        }

        //六维测试
        mSixAdapter.setOnItemClickListener { adapter, view, position ->
            if (NetUtil.checkLogin() && isNetworkAvailable) {
                val item = mSixAdapter.data[position]
                val sixType = item.type == 6 || item.type == 7
                val intent = Intent(this, if (sixType) QiAndQiangDetailActivity::class.java else NewCiYueActivity::class.java).apply {
                    putExtra("venueId", venuesId)
                    putExtra("id", item.childrenClassVenuesId)
                    putExtra("type", if (sixType) item.type.toString() else "3")
                    putExtra("phone", venuesInfoResultEntity?.venuesvo?.phone)
                    putExtra("cityName", cityName)
                    putExtra("webID", webID)
                    putExtra("OpenPony", mOpenPony)
                }
                startActivity(intent)
            }
        }

        //体测
        mTiceAdapter.setOnItemClickListener { adapter, view, position ->
            if (NetUtil.checkLoginNoBlock()) {
                if (position == adapter.data.size) {
                    if (moreDialog.isShowing) {
                        moreDialog.dismiss()
                    } else {
                        moreDialog.show()
                    }
                } else if (NetUtil.checkLoginNoBlock()) {
                    when (position) {
                        0 -> {
                            // The standard test, as the tab grid's row 4 opens it.
                            mTabAdapter.getOnItemClickListener()?.onItemClick(mTabAdapter, view, 4)
                        }
                        1 -> {
                            // The pro test, as the tab grid's row 5 opens it.
                            mTabAdapter.getOnItemClickListener()?.onItemClick(mTabAdapter, view, 5)
                        }
                    }
                }
            }
        }

        //商城
        mShopAdapter.setOnItemClickListener { adapter, view, position ->
            if (NetUtil.checkLogin()) {
                startActivity<DragonBallActivity>("venueId" to venuesId, "id" to mShopAdapter.data[position].id,
                        "cityName" to cityName, "intro" to mShopAdapter.data[position].intro,
                        "venuesName" to findViewById<TextView>(R.id.tv_name).text.toString(),
                        "phone" to venuesInfoResultEntity?.venuesvo?.phone, "OpenPony" to mOpenPony, "type" to "2")
            }
        }
        //全球赛
        mPicGlobalAdapter.setOnItemClickListener { adapter, view, position ->
            toast("全球赛历年赛程->$position")
        }
//订场
        mDingChangAdapter.setOnItemClickListener { adapter, view, position ->
            // A venue without bookable products answers as the service list's booking row does.
            if (openSa.toInt() in listOf(-2, -3, 0)) {
                // Grid row 0 also returns early while cityId is empty. Before getData, openSa is
                // still "0", so a tap on the strip does nothing at all.
                mTabAdapter.getOnItemClickListener()?.onItemClick(mTabAdapter, view, 0)
            } else startActivity<TVBBScrollTwoActivity>(
                    "id" to venuesId,
                    "venuesName" to findViewById<TextView>(R.id.tv_name).text.toString(),
                    "phone" to venuesInfoResultEntity?.venuesvo?.phone,
                    "cityName" to cityName,
                    "logo" to logo,
                    "openPony" to mOpenPony,
                    "index" to position,
                    "imgs" to mImgs
            )
        }

        //比赛
        mMatchAdapter.setOnItemClickListener { adapter, view, position -> startActivity<NewMatchDetailActivity>("MatchId" to mMatchAdapter.data[position].id) }

        //Card
        mCardAdapter.setOnItemClickListener { adapter, view, position ->
            startActivity<PayCardActivity>("venuesName" to findViewById<TextView>(R.id.tv_name).text.toString(),
                    "address" to findViewById<TextView>(R.id.tv_address).text.toString(), "OpenPony" to mOpenPony,
                    "index" to position, "cityName" to cityName, "id" to venuesId)
        }

        // card_view is the large layout getData shows for a venue with exactly one card; tapping
        // it behaves like grid row 2.
        findViewById<CardView>(R.id.card_view).setOnClickListener { mTabAdapter.getOnItemClickListener()?.onItemClick(mTabAdapter, it, 2) }
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { finish() }
        //收藏
        findViewById<TextView>(R.id.tv_lingqu).setOnClickListener { toast("敬请期待") }
        // The same toggle serves both opening and closing, so a second tap dismisses the dialog.
        findViewById<ImageView>(R.id.iv_more).setOnClickListener { if (moreDialog.isShowing) moreDialog.dismiss() else moreDialog.show() }
        findViewById<ImageView>(R.id.iv_venues_share).setOnClickListener {
            // The venue card (logo and label, as creatView builds it) is snapshotted and shared.
            val card = LayoutInflater.from(this).inflate(R.layout.view_inflate, null, false)
            // The card view is never attached to a window. It is measured at exactly the screen
            // width with an unbounded height and then laid out, so it has a real size before it is
            // drawn.
            card.measure(View.MeasureSpec.makeMeasureSpec(ScreenUtils.getScreenWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
            card.layout(0, 0, card.measuredWidth, card.measuredHeight)
            // Glide loads the logo as a bitmap and hands it, with the laid-out card, to
            // ShareImageTarget.
            Glide.with(this).asBitmap().load(logo).into(ShareImageTarget(card.findViewById(R.id.iv_venues_back), card, this))
        }

        // Tints the back icon and fades in the share icon as the page scrolls
        findViewById<NestedScrollView>(R.id.scroll_view).setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (oldScrollY <= 860) {
                val alpha: Float = scrollY.toFloat() / 450f
                if (alpha > 0.9) {
                    findViewById<ImageView>(R.id.ivBack).setColorFilter(Color.parseColor("#000000"))
                } else {
                    findViewById<ImageView>(R.id.ivBack).setColorFilter(Color.parseColor("#ffffff"))
                }

                // Past 450 px the share alpha is left unchanged here, which keeps the product of
                // 255 and alpha within 0 to 255. Once the old offset passes 860, the else branch
                // pins it at 255.
                if (scrollY <= 450) {
                    findViewById<ImageView>(R.id.iv_venues_share).imageAlpha = ((255 * alpha).toInt())
                }
            } else {
                findViewById<ImageView>(R.id.iv_venues_share).imageAlpha = 255
            }
        })

        //导航
        findViewById<TextView>(R.id.tv_name).setOnClickListener {
            // Navigation: the venue map screen offers the map apps.
            onMapClick(it)
        }

        // The address opens the same map screen as the name, passing the same JSON.
        findViewById<TextView>(R.id.tv_address).setOnClickListener {
            onMapClickAgain(it)
        }

        findViewById<TextView>(R.id.tv_zubanMore).setOnClickListener {
            onZubanClick(it)
        }

        //moreDialogOnclickListener
        moreDialog.setClicklistener(object : MoreDialog.ClickListenerInterface {
            // The photo screen receives only the venue id.
            override fun doPhoto() = startActivity(Intent(this@NewVenuesDetailsActivity, SixDetailPhotoActivity::class.java).apply { putExtra("id", venuesId) })

            override fun doNotice() {
                val intent = Intent(this@NewVenuesDetailsActivity, VenueNoticesActivity::class.java)
                intent.putExtra("id", venuesId)
                startActivity(intent)

            }

            // Fetches the coach list; the coach dialog opens only after a status "1" reply.
            override fun doCoach() = getCoachData()

            override fun doPhone() = PhoneCallDialog(this@NewVenuesDetailsActivity, venuesInfoResultEntity?.venuesvo?.phone).show()

            override fun doRecruit() {
                startActivity(Intent(this@NewVenuesDetailsActivity, RecruitListActivity::class.java).apply {
                    putExtra("id", venuesId)
                    putExtra("venuesName", findViewById<TextView>(R.id.tv_name).text.toString())

                })
            }

            override fun doArticle() {
                startActivity(Intent(this@NewVenuesDetailsActivity, VenuesArticleActivity::class.java)
                        .apply {
                            putExtra("venuesId", venuesId)
                        })
            }

            override fun doShop() {
                // The tab switch is both posted on the default EventBus and passed as the "index"
                // extra, with 4 in both places.
                EventBus.getDefault().post(ChangeTabMsgBean(4))
                startActivity(Intent(this@NewVenuesDetailsActivity, MainActivity::class.java).apply {
                    putExtra("index", 4)
                })


            }
        })


        // The adapter passes the request path for the like and watch actions; this screen only
        // adds the token and the article id. settingHot does nothing here.
        mDynamicAdapter.dynamicActionInterface = (object : DynamicActionInterface {
            override fun toShare(data: AdviceEntity, position: Int) {
                showShareView(data)
            }

            override fun favoriteOrCancel(data: AdviceEntity, position: Int, path: String) {
                articleAvorite(path, data.id, position)
            }

            override fun lookingOrCancel(data: AdviceEntity, position: Int, path: String) {
                articleLooking(path, data.id, position)
            }

            override fun settingHot(data: AdviceEntity, position: Int) {
            }
        })
        // Image taps receive the item's full media list and the tapped index; showImg decides
        // between video and image.
        mDynamicAdapter.imageClickListener = { v: List<ImageItemBean>, position: Int ->
            showImg(v, position)
        }
        // The adapter's toShare hook opens the more-actions menu, not the share popup directly.
        mDynamicAdapter.toShare = { position: Int, item: AdviceEntity ->
            showMoreDialog(position, item)
        }
    }

    /**
     * Sets the first round of handlers. initListener sets new item handlers for the SFQ, photo,
     * class, test, shop, global, date, match and card adapters afterwards, and those replace these
     * ones.
     */
    private fun initAdapterListener() {

        // Tapping either underline selects the newest tab (type 2) and makes sure the feed list is
        // visible.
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
            // Opens the downwind rules page in the white-title web screen with an empty right-hand
            // action.
            val i = Intent(this, WebWhiteTitleActivity::class.java)
            i.putExtra("title", "顺风球玩法")
            i.putExtra("url", "http://app-api.courtapp.example/html/downwind/downwind.jsp")
            i.putExtra("right", "")
            startActivity(i)
        }

        // Replaced by the handler set later in initListener. This version also sends cityId,
        // cityName and toList = true.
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
                i.putExtra("data", GsonUtils.toJson(mPicAdapter.data))
                startActivity(i)
            }
        })

        mSixAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Same dispatch as the later class handler, but without the login and network
                // check; it is replaced when initListener runs.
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
                    intent1.putExtra("id", mSixAdapter.data[position].childrenClassVenuesId)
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
                // The tile's type picks the list: 10 searches mTiceData2, and anything else, in
                // practice 8, searches mTiceData1. The first entry with a price wins.
                if (mTiceAdapter.getItem(position).type == 10) {
                    // first product that has a price
                    var index1 = -1
                    mTiceData2.forEachIndexed { index, vo ->
                        if (!vo.price.isNullOrEmpty() && index1 < 0) {
                            index1 = index
                        }
                    }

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
                // An activity row whose id is empty cannot be opened, so only a toast shows.
                if (mShopAdapter.getItem(position).id.isEmpty()) {
                    ToastUtils.showShort("本场馆暂无产品")
                    return
                }
                // Type 2 items open the signup screen with type "2"; all other items open the shop
                // screen with type "9". These are the same codes the edit dialog sends to
                // ManageSixActivity.
                if (mShopAdapter.getItem(position).type == 2) {
                    val intent = Intent(this@NewVenuesDetailsActivity, DragonBallActivity::class.java)
                    intent.putExtra("venueId", venuesId)
                    intent.putExtra("id", mShopAdapter.data[position].id)
                    intent.putExtra("cityName", cityName)
                    intent.putExtra("intro", mShopAdapter.data[position].intro)
                    intent.putExtra("venuesName", findViewById<TextView>(R.id.tv_name).text.toString())
                    intent.putExtra("phone", venuesInfoResultEntity?.venuesvo?.phone)
                    intent.putExtra("OpenPony", mOpenPony!!)
                    intent.putExtra("type", "2")
                    startActivity(intent)
                } else {
                    val i = Intent(this@NewVenuesDetailsActivity, VenuesShopActivity::class.java)
                    i.putExtra("venueId", venuesId)
                    i.putExtra("id", mShopAdapter.data[position].id)
                    i.putExtra("cityName", cityName)
                    i.putExtra("intro", mShopAdapter.data[position].intro)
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
                // The video id comes from studyMaterialId; an empty "type" is passed along with
                // it.
                bundle.putString("videoID", mPicGlobalAdapter.data[position].studyMaterialId)
                bundle.putString("type", "")
                StartActivityUtil.toNextActivity(this@NewVenuesDetailsActivity, VideoDetailActivity::class.java, bundle)
            }
        })

        mDingChangAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Same openSa dispatch as grid row 0, except the tapped date's position is sent as
                // "index".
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
                i.putExtra("index", position)
                i.putExtra("cityName", cityName)
                i.putExtra("id", venuesId)
                startActivity(i)
            }
        })

        // Opens card purchase at index 0 with the address and city. This entry runs no empty-card
        // check.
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

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onBookClick(view: View) {
        if (venuesInfoResultEntity != null) {
            BookDialog(this, phone, venuesInfoResultEntity!!.venuesvo.bookCourse + "\n" + venuesInfoResultEntity!!.venuesvo.bookGift).show()
        }
    }

    private fun onMoreClick(view: View) {
        moreDialog.show()
    }

    private fun onAddClick(view: View) {
        creatView(mOpenPony)
    }

    private fun onScrollChanged(view: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Fades the top bar in over the first 300 px of scroll. For example, scrollY = 150 gives alpha
        // 0.5, and anything past 300 stays fully opaque.
        if (scrollY <= 300) {
            findViewById<RelativeLayout>(R.id.rl_topview).setBackgroundColor(changeAlpha(resources.getColor(R.color.blue2), scrollY / 300.0f))
        } else {
            findViewById<RelativeLayout>(R.id.rl_topview).setBackgroundColor(changeAlpha(resources.getColor(R.color.blue2), 1f))
        }
        findViewById<LinearLayout>(R.id.ll_comment).getLocationOnScreen(mLocationHide)
        if (mLocationHide[1] - SizeUtils.dp2px(85f) > 0) {
            findViewById<LinearLayout>(R.id.ll_commentTop).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.ll_commentTop).visibility = View.VISIBLE
        }
        if (mLocationHide[1] - ScreenUtils.getAppScreenHeight() < SizeUtils.dp2px(20f)) {
            findViewById<ImageView>(R.id.iv_add).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.iv_add).visibility = View.GONE
        }
    }

    /**
     * The venue object is serialized to JSON under "vBean", and the map screen reads the location
     * from it.
     */
    private fun onMapClick(view: View) {
        val bundle = Bundle()
        bundle.putString("vBean", GsonUtils.toJson(venuesInfoResultEntity?.venuesvo))
        StartActivityUtil.toNextActivity(this, VenueMapActivity::class.java, bundle)
    }

    private fun onMapClickAgain(view: View) {
        val bundle = Bundle()
        bundle.putString("vBean", GsonUtils.toJson(venuesInfoResultEntity?.venuesvo))
        StartActivityUtil.toNextActivity(this, VenueMapActivity::class.java, bundle)
    }

    /**
     * Reached through tv_zubanMore, which getData shows only when the venue has zuban products, so
     * data[0] is then present.
     */
    private fun onZubanClick(view: View) {
        val zubanIntent = Intent(this, ZuBanListActivity::class.java)
        zubanIntent.putExtra("zubanData", GsonUtils.toJson(zubanAdapter.data))
        zubanIntent.putExtra("venueId", venuesId)
        zubanIntent.putExtra("id", zubanAdapter.data[0].id)
        zubanIntent.putExtra("phone", venuesInfoResultEntity?.venuesvo?.getPhone())
        zubanIntent.putExtra("cityName", cityName)
        zubanIntent.putExtra("webID", webID)
        zubanIntent.putExtra("OpenPony", "$mOpenPony")
        zubanIntent.putExtra("venuesvo", GsonUtils.toJson(venuesInfoResultEntity!!.venuesvo))
        startActivity(zubanIntent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for request code 1111 carry the feed position and updated counters. A missing
        // counter extra reads as 0, and a missing position reads as 0.
        if (requestCode == 1111) {
            // getItem returning null for that position ends the update without changing anything.
            val item = mDynamicAdapter.getItem(data!!.getIntExtra("dynamicPosition", 0))
                    ?: return
            item.isWatch = data.getIntExtra("isWatch", 0)
            item.praise2Num = data.getIntExtra("praise2Num", 0)
            item.commentNum = data.getIntExtra("commentNum", 0)
            item.isPraise = data.getIntExtra("isPraise", 0)
            item.praiseNum = data.getIntExtra("praiseSize", 0)
            // Only the one changed row is redrawn instead of the whole feed.
            mDynamicAdapter.notifyItemChanged(data.getIntExtra("dynamicPosition", 0))
        }
    }

    /**
     * 弹窗
     */
    private fun showCommDialog() {
        // Shown when openSa is -2; the confirm button sends the user to buy a card for this venue.
        val dialog = VenuesDialog(this)
        dialog.setTitle("- 温馨提醒 -")
        dialog.setContent("限本场馆充值卡用户")
        dialog.setCancelText("取消")
        dialog.setSureText("立即办卡")
        dialog.clickCallback = object : IDialogClickCallback {
            override fun onPositive(msg: String?) {
                //办卡
                if (mCardAdapter.data.isEmpty()) {
                    ToastUtils.showShort("本场馆暂无产品")
                    return
                }
                startActivity(
                        Intent(this@NewVenuesDetailsActivity, PayCardActivity::class.java)
                                .putExtra("venuesName", findViewById<TextView>(R.id.tv_name).text.toString())
                                .putExtra("address", findViewById<TextView>(R.id.tv_address).text.toString())
                                .putExtra("cityName", cityName)
                                .putExtra("OpenPony", mOpenPony)
                                .putExtra("index", 0)
                                .putExtra("id", venuesId))
            }

            override fun onNegative(msg: String?) {}
        }
        dialog.show()
    }

    /**
     * 申请弹窗
     */
    private fun showCommEditDialog() {
        // The dialog is prefilled with the user's mobile number. On submit, that number goes to
        // applySave as the realname and the typed text as the remark.
        val dialog = VenuesEditDialog(this)
        dialog.setTitle("- 资格申请 -")
        dialog.setContent(UserUtils.getUser(this).mobile)
        dialog.setCancelText("取消")
        dialog.setSureText("提交")
        dialog.clickCallback = object : IDialogClickCallback {

            override fun onPositive(msg: String?) {
                //调用接口
                applySave(UserUtils.getUser(this@NewVenuesDetailsActivity).mobile, msg!!)
            }

            override fun onNegative(msg: String?) {}
        }
        dialog.show()
    }

    /**
     * 提示申请弹窗
     */
    private fun showCommDialog1() {
        // Shown when openSa is -3; confirming opens the application form from showCommEditDialog.
        val dialog = VenuesDialog(this)
        dialog.setTitle("- 温馨提醒 -")
        dialog.setContent("须通过场馆资格申请")
        dialog.setCancelText("取消")
        dialog.setSureText("立即申请")

        dialog.clickCallback = object : IDialogClickCallback {
            override fun onPositive(msg: String?) {
                showCommEditDialog()
            }

            override fun onNegative(msg: String?) {}
        }
        dialog.show()
    }

    private fun moreActivityFootView(): View {
        // The footer is inflated once; every tap asks for the next page, and getMatchList appends
        // that page.
        val foot = LayoutInflater.from(this).inflate(R.layout.item_more_foot, null)
        foot.setOnClickListener {
            matchPage++
            getMatchList()
        }
        return foot
    }

    /**
     * 比赛查询
     */
    private fun getMatchList() {
        showLoading()
        val map: MutableMap<String, String?> = HashMap()
        // Searches competitions of type 3 with status 1 for this venue, starting at matchPage.
        map["query.type"] = "3"
        map["query.status"] = "1"
        map["query.venuesId"] = venuesId
        map["query.begin"] = matchPage.toString() + ""
        OkHttpUtils.doPost("competition!search", map, object : GsonObjectCallback<MyMatchVenuesListBean>() {
            public override fun onUi(info: MyMatchVenuesListBean) {
                dismissLoading()
                if (info.status == "1") {
                    // A total of 0 hides the whole match section, title included.
                    if (info.data.total == 0) {
                        findViewById<LinearLayout>(R.id.ll_matchTitle).visibility = View.GONE
                        findViewById<RecyclerView>(R.id.rv_match).visibility = View.GONE
                    } else {
                        findViewById<LinearLayout>(R.id.ll_matchTitle).visibility = View.VISIBLE
                        findViewById<RecyclerView>(R.id.rv_match).visibility = View.VISIBLE
                        // Page 1 replaces the rows and later pages append. For example, after
                        // pull-to-refresh, matchPage is 1 again and the old rows are dropped.
                        if (matchPage == 1) {
                            mMatchAdapter.setList(info.data.rows)
                        } else {
                            mMatchAdapter.addData(info.data.rows)
                        }
                        // When the loaded rows reach the reported total the footer is removed, so
                        // there are no more taps to request. For example, a total of 12 with 12
                        // rows loaded removes it.
                        if (info.data.total <= mMatchAdapter.data.size) {
                            if (mMatchAdapter.hasFooterLayout()) {
                                mMatchAdapter.removeAllFooterView()
                            }
                        }
                    }
                } else {
                    ToastUtils.showShort(info.msg)
                }
            }

            public override fun onFailed(call: Call?, e: IOException?) {
                e!!.printStackTrace()
                dismissLoading()
                ESToastUtil.showToast(this@NewVenuesDetailsActivity, e.message)
            }
        }
        )
    }

    /**
     * 请求申请
     */
    fun applySave(realname: String, remark: String) {
        showLoading()
        val map: MutableMap<String, String?> = HashMap()
        // Posts a membership application for this venue with the given realname and remark. Any
        // reply, success or not, only shows the server's message.
        map["accessToken"] = viewModel.token
        map["memberVenuesMemberApply.venues.id"] = venuesId
        map["memberVenuesMemberApply.realname"] = realname
        map["memberVenuesMemberApply.remark"] = remark
        OkHttpUtils.doPost("member-venues-member-apply!save", map, object : GsonObjectCallback<BaseBean>() {
            public override fun onUi(info: BaseBean) {
                dismissLoading()
                Logger.e(GsonUtils.toJson(info))
                ESToastUtil.showToast(this@NewVenuesDetailsActivity, info.msg)
            }

            public override fun onFailed(call: Call?, e: IOException?) {
                e!!.printStackTrace()
                dismissLoading()
                ESToastUtil.showToast(this@NewVenuesDetailsActivity, e.message)
            }
        }
        )
    }

    /**
     * 文章搜索
     */
    private fun articleSearch(type: Int) {
        val params = HashMap<String, String>()
        params["accessToken"] = viewModel.token
        params["query.type"] = "1"
        params["query.venuesId"] = venuesId
        params["query.begin"] = mPage.toString()
        // Type 1 is the hot tab, which adds needHot=1; type 2 sends the same query without it.
        if (type == 1) {
            params["query.needHot"] = "1"
        }
        OkHttpUtils.doPost("article!search", params, object : GsonObjectCallback<VenuesDongTaiBean>() {
            override fun onUi(info: VenuesDongTaiBean) {
                if (info.status == "1") {
                    // Page 1 replaces the feed, turns load-more back on, hides the end marker and
                    // shows the empty image when there are no rows.
                    if (mPage == 1) {
                        findViewById<SmartRefreshLayout>(R.id.rl_refresh).setEnableLoadMore(true)
                        findViewById<TextView>(R.id.tv_end).visibility = View.GONE
                        mDynamicAdapter.replaceAll(info.data.rows)
                        findViewById<ImageView>(R.id.empty_view).visibility = if (info.data.rows.isEmpty()) View.VISIBLE else View.GONE
                    } else {
                        // A later page that comes back empty shows the end marker and turns off
                        // load-more until the next page-1 load turns it back on.
                        mDynamicAdapter.addAll(info.data.rows)
                        if (info.data.rows.isEmpty()) {
                            findViewById<TextView>(R.id.tv_end).visibility = View.VISIBLE
                            findViewById<SmartRefreshLayout>(R.id.rl_refresh).setEnableLoadMore(false)
                        }
                    }
                } else {
                    ToastUtils.showShort(info.msg)
                }
                Logger.e(GsonUtils.toJson(info))
            }

            override fun onFailed(call: Call?, e: IOException?) {
                e!!.printStackTrace()
                ESToastUtil.showToast(this@NewVenuesDetailsActivity, e.message)
            }
        })
    }

    /**
     * 查看图片或视频
     */
    private fun showImg(data: List<ImageItemBean>, position: Int) {
        // Videos open in the shared video dialog with the item's resUrl; images open a new
        // ShowImgPop at the tapped index.
        if (data[position].isVideo) {
            val resUrl: String = data[position].resUrl
            showVideo(resUrl)
        } else {
            val pop = ShowImgPop(this)
            pop.updateData(data, position)
            pop.show()
        }
    }

    /**
     * 视频播放
     */
    private fun showVideo(url: String) {
        // The dialog is created lazily and reused, with its URL swapped on each call.
        if (videoDialog == null) {
            videoDialog = ShowVideoDialog(this)
        }
        videoDialog?.setData(url)
        videoDialog?.show()
    }

    /**
     * 显示更多对话框
     */
    private fun showMoreDialog(position: Int, item: AdviceEntity) {
        if (dynamicActionDialog == null) {
            dynamicActionDialog = DynamicActionDialog(this)
        }
        // The menu is rebuilt for each article: share, then delete only when canDelete is 1, then
        // report.
        val datas: MutableList<DynamicActionBean> = ArrayList<DynamicActionBean>()
        datas.add(DynamicActionBean("分享", R.mipmap.icon_dynamic_share))
        if (item.canDelete == 1) {
            datas.add(DynamicActionBean("删除", R.mipmap.icon_delete_black))
        }
        datas.add(DynamicActionBean("举报", R.mipmap.icon_war))
        dynamicActionDialog?.setData(datas)
        dynamicActionDialog?.setDialogClickListener(object : IDialogClickCallback {
            override fun onPositive(msg: String?) {
                if (msg != null) {
                    // msg is the tapped row index as text, so its meaning shifts with the menu.
                    // With delete present, "1" deletes and "2" reports; without it, the menu has
                    // two rows and "1" is report.
                    when (msg) {
                        "0" -> showShareView(item)
                        "1" -> if (item.canDelete == 1) {
                            val id = item.id
                            showDeleteDialog(id)
                        } else {
                            showWarDialog()
                        }
                        "2" -> showWarDialog()
                    }
                }
            }

            override fun onNegative(msg: String?) {
            }
        })
        dynamicActionDialog?.show()
    }

    /**
     * 显示删除确认对话框
     */
    private fun showDeleteDialog(dynamicId: String) {
        // 回调持有本次的动态 id，所以每次都新建对话框
        deleteDialog = CommentMsgDialog(this, 1, "温馨提示", "删除该动态吗？", "取消", "删除", object : KotListener {
            // Only e == "1", the confirm button, deletes; any other value closes without a
            // request.
            override fun onClickBack(d: String, e: String) {
                if (e == "1") {
                    showLoading()
                    articleDelete(dynamicId)
                }
            }
        })

        deleteDialog?.show()
    }

    /**
     * 文章删除
     */
    fun articleDelete(id: String) {
        showLoading()
        val params = HashMap<String, String>()
        params["accessToken"] = viewModel.token
        params["id"] = id
        OkHttpUtils.doPost("article!delete", params, object : GsonObjectCallback<VenuesDongTaiBean>() {
            override fun onUi(info: VenuesDongTaiBean) {
                dismissLoading()
                ToastUtils.showShort(info.msg)
                // After a successful delete, page 1 of the current tab is reloaded so the removed
                // article disappears.
                if (info.status == "1") {
                    mPage = 1
                    articleSearch(mArtacleType + 1)
                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
                e!!.printStackTrace()
                dismissLoading()
                ESToastUtil.showToast(this@NewVenuesDetailsActivity, e.message)
            }
        })
    }

    /**
     * 文章点赞
     */
    fun articleAvorite(path: String, id: String, position: Int) {
        showLoading()
        val params = HashMap<String, String>()
        params["accessToken"] = viewModel.token
        params["articleId"] = id
        OkHttpUtils.doPost(path, params, object : GsonObjectCallback<VenuesDongTaiBean>() {
            override fun onUi(info: VenuesDongTaiBean) {
                dismissLoading()
                // On success the like state flips and the count moves by one. For example,
                // isPraise 1 with praiseNum 5 becomes 0 and 4, and the toast reports the
                // cancellation.
                if (info.status == "1") {
                    // The row is found by the position captured at tap time, so the feed must not
                    // be reloaded between the tap and the reply.
                    val item: AdviceEntity = mDynamicAdapter.getItem(position) as AdviceEntity
                    item.isPraise = if (item.isPraise == 1) 0 else 1
                    if (item.isPraise == 1) {
                        item.praiseNum = item.praiseNum + 1
                    } else {
                        item.praiseNum = item.praiseNum - 1
                    }
                    mDynamicAdapter.notifyDataSetChanged()
                    ToastUtils.showShort(if (item.isPraise == 1) "已成功" else "已取消")
                } else {
                    ToastUtils.showShort(info.msg)
                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
                e!!.printStackTrace()
                dismissLoading()
                ESToastUtil.showToast(this@NewVenuesDetailsActivity, e.message)
            }
        })
    }

    /**
     * 文章在看
     */
    fun articleLooking(path: String, id: String, position: Int) {
        showLoading()
        val params = HashMap<String, String>()
        params["accessToken"] = viewModel.token
        params["articleId"] = id
        OkHttpUtils.doPost(path, params, object : GsonObjectCallback<VenuesDongTaiBean>() {
            override fun onUi(info: VenuesDongTaiBean) {
                dismissLoading()
                if (info.status == "1") {
                    val item: AdviceEntity = mDynamicAdapter.getItem(position) as AdviceEntity
                    // Same flip as the like call, but on isWatch and praise2Num. For example,
                    // isWatch 0 with praise2Num 3 becomes 1 and 4.
                    item.isWatch = if (item.isWatch == 1) 0 else 1
                    if (item.isWatch == 1) {
                        item.praise2Num = item.praise2Num + 1
                    } else {
                        item.praise2Num = item.praise2Num - 1
                    }
                    ToastUtils.showShort(if (item.isWatch == 1) "已成功" else "已取消")
                    mDynamicAdapter.notifyDataSetChanged()
                } else {
                    ToastUtils.showShort(info.msg)
                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
                e!!.printStackTrace()
                dismissLoading()
                ESToastUtil.showToast(this@NewVenuesDetailsActivity, e.message)
            }
        })
    }

    /**
     * 显示举报对话框
     */
    private fun showWarDialog() {
        if (dynamicWareDialog == null) {
            // Submitting a report shows loading for 2000 ms and then a success toast. The callback
            // itself sends no request.
            dynamicWareDialog = DynamicWareDialog(this) { _, _ ->
                showLoading()
                val handler = Handler()
                handler.postDelayed({
                    dismissLoading()
                    com.syvolio.man.utils.toast.ToastUtils.showButtomToast(this@NewVenuesDetailsActivity, "提交成功")
                }, 2000)
            }
        }
        dynamicWareDialog?.setTitle("选择")
        val titles: MutableList<String> = ArrayList<String>()
        // The four report reasons are set again on every show, and the false flag is passed to
        // setSelectData.
        titles.add("盗版，侵权")
        titles.add("欺诈、不实信息、谣言")
        titles.add("暴力、色情、人身攻击")
        titles.add("广告内容、诱导关注分享加好友")
        dynamicWareDialog?.setSelectData(titles, false)
        dynamicWareDialog?.show()
    }

    /**
     * 显示分享视图
     */
    private fun showShareView(item: AdviceEntity) {
        // Each share builds a new popup around a ShareSceneHandler that holds the article and this
        // activity.
        shareTypeSelectView = PopShareTypeSelectView(this, ShareSceneHandler(item, this))
        shareTypeSelectView?.show()
    }

    /**
     * 填充场馆视图并加载 logo
     */
    private fun creatView(openPony: String) {
        val views = LayoutInflater.from(this).inflate(R.layout.view_inflate, null, false)
        val ivVenuesBack = views.findViewById<ImageView>(R.id.iv_venues_back)
        val ivLabel = views.findViewById<ImageView>(R.id.tv_label)
        // The label is visible only for openPony "3"; any other code, such as "2", leaves it
        // invisible but still taking up space.
        ivLabel.visibility = if (openPony != "3") View.INVISIBLE else View.VISIBLE
        Glide.with(this).asBitmap()
                .load(logo)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        ivVenuesBack.setImageBitmap(resource)
                    }
                })
    }

    /**
     * 按比例调整透明度，颜色固定为白色
     */
    fun changeAlpha(color: Int, fraction: Float): Int {
        // Scales the color's own alpha, truncating the result. For example, alpha 255 with
        // fraction 0.5 gives 127, returned as white with that alpha.
        val newAlpha = (Color.alpha(color) * fraction).toInt()
        return Color.argb(newAlpha, 255, 255, 255)
    }

    /**
     * Loads the venue record and fills the header, card, booking, tag, downwind, shop, photo,
     * zuban, product and activity sections. It is called only from getChildrenData's reply, so it
     * runs after the class list has arrived or failed.
     */
    fun getData(){
        val log= HashMap<String,String>()
        log.put("id",venuesId)
        log.put("accessToken",viewModel.getToken())
        OkHttpUtils.doPost("venues!view",log,object : GsonObjectCallback<VenuesInfoResultEntity>() {
            override fun onUi(venuesInfoResultEntity: VenuesInfoResultEntity) {
                Logger.e(GsonUtils.toJson(venuesInfoResultEntity))
                // Only status "1" fills the screen; any other status shows a toast. The delayed
                // check and showEdit still run afterwards; showEdit reads venuesvo when present.
                if (venuesInfoResultEntity.status == "1") {
                    venuesInfoResultEntity.let {
                        this@NewVenuesDetailsActivity.venuesInfoResultEntity = it
                        // The gift row shows only when bookGift has text; its text is set either
                        // way.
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
                        // The ball id and name are stored in the default MMKV instance under fixed
                        // keys for other screens. The id is stored as text.
                        MMKV.defaultMMKV().putString("VenuesBallID", it.venuesvo.ballSearchVo.id.toString())
                        MMKV.defaultMMKV().putString("VenuesBallName", it.venuesvo.ballSearchVo.name)

                        // The base tag is only ever shown here, never hidden, so it stays visible
                        // for the life of the screen.
                        if (mOpenPony == "3") {
                            findViewById<View>(R.id.tv_tag_jidi).visibility = View.VISIBLE
                        }
                        findViewById<View>(R.id.ll_top).visibility = View.VISIBLE

                        findViewById<TextView>(R.id.tv_address).text = it.venuesvo.address
                        // No cards hides both card titles. For admins, showEdit shows them again
                        // afterwards.
                        if(venuesInfoResultEntity.venuesvo.venuesCardSearchVos.isEmpty()){
                            findViewById<View>(R.id.title_card).visibility = View.GONE
                            findViewById<View>(R.id.title_card_info).visibility = View.GONE
                        }else{
                            findViewById<View>(R.id.title_card).visibility = View.VISIBLE
                            findViewById<View>(R.id.title_card_info).visibility = View.VISIBLE
                        }

                        // Exactly one card uses the large card_view and hides the list. Any other
                        // count uses the sideways list.
                        if(venuesInfoResultEntity.venuesvo.venuesCardSearchVos.size == 1)
                        {
                            GlideUtils.setImgCricle2(this@NewVenuesDetailsActivity,venuesInfoResultEntity.venuesvo.venuesCardSearchVos[0].img,findViewById<ImageView>(R.id.iv_img_card),0)
                            findViewById<TextView>(R.id.tv_name_card).text = venuesInfoResultEntity.venuesvo.venuesCardSearchVos[0].name

                            // The name and info text turn white when the card's image is one fixed
                            // image address, and dark grey on any other image.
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
                            // The price is parsed to a double and formatted by
                            // VerifyUtils.isIntNum before it is shown.
                            findViewById<TextView>(R.id.tv_price_card).text = VerifyUtils.isIntNum(venuesInfoResultEntity.venuesvo.venuesCardSearchVos[0].price.toDouble())
                            findViewById<TextView>(R.id.tv_type).text = "充¥"
                            findViewById<TextView>(R.id.tv_coach_info).visibility = View.GONE

                            // The card type picks the tag. Type 4 is a coach card, with a plain
                            // price sign and the coach info shown. Type 3 shows a deduction from
                            // point. Every other type shows a booking discount from
                            // lowestDiscount.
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

                            // The adapter is filled even though its list is hidden, so grid row 2
                            // and showCommDialog still see a card.
                            mCardAdapter.setList(venuesInfoResultEntity.venuesvo.venuesCardSearchVos)


                        }
                        else
                        {
                            mCardAdapter.setList(venuesInfoResultEntity.venuesvo.venuesCardSearchVos)
                            findViewById<View>(R.id.rv_card).visibility = View.VISIBLE
                            findViewById<View>(R.id.card_view).visibility = View.GONE
                        }
                        // cityName and openSa are written here, before the booking strip
                        // visibility below reads openSa.
                        cityName = it.venuesvo.cityShortName
                        openSa = it.venuesvo.openSa

                        // Only "0" hides the booking strip; -2 and -3 keep it visible, and its
                        // taps then lead to the dialogs.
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
                        // Each of the three known tag texts reveals one badge. Other tags are
                        // ignored, and badges are never hidden again.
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
                            // A downwind entry with an id replaces the list with that single item
                            // and shows the title. An empty id leaves both the list and the title
                            // untouched.
                            mSFQAdapter.addData(it.venuesvo.downwindSearchForFindVo)
                            findViewById<View>(R.id.title_SFQ).visibility = View.VISIBLE
                        }

                        // 小铺
                        mShopAdapter.setList(venuesInfoResultEntity.venuesvo.childrenClass2ViewVos)
                        // The shop section follows the activity list, though showEdit forces it
                        // visible for admins.
                        findViewById<View>(R.id.ll_shop).visibility = if(venuesInfoResultEntity.venuesvo.childrenClass2ViewVos.isNotEmpty()) View.VISIBLE else  View.GONE

                            // 场馆图片
                        mImgs = it.venuesvo.imgs
                        // Splits on commas and drops trailing empty pieces. "a.jpg,b.jpg," gives
                        // two entries, and an empty string gives none; an empty piece in the
                        // middle, as in "a,,b", is kept.
                        val arrays = mImgs.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        mPicAdapter.data.clear()
                        for (array in arrays) {
                            mPicAdapter.data.add(array)
                        }
                        mPicAdapter.notifyDataSetChanged()

                        // The zuban title and its "more" link appear only when the venue has zuban
                        // products, which onZubanClick relies on.
                        if(venuesInfoResultEntity.venuesvo.productVenuesSearchVos.isEmpty()){
                            findViewById<View>(R.id.ll_zubanTitle).visibility = View.GONE
                            findViewById<View>(R.id.tv_zubanMore).visibility = View.GONE
                        }else{
                            findViewById<View>(R.id.ll_zubanTitle).visibility = View.VISIBLE
                            findViewById<View>(R.id.tv_zubanMore).visibility = View.VISIBLE
                        }

                        // 组办
                        val rv_zuban = findViewById<RecyclerView>(R.id.rv_zuban)
                        // More than two products get the horizontal item layout in a sideways
                        // list; two or fewer get the vertical layout stacked downward. For
                        // example, 3 products scroll sideways and 2 stack.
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

                        // The listener is attached to the new adapter on each load, since the
                        // previous adapter is discarded.
                        zubanAdapter.setOnItemClickListener{a,v,position ->
                            val intent = Intent(this@NewVenuesDetailsActivity, ZubanDetailActivity::class.java)
                            intent.putExtra("venueId",venuesId)
                            intent.putExtra("id", zubanAdapter.data[position].id)
                            intent.putExtra("phone",this@NewVenuesDetailsActivity.venuesInfoResultEntity?.venuesvo?.phone)
                            intent.putExtra("cityName", cityName)
                            intent.putExtra("webID",webID)
                            intent.putExtra("OpenPony",mOpenPony)
                            // venuesvo is sent as JSON so the detail screen has the full venue
                            // record.
                            intent.putExtra("venuesvo", GsonUtils.toJson(this@NewVenuesDetailsActivity.venuesInfoResultEntity!!.venuesvo))
                            startActivity(intent)
                        }


                        // One product uses item_product_3 and several use item_product_2. The
                        // adapter and its click handler are rebuilt each load, and the section is
                        // never hidden here.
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
                            mProductAdapter!!.isShowPrice = true
                            mProductAdapter!!.setOnItemClickListener {
                                baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int ->
                                run {
                                    val bundle = Bundle()
                                    bundle.putString("materialID", mProductAdapter!!.getItem(i).id)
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
                        // A single activity gets a fresh one-item adapter; more than one reuse
                        // mActivityAdapter. Both open TrainingDetailActivity with the activity id
                        // and venue id.
                        if(venuesInfoResultEntity.venuesvo.cityTennisActivitySearchVos.isNotEmpty()){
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
                                newVenuesDetailActivityOneAdapter.isShowPrice = true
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
                                mActivityAdapter.isShowPrice = true
                                mActivityAdapter.setList( venuesInfoResultEntity.venuesvo.cityTennisActivitySearchVos)
                            }
                            findViewById<View>(R.id.ll_activity).visibility = View.VISIBLE

                        }

                    }
                } else {
                    // Any status other than "1" leaves the page as it was and shows a generic
                    // network toast.
                    ESToastUtil.showToast(this@NewVenuesDetailsActivity,"网络不给力")
                }
                // 3000 ms after any reply, the loading view from getChildrenData closes. iv_add
                // then shows when the top of ll_comment is less than 20 dp below the screen
                // bottom. For example, with a 2000 px screen and 20 dp equal to 60 px, a top at
                // 2050 px shows it and one at 2100 px hides it.
                findViewById<ImageView>(R.id.iv_add).postDelayed({
                    dismissLoading2()
                    findViewById<LinearLayout>(R.id.ll_comment).getLocationOnScreen(mLocationHide)
                    if (mLocationHide[1] - ScreenUtils.getAppScreenHeight() < SizeUtils.dp2px(20f)) {
                        findViewById<ImageView>(R.id.iv_add).visibility = View.VISIBLE
                    } else {
                        findViewById<ImageView>(R.id.iv_add).visibility = View.GONE
                    }
                }, 3000)
                // Runs after every reply, with 0, meaning non-admin, when venuesvo is absent.
                showEdit(venuesInfoResultEntity.venuesvo?.isVenuesAdmin ?: 0)
            }

            override fun onFailed(call: Call?, e: IOException?) {
                ESToastUtil.showToast(this@NewVenuesDetailsActivity, e!!.message)
                // A failed request closes the loading view immediately and skips the delayed
                // iv_add check.
                dismissLoading2()

            }

        })
    }

    /**
     * isVenuesAdmin 为 1 时为场馆管理员，显示各项编辑入口；否则为普通用户，隐藏编辑入口
     */
    fun showEdit(isVenuesAdmin: Int) {
        // Admins see every section title and edit link, even for sections with no content.
        // Non-admins lose only the edit links, and section visibility stays as getData and
        // getChildrenData left it.
        if (isVenuesAdmin == 1) {

            findViewById<TypeView>(R.id.title_card).visibility = View.VISIBLE
            findViewById<TextView>(R.id.title_card_info).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_editCard).visibility = View.VISIBLE

            findViewById<TypeView>(R.id.tv_shaoer).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_shaoer_info).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_editShaoer).visibility = View.VISIBLE

            findViewById<TextView>(R.id.tv_tice).visibility = View.VISIBLE
            findViewById<TypeView>(R.id.ty_tice).visibility = View.VISIBLE
            findViewById<TextView>(R.id.ty_tice_info).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_zubanTitle).visibility = View.VISIBLE

            findViewById<RelativeLayout>(R.id.ll_shop).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_editSShop).visibility = View.VISIBLE

            findViewById<TypeView>(R.id.ll_activity).visibility = View.VISIBLE
            findViewById<TypeView>(R.id.ll_product).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_editShop).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_editShop2).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_editZuban).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tv_editCard).visibility = View.GONE
            findViewById<TextView>(R.id.tv_editShaoer).visibility = View.GONE
            findViewById<TextView>(R.id.tv_tice).visibility = View.GONE
            findViewById<TextView>(R.id.tv_editShop).visibility = View.GONE
            findViewById<TextView>(R.id.tv_editZuban).visibility = View.GONE
        }

        //管理会员卡
        findViewById<TextView>(R.id.tv_editCard).setOnClickListener {
            // Each management screen launch first calls setRefresh(true).
            setRefresh(true)
            val intent = Intent(this, ManageCardActivity::class.java)
            intent.putExtra("VenuesId", venuesId)
            intent.putExtra("OpenPony", mOpenPony)
            startActivity(intent)
        }
        //管理教学
        findViewById<TextView>(R.id.tv_editShaoer).setOnClickListener {
            mEditChooseDialog.show()
        }
        //管理提测
        findViewById<TextView>(R.id.tv_tice).setOnClickListener {
            mEditTiceChooseDialog.show()
        }
        //提测
        mEditTiceChooseDialog.setClicklistener(object : TiceEditDialog.ClickListenerInterface {
            // The two test-edit actions manage type "8" and type "10", the same codes as the test
            // tiles.
            override fun doTice1() {
                setRefresh(true)
                startActivity(Intent(this@NewVenuesDetailsActivity, ManageSixActivity::class.java).apply {
                    putExtra("VenuesId", venuesId)
                    putExtra("Type", "8")
                    putExtra("OpenPony", mOpenPony)
                })
            }

            override fun doTice2() {
                setRefresh(true)
                startActivity(Intent(this@NewVenuesDetailsActivity, ManageSixActivity::class.java).apply {
                    putExtra("VenuesId", venuesId)
                    putExtra("Type", "10")
                    putExtra("OpenPony", mOpenPony)
                })
            }

        })
        //教学
        mEditChooseDialog.setClicklistener(object : SixBeiMeiEditDialog.ClickListenerInterface {
            //6周
            override fun doSix() {
                // The three class-edit actions manage types "6", "7" and "3", the codes
                // getChildrenData gives the class entries.
                setRefresh(true)
                val intent = Intent(this@NewVenuesDetailsActivity, ManageSixActivity::class.java)
                intent.putExtra("VenuesId", venuesId)
                intent.putExtra("Type", "6")
                intent.putExtra("OpenPony", mOpenPony)
                startActivity(intent)
            }

            //北美
            override fun doBeimei() {
                setRefresh(true)
                val intent = Intent(this@NewVenuesDetailsActivity, ManageSixActivity::class.java)
                intent.putExtra("VenuesId", venuesId)
                intent.putExtra("Type", "7")
                intent.putExtra("OpenPony", mOpenPony)
                startActivity(intent)
            }

            //约测
            override fun doYueci() {
                setRefresh(true)
                val intent = Intent(this@NewVenuesDetailsActivity, ManageSixActivity::class.java)
                intent.putExtra("VenuesId", venuesId)
                intent.putExtra("Type", "3")
                intent.putExtra("OpenPony", mOpenPony)
                startActivity(intent)
            }

        })
        //管理商城
        findViewById<TextView>(R.id.tv_editSShop).setOnClickListener {
            setRefresh(true)
            val intent = Intent(this, ManageSixActivity::class.java)
            intent.putExtra("VenuesId", venuesId)
            intent.putExtra("Type", "2")
            intent.putExtra("OpenPony", mOpenPony)
            startActivity(intent)
        }

        mActivityShopDialog.setClicklistener(object : ActivityShopEditDialog.ClickListenerInterface {
            //商品
            override fun doShop() {
                // The shop action manages type "9" and the activity action type "2", matching the
                // type extras used when a shop row is tapped.
                setRefresh(true)
                val intent = Intent(this@NewVenuesDetailsActivity, ManageSixActivity::class.java)
                intent.putExtra("VenuesId", venuesId)
                intent.putExtra("Type", "9")
                intent.putExtra("OpenPony", mOpenPony)
                startActivity(intent)
            }

            //活动
            override fun doActivity() {
                setRefresh(true)
                val intent = Intent(this@NewVenuesDetailsActivity, ManageSixActivity::class.java)
                intent.putExtra("VenuesId", venuesId)
                intent.putExtra("Type", "2")
                intent.putExtra("OpenPony", mOpenPony)
                startActivity(intent)
            }

        })

        //管理租班
        findViewById<TextView>(R.id.tv_editZuban).setOnClickListener {
            setRefresh(true)
            val intent = Intent(this, ManageZuBanActivity::class.java)
            intent.putExtra("VenuesId", venuesId)
            intent.putExtra("OpenPony", mOpenPony)
            startActivity(intent)

        }

        //管理商品
        findViewById<TextView>(R.id.tv_editShop).setOnClickListener {
            setRefresh(true)
            // Both product edit links open the same distribution screen with only the venue id.
            val intent = Intent(this, FenxiaoActivity::class.java)
            intent.putExtra("VenuesId", venuesId)
            startActivity(intent)
        }
        //管理商品
        findViewById<TextView>(R.id.tv_editShop2).setOnClickListener {
            setRefresh(true)
            val intent = Intent(this, FenxiaoActivity::class.java)
            intent.putExtra("VenuesId", venuesId)
            startActivity(intent)
        }
    }


    private fun getDateWeatherBySku() {
        val bodyMap: MutableMap<String, String> = HashMap()
        bodyMap["id"] = venuesId
        bodyMap["accessToken"] = UserUtils.getToken(this)
        // Fills the booking date strip. A tapped date's position is later sent to the booking
        // screen as "index".
        OkHttpUtils.doPost("weather!getDateWeatherByVenuesCenter", bodyMap, object : GsonObjectCallback<DateBean>() {
            override fun onUi(info: DateBean) {
                Logger.e(GsonUtils.toJson(info))
                // A status other than "1" keeps the previous dates and shows a toast.
                if (info.status != "1") {
                    ESToastUtil.showToast(this@NewVenuesDetailsActivity, "网络不给力")
                    return
                }

                mDingChangAdapter.setList(info.dateweather)
            }

            override fun onFailed(call: Call?, e: IOException?) {
                e?.printStackTrace()
                ESToastUtil.showToast(this@NewVenuesDetailsActivity, e?.message)
            }
        })
    }

    //获取6周北美数据
    private fun getChildrenData() {
        // Opens the loading view that getData's reply closes later, so the chain's loading spans
        // both requests.
        showLoading2()
        val bodyMap: MutableMap<String, String> = HashMap()
        bodyMap["venuesId"] = venuesId
        OkHttpUtils.doPost("children-class!list", bodyMap, object : GsonObjectCallback<CherienLessEntity>() {
            override fun onUi(info: CherienLessEntity) {

                Logger.e(GsonUtils.toJson(info))

                // getData is called before the status check, and again in onFailed, so the venue
                // loads whatever this reply holds.
                getData()
                if (info.status != "1") {
                    ESToastUtil.showToast(this@NewVenuesDetailsActivity, "网络不给力")
                    return
                }

                // The class list is rebuilt in the fixed order 6, 7, 3, and only non-null entries
                // are added. Each entry's type is set here and one text field is overwritten with
                // an age range: address for 6 and 7, name for 3.
                mSixAdapter.data.clear()
                if (info.data.childrenClass6 != null) {
                    info.data.childrenClass6.type = 6
                    info.data.childrenClass6.address = "适合4-10岁网球入门阶段"
                    mSixAdapter.data.add(info.data.childrenClass6)
                }
                if (info.data.childrenClass7 != null) {
                    info.data.childrenClass7.type = 7
                    info.data.childrenClass7.address = "适合6-12岁网球强基阶段"
                    mSixAdapter.data.add(info.data.childrenClass7)
                }
                if (info.data.childrenClass3 != null) {
                    info.data.childrenClass3.type = 3
                    info.data.childrenClass3.name = "适合8-16岁网球少儿进阶"
                    mSixAdapter.data.add(info.data.childrenClass3)
                }
                mSixAdapter.notifyDataSetChanged()


                // The kids-class title hides when no class came back; showEdit reveals it again
                // for admins.
                if (mSixAdapter.data.isEmpty()) {
                    findViewById<TypeView>(R.id.tv_shaoer).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_shaoer_info).visibility = View.GONE
                } else {
                    findViewById<TypeView>(R.id.tv_shaoer).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_shaoer_info).visibility = View.VISIBLE
                }


                //提测
                mTiceData1.clear()
                mTiceData2.clear()
                // Both test tiles are always re-added, type 10 first and type 8 second, even when
                // their product lists are empty. A tap then ends in the no-product toast.
                mTiceAdapter.data.clear()
                mTiceAdapter.addData(TiceData(R.mipmap.tice_logo18, "", 10))
                mTiceAdapter.addData(TiceData(R.mipmap.tice_logo5, "", 8))

                findViewById<TypeView>(R.id.ty_tice).visibility = View.VISIBLE
                findViewById<TextView>(R.id.ty_tice_info).visibility = View.VISIBLE

                // A null or empty list leaves the matching product list cleared.
                if (info.data.childrenClass8SearchVos?.isNotEmpty() == true) {
                    mTiceData1.addAll(info.data.childrenClass8SearchVos)
                }

                if (info.data.childrenClass10SearchVos?.isNotEmpty() == true) {
                    mTiceData2.addAll(info.data.childrenClass10SearchVos)
                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
                e!!.printStackTrace()
                ESToastUtil.showToast(this@NewVenuesDetailsActivity, e.message)
                getData()
            }
        })
    }

    override fun layoutId(): Int {
        return R.layout.activity_new_venues_details2
    }

    fun getCoachData() {
        showLoading()
        val params = HashMap<String, String>()
        params["id"] = venuesId
        // A status "1" reply opens a coach dialog on a mutable copy of the list; any other status
        // shows a toast.
        OkHttpUtils.doPost("venues!listCoach", params, object : GsonObjectCallback<CoachEntuty>() {
            override fun onUi(info: CoachEntuty) {
                dismissLoading()
                Logger.e(GsonUtils.toJson(info))
                if (info.status == "1") {
                    VenueCoachDialog(this@NewVenuesDetailsActivity, info.data.toMutableList()).show()
                } else {
                    ESToastUtil.showToast(this@NewVenuesDetailsActivity, "网络不给力")
                }
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
                e.printStackTrace()
                ESToastUtil.showToast(this@NewVenuesDetailsActivity, e.message)
            }

        })
    }

    fun getInfo(id: String) {
        showLoading()
        val params = HashMap<String, String>()
        params["accessToken"] = UserUtils.getToken(this)
        params["venuesId"] = id
        // Loads the fee products this venue offers for membership applications. A status "1" reply
        // opens the application dialog, and any other shows the server message.
        OkHttpUtils.doPost("member-product-venues-fee!listByApply", params, object : GsonObjectCallback<MemberProductVenueListBean>() {
            override fun onUi(t: MemberProductVenueListBean) {
                if (t.status == "1") {
                    // Submitting the dialog sends the application
                    VipApplyInfoDialog(this@NewVenuesDetailsActivity, id, t.memberProductVenuesSearchVos,
                            VipApplyCommitListener(this@NewVenuesDetailsActivity)).show()
                } else {
                    ESToastUtil.showToast(this@NewVenuesDetailsActivity, t.msg)
                }
                dismissLoading()
            }

            override fun onFailed(call: Call, e: IOException) {
                // A failed request only closes the loading view, with no message.
                dismissLoading()
            }
        })
    }

    fun commit(map: HashMap<String, String>) {
        showLoading()
        OkHttpUtils.doPost("member-venues-member-apply!save", map, object : GsonObjectCallback<NormalBean>() {
            override fun onUi(t: NormalBean) {
                // This response type carries status as a number, so it is compared with 1 rather
                // than "1". Success opens VipApplyDialog in mode 2.
                if (t.status == 1) {
                    VipApplyDialog(this@NewVenuesDetailsActivity, 2, "", "", "").show()
                } else {
                    ESToastUtil.showToast(this@NewVenuesDetailsActivity, t.msg)
                }
                dismissLoading()
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
                ESToastUtil.showToast(this@NewVenuesDetailsActivity, "网络不给力")
            }
        })

    }

    fun createBitmapThumbnail(bitmap: Bitmap, maxKb: Int): ByteArray {
        val baos = ByteArrayOutputStream()
        // The first attempt is a PNG, which ignores the quality argument. If its byte length
        // exceeds maxKb, the loop retries as JPEG.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
        var j = 100
        // maxKb is compared with the raw byte count. JPEG quality steps through 100, 90 and so on
        // down to 20, at most nine tries, and stops when j reaches 10 without trying 10. If
        // quality 20 is still too large, those bytes are returned anyway.
        while (baos.toByteArray().size > maxKb && j != 10) {//判断如果图片大于maxKb,则压缩
            baos.reset()//重置baos即清空baos
            bitmap.compress(Bitmap.CompressFormat.JPEG, j, baos)//这里压缩j%，把压缩后的数据存放到baos中
            j -= 10
        }
        return baos.toByteArray()
    }
}

/*
 * Shows one venue's detail page from the id passed in the launching intent: a header with name,
 * address, tags, image banner and call button, a tabbed pager of fragments chosen by category, and
 * summary rows for promotions and coupons. Loading runs as a chain. getData fetches the venue and,
 * on success, builds the banner and pager and calls getCuXiao. getCuXiao's callbacks always call
 * getCard, and getCard's callbacks dismiss the spinner that getData raised. Click handlers start
 * further requests on demand: the full promotion and coupon lists in dialogs, and a
 * member-application flow that goes from the check, to getInfo for the fee list, to commit; the
 * last fetched venue entity is kept in a field so map and share actions can read it later.
 */
package com.zenvara.tennis.coach.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.zenvara.eshow.util.ESAppUtil
import com.zenvara.eshow.util.ESStrUtil
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.adapter.BasePageAdapter
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.bean.MemberProductVenueListBean
import com.zenvara.tennis.coach.bean.MerberApplyChuckBean
import com.zenvara.tennis.coach.bean.NormalBean
import com.zenvara.tennis.coach.bean.SmallProgramBean
import com.zenvara.tennis.coach.bean.VenueDetailCuXiaoListBean
import com.zenvara.tennis.coach.bean.VenueDetailsCouponListBean
import com.zenvara.tennis.coach.bean.VenueDetailsCuXiaoBean
import com.zenvara.tennis.coach.bean.VenueDetailsSimpleCouponBean
import com.zenvara.tennis.coach.dialog.VenueCardDialog
import com.zenvara.tennis.coach.dialog.VenueCoachDialog
import com.zenvara.tennis.coach.dialog.VenueCuXiaoDialog
import com.zenvara.tennis.coach.dialog.VipApplyDialog
import com.zenvara.tennis.coach.dialog.VipApplyInfoDialog
import com.zenvara.tennis.coach.extensions.setTempVenueId
import com.zenvara.tennis.coach.fragment.FreeTennisFragment
import com.zenvara.tennis.coach.fragment.VenueBallFragment
import com.zenvara.tennis.coach.fragment.VenueBookingFragment
import com.zenvara.tennis.coach.fragment.VenueLearnFragment
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.util.ImgUtils
import com.zenvara.tennis.coach.view.Banner
import com.zenvara.tennis.coach.view.LocalImageHolderView
import com.zenvara.tennis.coach.view.ShareSmallDialog
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.http.entity.VenuesInfoResultEntity
import com.zenvara.tennis.util.tool.LogUtils
import com.zenvara.tennis.util.tool.StartActivityUtil

import java.io.IOException

import kotlinx.android.synthetic.main.activity_venues_details.*

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.MyColorTransitionPagerTitleView

import okhttp3.Call

class VenuesDetailsActivity : BaseNewActivtiy() {
    /**
     * Set in initData from the intent, defaulting to "1". setPage reads it to choose the tabs, so
     * it must be assigned before getData's success callback runs, or the lateinit access throws.
     */
    private lateinit var category: String
    /**
     * Sent as the id or venuesId parameter by the venue, check, promotion and coupon requests.
     * getInfo instead uses the id handed back by the apply dialog, and commit sends the dialog's
     * own map.
     */
    var venuesId = ""
    /**
     * Banner image paths. getData's success callback appends to this list without clearing it
     * first, and showBanner reads it.
     */
    var list = arrayListOf<String>()
    /**
     * Created in getInfo's success callback and dismissed by commit after a successful save, so
     * commit depends on getInfo having run first.
     */
    var vipApplyInfoDialog: VipApplyInfoDialog? = null
    /**
     * Null until getData succeeds. The map and share handlers read it through safe calls, so
     * before loading they pass a null venue bean, and the share title embeds the text null.
     */
    var venuesInfoResultEntity: VenuesInfoResultEntity? = null
    /**
     * Replaced each time setPage runs.
     */
    var adapter: BasePageAdapter? = null
    var coachDialog: VenueCoachDialog? = null

    /**
     * Only attaches click handlers. Nothing is read until a click, so the handlers can be wired
     * before getData has loaded anything.
     */
    override fun setData() {
        tvApplyForMember.setOnClickListener {
            getApplyChrck()
        }
        rlSeeCard.setOnClickListener {
            getCardList()
        }
        rlSeeCuXiao.setOnClickListener {
            getCuXiaoList()
        }
        // Opens the notices screen for this venue, passing the id under the extra "id".
        llNotice.setOnClickListener {
            val intent = Intent(mContext, VenueNoticesActivity::class.java)
            intent.putExtra("id", venuesId)
            startActivity(intent)
        }
        llCoach.setOnClickListener {
            coachDialog?.show()
        }
        // The venue name and the address row both open the map screen with the same serialized
        // venue bean under "vBean".
        tvVenueName.setOnClickListener {
            val bundle = Bundle()
            bundle.putSerializable("vBean", venuesInfoResultEntity?.venuesvo)
            StartActivityUtil.toNextActivity(mContext, VenueMapActivity::class.java, bundle)
        }
        llAddress.setOnClickListener {
            val bundle = Bundle()
            bundle.putSerializable("vBean", venuesInfoResultEntity?.venuesvo)
            StartActivityUtil.toNextActivity(mContext, VenueMapActivity::class.java, bundle)
        }
        // Builds the share payload from the loaded venue name and a mini-program path that carries
        // the venue id as the id query parameter; for example, id 42 gives a path ending in
        // ?id=42.
        llShare.setOnClickListener {
            val smallProgramBean = SmallProgramBean()
            smallProgramBean.title =
                ("来" + venuesInfoResultEntity?.venuesvo?.name) + "一起学球吧！"
            smallProgramBean.path = "/venues/pages/venues/venues" +
                    "?id=" + venuesId
            smallProgramBean.userName = "YOUR_MINI_PROGRAM_ID"
            smallProgramBean.webpageUrl = "http://www.sports-share.example"
            smallProgramBean.imgurl =
                "https://img.sports-share.example/shareLearnAboutTheBall.png"
            ShareSmallDialog(
                this@VenuesDetailsActivity, smallProgramBean
            ).show()
        }
    }

    /**
     * Shows the spinner and posts the venue id to venues!view. The result drives the rest of the
     * loading chain.
     */
    override fun getData() {
        showLoading()
        val map: HashMap<String, String> = HashMap()
        map["id"] = venuesId
        OkHttpUtils.doPost(
            "venues!view",
            map,
            object : GsonObjectCallback<VenuesInfoResultEntity>() {


                // On success the spinner stays up until getCard, reached through getCuXiao,
                // finishes.
                override fun onUi(info: VenuesInfoResultEntity) {
                    // Any exception while filling the views, such as a missing field in the
                    // response, is caught below. The catch dismisses the spinner and shows the
                    // network toast instead of crashing.
                    try {
                        if (info.status == "1") {
                            // The member-apply button is hidden only when the service flag is
                            // exactly 0; any other value shows it.
                            tvApplyForMember.visibility =
                                if (info.venuesvo.isVenuesMemberService == 0) View.GONE
                                else View.VISIBLE
                            venuesInfoResultEntity = info
                            tvVenueName.text = info.venuesvo.name
                            tvAddress.text = info.venuesvo.address
                            // A null or empty tag list makes the tag row INVISIBLE, so it keeps
                            // its space. A filled list makes the row VISIBLE.
                            if (info.venuesvo.tags != null && info.venuesvo.tags.size != 0) {
                                var tag = info.venuesvo.tags
                                // Five fixed tag views are reused in order. All of them are hidden
                                // first, and only those that receive a tag are shown again.
                                var tagIds = arrayListOf<TextView>().apply {
                                    add(tvVip)
                                    add(tvBooking)
                                    add(tvWind)
                                    add(tvShower)
                                    add(tvParking)
                                }
                                tagIds.forEach { it.visibility = View.GONE }
                                if (tag.size > 0) {
                                    // Only the first five tags fit. With tags [x, y, "", a, b, c],
                                    // views 0 to 4 get x, y, "", a and b, and c is dropped; view 2
                                    // is then hidden again by the empty check below.
                                    for (i in 0 until minOf(tag.size, tagIds.size)) {
                                        tagIds[i].text = tag[i]
                                        tagIds[i].visibility = View.VISIBLE
                                        // A tag containing the first marker gets the VIP style and
                                        // one containing the second gets the booking style, both
                                        // in white text. The first marker wins if a tag has both,
                                        // and every other tag gets the gray round style.
                                        if (tag[i].contains("会员卡")) {
                                            tagIds[i].setBackgroundResource(R.drawable.sel_venue_tag_vip)
                                            tagIds[i].setTextColor(
                                                mContext.resources.getColor(R.color.white)
                                            )
                                        } else if (tag[i].contains("自助订")) {
                                            tagIds[i].setBackgroundResource(R.drawable.sel_venue_tag_booking)
                                            tagIds[i].setTextColor(
                                                mContext.resources.getColor(R.color.white)
                                            )
                                        } else {
                                            tagIds[i].setBackgroundResource(R.drawable.sel_venue_tag_round)
                                            tagIds[i].setTextColor(
                                                mContext.resources.getColor(R.color.text_gray)
                                            )
                                            // Only plain-style tags are hidden when empty. An
                                            // empty string cannot contain either marker, so it
                                            // always lands in this branch.
                                            if (ESStrUtil.isEmpty(tag[i])) {
                                                tagIds[i].visibility = View.GONE
                                            }
                                        }
                                    }
                                    llTag.visibility = View.VISIBLE
                                }

                            } else {
                                llTag.visibility = View.INVISIBLE
                            }
                            val imgs = info.venuesvo.imgs
                            // Splits imgs on commas and drops trailing empty pieces, so
                            // "a.png,b.png," adds two paths. An empty piece between commas, as in
                            // "a,,b", is kept.
                            for (it in imgs.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()) {
                                list.add(it)
                            }
                            // The call button is wired only after a successful load. It dials the
                            // phone number from this response.
                            llConsultation.setOnClickListener {
                                ESAppUtil.callPhone(
                                    mContext, info.venuesvo.phone
                                )
                            }
                            // The banner and pager are built first. getCuXiao then starts the
                            // promotion-then-coupon chain, whose last callback dismisses the
                            // spinner.
                            showBanner()
                            setPage(info.venuesvo)
                            getCuXiao()
                        } else {
                            // A status other than "1" ends the chain here, so the spinner is
                            // dismissed directly.
                            dismissLoading()
                            ESToastUtil.showToast(mContext, "网络不给力")
                        }
                    } catch (e1: Exception) {
                        e1.printStackTrace()
                        dismissLoading()
                        ESToastUtil.showToast(mContext, "网络不给力")
                    }
                }

                // A failed request only dismisses the spinner. getCuXiao and getCard never run,
                // and the page content stays hidden as initData left it.
                override fun onFailed(call: Call, e: IOException) {
                    dismissLoading()
                }
            }
        )
    }

    override fun initLayout(): Int {
        return R.layout.activity_venues_details
    }

    override fun initParmas(bundle: Bundle?) {}

    /**
     * Scales the three layout containers, makes the top bar transparent, reads the venue id and
     * category from the intent, and hides the pager and background until setPage reveals them.
     */
    override fun initData() {
        ESViewUtil.scaleContentView(llBg)
        ESViewUtil.scaleContentView(llTopBar)
        ESViewUtil.scaleContentView(llBottomNav)
        llTopBar.setBackgroundColor(resources.getColor(R.color.transparent))
        venuesId = intent.getStringExtra("venueId")
        setTempVenueId(venuesId)
        // With no category extra or a null intent, the screen falls back to "1", which is the
        // four-tab layout.
        category = intent?.getStringExtra("category") ?: "1"
        setBack()
        ImgUtils.setAllWithImg(convenientBanner, 2)
        llPage.visibility = View.GONE
        llBg.visibility = View.GONE
    }

    /**
     * Builds the tab titles and fragment list from category. It hands both lists, together with a
     * bundle holding the serialized venue bean under "info", to BasePageAdapter, then binds a
     * MagicIndicator navigator to the ViewPager.
     */
    fun setPage(info: VenuesInfoResultEntity.VenuesvoBean) {
        val bundle = Bundle().apply {
            putSerializable("info", info)
        }
        var tabs = arrayListOf<String>()
        var fragmentList = arrayListOf<Fragment>()
        // Category "1" gives four tabs and "2" gives only the learn tab. Any other value leaves
        // both lists empty, so the adapter and navigator have zero pages. The two lists must stay
        // the same length and order, because index i of one pairs with index i of the other.
        if (category == "1") {
            tabs.add("订场")
            tabs.add("学球")
            tabs.add("约球")
            tabs.add("顺风球")
            fragmentList.add(VenueBookingFragment())
            fragmentList.add(VenueLearnFragment())
            fragmentList.add(VenueBallFragment())
            fragmentList.add(FreeTennisFragment())
        } else if (category == "2") {
            tabs.add("学球")
            fragmentList.add(VenueLearnFragment())
        }
        adapter = BasePageAdapter(supportFragmentManager, tabs, fragmentList, bundle)
        viewPager.adapter = adapter
        magicIndicator.setBackgroundColor(Color.parseColor("#ffffff"))
        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the titles across the navigator width instead of letting them
        // scroll.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabs.size
            }

            // Each title is bold and 28 raw pixels, so it does not follow the font scale. It is
            // gray when unselected and blue when selected, and tapping it moves the pager to that
            // index.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView =
                    MyColorTransitionPagerTitleView(context)
                colorTransitionPagerTitleView.text = tabs[index]
                colorTransitionPagerTitleView.paint.isFakeBoldText = true
                colorTransitionPagerTitleView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    28f
                )
                colorTransitionPagerTitleView.normalColor = Color.parseColor("#808080")
                colorTransitionPagerTitleView.selectedColor = Color.parseColor("#39b7ff")
                colorTransitionPagerTitleView.setOnClickListener {
                    viewPager.currentItem = index
                }
                return colorTransitionPagerTitleView
            }

            override fun initIndicatorView(context: Context): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(Color.parseColor("#39b7ff"))
                indicator.xOffset = 0f
                // The underline follows the title text width, with a line height of 3 and no
                // horizontal offset.
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                indicator.lineHeight = 3f
                return indicator
            }
        }
        magicIndicator.navigator = commonNavigator
        ESViewUtil.scaleContentView(llPage)
        viewPager.currentItem = 0
        // Binding makes the indicator follow the pager's scrolling and page selection.
        ViewPagerHelper.bind(magicIndicator, viewPager)
        // A limit of 4 keeps all four category "1" pages alive once they are created, so switching
        // tabs does not recreate their fragments.
        viewPager.offscreenPageLimit = 4
        // Reveals the content that initData hid.
        llPage.visibility = View.VISIBLE
        llBg.visibility = View.VISIBLE
    }

    /**
     * Does nothing for an empty list. With one image it shows that image without turning. With two
     * or more it adds right-aligned dot indicators with a bottom padding of 70 and turns the pages
     * every 5000 ms.
     */
    private fun showBanner() {
        if (list.size > 0) {
            val pages = convenientBanner.setPages({ LocalImageHolderView() }, list)
            if (list.size > 1) {
                pages.setPointViewVisible(true)
                pages.setPointViewPaddingButtom(70)
                pages.setPageIndicator(
                    intArrayOf(
                        R.drawable.ic_banner_unselected,
                        R.drawable.ic_banner_selected
                    )
                )
                pages.setPageIndicatorAlign(Banner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                pages.startTurning(5000)
            } else {
                pages.setTurning(false)
            }
        }
    }

    /**
     * With no stored token, it opens the password sign-in screen with needBack set and stops.
     * Otherwise it shows the spinner and posts the token and venue id to the apply-check endpoint.
     */
    fun getApplyChrck() {
        if (ESStrUtil.isEmpty(getToken())) {
            var intent = Intent(this, SinginPwActivity::class.java)
            intent.putExtra("needBack", true)
            startActivity(intent)
            return
        }
        var map: MutableMap<String, String> = HashMap()
        map["accessToken"] = UserUtils.getToken(mContext)
        map["venuesId"] = venuesId
        showLoading()
        OkHttpUtils.doPost(
            "member-venues-member-apply!check", map,
            object : GsonObjectCallback<MerberApplyChuckBean>() {
                // A failed check only dismisses the spinner and shows no message.
                override fun onFailed(call: Call?, e: IOException?) {
                    dismissLoading()
                }

                override fun onUi(t: MerberApplyChuckBean) {
                    dismissLoading()
                    LogUtils.d(javaClass.name, t.toString())
                    // Branches on the returned state. "1" shows VipApplyDialog mode 2, and "2"
                    // opens the member info screen with the returned memberProductVenuesId. "3"
                    // shows mode 1 with a listener that continues to getInfo, and any other state
                    // shows mode 7.
                    if (t.status == "1") {
                        if (t.state == "1") {
                            VipApplyDialog(
                                mContext, 2,
                                venuesId, t.msg, t.title
                            ).show()
                        } else if (t.state == "2") {
                            val intent =
                                Intent(
                                    mContext,
                                    VenueVipInfoActivity::class.java
                                )
                            intent.putExtra("id", venuesId)
                            intent.putExtra("memberProductVenuesId", t.memberProductVenuesId)
                            startActivity(intent)
                        } else if (t.state == "3") {
                            VipApplyDialog(
                                mContext, 1,
                                venuesId, object : KotListener {
                                    override fun onClickBack(data: String, id: String) {
                                        // The id the dialog hands back, not venuesId, becomes the
                                        // venue sent to getInfo.
                                        getInfo(id)
                                    }
                                }, t.msg, t.title
                            ).show()
                        } else {
                            VipApplyDialog(
                                mContext, 7, venuesId, t.msg, t.title
                            ).show()
                        }
                    } else {
                        ESToastUtil.showToast(mContext, t.msg)
                    }
                }
            }
        )
    }

    /**
     * Fetches the fee products available for applying to venue id and shows them in
     * VipApplyInfoDialog. The dialog returns a filled parameter map, which goes straight to
     * commit.
     */
    fun getInfo(id: String) {
        showLoading()
        var map: MutableMap<String, String> = HashMap()
        map["accessToken"] = UserUtils.getToken(mContext)
        map["venuesId"] = id
        OkHttpUtils.doPost(
            "member-product-venues-fee!listByApply",
            map,
            object : GsonObjectCallback<MemberProductVenueListBean>() {
                override fun onFailed(call: Call?, e: IOException?) {
                    dismissLoading()
                }

                override fun onUi(t: MemberProductVenueListBean) {
                    if (t.status == "1") {
                        vipApplyInfoDialog = VipApplyInfoDialog(
                            mContext,
                            id,
                            t.memberProductVenuesSearchVos,
                            object : VipApplyInfoDialog.CommitListener {
                                override fun backMap(map: HashMap<String, String>, d: VipApplyInfoDialog) {
                                    commit(map)
                                }
                            }
                        )
                        // Stored in the field so commit can dismiss this dialog after a successful
                        // save.
                        vipApplyInfoDialog!!.show()
                    } else {
                        ESToastUtil.showToast(mContext, t.msg)
                    }
                    // The spinner is dismissed after either branch. The failure callback also
                    // dismisses it, without a message.
                    dismissLoading()
                }
            }
        )
    }

    /**
     * Posts the map built by VipApplyInfoDialog unchanged. On status 1, compared here as an
     * integer unlike the string statuses elsewhere, it closes the form and shows VipApplyDialog
     * mode 2 with empty texts; otherwise it shows the server message.
     */
    fun commit(map: HashMap<String, String>) {
        showLoading()
        OkHttpUtils.doPost(
            "member-venues-member-apply!save",
            map,
            object : GsonObjectCallback<NormalBean>() {
                override fun onFailed(call: Call?, e: IOException?) {
                    dismissLoading()
                    ESToastUtil.showToast(mContext, "网络不给力")
                }

                override fun onUi(t: NormalBean) {
                    if (t.status == 1) {
                        vipApplyInfoDialog!!.dismiss()
                        VipApplyDialog(
                            mContext, 2,
                            "", "", ""
                        ).show()

                    } else {
                        ESToastUtil.showToast(mContext, t.msg)
                    }
                    dismissLoading()
                }
            }
        )
    }


    /**
     * Fetches the short gift-promotion list. It calls getCard in both callbacks, so the coupon row
     * loads and getData's spinner is dismissed whatever this request returns.
     */
    fun getCuXiao() {
        var map: MutableMap<String, String> = HashMap()
        map["venuesId"] = venuesId
        OkHttpUtils.doPost(
            "promotion-product-venues!simpleListGift",
            map,
            object : GsonObjectCallback<VenueDetailsCuXiaoBean>() {
                override fun onFailed(call: Call?, e: IOException?) {
                    getCard()
                }

                override fun onUi(t: VenueDetailsCuXiaoBean) {
                    getCard()
                    if (t.status == "1") {
                        // A non-empty list shows only the first entry's tag and title, even when
                        // more promotions exist. A missing or empty list, or a status other than
                        // "1", hides both and shows the no-promotion label.
                        if (t.promotionProductVenuesSimpleGiftListVos != null && t.promotionProductVenuesSimpleGiftListVos.size > 0) {
                            tvCuXiaoType.visibility = View.VISIBLE
                            tvCuXiaoType.text =
                                t.promotionProductVenuesSimpleGiftListVos[0].tag
                            tvCuXiaoTitle.text =
                                t.promotionProductVenuesSimpleGiftListVos[0].title
                        } else {
                            tvCuXiaoType.visibility = View.GONE
                            tvCuXiaoTitle.visibility = View.GONE
                            tvNoCuXiao.visibility = View.VISIBLE

                        }
                    } else {
                        tvCuXiaoType.visibility = View.GONE
                        tvCuXiaoTitle.visibility = View.GONE
                        tvNoCuXiao.visibility = View.VISIBLE
                    }
                }
            }
        )
    }


    /**
     * Clears the previous coupon chips before the request. Every callback path dismisses the
     * spinner, which ends the loading chain started by getData.
     */
    fun getCard() {
        llCard.removeAllViews()
        val map = HashMap<String, String>()
        map["venuesId"] = venuesId
        OkHttpUtils.doPost(
            "promotion-product-venues!simpleListCoupon",
            map,
            object : GsonObjectCallback<VenueDetailsSimpleCouponBean>() {
                override fun onFailed(call: Call?, e: IOException?) {
                    dismissLoading()
                    llCard.visibility = View.GONE
                    tvNoQuan.visibility = View.VISIBLE
                }

                override fun onUi(t: VenueDetailsSimpleCouponBean) {
                    dismissLoading()
                    if (t.status == "1") {
                        // Adds one orange, centered chip per returned coupon title, each 40 pixels
                        // high with a 20-pixel left margin. An empty list, a status other than "1"
                        // or a failed request hides the row and shows the no-coupon label instead.
                        if (t.promotionProductVenuesSimpleListVos.size > 0) {
                            for (vos in t.promotionProductVenuesSimpleListVos) {
                                val layoutParams = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    40
                                )
                                var textView = TextView(mContext)
                                layoutParams.setMargins(20, 0, 0, 0)
                                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                                textView.layoutParams = layoutParams
                                textView.setBackgroundResource(R.drawable.ic_venue_cardtag)
                                textView.setTextColor(resources.getColor(R.color.orange))
                                textView.textSize = 10f
                                textView.gravity = Gravity.CENTER
                                textView.setPadding(12, 0, 12, 0)
                                textView.text = vos.title
                                llCard.addView(textView)
                            }
                        } else {
                            llCard.visibility = View.GONE
                            tvNoQuan.visibility = View.VISIBLE
                        }
                    } else {
                        llCard.visibility = View.GONE
                        tvNoQuan.visibility = View.VISIBLE
                    }
                }
            }
        )
    }




    /**
     * Loads the full gift-promotion list on demand and shows it in VenueCuXiaoDialog, or shows the
     * server message when the status is not "1". Both callbacks dismiss the spinner.
     */
    fun getCuXiaoList() {
        showLoading()
        val map = HashMap<String, String>()
        map["venuesId"] = venuesId
        OkHttpUtils.doPost(
            "promotion-product-venues!listGift",
            map,
            object : GsonObjectCallback<VenueDetailCuXiaoListBean>() {
                override fun onFailed(call: Call?, e: IOException?) {
                    dismissLoading()
                }

                override fun onUi(t: VenueDetailCuXiaoListBean) {
                    if (t.status == "1") {
                        VenueCuXiaoDialog(
                            mContext,
                            t.promotionProductVenuesGiftListVos
                        ).show()
                    } else {
                        ESToastUtil.showToast(mContext, t.msg)
                    }
                    dismissLoading()
                }
            }
        )
    }


    /**
     * Follows the same pattern for the full coupon list, shown in VenueCardDialog. The access
     * token is added only when a user is stored, so for a signed-out user the request goes out
     * with the venue id alone.
     */
    fun getCardList() {
        showLoading()
        val map = HashMap<String, String>()
        map["venuesId"] = venuesId
        if (UserUtils.getUser(mContext) != null) {
            map["accessToken"] = UserUtils.getToken(mContext)
        }
        OkHttpUtils.doPost(
            "promotion-product-venues!listCoupon",
            map,
            object : GsonObjectCallback<VenueDetailsCouponListBean>() {
                override fun onFailed(call: Call?, e: IOException?) {
                    dismissLoading()
                }

                override fun onUi(t: VenueDetailsCouponListBean) {
                    if (t.status == "1") {
                        VenueCardDialog(
                            mContext,
                            t.promotionProductVenuesListVos
                        ).show()
                    } else {
                        ESToastUtil.showToast(mContext, t.msg)
                    }
                    dismissLoading()
                }
            }
        )
    }
}

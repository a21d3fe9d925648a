/*
 * Shows a training-camp product screen: a square media pager, a list of bound venues, detail and
 * gift sections, an embedded web page, and a bottom bar for joining, sharing and going home. Data
 * arrives in two chained requests: getVenue fills venuelist and then calls getMonthlist, which
 * appends training cycles to mouthList. User choices travel as EventBus messages whose codes are
 * offsets from ComentEvenMsg.BASETASK, and Event turns them into dialogs, navigation or a chosen
 * cycle in mouthData. jump opens the commit screen only once mouthData is set and otherwise shows
 * the cycle dialog. The scroll listener fades the top bar and keeps the three section tabs in step
 * with the scroll position, using tabHeight measured on each draw.
 */
package com.zenvara.tennis.coach.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.zenvara.eshow.global.ESActivityManager
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.MainActivity
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.adapter.BasePageAdapter
import com.zenvara.tennis.coach.adapter.VenueChildrenSeeAddressAdapter
import com.zenvara.tennis.coach.adapter.VenueChildrenSeeDetailAdapter
import com.zenvara.tennis.coach.adapter.VenueChildrenSeeGiftAdapter
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.base.ComentEvenMsg
import com.zenvara.tennis.coach.bean.ChildrenMouthListBean
import com.zenvara.tennis.coach.bean.ChildrenVenueBean
import com.zenvara.tennis.coach.bean.PonyProductVenuesBindingSearchVo
import com.zenvara.tennis.coach.bean.PonyProductVenuesMonthSearchVo
import com.zenvara.tennis.coach.bean.SmallProgramBean
import com.zenvara.tennis.coach.dialog.VenueChildrenBaoXianDialog
import com.zenvara.tennis.coach.dialog.VenueChildrenCardCountDialog
import com.zenvara.tennis.coach.fragment.ChildrenImgFragment
import com.zenvara.tennis.coach.fragment.ChildrenMoviewFragment
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.util.BasMesage
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.coach.weight.smallprogranm.SmallPathUtils
import com.zenvara.tennis.coach.weight.smallprogranm.SmallProgramUtils
import com.zenvara.tennis.util.tool.BusMessage
import com.zenvara.tennis.util.tool.LogUtils
import com.zenvara.tennis.util.tool.StartActivityUtil

import java.io.IOException
import java.util.Random

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

import okhttp3.Call

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VneueTrainingCampSeeActivity:BaseNewActivtiy() {

    /**
     * These strings are filled from the launching intent's extras in initData. A missing key
     * yields the text "null", because get returns null and Kotlin's toString on a null reference
     * gives that string.
     */
    var productName = ""
    var venueid = ""
    var ponyProductVenuesId = ""
    var ponyProductPlatformTypeName = ""
    /**
     * Defaults to "1" and is replaced by the "type" extra whenever extras exist.
     */
    var type = "1"
    /**
     * Shared with venueAdapter by reference: getVenue clears and refills this same list and then
     * notifies the adapter, so the field must not be reassigned to a new list.
     */
    var venuelist = ArrayList<PonyProductVenuesBindingSearchVo>()
    /**
     * getMonthlist appends to this list and nothing here clears it, so a second call adds the
     * cycles again. Both dialog constructions receive this list.
     */
    var mouthList = ArrayList<PonyProductVenuesMonthSearchVo>()
    /**
     * The training cycle picked through event +4 or +5. While it is null, jump shows the cycle
     * dialog instead of the commit screen.
     */
    var mouthData: PonyProductVenuesMonthSearchVo?=null
    /**
     * Number of places left, read from the "lastnum" extra. getInt yields 0 when the key is
     * absent, which shows the full state and disables tvJoin.
     */
    var lastnum = 0
    /**
     * jump builds this lazily in mode 2, and each +2 event rebuilds it in mode 1. jump reuses
     * whichever instance exists.
     */
    var cardCountDialog: VenueChildrenCardCountDialog? = null
    /**
     * Height of the top bar llTop, refreshed on every draw. It stays 0 until the first draw, so
     * section boundaries computed earlier ignore the bar.
     */
    var tabHeight = 0

    override fun initLayout(): Int {
        return R.layout.activity_vneue_training_camp_see;
    }

    override fun initData() {
        ESViewUtil.scaleContentView(findViewById(R.id.rlBg));
        // Pairs with the unregister in onDestroy. Without it, Event would receive none of the
        // BASETASK messages that this screen's own click handlers post.
        EventBus.getDefault().register(mContext);
        findViewById<RelativeLayout>(R.id.rlBack).setOnClickListener {
            finish()
        }
        // Without extras every field keeps its default, so lastnum stays 0 and the join button
        // ends up disabled.
        if(intent.extras!=null){
            type = intent.extras!!.get("type").toString()
            productName = intent.extras!!.get("productName").toString()
            venueid  = intent.extras!!.get("venueid").toString()
            ponyProductVenuesId = intent.extras!!.get("ponyProductVenuesId").toString()
            ponyProductPlatformTypeName = intent.extras!!.get("ponyProductPlatformTypeName").toString()
            lastnum = intent.extras!!.getInt("lastnum")
        }
        // For example, lastnum 3 shows "余3个名额" (3 places left). A value of 0 or below shows that
        // places are full.
        findViewById<TextView>(R.id.tvLastNum).text = if(lastnum>0) "余"+lastnum+"个名额" else "名额已满"
        // The enabled state and the background are set together, so the button both looks and acts
        // disabled when no places remain.
        if(lastnum>0){
            findViewById<TextView>(R.id.tvJoin).setEnabled(true)
            findViewById<TextView>(R.id.tvJoin).setBackgroundResource(R.drawable.sel_bg_green_radious_all);
        }else{
            findViewById<TextView>(R.id.tvJoin).setBackgroundResource(R.drawable.sel_bg_gray_conrners_all);
            findViewById<TextView>(R.id.tvJoin).setEnabled(false)
        }
    }

    override fun initParmas(parms: Bundle?) {

    }

    /**
     * Created in setData. getVenue checks it for null, so a response that arrives before the
     * adapter exists only fills venuelist.
     */
    var venueAdapter :VenueChildrenSeeAddressAdapter?= null

    override fun setData() {

        // The section tabs stay hidden at the top of the page. The scroll listener shows them once
        // scrollY leaves 0.
        findViewById<MagicIndicator>(R.id.indicator).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.rlTop).visibility = View.VISIBLE
        // Makes the media header a square as wide as the screen, e.g. 1080 × 1080 px.
        var layoutParams =  findViewById<RelativeLayout>(R.id.rlTop).getLayoutParams()
        layoutParams.width = TennisApplication.width
        layoutParams.height = TennisApplication.width
        findViewById<RelativeLayout>(R.id.rlTop).setLayoutParams(layoutParams)

        findViewById<TextView>(R.id.tvProductName).text = productName
        findViewById<RecyclerView>(R.id.rvAddress).layoutManager = LinearLayoutManager(mContext);
        venueAdapter = VenueChildrenSeeAddressAdapter(mContext,venuelist)
        findViewById<RecyclerView>(R.id.rvAddress).adapter = venueAdapter
        findViewById<RecyclerView>(R.id.rvAddress).setNestedScrollingEnabled(false)

        // Fragments and titles are paired by index: page 0 is the video fragment and page 1 the
        // image fragment, matching tvMovie and tvImg below.
        var list = ArrayList<Fragment>()
        list.add(ChildrenMoviewFragment())
        list.add(ChildrenImgFragment())
        var listTitle = ArrayList<String>()
        listTitle.add("视频")
        listTitle.add("图片")
        var adapter = BasePageAdapter(supportFragmentManager, listTitle, list, Bundle());
        findViewById<ViewPager>(R.id.pager).setAdapter(adapter)
        // Keeps the two toggle buttons in step when the user swipes instead of tapping.
        findViewById<ViewPager>(R.id.pager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(p0: Int) {

            }

            override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
            }

            override fun onPageSelected(p0: Int) {
                when(p0){
                    0->{
                        setBg(findViewById<TextView>(R.id.tvMovie));
                    }
                    1->{
                        setBg(findViewById<TextView>(R.id.tvImg));
                    }
                }
            }

        })
        // A tap highlights its button first and then switches the pager. The page-change listener
        // above then applies the same highlight again.
        findViewById<TextView>(R.id.tvMovie).setOnClickListener {
            setBg(findViewById<TextView>(R.id.tvMovie));
            findViewById<ViewPager>(R.id.pager).setCurrentItem(0);
        }
        findViewById<TextView>(R.id.tvImg).setOnClickListener {
            setBg(findViewById<TextView>(R.id.tvImg));
            findViewById<ViewPager>(R.id.pager).setCurrentItem(1);
        }

        // These taps post through EventBus instead of opening dialogs directly, so the Event
        // handler serves them the same way as any other sender of these codes.
        findViewById<RelativeLayout>(R.id.ivTagSee).setOnClickListener{
            EventBus.getDefault().post(BusMessage(ComentEvenMsg.BASETASK+1));
        }
        findViewById<RelativeLayout>(R.id.ivCountSee).setOnClickListener{
            EventBus.getDefault().post(BusMessage(ComentEvenMsg.BASETASK+2));
        }
        findViewById<TextView>(R.id.tvTitle).text = "训练详情"

        findViewById<RecyclerView>(R.id.rvDeatils).layoutManager = LinearLayoutManager(mContext);
        var adapterDetail = VenueChildrenSeeDetailAdapter(mContext)
        findViewById<RecyclerView>(R.id.rvDeatils).adapter = adapterDetail
        findViewById<RecyclerView>(R.id.rvDeatils).setNestedScrollingEnabled(false)

        // Heights keep a fixed ratio to the screen width using integer division. With a width of
        // 1080, iv1 gets 1080*505/1125 = 484, ivDeatils gets 1080*686/750 = 987 on both sides, and
        // iv3 gets 1080*7980/1500 = 5745.
        var layoutParams1 =  findViewById<ImageView>(R.id.iv1).getLayoutParams()
        layoutParams1.width = TennisApplication.width
        layoutParams1.height = TennisApplication.width*505/1125
        findViewById<ImageView>(R.id.iv1).setLayoutParams(layoutParams1)

        var layoutParams2 =  findViewById<ImageView>(R.id.ivDeatils).getLayoutParams()
        layoutParams2.width = TennisApplication.width*686/750
        layoutParams2.height = TennisApplication.width*686/750
        findViewById<ImageView>(R.id.ivDeatils).setLayoutParams(layoutParams2)


        var layoutParams3 =  findViewById<ImageView>(R.id.iv3).getLayoutParams()
        layoutParams3.width = TennisApplication.width
        layoutParams3.height = TennisApplication.width*7980/1500
        findViewById<ImageView>(R.id.iv3).setLayoutParams(layoutParams3)

        findViewById<RecyclerView>(R.id.rvGift).layoutManager = LinearLayoutManager(mContext);
        var adapterGift = VenueChildrenSeeGiftAdapter(mContext)
        findViewById<RecyclerView>(R.id.rvGift).adapter = adapterGift
        findViewById<RecyclerView>(R.id.rvGift).setNestedScrollingEnabled(false)

        // On a 1080 px wide screen this is 360, the scroll distance over which the top bar fades
        // in.
        val SCROLL_DISTANCE = TennisApplication.width/3
        findViewById<NestedScrollView>(R.id.slContent).setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            LogUtils.e("setOnScrollChangeListener","scrollY----"+scrollY)
            // Picks the highlighted tab by which section sits under the bar. Below llDetailsBg's
            // top minus tabHeight is tab 0, up to llGiftBg's top minus tabHeight is tab 1, and
            // anything further is tab 2. Calling onPageSelected and onPageScrolled with offset 0
            // moves the indicator without a ViewPager behind it.
            if(scrollY>=0 && scrollY < (findViewById<LinearLayout>(R.id.llDetailsBg).getTop()-tabHeight)) {
                findViewById<MagicIndicator>(R.id.indicator).onPageSelected(0);
                findViewById<MagicIndicator>(R.id.indicator).onPageScrolled(0, 0f, 0);
            } else if(findViewById<LinearLayout>(R.id.llDetailsBg).getTop()-tabHeight<= scrollY && scrollY <(findViewById<LinearLayout>(R.id.llGiftBg).getTop()-tabHeight)){
                findViewById<MagicIndicator>(R.id.indicator).onPageSelected(1);
                findViewById<MagicIndicator>(R.id.indicator).onPageScrolled(1, 0f, 0);
            }else {
                findViewById<MagicIndicator>(R.id.indicator).onPageSelected(2);
                findViewById<MagicIndicator>(R.id.indicator).onPageScrolled(2, 0f, 0);
            }

            // First pass: a fully transparent bar at the very top, an alpha ramp up to
            // SCROLL_DISTANCE, and a solid white bar beyond it.
            if (scrollY == 0) {
                setTopTextColor(false)
                findViewById<LinearLayout>(R.id.llTop).setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent))
                findViewById<TextView>(R.id.tvRight).setTextColor(ContextCompat.getColor(mContext, R.color.white))
                findViewById<ImageView>(R.id.icBack).setImageResource(R.drawable.icon_back)
                findViewById<MagicIndicator>(R.id.indicator).visibility = View.GONE
            }else if(scrollY< SCROLL_DISTANCE){
                    findViewById<MagicIndicator>(R.id.indicator).visibility = View.VISIBLE

                    // Example with SCROLL_DISTANCE 360 and scrollY 180: alpha = 255 × 0.5 = 127.5,
                    // which toInt turns into 127 of 255.
                    var alpha =  255 * (scrollY / SCROLL_DISTANCE.toFloat());
                    findViewById<LinearLayout>(R.id.llTop).setBackgroundColor(Color.argb(alpha.toInt(), 255, 255, 255) )
                    if(alpha>0.7){
                        setTopTextColor(true)
                    }
            } else{

                setTopTextColor(true)
                findViewById<LinearLayout>(R.id.llTop).setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                findViewById<TextView>(R.id.tvRight).setTextColor(ContextCompat.getColor(mContext, R.color.textColorDark))
                findViewById<ImageView>(R.id.icBack).setImageResource(R.drawable.icon_back_black)
                findViewById<MagicIndicator>(R.id.indicator).visibility = View.VISIBLE
            }
            // This second pass runs after the first and sets the bar background again, so its
            // colours are the ones left showing. Past SCROLL_DISTANCE everything is opaque. At or
            // below it, alpha = scrollY / SCROLL_DISTANCE, e.g. 180/360 = 0.5.
            if(scrollY> SCROLL_DISTANCE){
                findViewById<LinearLayout>(R.id.llTop).setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                findViewById<TextView>(R.id.tvRight).setTextColor(ContextCompat.getColor(mContext, R.color.textColorDark))
                findViewById<ImageView>(R.id.icBack).setImageResource(R.drawable.icon_back_black)
                setAlpha(1f)
                findViewById<MagicIndicator>(R.id.indicator).alpha = 1f
            }else {
                var alpha = (scrollY / SCROLL_DISTANCE.toFloat());
                LogUtils.e("onScrolled","alpha      "+alpha)
                // Below 0.4 (under 144 px with a distance of 360), the bar stays transparent with
                // light icons that fade out as 1 − alpha, and the tabs show at half of alpha. From
                // 0.4 on, the bar turns white with dark icons that fade in as alpha.
                if(alpha<0.4){
                    setTopTextColor(false)
                    findViewById<LinearLayout>(R.id.llTop).setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent));
                    findViewById<ImageView>(R.id.icBack).setImageResource(R.drawable.icon_back)
                    findViewById<TextView>(R.id.tvRight).setTextColor(ContextCompat.getColor(mContext, R.color.white))
                    findViewById<ImageView>(R.id.icBack).setAlpha(1f-alpha)
                    findViewById<TextView>(R.id.tvRight).setAlpha(1f-alpha)
                    setAlpha(1f-alpha)
                    findViewById<MagicIndicator>(R.id.indicator).alpha = alpha/2
                }else{
                    setTopTextColor(true)
                    findViewById<LinearLayout>(R.id.llTop).setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    findViewById<TextView>(R.id.tvRight).setTextColor(ContextCompat.getColor(mContext, R.color.textSubColor))
                    findViewById<ImageView>(R.id.icBack).setImageResource(R.drawable.icon_back_black)
                    findViewById<ImageView>(R.id.icBack).setAlpha(alpha)
                    findViewById<TextView>(R.id.tvRight).setAlpha(alpha)
                    setAlpha(alpha)
                    findViewById<MagicIndicator>(R.id.indicator).alpha = alpha
                }

            }
        })

        // Tab indices match the three scroll regions in the listener above and the scroll targets
        // in the click handler below.
        var tabList = ArrayList<String>()
        tabList.add("报名")
        tabList.add("详情")
        tabList.add("礼包")
        val commonNavigator = CommonNavigator(this)
        commonNavigator.setAdjustMode(true);
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
                colorTransitionPagerTitleView.text = tabList.get(index)
                colorTransitionPagerTitleView.textSize = 15f
                colorTransitionPagerTitleView.normalColor = Color.parseColor("#a8a8a8")
                colorTransitionPagerTitleView.selectedColor = Color.parseColor("#808080")
                // A tap highlights the tab at once and scrolls the page, and the resulting scroll
                // events reselect the same tab through the scroll listener. Subtracting tabHeight
                // lands each section just below the top bar instead of under it.
                colorTransitionPagerTitleView.setOnClickListener(View.OnClickListener {
                    findViewById<MagicIndicator>(R.id.indicator).onPageSelected(index);
                    findViewById<MagicIndicator>(R.id.indicator).onPageScrolled(index, 0f, 0);
                    when(index){
                        0->{
                            findViewById<NestedScrollView>(R.id.slContent).scrollTo(0,findViewById<RelativeLayout>(R.id.rlTop).getTop());
                        }
                        1->{
                            findViewById<NestedScrollView>(R.id.slContent).scrollTo(0, findViewById<LinearLayout>(R.id.llDetailsBg).getTop()-tabHeight);
                        }
                        2->{
                            findViewById<NestedScrollView>(R.id.slContent).scrollTo(0, findViewById<LinearLayout>(R.id.llGiftBg).getTop()-tabHeight);
                        }
                    }
                })
                return colorTransitionPagerTitleView
            }

            override fun initIndicatorView(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.mode = 0
                indicator.lineHeight = 3f
                indicator.setXOffset(20f)
                indicator.setColors(Color.parseColor("#64d2d2"))
                return indicator
            }
        }

        findViewById<MagicIndicator>(R.id.indicator).setNavigator(commonNavigator)

        // Without a stored token, the login screen opens for a result, and onActivityResult calls
        // jump once login reports back. With a token, jump runs at once.
        findViewById<TextView>(R.id.tvJoin).setOnClickListener() {
            if (UserUtils.getToken(mContext).isEmpty()) {
                val intent = Intent(mContext, SinginPwActivity::class.java)
                // setIntent replaces this activity's own intent with the login intent. Any later
                // getIntent call here returns that login intent, not the extras this screen was
                // opened with.
                setIntent(intent)
                getIntent().putExtra("needBack", true)
                startActivityForResult(getIntent(), BasMesage.BASE_LOGIN_BACK_DATA);
                overridePendingTransition(R.anim.mes_in,R.anim.mes_this_out)
            } else {
                jump()
            }
        }

        // Both buttons open the main screen on a given tab index (0 or 3) and then call
        // clearAllActivity on ESActivityManager.
        findViewById<LinearLayout>(R.id.llHome).setOnClickListener(){
            val bundle = Bundle()
            bundle.putInt("index", 0)
            StartActivityUtil.toNextActivity(mContext, MainActivity::class.java, bundle)
            ESActivityManager.getInstance().clearAllActivity()
        }
        findViewById<LinearLayout>(R.id.llMine).setOnClickListener(){
            val bundle = Bundle()
            bundle.putInt("index", 3)
            StartActivityUtil.toNextActivity(mContext, MainActivity::class.java, bundle)
            ESActivityManager.getInstance().clearAllActivity()
        }
        // Opens the web share page for this product, passing ponyProductVenuesId as productId and
        // venueid in the page query.
        findViewById<RelativeLayout>(R.id.rlShare).setOnClickListener(){
            var intent = Intent(mContext, WebWhiteTitleActivity::class.java)
            intent.putExtra("title", "助力网球少年")
            intent.putExtra("productId", ponyProductVenuesId)
            intent.putExtra("url", TennisApplication.SERVER_BASEURL+"/html/game/view.jsp?venuesId="+venueid)
            startActivity(intent)
        }

         findViewById<LinearLayout>(R.id.llShare).setOnClickListener(){
             share()
         }

        // The draw listener re-reads llTop's height on every frame, so tabHeight follows any
        // change in the bar's size. The version check limits the call to API 16 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            findViewById<LinearLayout>(R.id.llTop).viewTreeObserver.addOnDrawListener(object :ViewTreeObserver.OnDrawListener{
                override fun onDraw() {
                    tabHeight = findViewById<LinearLayout>(R.id.llTop).getHeight()
                    LogUtils.e("tabHeight",tabHeight)
                    LogUtils.e("llDetailsBg.top","scrollY----"+(findViewById<LinearLayout>(R.id.llDetailsBg).getTop()-tabHeight))
                    LogUtils.e("llGiftBg.top","scrollY----"+(findViewById<LinearLayout>(R.id.llGiftBg).getTop()-tabHeight))
                }

            })
        }


        // Opens the enrollment question-and-answer page in the web activity with an empty title.
        findViewById<TextView>(R.id.tvRight).setOnClickListener(){
            var intent = Intent(mContext, WebWhiteTitleActivity::class.java)
            intent.putExtra("title", "")
            intent.putExtra("url", TennisApplication.SERVER_BASEURL+"html/pony/enrollmentQuestionAndAnswer.jsp")
            startActivity(intent)
        }

        // Starts the web container as a square as wide as the screen, since the 750/750 factor is
        // 1. onPageFinished resizes it once the page reports its proportions.
        var layoutParams4 =  findViewById<LinearLayout>(R.id.llWeb).getLayoutParams()
        layoutParams4.width = TennisApplication.width
        layoutParams4.height = TennisApplication.width*750/750
        findViewById<LinearLayout>(R.id.llWeb).setLayoutParams(layoutParams4)
        findViewById<WebView>(R.id.web).loadUrl(TennisApplication.SERVER_BASEURL+"html/pony/view.jsp")

        findViewById<WebView>(R.id.web).getSettings().setPluginState(WebSettings.PluginState.ON)
        findViewById<WebView>(R.id.web).getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE)
        findViewById<WebView>(R.id.web).getSettings().setCacheMode(WebSettings.LOAD_DEFAULT)
        // Lets media in the page start without a tap, on API 17 and above where the setting
        // exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            findViewById<WebView>(R.id.web).getSettings().mediaPlaybackRequiresUserGesture = false
        }
        findViewById<WebView>(R.id.web).getSettings().domStorageEnabled = true
        findViewById<WebView>(R.id.web).getSettings().javaScriptEnabled = true
        findViewById<WebView>(R.id.web).getSettings().javaScriptCanOpenWindowsAutomatically = true
        findViewById<WebView>(R.id.web).getSettings().useWideViewPort = true
        findViewById<WebView>(R.id.web).getSettings().allowFileAccess = true
        findViewById<WebView>(R.id.web).getSettings().loadsImagesAutomatically = true
        findViewById<WebView>(R.id.web).getSettings().blockNetworkImage = false
        findViewById<WebView>(R.id.web).getSettings().layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        findViewById<WebView>(R.id.web).setDrawingCacheEnabled(false);
        //设置自适应屏幕，两者合用
        findViewById<WebView>(R.id.web).getSettings().loadWithOverviewMode = true
        findViewById<WebView>(R.id.web).setLayerType(View.LAYER_TYPE_HARDWARE, null)


        findViewById<WebView>(R.id.web).setWebViewClient(object :WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // 页面标题格式为 "宽:高"，按比例调整容器高度
                var height = view?.title?.split(":")?.getOrNull(0)?.toIntOrNull() ?: return
                var width = view?.title?.split(":")?.getOrNull(1)?.toIntOrNull() ?: return
                // Guards the division below against zero and negative values.
                if (height <= 0) return
                var layoutParams4 =  findViewById<LinearLayout>(R.id.llWeb).getLayoutParams()
                layoutParams4.width = TennisApplication.width
                layoutParams4.height = TennisApplication.width*width/height
                findViewById<LinearLayout>(R.id.llWeb).setLayoutParams(layoutParams4)
            }
        })
    }

    /**
     * Fades the whole top bar, children included, independently of the background colour the
     * scroll listener sets.
     */
    fun setAlpha(alpha:Float){
        findViewById<LinearLayout>(R.id.llTop).alpha = alpha
    }

    /**
     * Runs on the main thread, so it may touch views directly. Messages are matched by their
     * offset from ComentEvenMsg.BASETASK, and any code outside 1 to 5 is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun Event(msg: BusMessage) {
        if (msg.getEvent() == ComentEvenMsg.BASETASK+1) {
            VenueChildrenBaoXianDialog(mContext).show()
        }else if (msg.getEvent() == ComentEvenMsg.BASETASK+2) {
            // Each +2 event builds a fresh dialog in mode 1 from the current mouthList and stores
            // it. A later jump then reuses this instance instead of building its own in mode 2.
            cardCountDialog = VenueChildrenCardCountDialog(mContext, mouthList, 1)
            cardCountDialog!!.show()
        }else if (msg.getEvent() == ComentEvenMsg.BASETASK+3) {

            LogUtils.e("Event","日程表    "+msg.getData())

            LogUtils.e("Event","日程表    "+msg.getData())
            // The cast throws if a +3 message carries any other type. The selected venue is passed
            // on as a Serializable together with this product's id.
            var data = msg.getData() as PonyProductVenuesBindingSearchVo
            var bundle = Bundle()
            bundle.putString("id",ponyProductVenuesId)
            bundle.putSerializable("data",data)
            Jump(VenueTrainningCampWorkActivity::class.java,bundle)
        }else if (msg.getEvent() == ComentEvenMsg.BASETASK+4) {
            // Stores the chosen cycle and shows its day count, e.g. num 30 gives "30天". From then
            // on, jump goes to the commit screen.
            mouthData = msg.getData() as PonyProductVenuesMonthSearchVo
            findViewById<TextView>(R.id.tvCount).setText(mouthData!!.num.toString()+"天")
            findViewById<TextView>(R.id.tvCount).visibility = View.VISIBLE
            LogUtils.e("Event","选择训练周期    "+mouthData!!.num)
        }else if (msg.getEvent() == ComentEvenMsg.BASETASK+5) {
            // Same as +4, but it continues straight to jump, which now finds mouthData set and
            // opens the commit screen.
            mouthData = msg.getData() as PonyProductVenuesMonthSearchVo
            findViewById<TextView>(R.id.tvCount).setText(mouthData!!.num.toString()+"天")
            findViewById<TextView>(R.id.tvCount).visibility = View.VISIBLE
            LogUtils.e("Event","申请入队选择训练周期    "+mouthData!!.num)

            jump()
        }
    }

    /**
     * Unregisters the registration made in initData, so the bus stops delivering to this screen
     * once it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(mContext);
    }

    /**
     * Starts the load chain: getVenue runs first, and getMonthlist follows from either of its
     * callbacks.
     */
    override fun getData() {
        getVenue(ponyProductVenuesId)
    }

    /**
     * 获取绑定的场馆列表
     */
    fun getVenue(id:String) {
        showLoading()
        val params = HashMap<String, String>()
        params.put("query.ponyProductVenuesId",id)
        OkHttpUtils.doPost("pony-product-venues-binding!list", params, object : GsonObjectCallback<ChildrenVenueBean>() {
            override fun onUi(venue: ChildrenVenueBean?) {
                dismissLoading()
                // On status "1", the list is refilled and the cycle request follows. Any other
                // status shows the server message and ends the chain, and so does a null body.
                if (venue != null) {
                    if (venue.status == "1") {

                        // Cleared and refilled in place, because venueAdapter holds this same
                        // list.
                        venuelist.clear()
                        venuelist.addAll(venue.ponyProductVenuesBindingSearchVos)
                        if(venueAdapter!=null){
                            venueAdapter!!.notifyDataSetChanged()
                        }

                        GlideUtils.setImg(mContext,"https://cdn.tennisclub.example/ponydongtu.gif",findViewById<ImageView>(R.id.ivDeatils))
                        getMonthlist()
                    } else {
                        ESToastUtil.showToast(mContext, venue.msg)
                    }

                }
            }

            // A failed venue request still loads the training cycles, so the cycle dialog has data
            // even without the venue list.
            override fun onFailed(call: Call?, e: IOException?) {
                getMonthlist()
            }
        })
    }

    /**
     * 获取训练周期列表
     */
    fun getMonthlist() {
        showLoading()
        val params = HashMap<String, String>()
        params.put("query.venuesId",venueid)
        params.put("query.ponyProductVenuesId",ponyProductVenuesId)
        OkHttpUtils.doPost("pony-product-venues-month!list", params, object : GsonObjectCallback<ChildrenMouthListBean>() {
            override fun onUi(venue: ChildrenMouthListBean?) {
                dismissLoading()
                if(venue!=null) {
                    if (venue.status == "1") {
                        // Appends without clearing. A status other than "1", or a null body,
                        // leaves mouthList unchanged.
                        mouthList.addAll(venue.ponyProductVenuesMonthSearchVos)
                    }
                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
            }
        })
    }

    /**
     * Builds a mini-program share card for this product and venue and hands it to
     * SmallProgramUtils.shareWeChat.
     */
    fun share(){
        var info = SmallProgramBean()
        info.description = ""
        info.title = "网球，刚好适合孩子们"
        info.path = SmallPathUtils.getChildrenPage(ponyProductVenuesId,venueid,"");
        info.userName = SmallPathUtils.getChildrenUserName()
        info.webpageUrl = "www.tennisclub.example"
        // nextInt(5) gives 0 to 4. rem(5) leaves that unchanged and +1 shifts it to 1 to 5, so for
        // example 2 selects image 3.
        var number = Random().nextInt(5)
        info.imgurl = SmallPathUtils.getTeachingPlanlImg(number.rem(5)+1)
        SmallProgramUtils.shareWeChat(mContext, info)
    }

    /**
     * Entry point for joining. With no cycle chosen, it shows the cycle dialog, building one in
     * mode 2 only when none exists yet. A +5 event sets mouthData and calls jump again, which then
     * takes the other branch.
     */
    fun jump(){
        if(mouthData==null){
            if(cardCountDialog==null) {
                cardCountDialog = VenueChildrenCardCountDialog(mContext, mouthList, 2)
            }
            cardCountDialog!!.show()
        }else{
            // Passes the chosen cycle's id, amount and day count, together with the product, the
            // venue and the platform type name. type and from are fixed at 1.
            val intent = Intent(mContext, VenueChildrenCommitActivity::class.java)
            var bundle = Bundle()
            bundle.putString("id",mouthData!!.id)
            bundle.putString("ponyProductVenuesId",ponyProductVenuesId)
            bundle.putString("venueid",venueid)
            bundle.putString("name",ponyProductPlatformTypeName)
            bundle.putDouble("amount",mouthData!!.amount)
            bundle.putInt("num",mouthData!!.num)
            bundle.putInt("type",1)
            bundle.putInt("from",1)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    override
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data is ignored entirely. Only a result code equal to
        // BASE_LOGIN_BACK_DATA goes on to jump.
        if(data==null){
            return;
        }
        if (resultCode== BasMesage.BASE_LOGIN_BACK_DATA) {
            jump()
        }
    }

    /**
     * Resets both toggles to the plain style first and then highlights the given one, so exactly
     * one of the two looks selected.
     */
    fun setBg(view: TextView){
        findViewById<TextView>(R.id.tvMovie).setBackgroundResource(R.drawable.bg_white_radius_all)
        findViewById<TextView>(R.id.tvImg).setBackgroundResource(R.drawable.bg_white_radius_all)

        findViewById<TextView>(R.id.tvMovie).setTextColor(ContextCompat.getColor(mContext, R.color.color_children_bg))
        findViewById<TextView>(R.id.tvImg).setTextColor(ContextCompat.getColor(mContext, R.color.color_children_bg))

        view.setBackgroundResource(R.drawable.bg_children_video)
        view.setTextColor(ContextCompat.getColor(mContext, R.color.white))
    }
}

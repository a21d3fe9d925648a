/*
 * Shows a read-only preview of one study menu, chosen by the "studyMenuId" intent extra, under a
 * collapsing header with a tabbed pager below it. initData starts the chain. getJaView fetches the
 * menu. Its success callback fills the header, starts the resource-count request, loads the
 * background image and only then builds the two tabs through initLaterView. While the header
 * collapses, the offset listener fades the toolbar from clear to white and switches the icon tint
 * and title visibility. The share button reuses the loaded name and mShareImg to build two share
 * payloads for one dialog.
 */
package com.syvolio.man.ui.activity

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.SmallProgramBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.coach.view.ShareSmallAndWebDialog
import com.zenvara.tennis.coach.weight.UserUtils
import com.google.android.material.appbar.AppBarLayout
import com.orhanobut.logger.Logger
import com.syvolio.main.entity.ShareEntity
import com.syvolio.man.bean.TeachPlanEditLessonBean
import com.syvolio.man.bean.VideoListBean
import com.syvolio.man.constant.ThirdInfoConstant
import com.syvolio.man.ui.adapter.VPFragmentAdapter
import com.syvolio.man.ui.fragment.TeachContentFragment
import com.syvolio.man.ui.fragment.TeachResFragment
import com.yzp.mvvmlibrary.base.BaseActivity
import com.yzp.mvvmlibrary.base.NoViewModel

import java.io.IOException

import kotlin.math.abs

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

import okhttp3.Call

class MyTeachPlanEditPreviewActivity : BaseActivity<NoViewModel>() {
    /**
     * Read once in initData and later used to pick fixed images over server ones and passed on to
     * the content tab, so it must be set before getJaView runs.
     */
    private var isCustomize = false
    private val mDataList = ArrayList<String>()
    /**
     * Stays empty until the first request succeeds, so sharing before then passes an empty image
     * to both payloads.
     */
    private var mShareImg = ""
    override fun initData() {
        isCustomize = intent.getBooleanExtra("isCustomize", false)
        // A non-"0" response code or a network failure ends the chain here: the tabs and pager are
        // never built, and only the failure path shows a toast.
        getJaView()
    }

    override fun initListener() {
        // Expands the description and removes its own button, so expanding works only once per
        // screen.
        findViewById<TextView>(R.id.tv_more).setOnClickListener {
            findViewById<TextView>(R.id.tv_desc).maxLines = 100
            findViewById<TextView>(R.id.tv_more).visibility = View.GONE
        }
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { finish() }
        findViewById<ImageView>(R.id.tv_share).setOnClickListener {
            showShareView()
        }
        // verticalOffset is 0 when the header is fully expanded and grows more negative as it
        // collapses, so abs() gives the distance scrolled.
        findViewById<AppBarLayout>(R.id.appBar).addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val verticalRatio: Float = verticalOffset * 1f
            // totalScrollRange / 2 is integer division, so a range of 401 gives a threshold of
            // 200. When the range is 0 or 1, the threshold is 0, this test is false and the else
            // branch runs, so the division below never divides by zero.
            if (abs(verticalRatio) < appBarLayout.totalScrollRange / 2) {
                // 折叠状态下部分，普通渐变透明度
                findViewById<ImageView>(R.id.ivBack)
                    .setColorFilter(Color.parseColor("#ffffff"))
                findViewById<ImageView>(R.id.tv_share)
                    .setColorFilter(Color.parseColor("#ffffff"))
                findViewById<TextView>(R.id.tv_title).alpha = 0f

                // For example, with a range of 400 and an offset of -100, the alpha is 100 / 200 =
                // 0.5, which changeAlpha turns into an 8-bit alpha of 127.
                val alpha =
                    abs(verticalRatio) / (appBarLayout.totalScrollRange / 2)
                findViewById<Toolbar>(R.id.tool_bar).setBackgroundColor(
                    changeAlpha(
                        Color.WHITE,
                        alpha
                    )
                )
            } else {
                // 超过一半滚动范围时，Toolbar 完全不透明
                findViewById<Toolbar>(R.id.tool_bar).setBackgroundColor(
                    changeAlpha(
                        Color.WHITE,
                        1f
                    )
                )
                findViewById<ImageView>(R.id.ivBack)
                    .setColorFilter(Color.parseColor("#000000"))
                findViewById<ImageView>(R.id.tv_share)
                    .setColorFilter(Color.parseColor("#000000"))
                findViewById<TextView>(R.id.tv_title).alpha = 1f
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    /**
     * Called once, after the menu loads. The fragment list and the title list must stay in the
     * same order because the indicator's title at index i selects pager page i.
     */
    private fun initLaterView(name:String) {
        mFragmentList.add(
            TeachContentFragment(
                intent.getStringExtra("studyMenuId")!!,
                intent.getBooleanExtra("isCanEdit", true),
                isCustomize
            )
        )
        mFragmentList.add(
            TeachResFragment(
                intent.getStringExtra("studyMenuId")!!,
                name
            )
        )

        // Index 0 matches TeachContentFragment and index 1 matches TeachResFragment, as added
        // above.
        mDataList.add("教学内容")
        mDataList.add("所含资源")
        findViewById<ViewPager2>(R.id.view_pager).orientation = ViewPager2.ORIENTATION_HORIZONTAL;
        findViewById<ViewPager2>(R.id.view_pager).adapter = mAdapter
        // A limit of 2 covers both pages, so switching tabs does not recreate either fragment.
        findViewById<ViewPager2>(R.id.view_pager).offscreenPageLimit = 2
        initMagicIndicator();
    }

    /**
     * The adapter is lazy, so it is created on its first use in initLaterView, after both
     * fragments have been added to mFragmentList.
     */
    private val mAdapter: VPFragmentAdapter by lazy {
        VPFragmentAdapter(this, mFragmentList)
    }
    /**
     * Filled only by initLaterView and read by the adapter as the source of pages.
     */
    private val mFragmentList = ArrayList<Fragment>()
    private fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the titles across the indicator's width rather than letting them
        // scroll, which suits the fixed two tabs.
        commonNavigator.scrollPivotX = 0.25f
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                return mDataList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = SimplePagerTitleView(context)
                simplePagerTitleView.text = mDataList[index]
                simplePagerTitleView.normalColor = Color.parseColor("#808080")
                simplePagerTitleView.selectedColor = Color.parseColor("#303030")
                simplePagerTitleView.textSize = 16f
                simplePagerTitleView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                // A tap only moves the pager. The pager's callback below then moves the indicator,
                // so the two never drive each other in a loop.
                simplePagerTitleView.setOnClickListener {
                    findViewById<ViewPager2>(R.id.view_pager).currentItem = index
                }
                return simplePagerTitleView
            }

            override fun initIndicatorView(context: Context?): IPagerIndicator {
                val linePagerIndicator = LinePagerIndicator(context)
                // MODE_EXACTLY makes the underline the fixed 24dp lineWidth instead of matching
                // the title's width.
                linePagerIndicator.mode = LinePagerIndicator.MODE_EXACTLY
                linePagerIndicator.lineWidth = UIUtil.dip2px(context, 24.0).toFloat()
                linePagerIndicator.roundRadius = UIUtil.dip2px(context, 10.0).toFloat()
                linePagerIndicator.setColors(Color.parseColor("#39B7FF"))

                return linePagerIndicator
            }

        }
        findViewById<MagicIndicator>(R.id.magic_indicator).navigator = commonNavigator
        // Each pager callback is forwarded to the MagicIndicator, which keeps its underline and
        // selected title in step with swipes as well as taps.
        findViewById<ViewPager2>(R.id.view_pager).registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                findViewById<MagicIndicator>(R.id.magic_indicator).onPageScrolled(
                    position,
                    positionOffset,
                    positionOffsetPixels
                )
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                findViewById<MagicIndicator>(R.id.magic_indicator).onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                findViewById<MagicIndicator>(R.id.magic_indicator).onPageScrollStateChanged(state)
            }
        })
    }

    override fun layoutId(): Int {
        return R.layout.activity_my_teach_plan_edit_preview
    }

    /**
     * Requires the "studyMenuId" extra. The !! throws if it is missing.
     */
    private fun getJaView() {
        showLoading()
        val params: MutableMap<String, String> = HashMap()
        params["accessToken"] = UserUtils.getToken(this)
        params["id"] = intent.getStringExtra("studyMenuId")!!
        OkHttpUtils.doPost8555("study-menu!view", params, object : GsonObjectCallback<TeachPlanEditLessonBean>() {
            override fun onUi(t: TeachPlanEditLessonBean) {
                dismissLoading()
                Logger.e(GsonUtils.toJson(t))
                // Only code "0" is handled, and any other code is dropped without a message.
                if (t.code == "0") {
                    mShareImg = t.data.shareImg
                    findViewById<TextView>(R.id.tv_name).text = t.data.name
                    findViewById<TextView>(R.id.tv_title).text = t.data.name
                    findViewById<TextView>(R.id.tv_desc).text = t.data.discription
                    viewStudyMaterials(t.data.num)
                    // For customized menus, a fixed image URL replaces the server's t.data.img.
                    if (isCustomize) {
                        GlideUtils.setImg(
                            this@MyTeachPlanEditPreviewActivity,
                            "http://img.courtapp.example/FoQyPWuChPaUOhOzGorxBNgqOQJJ",
                            findViewById(R.id.iv_bg)
                        )
                    } else {
                        GlideUtils.setImg(
                            this@MyTeachPlanEditPreviewActivity,
                            t.data.img,
                            findViewById(R.id.iv_bg)
                        )
                    }
                    // The 400 ms delay lets tv_desc lay out first. Before layout its lineCount is
                    // 0, which would always hide the "more" button.
                    findViewById<TextView>(R.id.tv_desc).postDelayed({
                        findViewById<TextView>(R.id.tv_more).visibility =
                            if (findViewById<TextView>(R.id.tv_desc).lineCount >= 5){
                                View.VISIBLE
                            }else{
                                View.GONE
                            }
                    }, 400)
                    // The tabs are built last, using the loaded name, which TeachResFragment
                    // receives as its second argument.
                    initLaterView(t.data.name)
                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
                ToastUtils.showShort("网络异常")
            }
        })
    }

    /**
     * Runs a second request while the first callback has just dismissed its loading view, so the
     * loading view is shown again. num comes from the menu response and is only printed, not sent.
     */
    private fun viewStudyMaterials(num:String) {
        showLoading()
        val params: MutableMap<String, String> = HashMap()
        params["accessToken"] = UserUtils.getToken(this)
        params["id"] = intent.getStringExtra("studyMenuId")!!
        // Requests the resource list starting at "1". Only t.data.total is used, to report how
        // many resources exist.
        params["studyMaterialQuery.begin"] = "1"
        OkHttpUtils.doPost8555(
            "study-menu!viewStudyMaterials",
            params,
            object : GsonObjectCallback<VideoListBean>() {
                override fun onUi(t: VideoListBean) {
                    dismissLoading()
                    Logger.e(GsonUtils.toJson(t))
                    if (t.code == "0") {
                        // For example, a num of "3" and a total of 12 produce the text
                        // 教案·3单元·12个资源.
                        findViewById<TextView>(R.id.tv_num).text = "教案·${num}单元·${t.data.total}个资源"
                    } else {
                        ToastUtils.showShort(t.msg)
                    }
                }

                // A failure here only hides the loading view, and tv_num keeps its layout text.
                override fun onFailed(call: Call?, e: IOException?) {
                    dismissLoading()
                }
            })
    }


    // 白色，透明度为 color 的透明度乘以 fraction
    private fun changeAlpha(color: Int, fraction: Float): Int {
        // Color.alpha(Color.WHITE) is 255, so a fraction of 0.5 gives 127.5, which is truncated to
        // 127. Only the alpha depends on the input color, because the RGB channels are always 255.
        val alpha = (Color.alpha(color) * fraction).toInt()
        return Color.argb(alpha, 255, 255, 255)
    }

    /**
     * The name is read back from tv_name, so before the menu loads both payloads carry whatever
     * text the layout gives tv_name.
     */
    private fun showShareView() {
        ShareSmallAndWebDialog(
            this,
            getShareData(
                intent.getStringExtra("studyMenuId")!!,
                findViewById<TextView>(R.id.tv_name).text.toString(),
                mShareImg
            ),
            getShareEntity(
                intent.getStringExtra("studyMenuId")!!,
                findViewById<TextView>(R.id.tv_name).text.toString(),
                mShareImg
            )
        ).show()
    }

    /**
     * Fills the SmallProgramBean for the dialog, putting the menu id into the path's query string
     * so the page can find the menu.
     */
    private fun getShareData(id: String, name: String, img: String): SmallProgramBean {
        val data = SmallProgramBean()
        data.title = name
        data.path = "citywide/pages/resource-jiao/resource-jiao?id=${id}"
        data.userName = "gh_xxxxxxxxxxxx"
        data.webpageUrl = "http://www.courtapp.example"
        // This matches the header-image choice in getJaView: customized menus always share a fixed
        // image instead of the server's.
        if (isCustomize) {
            data.imgurl = "http://img.courtapp.example/FoT7SfzZCi6cOEJDM9tK4kNc0gbe"
        } else {
            data.imgurl = img
        }
        return data
    }

    /**
     * Builds the second payload for the same dialog, using the same title and image rule as
     * getShareData.
     */
    private fun getShareEntity(id: String, name: String, img: String): ShareEntity {
        val data = ShareEntity()
        data.title = name
        // ThirdInfoConstant.wxHtmlTeachingPlanDetail is a format string, and the menu id fills its
        // placeholder.
        data.webpageUrl = String.format(ThirdInfoConstant.wxHtmlTeachingPlanDetail, id)
        if (isCustomize){
            data.thumbData = "http://img.courtapp.example/FoT7SfzZCi6cOEJDM9tK4kNc0gbe"
        }else{
            data.thumbData = img
        }
        // shareType and scene are passed as fixed values for every share from this screen.
        data.shareType = 3
        data.scene = 1
        return data
    }

}

/*
 * Shows one match's detail screen, loads it by the id from the launching Intent, and lets the
 * viewer edit, publish or end it, or see the sign-up bar. getView sends the token and matchId to
 * the view model, and the competitionView observer passes the result to initUI. initUI builds the
 * four tab pages once, then refills the header and re-chooses the visible actions on every load.
 * The publish and finish dialogs send their own requests, and those observers show a toast and
 * call getView again so the screen shows the new state. A collapse listener on the AppBarLayout
 * fades the toolbar in as the header scrolls away.
 */
package com.zenvara.tennis.match.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.LeadingMarginSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.MatchSaveBean
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.match.dialog.MatchCommitTipDialog
import com.zenvara.tennis.match.dialog.MatchTipDialog
import com.zenvara.tennis.match.fragment.MatchNewNoticeFragment
import com.zenvara.tennis.match.fragment.MatchNewPhotoFragment
import com.zenvara.tennis.match.fragment.MatchNewRaceScheduleFragment
import com.zenvara.tennis.match.fragment.MatchNewRosterFragment
import com.zenvara.tennis.match.viewmodel.MatchViewModel
import com.google.android.material.appbar.AppBarLayout
import com.syvolio.man.ui.adapter.VPFragmentAdapter
import com.syvolio.man.utils.VerifyUtils
import com.yzp.mvvmlibrary.base.BaseActivity

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView2

import kotlin.math.abs

/**
 * 比赛详情
 */
class NewMatchDetail : BaseActivity<MatchViewModel>() {
    /**
     * Tab titles, in the same order as the pages added to mFragmentList, so index i of the
     * indicator selects page i of the pager.
     */
    private val mDataList: MutableList<String> = arrayListOf("名册", "赛程", "公告", "相册")
    /**
     * Stays empty until the first successful load, and initUI uses that emptiness to build the
     * pager only once.
     */
    private val mFragmentList: MutableList<Fragment> = ArrayList()
    /**
     * Set in initData from the Intent, then sent as "id" by the detail, publish and finish
     * requests.
     */
    private var matchId: String = ""

    override fun initView(savedInstanceState: Bundle?) {
        // Only a launch that has just created the match passes isCreate=true, and that launch
        // shows the "saved" notice.
        if (intent.getBooleanExtra("isCreate", false)) {
            showTip()
        }
    }

    override fun initData() {
        // The launching Intent must carry MatchId; the !! throws if it is absent.
        matchId = intent.getStringExtra("MatchId")!!
        getView()
    }

    /**
     * Reloads when the user comes back, for example from the edit screen, so the header and
     * actions show the latest data.
     */
    override fun onRestart() {
        super.onRestart()
        getView()
    }

    override fun initListener() {
        findViewById<AppBarLayout>(R.id.appBar).addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val offset = verticalOffset * 1.0f
            // verticalOffset is 0 when the bar is fully expanded and grows negative as it
            // collapses. Before half the scroll range, the icons stay white and the title stays
            // hidden. Example: range 400 gives a half of 200; an offset of -100 gives a fraction
            // of 100/200 = 0.5, so the toolbar is white at alpha 127.
            if (abs(offset) < appBarLayout.totalScrollRange / 2) {
                findViewById<ImageView>(R.id.ivBack).setColorFilter(Color.parseColor("#ffffff"))
                findViewById<TextView>(R.id.tv_finish).setTextColor(Color.parseColor("#ffffff"))
                findViewById<TextView>(R.id.tv_title).alpha = 0f
                findViewById<Toolbar>(R.id.tool_bar).setBackgroundColor(changeAlpha(Color.WHITE, (abs(offset) / (appBarLayout.totalScrollRange / 2))))
            } else {
                // From the halfway point on, the toolbar is fully opaque white, so the icons turn
                // black and the title shows.
                findViewById<Toolbar>(R.id.tool_bar).setBackgroundColor(changeAlpha(Color.WHITE, 1f))
                findViewById<ImageView>(R.id.ivBack).setColorFilter(Color.parseColor("#000000"))
                findViewById<TextView>(R.id.tv_finish).setTextColor(Color.parseColor("#000000"))
                findViewById<TextView>(R.id.tv_title).alpha = 1f
            }
        })
        findViewById<TextView>(R.id.tv_matchEdit).setOnClickListener {
            val intent = Intent(this, CreateNewMatchActivity::class.java)
            intent.putExtra("isEditMode", true)
            // Sends the last loaded match as JSON to the edit screen. If no load has finished yet,
            // the value is null.
            intent.putExtra("EditData", GsonUtils.toJson(viewModel.competitionView.value?.data))
            startActivity(intent)
        }
        findViewById<TextView>(R.id.tv_matchDetailRelease).setOnClickListener {
            showReleaseTip()
        }
        //结束比赛
        findViewById<TextView>(R.id.tv_finish).setOnClickListener {
            showFinishTip()
        }
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }
    }

    override fun netCallBack() {
        // Every detail result goes to initUI, both the first load and the reloads after publish,
        // finish or restart.
        viewModel.competitionView.observe(this, { result ->
            initUI(result.data)
        })
        // After a publish, this shows the server message, opens the success screen for this match
        // and reloads the detail. When the user returns, the page shows the new status.
        viewModel.competitionUpDown.observe(this, { result ->
            ToastUtils.showShort(result.errorMsg)
            val intent: Intent = Intent(this, MatchSuccessActivity::class.java)
            intent.putExtra("MatchId", matchId)
            startActivity(intent)
            getView()
        })
        // After ending the match, this reloads the detail, which hides the finish button once the
        // state no longer equals 3.
        viewModel.competitionFinish.observe(this, { result ->
            ToastUtils.showShort(result.errorMsg)
            getView()
        })
    }

    //详情
    private fun getView() {
        // The detail, publish and finish requests all send the user's token and matchId. Publish
        // also sends a status field.
        val params: HashMap<String, String> = HashMap()
        val accessToken = UserUtils.getToken(this)
        params["accessToken"] = accessToken
        params["id"] = matchId
        viewModel.competitionView(params)
    }

    //发布比赛
    private fun upDownView() {
        val params: HashMap<String, String> = HashMap()
        val accessToken = UserUtils.getToken(this)
        params["accessToken"] = accessToken
        params["id"] = matchId
        // Sets competition.status to "1". initUI treats status 0 as the unpublished case that
        // shows the edit and publish buttons.
        params["competition.status"] = "1"
        viewModel.competitionUpDown(params)
    }

    //完成比赛
    private fun finishView() {
        val params: HashMap<String, String> = HashMap()
        val accessToken = UserUtils.getToken(this)
        params["accessToken"] = accessToken
        params["id"] = matchId
        viewModel.competitionFinish(params)
    }

    /**
     * Runs again on each reload, so this method must rebuild the header and action visibility from
     * the bean alone.
     */
    private fun initUI(matchSaveBean: MatchSaveBean) {
        // The four pages take the loaded match, so they are built on the first load only.
        if (mFragmentList.isEmpty()) {
            mFragmentList.add(MatchNewRosterFragment(matchSaveBean, true))
            mFragmentList.add(MatchNewRaceScheduleFragment(matchSaveBean))
            mFragmentList.add(MatchNewNoticeFragment(matchSaveBean, true))
            mFragmentList.add(MatchNewPhotoFragment(matchSaveBean, true))
            findViewById<ViewPager2>(R.id.view_pager2).run {
                orientation = ViewPager2.ORIENTATION_HORIZONTAL
                adapter = VPFragmentAdapter(this@NewMatchDetail, mFragmentList)
                // Equals the page count, so all four pages stay created while the user switches
                // tabs.
                offscreenPageLimit = mFragmentList.size
            }
            initMagicIndicator()
        }
        GlideUtils.setImg(matchSaveBean.iverticalImg, findViewById<ImageView>(R.id.iv_bg))
        findViewById<TextView>(R.id.tv_city).text = matchSaveBean.citySimpleVo.shortName
        findViewById<TextView>(R.id.tv_ballType).text = matchSaveBean.ballSearchVo.name
        // A null or empty organizer, start time or address shows a placeholder instead of a blank
        // field.
        findViewById<TextView>(R.id.tv_zhuban).text = if (matchSaveBean.organizer.isNullOrEmpty()) "机构/个人" else matchSaveBean.organizer
        findViewById<TextView>(R.id.tv_startTime).text = if (matchSaveBean.startTime.isNullOrEmpty()) "详见公告" else matchSaveBean.startTime
        findViewById<TextView>(R.id.tv_matchLocation).text = if (matchSaveBean.address.isNullOrEmpty()) "详见公告" else matchSaveBean.address
        // Maps teamNum 1, 2 and 3 to singles, doubles and team. Any other value leaves the field
        // empty.
        findViewById<TextView>(R.id.tv_matchItems).text = when (matchSaveBean.teamNum) {
            1 -> "单打"
            2 -> "双打"
            3 -> "团体"
            else -> ""
        }
        findViewById<TextView>(R.id.tv_matchGroup).text = when (matchSaveBean.isChild) {
            0 -> "成人"
            1 -> "少儿"
            else -> ""
        }
        findViewById<LinearLayout>(R.id.ll_topInfo).visibility = View.VISIBLE
        // Waits until the city label has been laid out so its width is measured; before layout the
        // width would be 0.
        findViewById<TextView>(R.id.tv_city).post {
            // Indents only the first line of the match name by the city label's width plus 5dp.
            // Wrapped lines start at the left edge.
            val leadingMarginSpan: LeadingMarginSpan = LeadingMarginSpan.Standard(findViewById<TextView>(R.id.tv_city).width + SizeUtils.dp2px(5f), 0)
            val spannableName = SpannableString(matchSaveBean.name)
            spannableName.setSpan(leadingMarginSpan, 0, spannableName.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            findViewById<TextView>(R.id.tv_matchName).text = spannableName
        }
        // Hides every action view first. A reload can change status, so anything shown by an
        // earlier pass would otherwise stay visible.
        findViewById<TextView>(R.id.tv_matchEdit).visibility = View.GONE
        findViewById<TextView>(R.id.tv_matchDetailRelease).visibility = View.GONE
        findViewById<View>(R.id.view_mask).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_bottomView).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_timeDown).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ll_bottomBuy).visibility = View.GONE
        findViewById<TextView>(R.id.tv_finish).visibility = View.GONE
        // status 0 shows only edit and publish. Otherwise the organizer gets the bottom bar, plus
        // the finish button when state is 3. Anyone else gets the countdown and buy bar only when
        // state is 1.
        if (matchSaveBean.status == 0) {
            //编辑发布
            findViewById<TextView>(R.id.tv_matchEdit).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_matchDetailRelease).visibility = View.VISIBLE
        } else {
            if (matchSaveBean.isOrganizer == 1) {
                //主办方
                findViewById<View>(R.id.view_mask).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_bottomView).visibility = View.VISIBLE
                if (matchSaveBean.state == 3) {
                    findViewById<TextView>(R.id.tv_finish).text = "结束比赛"
                    findViewById<TextView>(R.id.tv_finish).visibility = View.VISIBLE
                }
            } else {
                if (matchSaveBean.state == 1) {
                    // 倒计时报名
                    findViewById<View>(R.id.view_mask).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_timeDown).visibility = View.VISIBLE
                    findViewById<LinearLayout>(R.id.ll_bottomBuy).visibility = View.VISIBLE
                }
            }

            // This branch runs for every non-zero status, including viewers whose buy bar stays
            // hidden. A value of 1 shows the price as an active sign-up button; any other value
            // shows a grey ended label.
            if (matchSaveBean.isTeamItem == 1) {
                //团体
                findViewById<TextView>(R.id.tv_buy).setBackgroundResource(R.drawable.match_button_bg)
                findViewById<TextView>(R.id.tv_buy).text = "¥" + VerifyUtils.isIntNum(matchSaveBean.price) + " 立即报名"
            } else {
                findViewById<TextView>(R.id.tv_buy).setBackgroundResource(R.drawable.shape_material_detail_vip_by_bg_gray)
                findViewById<TextView>(R.id.tv_buy).text = "已结束"
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_new_match_detail
    }

    private fun showTip() {
        // Only shows a notice; its callback does nothing.
        MatchTipDialog(this, "赛事已保存", "后期可至【我的-比赛-我的办赛】发布编辑比赛", "知道了", object : KotListener {
            override fun onClickBack(type: String, data: String) {

            }
        }
        ).show()
    }

    //发布比赛
    private fun showReleaseTip() {
        MatchCommitTipDialog(this, "温馨提示", "确是否立即发布比赛?", "立即发布", "稍后发布", object : KotListener {
            override fun onClickBack(type: String, data: String) {
                // The dialog reports type "1" for its confirm button, and only that value sends
                // the publish request. The other button only closes it.
                if (type == "1") upDownView()
            }
        }
        ).show()
    }

    //结束比赛
    private fun showFinishTip() {
        MatchCommitTipDialog(this, "温馨提示", "确是否立即结束比赛?", "立即结束", "取消", object : KotListener {
            override fun onClickBack(type: String, data: String) {
                // Only type "1" (confirm) ends the match; cancel sends nothing.
                if (type == "1") finishView()
            }
        }
        ).show()
    }

    private fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(this)
        // Adjust mode spreads the four titles across the indicator's width instead of letting them
        // scroll.
        commonNavigator.scrollPivotX = 0.25f
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mDataList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = SimplePagerTitleView2(context)
                simplePagerTitleView.text = mDataList[index]
                simplePagerTitleView.setNormalColor(Color.parseColor("#808080"))
                simplePagerTitleView.setSelectedColor(Color.parseColor("#303030"))
                simplePagerTitleView.textSize = 14f
                // Tapping a title moves the pager. The page callback below then moves the
                // indicator, so both stay in step.
                simplePagerTitleView.setOnClickListener {
                    findViewById<ViewPager2>(R.id.view_pager2).currentItem = index
                }
                return simplePagerTitleView
            }

            override fun initIndicatorView(context: Context): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                // The underline has a fixed 24dp width in MODE_EXACTLY, is raised 10dp by yOffset,
                // and has round ends.
                indicator.lineWidth = UIUtil.dip2px(context, 24.0).toFloat()
                indicator.roundRadius = UIUtil.dip2px(context, 10.0).toFloat()
                indicator.yOffset = UIUtil.dip2px(context, 10.0).toFloat()
                indicator.setColors(Color.parseColor("#FF7800"))
                return indicator
            }
        }
        findViewById<MagicIndicator>(R.id.magic_indicator).navigator = commonNavigator
        // The indicator is not bound to the ViewPager2, so each scroll, select and state event is
        // forwarded to it by hand. Without this, swiping pages would leave the orange line on the
        // old tab.
        findViewById<ViewPager2>(R.id.view_pager2).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                findViewById<MagicIndicator>(R.id.magic_indicator).onPageScrolled(position, positionOffset, positionOffsetPixels)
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

    /**
     * 白色按给定颜色的透明度变换透明度
     * @param color 取其透明度的颜色
     * @param fraction 透明度 0~1
     */
    private fun changeAlpha(color: Int, fraction: Float): Int {
        // Scales the given color's alpha by the fraction and always returns white with that alpha.
        // For Color.WHITE (alpha 255) and a fraction of 0.5, the alpha is 127, giving argb(127,
        // 255, 255, 255). Fractions above 1 are not clamped.
        val alpha = (Color.alpha(color) * fraction).toInt()
        return Color.argb(alpha, 255, 255, 255)
    }
}

/*
 * Shows a user's profile header above a two-tab pager of info and posts. initData picks the user
 * id from the intent extra or from getUserId_2() and hides the edit subtitle for other users.
 * Every onResume sends an OkHttp POST for the profile, and on status 1 it fills the avatar, stats,
 * sex icon and badges and then rebuilds the pager through setPage. Tapping the avatar opens a
 * full-screen TransferImage viewer built from imageStrList and imageViewList, which are paired by
 * index. Pressing back closes that viewer before it leaves the activity.
 */
package com.zenvara.tennis.view.me

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.adapter.BasePageAdapter
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.util.MyGlideUtils
import com.zenvara.tennis.coach.view.seeimge.TransferImage
import com.zenvara.tennis.http.entity.UserHostResult
import com.zenvara.tennis.util.tool.LogUtils
import com.zenvara.tennis.util.tool.NumberUtil
import com.zenvara.tennis.view.me.fragment.UserHostUserInfoFragment
import com.zenvara.tennis.view.me.fragment.UserHostUserPostFragment
import com.syvolio.man.utils.StringUtils
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import okhttp3.Call
import java.io.IOException

class UserHostActivity : BaseNewActivtiy() {




    /**
     * The profile id used for the request and passed to both tab fragments under "userId"; it is
     * resolved in initData.
     */
    var userid: String? = null
    /**
     * Image URLs for the full-screen viewer; after each successful load it holds only the avatar
     * URL.
     */
    internal var imageStrList: MutableList<String> = ArrayList()
    /**
     * Source views for the viewer's opening animation; entry i pairs with imageStrList[i].
     */
    private val imageViewList = ArrayList<ImageView>()

    override fun initData() {

        ESViewUtil.scaleContentView(findViewById<RelativeLayout>(R.id.rlBg))

        setTitle("")
        setSubTitle("编辑")
        setBack()

        // A missing or empty "userId" extra falls back to `getUserId_2()`.
        if (intent.getStringExtra("userId") != null) {
            if (intent.getStringExtra("userId")!!.length != 0) {
                userid = intent.getStringExtra("userId")
            } else {
                userid = getUserId_2()
            }
        } else {
            userid = getUserId_2()
        }

        // Stores the resolved id in the static LogUtils.VALUES.
        LogUtils.VALUES = userid



        // The edit subtitle stays visible only when `userid` equals `getUserId_2()`.
        if (userid != getUserId_2()) {
            findViewById<TextView>(R.id.tvSubTitle).visibility = View.GONE
        }
    }

    override fun setData() {

        // The avatar is the only source view, so the viewer opens on the avatar URL.
        imageViewList.add(findViewById<ImageView>(R.id.ivPhoto))
        findViewById<ImageView>(R.id.ivPhoto).setOnClickListener(ShowViewHDListener())
        findViewById<TextView>(R.id.tvSubTitle).setOnClickListener { Jump(UserHostEditUserInfoActivity::class.java) }
    }

    /**
     * The profile is fetched again on every resume, so returning from UserHostEditUserInfoActivity
     * shows the edited values without extra wiring.
     */
    override fun onResume() {
        super.onResume()
        getInfo()
    }

    fun getInfo() {
        showLoading()
        val map = HashMap<String, String>()
        // userid is nullable, so it goes through StringUtils.formatNull before it is put in the
        // non-null String map.
        map["id"] = StringUtils.formatNull(userid)
        OkHttpUtils.doPost("user!personalView", map, object : GsonObjectCallback<UserHostResult>() {
            override fun onUi(t: UserHostResult?) {
                dismissLoading()
                // A null result, or any status other than 1, only closes the loading dialog and
                // leaves the screen as it was.
                if (t != null) {
                    if (t.status == 1) {
                        // The list is cleared before the add, so repeated resumes keep a single
                        // URL instead of piling up duplicates.
                        imageStrList.clear()
                        imageStrList.add(t!!.userpersonalvo.photo)
                        MyGlideUtils.LoadCircleImage(mContext,t!!.userpersonalvo.photo,findViewById<ImageView>(R.id.ivPhoto))
                        findViewById<TextView>(R.id.tvXunLianZhi).setText(NumberUtil.subZeroAndDot(t!!.userpersonalvo.train)) //训练值
                        findViewById<TextView>(R.id.tvHuoYueZhi).setText(NumberUtil.subZeroAndDot(t!!.userpersonalvo.activeness)) //活跃值
                        findViewById<TextView>(R.id.tvBiSaiZhi).setText(NumberUtil.subZeroAndDot(t!!.userpersonalvo.scores)) //比赛
                        findViewById<TextView>(R.id.tvXueFen).setText(NumberUtil.subZeroAndDot(t!!.userpersonalvo.points)) //学分
                        findViewById<TextView>(R.id.tvName).setText(t!!.userpersonalvo.nickname) //昵称


                        // The icon is made visible first so that a later load can bring back one
                        // that was hidden; male 2 shows the woman icon, 1 shows the man icon, and
                        // any other value hides it.
                        findViewById<ImageView>(R.id.ivSex).visibility = View.VISIBLE
                        if (t.userpersonalvo.male == 2) {
                            findViewById<ImageView>(R.id.ivSex).setImageResource(R.drawable.ic_sex_woman)
                        } else if (t.userpersonalvo.male == 1) {
                            findViewById<ImageView>(R.id.ivSex).setImageResource(R.drawable.ic_sex_man)
                        } else {
                            findViewById<ImageView>(R.id.ivSex).visibility = View.GONE
                        }

                        // The identity badge shows for any value other than 0, while the V tag
                        // below shows only when isV is exactly 1.
                        if (t.userpersonalvo.isIdentify == 0) {
                            findViewById<ImageView>(R.id.tvIdentify).visibility = View.GONE
                        } else {
                            findViewById<ImageView>(R.id.tvIdentify).visibility = View.VISIBLE
                        }


                        findViewById<ImageView>(R.id.ivTag).visibility = if (t.userpersonalvo.isV != 1) View.GONE else View.VISIBLE

                        // The pager is rebuilt after every successful load, so each resume creates
                        // a new adapter and new fragment instances.
                        setPage()

                    }
                }
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
                ESToastUtil.showToast(mContext, "网络异常")
            }


        })

    }

    /**
     * Titles and fragments are paired by index, so nameList and list must stay in the same order;
     * the bundle passes userId to the fragments through the adapter.
     */
    fun setPage() {
        val bundle = Bundle()
        bundle.putSerializable("userId", userid)

        val nameList = ArrayList<String>()
        nameList.add("资料")
        nameList.add("动态")

        val list = ArrayList<Fragment>()
        list.add(UserHostUserInfoFragment())
        list.add(UserHostUserPostFragment())

        val adapter = BasePageAdapter(supportFragmentManager, nameList, list, bundle)

        findViewById<ViewPager>(R.id.pager).adapter = adapter

        findViewById<MagicIndicator>(R.id.indicator).setBackgroundColor(Color.parseColor("#ffffff"))
        val commonNavigator = CommonNavigator(this@UserHostActivity)
        // Adjust mode spreads the two titles across the width of the indicator.
        commonNavigator.isAdjustMode = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return nameList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ColorTransitionPagerTitleView(context)
                simplePagerTitleView.text = nameList[index]
                simplePagerTitleView.paint.isFakeBoldText = true
                simplePagerTitleView.textSize = 15f
                simplePagerTitleView.normalColor = Color.parseColor("#808080")
                // The normal and selected colors are the same, so only the line indicator shows
                // which tab is selected.
                simplePagerTitleView.selectedColor = Color.parseColor("#808080")
                simplePagerTitleView.setOnClickListener { findViewById<ViewPager>(R.id.pager).setCurrentItem(index) }
                return simplePagerTitleView
            }

            override fun initIndicatorView(context: Context): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(Color.parseColor("#39b7ff"))
                indicator.xOffset = -10F
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                indicator.lineHeight = 3F
                return indicator
            }
        }
        findViewById<MagicIndicator>(R.id.indicator).navigator = commonNavigator
        findViewById<ViewPager>(R.id.pager).currentItem = 0
        // Only the first setPage call binds, because the pager and indicator views stay in place
        // while their adapter and navigator are replaced.
        if (!pagerBound) {
            ViewPagerHelper.bind(findViewById<MagicIndicator>(R.id.indicator), findViewById<ViewPager>(R.id.pager))
            pagerBound = true
        }
        // A limit of 2 covers both pages, so switching tabs does not rebuild the other fragment's
        // view.
        findViewById<ViewPager>(R.id.pager).offscreenPageLimit = 2

    }


    /**
     * Set to true once ViewPagerHelper has bound the indicator to the pager.
     */
    private var pagerBound = false

    /**
     * The viewer that is currently open, kept so onBackPressed can check it and dismiss it.
     */
    private var transferLayout: TransferImage? = null

    /*查看真人头像大图功能*/
    private inner class ShowViewHDListener : View.OnClickListener {

        override fun onClick(view: View) {
            try {
                // The list is empty until the first successful load, so taps before then do
                // nothing.
                if (imageStrList.size > 0) {
                    // The tapped view's position in imageViewList picks the starting URL in
                    // imageStrList and the view the viewer opens from.
                    transferLayout = TransferImage.Builder(mContext)
                            .setBackgroundColor(-0x1000000)
                            //设置默认图部分缺失时显示的加载中样式图,参数为资源ID的Drawable
                            .setMissPlaceHolder(R.drawable.touxiang_default)

                            .setOriginImageList(imageViewList)
                            .setImageUrlList(imageStrList)
                            .setOriginIndex(imageViewList.indexOf(view))
                            .setOffscreenPageLimit(0)
                            .create()
                    transferLayout!!.show()

                }
            } catch (e: Exception) {
                // Any exception from building or showing the viewer is printed and then ignored.
                e.printStackTrace()
            }

        }
    }

    override fun onBackPressed() {
        // Back first closes an open viewer; only when no viewer is showing does the activity
        // handle back normally.
        if (transferLayout != null && transferLayout!!.isShown) {
            transferLayout!!.dismiss()
        } else {
            super.onBackPressed()
        }
    }


    override fun initLayout(): Int {
        return R.layout.activity_user_host
    }

    override fun initParmas(arguments: Bundle?) {
    }

    override fun getData() {
    }

}

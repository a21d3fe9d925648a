package com.zenvara.tennis.coach.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import com.zenvara.tennis.MainActivity
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.dialog.MoreDialog
import com.zenvara.tennis.http.entity.VenuesInfoResultEntity
import com.zenvara.tennis.match.activity.VenuesMatchListActivity
import com.zenvara.tennis.match.dialog.PhoneCallDialog
import com.zenvara.tennis.view.information.AddDynamicActivity
import com.zenvara.tennis.view.information.DynamicActionInterface
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.syvolio.main.entity.bean.AdviceEntity
import com.syvolio.main.entity.bean.ChangeTabMsgBean
import com.syvolio.man.newui.activitys.SFQListActivity
import com.syvolio.man.ui.activity.RecruitListActivity
import com.syvolio.man.ui.activity.SixDetailPhotoActivity
import com.yzp.mvvmlibrary.base.BaseActivity
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

class NewVenuesDetailsActivity : BaseActivity<HomeViewModel>() {

    /**
     * This stays null until the venue info is loaded. Every reader uses safe calls, so phone,
     * coordinates and name can still be null or blank when tapped early.
     */
    internal var venuesInfoResultEntity: VenuesInfoResultEntity? = null
    internal lateinit var venuesId: String
    /**
     * The article page number is 1-based, and every tab switch or refresh resets it to 1.
     */
    private var mPage = 1
    /**
     * 0 means the "全部动态" tab and 1 means "最新动态". onRefresh picks the article request type from
     * this value.
     */
    private var mArtacleType: Int = 0


    override fun initData() {
        // The "venueId" extra is required, and the !! throws if the intent lacks it. Every later
        // request and launched screen reads venuesId, so it must be set before anything else here
        // runs.
        venuesId = intent.getStringExtra("venueId")!!
        //时间 天气
        getDateWeatherBySku()
        //比赛信息
        getMatchList()
        onRefresh()
    }

    /**
     * Pull-to-refresh and initData both reload through here. The article list restarts at page 1
     * with request type 1 for tab 0 and type 2 for tab 1.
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

    override fun initListener() {

        findViewById<TextView>(R.id.tv_matchMore).setOnClickListener {
            val intent = Intent(this@NewVenuesDetailsActivity, VenuesMatchListActivity::class.java).apply {
                // The match list receives this venue's id under "venueId".
                putExtra("venueId", venuesId)

            }
            startActivity(intent)
        }

        findViewById<SmartRefreshLayout>(R.id.rl_refresh).setOnRefreshListener {
            // The indicator closes after a fixed 500 ms delay, not when the reloads below finish.
            findViewById<SmartRefreshLayout>(R.id.rl_refresh).finishRefresh(500)
            getDateWeatherBySku()
            getMatchList()
            onRefresh()
        }
        findViewById<SmartRefreshLayout>(R.id.rl_refresh).setOnLoadMoreListener {
            // As with refresh, the load-more indicator closes after 500 ms whatever the request's
            // outcome.
            findViewById<SmartRefreshLayout>(R.id.rl_refresh).finishLoadMore(500)
            // The page number is advanced before the request, so the call fetches the next page.
            // After the first load-more, mPage is 2.
            ++mPage
            articleSearch(1)
        }
        findViewById<ImageView>(R.id.iv_add).setOnClickListener {
            val bundle = Bundle().apply {
                // The dynamic post is created with level 1 and tied to this venue.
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
                // This is null if venue info has not loaded yet.
                putExtra("phone",this@NewVenuesDetailsActivity.venuesInfoResultEntity?.venuesvo?.phone)
            }
            startActivity(intent)
        }
        findViewById<ImageView>(R.id.iv_phone).setOnClickListener {
            PhoneCallDialog(this, this@NewVenuesDetailsActivity.venuesInfoResultEntity?.venuesvo?.phone).show()
        }
        //全部动态
        findViewById<TextView>(R.id.tv_selected).setOnClickListener {
            findViewById<View>(R.id.line_selected).visibility = View.VISIBLE
            findViewById<View>(R.id.line_selected_top).visibility = View.VISIBLE
            findViewById<View>(R.id.line_new).visibility = View.INVISIBLE
            findViewById<View>(R.id.line_new_top).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.tv_selected).setTextColor(Color.parseColor("#ff303030"))
            findViewById<TextView>(R.id.tv_selected_top).setTextColor(Color.parseColor("#ff303030"))
            findViewById<TextView>(R.id.tv_new).setTextColor(Color.parseColor("#ff808080"))
            findViewById<TextView>(R.id.tv_new_top).setTextColor(Color.parseColor("#ff808080"))
            mPage = 1
            articleSearch(1)
        }

        // This mirrors the tv_selected handler for the _top copy of the tab.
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
            mArtacleType = 1
            mPage = 1
            articleSearch(2)
        }
        // This mirrors the tv_new handler for the _top copy of the tab.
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
            articleSearch(2)
        }

        findViewById<TextView>(R.id.title_SFQ_info).setOnClickListener { startActivity<SFQListActivity>() }
        mSFQAdapter.setOnItemClickListener { _, _, position ->
            startActivity<SFQDetailsActivity>("id" to mSFQAdapter.data[position].id)
        }

        //相册
        mPicAdapter.setOnItemClickListener { adapter, view, position ->
            startActivity<AlbumShowActivity>()
        }

        //六维测试
        mSixAdapter.setOnItemClickListener { adapter, view, position ->
            if (NetUtil.checkLogin() && isNetworkAvailable) {
                // Reached only when the user is logged in and the network is available. All fields
                // come from the tapped item.
                val intent = Intent(this, TiDetailsActivity::class.java).apply {
                    putExtra("id", mSixAdapter.data[position].id)
                    putExtra("title", mSixAdapter.data[position].name)
                    putExtra("url", mSixAdapter.data[position].h5_url)
                    putExtra("canAction", mSixAdapter.data[position].canAction)
                    putExtra("type", mSixAdapter.data[position].type)
                    putExtra("name", mSixAdapter.data[position].name)
                    putExtra("actorId", mSixAdapter.data[position].actor_id)
                }
                startActivity(intent)
            }
        }

        //体测
        mTiceAdapter.setOnItemClickListener { adapter, view, position ->
            if (NetUtil.checkLoginNoBlock()) {
                // A position equal to data.size lies one past the last data item and toggles
                // moreDialog. Only positions 0 and 1 open a screen; any other position does
                // nothing.
                if (position == adapter.data.size) {
                    if (moreDialog.isShowing) {
                        moreDialog.dismiss()
                    } else {
                        moreDialog.show()
                    }
                } else if (NetUtil.checkLoginNoBlock()) {
                    when (position) {
                        0 -> {
                            val intent = Intent(this, NewTestCenterActivity::class.java).apply {
                                putExtra("id", venuesId)
                            }
                            startActivity(intent)
                        }
                        1 -> {
                            val intent = Intent(this, CoachListActivity::class.java).apply {
                                putExtra("id", venuesId)
                            }
                            startActivity(intent)
                        }
                    }
                }
            }
        }

        //商城
        mShopAdapter.setOnItemClickListener { adapter, view, position ->
            if (NetUtil.checkLogin()) {
                startActivity<SquareDetailActivity>("goodId" to mShopAdapter.data[position].id)
            }
        }
        //全球赛
        mPicGlobalAdapter.setOnItemClickListener { adapter, view, position ->
            toast("全球赛历年赛程->$position")
        }
//订场
        mDingChangAdapter.setOnItemClickListener { adapter, view, position ->
            startActivity<ReservationDetailsActivity>(
                    "id" to mDingChangAdapter.data[position].summary,
                    "fieldType" to mDingChangAdapter.data[position].type,
                    "fieldName" to mDingChangAdapter.data[position].relation,
                    "canCancelText" to mDingChangAdapter.data[position].canCancelText,
                    "cancelHour" to mDingChangAdapter.data[position].cancelHour,
                    "cancel" to mDingChangAdapter.data[position].canCancel,
                    "payTicketTime" to mDingChangAdapter.data[position].payTickeSec,
                    "userTicketId" to mDingChangAdapter.data[position].userTicketId,
                    "outTradeNo" to mDingChangAdapter.data[position].outTradeNo,
                    "status" to mDingChangAdapter.data[position].tradeStatus
            )
        }

        //比赛
        mMatchAdapter.setOnItemClickListener { adapter, view, position -> startActivity<NewConventionActivity>("id" to mMatchAdapter.data[position].id) }

        //Card
        mCardAdapter.setOnItemClickListener { adapter, view, position ->
            startActivity<TiRecordActivity>("id" to mCardAdapter.data[position].id)
        }

        findViewById<CardView>(R.id.card_view).setOnClickListener { startActivity<TiRatingActivity>("venueId" to venuesId) }
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { finish() }
        //收藏
        findViewById<TextView>(R.id.tv_lingqu).setOnClickListener { toast("敬请期待") }
        // The same dialog is toggled from the test grid's trailing entry, so either control closes
        // it if it is open.
        findViewById<ImageView>(R.id.iv_more).setOnClickListener { if (moreDialog.isShowing) moreDialog.dismiss() else moreDialog.show() }
        findViewById<ImageView>(R.id.iv_venues_share).setOnClickListener { shareManage?.share() }

        // Tints the back icon and fades in the share icon as the page scrolls
        findViewById<NestedScrollView>(R.id.scroll_view).setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (oldScrollY <= 860) {
                val alpha: Float = scrollY.toFloat() / 450f
                // The back icon turns black once alpha passes 0.9, which is just past scrollY 405,
                // and stays white below that.
                if (alpha > 0.9) {
                    findViewById<ImageView>(R.id.ivBack).setColorFilter(Color.parseColor("#000000"))
                } else {
                    findViewById<ImageView>(R.id.ivBack).setColorFilter(Color.parseColor("#ffffff"))
                }

                // The share icon fades in over the first 450 px: scrollY 225 gives imageAlpha 127
                // and 450 gives 255. Past 450 this branch leaves the value as it was.
                if (scrollY <= 450) {
                    findViewById<ImageView>(R.id.iv_venues_share).imageAlpha = ((255 * alpha).toInt())
                }
            } else {
                // Once the previous offset exceeds 860, the share icon is forced fully opaque.
                findViewById<ImageView>(R.id.iv_venues_share).imageAlpha = 255
            }
        })

        //导航
        findViewById<TextView>(R.id.tv_name).setOnClickListener {
            // Empty strings stand in for coordinates and name when venue info is not loaded, so
            // the dialog never receives null.
            val dialog: XXpopDialog? = XXpopDialog(this, venuesInfoResultEntity?.venuesvo?.latitude
                    ?: "", venuesInfoResultEntity?.venuesvo?.longitude
                    ?: "", venuesInfoResultEntity?.venuesvo?.fieldName ?: "")
            dialog?.show()
        }

        findViewById<TextView>(R.id.tv_address).setOnClickListener {
            val dialog: XXpopDialog? = XXpopDialog(this, venuesInfoResultEntity?.venuesvo?.latitude
                    ?: "", venuesInfoResultEntity?.venuesvo?.longitude
                    ?: "", venuesInfoResultEntity?.venuesvo?.fieldName ?: "")
            dialog?.show()
        }

        findViewById<TextView>(R.id.tv_zubanMore).setOnClickListener {
            startActivity<WhiteboardListActivity>("venueId" to venuesId)
        }

        //moreDialogOnclickListener
        moreDialog.setClicklistener(object : MoreDialog.ClickListenerInterface {
            override fun doPhoto() = startActivity(Intent(this@NewVenuesDetailsActivity, SixDetailPhotoActivity::class.java).apply { putExtra("id", venuesId) })

            override fun doNotice() {
                val intent = Intent(this@NewVenuesDetailsActivity, VenueNoticesActivity::class.java)
                intent.putExtra("id", venuesId)
                startActivity(intent)

            }

            // The coach entry loads data in place and does not open a screen.
            override fun doCoach() = getCoachData()

            override fun doPhone() = PhoneCallDialog(this@NewVenuesDetailsActivity, venuesInfoResultEntity?.venuesvo?.phone).show()

            override fun doRecruit() {
                startActivity(Intent(this@NewVenuesDetailsActivity, RecruitListActivity::class.java).apply {
                    putExtra("id", venuesId)
                    // The venue name is read from the displayed text, so it is whatever tv_name
                    // currently shows.
                    putExtra("venuesName", findViewById<TextView>(R.id.tv_name).text.toString())

                })
            }

            override fun doArticle() {
                startActivity(Intent(this@NewVenuesDetailsActivity, VenuesArticleActivity::class.java)
                        .apply {
                            // This screen takes the id under "venuesId", while others here use
                            // "venueId" or "id".
                            putExtra("venuesId", venuesId)
                        })
            }

            override fun doShop() {
                // Tab index 4 is sent twice, once as an event to current subscribers and once as
                // the "index" extra on the launch intent.
                EventBus.getDefault().post(ChangeTabMsgBean(4))
                startActivity(Intent(this@NewVenuesDetailsActivity, MainActivity::class.java).apply {
                    putExtra("index", 4)
                })


            }
        })


        mDynamicAdapter.setDynamicActionInterface(object : DynamicActionInterface {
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
        mDynamicAdapter.setImageClickListener { v, position ->
            showImg(v, position)
        }
        mDynamicAdapter.setToShare { position, item ->
            showMoreDialog(position, item)
        }
    }
}

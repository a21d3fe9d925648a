package com.zenvara.tennis.coach.activity

import android.os.Bundle
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.tennis.R
import com.zenvara.tennis.adapter.NewVenuesGlobalAdapter
import com.zenvara.tennis.adapter.NewVenuesPicAdapter
import com.zenvara.tennis.adapter.NewVenuesShopAdapter
import com.zenvara.tennis.adapter.NewVenuesSixAdapter
import com.zenvara.tennis.adapter.NewVenuesTiCeAdapter
import com.zenvara.tennis.adapter.RecommendProductAdapter
import com.zenvara.tennis.adapter.VenuesCardAdapter
import com.zenvara.tennis.adapter.VenuesDetailActivityAdapter
import com.zenvara.tennis.adapter.VenuesDingChangAdapter
import com.zenvara.tennis.adapter.VenuesTabAdapter
import com.zenvara.tennis.adapter.VenuesZuBanAdapter
import com.zenvara.tennis.coach.base.CommentMsgDialog
import com.zenvara.tennis.coach.dialog.ActivityShopEditDialog
import com.zenvara.tennis.coach.dialog.MoreDialog
import com.zenvara.tennis.coach.dialog.SixBeiMeiEditDialog
import com.zenvara.tennis.coach.dialog.TiceEditDialog
import com.zenvara.tennis.coachtob.ClassListActivity
import com.zenvara.tennis.coachtob.bean.ItemBean
import com.zenvara.tennis.http.entity.ChildrenClass8SearchVo
import com.zenvara.tennis.http.entity.VenuesInfoResultEntity
import com.zenvara.tennis.match.adapters.MatchHomeAdapter
import com.zenvara.tennis.view.information.DynamicActionDialog
import com.zenvara.tennis.view.information.DynamicAdapter
import com.zenvara.tennis.view.information.DynamicWareDialog
import com.zenvara.tennis.view.information.ShowVideoDialog
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.syvolio.man.dialog.popview.PopShareTypeSelectView
import com.syvolio.man.newui.adapters.SFQListAdapter
import com.syvolio.man.widget.TypeView
import com.yzp.mvvmlibrary.base.BaseActivity
import java.util.ArrayList

/**
 * Venue detail screen. initView wires one RecyclerView per section, each to a lazily built
 * adapter, and fills the fixed tab grid.
 */
class NewVenuesDetailsActivity : BaseActivity<HomeViewModel>() {
    var venuesInfoResultEntity: VenuesInfoResultEntity? = null
    private var zubanAdapter: VenuesZuBanAdapter? = null

    private var dynamicActionDialog: DynamicActionDialog? = null
    private var dynamicWareDialog: DynamicWareDialog? = null
    private var shareTypeSelectView: PopShareTypeSelectView? = null
    private var videoDialog: ShowVideoDialog? = null

    /**
     * Lazy adapters are built on first use, which is when initView attaches them, so none exists
     * before the views are set up.
     */
    private val mPicAdapter: NewVenuesPicAdapter by lazy { NewVenuesPicAdapter() }

    private val mShopAdapter: NewVenuesShopAdapter by lazy { NewVenuesShopAdapter() }

    private val mSixAdapter: NewVenuesSixAdapter by lazy { NewVenuesSixAdapter() }

    private val mTiceAdapter: NewVenuesTiCeAdapter by lazy { NewVenuesTiCeAdapter() }

    private val mPicGlobalAdapter: NewVenuesGlobalAdapter by lazy { NewVenuesGlobalAdapter() }

    private val mDingChangAdapter: VenuesDingChangAdapter by lazy { VenuesDingChangAdapter() }

    private val mCardAdapter: VenuesCardAdapter by lazy { VenuesCardAdapter() }

    private val mTabAdapter: VenuesTabAdapter by lazy { VenuesTabAdapter() }

    private val mSFQAdapter: SFQListAdapter by lazy { SFQListAdapter() }

    /**
     * This adapter is given the activity itself, so it must not outlive the screen.
     */
    private val mDynamicAdapter: DynamicAdapter by lazy { DynamicAdapter(this) }

    private val mActivityAdapter: VenuesDetailActivityAdapter by lazy { VenuesDetailActivityAdapter() }

    private val moreDialog by lazy { MoreDialog(this) }

    private val mEditChooseDialog by lazy { SixBeiMeiEditDialog(this) }

    private val mEditTiceChooseDialog by lazy { TiceEditDialog(this) }

    private val mActivityShopDialog by lazy { ActivityShopEditDialog(this) }

    private val mMatchAdapter: MatchHomeAdapter by lazy { MatchHomeAdapter() }

    private var deleteDialog: CommentMsgDialog? = null

    var venuesId = ""

    private var logo = ""
    private var phone = ""

    private var mArtacleType = 1

    private var mOpenPony = ""

    private val mLocationHide = IntArray(2)

    /**
     * Paging counters start at 1, not 0.
     */
    private var matchPage = 1

    private var mPage = 1
    private var cityName = ""
    private var cityId = ""

    private var openSa = "0"

    private var webID = ""

    private var mImgs = ""

    /**
     * Both lists start empty rather than null, so code reading them needs no null check.
     */
    private var mTiceData1: ArrayList<ChildrenClass8SearchVo> = arrayListOf()
    private var mTiceData2: ArrayList<ChildrenClass8SearchVo> = arrayListOf()

    private var mProductAdapter: RecommendProductAdapter? = null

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
        // Two columns, so items sit in pairs per row.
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
        // The footer is laid out horizontally to match the horizontal layout manager above; a
        // vertical footer would not line up with the sideways list.
        mMatchAdapter.setFooterView(moreActivityFootView(), orientation = LinearLayout.HORIZONTAL)


        val rvTab = findViewById<RecyclerView>(R.id.rv_tab)
        // Five columns, so the ten entries added below fill exactly two rows of five.
        rvTab.layoutManager = GridLayoutManager(this, 5)
        rvTab.adapter = mTabAdapter
        // The click listener only gets a position, so the order of these entries decides which
        // index each one has. Reordering, inserting or removing one shifts every later index.
        mTabAdapter.data.add(ItemBean(R.mipmap.ic_dingchang, "\u8ba2\u573a", null))
        mTabAdapter.data.add(ItemBean(R.mipmap.ic_shunfengqiu, "\u987a\u98ce\u7403", null))
        mTabAdapter.data.add(ItemBean(R.mipmap.ic_chongzhika, "\u5145\u503c\u5361", null))
        // Entries with a ClassListActivity target carry an activity class; entries with null carry
        // none.
        mTabAdapter.data.add(ItemBean(R.mipmap.venues_tuangou, "\u6d3b\u52a8", ClassListActivity::class.java))

        mTabAdapter.data.add(ItemBean(R.mipmap.icon_tice18, "\u6807\u51c6\u4f53\u6d4b", ClassListActivity::class.java))
        mTabAdapter.data.add(ItemBean(R.mipmap.ic_tice, "\u4e13\u4e1a\u4f53\u6d4b", ClassListActivity::class.java))
        mTabAdapter.data.add(ItemBean(R.mipmap.ic_liujieke, "\u5c11\u513f\u5165\u95e8", null))

        mTabAdapter.data.add(ItemBean(R.mipmap.ic_kecheng, "\u5c11\u513f\u5f3a\u57fa", null))

        mTabAdapter.data.add(ItemBean(R.mipmap.ic_yueka, "\u5c11\u513f\u8fdb\u9636", null))

        mTabAdapter.data.add(ItemBean(R.mipmap.ic_zuban, "\u7ec4\u73ed\u5b66\u7403", null))

        // The entries were added straight to the adapter's data list, which does not notify the
        // adapter. This full refresh is what makes them show up.
        mTabAdapter.notifyDataSetChanged()
        // The grid view is passed along with the adapter, clicked view and position.
        mTabAdapter.setOnItemClickListener { adapter, view, i ->
            initViewItemClick(rvTab, adapter, view, i)
        }


    }

}

/*
 * Runs a venue management home screen: a collapsing header with an ad banner and the chosen
 * venue's name, logo and phone, a list of course and service rows, four grids of entry tiles, and
 * a sideways row of products with a load-more footer. Each resume calls getInfo, which fetches the
 * user's venues and passes the entry at mCurrentPosition to setVenue. setVenue fills centerInfo
 * and venueId, and the click handlers read those two fields at tap time, so a tap before the first
 * response sees an empty id and a null centerInfo. Picking another venue in
 * VenueManagerVenueDialog stores its index in mCurrentPosition and calls setVenue, so later
 * resumes keep that venue. A course row's add button goes through getAddList, which loads classes
 * into mAddList and then opens an add screen for the first class or lets the user pick one in
 * showListDialog, while product paging is kept in mProductPage and mProductAdapter.
 */
package com.zenvara.tennis.coachtob

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zenvara.eshow.global.ESActivityManager
import com.zenvara.tennis.R
import com.zenvara.tennis.adapter.RecommendProductAdapter
import com.zenvara.tennis.bean.AddListBean
import com.zenvara.tennis.bean.AddListData
import com.zenvara.tennis.bean.CommProductBean
import com.zenvara.tennis.bean.CommProductRow
import com.zenvara.tennis.bean.TableBean
import com.zenvara.tennis.bean.TableListBean
import com.zenvara.tennis.coach.activity.MyVipRecordActivity
import com.zenvara.tennis.coach.activity.NewVenuesDetailsActivity
import com.zenvara.tennis.coach.activity.SinginPwActivity
import com.zenvara.tennis.coach.activity.VenueMangerQualificationActivity
import com.zenvara.tennis.coach.activity.VenueOrderViewActivity
import com.zenvara.tennis.coach.activity.VenueViewActivity
import com.zenvara.tennis.coach.activity.VenueViewBookActivity
import com.zenvara.tennis.coach.activity.WebActivity
import com.zenvara.tennis.coach.activity.WebWhiteTitleActivity
import com.zenvara.tennis.coach.bean.BannerNean
import com.zenvara.tennis.coach.bean.VenueTopViewBean
import com.zenvara.tennis.coach.bean.Venuescentertopvo
import com.zenvara.tennis.coach.dialog.VenueManagerVenueDialog
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.coach.view.Banner
import com.zenvara.tennis.coach.view.IndictorView
import com.zenvara.tennis.coach.view.LocalImageHolderView
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.coachtob.adapter.Center0Adapter
import com.zenvara.tennis.coachtob.adapter.Center1Adapter
import com.zenvara.tennis.coachtob.dialog.ItemChooseDialog
import com.zenvara.tennis.coachtob.dialog.NewCenterDialog
import com.zenvara.tennis.match.activity.CreateNewMatchActivity
import com.zenvara.tennis.util.tool.ItemDecorationPowerful
import com.zenvara.tennis.view.information.GreenSeedlingActivity
import com.zenvara.tennis.view.young.YoungH5Activity
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.google.android.material.appbar.AppBarLayout
import com.orhanobut.logger.Logger
import com.syvolio.man.newui.activitys.MyInviteClassActivity
import com.syvolio.man.ui.activity.NewProductDetailActivity
import com.syvolio.man.ui.activity.ProductListActivity
import com.syvolio.man.ui.activity.TeachResActivity
import com.syvolio.man.ui.activity.TrainingDetailActivity
import com.syvolio.man.ui.activity.VIPIntroductionActivity
import com.syvolio.man.utils.MLogUtils
import com.yzp.mvvmlibrary.base.BaseActivity

import java.io.IOException
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

import okhttp3.Call

/**
 * 门店
 *
 */
class NewCenterActivity : BaseActivity<HomeViewModel?>() {
    private var mCurrent: Int = 0
    /**
     * Venue chooser shared by the ll_back tap and the more menu's doChange. It is built once, by
     * whichever path runs first, with the venue list of that moment, and later getInfo responses
     * do not rebuild it.
     */
    var dialog: VenueManagerVenueDialog? =null
    /**
     * The venue now shown. Only setVenue assigns it, so it stays null until the first successful
     * venues-center!topView response has been applied.
     */
    var centerInfo: Venuescentertopvo? =null
    /**
     * Banner image URLs in the same order as the ads in bannerNean, refilled by showBanner.
     */
    private var imgIds = arrayListOf<String>()
    /**
     * Last banner response that had at least one ad. The banner click handler uses the page
     * position as an index into its adVos.
     */
    private var bannerNean: BannerNean? = null

    /**
     * Builds the course list and the four tile grids and wires their taps. Rows and tiles are
     * fixed here, and every handler reads venueId and centerInfo at tap time, not when it is
     * built.
     */
    override fun initView(savedInstanceState: Bundle?) {
        val rv_list = findViewById<RecyclerView>(R.id.rv_list)
        val adapter = Center0Adapter(mutableListOf())
        rv_list.layoutManager = LinearLayoutManager(rv_list.context)
        rv_list.adapter = adapter
        // The first TableListBean argument is the type code that all three row handlers switch on.
        // It is not the row position: 标准体测 is added fourth with code 10, and 专业体测 fifth with code
        // 3.
        adapter.data.add(
            TableListBean(
                0, R.mipmap.ic_center_rumen, "少儿入门", "4-10岁"))
        adapter.data.add(
            TableListBean(
                1, R.mipmap.ic_center_qj, "少儿强基", "6-12岁"))
        adapter.data.add(
            TableListBean(
                2, R.mipmap.ic_center_jingjie, "少儿进阶", "8-16岁"))
        adapter.data.add(
            TableListBean(
                10, R.mipmap.icon_center_jctc, "标准体测", "7-14岁"))
        adapter.data.add(
            TableListBean(
                3, R.mipmap.ic_center_tice, "专业体测", "6-13岁"))
        adapter.data.add(
            TableListBean(
                4, R.mipmap.ic_center_zuban, "组班学球", ""))
        adapter.data.add(TableListBean(5, R.mipmap.center_tuangou, "活动", ""))
        adapter.data.add(
            TableListBean(
                6, R.mipmap.ic_center_card, "充值卡", ""))
        adapter.data.add(
            TableListBean(
                7, R.mipmap.ic_center_dingchang, "在线订场", ""))

        // A row tap maps the code to a management screen. Most codes open ManageSixActivity with a
        // "Type" string that differs from the code: 0 gives "6", 1 gives "7", 2 gives "3", 3 gives
        // "8", 5 gives "2" and 10 gives "10". Code 4 opens ManageZuBanActivity and code 6 opens
        // ManageCardActivity, both without a Type. Code 7, 在线订场, matches no branch and does
        // nothing.
        adapter.setOnItemClickListener { adapter1: BaseQuickAdapter<*, *>, view: View, position: Int ->
            when (adapter.getItem(position).type) {
                8 -> {
                    val intent6 = Intent(this, ManageSixActivity::class.java)
                    intent6.putExtra("VenuesId", venueId)
                    intent6.putExtra("OpenPony", centerInfo?.openPony)
                    intent6.putExtra("Type", "9")
                    startActivity(intent6)
                }
                10 -> {
                    val intent2 = Intent(this, ManageSixActivity::class.java)
                    intent2.putExtra("VenuesId", venueId)
                    intent2.putExtra("OpenPony", centerInfo?.openPony)
                    intent2.putExtra("Type", "10")
                    startActivity(intent2)
                }
                6 -> {
                    val intent4 = Intent(this, ManageCardActivity::class.java)
                    intent4.putExtra("VenuesId", venueId)
                    intent4.putExtra("OpenPony", centerInfo?.openPony)
                    startActivity(intent4)
                }
                5 -> {
                    val intent5 = Intent(this, ManageSixActivity::class.java)
                    intent5.putExtra("VenuesId", venueId)
                    intent5.putExtra("OpenPony", centerInfo?.openPony)
                    intent5.putExtra("Type", "2")
                    startActivity(intent5)
                }
                4 -> {
                    val intent4 = Intent(this, ManageZuBanActivity::class.java)
                    intent4.putExtra("VenuesId", venueId)
                    intent4.putExtra("OpenPony", centerInfo?.openPony)
                    startActivity(intent4)
                }
                3 -> {
                    val intent3 = Intent(this, ManageSixActivity::class.java)
                    intent3.putExtra("VenuesId", venueId)
                    intent3.putExtra("OpenPony", centerInfo?.openPony)
                    intent3.putExtra("Type", "8")
                    startActivity(intent3)
                }
                2 -> {
                    val intent2 = Intent(this, ManageSixActivity::class.java)
                    intent2.putExtra("VenuesId", venueId)
                    intent2.putExtra("OpenPony", centerInfo?.openPony)
                    intent2.putExtra("Type", "3")
                    startActivity(intent2)
                }
                1 -> {
                    val intent1 = Intent(this, ManageSixActivity::class.java)
                    intent1.putExtra("VenuesId", venueId)
                    intent1.putExtra("OpenPony", centerInfo?.openPony)
                    intent1.putExtra("Type", "7")
                    startActivity(intent1)
                }
                0 -> {
                    val intent = Intent(this, ManageSixActivity::class.java)
                    intent.putExtra("VenuesId", venueId)
                    intent.putExtra("OpenPony", centerInfo?.openPony)
                    intent.putExtra("Type", "6")
                    startActivity(intent)
                }
                else -> {
                }
            }
        }
        // Handles the tv_order, tv_list and tv_add buttons inside a row. All three switch on the
        // row's type code, and any other child view id is ignored.
        adapter.setOnItemChildClickListener(OnItemChildClickListener { adapter1: BaseQuickAdapter<*, *>, view: View, position: Int ->
            when (view.id) {
                // The order buttons send "Type" with mixed kinds. Types 7, 6 and 4 send the row
                // title as a String, and GreenSeedlingActivity gets the Int row code, so each
                // target must read the extra with the matching getter. Before setVenue has applied
                // a venue, the venue name and logo extras are null.
                R.id.tv_order -> when (adapter.getItem(position).type) {
                    7 -> {
                        val intent =
                            Intent(this@NewCenterActivity, VenueOrderViewActivity::class.java)
                        intent.putExtra("id", venueId)
                        intent.putExtra("Type", adapter.data[position].title)
                        intent.putExtra("venueName", centerInfo?.venuesName)
                        intent.putExtra("isDingChangOrder", true)
                        intent.putExtra("logo", centerInfo?.img)
                        intent.putExtra("name", centerInfo?.venuesName)
                        startActivity(intent)
                    }
                    // These codes share one order screen and are told apart by the Int code and
                    // the row title. For example, 标准体测 sends Type 10 and title 标准体测.
                    0, 1, 2, 3, 5, 8, 10 -> {
                        val intent =
                            Intent(this@NewCenterActivity, GreenSeedlingActivity::class.java)
                        intent.putExtra("id", venueId)
                        intent.putExtra("Type", adapter.data[position].type)
                        intent.putExtra("title", adapter.data[position].title)
                        intent.putExtra("venueName", centerInfo?.venuesName)
                        intent.putExtra("isDingChangOrder", true)
                        startActivity(intent)
                    }
                    6 -> {
                        val intent =
                            Intent(this@NewCenterActivity, MyVipRecordActivity::class.java)
                        intent.putExtra("id", venueId)
                        intent.putExtra("Type", adapter.data[position].title)
                        intent.putExtra("venueName", centerInfo?.venuesName)
                        intent.putExtra("isDingChangOrder", true)
                        intent.putExtra("isVenues", 1)
                        startActivity(intent)
                    }
                    4 -> {
                        val intent =
                            Intent(this@NewCenterActivity, MyInviteClassActivity::class.java)
                        intent.putExtra("id", venueId)
                        intent.putExtra("Type", adapter.data[position].title)
                        intent.putExtra("venueName", centerInfo?.venuesName)
                        intent.putExtra("logo", centerInfo?.img)
                        intent.putExtra("isDingChangOrder", true)
                        startActivity(intent)
                    }
                    else -> {
                    }
                }
                // tv_list uses the same code-to-screen mapping as the row tap above, including the
                // mapped Type strings. A change to one mapping has to be copied to the other to
                // keep the two taps alike, and code 7 does nothing here either.
                R.id.tv_list -> when (adapter.getItem(position).type) {
                    6 -> {
                        val intent4 = Intent(this, ManageCardActivity::class.java)
                        intent4.putExtra("VenuesId", venueId)
                        intent4.putExtra("OpenPony", centerInfo?.openPony)
                        startActivity(intent4)
                    }
                    5 -> {
                        val intent5 = Intent(this, ManageSixActivity::class.java)
                        intent5.putExtra("VenuesId", venueId)
                        intent5.putExtra("OpenPony", centerInfo?.openPony)
                        intent5.putExtra("Type", "2")
                        startActivity(intent5)
                    }
                    4 -> {
                        val intent4 = Intent(this, ManageZuBanActivity::class.java)
                        intent4.putExtra("VenuesId", venueId)
                        intent4.putExtra("OpenPony", centerInfo?.openPony)
                        startActivity(intent4)
                    }
                    3 -> {
                        val intent3 = Intent(this, ManageSixActivity::class.java)
                        intent3.putExtra("VenuesId", venueId)
                        intent3.putExtra("OpenPony", centerInfo?.openPony)
                        intent3.putExtra("Type", "8")
                        startActivity(intent3)
                    }
                    2 -> {
                        val intent2 = Intent(this, ManageSixActivity::class.java)
                        intent2.putExtra("VenuesId", venueId)
                        intent2.putExtra("OpenPony", centerInfo?.openPony)
                        intent2.putExtra("Type", "3")
                        startActivity(intent2)
                    }
                    1 -> {
                        val intent1 = Intent(this, ManageSixActivity::class.java)
                        intent1.putExtra("VenuesId", venueId)
                        intent1.putExtra("OpenPony", centerInfo?.openPony)
                        intent1.putExtra("Type", "7")
                        startActivity(intent1)
                    }
                    0 -> {
                        val intent = Intent(this, ManageSixActivity::class.java)
                        intent.putExtra("VenuesId", venueId)
                        intent.putExtra("OpenPony", centerInfo?.openPony)
                        intent.putExtra("Type", "6")
                        startActivity(intent)
                    }
                    8 -> {
                        val intent6 = Intent(this, ManageSixActivity::class.java)
                        intent6.putExtra("VenuesId", venueId)
                        intent6.putExtra("OpenPony", centerInfo?.openPony)
                        intent6.putExtra("Type", "9")
                        startActivity(intent6)
                    }
                    10 -> {
                        val intent7 = Intent(this, ManageSixActivity::class.java)
                        intent7.putExtra("VenuesId", venueId)
                        intent7.putExtra("OpenPony", centerInfo?.openPony)
                        intent7.putExtra("Type", "10")
                        startActivity(intent7)
                    }
                    else -> {
                    }
                }
                // tv_add opens an add screen directly for codes 6 and 4, and only shows a toast
                // for 5 and 8. The course codes first fetch their class list through getAddList,
                // using the same mapped type string that ManageSixActivity gets, so 专业体测 (code 3)
                // requests type "8".
                R.id.tv_add -> when (adapter.getItem(position).type) {
                    6 -> {
                        val intent4 = Intent(this, ManageCardAddActivity::class.java)
                        intent4.putExtra("VenuesId", venueId)
                        intent4.putExtra("OpenPony", centerInfo?.openPony)
                        startActivity(intent4)
                    }
                    5 -> ToastUtils.showShort("请前往PC后台新增活动")
                    4 -> {
                        val intent4 = Intent(this, ManageZuBanAddActivity::class.java)
                        intent4.putExtra("VenuesId", venueId)
                        intent4.putExtra("OpenPony", centerInfo?.openPony)
                        startActivity(intent4)
                    }
                    8 -> ToastUtils.showShort("请前往PC后台新增小店")
                    3 -> getAddList("8")
                    2 -> getAddList("3")
                    1 -> getAddList("7")
                    0 -> getAddList("6")
                    10 -> getAddList("10")
                    else -> {
                    }
                }
                else -> {
                }
            }
        })

        // Four-column grid of user management tiles. Each TableBean holds an icon, a title and the
        // Activity class that its tap opens.
        val rv_listTop = findViewById<RecyclerView>(R.id.rv_listTop)
        val adapterTop = Center1Adapter(mutableListOf())
        rv_listTop.layoutManager = GridLayoutManager(rv_listTop.context, 4)
        rv_listTop.adapter = adapterTop
        adapterTop.data.add(TableBean(R.mipmap.icon_center_person, "全部用户", UserListActivity::class.java))
        adapterTop.data.add(TableBean(R.mipmap.icon_center_add, "人工创建", AddEditUserActivity::class.java))
        adapterTop.data.add(TableBean(R.mipmap.icon_center_caiji, "采集收录", InfoCollectActivity::class.java))
        adapterTop.data.add(TableBean(R.mipmap.center_shenghe, "资格审核", VenueMangerQualificationActivity::class.java))


        // Opens the tile's class with the venue in both a bundle and plain extras, and "id" and
        // "VenuesId" carry the same venueId. If centerInfo is still null, the !! throws and the
        // catch shows the 开发中 toast instead of opening the screen.
        adapterTop.setOnItemClickListener { adapter12: BaseQuickAdapter<*, *>, view: View, position: Int ->
            try {
                val intent = Intent(this, adapterTop.data[position].aClass)
                val bundle = Bundle()
                bundle.putString("id", venueId)
                bundle.putString("saleChannel", "2")
                bundle.putString("openPony", centerInfo?.openPony)
                bundle.putString("venueName", centerInfo!!.venuesName)
                intent.putExtras(bundle)
                intent.putExtra("id", venueId)
                intent.putExtra("VenuesId", venueId)
                intent.putExtra("VenuesName", findViewById<TextView>(R.id.tv_name).text.toString())
                intent.putExtra("title", "用场记录")
                startActivity(intent)
            } catch (e: Exception) {
                ToastUtils.showShort("开发中，敬请期待")
            }
        }

        // Three-column grid of court booking tiles: the occupancy board, the usage records and a
        // new booking.
        val rv_list1 = findViewById<RecyclerView>(R.id.rv_list1)
        val adapter1 = Center1Adapter(mutableListOf())
        rv_list1.layoutManager = GridLayoutManager(rv_list1.context, 3)
        rv_list1.adapter = adapter1
        rv_list1.addItemDecoration(  ItemDecorationPowerful(2, Color.parseColor("#EEEEEE"),1))
        adapter1.data.add(TableBean(R.mipmap.ic_kanban, "占用看板", VenueViewActivity::class.java))
        adapter1.data.add(TableBean(R.mipmap.ic_jilu, "用场记录", VenueOrderViewActivity::class.java))
        adapter1.data.add(TableBean(R.mipmap.ic_yuding, "新增预订", VenueViewBookActivity::class.java))

        // Same launch as the top grid, plus "name" and "logo" from centerInfo. Any null
        // centerInfo, or a start failure, ends in the catch and its toast.
        adapter1.setOnItemClickListener { adapter12: BaseQuickAdapter<*, *>, view: View, position: Int ->
            try {
                val intent = Intent(this, adapter1.data[position].aClass)
                val bundle = Bundle()
                bundle.putString("id", venueId)
                bundle.putString("saleChannel", "2")
                bundle.putString("openPony", centerInfo?.openPony)
                bundle.putString("venueName", centerInfo!!.venuesName)
                intent.putExtras(bundle)
                intent.putExtra("id", venueId)
                intent.putExtra("VenuesId", venueId)
                intent.putExtra("VenuesName", findViewById<TextView>(R.id.tv_name).text.toString())
                intent.putExtra("name", centerInfo!!.venuesName)
                intent.putExtra("logo", centerInfo!!.img)
                intent.putExtra("title", "用场记录")
                startActivity(intent)
            } catch (e: Exception) {
                ToastUtils.showShort("开发中，敬请期待")
            }
        }

        // Three-column grid of class, coach and lesson tiles, each with a list screen on tap and
        // an add screen from its child view.
        val rv_list2 = findViewById<RecyclerView>(R.id.rv_list2)
        val adapter2 = Center1Adapter(mutableListOf())
        rv_list2.layoutManager = GridLayoutManager(rv_list2.context, 3)
        rv_list2.adapter = adapter2
        rv_list2.addItemDecoration(ItemDecorationPowerful(2, Color.parseColor("#EEEEEE"), 1))
        // Of the four grids, only this one sets isShowAdd, and only this grid has a child handler
        // that opens the add screens.
        adapter2.isShowAdd = true
        adapter2.data.add(TableBean(R.mipmap.icon_center_banzu, "班组列表", ClassListActivity::class.java))
        adapter2.data.add(TableBean(R.mipmap.icon_center_jiaolian, "教练列表", CoachListActivity::class.java))
        adapter2.data.add(TableBean(R.mipmap.icon_center_shangke, "上课列表", CourseListActivity::class.java))


        // The add screen is picked by matching the row title text, so renaming a title above means
        // changing it here too. An unmatched title leaves intent null, and the !! below throws.
        // This handler has no try; before a venue is set, the venue name extra is null.
        adapter2.setOnItemChildClickListener(OnItemChildClickListener { adapter12: BaseQuickAdapter<*, *>, view: View, position: Int ->
            val intent = when {
                    adapter2.getItem(position).title=="班组列表" -> {
                        Intent(this, AddClassActivity::class.java)
                    }
                    adapter2.getItem(position).title=="教练列表" -> {
                        Intent( this, AddCoachActivity::class.java)
                    }
                    adapter2.getItem(position).title=="上课列表" -> {
                        Intent( this, AddCourseActivity::class.java)
                    }
                    else -> {
                        null
                    }
                }
            val bundle = Bundle()
            bundle.putString("id", venueId)
            bundle.putString("saleChannel", "2")
            bundle.putString("openPony", centerInfo?.openPony)
            bundle.putString("venueName", centerInfo?.venuesName)
            intent!!.putExtras(bundle)
            intent.putExtra("id", venueId)
            intent.putExtra("VenuesId", venueId)
            intent.putExtra("VenuesName", findViewById<TextView>(R.id.tv_name).text.toString())
            // The lowercase "type" extra carries the tile title, such as 班组列表. It is a different
            // key from the "Type" used by the course rows.
            intent.putExtra("type", adapter2.getItem(position).title)
            startActivity(intent)


        })
        // A tile tap opens its list class. A null centerInfo throws at the !! and ends in the
        // toast.
        adapter2.setOnItemClickListener { adapter12: BaseQuickAdapter<*, *>, view: View, position: Int ->
            try {
                val intent = Intent(this, adapter2.data[position].aClass)
                val bundle = Bundle()
                bundle.putString("id", venueId)
                bundle.putString("saleChannel", "2")
                bundle.putString("openPony", centerInfo?.openPony)
                bundle.putString("venueName", centerInfo!!.venuesName)
                intent.putExtras(bundle)
                intent.putExtra("id", venueId)
                intent.putExtra("VenuesId", venueId)
                intent.putExtra("VenuesName", findViewById<TextView>(R.id.tv_name).text.toString())
                startActivity(intent)
            } catch (e: Exception) {
                ToastUtils.showShort("开发中，敬请期待")
            }
        }




  // Three-column grid of match, statistics and shop tiles.
  val rv_list3 = findViewById<RecyclerView>(R.id.rv_list3)
        val adapter3 = Center1Adapter(mutableListOf())
        rv_list3.layoutManager = GridLayoutManager(rv_list3.context, 3)
        rv_list3.adapter = adapter3
        rv_list3.addItemDecoration(ItemDecorationPowerful(2, Color.parseColor("#EEEEEE"), 1))
        adapter3.data.add(TableBean(R.mipmap.center_match, "内部赛事", VenuesMatchActivity::class.java))
        // This tile has no target class. Building the Intent from a null class throws inside the
        // tap handler's try, so tapping it only shows the 开发中 toast.
        adapter3.data.add(TableBean(R.mipmap.center_tongji, "经营统计", null))
        adapter3.data.add(TableBean(R.mipmap.icon_center_shop, "共同商店", FenxiaoActivity::class.java))


        // Only the 内部赛事 tile reacts to its child view, by opening match creation with just
        // VenuesId. The other tiles' child taps do nothing.
        adapter3.setOnItemChildClickListener(OnItemChildClickListener { adapter12: BaseQuickAdapter<*, *>, view: View, position: Int ->
             if (adapter3.getItem(position).title=="内部赛事"){
                 val intent = Intent( this, CreateNewMatchActivity::class.java)
                 intent.putExtra("VenuesId",venueId)
                 startActivity(intent)
             }



        })
        // The "title" extra is put before putExtras(bundle), and the bundle has no "title" key, so
        // 内部征订 is what arrives. "Type" carries the tile title.
        adapter3.setOnItemClickListener { adapter12: BaseQuickAdapter<*, *>, view: View, position: Int ->
            try {
                val intent = Intent(this, adapter3.data[position].aClass)
                val bundle = Bundle()
                bundle.putString("id", venueId)
                bundle.putString("saleChannel", "2")
                bundle.putString("openPony", centerInfo?.openPony)
                bundle.putString("venueName", centerInfo!!.venuesName)
                intent.putExtra("title", "内部征订")
                intent.putExtras(bundle)
                intent.putExtra("id", venueId)
                intent.putExtra("VenuesId", venueId)
                intent.putExtra("VenuesName", findViewById<TextView>(R.id.tv_name).text.toString())
                intent.putExtra("isDingChangOrder", true)
                intent.putExtra("Type", adapter3.data[position].title)
                startActivity(intent)
            } catch (e: Exception) {
                ToastUtils.showShort("开发中，敬请期待")
            }
        }
    }

    /**
     * Sets the header to its expanded look, with the dark back and more icons and the title
     * invisible and the top bar transparent, the same as the offset listener's not-collapsed
     * branch. It then loads a fixed header image, requests banner ads for position "13" and the
     * first product page.
     */
    override fun initData() {
        findViewById<ImageView>(R.id.ivBack_black).alpha=0f
        findViewById<ImageView>(R.id.tv_moreBlack).alpha=0f
        findViewById<TextView>(R.id.tv_title).alpha=0f
        findViewById<RelativeLayout>(R.id.fl_top).setBackgroundColor(Color.TRANSPARENT)
        GlideUtils.setImg(this,
            "http://images.example/Fkb_VsSedBIb28bd3iraloochVBI", findViewById<ImageView>(R.id.iv_img))
        loadBannerData("13")
        getProductData()
    }

    /**
     * Wires the back buttons, the header image, the product "more" link, the collapsing-header
     * fade, the venue chooser and the banner taps.
     */
    override fun initListener() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { v -> finish() }
        findViewById<ImageView>(R.id.ivBack_black).setOnClickListener { v -> finish() }
        // The header image always opens the same training. The trainingID string is passed exactly
        // as written.
        findViewById<ImageView>(R.id.iv_img).setOnClickListener { v: View? ->
            val bundle = Bundle()
            bundle.putString("trainingID", "06c42cba6bc9474c899f6da3b0b9395c ")
            startNewActivity(TrainingDetailActivity::class.java, bundle)
        }

        // Opens the full product list with Type sent as the Int 2.
        findViewById<TextView>(R.id.tv_matchMore).setOnClickListener { v: View? ->
            val intent1 = Intent(this, ProductListActivity::class.java)
            intent1.putExtra("Type", 2)
            startActivity(intent1)
        }
        // i is the app bar's vertical offset: 0 when fully expanded and more negative as it
        // collapses, down to minus totalScrollRange.
        findViewById<AppBarLayout>(R.id.appBar).addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBar: AppBarLayout, i: Int ->
                if (Math.abs(i * 1f) < appBar.totalScrollRange) {
                    // While not fully collapsed, the toolbar turns white with an alpha in
                    // proportion to the scrolled share. With totalScrollRange 400 and i = -100,
                    // the fraction is 0.25 and the alpha is (255 × 0.25).toInt() = 63. The dark
                    // icons, the title and the white top bar stay hidden.
                    findViewById<Toolbar>(R.id.tool_bar).setBackgroundColor(
                        changeAlpha(
                            -0x1,
                            Math.abs(i * 1f) / appBar.totalScrollRange
                        )
                    )
                    findViewById<ImageView>(R.id.ivBack_black).alpha=0f
                    findViewById<ImageView>(R.id.tv_moreBlack).alpha=0f
                    findViewById<TextView>(R.id.tv_title).alpha=0f
                    findViewById<RelativeLayout>(R.id.fl_top).setBackgroundColor(Color.TRANSPARENT)
                } else {
                    // At full collapse the toolbar is opaque white and the dark back icon, more
                    // icon, title and white top bar appear.
                    findViewById<Toolbar>(R.id.tool_bar).setBackgroundColor(changeAlpha(-0x1, 1f))
                    findViewById<ImageView>(R.id.ivBack_black).alpha=1f
                    findViewById<ImageView>(R.id.tv_moreBlack).alpha=1f
                    findViewById<TextView>(R.id.tv_title).alpha= 1f
                    findViewById<RelativeLayout>(R.id.fl_top).setBackgroundColor(Color.WHITE)
                }
            })
        // Tapping the venue name opens the chooser. It is built only once mVenuesData holds a
        // topView response, so before that a tap does nothing.
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener {
            if(dialog==null&&mVenuesData!=null){
                val venues = mVenuesData!!.venuescentertopvos
                dialog = VenueManagerVenueDialog(this,venues,object : KotListener {
                    override fun onClickBack(d: String, e: String) {
                        dismissLoading()
                        // The chooser returns the picked position as a string in d. Storing it in
                        // mCurrentPosition makes the next getInfo, on each resume, apply the same
                        // venue again.
                        mCurrentPosition = d.toInt()
                        setVenue(venues[d.toInt()])
                    }

                })
            }
            if (dialog!=null){
                dialog!!.show()
            }
        }
        // The position indexes bannerNean.adVos. That holds because showBanner builds the pages
        // from imgIds in adVos order.
        findViewById<Banner>(R.id.homeBanner).setOnItemClickListener { position: Int ->
            if (bannerNean != null && bannerNean!!.adVos != null && bannerNean!!.adVos.size > 0) {
                bannerJump(bannerNean!!.adVos[position])
            }
        }

    }
    /**
     * Returns white with the input color's alpha scaled by fraction, and ignores the input's RGB.
     * With -0x1 (alpha 255) and fraction 0.5 the result has alpha (255 × 0.5).toInt() = 127, and
     * fraction 1 gives 255.
     */
    private fun changeAlpha(color: Int, fraction: Float): Int {
        val alpha = (Color.alpha(color) * fraction).toInt()
        return Color.argb(alpha, 255, 255, 255)
    }
    /**
     * 加载图片广告
     */
    private fun loadBannerData(postion: String) {
        // Requests the ads for one banner position with an empty cities filter.
        val paramsMap: MutableMap<String, String> = HashMap()
        paramsMap["query.citys"] = ""
        paramsMap["query.position"] = postion
        OkHttpUtils.doPost("ad!list", paramsMap, object : GsonObjectCallback<BannerNean>() {
            override fun onUi(t: BannerNean) {
                if (t.status == "1") {
                    // An empty ad list hides the banner block. showBanner is still called, but it
                    // returns at once for an empty list.
                    if (t.adVos.isEmpty()) {
                        findViewById<ConstraintLayout>(R.id.cl_banner).visibility=View.GONE
                    }
                    showBanner(t)
                } else {
                    ToastUtils.showShort(t.msg)
                }
            }

            // A network failure is only logged, so the banner area stays as the layout first drew
            // it.
            override fun onFailed(call: Call?, e: IOException?) {
                MLogUtils.i("banner", e?.message)
            }
        })
    }

    /**
     * 显示广告列表
     * @param info
     */
    private fun showBanner(info: BannerNean) {
        try {
            // Null or empty ads return before bannerNean is assigned, so the banner click keeps
            // using the previous ads.
            if (info.adVos == null || info.adVos.size <= 0) {
                return
            }
            bannerNean = info
            // Clearing first means each response replaces the pages and does not add to them.
            imgIds.clear()
            for (bean in info.adVos) {
                imgIds!!.add(bean.img)
            }
            // After the loop imgIds has one URL per ad, so the banner pages and the click index
            // line up.
            if (imgIds!!.size > 0) {
                findViewById<Banner>(R.id.homeBanner).setPages({
                    LocalImageHolderView()

                }, imgIds)
                // With more than one image, the indicator is sized to the image count, shown, and
                // turning starts with 5000. With a single image the dots and the indicator are
                // hidden and turning is off.
                if (imgIds!!.size > 1) {
                    findViewById<Banner>(R.id.homeBanner).setPointViewVisible(true)
                    findViewById<Banner>(R.id.homeBanner).setPageIndicatorAlign(
                        Banner.PageIndicatorAlign.ALIGN_PARENT_RIGHT
                    )
                    findViewById<IndictorView>(R.id.il).setIndicatorsSize(imgIds!!.size)
                    findViewById<IndictorView>(R.id.il).visibility=View.VISIBLE

                    findViewById<Banner>(R.id.homeBanner).startTurning(5000)
                } else {
                    findViewById<Banner>(R.id.homeBanner).setPointViewVisible(false)
                    findViewById<Banner>(R.id.homeBanner).setTurning(false)
                    findViewById<IndictorView>(R.id.il).setVisibility(View.GONE)
                }
            }
        } catch (e: java.lang.Exception) {
            // Any error while building the banner is only printed, and the screen carries on
            // without it.
            e.printStackTrace()
        }
    }

    /**
     * Opens the ad's target by its model value, which also covers "7" for teaching resources. Any
     * other model does nothing.
     */
    private fun bannerJump(bean: BannerNean.AdVosBean) {

//        1：网页
//        2：页面跳转
//        3：会员服务页面
//        4：小将计划页面
//        5：训练详情页
//        6：场馆详情页
        when (bean.model) {
            "1" -> {
                val intent1 = Intent(this, WebActivity::class.java)
                intent1.putExtra("title", "")
                intent1.putExtra("url", bean.`val`)
                intent1.putExtra("right", "")
                startActivity(intent1)
            }
            "2" -> {
                // For model "2" only the values "match" and "togetherActivity" open a page. Any
                // other value does nothing.
                when (bean.`val`) {
                    "match" -> {
                        WebWhiteTitleActivity.start(
                            this, "HomeFragment.Banner.ItemClick.match", "html/match/matchCreate.jsp"
                        )
                    }
                    "togetherActivity" -> {
                        WebWhiteTitleActivity.start(
                            this, "HomeFragment.Banner.ItemClick.together",
                            "html/activity/coachTrain.jsp")
                    }
                }
            }
            "3" -> {
                // Models "3" and "4" need a non-empty token. Without one, a toast is shown and the
                // login screen opens with needBack true.
                if (UserUtils.getToken(this).isNullOrEmpty()) {
                    //没有登录
                    ToastUtils.showShort("请先登录")
                    val intent1 = Intent(this, SinginPwActivity::class.java)
                    intent1.putExtra("needBack", true)
                    startActivity(intent1)
                } else {
                    startActivity(Intent(this, VIPIntroductionActivity::class.java))
                }
            }
            "4" -> {
                if (UserUtils.getToken(this).isNullOrEmpty()) {
                    //没有登录
                    ToastUtils.showShort("请先登录")
                    val intent1 = Intent(this, SinginPwActivity::class.java)
                    intent1.putExtra("needBack", true)
                    startActivity(intent1)
                } else {
                    startActivity(Intent(this, YoungH5Activity::class.java))
                }
            }
            "5" -> {
                // Models "5" and "6" ignore bean.val and open the fixed training and venue ids
                // written here.
                val bundle1 = Bundle()
                bundle1.putString("trainingID", "e82d7a9d35524a869fbc56ebb593bfdf")
                startActivity(Intent(this, TrainingDetailActivity::class.java).putExtras(bundle1))
            }
            "6" -> {
                val intent1 = Intent(this, NewVenuesDetailsActivity::class.java)
                intent1.putExtra("venueId", "11f6d8fb167145bb9650a2386fdef52a")
                startActivity(intent1)
            }
            "7" -> {
                startActivity(Intent(this, TeachResActivity::class.java))
            }
        }
    }
    /**
     * Classes from the last listByType response. showListDialog builds its names from this list,
     * and its pick callback indexes it, so a newer response arriving before the pick changes what
     * that index points to.
     */
    val mAddList = arrayListOf<AddListData>()
    /**
     * Current venue id. It stays empty until setVenue runs, and each request and extra built from
     * it sends that value.
     */
    var venueId: String = ""
    /**
     * Loads the first page of classes of one type for the current venue, then picks the add flow
     * from the result. dismissLoading runs on success and on failure.
     */
    private fun getAddList(type: String) {
        val paramsMap: MutableMap<String, String> = HashMap()
        paramsMap["accessToken"] = viewModel.token
        paramsMap["venuesTopId"] = venueId
        paramsMap["query.type"] = type
        paramsMap["query.begin"] = "1"
        OkHttpUtils.doPost(
            "children-class!listByType",
            paramsMap,
            object : GsonObjectCallback<AddListBean>() {
                override fun onUi(info: AddListBean) {
                    Logger.e(GsonUtils.toJson(info))
                    if (info.status == "1") {
                        // clear then addAll replaces the list, so the dialog and the launches
                        // below see only this response.
                        mAddList.clear()
                        mAddList!!.addAll(info.data)
                        // This screen sends "6", "7", "3", "8" and "10". "6" and "7" open the add
                        // screen for the first returned class. "10" does the same with
                        // TiCeAddActivity. "3" and "8" let the user pick. An empty data list
                        // shows the chooser instead, as for "3" and "8".
                        if (mAddList.isEmpty()) {
                            showListDialog(type)
                        } else if (type == "5" || type == "6" || type == "7") {
                            val intent6 =
                                Intent(this@NewCenterActivity, ManageShaoerAddActivity::class.java)
                            // Only the first returned class is used here: its name and id go to
                            // the add screen together with the type string.
                            intent6.putExtra("Name", mAddList[0].name)
                            intent6.putExtra("VenuesId", venueId)
                            intent6.putExtra("id", mAddList[0].id)
                            intent6.putExtra("Type", type)
                            startActivity(intent6)
                        } else if (type == "10") {
                            val intent6 =
                                Intent(this@NewCenterActivity, TiCeAddActivity::class.java)
                            intent6.putExtra("Name", mAddList[0].name)
                            intent6.putExtra("VenuesId", venueId)
                            intent6.putExtra("id", mAddList[0].id)
                            intent6.putExtra("Type", type)
                            intent6.putExtra("OpenPony", centerInfo?.openPony)
                            startActivity(intent6)
                        } else {
                            showListDialog(type)
                        }
                    } else {
                        ToastUtils.showShort(info.msg)
                    }
                    dismissLoading()
                }

                override fun onFailed(call: Call?, e: IOException?) {
                    dismissLoading()
                }
            })
    }

    /**
     * Shows the class names in mAddList order, so the chosen index maps straight back to a class.
     * For example, type "3" with classes A and B and a pick of the second gives e = "1" and opens
     * ManageSixAddActivity for B.
     */
    private fun showListDialog(type: String) {
        val mList = arrayListOf<String>()
        for (dataBean in mAddList) {
            mList.add(dataBean.name)
        }
        // The callback reads its second string as the list index and ignores the first.
        ItemChooseDialog(this,mList,object :KotListener{
            override fun onClickBack(d: String, e: String) {

                // Type "8" goes to TiCeAddActivity and every other type to ManageSixAddActivity,
                // both with OpenPony from centerInfo.
                if (type == "8") {
                    val intent6 = Intent(this@NewCenterActivity, TiCeAddActivity::class.java)
                    intent6.putExtra("Name", mAddList[e.toInt()].name)
                    intent6.putExtra("VenuesId", venueId)
                    intent6.putExtra("id", mAddList[e.toInt()].id)
                    intent6.putExtra("Type", type)
                    intent6.putExtra("OpenPony", centerInfo?.openPony)
                    startActivity(intent6)
                } else {
                    val intent6 = Intent(this@NewCenterActivity, ManageSixAddActivity::class.java)
                    intent6.putExtra("Name", mAddList[e.toInt()].name)
                    intent6.putExtra("VenuesId", venueId)
                    intent6.putExtra("id", mAddList[e.toInt()].id)
                    intent6.putExtra("Type", type)
                    intent6.putExtra("OpenPony", centerInfo?.openPony)
                    startActivity(intent6)
                }
            }

        } ).show()
    }


    //场馆信息首页获取
    fun getInfo() {
        // Fetches all venues for the token and applies the one at mCurrentPosition. Loading is
        // dismissed on both paths.
        showLoading()
        val paramsMap: MutableMap<String, String> = HashMap()
        paramsMap["accessToken"] = viewModel.token
        OkHttpUtils.doPost(
            "venues-center!topView",
            paramsMap,
            object : GsonObjectCallback<VenueTopViewBean>() {
                override fun onUi(data: VenueTopViewBean) {
                    dismissLoading()
                    try {
                        // The response is kept before the status check, so ll_back can build the
                        // chooser even from a response whose status is not "1".
                        mVenuesData = data
                        if (data.status == "1") {
                            // The more button's listener is installed again on each successful
                            // response, and each new one replaces the last, so its doChange
                            // closure uses this response's venue list.
                            findViewById<ImageView>(R.id.tv_more).setOnClickListener {
                                val moreDialog = NewCenterDialog(this@NewCenterActivity)
                                moreDialog.show()
                                moreDialog.setClicklistener(object :
                                    NewCenterDialog.ClickListenerInterface {
                                    // Opens another instance of this screen with the current
                                    // venue. If centerInfo is null, the !! throws.
                                    override fun doJiaoYi() {
                                        val intent =
                                            Intent(
                                                this@NewCenterActivity,
                                                NewCenterActivity::class.java
                                            )
                                        intent.putExtra("VenuesId", venueId)
                                        intent.putExtra("OpenPony", centerInfo!!.openPony)
                                        startActivity(intent)
                                    }

                                    // doChange reuses the shared chooser. If ll_back built it
                                    // first, it shows that earlier venue list; otherwise it is
                                    // built here from this response.
                                    override fun doChange() {
                                        if (dialog == null) {
                                            dialog = VenueManagerVenueDialog(this@NewCenterActivity,data.venuescentertopvos,object :KotListener{
                                                override fun onClickBack(d: String, e: String) {
                                                    dismissLoading()
                                                    mCurrentPosition=d.toInt()
                                                    setVenue(data.venuescentertopvos[d.toInt()])
                                                }
                                            })
                                        }
                                        if (dialog!=null){
                                            dialog!!.show()
                                        }


                                    }

                                    // Opens the QR code screen for the current venue id.
                                    override fun doQrCode() {
                                        val intent2 = Intent(
                                            this@NewCenterActivity,
                                            QRCodeActivity::class.java
                                        )
                                        intent2.putExtra("VenuesId", venueId)
                                        startActivity(intent2)
                                    }
                                })
                            }
                            // Applies the stored position. If the venue list is shorter than
                            // mCurrentPosition + 1, the index throws, the catch prints it, and the
                            // previous venue stays shown.
                            setVenue(data.venuescentertopvos[mCurrentPosition])
                        } else {
                            ToastUtils.showShort(data.msg)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailed(call: Call?, e: IOException?) {
                    dismissLoading()
                }
            })
    }
    /**
     * Index into venuescentertopvos of the chosen venue, 0 by default. It survives resumes, so the
     * choice is kept.
     */
    var mCurrentPosition: Int = 0
    /**
     * Last topView response, whatever its status. The ll_back chooser reads its venue list from
     * here.
     */
    var mVenuesData: VenueTopViewBean? = null
    /**
     * The only place where centerInfo and venueId change. It then fills the title, the round logo,
     * the venue name and the admin phone line.
     */
    fun setVenue(info: Venuescentertopvo) {
        centerInfo=info
        venueId = info.venuesId

        findViewById<TextView>(R.id.tv_title).text = info.venuesName
        GlideUtils.setImgCricle2(this, info.img, findViewById<ImageView>(R.id.iv_logo), 4)
        findViewById<TextView>(R.id.tv_venuesName).text = info.venuesName
        // The admin_phone string is formatted with the venue's mobile number.
        findViewById<TextView>(R.id.tv_address).text = String.format(
            getString(R.string.admin_phone), info.mobile)
        // The tv_tag_jidi tag shows only when openPony is "3" and is hidden for any other value,
        // null included.
        if(info.openPony == "3"){
            findViewById<TextView>(R.id.tv_tag_jidi).visibility=View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tv_tag_jidi).visibility=View.GONE
        }
    }

    /**
     * Refetching on each resume refreshes the venue data after returning from another screen,
     * while mCurrentPosition keeps the chosen venue.
     */
    override fun onResume() {
        super.onResume()
        getInfo()
    }

    /**
     * Asks ESActivityManager to finish cls first, then starts cls with the bundle when one is
     * given.
     */
    fun Jump(cls: Class<*>, bundle: Bundle?) {
        ESActivityManager.getInstance().finishActivity(cls)
        val intent = Intent(this, cls)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }
    /**
     * Product adapter. It is a var because a single-row first page swaps in an adapter with
     * item_product_3, and handlers read this field at call time.
     */
    var mProductAdapter = RecommendProductAdapter(mutableListOf(),R.layout.item_product_2)
    /**
     * Page number sent as query.begin, starting at 1. The footer raises it, and a failed request
     * lowers it again but never below 1.
     */
    var mProductPage = 1

    /**
     * Requests one product page for the current mProductPage. Success is code "0" here, while the
     * other requests in this screen check status "1".
     */
    private fun getProductData() {
        // LinkedHashMap keeps the parameters in insertion order.
        val paramsMap: MutableMap<String, String> = LinkedHashMap()
        val accessToken = UserUtils.getToken( this )
        paramsMap["accessToken"] = accessToken
        paramsMap["query.begin"] = mProductPage.toString()
        paramsMap["query.isShare"] = "0"
        paramsMap["query.saleChannel"] = "2"
        OkHttpUtils.doPost8555(
            "city-tennis-product!search",
            paramsMap,
            object : GsonObjectCallback<CommProductBean>() {
                override fun onUi(t: CommProductBean) {
                    val gsonString = GsonUtils.toJson(t)
                    Logger.e(gsonString)
                    if (t.code == "0") {
                        // This check runs for each page, so an empty or null rows list on any page
                        // hides the whole shop section.
                        if (t.data.rows == null || t.data.rows.isEmpty()) {
                            findViewById<LinearLayout>(R.id.ll_venuesShop).visibility = View.GONE
                        } else {
                            initProductList(t.data.rows)
                        }
                        // Once the adapter holds as many rows as the reported total, the load-more
                        // footer is removed. For example, with total 12, the footer goes when the
                        // loaded pages add up to 12 rows. This runs after initProductList, so the
                        // count includes the new rows.
                        if (t.data.total == mProductAdapter.data.size){
                            mProductAdapter.removeAllFooterView()
                        }
                    } else {
                        ToastUtils.showShort(t.msg)
                    }
                }

                // Rolling back keeps mProductPage on the last page that loaded, so the next footer
                // tap asks for the failed page again.
                override fun onFailed(call: Call?, e: IOException?) {
                    if (mProductPage > 1) {
                        mProductPage--
                    }
                }
            })
    }

    /**
     * The first page sets up the horizontal list, the footer and the tap handler, and later pages
     * only append.
     */
    private fun initProductList(rows: List<CommProductRow>) {
        val rv_product = findViewById<RecyclerView>(R.id.rv_product)
        // A first page with exactly one row swaps in an item_product_3 adapter. This happens
        // before the setup below, so the footer, list and listener attach to the new adapter.
        if (rows.size == 1 && mProductPage==1){
            mProductAdapter = RecommendProductAdapter(mutableListOf(),R.layout.item_product_3)
        }
        // Pages after the first are appended to the existing adapter and return, keeping its
        // layout manager, footer and listener.
        if (mProductPage > 1) {
            mProductAdapter.addData(rows)
            return
        } else {
            // Products scroll sideways, and the footer is laid
            // out horizontally to match.
            rv_product.layoutManager = LinearLayoutManager(rv_product.context,RecyclerView.HORIZONTAL,false)
            rv_product.adapter = mProductAdapter
            mProductAdapter.isShowPrice = true
            mProductAdapter.setFooterView(moreProductFootView(), orientation = LinearLayout.HORIZONTAL)
            mProductAdapter.setList(rows)
            // A product tap opens its detail with the id as materialID and the price as the string
            // minPrice.
            mProductAdapter.setOnItemClickListener { adapter1: BaseQuickAdapter<*, *>, view: View, position: Int ->
                val bundle = Bundle()
                bundle.putString("materialID", mProductAdapter.getItem(position).id)
                bundle.putString("minPrice", mProductAdapter!!.getItem(position).price.toString())
                val intent = Intent(rv_product.context, NewProductDetailActivity::class.java)
                intent.putExtras(bundle)
                rv_product.context.startActivity(intent)
            }
        }
    }

    /**
     * Builds the load-more footer view, inflated without a parent.
     */
    private fun moreProductFootView(): View {
        val view: View =
            LayoutInflater.from(this).inflate(R.layout.item_more_foot_product, null)
        // The page number is advanced before the request. A failed request rolls it back, so the
        // next tap asks for the same page again.
        view.setOnClickListener { v: View? ->
            mProductPage++
            getProductData()
        }
        return view
    }


    /**
     * Starts cls with the optional extras and, unlike Jump, does not finish anything first.
     */
    private fun startNewActivity(cls: Class<*>, extras: Bundle?) {
        val intent = Intent(this, cls)
        if (extras != null) {
            intent.putExtras(extras)
        }
        startActivity(intent)
    }

    override fun layoutId(): Int {
        return R.layout.activity_new_center
    }

}

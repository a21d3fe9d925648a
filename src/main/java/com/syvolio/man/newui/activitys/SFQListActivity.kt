/*
 * Shows a paged list from the downwind!searchForFind endpoint for the city id passed in the
 * intent, and lets a logged-in user start publishing after a payment-account check and a venue
 * choice. Resuming, pull-to-refresh and load-more all set mPage and call fetch, which either
 * replaces or appends the adapter's data. The commit button runs jiaoyan, which either leads to
 * account creation or calls fetchVenueOfCities to fill selectVenueList and open choiceDialog.
 * venudeId and venudePhone are written by the venue adapter's tap callback and by the venue fetch,
 * and read by the dialog's confirm handler.
 */
package com.syvolio.man.newui.activitys

import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.activity.SinginPwActivity
import com.zenvara.tennis.coach.activity.TVBBScrollTwoActivity
import com.zenvara.tennis.coach.activity.WebWhiteTitleActivity
import com.zenvara.tennis.coach.activity.free.SignUpFreeTennisActivity
import com.zenvara.tennis.coach.adapter.SelectVenueAdapter
import com.zenvara.tennis.coach.bean.CityFreeList
import com.zenvara.tennis.coach.bean.NormalStateBean
import com.zenvara.tennis.coach.bean.SearchForFind
import com.zenvara.tennis.coach.bean.SelectVenue
import com.zenvara.tennis.coach.bean.VenuesListVo
import com.zenvara.tennis.coach.dialog.ChoiceDialog
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.coach.weight.VipChuckUtils
import com.zenvara.tennis.match.dialog.MatchCommitTipDialog
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.syvolio.man.newui.adapters.SFQListAdapter
import com.syvolio.man.widget.TitleView
import com.yzp.mvvmlibrary.base.BaseActivity

import java.io.IOException
import java.util.ArrayList

import okhttp3.Call

class SFQListActivity : BaseActivity<HomeViewModel>() {
    /**
     * Starts empty and is only filled by fetch: page 1 replaces its data and any later page
     * appends to it.
     */
    private val mAdapter by lazy { SFQListAdapter(mutableListOf()) }

    /**
     * One-based page number sent as query.begin. onResume and pull-to-refresh reset it to 1, and
     * load-more increments it.
     */
    var mPage = 1
    /**
     * Holds the currently chosen venue. The tap callback below and fetchVenueOfCities write it,
     * and the confirm handler in initListener reads it at click time.
     */
    var venudeId: String? = ""
    var venudePhone: String? = ""
    /**
     * Backing list handed to selectVenueAdapter. fetchVenueOfCities clears and refills this same
     * instance, then notifies the adapter.
     */
    private val selectVenueList: ArrayList<VenuesListVo> = ArrayList()
    /**
     * The tap callback only records the tapped venue's id and phone; it does not change any item's
     * checked flag.
     */
    private val selectVenueAdapter: SelectVenueAdapter =
        SelectVenueAdapter(selectVenueList) { data ->
            venudeId = data.id
            venudePhone = data.phone
        }
    /**
     * Created in initListener and nullable until then, which is why fetchVenueOfCities reaches it
     * through safe calls.
     */
    private var choiceDialog: ChoiceDialog? = null

    /**
     * Every resume reloads from page 1, so whatever pages were loaded before are replaced by a
     * fresh first page.
     */
    override fun onResume() {
        super.onResume()
        mPage = 1
        fetch()
    }

    /**
     * If the login screen opened by initData returns without a token being stored, the activity
     * closes instead of showing the list.
     */
    override fun onRestart() {
        super.onRestart()
        if (UserUtils.getToken(this).isNullOrEmpty()) {
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        val rv = findViewById<RecyclerView>(R.id.rv_list)
        rv.layoutManager = LinearLayoutManager(rv.context)
        rv.adapter = mAdapter
    }

    /**
     * With no token this shows a toast and opens the login screen with needBack set. The activity
     * itself stays open, and onRestart decides whether it finishes.
     */
    override fun initData() {
        val token = UserUtils.getToken(this)
        if (token.isNullOrEmpty()) {
            ToastUtils.showShort("请先登录")
            startActivity(Intent(this@SFQListActivity, SinginPwActivity::class.java).apply {
                putExtra("needBack", true)
            })
        }
    }

    override fun initListener() {
        findViewById<SmartRefreshLayout>(R.id.rl_refresh).setOnRefreshListener {
            mPage = 1
            fetch()
            // The indicator is closed on a fixed 500 ms delay right after the request starts, not
            // when the response arrives.
            findViewById<SmartRefreshLayout>(R.id.rl_refresh).finishRefresh(500)
        }
        findViewById<SmartRefreshLayout>(R.id.rl_refresh).setOnLoadMoreListener {
            // mPage is advanced before the request and is stepped back if the request fails.
            ++mPage
            fetch()
            findViewById<SmartRefreshLayout>(R.id.rl_refresh).finishLoadMore(500)
        }

        findViewById<TitleView>(R.id.title_view).setRightTextClickListener {
            startActivity(Intent(this@SFQListActivity, WebWhiteTitleActivity::class.java).apply {
                putExtra("title", "顺风球玩法")
                putExtra(
                    "url",
                    "http://app-api.courtmate.example/html/downwind/downwind.jsp"
                )
                putExtra("right", "")
            })
        }
        findViewById<TextView>(R.id.tv_commit).setOnClickListener {
            jiaoyan()
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            startActivity(Intent(this@SFQListActivity, SignUpFreeTennisActivity::class.java).apply {
                // The tapped entry's id is the only data handed to the sign-up screen, under the
                // key "free.id".
                putExtra("free.id", mAdapter.getItem(position).id)
            })
        }

        // The dialog is configured once here and then reused by each later fetchVenueOfCities
        // call.
        choiceDialog = ChoiceDialog(this@SFQListActivity)
        choiceDialog!!.let {
            it.setOkBgColor(R.color.colorPrimary)
            it.setTitleBackGroundColor(R.color.colorTopBar)
            it.setChoiceTitle("选择发布顺风球场馆")
            it.setChoiceAdapter(selectVenueAdapter)
            it.setOkBgColor(R.drawable.match_button_bg)
            it.setOnConfirmClickListener {
                // With a non-null venue id, getVipChuck reports the venue's openSa value. The
                // values -2, -3 and 0 each show a toast and stay on this screen. Any other value
                // opens TVBBScrollTwoActivity with the venue id, index 0 and phone.
                venudeId?.let { id ->
                    VipChuckUtils(this).getVipChuck(
                        id, this, object : VipChuckUtils.VipChuckListener {
                            override fun backChuck(t: NormalStateBean?) {
                                if (t!!.data.openSa.toInt() == -2) {
                                    ToastUtils.showShort("本场馆限充值卡用户订场，请至该场馆主页开通充值卡")
                                } else if (t.data.openSa.toInt() == -3) {
                                    ToastUtils.showShort("本场馆需通过场馆资质申请订场，请至该场馆主页点击订场")
                                } else if (t.data.openSa.toInt() == 0) {
                                    ToastUtils.showShort("本场馆尚未开通订场")
                                } else {
                                    startActivity(
                                        Intent(
                                            this@SFQListActivity,
                                            TVBBScrollTwoActivity::class.java
                                        ).apply {
                                            putExtra("id", venudeId)
                                            putExtra("index", 0)
                                            putExtra("phone", venudePhone)
                                        })
                                }
                            }
                        })
                }
                // This runs right after the check is started, whether or not an id was set. The
                // dialog therefore closes before the result comes back.
                it.dismiss()
            }
        }
    }

    /**
     * Posts the access token to user!getHuifuId. A network failure only hides the loading view,
     * and a status other than 1 shows the server message.
     */
    private fun jiaoyan() {
        showLoading()
        val params = hashMapOf<String, String>()
        params["accessToken"] = UserUtils.getToken(this)
        OkHttpUtils.doPost("user!getHuifuId", params, object : GsonObjectCallback<SearchForFind>() {
            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }

            override fun onUi(city: SearchForFind) {
                dismissLoading()
                // With status 1, an empty huifuid opens the tip dialog and a non-empty one goes on
                // to venue selection.
                if (city.status == 1) {
                    //跳转创建分账
                    if (city.huifuid.isEmpty()) {
                        // 弹出未开通弹框
                        MatchCommitTipDialog(
                            this@SFQListActivity,
                            "温馨提示",
                            "发起顺风球，须创建您的收款账户\n（此信息仅结算后台可见）",
                            "去创建",
                            "再想想",
                            object : KotListener {
                                override fun onClickBack(d: String, e: String) {
                                    // Only a callback value of "1" opens OpenAccountActivity; any
                                    // other value just lets the dialog close.
                                    if (d == "1") {
                                        startActivity(Intent(this@SFQListActivity, OpenAccountActivity::class.java))
                                    }
                                }
                            },
                            false
                        ).show()
                    } else {
                        fetchVenueOfCities()
                    }
                } else {
                    ToastUtils.showShort(city.msg)
                }
            }

        })
    }

    /**
     * Requests one page for the intent's cityId, with dateTimeType fixed to "2". The `!!` throws
     * if the activity was started without a "cityId" extra.
     */
    private fun fetch() {
        showLoading()
        val params = hashMapOf<String, String>()
        params["dateTimeType"] = "2"
        params["query.cityId"] = intent.getStringExtra("cityId")!!
        params["query.begin"] = mPage.toString()
        OkHttpUtils.doPost("downwind!searchForFind",
            params,
            object : GsonObjectCallback<CityFreeList>() {
                override fun onFailed(call: Call, e: IOException) {
                    dismissLoading()
                    // This guard keeps a failed page-1 request at page 1. For example, load-more
                    // from page 3 asks for 4, and on failure mPage returns to 3, so the next
                    // load-more asks for 4 again.
                    if (mPage > 1) {
                        --mPage
                    }
                }

                override fun onUi(city: CityFreeList) {
                    dismissLoading()
                    if (city.status == 1) {
                        // Branching on mPage at response time means a refresh replaces the list,
                        // while a load-more adds its rows to the end.
                        if (mPage == 1) {
                            mAdapter.setList(city.downwindSearchForFindVos)
                        } else {
                            mAdapter.addData(city.downwindSearchForFindVos)
                        }
                    } else {
                        ToastUtils.showShort(city.msg)
                    }
                }

            })
    }

    /**
     * Loads the venues for the intent's cityId from venues!listBySa and always opens choiceDialog
     * on success. A network failure only hides the loading view.
     */
    private fun fetchVenueOfCities() {
        showLoading()
        val params = hashMapOf<String, String>()
        params["query.cityId"] = intent.getStringExtra("cityId")!!
        OkHttpUtils.doPost("venues!listBySa",
            params,
            object : GsonObjectCallback<SelectVenue>() {
                override fun onFailed(call: Call, e: IOException) {
                    dismissLoading()
                }

                override fun onUi(venue: SelectVenue) {
                    dismissLoading()
                    if (venue.venuesListVo.isNotEmpty()) {
                        // The first venue is marked checked and stored as the selection, so
                        // confirming without tapping uses that first venue.
                        venue.venuesListVo[0].checked = true
                        venudeId = venue.venuesListVo[0].id
                        venudePhone = venue.venuesListVo[0].phone
                        selectVenueList.clear()
                        selectVenueList.addAll(venue.venuesListVo)
                        selectVenueAdapter.notifyDataSetChanged()
                        choiceDialog?.show()
                    } else {
                        // An empty result still opens the dialog, and setEmpty is called on it
                        // after show.
                        choiceDialog?.show()
                        choiceDialog?.setEmpty()
                    }
                }

            })
    }

    private fun goOpenAccount() {
    }

    /**
     * Supplies the layout that holds rv_list, rl_refresh, title_view and tv_commit, which are all
     * looked up by id above.
     */
    override fun layoutId(): Int = R.layout.activity_sfqlist
}

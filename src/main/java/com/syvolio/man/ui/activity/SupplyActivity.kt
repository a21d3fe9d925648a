/*
 * Shows a paged list of training items from the search endpoint, using sales channel 4, together
 * with the user's growth and used-growth values, inside a scroll view whose top bar fades in as
 * the page scrolls. initView registers for EventBus and sends users without a token to the sign-in
 * screen, and initData then loads page 1. Pull-to-refresh and load-more change mPage before
 * calling getList. getList remembers which page it asked for, ignores replies for pages that are
 * no longer current, and rolls mPage back when a later page fails. A BusMessage with event 105
 * marks the list as stale, and the next onRestart reloads page 1.
 */
package com.syvolio.man.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.StudyListBean
import com.zenvara.tennis.coach.activity.SinginPwActivity
import com.zenvara.tennis.coach.bean.SmallProgramBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.view.ShareSmallDialog
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.coachtob.adapter.StudyListListAdapter
import com.zenvara.tennis.customview.CustomBallChoose
import com.zenvara.tennis.util.tool.BusMessage
import com.zenvara.tennis.view.young.YoungUserInfoActivity
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.orhanobut.logger.Logger
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.syvolio.man.dialog.popview.PopShareTypeSelectView
import com.yzp.mvvmlibrary.base.BaseActivity

import java.io.IOException

import kotlin.math.abs

import okhttp3.Call

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SupplyActivity : BaseActivity<HomeViewModel>() {


    override fun layoutId(): Int {
        return R.layout.activity_supply
    }

    /**
     * Set by bus event 105 and cleared after a successful load; onRestart reads it to decide
     * whether to reload.
     */
    private var isLoadData: Boolean = false
    private var shareTypeSelectView: PopShareTypeSelectView? = null
    /**
     * One-based page number sent as query.begin. Load-more increments it before the request, and
     * the failure paths in getList decrement it again.
     */
    public var mPage = 1
    private val mAdapter by lazy { StudyListListAdapter(arrayListOf()) }



    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView, so the bus stops calling eventBus once the
        // activity is gone.
        EventBus.getDefault().unregister(this)
    }

    override fun onRestart() {
        super.onRestart()
        if (isLoadData) {
            mPage = 1
            getList()
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        BarUtils.setNavBarLightMode(window, true);
        // finish() does not return early, so the rest of initView still sets up the list after the
        // sign-in screen is started.
        if (TextUtils.isEmpty(UserUtils.getToken(this))) {
            ToastUtils.showShort("请先登录")
            val intent = Intent(this, SinginPwActivity::class.java)
            intent.putExtra("needBack",true)
            startActivity(intent)
            finish()
        }

        val rvList = findViewById<RecyclerView>(R.id.rv_list)
        rvList.layoutManager = LinearLayoutManager(rvList.context)
        rvList.adapter = mAdapter
        findViewById<CustomBallChoose>(R.id.cus_ballChoose).initData()
    }

    override fun initData() {
        getList()
    }

    override fun initListener() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener {
            finish()
        }

        findViewById<ImageView>(R.id.tv_share).setOnClickListener {
            showShareView()
        }

        findViewById<CustomBallChoose>(R.id.cus_ballChoose).setOnBallChooseListener { item, i ->

        }

        // The title starts invisible and is faded in by the scroll listener below.
        findViewById<TextView>(R.id.tv_topTitle).alpha = 0f
        findViewById<NestedScrollView>(R.id.scroll_view).setOnScrollChangeListener { v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            findViewById<TextView>(R.id.ll_student).getLocationOnScreen(location)?.apply {
                if (location[1] <= SizeUtils.dp2px(35f)) {
                    findViewById<TextView>(R.id.ll_student_bottom).visibility = View.VISIBLE
                } else {
                    findViewById<TextView>(R.id.ll_student_bottom).visibility = View.GONE
                }
            }
            // Integer division makes this true for scrollY below 500. For example, scrollY 250
            // gives a fraction of 0.5, a background alpha of 127 and a title alpha of 0.5. From
            // 500 on, both are fully opaque.
            if (scrollY / 500 < 1) {
                findViewById<RelativeLayout>(R.id.rl_topview).setBackgroundColor(changeAlpha(Color.WHITE, abs(scrollY * 1f)/500f))
                findViewById<TextView>(R.id.tv_topTitle).alpha = abs(scrollY * 1f)/500f
            } else {
                findViewById<RelativeLayout>(R.id.rl_topview).setBackgroundColor(changeAlpha(Color.WHITE, 1f))
                findViewById<TextView>(R.id.tv_topTitle).alpha = 1f
            }
        }


        findViewById<LinearLayout>(R.id.ll_mySupply).setOnClickListener {
            startActivity(
                Intent(
                    this,
                    MySupplyActivity::class.java
                )
            )
        }

        findViewById<TextView>(R.id.ll_student).setOnClickListener {
            startActivity(
                Intent(
                    this,
                    YoungUserInfoActivity::class.java
                )
            )
        }

        findViewById<TextView>(R.id.ll_student_bottom).setOnClickListener {
            startActivity(
                Intent(
                    this,
                    YoungUserInfoActivity::class.java
                )
            )
        }
        findViewById<SmartRefreshLayout>(R.id.rl_refresh).setOnRefreshListener {
            mPage = 1
            // The refresh animation ends after 500 ms, whether or not the request has finished.
            findViewById<SmartRefreshLayout>(R.id.rl_refresh).finishRefresh(500)
            getList()

        }

        findViewById<SmartRefreshLayout>(R.id.rl_refresh).setOnLoadMoreListener {
            // The page is advanced before the request so getList asks for the next page. If that
            // request fails, getList steps the page back.
            mPage++
            findViewById<SmartRefreshLayout>(R.id.rl_refresh).finishLoadMore(500)
            getList()

        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            var bundle = Bundle()
            // The row's id and the fixed flags are passed to TrainingDetailActivity through
            // startNewActivity.
            bundle.putString("trainingID", mAdapter.getItem(position).id)
            bundle.putBoolean("isQMTeachingPlan", true)
            bundle.putInt("saleChannel", 4)
            startNewActivity(TrainingDetailActivity::class.java, bundle)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBus(messageEvent: BusMessage) {
        when (messageEvent.event) {
            // The reload is not done here; it is deferred to onRestart.
            105 -> isLoadData = true
        }
    }

    fun getList() {
        showLoading()
        // Snapshot of the page this request is for, compared against mPage when the reply arrives.
        val page = mPage
        val params = HashMap<String, String>()
        params.put("accessToken", viewModel.token)
        params.put("query.begin", "$mPage")
        params.put("query.saleChannel", "4")
        params.put("query.tag", "")

        OkHttpUtils.doPost8555("city-tennis-activity!search",
            params, object : GsonObjectCallback<StudyListBean>() {
                override fun onUi(dto: StudyListBean) {
                    Logger.e(GsonUtils.toJson(dto))
                    // Drops stale replies. For example, page 3 is requested, then a refresh sets
                    // mPage to 1; the page 3 reply is ignored.
                    if (page != mPage) {
                        dismissLoading()
                        return
                    }
                    if (dto.code == "0") {

                        setGrowth(dto.data.extraData.growth.toString(), dto.data.extraData.usedGrowth.toString())
                        // Page 1 replaces the list and turns load-more back on, since an earlier
                        // empty page may have turned it off.
                        if (mPage == 1) {
                            mAdapter.setList(dto.data.rows)
                            findViewById<SmartRefreshLayout>(R.id.rl_refresh).setEnableLoadMore(true)
                        } else {
                            mAdapter.addData(dto.data.rows)
                        }
                        // An empty page disables load-more, while mPage stays at that empty page
                        // number.
                        if (dto.data.rows.isEmpty()) {
                            findViewById<SmartRefreshLayout>(R.id.rl_refresh).setEnableLoadMore(false)
                        }
                        isLoadData = false
                    } else {
                        ToastUtils.showShort(dto.msg)
                        // Rolls back so the next load-more asks for the same page again.
                        if (page > 1) mPage--
                    }
                    dismissLoading()
                }

                override fun onFailed(call: Call?, e: IOException?) {
                    // Only steps back when this request is still the current page, so it cannot
                    // lower a page that a newer request has set.
                    if (page > 1 && page == mPage) mPage--
                    dismissLoading()
                }

            }
        )
    }


    /**
     * 设置成长值
     */
    fun setGrowth(growth: String, userGrowth: String) {
        // Both values arrive as strings from the page reply and are shown as they are.
        findViewById<TextView>(R.id.tv_growth).text = "$growth"
        findViewById<TextView>(R.id.tv_usedGrowth).text = "$userGrowth"
    }


    /**
     * Only the input color's alpha is used; the result is always white. Color.WHITE with fraction
     * 0.5 gives alpha 127.
     */
    private fun changeAlpha(color: Int, fraction: Float): Int {
        var alpha = Color.alpha(color)
        alpha = (alpha * fraction).toInt()
        return Color.argb(alpha, 255, 255, 255)
    }


    /**
     * Builds the fixed share content and opens ShareSmallDialog with it.
     */
    private fun showShareView() {
        run {
            val dto  = SmallProgramBean()
            dto.title ="教辅补给：欧美网球教练的教学资源库"
            dto.description="免费兑换——教案、教具、营销工具"
            dto.path = "/pages/refuelling/refuelling"
            dto.userName="YOUR_MINI_PROGRAM_ID"
            dto.webpageUrl = "http://www.app-host.example"
            dto.imgurl ="http://cdn.app-host.example/FvMOdSD8sayJU7mzh2t00AVKAjSR"


            ShareSmallDialog(this, dto).show()
        }

    }
    /**
     * A null bundle starts the activity with no extras.
     */
    public fun startNewActivity(cls: Class<*>?, bundle: Bundle?) {
        val intent = Intent(this, cls)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivity(intent)
    }
    /**
     * A single array, reused by every scroll callback.
     */
    val location = IntArray(2)



}

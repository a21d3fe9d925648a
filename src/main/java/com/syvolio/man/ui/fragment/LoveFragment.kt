/*
 * Builds a home screen with a four-entry shortcut grid, a two-column product grid and a single
 * banner. Products arrive through the ProductListView callbacks from the presenter created in
 * initView. getUserTop fetches the user's member info with the stored token into userTopInfo. The
 * banner click uses that field: when it is set, the VIP introduction opens; otherwise the login
 * screen opens for a result. Pull-to-refresh and load-more are both switched off.
 */
package com.syvolio.man.ui.fragment

import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.tennis.R
import com.syvolio.man.MApplication
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.activity.SinginPwActivity
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.util.BasMesage
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.http.entity.MineTopViewResult
import com.zenvara.tennis.view.information.InformationMainActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.syvolio.main.entity.base.BaseListData
import com.syvolio.main.entity.bean.BannerBean
import com.syvolio.main.entity.bean.HomeActionBean
import com.syvolio.main.entity.bean.ProductBean
import com.syvolio.man.contract.ProductListContract
import com.syvolio.man.contract.presenter.ProductListPresenterImp
import com.syvolio.man.ui.BaseVPFragment
import com.syvolio.man.ui.activity.OperationStudyListActivity
import com.syvolio.man.ui.activity.ProductListActivity
import com.syvolio.man.ui.activity.RecruitListActivity
import com.syvolio.man.ui.activity.VIPIntroductionActivity
import com.syvolio.man.ui.adapter.ActionCategoryAdapter
import com.syvolio.man.ui.adapter.HomeProductAdapter
import com.syvolio.man.widget.banner.BannerView
import okhttp3.Call
import java.io.IOException

/**爱好*/
class LoveFragment : BaseVPFragment<ProductListPresenterImp>(),ProductListContract.ProductListView {

    private var actionCategoryAdapter: ActionCategoryAdapter? = null
    /**
     * Filled only by loadProductListSuccess.
     */
    var materialAdapter: HomeProductAdapter? = null

    override fun initView() {
        super.initView()
        // The presenter is given this fragment as its view, so its results come back through
        // loadProductListSuccess, loadProductListFailed and onComplete.
        presenter = ProductListPresenterImp(this)

        // Without a context, both adapters stay null, and the later ?. calls on them do nothing.
        context?.let{
            actionCategoryAdapter = ActionCategoryAdapter(it,R.layout.item_home_action_category)
            view!!.findViewById<RecyclerView>(R.id.rv_top_category).layoutManager = GridLayoutManager(it,4,RecyclerView.VERTICAL,false)
            view!!.findViewById<RecyclerView>(R.id.rv_top_category).adapter = actionCategoryAdapter

            materialAdapter = HomeProductAdapter(it)
            view!!.findViewById<RecyclerView>(R.id.rv_home_model).layoutManager = GridLayoutManager(it,2,RecyclerView.VERTICAL,false)
            view!!.findViewById<RecyclerView>(R.id.rv_home_model).adapter = materialAdapter

        }

        // userTopInfo is only non-null after a successful getUserTop. A missing token or a failed
        // request therefore sends every banner tap to the login screen.
        view!!.findViewById<BannerView>(R.id.bannerView).setBannerItemClickListener { item ->
            if (userTopInfo != null) {
                if (userTopInfo!!.platformMemberState == 1) {
                    startNewActivity(VIPIntroductionActivity::class.java)
                } else {
                    startNewActivity(VIPIntroductionActivity::class.java)
                }
            } else {
                val it = Intent(context, SinginPwActivity::class.java)
                // Passes needBack and requests a result under BASE_LOGIN_BACK_DATA, then applies
                // the slide animations.
                it.putExtra("needBack",true)
                startActivityForResult(it, BasMesage.BASE_LOGIN_BACK_DATA)
                activity?.overridePendingTransition(R.anim.mes_in, R.anim.mes_this_out)
            }
        }

    }

    override fun initData() {
        super.initData()
        // Order matters: the click listener in initViewListener maps positions 0–3 to these four
        // entries in this order.
        val actionCategoryData = ArrayList<HomeActionBean>()
        actionCategoryData.add(HomeActionBean(R.mipmap.icon_product,"特惠商品"))
        actionCategoryData.add(HomeActionBean(R.mipmap.icon_oripation,"运营学习"))
        actionCategoryData.add(HomeActionBean(R.mipmap.icon_home_acton_recruit,"招聘招募"))
        actionCategoryData.add(HomeActionBean(R.mipmap.icon_news,"国际协同"))
        actionCategoryAdapter?.replaceAll(actionCategoryData)
        // The banner list holds one locally built item; its image is set after construction rather
        // than through the constructor argument.
        val bannerData = ArrayList<BannerBean>()
        val locatBanner = BannerBean("")
        locatBanner.img = "http://media.example/home_banner"
        bannerData.add(locatBanner)
        view!!.findViewById<BannerView>(R.id.bannerView).setWelfareData(bannerData, MApplication.getNormalOptions())

        getUserTop()
    }


    override fun initViewListener() {
        super.initViewListener()
        // Positions outside 0–3 match no branch and are ignored.
        actionCategoryAdapter?.setItemClickListener {
            when(it){
                0 -> {
                    startNewActivity(ProductListActivity::class.java)
                }
                1 -> {
                    startNewActivity(OperationStudyListActivity::class.java)
                }
                2 -> {
                    startNewActivity(RecruitListActivity::class.java)
                }
                3 -> {
                    startNewActivity(InformationMainActivity::class.java)
                }
            }
        }
        // With both gestures disabled, finishRefresh in onComplete only ends a refresh that was
        // started some other way.
        view!!.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).setEnableLoadMore(false)
        view!!.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).setEnableRefresh(false)
    }

    /**
     * 获取顶部信息(用户会员信息)
     */
    private fun getUserTop() {
        val token = UserUtils.getToken(TennisApplication.getInstance())
        // A null or empty token returns before any request, leaving userTopInfo unchanged.
        if (token == null || token.length == 0) {
            return
        }
        val param = HashMap<String, String>()
        param["accessToken"] = token
        // Posts the token as accessToken. Failures are ignored, and userTopInfo is only set when
        // the response status is "1".
        OkHttpUtils.doPost("user!topView",
                param, object : GsonObjectCallback<MineTopViewResult>() {
            override fun onFailed(call: Call?, e: IOException?) {}
            override fun onUi(result: MineTopViewResult?) {
                try {
                    if (result != null && result!!.status == "1") {
                        userTopInfo = result!!.usertopvo
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        })
    }

    /**
     * Holds the last successfully fetched member info; this class never resets it to null.
     */
    var userTopInfo: MineTopViewResult.UsertopvoBean? = null

    override fun loadProductListSuccess(data: BaseListData<ProductBean>) {
        // Replaces the grid contents with the returned rows rather than appending them.
        materialAdapter?.replaceAll(data.rows)
    }

    override fun loadProductListFailed(msg: String) {
    }

    override fun onComplete() {
        super.onComplete()
        view!!.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).finishRefresh()
    }

    override fun getPageLayoutID(): Int = R.layout.fragment_home_man

}

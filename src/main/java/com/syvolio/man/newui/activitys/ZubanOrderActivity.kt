/*
 * Lists a venue's group-class orders in a paged list with pull-to-refresh and load-more. The venue
 * id, logo and name come from the launching intent. Each page is fetched by POST with the user's
 * token. Page 1 replaces the adapter's data and later pages are appended. mPage tracks the current
 * page and is rolled back when a request fails.
 */
package com.syvolio.man.newui.activitys

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.SmallProgramBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.orhanobut.logger.Logger
import com.syvolio.man.bean.NewZubanOrderBean
import com.syvolio.man.newui.adapters.NewMyZuBanOrderAdapter
import com.yzp.mvvmlibrary.base.BaseActivity
import kotlinx.android.synthetic.main.activity_zuban_order.*

import java.io.IOException
import java.util.HashMap

import okhttp3.Call

class ZubanOrderActivity : BaseActivity<HomeViewModel>() {
    private val mOrderAdapter : NewMyZuBanOrderAdapter by lazy{
        NewMyZuBanOrderAdapter(arrayListOf())
    }

    /**
     * Page number starting at 1, sent as query.begin; it decides whether a response replaces or
     * extends the list.
     */
    var mPage = 1

    override fun layoutId()= R.layout.activity_zuban_order

    override fun initView(savedInstanceState: Bundle?) {

        rv_list.layoutManager = LinearLayoutManager(rv_list.context)
        rv_list.adapter = mOrderAdapter

        // The "logo" and "venueName" extras are required; the !! throws if either is missing from
        // the intent.
        mOrderAdapter.setLogo(intent.getStringExtra("logo")!!)
        mOrderAdapter.setVenueName(intent.getStringExtra("venueName")!!)
    }

    override fun initData() {
        getOrderClassData()
    }

    override fun initListener() {
        rl_refresh.setOnRefreshListener {
            mPage = 1
            getOrderClassData()
            // The refresh indicator is closed after 400 ms without waiting for the response;
            // loading state is shown separately by showLoading and dismissLoading.
            rl_refresh.finishRefresh(400)
        }

        rl_refresh.setOnLoadMoreListener {
            // The page is advanced before the request, and onFailed undoes it if the request
            // fails.
            mPage++
            getOrderClassData()
            rl_refresh.finishLoadMore(400)
        }

    }

    fun getOrderClassData(){
        showLoading()
        val paramsMap = HashMap<String, String>()
        //设置参数
        paramsMap.put("accessToken", UserUtils.getToken(this))//身份验证
        paramsMap.put("query.dealType","4")
        // The "id" extra is required, or this throws before any request is sent.
        paramsMap.put("venuesTopId",intent.getStringExtra("id")!!)
        paramsMap.put("query.begin",mPage.toString())
        OkHttpUtils.doPost("/bill!searchForVenuesCenter",paramsMap,object : GsonObjectCallback<NewZubanOrderBean>(){
            override fun onUi(info: NewZubanOrderBean?) {
                Logger.e(GsonUtils.toJson(info))

                // A null response would throw here; status "1" means success, and the page number
                // chooses between replacing and appending the rows.
                if(info!!.status.equals("1")){
                    if(mPage == 1){
                        mOrderAdapter.setList(info.billSearchForVenuesCenterVos)
                    }else{
                        mOrderAdapter.addData(info.billSearchForVenuesCenterVos)
                    }

                }else{
                    ToastUtils.showShort(info.msg)
                }
                dismissLoading()
            }

            override fun onFailed(call: Call?, e: IOException?) {
                // Rolling back means the next load-more asks for the same page again; page 1 is
                // never decremented.
                if(mPage > 1){
                    mPage--
                }
                dismissLoading()
            }

        })
    }

    /**
     * Builds a mini-program share card: num goes into the title as the number of people still
     * needed, and s and venueID become the id and venuesid query values in the path.
     */
    private fun getShareData(num : Int,s:String,venueName : String,venueID : String): SmallProgramBean {
        val bean = SmallProgramBean()
        //小程序标题
        bean.title = "组班学球还差"+num.toString()+"人  "+venueName
        //小程序路径
        bean.path = "/venues/pages/join-group-detail/join-group-detail?id="+s+"&venuesid="+venueID
        //小程序原始id
        bean.userName = "YOUR_MINI_PROGRAM_ID"
        //分享照片
        bean.imgurl = "http://qiniu.sportsapp.example/FhXHpS_hen64-PNodaA4zcTd0l87"
        bean.webpageUrl = "http://www.sportsapp.example"
        return bean
    }
}

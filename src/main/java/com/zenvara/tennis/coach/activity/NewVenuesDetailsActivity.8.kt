package com.zenvara.tennis.coach.activity

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.DateBean
import com.zenvara.tennis.coach.dialog.ActivityShopEditDialog
import com.zenvara.tennis.coach.dialog.SixBeiMeiEditDialog
import com.zenvara.tennis.coach.dialog.TiceEditDialog
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.coachtob.FenxiaoActivity
import com.zenvara.tennis.coachtob.ManageCardActivity
import com.zenvara.tennis.coachtob.ManageSixActivity
import com.zenvara.tennis.coachtob.ManageZuBanActivity
import com.zenvara.tennis.http.entity.CherienLessEntity
import com.zenvara.tennis.http.entity.ChildrenClass8SearchVo
import com.zenvara.tennis.http.entity.TiceData
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.orhanobut.logger.Logger
import com.syvolio.man.widget.TypeView
import com.yzp.mvvmlibrary.base.BaseActivity
import java.io.IOException
import okhttp3.Call

class NewVenuesDetailsActivity : BaseActivity<HomeViewModel>() {
    /**
     * This must be assigned before showEdit's handlers or either request runs. Otherwise Kotlin
     * throws UninitializedPropertyAccessException.
     */
    lateinit var venuesId: String
    /**
     * Holds the class 8 search results, and the next list holds the class 10 results. Both are
     * refilled on each successful children request.
     */
    private var mTiceData1 = ArrayList<ChildrenClass8SearchVo>()
    private var mTiceData2 = ArrayList<ChildrenClass8SearchVo>()
    /**
     * This may be null and is passed on as is, so the receiving screens can get a null "OpenPony"
     * extra.
     */
    private var mOpenPony: String? = null

    /**
     * isVenuesAdmin 为 1 时为场馆管理员，显示各项编辑入口；否则为普通用户，隐藏编辑入口
     */
    fun showEdit(isVenuesAdmin: Int) {
        // Only the value 1 counts as admin. Any other value hides just the five edit entries, and
        // the other views keep their current visibility.
        if (isVenuesAdmin == 1) {

            findViewById<TypeView>(R.id.title_card).visibility = View.VISIBLE
            findViewById<TextView>(R.id.title_card_info).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_editCard).visibility = View.VISIBLE

            findViewById<TypeView>(R.id.tv_shaoer).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_shaoer_info).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_editShaoer).visibility = View.VISIBLE

            findViewById<TextView>(R.id.tv_tice).visibility = View.VISIBLE
            findViewById<TypeView>(R.id.ty_tice).visibility = View.VISIBLE
            findViewById<TextView>(R.id.ty_tice_info).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_zubanTitle).visibility = View.VISIBLE

            findViewById<RelativeLayout>(R.id.ll_shop).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_editSShop).visibility = View.VISIBLE

            findViewById<TypeView>(R.id.ll_activity).visibility = View.VISIBLE
            findViewById<TypeView>(R.id.ll_product).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_editShop).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_editShop2).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_editZuban).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tv_editCard).visibility = View.GONE
            findViewById<TextView>(R.id.tv_editShaoer).visibility = View.GONE
            findViewById<TextView>(R.id.tv_tice).visibility = View.GONE
            findViewById<TextView>(R.id.tv_editShop).visibility = View.GONE
            findViewById<TextView>(R.id.tv_editZuban).visibility = View.GONE
        }

        //管理会员卡
        findViewById<TextView>(R.id.tv_editCard).setOnClickListener {
            setRefresh(true)
            val intent = Intent(this, ManageCardActivity::class.java)
            intent.putExtra("VenuesId", venuesId)
            intent.putExtra("OpenPony", mOpenPony)
            startActivity(intent)
        }
        //管理教学
        findViewById<TextView>(R.id.tv_editShaoer).setOnClickListener {
            mEditChooseDialog.show()
        }
        //管理提测
        findViewById<TextView>(R.id.tv_tice).setOnClickListener {
            mEditTiceChooseDialog.show()
        }
        //提测
        mEditTiceChooseDialog.setClicklistener(object : TiceEditDialog.ClickListenerInterface {
            override fun doTice1() {
                setRefresh(true)
                startActivity(Intent(this@NewVenuesDetailsActivity, ManageSixActivity::class.java).apply {
                    putExtra("VenuesId", venuesId)
                    // Type values line up with the test rows built in getChildrenData: "8" opens
                    // the list behind mTiceData1 and "10" opens the one behind mTiceData2.
                    putExtra("Type", "8")
                    putExtra("OpenPony", mOpenPony)
                })
            }

            override fun doTice2() {
                setRefresh(true)
                startActivity(Intent(this@NewVenuesDetailsActivity, ManageSixActivity::class.java).apply {
                    putExtra("VenuesId", venuesId)
                    putExtra("Type", "10")
                    putExtra("OpenPony", mOpenPony)
                })
            }

        })
        //教学
        mEditChooseDialog.setClicklistener(object : SixBeiMeiEditDialog.ClickListenerInterface {
            //6周
            override fun doSix() {
                setRefresh(true)
                val intent = Intent(this@NewVenuesDetailsActivity, ManageSixActivity::class.java)
                intent.putExtra("VenuesId", venuesId)
                // Types "6", "7" and "3" match the type values stamped on the children classes in
                // getChildrenData.
                intent.putExtra("Type", "6")
                intent.putExtra("OpenPony", mOpenPony)
                startActivity(intent)
            }

            //北美
            override fun doBeimei() {
                setRefresh(true)
                val intent = Intent(this@NewVenuesDetailsActivity, ManageSixActivity::class.java)
                intent.putExtra("VenuesId", venuesId)
                intent.putExtra("Type", "7")
                intent.putExtra("OpenPony", mOpenPony)
                startActivity(intent)
            }

            //约测
            override fun doYueci() {
                setRefresh(true)
                val intent = Intent(this@NewVenuesDetailsActivity, ManageSixActivity::class.java)
                intent.putExtra("VenuesId", venuesId)
                intent.putExtra("Type", "3")
                intent.putExtra("OpenPony", mOpenPony)
                startActivity(intent)
            }

        })
        //管理商城
        findViewById<TextView>(R.id.tv_editSShop).setOnClickListener {
            setRefresh(true)
            val intent = Intent(this, ManageSixActivity::class.java)
            intent.putExtra("VenuesId", venuesId)
            intent.putExtra("Type", "2")
            intent.putExtra("OpenPony", mOpenPony)
            startActivity(intent)
        }

        mActivityShopDialog.setClicklistener(object : ActivityShopEditDialog.ClickListenerInterface {
            //商品
            override fun doShop() {
                setRefresh(true)
                val intent = Intent(this@NewVenuesDetailsActivity, ManageSixActivity::class.java)
                intent.putExtra("VenuesId", venuesId)
                intent.putExtra("Type", "9")
                intent.putExtra("OpenPony", mOpenPony)
                startActivity(intent)
            }

            //活动
            override fun doActivity() {
                setRefresh(true)
                val intent = Intent(this@NewVenuesDetailsActivity, ManageSixActivity::class.java)
                intent.putExtra("VenuesId", venuesId)
                // This sends the same Type "2" as the shop entry above, so both open the same
                // management list.
                intent.putExtra("Type", "2")
                intent.putExtra("OpenPony", mOpenPony)
                startActivity(intent)
            }

        })

        //管理租班
        findViewById<TextView>(R.id.tv_editZuban).setOnClickListener {
            setRefresh(true)
            val intent = Intent(this, ManageZuBanActivity::class.java)
            intent.putExtra("VenuesId", venuesId)
            intent.putExtra("OpenPony", mOpenPony)
            startActivity(intent)

        }

        //管理商品
        findViewById<TextView>(R.id.tv_editShop).setOnClickListener {
            setRefresh(true)
            // This entry sends only the venue id and no "OpenPony" extra.
            val intent = Intent(this, FenxiaoActivity::class.java)
            intent.putExtra("VenuesId", venuesId)
            startActivity(intent)
        }
        //管理商品
        findViewById<TextView>(R.id.tv_editShop2).setOnClickListener {
            setRefresh(true)
            val intent = Intent(this, FenxiaoActivity::class.java)
            intent.putExtra("VenuesId", venuesId)
            startActivity(intent)
        }
    }


    private fun getDateWeatherBySku() {
        val bodyMap: MutableMap<String, String> = HashMap()
        bodyMap["id"] = venuesId
        // Unlike the children list request, this one sends the access token.
        bodyMap["accessToken"] = UserUtils.getToken(this)
        OkHttpUtils.doPost("weather!getDateWeatherByVenuesCenter", bodyMap, object : GsonObjectCallback<DateBean>() {
            override fun onUi(info: DateBean) {
                Logger.e(GsonUtils.toJson(info))
                // Any status other than "1" shows a toast and leaves the date list unchanged.
                if (info.status != "1") {
                    ESToastUtil.showToast(this@NewVenuesDetailsActivity, "网络不给力")
                    return
                }

                // The whole date list is replaced with the returned entries.
                mDingChangAdapter.setList(info.dateweather)
            }

            override fun onFailed(call: Call?, e: IOException?) {
                e?.printStackTrace()
                ESToastUtil.showToast(this@NewVenuesDetailsActivity, e?.message)
            }
        })
    }

    //获取6周北美数据
    private fun getChildrenData() {
        showLoading2()
        val bodyMap: MutableMap<String, String> = HashMap()
        bodyMap["venuesId"] = venuesId
        OkHttpUtils.doPost("children-class!list", bodyMap, object : GsonObjectCallback<CherienLessEntity>() {
            override fun onUi(info: CherienLessEntity) {

                Logger.e(GsonUtils.toJson(info))

                // getData() runs before the status check, so it is called even when this response
                // reports a failure.
                getData()
                if (info.status != "1") {
                    ESToastUtil.showToast(this@NewVenuesDetailsActivity, "网络不给力")
                    return
                }

                // The list is cleared and rebuilt in the fixed order 6, 7, 3, with only the
                // classes the response contains. For example, if only class 7 comes back, the list
                // holds a single row.
                mSixAdapter.getData().clear()
                if (info.data.childrenClass6 != null) {
                    info.data.childrenClass6.type = 6
                    info.data.childrenClass6.address = "适合4-10岁网球入门阶段"
                    mSixAdapter.getData().add(info.data.childrenClass6)
                }
                if (info.data.childrenClass7 != null) {
                    info.data.childrenClass7.type = 7
                    info.data.childrenClass7.address = "适合6-12岁网球强基阶段"
                    mSixAdapter.getData().add(info.data.childrenClass7)
                }
                if (info.data.childrenClass3 != null) {
                    info.data.childrenClass3.type = 3
                    // For class 3 the age text is written to name, while classes 6 and 7 get it in
                    // address.
                    info.data.childrenClass3.name = "适合8-16岁网球少儿进阶"
                    mSixAdapter.getData().add(info.data.childrenClass3)
                }
                // The backing list was changed directly through getData(), so the adapter must be
                // told to redraw.
                mSixAdapter.notifyDataSetChanged()


                // The teaching section is hidden when none of classes 6, 7 or 3 came back.
                if (mSixAdapter.getData().isEmpty()) {
                    findViewById<TypeView>(R.id.tv_shaoer).visibility = View.GONE
                    findViewById<TextView>(R.id.tv_shaoer_info).visibility = View.GONE
                } else {
                    findViewById<TypeView>(R.id.tv_shaoer).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_shaoer_info).visibility = View.VISIBLE
                }


                //提测
                mTiceData1.clear()
                mTiceData2.clear()
                mTiceAdapter.getData().clear()
                // These two test rows are always added, whatever the response holds: type 10
                // first, then type 8.
                mTiceAdapter.addData(TiceData(R.mipmap.tice_logo18, "", 10))
                mTiceAdapter.addData(TiceData(R.mipmap.tice_logo5, "", 8))

                findViewById<TypeView>(R.id.ty_tice).visibility = View.VISIBLE
                findViewById<TextView>(R.id.ty_tice_info).visibility = View.VISIBLE

                // The test lists are already cleared above, so a missing or empty list in the
                // response leaves them empty.
                if (info.data.childrenClass8SearchVos?.isNotEmpty() == true) {
                    mTiceData1.addAll(info.data.childrenClass8SearchVos)
                }

                if (info.data.childrenClass10SearchVos?.isNotEmpty() == true) {
                    mTiceData2.addAll(info.data.childrenClass10SearchVos)
                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
                // This handler expects a non-null exception, while the weather call's handler also
                // accepts null.
                e!!.printStackTrace()
                ESToastUtil.showToast(this@NewVenuesDetailsActivity, e.message)
            }
        })
    }


}

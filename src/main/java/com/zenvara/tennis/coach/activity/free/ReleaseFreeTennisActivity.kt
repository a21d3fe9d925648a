/*
 * Publishes a shared-court offer for an order that is already booked. getData calls fetch, which
 * loads the order by the id from the launching intent and fills the venue and slot views according
 * to how many slots the order has. Tapping the count, price or remark field opens an editor under
 * request code 1, 2 or 3, and onActivityResult writes the returned text back into that view.
 * Release checks the price and calls release, which posts the offer and, on status "1", stores the
 * share fields, opens the pay-success screen and finishes. venuesId, shareID, shareName,
 * sharePrice and mShareTime are written by the two callbacks and read by the two share getters.
 */
package com.zenvara.tennis.coach.activity.free

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.RelesaeFreeData
import com.zenvara.tennis.coach.activity.EditActivity
import com.zenvara.tennis.coach.activity.SinginPwActivity
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.bean.SmallProgramBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.http.entity.SkuOrderInfoResult
import com.orhanobut.logger.Logger
import com.syvolio.main.entity.ShareEntity
import com.syvolio.man.dialog.SFQListDialog
import com.syvolio.man.newui.adapters.SFQBookHeadAdapter
import com.syvolio.man.newui.paysuccess.SFQPaySuccessActivity
import com.syvolio.man.ui.activity.InPutActivity
import com.syvolio.man.utils.VerifyUtils

import java.io.IOException

import kotlinx.android.synthetic.main.activity_tennis_free_release.*

import okhttp3.Call

class ReleaseFreeTennisActivity : BaseNewActivtiy() {
    /**
     * Lazily built with an empty list and bound to lvList in initData; fetch later fills it with
     * setList or addData.
     */
    private val mHeaderAdapter: SFQBookHeadAdapter by lazy { SFQBookHeadAdapter(ArrayList()) }
    /**
     * Booked order id read in initParmas, sent as "id" by fetch and as "skuOrderId" by release;
     * null if the extra is missing.
     */
    private var skuOrderId: String? = null
    /**
     * getBooleanExtra falls back to false, so after initParmas this holds a value; it is only
     * passed on to the success screen.
     */
    private var isFromBookingField: Boolean? = null
    /**
     * Filled from the order in fetch and used only in the shareEntity URL, so it stays empty until
     * fetch succeeds.
     */
    var venuesId: String = ""
    /**
     * Set from the save response's dateTime and left at its previous value when that is null.
     */
    var mShareTime: String = ""
    /**
     * shareID, shareName and sharePrice are set only in the status "1" branch of release.
     */
    var shareID: String = ""
    var sharePrice: String = ""
    var shareName: String = ""

    companion object {
        /**
         * Intent extra key under which callers pass the order id read in initParmas.
         */
        const val SKU_ORDER_ID = "sku.order.id"
    }

    override fun initLayout(): Int {
        return R.layout.activity_tennis_free_release
    }

    override fun initParmas(bundle: Bundle?) {
        skuOrderId = intent.getStringExtra(SKU_ORDER_ID)
        isFromBookingField = intent.getBooleanExtra("is_from_booking_field", false)
    }

    override fun initData() {
        setTitle("发布顺风球")
        setBack()
        // Three columns, so the three slots shown for larger orders fill a single row.
        lvList.layoutManager = GridLayoutManager(this, 3)
        lvList.adapter = mHeaderAdapter

        title_view.setBackIconIcon(R.mipmap.icon_back_white)
    }

    /**
     * Builds a new bean on every read; with shareName "Court A" and mShareTime "10:00" the title
     * is "Court A-10:00", and the path ends with shareID.
     */
    private val mShareData: SmallProgramBean
        get() {
            val datas =
                   SmallProgramBean()
            datas.title = "$shareName-$mShareTime"
            datas.path = "/passingly/pages/join-passingly-ball/join-passingly-ball?id=" + shareID
            datas.userName = "YOUR_MINI_PROGRAM_ID"
            datas.webpageUrl = "http://www.sportsclub.example"
            datas.imgurl = "http://img.sportsclub.example/Fh11WCytb6_lUNI-n9ZKf-oQtfya"
            return datas
        }

    /**
     * Builds a new entity on every read; the title is percent-encoded with Uri.encode, while the
     * other query values are concatenated as they stand.
     */
    private val shareEntity: ShareEntity
        get() {
            val datas = ShareEntity()
            datas.title = "$shareName-$mShareTime"
            datas.webpageUrl = "http://app-api.sportsclub.example/html/tennis-official/index.html#/product-share?shareTitle=" + Uri.encode(datas.title) + "&productType=2&id=" + shareID +
                    "&title=" + mShareTime +
                    "&price=" + VerifyUtils.isIntNum(sharePrice.toDouble()) + "&venuesid=" + venuesId
            datas.thumbData = "http://img.sportsclub.example/Fh11WCytb6_lUNI-n9ZKf-oQtfya"
            datas.shareType = 3
            datas.scene = 1
            return datas
        }

    override fun setData() {
        tvRelease.setOnClickListener {
            // Strips the ¥ that onActivityResult prepends, e.g. "¥50" becomes "50".
            val price = tv_price.text.toString().replace("¥", "")
            // Only an empty value or the exact text "0" is rejected here.
            if (price.isEmpty() || price == "0") {
                Toast.makeText(this, "请输入报名费", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val bat = tv_remark.text.toString().trim()
            // A blank remark is replaced by the default text before posting.
            release(if (bat.isEmpty()) "没有特别要求，欢迎加入~" else bat)
        }


        // Opens the editor prefilled with the current count; the result returns through
        // onActivityResult with request code 1.
        tv_persons.setOnClickListener {
            val intent = Intent(this, EditActivity::class.java)
            intent.putExtra("title", "最多招募人数")
            intent.putExtra("max", 5)
            intent.putExtra(
                    "text",
                    tv_persons.text.toString()

            )
            intent.putExtra("hint", "请输入最多招募人数")
            intent.putExtra("msg", "请输入最多招募人数")
            intent.putExtra("inputType", "number")
            startActivityForResult(intent, 1)
        }
        // Opens the same editor for the fee, prefilled without the ¥ prefix; the result returns
        // with request code 2.
        tv_price.setOnClickListener {

            val intent = Intent(this, EditActivity::class.java)
            intent.putExtra("title", "每人报名费用")
            intent.putExtra("max", 6)
            intent.putExtra(
                    "text",
                    tv_price.text.toString().replace("¥", "")
            )
            intent.putExtra("hint", "请输入每人报名费用")
            intent.putExtra("msg", "请输入每人报名费用")
            intent.putExtra("inputType", "number")

            startActivityForResult(intent, 2)
        }

        // Remark input goes through InPutActivity, which returns its text under "inputText" with
        // request code 3.
        tv_remark.setOnClickListener {
            val intent = Intent(
                    this,
                    InPutActivity::class.java
            )
            val bundle = Bundle()
            bundle.putString("hintText", "请输入备注")
            bundle.putString("inputText", tv_remark.text.toString())
            bundle.putString("typeViewText", "请输入备注")
            bundle.putString("title", "请输入备注")
            bundle.putBoolean("isDescription", true)
            bundle.putBoolean("isBlue", true)
            intent.putExtras(bundle)
            startActivityForResult(intent, 3)
        }
    }

    override fun getData() {
        fetch()
    }

    /**
     * Posts the token and order id to "sku-order!view" and shows the loader until either callback
     * dismisses it.
     */
    private fun fetch() {
        showLoading()
        val map = HashMap<String, String?>()
        map["accessToken"] = UserUtils.getToken(this)
        map["id"] = skuOrderId
        OkHttpUtils.doPost(
                "sku-order!view",
                map,
                object : GsonObjectCallback<SkuOrderInfoResult>() {
                    override fun onUi(data: SkuOrderInfoResult?) {
                        dismissLoading()
                        Logger.e(GsonUtils.toJson(data))
                        // Only status "1" fills the views; any other status, or a null response,
                        // shows the server message in a toast.
                        if (data != null && data.status == "1") {
                            venuesId = data.skuorder.venuesId
                            val t = data.skuorder.skuOrderItemVos.size
                            // Two or three slots go into the grid whole, and the count label shows
                            // the list size, e.g. 3.
                            if (t in 2..3) {
                                tv_venuesName.text = data.skuorder.skuOrderItemVos[0].venuesName
                                mHeaderAdapter.setList(data.skuorder.skuOrderItemVos)
                                lvList.visibility = View.VISIBLE
                                tv_changshi.visibility = View.VISIBLE
                                ll_single.visibility = View.GONE
                                tv_changshi.text =
                                    "共" + data.skuorder.skuOrderItemVos.size + "场时"
                            } else if (t == 1) {

                                // A single slot hides the grid and count, and shows the first
                                // item's details in the single-slot panel.
                                tv_venuesName.text = data.skuorder.skuOrderItemVos[0].venuesName
                                tv_info.text = data.skuorder.skuOrderItemVos[0].skuSN.toString()
                                tv_time.text = data.skuorder.skuOrderItemVos[0].skuTime
                                tv_name.text = data.skuorder.skuOrderItemVos[0].name
                                lvList.visibility = View.GONE
                                tv_changshi.visibility = View.GONE
                                ll_single.visibility = View.VISIBLE
                            } else {
                                // Only the first three slots go into the header grid
                                mHeaderAdapter.addData(data.skuorder.skuOrderItemVos[0])
                                mHeaderAdapter.addData(data.skuorder.skuOrderItemVos[1])
                                mHeaderAdapter.addData(data.skuorder.skuOrderItemVos[2])
                                tv_venuesName.text = data.skuorder.skuOrderItemVos[0].venuesName
                                // The label counts the full list, e.g. five slots show three in
                                // the grid and a count of five.
                                tv_changshi.text =
                                    "共" + data.skuorder.skuOrderItemVos.size + "场时"
                                lvList.visibility = View.VISIBLE
                                tv_changshi.visibility = View.VISIBLE
                                ll_single.visibility = View.GONE
                            }
                            // Rebound on each successful load, and it gives the dialog the full
                            // slot list rather than only the slots in the grid.
                            tv_changshi.setOnClickListener {
                                val dialog =
                                    SFQListDialog(this@ReleaseFreeTennisActivity)
                                dialog.setListData(data.skuorder.skuOrderItemVos)
                            }
                        } else {
                            ToastUtils.showShort(data?.msg)
                        }
                    }

                    // A network failure only hides the loader and gives no message.
                    override fun onFailed(call: Call, e: IOException) {
                        dismissLoading()
                    }
                })
    }

    /**
     * Posts the offer to "downwind!save": the count text is sent as shown, and the price without
     * its ¥ prefix.
     */
    private fun release(reMark: String) {
        showLoading()
        val map = HashMap<String, String?>()
        map["accessToken"] = getToken()
        map["skuOrderId"] = skuOrderId
        map["downwind.maxNum"] = tv_persons.text.toString()
        map["downwind.price"] = tv_price.text.toString().replace("¥", "")
        map["downwind.remark"] = reMark
        OkHttpUtils.doPost(
                "downwind!save",
                map,
                object : GsonObjectCallback<RelesaeFreeData>() {
                    override fun onUi(data: RelesaeFreeData?) {
                        Logger.e(GsonUtils.toJson(data))
                        dismissLoading()
                        // A null response does nothing more once the loader is hidden.
                        if (data == null) return
                        mShareTime = data.data?.dateTime ?: mShareTime
                        // A status other than "-9", "-5" or "1" is ignored without feedback.
                        when (data.status) {
                            "-9" -> {
                                // Opens SinginPwActivity with needBack set and keeps this screen
                                // open.
                                startActivity(
                                        Intent(
                                                this@ReleaseFreeTennisActivity,
                                                SinginPwActivity::class.java
                                        ).putExtra("needBack", true)

                                )
                            }
                            "-5" -> {
                                Toast.makeText(
                                        this@ReleaseFreeTennisActivity,
                                        data.msg,
                                        Toast.LENGTH_SHORT
                                ).show()
                            }
                            "1" -> {
                                // These fields must be set before the two getters are serialized
                                // below, because both getters read them.
                                shareID = data.data.id
                                shareName = data.data.venuesSimpleVo.name
                                sharePrice = data.data.price.toString()
                                val intent = Intent(
                                        this@ReleaseFreeTennisActivity,
                                        SFQPaySuccessActivity::class.java
                                )
                                intent.putExtra(
                                    "is_from_booking_field",
                                    isFromBookingField
                                )
                                // Besides the serialized share payloads, the success screen
                                // receives the booking flag, a type label, the time and a Share of
                                // id and price.
                                intent.putExtra("Type", "发起顺风球")
                                intent.putExtra("tennisTime", mShareTime)
                                intent.putExtra(
                                    "share",
                                    SFQPaySuccessActivity.Share(data.data.id, data.data.price)
                                )
                                intent.putExtra("shareData", GsonUtils.toJson(mShareData))
                                intent.putExtra("shareWebData", GsonUtils.toJson(shareEntity))
                                startActivity(intent)
                                // Finishing removes the form, so going back from the success
                                // screen does not return to it.
                                finish()

                            }
                        }
                    }

                    // A failed save only hides the loader, so the form stays as filled.
                    override fun onFailed(call: Call, e: IOException) {
                        dismissLoading()
                    }
                })
    }

    /**
     * Dispatches on requestCode alone without checking resultCode; a missing or empty returned
     * text leaves the view unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1 -> {
                val persons = data?.getStringExtra("text")
                if(!persons.isNullOrEmpty()) tv_persons.text = data?.getStringExtra("text")
            }
            2 -> {
                val persons = data?.getStringExtra("text")
                // The ¥ prefix added here is stripped again before validation and in release.
                if(!persons.isNullOrEmpty()) tv_price.text = "¥" + data?.getStringExtra("text")
            }
            3 -> {
                val account = data?.getStringExtra("inputText")
                if(!account.isNullOrEmpty()) tv_remark.text = data?.getStringExtra("inputText")
            }
        }
    }
}

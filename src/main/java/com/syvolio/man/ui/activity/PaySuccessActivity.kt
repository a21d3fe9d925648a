/*
 * Shows a payment-success screen whose two buttons act according to the "type" extra: creating a
 * group ("组班"), joining a group ("加入组班"), or a card purchase (any type containing "充值卡"). For a
 * new group, the share content is fetched from the server by getDetail, and getShareData and
 * getShareEntity turn the response into the two objects ShareSmallAndWebDialog needs. For joining
 * or card types, both objects arrive ready-made as JSON extras. The order button opens the group
 * or card list and then leaves this screen, and every branch reads "type" with !!, so callers must
 * always supply it.
 */
package com.syvolio.man.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.SmallProgramBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.view.ShareSmallAndWebDialog
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.orhanobut.logger.Logger
import com.syvolio.main.entity.ShareEntity
import com.syvolio.man.bean.ProductVenuesViewVo
import com.syvolio.man.bean.ZuBanInfoBean
import com.syvolio.man.newui.activitys.MyInviteClassActivity
import com.yzp.mvvmlibrary.base.BaseActivity
import java.io.IOException
import java.util.HashMap
import okhttp3.Call

class PaySuccessActivity : BaseActivity<HomeViewModel>() {


    override fun initData() {
        // Card types hide the recommend button with INVISIBLE rather than GONE, so the button
        // keeps its space in the layout.
        if (intent.getStringExtra("type")!!.toString().contains("充值卡")) {
            findViewById<TextView>(R.id.tv_recommend_to_friend).visibility = View.INVISIBLE
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initListener() {
        findViewById<TextView>(R.id.tv_recommend_to_friend).setOnClickListener {
            // This is an exact match. "加入组班" also contains "组班" but does not equal it, so it falls
            // through to the next branch.
            if (intent.getStringExtra("type")!!.toString() == "组班") {
                getDetail(intent.getStringExtra("id")!!)
            } else {
                // Join-group and card types do not call the network; they rely on the caller
                // passing "shareData" and "shareWebData" as JSON.
                if (intent.getStringExtra("type")!!.toString() == "加入组班") {
                    val bean = GsonUtils.fromJson(
                        intent.getStringExtra("shareData")!!,
                        SmallProgramBean::class.java
                    )
                    val entity = GsonUtils.fromJson(
                        intent.getStringExtra("shareWebData")!!,
                        ShareEntity::class.java
                    )
                    ShareSmallAndWebDialog(
                        this@PaySuccessActivity, bean,
                        entity
                    ).show()
                } else {
                    if (intent.getStringExtra("type")!!.toString().contains("充值卡")) {
                        val bean = GsonUtils.fromJson(
                            intent.getStringExtra("shareData")!!,
                            SmallProgramBean::class.java
                        )
                        val entity = GsonUtils.fromJson(
                            intent.getStringExtra("shareWebData")!!,
                            ShareEntity::class.java
                        )
                        ShareSmallAndWebDialog(
                            this@PaySuccessActivity, bean,
                            entity
                        ).show()
                    }
                }
            }
        }
        findViewById<TextView>(R.id.tv_check_my_order).setOnClickListener {
            // This branch uses contains, unlike the share button, so both "组班" and "加入组班" open
            // MyInviteClassActivity.
            if (intent.getStringExtra("type")!!.contains("组班")) {
                startActivity(
                    Intent(this, MyInviteClassActivity::class.java)
                )
                onBackPressed()
            } else {
                if (intent.getStringExtra("type")!!.contains("充值卡")) {
                    val intent = Intent(this, MyPayCardActivity::class.java)
                    intent.putExtra("venueId", this@PaySuccessActivity.intent.getStringExtra("venueId")!!.toString())
                    startActivity(intent)
                    onBackPressed()
                }
            }
        }
    }

    /**
     * Posts the group id and the view model's access token to "invite-order!view". Only a response
     * with status "1" opens the share dialog; any other status, and network failures (onFailed is
     * empty), leave the screen unchanged.
     */
    private fun getDetail(id: String) {

        val params = HashMap<String, String>()
        params["accessToken"] = viewModel.getToken()
        params["id"] = id

        OkHttpUtils.doPost(
            "invite-order!view",
            params,
            object : GsonObjectCallback<ZuBanInfoBean>() {

                override fun onUi(orderEntity: ZuBanInfoBean) {
                    Logger.e(GsonUtils.toJson(orderEntity))
                    if (orderEntity.status == "1") {
                        // Both builders receive the same group id and venue id taken from the
                        // response, so the mini-program path and the web URL point at the same
                        // group.
                        val bean = getShareData(
                            orderEntity.data.inviteClassViewVo.productVenuesViewVo.persons,
                            orderEntity.data.venuesSimpleVo.name,
                            orderEntity.data.inviteClassViewVo.id,
                            orderEntity.data.venuesSimpleVo.id
                        )
                        val entity = getShareEntity(
                            orderEntity.data.inviteClassViewVo.productVenuesViewVo.persons,
                            orderEntity.data.venuesSimpleVo.name,
                            orderEntity.data.inviteClassViewVo.id,
                            orderEntity.data.venuesSimpleVo.id,
                            orderEntity.data.inviteClassViewVo.productVenuesViewVo
                        )
                        ShareSmallAndWebDialog(this@PaySuccessActivity, bean, entity).show()
                    }
                }

                override fun onFailed(call: Call, e: IOException) {}
            })
    }

    /**
     * Builds the mini-program share card. The title joins a fixed prompt with the venue name, and
     * the path carries the group id and venue id unencoded; for example, s "42" and venueID "7"
     * give a path ending "?id=42&venuesid=7".
     */
    private fun getShareData(
        num: Int,
        name: String,
        s: String,
        venueID: String
    ): SmallProgramBean {
        val bean = SmallProgramBean()
        bean.title = "一起组班学球吧？$name"
        bean.path =
            "/venues/pages/join-group-detail/join-group-detail?id=$s&venuesid=$venueID"
        bean.userName = "YOUR_MINI_PROGRAM_ID"
        bean.webpageUrl = "http://www.sportsclub.example"
        bean.imgurl = "http://img.sportsclub.example/Fk9Fk3uAsnHQFI3Mh3ejsPgasCcq"
        return bean
    }

    override fun layoutId(): Int {
        return R.layout.activity_pay_success
    }

    /**
     * Builds the web-share counterpart. Its title is identical to the one in getShareData, so both
     * share forms show the same text.
     */
    private fun getShareEntity(
        num: Int,
        name: String,
        s: String,
        venueID: String,
        productVenuesViewVo: ProductVenuesViewVo
    ): ShareEntity {
        val entity = ShareEntity()
        entity.title = "一起组班学球吧？$name"
        // For name "A", s "42", venueID "7", the URL starts
        // "…product-share?shareTitle=" plus the URL-encoded title, then "&productType=8&id=42", and ends
        // "&venuesid=7". The middle holds the encoded product name, price and this screen's "imgs" extra.
        entity.webpageUrl =
            "http://app-api.sportsclub.example/html/tennis-official/index.html#/product-share?shareTitle=" + Uri.encode(entity.title) + "&productType=8&id=" + Uri.encode(s) + "&title=" + Uri.encode(productVenuesViewVo.name) + "&price=" + productVenuesViewVo.price + "&imgs=" + Uri.encode(intent.getStringExtra(
                "imgs"
            )) + "&venuesid=" + Uri.encode(venueID)

        // The thumbnail reuses the same image address as imgurl in getShareData.
        entity.thumbData = "http://img.sportsclub.example/Fk9Fk3uAsnHQFI3Mh3ejsPgasCcq"
        entity.shareType = 3
        entity.scene = 1
        return entity
    }
}

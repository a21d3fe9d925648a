/*
 * Screen for claiming a gift package: the user picks a mode, a suit and a height, and fills in the
 * consignee's name, address and phone, which are posted to the server. The fields `type`, `suit`
 * and `height` hold the current choices. Click listeners and adapter callbacks set in `setData`
 * write them. The `tvCollect` handler validates them, and `commit` sends them. `initData` reads
 * the target `id` from the intent extras and sizes the banner image.
 */
package com.zenvara.tennis.coach.activity

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.base.CommentMsgDialog
import com.zenvara.tennis.coach.bean.NormalBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.coach.util.SoftKeyInputHidWidget
import com.zenvara.tennis.coach.weight.UserUtils

import java.io.IOException

import kotlinx.android.synthetic.main.activity_collect_gift_package.*

import layout.GiftAgeAdapter
import layout.GiftHeightAdapter

import okhttp3.Call

class CollectGiftPackageActivity : BaseNewActivtiy() {


    var id = ""
    /**
     * "1" goes with `tvNewUer` selected and `llQiuPai` shown, and is the default to match
     * `initData`; "2" goes with `tvOldUer` selected and `llQiuPai` hidden.
     */
    var type = "1"
    /**
     * An empty string means "not chosen yet"; the collect handler checks for it before `commit` is
     * allowed to run.
     */
    var suit = ""
    var height = ""


    override fun getData() {

    }

    override fun initData() {
        ESViewUtil.scaleContentView(rlBg)
        setTitle("领取礼包")
        setBack()
        SoftKeyInputHidWidget.assistActivity(this);
        SoftKeyInputHidWidget.setKeyInputButtomViewVisiable(
            this,
            rlBg,
            tvCollect
        );

        if (intent.extras != null) {
            val bundle = intent.extras
            // A missing key gives "", and with no extras at all `id` also stays ""; either way
            // that empty value is still posted.
            id = bundle!!.getString("id", "")

        }


        val layoutParams = ivImg.layoutParams
        // The banner takes 686/750 of `TennisApplication.width` and keeps a 686:320 aspect ratio,
        // using integer division left to right; for example, width 1080 gives 987 wide and 460
        // high.
        layoutParams.width = TennisApplication.width * 686 / 750
        layoutParams.height = TennisApplication.width * 686 / 750 * 320 / 686
        ivImg.layoutParams = layoutParams
        tvNewUer.isSelected = true
        GlideUtils.setImg(mContext,"https://images.example/%E7%A4%BC%E5%8C%85a-44.jpg",ivImg)



    }

    override fun setData() {
        tvNewUer.setOnClickListener {
            type = "1"
            tvNewUer.isSelected = true
            tvOldUer.isSelected = false
            llQiuPai.visibility = View.VISIBLE
            GlideUtils.setImg(mContext,"https://images.example/%E7%A4%BC%E5%8C%85a-44.jpg",ivImg)
        }

        tvOldUer.setOnClickListener {
            // Switching to "2" keeps any earlier `suit`, but `commit` leaves it out because it
            // only adds the suit when `type` is "1".
            type = "2"
            llQiuPai.visibility = View.GONE
            tvNewUer.isSelected = false
            tvOldUer.isSelected = true
            GlideUtils.setImg(mContext,"https://images.example/%E7%A4%BC%E5%8C%85b-44.jpg",ivImg)
        }


        // There are four columns for three options, so all of them fit on a single row.
        rvAge.setLayoutManager(GridLayoutManager(mContext, 4))

        rvAge.adapter = GiftAgeAdapter(
            mContext,
            arrayListOf("5-6岁21寸", "7-8岁23寸", "9-10岁25寸"),
            object : KotListener {
                override fun onClickBack(from: String, str: String) {
                    suit = str
                }
            }
        )

        val linearLayoutManager = LinearLayoutManager(mContext)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rvHeight.layoutManager = linearLayoutManager
        rvHeight.adapter = GiftHeightAdapter(
            mContext,
            arrayListOf("120-130", "130-140", "140-150", "150-160"),
            object : KotListener {
                override fun onClickBack(from: String, str: String) {
                    height = str
                }
            }
        )

        tvCollect.setOnClickListener {
            // Checks run in order and stop at the first failure, showing its toast; the suit is
            // required only in mode "1". Only emptiness is tested, so input made only of spaces
            // still passes.
            if (type == "1" && suit == "") {
                ESToastUtil.showToast(mContext, "请选择套装")
                return@setOnClickListener
            }
            if (height == "") {
                ESToastUtil.showToast(mContext, "请选择身高")
                return@setOnClickListener
            }
            if (etName.text!!.isEmpty()) {
                ESToastUtil.showToast(mContext, "请填写收货人姓名")
                return@setOnClickListener
            }
            if (etAddress.text!!.isEmpty()) {
                ESToastUtil.showToast(mContext, "请填写收货人地址")
                return@setOnClickListener
            }
            if (etPhone.text!!.isEmpty()) {
                ESToastUtil.showToast(mContext, "请填写收货人电话")
                return@setOnClickListener
            }
            commit()
        }

    }


    fun commit() {
        // Both callbacks below call `dismissLoading`, so the indicator is cleared on success, on a
        // server error and on a network failure.
        showLoading()
        val params = HashMap<String, String>()
        params["accessToken"] = UserUtils.getToken(mContext)
        params["id"] = id
        params["ponyUserGift.type"] = type
        if (type == "1")
            params["ponyUserGift.suit"] = suit
        params["ponyUserGift.height"] = height
        params["ponyUserGift.address"] = etAddress.text.toString()
        params["ponyUserGift.consignee"] = etName.text.toString()
        params["ponyUserGift.phone"] = etPhone.text.toString()

        OkHttpUtils.doPost("pony-user-gift!update", params, object : GsonObjectCallback<NormalBean>() {
            override fun onUi(bean: NormalBean?) {
                dismissLoading()
                // If the bean is null, the loading indicator is dismissed but no message is shown.
                bean?.let {
                    // A status of 1 counts as success; the dialog's callback closes this screen.
                    // Any other status shows the server's `msg`.
                    if (it.status == 1) {
                        CommentMsgDialog(
                            mContext, 1, "领取成功", "返回上一页", "", "知道了",
                            object : KotListener {
                                override fun onClickBack(from: String, str: String) {
                                    finish()
                                }
                            },
                            2
                        ).show()
                    } else {
                        ESToastUtil.showToast(mContext, it.msg)
                    }
                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
                ESToastUtil.showToast(mContext, "网络异常")
            }


        })
    }


    override fun initParmas(bundle: Bundle?) {
    }

    /**
     * This layout supplies every synthetic view referenced above, such as `rlBg`, `ivImg` and
     * `tvCollect`.
     */
    override fun initLayout(): Int {
        return R.layout.activity_collect_gift_package
    }


}

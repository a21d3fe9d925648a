package com.zenvara.tennis.coach.activity

import android.graphics.Bitmap
import com.blankj.utilcode.util.GsonUtils
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.MemberProductVenueListBean
import com.zenvara.tennis.coach.bean.NormalBean
import com.zenvara.tennis.coach.dialog.VenueCoachDialog
import com.zenvara.tennis.coach.dialog.VipApplyDialog
import com.zenvara.tennis.coach.dialog.VipApplyInfoDialog
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.http.entity.CoachEntuty
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.orhanobut.logger.Logger
import com.yzp.mvvmlibrary.base.BaseActivity
import java.io.ByteArrayOutputStream
import java.io.IOException
import okhttp3.Call

// Venue-related network actions (loading coaches, loading venue membership info,
// submitting a membership application) and a helper that compresses a bitmap.
class NewVenuesDetailsActivity : BaseActivity<HomeViewModel>() {
    /**
     * Must be assigned before getCoachData runs, or reading it throws.
     */
    private lateinit var venuesId: String

    override fun layoutId(): Int {
        return R.layout.activity_new_venues_details2
    }

    fun getCoachData() {
        showLoading()
        val params = HashMap<String, String>()
        params["id"] = venuesId
        OkHttpUtils.doPost("venues!listCoach", params, object : GsonObjectCallback<CoachEntuty>() {
            override fun onUi(info: CoachEntuty) {
                dismissLoading()
                Logger.e(GsonUtils.toJson(info))
                // Any status other than "1" gets the same generic toast, whatever the server sent.
                if (info.status == "1") {
                    VenueCoachDialog(this@NewVenuesDetailsActivity, info.data).show()
                } else {
                    ESToastUtil.showToast(this@NewVenuesDetailsActivity, "网络不给力")
                }
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
                e.printStackTrace()
                ESToastUtil.showToast(this@NewVenuesDetailsActivity, e.message)
            }

        })
    }

    fun getInfo(id: String) {
        showLoading()
        val params = HashMap<String, String>()
        params["accessToken"] = UserUtils.getToken(this)
        params["venuesId"] = id
        OkHttpUtils.doPost("member-product-venues-fee!listByApply", params, object : GsonObjectCallback<MemberProductVenueListBean>() {
            override fun onUi(t: MemberProductVenueListBean) {
                if (t.status == "1") {
                    // Submitting the dialog sends the application
                    VipApplyInfoDialog(this@NewVenuesDetailsActivity, id, t.memberProductVenuesSearchVos,
                            VipApplyInfoDialog.CommitListener { map -> commit(map) }).show()
                } else {
                    ESToastUtil.showToast(this@NewVenuesDetailsActivity, t.msg)
                }
                dismissLoading()
            }

            // On a network failure the loading indicator is only dismissed, with no message.
            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }
        })
    }

    fun commit(map: HashMap<String, String>) {
        showLoading()
        OkHttpUtils.doPost("member-venues-member-apply!save", map, object : GsonObjectCallback<NormalBean>() {
            override fun onUi(t: NormalBean) {
                // NormalBean's status is numeric, unlike the string statuses checked above.
                if (t.status == 1) {
                    VipApplyDialog(this@NewVenuesDetailsActivity, 2, "", "", "").show()
                } else {
                    ESToastUtil.showToast(this@NewVenuesDetailsActivity, t.msg)
                }
                dismissLoading()
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
                ESToastUtil.showToast(this@NewVenuesDetailsActivity, "网络不给力")
            }
        })

    }

    fun createBitmapThumbnail(bitmap: Bitmap, maxKb: Int): ByteArray {
        val baos = ByteArrayOutputStream()
        // PNG ignores the quality value. This first pass is kept only if it already fits;
        // otherwise it is replaced by JPEG.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
        var j = 100
        // The byte count is compared to maxKb directly. JPEG qualities 100, 90 … 20 are tried, at
        // most nine passes; the loop stops at 10, so the result can still be over the limit.
        while (baos.toByteArray().size > maxKb && j != 10) {//判断如果图片大于maxKb,则压缩
            baos.reset()//重置baos即清空baos
            bitmap.compress(Bitmap.CompressFormat.JPEG, j, baos)//这里压缩j%，把压缩后的数据存放到baos中
            j -= 10
        }
        return baos.toByteArray()
    }

}

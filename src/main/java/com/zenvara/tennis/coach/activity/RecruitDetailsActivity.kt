/*
 * Loads one job posting by id from the "job-post!view" endpoint and fills a detail page with it.
 * It then lets the user open the linked venue, phone the contact, or share the posting as a
 * mini-program card. initData reads the extras and hides the content, getData posts the request
 * and binds the result, and setData builds the share dialog. smallProgramBean is shared state:
 * getData fills its title, path and image, and the dialog callback can later overwrite the image
 * and path before sharing.
 */
package com.zenvara.tennis.coach.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.bean.RecruitDetailBean
import com.zenvara.tennis.coach.bean.SmallProgramBean
import com.zenvara.tennis.coach.dialog.RecruitShareDialog
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.coach.weight.smallprogranm.SmallProgramUtils
import com.zenvara.tennis.match.dialog.PhoneCallDialog

import java.io.IOException
import java.util.HashMap

import okhttp3.Call

//招聘详情
class RecruitDetailsActivity : BaseNewActivtiy() {
    /**
     * Both share triggers show this dialog only when it is non-null.
     */
    var shareDialog: RecruitShareDialog? = null
    var id: String = ""
    var cityId: String = ""
    var cityName: String = ""
    val smallProgramBean = SmallProgramBean()
    override fun getData() {
        // Both onUi and onFailed dismiss the loading indicator, so every finished request clears
        // it.
        showLoading()
        val map = HashMap<String, String>()
        map.put("id", id)
        OkHttpUtils.doPost("job-post!view", map, object : GsonObjectCallback<RecruitDetailBean>() {
            override fun onUi(result: RecruitDetailBean?) {
                dismissLoading()
                if (result != null) {
                    try {
                        // Only status "1" reveals the content and bottom bar. Any other status
                        // leaves them hidden and shows the server's msg as a toast.
                        if ("1" == result.status) {
                            findViewById<ScrollView>(R.id.llContent).visibility = View.VISIBLE
                            findViewById<LinearLayout>(R.id.llButtom).visibility = View.VISIBLE
                            val layoutParams = findViewById<ImageView>(R.id.ivImgBanner).layoutParams
                            layoutParams.width = TennisApplication.width
                            // The banner keeps a 75:60 width-to-height ratio at full screen width,
                            // so a width of 1080 gives a height of 864.
                            layoutParams.height = TennisApplication.width * 60 / 75
                            findViewById<ImageView>(R.id.ivImgBanner).layoutParams = layoutParams
                            // The banner image is fixed rather than taken from the result, and
                            // this same URL is put into the share path below.
                            smallProgramBean.imgurl="http://img.courtapp.example/4aphh2E5UiFbY2SLioAURG3toCEn0b7zm.jpg"
                            GlideUtils.setImg(mContext, smallProgramBean.imgurl, findViewById<ImageView>(R.id.ivImgBanner))
                            // Tag "1" gives the title the first label, and any other tag gives it
                            // the second.
                            findViewById<TextView>(R.id.tvTile).text = "${result.jobpostvo.name}  ${if (result.jobpostvo.tag == "1") {
                                "全职 "
                            } else {
                                "兼职"
                            }}"
                            findViewById<TextView>(R.id.tvTime).text = "发布日期:  ${result.jobpostvo.addTime}"
                            findViewById<TextView>(R.id.tvPay).text = result.jobpostvo.salary
                            findViewById<TextView>(R.id.tvVenueName).text = result.jobpostvo.venuesName
                            findViewById<TextView>(R.id.tvCity).text = result.jobpostvo.cityShortName
                            findViewById<TextView>(R.id.tvVenueAddress).text = "联系人:  ${result.jobpostvo.consignee} ${result.jobpostvo.phone}"
                            val layoutParams1 = findViewById<ImageView>(R.id.ivImg).layoutParams
                            // The logo is sized from the screen width using integer division. A
                            // width of 1080 gives 8640/75 = 115 wide and 115*3/4 = 86 high.
                            layoutParams1.width = TennisApplication.width * 8 / 75
                            layoutParams1.height = layoutParams1.width * 3 / 4
                            findViewById<ImageView>(R.id.ivImg).layoutParams = layoutParams1
                            GlideUtils.setImg(mContext, result.jobpostvo.logo, findViewById<ImageView>(R.id.ivImg))
                            findViewById<TextView>(R.id.tvRemark).text = "${result.jobpostvo.content}"
                            smallProgramBean.description = ""
                            smallProgramBean.title = "招募${result.jobpostvo.name}-${result.jobpostvo.cityShortName}${result.jobpostvo.venuesName}"
                            // The share path carries both the posting id and the current image URL
                            // as query parameters.
                            smallProgramBean.path = "/pages/job-detail/job-detail?id=${id}&img=${smallProgramBean.imgurl}"
                            smallProgramBean.userName = "MINI_PROGRAM_ID_PLACEHOLDER"
                            smallProgramBean.webpageUrl = "http://www.courtapp.example"

                            // These listeners are attached only after a successful load, so each
                            // one can read venuesId or phone from this result.
                            findViewById<TextView>(R.id.tvVenue).setOnClickListener {
                                val intent = Intent(mContext, VenuesDetailsActivity::class.java)
                                intent.putExtra("venueId",result.jobpostvo.venuesId)
                                mContext.startActivity(intent)
                            }
                            findViewById<TextView>(R.id.tvShare).setOnClickListener {
                                if (shareDialog != null) {
                                    shareDialog!!.show()
                                }
                            }
                            findViewById<TextView>(R.id.tvCall).setOnClickListener {
                                var dialog = PhoneCallDialog(this@RecruitDetailsActivity, result.jobpostvo.phone)
                                dialog.show()
                            }
                        } else {
                            ESToastUtil.showToast(mContext, result.msg)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            // A network failure shows a generic toast and leaves the content hidden.
            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
                ESToastUtil.showToast(mContext, "网络异常")
            }

        })
    }

    override fun initData() {
        // This id decides which posting getData requests and is also embedded in the share path.
        id = intent.getStringExtra("id")
        cityId = intent.getStringExtra("cityId")
        cityName = intent.getStringExtra("cityName")
        ESViewUtil.scaleContentView(findViewById<LinearLayout>(R.id.llBg))
        // The content stays hidden until getData receives status "1", so the unfilled layout is
        // never shown.
        findViewById<ScrollView>(R.id.llContent).visibility = View.GONE
        findViewById<LinearLayout>(R.id.llButtom).visibility = View.GONE
        setBackImg(R.drawable.icon_back_black)
        setTopTextColor(R.color.textColorDark)
        setTopColor(R.color.colorTopBar)
        setTopTextColor(true)
        setSubImg(R.drawable.ic_share_black)
        setTitle("职位详情")
        setBack()
    }

    override fun initLayout(): Int {
        return R.layout.activity_recruit_details
    }

    override fun initParmas(bundle: Bundle?) {
    }

    override fun setData() {
        // The dialog reports back two strings. When the first is "1", the second is only loaded
        // into the banner as a preview; otherwise it becomes the share image and the card is sent.
        shareDialog = RecruitShareDialog(mContext, object : KotListener {
            override fun onClickBack(d: String, e: String) {
                if (d == "1") {
                    GlideUtils.setImg(mContext, e, findViewById<ImageView>(R.id.ivImgBanner))
                } else {
                    smallProgramBean.imgurl=e
                    // The path is rebuilt because it embeds imgurl, which has just changed;
                    // without this, the shared path would still carry the previous image.
                    smallProgramBean.path = "/pages/job-detail/job-detail?id=${id}&img=${smallProgramBean.imgurl}"
                    SmallProgramUtils.shareWeChat(mContext, smallProgramBean)
                }
            }
        })
        // The top-bar share icon opens the same dialog as the bottom tvShare button.
        findViewById<ImageView>(R.id.ivRight).setOnClickListener {
            if (shareDialog != null) {
                shareDialog!!.show()
            }
        }
    }

}

/*
 * Shows the detail page for one product whose id arrives in the intent. onStart posts that id and
 * the user token to a view endpoint. The response is passed to bindViews, which loads the content
 * image sized to the screen width and sets the buy-button label, and a SmallProgramBean is built
 * for sharing and purchase. The buy button routes by login state and platformMemberStatus. Without
 * a token it opens sign-in, status 1 opens a membership introduction, and any other status posts
 * the bean as a sticky event and opens ReceiveInfoActivity with the detail. detail, platformStatus
 * and smallProgramBean are filled only by the response callback, so before it arrives buy and
 * share do nothing unless the user is logged out.
 */
package com.zenvara.tennis.coach.fragment.select.details

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.activity.ReceiveInfoActivity
import com.zenvara.tennis.coach.activity.SinginPwActivity
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.bean.ExclusiveDetail
import com.zenvara.tennis.coach.bean.ExclusiveDetailResponse
import com.zenvara.tennis.coach.bean.SmallProgramBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.weight.smallprogranm.SmallProgramUtils
import com.syvolio.man.ui.activity.VIPIntroductionActivity

import java.io.IOException

import okhttp3.Call

import org.greenrobot.eventbus.EventBus

/**
 * @desc 星火专享详情页面
 */
class ExclusiveDetailActivity : BaseNewActivtiy() {
    override fun getData() {

    }


    companion object {
        /**
         * Intent extra key for the product id that this screen reads.
         */
        const val EXCLUSIVE_DETAIL_ID = "Exclusive.Detail.id"
        /**
         * Intent extra key under which the loaded detail is handed to ReceiveInfoActivity.
         */
        const val EXCLUSIVE_DETAIL = "Exclusive.Detail"
    }

    /**
     * Null when the intent has no id extra, in which case obtainExclusives sends no request.
     */
    private var detailId: String? = null
    override fun initData() {
        ESViewUtil.scaleContentView(findViewById(R.id.llExclusiveDetail))
        val llTopBar = findViewById<LinearLayout>(R.id.llTopBar)
        llTopBar.setBackgroundColor(resources.getColor(R.color.black))
        setTopTextColor(false)
        detailId = intent.getStringExtra(EXCLUSIVE_DETAIL_ID)
        // 返回上一页
        findViewById<LinearLayout>(R.id.llBack).setOnClickListener {
            finish()
        }
        // 查看更多
        findViewById<TextView>(R.id.tvMoreSupport).setOnClickListener {
            finish()
        }
        // 立即购买
        findViewById<TextView>(R.id.tvBuyNow).setOnClickListener {
            // An empty token is mapped to null, so it counts the same as being logged out.
            val token = getToken().ifEmpty { null }
            token?.let {
                platformStatus?.let {
                    if (it == 1) {
                        // 开通星火
                        startActivity(Intent(this, VIPIntroductionActivity::class.java))
                    }else{
                        detail?.let {
                            smallProgramBean?.let {
                                // Because the post is sticky, a subscriber that registers after
                                // this point, such as one on the next screen, still receives the
                                // bean.
                                EventBus.getDefault().postSticky(smallProgramBean)
                            }
                            // 跳转到星火专享信息完善
                            val intent = Intent(this, ReceiveInfoActivity::class.java).apply {
                                putExtra(EXCLUSIVE_DETAIL, detail)
                            }
                            startActivity(intent)
                        }
                    }
                }

            }
            // Runs separately from the let chain above. Exactly one of the two paths applies for a
            // given token.
            if (token == null) {
                // 未登陆 登录
                val intent = Intent(this, SinginPwActivity::class.java).apply {
                    putExtra("needBack", true)
                }
                startActivity(intent)
            }
        }

        findViewById<LinearLayout>(R.id.llHome).setOnClickListener {
            finish()
        }
        findViewById<LinearLayout>(R.id.llShare).setOnClickListener {
            detail?.let { it ->
                smallProgramBean?.let {
                    SmallProgramUtils.shareWeChat(this, it)
                }
            }
        }
    }

    override fun initParmas(bundle: Bundle?) {

    }

    override fun initLayout(): Int {
        return R.layout.activity_detail_exclusive
    }

    override fun setData() {
    }

    override fun onStart() {
        super.onStart()
        // Runs on every return to the foreground, so coming back from sign-in or the info screen
        // refreshes platformStatus and the button label.
        obtainExclusives()
    }

    override fun onPause() {
        super.onPause()
        // Resets the scale type. bindViews sets FIT_XY again once the next image arrives.
        findViewById<ImageView>(R.id.ivExclusiveDetailBg).scaleType = ImageView.ScaleType.FIT_CENTER
    }

    private var detail: ExclusiveDetail? = null

    var height: Int = 0
    private var platformStatus: Int? = null

    private fun bindViews(detail: ExclusiveDetail) {
        /**
         * @property screenWidth  width of screen*/
        val screenWidth = TennisApplication.width
        findViewById<TextView>(R.id.tvBuyNow).visibility = View.VISIBLE
        // Dismissed in onResourceReady or onLoadFailed.
        showLoading()
        // This first load only decodes the bitmap to learn the image's own width and height.
        Glide.with(this)
                .asBitmap()
                .load(detail.content)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        dismissLoading()
                        val with = resource.width
                        val height = resource.height
                        val imageWidth = with // 图片宽度
                        val imageHeight = height // 图片高度
                        // 根据屏幕大小计算要显示的宽高
                        val showWidth = screenWidth
                        // Keeps the aspect ratio using integer math. Example: a screen 1080 wide
                        // and an image of 750 by 1500 give 1080 × 1500 / 750 = 2160.
                        val showHeight = showWidth * imageHeight / imageWidth

                        val options = RequestOptions()
                                .override(screenWidth, showHeight)
                                .priority(Priority.NORMAL)/*设置加载图片的显示规格max大小*/
                        // The second load puts the image into the ImageView, resized to the
                        // computed width and height.
                        Glide.with(this@ExclusiveDetailActivity)
                                .load(detail.content)
                                .apply(options)
                                .into(findViewById<ImageView>(R.id.ivExclusiveDetailBg))
                        /**
                         * @desc：图片还未加载前 图片无法全屏显示，所以需要根据现实图片大小 设置全屏
                         */
                        findViewById<ImageView>(R.id.ivExclusiveDetailBg).scaleType = ImageView.ScaleType.FIT_XY
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        super.onLoadFailed(errorDrawable)
                        dismissLoading()
                    }
                })
        val token = getToken().ifEmpty { null }
        token?.let {
            // Assigned only while logged in. A value of 1 selects the join label here and the
            // membership-introduction route in the buy button.
            platformStatus = detail.platformMemberStatus
            if (platformStatus != 1) {
                findViewById<TextView>(R.id.tvBuyNow).text = "立即购买"
            } else {
                findViewById<TextView>(R.id.tvBuyNow).text = "加入星火 开通购买"
            }
        }
        if (token == null) {
            // 未登陆状态下
            findViewById<TextView>(R.id.tvBuyNow).text = "立即购买"
        }

    }

    /**
     * desc:获取星火专享详情
     */
    private fun obtainExclusives() {
        showLoading()
        detailId?.let {
            val paramsMap = HashMap<String, String>().apply {
                put("id", it)
                // Sent as an empty string when there is no token.
                put("accessToken", getToken() ?: "")
            }
            OkHttpUtils.doPost("city-tennis-product!view", paramsMap, object : GsonObjectCallback<ExclusiveDetailResponse>() {
                override fun onUi(response: ExclusiveDetailResponse?) {
                    dismissLoading()
                    response?.let {
                        // Replaced on each successful fetch. If the response has no detail, the
                        // views and the share bean are left unchanged.
                        detail = it.citytennisproductvo
                        detail?.let {
                            bindViews(it)
                            var detailBean = SmallProgramBean().apply {
                                from = 2
                                setTitle("星火专享：${it.name}")
                                // The share path carries the product id and the current user id,
                                // or an empty value when there is none.
                                setPath("/choiceness/pages/support-content/support-content?id=${it.id}&shareUser=${getUserId_2() ?: ""}")
                                setUserName("YOUR_MINI_PROGRAM_USERNAME")
                                setWebpageUrl("http://www.sample-site.example")
                                isLarge = true
                                setImgurl(it.img)
                            }
                            // Read by both the share button and the buy button.
                            smallProgramBean = detailBean

                        }
                    }
                }

                // On failure, the detail and the share bean keep whatever an earlier fetch stored.
                override fun onFailed(call: Call, e: IOException) {
                    dismissLoading()
                    ESToastUtil.showToast(mContext, "网络不给力")
                }

            })
        }
    }

    private var smallProgramBean: SmallProgramBean? = null
}

/*
 * Shows a coach's juvenile-program screen: a 3-column grid of video tags, the user's avatar and
 * name, a status label, and a gift icon that fades in or out. Each onResume fires three
 * independent POSTs through OkHttpUtils: getGift_2, getInfo and childrenInfo. Their callbacks fill
 * the shared fields (gift, childrenInfoId, cityId, littlehorsevaluevo) and update views. The
 * tv_tag click handler branches on the label text that getInfo last wrote, so its destination
 * depends on that response having arrived. A status of -5 from getInfo opens a dialog that can
 * start child-info editing or close the screen.
 */
package com.zenvara.tennis.coach.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.base.CommentMsgDialog
import com.zenvara.tennis.coach.bean.GiftViewBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.util.BasMesage
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.http.entity.LittleHorseResult
import com.zenvara.tennis.view.child.ChildVideoTypeAdapter
import com.zenvara.tennis.view.child.ChildVideoTypeDetailActivity
import com.zenvara.tennis.view.information.FeatureDetailActivity
import com.zenvara.tennis.view.information.XieTongRenActivity
import com.zenvara.tennis.view.me.ChildrenInfoEditActivity
import com.zenvara.tennis.view.young.YoungH5Activity
import com.orhanobut.logger.Logger
import com.syvolio.man.bean.ChildrenSearchBean
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.newui.activitys.MyStudentActivity
import com.syvolio.man.ui.MBaseActivity
import com.syvolio.man.ui.activity.TrainingDetailActivity
import com.syvolio.man.widget.NetImageView
import com.syvolio.man.widget.TitleView
import java.io.IOException
import okhttp3.Call
import com.syvolio.man.minterface.IItemClickListener

class MineJuvenileActivity : MBaseActivity<BasePresenter<*>>() {
    /**
     * Created in initView and filled in getInfo; it is null-checked at each use.
     */
    private var childVideoTypeAdapter: ChildVideoTypeAdapter? = null

    /**
     * Holds the last successful getInfo payload and is reset to null on any other status.
     */
    var littlehorsevaluevo: LittleHorseResult.LittlehorsevaluevoBean? = null
    var childrenInfoId: String = ""
    var cityId: String = ""
    /**
     * Set to the gift id when pony-user-gift!view reports status 1, and to an empty string
     * otherwise.
     */
    var gift: String = ""


    override fun initView() {
        super.initView()
        // Starts enabled; setImgVisible and setImgGone toggle this flag in step with the icon's
        // fade.
        findViewById<ImageView>(R.id.ivGift).isEnabled = true
        childVideoTypeAdapter = ChildVideoTypeAdapter(this)

        // Vertical grid of three columns, so tags fill row by row, three per row.
        findViewById<RecyclerView>(R.id.video_type).layoutManager = GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        findViewById<RecyclerView>(R.id.video_type).adapter = childVideoTypeAdapter
        findViewById<TitleView>(R.id.title_view).setBackIconIcon(R.mipmap.icon_back_white)
    }

    override fun getPageLayoutID(): Int = R.layout.activity_mine_juvenlie


    override fun initViewListener() {
        super.initViewListener()
        // A null item gives a null videoTagID, which is still passed to the detail screen.
        childVideoTypeAdapter?.itemClickListener = IItemClickListener { position ->
            val bundle = Bundle()
            bundle.putString("videoTagID", childVideoTypeAdapter?.getItem(position)?.id)
            startNewActivity(ChildVideoTypeDetailActivity::class.java, bundle)
        }
        findViewById<LinearLayout>(R.id.ll_qm).setOnClickListener {

            val bundle = Bundle()
            bundle.putString("trainingID", "3276afbb66eb4f46979195a2ccdc11cc")
            startNewActivity(TrainingDetailActivity::class.java, bundle)
        }

        // Compares against the exact label getInfo sets when flowerNum is null or empty. Any other
        // text, including the initial layout text before getInfo succeeds, opens
        // XieTongRenActivity at index 2.
        findViewById<TextView>(R.id.tv_tag).setOnClickListener {
            if (findViewById<TextView>(R.id.tv_tag).text == "了解青苗计划") {


                startNewActivity(YoungH5Activity::class.java)
            } else {
                val intent = Intent(this@MineJuvenileActivity, XieTongRenActivity::class.java)
                intent.putExtra("index", 2)
                startActivity(intent)
            }
        }
        findViewById<NetImageView>(R.id.ivArrow).setOnClickListener {
            var bundle = Bundle()
            // The feature detail is keyed by the current user's id, not by any field from getInfo.
            bundle.putString("featureID", UserUtils.getUserId(this))
            intent = Intent(this@MineJuvenileActivity, FeatureDetailActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    /**
     * 页面展示时，获取对应数据
     */
    override fun onResume() {
        super.onResume()
        // The three requests are not chained. showLoading runs in childrenInfo and getInfo, while
        // hideLoading runs in the getInfo and getGift_2 callbacks, so the first of those to
        // complete hides the indicator.
        getGift_2()
        getInfo()
        childrenInfo()
    }

    override fun onBackPressed() {
        // Sets the result code to BasMesage.BASE_LOGIN_BACK_DATA with an empty Intent before the
        // default back handling runs.
        setResult(BasMesage.BASE_LOGIN_BACK_DATA, Intent())
        super.onBackPressed()
        finish()
    }


    /**
     * 学生列表
     */
    private fun childrenInfo() {//查询
        showLoading()
        val params: MutableMap<String, String> = HashMap()
        params["accessToken"] = UserUtils.getToken(this@MineJuvenileActivity)
        // Filters by the current user as coach; query.begin is sent as "1".
        params["query.coachUserId"] = UserUtils.getUserId(this@MineJuvenileActivity)
        params["query.begin"] = "1"

        OkHttpUtils.doPost(
            "user!search",
            params,
            object : GsonObjectCallback<ChildrenSearchBean>() {
                override fun onUi(data: ChildrenSearchBean) {
                    Logger.e(GsonUtils.toJson(data))

                    // This bean's status is a string, unlike the integer status in
                    // LittleHorseResult.
                    if (data.status == "1") {

                        // A total of 0 adds nothing and does not remove an action added on an
                        // earlier resume.
                        if (data.data.total > 0) {
                            findViewById<TitleView>(R.id.title_view).setRightText("管理学员")
                            findViewById<TitleView>(R.id.title_view).setRightTextClickListener {
                                startActivity(
                                    Intent(
                                        this@MineJuvenileActivity,
                                        MyStudentActivity::class.java
                                    )
                                )

                            }

                        }

                    } else {
                        ToastUtils.showShort(data.msg)
                    }
                }

                override fun onFailed(call: Call?, e: IOException?) {
                }
            })
    }

    /**
     * Loads the little-horse value record and selects one of three UI states by status: 1 fills
     * the fields and tags, -5 prompts binding, and anything else shows the server message.
     */
    fun getInfo() {
        showLoading()
        var params = HashMap<String, String>()
        params["accessToken"] = UserUtils.getToken(this@MineJuvenileActivity)
        OkHttpUtils.doPost(
            "little-horse-value!view",
            params,
            object : GsonObjectCallback<LittleHorseResult>() {
                override fun onFailed(call: Call?, e: IOException?) {
                    hideLoading()
                }

                override fun onUi(data: LittleHorseResult) {
                    hideLoading()
                    // An exception while reading the payload or updating views is printed and
                    // swallowed. Fields assigned before the failing step keep their new values.
                    try {
                        when (data.status) {
                            1 -> {
                                childrenInfoId = data.littlehorsevaluevo.childrenInfoId
                                cityId = data.littlehorsevaluevo.cityId
                                littlehorsevaluevo = data.littlehorsevaluevo
                                // Replaces all grid items with the record's tag list.
                                childVideoTypeAdapter?.replaceAll(data.littlehorsevaluevo.tagSearchVos)
                                // The avatar and nickname come from the locally stored user, not
                                // from this response.
                                GlideUtils.setImgCricle(
                                    this@MineJuvenileActivity,
                                    UserUtils.getUser(this@MineJuvenileActivity).photo,
                                    findViewById<NetImageView>(R.id.ivArrow)
                                )
                                findViewById<TextView>(R.id.tvName).text =
                                    UserUtils.getUser(this@MineJuvenileActivity).nickname

                                // An empty or missing flowerNum keeps tv_age unchanged and sets
                                // the label that routes tv_tag to YoungH5Activity. Otherwise,
                                // flowerNum "12" shows "NO.12" in tv_age.
                                if (data.littlehorsevaluevo.flowerNum == null || data.littlehorsevaluevo.flowerNum.isEmpty()) {
                                    findViewById<TextView>(R.id.tv_tag).text = "了解青苗计划"
                                } else {
                                    findViewById<TextView>(R.id.tv_age).text = "NO." + data.littlehorsevaluevo.flowerNum
                                    findViewById<TextView>(R.id.tv_tag).text = "青苗信息库"
                                }
                            }
                            -5 -> {
                                childrenInfoId = ""
                                littlehorsevaluevo = null
                                findViewById<TextView>(R.id.tvName).text = "待完善"
                                // The parameters 1 and 2 are passed to CommentMsgDialog as given;
                                // their meaning is defined by that class.
                                val dialog = CommentMsgDialog(
                                    this@MineJuvenileActivity,
                                    1,
                                    "温馨提醒",
                                    "您尚未绑定少儿信息",
                                    "知道了", "去绑定",
                                    object : KotListener {
                                        override fun onClickBack(d: String, e: String) {
                                            // The callback reports through d and e. An e of "1"
                                            // opens child-info editing with request code 100, and
                                            // a d of "1" closes this screen.
                                            if (e == "1") {
                                                val intent = Intent(
                                                    this@MineJuvenileActivity,
                                                    ChildrenInfoEditActivity::class.java
                                                )
                                                // When the edit screen returns, onResume calls
                                                // getInfo again, so a completed binding is picked up
                                                // without extra handling here.
                                                startActivityForResult(intent, 100)
                                            }
                                            if (d == "1") {
                                                finish()
                                            }
                                        }
                                    },
                                    2
                                )
                                dialog.show()
                            }
                            else -> {
                                childrenInfoId = ""
                                littlehorsevaluevo = null
                                findViewById<TextView>(R.id.tvName).text = "待完善"
                                ESToastUtil.showToast(
                                    this@MineJuvenileActivity,
                                    data.msg
                                )
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Reads the user's gift record and shows or hides ivGift. The hide is animated only when the
     * icon is currently visible.
     */
    fun getGift_2() {
        var params = HashMap<String, String>()
        params["accessToken"] = UserUtils.getToken(this)
        OkHttpUtils.doPost(
            "pony-user-gift!view",
            params,
            object : GsonObjectCallback<GiftViewBean>() {
                override fun onUi(t: GiftViewBean?) {
                    hideLoading()
                    // A null body leaves gift and the icon untouched.
                    if (t != null) {
                        if (t.status == 1) {
                            gift = t.id
                            setImgVisible()
                        } else {
                            gift = ""
                            // Only a visible icon is faded out. An already hidden one is set to
                            // GONE directly, which avoids running a fade on a view that isn't
                            // shown.
                            if (findViewById<ImageView>(R.id.ivGift).visibility == View.VISIBLE) {
                                setImgGone()
                            } else {
                                findViewById<ImageView>(R.id.ivGift).visibility = View.GONE
                            }
                        }
                    }
                }

                override fun onFailed(call: Call?, e: IOException?) {
                    hideLoading()
                }


            })
    }


    fun setImgVisible() {
        findViewById<ImageView>(R.id.ivGift).visibility = View.VISIBLE
        // Fades from fully transparent to opaque over 500 ms. fillAfter keeps the final alpha
        // after the animation ends.
        val alphaAnimation = AlphaAnimation(0f, 1f)
        alphaAnimation.fillAfter = true
        alphaAnimation.duration = 500
        findViewById<ImageView>(R.id.ivGift).startAnimation(alphaAnimation)
        // Re-enables the icon that setImgGone disabled.
        findViewById<ImageView>(R.id.ivGift).isEnabled = true
    }

    fun setImgGone() {
        // Reverse of setImgVisible: it fades out over 500 ms and only then removes the view from
        // layout.
        val alphaAnimation = AlphaAnimation(1f, 0f)
        alphaAnimation.fillAfter = true
        alphaAnimation.duration = 500
        alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                // startAnimation replaces the view's current animation. This identity check skips
                // the GONE step if another animation, such as a fade-in started by setImgVisible,
                // has replaced this fade before it ended.
                if (findViewById<ImageView>(R.id.ivGift).animation === alphaAnimation) {
                    findViewById<ImageView>(R.id.ivGift).visibility = View.GONE
                }
            }
        })
        // The view stays VISIBLE during the fade, so disabling it next keeps it from taking clicks
        // while it disappears.
        findViewById<ImageView>(R.id.ivGift).startAnimation(alphaAnimation)
        // The view is set to GONE when the fade ends.
        findViewById<ImageView>(R.id.ivGift).isEnabled = false
    }
}

/*
 * Shows a physical-test report card for one order, with five test items, a total score, ranks and
 * labels. Each onResume calls getInfo, which posts the user's token and the intent's "id" extra to
 * "test-score!view" and fills the views from the reply. The save button opens a menu dialog. Share
 * works only after a reply has set mShareImage, and edit appears only when the "isVenues" extra is
 * true. initView positions the avatar once, after the header has been laid out.
 */
package com.zenvara.tennis.view.information

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.ScoreViewBean
import com.zenvara.tennis.coach.bean.SmallProgramBean
import com.zenvara.tennis.coach.dialog.SoreMoreDialog
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.coach.view.ShareSmallDialog
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.orhanobut.logger.Logger
import com.syvolio.main.entity.ShareEntity
import com.syvolio.man.utils.VerifyUtils
import com.yzp.mvvmlibrary.base.BaseActivity
import java.io.IOException
import java.util.HashMap
import kotlinx.android.synthetic.main.activity_tice_report.*
import okhttp3.Call

/**
 *
 * 功能描述:体测成绩单
 *
 */
class TiceReportActivity : BaseActivity<HomeViewModel>() {
    /**
     * Set after the first layout pass so that the avatar is positioned only once, even though the
     * listener stays registered and fires on every later layout.
     */
    private var isGlobalHeight: Boolean = false
    /**
     * Lazy, so the dialog is built the first time initListener sets its click listener, and the
     * same instance is reused for every show.
     */
    val moreDialog by lazy {
        SoreMoreDialog(this@TiceReportActivity)
    }
    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarColor(window, Color.parseColor("#FF39CFCE"))
        // The header height is 0 until layout completes, so the avatar margin is computed in this
        // callback and not directly in initView.
        iv_headbg.viewTreeObserver.addOnGlobalLayoutListener {
            if (isGlobalHeight) return@addOnGlobalLayoutListener
            val height = iv_headbg.height
            Logger.e("$height")
            val params = RelativeLayout.LayoutParams(SizeUtils.dp2px(80f), SizeUtils.dp2px(80f))
            // Pulls the 80dp avatar up by half its size so that its centre sits on the header's
            // bottom edge. For example, with a 600px header at 3x density the top margin is 600 -
            // 120 = 480px.
            params.setMargins(0, height - SizeUtils.dp2px(40f), 0, 0)
            params.addRule(RelativeLayout.CENTER_HORIZONTAL)
            iv_head.layoutParams = params
            isGlobalHeight = true
        }
    }

    /**
     * Refetching here also refreshes the card after returning from RecordResultsActivity in edit
     * mode.
     */
    override fun onResume() {
        super.onResume()
        getInfo()
    }

    override fun initListener() {
        ivBack.setOnClickListener { finish() }
        tv_save.setOnClickListener {
            moreDialog.show()
            // The edit entry is added only for venue callers, after the dialog is shown.
            if (intent.getBooleanExtra("isVenues", false)) {
                moreDialog.showEdit()
            }
        }
        moreDialog.setClicklistener(object : SoreMoreDialog.ClickListenerInterface {
            override fun doShare() {
                // mShareImage is empty until a successful reply supplies a share image, so sharing
                // does nothing before then.
                if (mShareImage.isNullOrEmpty()) return
                val bean = getShareData()
                ShareSmallDialog(this@TiceReportActivity, bean).show()
            }

            override fun doEdit() {
                val intent = Intent(this@TiceReportActivity, RecordResultsActivity::class.java)
                // Passes the same order id, with EditMode set, so the editor opens this record.
                // The "id" extra is required, and the !! throws without it.
                val id = this@TiceReportActivity.intent.getStringExtra("id")!!
                intent.putExtra("id", id)
                intent.putExtra("EditMode", true)
                startActivity(intent)
            }

        })
    }

    var page = 1
    /**
     * Holds the share image from the latest successful reply and is read by doShare and
     * getShareData.
     */
    private var mShareImage: String = ""
    fun getInfo() {
        showLoading()
        val map = HashMap<String, String>()
        val token = UserUtils.getToken(this)
        map["accessToken"] = token
        val id = intent.getStringExtra("id")!!
        map["childrenClassVenuesOrderId"] = id
        OkHttpUtils.doPost("test-score!view", map, object : GsonObjectCallback<ScoreViewBean>() {
            override fun onUi(data: ScoreViewBean) {
                dismissLoading()
                // Any status other than "1" only shows the server message. The views keep their
                // previous content, and ll_bg is not made visible.
                if (data.status != "1") {
                    ToastUtils.showShort(data.msg)
                    return
                }
                mShareImage = data.data.shareImg
                GlideUtils.setImgCricle(this@TiceReportActivity, data.data.userSimpVo.photo, iv_head)
                tv_name.text = data.data.userSimpVo.nickname
                // Types 1 to 3 map to the three age-group labels. Any other value leaves tv_type
                // unchanged.
                when (data.data.type) {
                    1 -> tv_type.text = "6-8岁组"
                    2 -> tv_type.text = "9-10岁组"
                    3 -> tv_type.text = "11-13岁组"
                }

                tv_nameItem1.text = data.data.item1.name
                tv_nameItem2.text = data.data.item2.name
                tv_nameItem3.text = data.data.item3.name
                tv_nameItem4.text = data.data.item4.name
                tv_nameItem5.text = data.data.item5.name

                tv_goalItem1.text = data.data.item1.goal
                tv_goalItem2.text = data.data.item2.goal
                tv_goalItem3.text = data.data.item3.goal
                tv_goalItem4.text = data.data.item4.goal
                tv_goalItem5.text = data.data.item5.goal

                et_remarkItem1.text = data.data.item1.remark
                et_remarkItem2.text = data.data.item2.remark
                et_remarkItem3.text = data.data.item3.remark
                et_remarkItem4.text = data.data.item4.remark
                et_remarkItem5.text = data.data.item5.remark

                // Only the exact string "0.0" is shown blank. A score of "0" would still be
                // displayed.
                et_scoreItem1.text = if (data.data.item1.score == "0.0") "" else "${data.data.item1.score}"
                et_scoreItem2.text = if (data.data.item2.score == "0.0") "" else "${data.data.item2.score}"
                et_scoreItem3.text = if (data.data.item3.score == "0.0") "" else "${data.data.item3.score}"
                et_scoreItem4.text = if (data.data.item4.score == "0.0") "" else "${data.data.item4.score}"
                et_scoreItem5.text = if (data.data.item5.score == "0.0") "" else "${data.data.item5.score}"
                initProgress(data.data.totalScore)
                initlable(tv_labelItem1, data.data.item1.score)
                initlable(tv_labelItem2, data.data.item2.score)
                initlable(tv_labelItem3, data.data.item3.score)
                initlable(tv_labelItem4, data.data.item4.score)
                initlable(tv_labelItem5, data.data.item5.score)
                val totalRank = data.data.totalRank
                if (!totalRank.isNullOrEmpty()) {
                    // The rank box is hidden for a total rank of 50 or less and shown above that.
                    // For example, "30" hides it and "65" shows it as "65%".
                    ll_totalRank.visibility = if (totalRank.toInt() <= 50) View.INVISIBLE else View.VISIBLE
                    tv_totalRank.text = "$totalRank%"
                }
                tv_time.text = "记录于${data.data.updateTime}"
                // The per-item comment appears only for a score from 210 to 300 with a rank above
                // 50. A missing or non-numeric rank counts as 0 and keeps it hidden. For example,
                // score 250 with rank "72" shows "超过72%的同龄人".
                tv_commentItem1.visibility = if (data.data.item1.score.toFloat() in 210f..300f && (data.data.item1.rank.toIntOrNull() ?: 0) > 50) View.VISIBLE else View.GONE
                if (!data.data.item1.rank.isNullOrEmpty()) {
                    tv_commentItem1.text = "超过${data.data.item1.rank}%的同龄人"
                }
                tv_commentItem2.visibility = if (data.data.item2.score.toFloat() in 210f..300f && (data.data.item2.rank.toIntOrNull() ?: 0) > 50) View.VISIBLE else View.GONE
                if (!data.data.item2.rank.isNullOrEmpty()) {
                    tv_commentItem2.text = "超过${data.data.item2.rank}%的同龄人"
                }
                tv_commentItem3.visibility = if (data.data.item3.score.toFloat() in 210f..300f && (data.data.item3.rank.toIntOrNull() ?: 0) > 50) View.VISIBLE else View.GONE
                if (!data.data.item3.rank.isNullOrEmpty()) {
                    tv_commentItem3.text = "超过${data.data.item3.rank}%的同龄人"
                }
                tv_commentItem4.visibility = if (data.data.item4.score.toFloat() in 210f..300f && (data.data.item4.rank.toIntOrNull() ?: 0) > 50) View.VISIBLE else View.GONE
                if (!data.data.item4.rank.isNullOrEmpty()) {
                    tv_commentItem4.text = "超过${data.data.item4.rank}%的同龄人"
                }
                tv_commentItem5.visibility = if (data.data.item5.score.toFloat() in 210f..300f && (data.data.item5.rank.toIntOrNull() ?: 0) > 50) View.VISIBLE else View.GONE
                if (!data.data.item5.rank.isNullOrEmpty()) {
                    tv_commentItem5.text = "超过${data.data.item5.rank}%的同龄人"
                }
                // The card body is revealed only after every field has been filled from a
                // successful reply.
                ll_bg.visibility = View.VISIBLE
            }

            override fun onFailed(call: Call, e: IOException) {
                // On network failure only the loading indicator is removed, and the card keeps
                // whatever it showed before.
                dismissLoading()
            }

        })
    }

    /**
     * Maps the total score, taken out of 1500, to one of five progress images. For example, 1050 /
     * 1500 = 0.7 selects progress_80, and exactly 0.4 takes the first branch because that range is
     * closed. Ratios above 1 or below 0 match no branch and leave the previous image.
     */
    private fun initProgress(totalScore: String) {
        tv_score.text = VerifyUtils.isIntNum(totalScore.toDouble())
        val progress = totalScore.toFloat() / 1500f
        if (progress in 0f..0.4f) {
            iv_progress.setImageResource(R.mipmap.progress_40)
        } else if (progress.let { 0.4f < it && it <= 0.6f }) {
            iv_progress.setImageResource(R.mipmap.progress_60)
        } else if (progress.let { 0.6f < it && it <= 0.8f }) {
            iv_progress.setImageResource(R.mipmap.progress_80)
        } else if (progress.let { 0.8f < it && it <= 0.9f }) {
            iv_progress.setImageResource(R.mipmap.progress_90)
        } else if (progress.let { 0.9f < it && it <= 1f }) {
            iv_progress.setImageResource(R.mipmap.progress_100)
        }
        // The progress block is shown whichever branch ran, including when no image was set.
        rl_progress.visibility = View.VISIBLE
    }

    /**
     * Chooses a label text, background and colour from one item score. Scores of 210 to 300, 90 up
     * to 210, and 0 up to 90 each get their own label.
     */
    private fun initlable(textView: TextView, scoreText: String) {
        val score = scoreText.toFloat()
        // The bands cover 0 to 300 without gaps, so only a score above 300 or below 0
        // matches none of them. In that case the label keeps its previous text and style.
        if (score in 210f..300f) {
            textView.text = "是好\n苗子"
            textView.setBackgroundResource(R.drawable.shape_score_bg1)
            textView.setTextColor(Color.parseColor("#FF7800"))
        } else if (score >= 90f && score < 210f) {
            textView.text = "能力\n突出"
            textView.setBackgroundResource(R.drawable.shape_score_bg2)
            textView.setTextColor(Color.parseColor("#32C8C8"))
        } else if (score >= 0f && score < 90f) {
            textView.text = "一般\n平均"
            textView.setBackgroundResource(R.drawable.shape_score_bg2)
            textView.setTextColor(Color.parseColor("#32C8C8"))
        }
    }

    /**
     * 设置分享小程序数据
     */
    private fun getShareData(): SmallProgramBean {
        // Builds the mini-program share payload. The page path carries the same order id as the
        // request, and the image is the one loaded by getInfo.
        return SmallProgramBean().apply {
            title = "有必要标记一下:国际体测 · 专业5项成绩单"
            val id = intent.getStringExtra("id")!!
            path = "venues/pages/report-card/report-card?id=$id"
            userName = "YOUR_MINI_PROGRAM_ID"
            webpageUrl = "http://www.sample-club.example"
            imgurl = mShareImage
        }
    }

    private fun getShareEntity(): ShareEntity {
        val mShareEntity = ShareEntity()
        mShareEntity.title = "体测成绩单"
        mShareEntity.webpageUrl = ""
        mShareEntity.thumbData = "http://cdn.sample-club.example/share-thumb"
        mShareEntity.shareType = 3
        mShareEntity.scene = 1
        return mShareEntity
    }

    /**
     * Supplies the layout whose synthetic view references this activity uses.
     */
    override fun layoutId(): Int {
        return R.layout.activity_tice_report
    }

    override fun initData() {
    }


}

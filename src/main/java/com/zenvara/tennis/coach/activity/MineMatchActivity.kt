/*
 * Shows the signed-in user's match profile and routes taps to related match screens. initData
 * sizes the header image, hides the content block and starts MyScoreMatchActivity at once. setData
 * wires click handlers, several of which forward the matchvaluevo field as the "data" extra.
 * getInfo posts the access token to "match-value!view", fills the name, region, avatar, counts,
 * score, gender icon and grade badge in the UI callback, and then reveals the content block.
 * onActivityResult calls getInfo again when the profile screen returns with code 100.
 */
package com.zenvara.tennis.coach.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.zenvara.eshow.global.ESActivityManager
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.bean.MatchValueViewBean
import com.zenvara.tennis.coach.bean.Matchvaluevo
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.util.BasMesage
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.view.me.DivisionRankingActivity
import com.zenvara.tennis.view.me.MyMatchInfoActivity
import com.syvolio.man.newui.activitys.MyScoreMatchActivity
import okhttp3.Call
import java.io.IOException

class MineMatchActivity : BaseNewActivtiy() {
    override fun initLayout(): Int {
        return R.layout.activity_mine_match
    }

    override fun initParmas(bundle: Bundle?) {
    }

    override fun initData() {
        ESViewUtil.scaleContentView(findViewById<LinearLayout>(R.id.rlBg))
        setTitle("我的比赛")
        var ll = findViewById<ImageView>(R.id.ivOver).layoutParams
        ll.height = TennisApplication.width
        // This replaces the previous assignment and keeps the 720:224 banner ratio. Multiplying
        // before dividing keeps integer precision: a width of 1080 gives 1080 * 224 / 720 = 336.
        ll.height = TennisApplication.width * 224 / 720
        findViewById<ImageView>(R.id.ivOver).layoutParams = ll
        // The content block stays hidden until onUi finishes either of its branches without
        // throwing.
        findViewById<RelativeLayout>(R.id.rlContent).visibility = View.GONE
        // MyScoreMatchActivity opens on top immediately, so this screen sits beneath it and still
        // runs its own setup and request.
        startActivity(Intent(this,MyScoreMatchActivity::class.java))
    }

    override fun setData() {
        findViewById<LinearLayout>(R.id.llBack).setOnClickListener { view: View ->
            setResult(BasMesage.BASE_LOGIN_BACK_DATA, Intent())
            finish()
        }
        findViewById<ImageView>(R.id.ivArrow).setOnClickListener { view: View -> //跳转个人信息
            ESActivityManager.getInstance().finishActivity(MyMatchInfoActivity::class.java)
            // Request code 100 pairs with onActivityResult, which re-fetches only when the result
            // code is also 100.
            startActivityForResult(Intent(mContext, MyMatchInfoActivity::class.java), 100)
        }
        findViewById<RelativeLayout>(R.id.rlAmount).setOnClickListener { view: View ->
            val bundle = Bundle()
            // matchvaluevo is still null until a response with status "1" arrives, so an early tap
            // sends a null "data" extra.
            bundle.putSerializable("data", matchvaluevo)
            Jump(MineRecordActivity::class.java, bundle)
        }
        findViewById<LinearLayout>(R.id.llUserAchievement).setOnClickListener { view: View
            ->
            val bundle = Bundle()
            bundle.putSerializable("data", matchvaluevo)
            Jump(MineRecordActivity::class.java, bundle)
        }
        findViewById<LinearLayout>(R.id.llUserRaking).setOnClickListener { view: View ->
            val bundle = Bundle()
            bundle.putSerializable("data", matchvaluevo)
            Jump(DivisionRankingActivity::class.java, bundle)
        }
        findViewById<LinearLayout>(R.id.llMyRaking).setOnClickListener { view: View ->
            val bundle = Bundle()
            bundle.putSerializable("data", matchvaluevo)
            Jump(MineRakingActivity::class.java, bundle)
        }
        findViewById<LinearLayout>(R.id.llMineMatch).setOnClickListener {
            // llMineMatch and ll_cansai open the same screen, as do tvMyHostMatch and ll_bansai.
            Jump(MineJoinMatchActivity::class.java)
        }
        findViewById<LinearLayout>(R.id.tvMyHostMatch).setOnClickListener {
            Jump(MineCreateMatchActivity::class.java)
        }
        findViewById<LinearLayout>(R.id.llMineKaMatch).setOnClickListener {
            // This entry only shows a toast and opens nothing.
            ESToastUtil.showToast(mContext,"暂未开放")
        }
        findViewById<RelativeLayout>(R.id.rlRanking).setOnClickListener { view: View ->
            val bundle = Bundle()
            bundle.putSerializable("data", matchvaluevo)
            Jump(DivisionRankingActivity::class.java, bundle)
        }
        findViewById<RelativeLayout>(R.id.rlMatchValue).setOnClickListener { view: View
            ->
            val bundle = Bundle()
            bundle.putSerializable("data", matchvaluevo)
            Jump(MineRakingActivity::class.java, bundle)
        }
        findViewById<ImageView>(R.id.ivNum).setOnClickListener { view: View? ->
            val intent = Intent(this, WebWhiteTitleActivity::class.java)
            intent.putExtra("title", "MineMatchActivity")
            // The page URL is SERVER_BASEURL plus a fixed relative path. The "title" extra is the
            // literal class name.
            intent.putExtra("url", TennisApplication.SERVER_BASEURL + "html/match/matchLevel.jsp")
            intent.putExtra("right", "")
            startActivity(intent)
        }
        findViewById<LinearLayout>(R.id.ll_bansai).setOnClickListener {
            Jump(MineCreateMatchActivity::class.java)
        }
        findViewById<LinearLayout>(R.id.ll_cansai).setOnClickListener {
            Jump(MineJoinMatchActivity::class.java)
        }
    }

    override fun getData() {
        getInfo();
    }

    /**
     * This field is shared by the click handlers and written only by getInfo when the response
     * status is "1". A later response that is not "1" leaves the previous value in place.
     */
    var matchvaluevo: Matchvaluevo? = null
    fun getInfo() {
        // The spinner is dismissed in both onUi and onFailed.
        showLoading()
        val map = java.util.HashMap<String, String>()
        map["accessToken"] = UserUtils.getToken(mContext)
        OkHttpUtils.doPost("match-value!view", map, object : GsonObjectCallback<MatchValueViewBean>() {
            override fun onUi(data: MatchValueViewBean) {
                dismissLoading()
                try {
                    // Any status other than "1" shows placeholder text and zeros. ivNum is left as
                    // it was, and matchvaluevo keeps its old value.
                    if (data.status == "1") {
                        matchvaluevo = data.matchvaluevo
                        findViewById<TextView>(R.id.tvName).text = data.matchvaluevo.matchUserInfoName
                        findViewById<ImageView>(R.id.ivSex).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tvAddress).visibility = View.VISIBLE
                        // Joins province and city with a dot: "A" and "B" give "A.B".
                        findViewById<TextView>(R.id.tvAddress).text = data.matchvaluevo.provinceName + "." + data.matchvaluevo.cityName
                        GlideUtils.setImgCricle(
                                mContext,
                                data.matchvaluevo.matchUserInfoPhoto,
                                findViewById<ImageView>(R.id.ivArrow)
                        )
                        findViewById<TextView>(R.id.tvAmount).text = data.matchvaluevo.winCount
                        findViewById<TextView>(R.id.tvRanking).text = data.matchvaluevo.ranking
                        // When scores parses to zero, "0.00" is shown as "0", while a nonzero
                        // value such as "12.50" is shown unchanged. A non-numeric score throws
                        // NumberFormatException, which jumps to the catch, so the content block
                        // stays hidden.
                        val s = if (data.matchvaluevo.scores.toDouble() == 0.0) data.matchvaluevo.scores.toDouble()
                            .toInt().toString() else data.matchvaluevo.scores
                        findViewById<TextView>(R.id.tvMatchValue).text = s
                        //性别
                        findViewById<ImageView>(R.id.ivSex).visibility =
                                if (data.matchvaluevo.matchUserInfoMale == "1") {
                                    // A value of "1" selects the male icon and "2" the female
                                    // icon. Anything else hides ivSex.
                                    findViewById<ImageView>(R.id.ivSex)
                                            .setImageResource(R.drawable.ic_sex_man)
                                    View.VISIBLE
                                } else if (data.matchvaluevo.matchUserInfoMale == "2") {
                                    findViewById<ImageView>(R.id.ivSex)
                                            .setImageResource(R.drawable.ic_sex_woman)
                                    View.VISIBLE
                                } else View.GONE
                        findViewById<ImageView>(R.id.ivNum).visibility =
                                if (!data.matchvaluevo.grade.isEmpty()) {
                                    // The grade is appended to a fixed image URL, so grade "3"
                                    // loads ".../grade3.png". An empty grade hides the badge.
                                    GlideUtils.setImg(
                                            mContext,
                                            "https://img.example/grade" + data.matchvaluevo.grade + ".png",
                                            findViewById(R.id.ivNum)
                                    )
                                    View.VISIBLE
                                } else View.GONE
                    } else {
                        //提示完善个人信息
                        findViewById<TextView>(R.id.tvName).text = "待完善"
                        findViewById<ImageView>(R.id.ivSex).visibility = View.GONE
                        findViewById<TextView>(R.id.tvAddress).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tvAddress).text = "待设置"
                        findViewById<TextView>(R.id.tvAmount).text = "0"
                        findViewById<TextView>(R.id.tvRanking).text = "0"
                        findViewById<TextView>(R.id.tvMatchValue).text = "0"

                    }
                    // Reached after either branch. An exception thrown earlier skips it and leaves
                    // the content hidden.
                    findViewById<RelativeLayout>(R.id.rlContent).visibility = View.VISIBLE
                } catch (e: Exception) {
                    // The error is only printed. Views already set before the failure keep their
                    // new values.
                    e.printStackTrace()
                }
            }

            override fun onFailed(call: Call, e: IOException) {
                // On a network failure only the spinner is removed. The content stays hidden and
                // matchvaluevo is unchanged.
                dismissLoading()
            }
        })


    }

    @Override
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result with no Intent returns here, so it never triggers a refresh, even with codes
        // 100/100.
        if (data == null) {
            return
        }
        if (resultCode == 100 && requestCode == 100) {
            getInfo()
        }
    }

    override fun onBackPressed() {
        // Mirrors the llBack handler, so both exit paths report BASE_LOGIN_BACK_DATA to the
        // caller.
        setResult(BasMesage.BASE_LOGIN_BACK_DATA, Intent())
        finish()
    }
}

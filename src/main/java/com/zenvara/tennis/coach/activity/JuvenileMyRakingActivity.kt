/*
 * Shows a child's ranking screen from the value returned by the getMineRanking endpoint. The
 * BaseNewActivtiy hooks set up the title bar, read the passed "data" extra and bind the list, and
 * getData posts the stored access token and fills the profile header, the city, province and
 * national ranks, the score and the match scores. matchValueUserVos is the one list shared with
 * JuvenileRankingAdapter, so each response clears and refills it in place and then calls
 * notifyDataSetChanged. An empty match list swaps the RecyclerView for the empty view, and a
 * network failure only ends the loading state and shows a toast.
 */
package com.zenvara.tennis.coach.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.adapter.JuvenileRankingAdapter
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.http.entity.LittleHorseResult
import com.zenvara.tennis.http.entity.XiaomaMineRankingResult
import com.zenvara.tennis.util.tool.NumberUtil
import okhttp3.Call
import java.io.IOException

class JuvenileMyRakingActivity : BaseNewActivtiy() {
    var adapter: JuvenileRankingAdapter? = null
    val provinceAndCity by lazy { getString(R.string.province_point_city) }
    val rankingScore by lazy { getString(R.string.ranking_score) }
    /**
     * The adapter holds this same instance, so it must be changed in place and never reassigned,
     * or the list would stop showing new data.
     */
    private val matchValueUserVos: ArrayList<XiaomaMineRankingResult.MatchUserScoreVos> = ArrayList()//赛事评分
    var name = ""
    var littlehorsevaluevo: LittleHorseResult.LittlehorsevaluevoBean? = null

    override fun initParmas(parms: Bundle?) {}
    override fun initData() {

        ESViewUtil.scaleContentView(findViewById<LinearLayout>(R.id.rlBg))
        val string = getString(R.string.children_ranking)
        setTitle(string)
        setBack()
        findViewById<LinearLayout>(R.id.llTopBar).setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_children_bg))
        // Casting to a non-null type throws if the "data" extra is missing or of another type, so
        // any caller must supply it.
        littlehorsevaluevo = intent.getSerializableExtra("data") as LittleHorseResult.LittlehorsevaluevoBean
    }


    override fun initLayout(): Int {
        return R.layout.activity_mine_raking
    }


    override fun setData() {
        val layoutParams = findViewById<ImageView>(R.id.ivOver).layoutParams//控制高宽
        layoutParams.height = TennisApplication.width//可以设置成全屏铺设
        // Integer math from screen width, e.g. a width of 1080 gives 1080 * 160 / 720 = 240 px.
        layoutParams.height =
            TennisApplication.width * 160 / 720//按背景图宽高比设置高度
        findViewById<ImageView>(R.id.ivOver).layoutParams = layoutParams
        findViewById<RecyclerView>(R.id.rvList).layoutManager = LinearLayoutManager(mContext)
        // The adapter gets the same list instance that getData later refills.
        adapter = JuvenileRankingAdapter(this, matchValueUserVos)
        findViewById<RecyclerView>(R.id.rvList).adapter = adapter

        // Opens the ranking page in WebWhiteTitleActivity, passing title, url and an empty "right"
        // extra.
        findViewById<TextView>(R.id.tv_jifen).setOnClickListener{
            val intent = Intent(this, WebWhiteTitleActivity::class.java)
            intent.putExtra("title", "排名")
            intent.putExtra("url", "https://match.example/html/match-jifen/index.html")
            intent.putExtra("right", "")
            startActivity(intent)
        }


    }

    override fun getData() {
        showLoading()
        val map = HashMap<String, String>()
        val token = UserUtils.getToken(mContext)
        map["accessToken"] = token
        // The token is sent as a form field. onUi receives the parsed result and onFailed receives
        // IO errors.
        OkHttpUtils.doPost("little-horse-value!getMineRanking", map, object :
            GsonObjectCallback<XiaomaMineRankingResult>() {
            override fun onUi(data: XiaomaMineRankingResult) {
                dismissLoading()
                // Only status "1" updates the screen. Any other status just dismisses the loading
                // and leaves earlier values in place.
                if ("1" == data.status) {
                    GlideUtils.setImgCricle(
                        mContext,
                        data.littlehorsevalueminevo.childrenInfoPhoto,
                        findViewById<ImageView>(R.id.ivArrow)
                    )
                    findViewById<TextView>(R.id.tv_Name).text =
                        data.littlehorsevalueminevo.childrenInfoName//名字
                    // A male value of "2" shows the woman icon, and any other value, null
                    // included, shows the man icon.
                    findViewById<ImageView>(R.id.iv_gender).setImageResource(if ("2" == data.littlehorsevalueminevo.male) R.drawable.ic_sex_woman else R.drawable.ic_sex_man)//性别

                    // provinceAndCity is a format string that takes the province name and then the
                    // city name.
                    findViewById<TextView>(R.id.tv_province_city).text = String.format(provinceAndCity,
                        data.littlehorsevalueminevo.provinceName,
                        data.littlehorsevalueminevo.cityName)
                    findViewById<TextView>(R.id.tv_children_city_ranking).text =data.littlehorsevalueminevo.cityName
                    findViewById<TextView>(R.id.tv_children_province_ranking).text =data.littlehorsevalueminevo.provinceName
                    findViewById<TextView>(R.id.tv_children_country_ranking).text =getString(R.string.whole_country)

                    findViewById<TextView>(R.id.tv_children_city_ranking_value).text =data.littlehorsevalueminevo.cityRanking
                    findViewById<TextView>(R.id.tv_children_country_ranking_value).text =data.littlehorsevalueminevo.countryRanking
                    findViewById<TextView>(R.id.tv_children_province_ranking_value).text =data.littlehorsevalueminevo.provinceRanking

                    // The score goes through NumberUtil.subZeroAndDot before it is placed into the
                    // ranking_score format.
                    findViewById<TextView>(R.id.tv_ranking_score).text =String.format(rankingScore,
                        NumberUtil.subZeroAndDot(data.littlehorsevalueminevo.score))//积分
                    matchValueUserVos.clear()

                    matchValueUserVos.addAll(data.littlehorsevalueminevo.matchUserScoreVos)
                    adapter?.notifyDataSetChanged()

                    //赛事数据
                    if (data.littlehorsevalueminevo.matchUserScoreVos.size > 0) {
                        // With at least one match score, the list is shown and the empty
                        // placeholder is hidden.
                        findViewById<RecyclerView>(R.id.rvList).visibility = View.VISIBLE
                        findViewById<View>(R.id.empty).visibility = View.GONE
                        matchValueUserVos.clear()
                        matchValueUserVos.addAll(data.littlehorsevalueminevo.matchUserScoreVos)//赛事数据
                        adapter?.notifyDataSetChanged()

                    } else {
                        // With no match scores, the list is hidden and the empty placeholder is
                        // shown.
                        findViewById<RecyclerView>(R.id.rvList).visibility = View.GONE
                        findViewById<View>(R.id.empty).visibility = View.VISIBLE
                    }
                }
            }

            // There is no retry, and the screen keeps whatever it showed before the call.
            override fun onFailed(call: Call?, e: IOException?) {
                e?.printStackTrace()
                dismissLoading()
                ESToastUtil.showToast(mContext, "网络不给力")
            }
        })
    }


}

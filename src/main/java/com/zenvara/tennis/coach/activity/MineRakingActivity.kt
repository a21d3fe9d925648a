/*
 * Shows the signed-in user's own ranking screen: profile photo, name, gender, region,
 * city/province/country ranks, score and a list of score entries. The base-class hooks split the
 * work: initData scales the root layout and reads the "data" extra, setData sizes the banner image
 * and attaches an adapter to the shared matchValueUserVos list, and getData posts the access token
 * and fills the views from the reply. The adapter keeps the same list instance, so a successful
 * reply refreshes the rows by clearing and refilling that list and then notifying the adapter.
 */
package com.zenvara.tennis.coach.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.adapter.MineRankingAdapter
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.bean.MatchValueMineRankingBean
import com.zenvara.tennis.coach.bean.MatchValueUserVo
import com.zenvara.tennis.coach.bean.Matchvaluevo
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.coach.weight.UserUtils

import java.io.IOException

import okhttp3.Call

/**
 *  我的排位页面
 */
class MineRakingActivity : BaseNewActivtiy() {

    /**
     * Null until setData creates it; a reply bound before then skips the row refresh through the
     * ?. call.
     */
    var adapter: MineRankingAdapter?= null;
    /**
     * Filled from the "data" intent extra; the non-null cast requires that extra to be a
     * Matchvaluevo.
     */
    var matchvaluevo: Matchvaluevo?= null;
    /**
     * Overwritten with the user's display name on each successful reply.
     */
    var name = ""
    /**
     * The same instance is handed to the adapter, so it is only cleared and refilled, never
     * reassigned.
     */
    var matchValueUserVos = arrayListOf<MatchValueUserVo>();
    /**
     * A format template that takes the province name and then the city name; lazy so the string is
     * looked up only when first used.
     */
    val provinceAndCity by lazy{getString(R.string.province_point_city)}
    val rankingScore by lazy{getString(R.string.ranking_score)}
    override fun initLayout(): Int {
        return R.layout.activity_mine_raking
    }

    override fun initParmas(parms: Bundle?) {

    }

    override fun initData() {
        //调整UI代码
        ESViewUtil.scaleContentView(findViewById<LinearLayout>(R.id.rlBg));

        setTitle("我的排位")
        setBack()
        matchvaluevo = intent.getSerializableExtra("data") as Matchvaluevo;
    }

    override fun setData() {
        //调整图片的大小
        val params = findViewById<ImageView>(R.id.ivOver).layoutParams
        params.height = TennisApplication.width;

        // Keeps the 160:720 height-to-width ratio at any screen width, e.g. 1080 px wide gives
        // 160*1080/720 = 240 px; multiplying before dividing avoids integer truncation.
        params.height = 160*TennisApplication.width/720;

        // Assigning the params back makes the view lay out again with the new height.
        findViewById<ImageView>(R.id.ivOver).layoutParams = params;
        findViewById<ImageView>(R.id.ivOver).setImageResource(R.drawable.ic_over_blue_small)

        findViewById<RecyclerView>(R.id.rvList).layoutManager = LinearLayoutManager(mContext);

        adapter =  MineRankingAdapter(this,matchValueUserVos);

        findViewById<RecyclerView>(R.id.rvList).adapter = adapter;
        // Opens a web page titled "排名" with an empty "right" extra.
        findViewById<TextView>(R.id.tv_jifen).setOnClickListener {
            val intent = Intent(this, WebWhiteTitleActivity::class.java)
            intent.putExtra("title", "排名")
            intent.putExtra("url", "https://match-api.example/html/match-jifen/index.html")
            intent.putExtra("right", "")
            startActivity(intent)
        }
    }

    override fun getData() {
        showLoading();
        var map = HashMap<String,String>()
        map.put("accessToken", UserUtils.getToken(mContext));

        OkHttpUtils.doPost("match-value!getMineRanking",map,  object : GsonObjectCallback<MatchValueMineRankingBean>() {

            override fun onUi(data: MatchValueMineRankingBean) {
                dismissLoading();
                try {
                    // Only status "1" fills the views; any other status just shows the server's
                    // msg text.
                    if(data.status == "1") {
                        name = data.matchvalueminevo.matchUserInfoName
                        GlideUtils.setImgCricle(mContext, data.matchvalueminevo.matchUserInfoPhoto, findViewById<ImageView>(R.id.ivArrow));
                        findViewById<TextView>(R.id.tv_Name).text = data.matchvalueminevo.matchUserInfoName

                        // A gender value of "2" picks the woman icon; any other value, including
                        // null, picks the man icon.
                        findViewById<ImageView>(R.id.iv_gender).setImageResource(if("2"==data.matchvalueminevo.male) R.drawable.ic_sex_woman else R.drawable.ic_sex_man);
                        findViewById<TextView>(R.id.tv_province_city).text = String.format(provinceAndCity, data.matchvalueminevo.provinceName, data.matchvalueminevo.cityName)


                        findViewById<TextView>(R.id.tv_children_city_ranking).text = data.matchvalueminevo.cityName
                        findViewById<TextView>(R.id.tv_children_province_ranking).text = data.matchvalueminevo.provinceName
                        findViewById<TextView>(R.id.tv_children_country_ranking).text = getString(R.string.whole_country)

                        findViewById<TextView>(R.id.tv_children_city_ranking_value).text =  data.matchvalueminevo.cityRanking
                        findViewById<TextView>(R.id.tv_children_country_ranking_value).text =   data.matchvalueminevo.countryRanking
                        findViewById<TextView>(R.id.tv_children_province_ranking_value).text =   data.matchvalueminevo.provinceRanking

                        findViewById<TextView>(R.id.tv_ranking_score).text = String.format(rankingScore, data.matchvalueminevo.score)
                        // An empty list hides the RecyclerView and shows the empty view without
                        // clearing old rows.
                        var isList = data.matchvalueminevo.matchUserScoreVos.size >0
                        if(isList){
                            findViewById<RecyclerView>(R.id.rvList).visibility = View.VISIBLE
                            findViewById<View>(R.id.empty).visibility = View.GONE
                            matchValueUserVos.clear()
                            matchValueUserVos.addAll(data.matchvalueminevo.matchUserScoreVos)
                            adapter?.notifyDataSetChanged()
                        }else{
                            findViewById<RecyclerView>(R.id.rvList).visibility = View.GONE
                            findViewById<View>(R.id.empty).visibility = View.VISIBLE
                        }
                    }else{
                        ESToastUtil.showToast(this@MineRakingActivity.mContext, data.msg)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Any exception thrown while binding the reply, such as a missing nested
                    // object, closes the screen.
                    this@MineRakingActivity.finish()
                }

            }

            // On a network failure the spinner is hidden and a toast is shown, but the screen
            // stays open with whatever it showed before.
            override fun onFailed(call: Call, e: IOException) {
                dismissLoading();
                ESToastUtil.showToast(mContext,"网络不给力");

            }
        })

    }


}

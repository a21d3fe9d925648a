/*
 * Shows a venue's course introduction: a banner of appraisals, a features list and a tips list.
 * All three are filled from a single product-platform-appraise!view request keyed by the venuesId
 * intent extra. The content scroll view stays hidden until that request succeeds. setData must
 * create both adapters before the response arrives, because setinfo appends to the lists behind
 * them and then notifies them. The title bar's subtitle opens a web page for learning Q&A.
 */
package com.zenvara.tennis.coach.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.adapter.CourseShuoMingAdapter
import com.zenvara.tennis.coach.adapter.CourseTeSeAdapter
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.bean.AppraiseBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.util.ImgUtils
import com.zenvara.tennis.coach.view.CourseIntroductView
import com.zenvara.tennis.coach.view.IndictorView
import com.zenvara.tennis.coach.view.Banner
import okhttp3.Call
import java.io.IOException

class CourseIntroductionActivtiy : BaseNewActivtiy() {
    override fun initLayout(): Int = R.layout.activtiy_courselntroduction

    override fun initParmas(bundle: Bundle?) {

    }

    /**
     * Created in setData; setinfo needs it initialised before the response arrives.
     */
    lateinit var teSeAdapter: CourseTeSeAdapter

    lateinit var shuomingAdapter: CourseShuoMingAdapter
    override fun initData() {
        ESViewUtil.scaleContentView(findViewById<LinearLayout>(R.id.llCousreBg))
        // A missing extra becomes an empty id, which is still sent with the request.
        venuesId = intent.getStringExtra("venuesId") ?: ""
        setTitle(getString(R.string.course_introduction))

        setBack()
        ImgUtils.setAllWithImg(findViewById<Banner>(R.id.convenientBanner), 2)
        // Made visible only in the success callback, so it stays hidden after a failed request.
        findViewById<ScrollView>(R.id.slContent).visibility = View.GONE
        setSubTitle("学球问答")
        findViewById<TextView>(R.id.tvSubTitle).setOnClickListener {
            val intent = Intent(this, WebWhiteTitleActivity::class.java)
            intent.putExtra("title", "学球问答")
            intent.putExtra("right", "")
            intent.putExtra("url", TennisApplication.SERVER_BASEURL + "html/study/studyQuestionAndAnswer.jsp")
            startActivity(intent)
        }
    }

    /**
     * Both lists are handed to the adapters in setData and later appended to by setinfo, which
     * then calls notifyDataSetChanged.
     */
    var items = mutableListOf<AppraiseBean.ProductvenuesallsearchvoBean.ProductVenuesFeaturesSearchVosBean>()
    var shuomingitems = mutableListOf<AppraiseBean.ProductvenuesallsearchvoBean.ProductVenuesTipsSearchVosBean>()
    override fun setData() {
        findViewById<RecyclerView>(R.id.rvTese).layoutManager = LinearLayoutManager(this)
        teSeAdapter = CourseTeSeAdapter(items)
        findViewById<RecyclerView>(R.id.rvTese).adapter = teSeAdapter

        findViewById<RecyclerView>(R.id.rvShuoMing).layoutManager = LinearLayoutManager(this)
        shuomingAdapter = CourseShuoMingAdapter(shuomingitems)
        findViewById<RecyclerView>(R.id.rvShuoMing).adapter = shuomingAdapter
    }

    var venuesId = ""
    override fun getData() {
        showLoading()
        val map = HashMap<String, String>()
        map["venuesId"] = venuesId
        OkHttpUtils.doPost("product-platform-appraise!view", map, object : GsonObjectCallback<AppraiseBean>() {
            override fun onUi(t: AppraiseBean?) {
                findViewById<ScrollView>(R.id.slContent).visibility = View.VISIBLE
                setinfo(t!!)
                dismissLoading()
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()

            }

        })
    }

    /**
     * Appends to the existing lists rather than replacing them. A null productvenuesallsearchvo
     * throws because of the !!.
     */
    fun setinfo(t: AppraiseBean) {
        showBanner(t.productvenuesallsearchvo!!)
        items.addAll(t.productvenuesallsearchvo.productVenuesFeaturesSearchVos)
        teSeAdapter.notifyDataSetChanged()
        shuomingitems.addAll(t.productvenuesallsearchvo.productVenuesTipsSearchVos)
        shuomingAdapter.notifyDataSetChanged()
    }


    /**
     * If there are no appraisals, the banner is left untouched. With one, turning is switched off
     * and the indicator is hidden. With more, the banner's own points are hidden and the
     * IndictorView gets one dot per page and follows page changes. The banner then starts turning
     * with an interval of 3000.
     */
    private fun showBanner(t: AppraiseBean.ProductvenuesallsearchvoBean?) {
        if (t != null) {
            if (t.productVenuesAppraiseSearchVos.size > 0) {
                val banner = findViewById<Banner>(R.id.convenientBanner)
                        .setPages({ CourseIntroductView() }, t.productVenuesAppraiseSearchVos)
                if (t.productVenuesAppraiseSearchVos.size > 1) {
                    banner.setPointViewVisible(false)
                    val size = t.productVenuesAppraiseSearchVos.size
                    banner.setOnPageChangeListener(PageChangeListener(size, findViewById<IndictorView>(R.id.indictorLayout)))
                    findViewById<IndictorView>(R.id.indictorLayout).setIndicatorsSize(t.productVenuesAppraiseSearchVos.size)
                    findViewById<IndictorView>(R.id.indictorLayout).visibility = View.VISIBLE
                    banner.startTurning(3000)
                } else {
                    banner.setTurning(false)
                    findViewById<IndictorView>(R.id.indictorLayout).visibility = View.GONE
                }
            }
        }


    }

    /**
     * Keeps the IndictorView in step with the banner by taking the position modulo size. With 3
     * pictures, position 4 selects dot 1. It is only created when there is more than one picture,
     * so size is never zero.
     */
    class PageChangeListener(val size: Int //图片数量
                             , var indictorLayout: IndictorView) : ViewPager.OnPageChangeListener {

        /**
         * The dot is updated on every scroll callback; the other two callbacks do nothing.
         */
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            indictorLayout.setSelectIndex(position % size)
        }

        override fun onPageSelected(position: Int) {

        }

        override fun onPageScrollStateChanged(state: Int) {

        }
    }


}

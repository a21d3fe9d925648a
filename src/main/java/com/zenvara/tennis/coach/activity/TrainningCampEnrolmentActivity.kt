/*
 * Lets a user pick training sessions at one venue and enrol in them. The launch intent supplies
 * the venue record, a product id and endTime. setData wires a horizontal weather strip and a
 * horizontal session grid, and getData links their scrolling. getData then requests the weather,
 * trimmed to days up to endTime, and after that the session list. Tapping a session flips its
 * isChuck flag, rebuilds the ids string and updates the commit button. Confirming posts ids and,
 * on success, opens the success screen and closes this one.
 */
package com.zenvara.tennis.coach.activity

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.adapter.TrainingCampEnrolmentAdapter
import com.zenvara.tennis.coach.adapter.TrainningCampEnrolmentWeatherAdapter
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.base.CommentMsgDialog
import com.zenvara.tennis.coach.bean.NormalBean
import com.zenvara.tennis.coach.bean.PonyUserOnceSearchVo
import com.zenvara.tennis.coach.bean.Ponyproductvenuescurriculumlistvos
import com.zenvara.tennis.coach.bean.TrainningCampEnrolmentBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotAdapterItemListener
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.http.entity.DateWeather
import com.zenvara.tennis.http.entity.WeatherResultEntity
import com.zenvara.tennis.util.tool.LogUtils
import java.io.IOException
import okhttp3.Call

class TrainningCampEnrolmentActivity : BaseNewActivtiy() {
    /**
     * Read from the "data" extra. Its venuesId drives the weather, session and notice requests,
     * and its id is sent as ponyUserOnceId on commit.
     */
    private var data: PonyUserOnceSearchVo? = null
    var adapter: TrainingCampEnrolmentAdapter? = null
    var weatherAdapter: TrainningCampEnrolmentWeatherAdapter? = null
    var ponyProductVenuesId: String? = ""
    /**
     * Last day to show, from the "endTime" extra, compared as a plain string with each weather
     * date.
     */
    var endTime = ""
    /**
     * Both lists are cleared and refilled in place, never reassigned, and each change is followed
     * by notifyDataSetChanged on its adapter.
     */
    var weathers = ArrayList<DateWeather>()
    var list = ArrayList<Ponyproductvenuescurriculumlistvos>()
    /**
     * Comma-joined ids of the selected sessions, sent on commit. It is recomputed only when a
     * session is tapped.
     */
    var ids = ""
    override fun initLayout(): Int {
        return R.layout.activity_trainning_camp_enrolment
    }

    override fun initData() {
        ESViewUtil.scaleContentView(findViewById<LinearLayout>(R.id.rlBg) as ViewGroup)
        setTitle("报名训练")
        setSubTitle("场馆公告")
        setBack()
        val bundle = intent.extras
        // The cast is to a non-null type, so the activity must be started with a "data" extra of
        // this type.
        data = bundle?.get("data") as PonyUserOnceSearchVo
        val bundle1 = intent.extras
        if (bundle1 != null) {
            ponyProductVenuesId = bundle1.getString("id")
            endTime = bundle1.getString("endTime", "")
        }
    }

    override fun initParmas(bundle: Bundle?) {
    }

    override fun setData() {
        // Relies on initData having set data first.
        findViewById<TextView>(R.id.tvVenue).text = data!!.venuesName
        var manager: LinearLayoutManager = LinearLayoutManager(mContext)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        findViewById<RecyclerView>(R.id.rvWeather).layoutManager = manager
        weatherAdapter = TrainningCampEnrolmentWeatherAdapter(mContext, weathers, object : KotAdapterItemListener{
            override fun onItemClick(viewId: Int, positon: Int) {
            }
        })
        findViewById<RecyclerView>(R.id.rvWeather).adapter = weatherAdapter
        manager = LinearLayoutManager(mContext)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        findViewById<RecyclerView>(R.id.rvData).layoutManager = manager
        adapter = TrainingCampEnrolmentAdapter(mContext, list, object:KotListener{

            // d indexes the day in list and e the session within it, both as decimal strings.
            // Example: selecting sessions with ids 7 and 9 gives ids "7,9", which splits into 2
            // parts, so the button shows 2 sessions. Deselecting both empties ids and disables the
            // button.
            override fun onClickBack(d: String, e: String) {
                list[d!!.toInt()].ponyProductVenuesCurriculumVos[e!!.toInt()].isChuck = !list[d!!.toInt()].ponyProductVenuesCurriculumVos[e!!.toInt()].isChuck
                ids = getId()
                LogUtils.e("onClickBack",getId())
                if (ids.isEmpty()){
                    findViewById<TextView>(R.id.tvCommit).text = "请选择训练时间"
                    findViewById<TextView>(R.id.tvCommit).isEnabled = false
                }else{
                    findViewById<TextView>(R.id.tvCommit).text = ids.split(",").size.toString()+"次训练  立即报名"
                    findViewById<TextView>(R.id.tvCommit).isEnabled = true
                }
                adapter?.notifyDataSetChanged()
            }

        })
        findViewById<RecyclerView>(R.id.rvData).adapter = adapter
        // commit runs only when the dialog reports "1" as e. Any other answer keeps the selection.
        findViewById<TextView>(R.id.tvCommit).setOnClickListener { CommentMsgDialog(mContext, 1, "确认报名", "你确认报名训练吗","再想想","确认", object : KotListener{
            override fun onClickBack(d: String, e: String) {
                if (e == "1"){
                    commit()
                }
            }
        }, 2).show() }
        findViewById<TextView>(R.id.tvSubTitle).setOnClickListener { var intent = Intent(mContext,VenueNoticesActivity::class.java)
        intent.putExtra("id",data!!.venuesId)
            startActivity(intent) }
    }

    override fun getData() {
        // Each list mirrors the other's movement, but only while the source is dragging or
        // settling. scrollBy leaves the target idle, so the target's own listener does not echo
        // the delta back.
        findViewById<RecyclerView>(R.id.rvWeather).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE)
                    findViewById<RecyclerView>(R.id.rvData).scrollBy(dx, dy)
            }
        })
        findViewById<RecyclerView>(R.id.rvData).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (recyclerView.scrollState != RecyclerView.SCROLL_STATE_IDLE)
                    findViewById<RecyclerView>(R.id.rvWeather).scrollBy(dx, dy)
            }
        })
        findViewById<NestedScrollView>(R.id.nsContent).setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY -> findViewById<RecyclerView>(R.id.rvData).scrollBy(scrollX - oldScrollX, scrollY - oldScrollY) }
        // Sessions load only from the weather callback, so the indicator shown in getWeather spans
        // both requests.
        getWeather()
    }

    fun getWeather() {
        showLoading()
        val hashMap = HashMap<String, String>()
        hashMap["id"] = data?.venuesId.toString()
        OkHttpUtils.doPost("weather!getDateWeatherByPony", hashMap, object : GsonObjectCallback<WeatherResultEntity>() {
            override fun onUi(bean: WeatherResultEntity?) {
                if (bean != null)
                    when (bean.status) {
                        1 -> {
                            weathers.clear()
                            checkEndTime(bean.getDateweather())
                        }
                    }
                // loadList runs whatever the status is. A null bean or another status leaves
                // weathers unchanged, while a network failure stops before sessions load.
                loadList()
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }
        })
    }

    /**
     * Compares endTime with version1 character by character, so dates order correctly only in one
     * fixed-width format. For example, "09" sorts before "10".
     */
    private fun compareVersion(version1: String): Int {
        val comparator = Comparator<Any> { obj, anotherString ->
            obj.toString().compareTo(anotherString.toString()) }
        return comparator.compare(endTime,version1)
    }

    /**
     * Keeps each day not after endTime, in server order, and appends them to the already cleared
     * weathers. It also gives the kept count to the session adapter as showItemCount.
     */
    private fun checkEndTime(dateweather: List<DateWeather>){
        var keptDays = ArrayList<DateWeather>()
        for (i in 0 until dateweather.size){
            var date = dateweather[i].date
            if (compareVersion(date)>=0){
                keptDays.add(dateweather[i])
            }
        }
        weathers.addAll(keptDays)
        weatherAdapter?.notifyDataSetChanged()
        adapter?.showItemCount = keptDays.size
    }

    /**
     * 加载数据
     *
     */
    fun loadList() {
        val params = HashMap<String, String?>()
        params["venuesId"] = data?.venuesId.toString()
        params["ponyProductVenuesId"] = ponyProductVenuesId
        // A null bean leaves the previous session list shown.
        OkHttpUtils.doPost("pony-product-venues-curriculum!view", params, object : GsonObjectCallback<TrainningCampEnrolmentBean>() {
            override fun onUi(bean: TrainningCampEnrolmentBean?) {
                dismissLoading()
                if (bean != null) {
                    list.clear()
                    list.addAll(bean.ponyproductvenuescurriculumlistvos)
                    adapter?.notifyDataSetChanged()
                }
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }
        })
    }

    /**
     * Joins, in list order, the ids of every session with isChuck set, then drops the trailing
     * comma. Returns an empty string when nothing is selected.
     */
    fun getId():String{
        var id = ""
        for (item in list){
            if (!item.ponyProductVenuesCurriculumVos.isEmpty()){
                for (ponyProductVenuesCurriculumVos in item.ponyProductVenuesCurriculumVos){
                    if (ponyProductVenuesCurriculumVos.isChuck){
                        id += ponyProductVenuesCurriculumVos.id+","
                    }
                }
            }
        }
        if (id.length>0)
            id = id.substring(0,id.length-1)
        return id
    }

    fun commit(){
        showLoading()
        val hashMap = HashMap<String, String>()
        // getToken must be non-null, or !! throws before any request is sent.
        hashMap["accessToken"] = getToken()!!
        hashMap["ponyUserOnceId"] = data?.id.toString()
        hashMap["ponyProductVenuesCurriculumIds"] = ids
        OkHttpUtils.doPost("pony-user-course-record!save", hashMap, object : GsonObjectCallback<NormalBean>() {
            override fun onUi(bean: NormalBean?) {
                dismissLoading()
                if (bean != null)
                    when (bean.status) {
                        1 -> {
                            var bundle = Bundle()
                            bundle.putInt("type",4)
                            // On status 1 the success screen gets type 4 and this activity
                            // finishes, so back does not return here. Any other status shows the
                            // server msg and keeps the selection.
                            Jump(VenueChildrenPaySuccessActivity::class.java,bundle)
                            finish()
                        }
                        else -> ESToastUtil.showToast(mContext, bean.msg)
                    }
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
                ESToastUtil.showToast(mContext, "网络异常")
            }
        })
    }
}

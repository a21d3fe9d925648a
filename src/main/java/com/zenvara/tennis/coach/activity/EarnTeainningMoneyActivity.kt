/*
 * Shows a five-page image banner with its own page indicator and offers two actions: sharing a
 * WeChat mini-program card and saving an image. The share card's image is chosen by the banner
 * page the user is on. Saving first posts a request with the access token, venue ids and image
 * number, and a reply with status "1" supplies a file path. That file is downloaded to the
 * external storage root and announced to the media scanner. Both outcomes post handler message 1
 * or 2, which shows a success or failure toast.
 */
package com.zenvara.tennis.coach.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.bigkoo.convenientbanner.ConvenientBanner
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.bean.SmallProgramBean
import com.zenvara.tennis.coach.bean.TeachingPlanDownImgBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.view.EarnTeainingMoneyHolderView
import com.zenvara.tennis.coach.view.IndictorView
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.coach.weight.smallprogranm.SmallPathUtils
import com.zenvara.tennis.coach.weight.smallprogranm.SmallProgramUtils
import com.zenvara.tennis.util.tool.LogUtils
import okhttp3.Call
import java.io.File
import java.io.IOException

class EarnTeainningMoneyActivity : BaseNewActivtiy() {
    /**
     * Assigned in initData and read by showBanner and share, so both need initData to have run
     * first.
     */
    lateinit var convenientBanner: ConvenientBanner<String>
    /**
     * Stays empty unless the start intent's extras carry it; it goes into both the share path and
     * the download request.
     */
    var ponyProductVenuesId = ""
    var venuesId = ""
    /**
     * Sent as imgNum; nothing in this class changes it, so every download request asks for number
     * 1.
     */
    var num = 1

    override fun initLayout(): Int {
        return R.layout.activity_earn_teainning_money
    }

    override fun initParmas(parms: Bundle?) {
    }

    override fun initData() {
        ESViewUtil.scaleContentView(findViewById(R.id.rlBg))
        setBack()
        venuesId = intent.getStringExtra("venuesId")
        intent.extras?.let {
            ponyProductVenuesId = it.getString("ponyProductVenuesId", "")
        }

        findViewById<LinearLayout>(R.id.llShareWeixin).setOnClickListener {
            share()
        }
        findViewById<LinearLayout>(R.id.llSaveImg).setOnClickListener {
            getImg()
        }
        findViewById<TextView>(R.id.tvSee).setOnClickListener {
            Jump(MyTranningMoneyActivity::class.java)
        }
        convenientBanner = findViewById(R.id.convenientBanner)
    }

    override fun setData() {
        showBanner()
    }

    private fun showBanner() {
        try {
            val arrayList = arrayListOf<String>()
            // The loop number is the last character before ".png", so the five URLs differ only in
            // that digit (1 to 5).
            for (i in 1..5) {
                arrayList.add("http://images.coach-app.example/20190603$i.png");
            }
            // Each page is drawn by a new EarnTeainingMoneyHolderView from the URL list.
            val convenientBanner = convenientBanner.setPages({ EarnTeainingMoneyHolderView() }, arrayList)

            // The banner's own dots are hidden because IndictorView shows the page position
            // instead.
            convenientBanner.setPointViewVisible(false)
            val size = arrayList.size
            val indictorLayout = findViewById(R.id.indictorLayout) as IndictorView
            // The listener gets the page count so it can reduce any position into the indicator's
            // range.
            convenientBanner.setOnPageChangeListener(PageChangeListener(size, indictorLayout = indictorLayout))
            findViewById<IndictorView>(R.id.indictorLayout).setIndicatorsSize(arrayList.size)
            findViewById<IndictorView>(R.id.indictorLayout).visibility = View.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun share() {
        val smallProgramBean = SmallProgramBean()
        smallProgramBean.description = ""
        smallProgramBean.title = SmallPathUtils.getChildrenTitle()
        // The !! throws if no user id is stored, before anything is shared.
        smallProgramBean.path = SmallPathUtils.getChildrenPage(ponyProductVenuesId, venuesId, UserUtils.getUserId(mContext)!!)
        smallProgramBean.userName = SmallPathUtils.getChildrenUserName()
        smallProgramBean.webpageUrl = "www.coach-app.example"
        // currentItem is zero-based, so the +1 gives 1 to 5, the same numbering the banner URLs
        // use.
        smallProgramBean.imgurl = SmallPathUtils.getChildrenImg(convenientBanner.currentItem + 1)
        SmallProgramUtils.shareWeChat(mContext, smallProgramBean)
    }

    fun getImg() {
        // The loading indicator stays up until one of the callbacks below, or saveImg's, dismisses
        // it.
        showLoading()
        val params = HashMap<String, String>()
        // getToken() must return a value here, or the !! throws before any request is sent.
        params.put("accessToken", getToken()!!)
        params.put("imgNum", num.toString())
        params.put("venuesId", venuesId)
        params.put("ponyProductVenuesId", ponyProductVenuesId)
        OkHttpUtils.doPost("pony-user-order!downImg", params, object : GsonObjectCallback<TeachingPlanDownImgBean>() {
            override fun onUi(t: TeachingPlanDownImgBean?) {
                t?.let {
                    // Only status "1" leads to a download, and saveImg then dismisses the loading
                    // indicator; any other reply dismisses it here with the failure toast.
                    if (it.status == "1") {
                        saveImg(it.filepath)
                        return
                    }
                }
                dismissLoading()
                handler.sendEmptyMessage(2)
            }

            override fun onFailed(call: Call, e: IOException) {
                // A network failure only hides the loading indicator, with no toast, unlike a bad
                // reply.
                dismissLoading()
            }
        })
    }

    fun saveImg(url: String) {
        // The target directory is the root of external storage.
        OkHttpUtils.download(mContext, url, Environment.getExternalStorageDirectory().toString() + "/", object : OkHttpUtils.OnDownloadListener {
            override fun onDownloadSuccess(file: File?) {
                dismissLoading()
                // The scan broadcast makes the new file visible to gallery apps.
                val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                intent.data = Uri.fromFile(file)
                mContext.sendBroadcast(intent)
                handler.sendEmptyMessage(1)

            }

            override fun onDownloading(progress: Int) {
                LogUtils.d("onDownloading", "" + progress)
            }

            override fun onDownloadFailed() {
                dismissLoading()
                handler.sendEmptyMessage(2)
            }
        })
    }

    /**
     * Built without an explicit Looper, so it posts to the thread that creates the activity.
     * Message 1 means success, 2 means failure, and any other value is ignored.
     */
    var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    ESToastUtil.showToast(mContext, "图片下载成功")
                }
                2 -> ESToastUtil.showToast(mContext, "图片下载失败")
            }
        }
    }

    override fun getData() {
    }

    /**
     * Keeps IndictorView in step with the banner while it scrolls.
     */
    class PageChangeListener(
            val size: Int, var indictorLayout: IndictorView) : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // onPageScrolled fires throughout a drag, so the indicator moves during scrolling, not
            // only once a page settles. The modulo keeps the index within 0..size-1: position 7
            // with size 5 selects 2.
            indictorLayout.setSelectIndex(position % size)
        }

        override fun onPageSelected(arg0: Int) {

        }

        override fun onPageScrollStateChanged(arg0: Int) {
        }
    }
}

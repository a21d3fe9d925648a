/*
 * Shows a horizontal, page-snapping carousel of five fixed share images next to the coach's photo
 * and name. It lets the user share a mini-program card to WeChat or save the image on screen. Both
 * actions use the first visible carousel position: sharing passes position + 1 to SmallPathUtils
 * for the card image, and saving posts that number to the server and then downloads the returned
 * file path to external storage. Download results reach the user through a Handler, where message
 * code 1 shows the success toast and code 2 the failure toast. initData must run before any share
 * click, since it reads venuesId from the launching Intent.
 */
package com.zenvara.tennis.coach.activity

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.adapter.TeachingPlanShareImgAdapter
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.bean.ShareBean
import com.zenvara.tennis.coach.bean.SmallProgramBean
import com.zenvara.tennis.coach.bean.TeachingPlanDownImgBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.util.Constants
import com.zenvara.tennis.coach.util.MyGlideUtils
import com.zenvara.tennis.coach.weight.smallprogranm.SmallPathUtils
import com.zenvara.tennis.coach.weight.smallprogranm.SmallProgramUtils
import com.zenvara.tennis.util.tool.LogUtils

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlinx.android.synthetic.main.activity_teaching_plan_share.*

import okhttp3.Call

class TeachingPlanShareActivity : BaseNewActivtiy() {
    /**
     * Filled from the "venuesId" Intent extra in initData and used only to build the mini-program
     * page path when sharing.
     */
    var venuesId = "";
    /**
     * Index of the page last reached with the arrow buttons; getImg overwrites it from the layout
     * manager before it builds the request.
     */
    var position = 0;
    lateinit var shareBean: ShareBean
    override fun initLayout(): Int {
        return R.layout.activity_teaching_plan_share
    }

    override fun initParmas(arguments: Bundle?) {

    }

    override fun initData() {
        ESViewUtil.scaleContentView(findViewById<RelativeLayout>(R.id.rlBg))
        findViewById<LinearLayout>(R.id.llBack).setOnClickListener {
            finish()
        }
        // The `!!` throws a NullPointerException if the activity was started without this extra.
        venuesId = intent.getStringExtra("venuesId")!!
    }

    override fun setData() {
        var mLinearLayoutManager = LinearLayoutManager(mContext);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPage.layoutManager = mLinearLayoutManager;

        var snapHelper = PagerSnapHelper()
        // SnapHelper.attachToRecyclerView throws IllegalStateException when the RecyclerView
        // already has an OnFlingListener, so clearing it first lets the helper attach.
        rvPage.onFlingListener = null;
        snapHelper.attachToRecyclerView(rvPage);
        var list = arrayListOf(R.drawable.ic_teachingplan_share_1, R.drawable.ic_teachingplan_share_2,
                R.drawable.ic_teachingplan_share_3, R.drawable.ic_teachingplan_share_4,
                R.drawable.ic_teachingplan_share_5);
        var mTeachingPlanShareImgAdapter = TeachingPlanShareImgAdapter(mContext, list)
        rvPage.adapter = mTeachingPlanShareImgAdapter;
        // The left arrow steps back one page from the first visible item. For example, first = 2
        // scrolls to index 1 and records position 1. At index 0 the click does nothing.
        rlLeft.setOnClickListener {
            var first = mLinearLayoutManager.findFirstVisibleItemPosition()
            if (first > 0) {
                mLinearLayoutManager.scrollToPositionWithOffset(first - 1, 0)
                mLinearLayoutManager.setStackFromEnd(true)
                position = first - 1
            }
        }
        // The right arrow mirrors the left one. With five images the last index is 4, so last = 4
        // does nothing and last = 1 moves to index 2.
        rlRight.setOnClickListener {
            var last = mLinearLayoutManager.findLastVisibleItemPosition()
            if (last < list.size - 1) {
                mLinearLayoutManager.scrollToPositionWithOffset(last + 1, 0)
                mLinearLayoutManager.setStackFromEnd(true)
                position = last + 1
            }
        }
        // Prefers the coach profile held in Constants. Otherwise it falls back to getUser_2, which
        // must be non-null here because of the `!!`.
        if (null != Constants.coachtopviewvoBean) {
            MyGlideUtils.LoadCircleImage(mContext, Constants.coachtopviewvoBean!!.img, ivPhoto)
            tvName.text = Constants.coachtopviewvoBean!!.realname
        } else {
            MyGlideUtils.LoadCircleImage(mContext, getUser_2()!!.getPhoto(), ivPhoto)
            tvName.text = getUser_2()!!.getNickname()
        }
        // The card is built at click time, so its image number follows the page on screen. The
        // third page (index 2) requests image 3.
        llShareWeixin.setOnClickListener {
            var mSmallProgramBean = SmallProgramBean()
            mSmallProgramBean.setDescription("")
            mSmallProgramBean.setTitle(SmallPathUtils.getTeachingPlanTitle())
            mSmallProgramBean.setPath(SmallPathUtils.getTeachingPlanPage(venuesId))
            mSmallProgramBean.setUserName(SmallPathUtils.getTeachingPlanUserName())
            mSmallProgramBean.webpageUrl = "www.tennis-coach.example"
            mSmallProgramBean.setImgurl(SmallPathUtils.getTeachingPlanlImg(mLinearLayoutManager.findFirstVisibleItemPosition() + 1))
            SmallProgramUtils.shareWeChat(mContext, mSmallProgramBean)
        }
        llSaveImg.setOnClickListener {
            getImg()
        }
    }

    /**
     * Shows the loading indicator and posts the access token and image number to the downImg
     * endpoint. If the reply has status "1", its file path goes to saveImg, which keeps the loader
     * visible until the download ends. A null reply or any other status dismisses the loader and
     * posts message 2.
     */
    fun getImg() {
        showLoading()
        var map: HashMap<String, String> = HashMap();
        map.put("accessToken", getToken()!!);
        // The server expects a 1-based image number, so position 0 (the first drawable) is sent as
        // "1". Position is taken from the page currently shown.
        position = (rvPage.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        map.put("imgNum", (position + 1).toString());

        OkHttpUtils.doPost(
                "pony-teach-center!downImg", map, object : GsonObjectCallback<TeachingPlanDownImgBean>() {
            override fun onUi(t: TeachingPlanDownImgBean?) {
                if (null != t && t.status == "1") {
                    saveImg(t.filepath)
                } else {
                    dismissLoading()
                    handler.sendEmptyMessage(2)
                }
            }

            // A network failure only dismisses the loader and sends no message, so no toast
            // appears.
            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
            }

        })
    }

    /**
     * Downloads url into a "tennis" folder at the root of external storage. On success it
     * broadcasts a media-scanner intent for the file and posts message 1. On failure it posts
     * message 2.
     */
    fun saveImg(url: String) {
        val destFileDir = Environment.getExternalStorageDirectory().toString() + "/tennis/";
        OkHttpUtils.download(mContext, url, destFileDir, object : OkHttpUtils.OnDownloadListener {
            override fun onDownloadSuccess(file: File?) {
                dismissLoading()
                val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                val uri = Uri.fromFile(file)
                intent.setData(uri)
                mContext.sendBroadcast(intent)
                handler.sendEmptyMessage(1)
            }

            override fun onDownloading(progress: Int) {
                LogUtils.d("onDownloading", progress.toString())
            }

            override fun onDownloadFailed() {
                dismissLoading()
                handler.sendEmptyMessage(2)
            }

        })
    }

    /**
     * Built with the no-argument constructor, this Handler is bound to the looper of the thread
     * that creates the activity, so the toasts run on that thread. Codes other than 1 and 2 are
     * ignored.
     */
    var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message?) {
            when (msg!!.what) {
                1 -> {
                    ESToastUtil.showToast(mContext, "图片下载成功")
                }
                2 -> {
                    ESToastUtil.showToast(mContext, "图片下载失败")
                }
            }
        }
    }


    /**
     * Enables and builds the drawing cache of rlBg, then reads it 200 ms later on a new Handler.
     * The bitmap is written as test.jpg through savePicture, after which the cache is destroyed.
     */
    fun getView() {
        findViewById<RelativeLayout>(R.id.rlBg).setDrawingCacheEnabled(true);
        findViewById<RelativeLayout>(R.id.rlBg).buildDrawingCache();
        Handler().postDelayed({
            var mBitmap = findViewById<RelativeLayout>(R.id.rlBg).getDrawingCache();
            savePicture(mBitmap, "test.jpg");
            findViewById<RelativeLayout>(R.id.rlBg).destroyDrawingCache();
        }, 200);
    }

    /**
     * Writes bm as a JPEG into a "test" folder on external storage, creating the folder and the
     * file if they are missing. An IOException shows the failure toast and returns before the
     * success toast and the media-scan broadcast.
     */
    fun savePicture(bm: Bitmap, fileName: String) {
        //获取SDCard目录
        val foder = File(Environment.getExternalStorageDirectory().absolutePath + "/test");
        if (!foder.exists()) {//如果不存在，那就建立这个文件夹
            foder.mkdirs();
        }
        val myCaptureFile = File(foder, fileName);
        try {
            if (!myCaptureFile.exists()) {
                myCaptureFile.createNewFile();
            }
            //给新照的照片文件流
            val fos = BufferedOutputStream(FileOutputStream(myCaptureFile));
            try {
                //写入，90是生成图片的质量 (90%)
                bm.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                //清空流
                fos.flush();
            } finally {
                //关闭流
                fos.close();
            }
        } catch (e: IOException) {
            e.printStackTrace();
            Toast.makeText(this, "保存失败!", Toast.LENGTH_SHORT).show();
            return
        }
        Toast.makeText(this, "保存成功!", Toast.LENGTH_SHORT).show();
        //保存图片后发送广播通知更新数据库
        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        val uri = Uri.fromFile(myCaptureFile)
        intent.setData(uri)
        mContext.sendBroadcast(intent)
    }

    /**
     * Nothing is loaded here. The image list is fixed in setData, and the file path to download
     * comes from the downImg request at save time.
     */
    override fun getData() {


    }

}

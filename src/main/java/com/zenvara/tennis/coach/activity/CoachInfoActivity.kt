/*
 * Shows the signed-in coach's authentication details and venue list, and refreshes both on every
 * onResume through two POST requests. getCoachInfo stores the parsed record in data through
 * setData(CoachAuthenticationInfo) and then fills the text fields and the two photos from it.
 * Clicks read data again, either to open a full-screen TransferImage viewer for one photo or to
 * hand the record to CoachInfoEditActivity. The detail rows stay disabled, so changes happen only
 * on the edit screen. onBackPressed closes an open viewer before leaving the screen.
 */
package com.zenvara.tennis.coach.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.adapter.CoachListAdapter
import com.zenvara.tennis.bean.CoachListBean
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.util.GlideRoundTransform
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.coach.view.seeimge.TransferImage
import com.zenvara.tennis.http.entity.CoachAuthenticationInfo
import com.zenvara.tennis.http.entity.CoachAuthenticationInfoResult
import com.zenvara.tennis.view.common.DisplayUtil
import com.orhanobut.logger.Logger
import okhttp3.Call
import java.io.IOException
import java.io.Serializable

/**
 * 教练信息
 */
class CoachInfoActivity : BaseNewActivtiy(), View.OnClickListener {
    override fun getData() {}
    override fun initLayout(): Int {
        return R.layout.activity_coach_authentication_info_1
    }

    override fun initParmas(bundle: Bundle?) {}
    /**
     * Stays null until getCoachInfo gets a status 1 response. While it is null, the photo clicks
     * return early and the edit screen receives null.
     */
    private var data: CoachAuthenticationInfo? = null
    //图片查看器
    private var transferLayout: TransferImage? = null

    /**
     * Starts empty and is filled only by getCoachList through setList.
     */
    private val mAdapter by lazy { CoachListAdapter(mutableListOf()) }

    /**
     * If the image viewer is showing, Back only dismisses it and the activity stays open.
     */
    override fun onBackPressed() {
        transferLayout?.let {
            if (it.isShown) {
                it.dismiss()
                return
            }
        }
        super.onBackPressed()
    }

    override fun initData() {
        ESViewUtil.scaleContentView(findViewById<LinearLayout>(R.id.llBg))
        setBack()
        setTitle("教练信息")
        setSubTitle("修改")
    }

    /**
     * Registers the click targets for the subtitle and both photos, then disables the rows. Venues
     * added through tv_add appear after returning, because onResume reloads the list.
     */
    override fun setData() {
        findViewById<TextView>(R.id.tvSubTitle).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivUserPhoto).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivJobPhoto).setOnClickListener(this)
        setEnable(false)
        val rvCoachList = findViewById<RecyclerView>(R.id.rv_coachList)
        rvCoachList.layoutManager = LinearLayoutManager(rvCoachList.context)
        rvCoachList.adapter = mAdapter
        findViewById<TextView>(R.id.tv_add).setOnClickListener {
            startActivity(Intent(this, CoachAddVenueActivity::class.java))
        }
    }

    /**
     * Both requests call showLoading, and each callback dismisses it on its own, so the screen
     * shows fresh data after returning from the edit or add screens.
     */
    override fun onResume() {
        super.onResume()
        getCoachInfo()
        getCoachList()
    }

    /**
     * Shared buffers for the viewer, cleared on every photo click, so each viewer gets exactly one
     * URL and one origin view.
     */
    var imageStrList: MutableList<String> = ArrayList()
    private var imageViewList:ArrayList<ImageView> = ArrayList()
    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivJobPhoto -> {
                imageStrList.clear()
                imageViewList.clear()
                // The elvis return leaves onClick before the viewer is built when data or coachImg
                // is null.
                imageStrList.add(data?.coachImg ?: return)
                imageViewList.add(findViewById(R.id.ivJobPhoto))

                try {
                    // Only the clicked view is in imageViewList, so indexOf(v) is 0. If building
                    // or showing fails, the exception is printed and no viewer appears.
                    transferLayout = TransferImage.Builder(mContext)
                            .setBackgroundColor(Color.BLACK)
                            .setMissPlaceHolder(R.drawable.touxiang_default)
                            .setOriginImageList(imageViewList)
                            .setImageUrlList(imageStrList)
                            .setOriginIndex(imageViewList.indexOf(v))
                            .setOffscreenPageLimit(0)
                            .create()
                    transferLayout?.let {
                        it.show()
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }


            }
            R.id.ivUserPhoto -> {
                imageStrList.clear()
                imageViewList.clear()
                // This is the same single-image flow as the job photo, using the profile photo URL
                // instead.
                imageStrList.add(data?.photo ?: return)
                imageViewList.add(findViewById(R.id.ivUserPhoto))


                try {
                    transferLayout = TransferImage.Builder(mContext)
                            .setBackgroundColor(Color.BLACK)
                            .setMissPlaceHolder(R.drawable.touxiang_default)
                            .setOriginImageList(imageViewList)
                            .setImageUrlList(imageStrList)
                            .setOriginIndex(imageViewList.indexOf(v))
                            .setOffscreenPageLimit(0)
                            .create()

                    transferLayout?.let {
                        it.show()
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            R.id.tvSubTitle ->{
                val bundle = Bundle()
                // Passes the current record under "data". If nothing has loaded yet, the value is
                // null.
                bundle.putSerializable("data", data as Serializable?)
                Jump(CoachInfoEditActivity::class.java,bundle)
            }
        }
    }

    // 详情数据
    fun setData(data: CoachAuthenticationInfo?) {
        // This overload only stores the record. It is separate from the parameterless lifecycle
        // setData().
        this.data = data
    }

    /**
     * 教练认证信息
     */
    fun getCoachInfo() {
        showLoading()
        val map = HashMap<String, String>()
        // getToken()!! throws if no token is available.
        map["accessToken"] = getToken()!!
        OkHttpUtils.doPost("identify!view", map, object : GsonObjectCallback<CoachAuthenticationInfoResult>() {
            override fun onUi(t: CoachAuthenticationInfoResult?) {
                dismissLoading()
                t?.let {
                    // Any status other than 1 leaves the previous values on screen.
                    if (it.status == 1) {
                        setData(it.identify)
                        findViewById<TextView>(R.id.tvRelName).text = data?.name
                        // Calling toString() on a null idCard produces the text "null".
                        findViewById<TextView>(R.id.tvCardId).text = data?.idCard.toString()
                        // Each !! requires that field in the response. A missing field throws
                        // NullPointerException inside this callback.
                        findViewById<TextView>(R.id.tvEducation).text = DisplayUtil.Transform.getEducation(data?.education!!)
                        findViewById<TextView>(R.id.tvQualifications).text = data?.qualifications!!
                        findViewById<TextView>(R.id.tvLeans).text = DisplayUtil.Transform.getSpeciality(data?.speciality!!)
                        GlideUtils.setImgCricle(mContext, data?.photo!!, findViewById<ImageView>(R.id.ivUserPhoto), R.drawable.ic_coach_add_defoult)
                        // The job photo gets a GlideRoundTransform where the profile photo gets a
                        // placeholder drawable.
                        GlideUtils.setImgCricle(mContext, data?.coachImg!!, findViewById<ImageView>(R.id.ivJobPhoto), GlideRoundTransform(mContext, 2))
                    }
                }
            }

            // On a network failure the screen shows a toast and the rows are disabled again.
            // Earlier values stay visible.
            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
                ESToastUtil.showToast(mContext, "网络异常")
                setEnable(false)
            }
        })
    }


    fun getCoachList() {
        showLoading()
        val map = HashMap<String, String>()
        map["accessToken"] = getToken()!!
        OkHttpUtils.doPost("user!listVenues", map, object : GsonObjectCallback<CoachListBean>() {
            override fun onUi(t: CoachListBean?) {
                dismissLoading()
                // Logs the whole parsed response as JSON.
                Logger.e(GsonUtils.toJson(t))
                // Here status is compared as the string "1". t!! throws when the body parsed to
                // null.
                if (t!!.status == "1") {
                    mAdapter.setList(t.data)
                }

            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
                ESToastUtil.showToast(mContext, "网络异常")
                setEnable(false)
            }
        })
    }

    /**
     * Toggles all five detail rows together. This screen only calls it with false.
     */
    fun setEnable(enable: Boolean) {
        findViewById<RelativeLayout>(R.id.rlEducation).isEnabled = enable
        findViewById<RelativeLayout>(R.id.rlQualifications).isEnabled = enable
        findViewById<RelativeLayout>(R.id.rlLeans).isEnabled = enable
        findViewById<RelativeLayout>(R.id.rlUserPhoto).isEnabled = enable
        findViewById<RelativeLayout>(R.id.rlJobPhoto).isEnabled = enable
    }


}

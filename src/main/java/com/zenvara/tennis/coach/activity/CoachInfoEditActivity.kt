/*
 * Shows a coach's existing authentication record, lets the user change education, qualifications,
 * learning path and two photos, and posts the result to the server. initData reads the
 * serializable "data" extra, and getData locks the form, fills it through setCoachInfo or
 * finishes, then requests an upload token. A photo pick runs showContacts, then the permission
 * request or selectFromLocal, then onActivityResult (pick, square crop, upload), and the upload
 * callback stores the URL in the slot that phoneType names. The commit button checks the five
 * values, builds map and calls submit.
 */
package com.zenvara.tennis.coach.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat

import com.zenvara.eshow.util.ESStrUtil
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.base.BaseNewActivtiy
import com.zenvara.tennis.coach.bean.CoachAddVenueBean
import com.zenvara.tennis.coach.bean.NormalBean
import com.zenvara.tennis.coach.bean.TokenBean
import com.zenvara.tennis.coach.dialog.ChooseStringListDialog
import com.zenvara.tennis.coach.dialog.ChooseStringMoreListDialog
import com.zenvara.tennis.coach.dialog.CoachAddDialog
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.pressenter.AddCoachPressenter
import com.zenvara.tennis.coach.util.GlideRoundTransform
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.coach.util.UcropUtil
import com.zenvara.tennis.coach.view.seeimge.TransferImage
import com.zenvara.tennis.http.entity.CoachAuthenticationInfo
import com.zenvara.tennis.util.tool.LogUtils
import com.zenvara.tennis.view.centercoach.CoachAuthenticationInfoPresenter
import com.zenvara.tennis.view.common.DisplayUtil
import com.qiniu.android.storage.UploadManager
import com.yalantis.ucrop.UCrop

import java.io.File
import java.io.IOException
import java.net.URI
import java.net.URISyntaxException
import java.util.ArrayList
import java.util.HashMap

import okhttp3.Call

import org.json.JSONException

/**
 * Serves as the single click listener for every view registered in setData, and also handles
 * permission and activity results.
 */
class CoachInfoEditActivity : BaseNewActivtiy(), View.OnClickListener {

    /**
     * Record passed in by the caller; the choice dialogs preselect from its education and
     * speciality codes, and the photo viewers read its image URLs.
     */
    var data: CoachAuthenticationInfo? = null
    /**
     * Order matches the server codes: the entry at index i maps to code i + 1 in onClick, which is
     * why the dialog preselects education - 1.
     */
    val eductionList: Array<String> by lazy { arrayOf("大专","本科","研究生及以上","其他") }
    /**
     * Used by a multi-select dialog whose callback returns the chosen text rather than an index.
     */
    val qualificationsList: Array<String> by lazy { arrayOf("PTR","USPTA","ITF","其他") }
    /**
     * Same index rule as eductionList: index i maps to code i + 1, and the dialog preselects
     * speciality - 1.
     */
    val leansList: Array<String> by lazy { arrayOf("网球专业","体校兼修","业余爱好") }

    /**
     * Picks which row a requestCode 3 result updates: 1 writes the returned text into the name
     * row, 2 into the ID card row, and any other value ignores it.
     */
    var editType = 0
    internal var presenter: CoachAuthenticationInfoPresenter? = null
    var pressenter: AddCoachPressenter? = null
    var venuesVosBean: CoachAddVenueBean.VenuesListVoBean? = null
    /**
     * 1 means the user photo and any other value means the job photo; it is read only when the
     * asynchronous upload finishes.
     */
    var phoneType = 1
    /**
     * Code strings sent on commit; an empty value means nothing is chosen and blocks the commit.
     */
    var eduction = ""
    var qualifications = ""
    var leans = ""
    /**
     * Image URLs: first taken from the record, then replaced by the URL of each finished upload.
     */
    var phone_user = ""
    var phone_zhizhao = ""
    /**
     * Rebuilt on every commit, so values from an earlier attempt never linger.
     */
    var map = HashMap<String, String>()
    /**
     * showContacts checks all three entries by index, and onRequestPermissionsResult reads only
     * the result at index 1.
     */
    val permissions: Array<String> by lazy {
        arrayOf(
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
    }

    override fun initParmas(bundle: Bundle?) {

    }

    override fun initLayout(): Int {
        return R.layout.activity_coach_authentication_info_edit
    }

    override fun initData() {
        val llBg = findViewById<LinearLayout>(R.id.llBg)
        ESViewUtil.scaleContentView(llBg)
        setBack()
        setTitle("教练信息")
        val intent = intent
        // The cast runs before getData, so data is already set when the form is filled.
        data = intent.getSerializableExtra("data") as CoachAuthenticationInfo
    }

    override fun setData() {
        findViewById<RelativeLayout>(R.id.rlEducation).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rlQualifications).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rlLeans).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rlUserPhoto).setOnClickListener(this)
        findViewById<TextView>(R.id.tvSeeUserPhoto).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rlJobPhoto).setOnClickListener(this)
        findViewById<TextView>(R.id.tvSeeJobPhoto).setOnClickListener(this)
        findViewById<TextView>(R.id.btCommit).setOnClickListener(this)
    }

    override fun getData() {
        // Rows stay locked until setCoachInfo fills the form and enables them again.
        setEnable(false)
        if (data != null) {
            setCoachInfo(this.data!!)
        }else{
            finish()
        }
        // The reply arrives asynchronously and lands in qiuNiuToken, which later uploads read.
        getQiNiuToken()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.rlEducation -> {
                ChooseStringListDialog(
                    this, eductionList.toMutableList(),
                    object : KotListener {
                        override fun onClickBack(
                            position: String,
                            text: String
                        ) {
                            // The dialog reports the chosen row as a numeric string, so every
                            // lookup converts it with toInt.
                            LogUtils.e(
                                javaClass.name,
                                "学历  " + eductionList.get(position.toInt())
                            )
                            findViewById<TextView>(R.id.tvEducation).text =
                                eductionList.get(position.toInt())
                            // The code follows from the label; for example, picking index 1 shows
                            // the second label and sets eduction to "2".
                            when (eductionList.get(position.toInt())) {
                                "研究生及以上" -> {
                                    eduction = "3"
                                }
                                "本科" -> {
                                    eduction = "2"
                                }
                                "大专" -> {
                                    eduction = "1"
                                }
                                "其他" -> {
                                    eduction = "4"
                                }
                            }
                        }
                    }, data?.education!! - 1
                ).show()
            }
            R.id.rlQualifications -> {
                ChooseStringMoreListDialog(
                    this, qualificationsList.toMutableList(),
                    object : KotListener {
                        override fun onClickBack(position: String, text: String) {
                            LogUtils.e(javaClass.name, "资质  " + position)
                            // For this dialog the position argument already holds the selected
                            // text, which is shown and submitted unchanged.
                            qualifications = position
                            findViewById<TextView>(R.id.tvQualifications).text = qualifications
                        }
                    }
                ).show()
            }
            R.id.rlLeans -> {
                ChooseStringListDialog(
                    this, leansList.toMutableList(),
                    object : KotListener {
                        override fun onClickBack(position: String, text: String) {
                            LogUtils.e(
                                javaClass.name,
                                "专业  " + leansList.get(position.toInt())
                            )
                            findViewById<TextView>(R.id.tvLeans).text =
                                leansList.get(position.toInt())
                            // Example: index 0 maps to leans "1" and index 2 to "3".
                            when (leansList.get(position.toInt())) {
                                "网球专业" -> {
                                    leans = "1"
                                }
                                "体校兼修" -> {
                                    leans = "2"
                                }
                                "业余爱好" -> {
                                    leans = "3"
                                }
                            }
                        }
                    }, data?.speciality!! - 1
                ).show()
            }
            R.id.rlUserPhoto -> {
                // Set before the picker starts so the upload callback knows which slot the new URL
                // fills.
                phoneType = 1
                showContacts()
            }
            R.id.rlJobPhoto -> {
                phoneType = 2
                showContacts()
            }
            R.id.tvSeeUserPhoto -> {
                CoachAddDialog(mContext, 1).show()
            }
            R.id.tvSeeJobPhoto -> {
                CoachAddDialog(mContext, 2).show()
            }
            R.id.ivJobPhoto-> {
                // Each viewer holds exactly one image, so both lists are cleared first; otherwise
                // an earlier image would remain in the pager.
                imageStrList.clear()
                imageViewList.clear()
                imageStrList.add(data?.coachImg!!)
                imageViewList.add(findViewById<ImageView>(R.id.ivJobPhoto))
                try {
                    // setOriginIndex receives 0 when the clicked view is the image just added to
                    // the list.
                    transferLayout = TransferImage.Builder(mContext)
                        .setBackgroundColor(Color.BLACK)
                        .setMissPlaceHolder(R.drawable.touxiang_default)
                        .setOriginImageList(imageViewList)
                        .setImageUrlList(imageStrList)
                        .setOriginIndex(imageViewList.indexOf(v))
                        .setOffscreenPageLimit(0)
                        .create()
                    // Kept in transferLayout so onBackPressed can close the viewer before leaving
                    // the screen.
                    transferLayout?.show()
                } catch (e: Exception) {
                    e.printStackTrace();
                }
            }
            R.id.ivUserPhoto-> {
                imageStrList.clear()
                imageViewList.clear()
                imageStrList.add(data?.photo!!)
                imageViewList.add(findViewById<ImageView>(R.id.ivUserPhoto))
                try {
                    transferLayout = TransferImage.Builder(mContext)
                        .setBackgroundColor(Color.BLACK)
                        .setMissPlaceHolder(R.drawable.touxiang_default)
                        .setOriginImageList(imageViewList)
                        .setImageUrlList(imageStrList)
                        .setOriginIndex(imageViewList.indexOf(v))
                        .setOffscreenPageLimit(0)
                        .create()
                    transferLayout?.show()
                } catch (e: Exception) {
                    e.printStackTrace();
                }
            }
            R.id.btCommit -> {
                // Checks run in a fixed order and only the first empty value is reported; if only
                // phone_zhizhao is empty, the job-photo message shows.
                if (ESStrUtil.isEmpty(eduction)) {
                    ESToastUtil.showToast(this, "您还没有选择学历")
                    return
                } else if (ESStrUtil.isEmpty(qualifications)) {
                    ESToastUtil.showToast(this, "您还没有选择资质")
                    return
                } else if (ESStrUtil.isEmpty(leans)) {
                    ESToastUtil.showToast(this, "您还没有选择学习途径")
                    return
                } else if (ESStrUtil.isEmpty(phone_user)) {
                    ESToastUtil.showToast(this, "您还没有上传标准头像")
                    return
                } else if (ESStrUtil.isEmpty(phone_zhizhao)) {
                    ESToastUtil.showToast(this, "您还没有上传职业照")
                    return
                }
                map = HashMap<String, String>()
                map.put("accessToken", getToken()!!)
                // Every field except the token uses the "identifyLog." prefix in its key.
                map.put("identifyLog.education", eduction)
                map.put("identifyLog.qualifications", qualifications)
                map.put("identifyLog.speciality", leans)
                map.put("identifyLog.photo", phone_user)
                map.put("identifyLog.coachImg", phone_zhizhao)
                submit()
            }
        }
    }

    /**
     * 获取七牛云上传凭证
     */
    fun getQiNiuToken() {
        // The request sends no parameters besides the endpoint name.
        OkHttpUtils.doPost(
            "qiniu!getToken"
            , HashMap<String, String>()
            , object : GsonObjectCallback<TokenBean>() {
                override fun onUi(bean: TokenBean?) {
                    if (bean != null) {
                        // Here status is compared as the string "1", while submit compares
                        // NormalBean status with the integer 1.
                        if (bean.status == "1") {
                            qiuNiuToken = bean.token
                        }
                    }
                }

                override fun onFailed(call: Call, e: IOException) {
                    // On failure qiuNiuToken keeps whatever value it already had.
                    ESToastUtil.showToast(mContext, "网络异常")
                }
            })
    }

    /**
     * 设置信息
     */
    fun setCoachInfo(data: CoachAuthenticationInfo) {
        // Enabling comes first, before the fields fill, so the rows respond as soon as the form
        // shows the record.
        setEnable(true)
        findViewById<TextView>(R.id.tvRelName).text = data.name
        findViewById<TextView>(R.id.tvCardId).text = data.idCard.toString()


        // Holds the numeric code; choosing a row in the dialog replaces it with the chosen code.
        eduction = data.education?.toString() ?: ""
        findViewById<TextView>(R.id.tvEducation).text =
            DisplayUtil.Transform.getEducation(data.education)

        // Stored as text, the form the multi-select dialog also yields.
        qualifications = data.qualifications!!
        findViewById<TextView>(R.id.tvQualifications).text = qualifications

        // Only codes 1 to 3 are kept; a speciality of 0 leaves leans empty, so the user must
        // choose a learning path before committing.
        leans = if (data.speciality in 1..3) data.speciality.toString() else ""
        findViewById<TextView>(R.id.tvLeans).text = DisplayUtil.Transform.getSpeciality(
            data.speciality
        )

        // Prefilling both URLs lets a commit pass without new uploads.
        phone_user = data.photo!!
        GlideUtils.setImgCricle(
            mContext,
            phone_user,
            findViewById<ImageView>(R.id.ivUserPhoto),
            R.drawable.ic_coach_add_defoult
        )

        phone_zhizhao = data.coachImg!!
        // The job photo gets a GlideRoundTransform, while the user photo above passes a
        // placeholder drawable.
        GlideUtils.setImgCricle(
            mContext,
            data.coachImg!!,
            findViewById<ImageView>(R.id.ivJobPhoto),
            GlideRoundTransform(mContext, 2)
        )
    }

    //上传图片到七牛云
    fun uploadFileResult(filePath: String, token: String) {
        // Paired with dismissLoading at the end of the callback, which runs after the success and
        // the failure branches alike.
        showLoading()
        val uploadManager = UploadManager()
        // With a null key the service names the stored file, and the callback reads that name back
        // from the JSON "key" field.
        uploadManager.put(filePath, null, token,
            { key, info, json ->
                if (info.isOK()) {
                    LogUtils.i("qiniu", "Upload Success:" + json)
                    try {
                        // The public URL is qiniuUrl followed by the returned key, so a key "abc"
                        // gives qiniuUrl + "abc".
                        var imgUrl = TennisApplication.qiniuUrl + json.getString("key")
                        LogUtils.d(javaClass.name,  phoneType.toString() + "    imgUrl   " + imgUrl)
                        // phoneType is read when the callback runs, so its value at that moment
                        // picks the photo slot.
                        if(phoneType == 1){
                            phone_user = imgUrl
                            GlideUtils.setImgCricle(mContext, phone_user, findViewById<ImageView>(R.id.ivUserPhoto))
                            ESToastUtil.showToast(mContext, "头像上传完毕！")
                        }else{
                            phone_zhizhao = imgUrl
                            GlideUtils.setImgCricle(mContext, phone_zhizhao, findViewById<ImageView>(R.id.ivJobPhoto),GlideRoundTransform(mContext, 2))
                            ESToastUtil.showToast(mContext, "照片上传完毕！")
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace();
                        ESToastUtil.showToast(mContext, "头像上传失败，请稍后再试！")
                    }
                } else {
                    LogUtils.i("qiniu", "Upload Fail:" + info.error);
                    ESToastUtil.showToast(mContext, "头像上传失败，请稍后再试！")
                }
                LogUtils.i("qiniu", key + ",\r\n " + info + ",\r\n " + json)
                dismissLoading()
            }, null
        );
    }

    fun submit() {
        // 保存头像等信息，日志中不输出访问令牌
        LogUtils.i("submit", (map - "accessToken").toString())
        showLoading()
        OkHttpUtils.doPost(
            "identify-log!save"
            , map
            , object : GsonObjectCallback<NormalBean>() {
                override fun onUi(bean: NormalBean?) {
                    // The loading indicator closes on both the success and the failure paths,
                    // before the result is examined.
                    dismissLoading()
                    if (bean != null) {
                        ESToastUtil.showToast(mContext, bean.msg)
                        // Only status 1 closes the screen; any other status just shows the server
                        // message.
                        if (bean.status == 1) {
                            finish()
                        }
                    }
                }

                override fun onFailed(call: Call, e: IOException) {
                    dismissLoading()
                    ESToastUtil.showToast(mContext, "网络异常")
                }
            })
    }

    private fun selectFromLocal() {
        // Opens the system picker restricted to images on external storage; the result returns as
        // CHOOSE_PICTURE.
        val intent = Intent(Intent.ACTION_PICK, null)
        val MIME: String = "image/*"
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MIME)
        startActivityForResult(
            intent,
            CHOOSE_PICTURE
        )
    }

    var qiuNiuToken = ""
    public override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or crop brings no Intent, so nothing further runs.
        if (data == null) {
            return
        }
        if (requestCode == CHOOSE_PICTURE) {
            LogUtils.e("aaaaa", "REQUEST_CROP")
            val pictureUri: Uri? = data.data
            // The content URI is resolved to a file path because the crop step is started from a
            // path.
            val pictureUrl = UcropUtil.getRealPathFromURI(this, pictureUri)
            // Both aspect values are 1.0f, a square crop, and its result returns under
            // UCrop.REQUEST_CROP.
            UcropUtil.startUCrop(this, pictureUrl, UCrop.REQUEST_CROP,  1.0f, 1.0f)
        } else if (requestCode == UCrop.REQUEST_CROP) {
            LogUtils.e("aaaaa", "REQUEST_CROP")
            val resultUri: Uri? = UCrop.getOutput(data)
            if (resultUri != null) {
                try {
                    // Turns the file URI from the crop into a path; a URISyntaxException is logged
                    // and no upload starts.
                    var imgPath = File(URI(resultUri.toString())).absolutePath
                    uploadFileResult(imgPath, qiuNiuToken)
                } catch (e: URISyntaxException) {
                    e.printStackTrace()
                }
            }
        } else if (requestCode == 3) {
            // Text returned under request code 3 goes to the row that editType names.
            val text = data.getStringExtra("text")
            when (editType) {
                1 -> {
                    findViewById<TextView>(R.id.tvRelName).text = text
                }
                2 -> {
                    findViewById<TextView>(R.id.tvCardId).text = text
                }
            }
        }
    }

    fun showContacts() {
        // All three permissions must already be granted; if any one is missing, all three are
        // requested together.
        if (ActivityCompat.checkSelfPermission(
                this,
                permissions[0]
            ) != PackageManager.PERMISSION_GRANTED
            || ActivityCompat.checkSelfPermission(
                this,
                permissions[1]
            ) != PackageManager.PERMISSION_GRANTED
            || ActivityCompat.checkSelfPermission(
                this,
                permissions[2]
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                permissions,
                BAIDU_READ_PHONE_STATE
            )
        } else {
            selectFromLocal()
        }
    }

    /**
     * Request code for the gallery pick, separate from UCrop.REQUEST_CROP so onActivityResult can
     * tell the steps apart.
     */
    val CHOOSE_PICTURE: Int = 1

    /**
     * Request code that ties the permission dialog to its result in onRequestPermissionsResult.
     */
    val BAIDU_READ_PHONE_STATE = 100

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == BAIDU_READ_PHONE_STATE) {
            try {
                // Proceeds only when the result at index 1, the WRITE_EXTERNAL_STORAGE grant, is
                // granted; the size check and catch cover an empty or short result array.
                if (grantResults.size != 0 && grantResults[1] == PackageManager.PERMISSION_GRANTED
                ) {
                    selectFromLocal()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * URL list for the image viewer; onClick refills it with one entry before each viewing.
     */
    internal var imageStrList: MutableList<String> = ArrayList()

    /**
     * Covers the editable rows and the commit button; the two sample-photo links are not affected.
     */
    fun setEnable(b : Boolean){
        findViewById<RelativeLayout>(R.id.rlEducation).isEnabled = b
        findViewById<RelativeLayout>(R.id.rlQualifications).isEnabled = b
        findViewById<RelativeLayout>(R.id.rlLeans).isEnabled = b
        findViewById<RelativeLayout>(R.id.rlUserPhoto).isEnabled = b
        findViewById<RelativeLayout>(R.id.rlJobPhoto).isEnabled = b
        findViewById<TextView>(R.id.btCommit).isEnabled =b
    }

    private var transferLayout : TransferImage? = null
    private var imageViewList = ArrayList<ImageView>()

    override fun onBackPressed() {
        // Back first closes an open image viewer and stays on the screen; only a second press
        // leaves.
        if (transferLayout!=null && transferLayout!!.isShown) {
            transferLayout!!.dismiss()
            return
        }

        super.onBackPressed()
    }

}

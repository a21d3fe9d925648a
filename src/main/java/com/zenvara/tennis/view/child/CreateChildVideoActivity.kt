/*
 * Runs a screen that creates or edits a training-record video. In create mode the user picks or
 * records a video, picks a date and writes a description. On submit the local file is compressed,
 * uploaded with a token held by QiNiuPresenterImp, and the returned URL is saved through
 * SaveChildVideoPresenterImp. Edit mode, chosen by a non-empty videoID in the bundle, shows the
 * existing remote video and sends only the new comment. Callbacks share VIDEOPATH (local file),
 * videoUrl (remote address) and the selected flag of tv_create, which acts as the switch that
 * allows submitting.
 */
package com.zenvara.tennis.view.child

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.updata.UriUtil
import com.zenvara.tennis.match.dialog.DateViewDialog
import com.zenvara.tennis.view.child.contract.SaveChildVideoContract
import com.zenvara.tennis.view.child.contract.SaveChildVideoPresenterImp
import com.qiniu.android.storage.UploadManager
import com.tbruyelle.rxpermissions2.RxPermissions
import com.syvolio.man.contract.QiNiuContract
import com.syvolio.man.contract.presenter.QiNiuPresenterImp
import com.syvolio.man.minterface.IDialogClickCallback
import com.syvolio.man.ui.MBaseActivity
import com.syvolio.man.utils.FileHelper
import com.syvolio.man.utils.MLogUtils
import com.syvolio.man.utils.MediaFile
import com.syvolio.man.utils.toast.ToastUtils
import com.syvolio.man.utils.videocompress.VideoCompress
import com.syvolio.man.widget.MImageView
import com.syvolio.man.widget.TitleView
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import org.json.JSONException

/**
 * Acts as the view for both presenters, which initView creates: one saves or updates the record
 * and the other fetches upload tokens.
 */
class CreateChildVideoActivity : MBaseActivity<SaveChildVideoPresenterImp>(), SaveChildVideoContract.SaveChildVideoView,
    QiNiuContract.QiNiuView {
    override fun getPageLayoutID(): Int {
        return R.layout.activity_create_child_video
    }

    //相册视频地址
    private var VIDEOPATH: String = ""
    //录制视频地址
    private var recordPath: String = ""
    //视频地址
    private var videoUrl: String = ""
    //标签ID
    private var tagID: String = ""
    //视频ID
    private var videoID: String = ""
    //视频日期
    private var time: String = ""
    /**
     * This yyyy-MM-dd form is stored in time and sent to the server, while timeFormat2 is the
     * Chinese year/month/day form that is only displayed in tv_time.
     */
    private val timeFormat = "yyyy-MM-dd"
    private val timeFormat2 = "yyyy年MM月dd日"
    private var studentUserID: String = ""

    // 获取token
    private var qiNiuPresenter: QiNiuPresenterImp? = null

    /**
     * The bundle decides the mode: a non-empty videoID means edit, otherwise create. If the bundle
     * is null, neither branch runs and time stays empty.
     */
    override fun initView() {
        super.initView()
        qiNiuPresenter = QiNiuPresenterImp(this);
        presenter = SaveChildVideoPresenterImp(this)

        val bundle = bundle
        if (bundle != null) {
            this.tagID = bundle.getString("videoTagID", "")

            this.videoID = bundle.getString("videoID", "")

            this.studentUserID = bundle.getString("studentUserID", "")

            // In edit mode the delete button is hidden so the video cannot be replaced. tv_create
            // starts selected, so the user can submit straight away, and the tv_time click handler
            // refuses the date picker.
            if (this.videoID.isNotEmpty()) {

                this.videoUrl = bundle.getString("videoUrl", "")

                findViewById<EditText>(R.id.et_description).setText(bundle.getString("videoRecordRemark", ""))

                // The thumbnail is loaded from the remote URL with a query suffix appended, not
                // from a local file as in onActivityResult.
                findViewById<MImageView>(R.id.iv_video).setNormalImg(videoUrl + "?vframe/jpg/offset/0")

                findViewById<TextView>(R.id.tv_time).text = bundle.getString("videoRecordTime", "")
                findViewById<ImageView>(R.id.iv_delete).visibility = View.INVISIBLE
                findViewById<ConstraintLayout>(R.id.cl_video).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.iv_add).visibility = View.INVISIBLE
                findViewById<TextView>(R.id.tv_create).isSelected = true
                findViewById<TitleView>(R.id.title_view).setTitle("编辑训练记录")
            } else {
                // A new record defaults to today, written once for display and once in the server
                // format.
                findViewById<TextView>(R.id.tv_time).text = getTime(Date(), timeFormat2)
                this.time = getTime(Date(), timeFormat)
            }
        }
    }

    override fun initViewListener() {
        super.initViewListener()

        // 删除视频
        findViewById<ImageView>(R.id.iv_delete).setOnClickListener {
            // Clearing both paths means afterTextChanged keeps tv_create unselected until a new
            // video is chosen.
            findViewById<ConstraintLayout>(R.id.cl_video).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_add).visibility = View.VISIBLE
            this.VIDEOPATH = ""
            this.videoUrl = ""
            findViewById<TextView>(R.id.tv_create).isSelected = false
        }

        // 添加视频
        findViewById<ImageView>(R.id.iv_add).setOnClickListener {
            showSelectVideoDialog();
        }

        // 选择日期
        findViewById<TextView>(R.id.tv_time).setOnClickListener {
            // The date only matters for a new record, because save() sends no date when updating.
            if (this.videoID.isEmpty()) {
                showDateView();

            }
        }

        // 生成
        findViewById<TextView>(R.id.tv_create).setOnClickListener {
            // isSelected is the only gate, set when a video and a description both exist. A
            // non-empty videoUrl means edit mode or a finished upload, so save() runs directly.
            // For example, if an upload succeeded but the save failed, videoUrl keeps the URL and
            // a retry skips compressing and uploading.
            if (findViewById<TextView>(R.id.tv_create).isSelected) {
                if (this.videoUrl.isNotEmpty()) {
                    save()
                } else {
                    compressVideo();
                }
            }
        }
        // 编辑
        findViewById<EditText>(R.id.et_description).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Submitting requires both a video (local or remote) and non-empty text. Text
                // typed before a video is chosen is checked again in onActivityResult.
                if (VIDEOPATH.isEmpty() && videoUrl.isEmpty()) {
                    findViewById<TextView>(R.id.tv_create).isSelected = false
                } else {
                    findViewById<TextView>(R.id.tv_create).isSelected = s.toString().isNotEmpty()
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
    }


    /**
     * 获取七牛token
     */
    override fun initData() {
        super.initData()

        loadQiNiuToken()
    }

    /**
     * The presenter keeps the fetched token, and uploadFileResult reads it with getQiNiuToken. The
     * loadQiNiuSuccess callback is not used for this.
     */
    private fun loadQiNiuToken() {
        qiNiuPresenter?.loadQiNiuToken(TennisApplication.SERVER_BASEURL)
    }

    /**
     * 保存视频
     */
    private fun save() {
        // The loading indicator is cleared by the failure callbacks. On success the screen closes
        // instead.
        showLoading()

        val paramsMap = mutableMapOf<String, String>()
        // Create sends tag, date, URL, comment and an optional student ID. Update sends only the
        // record id and the comment.
        if (this.videoID.isEmpty()) {

            paramsMap["userTagVideo.tag.id"] = this.tagID
            paramsMap["userTagVideo.date"] = this.time
            paramsMap["userTagVideo.url"] = this.videoUrl
            paramsMap["userTagVideo.comment"] = findViewById<EditText>(R.id.et_description).text.toString()
            // When no student ID was passed, the user field is left out of the request entirely.
            if (this.studentUserID.isNotEmpty()) {
                paramsMap["userTagVideo.user.id"] = this.studentUserID
            }
            presenter?.saveChildVideo(paramsMap)

        } else {
            paramsMap["id"] = this.videoID
            paramsMap["userTagVideo.comment"] = findViewById<EditText>(R.id.et_description).text.toString()
            presenter?.updateChildVideo(paramsMap)
        }
    }
    private var selectVideoDialog: SelectVideoDialog? = null

    /**
     * Permissions are requested on every tap. The dialog is built once and reused, and its click
     * listener is replaced each time before it is shown.
     */
    private fun showSelectVideoDialog() {
        val rxPermissions = RxPermissions(this)
        rxPermissions
            .request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
            .subscribe { granted ->
                if (granted) {

                    if (selectVideoDialog == null) {
                        selectVideoDialog = SelectVideoDialog(this);
                    }

                    selectVideoDialog?.let {
                        it.setDialogClickListener(object : IDialogClickCallback {
                            override fun onPositive(msg: String) {
                                // The dialog's message picks the source: "1" opens the gallery and
                                // "3" opens the camera. Any other message does nothing.
                                if (msg == "1") {
                                    choiceVideo()
                                } else if (msg == "3") {
                                    videoRecording()
                                }
                            }

                            override fun onNegative(msg: String) {

                            }

                        })
                        it.show()
                    }
                } else {
                    ToastUtils.showButtomToast(this, "")
                }
            }
    }

    // 选择视频
    private fun choiceVideo() {
        // Request code 66 is matched in onActivityResult as the gallery branch.
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
        intent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*")
        startActivityForResult(intent, 66)
    }

    // 录制视频
    private fun videoRecording() {
        val intent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // If FileHelper returns no path, the camera is not launched. Any old file at that path is
        // deleted so the camera writes a fresh one. recordPath is kept so onActivityResult can
        // find the file when the result carries no URI.
        val videoPath = FileHelper.createMediaFile()
        videoPath?.let {
            val mVideoFile = File(videoPath)
            if (mVideoFile.exists()) {
                mVideoFile.delete()
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mVideoFile))
            this.recordPath = videoPath
            startActivityForResult(intent, 55)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Cancelled results are ignored. A pick with a null Intent or a null URI is also
        // ignored, so the screen keeps its previous video. The camera writes to the output file
        // it was given and may return no Intent or URI.
        if (resultCode == Activity.RESULT_OK) {

            (data ?: Intent()).let {

                if (requestCode == 55) {
                    // 相机视频
                    val uri = it.data ?: Uri.fromFile(File(recordPath))
                    uri?.let { uri ->
                        MLogUtils.i("VIDEOPATH1", uri.toString())

                        // 视频地址
                        UriUtil.getPathBuUri(this@CreateChildVideoActivity, uri)?.let { path ->
                            this@CreateChildVideoActivity.VIDEOPATH = path
                            MLogUtils.i("VIDEOPATH1", VIDEOPATH)
                            // Both branches end the same way: set VIDEOPATH, show a local
                            // thumbnail, swap the add button for the preview, and enable submit
                            // only if a description is already typed. If UriUtil returns null, the
                            // screen is left unchanged.
                            findViewById<MImageView>(R.id.iv_video).setImageBitmap(MediaFile.getVideoThumb(VIDEOPATH))
                            findViewById<ConstraintLayout>(R.id.cl_video).visibility = View.VISIBLE
                            findViewById<ImageView>(R.id.iv_add).visibility = View.INVISIBLE

                            findViewById<TextView>(R.id.tv_create).isSelected = findViewById<EditText>(R.id.et_description).text.toString().isNotEmpty()
                        }
                    }

                } else if (requestCode == 66) {
                    // 选择视频
                    val uri = it.data
                    uri?.let { uri ->
                        // 视频地址
                        UriUtil.getPathBuUri(this@CreateChildVideoActivity, uri)?.let { path ->
                            this@CreateChildVideoActivity.VIDEOPATH = path
                            MLogUtils.i("VIDEOPATH1", VIDEOPATH)
                            findViewById<MImageView>(R.id.iv_video).setImageBitmap(MediaFile.getVideoThumb(VIDEOPATH))
                            findViewById<ConstraintLayout>(R.id.cl_video).visibility = View.VISIBLE
                            findViewById<ImageView>(R.id.iv_add).visibility = View.INVISIBLE

                            findViewById<TextView>(R.id.tv_create).isSelected = findViewById<EditText>(R.id.et_description).text.toString().isNotEmpty()
                        }
                    }
                } else {
                }
            }
        }
    }

    /**
     * 上传视频
     */
    private fun compressVideo() {

        // This guard covers a submit in create mode where no local file was ever resolved.
        if (this.VIDEOPATH.isEmpty()) {
            ToastUtils.showButtomToast(this, "视频错误请重新选择上传")
            hideLoading()
            return
        } else {

            showLoading()

            // A timestamp in the file name gives each compression a new output file in the app's
            // external store path.
            val videoSavePath = FileHelper.getExternalStorePath(this) + File.separator + "VID_" + System.currentTimeMillis() + ".mp4"

            VideoCompress.compressVideoLow(VIDEOPATH, videoSavePath, object : VideoCompress.CompressListener {
                override fun onStart() {
                    setTime(System.currentTimeMillis(), "开始时间")
                }

                override fun onSuccess() {
                    setTime(System.currentTimeMillis(), "结束时间")
                    MLogUtils.i("压缩后大小 = " + FileHelper.getFileSize(videoSavePath))

                    uploadFileResult(videoSavePath)
                }

                // When compression fails, the original uncompressed file is uploaded instead, so
                // the flow still continues.
                override fun onFail() {
                    setTime(System.currentTimeMillis(), "失败时间")
                    uploadFileResult(VIDEOPATH)
                }

                override fun onProgress(percent: Float) {
                    MLogUtils.i("$percent%")
                }
            })
        }
    }

    /**
     * Only logs a timestamp with a label, to time the compression. Nothing on screen changes.
     */
    private fun setTime(time: Long, type: String) {
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val curDate = Date(time)
        MLogUtils.i(type + " = " + formatter.format(curDate))
    }

    /**
     * 上传文件
     */
    private fun uploadFileResult(path: String?) {
        // A null key is passed to the upload. The token is whatever QiNiuPresenterImp last stored,
        // and the callback chains into save(), which calls showLoading again.
        val uploadManager = UploadManager()
        uploadManager.put(path, null, qiNiuPresenter?.getQiNiuToken(), { key, info, jsonObject ->
            if (info.isOK) {
                MLogUtils.i("qiniu", "Upload Success:$jsonObject")

                try {

                    // The base URL and the returned key are joined with no separator, so any slash
                    // must already be part of qiniuUrl.
                    videoUrl = TennisApplication.qiniuUrl + jsonObject.getString("key")

                    save()

                } catch (e: JSONException) {
                    e.printStackTrace()

                    ToastUtils.showButtomToast(this, "视频上传失败")
                    hideLoading()
                }

            } else {
                MLogUtils.i("qiniu", "Upload Fail:" + info.error)

                ToastUtils.showButtomToast(this, "视频上传失败")
                hideLoading()
            }

            // This runs after both success and failure, so a new upload token is requested for the
            // next upload.
            loadQiNiuToken();
        }, null)
    }

    private fun showDateView() {
        val mDialogAll = DateViewDialog(this)
        mDialogAll.setTimePickListener(object : DateViewDialog.ClickListenerInterface {
            override fun doDate(time: Date) {

            }
        })

        // Confirming a date updates both the displayed text and the time field that save() sends.
        val pvTime = TimePickerBuilder(this) { date, v ->

            val tv_time = findViewById<TextView>(R.id.tv_time)
            tv_time.setText(getTime(date, timeFormat2))
            time = getTime(date, timeFormat)
        }.setType(booleanArrayOf(true, true, true, false, false, false))
            .setCancelText("取消")//取消按钮文字
            .setSubmitText("确定")//确认按钮文字
            .setContentTextSize(20)
            .setTitleSize(20)
            .setOutSideCancelable(true)
            .isCyclic(true)
            .setTextColorCenter(getResources().getColor(R.color.color_blue))//设置选中项的颜色
            .setTitleColor(this.getResources().getColor(R.color.color_txt_black_58))//标题文字颜色
            .setSubmitColor(getResources().getColor(R.color.color_blue))//确定按钮文字颜色
            .setCancelColor(getResources().getColor(R.color.color_blue))//取消按钮文字颜色
            .setLabel("年", "月", "日", "", "", "")
            .isCenterLabel(true)
            .build()

        pvTime.show()
    }

    /**
     * Builds a new formatter with the default locale on each call, so there is no shared formatter
     * state between calls.
     */
    fun getTime(date: Date, format: String): String {
        val format = SimpleDateFormat(format)
        return format.format(date)
    }

    /**
     * RESULT_OK tells the calling screen that a record was created. The screen then closes itself.
     */
    override fun saveChildVideoSuccess() {
        ToastUtils.showButtomToast(this, "上传成功")
        setResult(Activity.RESULT_OK)
        onBackPressed()
    }

    /**
     * Hiding the loading indicator lets the user tap submit again. videoUrl is kept, so the retry
     * goes straight to save().
     */
    override fun saveChildVideoFailed(msg: String) {
        hideLoading()
        ToastUtils.showButtomToast(this, msg)
    }

    override fun updateChildVideoSuccess() {
        ToastUtils.showButtomToast(this, "更新成功")
        setResult(Activity.RESULT_OK)
        onBackPressed()
    }

    override fun updateChildVideoFailed(msg: String) {
        ToastUtils.showButtomToast(this, msg)
    }

    /**
     * Both token callbacks are empty, because the token is read from the presenter when an upload
     * starts.
     */
    override fun loadQiNiuSuccess(qiNiuToken: String) {

    }

    override fun loadQiNiuFailed(msg: String) {

    }
}

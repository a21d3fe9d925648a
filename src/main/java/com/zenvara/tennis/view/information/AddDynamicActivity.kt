/*
 * Lets the user write a post with text plus either several images or a single video, uploads each
 * media item to Qiniu, and then submits the post through the save presenter. While images are
 * shown, the adapter keeps the add placeholder as its last entry. Choosing a video replaces the
 * whole list with one video item shown in a one-column grid. Publishing runs as a chain keyed by
 * updateLoadPosition: each item is compressed and uploaded, and its URL is stored on the item. A
 * fresh Qiniu token is then requested, and loadQiNiuSuccess resumes the chain at the next index
 * until save() builds the form fields from the stored URLs.
 */
package com.zenvara.tennis.view.information

import android.app.AlertDialog
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.core.os.EnvironmentCompat
import androidx.recyclerview.widget.GridLayoutManager

import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.base.CommentMsgDialog
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.updata.UriUtil
import com.zenvara.tennis.view.child.SelectVideoDialog
import com.zenvara.tennis.view.information.contract.SaveDynamicContract
import com.zenvara.tennis.view.information.contract.SaveDynamicPresenterImp
import com.google.gson.Gson
import com.qiniu.android.storage.UpCompletionHandler
import com.qiniu.android.storage.UploadManager
import com.tbruyelle.rxpermissions2.RxPermissions
import com.syvolio.main.EmojiUtils
import com.syvolio.main.entity.bean.ImageItemBean
import com.syvolio.man.contract.QiNiuContract
import com.syvolio.man.contract.presenter.QiNiuPresenterImp
import com.syvolio.man.minterface.IDialogClickCallback
import com.syvolio.man.ui.MBaseActivity
import com.syvolio.man.utils.FileHelper
import com.syvolio.man.utils.MLogUtils
import com.syvolio.man.utils.MediaFile
import com.syvolio.man.utils.toast.ToastUtils
import com.syvolio.man.utils.videocompress.VideoCompress

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.android.synthetic.main.activity_add_dynamic.*

import org.devio.takephoto.compress.CompressConfig
import org.devio.takephoto.compress.CompressImageUtil
import org.json.JSONException

/**
 * Implements both the save view and the Qiniu token view, so both presenters call back into this
 * activity; the Qiniu token callbacks are what advance the upload chain.
 */
class AddDynamicActivity : MBaseActivity<SaveDynamicPresenterImp>(),SaveDynamicContract.SaveDynamicView,QiNiuContract.QiNiuView {

    /**
     * Holds ImageItemBean entries. Going by the constructor calls here, the first flag marks a
     * video, the second marks the add placeholder, and the third is the local path.
     */
    private var addDynamicAdapter:AddDynamicAdapter?=null
    private var qiNiuPresenter:QiNiuPresenterImp?= null

    /**
     * Created on first use and reused for every later album/video/camera choice.
     */
    private var selectVideoDialog: SelectVideoDialog?= null

    /**
     * Created lazily like selectVideoDialog; its top button takes a photo and its bottom button
     * records video.
     */
    private var videoOrCameraDialog:SelectVideoDialog?=null
    /**
     * Request code shared by the album image pick and the album video pick; onActivityResult tells
     * them apart by file type.
     */
    private val RESULT_SELECT_VIDEO = 1111
    private val RESULT_SELECT_VIDEORECORDING = 2222
    private   val RESULT_CAMERA = 3333
    /**
     * A value of -1 means no publish is running, so the token loaded at startup starts no uploads.
     * Otherwise it is the adapter index of the item now being compressed or uploaded.
     */
    private var updateLoadPosition = -1
    private var venueId = ""
    /**
     * Kept across the camera activity, because the camera result is read from this uri rather than
     * from the returned intent.
     */
    private  var mCameraUri: Uri? = null
    private var mCameraImagePath:String?=null
    /**
     * Read from the bundle. Levels 2 and 3 allow a video to be picked, and levels 1 and 4 show tv
     * and iv.
     */
    var  level=0
    override fun initView() {
        super.initView()
        // Pixel compression and the max-size limit are turned off, so compressImageUtil is
        // non-null from here on and compressImage always goes through it.
        val config = CompressConfig.ofDefaultConfig()
        config.enablePixelCompress(false);
        config.setEnableMaxSize(false);
        compressImageUtil = CompressImageUtil(this,config)
        setPresenter(SaveDynamicPresenterImp(this))
        qiNiuPresenter = QiNiuPresenterImp(this)
        addDynamicAdapter = AddDynamicAdapter(this)
        rv_img.layoutManager = GridLayoutManager(this, 3, GridLayoutManager.VERTICAL,false)
        rv_img.adapter = addDynamicAdapter
        // The list starts as just the add placeholder, with no video and an empty path.
        val imageItemBean = ImageItemBean(false,true,"")
        addDynamicAdapter?.addItem(imageItemBean)
    }

    override fun initViewListener() {
        super.initViewListener()

        tv_create.setOnClickListener {
            if (tv_create.isSelected){
                // Publishing always restarts from index 0. Earlier resUrl values are overwritten
                // as each item uploads again.
                updateLoadPosition = 0
                checkUpdateLoadFile()
            }
        }

        et_description.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable) {
                if (addDynamicAdapter != null) {
                    // A single entry that is not a video can only be the bare placeholder, so
                    // there is nothing to post. For example, placeholder only gives a disabled
                    // button, while one image plus placeholder with non-empty text gives an
                    // enabled one.
                    if (addDynamicAdapter!!.itemCount <= 1 && !addDynamicAdapter!!.getItem(0).isVideo){
                        tv_create.isSelected = false
                    }else{
                        tv_create.isSelected = s.toString().length > 0
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        addDynamicAdapter?.addImgInterface = (object : AddDynamicAdapter.AddImgInterface{
            override fun deleteItem(position: Int) {

                // Removing the only video empties the list, so a placeholder is added back and the
                // grid returns to three columns.
                if(addDynamicAdapter!!.getItem(position).isVideo){
                    val item = ImageItemBean(false,true,"")
                    addDynamicAdapter!!.removeItem(position)
                    addDynamicAdapter!!.addItem(item)
                    rv_img.layoutManager = GridLayoutManager(this@AddDynamicActivity, 3, GridLayoutManager.VERTICAL,false)
                }else{
                    addDynamicAdapter!!.removeItem(position)
                }

                // Reapplies the text watcher's rule after the removal, using the current
                // description text.
                if (addDynamicAdapter!!.itemCount <= 1 && !addDynamicAdapter!!.getItem(0).isVideo){
                    tv_create.isSelected = false
                }else{
                    tv_create.isSelected = et_description.text.toString().length > 0
                }

            }

            override fun itemClick(position: Int) {

            }

            override fun addItemRes() {

                // The explanation dialog is shown first. The permission request only runs once the
                // user dismisses it.
                val deleteDialog = AlertDialog.Builder(this@AddDynamicActivity).setMessage("为了让您添加相册中的图片/视频或实时拍摄图像上传动态，需要获取您的相机权限").create()
                deleteDialog.setOnDismissListener{
                    RxPermissions(this@AddDynamicActivity).request(android.Manifest.permission.CAMERA,
                            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            android.Manifest.permission.READ_EXTERNAL_STORAGE).subscribe {
                        if (it){
                            // itemCount includes the placeholder, so the picker opens only below 9
                            // entries. The video option is offered only when the list is just the
                            // placeholder and level is 2 or 3, since a video replaces all images.
                            if (addDynamicAdapter!!.itemCount < 9){
                                if (addDynamicAdapter!!.itemCount == 1)
                                    showSelectVideoDialog(level == 2 || level == 3)
                                else
                                    showSelectVideoDialog(false)
                            }else{
                                ToastUtils.showButtomToast(this@AddDynamicActivity,"最多添加9张图片")
                            }
                        }
                    }
                }
                deleteDialog.show()
            }
        })
    }

    override fun initData() {
        super.initData()
        val bundle =  bundle
        if (bundle != null){
            level =  bundle.getInt("level")
            venueId = bundle.getString("venueId", "")
            if (level==1 || level==4){
                tv.visibility =View.VISIBLE
                iv.visibility =View.VISIBLE
            }
            // A non-empty venueId hides tv and iv even when level 1 or 4 made them visible just
            // above.
            if( venueId.isNotEmpty()){
                tv.visibility =View.INVISIBLE
            }
            if( venueId.isNotEmpty()){
                iv.visibility =View.INVISIBLE
            }
        }
        // Loaded at startup while updateLoadPosition is still -1, so loadQiNiuSuccess does not
        // begin uploading.
        loadQiNiuToken()
    }

    private fun loadQiNiuToken(){
        qiNiuPresenter?.loadQiNiuToken(TennisApplication.SERVER_BASEURL)
    }

    /**
     * Handles the item at updateLoadPosition. A real item is compressed and passed to
     * uploadFileResult, whose completion advances the index. Reaching the placeholder or the end
     * calls save(). For example, with [image, placeholder], index 0 uploads and index 1 hits the
     * placeholder and saves. With [video], index 0 uploads and index 1 equals itemCount, which
     * falls to the last branch and saves.
     */
    private fun checkUpdateLoadFile(){
        if (addDynamicAdapter!= null){
            // With nine entries, every real item is compressed and uploaded here. The placeholder
            // and the end of the list fall through to the branches below.
            if (addDynamicAdapter!!.itemCount == 9 && updateLoadPosition < 9 && !addDynamicAdapter!!.getItem(updateLoadPosition).isAdd){
                if (updateLoadPosition == 0){
                    showLoading()
                }
                if (addDynamicAdapter!!.getItem(updateLoadPosition).isVideo)
                    compressVideo(addDynamicAdapter!!.getItem(updateLoadPosition).img.replace("file://",""))
                else
                    compressImage(addDynamicAdapter!!.getItem(updateLoadPosition).img.replace("file://",""))

            }else if (addDynamicAdapter!!.itemCount > updateLoadPosition){

                if (addDynamicAdapter!!.getItem(updateLoadPosition).isAdd){
                    // A placeholder at index 0 means no media was added, so nothing is saved.
                    if (updateLoadPosition > 0){
                        save()
                    }

                }else{
                    if (updateLoadPosition == 0){
                        showLoading()
                    }
                    if (!addDynamicAdapter!!.getItem(updateLoadPosition).isAdd){
                        if (addDynamicAdapter!!.getItem(updateLoadPosition).isVideo)
                            compressVideo(addDynamicAdapter!!.getItem(updateLoadPosition).img.replace("file://",""))
                        else
                            compressImage(addDynamicAdapter!!.getItem(updateLoadPosition).img.replace("file://",""))


                    }

                }

            }else{
                // Index 0 with an empty list has nothing to post, so save() is skipped.
                if (updateLoadPosition > 0){
                    save()

                }
            }
        }
    }

    private fun save(){
        if (addDynamicAdapter!= null){

            val params = mutableMapOf<String,String>()
            // The venue field is sent only when a venue id came in the bundle.
            if( venueId.isNotEmpty()){
                params["article.venues.id"]=venueId
            }
            params["article.type"] = "1"
            params["article.refType"] = "0"
            // The description is emoji-encoded before it is sent.
            params["article.content"] = EmojiUtils.encode(et_description.text.toString())
            // A lone entry only occurs in the video case, because images always keep the
            // placeholder beside them.
            if (addDynamicAdapter!!.itemCount == 1){
                params["article.video"] = addDynamicAdapter!!.getItem(0).resUrl
                // The picture is the same uploaded URL with a vframe jpg query at offset 0
                // appended.
                params["article.pictures"] = addDynamicAdapter!!.getItem(0).resUrl +  "?vframe/jpg/offset/0"
            }else{
                var result = ""
                // Joins the non-empty URLs with commas. For example, with resUrl values a, b and
                // an empty placeholder, the loop builds "a,b," because the last index is skipped;
                // the trim below then gives "a,b". An item whose upload failed is also skipped
                // here.
                for (index in 0 until addDynamicAdapter!!.itemCount){

                    if (addDynamicAdapter!!.getItem(index).resUrl.isNullOrEmpty())
                        continue
                    result += if (index == addDynamicAdapter!!.itemCount -1){
                        addDynamicAdapter!!.getItem(index).resUrl
                    }else{
                        addDynamicAdapter!!.getItem(index).resUrl + ","
                    }
                }

                if (result.endsWith(","))
                    result= result.substring(0,result.length-1)
                params["article.pictures"] = result
            }

            // Logs the full parameter map as JSON under the dynamicTag tag before sending.
            MLogUtils.i("dynamicTag",Gson().toJson(params))
            presenter?.saveDynamic(params)
        }
    }

    /**
     * Assigned in initView. While it is null, compressImage uploads the original file unchanged.
     */
    private var compressImageUtil:CompressImageUtil?=null

    private fun compressImage(path:String){
        if (compressImageUtil == null){
            uploadFileResult(path)
        }else{
            compressImageUtil!!.compress(path, object : CompressImageUtil.CompressListener{
                override fun onCompressSuccess(imgPath: String?) {
                    uploadFileResult(imgPath!!)
                }

                // On failure, uploads whatever path the listener reports, so publishing continues
                // instead of stopping.
                override fun onCompressFailed(imgPath: String?, msg: String?) {

                    uploadFileResult(imgPath!!)

                }
            })
        }
    }

    private fun compressVideo(path:String){
        // The compressed copy gets a new timestamped .mp4 name in the external store path, so
        // repeated publishes do not overwrite each other.
        val filePath =  FileHelper.getExternalStorePath(this)+ File.separator+"VID_"+System.currentTimeMillis()+".mp4"
        VideoCompress.compressVideoLow(path,filePath , object : VideoCompress.CompressListener{
            override fun onStart() {
                setTime(System.currentTimeMillis(),"开始时间")
            }

            override fun onSuccess() {
                setTime(System.currentTimeMillis(),"结束时间")
                MLogUtils.i("压缩后大小 = ${FileHelper.getFileSize(filePath)}")
                uploadFileResult(filePath)
            }

            override fun onFail() {
                setTime(System.currentTimeMillis(),"失败时间")
                // On failure the original, uncompressed video is uploaded instead.
                uploadFileResult(path)
            }

            override fun onProgress(percent: Float) {
                MLogUtils.i("$percent%")
            }

        })
    }

    /**
     * Logs the given time as yyyy-MM-dd HH:mm:ss under the label, for timing the video
     * compression.
     */
    private fun setTime(time:Long,type:String){
        val simpleDataFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val date = Date(time)
        MLogUtils.i("$type = ${simpleDataFormat.format(date)}")
    }

    private fun uploadFileResult(path:String){
        // Uploads with a null key and the most recently loaded token. The handler writes the URL
        // into the item at updateLoadPosition, so the list must not change while an upload is
        // running.
        UploadManager().put(path,null,qiNiuPresenter?.getQiNiuToken(), UpCompletionHandler { key, info, response ->
            if (info.isOK){
                MLogUtils.i("qiniu", "Upload Success:$response")
                 try {
                     // The stored URL is qiniuUrl followed by the key from the response JSON. A
                     // missing key ends up in the toast branch and leaves resUrl unchanged.
                     addDynamicAdapter?.getItem(updateLoadPosition)?.resUrl= TennisApplication.qiniuUrl + response.getString("key")
                 } catch (e: JSONException) {
                     e.printStackTrace()
                     ToastUtils.showButtomToast(this,"资源上传失败")
                 }
            }else{
                MLogUtils.i("qiniu", "Upload Fail:${info.error}")
                ToastUtils.showButtomToast(this,"资源上传失败")
            }
            // The index advances whether or not the upload succeeded. A new token is then
            // requested, and its success callback continues the chain at the next item.
            updateLoadPosition ++
            loadQiNiuToken()
        },null)
    }

    /**
     * 显示选择图片视频的对话框
     * @param canSelectVideo 是否可以选择视频  true 可以 false 不可以
     */
    fun showSelectVideoDialog(canSelectVideo:Boolean){
        // Camera permission is requested again here, because this method can be reached without
        // going through addItemRes.
        RxPermissions(this).request(android.Manifest.permission.CAMERA).subscribe {
            if (it){
                if (selectVideoDialog == null){
                    selectVideoDialog = SelectVideoDialog(this)
                }

                selectVideoDialog!!.setTopText("相册")
                if (canSelectVideo)
                    // The middle text is set only when video is allowed, and showMid controls
                    // whether that button appears.
                    selectVideoDialog!!.setMidText("视频")
                selectVideoDialog!!.showMid(canSelectVideo)
                selectVideoDialog!!.setBottomText("相机")
                selectVideoDialog!!.setDialogClickListener(object : IDialogClickCallback{
                    override fun onNegative(msg: String?) {

                    }

                    override fun onPositive(msg: String) {
                        // "1" picks images from the album, "2" picks videos, and "3" goes to the
                        // camera: the photo/record chooser when video is allowed, otherwise
                        // straight to the photo camera.
                        when(msg){
                            "1"->choiceVideoOrImg(false)
                            "2"->choiceVideoOrImg(true)
                            "3"->{
                                if (canSelectVideo) {
                                    showVideoOrCameraDialog()
                                } else {
                                    openCamera()
                                }
                            }
                        }
                    }

                })
                selectVideoDialog!!.show()

            }else{
                ToastUtils.showButtomToast(this,"")
            }
        }
    }

    /**
     * 拍照还是录像
     */
    fun showVideoOrCameraDialog(){
        RxPermissions(this).request(android.Manifest.permission.CAMERA).subscribe {
            if (it){
                if (videoOrCameraDialog == null){
                    videoOrCameraDialog = SelectVideoDialog(this)
                }
                videoOrCameraDialog!!.showMid(false)
                videoOrCameraDialog!!.setTopText("拍照")
                videoOrCameraDialog!!.setBottomText("录像")
                videoOrCameraDialog!!.setDialogClickListener(object : IDialogClickCallback{
                    override fun onNegative(msg: String?) {
                        // The negative (bottom) button records video, and the positive (top)
                        // button takes a photo.
                        videoRecording()
                    }

                    override fun onPositive(msg: String?) {
                        openCamera()
                    }

                })
                videoOrCameraDialog!!.show()

            }else{
                ToastUtils.showButtomToast(this,"")
            }
        }

    }

    /**
     * 调用相册选择图片或视频
     *@param canSelectVideo 是否能够选择视频
     */
    fun choiceVideoOrImg(canSelectVideo:Boolean){
        // The pick targets the video content uri, but the type set below decides whether images or
        // videos are offered. Both cases use the same request code.
        val intent =  Intent(Intent.ACTION_PICK,MediaStore.Video.Media.EXTERNAL_CONTENT_URI)


        if(canSelectVideo){
            intent.type = "video/*"
        }else{
            intent.type = "image/*"
        }
        startActivityForResult(intent,RESULT_SELECT_VIDEO)

    }


    /**
     * 调用相机录像
     */
    fun videoRecording(){
        val intent =  Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // Any existing file at the new media path is deleted so the recorder writes a fresh one.
        // If no path is returned, recording does not start.
        val path = FileHelper.createMediaFile()
        if (path != null){
            val file =  File(path)
            if (file.exists()){
                file.delete()
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file))
            startActivityForResult(intent,RESULT_SELECT_VIDEORECORDING)
        }

    }





    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if ( resultCode == RESULT_OK){
            val uri = data?.data

            // The when yields null for an unresolved path or an unmatched request code, and in
            // those cases the apply block below also runs.
            uri?.let {
                when(requestCode){
                    RESULT_SELECT_VIDEO->{
                        val path = UriUtil.getPathBuUri(this,it)
                        path?.let {
                            if (MediaFile.isVideoFileType(it)){
                                // A picked video replaces everything, placeholder included, so
                                // save() later sees a single entry.
                                rv_img.layoutManager = GridLayoutManager(this, 1, GridLayoutManager.VERTICAL,false)
                                val imageItemBean = ImageItemBean(true,false,path)
                                addDynamicAdapter?.clearData()
                                addDynamicAdapter?.addItem(imageItemBean)

                            }else if (MediaFile.isImgFileType(it)){

                                rv_img.layoutManager = GridLayoutManager(this, 3, GridLayoutManager.VERTICAL,false)
                                val imageItemBean = ImageItemBean(false,false,"file://$path")

                                addDynamicAdapter?.apply {
                                    // Inserts just before the trailing placeholder, which keeps
                                    // the add button last.
                                    addItem(addDynamicAdapter!!.itemCount-1,imageItemBean)
                                }

                            }
                            tv_create.isSelected = et_description.text.toString().length > 0
                        }
                    }
                    RESULT_SELECT_VIDEORECORDING ->{
                        val path = UriUtil.getPathBuUri(this,it)
                        path?.let {
                            rv_img.layoutManager = GridLayoutManager(this, 1, GridLayoutManager.VERTICAL,false)
                            val imageItemBean = ImageItemBean(true,false,path)

                            addDynamicAdapter?.clearData()
                            addDynamicAdapter?.addItem(imageItemBean)
                            tv_create.isSelected = et_description.text.toString().length > 0
                        }
                    }
                    else -> null
                }
            }?:apply {
                // Runs whenever the let above yields null: no data uri, an unresolvable path, or a
                // request code that falls to else. That else case covers the camera even when it
                // does return data.
                if(requestCode == RESULT_CAMERA){
                    // Resolves the file from the uri saved in openCamera, since the capture writes
                    // to that uri.
                    val mCameraFile = UriUtil.getPathBuUri(this,mCameraUri)
                    rv_img.layoutManager = GridLayoutManager(this@AddDynamicActivity, 3, GridLayoutManager.VERTICAL, false)
                    val imageItemBean = ImageItemBean(false, false, "file://$mCameraFile")

                    addDynamicAdapter?.apply {
                        addItem(addDynamicAdapter!!.itemCount - 1, imageItemBean)
                    }
                    tv_create.isSelected = et_description.text.toString().length > 0
                }
            }
        }
    }


    /**
     * 打开相机
     */
      fun openCamera (){
        val intent =  Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Nothing happens if no installed app can handle image capture.
        intent.resolveActivity(packageManager)?.let {

            var uri:Uri?=null
            // On Q and above the output is a MediaStore entry. Earlier versions use a file in the
            // app's pictures directory.
            if (android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.Q){
                uri= createImageUri()
            }else{
                var photoFile:File?=null
                try {
                    photoFile= createImageFile()
                }catch (e:IOException){
                    e.printStackTrace()

                }

                photoFile?.let {
                    mCameraImagePath   = it.absolutePath
                    uri=Uri.fromFile(it)
                }
            }

            mCameraUri = uri

            // The camera is launched only if a target uri was obtained.
            uri?.let {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraUri)
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                startActivityForResult( intent, RESULT_CAMERA)
            }
        }


    }

    private fun createImageUri(): Uri? {
        val status = Environment.getExternalStorageState()
        // 判断是否有SD卡,优先使用SD卡存储,当没有SD卡时使用手机存储
        return if (status == Environment.MEDIA_MOUNTED) {
            // Inserts an empty row and returns its uri, choosing external storage when it is
            // mounted and internal storage otherwise.
            contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues())
        } else {
            contentResolver.insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, ContentValues())
        }
    }

    private fun createImageFile(): File? {
        // 创建图片文件名
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        // The !! throws if external files storage is unavailable.
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        if (!storageDir.exists()) {
            storageDir.mkdir()
        }
        //生成图片文件
        val tempFile  = File(storageDir, timeStamp)
        val state = EnvironmentCompat.getStorageState(tempFile)
        // Returns null unless storage for the file is mounted, and in that case openCamera does
        // not launch.
        return if  (Environment.MEDIA_MOUNTED == state) tempFile else null
    }

    /**
     * Drives the upload chain: every token load after publishing has started calls
     * checkUpdateLoadFile for the current index.
     */
    override fun loadQiNiuSuccess(qiNiuToken: String) {
        if (updateLoadPosition >= 0)
            checkUpdateLoadFile()
    }

    override fun loadQiNiuFailed(msg: String) {
        // Hides the loading indicator, which stops the chain because no further check is
        // triggered. updateLoadPosition stays where it stopped.
        hideLoading()
    }

    override fun saveDynamicSuccess() {
        ToastUtils.showButtomToast(this,"发布成功")
        // Leaves the page once the post is saved.
        onBackPressed()
    }

    override fun saveDynamicFailed(msg: String) {
        // A message containing the muted keyword gets the muted tip dialog instead of a toast.
        if (msg.contains("禁言")){
            showTipDialog()
        }else{
            ToastUtils.showButtomToast(this,msg)

        }
    }

    /**
     * 显示提示框
     */
    private fun showTipDialog() {
        val dialog = CommentMsgDialog(this, 1, "禁言中", "你已被本社群管理员禁言\n请耐心等待解禁", "", "确定",
                object : KotListener {
                    override fun onClickBack(str: String, msg: String) {

                    }
                })
        dialog.show()
    }

    override fun getPageLayoutID(): Int = R.layout.activity_add_dynamic

    override fun onComplete() {
        super.onComplete()
    }

}

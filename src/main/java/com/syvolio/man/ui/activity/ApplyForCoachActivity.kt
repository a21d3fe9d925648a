/*
 * Collects a coach certification application and submits it. Name and ID number come back from a
 * text-input screen, card type, education, qualifications and learning route come from selection
 * dialogs, the venue comes from a venue list, and two photos come from the camera or the album.
 * Every answer is written into one shared IdentifyCoachParamsBean under "identify.*" keys, and
 * confirming checks it with isInputAll before the apply presenter sends it. Photos go through the
 * QiNiu presenter. A token is loaded on start and a fresh one is requested after each upload, and
 * if no token is held when a photo arrives, autoUpload makes the next loadQiNiuSuccess start the
 * upload. Whichever of iv_photo and iv_job_photo is selected decides which field the uploaded URL
 * fills.
 */
package com.syvolio.man.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.widget.TextView

import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.google.gson.Gson
import com.qiniu.android.storage.UploadManager
import com.syvolio.main.entity.bean.IdentifyCoachParamsBean
import com.syvolio.main.httplib.api.Api
import com.syvolio.man.contract.ApplyCoachContract
import com.syvolio.man.contract.QiNiuContract
import com.syvolio.man.contract.presenter.ApplyCoachPresenterImp
import com.syvolio.man.contract.presenter.QiNiuPresenterImp
import com.syvolio.man.dao.ApplyForCoachExampleDialog
import com.syvolio.man.dialog.CommonSelectDialog
import com.syvolio.man.dialog.ManCommonDialog
import com.syvolio.man.dialog.popview.PopBottomSelectView
import com.syvolio.man.minterface.IDialogClickCallback
import com.syvolio.man.utils.MLogUtils
import com.syvolio.man.utils.StringUtils
import com.syvolio.man.utils.toast.ToastUtils

import java.io.File

import kotlinx.android.synthetic.main.activity_apply_for_coach.*
import org.devio.takephoto.model.TResult
import org.json.JSONException

/**
 * 申请认证教练
 */
class ApplyForCoachActivity : TakePhotoActivity() , QiNiuContract.QiNiuView , ApplyCoachContract.ApplyCoachView{

    /**
     * Created the first time showCameraExampleDialog runs and reused after that; only its show
     * type changes between uses.
     */
    private var exampleDialog: ApplyForCoachExampleDialog? = null

    /**
     * Both presenters are created in initView with this activity as their view, and every call on
     * them is null-safe.
     */
    private var qiNiuPresenter: QiNiuPresenterImp? = null

    private var applyCoachPresenter: ApplyCoachPresenterImp? = null

    /**
     * 上传七牛的文件路径
     */
    private var filePath: String? = null


    /**
     * The four option lists are built from DataProvider the first time a dialog needs them.
     */
    private val eductionList: MutableList<String> by lazy { DataProvider.eductionList2() }

    private val qualificationsList: MutableList<String> by lazy { DataProvider.qualificationsList2() }

    private val leansList: MutableList<String> by lazy { DataProvider.leansList2() }

    private val cardType: MutableList<String> by lazy { DataProvider.cardType2() }


    /**
     * The single holder for all submitted fields. Dialogs, input results, the venue result and
     * upload callbacks write to it, and the confirm button reads it.
     */
    private val identifyCoachParamsBean = IdentifyCoachParamsBean()

    /**
     * 标识token 自动刷新后自动上传图片
     */
    private var autoUpload = false

    /**
     * The presenters must exist before initData runs, because initData uses qiNiuPresenter to
     * fetch the first token.
     */
    override fun initView() {
        super.initView()
        qiNiuPresenter = QiNiuPresenterImp(this)
        applyCoachPresenter = ApplyCoachPresenterImp(this)
    }

    override fun getPageLayoutID()=R.layout.activity_apply_for_coach

    override fun initData() {
        super.initData()
        // Fetches the upload token ahead of time, so a photo picked later can usually be uploaded
        // without waiting for a token.
        qiNiuPresenter?.loadQiNiuToken(TennisApplication.api_Host)
    }

    override fun initViewListener() {
        super.initViewListener()

        // The input screen gets the current text as "inputText" and returns the edited value under
        // the same key. Request code 1111 sends that result to the name field in onActivityResult.
        ll_name.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("hintText", "设置真实姓名(不超过8个字)")
            bundle.putString("inputText",tv_real_name.text.toString())
            bundle.putString("typeViewText", "真实姓名提交后无法更改")
            bundle.putString("title", "真实姓名")
            startNewActivityForResult(InPutActivity::class.java,bundle,1111)
        }

        // Same pattern as the name row, except that request code 1112 sends the result to
        // "identify.idCard".
        rl_card_number.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("hintText", "设置证件号码")
            bundle.putString("inputText",tv_card_number.text.toString())
            bundle.putString("typeViewText", "证件号码提交后无法更改")
            bundle.putString("title", "证件号码")
            startNewActivityForResult(InPutActivity::class.java,bundle,1112)
        }


        // Each selection row passes a bean key, a dialog title, its options and the TextView that
        // shows the choice. showSelectDialog uses the key to decide what gets stored.
        ll_card_type.setOnClickListener {
            showSelectDialog("identify.cardType","证件类型",cardType,tv_card_type)
        }


        rl_education.setOnClickListener {
            showSelectDialog("identify.education","学历",eductionList,tv_education)
        }

        rl_qualifications.setOnClickListener {
            showSelectDialog("identify.qualifications","资质（可多选）",qualificationsList,tv_qualifications)
        }

        rl_leans.setOnClickListener {
            showSelectDialog("identify.speciality","学习途径",leansList,tv_leans)
        }

        rl_venue.setOnClickListener {
            // The venue ID is cleared when the list returns OK and set again only with a non-null
            // venueID, so an earlier choice never silently remains.
            startNewActivityForResult(VenuesListActivity::class.java,1113)
        }

        // The selected flag marks which image view the next upload belongs to. Tapping one view
        // clears the other, so uploadFileResult can tell the two photos apart.
        iv_photo.setOnClickListener {
            iv_photo.isSelected = true
            iv_job_photo.isSelected = false
            showSelectImgView()
        }

        iv_job_photo.setOnClickListener {
            iv_photo.isSelected = false
            iv_job_photo.isSelected = true
            showSelectImgView()
        }



        tv_confirm.setOnClickListener {
            // An empty message means every required field is present. Any other message is shown
            // to the user and stops the submission.
            val msg = identifyCoachParamsBean.isInputAll()
            if(msg.isNotEmpty()){
                ToastUtils.showButtomToast(this,msg)
                return@setOnClickListener
            }

            identifyCoachParamsBean.getParams()

            confirmApply()
        }

        tv_show_demo_photo.setOnClickListener {
            // The demo-photo link passes 1 and the work-photo link passes 2; the shared dialog is
            // reconfigured with that type before each show.
            showCameraExampleDialog(1)
        }


        tv_show_job_demo.setOnClickListener {
            showCameraExampleDialog(2)
        }

        // Opens Api.htmlIdentifyCoachWarn in the H5 page, passing the title and URL as extras in
        // one bundle.
        title_view.setRightTextClickListener {
            val intent = Intent(this, H5Activity::class.java)
            val bundle = Bundle()
            bundle.putString("title","认证须知")
            bundle.putString("url", Api.htmlIdentifyCoachWarn)
            intent.putExtras(bundle)
            startActivity(intent)
        }

    }

    /**
     * The loading indicator stays up while the presenter sends the params built from the bean at
     * this moment.
     */
    private fun confirmApply(){
        showLoading()
        applyCoachPresenter?.applyCoach(identifyCoachParamsBean.getParams())
    }

    private fun showCameraExampleDialog(type:Int) {
        if(exampleDialog == null){
            exampleDialog = ApplyForCoachExampleDialog(this)
        }
        exampleDialog?.let {
            it.setShowType(type)
            it.show()
        }

    }

    /**
     * Qualifications is the only multi-select dialog and stores the returned string. Every other
     * key stores the picked position instead of the label, while the TextView shows the string in
     * both cases.
     */
    private fun showSelectDialog(paramsKey:String,title:String,
                                 data:MutableList<String>,textView: TextView){

        val dialog = CommonSelectDialog(this){ string, position ->
            if(paramsKey == "identify.qualifications"){
                //资质
                identifyCoachParamsBean.putString(paramsKey,string)
            }else{
                identifyCoachParamsBean.putString(paramsKey,position)
            }

            textView.text = string
        }
        dialog.setTitle(title)
        dialog.setSelectData(data,paramsKey == "identify.qualifications")

        dialog.show()
    }

    /**
     * 选择图片的来源
     */
    private fun showSelectImgView() {
        // A bottom sheet with no title, offering the camera, the album and cancel.
        val pop = PopBottomSelectView(this)
        pop.setFirstName(getString(R.string.take_photo_to_upload))
        pop.setSecondName(getString(R.string.select_from_album))
        pop.setShowTitle(false)
        pop.setCancelMessage(getString(R.string.cancel))
        pop.setSortListener(object : PopBottomSelectView.ClickListener {
            override fun first() {
                // Each camera shot gets a new file under a temp folder on external storage, named
                // by the current time in milliseconds. The parent folder is created if it is
                // missing.
                val file = File(Environment.getExternalStorageDirectory(),
                        "/temp/" + System.currentTimeMillis() + ".jpg")
                if (!file.parentFile.exists()) {
                    file.parentFile.mkdirs()
                }
                val imageUri = Uri.fromFile(file)
                // Both the camera and album paths crop with the same cropOptions, and the picked
                // image comes back through takeSuccess.
                takePhoto.onPickFromCaptureWithCrop(imageUri, cropOptions)
            }

            override fun second() {
                //设置最大选择图片数目
                takePhoto.onPickMultipleWithCrop(1, cropOptions)
            }

            override fun cancel() {}
        })
        pop.show()
    }

    override fun takeSuccess(result: TResult) {
        super.takeSuccess(result)
        Log.i("imageTest", Gson().toJson(result))

        // Only the first image is used. An empty result, or a path that no longer exists, shows an
        // error toast instead of uploading.
        if(result.images != null && result.images.size>0){
            if(File(result.images[0].originalPath).exists()){
                filePath = result.images[0].originalPath
                checkQiNiuToken()
            }else {
                ToastUtils.showButtomToast(this,"获取图片错误")
            }
        }else{
            ToastUtils.showButtomToast(this,"获取图片错误")
        }

    }

    /**
     * 判断七牛token
     */
    private fun checkQiNiuToken(){
        // The loading indicator started here is hidden later by the upload callback or by
        // loadQiNiuFailed.
        showLoading()
        // With no token yet, autoUpload postpones the upload until loadQiNiuSuccess runs; with a
        // token, the upload starts right away.
        if(qiNiuPresenter?.getQiNiuToken().isNullOrEmpty()){
            autoUpload = true
            qiNiuPresenter?.loadQiNiuToken(TennisApplication.api_Host)
        }else{
            uploadFileResult()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result or missing data leaves every field unchanged.
        if(resultCode == Activity.RESULT_OK && data != null){
            when(requestCode){
                1111 -> {
                    tv_real_name.text = data.getStringExtra("inputText")
                    identifyCoachParamsBean.putString("identify.name",tv_real_name.text.toString())
                }
                1112 ->{
                    tv_card_number.text = data.getStringExtra("inputText")
                    identifyCoachParamsBean.putString("identify.idCard",tv_card_number.text.toString())
                }
                1113 ->{
                    val venueID = data.getStringExtra("venueID")
                    val venueName = data.getStringExtra("venueName")

                    // The venue name passes through formatNull before it is displayed.
                    tv_venue.text = StringUtils.formatNull(venueName)
                    identifyCoachParamsBean.putString("identify.venuesId","")
                    venueID?.let {
                        identifyCoachParamsBean.putString("identify.venuesId",it)
                    }
                }
            }
        }
    }

    /**
     * 上传文件
     */
    private fun uploadFileResult(){

        // Stops when no file was picked and hides the loading indicator that checkQiNiuToken
        // showed.
        if(filePath.isNullOrEmpty()){
            ToastUtils.showButtomToast(this,"图片错误请重新选择上传")
            hideLoading()
            return
        }

        val uploadManager = UploadManager()

        // No object key is given. The key the server assigns comes back in the response JSON and
        // is appended to TennisApplication.qiniuUrl to form the image URL.
        uploadManager.put(filePath, null, qiNiuPresenter?.getQiNiuToken(), { _, info, response ->
            if (info.isOK()) {
                MLogUtils.i("qiniu", "Upload Success:$response")
                try {
                    val resultUrl = TennisApplication.qiniuUrl + response.getString("key")
                    // The image view tapped last receives the URL. iv_photo fills
                    // "identify.photo", and otherwise the URL goes to "identify.coachImg".
                    if(iv_photo.isSelected){
                        iv_photo.setCirImage(resultUrl)
                        identifyCoachParamsBean.putString("identify.photo",resultUrl)
                    }else{
                        iv_job_photo.setCirImage(resultUrl)
                        identifyCoachParamsBean.putString("identify.coachImg",resultUrl)
                    }

                } catch (e: JSONException) {
                    e.printStackTrace()
                    ToastUtils.showButtomToast(this, getString(R.string.head_portrait_upload_failed))
                }

            } else {
                MLogUtils.i("qiniu", "Upload Fail:" + info.error)
                ToastUtils.showButtomToast(this, getString(R.string.head_portrait_upload_failed))

            }
            // Runs after both success and failure. It hides the loading indicator, clears
            // autoUpload and requests a new token for the next upload; because autoUpload is now
            // false, that reload does not start another upload.
            hideLoading()
            autoUpload = false
            qiNiuPresenter?.loadQiNiuToken(TennisApplication.api_Host)
        }, null)

    }

    override fun loadQiNiuSuccess(qiNiuToken: String) {
        // Tokens loaded from initData and after each upload also arrive here. Only a load started
        // by checkQiNiuToken, which sets autoUpload, goes on to upload.
        if(autoUpload){
            uploadFileResult()
        }
    }

    override fun loadQiNiuFailed(msg: String) {
        // A failure only matters when a photo is waiting. The pending upload is then dropped, and
        // the loading indicator and a failure toast are handled here.
        if(autoUpload){
            autoUpload = false
            hideLoading()
            ToastUtils.showButtomToast(this, getString(R.string.head_portrait_upload_failed))
        }
    }

    override fun applyCoachSuccess() {
        showApplyCoachSuccessDialog()
    }

    override fun applyCoachFailed(msg: String) {
        ToastUtils.showButtomToast(this,msg)
    }


    /**
     * A dialog with a single confirm button; confirming leaves the page through onBackPressed.
     */
    private fun showApplyCoachSuccessDialog(){
        val dialog = ManCommonDialog(this)
        dialog.setShowCancel(false)
        dialog.setSureText("我知道了")

        dialog.setContent("""资料已提交，合格后须经绑定场馆审核
           |请耐心等待噢~""".trimMargin())
        dialog.setDialogClickListener(object : IDialogClickCallback {
            override fun onPositive(msg: String?) {
                onBackPressed()
            }
            override fun onNegative(msg: String?) {}
        })
        dialog.show()
    }

}

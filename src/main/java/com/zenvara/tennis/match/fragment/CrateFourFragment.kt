/*
 * Lets the user set a match's poster, name and entry fee, writing each value into the host
 * CreateNewMatchActivity's matchEditBean. Name and fee are edited in InputTxtActivity and come
 * back through onActivityResult, told apart by request code. A poster comes either from a preset
 * list in PopSelectPosterView or from the gallery, where the chain runs: permission check, pick,
 * UCrop crop, qiniuToken fetching an upload token, and uploadPhoto storing the uploaded file's
 * URL. The loading indicator shown in qiniuToken is dismissed on every exit of the token request
 * and upload callbacks. In edit mode, lazyLoadData first fills the views from the bean.
 */
package com.zenvara.tennis.match.fragment

import com.zenvara.tennis.app.TennisApplication
import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.activitys.InputTxtActivity
import com.zenvara.tennis.bean.QiuNiuTokenBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.coach.util.UcropUtil
import com.zenvara.tennis.match.activity.CreateNewMatchActivity
import com.zenvara.tennis.match.viewmodel.MatchViewModel
import com.orhanobut.logger.Logger
import com.qiniu.android.storage.UploadManager
import com.tbruyelle.rxpermissions2.RxPermissions
import com.syvolio.man.dialog.popview.PopSelectPosterView
import com.syvolio.man.constant.IntentKey
import com.syvolio.man.utils.VerifyUtils
import com.yalantis.ucrop.UCrop
import com.yzp.mvvmlibrary.base.BaseFragment

import io.reactivex.functions.Consumer

import java.io.File
import java.io.IOException
import java.net.URI
import java.net.URISyntaxException

import okhttp3.Call

import org.json.JSONException

class CrateFourFragment() : BaseFragment<MatchViewModel>() {
    /**
     * Keeps the flag in arguments rather than a field, so it survives recreation, where the system
     * calls the no-arg constructor.
     */
    constructor(mEditMode: Boolean) : this() {
        arguments = Bundle().apply { putBoolean("mEditMode", mEditMode) }
    }

    /**
     * Read from arguments on each access; requireArguments throws if the fragment was built with
     * the no-arg constructor and never given arguments.
     */
    private val mEditMode: Boolean
        get() = requireArguments().getBoolean("mEditMode")



    override fun layoutId(): Int {
        return R.layout.fragment_crate_four
    }

    override fun lazyLoadData() {
        if (mEditMode){
            // The cast throws ClassCastException if the host is not a CreateNewMatchActivity; the
            // other handlers rely on the same cast.
            val matchEditBean = (activity as CreateNewMatchActivity).matchEditBean
            GlideUtils.setImg(matchEditBean.iverticalImg, requireView().findViewById<ImageView>(R.id.iv_chooseBg))
            requireView().findViewById<TextView>(R.id.tv_competitionItems).setText("")
            requireView().findViewById<TextView>(R.id.tv_matchPrice).setText("¥" + VerifyUtils.isIntNum(matchEditBean.price
                    .toDouble()))
            requireView().findViewById<TextView>(R.id.tv_matchName).setText(matchEditBean.name)
        }
    }


    override fun initListener() {
        requireView().findViewById<LinearLayout>(R.id.ll_bgChoose).setOnClickListener(View.OnClickListener {
            // Clicks are ignored while the fragment is detached.
            val hostActivity = activity ?: return@OnClickListener
            // The popup is created once and reused on later clicks.
            if (popSelectPosterView == null) {
                popSelectPosterView = PopSelectPosterView(hostActivity)
            }
            // An empty poster url means the user wants to pick an own picture
            popSelectPosterView!!.setAdapterItemClickListener { imgUrl, position ->
                if (imgUrl.isEmpty()) {
                    shCameraPhoto()
                } else {
                    requireView().findViewById<TextView>(R.id.tv_competitionItems).setText("")
                    posterImg = imgUrl
                    // poster_h is indexed by the clicked item's position, so it must have at least
                    // as many entries as the popup's list.
                    posterImgH = IntentKey.CreateMatch.poster_h[position]
                    GlideUtils.setImg(context,imgUrl,requireView().findViewById<ImageView>(R.id.iv_chooseBg))
                    (activity as CreateNewMatchActivity).matchEditBean.iverticalImg = posterImg
                }
            }
            popSelectPosterView!!.show()
        })
        requireView().findViewById<TextView>(R.id.tv_matchName).setOnClickListener(View.OnClickListener {
           val intent =  Intent(context, InputTxtActivity::class.java)
            intent.putExtra("type", 0)
            intent.putExtra("title", "比赛名称")
            intent.putExtra("hint", "请输入比赛名称")
            intent.putExtra("inputText", requireView().findViewById<TextView>(R.id.tv_matchName).getText().toString())
            intent.putExtra("max", 30)
            // 1127 is the request code matched in onActivityResult to update the name.
            startActivityForResult(intent, 1127)
        })
        requireView().findViewById<TextView>(R.id.tv_matchPrice).setOnClickListener(View.OnClickListener {
            val intent =  Intent(context, InputTxtActivity::class.java)
            intent.putExtra("type", 2)
            intent.putExtra("title", "报名费")
            intent.putExtra("hint", "填写报名费用")
            intent.putExtra("desc", "平台承诺赛后3个工作日，结算给办赛人")
            // The prefix is removed so the input screen gets the bare number, e.g. "¥50" becomes
            // "50"; the result handler adds "¥" back.
            intent.putExtra("inputText", requireView().findViewById<TextView>(R.id.tv_matchPrice).getText().toString().removePrefix("¥"))
            startActivityForResult(intent, 1128)
        })
    }

    private var popSelectPosterView: PopSelectPosterView? = null
    var posterImg = ""

    var posterImgH = ""

    fun shCameraPhoto() {
        val rxPermission = RxPermissions(this)
        // RxPermissions emits a single true only when both permissions are granted; otherwise a
        // toast asks the user to enable them.
        rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(Consumer<Boolean> { aBoolean ->
            if (aBoolean!!) {
                selectFromLocal()
            } else {
                ToastUtils.showShort("请打开文件读写权限")
            }
        })
    }

    private fun selectFromLocal() {
        val intent = Intent(Intent.ACTION_PICK, null)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                "image/*")
        startActivityForResult(intent, CHOOSE_PICTURE)
    }

    private val CHOOSE_PICTURE = 1256
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled screen usually returns no data, so nothing changes.
        if (data == null) {
            return
        }
        if (requestCode == 1127) {
            val result = data.getStringExtra("inputText")
            // An empty answer keeps the previous name on screen and in the bean.
            if (result.isNullOrEmpty()) {
                return
            }
            requireView().findViewById<TextView>(R.id.tv_matchName).setText(result)
            (activity as CreateNewMatchActivity).matchEditBean.name  = result
        } else if (requestCode == 1128) {
            val result = data.getStringExtra("inputText")
            if (result.isNullOrEmpty()) {
                return
            }
            requireView().findViewById<TextView>(R.id.tv_matchPrice).setText("¥$result")
            (activity as CreateNewMatchActivity).matchEditBean.price = result
        } else if (requestCode == CHOOSE_PICTURE) {
            try {
                // The content URI from the gallery is turned into a file path before cropping; any
                // failure here is only logged.
                val imagePath = UcropUtil.getRealPathFromURI(context, data.getData())
                UcropUtil.startUCrop(activity, imagePath, UCrop.REQUEST_CROP, 80f, 106f)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (requestCode == UCrop.REQUEST_CROP) {
            // Result of the crop screen started above
            val cropUri = UCrop.getOutput(data)
            if (cropUri != null) {
                try {
                    // File(URI) accepts only absolute file: URIs; the resulting path is handed to
                    // the upload chain.
                    val path = File(URI(cropUri.toString())).absolutePath
                    qiniuToken(path)
                } catch (e: URISyntaxException) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun uploadPhoto(filePath: String, token: String) {
        val uploadManager = UploadManager()
        // The key is passed as null and read back from the response, so the stored URL is qiniuUrl
        // followed by whatever key the server assigned.
        uploadManager.put(filePath, null, token, { key, info, response ->
            if (info.isOK) {
                try {
                    (activity as CreateNewMatchActivity).matchEditBean.iverticalImg = TennisApplication.qiniuUrl + response.getString("key")
                    GlideUtils.setImg(context,(activity as CreateNewMatchActivity).matchEditBean.iverticalImg,requireView().findViewById<ImageView>(R.id.iv_chooseBg))
                    requireView().findViewById<TextView>(R.id.tv_competitionItems).setText("")
                } catch (e: JSONException) {
                    e.printStackTrace()
                    ToastUtils.showShort("图片上传失败，请稍后再试！")
                }
            } else {
                ToastUtils.showShort("图片上传失败，请稍后再试！")
            }
            // Reached on both success and failure, closing the indicator opened in qiniuToken.
            dismissLoading()
        }, null)
    }

    fun qiniuToken(path: String) {
        showLoading()
        OkHttpUtils.doGet("qiniu!getToken", HashMap<Any, Any>(), object : GsonObjectCallback<QiuNiuTokenBean>() {
            override fun onUi(info: QiuNiuTokenBean) {
                Logger.e(GsonUtils.toJson(info))
                // Only status "1" leads to an upload; any other status shows the server's message
                // and ends loading here, since uploadPhoto will not run.
                if ("1" == info.status) {
                    uploadPhoto(path, info.token)
                } else {
                    ToastUtils.showShort(info.msg)
                    dismissLoading()
                }
            }

            // A network failure only hides the indicator, with no message to the user.
            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
            }
        }
        )
    }

    /**
     * isDescription selects type 1 with a 300-character limit; otherwise type 0 with 15.
     */
    private fun toInputActivity(title: String, hintText: String, inputText: String,
                        typeViewText: String, requestCode: Int, isDescription: Boolean) {
       val intent =  Intent(context, InputTxtActivity::class.java)
        intent.putExtra("type", if (isDescription) 1 else 0)
        intent.putExtra("title", title)
        intent.putExtra("hint", hintText)
        intent.putExtra("desc", typeViewText)
        intent.putExtra("inputText", inputText)
        intent.putExtra("max", if (isDescription) 300 else 15)
        startActivityForResult(intent, requestCode)
    }
}

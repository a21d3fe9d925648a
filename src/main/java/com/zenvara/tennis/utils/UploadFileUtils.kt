/*
 * Compresses a local image, fetches a Qiniu upload token, uploads the file and reports the
 * resulting URL. Control flows from compressImage to Luban, whose success calls qiniuToken, whose
 * status-1 reply calls uploadPhoto; either of the last two steps can end in doError. All uploads
 * share one listener field, so setUploadFileListener must be called before compressImage. A later
 * call replaces the listener even for uploads still in flight.
 */
package com.zenvara.tennis.utils

import android.text.TextUtils

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.bean.QiuNiuTokenBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.orhanobut.logger.Logger
import com.qiniu.android.http.ResponseInfo
import com.qiniu.android.storage.UploadManager

import java.io.File
import java.io.IOException
import java.util.Locale

import okhttp3.Call

import org.json.JSONException
import org.json.JSONObject

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

object UploadFileUtils {

    /**
     * This stays null until set. Every callback reaches it through a null check, so an unset
     * listener silently drops results.
     */
    private var uploadFileListener: UploadFileListener? = null




    private fun uploadPhoto(filePath: String, token: String) {

        val uploadManager = UploadManager()

        // The key argument is null, so the object name is read back from the response's key field
        // to build the URL.
        uploadManager.put(filePath, null, token, { _: String?, info: ResponseInfo, result: JSONObject? ->
            if (info.isOK) {
                try {
                    if (uploadFileListener != null) {
                        val imgUrl = TennisApplication.qiniuUrl + result!!.getString("key")
                        uploadFileListener?.doSuccess(imgUrl)
                    }

                } catch (e: JSONException) {
                    uploadFileListener?.doError()
                    ToastUtils.showShort("头像上传失败，请稍后再试！")
                }

            } else {
                uploadFileListener?.doError()
                ToastUtils.showShort("头像上传失败，请稍后再试！")
            }

        }, null)

    }

    fun qiniuToken(path: String){


        OkHttpUtils.doGet("qiniu!getToken", HashMap(), object : GsonObjectCallback<QiuNiuTokenBean>() {
            override fun onUi(info: QiuNiuTokenBean) {
                Logger.e(GsonUtils.toJson(info))


                // Only the string "1" counts as success. Any other status shows the server's
                // message and reports an error.
                if (info.status == "1") {
                    uploadPhoto(path, info.token)
                } else {
                    ToastUtils.showShort(info.msg)
                    if (uploadFileListener != null) {
                        uploadFileListener?.doError()
                    }

                }

            }

            override fun onFailed(call: Call, e: IOException) {

                if (uploadFileListener != null) {
                    uploadFileListener?.doError()
                }

            }
        })
    }

    fun compressImage(path: String) {
        // Luban skips compressing files of 500 KB or less, and the filter below also excludes
        // empty paths and GIFs.
        Luban.with(TennisApplication.getInstance())
                .load(path)
                .ignoreBy(500)
                .setFocusAlpha(false)
                .filter {
                    return@filter !(TextUtils.isEmpty(it) || it.toLowerCase(Locale.getDefault()).endsWith(".gif"))
                }
                .setCompressListener(object : OnCompressListener {
                    override fun onSuccess(file: File) {
                        qiniuToken(file.absolutePath)
                    }

                    override fun onStart() {

                    }

                    // A compression failure only shows a toast. Unlike token or upload failures,
                    // it does not call doError.
                    override fun onError(e: Throwable) {
                        ToastUtils.showShort("压缩失败")
                    }


                }).launch()
    }

    fun setUploadFileListener(uploadFileListener: UploadFileListener) {
        this.uploadFileListener = uploadFileListener
    }


    interface UploadFileListener{
        fun doSuccess(path: String)

        fun doError()
    }

}

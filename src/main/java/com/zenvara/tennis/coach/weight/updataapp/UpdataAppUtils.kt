/*
 * Checks the server for a newer app version, offers it in a dialog, downloads the APK through a
 * background service and launches the system installer. ChuackVersion must run first, because it
 * sets mContext and apkfile, which downLoadApk, writeApp and the handler all read. Confirming in
 * the version dialog starts the download. The service reports progress, success or failure through
 * a static listener, which forwards each event to the handler as message 3, 4 or 5, so dialog
 * updates run on the handler's thread. On success the handler calls writeApp, and if that throws,
 * the caller's PermissionsListener is asked to obtain file permissions.
 */
package com.zenvara.tennis.coach.weight.updataapp

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Message
import android.provider.Settings
import android.util.Log

import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider

import com.zenvara.eshow.util.ESStrUtil
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.bean.ChuckVersionBean
import com.zenvara.tennis.coach.dialog.ChuckVersionDialog
import com.zenvara.tennis.coach.dialog.UpDateDialog
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.updata.FileUtil
import com.zenvara.tennis.coach.updata.UpdateIntentService
import com.zenvara.tennis.coach.util.SystemUtils
import com.zenvara.tennis.util.tool.LogUtils
import com.zenvara.tennis.util.tool.SharedPrefUtil

import java.io.File
import java.io.IOException
import java.util.HashMap

import okhttp3.Call

/**
 * The listener is reached only through the handler, which calls it when installing the downloaded
 * file throws.
 */
class UpdataAppUtils(listener: PermissionsListener) {


    /**
     * Built from the server version when the update is confirmed; read only by the log line
     * reporting a missing file.
     */
    private var APPName: String = ""
    /**
     * Cache location named tennis.apk, set by ChuackVersion; the handler checks that it exists
     * before writeApp hands it to the installer.
     */
    private var apkfile: File? = null
    private var upDateDialog: UpDateDialog? = null
    private var chuckVersionDialog: ChuckVersionDialog? = null
    /**
     * Set only by ChuackVersion; running downLoadApk, writeApp or the handler before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mContext: Activity


    fun ChuackVersion(context: Activity) {
        mContext = context
        val fileCachaDir=FileUtil.getDiskCacheDir(context,"tennis.apk")
        apkfile = fileCachaDir
        // Removes any file left from an earlier run, so none is present before the new download
        // starts.
        if (fileCachaDir.exists()){
            Log.e(javaClass.name,"已存在tennis.apk")
            fileCachaDir.delete()
        }
        val params = HashMap<String, Any>()
        params["query.driveType"] = "android"
        params["version"] = SystemUtils.getVersion(mContext, "com.zenvara.tennis")[0]
        OkHttpUtils.doPost("app-update!view", params, object : GsonObjectCallback<ChuckVersionBean>() {
            override fun onUi(chuckVersionBean: ChuckVersionBean) {
                try {
                    val versionName = SystemUtils.getVersion(mContext, "com.zenvara.tennis")[0] as String

                    // Dots are stripped only for the log below, so "1.2.10" becomes 1210. A
                    // non-numeric part makes parseInt throw, and the catch swallows it, so no
                    // dialog appears.
                    val userVersion = Integer.parseInt(versionName.replace("\\.".toRegex(), ""))
                    if (!ESStrUtil.isEmpty(chuckVersionBean.appupdatevo.version)) {
                        val sversion = chuckVersionBean.appupdatevo.version
                        val serviceVersion = Integer.parseInt(sversion.replace("\\.".toRegex(), ""))
                        LogUtils.e(javaClass.name, userVersion.toString() + "---" + serviceVersion)
                        // compareVersion compares part by part, so only a strictly newer server
                        // version shows the dialog.
                        if (compareVersion(versionName, sversion) < 0) {
                            showUpdata(chuckVersionBean, mContext)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            // A failed request does nothing: no dialog appears and no message is logged.
            override fun onFailed(call: Call, e: IOException) {

            }
        })

    }

    /**
     * The mContext parameter shadows the field. The dialogs use the parameter, but downLoadApk,
     * started from the confirm callback, uses the field set by ChuackVersion.
     */
    fun showUpdata(chuckVersionBean: ChuckVersionBean,mContext:Context) {
        chuckVersionDialog = ChuckVersionDialog(mContext, chuckVersionBean.appupdatevo, {
            APPName = "网球班" + chuckVersionBean.appupdatevo.version.replace("\\.".toRegex(), "") + ".apk"
            // For state "1" or "2" a progress dialog is created, with a different flag for each;
            // for any other state upDateDialog keeps its old value.
            if (chuckVersionBean.appupdatevo.state == "1") {
                upDateDialog = UpDateDialog(mContext, true)
            } else if (chuckVersionBean.appupdatevo.state == "2") {
                upDateDialog = UpDateDialog(mContext, false)
            }
            upDateDialog?.show()
            downLoadApk()
            if (chuckVersionDialog != null) {
                if (chuckVersionDialog!!.isShowing) {
                    chuckVersionDialog?.dismiss()
                }
            }
        })

        // State "1" shows the offer only while SharedPrefUtil.getISee is false, state "2" always
        // shows it, and any other state shows nothing, so the download never starts.
        if (chuckVersionBean.appupdatevo.state == "1") {
            if (!SharedPrefUtil.getISee(mContext)){
                chuckVersionDialog?.show()
            }
        }else if(chuckVersionBean.appupdatevo.state == "2") {
            chuckVersionDialog?.show()
        }


    }


    /**
     * The no-argument Handler binds to the looper of the thread that creates this object, so
     * service callbacks posting here are handled on that thread.
     */
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
            //下载进度
                3 -> {
                    // msg.obj holds the Int progress from updateProgtress; it is turned into text
                    // and parsed back.
                    val tbMsg = msg.obj.toString()
                    val intCount = Integer.parseInt(tbMsg)
                    upDateDialog!!.setProgressBar(100, intCount)
                }
            //下载完成
                4 -> {
                    LogUtils.e(javaClass.name, "下载完成")
                    if (chuckVersionDialog!=null){
                        if (chuckVersionDialog!!.isShowing) {
                            chuckVersionDialog!!.dismiss()
                        }
                    }

                    if (upDateDialog != null) {
                        if (upDateDialog!!.isShowing) {
                            upDateDialog!!.dismiss()
                        }
                    }
                    // writeApp may open the unknown-sources settings instead of installing; any
                    // exception it throws is passed to the listener as a permission request.
                    if (apkfile!!.exists()) {
                        LogUtils.e(javaClass.name, apkfile!!.absolutePath)
                        try {
                            writeApp()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            listener.needGetPerFilePermissions()
                        }
                    } else {
                        LogUtils.e(javaClass.name, APPName + "没找到")
                    }
                }
            // 下载失败
                5 -> {
                    LogUtils.e(javaClass.name, "下载失败")
                    ESToastUtil.showToast(mContext, "下载失败")

                    if (chuckVersionDialog!=null){
                        if (chuckVersionDialog!!.isShowing) {
                            chuckVersionDialog!!.dismiss()
                        }
                    }

                    if (upDateDialog != null) {
                        if (upDateDialog!!.isShowing) {
                            upDateDialog!!.dismiss()
                        }
                    }
                }
            }

        }
    }
    fun downLoadApk() {

        val intent=Intent(mContext,UpdateIntentService::class.java)
        // The listener is set on the service class itself, before startService, so it is in place
        // when the service reports.
        UpdateIntentService.setUpdateListener(object :UpdateIntentService.UpdateListener{
            override fun updateProgtress(progtress: Int) {
                val msg = Message()
                msg.what = 3
                msg.obj = progtress
                handler.sendMessage(msg)
            }

            override fun updateSuccess() {
                LogUtils.e(javaClass.name, "下载完成")
                if (chuckVersionDialog!=null){
                    if (chuckVersionDialog!!.isShowing) {
                        chuckVersionDialog!!.dismiss()
                    }
                }
                handler.sendEmptyMessage(4)
            }

            override fun updateFaild() {
                LogUtils.e(javaClass.name, "下载失败")
                handler.sendEmptyMessage(5)

                if (chuckVersionDialog!=null){
                    if (chuckVersionDialog!!.isShowing) {
                        chuckVersionDialog!!.dismiss()
                    }
                }
            }

        })
        intent.action = "com.zenvara.tennis.action.UPDATE"
        intent.putExtra("appName", "tennis")
        // The download URL is the application's base address plus the same file name used for the
        // cache file.
        intent.putExtra("downUrl", TennisApplication.qiniuUrl + "tennis.apk")
        mContext.startService(intent)
    }



    fun writeApp() {
        var intent = Intent(Intent.ACTION_VIEW)//系统安装服务
        // From Android O the app must be allowed to install unknown apps. Without that permission
        // the user is sent to the settings page and nothing is installed in this call.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            val hasInstallPermission = mContext.packageManager.canRequestPackageInstalls() //权限管理
            if(hasInstallPermission){
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                    intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    // From Android N, other apps refuse a file URI, so the file is shared through
                    // the FileProvider with read permission granted to the installer.
                    val photoURI = FileProvider.getUriForFile(mContext, "com.zenvara.tennis.fileProvider", apkfile!!)
                    intent.setDataAndType(photoURI, "application/vnd.android.package-archive")
                }else{
                    intent = Intent(Intent.ACTION_VIEW)//系统安装服务
                    intent.setDataAndType(Uri.fromFile(apkfile),"application/vnd.android.package-archive")
                    intent.flags=Intent.FLAG_ACTIVITY_NEW_TASK
                }
            }else{
                mContext.startActivity(Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + mContext.packageName)))
                return
            }
        }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            val photoURI = FileProvider.getUriForFile(mContext, "com.zenvara.tennis.fileProvider", apkfile!!)
            intent.setDataAndType(photoURI, "application/vnd.android.package-archive")
        }else{
            // Before N a plain file URI is accepted, and NEW_TASK is set as the only flag.
            intent.setDataAndType(Uri.fromFile(apkfile),"application/vnd.android.package-archive")
            intent.flags=Intent.FLAG_ACTIVITY_NEW_TASK
        }
        mContext.startActivity(intent)
    }


    /**
     * Returns a negative, zero or positive result, like compareTo. Missing or non-numeric parts
     * count as 0: for "1.2" against "1.10", 2 is compared with 10 and the result is negative;
     * "1.0" against "1" returns 0.
     */
    private fun compareVersion(a: String, b: String): Int {
        val pa = a.split(".")
        val pb = b.split(".")
        for (i in 0 until maxOf(pa.size, pb.size)) {
            val x = pa.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
            val y = pb.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
            if (x != y) return x.compareTo(y)
        }
        return 0
    }

    /**
     * Called by the handler when writeApp throws after a successful download.
     */
    interface PermissionsListener {
        fun needGetPerFilePermissions()
    }

}

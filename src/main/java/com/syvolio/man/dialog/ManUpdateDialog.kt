/*
 * Shows an app-update prompt that, once started, downloads an APK with a progress bar and hands
 * the file to the installer. Confirm only calls onPositive on the listener; the download begins
 * when startUpdate is invoked. forcedUpgrade, set through setIsForcedUpgrade, decides whether
 * cancel is visible before the download and whether cancelling or a failed download reports finish
 * or onNegative, so it should be set before startUpdate.
 */
package com.syvolio.man.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView
import com.zenvara.tennis.R
import com.syvolio.man.utils.AppInstallUtils
import com.syvolio.man.utils.DownloadUtil
import com.syvolio.man.utils.FileHelper
import com.syvolio.man.utils.MLogUtils
import java.io.File

/**
 * 更新UI
 */
class ManUpdateDialog(context: Activity) : MBaseDialog(context) {
    private var activity: Activity? = null
    private var forcedUpgrade: Boolean = false
    var dialogClickListener: UpdateDialogClickListener? = null
        /**
         * Renaming the generated setter on the JVM avoids a signature clash with the explicit
         * setDialogClickListener below.
         */
        @JvmName("dialogClickListenerValue") set

    fun setDialogClickListener(dialogClickListener: UpdateDialogClickListener?) {
        this.dialogClickListener = dialogClickListener
    }


    init {
        this.activity = context
        initView()
    }

    override fun initView() {
        super.initView()
        val view = LayoutInflater.from(mContext).inflate(R.layout.dialog_man_update, null)
        setContentView(view)
        //设置宽度
        val window = window
        if (window != null) {
            val lp = window.attributes
            val width = mContext.resources.displayMetrics.widthPixels
            // 90% of the screen width, with the height wrapped to the content.
            lp.width = (width * 0.9).toInt()
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.attributes = lp
        }
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        initViewListener()
    }


    fun initViewListener() {
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            // Cancel first asks DownloadUtil to stop any running download, then dismisses, then
            // tells the listener: finish when the upgrade is forced, onNegative otherwise.
            DownloadUtil.get().setDoStopDownload(true)
            dismiss()
            if (forcedUpgrade) {
                dialogClickListener?.finish()
            } else {
                dialogClickListener?.onNegative()
            }
        }
        findViewById<TextView>(R.id.tv_sure).setOnClickListener {
            // Neither dismisses nor downloads; what happens next is left to the listener.
            dialogClickListener?.onPositive("")
        }

    }


    /**
     * 开始跟新
     */
    public fun startUpdate() {
        findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
        // A forced upgrade hid cancel; it is shown again here as an exit during the download.
        if (forcedUpgrade) {
            findViewById<TextView>(R.id.tv_cancel).visibility = View.VISIBLE
        }
        findViewById<TextView>(R.id.tv_cancel).text = "退出"
        // Confirm is hidden so it cannot be tapped again while the download runs.
        findViewById<TextView>(R.id.tv_sure).visibility = View.GONE
        startDownload("https://downloads.example/app/app-release.apk")
    }


    /**
     * 是否强制升级
     */
    public fun setIsForcedUpgrade(isForcedUpgrade: Boolean) {
        forcedUpgrade = isForcedUpgrade
        findViewById<TextView>(R.id.tv_cancel).visibility = if (isForcedUpgrade) View.GONE else View.VISIBLE
    }


    /**
     * 设置标题
     */
    public fun setTitleText(string: String) {
        findViewById<TextView>(R.id.tv_title).text = string
    }

    /**
     * 设置内容
     */
    public fun setContent(msg:String){
        findViewById<TextView>(R.id.tv_message).text = msg
    }

    private fun startDownload(url: String) {
        // The download target directory comes from FileHelper.getUpdatePath.
        val apkFile = FileHelper.getUpdatePath(mContext)
        val destFileDir = apkFile.path
        DownloadUtil.get().download(url, destFileDir, object : DownloadUtil.OnDownloadListener {
            override fun onDownloadSuccess(file: File) {
                // On success the downloaded file goes straight to AppInstallUtils for
                // installation, and the dialog stays open.
                AppInstallUtils.newInstallApk(mContext, file)
            }

            override fun onDownloading(progress: Int) {
                // Progress values are written directly into the bar.
                findViewById<ProgressBar>(R.id.progressBar).progress = progress
                MLogUtils.i("progress", "$progress=========")
            }

            override fun onDownloadFailed() {  //下载失败回调。
                // Failure uses the same finish/onNegative split as cancel but does not dismiss the
                // dialog.
                if (forcedUpgrade) {
                    dialogClickListener?.finish()
                } else {
                    dialogClickListener?.onNegative()
                }
            }
        })
    }

    /**
     * dialog监听接口
     */
    interface UpdateDialogClickListener {
        //完成
        fun finish()

        //确定回调
        fun onPositive(msg: String)

        //取消回调
        fun onNegative()
    }


}

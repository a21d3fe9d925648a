/*
 * Base activity that gets one image from the camera or the gallery, crops it with UCrop, and hands
 * a local file path to subclasses inside a TResult. Subclasses start a take through takePhoto's
 * two methods. onActivityResult then sends the camera or picker result into crop, and the crop
 * result into takeSuccess, takeFail or takeCancel. The chosen CropOptions and the camera's target
 * Uri are held in fields between those steps.
 */
package com.syvolio.man.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import com.yalantis.ucrop.UCrop
import com.syvolio.man.contract.base.BasePresenter
import com.syvolio.man.ui.MBaseActivity
import org.devio.takephoto.model.TImage
import org.devio.takephoto.model.TResult
import java.io.File
import java.io.FileOutputStream

/**
 * Des:拍照/选图基类：takePhoto 拍照或从相册选一张图，按 cropOptions 裁剪后以 takeSuccess 交回
 * 图片路径；取消走 takeCancel，出错走 takeFail
 */
abstract class TakePhotoActivity : MBaseActivity<BasePresenter<*>>() {

    /** 裁剪比例（aspectX:aspectY） */
    class CropOptions(val aspectX: Int, val aspectY: Int)

    /** 头像、证件照都按正方形裁剪 */
    val cropOptions = CropOptions(1, 1)

    /**
     * An inner class, so its methods can write this activity's fields and start activities from
     * it.
     */
    val takePhoto = TakePhoto()

    /**
     * Set when a take starts and read when its result returns; null before any take.
     */
    private var cropOptionsInUse: CropOptions? = null
    private var captureUri: Uri? = null

    inner class TakePhoto {

        /** 拍照到 outPutUri，再裁剪 */
        fun onPickFromCaptureWithCrop(outPutUri: Uri, options: CropOptions) {
            cropOptionsInUse = options
            // Kept because, with EXTRA_OUTPUT, the camera writes the image to that Uri and its
            // result intent need not carry it.
            captureUri = outPutUri
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri)
            startActivityForResult(intent, REQUEST_CAPTURE)
        }

        /** 从相册选图（只取第一张），再裁剪 */
        fun onPickMultipleWithCrop(limit: Int, options: CropOptions) {
            cropOptionsInUse = options
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "image/*"
            // Multiple selection is offered only when limit is above 1, yet the result is read
            // from data.data, which is a single Uri.
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, limit > 1)
            startActivityForResult(intent, REQUEST_PICK)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Dispatches on the request code. Camera and picker results feed crop, and the crop result
        // feeds the subclass hooks; any other code is ignored here.
        when (requestCode) {
            REQUEST_CAPTURE, REQUEST_PICK -> {
                // Any result other than RESULT_OK, such as backing out of the camera, counts as a
                // cancel.
                if (resultCode != Activity.RESULT_OK) {
                    takeCancel()
                    return
                }
                val source = if (requestCode == REQUEST_CAPTURE) captureUri else data?.data
                if (source == null) {
                    // Reported as a failure carrying an empty image list.
                    takeFail(TResult.of(ArrayList()), "没有取到图片")
                    return
                }
                crop(source)
            }
            UCrop.REQUEST_CROP -> {
                // A cancelled crop or a missing result intent counts as a cancel, not as a
                // failure.
                if (resultCode != Activity.RESULT_OK || data == null) {
                    takeCancel()
                    return
                }
                val output = UCrop.getOutput(data)
                // null when UCrop returns no output Uri or the copy fails; both cases end in
                // takeFail.
                val path = output?.let { copyToCache(it) }
                if (path == null) {
                    takeFail(TResult.of(ArrayList()), "裁剪图片失败")
                } else {
                    // Success carries a list of exactly one TImage, built from the local path.
                    takeSuccess(TResult.of(arrayListOf(TImage.of(path))))
                }
            }
        }
    }

    private fun crop(source: Uri) {
        // The millisecond timestamp gives each crop its own file in cacheDir, named
        // crop_<millis>.jpg.
        val destination = Uri.fromFile(File(cacheDir, "crop_" + System.currentTimeMillis() + ".jpg"))
        // Falls back to the square cropOptions when no take has set its own; for example,
        // CropOptions(1, 1) becomes a 1.0:1.0 ratio.
        val options = cropOptionsInUse ?: cropOptions
        UCrop.of(source, destination)
            .withAspectRatio(options.aspectX.toFloat(), options.aspectY.toFloat())
            .start(this, UCrop.REQUEST_CROP)
    }

    /** 把图片存成本地文件，返回其路径；读不出时为 null */
    private fun copyToCache(uri: Uri): String? {
        // A file Uri, or one with no scheme, already names a local file, so its path is returned
        // without copying.
        if (uri.scheme == null || uri.scheme == "file") {
            return uri.path
        }
        return try {
            val file = File(cacheDir, "take_" + System.currentTimeMillis() + ".jpg")
            // A null stream makes the whole function return null; use closes both streams even if
            // the copy throws.
            contentResolver.openInputStream(uri)?.use { input ->
                FileOutputStream(file).use { output -> input.copyTo(output) }
            } ?: return null
            file.path
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * The three result hooks do nothing by default; a subclass overrides the ones it needs.
     */
    open fun takeSuccess(result: TResult) {}

    open fun takeFail(result: TResult, msg: String) {}

    open fun takeCancel() {}

    companion object {
        /**
         * Request codes for the camera and the picker, matched in onActivityResult alongside
         * UCrop.REQUEST_CROP.
         */
        private const val REQUEST_CAPTURE = 1001
        private const val REQUEST_PICK = 1002
    }
}

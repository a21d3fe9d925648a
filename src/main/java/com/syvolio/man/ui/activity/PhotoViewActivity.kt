/*
 * Shows a horizontal pager of images whose URLs arrive as a JSON string array in the "data" extra,
 * starting at the "position" extra. One PicViewDialog, opened by long-pressing an item child or by
 * the title bar's right icon, offers two actions on the current page: saving the image to the
 * album or decoding a QR code from it. Both actions load the image as a Bitmap through Glide. The
 * QR path passes it to the ZBarView, whose Delegate callbacks on this activity either open a link
 * or show a toast, and the view's camera is stopped in onStop and released in onDestroy.
 */
package com.syvolio.man.ui.activity

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import androidx.viewpager2.widget.ViewPager2
import cn.bingoogolapple.qrcode.core.QRCodeView
import cn.bingoogolapple.qrcode.zbar.ZBarView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.dialog.PicViewDialog
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.google.gson.reflect.TypeToken
import com.orhanobut.logger.Logger
import com.syvolio.man.ui.adapter.PhotoViewAdapter
import com.syvolio.man.widget.TitleView
import com.yzp.mvvmlibrary.base.BaseActivity

class PhotoViewActivity : BaseActivity<HomeViewModel>(), QRCodeView.Delegate {

    /**
     * Lazily created with an empty list. The same instance is attached to the pager in initView
     * and filled in place in initData.
     */
    private val mVPAdapter by lazy { PhotoViewAdapter(ArrayList()) }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<ViewPager2>(R.id.vp_photo_view).orientation = ViewPager2.ORIENTATION_HORIZONTAL // 横向
        findViewById<ViewPager2>(R.id.vp_photo_view).adapter = mVPAdapter
        findViewById<TitleView>(R.id.title_view).setRightIcon(R.mipmap.venues_more)
        findViewById<TitleView>(R.id.title_view).setBackIconIcon(R.mipmap.icon_back_white)
        findViewById<ZBarView>(R.id.zbar_view).setDelegate(this)
    }

    override fun initData() {
        Logger.e(intent.getIntExtra("position", 0).toString() + "<" + intent.getStringExtra("data"))
        // The TypeToken keeps the generic element type, so Gson yields a list of strings rather
        // than untyped objects.
        val data: ArrayList<String> = GsonUtils.fromJson(
            intent.getStringExtra("data").toString(),
            object : TypeToken<ArrayList<String?>?>() {}.type
        )
        mVPAdapter.data.addAll(data)
        mVPAdapter.notifyDataSetChanged()
        // With smoothScroll false, the pager jumps straight to the start page, and ViewPager2
        // clamps the index to the adapter's range. For example, position 2 with three images opens
        // on the last one.
        findViewById<ViewPager2>(R.id.vp_photo_view).setCurrentItem(
            intent.getIntExtra(
                "position",
                0
            ), false
        )
    }

    override fun initListener() {
        // A single dialog instance serves both triggers, and its click listener is set once below.
        val dialog = PicViewDialog(this)
        mVPAdapter.setOnItemChildLongClickListener { adapter, view, position ->
            dialog.show()
            // Returning true consumes the long press.
            true
        }
        findViewById<TitleView>(R.id.title_view).setRightIconClickListener {
            dialog.show()
        }
        dialog.setClicklistener(object : PicViewDialog.ClickListenerInterface {
            override fun doPhoto() {
                Glide.with(this@PhotoViewActivity)
                    .asBitmap()
                    .load(mVPAdapter.data[findViewById<ViewPager2>(R.id.vp_photo_view).currentItem])
                    .into(object : SimpleTarget<Bitmap?>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap?>?
                        ) {
                            ImageUtils.save2Album(resource, Bitmap.CompressFormat.JPEG)
                            ToastUtils.showShort("图片保存成功")
                        }
                    })

            }

            override fun doQrCode() {
                Glide.with(this@PhotoViewActivity)
                    .asBitmap()
                    .load(mVPAdapter.data[findViewById<ViewPager2>(R.id.vp_photo_view).currentItem])
                    .into(object : SimpleTarget<Bitmap?>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap?>?
                        ) {
                            findViewById<ZBarView>(R.id.zbar_view).startSpot()
                            // The loaded bitmap is decoded by the ZBarView, and the outcome
                            // arrives through onScanQRCodeSuccess below.
                            findViewById<ZBarView>(R.id.zbar_view).decodeQRCode(resource)
                        }
                    })

            }

        })
    }

    /**
     * Required by QRCodeView.Delegate; brightness changes are not acted on here.
     */
    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {
    }

    /**
     * Called with the decode result. A null or empty result shows a toast instead of opening
     * anything.
     */
    override fun onScanQRCodeSuccess(result: String?) {
        if (!result.isNullOrEmpty()) {
            // Only non-empty results that are links (web or app, with a scheme) are opened with
            // ACTION_VIEW. Plain text is silently ignored.
            val uri = Uri.parse(result)
            if (uri.scheme != null) {
                val intent = Intent()
                intent.setData(uri)
                intent.setAction("android.intent.action.VIEW")
                startActivity(intent);
            }
        } else {
            ToastUtils.showShort("未识别到二维码")
        }
    }

    /**
     * Camera open errors are not reported to the user.
     */
    override fun onScanQRCodeOpenCameraError() {
    }


    override fun onStop() {
        // Stops the scanner's camera before the rest of the stop handling in super.onStop.
        findViewById<ZBarView>(R.id.zbar_view).stopCamera()
        super.onStop()
    }

    override fun onDestroy() {
        // Releases the ZBarView before the activity is destroyed.
        findViewById<ZBarView>(R.id.zbar_view).onDestroy()
        super.onDestroy()
    }

    override fun layoutId(): Int {
        return R.layout.activity_photo_view
    }
}

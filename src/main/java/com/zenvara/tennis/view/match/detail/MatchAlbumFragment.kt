/*
 * Shows one match's photos in a paged three-column grid and lets the user add a photo from the
 * gallery or the camera. Album pages come from MatchAlbumPresenterImp through loadImg, and
 * loadAlbumSuccess either replaces or appends to the adapter list, depending on the current page.
 * Adding a photo runs this chain: permission request, chooser dialog, picker or camera activity,
 * onActivityResult, optional compression, upload to Qiniu with a token held by QiNiuPresenterImp,
 * then saveAlbumImg with the resulting URL. A successful save reloads from page 1, and every
 * upload attempt requests a new token afterwards.
 */
package com.zenvara.tennis.view.match.detail

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.core.os.EnvironmentCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.updata.UriUtil
import com.zenvara.tennis.view.child.SelectVideoDialog
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity
import com.qiniu.android.storage.UploadManager
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.tbruyelle.rxpermissions2.RxPermissions
import com.syvolio.man.contract.QiNiuContract
import com.syvolio.man.contract.presenter.QiNiuPresenterImp
import com.syvolio.man.minterface.IDialogClickCallback
import com.syvolio.man.ui.BaseVPFragment
import com.syvolio.man.utils.MLogUtils
import com.syvolio.man.utils.toast.ToastUtils
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.Locale
import kotlinx.android.synthetic.main.fragment_match_album_list.*
import org.devio.takephoto.compress.CompressImageUtil
import org.json.JSONException

class MatchAlbumFragment : BaseVPFragment<MatchAlbumPresenterImp>(), MatchAlbumContract.AlbumView,
    QiNiuContract.QiNiuView {

    /**
     * Page sent as query.begin: 0 on the first load, 1 after a refresh or a save, and one more for
     * each load-more.
     */
    private var pag = 0

    /**
     * Controls whether the add-photo buttons may show; it is stored so that a call to
     * setShowAddImg made before the view exists is applied by initView.
     */
    private var showAddImg = false

    private var matchID = ""

    private var adapter: MatchAlbumAdapter? = null

    override fun initView() {
        super.initView()
        presenter = MatchAlbumPresenterImp(this)
        qiNiuPresenter = QiNiuPresenterImp(this)

        // The arguments must hold a SimpleItemEntity under "data"; a missing value or a value of
        // another type makes this cast throw.
        var item = arguments?.getSerializable("data") as SimpleItemEntity<Any>

        // String concatenation turns the content into the match id, e.g. 42 becomes "42" and null
        // becomes "null".
        matchID = "" + item.content

        // Views are set up only when the fragment has a context; otherwise the adapter stays null
        // and later callbacks skip it.
        context?.let {
            adapter = MatchAlbumAdapter(it)
            recyclerView.layoutManager = GridLayoutManager(it, 3, GridLayoutManager.VERTICAL, false)
            recyclerView.adapter = adapter
        }
        iv_add_img.visibility = if (showAddImg) View.VISIBLE else View.GONE
    }

    override fun initViewListener() {
        super.initViewListener()

        smart_refresh_layout.setEnableLoadMore(true)
        smart_refresh_layout.setEnableRefresh(true)
        smart_refresh_layout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Refresh restarts at page 1, which loadAlbumSuccess treats as a full replacement.
                pag = 1
                loadImg()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // From the initial page 0, the first load-more yields 1, which also replaces the
                // list instead of appending to it.
                pag += 1
                loadImg()
            }
        })
        iv_add_img.setOnClickListener {
            showSelectImgDialog()
        }
        tv_add_img.setOnClickListener {
            showSelectImgDialog()
        }
    }

    fun setShowAddImg(isShow: Boolean) {
        showAddImg = isShow

        // The synthetic view is null before the layout is inflated, so in that case only the flag
        // is stored.
        if (iv_add_img != null) {
            iv_add_img.visibility = if (showAddImg) View.VISIBLE else View.GONE

        }
    }

    override fun initData() {
        super.initData()
        // The token and the first page are requested together; an upload reads whatever token the
        // presenter holds at that moment.
        this.showProgressLoading("")
        loadQiNiuToken()
        loadImg()
    }

    /**
     * Builds the query from the current pag and matchID, so callers must set pag before calling
     * this.
     */
    private fun loadImg() {
        val map = HashMap<String, String>()
        map["query.matchId"] = matchID
        map["query.begin"] = pag.toString()
        presenter?.loadAlbum(map)
    }

    override fun getPageLayoutID(): Int {
        return R.layout.fragment_match_album_list
    }

    /**
     * The token is not kept here; uploadFileResult reads it from qiNiuPresenter.
     */
    override fun loadQiNiuSuccess(qiNiuToken: String) {
    }

    override fun loadQiNiuFailed(msg: String) {
    }

    override fun saveAlbumImgSuccess(msg: String) {
        ToastUtils.showButtomToast(context, msg)

        // Reloading from page 1 replaces the whole list, so it reflects the server state after the
        // save.
        pag = 1
        loadImg()
    }

    override fun saveAlbumImgFailed(msg: String) {
        ToastUtils.showButtomToast(context, msg)
    }

    override fun loadAlbumSuccess(data: MutableList<String>, totalPag: Int) {
        adapter?.let {
            // Pages 0 and 1 replace the list and later pages append to it. Load-more stays enabled
            // while pag is below totalPag: with pag 2 of 3, one more page is allowed; with pag 3
            // of 3, it stops.
            if (pag <= 1) it.replaceAll(data) else it.addAll(data)
            smart_refresh_layout.setEnableLoadMore(pag < totalPag)
            smart_refresh_layout.finishLoadMore()
            smart_refresh_layout.finishRefresh()


            // With add rights, an empty album shows iv and tv_add_img and hides iv_add_img, while
            // a non-empty album shows only iv_add_img. Without add rights, only iv is toggled and
            // given the empty image, and both add buttons stay hidden.
            if (showAddImg) {
                iv.visibility = if (it.itemCount > 0) View.GONE else View.VISIBLE
                tv_add_img.visibility = if (it.itemCount > 0) View.GONE else View.VISIBLE
                iv_add_img.visibility = if (it.itemCount > 0) View.VISIBLE else View.GONE
            } else {
                iv.visibility = if (it.itemCount > 0) View.GONE else View.VISIBLE
                iv.setImageResource(R.drawable.ic_empty_close)
                tv_add_img.visibility = View.GONE
                iv_add_img.visibility = View.GONE
            }


        }
    }

    override fun loadAlbumFailed(msg: String) {

    }


    private fun compressImage(path: String) {


        // While compressImageUtil is null, the original file is uploaded as is. Otherwise only a
        // successful compression leads to an upload, and a failed one just shows a toast.
        if (compressImageUtil == null) {

            uploadFileResult(path)
        } else {

            compressImageUtil!!.compress(path, object : CompressImageUtil.CompressListener {
                override fun onCompressSuccess(imgPath: String) {
                    uploadFileResult(imgPath)
                }

                override fun onCompressFailed(imgPath: String, msg: String?) {
                    ToastUtils.showButtomToast(context, "图片压缩是吧,请重新选择图片上传")
                }
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that are not OK, such as a cancelled picker or camera, are ignored.
        if (resultCode == Activity.RESULT_OK) {
            var isSelect = false

            if (data != null) {
                val uri = data.data

                if (uri != null) {
                    // For a gallery result, the content URI is resolved to a file path; if no path
                    // is found, isSelect goes back to false.
                    if (requestCode == 1111) {
                        isSelect = true
                        val path = UriUtil.getPathBuUri(context, uri)
                        if (path != null) {
                            compressImage(path)
                        } else {
                            isSelect = false
                        }
                    }
                }


            }

            // The camera writes to mCameraUri through EXTRA_OUTPUT, so this branch uses that
            // stored URI whether or not the result intent carries data.
            if (!isSelect) {
                //拍照
                if (requestCode == 3333) {
                    val path = UriUtil.getPathBuUri(context, mCameraUri)
                    compressImage(path)
                }
            }
        }
    }

    private var compressImageUtil: CompressImageUtil? = null

    private var qiNiuPresenter: QiNiuPresenterImp? = null
    /**
     * The key is passed as null, and the stored key is read back from the response JSON.
     */
    private fun uploadFileResult(path: String) {
        showProgressLoading("")
        val uploadManager = UploadManager()
        uploadManager.put(path, null, qiNiuPresenter?.getQiNiuToken(), { key, info, response ->
            if (info!!.isOK) {

                MLogUtils.i("qiniu", "Upload Success:" + response)

                try {
                    val map = LinkedHashMap<String, String>()
                    // The photo URL is the qiniuUrl prefix plus the returned key; a missing key
                    // throws JSONException and shows an error toast.
                    var url = TennisApplication.qiniuUrl + response!!.getString("key")
                    map["matchPhoto.photo"] = url
                    map["matchPhoto.match.id"] = matchID

                    presenter?.saveAlbumImg(map)
                } catch (e: JSONException) {
                    e.printStackTrace()
                    ToastUtils.showButtomToast(context, "资源上传失败")
                }

            } else {
                MLogUtils.i("qiniu", "Upload Fail:" + info!!.error)
                ToastUtils.showButtomToast(context, "资源上传失败")

            }
            // A fresh token is requested after every attempt, whether it succeeded or failed,
            // ready for the next upload.
            loadQiNiuToken()
        }, null

        )
    }

    private fun loadQiNiuToken() {
        qiNiuPresenter?.loadQiNiuToken(TennisApplication.SERVER_BASEURL)
    }

    private var selectVideoDialog: SelectVideoDialog? = null
    private fun showSelectImgDialog() {
        // The chooser opens only after the CAMERA permission is granted; a denial shows a toast.
        RxPermissions(this).request(Manifest.permission.CAMERA)
            .subscribe { aBoolean ->
                if (aBoolean) {
                    // The dialog is created once and reused, and its labels and listener are set
                    // again each time it is shown.
                    if (selectVideoDialog == null) {
                        selectVideoDialog = SelectVideoDialog(activity!!)
                    }
                    selectVideoDialog?.setTopText("相册")
                    selectVideoDialog?.showMid(false)
                    selectVideoDialog?.setBottomText("相机")
                    selectVideoDialog?.setDialogClickListener(object : IDialogClickCallback {
                        override fun onNegative(msg: String?) {
                        }

                        override fun onPositive(msg: String) {
                            // "1" opens the gallery picker and "3" opens the camera; any other
                            // value does nothing.
                            when (msg) {
                                "1" -> {
                                    choiceImg()
                                }
                                "3" -> {
                                    openCamera()
                                }
                            }
                        }

                    })
                    selectVideoDialog?.show()
                } else {
                    ToastUtils.showButtomToast(context, "请打开文件读取权限后重试")
                }
            }

    }

    fun choiceImg() {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
        intent.type = "image/*"//选择图片
        // Request code 1111 routes the result to the gallery branch of onActivityResult.
        startActivityForResult(intent, 1111)
    }

    private var mCameraImagePath: String? = null
    private var mCameraUri: Uri? = null

    fun openCamera() {
        val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        var photoUri: Uri? = null
        // Needs an attached activity for the !! and an installed app that handles image capture;
        // if none resolves, nothing happens.
        if (captureIntent.resolveActivity(activity?.packageManager!!) != null) {
            // From Android Q onward a MediaStore content URI is used. Earlier versions use a file
            // URI in the app's external pictures directory and keep its path in mCameraImagePath.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                photoUri = createImageUri()
            } else {
                var photoFile: File? = null
                try {
                    photoFile = createImageFile()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                if (photoFile != null) {
                    mCameraImagePath = photoFile!!.absolutePath
                    photoUri = Uri.fromFile(photoFile)
                }
            }

            // Stored before launch because onActivityResult reads it for request 3333; with no URI
            // the camera is not started.
            mCameraUri = photoUri
            if (photoUri != null) {
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                startActivityForResult(captureIntent, 3333)
            }
        }
    }

    /**
     * Inserts an empty row and returns its URI, or null when the activity is detached or the
     * insert returns nothing.
     */
    private fun createImageUri(): Uri? {
        val status = android.os.Environment.getExternalStorageState()
        // 判断是否有SD卡,优先使用SD卡存储,当没有SD卡时使用手机存储
        return if (status == android.os.Environment.MEDIA_MOUNTED) {
            activity?.contentResolver?.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                ContentValues()
            )
        } else {
            activity?.contentResolver
                ?.insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, ContentValues())
        }
    }


    @Throws(IOException::class)
    private fun createImageFile(): File? {
        // The name is the local timestamp in yyyyMMdd_HHmmss form, with no extension.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val imageFileName = timeStamp
        val storageDir = activity?.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // The directory is created only when it is absent, and mkdir builds just that one level.
        if (!storageDir?.exists()!!) {
            storageDir?.mkdir()
        }

        val tempFile = File(storageDir, imageFileName)

        // Returns null when the file's storage is not mounted, and openCamera then does not launch
        // the camera.
        return if (Environment.MEDIA_MOUNTED == EnvironmentCompat.getStorageState(tempFile)) {
            tempFile
        } else null
    }

}

package com.zenvara.tennis.coach.activity

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.VenuesDongTaiBean
import com.zenvara.tennis.coach.base.CommentMsgDialog
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.view.information.DynamicActionBean
import com.zenvara.tennis.view.information.DynamicActionDialog
import com.zenvara.tennis.view.information.DynamicWareDialog
import com.zenvara.tennis.view.information.ShowImgPop
import com.zenvara.tennis.view.information.ShowVideoDialog
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.orhanobut.logger.Logger
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.syvolio.main.entity.bean.AdviceEntity
import com.syvolio.main.entity.bean.ImageItemBean
import com.syvolio.man.dialog.popview.PopShareTypeSelectView
import com.syvolio.man.minterface.IDialogClickCallback
import com.umeng.socialize.bean.SHARE_MEDIA
import com.yzp.mvvmlibrary.base.BaseActivity
import java.io.IOException
import okhttp3.Call

// Venue details screen: the venue's dynamic list, the article actions (delete,
// praise, watch), the action, delete and report dialogs, the share view and the
// cover view.
class NewVenuesDetailsActivity : BaseActivity<HomeViewModel>() {

    private var logo: String? = null
    internal lateinit var venuesId: String

    var mPage = 1
    private var dynamicActionDialog: DynamicActionDialog? = null
    private var deleteDialog: CommentMsgDialog? = null
    private var dynamicWareDialog: DynamicWareDialog? = null
    private var shareTypeSelectView: PopShareTypeSelectView? = null
    private var videoDialog: ShowVideoDialog? = null
    var cityName: String = ""
    var cityId: String = ""
    var openSa: String = ""
    var webID: String = ""
    var mImgs: String = ""


    /**
     * 文章搜索
     */
    private fun articleSearch(type: Int) {
        val params = HashMap<String, String>()
        params["accessToken"] = viewModel.token
        params["query.type"] = "1"
        params["query.venuesId"] = venuesId
        params["query.begin"] = mPage.toString()
        // Type 1 also asks for hot articles; any other type sends no needHot key at all.
        if (type == 1) {
            params["query.needHot"] = "1"
        }
        OkHttpUtils.doPost("article!search", params, object : GsonObjectCallback<VenuesDongTaiBean>() {
            override fun onUi(info: VenuesDongTaiBean) {
                if (info.status == "1") {
                    // The first page replaces the list and turns load-more back on, so a
                    // pull-to-refresh after reaching the end can page again.
                    if (mPage == 1) {
                        findViewById<SmartRefreshLayout>(R.id.rl_refresh).setEnableLoadMore(true)
                        findViewById<TextView>(R.id.tv_end).visibility = View.GONE
                        mDynamicAdapter.replaceAll(info.data.rows)
                        findViewById<ImageView>(R.id.empty_view).visibility = if (info.data.rows.isEmpty()) View.VISIBLE else View.GONE
                    } else {
                        mDynamicAdapter.addAll(info.data.rows)
                        // An empty later page marks the end: the end label is shown and further
                        // load-more is turned off.
                        if (info.data.rows.isEmpty()) {
                            findViewById<TextView>(R.id.tv_end).visibility = View.VISIBLE
                            findViewById<SmartRefreshLayout>(R.id.rl_refresh).setEnableLoadMore(false)
                        }
                    }
                } else {
                    ToastUtils.showShort(info.msg)
                }
                Logger.e(GsonUtils.toJson(info))
            }

            override fun onFailed(call: Call?, e: IOException?) {
                e!!.printStackTrace()
                ESToastUtil.showToast(this@NewVenuesDetailsActivity, e.message)
            }
        })
    }

    /**
     * 查看图片或视频
     */
    private fun showImg(data: List<ImageItemBean>, position: Int) {
        // A video opens the player with its URL; images open the pager with the whole list so the
        // user can swipe from the tapped position. The position must be a valid index into data.
        if (data[position].isVideo) {
            val resUrl: String = data[position].resUrl
            showVideo(resUrl)
        } else {
            val pop = ShowImgPop(this)
            pop.updateData(data, position)
            pop.show()
        }
    }

    /**
     * 视频播放
     */
    private fun showVideo(url: String) {
        // The player dialog is created once and reused; each call only swaps the URL.
        if (videoDialog == null) {
            videoDialog = ShowVideoDialog(this)
        }
        videoDialog?.setData(url)
        videoDialog?.show()
    }

    /**
     * 显示更多对话框
     */
    private fun showMoreDialog(position: Int, item: AdviceEntity) {
        // The dialog is reused, but its entries and listener are replaced on every call so they
        // match the tapped item.
        if (dynamicActionDialog == null) {
            dynamicActionDialog = DynamicActionDialog(this)
        }
        val datas: MutableList<DynamicActionBean> = ArrayList<DynamicActionBean>()
        datas.add(DynamicActionBean("分享", R.mipmap.icon_dynamic_share))
        if (item.canDelete == 1) {
            datas.add(DynamicActionBean("删除", R.mipmap.icon_delete_black))
        }
        datas.add(DynamicActionBean("举报", R.mipmap.icon_war))
        dynamicActionDialog?.setData(datas)
        dynamicActionDialog?.setDialogClickListener(object : IDialogClickCallback {
            override fun onPositive(msg: String?) {
                if (msg != null) {
                    // The codes are positions in the action list, not fixed actions. Without
                    // delete permission the list is share and report, so "1" is report there; "2"
                    // only exists when delete was added.
                    when (msg) {
                        "0" -> showShareView(item)
                        "1" -> if (item.canDelete == 1) {
                            val id = item.id
                            showDeleteDialog(id)
                        } else {
                            showWarDialog()
                        }
                        "2" -> showWarDialog()
                    }
                }
            }

            override fun onNegative(msg: String?) {
            }
        })
        dynamicActionDialog?.show()
    }

    /**
     * 显示删除确认对话框
     */
    private fun showDeleteDialog(dynamicId: String) {
        // 回调持有本次的动态 id，所以每次都新建对话框
        deleteDialog = CommentMsgDialog(this, 1, "温馨提示", "删除该动态吗？", "取消", "删除", object : KotListener {
            override fun onClickBack(d: String, e: String) {
                // Only "1" from the dialog (the delete button) starts the delete; any other value
                // just closes it.
                if (e == "1") {
                    showLoading()
                    articleDelete(dynamicId)
                }
            }
        })

        deleteDialog?.show()
    }

    /**
     * 文章删除
     */
    fun articleDelete(id: String) {
        showLoading()
        val params = HashMap<String, String>()
        params["accessToken"] = viewModel.token
        params["id"] = id
        OkHttpUtils.doPost("article!delete", params, object : GsonObjectCallback<VenuesDongTaiBean>() {
            override fun onUi(info: VenuesDongTaiBean) {
                dismissLoading()
                ToastUtils.showShort(info.msg)
            }

            override fun onFailed(call: Call?, e: IOException?) {
                e!!.printStackTrace()
                dismissLoading()
                ESToastUtil.showToast(this@NewVenuesDetailsActivity, e.message)
            }
        })
    }

    /**
     * 文章点赞
     */
    fun articleAvorite(path: String, id: String, position: Int) {
        showLoading()
        val params = HashMap<String, String>()
        params["accessToken"] = viewModel.token
        params["articleId"] = id
        OkHttpUtils.doPost(path, params, object : GsonObjectCallback<VenuesDongTaiBean>() {
            override fun onUi(info: VenuesDongTaiBean) {
                dismissLoading()
                if (info.status == "1") {
                    // The item is looked up by position when the response arrives, so this relies
                    // on the list not having been reloaded in between.
                    val item: AdviceEntity = mDynamicAdapter.getItem(position) as AdviceEntity
                    // Local state flips only after the server accepts. For example, isPraise 0 and
                    // praiseNum 5 become 1 and 6; a second call gives 0 and 5.
                    item.isPraise = if (item.isPraise == 1) 0 else 1
                    if (item.isPraise == 1) {
                        item.praiseNum = item.praiseNum + 1
                    } else {
                        item.praiseNum = item.praiseNum - 1
                    }
                    mDynamicAdapter.notifyDataSetChanged()
                    ToastUtils.showShort(if (item.isPraise == 1) "已成功" else "已取消")
                } else {
                    ToastUtils.showShort(info.msg)
                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
                e!!.printStackTrace()
                dismissLoading()
                ESToastUtil.showToast(this@NewVenuesDetailsActivity, e.message)
            }
        })
    }

    /**
     * 文章在看
     */
    fun articleLooking(path: String, id: String, position: Int) {
        showLoading()
        val params = HashMap<String, String>()
        params["accessToken"] = viewModel.token
        params["articleId"] = id
        OkHttpUtils.doPost(path, params, object : GsonObjectCallback<VenuesDongTaiBean>() {
            override fun onUi(info: VenuesDongTaiBean) {
                dismissLoading()
                if (info.status == "1") {
                    val item: AdviceEntity = mDynamicAdapter.getItem(position) as AdviceEntity
                    // Same toggle as praise, applied to isWatch and praise2Num. For example,
                    // isWatch 1 and praise2Num 3 become 0 and 2.
                    item.isWatch = if (item.isWatch == 1) 0 else 1
                    if (item.isWatch == 1) {
                        item.praise2Num = item.praise2Num + 1
                    } else {
                        item.praise2Num = item.praise2Num - 1
                    }
                    ToastUtils.showShort(if (item.isWatch == 1) "已成功" else "已取消")
                    mDynamicAdapter.notifyDataSetChanged()
                } else {
                    ToastUtils.showShort(info.msg)
                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
                e!!.printStackTrace()
                dismissLoading()
                ESToastUtil.showToast(this@NewVenuesDetailsActivity, e.message)
            }
        })
    }

    /**
     * 显示举报对话框
     */
    private fun showWarDialog() {
        if (dynamicWareDialog == null) {
            // The dialog and its callback are built once and reused. A selection shows loading for
            // 2000 ms, then the success toast.
            dynamicWareDialog = DynamicWareDialog(this) { _, _ ->
                showLoading()
                val handler = Handler()
                handler.postDelayed({
                    dismissLoading()
                    com.syvolio.man.utils.toast.ToastUtils.showButtomToast(this@NewVenuesDetailsActivity, "提交成功")
                }, 2000)
            }
        }
        dynamicWareDialog?.setTitle("选择")
        // The titles are rebuilt and set again on every show.
        val titles: MutableList<String> = ArrayList<String>()
        titles.add("盗版，侵权")
        titles.add("欺诈、不实信息、谣言")
        titles.add("暴力、色情、人身攻击")
        titles.add("广告内容、诱导关注分享加好友")
        titles.add("盗版，侵权")
        dynamicWareDialog?.setSelectData(titles, false)
        dynamicWareDialog?.show()
    }

    /**
     * 显示分享视图
     */
    private fun showShareView(item: AdviceEntity) {
        shareTypeSelectView = PopShareTypeSelectView(this) { msg: String ->
            val memberInfo = getInstance(this).memberInfo
            var description = ""
            // An empty remark leaves the description as an empty string.
            if (!empty(item.remark)) {
                description = item.remark
            }
            ShareDynamicUtils().share(
                    this,
                    UMShareListenerImpl(),
                    memberInfo.nickName,
                    if (!empty(item.members.nickName)) "@" + item.members.nickName else "匿名用户",
                    if (!empty(item.forwardMid)) {
                        if (!empty(item.members.nickName)) {
                            "点开去看@" + item.members.nickName
                        } else {
                            "点开去看@匿名用户"
                        }
                    } else {
                        description
                    },
                    if (!empty(item.images)) "${item.images[0].resUrl}?vframe/png/offset/0" else "http://cdn.example/images/avatar-default.png",
                    Const.STORE_WEB + "i/article-a.html?id=" + item.id,
                    if (msg == "6") SHARE_MEDIA.MORE else SHARE_MEDIA_MAIN[msg.toInt()],
                    ShareDynamicUtils.TYPE_DYNAMIC,
                    0,
                    0,
                    "",
                    "",
                    "")
        }
        shareTypeSelectView?.show()
    }

    /**
     * 填充场馆视图并加载 logo
     */
    private fun creatView(openPony: String) {
        // Inflated with no parent and not attached; the caller decides where the view goes.
        val views = LayoutInflater.from(this).inflate(R.layout.view_inflate, null, false)
        val ivVenuesBack = views.findViewById<ImageView>(R.id.iv_venues_back)
        val ivLabel = views.findViewById<ImageView>(R.id.tv_label)
        // Only open state "3" shows the label. INVISIBLE rather than GONE keeps its space, so the
        // layout does not shift.
        ivLabel.visibility = if (openPony != "3") View.INVISIBLE else View.VISIBLE
        Glide.with(this).asBitmap()
                .load(logo)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // The bitmap is set only when loading succeeds, so the cover keeps its
                        // layout default otherwise.
                        ivVenuesBack.setImageBitmap(resource)
                    }
                })
    }

    /**
     * 按比例调整透明度，颜色固定为白色
     */
    fun changeAlpha(color: Int, fraction: Float): Int {
        // Only the input alpha is scaled; its RGB is dropped and the result is always white. For
        // example, alpha 255 and fraction 0.3 give 76.5, truncated to 76. Fractions from 0 to 1
        // keep the alpha within 0..255.
        val newAlpha = (Color.alpha(color) * fraction).toInt()
        return Color.argb(newAlpha, 255, 255, 255)
    }


}

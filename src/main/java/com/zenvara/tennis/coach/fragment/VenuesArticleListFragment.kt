/*
 * Shows a paged list of articles for one venue and lets the user act on each article through
 * server calls. The fragment subscribes to EventBus after its first lazy load, and a matching
 * refresh string sends it back to page one. A load-more gesture increments mPage, and
 * articleSearch either replaces the adapter rows or appends to them. The adapter reports taps
 * through DynamicActionInterface and two lambdas, which lead to hot marking, favorite and watch
 * toggles, image or video viewing, a more-actions dialog, sharing, deleting and reporting. Each
 * request posts form parameters with the view model's token, and on success it edits the adapter's
 * item in place and redraws the list.
 */
package com.zenvara.tennis.coach.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.VenuesDongTaiBean
import com.zenvara.tennis.coach.base.CommentMsgDialog
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.view.information.DynamicActionBean
import com.zenvara.tennis.view.information.DynamicActionDialog
import com.zenvara.tennis.view.information.DynamicActionInterface
import com.zenvara.tennis.view.information.DynamicAdapter
import com.zenvara.tennis.view.information.DynamicWareDialog
import com.zenvara.tennis.view.information.ShowImgPop
import com.zenvara.tennis.view.information.ShowVideoDialog
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.orhanobut.logger.Logger
import com.syvolio.main.EmojiUtils
import com.syvolio.main.entity.ShareEntity
import com.syvolio.main.entity.bean.AdviceEntity
import com.syvolio.main.entity.bean.ImageItemBean
import com.syvolio.man.constant.ThirdInfoConstant
import com.syvolio.man.dialog.popview.PopShareTypeSelectView
import com.syvolio.man.utils.WxShareUtils
import com.yzp.mvvmlibrary.base.BaseFragment

import java.io.IOException

import okhttp3.Call

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * venuesId filters every search. type decides whether searches ask for hot articles (type 1 adds
 * query.needHot) and which refresh event string this instance answers.
 */
class VenuesArticleListFragment(val venuesId: String, val type: Int) : BaseFragment<HomeViewModel>() {
    /**
     * Created on first use with activity!!, so the first access (in initView) must happen while
     * the fragment is attached. This one instance holds the rows of every loaded page.
     */
    private val mDynamicAdapter: DynamicAdapter by lazy {
        DynamicAdapter(activity!!)
    }
    /**
     * Page number sent as query.begin. It starts at 1, goes up by one before each load-more
     * request and goes back down when that request fails, so the next attempt asks for the same
     * page again.
     */
    var mPage = 1
    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in lazyLoadData.
        EventBus.getDefault().unregister(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_dynamic).run {
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
            adapter = mDynamicAdapter.apply {
                isSetting = true
            }
        }

    }

    /**
     * First data load: requests page mPage, which is still 1 here, and only then subscribes, so
     * refresh events are handled only after the first request has been sent.
     */
    override fun lazyLoadData() {
        articleSearch(type)
        EventBus.getDefault().register(this)
    }

    /**
     * Runs on the main thread because it reaches the adapter through articleSearch. The expected
     * string is a fixed prefix followed by type, so with type 1 only the prefix plus "1" refreshes
     * this list. Two instances with different types can therefore share the bus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(event: String) {
        if (event == "刷新数据" + type) {
            mPage = 1
            articleSearch(type)
        }
    }

    override fun initListener() {
        requireView().findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.rl_refresh).setOnLoadMoreListener {
            // finishLoadMore(500) ends the footer's loading state after 500 ms, however the
            // request ends. An empty last page turns load-more off inside articleSearch instead.
            requireView().findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.rl_refresh).finishLoadMore(500)
            mPage++
            articleSearch(type)
        }
        mDynamicAdapter.dynamicActionInterface = object : DynamicActionInterface {
            override fun toShare(data: AdviceEntity, position: Int) {
                showShareView(data)
            }

            override fun favoriteOrCancel(data: AdviceEntity, position: Int, path: String) {
                articleAvorite(path, data.id, position)
            }

            override fun lookingOrCancel(data: AdviceEntity, position: Int, path: String) {
                articleLooking(path, data.id, position)
            }

            override fun settingHot(data: AdviceEntity, position: Int) {
                // A null hotTime means the article is not hot, so the tap sets it; otherwise the
                // tap cancels it. Each success handler changes hotTime, so the next tap takes the
                // other branch.
                if (data.hotTime == null) {
                    setHot(data.id, position)
                } else {
                    cancelHot(data.id, position)
                }
            }
        }
        mDynamicAdapter.imageClickListener = { data, position ->
            showImg(data, position)
        }
        // This toShare opens the more-actions dialog, not the share sheet. The share sheet is
        // reached from toShare in the interface above or from entry 0 of that dialog.
        mDynamicAdapter.toShare = { position, item ->
            showMoreDialog(position, item)
        }
    }

    /**
     * Clears the hot mark on the server. On status "1" it sets the row's hotTime to null locally
     * instead of reloading, so the list keeps its loaded pages.
     */
    private fun cancelHot(id: String, position: Int) {
        showLoading()
        val mParms = java.util.HashMap<String, String>()
        mParms["accessToken"] = viewModel.token
        mParms["id"] = id
        OkHttpUtils.doPost("article!cancelHot", mParms, object : GsonObjectCallback<VenuesDongTaiBean>() {
            override fun onUi(info: VenuesDongTaiBean) {
                dismissLoading()
                if (info.status == "1") {
                    ToastUtils.showShort("取消成功")
                    mDynamicAdapter.getItem(position).hotTime = null
                    mDynamicAdapter.notifyDataSetChanged()
                } else {
                    ToastUtils.showShort(info.msg)
                }
                Logger.e(GsonUtils.toJson(info))
            }

            override fun onFailed(call: Call, e: IOException) {
                e.printStackTrace()
                dismissLoading()
                ESToastUtil.showToast(activity!!, e.message)
            }
        })
    }

    /**
     * Counterpart of cancelHot: on success it gives hotTime a non-null value, which is all
     * settingHot checks, so the row now offers cancel.
     */
    private fun setHot(id: String, position: Int) {
        showLoading()
        val mParms = java.util.HashMap<String, String>()
        mParms["accessToken"] = viewModel.token
        mParms["id"] = id
        OkHttpUtils.doPost("article!setHot", mParms, object : GsonObjectCallback<VenuesDongTaiBean>() {
            override fun onUi(info: VenuesDongTaiBean) {
                dismissLoading()
                if (info.status == "1") {
                    ToastUtils.showShort("设置成功")
                    mDynamicAdapter.getItem(position).hotTime = ""
                    mDynamicAdapter.notifyDataSetChanged()
                } else {
                    ToastUtils.showShort(info.msg)
                }
                Logger.e(GsonUtils.toJson(info))
            }

            override fun onFailed(call: Call, e: IOException) {
                e.printStackTrace()
                dismissLoading()
                ESToastUtil.showToast(activity!!, e.message)
            }
        })
    }

    /**
     * Fetches one page for this venue. query.type is always "1", and the type argument only
     * decides query.needHot. Page 1 replaces all rows, hides the end marker, turns load-more back
     * on and shows the empty image when no rows came back. Later pages append; an empty one shows
     * the end marker and turns load-more off. For example, if pages 1 and 2 had rows and page 3
     * has none, the list stays as it is and loading stops until a refresh sets mPage back to 1.
     */
    private fun articleSearch(type: Int) {
        showLoading()
        val mParms = java.util.HashMap<String, String>()
        mParms["accessToken"] = viewModel.token
        mParms["query.type"] = "1"
        mParms["query.venuesId"] = venuesId
        mParms["query.begin"] = "" + mPage
        if (type == 1) {
            mParms["query.needHot"] = "1"
        }
        OkHttpUtils.doPost("article!search", mParms, object : GsonObjectCallback<VenuesDongTaiBean>() {
            override fun onUi(info: VenuesDongTaiBean) {
                dismissLoading()
                if (info.status == "1") {
                    if (mPage == 1) {
                        requireView().findViewById<TextView>(R.id.tv_end).visibility = View.GONE
                        requireView().findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.rl_refresh).setEnableLoadMore(true)
                        mDynamicAdapter.replaceAll(info.data.rows)
                        requireView().findViewById<android.widget.ImageView>(R.id.empty_view).visibility = if (info.data.rows.isEmpty()) View.VISIBLE else View.GONE
                    } else {
                        mDynamicAdapter.addAll(info.data.rows)
                        if (info.data.rows.isEmpty()) {
                            requireView().findViewById<TextView>(R.id.tv_end).visibility = View.VISIBLE
                            requireView().findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.rl_refresh).setEnableLoadMore(false)
                        }
                    }
                } else {
                    // The server rejected the page, so the load-more increment is undone, as on
                    // network failure below. mPage never goes below 1: if page 3 fails, mPage
                    // returns to 2 and the next load-more asks for 3 again.
                    if (mPage > 1) mPage--
                    ToastUtils.showShort(info.msg)
                }
                Logger.e(GsonUtils.toJson(info))
            }

            override fun onFailed(call: Call, e: IOException) {
                e.printStackTrace()
                dismissLoading()
                if (mPage > 1) mPage--
                ESToastUtil.showToast(activity!!, e.message)
            }
        })
    }

    /**
     * position indexes the tapped media list. A video entry opens the shared video dialog with its
     * resUrl; any other entry opens a new image popup starting at that position.
     */
    private fun showImg(data: List<ImageItemBean>, position: Int) {
        if (data[position].isVideo) {
            val url: String = data[position].resUrl
            showVideo(url)
        } else {
            ShowImgPop(activity!!).apply {
                updateData(data, position)
                show()
            }
        }
    }

    /**
     * Built on the first video tap and reused after that; setData replaces the url on each call.
     */
    private var videoDialog: ShowVideoDialog? = null

    private fun showVideo(url: String) {
        if (videoDialog == null) {
            videoDialog = ShowVideoDialog(activity!!)
        }
        videoDialog?.setData(url)
        videoDialog?.show()

    }

    private var dynamicActionDialog: DynamicActionDialog? = null

    /**
     * The entry list is rebuilt on every call because it depends on item.canDelete. The click
     * listener is also replaced each time, so it captures the current item. The indexes in
     * onPositive follow list order: share is 0; when canDelete is 1, delete is 1 and report is 2,
     * otherwise report is 1.
     */
    private fun showMoreDialog(position: Int, item: com.syvolio.main.entity.bean.AdviceEntity) {
        if (dynamicActionDialog == null) {
            dynamicActionDialog = DynamicActionDialog(activity!!)
        }
        val mData = ArrayList<DynamicActionBean>()
        mData.add(DynamicActionBean("分享", R.mipmap.icon_dynamic_share))
        if (item.canDelete == 1) {
            mData.add(DynamicActionBean("删除", R.mipmap.icon_delete_black))
        }
        mData.add(DynamicActionBean("举报", R.mipmap.icon_war))
        dynamicActionDialog?.setData(mData)
        dynamicActionDialog?.setDialogClickListener(object : com.syvolio.man.minterface.IDialogClickCallback {
            override fun onPositive(msg: String?) {
                when (msg) {
                    "0" -> {
                        showShareView(item)
                    }
                    "1" -> {
                        // Without the delete entry, index 1 is the report entry
                        if (item.canDelete == 1) {
                            showDeleteDialog(item.id)
                        } else {
                            showWarDialog()
                        }
                    }
                    "2" -> {
                        // Only reachable when the delete entry is present, which makes the list
                        // three entries long.
                        showWarDialog()
                    }
                }
            }

            override fun onNegative(msg: String?) {
            }

        })
        dynamicActionDialog?.show()
    }


    private var deleteDialog: CommentMsgDialog? = null

    /**
     * A new dialog is built on each call so that it captures this dynamicId. The callback deletes
     * only when its second argument is "1".
     */
    private fun showDeleteDialog(dynamicId: String) {
        deleteDialog = CommentMsgDialog(activity!!, 1, "温馨提示",
                "删除该动态吗？", "取消", "删除",
                object : KotListener {

                    override fun onClickBack(d: String, e: String) {
                        if (e == "1") {
                            showLoading()
                            articleDelete(dynamicId)
                        }
                    }
                })
        deleteDialog?.show()
    }


    /**
     * After a successful delete, the list is reloaded from page 1 instead of removing the row
     * locally. The server message is shown whether the delete succeeded or not.
     */
    fun articleDelete(id: String) {
        showLoading()
        val mParms = java.util.HashMap<String, String>()
        mParms["accessToken"] = viewModel.token
        mParms["id"] = id
        OkHttpUtils.doPost("article!delete", mParms, object : GsonObjectCallback<VenuesDongTaiBean>() {
            override fun onUi(info: VenuesDongTaiBean) {
                dismissLoading()
                ToastUtils.showShort(info.msg)
                if (info.status == "1") {
                    mPage = 1
                    articleSearch(type)
                }
            }

            override fun onFailed(call: Call, e: IOException) {
                e.printStackTrace()
                dismissLoading()
                ESToastUtil.showToast(activity!!, e.message)
            }
        })
    }

    /**
     * path comes from the adapter, so the same request both adds and cancels a favorite. The local
     * toggle flips whatever state the row held: isPraise 0 with praiseNum 5 becomes 1 and 6, and a
     * second success gives 0 and 5 again.
     */
    fun articleAvorite(path: String, id: String, position: Int) {
        showLoading()
        val mParms = java.util.HashMap<String, String>()
        mParms["accessToken"] = viewModel.token
        mParms["articleId"] = id
        OkHttpUtils.doPost(path, mParms, object : GsonObjectCallback<VenuesDongTaiBean>() {
            override fun onUi(info: VenuesDongTaiBean) {
                dismissLoading()
                if (info.status == "1") {
                    val item = mDynamicAdapter.getItem(position)
                    item.isPraise = if (item.isPraise == 1) 0 else 1
                    if (item.isPraise == 1) {
                        item.praiseNum++
                    } else {
                        item.praiseNum--
                    }
                    mDynamicAdapter.notifyDataSetChanged()
                    ToastUtils.showShort(if (item.isPraise == 1) "已成功" else "已取消")
                } else {
                    ToastUtils.showShort(info.msg)
                }
            }

            override fun onFailed(call: Call, e: IOException) {
                e.printStackTrace()
                dismissLoading()
                ESToastUtil.showToast(activity!!, e.message)
            }
        })
    }

    /**
     * The same toggle as articleAvorite, but on isWatch and praise2Num: isWatch 1 with praise2Num
     * 3 becomes 0 and 2.
     */
    fun articleLooking(path: String, id: String, position: Int) {
        showLoading()
        val mParms = java.util.HashMap<String, String>()
        mParms["accessToken"] = viewModel.token
        mParms["articleId"] = id
        OkHttpUtils.doPost(path, mParms, object : GsonObjectCallback<VenuesDongTaiBean>() {
            override fun onUi(info: VenuesDongTaiBean) {
                dismissLoading()
                if (info.status == "1") {
                    val item = mDynamicAdapter.getItem(position)
                    item.isWatch = if (item.isWatch == 1) 0 else 1
                    if (item.isWatch == 1) {
                        item.praise2Num++
                    } else {
                        item.praise2Num--
                    }
                    ToastUtils.showShort(if (item.isWatch == 1) "已成功" else "已取消")
                    mDynamicAdapter.notifyDataSetChanged()
                } else {
                    ToastUtils.showShort(info.msg)
                }
            }

            override fun onFailed(call: Call, e: IOException) {
                e.printStackTrace()
                dismissLoading()
                ESToastUtil.showToast(activity!!, e.message)
            }
        })
    }


    /**
     * Created only once, so its submit lambda is set on the first call only. The title and options
     * are applied again before each show.
     */
    private var dynamicWareDialog: DynamicWareDialog? = null

    private fun showWarDialog() {
        if (dynamicWareDialog == null) {
            dynamicWareDialog = DynamicWareDialog(activity!!) { i, selmore ->
                showLoading()
                Handler().postDelayed({
                    dismissLoading()
                    com.syvolio.man.utils.toast.ToastUtils.showButtomToast(activity!!, "提交成功")
                }, 2000)
            }
        }

        dynamicWareDialog?.setTitle("选择")
        val mData = ArrayList<String>()
        mData.add("盗版，侵权")
        mData.add("欺诈、不实信息、谣言")
        mData.add("暴力、色情、人身攻击")
        mData.add("广告内容、诱导关注分享加好友")
        dynamicWareDialog?.setSelectData(mData, false)
        dynamicWareDialog?.show()

    }

    private var shareTypeSelectView: PopShareTypeSelectView? = null
    /**
     * A new share picker is built on every call so its lambda captures this item. The value the
     * picker passes back becomes the share scene.
     */
    private fun showShareView(item: AdviceEntity) {

        shareTypeSelectView = PopShareTypeSelectView(activity!!) {
            val mShareEntity = ShareEntity()
            val decode = EmojiUtils.decode(item.content)
            // Titles are cut to the first 100 characters of the decoded content: a 250-character
            // text gives a 100-character title, while a 40-character text stays whole.
            if (decode.length > 100) {
                mShareEntity.title = decode.substring(0, 100)
            } else {
                mShareEntity.title = decode
            }
            mShareEntity.description = item.realname + "的动态"
            mShareEntity.thumbData = item.photo
            mShareEntity.scene = it
            // The article id fills the placeholder in the wxHtmlDynamic format string.
            mShareEntity.webpageUrl = String.format(ThirdInfoConstant.wxHtmlDynamic, item.id)
            mShareEntity.shareType = 3
            WxShareUtils.startToShareMiniProgram(context!!, mShareEntity)
        }
        shareTypeSelectView?.show()
    }

    /**
     * Request code 1111 returns the updated watch and favorite state of one row. dynamicPosition
     * selects that row (0 when it is missing), and only that row is redrawn. Counts missing from
     * the intent default to 0.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1111) {
            val mDynamicEntity = mDynamicAdapter.getItem(data!!.getIntExtra("dynamicPosition", 0)) ?: return
            mDynamicEntity.isWatch = data.getIntExtra("isWatch", 0)
            mDynamicEntity.praise2Num = data.getIntExtra("praise2Num", 0)
            mDynamicEntity.isPraise = data.getIntExtra("isPraise", 0)
            mDynamicEntity.praiseNum = data.getIntExtra("praiseSize", 0)
            mDynamicAdapter.notifyItemChanged(data.getIntExtra("dynamicPosition", 0))
        }
    }
    override fun layoutId(): Int {
        return R.layout.fragment_venues_article_list
    }
}

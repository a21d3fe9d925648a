/*
 * Shows a venue's shareable products and activities in two horizontal lists, above a web page with
 * a card that slides as the page reports up and down gestures. initData starts both list requests
 * and loads the page. Each request posts the token and the venue id from the launching Intent; on
 * a status of "1" it reveals its section and either builds its adapter or refills the existing
 * one. Item buttons confirm a listing change and call upDown, which reloads both lists on success;
 * other buttons open a share dialog or GetMoneyActivity, and a row tap opens a detail screen.
 * Products use listing type "2" and GetMoneyActivity type 1, while activities use listing type "1"
 * and type 2.
 */
package com.zenvara.tennis.coachtob

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.eshow.util.ESAppUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.adapter.VenuesActivityAdapter
import com.zenvara.tennis.adapter.VenuesProductAdapter
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.bean.ProductBean
import com.zenvara.tennis.coach.base.CommentMsgDialog
import com.zenvara.tennis.coach.bean.SmallProgramBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.view.FenXiaoWebView
import com.zenvara.tennis.coach.view.ShareSmallAndWebDialog
import com.zenvara.tennis.coachtob.bean.ActivityBean
import com.zenvara.tennis.view.information.BenifitListActivity
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.orhanobut.logger.Logger
import com.syvolio.main.entity.ShareEntity
import com.syvolio.main.httplib.api.Api
import com.syvolio.man.ui.activity.NewProductDetailActivity
import com.syvolio.man.ui.activity.TrainingDetailActivity
import com.yzp.mvvmlibrary.base.BaseActivity
import kotlinx.android.synthetic.main.activity_fenxiao.*
import okhttp3.Call
import java.io.IOException

/**
 * Every request and several click handlers read the "VenuesId" extra with !!, so starting this
 * screen without that extra throws a NullPointerException at the first read in initData.
 */
class FenxiaoActivity : BaseActivity<HomeViewModel>() {

    /**
     * Null until the first successful product response; once set, the list's layout manager, item
     * layout and click listeners are already in place and later responses only replace its data.
     */
    var mProductAdapter: VenuesProductAdapter? = null
    /**
     * Same role as mProductAdapter for the activity list: built once on the first success, then
     * only refilled.
     */
    var mActivityAdapter: VenuesActivityAdapter? = null

    override fun layoutId(): Int {
        return R.layout.activity_fenxiao
    }

    /**
     * Left empty; all view setup happens in initData and initListener.
     */
    override fun initView(param: Bundle?) {
    }

    override fun initData() {
        // The two requests are started one after the other, and each one calls showLoading and
        // dismissLoading on its own.
        productList()
        activityList()
        title_view.setShowRightIcon(true)
        title_view.setRightIcon(R.mipmap.icon_liyi)
        // The page address is built from the app's server base URL, so it follows whichever host
        // TennisApplication holds.
        web_view.loadUrl("${TennisApplication.serverBaseUrl}html/sportWeb/index.html#/benifit-publicity")
        var height = ScreenUtils.getScreenHeight()
        // Resting offset for the card: screen height minus 200 dp in pixels. For example, a 2000
        // px screen at density 3 gives 200 dp = 600 px, so top is 1400 and the card sits 1400 px
        // below its laid-out position.
        var top = height - SizeUtils.dp2px(200f)
        // With a single value, the animator runs from the card's current translationY to top at
        // the default duration, so the card slides down to its resting offset when the screen
        // opens.
        var mAnimator = ObjectAnimator.ofFloat(
            card_view, "translationY",
            top.toFloat()
        )
        mAnimator.start()

        mAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {

            }

            override fun onAnimationEnd(animation: Animator?) {
                // Visibility is set only when this first slide ends, so the card is made visible
                // once it is at its lowered offset.
                card_view.visibility = View.VISIBLE
            }

            override fun onAnimationCancel(animation: Animator?) {

            }

            override fun onAnimationStart(animation: Animator?) {

            }
        })

        // Both callbacks reuse top, so the card only moves between translationY 0 and that offset.
        web_view.setClicklistener(object : FenXiaoWebView.ClickListenerInterface {
            override fun doDown() {
                // With a single target value, this animates from wherever the card is now, so an
                // upward slide that is interrupted still ends at the resting offset.
                var mAnimator = ObjectAnimator.ofFloat(
                    card_view, "translationY",
                    top.toFloat()
                )
                mAnimator.duration = 500
                mAnimator.start()
            }

            override fun doUp() {
                // The start value is given explicitly, so the card jumps to top first if it was
                // mid-animation, then rises to 0 over 500 ms.
                var mAnimator = ObjectAnimator.ofFloat(
                    card_view, "translationY",
                    top.toFloat(), 0f
                )
                mAnimator.duration = 500
                mAnimator.start()
            }
        })
    }

    override fun initListener() {
        // The right-hand icon opens the benefit list and forwards the venue id under the
        // lower-case key venuesId.
        title_view.setRightIconClickListener {
            val intent = Intent(this@FenxiaoActivity, BenifitListActivity::class.java)
            intent.putExtra("venuesId", this@FenxiaoActivity.intent.getStringExtra("VenuesId")!!)
            startActivity(intent)
        }
    }

    /**
     * 上下架操作
     * status: 0.下架，1.上架
     */
    private fun upDown(shareId: String, type: String, status: String) {
        // The dotted keys are the field names this endpoint expects. The callers pass type "2" for
        // a product and "1" for an activity, and status is the opposite of the item's current
        // venuesStatus.
        showLoading()
        val params = HashMap<String?, String>()
        params["accessToken"] = viewModel.token
        var VenuesId: String = intent.getStringExtra("VenuesId")!!
        params["venuesTopId"] = VenuesId
        params["query.shareId"] = shareId
        params["query.type"] = type
        params["venuesShare.status"] = status

        OkHttpUtils.doBackPost(
            "venues-share!upDown",
            params,
            object : GsonObjectCallback<ActivityBean>() {
                override fun onUi(info: ActivityBean) {
                    Logger.e(GsonUtils.toJson(info))
                    // On success both lists are reloaded, not just the one the item came from, so
                    // the new venuesStatus shows in either section; because the adapters already
                    // exist, the reload only swaps their data.
                    if ("1".equals(info.status)) {
                        ToastUtils.showShort("编辑成功")
                        productList()
                        activityList()
                    } else {
                        // Any status other than "1" shows the server's msg and leaves both lists
                        // as they are.
                        ToastUtils.showShort(info.msg)
                    }
                    dismissLoading()
                }

                // Only an IOException failure arrives here; nothing is shown to the user and only
                // the loading indicator is closed.
                override fun onFailed(call: Call, e: IOException) {
                    dismissLoading()
                }
            })
    }

    /**
     * Fetches the products this venue can share and, on the first success, sets up the horizontal
     * product list with its click handling.
     */
    private fun productList() {
        showLoading()
        val params = HashMap<String?, String>()
        params["accessToken"] = viewModel.token
        var VenuesId: String = intent.getStringExtra("VenuesId")!!
        params["venuesTopId"] = VenuesId

        OkHttpUtils.doBackPost(
            "city-tennis-product!listForShare",
            params,
            object : GsonObjectCallback<ProductBean>() {
                override fun onUi(info: ProductBean) {
                    Logger.e(GsonUtils.toJson(info))

                    if ("1".equals(info.status)) {
                        // The product section stays hidden until a response with status "1"
                        // arrives.
                        type_shop.visibility = View.VISIBLE

                        // Refresh path: the existing adapter keeps its layout and listeners and
                        // only receives the new data.
                        if (mProductAdapter != null) {
                            mProductAdapter!!.setList(info.data)
                            return
                        } else {
                            with(rv_list_add) {
                                // The item layout is chosen once, from the first response. For
                                // example, if one product comes back first, the single-item layout
                                // stays in use even after a later refresh returns three. data is
                                // also asserted non-null here.
                                mProductAdapter = VenuesProductAdapter(
                                    arrayListOf(),
                                    if (info.data!!.size == 1) R.layout.item_home_product_goods_horizontal_edit_one else R.layout.item_home_product_goods_horizontal_edit
                                )
                                layoutManager =
                                    LinearLayoutManager(
                                        context,
                                        RecyclerView.HORIZONTAL,
                                        false
                                    )
                                // The adapter is created with an empty list and filled right after
                                // it is attached.
                                adapter = mProductAdapter
                                (adapter as VenuesProductAdapter).setList(info.data)
                            }
                            // tv_product_site asks for confirmation before changing the listing, with
                            // venuesStatus 1 meaning currently listed. tv_share opens the share
                            // dialog. Any other child view opens GetMoneyActivity with type 1.
                            mProductAdapter?.setOnItemChildClickListener { a, v, pos ->
                                if (v.id == R.id.tv_product_site) {
                                    // venuesStatus 1 leads to a request with status "0" and any
                                    // other value to status "1", both with listing type "2".
                                    if (mProductAdapter!!.getItem(pos).venuesStatus == 1) {
                                        showTip(
                                            "是否确认下架?",
                                            mProductAdapter!!.getItem(pos).id,
                                            "2",
                                            "0"
                                        )
                                    } else {
                                        showTip(
                                            "是否确认上架?",
                                            mProductAdapter!!.getItem(pos).id,
                                            "2",
                                            "1"
                                        )
                                    }
                                } else if (v.id == R.id.tv_share) {
                                    // The same item fields feed two payloads, a mini-program one
                                    // and a web page one, and the dialog receives both.
                                    ShareSmallAndWebDialog(
                                        this@FenxiaoActivity,
                                        getProductShareData(
                                            mProductAdapter!!.getItem(
                                                pos
                                            ).id,
                                            mProductAdapter!!.getItem(pos).name,
                                            mProductAdapter!!.getItem(
                                                pos
                                            ).shareImg, "", intent.getStringExtra("VenuesId")!!
                                        ),
                                        getProductShareEntity(
                                            mProductAdapter!!.getItem(
                                                pos
                                            ).id,
                                            mProductAdapter!!.getItem(pos).name,
                                            mProductAdapter!!.getItem(
                                                pos
                                            ).shareImg, "", intent.getStringExtra("VenuesId")!!
                                        )
                                    ).show()
                                } else {
                                    // Inside this branch, intent names the new Intent. The item is
                                    // passed as JSON under data, and type 1 marks it as a product.
                                    val intent =
                                        Intent(
                                            this@FenxiaoActivity,
                                            GetMoneyActivity::class.java
                                        )
                                    intent.putExtra(
                                        "data",
                                        GsonUtils.toJson(mProductAdapter!!.getItem(pos))
                                    )
                                    intent.putExtra("type", 1)
                                    startActivity(intent)
                                }
                            }

                            // A tap on the row itself, rather than on a child view, opens the
                            // product detail with the item id, the venue id and the price as a
                            // string.
                            mProductAdapter?.setOnItemClickListener { a, v, pos ->
                                val bundle = Bundle()
                                bundle.putString("materialID", mProductAdapter!!.getItem(pos).id)
                                // This still reads the activity's own intent, because the local
                                // intent is declared only further down.
                                bundle.putString("venuesId", intent.getStringExtra("VenuesId")!!)
                                bundle.putString(
                                    "minPrice",
                                    mProductAdapter!!.getItem(pos).price.toString()
                                )
                                val intent = Intent(
                                    this@FenxiaoActivity,
                                    NewProductDetailActivity::class.java
                                )
                                intent.putExtras(bundle)
                                startActivity(intent)
                            }
                        }
                    }
                    dismissLoading()
                }

                override fun onFailed(call: Call, e: IOException) {
                    dismissLoading()
                }

            })
    }

    /**
     * Follows the same flow as productList for activities, using its own section, list and
     * layouts; unlike the product list, a status other than "1" shows the server message.
     */
    private fun activityList() {
        showLoading()
        val params = HashMap<String?, String>()
        params["accessToken"] = viewModel.token
        var VenuesId: String = intent.getStringExtra("VenuesId")!!
        params["venuesTopId"] = VenuesId

        OkHttpUtils.doBackPost(
            "city-tennis-activity!listForShare",
            params,
            object : GsonObjectCallback<ActivityBean>() {
                override fun onUi(info: ActivityBean) {
                    Logger.e(GsonUtils.toJson(info))

                    if ("1".equals(info.status)) {

                        // The activity section is revealed before the adapter check, so it also
                        // becomes visible on refreshes.
                        type_yanxue.visibility = View.VISIBLE
                        with(rv_list) {

                            // Refresh path: the listeners and the chosen item layout from the
                            // first build are kept.
                            if (mActivityAdapter != null) {
                                mActivityAdapter!!.setList(info.data)
                                return
                            } else {
                                // As with products, a first response holding exactly one activity
                                // fixes the single-item layout for this adapter.
                                mActivityAdapter = VenuesActivityAdapter(
                                    arrayListOf(),
                                    if (info.data!!.size == 1) R.layout.item_activity_one else R.layout.item_activity
                                )
                                layoutManager =
                                    LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                                adapter = mActivityAdapter
                                (adapter as VenuesActivityAdapter).setList(info.data)

                                // tv_itemBtn is the listing toggle for activities, while tv_share
                                // and any other child view behave as they do in the product list.
                                mActivityAdapter?.setOnItemChildClickListener { a, v, pos ->
                                    if (v.id == R.id.tv_itemBtn) {
                                        // Listing type "1" marks an activity for upDown. A listed
                                        // activity (venuesStatus 1) is offered removal with status
                                        // "0", and any other value is offered listing with status
                                        // "1".
                                        if (mActivityAdapter!!.getItem(pos).venuesStatus == 1) {
                                            showTip(
                                                "是否确认下架?",
                                                mActivityAdapter!!.getItem(pos).id,
                                                "1",
                                                "0"
                                            )
                                        } else {
                                            showTip(
                                                "是否确认上架?",
                                                mActivityAdapter!!.getItem(pos).id,
                                                "1",
                                                "1"
                                            )
                                        }
                                    } else if (v.id == R.id.tv_share) {
                                        ShareSmallAndWebDialog(
                                            this@FenxiaoActivity,
                                            getActivityShareData(
                                                mActivityAdapter!!.getItem(pos).id,
                                                mActivityAdapter!!.getItem(pos).title,
                                                mActivityAdapter!!.getItem(pos).shareImg, "",
                                                intent.getStringExtra("VenuesId")!!
                                            ),
                                            getActivityShareEntity(
                                                mActivityAdapter!!.getItem(pos).id,
                                                mActivityAdapter!!.getItem(pos).title,
                                                mActivityAdapter!!.getItem(pos).shareImg, "",
                                                intent.getStringExtra("VenuesId")!!
                                            )
                                        ).show()
                                    } else {
                                        val intent =
                                            Intent(
                                                this@FenxiaoActivity,
                                                GetMoneyActivity::class.java
                                            )
                                        intent.putExtra(
                                            "data",
                                            GsonUtils.toJson(mActivityAdapter!!.getItem(pos))
                                        )
                                        // type 2 tells GetMoneyActivity that the JSON under data
                                        // is an activity rather than a product.
                                        intent.putExtra("type", 2)
                                        startActivity(intent)
                                    }
                                }

                                // A row tap opens the training detail with the activity id under
                                // trainingID and the venue id under venuesId.
                                mActivityAdapter?.setOnItemClickListener { a, v, pos ->
                                    val bundle = Bundle()
                                    bundle.putString(
                                        "trainingID",
                                        mActivityAdapter!!.getItem(pos).id
                                    )
                                    bundle.putString(
                                        "venuesId",
                                        intent.getStringExtra("VenuesId")
                                    )
                                    startActivity(
                                        Intent(
                                            this@FenxiaoActivity,
                                            TrainingDetailActivity::class.java
                                        ).putExtras(
                                            bundle
                                        )
                                    )
                                }
                            }
                        }

                    } else {
                        ToastUtils.showShort(info.msg)
                    }
                    dismissLoading()
                }

                override fun onFailed(call: Call, e: IOException) {
                    dismissLoading()
                }
            })
    }

    private fun showTip() {
        CommentMsgDialog(this, 1,
            "温馨提醒", "如需使用该功能\n请联系客服阿杰13000000000", "我再想想", "马上联系",
            object : KotListener {
                override fun onClickBack(d: String, e: String) {
                    if (e.equals("1")) {
                        ESAppUtil.callPhone(this@FenxiaoActivity, "13000000000")
                    } else {
                        finish()
                    }
                }
            }).show()
    }

    /**
     * Shows a confirm dialog for a listing change. upDown runs only when the callback's second
     * argument is "1"; any other answer does nothing here.
     */
    private fun showTip(tip: String, id: String, type: String, status: String) {
        CommentMsgDialog(this, 1,
            "温馨提醒", tip, "再想想", "确定",
            object : KotListener {
                override fun onClickBack(d: String, e: String) {
                    if (e.equals("1")) {
                        upDown(id, type, status)
                    }
                }
            }).show()
    }

    /**
     * Builds the mini-program share payload for a product. The path targets the support-content
     * page and carries the id, the sharer and the venue as query parameters, and the title puts
     * the item name after a fixed prefix.
     */
    private fun getProductShareData(
        id: String,
        name: String,
        img: String,
        shareUserId: String,
        shareVenuesId: String
    ): SmallProgramBean {
        val smallProgramBean = SmallProgramBean()
        smallProgramBean.title = "有点特别 | $name"
        smallProgramBean.path =
            "/choiceness/pages/support-content/support-content?id=$id&shareUserId=$shareUserId&shareVenuesId=${shareVenuesId}";
        smallProgramBean.userName = "YOUR_MINI_PROGRAM_ID"
        smallProgramBean.webpageUrl = "http://www.sportsapp.example"
        smallProgramBean.imgurl = img
        return smallProgramBean
    }

    /**
     * Builds the web share payload for a product. The id is appended to Api.shareHost with no
     * separator, so the host value must already end where the id belongs. img goes into thumbData
     * unchanged, and shareType and scene are the same fixed values the activity builder uses.
     */
    private fun getProductShareEntity(
        id: String,
        name: String,
        img: String,
        shareUserId: String,
        shareVenuesId: String
    ): ShareEntity {
        val ShareBean = ShareEntity()
        ShareBean.title = "有点特别 | $name"
        ShareBean.webpageUrl = "${Api.shareHost}${id}?shareUserId=${shareUserId}&shareVenuesId=$shareVenuesId"
        ShareBean.thumbData = img
        ShareBean.shareType = 3
        ShareBean.scene = 1
        return ShareBean
    }

    /**
     * Matches getProductShareData except that the path targets the train-item page.
     */
    private fun getActivityShareData(
        id: String,
        name: String,
        img: String,
        shareUserId: String,
        shareVenuesId: String
    ): SmallProgramBean {
        val smallProgramBean = SmallProgramBean()
        smallProgramBean.title = "有点特别 | $name"
        smallProgramBean.path =
            "/choiceness/pages/train-item/train-item?id=$id&shareUserId=$shareUserId&shareVenuesId=${shareVenuesId}";
        smallProgramBean.userName = "YOUR_MINI_PROGRAM_ID"
        smallProgramBean.webpageUrl = "http://www.sportsapp.example"
        smallProgramBean.imgurl = img
        return smallProgramBean
    }

    /**
     * Differs from getProductShareEntity only in using Api.shareHostActivity as the link prefix.
     */
    private fun getActivityShareEntity(
        id: String,
        name: String,
        img: String,
        shareUserId: String,
        shareVenuesId: String
    ): ShareEntity {
        val ShareBean = ShareEntity()
        ShareBean.title = "有点特别 | $name"
        ShareBean.webpageUrl = "${Api.shareHostActivity}${id}?shareUserId=${shareUserId}&shareVenuesId=$shareVenuesId"
        ShareBean.thumbData = img
        ShareBean.shareType = 3
        ShareBean.scene = 1
        return ShareBean
    }
}

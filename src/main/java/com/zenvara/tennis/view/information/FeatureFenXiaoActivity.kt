/*
 * Shows a seller's promotion page: a server-hosted web page with a card that slides up and down
 * over it, holding two horizontal lists of the seller's activities and products. The lists come
 * from JSON strings in the launching Intent, under the extras "activity" and "product", with the
 * seller id under "featureID". In each list, tapping the share icon opens a share dialog, and
 * tapping another child view opens GetMoneyActivity. Tapping a whole row opens a detail screen.
 * The title bar's right icon opens a menu that can open the benefit list or ask for confirmation
 * before turning sharing off on the server.
 */
package com.zenvara.tennis.view.information

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.adapter.MeActivityAdapter
import com.zenvara.tennis.adapter.MeProductAdapter
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.base.CommentMsgDialog
import com.zenvara.tennis.coach.bean.SmallProgramBean
import com.zenvara.tennis.coach.dialog.FenxiaoMoreDialog
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.view.FenXiaoWebView
import com.zenvara.tennis.coach.view.ShareSmallAndWebDialog
import com.zenvara.tennis.coachtob.GetMoneyActivity
import com.zenvara.tennis.coachtob.bean.CourseListBean
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.google.gson.reflect.TypeToken
import com.syvolio.main.entity.ShareEntity
import com.syvolio.main.entity.bean.CityTennisActivitySearchVos
import com.syvolio.main.entity.bean.CityTennisProductSearchVos
import com.syvolio.main.httplib.api.Api
import com.syvolio.man.ui.activity.NewProductDetailActivity
import com.syvolio.man.ui.activity.TrainingDetailActivity
import com.syvolio.man.widget.TitleView
import com.yzp.mvvmlibrary.base.BaseActivity
import java.io.IOException
import kotlinx.android.synthetic.main.activity_feature_fen_xiao.*
import okhttp3.Call

/**
 * The lazy dialog is built on first access, which happens in initListener when its click listener
 * is attached.
 */
class FeatureFenXiaoActivity : BaseActivity<HomeViewModel>() {
    private val moreDialog: FenxiaoMoreDialog by lazy { FenxiaoMoreDialog(this) }
    override fun initView(savedInstanceState: Bundle?) {
        title_view.setShowRightIcon(true)
        title_view.setRightIcon(R.mipmap.fenxiao_more)
        web_view.loadUrl("${TennisApplication.serverBaseUrl}html/sportWeb/index.html#/benifit-publicity")
        // The card's collapsed offset is the screen height minus 200dp. For example, a 2000px
        // screen at density 3 gives 2000 - 600 = 1400px, so about 200dp of the card stays visible.
        val h = (ScreenUtils.getScreenHeight() - SizeUtils.dp2px(200f))
        // With a single value, the animator runs from the card's current translationY to h at the
        // default duration, pushing the card to its collapsed position when the screen opens.
        val animator = ObjectAnimator.ofFloat(card_view, "translationY", h.toFloat())
        animator.start()
        // The listener is added after start(), but before the animation finishes, so
        // onAnimationEnd still fires for this run.
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                // Revealing the card only once it sits at h keeps it from showing at its layout
                // position before it moves down.
                card_view.visibility = View.VISIBLE
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationStart(animation: Animator?) {
            }

        })
        // The web view reports gestures through doDown and doUp, and these slide the card between
        // collapsed (h) and fully shown (0).
        web_view.setClicklistener(object : FenXiaoWebView.ClickListenerInterface {
            override fun doDown() {
                // With one value, the card continues from wherever it is now, so a card caught
                // mid-animation collapses smoothly.
                val animator = ObjectAnimator.ofFloat(card_view, "translationY", h.toFloat())
                animator.duration = 500
                animator.start()
            }

            override fun doUp() {
                // Because both ends are given, the card snaps to h before rising to 0, even if it
                // was already partly up.
                val animator = ObjectAnimator.ofFloat(card_view, "translationY", h.toFloat(), 0f)
                animator.duration = 500
                animator.start()
            }

        })
    }

    override fun initData() {
        // The "activity" extra is required; if it is missing, the !! throws and initData stops.
        val activity: String = intent.getStringExtra("activity")!!
        var activityMeDatas: ArrayList<CityTennisActivitySearchVos> = GsonUtils.fromJson(
            activity,
            object : TypeToken<ArrayList<CityTennisActivitySearchVos>>() {}.type
        )
        val product: String = intent.getStringExtra("product")!!
        var goodsMeDatas: ArrayList<CityTennisProductSearchVos> = GsonUtils.fromJson(
            product,
            object : TypeToken<ArrayList<CityTennisProductSearchVos>>() {}.type
        )
        // Exactly one item gets a dedicated single-item row layout; zero or several items use the
        // normal layout.
        val meActivityAdapter =
            MeActivityAdapter(
                arrayListOf(),
                if (activityMeDatas.size == 1) R.layout.item_activity_detail_one else R.layout.item_activity_detail
            )
        rv_meActivity.layoutManager = LinearLayoutManager(rv_meActivity.context, LinearLayoutManager.HORIZONTAL, false)
        rv_meActivity.adapter = meActivityAdapter
        // Prices are hidden on this screen.
        meActivityAdapter.isShowPrice = false
        meActivityAdapter.setList(activityMeDatas)
        // Inside the share branch, `intent` is still the Activity's own Intent, which is where
        // featureID is read for the share links. The shareVenuesId argument is always passed as an
        // empty string.
        meActivityAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.iv_share) {
                ShareSmallAndWebDialog(
                    this, getActivityShareData(
                        meActivityAdapter.getItem(position).id,
                        meActivityAdapter.getItem(position).title,
                        meActivityAdapter.getItem(position).shareImg,
                        intent.getStringExtra("featureID")!!,
                        ""
                    ), getActivityShareEntity(
                        meActivityAdapter.getItem(position).id,
                        meActivityAdapter.getItem(position).title,
                        meActivityAdapter.getItem(position).shareImg,
                        intent.getStringExtra("featureID")!!,
                        ""
                    )
                ).show()
            } else {
                // This local `intent` shadows the Activity's Intent for the rest of this branch.
                // The type extra is 2 for activities and 1 for products, so GetMoneyActivity can
                // tell them apart.
                val intent = Intent(this, GetMoneyActivity::class.java)
                intent.putExtra("data", GsonUtils.toJson(meActivityAdapter.getItem(position)))
                intent.putExtra("type", 2)
                startActivity(intent)
            }

        }
        meActivityAdapter.setOnItemClickListener { adapter, view, position ->
            val bundle = Bundle()
            bundle.putString("trainingID", meActivityAdapter.getItem(position).id)
            bundle.putString("sellerId", intent.getStringExtra("featureID")!!)
            val intent = Intent(rv_meActivity.context, TrainingDetailActivity::class.java)
            intent.putExtras(bundle)
            rv_meActivity.context.startActivity(intent)
        }
        // This mirrors the activity list, using product layouts, product share builders and type
        // 1.
        val meProductAdapter =
            MeProductAdapter(
                arrayListOf(),
                if (goodsMeDatas.size == 1) R.layout.item_home_product_goods_horizontal_me_edit_one else R.layout.item_home_product_goods_horizontal_me_edit
            )
        rv_meProduct.layoutManager = LinearLayoutManager(rv_meProduct.context, LinearLayoutManager.HORIZONTAL, false)
        rv_meProduct.adapter = meProductAdapter
        meProductAdapter.isShowPrice = false
        meProductAdapter.setList(goodsMeDatas)
        meProductAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.iv_share) {
                ShareSmallAndWebDialog(
                    this, getProductShareData(
                        meProductAdapter.getItem(position).id,
                        meProductAdapter.getItem(position).name,
                        meProductAdapter.getItem(position).shareImg,
                        intent.getStringExtra("featureID")!!,
                        ""
                    ), getProductShareEntity(
                        meProductAdapter.getItem(position).id,
                        meProductAdapter.getItem(position).name,
                        meProductAdapter.getItem(position).shareImg,
                        intent.getStringExtra("featureID")!!,
                        ""
                    )
                ).show()
            } else {
                val intent = Intent(this, GetMoneyActivity::class.java)
                intent.putExtra("data", GsonUtils.toJson(meProductAdapter.getItem(position)))
                intent.putExtra("type", 1)
                startActivity(intent)
            }
        }
        meProductAdapter.setOnItemClickListener { adapter, view, position ->
            val bundle = Bundle()
            bundle.putString("materialID", meProductAdapter.getItem(position).id)
            // Unlike the activity branch, there is no !! here, so a missing featureID is passed on
            // as null rather than throwing.
            bundle.putString("sellerId", intent.getStringExtra("featureID"))
            // The price is sent as its string form under minPrice.
            bundle.putString("minPrice", meProductAdapter.getItem(position).price.toString())
            val intent = Intent(rv_meProduct.context, NewProductDetailActivity::class.java)
            intent.putExtras(bundle)
            rv_meProduct.context.startActivity(intent)
        }
    }

    override fun initListener() {
        title_view.setRightIconClickListener {
            moreDialog.show()
        }
        moreDialog.setClicklistener(object : FenxiaoMoreDialog.ClickListenerInterface {
            override fun doViewMoney() {
                startActivity(Intent(this@FeatureFenXiaoActivity, BenifitListActivity::class.java))
            }

            // A confirmation dialog is shown first. Its callback passes type "1" for the
            // confirming choice, and only that choice sends the close request.
            override fun doCloseShop() {
                CommentMsgDialog(
                    this@FeatureFenXiaoActivity, 1,
                    "温馨提醒",
                    "关闭后用户将无法看到你的商品\n会错过不少收益呢~",
                    "我再想想",
                    "确定关闭",
                    object : KotListener {
                        override fun onClickBack(content: String, type: String) {
                            if (type == "1") {
                                updateShowShare()
                            }
                        }
                    },
                    1
                ).show()
            }
        })
    }

    /**
     * 关闭用户分享
     */
    fun updateShowShare() {
        showLoading()
        val map = mutableMapOf<String, String>()
        // The token comes from the view model and identifies whose sharing setting is changed.
        map["accessToken"] = viewModel.getToken()
        map["user.showShare"] = "0"
        OkHttpUtils.doPost("user!updateShowShare", map, object : GsonObjectCallback<CourseListBean>() {
            override fun onUi(t: CourseListBean) {
                dismissLoading()
                ToastUtils.showShort(t.msg)
                if (t.status == "1") {
                    finish()
                }
            }

            override fun onFailed(call: Call, e: IOException) {
                dismissLoading()
            }

        })
    }

    /**
     * Builds the mini-program share payload for a product. The path points at the product content
     * page, and the id, sharer and venue are passed as query parameters.
     */
    private fun getProductShareData(id: String, name: String, img: String, shareUserId: String, shareVenuesId: String): SmallProgramBean {
        val smallProgramBean = SmallProgramBean()
        smallProgramBean.title = "有点特别 | $name"
        smallProgramBean.path =
            "/choiceness/pages/support-content/support-content?id=$id&shareUserId=$shareUserId&shareVenuesId=$shareVenuesId"
        smallProgramBean.userName = "MINI_PROGRAM_ID"
        smallProgramBean.webpageUrl = "http://www.share-site.example"
        smallProgramBean.imgurl = img
        return smallProgramBean
    }

    /**
     * Builds the web-link share payload for a product, formed from Api.shareHost followed by the
     * id and the same sharer and venue parameters. The shareType and scene values are the same as
     * for activities.
     */
    private fun getProductShareEntity(id: String, name: String, img: String, shareUserId: String, shareVenuesId: String): ShareEntity {
        val shareEntity = ShareEntity()
        shareEntity.title = "有点特别 | $name"
        shareEntity.webpageUrl = "${Api.shareHost}${id}?shareUserId=${shareUserId}&shareVenuesId=${shareVenuesId}"
        shareEntity.thumbData = img
        shareEntity.shareType = 3
        shareEntity.scene = 1
        return shareEntity
    }

    /**
     * This is the same as getProductShareData except for the path, which points at the training
     * item page instead.
     */
    private fun getActivityShareData(id: String, name: String, img: String, shareUserId: String, shareVenuesId: String): SmallProgramBean {
        val smallProgramBean = SmallProgramBean()
        smallProgramBean.title = "有点特别 | $name"
        smallProgramBean.path =
            "/choiceness/pages/train-item/train-item?id=$id&shareUserId=$shareUserId&shareVenuesId=$shareVenuesId"
        smallProgramBean.userName = "MINI_PROGRAM_ID"
        smallProgramBean.webpageUrl = "http://www.share-site.example"
        smallProgramBean.imgurl = img
        return smallProgramBean
    }

    /**
     * This differs from getProductShareEntity only in using Api.shareHostActivity as the link
     * prefix.
     */
    private fun getActivityShareEntity(id: String, name: String, img: String, shareUserId: String, shareVenuesId: String): ShareEntity {
        val shareEntity = ShareEntity()
        shareEntity.title = "有点特别 | $name"
        shareEntity.webpageUrl = "${Api.shareHostActivity}${id}?shareUserId=${shareUserId}&shareVenuesId=${shareVenuesId}"
        shareEntity.thumbData = img
        shareEntity.shareType = 3
        shareEntity.scene = 1
        return shareEntity
    }

    override fun layoutId() = R.layout.activity_feature_fen_xiao
}

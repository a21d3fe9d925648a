package com.zenvara.tennis.coach.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.eshow.util.ESToastUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.adapter.VenuesZuBanAdapter
import com.zenvara.tennis.bean.MyMatchVenuesListBean
import com.zenvara.tennis.coach.dialog.BookDialog
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.http.entity.VenuesInfoResultEntity
import com.zenvara.tennis.util.tool.StartActivityUtil
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.orhanobut.logger.Logger
import com.syvolio.man.bean.BaseBean
import com.syvolio.man.dialog.VenuesDialog
import com.syvolio.man.dialog.VenuesEditDialog
import com.syvolio.man.minterface.IDialogClickCallback
import com.syvolio.man.ui.activity.ZuBanListActivity
import com.yzp.mvvmlibrary.base.BaseActivity
import java.io.IOException
import okhttp3.Call

class NewVenuesDetailsActivity : BaseActivity<HomeViewModel?>() {
    /**
     * 获取场馆详情参数
     */
    var venuesId: String? = null //场地id
    var venuesInfoResultEntity: VenuesInfoResultEntity? = null
    private var phone: String? = null
    private var mOpenPony: String? = null

    private val mLocationHide = IntArray(2)

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onBookClick(view: View) {
        if (venuesInfoResultEntity != null) {
            // Does nothing until the venue details have loaded. The dialog text is the course line
            // and the gift line joined by a newline.
            BookDialog(this, phone, venuesInfoResultEntity!!.venuesvo.bookCourse + "\n" + venuesInfoResultEntity!!.venuesvo.bookGift).show()
        }
    }

    private fun onMoreClick(view: View) {
        moreDialog.show()
    }

    private fun onAddClick(view: View) {
        creatView(mOpenPony)
    }

    var matchPage = 0
    var mPage = 0
    private fun onScrollChanged(view: View, i: Int, i1: Int, i2: Int, i3: Int) {
        // Fades the top bar in over the first 300 px of scroll. For example, i1 = 150 gives alpha
        // 0.5, and anything past 300 stays fully opaque.
        if (i1 <= 300) {
            findViewById<RelativeLayout>(R.id.rl_topview).setBackgroundColor(changeAlpha(resources.getColor(R.color.blue2), i1 / 300.0f))
        } else {
            findViewById<RelativeLayout>(R.id.rl_topview).setBackgroundColor(changeAlpha(resources.getColor(R.color.blue2), 1f))
        }
        // Reuses one array for every scroll event. Index 1 receives the on-screen top of
        // ll_comment.
        findViewById<LinearLayout>(R.id.ll_comment).getLocationOnScreen(mLocationHide)
        // Shows the pinned copy ll_commentTop only once ll_comment's top has scrolled to within 85
        // dp of the screen top.
        if (mLocationHide[1] - SizeUtils.dp2px(85f) > 0) {
            findViewById<LinearLayout>(R.id.ll_commentTop).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.ll_commentTop).visibility = View.VISIBLE
        }
        // iv_add appears once ll_comment's top comes nearer than 20 dp below the bottom edge of
        // the app screen, or is already on screen.
        if (mLocationHide[1] - ScreenUtils.getAppScreenHeight() < SizeUtils.dp2px(20f)) {
            findViewById<ImageView>(R.id.iv_add).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.iv_add).visibility = View.GONE
        }
    }

    private fun onMapClick(view: View) {
        val bundle = Bundle()
        // Passes the venue object to the map screen as JSON under "vBean".
        bundle.putString("vBean", GsonUtils.toJson(venuesInfoResultEntity?.venuesvo))
        StartActivityUtil.toNextActivity(this, VenueMapActivity::class.java, bundle)
    }

    private fun onMapClickAgain(view: View) {
        val bundle = Bundle()
        bundle.putString("vBean", GsonUtils.toJson(venuesInfoResultEntity?.venuesvo))
        StartActivityUtil.toNextActivity(this, VenueMapActivity::class.java, bundle)
    }

    private lateinit var zubanAdapter: VenuesZuBanAdapter
    private fun onZubanClick(view: View) {
        val zubanIntent = Intent(this, ZuBanListActivity::class.java)
        zubanIntent.putExtra("zubanData", GsonUtils.toJson(zubanAdapter.getData()))
        zubanIntent.putExtra("venueId", venuesId)
        // Expects the adapter to hold at least one entry. Its first id is passed as "id" along
        // with the full list.
        zubanIntent.putExtra("id", zubanAdapter.getData()[0].id)
        zubanIntent.putExtra("phone", venuesInfoResultEntity?.venuesvo?.getPhone())
        zubanIntent.putExtra("cityName", cityName)
        zubanIntent.putExtra("webID", webID)
        zubanIntent.putExtra("OpenPony", "$mOpenPony")
        // Requires the venue details to be loaded already, unlike the nullable phone read above.
        zubanIntent.putExtra("venuesvo", GsonUtils.toJson(venuesInfoResultEntity!!.venuesvo))
        startActivity(zubanIntent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 1111 returns a dynamic item's updated state. The result must carry data, and the
        // position defaults to 0.
        if (requestCode == 1111) {
            // A position the adapter cannot resolve ends the update without refreshing anything.
            val item = mDynamicAdapter.getItem(data!!.getIntExtra("dynamicPosition", 0))
                    ?: return
            item.isWatch = data.getIntExtra("isWatch", 0)
            item.praise2Num = data.getIntExtra("praise2Num", 0)
            item.commentNum = data.getIntExtra("commentNum", 0)
            item.isPraise = data.getIntExtra("isPraise", 0)
            // The result extra is named praiseSize but is written to praiseNum.
            item.praiseNum = data.getIntExtra("praiseSize", 0)
            mDynamicAdapter.notifyItemChanged(data.getIntExtra("dynamicPosition", 0))
        }
    }

    /**
     * 弹窗
     */
    private fun showCommDialog() {
        val dialog = VenuesDialog(this)
        dialog.title = "- 温馨提醒 -"
        dialog.content = "限本场馆充值卡用户"
        dialog.cancelText = "取消"
        dialog.sureText = "立即办卡"
        dialog.dialogClickListener = object : IDialogClickCallback {
            override fun onPositive(msg: String?) {
                //办卡
                if (mCardAdapter.data.isEmpty()) {
                    ToastUtils.showShort("本场馆暂无产品")
                    return
                }
                startActivity(
                        Intent(this@NewVenuesDetailsActivity, PayCardActivity::class.java)
                                .putExtra("venuesName", findViewById<TextView>(R.id.tv_name).text.toString())
                                .putExtra("address", findViewById<TextView>(R.id.tv_address).text.toString())
                                .putExtra("cityName", cityName)
                                .putExtra("OpenPony", mOpenPony)
                                .putExtra("index", 0)
                                .putExtra("id", venuesId))
            }

            override fun onNegative(msg: String?) {}
        }
        dialog.show()
    }

    /**
     * 申请弹窗
     */
    private fun showCommEditDialog() {
        val dialog = VenuesEditDialog(this)
        dialog.title = "- 资格申请 -"
        // Prefills the dialog with the user's mobile number.
        dialog.content = UserUtils.getUser(this).mobile
        dialog.cancelText = "取消"
        dialog.sureText = "提交"
        dialog.dialogClickListener = object : IDialogClickCallback {

            override fun onPositive(msg: String?) {
                //调用接口
                applySave(UserUtils.getUser(this@NewVenuesDetailsActivity).mobile, msg!!)
            }

            override fun onNegative(msg: String?) {}
        }
        dialog.show()
    }

    /**
     * 提示申请弹窗
     */
    private fun showCommDialog1() {
        val dialog = VenuesDialog(this)
        dialog.title = "- 温馨提醒 -"
        dialog.content = "须通过场馆资格申请"
        dialog.cancelText = "取消"
        dialog.sureText = "立即申请"

        dialog.dialogClickListener = object : IDialogClickCallback {
            override fun onPositive(msg: String?) {
                // Confirming leads straight into the application form dialog.
                showCommEditDialog()
            }

            override fun onNegative(msg: String?) {}
        }
        dialog.show()
    }

    private fun moreActivityFootView(): View {
        val foot = LayoutInflater.from(this).inflate(R.layout.item_more_foot, null)
        foot.setOnClickListener {
            // Advances the page before the request, because getMatchList reads matchPage when
            // building query.begin.
            matchPage++
            getMatchList()
        }
        return foot
    }

    /**
     * 比赛查询
     */
    private fun getMatchList() {
        showLoading()
        val map: MutableMap<String, String?> = HashMap()
        map["query.type"] = "3"
        map["query.status"] = "1"
        map["query.venuesId"] = venuesId
        map["query.begin"] = matchPage.toString() + ""
        OkHttpUtils.doPost("competition!search", map, object : GsonObjectCallback<MyMatchVenuesListBean>() {
            public override fun onUi(info: MyMatchVenuesListBean) {
                dismissLoading()
                // Status "1" means success. Any other status shows the server's message instead.
                if (info.status == "1") {
                    // With no matches, the whole match section is hidden rather than shown empty.
                    if (info.data.total == 0) {
                        findViewById<LinearLayout>(R.id.ll_matchTitle).visibility = View.GONE
                        findViewById<RecyclerView>(R.id.rv_match).visibility = View.GONE
                    } else {
                        findViewById<LinearLayout>(R.id.ll_matchTitle).visibility = View.VISIBLE
                        findViewById<RecyclerView>(R.id.rv_match).visibility = View.VISIBLE
                        // Only page 1 replaces the list. Any other page value, including the
                        // initial 0, appends to it.
                        if (matchPage == 1) {
                            mMatchAdapter.setList(info.data.rows)
                        } else {
                            mMatchAdapter.addData(info.data.rows)
                        }
                        // Drops the "more" footer once every result is loaded, so further taps can
                        // no longer request pages past the total.
                        if (info.data.total <= mMatchAdapter.data.size) {
                            if (mMatchAdapter.hasFooterLayout()) {
                                mMatchAdapter.removeAllFooterView()
                            }
                        }
                    }
                } else {
                    ToastUtils.showShort(info.msg)
                }
            }

            public override fun onFailed(call: Call?, e: IOException?) {
                e!!.printStackTrace()
                // Dismisses the loading indicator on network failure too, so it is never left on
                // screen.
                dismissLoading()
                ESToastUtil.showToast(this@NewVenuesDetailsActivity, e.message)
            }
        }
        )
    }

    /**
     * 请求申请
     */
    fun applySave(realname: String, remark: String) {
        showLoading()
        val map: MutableMap<String, String?> = HashMap()
        map["accessToken"] = viewModel.token
        map["memberVenuesMemberApply.venues.id"] = venuesId
        map["memberVenuesMemberApply.realname"] = realname
        map["memberVenuesMemberApply.remark"] = remark
        OkHttpUtils.doPost("member-venues-member-apply!save", map, object : GsonObjectCallback<BaseBean>() {
            public override fun onUi(info: BaseBean) {
                dismissLoading()
                Logger.e(GsonUtils.toJson(info))
                // Shows the server message whatever the response status, so failures and successes
                // are reported the same way.
                ESToastUtil.showToast(this@NewVenuesDetailsActivity, info.msg)
            }

            public override fun onFailed(call: Call?, e: IOException?) {
                e!!.printStackTrace()
                dismissLoading()
                ESToastUtil.showToast(this@NewVenuesDetailsActivity, e.message)
            }
        }
        )
    }
}

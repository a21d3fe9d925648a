/*
 * Shows the signed-in user's match registration orders in a paged, pull-to-refresh list and lets
 * them open, cancel, delete or pay for each one. Requests go out through orderSearch and the other
 * request builders to MatchViewModel, and results come back through the LiveData observers set up
 * in netCallBack. There, page 1 replaces the list and later pages append to it. Payment starts in
 * a pay-type dialog that sets the shared payType, then goes to a mini-program, to the account, or
 * to an external payment that sets isPay. When the fragment resumes with isPay set, getPayState
 * polls the server every two seconds, and each success path ends in toSuccessActivity, which
 * reloads page 1.
 */
package com.zenvara.tennis.match.fragment

import android.content.Intent
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.eshow.util.ESMd5
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.MatchPayOrderBean
import com.zenvara.tennis.coach.bean.PayStatusBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.coach.weight.smallprogranm.SmallProgramUtils
import com.zenvara.tennis.match.activity.MatchOrderDetailActivity
import com.zenvara.tennis.match.activity.NewMatchDetailActivity
import com.zenvara.tennis.match.adapters.MyMatchJoinListAdapter
import com.zenvara.tennis.match.dialog.MatchCommitTipDialog
import com.zenvara.tennis.match.viewmodel.MatchViewModel
import com.orhanobut.logger.Logger
import com.pingplusplus.android.Pingpp
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.syvolio.main.entity.bean.WXSmalPayBean
import com.syvolio.man.dialog.SelectPayTypeDialog
import com.syvolio.man.minterface.IDialogClickCallback
import com.syvolio.man.utils.FormatDataUtils
import com.syvolio.man.utils.StringUtils
import com.yzp.mvvmlibrary.base.BaseFragment
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.IOException
import java.util.HashMap

class MyNewMatchJoinFragment : BaseFragment<MatchViewModel>() {
    /**
     * Number of delayed re-polls made in the current payment check; it is reset to 0 when an
     * external payment starts, and polling stops once it reaches 5.
     */
    var count: Int = 0
    /**
     * Runs the two-second pay-state retries; its pending callbacks are cleared in onDestroy.
     */
    private val payStateHandler = Handler()

    /**
     * Sets up the list, loads the first page (mPage starts at 1) and registers this fragment for
     * EventBus events.
     */
    override fun lazyLoadData() {
        view!!.findViewById<RecyclerView>(R.id.rv_matchOrderList).setLayoutManager(LinearLayoutManager(context))
        view!!.findViewById<RecyclerView>(R.id.rv_matchOrderList).setAdapter(mAdapter)
        orderSearch()
        // The registration feeds the WXSmalPayBean subscriber below and is paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any queued retry so a delayed getPayState cannot run after the fragment is
        // destroyed.
        payStateHandler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
    }

    /**
     * Receives a pay result posted on EventBus, delivered on the main thread because it shows
     * toasts and reloads the list; msg "0" means failure and any other value counts as success.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun event(data: WXSmalPayBean) {
        if (data.msg == "0") {
            ToastUtils.showShort("支付失败")
        } else {
            toSuccessActivity()
        }
    }

    /**
     * 获取支付状态
     */
    internal fun getPayState() {
        // Asks the server for the state of order mSn. Here the loading indicator is dismissed only
        // on network failure, on a missing or non-"1" status, or when the retry limit is hit.
        this.showLoading()
        val map = HashMap<String, String>()
        val token = UserUtils.getToken(requireContext())
        map["accessToken"] = token
        map["sn"] = mSn
        OkHttpUtils.doPost("user!getPayState", map, object : GsonObjectCallback<PayStatusBean>() {
            override fun onUi(data: PayStatusBean?) {
                // Status "1" means the answer is usable; trans_stat "S" ends polling with success,
                // and any other value schedules another check two seconds later.
                if (data != null && data.status == "1") {
                    if (data.trans_stat == "S") {
                        toSuccessActivity()
                    } else {
                        payStateHandler.postDelayed({
                            // Stops if the fragment is detached, because getPayState calls
                            // requireContext.
                            if (!this@MyNewMatchJoinFragment.isAdded) return@postDelayed
                            this@MyNewMatchJoinFragment.count = count + 1
                            Logger.d(this@MyNewMatchJoinFragment.count.toString())
                            // Trace: the first call runs with count 0, then retries run at count 1
                            // to 4, and when count reaches 5 the loop stops, so there are at most
                            // five requests over about ten seconds of waiting.
                            if (count >= 5) {
                                // Clears isPay so a later resume does not start polling again.
                                isPay = false
                                this@MyNewMatchJoinFragment.dismissLoading()
                                ToastUtils.showShort("支付失败，请稍后查询")
                            } else {
                                getPayState()
                            }
                        }, 2000)
                    }
                } else {
                    this@MyNewMatchJoinFragment.dismissLoading()
                }
            }

            override fun onFailed(call: Call, e: IOException) {
                this@MyNewMatchJoinFragment.dismissLoading()
            }
        })
    }

    /**
     * Set when an external payment app is launched; onResume uses it once to start polling after
     * the user returns.
     */
    var isPay = false
    override fun onResume() {
        super.onResume()

        if (isPay) {
            // Cleared before polling so a second resume does not start a parallel polling loop.
            isPay = false
            getPayState()
        }
    }

    /**
     * Holds the last popup shown so its delete action can dismiss it.
     */
    private var mPop: PopupWindow? = null
    /**
     * Created once and reused for every order.
     */
    private var selectPayTypeDialog: SelectPayTypeDialog? = null
    override fun initListener() {
        view!!.findViewById<SmartRefreshLayout>(R.id.rl_refresh).setOnLoadMoreListener {
            // Only ends the loading animation after 400 ms; the new rows arrive through the
            // observer.
            view!!.findViewById<SmartRefreshLayout>(R.id.rl_refresh).finishLoadMore(400)
            // The next page number is sent as query.begin.
            mPage++
            orderSearch()
        }
        view!!.findViewById<SmartRefreshLayout>(R.id.rl_refresh).setOnRefreshListener {
            view!!.findViewById<SmartRefreshLayout>(R.id.rl_refresh).finishRefresh(500)
            // Back to page 1 so the observer replaces the list instead of appending.
            mPage = 1
            orderSearch()
        }
        mAdapter.setOnItemClickListener { adapter, view, i ->
            val intent = Intent(context, NewMatchDetailActivity::class.java)
            // Passes the nested competition id, while tv_matchView below passes the order id.
            intent.putExtra("MatchId", mAdapter.getItem(i).competitionSearchVo.id)
            startActivity(intent)
        }
        mAdapter.setOnItemChildClickListener { adapter, view, i ->
            when (view.id) {

                R.id.iv_popuAction -> {
                    showPopWindow(view, i)
                }
                R.id.tv_matchCancel -> {
                    cancelTip(i)
                }
                R.id.tv_matchPay -> {
                    showPayTypeDialog(mAdapter.getItem(i).id)
                }
                R.id.tv_matchView -> {
                    val intent = Intent(context, MatchOrderDetailActivity::class.java)
                    intent.putExtra("OrderId", mAdapter.getItem(i).id)
                    startActivity(intent)
                }
            }
        }
    }

    var mPage = 1
    /**
     * Lazy and empty at first, so the adapter exists before lazyLoadData and initListener use it.
     */
    private val mAdapter: MyMatchJoinListAdapter by lazy {
        MyMatchJoinListAdapter(ArrayList())
    }
    /**
     * Serial number of the order being paid; it is set from the pay-order response and read by
     * getPayState.
     */
    private var mSn = ""
    private var mID = ""

    override fun netCallBack() {
        // Reads mPage at delivery time to choose between replacing and appending, so mPage must be
        // set before each search.
        viewModel.competitionOrderSearch.observe(this, Observer { result ->
            Logger.e(GsonUtils.toJson(result))
            if (mPage == 1) {
                mAdapter.setList(result.data.rows)
                mAdapter.setEmptyView(emptyView("暂无参赛"))
            } else {
                mAdapter.addData(result.data.rows)
            }
            // When every row the server reports is loaded, load-more is turned off and one end
            // footer is added if the list is not empty. Example: total 23 with 23 rows loaded adds
            // the footer, and 20 rows loaded keeps load-more on.
            if (mAdapter.data.size == result.data.total) {
                view!!.findViewById<SmartRefreshLayout>(R.id.rl_refresh).setEnableLoadMore(false)
                if (!mAdapter.hasFooterLayout() && mAdapter.data.isNotEmpty()) {

                    mAdapter.addFooterView(endView())
                }
            } else {
                view!!.findViewById<SmartRefreshLayout>(R.id.rl_refresh).setEnableLoadMore(true)
                mAdapter.removeAllFooterView()
            }


        })
        // Reloads page 1 so the list shows the cancelled state from the server.
        viewModel.competitionCancelOrder.observe(this, Observer { result ->
            ToastUtils.showShort("取消成功")
            mPage = 1
            orderSearch()
        })

        // Reloads page 1 so the deleted order drops out of the list.
        viewModel.competitionDeleteOrder.observe(this, Observer { result ->
            ToastUtils.showShort("删除成功")
            mPage = 1
            orderSearch()
        })
        viewModel.competitionPayOrder.observe(this, Observer { result ->
            if (payType == "account") {
                toSuccessActivity()
            } else {
                isPay = true
                count = 0
                mSn = result.data.sn
                SmallProgramUtils.payALi(requireActivity(), result.data.dougongJson)
            }

        })
        // The result is passed to Ping++ as JSON; the outcome comes back in onActivityResult under
        // Pingpp.REQUEST_CODE_PAYMENT.
        viewModel.payPay.observe(this, Observer { o ->
            Pingpp.createPayment(this, GsonUtils.toJson(o))
        })
    }

    /**
     * 赛事报名列表检索
     */
    private fun orderSearch() {
        val map = HashMap<String, String>()
        val token = UserUtils.getToken(context)
        map["accessToken"] = token
        // Comma-separated order states sent as they are.
        map["query.stateStr"] = "1,2,3"
        map["query.begin"] = mPage.toString()
        viewModel.competitionOrderSearch(map)
    }

    /**
     * 取消订单
     */
    private fun competitionCancelOrder(orderId: String, refund: Double) {
        val map = HashMap<String, String>()
        val token = UserUtils.getToken(context)
        // Unlike the other requests, the token is added only when it is non-empty.
        if (token.isNotEmpty()) {
            map["accessToken"] = UserUtils.getToken(context)
        }
        map["id"] = orderId
        // cancelTip passes the order's full amount; Double.toString turns 50 into "50.0".
        map["competitionOrder.refundAmount"] = refund.toString()
        viewModel.competitionCancelOrder(map)
    }

    /**
     * 删除订单
     */
    private fun competitionDeleteOrder(orderId: String) {
        val map = HashMap<String, String>()
        val token = UserUtils.getToken(context)
        map["accessToken"] = token
        map["id"] = orderId
        viewModel.competitionDeleteOrder(map)
    }

    /**
     * Same fields as competitionPayOrder, but returned as JSON for the mini-program path, which
     * names the competition-order!payOrder action itself.
     */
    private fun gcompetitionPayOrderParams(orderId: String): String {
        val map = HashMap<String, String>()
        val token = UserUtils.getToken(context)
        map["accessToken"] = token
        map["id"] = orderId
        map["competitionOrder.channel"] = payType
        return GsonUtils.toJson(map)
    }

    /**
     * 支付
     */
    private fun competitionPayOrder(orderId: String) {
        val map = HashMap<String, String>()
        val token = UserUtils.getToken(context)
        map["accessToken"] = token
        map["id"] = orderId
        map["competitionOrder.channel"] = payType
        viewModel.competitionPayOrder(map)
    }

    /**
     * 支付
     */
    private fun payPay(orderEntity: MatchPayOrderBean) {
        val map = HashMap<String, String>()
        val token = UserUtils.getToken(context)
        map["accessToken"] = token
        map["orderNo"] = orderEntity.sn
        // The order amount is scaled by 100 through FormatDataUtils.multiply and sent as a string.
        map["amount"] = FormatDataUtils.multiply("100", orderEntity.amount.toString())
        map["channel"] = payType
        map["orderType"] = "competitionOrder"
        map["subject"] = orderEntity.competitionSearchVo.name
        map["body"] = orderEntity.competitionSearchVo.name
        // The MD5 is taken of "1," followed by the scaled amount string built just above.
        map["safe"] = ESMd5.MD5("1,${map["amount"]}")
        viewModel.payPay(map)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Copies a returned remark into tv_remark_content; a missing remark is passed through
        // StringUtils.formatNull.
        if (requestCode == 1112 && resultCode == 1112) {
            view!!.findViewById<TextView>(R.id.tv_remark_content).text = StringUtils.formatNull(data?.extras?.getString("remark", ""))
        } else if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            //支付页面返回处理
            if (data?.extras?.getString("pay_result") != null) {
                // Maps Ping++ pay_result values: only "success" reloads the list, and every other
                // value, or a missing one, shows a toast.
                when (data?.extras?.getString("pay_result")) {
                    "success" -> {
                        //成功
                        toSuccessActivity()
                    }
                    "fail" -> {
                        //失败
                        ToastUtils.showShort(getString(R.string.payment_failed))
                    }
                    "cancel" -> {
                        //取消
                        ToastUtils.showShort(getString(R.string.payment_cancel))
                    }
                    "invalid" -> {
                        //未安装
                        ToastUtils.showShort(getString(R.string.plug_in_not_installed))
                    }
                    "unknown" -> {
                        //异常
                        ToastUtils.showShort(getString(R.string.payment_unknown_abnormal))
                    }
                    else -> {
                        ToastUtils.showShort(getString(R.string.payment_failed))
                    }
                }
            } else {
                ToastUtils.showShort(getString(R.string.payment_failed))

            }

        }
    }

    /**
     * 支付成功后刷新列表
     */
    private fun toSuccessActivity() {
        // Shared end point for all successful payment paths: it shows a toast and reloads page 1.
        ToastUtils.showShort("支付成功")
        mPage = 1
        orderSearch()
    }

    /**
     * 取消提示框
     */
    private fun cancelTip(position: Int) {
        // The callback value "1" means confirm; the refund amount is the item's own amount.
        MatchCommitTipDialog(context!!, "温馨提示", "是否立即取消报名?", "立即取消", "再想想", object : KotListener {
            override fun onClickBack(d: String, e: String) {
                if (d == "1") {
                    // The position is taken when the dialog opens, but the item is read when the
                    // user confirms.
                    competitionCancelOrder(mAdapter.getItem(position).id, mAdapter.getItem(position).amount)
                }
            }
        }).show()
    }

    /**
     * 删除提示
     */
    private fun deleteTip(position: Int) {
        MatchCommitTipDialog(context!!, "温馨提示", "是否立即删除?", "立即删除", "再想想", object : KotListener {
            override fun onClickBack(d: String, e: String) {
                if (d == "1") {
                    competitionDeleteOrder(mAdapter.getItem(position).id)
                }
            }
        }, false).show()
    }

    /**
     * Chosen channel, shared by the dialog, both pay-order builders, payPay and the pay-order
     * observer.
     */
    private var payType = ""
    private fun showPayTypeDialog(id: String) {
        if (selectPayTypeDialog == null)
            // Built once; the listener is replaced on every call so it captures the current order
            // id.
            selectPayTypeDialog = SelectPayTypeDialog(activity!!)
        selectPayTypeDialog?.setDialogClickListener(object : IDialogClickCallback {
            override fun onPositive(msg: String?) {
                when (msg) {
                    "account" -> {
                        payType = "account"
                    }
                    "T_MINIAPP" -> {
                        payType = "T_MINIAPP"
                    }
                    "A_NATIVE" -> {
                        payType = "A_NATIVE"
                    }
                    else -> {
                        ToastUtils.showShort("请选择支付方式")
                    }
                }
                if (payType.isNotEmpty()) {
                    // T_MINIAPP goes through the mini-program with JSON parameters, while account
                    // and A_NATIVE go through competitionPayOrder.
                    if (msg == "T_MINIAPP") {
                        SmallProgramUtils.payWx(requireActivity(), gcompetitionPayOrderParams(id), "app", "competition-order!payOrder")

                    } else
                        competitionPayOrder(id)
                }
            }

            override fun onNegative(msg: String?) {
            }
        })
        selectPayTypeDialog?.show()
    }

    /**
     * popupWindow的显示
     */
    private fun showPopWindow(actionView: View, position: Int) {
        // Writes the anchor's screen coordinates into the shared mLocation; index 1 is its top y.
        actionView.getLocationOnScreen(mLocation)
        val height = actionView.height
        // 设置布局文件
        val view = layoutInflater.inflate(R.layout.item_popu_match_order, null)

        view.findViewById<TextView>(R.id.tv_popuDelete).setOnClickListener {
            mPop?.dismiss()
            deleteTip(position)
        }
        // 为了避免部分机型不显示，我们需要重新设置一下宽高
        view.measure(0,0)
        // The height comes from measure(0,0), which measures with no size limit.
        mPop = PopupWindow(
            view, LinearLayout.LayoutParams.WRAP_CONTENT, view.measuredHeight
        )
        mPop?.isOutsideTouchable = false
        // 设置pop获取焦点，如果为false点击返回按钮会退出当前Activity，如果pop中有Editor的话，focusable必须要为true
        mPop?.isFocusable = true

        /**
         * 如果显示的view靠后，向上弹出
         */
        if (ScreenUtils.getAppScreenHeight() - mLocation[1] - height > view.measuredHeight) {
            // Example: screen height 2000, anchor top 1500, anchor height 60 and popup height 120
            // give 440, which is more than 120, so the popup opens below. Otherwise it is placed
            // above at the anchor top minus the popup height, with padding and background flipped.
            view.findViewById<TextView>(R.id.tv_popuDelete).setPadding(SizeUtils.dp2px(17f), SizeUtils.dp2px(8f), 0, 0)
            view.findViewById<TextView>(R.id.tv_popuDelete).setBackgroundResource(R.mipmap.popu_match_bg)
            // 显示pop在控件下方
            mPop?.showAsDropDown(actionView, -SizeUtils.dp2px(12f), 0)
        } else {
            view.findViewById<TextView>(R.id.tv_popuDelete).setPadding(SizeUtils.dp2px(17f), 0, 0, SizeUtils.dp2px(8f))
            view.findViewById<TextView>(R.id.tv_popuDelete).setBackgroundResource(R.mipmap.popu_match_down)


            // 显示pop在控件上方
            mPop?.showAtLocation(actionView, Gravity.NO_GRAVITY, mLocation[0] - SizeUtils.dp2px(12f), mLocation[1] - view.measuredHeight)

        }
    }

    /**
     * Reused buffer for getLocationOnScreen.
     */
    private val mLocation = IntArray(2)
    /**
     * Inflated without a parent; page 1 sets it as the adapter's empty view.
     */
    private fun emptyView(text: String): View {
        val inflate = LayoutInflater.from(context).inflate(R.layout.match_empty_view_text, null, false)
        inflate.findViewById<TextView>(R.id.mEmptyView).text = text
        return inflate
    }

    private fun endView(): View {
        // Footer shown after the last page has loaded.
        return LayoutInflater.from(context).inflate(R.layout.end_view, null, false)
    }

    override fun layoutId(): Int = R.layout.fragment_my_new_jion_match
}

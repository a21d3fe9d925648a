/*
 * Shows a bottom sheet two thirds of the screen high, listing rows fetched page by page from the
 * invite-class search for one venue and product, with pull-to-refresh and load-more. showDialog()
 * does not show the dialog itself: it starts a request, and show() runs only when a successful
 * reply leaves the adapter non-empty. mPage is shared by every request. Refresh resets it to 1 so
 * the reply replaces the list, load-more raises it so the reply is appended, and a failed page
 * steps it back. Tapping a row passes that row to the listener set through setClicklistener.
 */
package com.zenvara.tennis.coach.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.adapter.VenuesZuBanListAdapter
import com.zenvara.tennis.coach.bean.ZuBanListBean
import com.zenvara.tennis.coach.bean.ZuBanListRow
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.orhanobut.logger.Logger
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import okhttp3.Call
import java.io.IOException

class ZubanListDialog(
    val mContext: Context,
    val venueId: String,
    val id: String
) : Dialog(mContext, R.style.More_buttom_dialog) {

    /**
     * Page number sent as query.begin, starting at 1.
     */
    var mPage = 1
    /**
     * The adapter is lazy, so the first reply can fill it before onCreate. That reply's show()
     * then runs onCreate, which attaches the already filled adapter.
     */
    val mAdapter: VenuesZuBanListAdapter by lazy { VenuesZuBanListAdapter(arrayListOf()) }


    private var clickListenerInterface: ClickListenerInterface? = null

    interface ClickListenerInterface {
        fun call(item: ZuBanListRow)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflate = View.inflate(mContext, R.layout.dialog_zuban_list, null)
        setContentView(inflate)
        val dialogWindow = window
        dialogWindow!!.setGravity(Gravity.BOTTOM)
        val lp = dialogWindow.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        // For example, a 2400-pixel-high screen gives a 1600-pixel sheet.
        lp.height = ScreenUtils.getScreenHeight() * 2 / 3
        dialogWindow.attributes = lp
        dialogWindow.attributes.windowAnimations = R.style.AnimationPreview
        initView(inflate)
        initData()
    }

    fun showDialog() {
        getAlreadyZuban()
    }

    private fun initView(view: View) {
        val rvList = view.findViewById<RecyclerView>(R.id.rv_list)
        rvList!!.layoutManager = LinearLayoutManager(rvList.context)
        rvList.adapter = mAdapter
    }

    fun setClicklistener(clickListenere: ClickListenerInterface) {
        clickListenerInterface = clickListenere
    }

    /**
     * 为控件添加事件监听
     */
    private fun initData() {
        findViewById<SmartRefreshLayout>(R.id.rl_refresh).setOnRefreshListener {
            mPage = 1
            getAlreadyZuban()
            // The spinner stops after 500 ms whether or not the reply has arrived.
            findViewById<SmartRefreshLayout>(R.id.rl_refresh).finishRefresh(500)
        }
        findViewById<SmartRefreshLayout>(R.id.rl_refresh).setOnLoadMoreListener {
            mPage++
            getAlreadyZuban()
            findViewById<SmartRefreshLayout>(R.id.rl_refresh).finishLoadMore(500)
        }
        // setClicklistener must be called before the user taps a row, since the listener is
        // force-unwrapped here.
        mAdapter.setOnItemClickListener { _, _, i ->
            clickListenerInterface!!.call(mAdapter.getItem(i))
        }
        findViewById<ImageView>(R.id.iv_back)!!.setOnClickListener { (this@ZubanListDialog).dismiss() }
    }

    private fun getAlreadyZuban() {
        val map: MutableMap<String, String> = HashMap()
        map["query.venuesId"] = venueId
        // Every page is requested with the same fixed state value of 4.
        map["query.state"] = "4"
        map["query.productVenuesId"] = id
        map["query.begin"] = "$mPage"
        OkHttpUtils.doPost("/invite-class!search", map, object : GsonObjectCallback<ZuBanListBean>() {

            override fun onUi(info: ZuBanListBean) {
                Logger.e(GsonUtils.toJson(info))
                if (info.status == "1") {
                    // Page 1 replaces the rows and later pages append to them.
                    if (mPage == 1) {
                        mAdapter.setList(info.data.rows)
                    } else {
                        mAdapter.addData(info.data.rows)
                    }
                    // An empty result keeps the dialog hidden.
                    if (mAdapter.data.isNotEmpty()) {
                        show()
                    }
                } else {
                    // A rejected load-more goes back to the last good page, so the next load-more
                    // asks for the same page again: if page 3 fails, mPage returns to 2.
                    if (mPage > 1) mPage--
                    ToastUtils.showShort(info.msg)
                }
            }

            // On a network failure the list stays as it is and the page number steps back.
            override fun onFailed(call: Call, e: IOException) {
                if (mPage > 1) mPage--
            }

        })
    }
}

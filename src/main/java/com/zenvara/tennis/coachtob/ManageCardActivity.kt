/*
 * Lists the cards of the venue whose id arrives in the "VenuesId" intent extra, page by page, and
 * lets the user switch a card's status or open ManageCardAddActivity to add or edit one. mPage is
 * the shared state: onResume and pull-to-refresh set it to 1, load-more raises it, and cardData
 * replaces the rows for page 1 or appends them for later pages. A status switch goes through
 * showTip's confirmation dialog, then cardUpDown, which on success reloads from page 1.
 */
package com.zenvara.tennis.coachtob

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.base.CommentMsgDialog
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coachtob.adapter.CardListAdapter
import com.zenvara.tennis.coachtob.bean.CardBean
import com.zenvara.tennis.coachtob.bean.CoachListBean
import com.zenvara.tennis.util.tool.ItemDecorationPowerful
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.orhanobut.logger.Logger
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.syvolio.man.widget.TitleView
import com.yzp.mvvmlibrary.base.BaseActivity
import java.io.IOException
import java.util.HashMap
import net.lucode.hackware.magicindicator.buildins.UIUtil
import okhttp3.Call

class ManageCardActivity : BaseActivity<HomeViewModel>() {

    /**
     * Starts empty; rows come only from cardData responses.
     */
    private val mAdapter by lazy { CardListAdapter(arrayListOf()) }
    /**
     * Sent as query.begin; 1 means replace the list, anything higher means append.
     */
    var mPage = 1
    override fun initData() {
    }

    override fun layoutId(): Int {
        return R.layout.activity_manage_card;
    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(window, true)
        val rvList = findViewById<RecyclerView>(R.id.rv_list)
        rvList.layoutManager = LinearLayoutManager(this)
        rvList.adapter = mAdapter
        mAdapter.setEmptyView(R.layout.list_empty)

        // The last argument is 10 dp converted to pixels for this screen's density.
        rvList.addItemDecoration(
            ItemDecorationPowerful(
                1,
                0, UIUtil.dip2px(this, 10.0)
            )
        )

    }

    override fun onResume() {
        super.onResume()
        // Refetching from page 1 on each return to the foreground also reloads the list after
        // coming back from ManageCardAddActivity.
        mPage = 1
        cardData()
    }

    override fun initListener() {
        findViewById<TitleView>(R.id.title_view).setRightTextClickListener {
            var intent = Intent(this, ManageCardAddActivity::class.java)
            // The venue id is passed on unchanged; !! throws if this screen was opened without it.
            intent.putExtra("VenuesId",getIntent().getStringExtra("VenuesId")!!)
            startActivity(intent)
        }

        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tv_button1) {
                // showTip receives the card's current status, not the new one; status 0 gets one
                // prompt, any other status the other.
                if (mAdapter.getItem(position).status == 0) {
                    showTip("是否确定上架?", mAdapter.getItem(position).status,mAdapter.getItem(position).id)

                } else {
                    showTip("是否确定下架?", mAdapter.getItem(position).status,mAdapter.getItem(position).id)

                }
            } else if (view.id == R.id.tv_button2) {
                val intent = Intent(this, ManageCardAddActivity::class.java)
                intent.putExtra("EDIT_DATA", GsonUtils.toJson(mAdapter.getItem(position)))
                intent.putExtra("VenuesId",getIntent().getStringExtra("VenuesId")!!)
                intent.putExtra("id",mAdapter.getItem(position).id)
                startActivity(intent)
            }
        }

        findViewById<SmartRefreshLayout>(R.id.rl_refresh).setOnRefreshListener {
            mPage = 1;
            cardData()
            // Called right away rather than from the response, so the indicator stops after 500 ms
            // whether or not data has arrived.
            findViewById<SmartRefreshLayout>(R.id.rl_refresh).finishRefresh(500)
        }
        findViewById<SmartRefreshLayout>(R.id.rl_refresh).setOnLoadMoreListener {
            // Raised before the request; cardData steps it back if this page fails.
            mPage++;
            cardData()
            findViewById<SmartRefreshLayout>(R.id.rl_refresh).finishLoadMore(500)
        }
    }

    private fun showTip(con: String, status: Int,id: String) {
        CommentMsgDialog(this, 1, "温馨提醒", con, "再想想", "确定", object : KotListener {
            override fun onClickBack(d: String, e: String) {
                // Only e equal to "1" acts; the request asks for the opposite status, so 0 sends
                // "1" and any other value sends "0".
                if (e == "1") {
                    if (status == 0) {
                        cardUpDown(id,"1")
                    } else {
                        cardUpDown(id,"0")

                    }
                }
            }
        }
        ).show()
    }

    private fun showTip2() {
        CommentMsgDialog(this, 1, "温馨提醒", "123123", "再想想", "确定", object : KotListener {
            override fun onClickBack(d: String, e: String) {
                if (e == "1") {
                }
            }
        }
        ).show()
    }

    fun cardData() {
        val map = HashMap<String, String>()
        map["accessToken"] = viewModel.getToken()
        map["query.venuesId"] = getIntent().getStringExtra("VenuesId")!!
        map["query.begin"] = "$mPage"
        OkHttpUtils.doPost("venues-card!searchForVenues", map, object :
            GsonObjectCallback<CardBean>() {
            override fun onUi(info: CardBean) {
                Logger.e(GsonUtils.toJson(info));
                if (info.status == "1") {
                    if (mPage == 1) {
                        mAdapter.setList(info.data.dataList)
                    } else {
                        mAdapter.addData(info.data.dataList)
                    }
                } else {
                    // A failure at page 3 leaves mPage at 2, so the next load-more requests page 3
                    // again.
                    if (mPage > 1) mPage--
                    ToastUtils.showShort(info.msg)
                }
                dismissLoading()
            }

            // On network failure the current list is left as it is and mPage steps back.
            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
                if (mPage > 1) mPage--
            }
        })
    }

    /**
     * Sends the new status for one card; the reply is read as CoachListBean, using only status and
     * msg.
     */
    fun cardUpDown(id:String,status:String) {
        showLoading()
        val map = HashMap<String, String>()
        map["accessToken"] = viewModel.getToken()
        // The same venue id as in cardData, sent here under the key venuesTopId.
        map["venuesTopId"] = getIntent().getStringExtra("VenuesId")!!
        map["venuesCard.status"] = status
        map["id"] = id
        OkHttpUtils.doPost("venues-card!upDown", map, object :
            GsonObjectCallback<CoachListBean>() {
            override fun onUi(info: CoachListBean) {
                Logger.e(GsonUtils.toJson(info));
                if (info.status == "1") {
                    // Success fetches the list again from page 1 so the changed card is reloaded.
                    mPage = 1;
                    cardData()
                } else {
                    ToastUtils.showShort(info.msg)
                }
                dismissLoading()
            }

            override fun onFailed(call: Call?, e: IOException?) {
                // A network failure only hides the loading indicator; no message is shown and the
                // list stays as it was.
                dismissLoading()
            }
        })
    }

}

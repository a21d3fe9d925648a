/*
 * Shows a paged list of group-class entries for the venue given by the "VenuesId" intent extra,
 * and lets the user list or unlist each entry, or open it for editing. getList posts the current
 * mPage to "product-venues!search". A page-1 result replaces the adapter contents, a later page is
 * appended, and a failed later page moves mPage back. Pull-to-refresh, load-more, onResume and a
 * successful cardUpDown all go through getList, so mPage is the state they share. A state change
 * is confirmed in showTip first, and cardUpDown then reloads from page 1.
 */
package com.zenvara.tennis.coachtob

import android.content.Intent
import android.graphics.Color
import android.os.Bundle

import androidx.recyclerview.widget.GridLayoutManager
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
import com.zenvara.tennis.coachtob.adapter.ZubanListAdapter
import com.zenvara.tennis.coachtob.bean.CoachListBean
import com.zenvara.tennis.coachtob.bean.SixListBean
import com.zenvara.tennis.util.tool.ItemDecorationPowerful
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.orhanobut.logger.Logger
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.syvolio.man.widget.TitleView
import com.yzp.mvvmlibrary.base.BaseActivity

import java.io.IOException

import net.lucode.hackware.magicindicator.buildins.UIUtil

import okhttp3.Call

/**
 * 管理组班
 */
class ManageZuBanActivity : BaseActivity<HomeViewModel>() {

    /**
     * Created empty on first use; only getList fills it, through setList or addData.
     */
    private val mAdapter: ZubanListAdapter by lazy {
        ZubanListAdapter(ArrayList())
    }

    /**
     * Runs on first display and on every return, e.g. after ManageZuBanAddActivity closes. It
     * restarts from page 1 so the list is replaced.
     */
    override fun onResume() {
        super.onResume()
        mPage = 1
        getList()
    }

    override fun layoutId(): Int {
        return R.layout.activity_manage_zu_ban
    }

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(window, true)

        val listView = findViewById<RecyclerView>(R.id.rv_list)
        listView.layoutManager = LinearLayoutManager(this)
        listView.adapter = mAdapter
        // Shown when the adapter has no items, for example when page 1 comes back with an empty
        // dataList.
        mAdapter.setEmptyView(R.layout.list_empty)
        listView.addItemDecoration(
            ItemDecorationPowerful(
                GridLayoutManager.VERTICAL,
                Color.TRANSPARENT,
                UIUtil.dip2px(this, 10.0)
            )
        )
    }

    override fun initListener() {
        findViewById<TitleView>(R.id.title_view).setRightTextClickListener {
            val intent = Intent(this, ManageZuBanAddActivity::class.java)
            // The `!!` throws if the extra is missing. getList and cardUpDown need the same extra.
            intent.putExtra("VenuesId", getIntent().getStringExtra("VenuesId")!!)
            startActivity(intent)
        }

        mAdapter.setOnItemChildClickListener { _, view, i ->
            if (view.id == R.id.tv_button1) {
                // A state of 0 asks to list the entry (上架), and any other value asks to unlist it.
                // The current state is passed on so that showTip can send the opposite value.
                if (mAdapter.getItem(i).state == 0) {
                    showTip("是否确定上架?", mAdapter.getItem(i).state, mAdapter.getItem(i).id)
                } else {
                    showTip("是否确定下架?", mAdapter.getItem(i).state, mAdapter.getItem(i).id)
                }
            } else if (view.id == R.id.tv_button2) {
                val intent = Intent(this, ManageZuBanAddActivity::class.java)
                // The entry goes out as JSON together with its id so the add screen can fill in
                // its fields. Coming back triggers onResume, which reloads page 1.
                intent.putExtra("EDIT_DATA", GsonUtils.toJson(mAdapter.getItem(i)))
                intent.putExtra("VenuesId", getIntent().getStringExtra("VenuesId")!!)
                intent.putExtra("id", mAdapter.getItem(i).id)
                startActivity(intent)
            }
        }

        findViewById<SmartRefreshLayout>(R.id.rl_refresh).setOnRefreshListener {
            mPage = 1
            getList()
            // The spinner closes after 500 ms whether or not the request has answered.
            findViewById<SmartRefreshLayout>(R.id.rl_refresh).finishRefresh(500)
        }

        findViewById<SmartRefreshLayout>(R.id.rl_refresh).setOnLoadMoreListener {
            // mPage is moved forward before the request goes out. getList's callbacks move it back
            // if this page fails.
            mPage += 1
            getList()
            findViewById<SmartRefreshLayout>(R.id.rl_refresh).finishLoadMore(500)
        }
    }

    private fun showTip2() {
        val tipDialog = CommentMsgDialog(
            this, 1, "温馨提醒", "123123", "再想想", "确定",
            object : KotListener {
                override fun onClickBack(d: String, e: String) {
                    if (e == "1") {
                    }
                }
            }
        )
        tipDialog.show()
    }

    private fun showTip(title: String, status: Int, id: String) {
        val tipDialog = CommentMsgDialog(
            this, 1, "温馨提醒", title, "再想想", "确定",
            object : KotListener {
                override fun onClickBack(d: String, e: String) {
                    if (e == "1") {
                        // Sends the opposite state: a current 0 sends "1", and any other value,
                        // for example 2, sends "0".
                        if (status == 0) {
                            cardUpDown(id, "1")
                        } else {
                            cardUpDown(id, "0")
                        }
                    }
                }
            }
        )
        tipDialog.show()
    }

    /**
     * The 1-based page index sent as query.begin. Refresh, onResume and a successful cardUpDown
     * reset it to 1, load-more adds 1, and failed later pages take it back by 1.
     */
    var mPage = 1
    private fun getList() {
        val params = HashMap<String, String>()
        params["accessToken"] = viewModel.getToken()
        params["venuesTopId"] = getIntent().getStringExtra("VenuesId")!!
        params["query.begin"] = mPage.toString()
        // Keeps the page this request asked for, so the callback can tell whether it is still the
        // newest. Example: load-more sets mPage to 3, then a refresh resets it to 1 before page 3
        // answers. Because page 3 ≠ mPage 1, the page-3 data is dropped instead of appended.
        val page = mPage

        OkHttpUtils.doPost("product-venues!search", params, object :
            GsonObjectCallback<SixListBean>() {
            override fun onUi(sixListBean: SixListBean) {
                Logger.e(GsonUtils.toJson(sixListBean))
                if (sixListBean.status == "1") {
                    // A page-1 result replaces the list without the staleness check.
                    if (page == 1) {
                        mAdapter.setList(sixListBean.data.dataList)
                    } else if (page == mPage) {
                        mAdapter.addData(sixListBean.data.dataList)
                    }
                } else {
                    // mPage is moved back only if this request is still the latest, so the next
                    // load-more asks for the same page again. Example: page 3 fails while mPage is
                    // 3, so mPage becomes 2.
                    if (page > 1 && page == mPage) mPage = page - 1
                    ToastUtils.showShort(sixListBean.msg)
                }
                dismissLoading()
            }

            override fun onFailed(call: Call?, e: IOException?) {
                if (page > 1 && page == mPage) mPage = page - 1
                dismissLoading()
            }
        })
    }

    fun cardUpDown(id: String, status: String) {
        // Both callbacks below dismiss this loading indicator.
        showLoading()
        val params = HashMap<String, String>()
        params["accessToken"] = viewModel.getToken()
        params["venuesTopId"] = getIntent().getStringExtra("VenuesId")!!
        params["productVenues.state"] = status
        params["id"] = id

        OkHttpUtils.doPost("product-venues!upDown", params, object :
            GsonObjectCallback<CoachListBean>() {
            override fun onUi(coachListBean: CoachListBean) {
                Logger.e(GsonUtils.toJson(coachListBean))
                if (coachListBean.status == "1") {
                    // Reloads from page 1 so the entry's new state shows.
                    mPage = 1
                    getList()
                } else {
                    ToastUtils.showShort(coachListBean.msg)
                }
                dismissLoading()
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
            }
        })
    }
}

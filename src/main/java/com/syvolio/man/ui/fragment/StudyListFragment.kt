/*
 * Shows a two-column, paged list of teaching items for the tag in type, fetched from the search
 * endpoint with a POST. The first page loads on lazy load. Pull-to-refresh sets mPage to 1 and
 * load-more raises it before calling getList, whose callbacks step mPage back when a request fails
 * or returns an error code. A BusMessage whose text equals type also reloads page 1. Successful
 * responses also pass growth figures to the host activity, and tapping an item opens
 * TrainingDetailActivity with that item's id.
 */
package com.syvolio.man.ui.fragment

import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.StudyListBean
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coachtob.adapter.StudyListListAdapter
import com.zenvara.tennis.util.tool.BusMessage
import com.zenvara.tennis.util.tool.ItemDecorationPowerful
import com.zenvara.tennis.viewmodel.HomeViewModel
import com.orhanobut.logger.Logger
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.syvolio.man.ui.activity.SupplyActivity
import com.syvolio.man.ui.activity.TrainingDetailActivity
import com.yzp.mvvmlibrary.base.BaseFragment
import net.lucode.hackware.magicindicator.buildins.UIUtil
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.IOException

class StudyListFragment(val type: String) : BaseFragment<HomeViewModel>() {

    /**
     * Created on first use with an empty list; page 1 replaces its contents and later pages append
     * to it.
     */
    private val mAdapter by lazy { StudyListListAdapter(ArrayList()) }
    /**
     * One-based page number sent as query.begin; it is changed before each request and stepped
     * back when that request does not succeed.
     */
    var mPage = 1

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in initView, so a destroyed fragment stops receiving
        // BusMessage events.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.rv_list).apply {
            layoutManager = GridLayoutManager(context, 2)
            adapter = mAdapter
            addItemDecoration(
                    ItemDecorationPowerful(
                            2,
                            0,
                            UIUtil.dip2px(context, 10.0)
                    )
            )
        }
        // The check stops a second registration if initView runs again for the same instance.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    override fun layoutId(): Int {
        return R.layout.fragment_study_list
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        getList()
    }

    override fun initListener() {
        super.initListener()
        requireView().findViewById<SmartRefreshLayout>(R.id.rl_refresh).setOnRefreshListener {
            mPage = 1
            // The refresh spinner closes after 500 ms whether or not the request has finished; the
            // loading dialog covers the request itself.
            requireView().findViewById<SmartRefreshLayout>(R.id.rl_refresh).finishRefresh(500)
            getList()
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.rl_refresh).setOnLoadMoreListener {
            // Raised before the request. If page 3 fails, the callback returns mPage to 2, so the
            // next load-more asks for page 3 again.
            mPage += 1
            requireView().findViewById<SmartRefreshLayout>(R.id.rl_refresh).finishLoadMore(500)
            getList()
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val bundle = Bundle()
            // Only the tapped row's id goes to the detail screen, with fixed flags; saleChannel 4
            // matches the channel used in the search query.
            bundle.putString("trainingID", mAdapter.getItem(position).id)
            bundle.putBoolean("isQMTeachingPlan", true)
            bundle.putInt("saleChannel", 4)
            startNewActivity(TrainingDetailActivity::class.java, bundle)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onMsgEvent(msg: BusMessage) {
        // Reload from the first page when the message targets this tag
        if (type == msg.text) {
            mPage = 1
            getList()
        }
    }

    fun getList() {
        showLoading()
        // Sends the token, the current page, fixed sale channel "4" and this fragment's type as
        // the tag, so each instance queries only its own tag.
        val map = HashMap<String, String>()
        map["accessToken"] = viewModel.getToken()
        map["query.begin"] = mPage.toString()
        map["query.saleChannel"] = "4"
        map["query.tag"] = type
        OkHttpUtils.doPost8555("city-tennis-activity!search", map, object : GsonObjectCallback<StudyListBean>() {

            override fun onUi(t: StudyListBean) {
                Logger.e(GsonUtils.toJson(t))
                // A late response after the fragment lost its activity or view is dropped,
                // including the dismissLoading call. The cast below needs the host activity to be
                // a SupplyActivity.
                if (activity == null || view == null) return
                // Code "0" is success. Any other code shows the server message, steps the page back
                // and leaves the list as it is.
                if (t.code == "0") {
                    (activity as SupplyActivity).setGrowth(
                            t.data.extraData.growth.toString(),
                            t.data.extraData.usedGrowth.toString()
                    )
                    if (mPage == 1) {
                        // Page 1 replaces the data and turns load-more back on, since an earlier
                        // empty page may have switched it off.
                        mAdapter.setList(t.data.rows)
                        requireView().findViewById<SmartRefreshLayout>(R.id.rl_refresh)
                            .setEnableLoadMore(true)
                    } else {
                        mAdapter.addData(t.data.rows)
                    }
                    // An empty page, whatever its number, disables load-more; on page 1 it also
                    // leaves the list empty.
                    if (t.data.rows.isEmpty()) {
                        requireView().findViewById<SmartRefreshLayout>(R.id.rl_refresh)
                            .setEnableLoadMore(false)
                    }
                } else {
                    ToastUtils.showShort(t.msg)
                    // The check keeps the page from going below 1.
                    if (mPage > 1) mPage -= 1
                }
                dismissLoading()
            }

            override fun onFailed(call: Call?, e: IOException?) {
                if (mPage > 1) mPage -= 1
                dismissLoading()
            }
        })
    }

    /**
     * Starts cls from this fragment's context and attaches extras only when they are given.
     */
    fun startNewActivity(cls: Class<*>?, extras: Bundle?) {
        val intent = Intent(context, cls)
        if (extras != null) {
            intent.putExtras(extras)
        }
        startActivity(intent)
    }

}

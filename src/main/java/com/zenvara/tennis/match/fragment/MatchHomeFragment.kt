/*
 * Runs a match home screen with three lists: current matches from a view-model search, older
 * matches fetched directly over HTTP once the current list is exhausted, and a horizontal list of
 * city matches with a tap-to-load footer. The ball, city and group filters and pull-to-refresh
 * each set the current page back to 1, request the current list again and clear the older list, so
 * the two lists restart together. Replies for the current and city lists arrive through the two
 * observers in netCallBack. Those observers decide whether to replace, append or hand over to the
 * older list. The buttons for starting a match and for the user's own matches first check for a
 * stored token and open the sign-in screen when there is none.
 */
package com.zenvara.tennis.match.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.bean.BallListBean
import com.zenvara.tennis.coach.activity.CityListActivity
import com.zenvara.tennis.coach.activity.SinginPwActivity
import com.zenvara.tennis.coach.activity.WebActivity
import com.zenvara.tennis.coach.adapter.MatchAdapter
import com.zenvara.tennis.coach.bean.MatchBean
import com.zenvara.tennis.coach.bean.SearchForFind
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.customview.CustomBallChoose
import com.zenvara.tennis.customview.CustomIndicator
import com.zenvara.tennis.http.entity.AllCityList
import com.zenvara.tennis.match.activity.CreateNewMatchActivity
import com.zenvara.tennis.match.activity.MatchHomeSearchActivity
import com.zenvara.tennis.match.activity.MyNewMatchActivity
import com.zenvara.tennis.match.activity.NewMatchDetailActivity
import com.zenvara.tennis.match.adapters.MatchHomeAdapter
import com.zenvara.tennis.match.dialog.MatchCommitTipDialog
import com.zenvara.tennis.match.viewmodel.MatchViewModel
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.syvolio.man.newui.activitys.OpenAccountActivity
import com.syvolio.man.ui.activity.TrainingDetailActivity
import com.yzp.mvvmlibrary.base.BaseFragment
import okhttp3.Call
import java.io.IOException

class MatchHomeFragment : BaseFragment<MatchViewModel>() {
    /**
     * Adapter for the current-match list; its size is compared with the server total to decide
     * when paging moves on to older matches.
     */
    private val mAdapter: MatchHomeAdapter by lazy { MatchHomeAdapter(arrayListOf()) }
    /**
     * Same adapter type with a city item layout, fed only by competitionTopSearch and laid out
     * horizontally.
     */
    private val mCityAdapter: MatchHomeAdapter by lazy { MatchHomeAdapter(arrayListOf(), R.layout.item_match_home_city) }
    /**
     * Labels for the group indicator; positions 0, 1 and 2 are the cases handled in onItemChange.
     */
    val mDataList: ArrayList<String> = arrayListOf("全部", "成年组", "青少组")

    /**
     * 1-based page of the current list; while it is 1 the next reply replaces the rows instead of
     * appending them.
     */
    private var mPage = 1
    /**
     * Page of the city list, raised only by the footer built in moreView and reset by a ball
     * change.
     */
    private var mCityPage = 1
    /**
     * Sent as query.isChild: empty for position 0, "0" for position 1 and "1" for position 2 of
     * the indicator.
     */
    private var isChild = ""
    /**
     * City filter; empty means no city, which is also what a picker result without CityInfo sets.
     */
    private var mCityId = ""
    /**
     * Id -1 marks that no ball is chosen yet. Both list queries then omit query.ballId, and
     * getOldMatch still fetches.
     */
    private var mCurrentBall: BallListBean = BallListBean(-1, "")
    override fun layoutId(): Int {
        return R.layout.fragment_match_home
    }

    /**
     * Top padding is the status-bar height plus 10dp, so the header sits below the status bar.
     * matchAdapter is created here, and clearOldData notifies it, so this must have run before any
     * filter change.
     */
    override fun lazyLoadData() {
        //设置padding
        requireView().findViewById<LinearLayout>(R.id.ll_matchHomeTop).setPadding(
            SizeUtils.dp2px(15f), BarUtils.getStatusBarHeight() + SizeUtils.dp2px(10f), SizeUtils.dp2px(15f), SizeUtils.dp2px(10f)
        )
        //配置recyclerView
        requireView().findViewById<RecyclerView>(R.id.rv_matchHome).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }
        requireView().findViewById<RecyclerView>(R.id.rv_oldMatchHome).apply {
            // The older-match adapter wraps matchList itself, so getOldMatch and clearOldData
            // change that list in place and then notify.
            matchAdapter = MatchAdapter(context, matchList)
            layoutManager = LinearLayoutManager(context)
            adapter = matchAdapter
        }
        requireView().findViewById<RecyclerView>(R.id.rv_matchCity).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = mCityAdapter
        }
        GlideUtils.setImgCricle2(
            "http://cdn.tennisapp.example/Ftlz3ZS2ti9utpOffXRaUtrx3A39",
            requireView().findViewById(R.id.iv_matchImg), 8
        )
        //配置指示器数据

    requireView().findViewById<CustomIndicator>(R.id.magic_indicator).initOrangeMagicIndicator(mDataList)
    }

    /**
     * Sent to the older-match search as personType; set together with isChild in onItemChange, but
     * with different values.
     */
    var levelType: String = ""
    /**
     * Page of the older-match list; set back to 1 by clearOldData and stepped back when a page
     * request fails.
     */
    var oldPage = 1
    override fun initListener() {
        // This listener is set before initData(true) further down, which makes the default
        // request. Every ball change reloads both the city list and the current list from their
        // first pages and drops older matches.
        requireView().findViewById<CustomBallChoose>(R.id.cus_ballChoose).setOnBallChooseListener { item, index ->
            mCurrentBall = item
            // The city page is reset as well, because the city list is filtered by ball; both
            // lists are requested from page 1 and the older list is emptied.
            mPage = 1
            mCityPage = 1
            getMatchTopList()
            getMatchList()
            clearOldData()
        }


        //数据默认请求
        requireView().findViewById<CustomBallChoose>(R.id.cus_ballChoose).initData(true)
        requireView().findViewById<TextView>(R.id.tv_search).setOnClickListener {
            startActivity(Intent(context, MatchHomeSearchActivity::class.java))
        }
        requireView().findViewById<ConstraintLayout>(R.id.rl_homeImg).setOnClickListener {
            val bundle = Bundle()
            // Fixed training id, passed to the detail screen under the key trainingID.
            bundle.putString("trainingID", "2d4780b999ab46e297e25677abcf6e7f")
            startActivity(Intent(context, TrainingDetailActivity::class.java).apply { putExtras(bundle)})
        }
        //顶部城市
        requireView().findViewById<TextView>(R.id.tv_city).setOnClickListener {
            // Request code 2 is matched in onActivityResult, which reads the picked city from the
            // result intent.
            startActivityForResult(Intent(context, CityListActivity::class.java).apply {
                putExtra("isNeedBack", true)
            }, 2)
        }
        //对阵查询
        requireView().findViewById<TextView>(R.id.tv_duizheng).setOnClickListener {
            startActivity(Intent(activity, WebActivity::class.java).apply {
                putExtra("title", "可选赛制")
                // This page's address is built from the application's server base URL, while the
                // two guide pages below use fixed addresses.
                putExtra(
                    "url",
                    TennisApplication.serverBaseUrl + "html/sportWeb/index.html#/turn-h5"
                )
                putExtra("right", "")
            })
        }
        //参赛指南
        requireView().findViewById<TextView>(R.id.tv_zhinan).setOnClickListener {
            startActivity(Intent(activity, WebActivity::class.java).apply {
                putExtra("title", "参赛指南")
                putExtra(
                    "url", "https://match-api.tennisapp.example/html/match-zhinan/index.html"
                )
                putExtra("right", "")
            })
        }
        //办赛须知
        requireView().findViewById<TextView>(R.id.tv_xuzhi).setOnClickListener {
            startActivity(Intent(activity, WebActivity::class.java).apply {
                putExtra("title", "办赛须知")
                putExtra(
                    "url", "https://match-api.tennisapp.example/html/match-xuzhi/index.html"
                )
                putExtra("right", "")
            })
        }
        requireView().findViewById<TextView>(R.id.tv_addMatch).setOnClickListener {
            // Same check as the two handlers below: with no token, a toast shows, sign-in opens
            // with needBack set and the handler stops; otherwise jiaoyan checks the account before
            // match creation.
            var token = UserUtils.getToken(context)
            if (token.isNullOrEmpty()) {
                ToastUtils.showShort("请先登录")
                startActivity(Intent(context, SinginPwActivity::class.java).apply {
                    putExtra("needBack", true)
                })
                return@setOnClickListener
            }

            jiaoyan()
        }
        requireView().findViewById<ImageView>(R.id.iv_addMatch).setOnClickListener {
            var token = UserUtils.getToken(context)
            if (token.isNullOrEmpty()) {
                ToastUtils.showShort("请先登录")
                startActivity(Intent(context, SinginPwActivity::class.java).apply {
                    putExtra("needBack", true)
                })
                return@setOnClickListener
            }
            jiaoyan()
        }
        requireView().findViewById<TextView>(R.id.tv_MyMatch).setOnClickListener {
            var token = UserUtils.getToken(context)
            if (token.isNullOrEmpty()) {
                ToastUtils.showShort("请先登录")
                startActivity(Intent(context, SinginPwActivity::class.java).apply {
                    putExtra("needBack", true)
                })
                return@setOnClickListener
            }
            // Reached only with a non-empty token.
            startActivity(Intent(context, MyNewMatchActivity::class.java))
        }
        //配置刷新
        requireView().findViewById<SmartRefreshLayout>(R.id.rl_refresh).setOnRefreshListener {
            // The spinner closes after a 500 ms delay without waiting for the request; the current
            // list then restarts from page 1.
            requireView().findViewById<SmartRefreshLayout>(R.id.rl_refresh).finishRefresh(500)
            mPage = 1
            getMatchList()
            clearOldData()
        }
        //加载
        requireView().findViewById<SmartRefreshLayout>(R.id.rl_refresh).setOnLoadMoreListener {
            requireView().findViewById<SmartRefreshLayout>(R.id.rl_refresh).finishLoadMore(500)
            // Load-more pages only one list at a time: once the current list holds all of its
            // total rows, further pages come from the older-match list instead. This reads the
            // last competitionSearch result, and with none yet the current page is requested again.
            val lastSearch = viewModel.competitionSearch.value
            if (lastSearch == null) {
                getMatchList()
            } else if (mAdapter.data.size == lastSearch.data.total) {
                oldPage++
                getOldMatch()
            } else {
                // Otherwise the next current page is requested, and the observer appends it
                // because mPage is above 1.
                mPage++
                getMatchList()
            }

        }

        //切换组别筛选
        requireView().findViewById<CustomIndicator>(R.id.magic_indicator).setOnItemChangeListener(object :
            CustomIndicator.OnChangeLister {
            override fun onItemChange(position: Int) {
                // Position 1 gives levelType "1" and isChild "0", position 2 gives "2" and "1",
                // and any other position clears both filters.
                when (position) {
                    1 -> {
                        levelType = "1"
                        isChild = "0"
                    }
                    2 -> {
                        levelType = "2"
                        isChild = "1"
                    }
                    else -> {
                        levelType = ""
                        isChild = ""
                    }

                }
                mPage = 1
                getMatchList()
                clearOldData()
            }

        })
        //设置适配器选项
        mAdapter.setOnItemClickListener { adapter, view, position ->
            startActivity(Intent(context, NewMatchDetailActivity::class.java).apply {
                // The tapped row's id is the only extra the detail screen receives.
                putExtra("MatchId", mAdapter.getItem(position).id)
            })
        }
        mCityAdapter.setOnItemClickListener { adapter, view, position ->
            startActivity(Intent(context, NewMatchDetailActivity::class.java).apply {
                putExtra("MatchId", mCityAdapter.getItem(position).id)
            })
        }

    }

    /**
     * Posts the token to user!getHuifuId and branches on the reply. Status 1 with an empty huifuid
     * shows a dialog offering account opening, and status 1 with a value opens match creation. Any
     * other status shows the server message, while a network failure only hides the loading view.
     */
    private fun jiaoyan() {
        showLoading()
        val param = HashMap<String, String>()
        param["accessToken"] = UserUtils.getToken(requireContext())
        OkHttpUtils.doPost("user!getHuifuId", param, object : GsonObjectCallback<SearchForFind>() {
            override fun onUi(city: SearchForFind) {
                dismissLoading()
                if (city.status == 1) {
                    if (city.huifuid.isEmpty()) {
                        //请去开户
                        val myLoading = MatchCommitTipDialog(requireContext(),
                            "温馨提示",
                            "发起比赛，\n（此信息仅结算后台可见）",
                            "去创建",
                            "再想想",
                            object : KotListener {
                                override fun onClickBack(requestCode: String, data: String) {
                                    // Only requestCode "1" opens the account screen; any other
                                    // code leaves the user here.
                                    if (requestCode == "1") {
                                        startActivity(
                                            Intent(
                                                requireActivity(),
                                                OpenAccountActivity::class.java
                                            )
                                        )
                                    }
                                }
                            }
                            , false)
                        myLoading.show()
                    } else {
                        startActivity(Intent(context, CreateNewMatchActivity::class.java))
                    }
                } else {
                    ToastUtils.showShort(city.msg)
                }
            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
            }

        })
    }

    private lateinit var matchAdapter: MatchAdapter
    /**
     * Backing list of the older-match adapter; filled page by page and emptied on each filter
     * change or refresh.
     */
    private var matchList = ArrayList<MatchBean.MatchSearchVosBean>()

    /**
     * Both observers are tied to this fragment's lifecycle and run for each new value the view
     * model posts.
     */
    override fun netCallBack() {
        viewModel.competitionSearch.observe(this, { result ->
            if (mPage == 1) {
                // Page 1 replaces the rows and sets the empty view, which shows when the new list
                // is empty.
                mAdapter.setList(result.data.rows)
                mAdapter.setEmptyView(emptyView())
            } else {
                mAdapter.addData(result.data.rows)
            }
            // Example: with a total of 12, a first page of 10 rows keeps load-more on. A second
            // page of 2 brings the size to 12, so older matches are fetched. A total of 0 with no
            // rows also matches and goes straight to the older list.
            if (mAdapter.data.size == result.data.total) {
                getOldMatch()
            } else {
                requireView().findViewById<SmartRefreshLayout>(R.id.rl_refresh)
                    .setEnableLoadMore(true)
                requireView().findViewById<TextView>(R.id.tv_endView).visibility =
                    View.GONE
            }

        })

        viewModel.competitionTopSearch.observe(this, { result ->
            if (mCityPage == 1) {
                mCityAdapter.setList(result.data.rows)
            } else {
                mCityAdapter.addData(result.data.rows)
            }
            // Once all city rows are in, the footer is removed. Otherwise it is added only if none
            // exists, so repeated partial pages don't stack buttons.
            if (mCityAdapter.data.size == result.data.total) {
                mCityAdapter.removeAllFooterView()
            } else {
                if (!mCityAdapter.hasFooterLayout()) mCityAdapter.addFooterView(moreView(), orientation = LinearLayout.HORIZONTAL)
            }

        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            2 -> {
                // With no result intent, the picker left the filters as they were.
                data ?: return
                var cityBean = data!!.getSerializableExtra("CityInfo")
                // A result without CityInfo selects the nationwide label and empties the city
                // filter.
                cityBean ?: let {
                    requireView().findViewById<TextView>(R.id.tv_city).text = "全国"
                    mCityId = ""
                    mPage = 1
                    getMatchList()
                    clearOldData()
                    return
                }

                // A present CityInfo is cast to CitysBean; its short name labels the button and
                // its id becomes the city filter.
                var selectCity: AllCityList.CitysBean = cityBean as AllCityList.CitysBean
                requireView().findViewById<TextView>(R.id.tv_city).text = selectCity.shortName
                mCityId = selectCity.id
                mPage = 1
                getMatchList()
                clearOldData()
            }
            else -> {}
        }
    }

    /**
     * Resets the older list to an empty first page and hides the end marker; the current list is
     * reset by its own page-1 reply.
     */
    private fun clearOldData() {
        requireView().findViewById<TextView>(R.id.tv_endView).visibility =
            View.GONE
        oldPage = 1
        matchList.clear()
        matchAdapter.notifyDataSetChanged()
    }

    private fun getOldMatch() {
        // Older matches are fetched only while no ball is chosen (-1) or ball id 1 is chosen. For
        // any other ball, paging ends here with the end marker shown and load-more off.
        if (mCurrentBall.id != -1 && mCurrentBall.id != 1) {
            requireView().findViewById<TextView>(R.id.tv_endView).visibility =
                View.VISIBLE
            requireView().findViewById<SmartRefreshLayout>(R.id.rl_refresh)
                .setEnableLoadMore(false)
            return
        }
        showLoading()
        val param = java.util.HashMap<String, String>()
        param["query.cityId"] = mCityId
        param["personType"] = levelType
        param["query.state"] = ""
        // query.begin carries the page number, as in the other two searches.
        param["query.begin"] = oldPage.toString()
        OkHttpUtils.doPost("match!search", param, object : GsonObjectCallback<MatchBean>() {
            override fun onUi(data: MatchBean) {
                // Status is compared as a string here, unlike the numeric status checked in
                // jiaoyan.
                when (data.status) {
                    "1" -> {
                        dismissLoading()
                        // Page 1 replaces the older rows; later pages append to them.
                        if (oldPage == 1) {
                            matchList.clear()
                        }
                        matchList.addAll(data.matchSearchVos)
                        matchAdapter.notifyDataSetChanged()
                        // Example: with a total of 25 and 20 rows loaded, load-more stays on. Once
                        // the next page brings 25, load-more is turned off and the end marker
                        // shows.
                        if (matchList.size == data.total) {
                            requireView().findViewById<SmartRefreshLayout>(R.id.rl_refresh)
                                .setEnableLoadMore(false)
                            requireView().findViewById<TextView>(R.id.tv_endView).visibility =
                                View.VISIBLE
                        } else {
                            requireView().findViewById<TextView>(R.id.tv_endView).visibility =
                                View.GONE
                            requireView().findViewById<SmartRefreshLayout>(R.id.rl_refresh)
                                .setEnableLoadMore(true)
                        }
                        // Removes the current list's empty view once older matches exist, so the
                        // empty picture doesn't show above them.
                        if (matchList.isNotEmpty()) mAdapter.removeEmptyView()
                    }
                    else -> {
                        dismissLoading()
                        // Stepping back lets the next load-more, which raises oldPage, ask for the
                        // same page again; page 1 is never lowered. Example: page 3 fails, oldPage
                        // becomes 2, and the next load-more asks for 3.
                        if (oldPage > 1) oldPage--
                        ToastUtils.showShort(data.msg)
                    }
                }

            }

            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
                // Same rollback as for an error status, so a failed page is requested again on the
                // next load-more.
                if (oldPage > 1) oldPage--
                ToastUtils.showShort("网络不给力")
            }

        })
    }

    //获取比赛列表
    private fun getMatchList() {
        // Builds the current-list query from the group, city and ball filters and the page. Status
        // "1" and type "2" are fixed, and the reply arrives through the competitionSearch
        // observer, not as a return value.
        val options = HashMap<String, String>()
        options["query.isChild"] = isChild
        options["query.cityId"] = mCityId
        options["query.status"] = "1"
        options["query.type"] = "2"
        // ballId is sent only for a chosen ball, meaning an id above 0.
        if (mCurrentBall.id > 0) options["query.ballId"] = mCurrentBall.id.toString()
        options["query.begin"] = mPage.toString()
        viewModel.competitionSearch(options)
    }

    //获取比赛列表
    private fun getMatchTopList() {
        // The city list query sends type "1" with only the ball and its own page, so city, group
        // and refresh changes don't reload it.
        val options = HashMap<String, String>()
        options["query.type"] = "1"
        if (mCurrentBall.id > 0) options["query.ballId"] = mCurrentBall.id.toString()
        options["query.begin"] = mCityPage.toString()
        viewModel.competitionTopSearch(options)
    }


    private fun emptyView(): View {

        // A new view is inflated on each call, because it is handed to the adapter as its empty
        // view on every page-1 reply.
        val inflate = LayoutInflater.from(requireContext())
            .inflate(R.layout.list_empty_view, null, false)
        val image = inflate.findViewById<ImageView>(R.id.iv_emptyView)
        val text = inflate.findViewById<TextView>(R.id.tv_emptyView)
        image.setImageResource(R.mipmap.match_home_empty)
        text.text = "暂无比赛"
        return inflate
    }

    private fun endView(): View {
        return LayoutInflater.from(requireContext()).inflate(R.layout.end_view, null, false)
    }
    private fun moreView(): View {
        // Each tap asks for the next city page; the observer appends it and removes this footer
        // once all rows are in.
        val inflate = LayoutInflater.from(requireContext()).inflate(R.layout.more_view, null, false)
        inflate.findViewById<TextView>(R.id.tv_moreView).setOnClickListener {
            mCityPage++
            getMatchTopList()
        }
        return inflate
    }

}

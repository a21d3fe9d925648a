/*
 * Shows a match's results page: a banner header and a list of team results for the match passed in
 * through the arguments. initData takes the match out of a SimpleItemEntity, sizes the banner and
 * attaches the adapter. getData then sends two independent POSTs with the same match id. The
 * "match!topView" reply fills the banner image, title, format and state. The "match!result" reply
 * fills the shared result list and decides whether the list and share button or the empty view are
 * shown. setData hides all three areas until the result reply arrives, and it wires sharing to a
 * static bean held by MatchDetailActivity. matchId must be set in initData before getData runs, or
 * both requests carry an empty id.
 */
package com.zenvara.tennis.coach.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.eshow.util.ESStrUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.adapter.TournamentResultsAdapter
import com.zenvara.tennis.coach.base.BaseNewFragment
import com.zenvara.tennis.coach.http.GsonObjectCallback
import com.zenvara.tennis.coach.http.OkHttpUtils
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.coach.view.ShareDialog
import com.zenvara.tennis.http.entity.MatchCarinInfoResult
import com.zenvara.tennis.http.entity.MatchResultResult
import com.zenvara.tennis.http.entity.MatchTeamResultVos
import com.zenvara.tennis.http.entity.MineMatchSearchVosBean
import com.zenvara.tennis.view.common.DisplayUtil
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity
import com.zenvara.tennis.view.match.MatchDetailActivity
import java.io.IOException
import okhttp3.Call

class MatchManagerTournamentResultsFragment : BaseNewFragment() {

    var matchDataInfo: MineMatchSearchVosBean?=null

    override fun initParmas(arguments: Bundle?) {
    }

    var matchId = ""
    var list: ArrayList<MatchTeamResultVos> = ArrayList()
    var adapter: TournamentResultsAdapter? = null

    override fun initLayout(): Int {
        return R.layout.fragment_tournament_results
    }

    override fun initData() {
        ESViewUtil.scaleContentView(requireView().findViewById<RelativeLayout>(R.id.rlBg))

        // The "data" argument must be a SimpleItemEntity whose content is a
        // MineMatchSearchVosBean, or either cast throws.
        var info  =  (arguments!!.getSerializable("data") as SimpleItemEntity<*>).content as MineMatchSearchVosBean
        matchDataInfo = info
        matchId = matchDataInfo!!.id

        /**
         * 设置比赛banner高度
         */
        val linearParams = requireView().findViewById<ImageView>(R.id.img).layoutParams
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT.
        linearParams.width = -1
        // Keeps a 688:240 ratio after a 32 margin, using integer division: with a width of 1080
        // the result is 1048 * 240 / 688 = 365.
        linearParams.height = (TennisApplication.width - 32) * 240 / 688
        requireView().findViewById<ImageView>(R.id.img).layoutParams = linearParams

        requireView().findViewById<RecyclerView>(R.id.rvMatch).layoutManager = LinearLayoutManager(activity)
        adapter = TournamentResultsAdapter(activity!!, list)
        requireView().findViewById<RecyclerView>(R.id.rvMatch).adapter = adapter
    }

    override fun getData() {
        // One loading indicator covers both requests; on success only the result callback
        // dismisses it, and either failure callback also dismisses it.
        showLoading()

        val params = HashMap<String, String>()
        params["id"] = matchId
        OkHttpUtils.doPost(
            "match!topView",
            params,
            object : GsonObjectCallback<MatchCarinInfoResult>() {
                // This callback never dismisses loading on success, so that is left to the result
                // request.
                override fun onUi(data: MatchCarinInfoResult?) {
                    try {
                        // Only status 1 fills the header; any other status leaves it blank.
                        if (data!!.status == 1) {
                            GlideUtils.setImg(activity, data.matchtopvo.img, requireView().findViewById<ImageView>(R.id.img))
                            requireView().findViewById<TextView>(R.id.tvMatchName).text = data.matchtopvo.title

                            /**
                             * 设置比赛的赛制
                             */
                            val category = DisplayUtil.Transform.getMatchCategory(data.matchtopvo.projectType)
                            // An empty string from getMatchCategory hides the label instead of
                            // showing an empty one.
                            if (ESStrUtil.isEmpty(category)) {
                                requireView().findViewById<TextView>(R.id.category).visibility = View.GONE
                            } else {
                                requireView().findViewById<TextView>(R.id.category).visibility = View.VISIBLE
                                requireView().findViewById<TextView>(R.id.category).text = category
                            }

                            /**
                             * 设置比赛的状态
                             */
                            val matchType = DisplayUtil.Transform.getMatchState(data.matchtopvo.state)
                            if (ESStrUtil.isEmpty(matchType)) {
                                requireView().findViewById<TextView>(R.id.tvState).visibility = View.GONE
                            } else {
                                requireView().findViewById<TextView>(R.id.tvState).visibility = View.VISIBLE
                                requireView().findViewById<TextView>(R.id.tvState).text = matchType
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onFailed(call: Call, e: IOException) {
                    dismissLoading()
                }
            }
        )

        // Sent right after the first request without waiting for it, so the two replies can arrive
        // in either order.
        val params1 = HashMap<String, String>()
        params1["id"] = matchId

        OkHttpUtils.doPost(
            "match!result",
            params1,
            object : GsonObjectCallback<MatchResultResult>() {
                override fun onUi(t: MatchResultResult?) {
                    dismissLoading()
                    try {
                        // A non-1 status keeps whatever the list held before, but the visibility
                        // check below still runs on that list.
                        if (t!!.status == 1) {
                            list.clear()
                            list.addAll(t.matchteamresultvos)
                            adapter!!.notifyDataSetChanged()
                        }

                        // An empty list hides the results and the share button and shows the empty
                        // view; a list with entries does the reverse.
                        if (list.size == 0) {
                            requireView().findViewById<CoordinatorLayout>(R.id.coordinatorLayout).visibility = View.GONE
                            requireView().findViewById<ImageView>(R.id.ivShare).visibility = View.GONE
                            requireView().findViewById<LinearLayout>(R.id.empty).visibility = View.VISIBLE
                        } else {
                            requireView().findViewById<CoordinatorLayout>(R.id.coordinatorLayout).visibility = View.VISIBLE
                            requireView().findViewById<ImageView>(R.id.ivShare).visibility = View.VISIBLE
                            requireView().findViewById<LinearLayout>(R.id.empty).visibility = View.GONE
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }

                // On failure all three areas stay hidden, as setData left them.
                override fun onFailed(call: Call, e: IOException) {
                    dismissLoading()
                }
            }
        )
    }

    override fun setData() {
        // All three areas start hidden so nothing flashes before the result reply chooses between
        // the list and the empty view.
        requireView().findViewById<CoordinatorLayout>(R.id.coordinatorLayout).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.ivShare).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.empty).visibility = View.GONE

        requireView().findViewById<ImageView>(R.id.ivShare).setOnClickListener {
            // Sharing uses the static bean on MatchDetailActivity, not this fragment's data, and
            // does nothing while that bean is null.
            if (MatchDetailActivity.matchResultBean != null) {
                val dialogShare = ShareDialog(activity, MatchDetailActivity.matchResultBean)
                dialogShare.show()
            }
        }
    }
}

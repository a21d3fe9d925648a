/*
 * Shows a match's result page: a header image scaled to the screen width, the match title,
 * category and state labels, and a list of team results. initData reads the match id from the
 * serialized "data" argument, sizes the header and attaches the adapter to the shared list.
 * getData posts two independent requests with that id: one fills the header and one refills the
 * list. The list reply decides whether the results area and share button or the empty view is
 * shown. setData starts with all three hidden and makes the share button open a dialog for the
 * detail screen's static match result, if there is one.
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
import com.zenvara.tennis.view.common.DisplayUtil
import com.zenvara.tennis.view.common.listhelper.SimpleItemEntity
import com.zenvara.tennis.view.match.MatchDetailActivity

import java.io.IOException

import okhttp3.Call

class TournamentResultsFragment : BaseNewFragment() {
    var adapter: TournamentResultsAdapter? = null
    /**
     * Empty until initData reads it from the arguments. getData sends it as the "id" of both
     * requests, so calling getData before initData would post an empty id.
     */
    var matchId: String = ""
    /**
     * The adapter is given this instance, and the results reply clears and refills it in place
     * before notifying the adapter.
     */
    var list = ArrayList<MatchTeamResultVos>()
    override fun initParmas(bundle: Bundle?) {

    }

    override fun initData() {
        ESViewUtil.scaleContentView(view!!.findViewById<RelativeLayout>(R.id.rlBg))

        // The "data" argument is required and must be a SimpleItemEntity; a missing bundle or a
        // value of another type throws here. Its content becomes the match id as text.
        var bean: SimpleItemEntity<*> = arguments!!.getSerializable("data") as SimpleItemEntity<*>
        matchId = bean.content.toString() + ""

        val layoutParams = view!!.findViewById<ImageView>(R.id.img).layoutParams
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
        // The header height keeps a 240:688 ratio to the application width less 32. With integer
        // math, a width of 1080 gives (1080 - 32) * 240 / 688 = 365.
        layoutParams.height = (TennisApplication.width - 32) * 240 / 688
        view!!.findViewById<ImageView>(R.id.img).layoutParams = layoutParams


        val linearLayoutManager = LinearLayoutManager(activity)
        view!!.findViewById<RecyclerView>(R.id.rvMatch).layoutManager = linearLayoutManager

        // activity!! throws if the fragment is not attached when initData runs.
        adapter = TournamentResultsAdapter(activity!!, list)
        view!!.findViewById<RecyclerView>(R.id.rvMatch).adapter = adapter


    }

    override fun setData() {
        // All three areas start hidden; only the results reply later shows either the content with
        // the share button or the empty view.
        view!!.findViewById<CoordinatorLayout>(R.id.coordinatorLayout).visibility = View.GONE
        view!!.findViewById<ImageView>(R.id.ivShare).visibility = View.GONE
        view!!.findViewById<LinearLayout>(R.id.empty).visibility = View.GONE
        view!!.findViewById<ImageView>(R.id.ivShare).setOnClickListener {

            // The share payload is the static matchResultBean held on MatchDetailActivity, not
            // data loaded here; while it is null the tap does nothing.
            if (MatchDetailActivity.matchResultBean != null) {
                ShareDialog(
                    activity,
                    MatchDetailActivity.matchResultBean
                ).show()
            }
        }
    }

    override fun getData() {
        // One indicator covers both requests. It is dismissed by the results reply or by either
        // request failing, while a successful header reply leaves it in place.
        showLoading()

        val map = HashMap<String, String>()

        map["id"] = matchId

        OkHttpUtils.doPost("match!topView", map, object : GsonObjectCallback<MatchCarinInfoResult>() {


            override fun onUi(info: MatchCarinInfoResult?) {
                try {

                    // A null reply throws on !! and lands in the catch, as does any missing view
                    // or field. A status other than 1 leaves the header unchanged.
                    if (info!!.status == 1) {

                        GlideUtils.setImg(activity, info.matchtopvo.img, view!!.findViewById<ImageView>(R.id.img))

                        view!!.findViewById<TextView>(R.id.tvMatchName).text = info.matchtopvo.title

                        // Each label is hidden when its mapped text is empty and is shown with
                        // that text otherwise; the same rule is applied to the state label below.
                        var category = DisplayUtil.Transform.getMatchCategory(info.matchtopvo.projectType)
                        if (ESStrUtil.isEmpty(category)) {
                            view!!.findViewById<TextView>(R.id.category).visibility = View.GONE
                        } else {
                            view!!.findViewById<TextView>(R.id.category).visibility = View.VISIBLE
                            view!!.findViewById<TextView>(R.id.category).text = category
                        }
                        var state = DisplayUtil.Transform.getMatchState(info.matchtopvo.state)
                        if (ESStrUtil.isEmpty(state)) {
                            view!!.findViewById<TextView>(R.id.tvState).visibility = View.GONE
                        } else {
                            view!!.findViewById<TextView>(R.id.tvState).visibility = View.VISIBLE
                            view!!.findViewById<TextView>(R.id.tvState).text = state
                        }
                    }


                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }


            override fun onFailed(call: Call?, e: IOException?) {
               dismissLoading()
            }


        })

        val mapMatch = HashMap<String, String>()

        mapMatch["id"] = matchId

        OkHttpUtils.doPost("match!result", mapMatch, object : GsonObjectCallback<MatchResultResult>() {


            override fun onUi(info: MatchResultResult?) {
                // The indicator is dismissed before parsing, so it clears even if the body below
                // throws.
                dismissLoading()
                try {
                    // Only status 1 replaces the list; any other status keeps what was loaded
                    // before, and the size check below then works on that older content.
                    if (info!!.status == 1) {

                        list.clear()
                        list.addAll(info.matchteamresultvos)
                        adapter!!.notifyDataSetChanged()
                    }
                    // Visibility follows the list size rather than the status. For example, a
                    // first reply with status 0 leaves the list empty and shows the empty view.
                    if (list.size == 0) {
                        view!!.findViewById<CoordinatorLayout>(R.id.coordinatorLayout).visibility = View.GONE
                        view!!.findViewById<ImageView>(R.id.ivShare).visibility = View.GONE
                        view!!.findViewById<LinearLayout>(R.id.empty).visibility = View.VISIBLE
                    } else {
                        view!!.findViewById<CoordinatorLayout>(R.id.coordinatorLayout).visibility = View.VISIBLE
                        view!!.findViewById<ImageView>(R.id.ivShare).visibility = View.VISIBLE
                        view!!.findViewById<LinearLayout>(R.id.empty).visibility = View.GONE
                    }


                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }


            // A network failure only clears the loading indicator; the areas keep the visibility
            // that setData or an earlier reply gave them.
            override fun onFailed(call: Call?, e: IOException?) {
                dismissLoading()
            }


        })


    }

    override fun initLayout(): Int = R.layout.fragment_tournament_results


}

/*
 * Shows teaching plan center entries as rows with a name and a tag image chosen by each entry's
 * openState, and makes the row react according to that state. State 1 opens a web page for the
 * plan straight away. State 2 shows a dialog whose callback can open the plan page, a fixed unlock
 * page, or both. State 3 greys the row out with no action. The click handlers build their intents
 * from the entry, the venuesId given at construction and a token read at click time.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.activity.WebBrownTitleActivity
import com.zenvara.tennis.coach.base.CommentMsgDialog
import com.zenvara.tennis.coach.bean.PonyTeachCenterSearchVo
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.util.tool.LogUtils

/**
 * Rows are read from items by position on every bind, so changes to the list show only after the
 * caller notifies the adapter.
 */
class TeachingPlanCenterAdapter(val mContext: Context, val items: MutableList<PonyTeachCenterSearchVo>, val venuesId: String) :
    RecyclerView.Adapter<TeachingPlanCenterAdapter.Item>() {

    class Item(view: View) : RecyclerView.ViewHolder(view) {
        var rlBg: RelativeLayout = view.findViewById(R.id.rlBg)
        var ivOpen: ImageView = view.findViewById(R.id.ivOpen)
        var tvName: TextView = view.findViewById(R.id.tvName)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        var view = LayoutInflater.from(mContext).inflate(R.layout.item_teaching_center, parent, false)
        // Scaling happens once per created holder rather than on every bind, so a recycled row is
        // not scaled again.
        ESViewUtil.scaleContentView(view.findViewById(R.id.rlBg))
        return Item(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: Item, position: Int) {
        var data = items.get(position)
        holder.tvName.setText(data.name)
        // An openState other than 1, 2 or 3 matches no branch, so the holder keeps the tag image,
        // selected and enabled state and click listener from whatever row it last showed.
        when (data.openState) {
            1 -> {
                holder.ivOpen.setImageResource(R.drawable.ic_teaching_plan_tag_1)
                holder.rlBg.setSelected(false)
                holder.rlBg.setEnabled(true)
                // The listener captures this row's data and venuesId when bound, but the token is
                // fetched only when tapped; for id 42 the URL ends in
                // view.jsp?accessToken=<current token>&id=42.
                holder.rlBg.setOnClickListener {
                    LogUtils.e("venuesId", "${venuesId}")
                    var intent = Intent(mContext, WebBrownTitleActivity::class.java)
                    intent.putExtra("title", "少儿多人" + data.name)
                    intent.putExtra("right", "分享观看")
                    intent.putExtra("venuesId", "${venuesId}")
                    intent.putExtra(
                        "url",
                        "${TennisApplication.SERVER_BASEURL}html/teach/view.jsp?accessToken=${UserUtils.getToken(
                            mContext
                        )}&id=${data.id}"
                    )
                    mContext.startActivity(intent)
                }
            }
            2 -> {
                holder.ivOpen.setImageResource(R.drawable.ic_teaching_plan_tag_2)
                // Only this state sets the row selected, and the other branches clear it, so a
                // recycled row never carries the flag over.
                holder.rlBg.setSelected(true)
                holder.rlBg.setEnabled(true)
                holder.rlBg.setOnClickListener {
                    CommentMsgDialog(
                        mContext,
                        1,
                        mContext.getString(R.string.msgTitle),
                        "分享朋友圈，解锁本节教案视频",
                        "仅看教案",
                        "立即分享",
                        object : KotListener {
                            // d and e are checked separately, so a callback with both equal to "1"
                            // starts both activities in turn; the first uses the same view page as
                            // state 1 but without the title prefix, and the second opens the
                            // unlock page with no id or token and an empty right label.
                            override fun onClickBack(d: String, e: String) {
                                if (d == "1") {
                                    var intent = Intent(mContext, WebBrownTitleActivity::class.java)
                                    intent.putExtra("title", "${data.name}")
                                    intent.putExtra("right", "分享观看")
                                    intent.putExtra("venuesId", "${venuesId}")
                                    intent.putExtra(
                                        "url",
                                        "${TennisApplication.SERVER_BASEURL}html/teach/view.jsp?accessToken=${UserUtils.getToken(
                                            mContext
                                        )}&id=${data.id}"
                                    )
                                    mContext.startActivity(intent)
                                }
                                if (e == "1") {
                                    var intent = Intent(mContext, WebBrownTitleActivity::class.java)
                                    intent.putExtra("title", "${data.name}")
                                    intent.putExtra("right", "")
                                    intent.putExtra("venuesId", "${venuesId}")
                                    intent.putExtra(
                                        "url",
                                        "${TennisApplication.SERVER_BASEURL}html/teach/jiesuo.jsp"
                                    )
                                    mContext.startActivity(intent)
                                }
                            }
                        },
                        3
                    ).show()
                }
            }
            3 -> {
                holder.ivOpen.setImageResource(R.drawable.ic_teaching_plan_tag_3)
                holder.rlBg.setSelected(false)
                // No listener is set here, but disabling the row stops taps from reaching any
                // listener left over from an earlier binding of this holder.
                holder.rlBg.setEnabled(false)
            }
        }

    }
}

/*
 * Binds a list of appointment search results to rows of a RecyclerView. onCreateViewHolder
 * inflates the row layout and scales its content. ViewHolder looks up the row's child views once,
 * and onBindViewHolder fills them from the bean at that position. Tapping a row is reported to the
 * listener with the row container id and the position. Each bind runs inside a try block, so an
 * exception partway through one row is only printed, and that row's remaining views keep whatever
 * a recycled holder last showed.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.listener.KotAdapterItemListener
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.http.entity.AppointmentSearch
import com.zenvara.tennis.util.tool.NumberUtil
import com.zenvara.tennis.view.widget.TimeTextView

/**
 * 约球列表adapter
 */
class ContractBallAdapter constructor(val mContext: Context,
    val items: List<AppointmentSearch.AppointmentSearchVosBean>,
    val listener: KotAdapterItemListener) :
    RecyclerView.Adapter<ContractBallAdapter.ViewHolder>() {
    var curposition = -1
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The row is inflated with attachToRoot false because RecyclerView attaches item views
        // itself; the scaling is applied to the row container before the holder is built.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_contractball, parent,
            false)
        ESViewUtil.scaleContentView(view.findViewById(R.id.llContractBallItem))
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        // The row count comes straight from the list passed to the constructor, so the adapter
        // always reflects that same list object.
        return items.size
    }

    /**
     * Holders are recycled, so most views whose visibility or colour can change are set in every
     * branch rather than only in the case that differs from the layout default.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        try {
            val bean = items[position]
            // Only the first row shows viewFrist; for example, position 0 gets VISIBLE and
            // position 3 gets GONE.
            holder.viewFrist?.visibility = if (position == 0) View.VISIBLE else View.GONE
            GlideUtils.setImgCricle(mContext, bean.userPhoto, holder.ivPhoto)
            holder.tvUserName!!.text = bean.nickname
            // The icon is made visible first so that a recycled row which hid it earlier shows it
            // again; male 1 picks the man icon, 2 the woman icon, and any other value hides it.
            holder.ivSex!!.visibility = View.VISIBLE
            if (bean.male == 1) {
                holder.ivSex!!.setImageResource(R.drawable.ic_sex_man)
            } else if (bean.male == 2) {
                holder.ivSex!!.setImageResource(R.drawable.ic_sex_woman)
            } else {
                holder.ivSex!!.visibility = View.GONE
            }
            holder.tvPrice!!.text = NumberUtil.subZeroAndDot(bean.price)
            holder.tvBallTime!!.text = bean.startTime
            holder.tvBallAddress!!.text = bean.address
            holder.tvBallType!!.text = bean.court
            // A positive countdownTimes starts the countdown text; when the timer reports 0, both
            // the label and the countdown turn INVISIBLE. A value of 0 or less hides them at once,
            // and INVISIBLE keeps their layout space.
            if (bean.countdownTimes > 0) {
                holder.tvLeft!!.visibility = View.VISIBLE
                holder.tvCountDownTime!!.visibility = View.VISIBLE
                holder.tvCountDownTime!!.setTimes(bean.countdownTimes)
                holder.tvCountDownTime!!.setTimeListener(TimeTextView.timeListener { _, times ->
                    if (times.toInt() == 0) {
                        holder.tvLeft!!.visibility = View.INVISIBLE
                        holder.tvCountDownTime!!.visibility = View.INVISIBLE
                    }
                })
            } else {
                holder.tvLeft!!.visibility = View.INVISIBLE
                holder.tvCountDownTime!!.visibility = View.INVISIBLE
            }
            // rlRight is made visible in either case and shows the remaining and maximum counts,
            // so lastNum 2 with maxNum 4 shows "2" and "4".
            if (bean.lastNum > 0) {
                holder.rlRight!!.visibility = View.VISIBLE
                holder.tvCountDownPeople!!.text = "" + bean.lastNum
                holder.tvToatalPeople!!.text = "" + bean.maxNum
            } else {
                holder.rlRight!!.visibility = View.VISIBLE
                holder.tvCountDownPeople!!.text = "" + bean.lastNum
                holder.tvToatalPeople!!.text = "" + bean.maxNum
            }
            // State 3 shows the full-and-waiting text in orange; any other state shows the plain
            // unit text in the secondary text colour, undoing a recycled orange row.
            if (bean.state == 3) {
                holder.tvRight?.text = "人满待发"
                holder.tvRight?.setTextColor(ContextCompat.getColor(mContext, R.color.orange))
            } else {
                holder.tvRight?.text = "人"
                holder.tvRight?.setTextColor(ContextCompat.getColor(mContext, R.color.textSubColor))
            }

            holder.tvYuan!!.text = Html.fromHtml("&yen").toString()
            holder.tvPrice!!.text = NumberUtil.subZeroAndDot(bean.price)
            if (listener != null) {
                // The click lambda captures the position this bind ran with, not the holder's
                // current adapter position.
                holder.llContractBallItem!!
                    .setOnClickListener { listener.onItemClick(R.id.llContractBallItem, position) }
            }
            // The tag row appears when either flag is 1, and each tag follows its own flag; for
            // example, isBall 1 with isCoach 0 shows the ball tag and removes the coach tag. When
            // neither flag is set, the tag row is INVISIBLE so its space stays.
            if (bean.isBall == 1 || bean.isCoach == 1) {
                holder.llTag!!.visibility = View.VISIBLE
                if (bean.isBall == 1) {
                    holder.tvTagBall!!.visibility = View.VISIBLE
                } else {
                    holder.tvTagBall!!.visibility = View.GONE
                }
                if (bean.isCoach == 1) {
                    holder.tvTagCoach!!.visibility = View.VISIBLE
                } else {
                    holder.tvTagCoach!!.visibility = View.GONE
                }
            } else {
                holder.llTag!!.visibility = View.INVISIBLE
            }
        } catch (e: Exception) {
            // The exception is only printed; it is not rethrown or reported to the listener.
            e.printStackTrace()
        }

    }


    /**
     * Holds the row's child views, looked up once per inflated row. The casts are nullable, so an
     * id absent from the layout yields null, and the non-null assertions in onBindViewHolder then
     * throw inside its try block.
     */
    class ViewHolder(val view: View) :
        RecyclerView.ViewHolder(view) {
        var llContractBallItem = view.findViewById(R.id.llContractBallItem) as LinearLayout?
        var viewFrist: View?
        var ivPhoto: ImageView?
        var tvUserName: TextView?
        var llTag: LinearLayout?
        var tvTagCoach: TextView?
        var tvTagBall: TextView?
        var tvYuan: TextView?
        var tvPrice: TextView?
        var tvBallTime: TextView?
        var tvBallAddress: TextView?
        var tvBallType: TextView?
        var tvLeft: TextView?
        var tvCountDownTime: TimeTextView?
        var tvRight: TextView? = null
        var tvCountDownPeople: TextView?
        var rlRight: RelativeLayout?
        var ivSex: ImageView?
        var tvToatalPeople: TextView?
        var tvToatal: TextView?

        init {
            viewFrist = view.findViewById(R.id.viewFrist) as View?
            ivPhoto = view.findViewById(R.id.ivPhoto) as ImageView?
            tvUserName = view.findViewById(R.id.tvUserName) as TextView?
            llTag = view.findViewById(R.id.llTag) as LinearLayout?
            tvTagCoach = view.findViewById(R.id.tvTagCoach) as TextView?
            tvTagBall = view.findViewById(R.id.tvTagBall) as TextView?
            tvYuan = view.findViewById(R.id.tvYuan) as TextView?
            tvPrice = view.findViewById(R.id.tvPrice) as TextView?
            tvBallTime = view.findViewById(R.id.tvBallTime) as TextView?
            tvBallAddress = view.findViewById(R.id.tvBallAddress) as TextView?
            tvBallType = view.findViewById(R.id.tvBallType) as TextView?
            tvLeft = view.findViewById(R.id.tvLeft) as TextView?
            tvCountDownTime = view.findViewById(R.id.tvCountDownTime) as TimeTextView?
            tvRight = view.findViewById(R.id.tvRight) as TextView?
            tvCountDownPeople = view.findViewById(R.id.tvCountDownPeople) as TextView?
            rlRight = view.findViewById(R.id.rlRight) as RelativeLayout?
            ivSex = view.findViewById(R.id.ivSex) as ImageView?
            tvToatalPeople=view.findViewById(R.id.tvToatalPeople) as TextView?
            tvToatal=view.findViewById(R.id.tvToatal) as TextView?
        }


    }

}

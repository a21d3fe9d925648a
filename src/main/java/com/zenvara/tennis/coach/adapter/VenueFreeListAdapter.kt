/*
 * Lists free tennis sessions, showing each session's date, price and enrollment figures. A tap
 * sends the session's id to the lambda supplied by the caller. Binding is done by the holder,
 * which can reach the adapter's lazily loaded format string and its callback.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.VenueFree
import com.zenvara.tennis.util.tool.NumberUtil

class VenueFreeListAdapter(
    val context: Context,
    val list: ArrayList<VenueFree>,
    val onItemClickListener: (id: String) -> Unit
) : RecyclerView.Adapter<VenueFreeListAdapter.Holder>() {
    /**
     * The format string is loaded from resources on the first bind and then reused for every row.
     */
    private val tag by lazy { context.getString(R.string.recruitment_and_actual_enrollment) }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_release_free_tennis, parent, false)
                .apply {
                    ESViewUtil.scaleContentView(findViewById<LinearLayout>(R.id.llContainer))
                })
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = list[position]
        holder.bind(item)
    }

    /**
     * Declared inner so that bind can use the adapter's tag and onItemClickListener.
     */
    inner class Holder(val view: View) : RecyclerView.ViewHolder(view) {
        private val tvSinUp: TextView = view.findViewById(R.id.tvSinUp)
        private val tvDate: TextView = view.findViewById(R.id.tvDate)
        private val tvSignUpNow: TextView = view.findViewById(R.id.tvSignUpNow)

        fun bind(item: VenueFree) {
            tvDate.text = item.dateTime
            // The price goes through NumberUtil.subZeroAndDot and is shown with "¥ " in front.
            tvSignUpNow.text = "¥ " + NumberUtil.subZeroAndDot(item.price)
            // The first format argument is maxNum and the second is nowNum. With maxNum 20 and
            // nowNum 12, the result is tag formatted with (20, 12), and then any HTML markup in it
            // is rendered.
            tvSinUp.text = Html.fromHtml(String.format(tag, item.maxNum, item.nowNum))
            // The listener is replaced on every bind, so a recycled row reports the id of the item
            // it currently shows.
            view.setOnClickListener {
                onItemClickListener(item.id)
            }
        }
    }
}

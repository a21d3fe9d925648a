/*
 * Shows a list of TabBean entries as selectable tabs in a RecyclerView and highlights the one at
 * curPosition. The isCenter flag is fixed per adapter and makes every row use one of two layouts:
 * the plain one with Item holders, or the centered one with CenterItem holders, whose width is set
 * from TennisApplication.width. A tap on a row first calls setPosition, which rebinds every row so
 * the highlight moves. It then reports the tapped TabBean through the TabListener passed to
 * setTabListener.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.bean.TabBean

class TabAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Index of the highlighted tab. The row at this index gets blue text and a visible line view,
     * and every other row gets textMsgColor with its line gone. It starts at 0, so the first tab
     * is highlighted until setPosition is called.
     */
    var curPosition: Int = 0
    /**
     * Only the three-argument constructor sets this. When it is true, getItemViewType returns 2
     * for every row, and otherwise 1.
     */
    var isCenter = false
    /**
     * Must be assigned through setTabListener before any tab is tapped, because the click handlers
     * call it directly and reading an unassigned lateinit property throws.
     */
    lateinit var listener: TabListener
    val mContext: Context
    val items: List<TabBean>

    constructor(mContext: Context, items: List<TabBean>) : super() {
        this.mContext = mContext
        this.items = items
    }

    constructor(mContext: Context, items: List<TabBean>, isCenter: Boolean) : this(mContext, items) {
        this.isCenter = isCenter
    }

    /**
     * Both holders expose the same three views, and the separate classes let onBindViewHolder tell
     * the two layouts apart with is checks.
     */
    class Item(view: View) : RecyclerView.ViewHolder(view) {
        var rlBg: RelativeLayout
        var line: View
        var tvName: TextView

        init {
            rlBg = view.findViewById(R.id.rlBg)
            tvName = view.findViewById(R.id.tvName)
            line = view.findViewById(R.id.line)
        }
    }

    class CenterItem(view: View) : RecyclerView.ViewHolder(view) {
        var rlBg: RelativeLayout = view.findViewById(R.id.rlBg)
        var tvName: TextView = view.findViewById(R.id.tvName)
        var line: View = view.findViewById(R.id.line)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // viewType comes from getItemViewType, so 1 inflates the plain tab layout and any other
        // value, in practice 2, inflates the centered one.
        when (viewType) {
            1 -> {
                val view: View = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_tabbean_tab, parent, false)
                // scaleContentView runs on rlBg once per inflated view, not on each bind.
                ESViewUtil.scaleContentView(view.findViewById<ViewGroup>(R.id.rlBg))
                return Item(view)
            }
            else -> {
                val view: View = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_tabbean_tab_center, parent, false)
                ESViewUtil.scaleContentView(view.findViewById<ViewGroup>(R.id.rlBg))
                return CenterItem(view)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val tab: TabBean = items[position]
        val itemViewType = getItemViewType(position)
        // Each branch binds only when the holder has the class it expects, and a mismatch leaves
        // the row untouched.
        when (itemViewType) {
            1 ->
                if (holder is Item) {
                    try {
                        holder.tvName.text = tab.name
                        if (position == curPosition) {
                            holder.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.blue))
                            holder.line.visibility = View.VISIBLE
                        } else {
                            holder.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.textMsgColor))
                            holder.line.visibility = View.GONE
                        }
                        // The click listener is set again on every bind, so the closure captures
                        // this row's position and TabBean. setPosition runs first, so the
                        // highlight has moved before listener.selectedTab receives the tab.
                        holder.rlBg.setOnClickListener {
                            setPosition(position)
                            listener.selectedTab(tab)
                        }
                    } catch (e: Exception) {
                        // An exception thrown while binding is printed and swallowed, and the row
                        // keeps whatever was set before it.
                        e.printStackTrace()
                    }
                }
            2 ->
                if (holder is CenterItem) {
                    try {
                        val lp: ViewGroup.LayoutParams = holder.rlBg.layoutParams
                        // The width is two fifteenths of TennisApplication.width with integer
                        // division. For example, 1920 * 2 = 3840, and 3840 / 15 = 256.
                        lp.width = TennisApplication.width * 2 / 15
                        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        holder.tvName.text = tab.name
                        if (position == curPosition) {
                            holder.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.blue))
                            holder.line.visibility = View.VISIBLE
                        } else {
                            holder.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.textMsgColor))
                            holder.line.visibility = View.GONE
                        }
                        holder.rlBg.setOnClickListener {
                            setPosition(position)
                            listener.selectedTab(tab)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
        }
    }

    /**
     * Every row gets the same type, so one adapter never mixes the two layouts.
     */
    override fun getItemViewType(position: Int): Int {
        return if (isCenter) {
            2
        } else {
            1
        }

    }

    /**
     * Stores the index and calls notifyDataSetChanged, which rebinds all rows so the old tab loses
     * its highlight and the new one gains it. An index outside the range of items matches no row,
     * so no tab is highlighted.
     */
    fun setPosition(curPosition: Int) {
        this.curPosition = curPosition
        notifyDataSetChanged()
    }


    /**
     * Receives the TabBean of the tapped row, after curPosition has already been updated.
     */
    interface TabListener {
        fun selectedTab(tab: TabBean)
    }

    fun setTabListener(listener: TabListener) {
        this.listener = listener
    }
}

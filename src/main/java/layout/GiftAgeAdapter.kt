/*
 * Shows a list of strings as tappable rows and keeps at most one selected. A tap sends "1" and the
 * row's string to the listener, then stores that index and refreshes every row.
 */
package layout

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.listener.KotListener

class GiftAgeAdapter(val mContext: Context, val items: List<String>, val listener: KotListener) : RecyclerView.Adapter<GiftAgeAdapter.Item>() {

    /**
     * -1 matches no row, so nothing is selected until a tap or setCurposition.
     */
    var curPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_gift_age, parent, false)
        ESViewUtil.scaleContentView(view.findViewById<ViewGroup>(R.id.rlBg))
        return Item(view)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Item, position: Int) {
        holder.tvAge.text = items[position]
        // Set on every bind so that a recycled view loses an older row's selected state.
        holder.tvAge.isSelected = position == curPosition
        holder.tvAge.setOnClickListener {
            listener.onClickBack("1",items[position])
            setCurposition(position)
        }
    }

    /**
     * 设置选中的索引
     */
    fun setCurposition(postion: Int) {
        curPosition = postion
        // The full refresh also clears the previously selected row, not only the new one.
        notifyDataSetChanged()
    }

    class Item(view: View) : RecyclerView.ViewHolder(view) {
        var rlBg: RelativeLayout = view.findViewById(R.id.rlBg)
        var tvAge: TextView = view.findViewById(R.id.tvAge)
    }

}

/*
 * Lists a venue's training products (Venuesponytagvo) as rows showing a monthly fee, the places
 * left and a "more" link. A tap on "more" reports the row position, as a string, and the product's
 * ponyProductVenuesId through KotListener. A tap on the row opens VneueTrainingCampSeeActivity
 * with the constructor's venueid and the product's fields. The adapter reads items directly, so
 * whoever changes that MutableList must notify the adapter.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.activity.VneueTrainingCampSeeActivity
import com.zenvara.tennis.coach.bean.Venuesponytagvo
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.util.tool.NumberUtil

class VenueChildrenAdapter(val mContenxt: Context, val items: MutableList<Venuesponytagvo>, val listenter: KotListener, val venueid: String) :
    RecyclerView.Adapter<VenueChildrenAdapter.Item>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        val view = LayoutInflater.from(mContenxt).inflate(R.layout.item_venue_children, parent, false);
        ESViewUtil.scaleContentView(view.findViewById(R.id.llBg))
        return Item(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: Item, position: Int) {
        var data = items.get(position)
        holder.tvName.text = data.title
        // A binding size of 0 or 1 hides both the "more" text and its arrow. A size of 2 or more
        // shows them.
        if (data.ponyProductVenuesBindingSize > 1) {
            holder.tvMore.visibility = View.VISIBLE
            holder.ivRight.visibility = View.VISIBLE
        } else {
            holder.tvMore.visibility = View.GONE
            holder.ivRight.visibility = View.GONE
        }

        // Only the price comes from the data. It is passed through NumberUtil.subZeroAndDot and
        // wrapped in a fixed per-month text, and the next line is fixed text for every row.
        holder.tvPrice.text = "训练费约" + NumberUtil.subZeroAndDot(data.price) + "元/月"
        holder.tvCount.text = "按每周训练1次计"
        // A lastNum of 3 gives the remaining-places text with 3 in it. A lastNum of 0 or less
        // shows the full text.
        if (data.lastNum > 0) {
            holder.tvNum.text = "余" + data.lastNum + "个名额"
        } else {
            holder.tvNum.text = "名额已满"
        }

        holder.tvMore.setOnClickListener {
            // The position is converted to a string and captured at bind time.
            listenter.onClickBack(position.toString(), data.ponyProductVenuesId)
        }
        holder.llBg.setOnClickListener {
            val intent = Intent(mContenxt, VneueTrainingCampSeeActivity::class.java)
            val bundle = Bundle()
            // The venueid comes from the constructor and is the same for every row. The other
            // values come from this row's item, and type is always the string "1".
            bundle.putString("venueid", venueid);
            bundle.putString("productName", data.title)
            bundle.putInt("lastnum", data.lastNum)
            bundle.putString("ponyProductVenuesId", data.ponyProductVenuesId)
            bundle.putString("ponyProductPlatformTypeName", data.ponyProductPlatformTypeName)
            bundle.putString("type", "1")
            intent.putExtras(bundle)
            mContenxt.startActivity(intent)
        }
    }

    class Item(view: View) : RecyclerView.ViewHolder(view) {
        var llBg: LinearLayout = view.findViewById(R.id.llBg)
        var tvMore: TextView = view.findViewById(R.id.tvMore)
        var ivRight: ImageView = view.findViewById(R.id.ivRight)
        var ivImg: ImageView = view.findViewById(R.id.ivImg)
        var tvPrice: TextView = view.findViewById(R.id.tvPrice)
        var tvCount: TextView = view.findViewById(R.id.tvCount)
        var tvNum: TextView = view.findViewById(R.id.tvNum)
        var tvSee: TextView = view.findViewById(R.id.tvSee)
        var tvName: TextView = view.findViewById(R.id.tvName)
    }
}

/*
 * Lists city names from a search and reports the tapped city through an optional
 * CityChooseListener. The listener field is read when the tap happens, not at bind time, so
 * setListener may be called after rows are bound; with no listener set, a tap does nothing.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.http.entity.AllCityList

class CitySearchAdapter(val mContext: Context, val items: List<AllCityList.CitysBean>) : RecyclerView.Adapter<CitySearchAdapter.Item>() {


    var cityChooseListener: CityChooseListener? = null

    class Item(val view: View) : RecyclerView.ViewHolder(view) {
        var llBg: LinearLayout = view.findViewById(R.id.llBg)
        var tvSearchName: TextView = view.findViewById(R.id.tvSearchName)


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        // The holder wraps llBg rather than the inflated root, so tvSearchName must sit inside
        // llBg for Item's lookup to find it.
        var itemView = LayoutInflater.from(parent!!.context).inflate(R.layout.item_city_serch, null)
        val linearLayout = itemView.findViewById<View>(R.id.llBg) as LinearLayout
        ESViewUtil.scaleContentView(linearLayout)
        return Item(linearLayout!!)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: Item, position: Int) {
        try {
            holder.tvSearchName.text = items[position].name

            // The click reads items at the position captured during this bind.
            holder.llBg.setOnClickListener {
                if (cityChooseListener != null) {
                    cityChooseListener!!.backCity(items[position])
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun setListener(cityChooseListener: CityChooseListener) {
        this.cityChooseListener = cityChooseListener;
    }

    public interface CityChooseListener {
        fun backCity(loactionCity: AllCityList.CitysBean);
    }

}

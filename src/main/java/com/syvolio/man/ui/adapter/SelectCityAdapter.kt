/*
 * Lists cities for picking, optionally behind one header row that shows the located city and a
 * three-column grid of hot cities. The header shifts every city row down by one, so getItemCount,
 * getItemViewType and getRealPosition all depend on showHotCity. Each city row shows a letter
 * heading only where the first letter of its jianpin differs from the row above. Location is set
 * in steps: setLocationCity stores a name, updateLocationStatus stores the state, and
 * changeLocationView looks the name up in the loaded data and redraws. Every pick, whether from
 * the header, the grid or a row, reaches the caller as a name and an id through selectItem.
 */
package com.syvolio.man.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvara.tennis.R
import com.syvolio.main.entity.CityEntity
import com.syvolio.man.ui.BaseHolder
import com.syvolio.man.ui.BaseRecycleAdapter

class SelectCityAdapter(mContext: Context, var selectItem: (String?, String? ) -> Unit) :
    BaseRecycleAdapter<CityEntity, SelectCityAdapter.CityHolder>(mContext) {

    var showHotCity = true
        /**
         * The renamed JVM setter avoids a signature clash with the explicit setShowHotCity
         * function below, which would otherwise compile to the same JVM name.
         */
        @JvmName("showHotCityValue") set

    fun setShowHotCity(showHotCity: Boolean) {
        this.showHotCity = showHotCity
    }
    var locationCityName: String? = null
    var locationCity : CityEntity?= null
    var hotCityList = mutableListOf<CityEntity >()
    var locationStatus  = 2// 1 成功，2定位中，3 失败

fun setLocationCity(cityName:String){
    locationCityName = cityName
}
    fun updateLocationStatus( status : Int){
        locationStatus = status
    }
    /**
     * Call this after setLocationCity and after the city data is loaded; otherwise the lookup
     * finds nothing and locationCity stays as it was.
     */
    fun changeLocationView(){
        if (!locationCityName.isNullOrEmpty())
            locationCity = searchLocationCity(locationCityName!!)
        notifyDataSetChanged()
    }
    /**
     * Returns the first loaded city whose name contains the given text, or null when no data is
     * loaded or nothing matches.
     */
    private fun searchLocationCity(cityName:String):CityEntity?{
        mData?.let {
            for (index in it.indices){
                if (it[index].name.contains(cityName)){
                    return it[index]
                }
            }
        }
        return null
    }
    fun updateHotCity(hot:List<CityEntity>){
        var quanGuoCity = CityEntity()
        quanGuoCity.name = "全国"
        quanGuoCity.id = ""
        hotCityList.add(0,quanGuoCity)
        hotCityList.addAll(hot)
        notifyDataSetChanged()
    }
    override fun getItemCount(): Int {
        return if (showHotCity) {
            // With hot cities present, one header row is added: 10 cities give 11 items, and no
            // cities give 1. With no hot cities, the header is counted only when there are cities.
            if (hotCityList.isNotEmpty()) (mData?.isEmpty() ?: true).let { if (it) 1 else mData?.size!!.plus(1) } else mData?.let {
                if (it.isNotEmpty()) it.size + 1 else 0
            } ?: 0
        } else {
            super.getItemCount()
        }
    }

    // 1: location and hot city header, 2: city row
    override fun getItemViewType(position: Int): Int {
        return if (showHotCity && position == 0) {
            1
        } else {
            2
        }
    }


    /**
     * Maps an adapter position to a data index. With the header shown, position 3 becomes data
     * index 2.
     */
    private fun getRealPosition(position: Int): Int {
        return if (showHotCity) {
            position - 1
        } else {
            position
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityHolder {
        return if (viewType == 1) {
            CityHolder(
                LayoutInflater.from(mContext).inflate(R.layout.select_city_hot_city, parent, false),
                viewType
            )
        } else {
            CityHolder(
                LayoutInflater.from(mContext).inflate(R.layout.item_select_city, parent, false),
                viewType
            )
        }

    }

    override fun onBindViewHolder(holder: CityHolder, position: Int) {
        when (getItemViewType(position)) {
            1 -> {
                // With status 1 but no matched city, the text is left as it was. A status outside
                // 1 to 3 changes nothing.
                when(locationStatus){
                    1 ->  locationCity?.let {
                        holder.tvLocationCity?.text= it.name
                    }

                    2->   holder.tvLocationCity?.text= "定位中..."
                    3 ->   holder.tvLocationCity?.text= "定位失败"

                }

                holder.tvLocationCity?.setOnClickListener {
                    // Taps do nothing until the location has succeeded and a matching city was
                    // found.
                    if (locationStatus == 1){
                        locationCity?.let {
                            selectItem.invoke(it.name,it.id)
                        }
                    }

                }
                if (holder.hotCityAdapter != null) {
                    // The hot city grid gets the whole hotCityList each time the header is bound.
                    holder.hotCityAdapter?.replaceAll(hotCityList)
                }
            }
            2 -> {
                val item = getItem(getRealPosition(position))
                holder.tvCity?.text = item.name
                // Every city needs a non-null, non-empty jianpin. A null value throws here, and an
                // empty one throws in getSectionForPosition.
                val jianpin = item.jianpin!!
                val sectionForPosition = getSectionForPosition(jianpin)
                if (getRealPosition(position) == 0) {
                    holder.tvInitial?.visibility = View.VISIBLE
                    holder.viewInitial?.visibility = View.VISIBLE
                    holder.tvInitial?.text = sectionForPosition
                } else {
                    val previousSection = getSectionForPosition(getItem(getRealPosition(position - 1)).jianpin!!)
                    // Compares the first letter with the row above. For example, jianpin "bd"
                    // after "bj" shares "b" and hides the heading, while "cd" after "bj" shows
                    // "c".
                    if (sectionForPosition == previousSection) {
                        holder.tvInitial?.visibility = View.GONE
                        holder.viewInitial?.visibility = View.GONE
                    } else {
                        holder.tvInitial?.visibility = View.VISIBLE
                        holder.viewInitial?.visibility = View.VISIBLE
                        holder.tvInitial?.text = getSectionForPosition(item.jianpin!!)
                    }
                }
                holder.itemView.setOnClickListener {
                    // Uses the position captured when this row was bound, so the row needs binding
                    // again after the data shifts for the pick to stay right.
                    selectItem.invoke(getItem(getRealPosition(position))?.name, getItem(getRealPosition(position))?.id)
                }
            }
        }
    }

    fun getSectionForPosition(cityFirstChar: String): String {
        // Takes the first character as the section key.
        return cityFirstChar.substring(0, 1)
    }

    inner class CityHolder(itemView: View, viewType: Int) : BaseHolder(itemView) {
        var tvInitial: TextView? = null
        var tvLocationCity: TextView? = null
        var tvCity: TextView? = null
        var rvHotCity: RecyclerView? = null
        var viewInitial: View? = null
        var hotCityAdapter: HotCityAdapter? = null

        /**
         * The header holder builds its own hot city adapter on a three-column vertical grid. City
         * row holders only look up their text views, so every other field stays null.
         */
        init {
            if (viewType == 1) {
                tvLocationCity = itemView.findViewById(R.id.tv_location_city_name)
                rvHotCity = itemView.findViewById(R.id.rv_hot_city)
                hotCityAdapter = HotCityAdapter(mContext)
                rvHotCity?.layoutManager = GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false)
                rvHotCity?.adapter = hotCityAdapter
                hotCityAdapter?.setItemClickListener {
                    // Forwards the tapped grid cell's name and id through the same selectItem
                    // callback that the city rows use.
                    selectItem.invoke(hotCityAdapter?.getItem(it)?.name, hotCityAdapter?.getItem(it)?.id)
                }
            } else {
                tvInitial = itemView.findViewById(R.id.tv_initial)
                tvCity = itemView.findViewById(R.id.tv_city)
            }
        }

    }

}

/*
 * Binds a list with one header row followed by one row per city. The header shows the location
 * status, a retry control and an optional grid of hot cities, which is delegated to
 * HotCityAdapter. Adapter position 0 is the header, and positions 1..n map to items[position - 1].
 * Each city row shows a letter caption when its jianpin initial differs from the previous city's.
 * updateLoaction and updateHotCity change the header state and redraw the whole list. Taps are
 * reported through cityChooseListener, and hot-city picks are first turned into CitysBean.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.HotCityBean
import com.zenvara.tennis.http.entity.AllCityList

// 城市列表
class CityListAdapter(val mContext: Context, val items: List<AllCityList.CitysBean>) :
    RecyclerView.Adapter<CityListAdapter.Item>() {
    var loactionCity: AllCityList.CitysBean? = null
    /**
     * Location state; 1, 2 and 3 are handled when binding the header. Any other value, including
     * the default 0, leaves the header text and the retry visibility untouched.
     */
    var locationstate = 0
    /**
     * Handed to HotCityAdapter each time the header is bound.
     */
    var openall = true
    constructor(mContext: Context, items: List<AllCityList.CitysBean>, openall: Boolean) : this(
        mContext,
        items
    ) {
        this.openall = openall
    }

    /**
     * viewType 1 inflates the header layout, and any other type inflates a city row. The root
     * container of either layout is scaled through ESViewUtil.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Item {
        val view: View = if (viewType == 1) {
            var view = LayoutInflater.from(parent.context).inflate(R.layout.item_choose_city_hotloacition, null)
            ESViewUtil.scaleContentView(view.findViewById<ViewGroup>(R.id.llHotBg))
            view
        } else {
            var view = LayoutInflater.from(parent.context).inflate(R.layout.item_choose_city, null)
            ESViewUtil.scaleContentView(view.findViewById<ViewGroup>(R.id.llChooseCity))
            view
        }
        // getView fills only the view fields for this type, so the other type's fields stay null.
        var item = Item(view)
        item?.getView(viewType)
        return item
    }

    override fun getItemCount(): Int {
        // The extra row is the header, so an empty city list still shows the header.
        return items.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 1 else 2
    }

    /**
     * Caches child views for one row type; every field is null until getView runs.
     */
    class Item(val view: View) : RecyclerView.ViewHolder(view) {

        var llChooseCity: LinearLayout? = null
        var viewFrist: View? = null
        var tvFrist: TextView? = null
        var tvCity: TextView? = null
        var llHotBg: LinearLayout? = null
        var tvHot: TextView? = null
        var tvLoactionName: TextView? = null
        var llAgent: LinearLayout? = null
        var rvHotCity: RecyclerView? = null
        var rlLoaction: RelativeLayout? = null
        fun getView(type: Int) {
            if (type == 1) {
                llHotBg = view.findViewById<LinearLayout>(R.id.llHotBg)
                tvHot = view.findViewById<TextView>(R.id.tvHot)
                tvLoactionName = view.findViewById<TextView>(R.id.tvLoactionName)
                llAgent = view.findViewById<LinearLayout>(R.id.llAgent)
                rvHotCity = view.findViewById<RecyclerView>(R.id.rvHotCity)
                rlLoaction = view.findViewById<RelativeLayout>(R.id.rlLoaction)
            } else if (type == 2) {
                llChooseCity = view.findViewById<LinearLayout>(R.id.llChooseCity)
                viewFrist = view.findViewById<View>(R.id.viewFrist)
                tvFrist = view.findViewById<TextView>(R.id.tvFrist)
                tvCity = view.findViewById<TextView>(R.id.tvCity)
            }
        }
    }

    override fun onBindViewHolder(holder: Item, position: Int) {
        // Any exception while binding, such as substring on an empty jianpin, is printed and
        // leaves the row partly bound.
        try {
            if (getItemViewType(position) == 1) {
                // 1 定位中，2 定位成功，3 定位失败
                when (locationstate) {
                    1 -> {
                        holder.tvLoactionName?.text = "定位中..."
                        holder.llAgent?.visibility = View.GONE
                    }
                    2 -> {
                        if (loactionCity != null) {
                            // Drops every "市" character from the name before showing it.
                            holder.tvLoactionName?.text = loactionCity!!.name.replace("市", "")
                            holder.llAgent?.visibility = View.GONE
                        } else {
                            // State 2 without a city is turned into the failed state, and the
                            // header shows the failure text and retry button.
                            locationstate = 3
                            holder.tvLoactionName?.text = "定位失败"
                            holder.llAgent?.visibility = View.VISIBLE
                        }
                    }
                    3 -> {
                        holder.tvLoactionName?.text = "定位失败"
                        holder.llAgent?.visibility = View.VISIBLE
                    }
                }
                // A new layout manager and HotCityAdapter are built on every header bind, so they
                // pick up the current hotlist and openall.
                holder.rvHotCity!!.layoutManager = GridLayoutManager(mContext, 3)
                val adapter = HotCityAdapter(mContext, hotlist,openall)
                adapter.setListener(object : HotCityAdapter.CityChooseListener {
                    // A null pick is passed on as null; otherwise name, shortName, id, firstChar
                    // and jianpin are copied into a new CitysBean.
                    override fun backCity(loactionCity: HotCityBean.CityHotListVosBean?) {
                        if (loactionCity == null) {
                            cityChooseListener?.backCity(null)
                        } else {
                            cityChooseListener?.backCity(
                                AllCityList.CitysBean().apply {
                                    name = loactionCity.name
                                    shortName = loactionCity.shortName
                                    id = loactionCity.id
                                    firstChar = loactionCity.firstChar
                                    jianpin = loactionCity.jianpin
                                }
                            )
                        }
                    }
                })
                holder.rvHotCity!!.adapter = adapter
                holder.llAgent?.setOnClickListener {
                    // Retry is reported only while the header is in the failed state.
                    if (locationstate == 3) {

                        cityChooseListener?.loactionAggen()
                    }
                }
                holder.rlLoaction?.setOnClickListener {
                    // Tapping the location row returns the located city only in the success state.
                    if (locationstate == 2) {
                        cityChooseListener?.backCity(loactionCity!!)
                    }
                }

                // When false, both the hot-city title and its grid are hidden.
                if(isNeedHot){
                    holder.tvHot!!.visibility = View.VISIBLE
                    holder.rvHotCity!!.visibility = View.VISIBLE
                }else{
                    holder.tvHot!!.visibility = View.GONE
                    holder.rvHotCity!!.visibility = View.GONE
                }
            } else if (getItemViewType(position) == 2) {
                var cityInfo = items.get(position - 1)
                holder.tvCity!!.text = cityInfo?.name
                // Section is the character code of the first jianpin character, taken without
                // changing its case.
                val section = getSectionForPosition(position - 1)
                if (position == 1) {
                    holder.tvFrist!!.visibility = View.VISIBLE
                    holder.viewFrist!!.visibility = View.VISIBLE
                    holder.tvFrist!!.setText(cityInfo.jianpin.substring(0, 1))

                } else {
                    // Compares with the previous city, items[position - 2]; a caption appears only
                    // where the initial changes. Example: beijing, baoding, chengdu show "b",
                    // nothing, "c". This relies on items being sorted by jianpin.
                    if (section == getSectionForPosition(position - 2)) {
                        holder.tvFrist!!.visibility = View.GONE
                        holder.viewFrist!!.visibility = View.GONE
                    } else {
                        holder.tvFrist!!.visibility = View.VISIBLE
                        holder.viewFrist!!.visibility = View.VISIBLE
                        holder.tvFrist!!.setText(cityInfo.jianpin.substring(0, 1))
                    }
                }
                holder.llChooseCity!!.setOnClickListener {
                    cityChooseListener?.backCity(cityInfo)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 获取相应字母的key
     */
    fun getPositionForSection(section: Int): Int {
        // Scans linearly and returns the first items index whose upper-cased initial has the given
        // code, or -1 if none matches. The adapter position of that row is one higher. Example:
        // section 'B'.code returns the index of the first city starting with b or B.
        for (i in 0 until items.size) {
            val sortStr = items[i].jianpin.substring(0, 1).toUpperCase()
            if (sortStr[0].toInt() == section) {
                return i
            }
        }
        return -1
    }

    /**
     * 获取对应的字母
     */
    fun getSectionForPosition(position: Int): Int {
        // Takes an index into items, not an adapter position. It throws for an empty jianpin or an
        // index out of range.
        val sortStr = items[position].jianpin
        return sortStr.substring(0, 1)[0].toInt()
    }

    /**
     * Sets both header values together and redraws every row, header included.
     */
    fun updateLoaction(loactionCity: AllCityList.CitysBean?, locationstate: Int) {
        this.loactionCity = loactionCity
        this.locationstate = locationstate
        notifyDataSetChanged()
    }

    // 是否需要热门城市 ， 默认需要
    var isNeedHot = true
    /**
     * Read only when the header binds, so changes take effect through updateHotCity's refresh.
     */
    var hotlist: List<HotCityBean.CityHotListVosBean?> = ArrayList()
    fun updateHotCity(hotlist: List<HotCityBean.CityHotListVosBean?>) {
        this.hotlist = hotlist
        notifyDataSetChanged()
    }

    interface CityChooseListener {
        /**
         * Receives null when the hot-city grid reports a null pick.
         */
        fun backCity(loactionCity: AllCityList.CitysBean?)

        /**
         * Called from the retry control in the failed state.
         */
        fun loactionAggen()
    }

    var cityChooseListener: CityChooseListener? = null

    fun setListener(cityChooseListener: CityChooseListener) {
        this.cityChooseListener = cityChooseListener
    }

    var curPosition = -1
    var str = ""

    /**
     * Stores both values as given, without refreshing the list.
     */
    fun setPositionStr(str: String, curPosition: Int) {
        this.curPosition = curPosition
        this.str = str
    }
}

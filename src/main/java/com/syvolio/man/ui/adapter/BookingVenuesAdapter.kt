/*
 * Binds venue records to rows of a RecyclerView list, each row showing a logo, name, address,
 * optional distance, up to five tag labels, a badge group and a nested list of the venue's
 * products. onCreateViewHolder inflates item_booking_venues, and CityHolder looks up every child
 * view once. onBindViewHolder then resets and fills those views from the item at the given
 * position, because holders are reused across positions. Tapping the row opens the venue details
 * screen. Tapping a nested product opens a screen chosen by the product's type, passing venue
 * fields and the product id as intent extras.
 */
package com.syvolio.man.ui.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.GsonUtils
import com.zenvara.eshow.util.ESStrUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.adapter.ItemVenuesListAdapter
import com.zenvara.tennis.coach.activity.NewVenuesDetailsActivity
import com.zenvara.tennis.coach.activity.PayCardActivity
import com.zenvara.tennis.coach.util.GlideRoundTransform
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.http.entity.VenuesInfoResultEntity
import com.zenvara.tennis.http.entity.VenuesResultList
import com.zenvara.tennis.util.tool.NumberUtil
import com.syvolio.man.ui.BaseHolder
import com.syvolio.man.ui.BaseRecycleAdapter
import com.syvolio.man.ui.activity.IncubationActivity
import com.syvolio.man.ui.activity.NewCiYueActivity
import com.syvolio.man.ui.activity.QiAndQiangDetailActivity
import com.syvolio.man.ui.activity.ShaoerDetailActivity
import com.syvolio.man.ui.activity.TiCeDetailActivity
import com.syvolio.man.ui.activity.ZubanDetailActivity

/**
 * Items come from BaseRecycleAdapter through getItem. mContext is used both to inflate rows and to
 * start the row-level details activity.
 */
class BookingVenuesAdapter(mContext: Context) :
    BaseRecycleAdapter<VenuesResultList.VenuesVosBean, BookingVenuesAdapter.CityHolder>(mContext) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityHolder {

        // Inflates with the parent but with attachToRoot false, so the RecyclerView adds the row
        // itself while the parent's layout params still apply.
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_booking_venues, parent, false)
        return CityHolder(view)
    }

    override fun onBindViewHolder(holder: CityHolder, position: Int) {
        val item = getItem(position)
        // The order of this list fixes which view shows which tag: tags[0] goes to tvVip, tags[1]
        // to tvBooking, and so on up to tags[4] on tvParking.
        var list: MutableList<TextView> = mutableListOf()
        list.add(holder.tvVip)
        list.add(holder.tvBooking)
        list.add(holder.tvWind)
        list.add(holder.tvShower)
        list.add(holder.tvParking)
        GlideUtils.setImgCricle(mContext, item.logo, holder.ivImg, GlideRoundTransform(mContext, 4))
        // Only category "2" shows tvStudio. Visibility is set both ways so a reused holder does
        // not keep the badge from the venue it showed before.
        holder.tvStudio.visibility = if (item.category=="2")View.VISIBLE else View.GONE
        holder.tvVueneName.text = item.name
        holder.tvVueneAddress.text = item.address
        // Distance is shown only when the string is non-empty; the value is passed through
        // NumberUtil.subZeroAndDot and suffixed with km. Otherwise the view is set to GONE so it
        // takes no space.
        if (!ESStrUtil.isEmpty(item.distance)) {
            holder.tvDistance.visibility = View.VISIBLE
            holder.tvDistance.text = NumberUtil.subZeroAndDot(item.distance) + "km"
        } else {
            holder.tvDistance.visibility = View.GONE
        }

        // Both branches first hide every tag view, so a recycled row never keeps labels from an
        // earlier venue. The loop below then shows only the views it fills.
        if (item.tags.isEmpty()) {
            for (i in list) {
                i.visibility = View.GONE
            }
        } else {
            for (i in list) {
                i.visibility = View.GONE
            }
        var num=0
            if (item.tags.size>0) {

                // take caps the tags at the five available views. num advances for blank tags too,
                // so a blank entry leaves its own slot hidden. Example: tags ["A", "", "B"] show
                // tvVip=A, hide tvBooking and show tvWind=B. Seven tags show only the first five.
                for (name in item.tags.take(list.size)) {
                    if (ESStrUtil.isEmpty(name)) {
                        list.get(num).visibility = View.GONE
                    } else {
                        list.get(num).text = name
                        list.get(num).visibility = View.VISIBLE
                    }

                    num++
                }
                holder.llTag.visibility = View.VISIBLE
            }
        }
        // The listener captures this bind's item, so the row opens details for the venue it
        // currently shows. venueId, OpenPony and category are the extras sent to
        // NewVenuesDetailsActivity.
        holder.itemView.setOnClickListener {
            val intent = Intent(mContext, NewVenuesDetailsActivity::class.java)
            intent.putExtra("venueId", item.id)
            intent.putExtra("OpenPony", item.openPony)
            intent.putExtra("category", item.category)
            mContext.startActivity(intent)
        }

        // Of the four openPony values handled, only "3" shows tvTap; "0", "1" and "2" hide all
        // five badges. A value outside these four leaves the badges as the previous bind of this
        // holder set them.
        if (item.openPony == "0") {
            holder.tvTap.visibility = View.GONE
            holder.tvFour.visibility = View.GONE
            holder.tvSix.visibility = View.GONE
            holder.tvEight.visibility = View.GONE
            holder.tvTen.visibility = View.GONE
        } else if (item.openPony == "2") {
            holder.tvTap.visibility = View.GONE
            holder.tvFour.visibility = View.GONE
            holder.tvSix.visibility = View.GONE
            holder.tvEight.visibility = View.GONE
            holder.tvTen.visibility = View.GONE
        } else if (item.openPony == "3") {//3TAP
            holder.tvTap.visibility = View.VISIBLE
            holder.tvFour.visibility = View.GONE
            holder.tvSix.visibility = View.GONE
            holder.tvEight.visibility = View.GONE
            holder.tvTen.visibility = View.GONE
        } else if (item.openPony == "1") {


            holder.tvTap.visibility = View.GONE
            holder.tvFour.visibility = View.GONE
            holder.tvSix.visibility = View.GONE
            holder.tvEight.visibility = View.GONE
            holder.tvTen.visibility = View.GONE
        }

        // A new ItemVenuesListAdapter and LinearLayoutManager are made on every bind. This keeps
        // the nested list and its click handler tied to the current venue rather than to one a
        // recycled holder showed earlier.
        val rv = holder.rvVenuesList
        val adapter = ItemVenuesListAdapter(ArrayList())
        rv.layoutManager = LinearLayoutManager(rv.context)
        rv.adapter = adapter
        adapter.setList(item.venuesProductSearchVos)
        // Here position is the product's position in the nested adapter, and it shadows the outer
        // row position. The product's type picks the target screen and the type extra. Types 1 and
        // 5 both open IncubationActivity, with "1" and "4". Types 6 and 7 both open
        // QiAndQiangDetailActivity, with "6" and "7". Type 8 sends "3" and type 2 sends "5". A
        // type with no branch, such as 9, does nothing on tap.
        adapter.setOnItemClickListener { _, _, position ->
            when (adapter.getItem(position).type) {
                1 -> { //孵化
                    val intent = Intent(rv.context, IncubationActivity::class.java)
                    intent.putExtra("venueId", item.id)
                    intent.putExtra("id", adapter.getItem(position).id)
                    intent.putExtra("phone", item.phone)
                    intent.putExtra("cityName", item.cityShortName)
                    intent.putExtra("OpenPony", item.openPony)
                    intent.putExtra("type", "1")
                    rv.context.startActivity(intent)
                }
                2 -> { //少儿
                    val intent = Intent(rv.context, ShaoerDetailActivity::class.java)
                    intent.putExtra("venueId", item.id)
                    intent.putExtra("id", adapter.getItem(position).id)
                    intent.putExtra("phone", item.phone)
                    intent.putExtra("cityName", item.cityShortName)
                    intent.putExtra("OpenPony", item.openPony)
                    intent.putExtra("webID", item.id)
                    intent.putExtra("type", "5")
                    rv.context.startActivity(intent)
                }
                3 -> { //租班
                    val intent = Intent(rv.context, ZubanDetailActivity::class.java)
                    // Only name and address are set on this bean before GsonUtils serializes it
                    // into the venuesvo extra, so every other field is sent at its default.
                    val bean = VenuesInfoResultEntity.VenuesvoBean()
                    bean.name=item.name
                    bean.address=item.address
                    intent.putExtra("venueId", item.id)
                    intent.putExtra("id", adapter.getItem(position).id)
                    intent.putExtra("phone", item.phone)
                    intent.putExtra("cityName", item.cityShortName)
                    intent.putExtra("webID", item.id)
                    intent.putExtra("OpenPony", item.openPony)
                    intent.putExtra("venuesvo", GsonUtils.toJson(bean))
                    rv.context.startActivity(intent)
                }
                4 -> { //购卡
                    // Unlike the other branches, this one sends the venue id under id and the
                    // product id under cardId. It also sends the product's nested position as
                    // index.
                    val intent = Intent(rv.context, PayCardActivity::class.java)
                    intent.putExtra("venuesName", item.name)
                    intent.putExtra("address", item.address)
                    intent.putExtra("index", position)
                    intent.putExtra("cityName", item.cityShortName)
                    intent.putExtra("id", item.id)
                    intent.putExtra("cardId", adapter.getItem(position).id)
                    rv.context.startActivity(intent)
                }
                5 -> {
                    val intent = Intent(rv.context, IncubationActivity::class.java)
                    intent.putExtra("venueId", item.id)
                    intent.putExtra("id", adapter.getItem(position).id)
                    intent.putExtra("phone", item.phone)
                    intent.putExtra("cityName", item.cityShortName)
                    intent.putExtra("OpenPony", item.openPony)
                    intent.putExtra("type", "4")
                    rv.context.startActivity(intent)
                }
                6 -> { //旗&枪
                    val intent = Intent(rv.context, QiAndQiangDetailActivity::class.java)
                    intent.putExtra("venueId", item.id)
                    intent.putExtra("id", adapter.getItem(position).id)
                    intent.putExtra("phone", item.phone)
                    intent.putExtra("cityName", item.cityShortName)
                    intent.putExtra("OpenPony", item.openPony)
                    intent.putExtra("type", "6")
                    rv.context.startActivity(intent)
                }
                7 -> { //旗&枪
                    val intent = Intent(rv.context, QiAndQiangDetailActivity::class.java)
                    intent.putExtra("venueId", item.id)
                    intent.putExtra("id", adapter.getItem(position).id)
                    intent.putExtra("phone", item.phone)
                    intent.putExtra("cityName", item.cityShortName)
                    intent.putExtra("OpenPony", item.openPony)
                    intent.putExtra("type", "7")
                    rv.context.startActivity(intent)
                }
                8 -> { //慈悦
                    val intent = Intent(rv.context, NewCiYueActivity::class.java)
                    intent.putExtra("venueId", item.id)
                    intent.putExtra("id", adapter.getItem(position).id)
                    intent.putExtra("phone", item.phone)
                    intent.putExtra("cityName", item.cityShortName)
                    intent.putExtra("OpenPony", item.openPony)
                    intent.putExtra("type", "3")
                    rv.context.startActivity(intent)
                }
                10 -> { //10体测
                    val intent = Intent(rv.context, TiCeDetailActivity::class.java)
                    intent.putExtra("venueId", item.id)
                    intent.putExtra("id", adapter.getItem(position).id)
                    // price is converted to a String before it is added, so the receiver gets it
                    // as a String extra rather than a number.
                    intent.putExtra("price", adapter.getItem(position).price.toString())
                    intent.putExtra("OpenPony", item.openPony)
                    intent.putExtra("type", "10")
                    intent.putExtra("cityName", item.cityShortName)
                    intent.putExtra("webID", item.id)
                    rv.context.startActivity(intent)
                }
            }
        }
        // The more label appears only at three products or more: with 2 products it is hidden,
        // with 3 it is shown. A null or empty product list hides the nested list, the more label
        // and the divider line together.
        if (!item.venuesProductSearchVos.isNullOrEmpty()) {
            if (item.venuesProductSearchVos.size < 3) {
                holder.tvMore.visibility = View.GONE
            } else {
                holder.tvMore.visibility = View.VISIBLE
            }
            holder.rvVenuesList.visibility = View.VISIBLE
            holder.line.visibility = View.VISIBLE

        } else {
            holder.rvVenuesList.visibility = View.GONE
            holder.tvMore.visibility = View.GONE
            holder.line.visibility = View.GONE
        }
    }



    /**
     * Looks up every child view once per inflated row so that onBindViewHolder can reuse the
     * references. tv_tap, tv_four, tv_six, tv_eight and tv_ten form the badge group driven by
     * openPony.
     */
    inner class CityHolder(itemView: View) : BaseHolder(itemView) {
        var ivImg: ImageView = itemView.findViewById(R.id.ivImg)
        var tvVueneName: TextView = itemView.findViewById(R.id.tvVueneName)
        var tvVueneAddress: TextView = itemView.findViewById(R.id.tvVueneAddress)
        var tvDistance: TextView = itemView.findViewById(R.id.tvDistance)

        var llTag: LinearLayout = itemView.findViewById(R.id.llTag)
        var tvVip: TextView = itemView.findViewById(R.id.tvVip)
        var tvBooking: TextView = itemView.findViewById(R.id.tvBooking)
        var tvWind: TextView = itemView.findViewById(R.id.tvWind)
        var tvShower: TextView = itemView.findViewById(R.id.tvShower)
        var tvParking: TextView = itemView.findViewById(R.id.tvParking)
        val tvStudio: TextView = itemView.findViewById(R.id.tvStudio)
        val tvTap: TextView = itemView.findViewById(R.id.tv_tap)
        val rvVenuesList: RecyclerView = itemView.findViewById(R.id.rv_venuesList)
        val tvFour: TextView = itemView.findViewById(R.id.tv_four)
        val tvSix: TextView = itemView.findViewById(R.id.tv_six)
        val tvEight: TextView = itemView.findViewById(R.id.tv_eight)
        val tvTen: TextView = itemView.findViewById(R.id.tv_ten)
        val tvMore: TextView = itemView.findViewById(R.id.tv_more)
        val line: View = itemView.findViewById(R.id.view_line)

    }

}

/*
 * Lists delivery addresses, each shown as a contact line plus city and address, and tracks one
 * chosen address. Binding picks the selection: the first bound default address when nothing is
 * chosen yet, or any row whose isSelected flag is set. Tapping a row calls setSelectAddress, which
 * moves the flag and redraws every row. The edit icon forwards taps to the item click listener,
 * and selectItem hands the chosen bean to callers.
 */
package com.syvolio.man.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.zenvara.tennis.R
import com.syvolio.main.entity.bean.AddressBean
import com.syvolio.man.ui.BaseHolder
import com.syvolio.man.ui.BaseRecycleAdapter

class AddressListAdapter(mContext: Context) : BaseRecycleAdapter<AddressBean, AddressListAdapter.AddressHolder>(mContext) {
    /**
     * -1 means no address is chosen, and only this class changes the value.
     */
    var selectPosition = -1
        private set

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressHolder {
        val inflate = LayoutInflater.from(mContext).inflate(R.layout.item_address, parent, false)
        return AddressHolder(inflate)
    }

    override fun onBindViewHolder(holder: AddressHolder, position: Int) {
        val item = getItem(position) ?: return
        holder.tvConsignee.text = item.contactName + "  " + item.contactPhone
        holder.tvAddress.text = item.cityName + "  " + item.address
        // With nothing chosen yet, the default address becomes the selection
        if (selectPosition == -1 && item.defaultState == 1) {
            item.isSelected = true
            selectPosition = position
        } else if (item.isSelected) selectPosition = position
        holder.tvIsDefault.visibility = if (item.defaultState == 1) View.VISIBLE else View.GONE
        itemClickListener?.let { itemClickListener -> holder.ivEditAddress.setOnClickListener { itemClickListener.onItemClick(position) } }
        // The icon state comes from selectPosition, not from the item's own flag.
        holder.ivSelectAddress.isSelected = selectPosition == position
        holder.itemView.setOnClickListener {
            setSelectAddress(
                position
            )
        }
    }

    inner class AddressHolder(itemView: View) : BaseHolder(itemView) {
        val tvConsignee: TextView = itemView.findViewById(R.id.tv_consignee)
        val tvAddress: TextView = itemView.findViewById(R.id.tv_address)
        val tvIsDefault: TextView = itemView.findViewById(R.id.tv_is_default)
        val ivEditAddress: ImageView = itemView.findViewById(R.id.iv_edit_address)
        val ivSelectAddress: ImageView = itemView.findViewById(R.id.iv_select_address)

    }

    /**
     * Null when nothing is chosen or the list is empty.
     */
    val selectItem: AddressBean?
        get() = if (selectPosition < 0 || itemCount <= 0) null else getItem(selectPosition)

    private fun setSelectAddress(position: Int) {
        // Only the first flagged item is cleared, so this relies on at most one flag being set.
        // For example, with row 0 chosen, tapping row 2 clears row 0, sets selectPosition to 2 and
        // flags row 2.
        for (i in 0 until itemCount) {
            if (getItem(i).isSelected) {
                getItem(i).isSelected = false
                break
            }
        }
        selectPosition = position
        getItem(position).isSelected = true
        // Rebinds every row so that both the old and the new selection icons update.
        notifyDataSetChanged()
    }


}

/*
 * Binds a list of ProductBean items into RecyclerView rows. One of three layouts is picked when a
 * holder is created, and each bind then fills in the image, name, description and prices. The
 * item's type decides which price widgets show: types 1 and 2 show a styled yen price, type 2 adds
 * a member price when one exists, and type 3 shows a separate price block with a percentage tag
 * and greys the row when status is 2. The sale channel, set through refreshData, is checked last
 * and overrides part of that visibility. A tap goes to the shared item listener if one is set;
 * otherwise it opens the product detail screen.
 */
package com.syvolio.man.ui.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.zenvara.tennis.R
import com.syvolio.main.entity.bean.ProductBean
import com.syvolio.man.ui.BaseHolder
import com.syvolio.man.ui.BaseRecycleAdapter
import com.syvolio.man.ui.activity.NewProductDetailActivity
import com.syvolio.man.utils.VerifyUtils
import com.syvolio.man.widget.NetImageView

import java.text.NumberFormat

class HomeProductAdapter(mContext: Context) : BaseRecycleAdapter<ProductBean, HomeProductAdapter.MaterialHolder>(mContext) {
    var isUseInHome: Boolean = true
    /**
     * Compared against "2" at the end of onBindViewHolder; any other value leaves the type-based
     * visibility as it is.
     */
    var mSaleChannel = "1"
    var isUserVertical: Boolean = false
    /**
     * isUserVertical wins over isUseInHome: when it is true the row uses item_product_3 whatever
     * isUseInHome holds. Otherwise isUseInHome picks item_product_1 or item_product_2. Both flags
     * are read only here, so changing them later affects only holders created afterwards.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MaterialHolder {
        if (isUserVertical) {
            val view = LayoutInflater.from(mContext).inflate(R.layout.item_product_3, parent, false)
            return MaterialHolder(view)
        }
        val view =
            LayoutInflater.from(mContext)
                .inflate(if (isUseInHome) R.layout.item_product_1 else R.layout.item_product_2, parent, false)
        return MaterialHolder(view)
    }

    /**
     * Stores the channel and rebinds every row, so the channel override at the end of
     * onBindViewHolder runs again with the new value.
     */
    fun refreshData(saleChannel: String) {
        this.mSaleChannel = saleChannel
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MaterialHolder, position: Int) {
        val gameBean = getItem(position)
        gameBean as ProductBean
        holder.ivMaterial.setTeachingPlanImg(gameBean.img)
        holder.tvMaterialTitle.text = gameBean.name
        // The title color is reset on every bind because type 3 with status 2 greys it and holders
        // are recycled.
        holder.tvMaterialTitle.setTextColor(Color.parseColor("#585858"))
        holder.tvGoodsDirection.text = gameBean.description
        // For price 99.5 the text is "¥99.5". Index 0, the yen sign, gets 11dp, and indices 1 to 5
        // get 17dp bold.
        val newPrice = "\u00a5" + gameBean.price
        val pp = SpannableString(newPrice) as Spannable
        pp.setSpan(AbsoluteSizeSpan(11, true), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        pp.setSpan(AbsoluteSizeSpan(17, true), 1, newPrice.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        pp.setSpan(StyleSpan(Typeface.BOLD), 1, newPrice.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        holder.tvGoodsPrice.text = pp
        // Holders are recycled, so tvDesc and both mask views are hidden up front; only type 3
        // with status 2 shows the masks again.
        holder.tvDesc.visibility = View.GONE
        holder.ivMask.visibility = View.GONE
        holder.tvMask.visibility = View.GONE
        if (gameBean.type == 2) {
            holder.tvTag.visibility = View.GONE
            holder.llZcPrice.visibility = View.GONE
            holder.tvGoodsPrice.visibility = View.VISIBLE
            if (TextUtils.isEmpty(gameBean.memberPrice)) {
                holder.tvVipPrice.visibility = View.GONE
                holder.tvStudyGoodsVipTag.visibility = View.GONE
            } else {

                holder.tvVipPrice.visibility = View.VISIBLE
                holder.tvStudyGoodsVipTag.visibility = View.VISIBLE
                // Same layout as the main price at smaller sizes, 8dp for the sign and 13dp bold
                // for the digits, shown only when memberPrice is not empty.
                val newPrice = "\u00a5" + gameBean.memberPrice
                val pp = SpannableString(newPrice) as Spannable
                pp.setSpan(AbsoluteSizeSpan(8, true), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                pp.setSpan(AbsoluteSizeSpan(13, true), 1, newPrice.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                pp.setSpan(StyleSpan(Typeface.BOLD), 1, newPrice.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

                holder.tvVipPrice.text = pp
            }
        } else if (gameBean.type == 1) {
            holder.tvTag.visibility = View.GONE
            holder.llZcPrice.visibility = View.GONE
            holder.tvGoodsPrice.visibility = View.VISIBLE

            holder.tvVipPrice.visibility = View.GONE
            holder.tvStudyGoodsVipTag.visibility = View.GONE

        } else if (gameBean.type == 3) {
            // Type 3 swaps the plain price for the llZcPrice block. tvZcPrice holds price and
            // tvPrice holds memberPrice, each passed through VerifyUtils.isIntNum, and tvPrice is
            // blank when memberPrice is empty.
            holder.llZcPrice.visibility = View.VISIBLE
            holder.tvTag.visibility = View.VISIBLE
            holder.tvVipPrice.visibility = View.GONE
            holder.tvGoodsPrice.visibility = View.GONE
            holder.tvStudyGoodsVipTag.visibility = View.GONE
            // The tag ends with totalNum as a percentage of total from getNum, so 45 of 60 gives
            // "75%".
            holder.tvTag.text = "拼购热度" + getNum(gameBean.totalNum, gameBean.total) + "%"
            holder.tvZcPrice.text = VerifyUtils.isIntNum(gameBean.price.toDouble())
            holder.tvPrice.text = if (TextUtils.isEmpty(gameBean.memberPrice)) "" else VerifyUtils.isIntNum(gameBean.memberPrice.toDouble())
            // Status 2 shows the mask over the image, hides the tag and greys every price text and
            // the price background. Status 1 restores the normal colors and drawable, which a
            // recycled row needs after it has shown status 2.
            if (gameBean.status == 2) {
                holder.ivMask.visibility = View.VISIBLE
                holder.tvMask.visibility = View.VISIBLE
                holder.tvTag.visibility = View.GONE
                holder.tvMaterialTitle.setTextColor(Color.parseColor("#A8A8A8"))
                holder.tvGoodsDirection.setTextColor(Color.parseColor("#A8A8A8"))
                holder.tvZcPriceTag.setTextColor(Color.parseColor("#A8A8A8"))
                holder.tvZcPrice.setTextColor(Color.parseColor("#A8A8A8"))
                holder.tvPrice.setTextColor(Color.parseColor("#A8A8A8"))
                holder.tvPriceDesc.setBackgroundResource(R.drawable.shape_zhouchoujia_gray)
                holder.tvPriceTag.setTextColor(Color.parseColor("#A8A8A8"))

            } else if (gameBean.status == 1) {
                holder.ivMask.visibility = View.GONE
                holder.tvMask.visibility = View.GONE
                holder.tvTag.visibility = View.VISIBLE
                holder.tvMaterialTitle.setTextColor(Color.parseColor("#585858"))
                holder.tvGoodsDirection.setTextColor(Color.parseColor("#A8A8A8"))
                holder.tvZcPriceTag.setTextColor(Color.parseColor("#ffff7800"))
                holder.tvZcPrice.setTextColor(Color.parseColor("#ffff7800"))
                holder.tvPrice.setTextColor(Color.parseColor("#ff808080"))
                holder.tvPriceDesc.setBackgroundResource(R.drawable.shape_zhouchoujia)
                holder.tvPriceTag.setTextColor(Color.parseColor("#ff808080"))

            }
        }

        // An attached itemClickListener takes over the tap entirely. Without one, the detail
        // screen starts with the item id under materialID and its price, as text, under minPrice.
        holder.itemView.setOnClickListener {
            if (itemClickListener != null) {
                itemClickListener?.onItemClick(position)
            } else {
                val bundle = Bundle()
                bundle.putString("materialID", getItem(position)?.id)
                bundle.putString("minPrice", getItem(position)?.price.toString())
                val intent = Intent(mContext, NewProductDetailActivity::class.java)
                intent.putExtras(bundle)
                mContext.startActivity(intent)
            }
        }
        // Runs after the type branches, so it wins: channel 2 hides the member price and its tag
        // and shows tvGoodsPrice, even for type 3 rows.
        if (mSaleChannel == "2") {
            holder.tvVipPrice.visibility = View.GONE
            holder.tvStudyGoodsVipTag.visibility = View.GONE
            holder.tvDesc.visibility = View.GONE
            holder.tvGoodsPrice.visibility = View.VISIBLE

        }
    }

    /**
     * Divides num1 by num2, scales the result to percent and formats it with no fraction digits in
     * the default locale, so 2 of 3 gives 66.67, shown as "67".
     */
    private fun getNum(num1: Float, num2: Float): String {
        val numberFormat = NumberFormat.getInstance()
        numberFormat.maximumFractionDigits = 0
        return numberFormat.format(num1 / num2 * 100) //所占百分比

    }

    /**
     * Every child view is looked up once per holder and reused on each bind. ivMask is found as a
     * NetImageView but is used only as an ImageView. tvStudyGoodsVipTag is an ImageView, and only
     * its visibility is changed.
     */
    inner class MaterialHolder(itemView: View) : BaseHolder(itemView) {
        val ivMaterial = itemView.findViewById<NetImageView>(R.id.iv_home_material)
        val tvMaterialTitle = itemView.findViewById<TextView>(R.id.tv_material_title)
        val tvGoodsDirection = itemView.findViewById<TextView>(R.id.tv_gods_direction)
        val tvGoodsPrice = itemView.findViewById<TextView>(R.id.tv_goods_price)
        val tvVipPrice = itemView.findViewById<TextView>(R.id.tv_goods_vip_price)
        val tvZcPrice = itemView.findViewById<TextView>(R.id.tv_zcPrice)
        val tvZcPriceTag = itemView.findViewById<TextView>(R.id.tv_zcPrice_tag)
        val tvPrice = itemView.findViewById<TextView>(R.id.tv_price)
        val tvPriceDesc = itemView.findViewById<TextView>(R.id.tv_price_desc)
        val tvPriceTag = itemView.findViewById<TextView>(R.id.tv_price_tag)
        val tvTag = itemView.findViewById<TextView>(R.id.tv_productTag)
        val llZcPrice = itemView.findViewById<LinearLayout>(R.id.ll_zhongChou)
        val tvStudyGoodsVipTag = itemView.findViewById<ImageView>(R.id.tv_study_goods_vip_tag)
        val tvDesc = itemView.findViewById<TextView>(R.id.tv_desc)
        val tvMask = itemView.findViewById<TextView>(R.id.tv_home_material_mask)
        val ivMask = itemView.findViewById<NetImageView>(R.id.iv_home_material_mask) as ImageView

    }
}

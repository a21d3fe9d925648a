/*
 * Renders TrainingEntity items as item_home_training cards in a list adapter built on
 * BaseRecycleAdapter. onCreateViewHolder inflates the layout, and TrainingHolder looks up its
 * views once. onBindViewHolder fills in the image, city, title, time, address and growth-value
 * label, then uses the entity's state and saleChannel to choose which price, tag, finish and mask
 * views are shown. Holders are reused, so each bind first resets the mask views and text colours
 * before the state branch. Tapping a card forwards the position to itemClickListener, or, when
 * none is set, opens TrainingDetailActivity with the item's id and saleChannel as extras.
 */
package com.syvolio.man.ui.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView

import com.zenvara.tennis.R
import com.syvolio.main.entity.TrainingEntity
import com.syvolio.man.ui.BaseHolder
import com.syvolio.man.ui.BaseRecycleAdapter
import com.syvolio.man.ui.activity.TrainingDetailActivity
import com.syvolio.man.widget.NetImageView

class HomeTrainingTeachAdapter(mContext: Context) : BaseRecycleAdapter<TrainingEntity, HomeTrainingTeachAdapter.TrainingHolder>(mContext) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrainingHolder {
        val itemView =
            LayoutInflater.from(mContext).inflate(R.layout.item_home_training, parent, false)
        return TrainingHolder(itemView)
    }

    override fun onBindViewHolder(holder: TrainingHolder, position: Int) {
        val trainingEntity = getItem(position)
        // The vertical image is loaded through NetImageView.setTeachingPlanImg, the same call
        // HotVideoAdapter uses for its cards.
        holder.ivTraining.setTeachingPlanImg(trainingEntity.iverticalImg)
        holder.tvCity.text = trainingEntity.cityName
        val viewTreeObserver = holder.tvCity.viewTreeObserver
        // The title is not written directly; it is written on the next global layout pass of
        // tvCity. The listener removes itself on its first call, so each bind adds one listener
        // that fires once. Until that pass runs, the title view keeps whatever text it last had.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                holder.tvCity.viewTreeObserver.removeOnGlobalLayoutListener(this)
                holder.tvTrainingTitle.text = trainingEntity.title
            }
        })
        holder.tvTrainingTime.text = trainingEntity.cycle
        holder.tvLocation.text = trainingEntity.address
        // A joinScore of 5 shows the fixed label ending in "+5". Zero or a negative score clears
        // the text and hides the view with GONE, so it takes no space in the card.
        if (trainingEntity.joinScore > 0) {
            holder.tvFavoriteNum.visibility = View.VISIBLE
            holder.tvFavoriteNum.text = "成长值 +${trainingEntity.joinScore}"
        } else {
            holder.tvFavoriteNum.text = ""
            holder.tvFavoriteNum.visibility = View.GONE
        }
        // This is the default look for a card. State 2 below turns both mask views on and sets the
        // text to #A8A8A8, so without this reset a recycled holder would keep those settings.
        holder.ivTrainingMask.visibility = View.GONE
        holder.ivTrainingMaskText.visibility = View.GONE
        holder.tvTrainingTitle.setTextColor(Color.parseColor("#303030"))
        holder.tvTrainingTime.setTextColor(Color.parseColor("#808080"))
        holder.tvLocation.setTextColor(Color.parseColor("#808080"))
        // State 1 shows prices according to saleChannel. State 2 hides all prices and tags and
        // shows the finish view, the mask and lighter text. Any other state hides the prices, tags
        // and finish view.
        when (trainingEntity.state) {
            1 -> {
                // saleChannel is compared as a string. For "4", no amount is shown, only a fixed
                // two-character label in tvPrice. Its bold span 0..2 covers the whole label.
                if(trainingEntity.saleChannel == "4") {
                    holder.tvTrainingVipTag.visibility = View.GONE
                    holder.tvTrainingQingmiaoTag.visibility = View.GONE
                    holder.tvVipPrice.visibility = View.GONE
                    holder.tvPrice.visibility = View.VISIBLE
                    val spannableString = SpannableString("申领")
                    spannableString.setSpan(StyleSpan(Typeface.BOLD),0,2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    holder.tvPrice.text = spannableString
                }
                else if(trainingEntity.saleChannel == "3") {
                    holder.tvTrainingVipTag.visibility = View.GONE
                    holder.tvTrainingQingmiaoTag.visibility = View.VISIBLE
                    holder.tvVipPrice.visibility = View.GONE
                    holder.tvPrice.visibility = View.VISIBLE
                    // With a price of "99", the text is "¥99", length 3. Index 0 (the currency
                    // sign) gets 11dp. Indices 1 to 3 get 18dp and bold. The true flag makes
                    // AbsoluteSizeSpan use dip rather than pixels.
                    val price ="¥"+trainingEntity.price
                    val buillder = SpannableString(price)
                    val priceSig = AbsoluteSizeSpan(11, true)
                    buillder.setSpan(priceSig, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    val priceFont = AbsoluteSizeSpan(18, true)
                    buillder.setSpan(priceFont, 1, price.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    val priceBoa = StyleSpan(Typeface.BOLD)
                    buillder.setSpan(priceBoa, 1, price.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    holder.tvPrice.text = buillder
                }
                else if(trainingEntity.saleChannel=="5"){
                    holder.tvTrainingQingmiaoTag.visibility = View.GONE
                    val price ="¥"+trainingEntity.price
                    val buillder = SpannableString(price)
                    val priceSig = AbsoluteSizeSpan(11, true)
                    buillder.setSpan(priceSig, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    val priceFont = AbsoluteSizeSpan(18, true)
                    buillder.setSpan(priceFont, 1, price.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    val priceBoa = StyleSpan(Typeface.BOLD)
                    buillder.setSpan(priceBoa, 1, price.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    holder.tvPrice.text = buillder

                    holder.tvTrainingVipTag.visibility=View.GONE
                    holder.tvVipPrice.visibility=View.GONE

                    holder.tvVipPrice.visibility = View.GONE
                    holder.tvPrice.visibility = View.VISIBLE
                }

                else{
                    holder.tvTrainingQingmiaoTag.visibility = View.GONE
                    val price ="¥"+trainingEntity.price
                    val buillder = SpannableString(price)
                    val priceSig = AbsoluteSizeSpan(11, true)
                    buillder.setSpan(priceSig, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    val priceFont = AbsoluteSizeSpan(18, true)
                    buillder.setSpan(priceFont, 1, price.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    val priceBoa = StyleSpan(Typeface.BOLD)
                    buillder.setSpan(priceBoa, 1, price.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    holder.tvPrice.text = buillder

                    // The member price uses smaller sizes. For a memberPrice of "80", the text is
                    // "¥80": the sign is 8dp, and the digits 1 to 3 are 14dp and bold.
                    val vipPrice ="¥"+trainingEntity.memberPrice
                    val priceSpan = SpannableString(vipPrice)
                    val vipPriceSig = AbsoluteSizeSpan(8, true)
                    priceSpan.setSpan(vipPriceSig, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    val vipPriceFont = AbsoluteSizeSpan(14, true)
                    priceSpan.setSpan(vipPriceFont, 1, vipPrice.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    val priceSpanBoa = StyleSpan(Typeface.BOLD)
                    priceSpan.setSpan(priceSpanBoa, 1, vipPrice.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    holder.tvVipPrice.text = priceSpan
                    holder.tvTrainingVipTag.visibility = View.VISIBLE
                    holder.tvVipPrice.visibility = View.VISIBLE
                    holder.tvPrice.visibility = View.VISIBLE
                }
                // This runs after whichever saleChannel branch was taken, so the finish view is
                // hidden for every state-1 card.
                holder.tvFinish.visibility = View.GONE
            }
            2 -> {
                holder.tvFinish.visibility = View.VISIBLE
                holder.tvTrainingQingmiaoTag.visibility = View.GONE
                holder.tvTrainingVipTag.visibility = View.GONE
                holder.tvVipPrice.visibility = View.GONE
                holder.tvPrice.visibility = View.GONE
                holder.ivTrainingMask.visibility = View.VISIBLE
                holder.ivTrainingMaskText.visibility = View.VISIBLE
                holder.tvTrainingTitle.setTextColor(Color.parseColor("#A8A8A8"))
                holder.tvTrainingTime.setTextColor(Color.parseColor("#A8A8A8"))
                holder.tvLocation.setTextColor(Color.parseColor("#A8A8A8"))
            }
            else -> {
                holder.tvFinish.visibility = View.GONE
                holder.tvTrainingQingmiaoTag.visibility = View.GONE
                holder.tvTrainingVipTag.visibility = View.GONE
                holder.tvVipPrice.visibility = View.GONE
                holder.tvPrice.visibility = View.GONE
            }
        }
        // Each bind replaces the row's click listener. The lambda captures the position passed to
        // this bind, so getItem reads that index when the click happens.
        holder.itemView.setOnClickListener {
            // Without a listener, open the training detail page directly
            if (itemClickListener == null) {
                val bundle = Bundle()
                bundle.putString("trainingID", getItem(position)?.id)
                bundle.putString("saleChannel", getItem(position)?.saleChannel)
                val intent =
                    Intent(mContext, TrainingDetailActivity::class.java)
                intent.putExtras(bundle)
                mContext.startActivity(intent)
            } else {
                itemClickListener!!.onItemClick(position)
            }
        }
    }

    /**
     * Each view reference is looked up once, when the holder is created, and then reused across
     * every bind of that holder.
     */
    inner class TrainingHolder(itemView: View) : BaseHolder(itemView) {
        val ivTraining = itemView.findViewById<NetImageView>(R.id.iv_training)
        val tvTrainingTitle = itemView.findViewById<TextView>(R.id.tv_training_title)
        val tvTrainingTime = itemView.findViewById<TextView>(R.id.tv_training_time)
        val tvLocation = itemView.findViewById<TextView>(R.id.tv_training_location)
        val tvPrice = itemView.findViewById<TextView>(R.id.tv_training_price)
        val tvVipPrice = itemView.findViewById<TextView>(R.id.tv_teaching_plan_vip_price)
        val tvFavoriteNum = itemView.findViewById<TextView>(R.id.tv_training_favorite_num)
        val tvCity=itemView.findViewById<TextView>(R.id.tv_training_city)
        val tvFinish = itemView.findViewById<TextView>(R.id.tv_finish)
        val tvTrainingVipTag = itemView.findViewById<ImageView>(R.id.tv_training_vip_tag)
        val tvTrainingQingmiaoTag = itemView.findViewById<ImageView>(R.id.tv_training_qingmiao_tag)
        val ivTrainingMask: ImageView = itemView.findViewById<NetImageView>(R.id.iv_training_mask)
        val ivTrainingMaskText = itemView.findViewById<TextView>(R.id.iv_training_mask_text)

        init {
            // Fake bold is set on the title's paint once per holder, and it stays in effect for
            // every item bound to the holder later.
            tvTrainingTitle.paint.isFakeBoldText = true
        }
    }
}

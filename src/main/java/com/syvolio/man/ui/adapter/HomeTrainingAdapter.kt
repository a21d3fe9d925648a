/*
 * Fills the rows of a training list: each row shows an image, city, title, schedule, address, an
 * optional score badge and a price area whose visible parts depend on the item's state and sale
 * channel. onCreateViewHolder inflates the row into a TrainingHolder, which looks up its views
 * once and sets the title's paint to bold. onBindViewHolder then resets colours and masks and
 * rewrites every view, because a recycled holder still carries whatever the previous item set. A
 * row tap goes to itemClickListener when one is set; when it is null, TrainingDetailActivity is
 * started with the item's id and sale channel.
 */
package com.syvolio.man.ui.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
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

/**
 * Items come from the base adapter through getItem(position), and mContext is used both to inflate
 * rows and to start the detail screen.
 */
class HomeTrainingAdapter(mContext: Context) : BaseRecycleAdapter<TrainingEntity, HomeTrainingAdapter.TrainingHolder>(mContext) {

    /**
     * attachToRoot is false because RecyclerView adds the row to the parent itself; the parent is
     * passed only so the layout params from the XML are kept.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrainingHolder =
            TrainingHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_training, parent, false))

    override fun onBindViewHolder(holder: TrainingHolder, position: Int) {
        val item: TrainingEntity = getItem(position)
        holder.ivTraining.setTeachingPlanImg(item.iverticalImg)
        holder.tvCity.text = item.cityName
        // The title is not written right away: a one-shot listener on the city view sets it on the
        // next global layout pass after the city text is set, and each bind adds a new listener.
        val viewTreeObserver = holder.tvCity.viewTreeObserver
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself before doing its work, so it fires once per bind and
                // does not run on every later layout pass.
                holder.tvCity.viewTreeObserver.removeOnGlobalLayoutListener(this)
                holder.tvTrainingTitle.text = item.title
            }
        })
        holder.tvTrainingTime.text = item.cycle
        holder.tvLocation.text = item.address

        // A positive joinScore shows the badge, so 5 becomes "成长值 +5". Zero or a negative value
        // clears the text and uses GONE, so the badge takes no space and a recycled row does not
        // show the old score.
        if (item.joinScore > 0) {
            holder.tvFavoriteNum.visibility = View.VISIBLE
            holder.tvFavoriteNum.text = "成长值 +${item.joinScore}"
        } else {
            holder.tvFavoriteNum.text = ""
            holder.tvFavoriteNum.visibility = View.GONE
        }
        // These defaults (no mask, dark title, grey details) must be set before the state switch,
        // because only state 2 changes them; without the reset, a row that once showed a state 2
        // item would stay greyed out for later items.
        holder.ivTrainingMask.visibility = View.GONE
        holder.ivTrainingMaskText.visibility = View.GONE
        holder.tvTrainingTitle.setTextColor(Color.parseColor("#303030"))
        holder.tvTrainingTime.setTextColor(Color.parseColor("#808080"))
        holder.tvLocation.setTextColor(Color.parseColor("#808080"))
        // State 2 greys the row out and hides all pricing, state 1 picks the price layout from
        // saleChannel, and any other value hides every price view and tag.
        when (item.state) {
            2 //已结束
            -> {
                // State 2 shows the finish label and the mask, hides both tags and both prices,
                // and turns the three text lines to #A8A8A8.
                holder.tvFinish.visibility = View.VISIBLE
                //隐藏清秒
                holder.tvTrainingQingmiaoTag.visibility = View.GONE
                //隐藏members
                holder.tvTrainingVipTag.visibility = View.GONE
                holder.tvVipPrice.visibility = View.GONE
                holder.tvPrice.visibility = View.GONE

                holder.ivTrainingMask.visibility = View.VISIBLE
                holder.ivTrainingMaskText.visibility = View.VISIBLE
                holder.tvTrainingTitle.setTextColor(Color.parseColor("#A8A8A8"))
                holder.tvTrainingTime.setTextColor(Color.parseColor("#A8A8A8"))
                holder.tvLocation.setTextColor(Color.parseColor("#A8A8A8"))
            }
            1 -> {
                holder.tvFinish.visibility = View.GONE
                // saleChannel is matched as a String, so "4", "3" and "5" have their own layouts
                // and any other value, null included, goes to the else branch that shows the
                // member price.
                when (item.saleChannel) {
                    "4" //申领
                    -> {
                        //隐藏清秒
                        holder.tvTrainingQingmiaoTag.visibility = View.GONE
                        //隐藏MEMBERS
                        holder.tvTrainingVipTag.visibility = View.GONE
                        //隐藏vipPrice
                        holder.tvVipPrice.visibility = View.GONE
                        //显示Price
                        holder.tvPrice.visibility = View.VISIBLE
                        // Channel "4" shows this fixed two-character label in the price slot; the
                        // bold span covers indices 0 to 2, so a label of another length needs a
                        // new end index.
                        val spanStr = "申领"
                        val spannable: Spannable = SpannableString(spanStr)
                        //字体设置加粗
                        spannable.setSpan(StyleSpan(Typeface.BOLD), 0, 2, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                        holder.tvPrice.setText(spannable)
                    }
                    "3" -> {
                        //隐藏members
                        holder.tvTrainingVipTag.visibility = View.GONE
                        //显示清秒
                        holder.tvTrainingQingmiaoTag.visibility = View.VISIBLE
                        //隐藏vipPrice
                        holder.tvVipPrice.visibility = View.GONE

                        holder.tvPrice.visibility = View.VISIBLE
                        // The currency sign and the amount are styled separately: for a price of
                        // "99", "¥99" has the ¥ at index 0 in 11dp and indices 1 to 3 in 18dp
                        // bold.
                        val spanStr = "¥" + item.price
                        val spannable: Spannable = SpannableString(spanStr)
                        //字体大小设置
                        spannable.setSpan(AbsoluteSizeSpan(11, true),
                                0,
                                1,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        // The second true argument to AbsoluteSizeSpan makes the size count in dp,
                        // not raw pixels, so the price keeps the same physical size on every
                        // screen density.
                        spannable.setSpan(AbsoluteSizeSpan(18, true),
                                1,
                                spanStr.length,
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                        //字体设置加粗
                        spannable.setSpan(StyleSpan(Typeface.BOLD), 1, spanStr.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                        holder.tvPrice.setText(spannable)
                    }
                    "5" -> {
                        //隐藏清秒
                        holder.tvTrainingQingmiaoTag.visibility = View.GONE
                        //隐藏members
                        holder.tvTrainingVipTag.visibility = View.GONE
                        //隐藏vipPrice
                        holder.tvVipPrice.visibility = View.GONE
                        holder.tvVipPrice.visibility = View.GONE
                        holder.tvPrice.visibility = View.VISIBLE

                        // Channel "5" builds the same "¥" plus price text as channel "3" but shows
                        // neither tag.
                        val spanStr = "¥" + item.price
                        val spannable: Spannable = SpannableString(spanStr)

                        //字体大小设置
                        spannable.setSpan(AbsoluteSizeSpan(11, true),
                                0,
                                1,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        spannable.setSpan(AbsoluteSizeSpan(18, true),
                                1,
                                spanStr.length,
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                        //字体设置加粗
                        spannable.setSpan(StyleSpan(Typeface.BOLD), 1, spanStr.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                        holder.tvPrice.setText(spannable)
                    }
                    else -> {
                        //隐藏清秒
                        holder.tvTrainingQingmiaoTag.visibility = View.GONE
                        // The fallback channel shows the regular price, styled as in channels "3"
                        // and "5", and also a member price with its own tag.
                        val spanStr = "¥" + item.price
                        val spannable: Spannable = SpannableString(spanStr)


                        //字体大小设置
                        spannable.setSpan(AbsoluteSizeSpan(11, true),
                                0,
                                1,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        spannable.setSpan(AbsoluteSizeSpan(18, true),
                                1,
                                spanStr.length,
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                        //字体设置加粗
                        spannable.setSpan(StyleSpan(Typeface.BOLD), 1, spanStr.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)


                        holder.tvPrice.setText(spannable)
                        // The member price uses smaller sizes, 8dp for the sign and 14dp bold for
                        // the amount, so a memberPrice of "80" shows as "¥80" beside the larger
                        // regular price.
                        val spanStrV = "¥" + item.memberPrice
                        val spannableV: Spannable = SpannableString(spanStrV)

                        //字体大小设置
                        spannableV.setSpan(AbsoluteSizeSpan(8, true),
                                0,
                                1,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        spannableV.setSpan(AbsoluteSizeSpan(14, true),
                                1,
                                spanStrV.length,
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                        //字体设置加粗
                        spannableV.setSpan(StyleSpan(Typeface.BOLD), 1, spanStrV.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                        holder.tvVipPrice.setText(spannableV)

                        //显示members
                        holder.tvTrainingVipTag.visibility = View.VISIBLE
                        //显示vipPrice
                        holder.tvVipPrice.visibility = View.VISIBLE
                        //显示Price
                        holder.tvPrice.visibility = View.VISIBLE
                    }
                }
            }
            else -> {
                //隐藏清秒
                holder.tvTrainingQingmiaoTag.visibility = View.GONE
                //隐藏members
                holder.tvTrainingVipTag.visibility = View.GONE
                // An unknown state also hides the finish label, so the row shows only the image
                // and text lines.
                holder.tvFinish.visibility = View.GONE
                //隐藏vipPrice
                holder.tvVipPrice.visibility = View.GONE
                //隐藏Price
                holder.tvPrice.visibility = View.GONE
            }
        }
        // The listener captures the position as it was at bind time, and it is set again on each
        // bind, so each row's tap follows the item last bound into it.
        holder.itemView.setOnClickListener {
            itemClickListener?.onItemClick(position)
                    ?: let {
                        //打开详情
                        val bundle = Bundle()
                        // The id and sale channel go into the extras under the keys "trainingID"
                        // and "saleChannel"; getItem(position)?. passes null for a key when the
                        // lookup gives null.
                        bundle.putString("trainingID", getItem(position)?.id)
                        bundle.putString("saleChannel", getItem(position)?.saleChannel)
                        val intent = Intent(mContext,
                                TrainingDetailActivity::class.java)
                        intent.putExtras(bundle)
                        mContext.startActivity(intent)
                    }
        }
    }


    /**
     * Each view is looked up once when the holder is created, so binds do not repeat findViewById.
     */
    inner class TrainingHolder(itemView: View) : BaseHolder(itemView) {
        val ivTraining: NetImageView = itemView.findViewById(R.id.iv_training) as NetImageView
        val tvTrainingTitle: TextView = itemView.findViewById(R.id.tv_training_title) as TextView
        val tvTrainingTime: TextView = itemView.findViewById(R.id.tv_training_time) as TextView
        val tvLocation: TextView = itemView.findViewById(R.id.tv_training_location) as TextView
        val tvPrice: TextView = itemView.findViewById(R.id.tv_training_price) as TextView
        val tvVipPrice: TextView = itemView.findViewById(R.id.tv_teaching_plan_vip_price) as TextView
        val tvFavoriteNum: TextView = itemView.findViewById(R.id.tv_training_favorite_num) as TextView
        val tvCity: TextView = itemView.findViewById(R.id.tv_training_city) as TextView
        val tvFinish: TextView = itemView.findViewById(R.id.tv_finish) as TextView
        val tvTrainingVipTag: ImageView = itemView.findViewById(R.id.tv_training_vip_tag) as ImageView
        val tvTrainingQingmiaoTag: ImageView = itemView.findViewById(R.id.tv_training_qingmiao_tag) as ImageView
        /**
         * The field is typed ImageView but the cast is to NetImageView, so the view with this id
         * in item_home_training must be a NetImageView, or holder creation throws
         * ClassCastException.
         */
        val ivTrainingMask: ImageView = itemView.findViewById(R.id.iv_training_mask) as NetImageView
        val ivTrainingMaskText: TextView = itemView.findViewById(R.id.iv_training_mask_text) as TextView

        init {
            // Fake bold changes the title's TextPaint, not its text, so it lasts for the holder's
            // life and covers every title set in later binds without adding spans.
            val tingTVPaint: TextPaint = tvTrainingTitle.paint //获取到tvTitle 的粗体设置
            tingTVPaint.isFakeBoldText = true //true 为粗体，false 为非粗体
        }
    }


}

/*
 * Binds teaching-plan and material entities into home-screen list rows, and sends a row tap either
 * to a callback the caller supplies or to one of two detail activities. onCreateViewHolder
 * inflates the row, and HomeTeachingPlanHolder looks up its views once. onBindViewHolder then
 * fills the cover images, a type tag, a count line, a title and a price block from the entity. The
 * tag is chosen from id, studyFootagePackId and type, and the tap handler reads the same fields to
 * pick the detail screen, so the two decisions must change together. The title is set only after
 * layout, through a one-shot global layout listener that reads the tag's measured width.
 */
package com.syvolio.man.ui.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView

import com.zenvara.tennis.R
import com.zenvara.tennis.coach.util.GlideUtils
import com.syvolio.main.entity.TeachingPlanDetailEntity
import com.syvolio.man.ui.BaseRecycleAdapter
import com.syvolio.man.ui.MBaseRecyclerAdapter
import com.syvolio.man.ui.activity.MaterialDetailActivity
import com.syvolio.man.ui.activity.TeachingPlanDetailActivity
import com.syvolio.man.utils.SpannableStringUtils
import com.syvolio.man.widget.CustomRoundAngleImageView

/**
 * Items are stored in BaseRecycleAdapter and read back through getItem. mContext both inflates the
 * rows and launches the detail screens.
 */
class NewHomeTeachingPlanAdapter(mContext: Context) :
    BaseRecycleAdapter<TeachingPlanDetailEntity, NewHomeTeachingPlanAdapter.HomeTeachingPlanHolder>(mContext) {

    /**
     * When this is non-null, a tap hands the row's entity here and none of the built-in detail
     * navigation runs.
     */
    var clickCallback: ((TeachingPlanDetailEntity) -> Unit)? = null

    /**
     * This is the same as assigning clickCallback. The click listener reads the field at tap time,
     * not at bind time, so a callback set after binding still takes effect.
     */
    fun setItemClickCallback(itemClickListener: ((TeachingPlanDetailEntity) -> Unit)) {
        clickCallback = itemClickListener
    }

    /**
     * Every row uses the same layout, and viewType is ignored. Inflating with attachToRoot set to
     * false leaves the attaching to the RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeTeachingPlanHolder {
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.item_home_teaching_plan_new, parent, false)
        return HomeTeachingPlanHolder(view)
    }

    override fun onBindViewHolder(holder: HomeTeachingPlanHolder, position: Int) {
        // A null entity skips all view filling, but the click listener below is still attached.
        val entity = getItem(position)

        if (entity != null) {
            // The same iverticalImg value feeds both the cover loaded through GlideUtils and
            // ivTeachingStudy.
            GlideUtils.setImgCricle2(
                mContext,
                entity.iverticalImg,
                holder.ivTeachingPlan,
                4
            )
            holder.ivTeachingStudy.setNormalImg(entity.iverticalImg)


            // With no id, a non-empty studyFootagePackId marks a material and an empty one marks a
            // teaching plan. With an id, type "1" marks a plan and "2" marks a material.
            if (TextUtils.isEmpty(entity.id)) {
                if (TextUtils.isEmpty(entity.studyFootagePackId)) {
                    holder.tvComeType.background =
                        mContext.resources.getDrawable(R.drawable.shape_home_type_teaching_plan_round)
                    holder.tvComeType.text =
                        mContext.getString(R.string.string_type_teaching_plan)
                    // The string resource formats entity.num. Plans use format_course_count and
                    // materials use format_resource_count.
                    holder.tvCourseNum.text = String.format(
                        mContext.resources.getString(R.string.format_course_count, entity.num)
                    )
                } else {
                    holder.tvComeType.background =
                        mContext.resources.getDrawable(R.drawable.shape_home_type_fodder_round)
                    holder.tvComeType.text = mContext.getString(R.string.string_type_fodder)
                    holder.tvCourseNum.text = String.format(
                        mContext.resources.getString(R.string.format_resource_count, entity.num)
                    )
                }
            } else {
                when (entity.type) {
                    "1" -> {
                        holder.tvComeType.background =
                            mContext.resources.getDrawable(R.drawable.shape_home_type_teaching_plan_round)
                        holder.tvComeType.text =
                            mContext.getString(R.string.string_type_teaching_plan)

                        holder.tvCourseNum.text = String.format(
                            mContext.resources.getString(R.string.format_course_count, entity.num)
                        )
                    }
                    "2" -> {
                        holder.tvComeType.background =
                            mContext.resources.getDrawable(R.drawable.shape_home_type_fodder_round)
                        holder.tvComeType.text = mContext.getString(R.string.string_type_fodder)
                        holder.tvCourseNum.text = String.format(
                            mContext.resources.getString(R.string.format_resource_count, entity.num)
                        )
                    }
                }
            }

            // This runs after the tag's text and background are set, so the width read later in
            // the listener belongs to this row's tag. The 2 is added to that width.
            setOnGlListener(position, 2, holder.tvTeachingPlanTitle, holder.tvComeType, entity.name)

            // tollType picks the price block. Values 1 and 2 hide tvFavorite, while 3, 4 and 5 end
            // with it visible. Only tollType 3, when not bought, shows the member price and its
            // tag; every other branch hides both.
            when (entity.tollType) {
                1 -> {
                    //免费
                    holder.tvFavorite.visibility = View.GONE
                    var free = mContext.resources.getString(R.string.free)
                    // Each fixed label is wrapped in a SpannableString with one bold StyleSpan
                    // from 0 to the label's length.
                    var priceText = SpannableString(free)
                    priceText.setSpan(
                        StyleSpan(Typeface.BOLD), 0, free.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    );
                    holder.tvTeachingPlanPrice.text = priceText

                    holder.tvTeachingPlanVIPPrice.visibility = View.GONE
                    holder.tvTeachingPlanVipTag.visibility = View.GONE
                }
                4 -> {
                    //附件
                    if (entity.hasBought == 1) {
                        holder.tvTeachingPlanVIPPrice.visibility = View.GONE
                        holder.tvTeachingPlanVipTag.visibility = View.GONE
                        var jiFen = "已购"
                        var priceText = SpannableString(jiFen)
                        priceText.setSpan(
                            StyleSpan(Typeface.BOLD), 0, jiFen.length,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        );
                        holder.tvTeachingPlanPrice.text = priceText
                    } else {
                        holder.tvFavorite.visibility = View.GONE

                        holder.tvTeachingPlanVIPPrice.visibility = View.GONE
                        holder.tvTeachingPlanVipTag.visibility = View.GONE
                        var jiFen = "附件"
                        var priceText = SpannableString(jiFen)
                        priceText.setSpan(
                            StyleSpan(Typeface.BOLD), 0, jiFen.length,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        );
                        holder.tvTeachingPlanPrice.text = priceText
                    }

                    // This runs after the if/else, so tvFavorite ends visible with entity.score in
                    // both branches, even where the else branch hid it first. A score of 0 shows
                    // as 0 here, unlike tollType 5.
                    holder.tvFavorite.visibility = View.VISIBLE
                    holder.tvFavorite.text = "成长值 ${entity.score}"
                }
                2 -> {
                    //会员
                    holder.tvFavorite.visibility = View.GONE
                    var free = mContext.getString(R.string.for_members_only)
                    var priceText = SpannableString(free)
                    priceText.setSpan(
                        StyleSpan(Typeface.BOLD), 0, free.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    );
                    holder.tvTeachingPlanPrice.text = priceText

                    holder.tvTeachingPlanVIPPrice.visibility = View.GONE
                    holder.tvTeachingPlanVipTag.visibility = View.GONE
                }
                5 -> {
                    //成长值
                    holder.tvTeachingPlanVIPPrice.visibility = View.GONE
                    holder.tvTeachingPlanVipTag.visibility = View.GONE

                    // A score of 0 or less shows empty text. The view is always made visible here.
                    holder.tvFavorite.visibility = View.VISIBLE
                    if (entity.score > 0) {
                        holder.tvFavorite.text = "成长值 ${entity.score}"
                    } else {
                        holder.tvFavorite.text = ""
                    }
                    var jiFen = "青苗"
                    var priceText = SpannableString(jiFen)
                    priceText.setSpan(
                        StyleSpan(Typeface.BOLD), 0, jiFen.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    );
                    holder.tvTeachingPlanPrice.text = priceText

                }
                3 -> {
                    //付费
                    if (entity.hasBought == 1) {
                        holder.tvTeachingPlanVIPPrice.visibility = View.GONE
                        holder.tvTeachingPlanVipTag.visibility = View.GONE
                        var jiFen = "已购"
                        var priceText = SpannableString(jiFen)
                        priceText.setSpan(
                            StyleSpan(Typeface.BOLD), 0, jiFen.length,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        );
                        holder.tvTeachingPlanPrice.text = priceText

                    } else {
                        //金额
                        var priceStr: String = "¥${entity.price}";
                        // For a price of 25 the text is "¥25". Span 0..1 draws the sign at 11dp,
                        // and span 1..3 draws the digits at 18dp in bold. Passing true makes the
                        // sizes dip rather than pixels.
                        var priceText = SpannableString(priceStr)
                        priceText.setSpan(
                            AbsoluteSizeSpan(11, true), 0,
                            1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        priceText.setSpan(
                            AbsoluteSizeSpan(18, true), 1,
                            priceStr.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        priceText.setSpan(
                            StyleSpan(Typeface.BOLD), 1, priceStr.length,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE//至此销售价格设置完成
                        )
                        holder.tvTeachingPlanPrice.text = priceText


                        //会员金额
                        var viPpriceStr: String = "¥${entity.memberPrice}";
                        // The member price uses the same split at smaller sizes: 8dp for the sign
                        // and 14dp bold for the digits.
                        var priceText2 = SpannableString(viPpriceStr)
                        priceText2.setSpan(
                            AbsoluteSizeSpan(8, true), 0,
                            1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        priceText2.setSpan(
                            AbsoluteSizeSpan(14, true), 1,
                            viPpriceStr.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        priceText2.setSpan(
                            StyleSpan(Typeface.BOLD), 1, viPpriceStr.length,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        holder.tvTeachingPlanVIPPrice.text = priceText2

                        // These two views are shown only here, and every other branch hides them.
                        // A recycled holder may still show them from an earlier row, so the hiding
                        // matters.
                        holder.tvTeachingPlanVIPPrice.visibility = View.VISIBLE
                        holder.tvTeachingPlanVipTag.visibility = View.VISIBLE
                    }

                    // A paid item always ends with the score label visible, whether or not it was
                    // bought.
                    holder.tvFavorite.visibility = View.VISIBLE
                    holder.tvFavorite.text = "成长值 ${entity.score}"
                }
            }
        }


        // The listener keeps the position captured at bind time and looks the item up again
        // through getItem(position) when tapped.
        holder.itemView.setOnClickListener {
            if (null != clickCallback) {
                // The null check just above guards the !!, and the entity is passed through
                // unchanged.
                clickCallback!!.invoke(getItem(position))
            } else {
                // Without an id the item opens by its menu or footage pack id
                if (TextUtils.isEmpty(getItem(position).id)) {
                    if (TextUtils.isEmpty(getItem(position).studyFootagePackId)) {
                        var bundle = Bundle()
                        var intent = Intent(mContext, TeachingPlanDetailActivity::class.java)
                        // All four routes put their id under the same "teachingPlanID" extra key,
                        // including the two that open MaterialDetailActivity, so both screens
                        // receive it under that name.
                        bundle.putString("teachingPlanID", getItem(position).studyMenuId)
                        intent.putExtras(bundle)
                        mContext.startActivity(intent)
                    } else {
                        var bundle = Bundle()
                        var intent = Intent(
                            mContext,
                            MaterialDetailActivity::class.java
                        )
                        bundle.putString("teachingPlanID", getItem(position).studyFootagePackId)
                        intent.putExtras(bundle)
                        mContext.startActivity(intent)
                    }
                } else {
                    // Only type "1" opens the plan screen. Every other type, not just "2", opens
                    // MaterialDetailActivity.
                    if (getItem(position).type == "1") {
                        var bundle = Bundle()
                        var intent = Intent(mContext, TeachingPlanDetailActivity::class.java)
                        bundle.putString("teachingPlanID", getItem(position).id)
                        intent.putExtras(bundle)
                        mContext.startActivity(intent)
                    } else {
                        var bundle = Bundle()
                        var intent = Intent(
                            mContext,
                            MaterialDetailActivity::class.java
                        )
                        bundle.putString("teachingPlanID", getItem(position).id)
                        intent.putExtras(bundle)
                        mContext.startActivity(intent)
                    }
                }
            }
        }
    }


    /**
     * Looks up the row's views once per holder, so binding does not repeat findViewById calls.
     * Every field is assigned in the constructor, so the fields can be non-null vars without
     * lateinit.
     */
    inner class HomeTeachingPlanHolder : MBaseRecyclerAdapter.CommonViewHolder {

        var ivTeachingPlan: ImageView
        var ivTeachingStudy: CustomRoundAngleImageView
        var tvTeachingPlanTitle: TextView
        var tvCourseNum: TextView
        var tvTeachingPlanPrice: TextView
        var tvTeachingPlanVIPPrice: TextView
        var tvTeachingPlanVipTag: TextView
        var tvFavorite: TextView

        var tvComeType: TextView

        constructor(itemView: View) : super(itemView) {
            // The lookup is typed as CustomRoundAngleImageView but stored as a plain ImageView, so
            // callers use only ImageView members on it.
            ivTeachingPlan = itemView.findViewById<CustomRoundAngleImageView>(R.id.iv_teaching_plan)
            ivTeachingStudy = itemView.findViewById(R.id.iv_recent_study)
            tvTeachingPlanTitle = itemView.findViewById(R.id.tv_teaching_plan_title)
            tvCourseNum = itemView.findViewById(R.id.tv_course_count)
            tvTeachingPlanPrice = itemView.findViewById(R.id.tv_teaching_plan_price)
            tvTeachingPlanVIPPrice = itemView.findViewById(R.id.tv_teaching_plan_vip_price)
            tvTeachingPlanVipTag = itemView.findViewById(R.id.tv_teaching_plan_vip_tag)
            tvFavorite = itemView.findViewById(R.id.tv_favorite_num)
            tvComeType = itemView.findViewById(R.id.tv_come_type)

            // The title's paint is set to fake bold once per holder rather than on every bind.
            tvTeachingPlanTitle.paint.isFakeBoldText = true

        }

    }


    // Indents the title by the type tag's width once the tag has been laid out
    private fun setOnGlListener(
        position: Int,
        addW: Int,
        tvTeachingPlanTitle: TextView,
        tvComeType: TextView,
        name: String
    ) {
        // Removal later fetches tvComeType.viewTreeObserver again instead of reusing vto, because
        // the observer first obtained may no longer be alive after layout.
        var vto = tvComeType.getViewTreeObserver()
        // The listener fires after layout, when tvComeType.width is known; before that it reads 0.
        // It removes itself after the first pass that sets the title.
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // addW is 2 from onBindViewHolder, so a tag measured 96px wide gives 98. An addW
                // of 0 or less gives 0 whatever the tag's width.
                var padingWidth = if (addW > 0) tvComeType.width + addW else 0
                // The computed width and the raw name are passed to
                // SpannableStringUtils.getSpannableString, and its result becomes the title text.
                tvTeachingPlanTitle.setText(SpannableStringUtils.getSpannableString(padingWidth, name))
                // Without this removal the listener would run again on every later layout of the
                // tree and reset the title each time. Each bind adds a new listener, which waits
                // until its first layout pass.
                tvComeType.viewTreeObserver.removeOnGlobalLayoutListener(this)

            }
        })
    }
}

/*
 * Renders one AdviceEntity post as a card: author header, decoded text with a fold/expand toggle,
 * level badges, counters, an optional image or video grid, and at most one referenced item chosen
 * by refType. The constructor inflates item_dynamic and wires click listeners once. Those
 * listeners read the adviceEntity and mPosition fields when clicked, so they always act on the
 * post from the most recent setData call. setData fills every view and adds listeners that capture
 * that call's data. Share, watch, praise and featured clicks go to dynamicActionInterface with the
 * entity and position; the other clicks start detail activities with Bundle extras.
 */
package com.syvolio.man.widget

import android.annotation.SuppressLint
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
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.view.information.AdviceDetailActivity
import com.zenvara.tennis.view.information.DynamicActionInterface
import com.zenvara.tennis.view.information.DynamicDetailActivity
import com.zenvara.tennis.view.information.FeatureDetailActivity
import com.orhanobut.logger.Logger
import com.syvolio.main.EmojiUtils
import com.syvolio.main.entity.bean.AdviceEntity
import com.syvolio.main.entity.bean.ImageItemBean
import com.syvolio.man.ui.activity.MaterialDetailActivity
import com.syvolio.man.ui.activity.NewProductDetailActivity
import com.syvolio.man.ui.activity.TeachingPlanDetailActivity
import com.syvolio.man.ui.activity.TrainingDetailActivity
import com.syvolio.man.ui.activity.VideoDetailActivity
import com.syvolio.man.utils.VerifyUtils
import java.text.NumberFormat

/**
 * A LinearLayout that holds the inflated item_dynamic tree as its child views. mContext is used to
 * start activities and to read resources, so it must be able to start an activity. Hosts set
 * isSetting and imageClickListener before calling setData because both are read during binding.
 * dynamicActionInterface and toShare are read only when a click happens, so they can be set at any
 * time.
 */
class DynamicView(
    var mContext: Context,
    attrs: AttributeSet?
) : LinearLayout(mContext, attrs) {

    /**
     * The post from the last setData call. It is null until the first bind. The listeners from
     * initViewListener read it at click time, so a reused view acts on the post it shows now, not
     * on the post it showed when the listener was added.
     */
    private var adviceEntity: AdviceEntity? = null
    /**
     * The position from the last setData call. It is passed to the action interface and sent to
     * the detail screen as dynamicPosition. It is 0 before the first bind.
     */
    private var mPosition = 0
    /**
     * Read only inside setData. When true, tv_hot is shown if canHot is 1 and hidden otherwise.
     * When false, setData leaves tv_hot's visibility as the layout or an earlier bind left it.
     */
    var isSetting: Boolean = false
    /**
     * Receives the share, watch, praise and featured requests. It is read at click time, so while
     * it is null those buttons do nothing.
     */
    var dynamicActionInterface: DynamicActionInterface? = null
    /**
     * Called by iv_share_mine with the position and entity captured by the setData call that set
     * that listener.
     */
    var toShare: ((position: Int, item: AdviceEntity) -> Unit)? = null
    /**
     * Copied into the adapters of both image grids near the end of setData. A later change reaches
     * the grids only on the next bind.
     */
    var imageClickListener: ((items: List<ImageItemBean>, position: Int) -> Unit)? = null

    /**
     * Inflation must run before the listeners are wired, because initViewListener looks up
     * children that exist only after item_dynamic has been inflated into this view.
     */
    init {
        initView()
        initViewListener()
    }

    private fun initView() {
        // attachToRoot is true, so the layout's views become children of this LinearLayout, and
        // every later findViewById call searches them.
        LayoutInflater.from(context).inflate(R.layout.item_dynamic, this, true)
    }

    /**
     * The two flags are independent. GONE removes the bottom action bar or the share icon from
     * layout entirely, so the card shrinks instead of leaving a gap.
     */
    fun showAction(showBottomView: Boolean, showMoreIcon: Boolean) {
        findViewById<LinearLayout>(R.id.ll_bottom_action).visibility =
            if (showBottomView) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.iv_share_mine).visibility =
            if (showMoreIcon) View.VISIBLE else View.GONE
    }

    /**
     * This line limit applies until the fold logic in showCheckAll runs. If the text is truncated,
     * that logic sets maxLines to 6 when the toggle is collapsed, or 1000 after the post has been
     * expanded.
     */
    fun setDynamicContentMax(maxLines: Int) {
        findViewById<TextView>(R.id.tv_dynamic_content).maxLines = maxLines
    }

    /**
     * Runs once, from init. Each listener reads adviceEntity when clicked, so one set of listeners
     * serves every post the view is bound to later.
     */
    private fun initViewListener() {
        // Opens VideoDetailActivity with the quoted material's studyMaterialId under "videoID".
        // The safe-call chain sends a null value if the entity or its refStudyMaterial is missing,
        // but the activity is still started.
        findViewById<ConstraintLayout>(R.id.cl_quote_video).setOnClickListener {
            val bundle = Bundle()
            bundle.putString(
                "videoID",
                adviceEntity?.refStudyMaterial?.studyMaterialId
            )
            val intent = Intent(
                mContext,
                VideoDetailActivity::class.java
            )
            intent.putExtras(bundle)
            mContext.startActivity(intent)
        }

        // The author's avatar opens FeatureDetailActivity, passing the post's userId under
        // "featureID". Nothing happens before the first bind.
        findViewById<NetImageView>(R.id.iv_dynamic_user).setOnClickListener {
            adviceEntity?.let {
                val bundle = Bundle()
                bundle.putString("featureID", it.userId)
                val intent = Intent(mContext, FeatureDetailActivity::class.java)
                intent.putExtras(bundle)
                mContext.startActivity(intent)
            }
        }

        // The quoted author's avatar opens the same screen with the quoted article's userId. It
        // does nothing unless both the post and its refArticle are present. The inner `it` shadows
        // the outer one.
        findViewById<NetImageView>(R.id.iv_quote_user).setOnClickListener {
            adviceEntity?.let {
                it.refArticle?.let { it ->
                    val bundle = Bundle()
                    bundle.putString("featureID", it.userId)
                    val intent = Intent(mContext, FeatureDetailActivity::class.java)
                    intent.putExtras(bundle)
                    mContext.startActivity(intent)
                }
            }
        }

        //分享
        findViewById<LinearLayout>(R.id.ll_share).setOnClickListener {
            // Hands the whole entity and its position to the host. This view changes nothing
            // itself.
            adviceEntity?.let {
                dynamicActionInterface?.toShare(it, mPosition)
            }
        }
        //围观
        findViewById<LinearLayout>(R.id.ll_looking).setOnClickListener {
            // Picks the request path from the current isWatch value: 0 sends "/praise!watch" and
            // any other value sends "/praise!cancelWatch". The icon and counter do not change
            // here; they update only when the host calls setData again with the updated entity.
            adviceEntity?.let {
                dynamicActionInterface?.lookingOrCancel(
                    it,
                    mPosition,
                    if (it.isWatch == 0) "/praise!watch" else "/praise!cancelWatch"
                )
            }
        }

        //点赞
        findViewById<LinearLayout>(R.id.ll_praise).setOnClickListener {
            // Same pattern for praise: isPraise 0 sends "/praise!praise", anything else sends
            // "/praise!cancelPraise". The icon updates only on the next setData call.
            adviceEntity?.let {
                dynamicActionInterface?.favoriteOrCancel(
                    it,
                    mPosition,
                    if (it.isPraise == 0) "/praise!praise" else "/praise!cancelPraise"
                )
            }
        }
        // 存为精选
        findViewById<TextView>(R.id.tv_hot).setOnClickListener {
            // Always calls settingHot. Whether this sets or clears the featured state is left to
            // the host. The button label only reflects hotTime as it was at the last bind.
            adviceEntity?.let {
                dynamicActionInterface?.settingHot(it, mPosition)
            }
        }
    }


    /**
     * setData binds one post. It stores the entity and position, fills the header, text, badges
     * and counters, fills the main grid by linkType, and rebuilds the reference block by refType.
     * It then adds the image, share and comment listeners. showPrice only affects the price areas
     * of reference types 4 to 7. Because a view can be reused, the reference container is cleared
     * before the new reference is drawn. Views that a branch does not touch keep their previous
     * state.
     */
    @SuppressLint("RestrictedApi")
    fun setData(
        data: AdviceEntity,
        position: Int,
        showPrice: Boolean = false
    ) {
        // Both fields are stored first, because the constructor's listeners and the comment
        // listener read them when clicked.
        this.adviceEntity = data
        this.mPosition = position
        // The featured button is shown or hidden only in settings mode. Its label and colours
        // below are updated in every bind either way.
        if (isSetting) {
            findViewById<TextView>(R.id.tv_hot).visibility =
                if (data.canHot == 1) View.VISIBLE else View.GONE
        }
        // A null hotTime gives the blue "设为精选" style. Any non-null hotTime gives the gray "取消精选"
        // style with #808080 text.
        if (data.hotTime == null) {
            findViewById<TextView>(R.id.tv_hot).setBackgroundResource(R.drawable.shape_blue_bg_all)
            findViewById<TextView>(R.id.tv_hot).setTextColor(Color.WHITE)
            findViewById<TextView>(R.id.tv_hot).text = "设为精选"
        } else {
            findViewById<TextView>(R.id.tv_hot).setBackgroundResource(R.drawable.shape_gray_bg_all)
            findViewById<TextView>(R.id.tv_hot).setTextColor(Color.parseColor("#808080"))
            findViewById<TextView>(R.id.tv_hot).text = "取消精选"
        }
        findViewById<NetImageView>(R.id.iv_dynamic_user).setCirImage(data.photo)
        findViewById<TextView>(R.id.tv_dynamic_user).text = data.realname
        findViewById<TextView>(R.id.tv_dynamic_time).text = data.date
        // The stored content goes through EmojiUtils.decode before it is shown. The quoted
        // article's content below is handled the same way.
        findViewById<TextView>(R.id.tv_dynamic_content).text = EmojiUtils.decode(data.content)

        //折叠全文
        val tv_content = findViewById<TextView>(R.id.tv_dynamic_content)
        // The fold check cannot run yet because the text has not been laid out. showCheckAll
        // defers it to the next layout pass of tv_content.
        val tv_show_all = findViewById<TextView>(R.id.tv_show_all)
        showCheckAll(tv_content, tv_show_all, data)

        // The main badge shows only for level 1, 2 or 3, and is drawn in its selected state for 2
        // and 3. For example, level 1 shows an unselected badge, while level 0 or 4 hides it.
        findViewById<ImageView>(R.id.iv_synergia_vip_type).visibility =
            if (data.level in 1..3) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.iv_synergia_vip_type).isSelected =
            (data.level == 2 || data.level == 3)
        // praise2Num is the count shown next to the watch icon, and praiseNum is the one next to
        // the praise icon.
        findViewById<TextView>(R.id.tv_praise).text = data.praiseNum.toString()
        findViewById<TextView>(R.id.tv_looking_num).text = data.praise2Num.toString()
        findViewById<TextView>(R.id.tv_comment_num).text = data.commentNum.toString()
        // Selection needs the value to be exactly 1. The click listeners above test for 0 instead.
        findViewById<ImageView>(R.id.iv_looking).isSelected = data.isWatch == 1
        findViewById<ImageView>(R.id.iv_praise).isSelected = data.isPraise == 1
        // The quoted author's badge uses a looser test than the main one: any level above 0 shows
        // it, and 2 or 3 select it. When there is no refArticle, the badge is hidden.
        data.refArticle?.let {
            findViewById<ImageView>(R.id.iv_quote_synergia_vip_type).visibility =
                if (it.level > 0) View.VISIBLE else View.GONE
            findViewById<ImageView>(R.id.iv_quote_synergia_vip_type).isSelected =
                (it.level == 2 || it.level == 3)
        } ?: run {
            findViewById<ImageView>(R.id.iv_quote_synergia_vip_type).visibility = View.GONE
        }

        // Main media: 0 hides the grid, 1 shows a picture list, 2 shows one item built from
        // pictures and video. Any other value leaves the grid as an earlier bind left it.
        when (data.linkType) {
            0 -> findViewById<ShowImgView>(R.id.show_img_view).visibility = View.GONE
            1 -> {
                findViewById<ShowImgView>(R.id.show_img_view).visibility = View.VISIBLE
                // pictures must be non-null here, or the `!!` throws. formatImgsData splits it on
                // commas, one grid item per entry.
                val list = formatImgsData(data.pictures!!)
                findViewById<ShowImgView>(R.id.show_img_view).setData(list)
            }
            2 -> {
                findViewById<ShowImgView>(R.id.show_img_view).visibility = View.VISIBLE
                val list = ArrayList<ImageItemBean>()
                // The true flag and the video field are passed only for linkType 2. The picture
                // list above uses false for each item.
                list.add(ImageItemBean(true, data.pictures, data.video))
                findViewById<ShowImgView>(R.id.show_img_view).setData(list)
            }
            else -> {

            }
        }

        // These four lines reset the reference area so that a reused view does not keep views or
        // visibility from its previous post. For example, a card first bound with refType 4 and
        // then with refType 0 loses its inflated teaching-plan row here.
        findViewById<LinearLayout>(R.id.ll_refRootView).removeAllViews()
        findViewById<View>(R.id.ref_line).visibility =View.GONE
        findViewById<ConstraintLayout>(R.id.cl_quote).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.cl_quote_video).visibility = View.GONE
        // Picks the reference block: 1 shows the video quote, 2 the quoted article, 4 and 5 an
        // item_home_teaching_plan row, 6 a product row, 7 an activity row. Type 3 and any unlisted
        // value keep only the reset above.
        when (data.refType) {
            0 -> {
                findViewById<ConstraintLayout>(R.id.cl_quote).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.cl_quote_video).visibility = View.GONE
            }
            1 -> {
                //视频
                findViewById<ConstraintLayout>(R.id.cl_quote).visibility = View.GONE
                findViewById<ConstraintLayout>(R.id.cl_quote_video).visibility = View.VISIBLE

                // The video quote reads refStudyMaterial directly, with no safe call.
                findViewById<NetImageView>(R.id.iv_quote_video).setTeachingPlanImg(data.refStudyMaterial.iverticalImg)
                findViewById<TextView>(R.id.tv_quote_video_name).text = data.refStudyMaterial.name
                findViewById<TextView>(R.id.tv_quote_video_description).text =
                    data.refStudyMaterial.discription

                // Sets the quote's price tag by tollType: 1 shows "免费" on a green shape, 2 shows
                // "会员" on the theme shape, 3 shows "附件" on a blue shape, and any other value hides
                // the tag.
                when (data.refStudyMaterial.tollType) {
                    1 -> {
                        findViewById<TextView>(R.id.tv_quote_video_free).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_quote_video_free).text = "免费"
                        findViewById<TextView>(R.id.tv_quote_video_free).background =
                            mContext.getResources().getDrawable(R.drawable.shape_rec_green)
                    }
                    2 -> {
                        findViewById<TextView>(R.id.tv_quote_video_free).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_quote_video_free).text = "会员"
                        findViewById<TextView>(R.id.tv_quote_video_free).background =
                            mContext.getResources().getDrawable(R.drawable.shape_rec_theme)
                    }
                    3 -> {
                        findViewById<TextView>(R.id.tv_quote_video_free).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_quote_video_free).text = "附件"
                        findViewById<TextView>(R.id.tv_quote_video_free).background =
                            mContext.getResources().getDrawable(R.drawable.shape_rec_blue)
                    }
                    else -> {
                        findViewById<TextView>(R.id.tv_quote_video_free).visibility = View.GONE
                    }
                }
            }
            2 -> {
                //引用的文章
                findViewById<ConstraintLayout>(R.id.cl_quote).setOnClickListener {
                    // This listener is added on each bind and captures that bind's data and
                    // position. A refArticle of type 2 opens AdviceDetailActivity with "adviceID".
                    // Type 1 opens DynamicDetailActivity with "dynamicID" and "dynamicPosition".
                    // Other types do nothing.
                    data.refArticle?.let {
                        if (it.type == 2) {
                            val intent = Intent(context, AdviceDetailActivity::class.java)
                            val bundle = Bundle()
                            bundle.putString("adviceID", it.id)
                            intent.putExtras(bundle)
                            mContext.startActivity(intent)
                        } else if (it.type == 1) {
                            val intent = Intent(context, DynamicDetailActivity::class.java)
                            val bundle = Bundle()
                            bundle.putString("dynamicID", it.id)
                            bundle.putInt("dynamicPosition", position)
                            intent.putExtras(bundle)
                            mContext.startActivity(intent)
                        }
                    }
                }
                findViewById<ConstraintLayout>(R.id.cl_quote).visibility = View.VISIBLE
                findViewById<ConstraintLayout>(R.id.cl_quote_video).visibility = View.GONE

                data.refArticle?.let {
                    // A type 2 article's author name gets " 的点拨" appended. Any other type shows
                    // the bare name.
                    findViewById<NetImageView>(R.id.iv_quote_user).setCirImage(it.photo)
                    if (it.type == 2) {
                        findViewById<TextView>(R.id.tv_quote_user).text = it.realname + " 的点拨"
                    } else {
                        findViewById<TextView>(R.id.tv_quote_user).text = it.realname
                    }
                    findViewById<TextView>(R.id.tv_quote_content).text =
                        EmojiUtils.decode(it.content)
                    // Only type 1 articles use linkType to fill the quote grid, by the same rules
                    // as the main grid. Other types get one image item from img with the false
                    // flag, and the grid's visibility is not changed for them.
                    if (it.type == 1) {
                        when (it.linkType) {
                            0 -> findViewById<ShowImgView>(R.id.show_img_view_quote).visibility =
                                View.GONE
                            1 -> {
                                findViewById<ShowImgView>(R.id.show_img_view_quote).visibility =
                                    View.VISIBLE
                                val list = formatImgsData(it.pictures!!)
                                findViewById<ShowImgView>(R.id.show_img_view_quote).setData(list)
                            }
                            2 -> {
                                findViewById<ShowImgView>(R.id.show_img_view_quote).visibility =
                                    View.VISIBLE
                                val list = ArrayList<ImageItemBean>()
                                list.add(ImageItemBean(true, it.pictures, it.video))
                                findViewById<ShowImgView>(R.id.show_img_view_quote).setData(list)
                            }
                            else -> {

                            }
                        }
                    } else {
                        val list = ArrayList<ImageItemBean>()
                        list.add(ImageItemBean(false, it.img))
                        findViewById<ShowImgView>(R.id.show_img_view_quote).setData(list)

                    }
                }
            }
            3 -> {
            }
            4 -> {
                //素材
                val view = LayoutInflater.from(mContext).inflate(R.layout.item_home_teaching_plan, null)
                findViewById<LinearLayout>(R.id.ll_refRootView).addView(view)
                findViewById<View>(R.id.ref_line).visibility = View.VISIBLE
                var tvName = view.findViewById<TextView>(R.id.id_tv_name)
                var ivHead = view.findViewById<ImageView>(R.id.iv_head)
                var tvType = view.findViewById<TextView>(R.id.tv_type)
                var tvTime = view.findViewById<TextView>(R.id.tv_time)
                var tvLevel = view.findViewById<TextView>(R.id.tv_level)

                var id_tv_money = view.findViewById<TextView>(R.id.id_tv_money)
                var tvPrice = view.findViewById<TextView>(R.id.tv_exchange_price)
                var tvPriceLable = view.findViewById<TextView>(R.id.tv_exchange_tag)

                var ll_root = view.findViewById<LinearLayout>(R.id.ll_root)

                // The rest of this branch reads manIndexSearchVo without a null check, so it is
                // expected to be present for refType 4.
                tvName.setText(data.manIndexSearchVo.name)
                GlideUtils.setImgCricle2(
                    mContext,
                    data.manIndexSearchVo.iverticalImg,
                    ivHead,
                    4
                )
                // The badge background and the string_type_fodder label are the only display
                // difference from the refType 5 branch, apart from the activity opened on click.
                tvType.setBackgroundResource(R.drawable.shape_home_type_fodder_round)
                tvType.text = mContext.getString(R.string.string_type_fodder)

                // format_resource_count is filled with manIndexSearchVo.num and shown in tv_time.
                var template: String =
                    mContext.getResources().getString(R.string.format_resource_count, data.manIndexSearchVo.num)
                template = String.format(template)
                tvTime.text = template
                // Price area by tollType. 1 and 2 show a bold label and hide the second price. 3
                // and 4 depend on hasBought. 5 shows "青苗". The row is freshly inflated on each
                // bind, so an unlisted tollType leaves every price view at its XML defaults.
                when (data.manIndexSearchVo.tollType) {
                    1 -> {
                        tvLevel.visibility = View.GONE
                        var promotion = mContext.getResources().getString(R.string.free)
                        // A StyleSpan over the full length makes the whole label bold, whatever
                        // its length in the current locale.
                        val withTypeface = SpannableString(promotion)
                        withTypeface.setSpan(
                            StyleSpan(Typeface.BOLD),
                            0,
                            promotion.length,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        id_tv_money.text = withTypeface
                        tvPrice.visibility = View.GONE
                        tvPriceLable.visibility = View.GONE
                    }
                    2 -> { //会员专享
                        tvLevel.visibility = View.GONE
                        var promotion = mContext.getString(R.string.for_members_only)
                        val withTypeface = SpannableString(promotion)
                        withTypeface.setSpan(
                            StyleSpan(Typeface.BOLD),
                            0,
                            promotion.length,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        id_tv_money.text = withTypeface
                        tvPrice.visibility = View.GONE
                        tvPriceLable.visibility = View.GONE
                    }
                    3 -> { //付费
                        // Only a hasBought value of exactly 1 counts as bought. Then the price
                        // views are hidden and "马上学习" is shown.
                        if (data.manIndexSearchVo.hasBought == 1) { //已买
                            tvPrice.visibility = View.GONE
                            tvPriceLable.visibility = View.GONE

                            var promotion1 = "马上学习"
                            val withTypeface1 = SpannableString(promotion1)
                            // The end index 4 matches the length of "马上学习", so all four characters
                            // are bold.
                            withTypeface1.setSpan(
                                StyleSpan(Typeface.BOLD),
                                0,
                                4,
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE
                            )
                            id_tv_money.text = withTypeface1
                        } else {
                            // Builds a "¥" price with a small symbol and a larger bold amount. For
                            // a price of 99 the text is "¥99": index 0 is set to 11 dip, and
                            // indices 1 to 3 are set to 18 dip and bold.
                            val promotion = "¥" + data.manIndexSearchVo.price
                            val withTypeface = SpannableString(promotion)
                            // The true argument to AbsoluteSizeSpan makes the size a dip value
                            // rather than pixels, so it scales with screen density.
                            withTypeface.setSpan(
                                AbsoluteSizeSpan(11, true),
                                0,
                                1,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            //第二个参数boolean dip，如果为true，表示前面的字体大小单位为dip，否则为像素，同上。
                            withTypeface.setSpan(
                                AbsoluteSizeSpan(18, true),
                                1,
                                promotion.length,
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE
                            )
                            withTypeface.setSpan(
                                StyleSpan(Typeface.BOLD),
                                1,
                                promotion.length,
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE
                            )

                            id_tv_money.text = withTypeface
                            // The member price uses the same layout at smaller sizes: the symbol
                            // at 8 dip and the digits at 14 dip, bold.
                            val promotionBV = "¥" + data.manIndexSearchVo.memberPrice
                            val withTypefaceBV = SpannableString(promotionBV)
                            withTypefaceBV.setSpan(
                                AbsoluteSizeSpan(8, true),
                                0,
                                1,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            //第二个参数boolean dip，如果为true，表示前面的字体大小单位为dip，否则为像素，同上。
                            withTypefaceBV.setSpan(
                                AbsoluteSizeSpan(14, true),
                                1,
                                promotionBV.length,
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE
                            )
                            withTypefaceBV.setSpan(
                                StyleSpan(Typeface.BOLD),
                                1,
                                promotionBV.length,
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE
                            )
                            tvPrice.text = withTypefaceBV

                            // With showPrice, both prices stay visible. Without it, the amount
                            // just written to id_tv_money is replaced by a bold "付费" and the
                            // member price views are hidden.
                            if (showPrice) {
                                tvPrice.visibility = View.VISIBLE
                                tvPriceLable.visibility = View.VISIBLE
                            } else {
                                //不叫价
                                var promotionBV = "付费"
                                val withTypefaceBV = SpannableString(promotionBV)
                                withTypefaceBV.setSpan(
                                    StyleSpan(Typeface.BOLD),
                                    0,
                                    2,
                                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                                )
                                id_tv_money.text = withTypefaceBV
                                tvPrice.visibility = View.GONE
                                tvPriceLable.visibility = View.GONE
                            }
                        }
                        // Paid items always show "成长值 +" followed by score in tvLevel, whichever
                        // price branch ran.
                        tvLevel.visibility = View.VISIBLE
                        val promotionBV = "成长值 +" + data.manIndexSearchVo.score
                        tvLevel.text = promotionBV
                    }
                    4 -> { //包课
                        // Same rule for tollType 4: bought shows "马上学习". Otherwise a bold "附件" is
                        // shown with no amount.
                        if (data.manIndexSearchVo.hasBought == 1) { //已买
                            tvPrice.visibility = View.GONE
                            tvPriceLable.visibility = View.GONE

                            var promotion1 = "马上学习"
                            val withTypeface1 = SpannableString(promotion1)
                            withTypeface1.setSpan(
                                StyleSpan(Typeface.BOLD),
                                0,
                                4,
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE
                            )
                            id_tv_money.text = withTypeface1
                        } else {
                            tvLevel.visibility = View.GONE
                            tvPrice.visibility = View.GONE
                            tvPriceLable.visibility = View.GONE

                            var promotionBV = "附件"
                            val withTypefaceBV = SpannableString(promotionBV)
                            withTypefaceBV.setSpan(
                                StyleSpan(Typeface.BOLD),
                                0,
                                2,
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE
                            )
                            id_tv_money.text = withTypefaceBV
                        }

                        // Both sub-branches end with tvLevel visible and showing the score.
                        tvLevel.visibility = View.VISIBLE
                        val promotionBV = "成长值 +" + data.manIndexSearchVo.score
                        tvLevel.text = promotionBV
                    }
                    5 -> {  //免费（青苗）
                        tvPrice.visibility = View.GONE
                        tvPriceLable.visibility = View.GONE

                        // A score of 0 or below clears the text but leaves tvLevel's visibility
                        // unchanged.
                        if (data.manIndexSearchVo.score > 0) {
                            tvLevel.text = "成长值 +" + data.manIndexSearchVo.score
                        } else {
                            tvLevel.text = ""
                        }

                        var promotionBV = "青苗"
                        val withTypefaceBV = SpannableString(promotionBV)
                        withTypefaceBV.setSpan(
                            StyleSpan(Typeface.BOLD),
                            0,
                            2,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        id_tv_money.text = withTypefaceBV
                    }
                }
                // The click listener is on the container, not on the inflated row, so any tap in
                // the reference area opens MaterialDetailActivity with the item id under
                // "teachingPlanID".
                findViewById<LinearLayout>(R.id.ll_refRootView).setOnClickListener {
                    val bundle = Bundle()
                    val intent = Intent(mContext, MaterialDetailActivity::class.java)
                    bundle.putString("teachingPlanID", data.manIndexSearchVo.id)
                    intent.putExtras(bundle)
                    mContext.startActivity(intent)
                }
            }
            5 -> {
                //教案
                val view = LayoutInflater.from(mContext).inflate(R.layout.item_home_teaching_plan, null)
                findViewById<LinearLayout>(R.id.ll_refRootView).addView(view)
                findViewById<View>(R.id.ref_line).visibility = View.VISIBLE
                var tvName = view.findViewById<TextView>(R.id.id_tv_name)
                var tvType = view.findViewById<TextView>(R.id.tv_type)
                var tvTime = view.findViewById<TextView>(R.id.tv_time)
                var tv_level = view.findViewById<TextView>(R.id.tv_level)
                var iv_head = view.findViewById<ImageView>(R.id.iv_head)

                var id_tv_money = view.findViewById<TextView>(R.id.id_tv_money)
                var tvPrice = view.findViewById<TextView>(R.id.tv_exchange_price)
                var tvPriceLable = view.findViewById<TextView>(R.id.tv_exchange_tag)

                // manIndexSearchVo is read without a null check here too.
                tvName.setText(data.manIndexSearchVo.name)
                GlideUtils.setImgCricle2(mContext, data.manIndexSearchVo.iverticalImg, iv_head, 4)
                tvType.setBackgroundResource(R.drawable.shape_home_type_teaching_plan_round)
                tvType.text = mContext.getString(R.string.string_type_teaching_plan)
                var template: String =
                    mContext.getResources().getString(R.string.format_resource_count, data.manIndexSearchVo.num)
                template = String.format(template)
                tvTime.text = template

                // Same tollType table as in refType 4: 1 is free, 2 is members-only, 3 is paid, 4
                // uses hasBought, 5 shows "青苗". An unlisted value leaves the freshly inflated XML
                // defaults.
                when (data.manIndexSearchVo.tollType) {
                    1 -> {
                        tv_level.visibility = View.GONE
                        var promotion = mContext.getResources().getString(R.string.free)
                        val withTypeface = SpannableString(promotion)
                        withTypeface.setSpan(
                            StyleSpan(Typeface.BOLD),
                            0,
                            promotion.length,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        id_tv_money.text = withTypeface
                        tvPrice.visibility = View.GONE
                        tvPriceLable.visibility = View.GONE
                    }
                    2 -> { //会员专享
                        tv_level.visibility = View.GONE
                        var promotion = mContext.getString(R.string.for_members_only)
                        val withTypeface = SpannableString(promotion)
                        withTypeface.setSpan(
                            StyleSpan(Typeface.BOLD),
                            0,
                            promotion.length,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        id_tv_money.text = withTypeface
                        tvPrice.visibility = View.GONE
                        tvPriceLable.visibility = View.GONE
                    }
                    3 -> { //付费
                        if (data.manIndexSearchVo.hasBought == 1) { //已买
                            tvPrice.visibility = View.GONE
                            tvPriceLable.visibility = View.GONE

                            var promotion1 = "马上学习"
                            val withTypeface1 = SpannableString(promotion1)
                            withTypeface1.setSpan(
                                StyleSpan(Typeface.BOLD),
                                0,
                                4,
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE
                            )
                            id_tv_money.text = withTypeface1
                        } else {
                            //未买
                            val promotion = "¥" + data.manIndexSearchVo.price
                            // Same symbol-and-amount layout as above: 11 dip for "¥", then 18 dip
                            // bold for the digits.
                            val withTypeface = SpannableString(promotion)
                            withTypeface.setSpan(
                                AbsoluteSizeSpan(11, true),
                                0,
                                1,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            //第二个参数boolean dip，如果为true，表示前面的字体大小单位为dip，否则为像素，同上。
                            withTypeface.setSpan(
                                AbsoluteSizeSpan(18, true),
                                1,
                                promotion.length,
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE
                            )
                            withTypeface.setSpan(
                                StyleSpan(Typeface.BOLD),
                                1,
                                promotion.length,
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE
                            )

                            id_tv_money.text = withTypeface
                            val promotionBV = "¥" + data.manIndexSearchVo.memberPrice
                            val withTypefaceBV = SpannableString(promotionBV)
                            withTypefaceBV.setSpan(
                                AbsoluteSizeSpan(8, true),
                                0,
                                1,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            //第二个参数boolean dip，如果为true，表示前面的字体大小单位为dip，否则为像素，同上。
                            withTypefaceBV.setSpan(
                                AbsoluteSizeSpan(14, true),
                                1,
                                promotionBV.length,
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE
                            )
                            withTypefaceBV.setSpan(
                                StyleSpan(Typeface.BOLD),
                                1,
                                promotionBV.length,
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE
                            )
                            tvPrice.text = withTypefaceBV

                            // Without showPrice, the amount is replaced by "付费" and the member
                            // price is hidden. The growth-score line below is shown either way.
                            if (showPrice) {
                                tvPrice.visibility = View.VISIBLE
                                tvPriceLable.visibility = View.VISIBLE
                            } else {
                                //不叫价
                                var promotionBV = "付费"
                                val withTypefaceBV = SpannableString(promotionBV)
                                withTypefaceBV.setSpan(
                                    StyleSpan(Typeface.BOLD),
                                    0,
                                    2,
                                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                                )
                                id_tv_money.text = withTypefaceBV
                                tvPrice.visibility = View.GONE
                                tvPriceLable.visibility = View.GONE
                            }
                        }
                        tv_level.visibility = View.VISIBLE
                        val promotionBV = "成长值 +" + data.manIndexSearchVo.score
                        tv_level.text = promotionBV
                    }
                    4 -> { //包课
                        // hasBought 1 shows "马上学习". Anything else shows "附件" with both price views
                        // hidden.
                        if (data.manIndexSearchVo.hasBought == 1) { //已买
                            tvPrice.visibility = View.GONE
                            tvPriceLable.visibility = View.GONE

                            var promotion1 = "马上学习"
                            val withTypeface1 = SpannableString(promotion1)
                            withTypeface1.setSpan(
                                StyleSpan(Typeface.BOLD),
                                0,
                                4,
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE
                            )
                            id_tv_money.text = withTypeface1
                        } else {
                            tv_level.visibility = View.GONE
                            tvPrice.visibility = View.GONE
                            tvPriceLable.visibility = View.GONE

                            var promotionBV = "附件"
                            val withTypefaceBV = SpannableString(promotionBV)
                            withTypefaceBV.setSpan(
                                StyleSpan(Typeface.BOLD),
                                0,
                                2,
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE
                            )
                            id_tv_money.text = withTypefaceBV
                        }

                        tv_level.visibility = View.VISIBLE
                        val promotionBV = "成长值 +" + data.manIndexSearchVo.score
                        tv_level.text = promotionBV
                    }
                    5 -> {  //免费（青苗）
                        tvPrice.visibility = View.GONE
                        tvPriceLable.visibility = View.GONE

                        // Only a positive score is shown. Otherwise the text is blanked.
                        if (data.manIndexSearchVo.score > 0) {
                            tv_level.text = "成长值 +" + data.manIndexSearchVo.score
                        } else {
                            tv_level.text = ""
                        }

                        var promotionBV = "青苗"
                        val withTypefaceBV = SpannableString(promotionBV)
                        withTypefaceBV.setSpan(
                            StyleSpan(Typeface.BOLD),
                            0,
                            2,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        id_tv_money.text = withTypefaceBV
                    }
                }
                // Opens TeachingPlanDetailActivity, using the same "teachingPlanID" key as the
                // material branch.
                findViewById<LinearLayout>(R.id.ll_refRootView).setOnClickListener {
                    val bundle = Bundle()
                    val intent = Intent(mContext, TeachingPlanDetailActivity::class.java)
                    bundle.putString("teachingPlanID", data.manIndexSearchVo.id)
                    intent.putExtras(bundle)
                    mContext.startActivity(intent)
                }
            }
            6 ->{
                // With a non-null root and no attach flag, inflate attaches the row to
                // ll_refRootView and returns that container. So every view.findViewById below
                // searches the whole container, not just the new row.
                val view = LayoutInflater.from(mContext).inflate(R.layout.ref_product, findViewById<LinearLayout>(R.id.ll_refRootView))
                var tv_name = view.findViewById<TextView>(R.id.id_tv_name)
                var tv_price = view.findViewById<TextView>(R.id.id_tv_money)
                var tv_member_price = view.findViewById<TextView>(R.id.tv_member_price)
                var tv_description = view.findViewById<TextView>(R.id.id_tv_description)
                var iv_head = view.findViewById<NetImageView>(R.id.iv_head)
                var iv_tag = view.findViewById<ImageView>(R.id.iv_tag)
                var ll_root = view.findViewById<LinearLayout>(R.id.ll_root)
                //拼团相关
                var ll_group = view.findViewById<LinearLayout>(R.id.ll_group)
                // These group-buy views are hidden first. Only product type 3 makes them visible
                // again.
                var tv_zhouchoujia_overtime = view.findViewById<TextView>(R.id.tv_zhouchoujia_overtime)
                var iv_home_mask = view.findViewById<ImageView>(R.id.iv_home_mask)
                var tv_pdrd = view.findViewById<TextView>(R.id.tv_pdrd)
                var tv_group = view.findViewById<TextView>(R.id.tv_group)
                var tv_group_price = view.findViewById<TextView>(R.id.tv_group_price)
                var tv_buy = view.findViewById<TextView>(R.id.tv_buy)
                var tv_cjdh = view.findViewById<TextView>(R.id.tv_cjdh)
                var tv_group_member_price = view.findViewById<TextView>(R.id.tv_group_member_price)

                // INVISIBLE keeps the row's space when showPrice is false, so the card height does
                // not change with the price setting.
                ll_root.visibility = if (showPrice) View.VISIBLE else View.INVISIBLE

               findViewById<View>(R.id.ref_line).visibility = View.VISIBLE

                // cityTennisProductSearchVo must be non-null for refType 6. Every access in this
                // branch uses `!!`.
                iv_head.setTeachingPlanImg(data.cityTennisProductSearchVo!!.img)
                tv_name.text=data.cityTennisProductSearchVo!!.name
                tv_description.text=data.cityTennisProductSearchVo!!.description

                var promotionBV = "¥" + VerifyUtils.isIntNum(data.cityTennisProductSearchVo!!.price.toDouble())
                val withTypefaceBV = SpannableString(promotionBV)
                withTypefaceBV.setSpan(AbsoluteSizeSpan(11, true), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)//第二个参数boolean dip，如果为true，表示前面的字体大小单位为dip，否则为像素，同上。
                withTypefaceBV.setSpan(AbsoluteSizeSpan(18, true), 1, promotionBV.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                withTypefaceBV.setSpan(StyleSpan(Typeface.BOLD), 1, promotionBV.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                tv_price.text = withTypefaceBV

                //拼团相关
                ll_group.visibility = View.GONE
                tv_zhouchoujia_overtime.visibility = View.GONE
                iv_home_mask.visibility = View.GONE
                tv_pdrd.visibility = View.GONE
                // Product type 2 shows the member price and tag only when memberPrice is
                // non-empty. Type 1 hides both. Type 3 switches to the group-buy layout. Any other
                // type leaves them at their XML defaults.
                if (data.cityTennisProductSearchVo!!.type == 2) {
                    if(TextUtils.isEmpty(data.cityTennisProductSearchVo!!.memberPrice)){
                        tv_member_price.visibility = View.GONE
                        iv_tag.visibility = View.GONE
                    }else{
                        tv_member_price.visibility = View.VISIBLE
                        iv_tag.visibility = View.VISIBLE
                        // Member prices here use 8 dip for the symbol and 13 dip for the digits,
                        // slightly smaller than the 14 dip used in the teaching-plan rows.
                        var memberPrice=data.cityTennisProductSearchVo!!.memberPrice
                        var promotionBV = "¥" + VerifyUtils.isIntNum(memberPrice.toDouble())
                        val withTypefaceBV = SpannableString(promotionBV)
                        withTypefaceBV.setSpan(AbsoluteSizeSpan(8, true), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)//第二个参数boolean dip，如果为true，表示前面的字体大小单位为dip，否则为像素，同上。
                        withTypefaceBV.setSpan(AbsoluteSizeSpan(13, true), 1, promotionBV.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                        withTypefaceBV.setSpan(StyleSpan(Typeface.BOLD), 1, promotionBV.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                        tv_member_price.text =  withTypefaceBV
                    }
                } else {
                    if (data.cityTennisProductSearchVo!!.type == 1) {
                        tv_member_price.visibility = View.GONE
                        iv_tag.visibility = View.GONE
                    }  else {
                        if (data.cityTennisProductSearchVo!!.type == 3) {
                            tv_member_price.visibility = View.GONE
                            tv_price.visibility = View.GONE
                            iv_tag.visibility = View.GONE

                            ll_group.visibility = View.VISIBLE

                            // Heat is totalNum divided by total as a whole-number percentage. For
                            // example, totalNum 3 and total 4 give "拼购热度75%".
                            val num = data.cityTennisProductSearchVo!!.totalNum
                            tv_pdrd.text = "拼购热度" + getNum(num, data.cityTennisProductSearchVo!!.total) + "%"
                            val groupPrice = data.cityTennisProductSearchVo!!.price
                            tv_group_price.text = VerifyUtils.isIntNum(groupPrice.toDouble())
                            val memberPrice = data.cityTennisProductSearchVo!!.memberPrice
                            tv_group_member_price.text = if (TextUtils.isEmpty(memberPrice)) "" else VerifyUtils.isIntNum(memberPrice.toDouble())

                            // Status 2 shows the overtime label and mask, hides the heat, and
                            // greys out the texts and the buy button. Status 1 restores the normal
                            // colours and shows the heat. Any other status keeps the XML styling.
                            if (data.cityTennisProductSearchVo!!.status == 2) {
                                tv_zhouchoujia_overtime.visibility = View.VISIBLE
                                iv_home_mask.visibility = View.VISIBLE
                                tv_pdrd.visibility = View.GONE
                                tv_name.setTextColor(Color.parseColor("#A8A8A8"))
                                tv_description.setTextColor(Color.parseColor("#A8A8A8"))
                                tv_group.setTextColor(Color.parseColor("#A8A8A8"))
                                tv_group_price.setTextColor(Color.parseColor("#A8A8A8"))
                                tv_buy.setBackgroundResource(R.drawable.shape_zhouchoujia_gray)
                                tv_cjdh.setTextColor(Color.parseColor("#A8A8A8"))
                                tv_group_member_price.setTextColor(Color.parseColor("#A8A8A8"))
                            } else if (data.cityTennisProductSearchVo!!.status == 1) {
                                tv_zhouchoujia_overtime.visibility = View.GONE
                                iv_home_mask.visibility = View.GONE
                                tv_pdrd.visibility = View.VISIBLE
                                tv_name.setTextColor(Color.parseColor("#585858"))
                                tv_description.setTextColor(Color.parseColor("#A8A8A8"))
                                tv_group.setTextColor(Color.parseColor("#ffff7800"))
                                tv_group_price.setTextColor(Color.parseColor("#ffff7800"))
                                tv_buy.setBackgroundResource(R.drawable.shape_zhouchoujia)
                                tv_cjdh.setTextColor(Color.parseColor("#ff808080"))
                                tv_group_member_price.setTextColor(Color.parseColor("#ff808080"))
                            }
                        }
                    }
                }

                // Opens NewProductDetailActivity with the product id under "materialID" and its
                // price, as a string, under "minPrice".
                findViewById<LinearLayout>(R.id.ll_refRootView).setOnClickListener {
                    val bundle = Bundle()
                    bundle.putString("materialID", data.cityTennisProductSearchVo!!.id)
                    bundle.putString("minPrice", data.cityTennisProductSearchVo!!.price.toString())
                    val intent = Intent(mContext, NewProductDetailActivity::class.java)
                    intent.putExtras(bundle)
                    mContext.startActivity(intent)
                }
            }
            7 -> {
                findViewById<View>(R.id.ref_line).visibility = View.VISIBLE
                // Inflated with the container as root, like refType 6, so the lookups below search
                // the whole container.
                val view = LayoutInflater.from(mContext).inflate(R.layout.ref_activity, findViewById<LinearLayout>(R.id.ll_refRootView))
                var iv_head = view.findViewById<NetImageView>(R.id.iv_head)
                var tv_name = view.findViewById<TextView>(R.id.id_tv_name)
                var tv_time = view.findViewById<TextView>(R.id.tv_time)
                var tv_status = view.findViewById<TextView>(R.id.tv_status)
                var iv_yjs = view.findViewById<NetImageView>(R.id.iv_yjs)
                var tv_location = view.findViewById<TextView>(R.id.id_tv_location)
                var tv_money = view.findViewById<TextView>(R.id.id_tv_money)
                var tv_vip_tag = view.findViewById<ImageView>(R.id.ivmarker)
                var tv_pay_tag = view.findViewById<ImageView>(R.id.iv_pay_tag)
                var tv_level = view.findViewById<TextView>(R.id.tv_level)
                var tvPrice = view.findViewById<TextView>(R.id.tv_exchange_price)

                var iv_exchange_tag = view.findViewById<ImageView>(R.id.iv_duihuan_tag)
                var tv_exchange_price = view.findViewById<TextView>(R.id.tv_duihuan_price)
                var tv_study_tag = view.findViewById<TextView>(R.id.tv_studyTag)

                iv_head.setTeachingPlanImg(data.cityTennisActivitySearchVo!!.iverticalImg)
                tv_name.text = data.cityTennisActivitySearchVo!!.title
                tv_time.text = data.cityTennisActivitySearchVo!!.cycle
                tv_location.text = data.cityTennisActivitySearchVo!!.address

                // The growth score is shown only when joinScore is positive. Otherwise the view is
                // cleared and hidden.
                if (data.cityTennisActivitySearchVo!!.joinScore > 0) {
                    tv_level.visibility = View.VISIBLE
                    tv_level.text = "成长值 +" + data.cityTennisActivitySearchVo!!.joinScore
                } else {
                    tv_level.text = ""
                    tv_level.visibility = View.GONE
                }

                // Colours and the ended marker are reset to the active look first, because only
                // state 2 below changes them.
                iv_yjs.visibility = View.GONE
                tv_name.setTextColor(Color.parseColor("#303030"))
                tv_time.setTextColor(Color.parseColor("#808080"))
                tv_location.setTextColor(Color.parseColor("#808080"))

                // Only state 1 shows a price, and it is picked by saleChannel: 4 is exchange, 3 is
                // paid with a pay tag, 5 is paid without a tag, and any other value may show the
                // member price. State 2 shows the ended look. Every other state hides all price
                // views and the status label.
                when (data.cityTennisActivitySearchVo!!.state) {
                    1 -> {
                        if (data.cityTennisActivitySearchVo!!.saleChannel == 4) {
                            //兑换
                            tv_pay_tag.visibility = View.GONE
                            // In the exchange case the pay tag, VIP tag and member price are
                            // always hidden. showPrice only chooses between the exchange price and
                            // a bold "兑换" label.
                            tv_vip_tag.visibility = View.GONE
                            tvPrice.visibility = View.GONE
                            if (showPrice) {
                                //叫价
                                tv_money.visibility = View.GONE
                                iv_exchange_tag.visibility = View.VISIBLE
                                tv_exchange_price.visibility = View.VISIBLE
                                tv_study_tag.visibility = View.VISIBLE

                                var exchangeprice = data.cityTennisActivitySearchVo!!.price
                                tv_exchange_price.text =
                                    VerifyUtils.isIntNum(exchangeprice.toDouble())

                            } else {
                                //不叫价
                                tv_money.visibility = View.VISIBLE
                                // Here the exchange tag and price views are not touched, so they
                                // keep their XML visibility.
                                var promotionBV = "兑换"
                                val withTypefaceBV = SpannableString(promotionBV)
                                withTypefaceBV.setSpan(
                                    AbsoluteSizeSpan(15, true),
                                    0,
                                    2,
                                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                                )
                                withTypefaceBV.setSpan(
                                    StyleSpan(Typeface.BOLD),
                                    0,
                                    2,
                                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                                )
                                tv_money.text = withTypefaceBV
                            }
                        } else if (data.cityTennisActivitySearchVo!!.saleChannel == 3) {
                            //付费
                            var promotion = "¥" + data.cityTennisActivitySearchVo!!.price
                            // The paid price is always written to tv_money. Without showPrice,
                            // tv_money is then hidden and only the pay tag remains visible.
                            val withTypeface = SpannableString(promotion)
                            withTypeface.setSpan(
                                AbsoluteSizeSpan(11, true),
                                0,
                                1,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )//第二个参数boolean dip，如果为true，表示前面的字体大小单位为dip，否则为像素，同上。
                            withTypeface.setSpan(
                                AbsoluteSizeSpan(18, true),
                                1,
                                promotion.length,
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE
                            )
                            withTypeface.setSpan(
                                StyleSpan(Typeface.BOLD),
                                1,
                                promotion.length,
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE
                            )
                            tv_money.text = withTypeface

                            if (showPrice) {
                                tv_vip_tag.visibility = View.GONE
                                tv_pay_tag.visibility = View.VISIBLE
                                tvPrice.visibility = View.GONE
                                tv_money.visibility = View.VISIBLE
                            } else {
                                tv_vip_tag.visibility = View.GONE
                                tv_pay_tag.visibility = View.VISIBLE
                                tv_money.visibility = View.GONE
                                tvPrice.visibility = View.GONE
                            }
                        } else if (data.cityTennisActivitySearchVo!!.saleChannel == 5) {
                            tv_pay_tag.visibility = View.GONE
                            if (showPrice) {
                                //付费
                                var promotion = "¥" + data.cityTennisActivitySearchVo!!.price
                                // saleChannel 5 shows the "¥" price with showPrice, or a bold 15
                                // dip "付费" without it. It never shows the pay tag or member price.
                                val withTypeface = SpannableString(promotion)
                                withTypeface.setSpan(
                                    AbsoluteSizeSpan(11, true),
                                    0,
                                    1,
                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                )//第二个参数boolean dip，如果为true，表示前面的字体大小单位为dip，否则为像素，同上。
                                withTypeface.setSpan(
                                    AbsoluteSizeSpan(18, true),
                                    1,
                                    promotion.length,
                                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                                )
                                withTypeface.setSpan(
                                    StyleSpan(Typeface.BOLD),
                                    1,
                                    promotion.length,
                                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                                )
                                tv_money.text = withTypeface

                                tv_vip_tag.visibility = View.GONE
                                tv_money.visibility = View.VISIBLE
                                tvPrice.visibility = View.GONE
                            } else {
                                var promotionBV = "付费"
                                val withTypefaceBV = SpannableString(promotionBV)
                                withTypefaceBV.setSpan(
                                    AbsoluteSizeSpan(15, true),
                                    0,
                                    2,
                                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                                )
                                withTypefaceBV.setSpan(
                                    StyleSpan(Typeface.BOLD),
                                    0,
                                    2,
                                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                                )
                                tv_money.text = withTypefaceBV

                                tv_vip_tag.visibility = View.GONE
                                tv_money.visibility = View.VISIBLE
                                tvPrice.visibility = View.GONE
                            }
                        } else {
                            tv_pay_tag.visibility = View.GONE
                            if (showPrice) {
                                // For the remaining channels with showPrice, both the price and
                                // the member price are shown, along with the VIP tag.
                                var promotion = "¥" + data.cityTennisActivitySearchVo!!.price
                                val withTypeface = SpannableString(promotion)
                                withTypeface.setSpan(
                                    AbsoluteSizeSpan(11, true),
                                    0,
                                    1,
                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                )//第二个参数boolean dip，如果为true，表示前面的字体大小单位为dip，否则为像素，同上。
                                withTypeface.setSpan(
                                    AbsoluteSizeSpan(18, true),
                                    1,
                                    promotion.length,
                                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                                )
                                withTypeface.setSpan(
                                    StyleSpan(Typeface.BOLD),
                                    1,
                                    promotion.length,
                                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                                )
                                tv_money.text = withTypeface

                                var promotionBV = "¥" + data.cityTennisActivitySearchVo!!.memberPrice
                                val withTypefaceBV = SpannableString(promotionBV)
                                withTypefaceBV.setSpan(
                                    AbsoluteSizeSpan(8, true),
                                    0,
                                    1,
                                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                                )//第二个参数boolean dip，如果为true，表示前面的字体大小单位为dip，否则为像素，同上。
                                withTypefaceBV.setSpan(
                                    AbsoluteSizeSpan(14, true),
                                    1,
                                    promotionBV.length,
                                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                                )
                                withTypefaceBV.setSpan(
                                    StyleSpan(Typeface.BOLD),
                                    1,
                                    promotionBV.length,
                                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                                )
                                tvPrice.text = withTypefaceBV
                                tv_vip_tag.visibility = View.VISIBLE
                                tv_money.visibility = View.VISIBLE
                                tvPrice.visibility = View.VISIBLE
                            } else {
                                // Without showPrice, these channels fall back to the same bold
                                // "付费" label as saleChannel 5.
                                var promotionBV = "付费"
                                val withTypefaceBV =
                                    SpannableString(promotionBV)
                                withTypefaceBV.setSpan(
                                    AbsoluteSizeSpan(15, true),
                                    0,
                                    2,
                                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                                )
                                withTypefaceBV.setSpan(
                                    StyleSpan(Typeface.BOLD),
                                    0,
                                    2,
                                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                                )
                                tv_money.text = withTypefaceBV

                                tv_vip_tag.visibility = View.GONE
                                tv_money.visibility = View.VISIBLE
                                tvPrice.visibility = View.GONE
                            }
                        }
                        // The status label is hidden for every state 1 channel.
                        tv_status.visibility = View.GONE
                    }
                    2 -> { //已结束
                        // Ended activities show the status label and ended marker, hide every
                        // price and tag, and grey out the name, time and location.
                        tv_status.visibility = View.VISIBLE
                        tv_pay_tag.visibility = View.GONE
                        tv_vip_tag.visibility = View.GONE
                        tvPrice.visibility = View.GONE
                        tv_money.visibility = View.GONE
                        iv_yjs.visibility = View.VISIBLE
                        tv_name.setTextColor(Color.parseColor("#A8A8A8"))
                        tv_time.setTextColor(Color.parseColor("#A8A8A8"))
                        tv_location.setTextColor(Color.parseColor("#A8A8A8"))
                    }
                    else -> {

                        // Any state other than 1 or 2 hides the status label and all price views.
                        tv_status.visibility = View.GONE
                        tv_pay_tag.visibility = View.GONE
                        tv_vip_tag.visibility = View.GONE
                        tvPrice.visibility = View.GONE
                        tv_money.visibility = View.GONE
                    }
                }
                // Opens TrainingDetailActivity with the activity id under "trainingID" and its
                // saleChannel, so the detail screen receives the same channel value used above.
                findViewById<LinearLayout>(R.id.ll_refRootView).setOnClickListener {
                    val bundle = Bundle()
                    bundle.putString("trainingID", data.cityTennisActivitySearchVo!!.id)
                    bundle.putInt("saleChannel", data.cityTennisActivitySearchVo!!.saleChannel)
                    val intent = Intent(mContext, TrainingDetailActivity::class.java)
                    intent.putExtras(bundle)
                    mContext.startActivity(intent)
                }
            }
            else -> {

            }
        }
        // Runs after both grids have received this bind's data. If a grid has no adapter yet, the
        // safe call skips it and that grid gets no image click handling.
        findViewById<ShowImgView>(R.id.show_img_view_quote).imagadapter?.imageClickListener =
            imageClickListener
        findViewById<ShowImgView>(R.id.show_img_view).imagadapter?.imageClickListener =
            imageClickListener
        // Reset on every bind so the callback gets this call's position and entity, not those of
        // an earlier bind.
        findViewById<ImageView>(R.id.iv_share_mine).setOnClickListener {
            toShare?.invoke(position, data)
        }
        // Unlike the header listeners, this one forces adviceEntity with `!!`. It sends the
        // current mPosition with isComment set to true, so DynamicDetailActivity opens in comment
        // mode.
        findViewById<LinearLayout>(R.id.ll_comment).setOnClickListener {
            val intent = Intent(context, DynamicDetailActivity::class.java)
            val bundle = Bundle()
            bundle.putString("dynamicID", adviceEntity!!.id)
            bundle.putInt("dynamicPosition", mPosition)
            bundle.putBoolean("isComment", true)
            intent.putExtras(bundle)
            mContext.startActivity(intent)
        }
    }
    /**
     * Returns num1 as a percentage of num2, rounded to a whole number. For example, 2 and 3 give
     * 66.66… and format as "67". Float division by a zero num2 gives a non-finite value instead of
     * throwing. The result is also logged.
     */
    private fun getNum(num1: Float, num2: Float): String {
        //创建一个数值格式化对象
        val numberFormat = NumberFormat.getInstance()
        //不保留小数
        numberFormat.maximumFractionDigits = 0
        // NumberFormat.getInstance uses the default locale, so the grouping and digit symbols
        // follow that locale.
        val result = numberFormat.format(num1 / num2 * 100)
        Logger.e("num1和num2的百分比为:$result" + "%")
        return result
    }
    /**
     * 格式化图片字符串
     */
    fun formatImgsData(imgs: String): List<ImageItemBean> {
        // Splits on every comma, keeping each piece as it is, with no trimming. For example,
        // "a.jpg,b.jpg" becomes two items with the false flag. Text with no comma becomes one
        // item.
        val list = ArrayList<ImageItemBean>()
        val imgArr = imgs.split(",")
        imgArr.mapTo(list) { ImageItemBean(false, it) }
        return list
    }

    /**
     * 判断文本行数
     */
    private fun showCheckAll(
        tv_content: TextView,
        tv_show_all: TextView,
        item: AdviceEntity
    ) {
        // Each setData call adds a new listener. Each listener removes itself on its first
        // callback, so the fold check runs once, after tv_content has been laid out with its new
        // text.
        tv_content.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removing the listener first stops the maxLines changes below from triggering
                    // this check again on the next layout pass.
                    tv_content.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                    // Before layout the TextView has no Layout. In that case nothing changes, and
                    // the toggle keeps the state from the previous bind.
                    val layout = tv_content.getLayout()
                    if (layout != null) {
                        val lines = layout.lineCount
                        // An ellipsis count above 0 on the last line means the current maxLines
                        // and ellipsize settings have cut the text.
                        if (lines > 0) {
                            /**
                             * 最后一行有省略号，说明文字被截断
                             */
                            if (layout.getEllipsisCount(lines - 1) > 0) {
                                // isHasClose is stored on the entity, so a post the user has
                                // expanded stays expanded when it is bound again. It is shown in
                                // full with up to 1000 lines and no toggle.
                                if (!item.isHasClose) {
                                    tv_show_all.text = "展开"
                                    tv_show_all.visibility = View.VISIBLE
                                    tv_content.ellipsize = TextUtils.TruncateAt.END
                                    tv_content.maxLines = 6
                                    tv_show_all.visibility = View.VISIBLE
                                } else {
                                    tv_show_all.visibility = View.GONE
                                    tv_content.ellipsize = null
                                    tv_content.maxLines = 1000
                                }
                                // The toggle reads its own label. "收起" collapses back to 6 lines
                                // with an end ellipsis. Any other label expands to 1000 lines,
                                // hides the toggle and sets isHasClose on the entity.
                                tv_show_all.setOnClickListener {
                                    if (tv_show_all.text == "收起") {
                                        tv_show_all.text = "展开"
                                        tv_content.ellipsize = TextUtils.TruncateAt.END
                                        tv_content.maxLines = 6
                                        tv_show_all.visibility = View.VISIBLE
                                    } else {
                                        tv_show_all.text = "收起"
                                        tv_show_all.visibility = View.GONE
                                        tv_content.ellipsize = null
                                        tv_content.maxLines = 1000
                                        item.isHasClose = true
                                    }
                                }
                            } else {
                                /**
                                 * 当内容文字默认显示行数大于6行
                                 */
                                if (lines > 6) {
                                    // When the text is not truncated, the toggle is hidden. For
                                    // more than 6 lines its label is also set to "收起"; for 6 or
                                    // fewer lines, and when there are no lines, it is just hidden.
                                    tv_show_all.text = "收起"
                                    tv_show_all.visibility = View.GONE
                                } else {
                                    /**
                                     * 当内容文字有默认显示行数小于等于6行， 隐藏"全部""收起"按钮
                                     */
                                    tv_show_all.visibility = View.GONE
                                }
                            }
                        } else {
                            // 文本行数不大于0
                            tv_show_all.visibility = View.GONE
                        }
                    }
                }
            })
    }
}

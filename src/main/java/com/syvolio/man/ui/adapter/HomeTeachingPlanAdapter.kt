/*
 * Binds home-page list rows for teaching plans and material packs: each row shows a cover image, a
 * title, a kind label with a course or resource count, and a price area chosen by tollType and
 * purchase state. onCreateViewHolder inflates a row, and HomeTeachingPlanHolder looks up its views
 * once. onBindViewHolder fills those views for the item at a position and attaches a click
 * handler. A click goes to clickCallback when one is set; otherwise it opens
 * TeachingPlanDetailActivity or MaterialDetailActivity with an identifier under the
 * "teachingPlanID" extra. Both binding and clicking decide the kind from studyFootagePackId when
 * id is empty, and from type otherwise.
 */
package com.syvolio.man.ui.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.util.GlideUtils
import com.syvolio.main.entity.TeachingPlanDetailEntity
import com.syvolio.man.ui.BaseRecycleAdapter
import com.syvolio.man.ui.MBaseRecyclerAdapter
import com.syvolio.man.ui.activity.MaterialDetailActivity
import com.syvolio.man.ui.activity.TeachingPlanDetailActivity
import com.syvolio.man.widget.NetImageView

class HomeTeachingPlanAdapter(mContext: Context) : BaseRecycleAdapter<TeachingPlanDetailEntity, HomeTeachingPlanAdapter.HomeTeachingPlanHolder>(mContext) {
    /**
     * Read when a row is clicked, not when it is bound, so setting it after rows are already on
     * screen still changes what their clicks do. While it is non-null, it fully replaces the
     * built-in navigation to the detail pages.
     */
    var clickCallback: ((TeachingPlanDetailEntity) -> Unit)? = null


    /**
     * 设置点击事件
     */
    fun setItemClickCallback(itemClickListener: (teachingPlan: TeachingPlanDetailEntity) -> Unit) {
        // Only stores the lambda; it takes effect from the next click on any row.
        this.clickCallback = itemClickListener
    }


    /**
     * Every row uses the same layout and viewType is ignored. attachToRoot is false because
     * RecyclerView attaches the returned view to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeTeachingPlanHolder {
        val view =
            LayoutInflater.from(mContext).inflate(R.layout.item_home_teaching_plan, parent, false)
        // The holder resolves all child views in its init block, so binding never calls
        // findViewById.
        return HomeTeachingPlanHolder(view)
    }

    /**
     * A holder may still carry text and visibility from an earlier item, so each branch below
     * rewrites the views it touches. The click listener is replaced on every bind, so it always
     * refers to the position bound last.
     */
    override fun onBindViewHolder(holder: HomeTeachingPlanHolder, position: Int) {
        val entity = getItem(position)
        if (entity != null) {
            holder.tvTeachingPlanTitle.text = entity.name

            //圆角为4
            GlideUtils.setImgCricle2(mContext, entity.iverticalImg, holder.ivTeachingPlan, 4)
            //对类型做区分-如果是教案 展示课程数，如果是素材 展示资源数
            //如果是教案没有id 需要用studyMenuId  传入教案详情页面
            if (TextUtils.isEmpty(entity.id)) {

                // TextUtils.isEmpty treats null and "" alike. With no id, a non-empty
                // studyFootagePackId marks a material pack and an empty one marks a teaching plan.
                if (TextUtils.isEmpty(entity.studyFootagePackId)){
                    //教案
                    holder.tvComeType.background =
                        mContext.resources.getDrawable(R.drawable.shape_home_type_teaching_plan_round)
                    // getString inserts entity.num through the format arguments of
                    // R.string.format_course_count. The outer String.format then receives that
                    // finished string without arguments.
                    holder.tvComeType.text = mContext.getString(R.string.string_type_teaching_plan)
                    //课程数量
                    holder.tvCourseNum.text =
                        String.format(mContext.resources.getString(R.string.format_course_count,
                            entity.num))
                }else {
                    //素材
                    holder.tvComeType.background =
                            mContext.resources.getDrawable(R.drawable.shape_home_type_fodder_round)
                    // Material rows use the fodder background and label, and count resources
                    // instead of courses.
                    holder.tvComeType.text = mContext.getString(R.string.string_type_fodder)
                    //资源数量
                    holder.tvCourseNum.text = String.format(mContext.resources.getString(
                            R.string.format_resource_count,
                        entity.num))
                }
            } else {
                // With an id present, type "1" means teaching plan and "2" means material. The
                // label and count are set only for these two values.
                if (entity.type == "1") {
                    //教案
                    holder.tvComeType.background =
                        mContext.resources.getDrawable(R.drawable.shape_home_type_teaching_plan_round)
                    holder.tvComeType.text = mContext.getString(R.string.string_type_teaching_plan)
                    //课程数量
                    holder.tvCourseNum.text =
                        String.format(mContext.resources.getString(R.string.format_course_count,
                            entity.num))
                } else if (entity.type == "2") {
                    //素材
                    holder.tvComeType.background =
                        mContext.resources.getDrawable(R.drawable.shape_home_type_fodder_round)
                    holder.tvComeType.text = mContext.getString(R.string.string_type_fodder)
                    //资源数量
                    holder.tvCourseNum.text = String.format(mContext.resources.getString(
                        R.string.format_resource_count,
                        entity.num))
                }
            }

            // tollType picks the price area. Cases 1 and 2 show a bold fixed label, 3 shows prices
            // or a study label depending on purchase, 4 shows a study or attachment label, and 5
            // shows a fixed label. Each case sets the VIP price and VIP tag visibility so that
            // recycled rows don't keep them.
            when (entity.tollType) {

                1 -> {//1：所有人免费 （所有人都是免费）
                    holder.tvFavorite.visibility = View.GONE
                    val free: String = mContext.resources.getString(R.string.free)
                    // A StyleSpan covering the whole string renders the label in bold. The same
                    // pattern is used for every fixed label below.
                    val sblFree = SpannableString(free)
                    sblFree.setSpan(
                            StyleSpan(Typeface.BOLD),
                            0,
                            free.length,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    holder.tvTeachingPlanPrice.text = sblFree
                    holder.tvTeachingPlanVIPPrice.visibility = View.GONE
                    holder.tvTeachingPlanVipTag.visibility = View.GONE
                }
                // Like case 1, this hides the growth value and both VIP views, but shows the
                // members-only string.
                2 -> {//2：所有人不免费 ，
                    holder.tvFavorite.visibility = View.GONE
                    val members_only: String =
                        mContext.getString(R.string.for_members_only)
                    val sblMembers_only = SpannableString(members_only)
                    sblMembers_only.setSpan(
                            StyleSpan(Typeface.BOLD),
                            0,
                            members_only.length,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    holder.tvTeachingPlanPrice.text = sblMembers_only
                    holder.tvTeachingPlanVIPPrice.visibility = View.GONE
                    holder.tvTeachingPlanVipTag.visibility = View.GONE
                }
                3 -> { //3：VIP用户免费 ：未购显示价格和会员价，已购显示【马上学习】

                    // Only hasBought equal to 1 counts as bought; any other value takes the
                    // unbought branch.
                    if (entity.hasBought == 1) {//已购

                        holder.tvTeachingPlanVIPPrice.visibility = View.GONE
                        holder.tvTeachingPlanVipTag.visibility = View.GONE

                        // The bought label is a literal here rather than a string resource, and
                        // case 4 repeats it.
                        val add_prepay_free: String = "马上学习"
                        val sblAdd_prepay_free = SpannableString(add_prepay_free)
                        sblAdd_prepay_free.setSpan(
                                StyleSpan(Typeface.BOLD),
                                0,
                                add_prepay_free.length,
                                Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        holder.tvTeachingPlanPrice.text = sblAdd_prepay_free

                    } else {
                        // Suppose the price appends as 12.5. The text is then "¥12.5", length 5.
                        // The sign at index 0 gets an 11 dp size (the true flag makes the size
                        // dip), and indices 1 to 5 get 18 dp and bold.
                        val text_price = StringBuilder().append("¥").append(entity.price).toString()
                        val sblPrice = SpannableString(text_price)
                        sblPrice.setSpan(
                                AbsoluteSizeSpan(11, true),
                                0,
                                1,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        sblPrice.setSpan(
                                AbsoluteSizeSpan(18, true),
                                1,
                                text_price.length,
                                Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        sblPrice.setSpan(
                                StyleSpan(Typeface.BOLD),
                                1,
                                text_price.length,
                                Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        holder.tvTeachingPlanPrice.text = sblPrice
                        // The member price uses the same layout at smaller sizes: 8 dp for the
                        // sign and 14 dp bold for the digits. It is shown together with the VIP
                        // tag only while the item is unbought.
                        val text_price_vip_price =
                                StringBuilder().append("¥").append(entity.memberPrice).toString()
                        val sblVIPPrice = SpannableString(text_price_vip_price)
                        sblVIPPrice.setSpan(
                                AbsoluteSizeSpan(8, true),
                                0,
                                1,
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        sblVIPPrice.setSpan(
                                AbsoluteSizeSpan(14, true),
                                1,
                                text_price_vip_price.length,
                                Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        sblVIPPrice.setSpan(
                                StyleSpan(Typeface.BOLD),
                                1,
                                text_price_vip_price.length,
                                Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        holder.tvTeachingPlanVIPPrice.text = sblVIPPrice
                        holder.tvTeachingPlanVIPPrice.visibility = View.VISIBLE
                        holder.tvTeachingPlanVipTag.visibility = View.VISIBLE
                    }
                    // The growth-value line is visible only when score is above 0. Its text is set
                    // either way, so a score of 0 leaves "成长值 +0" hidden.
                    holder.tvFavorite.visibility =
                        if (entity.score > 0) View.VISIBLE else View.GONE
                    holder.tvFavorite.text = "成长值 +" + entity.score
                }
                4 -> {//4：已购显示【马上学习】，未购显示【附件】
                    // A bought item hides the VIP price and tag and shows the same bold study
                    // label as case 3.
                    if (entity.hasBought == 1) {//已购
                        holder.tvTeachingPlanVIPPrice.visibility = View.GONE
                        holder.tvTeachingPlanVipTag.visibility = View.GONE
                        val add_prepay_free_new: String = "马上学习"
                        val sblAdd_prepay_free_new = SpannableString(add_prepay_free_new)
                        sblAdd_prepay_free_new.setSpan(
                                StyleSpan(Typeface.BOLD),
                                0,
                                add_prepay_free_new.length,
                                Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        holder.tvTeachingPlanPrice.text = sblAdd_prepay_free_new
                    } else {
                        holder.tvFavorite.visibility = View.GONE
                        holder.tvTeachingPlanVIPPrice.visibility = View.GONE
                        holder.tvTeachingPlanVipTag.visibility = View.GONE
                        // An unbought item shows a bold attachment label in place of any price.
                        val add_prepay_free: String = "附件"
                        val sblAdd_prepay_free = SpannableString(add_prepay_free)
                        sblAdd_prepay_free.setSpan(
                                StyleSpan(Typeface.BOLD),
                                0,
                                add_prepay_free.length,
                                Spanned.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        holder.tvTeachingPlanPrice.text = sblAdd_prepay_free
                    }
                    // This runs after both branches, so the score alone decides the final
                    // visibility of the growth-value line.
                    holder.tvFavorite.visibility =
                        if (entity.score > 0) View.VISIBLE else View.GONE
                    holder.tvFavorite.text = "成长值 +" + entity.score
                }
                5 -> {//5：显示【青苗】和成长值
                    holder.tvTeachingPlanVIPPrice.visibility = View.GONE
                    holder.tvTeachingPlanVipTag.visibility = View.GONE
                    // Unlike cases 3 and 4, a score of 0 or less also clears the text.
                    if (entity.score > 0) {
                        holder.tvFavorite.text = "成长值 +" + entity.score
                    } else {
                        holder.tvFavorite.text = ""
                    }
                    holder.tvFavorite.visibility =
                        if (entity.score > 0) View.VISIBLE else View.GONE
                    // Case 5 always shows this fixed label, whatever the purchase state.
                    val add_prepay_free: String = "青苗"
                    val sblAdd_prepay_free = SpannableString(add_prepay_free)
                    sblAdd_prepay_free.setSpan(
                            StyleSpan(Typeface.BOLD),
                            0,
                            add_prepay_free.length,
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    holder.tvTeachingPlanPrice.text = sblAdd_prepay_free
                }
            }
        }
        // The listener is attached even when entity was null. At click time the handler calls
        // getItem(position) again rather than using the entity bound above.
        holder.itemView.setOnClickListener {
            //如果没有itemClickListener 添加，执行的内部的逻辑，
            // 如果有 执行外部设置的
            clickCallback?.run {
                // The callback receives the item looked up by the bound position.
                clickCallback?.invoke(getItem(position))
                // Leaves the click lambda, so the built-in navigation below is skipped whenever a
                // callback is set.
                return@setOnClickListener
            }

            //先判断是哪种 类型  教案 还是 素材
            if (TextUtils.isEmpty(getItem(position).id)) {
                //如果没有id 需要根据 studyFootagePackId 判断是教案还是素材
                if (TextUtils.isEmpty(getItem(position).studyFootagePackId)) {
                    //如果没有这个id就是 教案
                    val bundle = Bundle()
                    // A teaching plan without its own id is opened by its studyMenuId.
                    val intent = Intent(mContext, TeachingPlanDetailActivity::class.java)
                    bundle.putString("teachingPlanID",
                            getItem(position).studyMenuId)
                    // The Bundle is copied into the intent's extras before the activity starts.
                    intent.putExtras(bundle)
                    mContext.startActivity(intent)
                } else {
                    //素材类型 Material
                    val bundle = Bundle()
                    val intent = Intent(mContext, MaterialDetailActivity::class.java)
                    // Material packs without an id pass studyFootagePackId under the same
                    // "teachingPlanID" key that teaching plans use.
                    bundle.putString("teachingPlanID", getItem(position).studyFootagePackId)
                    intent.putExtras(bundle)
                    mContext.startActivity(intent)
                }
            } else {
                //type为1是教案
                if (getItem(position).type == "1") {
                    val bundle = Bundle()
                    val intent =
                        Intent(mContext, TeachingPlanDetailActivity::class.java)
                    // With an id present, the id itself is the extra, whichever activity opens.
                    bundle.putString("teachingPlanID", getItem(position).id)
                    intent.putExtras(bundle)
                    mContext.startActivity(intent)
                } else {
                    //素材
                    val bundle = Bundle()
                    // Any type other than "1" opens the material page, including values for which
                    // the binding set no kind label.
                    val intent = Intent(mContext, MaterialDetailActivity::class.java)
                    bundle.putString("teachingPlanID", getItem(position).id)
                    intent.putExtras(bundle)
                    mContext.startActivity(intent)
                }
            }
        }
    }

    /**
     * An inner class, so each holder keeps a reference to its adapter. The views are looked up
     * once here and reused on every bind.
     */
    inner class HomeTeachingPlanHolder(itemView: View) : MBaseRecyclerAdapter.CommonViewHolder(itemView) {
        var ivTeachingPlan: ImageView
        var tvTeachingPlanTitle: TextView
        var tvTeachingPlanPrice: TextView
        var tvTeachingPlanVIPPrice: TextView
        var tvTeachingPlanVipTag: TextView
        var tvFavorite: TextView
        var tvComeType: TextView
        /**
         * One view serves both counts; the kind decided in onBindViewHolder chooses the format
         * string.
         */
        var tvCourseNum: TextView//资源或课程数量

        init {
            // Looked up as NetImageView. Assigning it to an ImageView field only compiles if that
            // type is an ImageView subtype.
            ivTeachingPlan = itemView.findViewById<NetImageView>(R.id.iv_teaching_plan)
            tvTeachingPlanTitle = itemView.findViewById(R.id.tv_teaching_plan_title)
            tvCourseNum = itemView.findViewById(R.id.tv_course_count)
            tvTeachingPlanPrice = itemView.findViewById(R.id.tv_teaching_plan_price)
            tvTeachingPlanVIPPrice = itemView.findViewById(R.id.tv_teaching_plan_vip_price)
            tvTeachingPlanVipTag = itemView.findViewById(R.id.tv_teaching_plan_vip_tag)
            tvFavorite = itemView.findViewById(R.id.tv_favorite_num)
            tvComeType = itemView.findViewById(R.id.tv_come_type)
            // Fake bold makes the title's Paint draw heavier text. Setting it once is enough,
            // because each holder keeps its own TextView across binds.
            tvTeachingPlanTitle.paint.isFakeBoldText = true
        }
    }
}

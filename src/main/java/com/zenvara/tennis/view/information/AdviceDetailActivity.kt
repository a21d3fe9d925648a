/*
 * Shows the detail screen for one advice item, loaded by the id in the launch bundle. initData
 * asks DynamicDetailPresenterImp to load the item, and loadDynamicDetailSuccess hands the result
 * to setData. setData fills the header, tags and body, then calls setDynamicData when the viewer
 * is not gated; setDynamicData renders the referenced content chosen by refType. Click handlers
 * read the entity back from the presenter's adviceEntity at click time, so they do nothing while
 * it is null. A second presenter, LookingAndFavoritePresenterImp, toggles the watch flag, and any
 * result returning to this activity reruns initData to reload.
 */
package com.zenvara.tennis.view.information

import android.content.Intent
import android.graphics.Color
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
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvara.tennis.R
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.view.information.contract.DynamicDetailContract
import com.zenvara.tennis.view.information.contract.DynamicDetailPresenterImp
import com.zenvara.tennis.view.information.contract.LookingAndFavoriteContract
import com.zenvara.tennis.view.information.contract.LookingAndFavoritePresenterImp
import com.orhanobut.logger.Logger
import com.syvolio.main.entity.ShareEntity
import com.syvolio.main.entity.bean.AdviceEntity
import com.syvolio.main.entity.bean.ImageItemBean
import com.syvolio.main.httplib.model.BaseManBean
import com.syvolio.man.constant.ThirdInfoConstant
import com.syvolio.man.ui.MBaseActivity
import com.syvolio.man.ui.activity.MaterialDetailActivity
import com.syvolio.man.ui.activity.NewProductDetailActivity
import com.syvolio.man.ui.activity.TeachingPlanDetailActivity
import com.syvolio.man.ui.activity.TrainingDetailActivity
import com.syvolio.man.ui.activity.VIPIntroductionActivity
import com.syvolio.man.ui.activity.VideoDetailActivity
import com.syvolio.man.utils.VerifyUtils
import com.syvolio.man.utils.WxShareUtils
import com.syvolio.man.utils.toast.ToastUtils
import com.syvolio.man.widget.NetImageView

import kotlinx.android.synthetic.main.activity_advice_detail.*
import kotlinx.android.synthetic.main.item_home_teaching_plan.*

import java.text.NumberFormat
import java.util.LinkedHashMap
import com.syvolio.man.minterface.IItemClickListener

/**
 * Implements both view contracts. The base class is typed to DynamicDetailPresenterImp, which
 * initView installs through setPresenter, while the watch presenter lives in its own nullable
 * field.
 */
class AdviceDetailActivity : MBaseActivity<DynamicDetailPresenterImp>(), DynamicDetailContract.DynamicDetailView, LookingAndFavoriteContract.LookingAndFavoriteView{
    /**
     * Id read from the launch bundle by initData, defaulting to empty when the key is absent; it
     * is kept so that onActivityResult can reload the same item.
     */
    private var adviceID = ""

    /**
     * Created in initView; nullable, so initViewListener and setData reach it through safe calls.
     */
    private var adviceTagAdapter : AdviceTagAdapter?= null

    /**
     * Created lazily, only when a quoted article with images or a video is rendered, and then
     * reused across reloads; the image click listener set at the end of setDynamicData is attached
     * only when this is non-null.
     */
    private var quoteImagadapter : ImgsAdapter?=null

    /**
     * Built on the first video tap in showVideo and reused for later taps.
     */
    private var videoDialog : ShowVideoDialog?= null

    /**
     * Must run before initViewListener and initData: it installs the presenter that initData and
     * the click handlers call, and it creates the adapter whose listener is wired later.
     */
    override fun initView() {
        super.initView()
        setPresenter(DynamicDetailPresenterImp(this))

        adviceTagAdapter = AdviceTagAdapter(this)
        // Tags are laid out as a vertical grid of four columns.
        rv_tag.layoutManager = GridLayoutManager(this, 4, RecyclerView.VERTICAL, false)
        rv_tag.adapter = adviceTagAdapter
        view_line2.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        // Assigned here rather than at its declaration; the watch click handler reaches it through
        // a safe call.
        lookingAndFavoritePresenterImp = LookingAndFavoritePresenterImp(this)
    }

    /**
     * Wires every click on the page. Handlers that depend on the loaded item re-read
     * getPresenter()?.adviceEntity when tapped, so they act on the latest load and are no-ops
     * before the first success.
     */
    override fun initViewListener() {
        super.initViewListener()
        adviceTagAdapter?.let { adapter ->
            adapter.itemClickListener = IItemClickListener {
                val bundle = Bundle()
                bundle.putString("tagID", adapter.getItem(it).id)
                this.startNewActivity(AdviceTagDetailActivity::class.java, bundle)
            }
        }
        iv_back.setOnClickListener { this.onBackPressed() }
        // Started for a result with request code 1. onActivityResult does not check the code, so
        // coming back from this screen, or from any other one started for a result, reloads the
        // advice.
        tv_join.setOnClickListener {
            this.startNewActivityForResult(VIPIntroductionActivity::class.java, 1)
        }

        // Opens the referenced study material, which setDynamicData only shows for refType 1,
        // under the key "videoID".
        cl_quote_video.setOnClickListener {
            getPresenter()?.adviceEntity?.let {
                val bundle = Bundle()
                bundle.putString("videoID", it.refStudyMaterial.studyMaterialId)
                this.startNewActivity(VideoDetailActivity::class.java, bundle)
            }
        }

        // The top share icon and the bottom share row both call the same share().
        iv_share_top.setOnClickListener {
            share()
        }

        // Opens the author's feature page, passing the advice's userId under "featureID".
        iv_user.setOnClickListener {
            getPresenter()?.adviceEntity?.let {
                val bundle = Bundle()
                bundle.putString("featureID", it.userId)
                this.startNewActivity(FeatureDetailActivity::class.java, bundle)
            }

        }

        // Opens the quoted article's author. It is guarded by a null check because refArticle
        // exists only for refType 2.
        iv_quote_user.setOnClickListener {
            getPresenter()?.adviceEntity?.let {
                if (it.refArticle != null) {
                    val bundle = Bundle()
                    bundle.putString("featureID", it.refArticle.userId)
                    this.startNewActivity(FeatureDetailActivity::class.java, bundle)
                }
            }
        }

        ll_detail_share.setOnClickListener {
            share()

        }

        // Toggles the watch state. The endpoint depends on the current flag: when isWatch is 1 it
        // calls the cancel path, otherwise the watch path. The position argument is 0 because this
        // page has a single item, and lookingSuccess ignores it.
        ll_detail_looking.setOnClickListener {
            getPresenter()?.adviceEntity?.let {
                val map = LinkedHashMap<String, String>()
                map["articleId"] = it.id
                lookingAndFavoritePresenterImp?.looking(if (it.isWatch == 1) "/praise!cancelWatch" else "/praise!watch", 0, map)
            }
        }
    }


    /**
     * Watch and favorite presenter, assigned in initView.
     */
    private var lookingAndFavoritePresenterImp : LookingAndFavoritePresenterImp?= null

    /**
     * Runs only when a bundle is present. It shows the loading state and requests the detail;
     * hideLoading is called here only on the failure callback.
     */
    override fun initData() {
        super.initData()
        getBundle()?.let {
            adviceID = it.getString("adviceID", "")
            showLoading()
            getPresenter()?.loadDynamicDetail(adviceID)
        }
    }

    override fun getPageLayoutID(): Int = R.layout.activity_advice_detail

    /**
     * Fills the page from one loaded entity. platformMemberState decides whether the body is cut
     * short behind a join prompt or shown in full together with the referenced content.
     */
    private fun setData(adviceEntity: AdviceEntity) {
        tv_title.text = adviceEntity.title
        tv_introduction.text = adviceEntity.question
        // The watch icon's selected state mirrors isWatch == 1; lookingSuccess keeps it in sync
        // after each toggle.
        iv_detail_looking.isSelected = adviceEntity.isWatch == 1

        iv_user.setCirImage(adviceEntity.photo)
        // For type 2 the author name gets the " 的点拨" suffix, the same wording share() uses in its
        // description; other types show the bare name.
        if (adviceEntity.type == 2) {
            tv_user.text = "${adviceEntity.realname} 的点拨"
        } else {
            tv_user.text = adviceEntity.realname
        }

        tv_user_introduction.text = adviceEntity.email
        iv_top_bg.setNormalImg(adviceEntity.img)
        // replaceAll swaps in the full tag list from the entity, so a reload replaces the tags
        // rather than appending to them.
        adviceTagAdapter?.replaceAll(adviceEntity.tagSearchVos)

        tv_advice_introduction.text = adviceEntity.content
        // A state of 1 gates the content: the quote card is hidden, the overlay and join controls
        // are shown, and the body is limited to three lines with an ending ellipsis.
        // setDynamicData is not called, so no referenced content is rendered.
        if (adviceEntity.platformMemberState == 1) {
            cl_quote.visibility = View.GONE
            iv_tran.visibility = View.VISIBLE
            tv_op_vip.visibility = View.VISIBLE
            tv_join.visibility = View.VISIBLE

            tv_advice_introduction.ellipsize = TextUtils.TruncateAt.END
            tv_advice_introduction.maxLines = 3
        } else {
            // Any other state shows the full body. A limit of 1000 lines acts as no limit in
            // practice, and setDynamicData may hide cl_quote again depending on refType.
            cl_quote.visibility = View.VISIBLE
            iv_tran.visibility = View.GONE
            tv_op_vip.visibility = View.GONE
            tv_join.visibility = View.GONE

            tv_advice_introduction.ellipsize = null
            tv_advice_introduction.maxLines = 1000

            setDynamicData(adviceEntity)
        }

        // Runs in both branches. It measures tv_introduction, the question text, not the advice
        // body that the branches above truncate.
        showCheckAll()
    }

    /**
     * Decides whether the question needs an expand/collapse toggle. Line counts are only known
     * after layout, so the check is deferred to the next global layout pass. Each call registers
     * its own one-shot listener.
     */
    private fun showCheckAll() {

        tv_introduction.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener first makes it fire once; without this, every later layout
                // pass would rerun the check and re-bind the click handler.
                tv_introduction.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val layout = tv_introduction.layout
                // With no layout yet, nothing changes and ll_show_all keeps its previous
                // visibility.
                if (layout != null) {
                    val lines = layout.lineCount
                    if (lines > 0) {
                        // Last line is ellipsized: offer the expand/collapse toggle
                        if (layout.getEllipsisCount(lines - 1) > 0) {
                            ll_show_all.visibility = View.VISIBLE
                            // The toggle keys off the label text. While it reads "收起", a tap
                            // collapses to one ellipsized line and switches the label to "展开"; any
                            // other label expands without a line limit and switches it back. The
                            // arrow's selected state flips on every tap.
                            ll_show_all.setOnClickListener {
                                if (tv_show_all.text == "收起") {
                                    tv_show_all.text = "展开"
                                    tv_introduction.ellipsize = TextUtils.TruncateAt.END
                                    tv_introduction.maxLines = 1
                                } else {
                                    tv_show_all.text = "收起"
                                    tv_introduction.ellipsize = null
                                    tv_introduction.maxLines = 1000
                                }
                                iv_show_all.isSelected = !iv_show_all.isSelected
                            }
                        } else if (lines > 1) {
                            tv_show_all.text = "收起"
                        } else {
                            // A single line that is not ellipsized needs no toggle, so the row is
                            // hidden.
                            ll_show_all.visibility = View.GONE
                        }
                    } else {
                        ll_show_all.visibility = View.GONE
                    }
                }
            }
        })
    }

    /**
     * Builds a mini-program share from the loaded entity and does nothing before the first
     * successful load. The title is capped at 100 UTF-16 chars: a 130-char title becomes its first
     * 100. The link comes from filling the advice template in ThirdInfoConstant with the advice
     * id.
     */
    private fun share() {
        getPresenter()?.adviceEntity?.let {
            val entity = ShareEntity()
            if (it.title.length > 100) {
                entity.title = it.title.substring(0, 100)
            } else {
                entity.title = it.title
            }

            entity.description = "${it.realname}的点拨"
            entity.thumbData = it.img
            entity.webpageUrl = String.format(
                    ThirdInfoConstant.getWxHtmlAdvice(),
                    it.id
            )
            entity.shareType = 3
            WxShareUtils.startToShareMiniProgram(this, entity)
        }
    }


    /**
     * 设置引入数据
     */
    private fun setDynamicData(item: AdviceEntity) {
        // Renders the referenced content by refType. 0 means no reference; 1 is a study-material
        // video card; 2 is a quoted article or advice; 4 and 5 inflate the same teaching-plan card
        // but differ in badge, label and target screen; 6 is a product card; 7 is an activity
        // card. Any other value, such as 3, leaves the visibilities that setData set.
        when(item.refType) {
            0 -> {
                ll_qu.visibility = View.GONE
                cl_quote.visibility = View.GONE
                cl_quote_video.visibility = View.GONE
            }
            1 -> {
                ll_qu.visibility = View.VISIBLE
                cl_quote.visibility = View.GONE
                cl_quote_video.visibility = View.VISIBLE
                // For refType 1, refStudyMaterial is read without a null check, so it must be
                // present.
                iv_quote_video.setTeachingPlanImg(item.refStudyMaterial.iverticalImg)
                tv_quote_video_name.text = item.refStudyMaterial.name
                tv_quote_video_description.text = item.refStudyMaterial.discription

                // The badge shows a distinct label and background for tollType 1, 2 and 3; any
                // other value hides the badge.
                when (item.refStudyMaterial.tollType) {
                    1 -> {
                        tv_quote_video_free.visibility = View.VISIBLE
                        tv_quote_video_free.text = "免费"
                        tv_quote_video_free.background =resources.getDrawable(R.drawable.shape_rec_green)
                    }
                    2 -> {
                        tv_quote_video_free.visibility = View.VISIBLE
                        tv_quote_video_free.text = "会员"
                        tv_quote_video_free.background =resources.getDrawable(R.drawable.shape_rec_theme)
                    }
                    3 -> {
                        tv_quote_video_free.visibility = View.VISIBLE
                        tv_quote_video_free.text = "付费"
                        tv_quote_video_free.background =resources.getDrawable(R.drawable.shape_rec_blue)

                    }
                    else -> {
                        tv_quote_video_free.visibility = View.GONE
                    }
                }
            }
            2 -> {
                ll_qu.visibility = View.VISIBLE
                cl_quote.visibility = View.VISIBLE
                cl_quote_video.visibility = View.GONE

                // When refArticle is null, the quote section stays visible but none of its fields
                // are filled.
                item.refArticle?.let {
                    iv_quote_user.setCirImage(it.photo)
                    tv_quote_user_introduction.text = it.email
                    tv_quote_content.text = it.content

                    // Type 1 is a post that may carry media, described by linkType. Any other type
                    // is treated as a quoted advice: it shows a title and question, adds the same
                    // name suffix as setData, and shows no images.
                    if (it.type == 1) {
                        tv_quote_user.text = it.realname
                        // linkType 0 hides the media grid, 1 shows images and 2 shows a single
                        // video. Any other value leaves the grid's visibility unchanged.
                        when (it.linkType) {
                            0 -> {
                                rv_quote_imgs.visibility = View.GONE
                            }
                            //图片
                            1 -> {
                                rv_quote_imgs.visibility = View.VISIBLE
                                if (quoteImagadapter == null) {
                                    quoteImagadapter = ImgsAdapter(this)
                                }
                                val list = mutableListOf<ImageItemBean>()
                                if (it.type == 1) {
                                    // The pictures field is a comma-separated list; formatImgsData
                                    // turns each piece into a non-video entry.
                                    list.addAll(formatImgsData(it.pictures))
                                } else {
                                    list.add(ImageItemBean(false, it.img))
                                }
                                quoteImagadapter?.replaceAll(list)

                                // Columns follow the image count: 1 image gives one column, 4 give
                                // a 2x2 grid, and any other count uses three columns, so 5 images
                                // fill one row of three and a second row of two.
                                when(list.size) {
                                    1-> {
                                        rv_quote_imgs.layoutManager = GridLayoutManager(this, 1, RecyclerView.VERTICAL, false)
                                    }
                                    4-> {
                                        rv_quote_imgs.layoutManager = GridLayoutManager(this, 2, RecyclerView.VERTICAL, false)
                                    }
                                    else-> {
                                        rv_quote_imgs.layoutManager = GridLayoutManager(this, 3, RecyclerView.VERTICAL, false)
                                    }
                                }
                                // The adapter is set again after the layout manager is replaced,
                                // which keeps a reused adapter bound to the new grid.
                                rv_quote_imgs.adapter = quoteImagadapter
                            }
                            //视频
                            2 -> {
                                rv_quote_imgs.visibility = View.VISIBLE
                                rv_quote_imgs.layoutManager = GridLayoutManager(this, 1, RecyclerView.VERTICAL, false)
                                if (quoteImagadapter == null) {
                                    quoteImagadapter = ImgsAdapter(this)
                                }
                                val list = mutableListOf<ImageItemBean>()
                                // The single entry is flagged as video. Tapping it makes showImg
                                // play the entry's resUrl instead of opening the image viewer.
                                list.add(ImageItemBean(true, it.pictures, it.video))
                                quoteImagadapter?.replaceAll(list)
                                rv_quote_imgs.adapter = quoteImagadapter
                            }
                        }

                    } else {
                        // Only this branch makes the quote title and answer visible; refTypes 4 to
                        // 7 hide them.
                        tv_quote_answer.visibility = View.VISIBLE
                        tv_quote_title.visibility = View.VISIBLE
                        tv_quote_title.text = it.title
                        tv_quote_answer.text = it.question
                        tv_quote_user.text = it.realname + " 的点拨"
                        rv_quote_imgs.visibility = View.GONE
                    }
                }
            }
            // Same card as refType 5, but with the fodder badge and label, and a click opens
            // MaterialDetailActivity.
            4 -> {
                ll_qu.visibility = View.VISIBLE
                cl_quote.visibility = View.GONE
                cl_quote_video.visibility = View.GONE
                tv_quote_title.visibility = View.GONE
                tv_quote_answer.visibility = View.GONE

                // Inflated without a parent and then added, so attributes of the layout's root
                // that depend on the parent are not applied.
                val customCooFloatRlLayout = LayoutInflater.from(this).inflate(R.layout.item_home_teaching_plan, null)

                // Must precede the synthetic lookups below. Those fields come from
                // item_home_teaching_plan and are found through the activity's view tree, which
                // includes the card only after addView.
                ll_refRootView.addView(customCooFloatRlLayout)
                tv_teaching_plan_title.text = item.manIndexSearchVo.name
                // Loads the vertical image into iv_teaching_plan through GlideUtils with the
                // argument 4; the view is cast to NetImageView for that call.
                GlideUtils.setImgCricle2(
                        this,
                        item.manIndexSearchVo.iverticalImg,
                        this.iv_teaching_plan as NetImageView,
                        4
                )

                tv_come_type.setBackgroundResource(R.drawable.shape_home_type_fodder_round)
                tv_come_type.text = getString(R.string.string_type_fodder)
                // The resource count string is filled with num through the format_resource_count
                // template.
                tv_course_count.text = String.format(
                        getResources().getString(
                                R.string.format_resource_count,
                                item.manIndexSearchVo.num
                        )
                )
                // The price area is chosen by tollType. 1 and 2 show a bold label with no member
                // price or growth value. 3 is paid: an owned item shows bold "已购", otherwise it
                // shows the price and member price. 4 shows "已购" or "附件". 5 shows "青苗". Any other
                // value sets none of these views.
                when (item.manIndexSearchVo.tollType) {
                    //免费
                    1 -> {
                        tv_favorite_num.visibility = View.GONE
                        val vipTag = getResources().getString(R.string.free)
                        var priceText: Spannable = SpannableString(vipTag)
                        priceText.setSpan(StyleSpan(Typeface.BOLD), 0, vipTag.length,
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                        tv_teaching_plan_price.text = priceText
                        tv_teaching_plan_vip_price.visibility = View.GONE
                        tv_teaching_plan_vip_tag.visibility = View.GONE
                    }
                    //会员
                    2 -> {
                        tv_favorite_num.visibility = View.GONE
                        val vipTag = getString(R.string.for_members_only)
                        var priceText: Spannable = SpannableString(vipTag)
                        priceText.setSpan(StyleSpan(Typeface.BOLD), 0, vipTag.length,
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                        tv_teaching_plan_price.text = priceText
                        tv_teaching_plan_vip_price.visibility = View.GONE
                        tv_teaching_plan_vip_tag.visibility = View.GONE
                    }
                    //付费
                    3 -> {

                        // When hasBought is 1, the price area shows only "已购"; its end index 2
                        // matches the length of that two-char string.
                        if(item.manIndexSearchVo.hasBought == 1) {
                            tv_teaching_plan_vip_price.visibility = View.GONE
                            tv_teaching_plan_vip_tag.visibility = View.GONE
                            var priceText: Spannable = SpannableString("已购")
                            priceText.setSpan(StyleSpan(Typeface.BOLD), 0, 2,
                                    Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                            tv_teaching_plan_price.text = priceText

                        } else{
                            // The currency sign and the digits get different sizes. For a price of
                            // 99 the text is "¥99": index 0 to 1 is 11sp, and 1 to 3 is 18sp and
                            // bold. The member price below follows the same split at 8sp and 14sp.
                            var priceText: Spannable = SpannableString("¥" + item.manIndexSearchVo.price)
                            priceText.setSpan(AbsoluteSizeSpan(11, true), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            priceText.setSpan(AbsoluteSizeSpan(18, true), 1, ("¥" + item.manIndexSearchVo.price).length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                            priceText.setSpan(StyleSpan(Typeface.BOLD), 1, ("¥" + item.manIndexSearchVo.price).length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                            tv_teaching_plan_price.text = priceText


                            var ssVip: Spannable = SpannableString("¥" + item.manIndexSearchVo.memberPrice)
                            ssVip.setSpan(AbsoluteSizeSpan(8, true), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            ssVip.setSpan(AbsoluteSizeSpan(14, true), 1, ("¥" + item.manIndexSearchVo.memberPrice).length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                            ssVip.setSpan(StyleSpan(Typeface.BOLD), 1, ("¥" + item.manIndexSearchVo.memberPrice).length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                            tv_teaching_plan_vip_price.text = ssVip

                            tv_teaching_plan_vip_price.visibility = View.VISIBLE
                            tv_teaching_plan_vip_tag.visibility = View.VISIBLE
                        }

                        // For paid items the growth value is shown whether or not the item was
                        // bought.
                        tv_favorite_num.visibility = View.VISIBLE
                        tv_favorite_num.text = "成长值 +" + item.manIndexSearchVo.score

                    }
                    4 -> {
                        // Hidden first but set visible again at the end of this case, so for
                        // tollType 4 it always ends visible.
                        tv_favorite_num.visibility = View.GONE
                        if(item.manIndexSearchVo.hasBought == 1) {
                            tv_teaching_plan_vip_price.visibility = View.GONE
                            tv_teaching_plan_vip_tag.visibility = View.GONE
                            var priceText: Spannable = SpannableString("已购")
                            priceText.setSpan(StyleSpan(Typeface.BOLD), 0, 2,
                                    Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                            tv_teaching_plan_price.text = priceText

                        } else{
                            var priceText: Spannable = SpannableString("附件")
                            priceText.setSpan(StyleSpan(Typeface.BOLD), 0, 2,
                                    Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                            tv_teaching_plan_price.text = priceText
                            tv_teaching_plan_vip_price.visibility = View.GONE
                            tv_teaching_plan_vip_tag.visibility = View.GONE
                        }

                        tv_favorite_num.visibility = View.VISIBLE
                        tv_favorite_num.text = "成长值 +" + item.manIndexSearchVo.score
                    }
                    // The visibility of tv_favorite_num is not touched here. When score is 0 or
                    // less its text is cleared, so the row shows empty instead of "+0".
                    5 -> {
                        tv_teaching_plan_vip_price.visibility = View.GONE
                        tv_teaching_plan_vip_tag.visibility = View.GONE
                        if (item.manIndexSearchVo.score > 0) {
                            tv_favorite_num.text = "成长值 +" + item.manIndexSearchVo.score
                        } else {
                            tv_favorite_num.text = ""
                        }
                        var priceText: Spannable = SpannableString("青苗")
                        priceText.setSpan(StyleSpan(Typeface.BOLD), 0, 2,
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                        tv_teaching_plan_price.text = priceText

                    }
                }

                // The whole container is clickable and opens MaterialDetailActivity with the id
                // under "teachingPlanID".
                ll_refRootView.setOnClickListener {
                    val intent = Intent(this@AdviceDetailActivity, MaterialDetailActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("teachingPlanID", item.manIndexSearchVo.id)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }
            // Mirrors refType 4 except for the teaching-plan badge and label and the target
            // TeachingPlanDetailActivity; the tollType rules below are the same.
            5-> {
                ll_qu.visibility = View.VISIBLE
                cl_quote.visibility = View.GONE
                cl_quote_video.visibility = View.GONE
                tv_quote_title.visibility = View.GONE
                tv_quote_answer.visibility = View.GONE

                val customCooFloatRlLayout = LayoutInflater.from(this).inflate(R.layout.item_home_teaching_plan, null)

                ll_refRootView.addView(customCooFloatRlLayout)
                tv_teaching_plan_title.text = item.manIndexSearchVo.name
                GlideUtils.setImgCricle2(
                        this,
                        item.manIndexSearchVo.iverticalImg,
                        this.iv_teaching_plan as NetImageView,
                        4
                )

                // This badge and label are what tell this card apart from the refType 4 one.
                tv_come_type.setBackgroundResource(R.drawable.shape_home_type_teaching_plan_round)
                tv_come_type.text = getString(R.string.string_type_teaching_plan)
                tv_course_count.text = String.format(
                        getResources().getString(
                                R.string.format_resource_count,
                                item.manIndexSearchVo.num
                        )
                )
                // Same tollType rules as in refType 4: 1 free, 2 members only, 3 paid with an
                // owned check, 4 owned or "附件", 5 "青苗".
                when (item.manIndexSearchVo.tollType) {
                    //免费
                    1 -> {
                        tv_favorite_num.visibility = View.GONE
                        val vipTag = getResources().getString(R.string.free)
                        var priceText: Spannable = SpannableString(vipTag)
                        priceText.setSpan(StyleSpan(Typeface.BOLD), 0, vipTag.length,
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                        tv_teaching_plan_price.text = priceText
                        tv_teaching_plan_vip_price.visibility = View.GONE
                        tv_teaching_plan_vip_tag.visibility = View.GONE
                    }
                    //会员
                    2 -> {
                        tv_favorite_num.visibility = View.GONE
                        val vipTag = getString(R.string.for_members_only)
                        var priceText: Spannable = SpannableString(vipTag)
                        priceText.setSpan(StyleSpan(Typeface.BOLD), 0, vipTag.length,
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                        tv_teaching_plan_price.text = priceText
                        tv_teaching_plan_vip_price.visibility = View.GONE
                        tv_teaching_plan_vip_tag.visibility = View.GONE
                    }
                    //付费
                    3 -> {

                        if(item.manIndexSearchVo.hasBought == 1) {
                            tv_teaching_plan_vip_price.visibility = View.GONE
                            tv_teaching_plan_vip_tag.visibility = View.GONE
                            var priceText: Spannable = SpannableString("已购")
                            priceText.setSpan(StyleSpan(Typeface.BOLD), 0, 2,
                                    Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                            tv_teaching_plan_price.text = priceText

                        } else{
                            // Same sizing as refType 4: the ¥ at 11sp, and the digits at 18sp and
                            // bold.
                            var priceText: Spannable = SpannableString("¥" + item.manIndexSearchVo.price)
                            priceText.setSpan(AbsoluteSizeSpan(11, true), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            priceText.setSpan(AbsoluteSizeSpan(18, true), 1, ("¥" + item.manIndexSearchVo.price).length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                            priceText.setSpan(StyleSpan(Typeface.BOLD), 1, ("¥" + item.manIndexSearchVo.price).length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                            tv_teaching_plan_price.text = priceText


                            var ssVip: Spannable = SpannableString("¥" + item.manIndexSearchVo.memberPrice)
                            ssVip.setSpan(AbsoluteSizeSpan(8, true), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            ssVip.setSpan(AbsoluteSizeSpan(14, true), 1, ("¥" + item.manIndexSearchVo.memberPrice).length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                            ssVip.setSpan(StyleSpan(Typeface.BOLD), 1, ("¥" + item.manIndexSearchVo.memberPrice).length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                            tv_teaching_plan_vip_price.text = ssVip

                            tv_teaching_plan_vip_price.visibility = View.VISIBLE
                            tv_teaching_plan_vip_tag.visibility = View.VISIBLE
                        }

                        tv_favorite_num.visibility = View.VISIBLE
                        tv_favorite_num.text = "成长值 +" + item.manIndexSearchVo.score

                    }
                    4 -> {
                        tv_favorite_num.visibility = View.GONE
                        if(item.manIndexSearchVo.hasBought == 1) {
                            tv_teaching_plan_vip_price.visibility = View.GONE
                            tv_teaching_plan_vip_tag.visibility = View.GONE
                            var priceText: Spannable = SpannableString("已购")
                            priceText.setSpan(StyleSpan(Typeface.BOLD), 0, 2,
                                    Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                            tv_teaching_plan_price.text = priceText

                        } else{
                            var priceText: Spannable = SpannableString("附件")
                            priceText.setSpan(StyleSpan(Typeface.BOLD), 0, 2,
                                    Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                            tv_teaching_plan_price.text = priceText
                            tv_teaching_plan_vip_price.visibility = View.GONE
                            tv_teaching_plan_vip_tag.visibility = View.GONE
                        }

                        tv_favorite_num.visibility = View.VISIBLE
                        tv_favorite_num.text = "成长值 +" + item.manIndexSearchVo.score
                    }
                    5 -> {
                        tv_teaching_plan_vip_price.visibility = View.GONE
                        tv_teaching_plan_vip_tag.visibility = View.GONE
                        // A growth value is shown only when score is positive; the text is cleared
                        // otherwise.
                        if (item.manIndexSearchVo.score > 0) {
                            tv_favorite_num.text = "成长值 +" + item.manIndexSearchVo.score
                        } else {
                            tv_favorite_num.text = ""
                        }
                        var priceText: Spannable = SpannableString("青苗")
                        priceText.setSpan(StyleSpan(Typeface.BOLD), 0, 2,
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                        tv_teaching_plan_price.text = priceText

                    }
                }


                // Same key "teachingPlanID" as refType 4, but the target is
                // TeachingPlanDetailActivity.
                ll_refRootView.setOnClickListener {
                    val intent = Intent(this@AdviceDetailActivity, TeachingPlanDetailActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("teachingPlanID", item.manIndexSearchVo.id)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }
            // Product card. cityTennisProductSearchVo must be non-null for refType 6, since every
            // access below uses !! and throws otherwise.
            6-> {
                ll_qu.visibility = View.VISIBLE
                cl_quote.visibility = View.GONE
                cl_quote_video.visibility = View.GONE
                tv_quote_title.visibility = View.GONE
                tv_quote_answer.visibility = View.GONE
                val inflater = LayoutInflater.from(this)
                // Inflating with ll_refRootView as root attaches the layout and returns the
                // container itself, so the findViewById calls below search the whole container.
                val customCooFloatRlLayout = inflater.inflate(R.layout.ref_product, ll_refRootView)

                val tv_product_name = customCooFloatRlLayout.findViewById<TextView>(R.id.tv_product_name) as TextView
                val tv_discount_price = customCooFloatRlLayout.findViewById<TextView>(R.id.tv_discount_price) as TextView
                val tv_discount_price2 = customCooFloatRlLayout.findViewById<TextView>(R.id.tv_discount_price2) as TextView
                val tv_price = customCooFloatRlLayout.findViewById<TextView>(R.id.tv_price) as TextView
                val iv_product_img = customCooFloatRlLayout.findViewById<NetImageView>(R.id.iv_product_img) as NetImageView
                val iv_discount = customCooFloatRlLayout.findViewById<ImageView>(R.id.iv_discount) as ImageView

                val ll_root = customCooFloatRlLayout.findViewById<LinearLayout>(R.id.ll_root) as LinearLayout
                val ll_pingol_root = customCooFloatRlLayout.findViewById<LinearLayout>(R.id.ll_pingol_root) as LinearLayout
                val tv_limit_tag = customCooFloatRlLayout.findViewById<TextView>(R.id.tv_limit_tag) as TextView
                val iv_mask = customCooFloatRlLayout.findViewById<ImageView>(R.id.iv_home_mask) as ImageView
                val tv_pingo_total_price = customCooFloatRlLayout.findViewById<TextView>(R.id.tv_pingo_total_price) as TextView
                val tv_week = customCooFloatRlLayout.findViewById<TextView>(R.id.tv_week) as TextView
                val tv_pingo_group_buy = customCooFloatRlLayout.findViewById<TextView>(R.id.tv_pingo_group_buy) as TextView
                val tv_presale_desposit_price2 = customCooFloatRlLayout.findViewById<TextView>(R.id.tv_presale_desposit_price2) as TextView
                val tv_hot = customCooFloatRlLayout.findViewById<TextView>(R.id.tv_hot) as TextView
                val tv_presale_desposit_price = customCooFloatRlLayout.findViewById<TextView>(R.id.tv_presale_desposit_price) as TextView
                ll_root.visibility = View.VISIBLE

                iv_product_img.setTeachingPlanImg(item.cityTennisProductSearchVo!!.img)
                tv_product_name.text = item.cityTennisProductSearchVo!!.name
                tv_discount_price2.text = item.cityTennisProductSearchVo!!.description
                val price = item.cityTennisProductSearchVo!!.getPrice()
                val priceStr = "¥" + VerifyUtils.isIntNum(price.toDouble())
                var ss1: Spannable = SpannableString(priceStr)
                ss1.setSpan(AbsoluteSizeSpan(11, true), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                ss1.setSpan(AbsoluteSizeSpan(18, true), 1, priceStr.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                ss1.setSpan(StyleSpan(Typeface.BOLD), 1, priceStr.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                tv_discount_price.text = ss1

                // All group-buy views start hidden; only the type 3 branch below shows them again.
                ll_pingol_root.visibility = View.GONE
                tv_limit_tag.visibility = View.GONE
                iv_mask.visibility = View.GONE
                tv_pingo_total_price.visibility = View.GONE

                if (item.cityTennisProductSearchVo!!.type == 2) {//会员
                    if (item.cityTennisProductSearchVo!!.memberPrice.isNullOrEmpty()) {
                        tv_price.visibility = View.GONE
                        iv_discount.visibility = View.GONE
                    } else {
                        tv_price.visibility = View.VISIBLE
                        iv_discount.visibility = View.VISIBLE
                        val memeberPrice = item.cityTennisProductSearchVo!!.memberPrice
                        val membPriceStr = "¥" + VerifyUtils.isIntNum(memeberPrice.toDouble())
                        var priceText: Spannable = SpannableString(membPriceStr)
                        priceText.setSpan(AbsoluteSizeSpan(8, true), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        priceText.setSpan(AbsoluteSizeSpan(13, true), 1, membPriceStr.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                        priceText.setSpan(StyleSpan(Typeface.BOLD), 1, membPriceStr.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                        tv_price.text = priceText//会员价
                    }
                } else if (item.cityTennisProductSearchVo!!.type == 1) {//普通
                    tv_price.visibility = View.GONE
                    iv_discount.visibility = View.GONE
                } else if (item.cityTennisProductSearchVo!!.type == 3) {//拼购
                    tv_price.visibility = View.GONE
                    tv_discount_price.visibility = View.GONE
                    iv_discount.visibility = View.GONE
                    ll_pingol_root.visibility = View.VISIBLE
                    // The group-buy heat is the percentage of totalNum over total: 30 over 40
                    // gives "拼购热度75%". Float division by a zero total does not throw; it gives a
                    // non-finite value that NumberFormat formats as text.
                    val pingoNum = item.cityTennisProductSearchVo!!.getTotalNum().toFloat()
                    val pingoTotal = item.cityTennisProductSearchVo!!.getTotal().toFloat()
                    tv_pingo_total_price.text = "拼购热度" + getNum(pingoNum, pingoTotal) + "%"
                    tv_pingo_group_buy.text = VerifyUtils.isIntNum(item.cityTennisProductSearchVo!!.getPrice().toDouble())
                    tv_presale_desposit_price.text = VerifyUtils.isIntNum(item.cityTennisProductSearchVo!!.getMemberPrice().toDouble())
                    // Status 2 greys out the card and shows the limit tag and mask. Status 1
                    // restores the normal colours and shows the heat. Other statuses keep the
                    // layout colours, with the heat still hidden.
                    if (item.cityTennisProductSearchVo!!.status == 2) { //拼购结束
                        tv_limit_tag.visibility = View.VISIBLE
                        iv_mask.visibility = View.VISIBLE
                        tv_pingo_total_price.visibility = View.GONE
                        tv_product_name.setTextColor(Color.parseColor("#A8A8A8"))
                        tv_discount_price2.setTextColor(Color.parseColor("#A8A8A8"))
                        tv_week.setTextColor(Color.parseColor("#A8A8A8"))
                        tv_pingo_group_buy.setTextColor(Color.parseColor("#A8A8A8"))
                        tv_presale_desposit_price2.setBackgroundResource(R.drawable.shape_zhouchoujia_gray)
                        tv_hot.setTextColor(Color.parseColor("#A8A8A8"))
                        tv_presale_desposit_price.setTextColor(Color.parseColor("#A8A8A8"))
                    } else if (item.cityTennisProductSearchVo!!.status == 1) {//拼购中
                        tv_limit_tag.visibility = View.GONE
                        iv_mask.visibility = View.GONE
                        tv_pingo_total_price.visibility = View.VISIBLE
                        tv_product_name.setTextColor(Color.parseColor("#585858"))
                        tv_discount_price2.setTextColor(Color.parseColor("#A8A8A8"))
                        tv_week.setTextColor(Color.parseColor("#ffff7800"))
                        tv_pingo_group_buy.setTextColor(Color.parseColor("#ffff7800"))
                        tv_presale_desposit_price2.setBackgroundResource(R.drawable.shape_zhouchoujia)
                        tv_hot.setTextColor(Color.parseColor("#ff808080"))
                        tv_presale_desposit_price.setTextColor(Color.parseColor("#ff808080"))
                    }
                }

                // Opens the product with its id and the getPrice() value as a string under
                // "minPrice".
                ll_refRootView.setOnClickListener {
                    var bundle = Bundle()
                    bundle.putString("materialID", item.cityTennisProductSearchVo!!.id)
                    bundle.putString("minPrice", item.cityTennisProductSearchVo!!.getPrice().toString())
                    val intent = Intent(this, NewProductDetailActivity::class.java)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }
            // Activity card. cityTennisActivitySearchVo must be non-null for refType 7, since each
            // access uses !!.
            7-> {
                ll_qu.visibility = View.VISIBLE
                cl_quote.visibility = View.GONE
                cl_quote_video.visibility = View.GONE
                tv_quote_title.visibility = View.GONE
                tv_quote_answer.visibility = View.GONE
                val inflater = LayoutInflater.from(this)
                val customCooFloatRlLayout = inflater.inflate(R.layout.ref_activity, ll_refRootView)

                val iv_head_img = customCooFloatRlLayout.findViewById<NetImageView>(R.id.iv_head_img) as NetImageView
                val tv_activity_title = customCooFloatRlLayout.findViewById<TextView>(R.id.tv_activity_title) as TextView
                val tv_activity_total_times = customCooFloatRlLayout.findViewById<TextView>(R.id.tv_activity_total_times) as TextView
                val tv_end = customCooFloatRlLayout.findViewById<TextView>(R.id.tv_end) as TextView
                val iv_mask = customCooFloatRlLayout.findViewById<ImageView>(R.id.iv_home_mask) as ImageView
                val tv_address = customCooFloatRlLayout.findViewById<TextView>(R.id.tv_address) as TextView
                val tv_old_price = customCooFloatRlLayout.findViewById<TextView>(R.id.tv_old_price) as TextView
                val iv_jx = customCooFloatRlLayout.findViewById<ImageView>(R.id.iv_jx) as ImageView
                val iv_rongQi = customCooFloatRlLayout.findViewById<ImageView>(R.id.iv_rongQi) as ImageView
                val tv_exchange_price = customCooFloatRlLayout.findViewById<TextView>(R.id.tv_exchange_price) as TextView
                val tv_price_zhekou = customCooFloatRlLayout.findViewById<TextView>(R.id.tv_price_zhekou) as TextView
                val iv_duihuan_tag = customCooFloatRlLayout.findViewById<ImageView>(R.id.iv_duihuan_tag) as ImageView
                val tv_duihuan_price = customCooFloatRlLayout.findViewById<TextView>(R.id.tv_duihuan_price) as TextView
                val tv_studyTag = customCooFloatRlLayout.findViewById<TextView>(R.id.tv_studyTag) as TextView

                iv_head_img.setTeachingPlanImg(item.cityTennisActivitySearchVo!!.iverticalImg)
                tv_activity_title.text = item.cityTennisActivitySearchVo!!.title
                tv_activity_total_times.text = item.cityTennisActivitySearchVo!!.cycle
                tv_address.text = item.cityTennisActivitySearchVo!!.address
                // A growth value is shown only when the join score is positive; otherwise the view
                // is cleared and hidden.
                if (item.cityTennisActivitySearchVo!!.getJoinScore() > 0) {
                    tv_exchange_price.visibility = View.VISIBLE
                    tv_exchange_price.text = "成长值 +" + item.cityTennisActivitySearchVo!!.getJoinScore()
                } else {
                    tv_exchange_price.text = ""
                    tv_exchange_price.visibility = View.GONE
                }

                // The mask and text colours are reset before the state switch, so only state 2
                // draws the greyed look.
                iv_mask.visibility = View.GONE
                tv_activity_title.setTextColor(Color.parseColor("#303030"))
                tv_activity_total_times.setTextColor(Color.parseColor("#808080"))
                tv_address.setTextColor(Color.parseColor("#808080"))

                // State 1 picks the price layout by sale channel. 4 shows the exchange tag and
                // price instead of money prices. 3 shows the regular price with iv_rongQi. 5 shows
                // the regular price alone. Any other channel shows the regular and member prices
                // with iv_jx.
                when (item.cityTennisActivitySearchVo!!.getState()) {
                    1 -> { //进行中
                        if (item.cityTennisActivitySearchVo!!.getSaleChannel() == 4) {//兑换
                            iv_jx.visibility = View.GONE
                            iv_rongQi.visibility = View.GONE
                            tv_price_zhekou.visibility = View.GONE
                            tv_old_price.visibility = View.GONE
                            // The exchange views are only made visible here; the other branches
                            // leave them as the layout sets them.
                            iv_duihuan_tag.visibility = View.VISIBLE
                            tv_duihuan_price.visibility = View.VISIBLE
                            tv_studyTag.visibility = View.VISIBLE
                            var price = item.cityTennisActivitySearchVo!!.getPrice()
                            tv_duihuan_price.text = VerifyUtils.isIntNum(price.toDouble())
                        } else if (item.cityTennisActivitySearchVo!!.getSaleChannel() == 3) {
                            var priceText: Spannable = SpannableString("¥" + item.cityTennisActivitySearchVo!!.getPrice())
                            priceText.setSpan(AbsoluteSizeSpan(11, true), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            priceText.setSpan(AbsoluteSizeSpan(18, true), 1, ("¥" + item.cityTennisActivitySearchVo!!.getPrice()).length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                            priceText.setSpan(StyleSpan(Typeface.BOLD), 1, ("¥" + item.cityTennisActivitySearchVo!!.getPrice()).length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                            tv_old_price.text = priceText
                            iv_jx.visibility = View.GONE
                            iv_rongQi.visibility = View.VISIBLE
                            tv_price_zhekou.visibility = View.GONE
                            tv_old_price.visibility = View.VISIBLE
                        } else if (item.cityTennisActivitySearchVo!!.getSaleChannel() == 5) {
                            iv_rongQi.visibility = View.GONE
                            var priceText: Spannable = SpannableString("¥" + item.cityTennisActivitySearchVo!!.getPrice())
                            priceText.setSpan(AbsoluteSizeSpan(11, true), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            priceText.setSpan(AbsoluteSizeSpan(18, true), 1, ("¥" + item.cityTennisActivitySearchVo!!.getPrice()).length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                            priceText.setSpan(StyleSpan(Typeface.BOLD), 1, ("¥" + item.cityTennisActivitySearchVo!!.getPrice()).length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                            tv_old_price.text = priceText
                            iv_jx.visibility = View.GONE
                            tv_price_zhekou.visibility = View.GONE
                            tv_old_price.visibility = View.VISIBLE
                        } else {
                            iv_rongQi.visibility = View.GONE
                            var priceText: Spannable = SpannableString("¥" + item.cityTennisActivitySearchVo!!.getPrice())
                            priceText.setSpan(AbsoluteSizeSpan(11, true), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            priceText.setSpan(AbsoluteSizeSpan(18, true), 1, ("¥" + item.cityTennisActivitySearchVo!!.getPrice()).length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                            priceText.setSpan(StyleSpan(Typeface.BOLD), 1, ("¥" + item.cityTennisActivitySearchVo!!.getPrice()).length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                            tv_old_price.text = priceText
                            // The member price uses the smaller split: the ¥ at 8sp, and the
                            // digits at 14sp and bold.
                            var memberss: Spannable = SpannableString("¥" + item.cityTennisActivitySearchVo!!.getMemberPrice())
                            memberss.setSpan(AbsoluteSizeSpan(8, true), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            memberss.setSpan(AbsoluteSizeSpan(14, true), 1, ("¥" + item.cityTennisActivitySearchVo!!.getMemberPrice()).length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                            memberss.setSpan(StyleSpan(Typeface.BOLD), 1, ("¥" + item.cityTennisActivitySearchVo!!.getMemberPrice()).length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                            tv_price_zhekou.text = memberss
                            iv_jx.visibility = View.VISIBLE
                            tv_price_zhekou.visibility = View.VISIBLE
                            tv_old_price.visibility = View.VISIBLE
                        }
                        tv_end.visibility = View.GONE
                    }

                    // State 2 hides all prices, shows the end marker and mask, and greys the text.
                    2 -> { //已结束
                        tv_end.visibility = View.VISIBLE
                        iv_rongQi.visibility = View.GONE
                        iv_jx.visibility = View.GONE
                        tv_price_zhekou.visibility = View.GONE
                        tv_old_price.visibility = View.GONE
                        iv_mask.visibility = View.VISIBLE
                        tv_activity_title.setTextColor(Color.parseColor("#A8A8A8"))
                        tv_activity_total_times.setTextColor(Color.parseColor("#A8A8A8"))
                        tv_address.setTextColor(Color.parseColor("#A8A8A8"))
                    }
                    else -> {
                        tv_end.visibility = View.GONE
                        iv_rongQi.visibility = View.GONE
                        iv_jx.visibility = View.GONE
                        tv_price_zhekou.visibility = View.GONE
                        tv_old_price.visibility = View.GONE
                    }
                }
                // Opens the activity with its id under "trainingID" and the sale channel as an Int
                // under "saleChannel".
                ll_refRootView.setOnClickListener {
                    val bundle = Bundle()
                    bundle.putString("trainingID", item.cityTennisActivitySearchVo!!.id)
                    bundle.putInt("saleChannel", item.cityTennisActivitySearchVo!!.saleChannel)
                    val intent = Intent(
                            this@AdviceDetailActivity,
                            TrainingDetailActivity::class.java
                    )
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }
        }

        // Assigned after the switch, so it only takes effect when quoteImagadapter already exists
        // from a refType 2 media render, either in this load or an earlier one.
        quoteImagadapter?.imageClickListener = { data, position->
            showImg(data, position)
        }
    }

    /**
     * Formats num1/num2 as a whole-number percentage with the default locale's NumberFormat and
     * logs it. With no fraction digits, 1/3 gives "33" and 2/3 gives "67"; ties round half-even,
     * so 12.5 gives "12". Large values may contain locale grouping, such as "1,234". The caller
     * adds the "%".
     */
    private fun getNum(num1: Float, num2: Float): String {
        val numberFormat = NumberFormat.getInstance()
        // 不保留小数
        numberFormat.maximumFractionDigits = 0
        val result = numberFormat.format((num1 / num2 * 100).toDouble())
        Logger.e("num1和num2的百分比为:$result%")
        return result
    }

    /**
     * A video entry opens the reusable video dialog with its resUrl. An image entry opens a new
     * ShowImgPop holding the whole list, positioned at the tapped index so it can page through the
     * others.
     */
    private fun showImg(data: List<ImageItemBean>, position: Int) {
        if (data[position].isVideo) {
            val url = data[position].resUrl
            showVideo(url)
        } else {
            val pop = ShowImgPop(this)
            pop.updateData(data, position)
            pop.show()
        }
    }

    /**
     * The dialog is created once and reused; setData must run before show so the dialog plays the
     * tapped URL.
     */
    private fun showVideo(url : String) {
        if (videoDialog == null) {
            videoDialog = ShowVideoDialog(this)
        }
        videoDialog?.setData(url)
        videoDialog?.show()
    }

    /**
     * Splits on commas with no trimming or filtering, and marks each piece as a non-video image.
     * "a.jpg,b.jpg" gives two entries, an input with no comma gives one entry, and a trailing
     * comma adds an empty last entry.
     */
    fun formatImgsData(imgs: String): MutableList<ImageItemBean> {
        val imgsList = mutableListOf<ImageItemBean>()
        imgs.split(",").forEach {
            imgsList.add(ImageItemBean(false, it))
        }
        return imgsList
    }

    /**
     * Reloads on any result without checking the request or result code. initData shows the
     * loading state again and re-requests the same adviceID.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        initData()
    }

    /**
     * The presenter has already received the entity here; setData only renders it, and click
     * handlers later read it back from the presenter.
     */
    override fun loadDynamicDetailSuccess(adviceEntity: AdviceEntity) {
        setData(adviceEntity)
    }

    /**
     * Hides the loading state and shows the server message; the page keeps whatever it showed
     * before.
     */
    override fun loadDynamicDetailFailed(msg: String) {
        hideLoading()
        ToastUtils.showButtomToast(this, msg)
    }

    /**
     * Updates the flag locally instead of reloading: 0 becomes 1, and any other value becomes 0.
     * The icon and the toast then follow the new value, which the next watch click uses to pick
     * the endpoint.
     */
    override fun lookingSuccess(position: Int, msg: String) {
        getPresenter()?.adviceEntity?.let {
            it.isWatch = if (it.isWatch == 0) 1 else 0
            iv_detail_looking.isSelected = (it.isWatch == 1)
            ToastUtils.showButtomToast(this, if (it.isWatch == 1) "已成功" else "已取消")
        }
    }

    /**
     * The flag is left unchanged, so the next click retries the same endpoint.
     */
    override fun lookingFailed(msg: String) {
        ToastUtils.showButtomToast(this, msg)
    }

    /**
     * These callbacks are required by the contract this class implements; this screen takes no
     * action on favorite or save results.
     */
    override fun favoriteSuccess(position: Int, msg: String) {
    }

    override fun favoriteFailed(msg: String) {
    }

    override fun saveSuccess(msg: BaseManBean) {
    }

    override fun saveFailed(msg: BaseManBean) {
    }
}

/*
 * Fills a LinearLayout with three sections built from a FeatureBean: the comma-separated achieve
 * and skill strings shown as tag chips, and a list of IndexSearchVos items in a RecyclerView. The
 * constructors inflate the layout and wire the edit entries, which act only in owner mode and open
 * editor screens with the current text. initData must run before any of those clicks, because it
 * sets mFeatures. Each initData call sets section visibility from emptiness, level and ownership,
 * rebuilds the chips, and loads at most three list items, with an arrow that expands the rest.
 * isSaveSkill and isLastSkillEmpty persist between calls so that filling both fields after an edit
 * shows a tip dialog once.
 */
package com.zenvara.tennis.view.information

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.SmallProgramBean
import com.zenvara.tennis.coach.bean.UserBean
import com.zenvara.tennis.coach.listener.KotListener
import com.zenvara.tennis.coachtob.adapter.MeYanXiuAdapter
import com.zenvara.tennis.match.dialog.MatchCommitTipDialog
import com.zenvara.tennis.util.tool.ObjectUtils
import com.orhanobut.logger.Logger
import com.syvolio.main.entity.ShareEntity
import com.syvolio.main.entity.bean.FeatureBean
import com.syvolio.main.entity.bean.IndexSearchVos
import com.syvolio.main.httplib.api.Api
import com.syvolio.man.ui.activity.MaterialDetailActivity
import com.syvolio.man.ui.activity.SupplyActivity
import com.syvolio.man.ui.activity.TeachResActivity
import com.syvolio.man.ui.activity.TeachingPlanDetailActivity
import kotlinx.android.synthetic.main.activity_feature_view.view.*

class FeatureView : LinearLayout {
    var ivMore: ImageView? = null
    var isMinePage = false
    // True when the previous initData call saw achieve or skill empty; it is compared with the new
    // data before being overwritten.
    var isLastSkillEmpty = false
    // Set when an editor is opened from this view and cleared only once the tip dialog has been
    // shown.
    var isSaveSkill = false
    lateinit var mFeatures:FeatureBean
    var mFeatureID = ""

    val mAdapter: MeYanXiuAdapter by lazy { MeYanXiuAdapter(arrayListOf()) }
    // Full copy of the latest non-empty item list, kept so the arrow can expand or collapse the
    // adapter without the bean.
    val datalist = arrayListOf<IndexSearchVos>()

    // Every constructor routes to initView, so the layout and click listeners exist however the
    // view is created.
    constructor(context: Context) : super(context) {
        initView(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        // Attaching to this view makes the inflated children its own, which the synthetic
        // accessors such as rl_addCertificate rely on. ivMore and iv_arr_more refer to the same
        // view.
        val view = LayoutInflater.from(context).inflate(R.layout.activity_feature_view, this, true)
        ivMore = view.findViewById(R.id.iv_arr_more)
        // Certificate and teaching entry points each come in two views with identical handlers.
        // Each reads mFeatures, so initData must have been called before a click.
        rl_addCertificate.setOnClickListener {
            if (!isMinePage){
                return@setOnClickListener
            }
            val intent = Intent(context, EditCertificateActivity::class.java)
            // Flagged before launching so that the next initData, run with the edited data, can
            // decide whether to show the tip.
            isSaveSkill = true
            intent.putExtra("Tag", mFeatures.achieve)
            context.startActivity(intent)
        }

        iv_zhengshu.setOnClickListener {
            if (!isMinePage){
                return@setOnClickListener
            }
            val intent = Intent(context, EditCertificateActivity::class.java)
            isSaveSkill = true
            intent.putExtra("Tag", mFeatures.achieve)
            context.startActivity(intent)
        }

        rl_jingyan.setOnClickListener {
            if (!isMinePage) {
                return@setOnClickListener
            }
            val intent = Intent(context, EditTeachingActivity::class.java)
            isSaveSkill = true
            intent.putExtra("Tag", mFeatures.skill)
            context.startActivity(intent)
        }
        iv_jingyan.setOnClickListener {
            if (!isMinePage) {
                return@setOnClickListener
            }
            val intent = Intent(context, EditTeachingActivity::class.java)
            isSaveSkill = true
            intent.putExtra("Tag", mFeatures.skill)
            context.startActivity(intent)
        }
        // Opens TeachResActivity without extras, still only in owner mode.
        rl_yanxiu.setOnClickListener {
            if (!isMinePage) {
                return@setOnClickListener
            }
            val intent = Intent(context, TeachResActivity::class.java)
            context.startActivity(intent)
        }
    }

    fun initData(features: FeatureBean, isMine: Boolean,featureID: String) {
        // Logs the whole bean as JSON at error level on every call.
        Logger.e(GsonUtils.toJson(features))
        mFeatures = features
        isMinePage = isMine
        mFeatureID = featureID
        val indexSearchVos = features.indexSearchVos
        // With no items, the empty-state row is shown only to the owner, and the list header and
        // list are hidden.
        if (indexSearchVos.isNullOrEmpty()){
            rl_yanxiu.visibility= if (isMinePage) View.VISIBLE else View.GONE
            ll_yanxiu.visibility= View.GONE
            rv_yanxiu.visibility= View.GONE
        } else {
            rl_yanxiu.visibility = View.GONE
            ll_yanxiu.visibility = View.VISIBLE
            rv_yanxiu.visibility = View.VISIBLE
        }
        // Runs before isLastSkillEmpty is refreshed, so it compares the last data with this data.
        // Example: achieve is empty, the owner edits and the editor fills it, and skill is already
        // set, so the next call shows the tip and clears isSaveSkill. If a field is still empty,
        // isSaveSkill stays set for a later call.
        if (isLastSkillEmpty && isSaveSkill) {
            if (features.achieve.isNotEmpty() && features.skill.isNotEmpty()) {
                isSaveSkill = false
                showSkillTip()
            }
        }
        isLastSkillEmpty = features.achieve.isEmpty() || features.skill.isEmpty()
        if (features.achieve.isEmpty()){
            rl_addCertificate.visibility = View.VISIBLE
            ll_zhengshu.visibility = View.GONE
            box_zhengshu.visibility = View.GONE
            zhengshu_line.visibility = View.GONE
        } else{
            rl_addCertificate.visibility = View.GONE
            ll_zhengshu.visibility = View.VISIBLE
            box_zhengshu.visibility = View.VISIBLE
            zhengshu_line.visibility = View.VISIBLE
        }

        if (features.skill.isEmpty()){
            rl_jingyan.visibility = View.VISIBLE
            ll_jingyan.visibility = View.GONE
            box_jingyan.visibility = View.GONE
            jingyan_line.visibility = View.GONE
        } else{
            rl_jingyan.visibility = View.GONE
            ll_jingyan.visibility = View.VISIBLE
            box_jingyan.visibility = View.VISIBLE
            jingyan_line.visibility = View.VISIBLE
        }

        // Level 0 overrides the emptiness choices above for the skill and item sections and the
        // arrow. The certificate entry keeps its earlier state.
        if (features.level==0){  // 等级为0时隐藏经验和研修部分
            rl_jingyan.visibility = View.GONE
            ll_jingyan.visibility = View.GONE
            box_jingyan.visibility = View.GONE
            jingyan_line.visibility = View.GONE

            rl_yanxiu.visibility = View.GONE
            ll_yanxiu.visibility = View.GONE
            rv_yanxiu.visibility = View.GONE

            zhengshu_line.visibility = View.GONE
            iv_arr_more.visibility = View.GONE
        }

        // Chips are cleared first so repeated initData calls do not pile up. An empty achieve
        // string still splits into one empty chip, but its box is hidden in that case.
        box_zhengshu.removeAllViews()
        features.achieve.split(",")
            .forEach {
                val textView = LayoutInflater.from(context).inflate(R.layout.item_flb, box_zhengshu, false) as TextView
                textView.text = it
                textView.setBackgroundResource(R.drawable.shape_bg_def5ff)
                textView.setTextColor(Color.parseColor("#39B7FF"))
                box_zhengshu.addView(textView)
            }
        box_jingyan.removeAllViews()
        features.skill.split(",")
            .forEach {
                val textView = LayoutInflater.from(context).inflate(R.layout.item_flb, box_jingyan, false) as TextView
                textView.text = it
                textView.setBackgroundResource(R.drawable.shape_bg_def5ff)
                textView.setTextColor(Color.parseColor("#39B7FF"))
                box_jingyan.addView(textView)
            }


        // Applied after the emptiness checks, so a viewer never sees the add rows or edit icons,
        // whatever the data.
        if (!isMine) {
            rl_jingyan.visibility = View.GONE
            iv_jingyan.visibility = View.GONE
            rl_addCertificate.visibility = View.GONE
            iv_zhengshu.visibility = View.GONE
        }

        rv_yanxiu.apply {
            // An empty list leaves the adapter and datalist as they were; the list views were
            // already hidden above.
            if (indexSearchVos.isNullOrEmpty()) {
                return@apply
            }
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
            datalist.clear()
            datalist.addAll(features.indexSearchVos)
            // Example: with 5 items, datalist holds all 5 and the adapter shows items 0 to 2. The
            // arrow shows unless level is 0. With 3 or fewer items, all are shown and the arrow
            // keeps its space but is invisible.
            if (features.indexSearchVos.size>3) {
                val listData = arrayListOf<IndexSearchVos>()
                listData.add(features.indexSearchVos[0])
                listData.add(features.indexSearchVos[1])
                listData.add(features.indexSearchVos[2])
                mAdapter.setList(listData)
                ivMore?.visibility = if (features.level==0) View.GONE else View.VISIBLE
            } else {
                mAdapter.setList(features.indexSearchVos)
                ivMore?.visibility = View.INVISIBLE
            }

            // Both branches pass the item id under the key "teachingPlanID". Type "1" opens the
            // plan detail screen, and any other type, null included, opens the material detail
            // screen.
            mAdapter.setOnItemClickListener { _, _, position ->
                // 按类型打开教案详情或素材详情
                if (mAdapter.getItem(position).type == "1") {
                    val bundle = Bundle()
                    val intent = Intent(context, TeachingPlanDetailActivity::class.java)
                    bundle.putString("teachingPlanID", mAdapter.getItem(position).id)
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                }
                else{
                    val bundle = Bundle()
                    val intent = Intent(context, MaterialDetailActivity::class.java)
                    bundle.putString("teachingPlanID", mAdapter.getItem(position).id)
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                }
            }
        }

        // Each initData replaces this listener. If the adapter shows more than three items it is
        // expanded, so it collapses back to the first three of datalist. Otherwise it shows all of
        // datalist. Each tap turns the arrow a further 180 degrees.
        iv_arr_more.setOnClickListener {
            if (mAdapter.data.size>3){
                val listData = arrayListOf<IndexSearchVos>()
                listData.add(datalist[0])
                listData.add(datalist[1])
                listData.add(datalist[2])
                mAdapter.setList(listData)
            } else {
                mAdapter.setList(datalist)
            }
            iv_arr_more.rotation = iv_arr_more.rotation +180
        }
    }

    // The listener reacts only to type "1", by opening SupplyActivity. Any other type just lets
    // the dialog close.
    private fun showSkillTip() {
        val listener = object : KotListener{
            override fun onClickBack(type: String, msg: String) {
                if (type == "1") {
                    context.startActivity(Intent(context, SupplyActivity::class.java))
                }
            }
        }
        val dialog = MatchCommitTipDialog(context, "您完善了执业信息", "已获赠15个成长值，可兑换教案", "去兑换 ", "知道了", listener)
        dialog.show()
    }

    // Reads the object stored under "userBean". It returns "" when that object is missing, is not
    // a UserBean, or the read throws.
    fun getUserId(): String {
        return try {
            (ObjectUtils.getObject(context, "userBean") as? UserBean)?.id ?: ""
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            ""
        }
    }
    // The title and path embed the arguments unescaped. The path carries id, shareUserId and
    // shareVenuesId as query parameters.
    private fun getProductShareData(
        productID: String,
        title: String,
        icon: String,
        shareUserId: String,
        shareVenuesId: String
    ): SmallProgramBean {
        val bean = SmallProgramBean()
        bean.title =  "有点特别 | $title"
        bean.path = "/choiceness/pages/support-content/support-content?id=$productID&shareUserId=$shareUserId&shareVenuesId=$shareVenuesId"
        bean.userName = "YOUR_MINI_PROGRAM_ID"
        bean.webpageUrl = "http://www.sample-host.example"
        bean.imgurl = icon
        return bean
    }

    private fun getProductShareEntity(
        productID: String,
        title: String,
        icon: String,
        shareUserId: String ,
        shareVenuesId: String
    ): ShareEntity {
        val bean =
            ShareEntity()
        bean.title = "有点特别 | $title"
        // The link is Api.shareHost followed directly by productID, then the two share ids as a
        // query string.
        bean.webpageUrl = Api.shareHost+productID+"?shareUserId=$shareUserId&shareVenuesId=$shareVenuesId"
        bean.thumbData = icon
        bean.shareType = 3
        bean.scene = 1
        return bean
    }

    // productID is nullable, and Kotlin string templates render null as the text "null". For
    // example, a null id yields a path with "id=null".
    private fun getActivityShareData(productID: String?, title: String, icon: String,
                                     shareUserId: String ,shareVenuesId: String): SmallProgramBean {
        val bean = SmallProgramBean()
        bean.title = "有点特别 | $title"
        bean.path = "/choiceness/pages/train-item/train-item?id=$productID&shareUserId=$shareUserId&shareVenuesId=$shareVenuesId"
        bean.userName = "YOUR_MINI_PROGRAM_ID"
        bean.webpageUrl = "http://www.sample-host.example"
        bean.imgurl = icon
        return bean
    }

    private fun getActivityShareEntity(productID: String?, title: String, icon: String,
                                       shareUserId: String,shareVenuesId: String
    ): ShareEntity {
        val bean =
            ShareEntity()
        bean.title = "有点特别 | $title"
        // Uses Api.shareHostActivity instead of shareHost. A null productID is concatenated as
        // "null".
        bean.webpageUrl = Api.shareHostActivity + productID+"?shareUserId=$shareUserId&shareVenuesId=$shareVenuesId"
        bean.thumbData = icon
        bean.shareType = 3
        bean.scene = 1
        return bean
    }
}

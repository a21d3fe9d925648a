/*
 * A ConvenientBanner page holder that shows one venue appraisal: an image, an optional title,
 * content text, a name and a tag. createView inflates the page and caches its views in lateinit
 * fields. For that reason, UpdateUI must run only after createView on the same instance, or the
 * fields are unset and throw. The title slot and the quote-mark image swap with each other
 * depending on whether a title exists.
 */
package com.zenvara.tennis.coach.view

import android.content.Context
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.bigkoo.convenientbanner.holder.Holder
import com.zenvara.eshow.util.ESStrUtil
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.AppraiseBean
import com.zenvara.tennis.coach.util.GlideUtils

class CourseIntroductView : Holder<AppraiseBean.ProductvenuesallsearchvoBean.ProductVenuesAppraiseSearchVosBean> {
    private lateinit var rlBanner: RelativeLayout             //根布局
    private lateinit var ivImgBanner: ImageView                //图片
    private lateinit var ivDouHao: ImageView                   //逗号
    private lateinit var tvImgTitle: TextView                  //小标题
    private lateinit var tvImgValueTitle: TextView            //大标题
    private lateinit var tvValueName: TextView                //名字
    private lateinit var tvTag: TextView                      //标签


    /**
     * The scaled root and the cached child references let every later UpdateUI call rebind the
     * page without looking views up again.
     */
    override fun createView(context: Context?): View {
        val view = View.inflate(context, R.layout.banner_learnjieshao, null)
        rlBanner = view.findViewById(R.id.rlBanner)
        ivImgBanner = view.findViewById(R.id.ivImgBanner)
        ivDouHao = view.findViewById(R.id.ivDouHao)
        tvImgTitle = view.findViewById(R.id.tvImgTitle)
        tvImgValueTitle = view.findViewById(R.id.tvImgValueTitle)
        tvValueName = view.findViewById(R.id.tvValueName)
        tvTag = view.findViewById(R.id.tvTag)
        ESViewUtil.scaleContentView(rlBanner)
        return view
    }

    override fun UpdateUI(context: Context?, position: Int, data: AppraiseBean.ProductvenuesallsearchvoBean.ProductVenuesAppraiseSearchVosBean) {

        // The title is parsed as HTML markup, so tags inside it are rendered rather than shown as
        // text. When there is no title, the quote-mark image takes its place.
        if (!ESStrUtil.isEmpty(data.getTitle())) {
            tvImgTitle.text = Html.fromHtml(data.getTitle())
            ivDouHao.visibility = View.GONE
            tvImgTitle.visibility = View.VISIBLE
        } else {
            tvImgTitle.visibility = View.GONE
            ivDouHao.visibility = View.VISIBLE
        }

        var img = data.getImg()
        // The image value goes to GlideUtils unchanged, with no emptiness check like the text
        // fields have.
        GlideUtils.setImg(context,img,ivImgBanner)
        // Each text field is written on every bind, with "" when empty. If the same holder were
        // bound again, text from an earlier item would not remain.
        if (ESStrUtil.isEmpty(data.getContent())) {
            tvImgValueTitle.text = ""
        } else {
            tvImgValueTitle.text = data.getContent()
        }
        if (ESStrUtil.isEmpty(data.getName())) {
            tvValueName.text = ""
        } else {
            tvValueName.text = data.getName()
        }
        if (ESStrUtil.isEmpty(data.getNameDescription())) {
            tvTag.text = ""
        } else {
            tvTag.text = data.getNameDescription()
        }
    }


}

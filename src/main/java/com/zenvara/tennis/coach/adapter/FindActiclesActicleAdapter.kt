/*
 * Shows a list of CmsArticleSearchVo records as cards in a RecyclerView, one card per list entry.
 * onCreateViewHolder inflates the card layout and scales it once per holder. onBindViewHolder then
 * fills the image, title, nickname, the two counts and a type icon. It also attaches a click that
 * opens WebWhiteTitleActivity on a server page for that article. getFindTabIc turns the article's
 * type code into a drawable, and the adapter reads the list but never changes it.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.app.TennisApplication
import com.zenvara.tennis.coach.activity.WebWhiteTitleActivity
import com.zenvara.tennis.coach.bean.CmsArticleSearchVo
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.coach.weight.UserUtils

class FindActiclesActicleAdapter(val mContext: Context, val items: List<CmsArticleSearchVo>)
    : RecyclerView.Adapter<FindActiclesActicleAdapter.ActicleItem>() {

    class ActicleItem(view : View): RecyclerView.ViewHolder(view){
        var rlBg: CardView = view.findViewById(R.id.rlBg)
        var image: ImageView = view.findViewById(R.id.image)
        var title: TextView = view.findViewById(R.id.title)
        var group: TextView = view.findViewById(R.id.group)
        var icApprise: ImageView = view.findViewById(R.id.ic_apprise)
        var count: TextView = view.findViewById(R.id.count)
        var icClock: ImageView = view.findViewById(R.id.ic_clock)
        var time: TextView = view.findViewById(R.id.time)
        var icType: ImageView = view.findViewById(R.id.ic_type)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActicleItem {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_find_acticle, parent, false)
        // Scaling here rather than in onBindViewHolder means each inflated card is scaled only
        // once, however often it is rebound.
        ESViewUtil.scaleContentView(view.findViewById<ViewGroup>(R.id.rlBg))
        return ActicleItem(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ActicleItem, position: Int) {
        // If an exception is thrown partway through, it is printed and the fields not yet set keep
        // the values from the holder's previous row.
        try {
            val article = items[position]
            GlideUtils.setImgCricle(mContext,article.img,holder.image,R.drawable.bg_venues_default,4)
            holder.title.setText(article.title)
            holder.group.setText(article.nickname)
            // The toString calls matter: if these were Ints, passing them straight to setText
            // would make them be read as string resource ids.
            holder.time.setText(article.readnumber.toString())
            holder.count.setText(article.praisenumber.toString())
            holder.icType.setImageResource(getFindTabIc(article.type))

            // Each bind replaces the listener left by the holder's previous row, so a click uses
            // the article captured for this position.
            holder.rlBg.setOnClickListener { v ->
                val intent = Intent(mContext, WebWhiteTitleActivity::class.java)
                intent.putExtra("title","\u53d1\u73b0\u8be6\u60c5")
                // The URL joins the server base, the page path, the user's token and the article
                // id; for example, id 42 ends in &id=42.
                intent.putExtra("url",TennisApplication.SERVER_BASEURL + "html/cms/view.jsp?accessToken=" + UserUtils.getToken(mContext) + "&id=" + article.id)
                intent.putExtra("right","")
                mContext.startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Codes 1 to 4 map to their own drawables, and any other code, including 0 or a negative
     * value, falls back to find_city_selected, so a valid resource id is always returned.
     */
    fun getFindTabIc(flag:Int):Int{
        var resourceId:Int =0
        when(flag){
            1->{
                resourceId = R.drawable.find_man_selected
            }
            2->{
                resourceId = R.drawable.find_match_selected
            }
            3->{
                resourceId = R.drawable.find_equ_selected
            }
            4->{
                resourceId = R.drawable.find_skill_selected
            }
            else->{
                resourceId = R.drawable.find_city_selected
            }
        }
        return resourceId
    }

}

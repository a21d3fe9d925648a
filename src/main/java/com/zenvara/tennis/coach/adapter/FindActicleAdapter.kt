/*
 * Lists articles as cards that open a detail web page when tapped. Each bind fills the card from
 * one FindArticle and picks a category icon from its squence value. It also builds the page URL
 * from the server base URL, the user's token and the article id.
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
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.coach.weight.UserUtils
import com.zenvara.tennis.http.entity.FindArticle

class FindActicleAdapter(val mContext: Context, val items: List<FindArticle>) : RecyclerView.Adapter<FindActicleAdapter.ActicleItem>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActicleItem {
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_find_acticle, parent, false)
        // Scaling is done here, once per inflated view, so rebinding a recycled view does not
        // scale it again.
        ESViewUtil.scaleContentView(view.findViewById<ViewGroup>(R.id.rlBg))
        return ActicleItem(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ActicleItem, position: Int) {
        // Any exception while binding is printed and swallowed, and the row keeps whatever was set
        // before the failure.
        try {
            val article = items[position]
            GlideUtils.setImgCricle(mContext, article.img, holder.image, R.drawable.bg_venues_default, 4)
            holder.title.text = article.title
            holder.group.text = article.nickname
            // The read count is shown in the view named time, and the praise count in count.
            holder.time.text = article.readnumber
            holder.count.text = article.praisenumber.toString()

            holder.icType.setImageResource(getFindTabIc(article.squence))
            // The listener is replaced on each bind, so a tap always opens the article now at this
            // position.
            holder.rlBg.setOnClickListener {
                val intent = Intent(mContext, WebWhiteTitleActivity::class.java)
                intent.putExtra("title", "发现详情")
                // The detail page receives the user's token and the article id as query
                // parameters.
                intent.putExtra("url", TennisApplication.SERVER_BASEURL + "html/cms/view.jsp?accessToken=" + UserUtils.getToken(mContext) + "&id=" + article.id)
                intent.putExtra("right", "")
                mContext.startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Values 1 to 4 each have their own icon; any other value, such as 0 or 7, falls back to the
     * city icon.
     */
    fun getFindTabIc(flag: Int): Int {
        when (flag) {
            1 -> return R.drawable.find_man_selected
            2 -> return R.drawable.find_match_selected
            3 -> return R.drawable.find_equ_selected
            4 -> return R.drawable.find_skill_selected
            else -> return R.drawable.find_city_selected
        }
    }

    /**
     * Every view is looked up once when the holder is created, so binds only assign values.
     */
    class ActicleItem(item: View) : RecyclerView.ViewHolder(item) {
        var rlBg: CardView = item.findViewById(R.id.rlBg)
        var image: ImageView = item.findViewById(R.id.image)
        var title: TextView = item.findViewById(R.id.title)
        var group: TextView = item.findViewById(R.id.group)
        var icApprise: ImageView = item.findViewById(R.id.ic_apprise)
        var count: TextView = item.findViewById(R.id.count)
        var icClock: ImageView = item.findViewById(R.id.ic_clock)
        var time: TextView = item.findViewById(R.id.time)
        var icType: ImageView = item.findViewById(R.id.ic_type)

    }
}

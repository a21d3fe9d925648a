/*
 * Centered dialog that shows one game's sign-up count, price, state and joined users, with close
 * and share buttons. onCreate inflates the views and links the adapter to the shared list.
 * updateData then fills the views and refreshes that list, so it has to run after the dialog has
 * been created. getShareEntity builds share data and reads no dialog state.
 */
package com.zenvara.tennis.coach.dialog

import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.adapter.HasBeenReleasedFreeTennisAdapter
import com.zenvara.tennis.coach.bean.DownWindSimp
import com.zenvara.tennis.coach.bean.UserSimpVo
import com.zenvara.tennis.util.tool.NumberUtil
import com.syvolio.main.entity.ShareEntity

/**
 * @fun 自由球局
 */
class FreeTennisDialog(c: Context) : Dialog(c, R.style.confirm_dialog) {
    private var onShareClickListener: (() -> Unit)? = null

    val c: Context

    /**
     * Same list instance the adapter holds, so updateData changes it in place and never replaces
     * it.
     */
    private val list: ArrayList<UserSimpVo> = arrayListOf()
    private lateinit var adapter: HasBeenReleasedFreeTennisAdapter

    /**
     * Needs onCreate to have run first: before that the views are not inflated and adapter is not
     * initialized, so this would throw.
     */
    fun updateData(data: DownWindSimp) {
        // Shows joined count over capacity, for example 3/8.
        findViewById<TextView>(R.id.tvSignUp).text = "${data.nowNum}/${data.maxNum}"
        findViewById<TextView>(R.id.tvCost).text = "¥ ${NumberUtil.subZeroAndDot(data.price)}"
        // State 1 shows recruiting, 2 shows ended, and any other value shows cancelled.
        findViewById<TextView>(R.id.tvState).text = when (data.state) {
            1 -> {
                "招募中"
            }
            2 -> {
                "已结束"
            }
            else -> {
                "已取消"
            }
        }
        // Replaces the old users rather than appending, so repeated calls do not duplicate rows.
        list.clear()
        list.addAll(data.userSimpVos)
        // An empty user list hides the list and shows the empty text; the adapter is refreshed
        // only when there are rows to show.
        if (list.size > 0) {
            findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvEmpty).visibility = View.GONE
            adapter.notifyDataSetChanged()
        } else {
            findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
            findViewById<TextView>(R.id.tvEmpty).visibility = View.VISIBLE
        }
    }

    /**
     * 分享
     */
    fun onShare(listener: () -> Unit) {
        this.onShareClickListener = listener
    }

    init {
        this.c = c
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = View.inflate(c, R.layout.dialog_tennis_free, null)
        setContentView(view)

        ESViewUtil.scaleContentView(view.findViewById<RelativeLayout>(R.id.rlContainer))
        window?.setGravity(Gravity.CENTER)

        // Built over the shared list, so later updateData calls only need notifyDataSetChanged.
        adapter = HasBeenReleasedFreeTennisAdapter(c, list)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tvShare).setOnClickListener {
            // Does nothing if onShare was never called; the dialog stays open after sharing.
            onShareClickListener?.invoke()
        }
    }

    fun getShareEntity(name: String, price: String,time:String, id: String,maxNum:Int,num:Int,venuesId:String): ShareEntity {
        val entity = ShareEntity()
        entity.title = "$name-$time"
        entity.webpageUrl = "http://app-api.tennis-app.example/html/tennis-official/index.html#/product-share?shareTitle=${Uri.encode(entity.title)}&productType=2&id=$id&title=${time}&price=${NumberUtil.subZeroAndDot(price.toDouble())}&venuesid=$venuesId"
        entity.thumbData = "http://cdn.tennis-app.example/Fh11WCytb6_lUNI-n9ZKf-oQtfya"
        entity.shareType = 3
        entity.scene = 1
        return entity
    }
}

/*
 * Binds a list of MineMatchSearchVosBean rows into one RecyclerView row layout and shows each row
 * differently depending on the constructor's userType. For userType 1, issueState and matchState
 * pick a state label and at most two buttons. For userType 2, matchState and matchOrderState do
 * so, and a price is shown. Every button and row click is forwarded with the bound item to a
 * single OnActionOrderListener, so the host must call setOnActionOrderListener before the user can
 * tap. Holders are reused as rows scroll, which is why each bind first hides both buttons and then
 * reveals only what the state needs.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.http.entity.MineMatchSearchVosBean
import com.zenvara.tennis.util.tool.NumberUtil
import com.zenvara.tennis.view.common.DisplayUtil

/**
 * 我的比赛 Adapter
 */
class MinMatchAdapter(
    val mContext: Context,
    val list: List<MineMatchSearchVosBean>,
    //用户类型 1 发布方 2 报名方
    val userType: Int,
    val matchType: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set only through setOnActionOrderListener. The click lambdas read it when tapped, not at
     * bind time, so binding works before it is set, but a tap before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: OnActionOrderListener

    /**
     * viewType is ignored, so every holder is a CreatItem built from the same layout, and the
     * `holder is CreatItem` checks in onBindViewHolder hold for every holder this adapter creates.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.item_halvedmatch, parent, false)
        // The row's llParent is handed to ESViewUtil.scaleContentView once per created view,
        // before the holder caches its child views; rebinding does not repeat this call.
        ESViewUtil.scaleContentView(view.findViewById<ViewGroup>(R.id.llParent))
        return CreatItem(view)
    }

    /**
     * The list is held by reference and read on each bind, so edits to it appear only after the
     * caller notifies the adapter.
     */
    override fun getItemCount(): Int = list.size

    /**
     * The outcome is chosen first by userType, then by issueState or matchState and
     * matchOrderState. Any other userType assigns nothing, leaving the reused holder as it was
     * last bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any exception thrown while binding is printed and swallowed, so the row keeps whatever
        // fields were set before the throw.
        try {
            val item = list[position]
            val matchState = item.matchState
            val matchOrderState = item.matchOrderState
            //用户类型 1 发布方 2 报名方
            when (userType) {
                1 -> {
                    if (holder is CreatItem) {
                        // Both buttons start hidden on every bind because holders are reused. For
                        // example, a holder that showed "删除比赛" and is rebound to a matchState 1
                        // row then shows only btnPay.
                        holder.btnCancel.visibility = View.GONE
                        holder.btnPay.visibility = View.GONE
                        holder.tvMatchId.text = item.sn
                        holder.tvName.text = item.address
                        // The title and the category text that
                        // DisplayUtil.Transform.getMatchCategory returns for projectType are
                        // joined with " - ".
                        holder.tvType.text =
                            item.title + " - " + DisplayUtil.Transform.getMatchCategory(
                                item.projectType.toInt()
                            )
                        holder.tvTime.text = item.dateTime
                        holder.ivIcon.setBackgroundResource(R.drawable.ic_match_creat)
                        // For this user type, tapping the row opens details whatever the state is.
                        holder.rlMatch.setOnClickListener {
                            if (listener != null) {
                                listener.onDetailsListener(item)
                            }
                        }
                        // issueState 1 takes priority over matchState: the row shows both buttons,
                        // cancel going to onCancleListener and pay to onIssueListener, and
                        // matchState is not consulted.
                        if (item.issueState == 1) {
                            //未发布
                            holder.btnPay.text = "立即发布"
                            holder.btnCancel.text = "删除比赛"
                            holder.btnCancel.visibility = View.VISIBLE
                            holder.btnPay.visibility = View.VISIBLE
                            holder.btnCancel.setOnClickListener {
                                if (listener != null) {
                                    listener.onCancleListener(item)
                                }
                            }
                            holder.btnPay.setOnClickListener {
                                if (listener != null) {
                                    listener.onIssueListener(item)
                                }
                            }

                            holder.tvState.text = "待发布"
                        } else {
                            // Published matches map matchState 1 to 6 to a state text and one
                            // action button. Every state routes to onManagerListener.
                            when (matchState) {
                                1 -> {
                                    holder.tvState.text = "报名中"
                                    holder.btnPay.visibility = View.VISIBLE
                                    holder.btnPay.text = "管理比赛"
                                    holder.btnPay.setOnClickListener {
                                        if (listener != null) {
                                            listener.onManagerListener(item)
                                        }
                                    }
                                }
                                // Only the button label differs between these states: matchState 2
                                // reads "开始比赛", 1, 3 and 4 read "管理比赛", and 5 and 6 read "查看记录".
                                // All of them call the same method, so a listener that needs to
                                // tell them apart reads the item's matchState.
                                2 -> {
                                    holder.tvState.text = "筹备中"
                                    holder.btnPay.visibility = View.VISIBLE
                                    holder.btnPay.setText("开始比赛")
                                    holder.btnPay.setOnClickListener {
                                        if (listener != null) {
                                            listener.onManagerListener(item)
                                        }
                                    }
                                }
                                3 -> {
                                    holder.tvState.text = "进行中"
                                    holder.btnPay.visibility = View.VISIBLE
                                    holder.btnPay.setText("管理比赛")
                                    holder.btnPay.setOnClickListener {
                                        if (listener != null) {
                                            listener.onManagerListener(item)
                                        }
                                    }
                                }
                                4 -> {
                                    holder.tvState.text = "决战中"
                                    holder.btnPay.visibility = View.VISIBLE
                                    holder.btnPay.setText("管理比赛")
                                    holder.btnPay.setOnClickListener {
                                        if (listener != null) {
                                            listener.onManagerListener(item)
                                        }
                                    }
                                }
                                5 -> {
                                    holder.tvState.text = "未成功"
                                    holder.btnPay.visibility = View.VISIBLE
                                    holder.btnPay.setText("查看记录")
                                    holder.btnPay.setOnClickListener {
                                        if (listener != null) {
                                            listener.onManagerListener(item)
                                        }
                                    }
                                }

                                6 -> {
                                    holder.tvState.text = "已结束"
                                    holder.btnPay.visibility = View.VISIBLE
                                    holder.btnPay.setText("查看记录")
                                    holder.btnPay.setOnClickListener {
                                        if (listener != null) {
                                            listener.onManagerListener(item)
                                        }
                                    }
                                }
                            }
                        }

                    }
                }
                /**
                 * 报名方
                 */
                2 -> {
                    if (holder is CreatItem) {
                        holder.btnCancel.visibility = View.GONE
                        holder.btnPay.visibility = View.GONE
                        holder.tvMatchId.text = item.sn
                        holder.tvName.text = item.address
                        holder.tvType.text =
                            item.title + " - " + DisplayUtil.Transform.getMatchCategory(
                                item.projectType.toInt()
                            )
                        holder.tvTime.text = item.dateTime
                        holder.ivIcon.setBackgroundResource(R.drawable.ic_match_baoming)
                        // Only this user type's branch makes the price row visible.
                        holder.llPrice.visibility = View.VISIBLE
                        // The price is turned into a string and passed to
                        // NumberUtil.subZeroAndDot, then prefixed with the character Html.fromHtml
                        // produces for the yen entity and a space.
                        holder.tvPrice.text =
                            Html.fromHtml("&yen").toString() + " " + NumberUtil.subZeroAndDot("${item.price}")

                        // The bottom strip always forwards to onViewListener, while rlMatch is
                        // wired per state below, so two areas of one row can call different
                        // listener methods.
                        holder.rlBottom.setOnClickListener {
                            if (listener != null) {
                                listener.onViewListener(item)
                            }
                        }

                        // A matchState outside 1 to 6 sets neither a label nor an rlMatch listener
                        // here; only the matchOrderState 3 block below can still set the listener.
                        when (matchState) {
                            1 -> {
                                holder.tvState.text = "报名中"
                                // In this state the order state refines the label. With 1, the row
                                // shows "待付款" and a pay button, and the row calls onViewListener.
                                // With -1 or 2, it shows "已报名" and a "取消报名" button, and the row
                                // calls onDetailsListener. Any other value keeps "报名中" with no
                                // button.
                                if (matchOrderState == 1) {
                                    holder.tvState.text = "待付款"
                                    holder.btnPay.visibility = View.VISIBLE
                                    holder.btnPay.text = "立即支付"
                                    holder.btnPay.setOnClickListener {
                                        if (listener != null) {
                                            listener.onPayListener(item)
                                        }
                                    }
                                    holder.rlMatch.setOnClickListener {
                                        if (listener != null) {
                                            listener.onViewListener(item)
                                        }
                                    }

                                } else if (matchOrderState == -1 || matchOrderState == 2) {
                                    holder.tvState.text = "已报名"
                                    holder.btnPay.visibility = View.GONE
                                    holder.btnCancel.text = "取消报名"
                                    holder.btnCancel.visibility = View.VISIBLE
                                    holder.btnCancel.setOnClickListener {
                                        if (listener != null) {
                                            listener.onCancleListener(item)
                                        }
                                    }

                                    holder.rlMatch.setOnClickListener {
                                        if (listener != null) {
                                            listener.onDetailsListener(item)
                                        }
                                    }

                                }
                            }
                            2 -> {
                                holder.tvState.text = "筹备中"
                                holder.btnPay.visibility = View.GONE
                                holder.btnPay.setText("管理比赛")
                                holder.btnPay.setOnClickListener {
                                    if (listener != null) {
                                        listener.onManagerListener(item)
                                    }
                                }
                                holder.rlMatch.setOnClickListener {
                                    if (listener != null) {
                                        listener.onDetailsListener(item)
                                    }
                                }
                            }
                            // States 3 and 4 show "管理比赛" to this user type too, routed to
                            // onManagerListener, and the row opens details.
                            3 -> {
                                holder.tvState.text = "进行中"
                                holder.btnPay.visibility = View.VISIBLE
                                holder.btnPay.setText("管理比赛")
                                holder.btnPay.setOnClickListener {
                                    if (listener != null) {
                                        listener.onManagerListener(item)
                                    }
                                }
                                holder.rlMatch.setOnClickListener {
                                    if (listener != null) {
                                        listener.onDetailsListener(item)
                                    }
                                }
                            }
                            4 -> {
                                holder.tvState.text = "决战中"
                                holder.btnPay.visibility = View.VISIBLE
                                holder.btnPay.setText("管理比赛")
                                holder.btnPay.setOnClickListener {
                                    if (listener != null) {
                                        listener.onManagerListener(item)
                                    }
                                }
                                holder.rlMatch.setOnClickListener {
                                    if (listener != null) {
                                        listener.onDetailsListener(item)
                                    }
                                }
                            }
                            // A match in this state offers only "删除记录" through onDelListener;
                            // btnPay stays hidden from the reset at the top of the branch.
                            5 -> {
                                holder.tvState.text = "未成功"
                                holder.btnCancel.visibility = View.VISIBLE
                                holder.btnCancel.text = "删除记录"
                                holder.btnCancel.setOnClickListener {
                                    if (listener != null) {
                                        listener.onDelListener(item)
                                    }
                                }
                                holder.rlMatch.setOnClickListener {
                                    if (listener != null) {
                                        listener.onDetailsListener(item)
                                    }
                                }

                            }

                            // This state reuses onManagerListener under the label "查看记录", the same
                            // call the manage button makes.
                            6 -> {
                                holder.tvState.text = "已结束"
                                holder.btnPay.visibility = View.VISIBLE
                                holder.btnPay.setText("查看记录")
                                holder.btnPay.setOnClickListener {
                                    if (listener != null) {
                                        listener.onManagerListener(item)
                                    }
                                }
                                holder.rlMatch.setOnClickListener {
                                    if (listener != null) {
                                        listener.onDetailsListener(item)
                                    }
                                }
                            }
                        }

                        // This block runs after the matchState branch and overrides it. Order
                        // state 3 hides btnPay, shows "删除记录" wired to onDelListener and makes
                        // rlMatch call onViewListener, while tvState keeps the branch's label.
                        // Example: matchState 3 with matchOrderState 3 reads "进行中" but offers only
                        // the delete button.
                        if (matchOrderState == 3) {
                            holder.btnPay.visibility = View.GONE
                            holder.btnCancel.visibility = View.VISIBLE
                            holder.btnCancel.text = "删除记录"
                            holder.btnCancel.setOnClickListener {
                                if (listener != null) {
                                    listener.onDelListener(item)
                                }
                            }
                            holder.rlMatch.setOnClickListener {
                                if (listener != null) {
                                    listener.onViewListener(item)
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // The failure is only printed; callers get no signal that this row's binding stopped
            // partway.
            e.printStackTrace()
        }
    }

    /**
     * Looks up every child view once when the holder is built, so binding only assigns to cached
     * references. The layout must contain all these ids: a missing one puts null into a non-null
     * property and throws here, outside the bind try/catch.
     */
    class CreatItem(view: View) : RecyclerView.ViewHolder(view) {
        var llParent: LinearLayout = view.findViewById<LinearLayout>(R.id.llParent)
        var tvMatchId: TextView = view.findViewById<TextView>(R.id.tvMatchId)
        var tvState: TextView = view.findViewById<TextView>(R.id.tvState)
        var rlMatch: RelativeLayout = view.findViewById<RelativeLayout>(R.id.rlMatch)
        var ivIcon: ImageView = view.findViewById<ImageView>(R.id.ivIcon)
        var tvName: TextView = view.findViewById<TextView>(R.id.tvName)
        var tvType: TextView = view.findViewById<TextView>(R.id.tvType)
        var tvTime: TextView = view.findViewById<TextView>(R.id.tvTime)
        var rlBottom: RelativeLayout = view.findViewById<RelativeLayout>(R.id.rlBottom)
        var llPrice: LinearLayout = view.findViewById<LinearLayout>(R.id.llPrice)
        var tvPrice: TextView = view.findViewById<TextView>(R.id.tvPrice)
        var btnCancel: Button = view.findViewById<Button>(R.id.btnCancel)
        var btnPay: Button = view.findViewById<Button>(R.id.btnPay)

    }

    /**
     * One callback set serves both user types. Each method receives the bound item, and the
     * adapter itself changes no data, so any change after an action is up to the host.
     */
    interface OnActionOrderListener {
        /**
         * 取消报名/删除比赛
         */
        fun onCancleListener(item: MineMatchSearchVosBean)

        /**
         * 删除记录
         */
        fun onDelListener(item: MineMatchSearchVosBean)

        /**
         * 管理比赛/开始比赛
         */
        fun onManagerListener(item: MineMatchSearchVosBean)

        /**
         * 立即支付
         */
        fun onPayListener(item: MineMatchSearchVosBean)

        /**
         * Called when the registrant side's bottom strip is tapped, when its row is tapped while
         * matchOrderState is 1, and when its row is tapped with matchOrderState 3.
         */
        fun onViewListener(item: MineMatchSearchVosBean)

        /**
         * 比赛详情
         */
        fun onDetailsListener(item: MineMatchSearchVosBean)

        /**
         * 发布比赛
         */
        fun onIssueListener(item: MineMatchSearchVosBean)

    }

    /**
     * Replaces any earlier listener. The click lambdas read the property only when tapped, so
     * holders bound before this call also use the new listener.
     */
    fun setOnActionOrderListener(onActionOrderListener: OnActionOrderListener) {
        this.listener = onActionOrderListener
    }


}

/*
 * Binds the user's group class order rows. Each bind loads the class logo and the first member's
 * avatar, gives the nested list a fresh horizontal ZubanHeadAdapter for the remaining members, and
 * fills in the course details. It then sets the action button, status label and countdown from the
 * order state and then the class state. Taps on the action button come back through the
 * child-click listener.
 */
package com.zenvara.tennis.adapter

import android.graphics.Color
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.ZuBanListUserSimpVo
import com.zenvara.tennis.coach.util.GlideRoundTransform
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.coach.weight.divider.ZubanDecoration
import com.syvolio.man.bean.InviteClassOrderRow
import com.syvolio.man.newui.views.CountDownView

class MyZuBanOrderListAdapter(mData: MutableList<InviteClassOrderRow>) :
    BaseQuickAdapter<InviteClassOrderRow,
            BaseViewHolder>(R.layout.item_my_zuban_order, mData) {

    init {
        addChildClickViewIds(R.id.tv_btnAction)
    }

    /**
     * One instance is shared by every row's nested list; it is removed before it is added again,
     * so each list holds it at most once across rebinds.
     */
    val deco = ZubanDecoration()

    override fun convert(holder: BaseViewHolder, item: InviteClassOrderRow) {

        // Tells RecyclerView not to recycle this holder, so its nested list and countdown are not
        // handed to another row.
        holder.setIsRecyclable(false)

        val recyclerView = holder.getView<RecyclerView>(R.id.rv_zuban)
        val headImage = holder.getView<ImageView>(R.id.img_head)

        val imgZuBanLogo = holder.getView<ImageView>(R.id.iv_img1)

        val countDown = holder.getView<CountDownView>(R.id.deadlinetv)


        // A null or empty introduction falls back to a bundled mipmap logo; otherwise the
        // introduction value is loaded as the logo image.
        if (item!!.inviteClassSearchVo.productVenuesSearchVo.introduction.isNullOrEmpty()) {
            Glide.with(context).load(R.mipmap.icon_my_banzu).into(imgZuBanLogo);
        } else {
            GlideUtils.setImgCricle2(
                context,
                item!!.inviteClassSearchVo.productVenuesSearchVo.introduction, imgZuBanLogo, 4
            )
        }

        //邀请图片头像
        if (!item!!.inviteClassSearchVo.userSimpVos.isEmpty()) {
            // The head image shows the first member; with no members, headImage is not touched on
            // this bind.
            val photo = item!!.inviteClassSearchVo!!.userSimpVos[0].photo;
            GlideUtils.setImgCricle(
                context,
                photo,
                headImage,
                GlideRoundTransform(
                    context,
                    1020
                )
            )
        }

        // A new adapter is created and attached on every bind rather than reused.
        val adapter = ZubanHeadAdapter(mutableListOf<ZuBanListUserSimpVo>())

        recyclerView!!.layoutManager = LinearLayoutManager(recyclerView!!.context, RecyclerView.HORIZONTAL, false)
        recyclerView!!.adapter = adapter

        // The strip shows every member except the first, who is already in the head image: with
        // three members it gets the second and third, and with zero or one it stays empty.
        if (item!!.inviteClassSearchVo.userSimpVos.size > 1) {
            adapter.data.addAll(item!!.inviteClassSearchVo!!.userSimpVos);
            adapter.data.removeAt(0)
        } else {
            adapter.data.clear();
        }

        // A single full refresh follows the list edits above, since addAll and removeAt on data do
        // not notify on their own.
        adapter.notifyDataSetChanged()
        recyclerView!!.removeItemDecoration(deco)
        recyclerView!!.addItemDecoration(deco)

        //课程名
        holder.setText(R.id.tv_card, item!!.inviteClassSearchVo.productVenuesSearchVo.name)

        //课时次
        holder.setText(
            R.id.tv_typeCi,
            item!!.inviteClassSearchVo.productVenuesSearchVo.min.toString() + "次课"
        )
        //班人数
        holder.setText(
            R.id.tv_typeBan,
            item!!.inviteClassSearchVo.productVenuesSearchVo.persons.toString() + "人班"
        )

        //价格
        holder.setText(
            R.id.tv_price,
            item!!.inviteClassSearchVo.productVenuesSearchVo.price.toString()
        )

        //报名人数
        holder.setText(
            R.id.tv_type,
            "最多招募" + item!!.inviteClassSearchVo.productVenuesSearchVo.persons + "人\n已经报名" + item!!.inviteClassSearchVo!!.userSimpVos.size + "人"
        )

        // Both countdown views start hidden; only class state 4 shows them again.
        holder.setGone(R.id.tv_countDown, true);
        holder.setGone(R.id.deadlinetv, true);

        // Order state 1 gets a filled button and a fixed status label; setVisible(false) leaves
        // the countdown views invisible but still taking layout space, unlike setGone above.
        if (item!!.state == 1) {
            holder.setText(R.id.tv_btnAction, "继续支付")
            holder.setGone(R.id.tv_btnAction, false)

            holder.setVisible(R.id.tv_countDown, false)
            holder.setVisible(R.id.deadlinetv, false)

            holder.setText(R.id.tv_state, "待支付")

            holder.setTextColor(R.id.tv_btnAction, Color.parseColor("#ffffff"))
            holder.setBackgroundResource(R.id.tv_btnAction, R.drawable.shape_bg_line_all_ff7600);


        } else if ((item!!.state == 2) || (item!!.state == -1)) {

            // For order state 2 or -1, class state 4 gets an outlined invite button and starts the
            // countdown, and class state 5 gets a grey details button; any other class state sets
            // neither the button nor the status label.
            if (item!!.inviteClassSearchVo.state == 4) {
                holder.setText(R.id.tv_btnAction, "邀请好友")
                holder.setGone(R.id.tv_btnAction, false)
                holder.setText(R.id.tv_state, "组班中")

                holder.setTextColor(R.id.tv_btnAction, Color.parseColor("#ff7600"))
                holder.setBackgroundResource(R.id.tv_btnAction, R.drawable.shape_bg_line_ff7600);

                // The countdown starts from the class's leftSeconds.
                countDown.startTime(item.inviteClassSearchVo.leftSeconds);

                holder.setGone(R.id.tv_countDown, false)
                holder.setGone(R.id.deadlinetv, false)

            } else if (item!!.inviteClassSearchVo.state == 5) {

                holder.setText(R.id.tv_btnAction, "查看详情")
                holder.setGone(R.id.tv_btnAction, false)
                holder.setText(R.id.tv_state, "已成班")

                holder.setVisible(R.id.tv_countDown, false)
                holder.setVisible(R.id.deadlinetv, false)

                holder.setTextColor(R.id.tv_btnAction, Color.parseColor("#808080"))
                holder.setBackgroundResource(R.id.tv_btnAction, R.drawable.shape_bg_d0d0d0);

            }


        } else if (item!!.state == 3) {
            // Order state 3 hides the button and sets a fixed status label; any other order state
            // not handled above sets neither.
            holder.setGone(R.id.tv_btnAction, true)
            holder.setText(R.id.tv_state, "未成功")
        }

        // The venue name is set last, whatever the state.
        holder.setText(R.id.tv_veneueName, item!!.venuesSimpleVo.name);

    }
}

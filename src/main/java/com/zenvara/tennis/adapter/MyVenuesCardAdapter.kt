/*
 * Binds the stored-value cards the user owns, showing the background image, card name, remaining
 * balance and bound mobile number. Text colours turn white for one specific background image. The
 * mobile number comes from the user getter, which reads the saved object again on every bind.
 */
package com.zenvara.tennis.adapter

import android.graphics.Color
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.MyCardRow
import com.zenvara.tennis.coach.bean.UserBean
import com.zenvara.tennis.coach.util.GlideUtils
import com.zenvara.tennis.util.tool.ObjectUtils
import com.syvolio.man.utils.VerifyUtils

class MyVenuesCardAdapter(mData: MutableList<MyCardRow>) :
    BaseQuickAdapter<MyCardRow, BaseViewHolder>(R.layout.item_card_my, mData) {

    init {
        // Taps on the use button are reported through the child-click listener.
        addChildClickViewIds(R.id.tv_cardUse)
    }

    override fun convert(holder: BaseViewHolder, item: MyCardRow) {

        val img = holder.getView<ImageView>(R.id.img_bg)

        GlideUtils.setImgCricle2(context, item.venuesCardSearchVo.img, img, 4)

        holder.setText(R.id.tv_card, item.venuesCardSearchVo.name)
        holder.setText(R.id.tv_price, VerifyUtils.isIntNum(item.leftPoint))
        // When no user is saved, user?.mobile is null and the label ends in "null".
        holder.setText(R.id.tv_mobile, "绑定手机号：" + user?.mobile)

        // Cards whose image equals this one fixed address get white text; every other card gets a
        // dark title and a grey mobile line.
        if (item.venuesCardSearchVo.img != "http://cdn.example/FpS5EwEbpAoBYXrsEcge2xYViUCe") {

            holder.setTextColor(R.id.tv_card, Color.parseColor("#ff303030"))
            holder.setTextColor(R.id.tv_mobile, Color.parseColor("#ff808080"))

        } else {

            holder.setTextColor(R.id.tv_mobile, Color.parseColor("#ffffff"))
            holder.setTextColor(R.id.tv_card, Color.parseColor("#ffffff"))

        }

    }

    /**
     * Reads the object stored under "userBean" through ObjectUtils on each access; a value that is
     * not a UserBean, or any exception, yields null, and the exception's stack trace is printed.
     */
    val user: UserBean?
        get() {
            return try {
                val loginStatus = ObjectUtils.getObject(context, "userBean")
                if (loginStatus is UserBean) {
                    loginStatus
                } else {
                    null
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
}

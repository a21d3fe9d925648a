/*
 * Turns each map entry into one form row, with the key as the field label and the value as the
 * hint or shown text, and writes edits back into the shared studio object. Rows follow the map's
 * iteration order. The teaching-age row cannot be typed into: it shows a text view with a down
 * arrow, calls onItemClickListener on tap, and sets studio.age from the shown text each time it is
 * bound. The phone, city and coach rows copy their text into studio as it changes.
 */
package com.zenvara.tennis.coach.adapter

import android.content.Context
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.Studio
import com.zenvara.tennis.coach.extensions.afterTextChanged

class StudioListAdapter(
    val c: Context?,
    val map: Map<String, String>?,
    val studio: Studio?,
    val onItemClickListener: () -> Unit
) :
    RecyclerView.Adapter<StudioListAdapter.StudioHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): StudioHolder {
        val inflate = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_input_field_list, parent, false)
        ESViewUtil.scaleContentView(inflate.findViewById<LinearLayout>(R.id.llInputContainer))

        return StudioHolder(inflate)
    }

    /**
     * A null map yields no rows.
     */
    override fun getItemCount(): Int = map?.size ?: 0

    override fun onBindViewHolder(holder: StudioHolder, position: Int) {
        // elementAt walks the entries from the start on each call, twice per bind.
        val key = map?.entries?.elementAt(position)?.key
        val value = map?.entries?.elementAt(position)?.value

        holder.bind(key, value)
    }

    inner class StudioHolder(val item: View) : RecyclerView.ViewHolder(item) {

        private val labelName: TextView = item.findViewById(R.id.tvFieldName)
        private val hintContent: EditText = item.findViewById(R.id.etFieldContent)
        private val tvContent: TextView = item.findViewById(R.id.tvFieldContent)
        private val down: ImageView = item.findViewById(R.id.ivDown)

        fun bind(label: String?, hint: String?) {

            // A null value leaves the hint and text of whatever row this holder showed before.
            if (hint != null) {
                hintContent.hint = hint
                tvContent.text = hint
                val color = c?.resources?.let {
                    // Only the prompt text is drawn in the hint color, so an unselected age reads
                    // as a prompt; with a null context the color stays as it was.
                    if(hint == "请选择真实教龄"){
                        it.getColor(R.color.edit_textcolor_hint)
                    }else{
                        it.getColor(R.color.textColorDark)
                    }
                }
                if (color != null) {
                    tvContent.setTextColor(color)
                }
            }

            label?.let { l ->
                labelName.text = label
                // 选择教龄
                if (label == "真实教龄") {
                    item.setOnClickListener {
                        onItemClickListener()
                    }
                    down.visibility = View.VISIBLE
                    hintContent.visibility = View.GONE
                    tvContent.visibility = View.VISIBLE
                    // For example, a shown value of 3-5年 sets age 3, while the prompt falls to the
                    // else branch and sets 5; a new choice reaches studio only when this row is
                    // bound again.
                    studio?.age = findTypeByAge(tvContent.text.toString())

                } else {// 不是选择教龄
                    // Clears the tap handler that a recycled age row may have left on this view.
                    item.setOnClickListener(null)
                    down.visibility = View.GONE
                    hintContent.visibility = View.VISIBLE
                    tvContent.visibility = View.GONE
                }
                hintContent.inputType =
                    if (label == "手机号码") InputType.TYPE_CLASS_PHONE else InputType.TYPE_CLASS_TEXT
                hintContent.afterTextChanged {
                    when (l) {
                        "手机号码" -> {
                            studio?.phone = it
                        }
                        "教学城市" -> {
                            studio?.city = it
                        }
                        "教练姓名" -> {
                            studio?.coach = it
                        }
                    }
                }
            }

        }

        /** 通过教龄文字找到对应的教龄类型 并返回 **/
        private fun findTypeByAge(type: String): Int {
            return when (type) {
                "1年" -> 1
                "2年" -> 2
                "3-5年" -> 3
                "5年以上" -> 4
                else -> 5
            }
        }
    }
}

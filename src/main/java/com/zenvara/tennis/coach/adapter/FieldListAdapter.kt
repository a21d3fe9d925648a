/*
 * Shows a venue form in a RecyclerView built from a label-to-hint map, and writes what the user
 * enters straight into the shared Field object. Rows follow the iteration order of the map's
 * entries. The first four rows are text inputs, the fifth is a plain label, and the rest are
 * counts with minus and plus buttons. Each holder remembers the label it is bound to and registers
 * its text watcher only once, so a recycled row writes to the Field property of its latest label.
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
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.Field
import com.zenvara.tennis.coach.extensions.afterTextChanged

/**
 * Both map and field may be null: a null map gives an empty list, and a null field makes every
 * edit go nowhere.
 */
class FieldListAdapter(val context: Context?, val map: Map<String, String>?, val field: Field?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> InputHolder(inflate(parent, R.layout.item_input_field_list))
            1 -> LabelHolder(inflate(parent, R.layout.item_field_count))
            else -> CountHolder(inflate(parent, R.layout.item_number_field_list_count))
        }
    }

    private fun inflate(parent: ViewGroup?, redId: Int): View {
        return LayoutInflater.from(parent?.context).inflate(redId, parent, false)
    }

    override fun getItemCount(): Int {
        return map?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is InputHolder -> {
                val key = map?.entries?.elementAt(position)?.key
                val v = map?.entries?.elementAt(position)?.value
                holder.bind(key, v)
            }
            is LabelHolder -> holder.bind(map?.entries?.elementAt(position)?.key)
            is CountHolder -> holder.bind(map?.entries?.elementAt(position)?.key)
        }
    }

    /**
     * The type depends only on position, not on the map contents, so the map must put its four
     * text entries first and its label entry fifth; in a seven-entry map, positions 5 and 6 both
     * get type 2.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position in 0..3) {
            // 输入框类型
            0
        } else if (position == 4) {
            // 场地类型
            1
        } else {
            // 数字类型
            2
        }
    }

    inner class InputHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val labelName: TextView = itemView.findViewById(R.id.tvFieldName)
        private val contentHint: EditText = itemView.findViewById(R.id.etFieldContent)
        /**
         * The label last passed to bind; the single watcher reads it at callback time to choose
         * which Field property to set.
         */
        private var boundLabel: String? = null
        /**
         * Prevents a second watcher from being added each time the recycled holder is bound again.
         */
        private var watching = false


        fun bind(label: String?, hint: String?) {
            ESViewUtil.scaleContentView(itemView.findViewById<View>(R.id.llInputContainer) as LinearLayout)
            labelName.text = label
            contentHint.hint = hint
            // Only the phone-number label gets the phone keyboard; every other input row uses
            // plain text.
            if (label == "手机号码") {
                contentHint.inputType = InputType.TYPE_CLASS_PHONE
            } else {
                contentHint.inputType = InputType.TYPE_CLASS_TEXT
            }
            boundLabel = label
            if (!watching) {
            watching = true
            // Text is stored only under the four labels below; any other bound label leaves field
            // unchanged.
            contentHint.afterTextChanged {
                text ->
                when (boundLabel) {
                    "场馆名称" -> field?.venues = text
                    "手机号码" -> field?.phone = text
                    "教学城市" -> field?.city = text
                    "场馆地址" -> field?.address = text
                }
            }
            }
        }
    }

    inner class LabelHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val count: TextView = itemView.findViewById(R.id.tvFieldCount)

        fun bind(label: String?) {
            ESViewUtil.scaleView(itemView.findViewById<View>(R.id.tvFieldCount) as TextView)
            count.text = label
        }
    }

    // 带按钮的数量输入框
    inner class CountHolder(val item: View) : RecyclerView.ViewHolder(item) {
        private val reduce: ImageView = item.findViewById(R.id.ivReduce)
        private val plus: ImageView = item.findViewById(R.id.ivPlus)
        private val etCount: EditText = item.findViewById(R.id.etCount)
        private val labelName: TextView = item.findViewById(R.id.tvFieldName)
        /**
         * Holds one of the three count labels; the watcher uses it to pick indoor, open-air or
         * roofed count.
         */
        private var boundLabel: String? = null
        private var watching = false

        fun bind(label: String?) {
            ESViewUtil.scaleContentView(item.findViewById<View>(R.id.llNumberContainer) as LinearLayout)
            labelName.text = label
            // setOnClickListener replaces the earlier listener, so rebinding does not stack
            // clicks. An empty box becomes "0" instead of changing. Otherwise "5" becomes "4", and
            // at "0" the press does nothing, so the buttons never go below zero.
            reduce.setOnClickListener {
                val typed = etCount.text.toString()
                if (typed.isEmpty()) {
                    etCount.setText("0")
                    return@setOnClickListener
                } else {
                    var count = typed.toInt()
                    if (count == 0) return@setOnClickListener
                    count -= 1
                    etCount.setText(count.toString())
                }
            }
            // Stops at 100: "99" becomes "100", and a press at "100" leaves it unchanged.
            plus.setOnClickListener {
                val typed = etCount.text.toString()
                if (typed.isEmpty()) {
                    etCount.setText("0")
                    return@setOnClickListener
                } else {
                    val count = typed.toInt()
                    if (count >= 100) return@setOnClickListener
                    etCount.setText((count + 1).toString())
                }
            }

            // Set before the setText below, so that if the existing watcher fires for that
            // setText, it stores into the new label's property rather than the previous one.
            boundLabel = label
            // Prefills the stored count for the label, or empty text when field, the count or a
            // matching label is missing.
            etCount.setText(when (label) {
                "室内" -> field?.inDoorNumber?.toString()
                "露天" -> field?.outDoorNumber?.toString()
                "顶棚" -> field?.ceilingNumber?.toString()
                else -> null
            } ?: "")
            if (!watching) {
            watching = true
            etCount.afterTextChanged {
                // Empty text is ignored, so clearing the box keeps the last stored count.
                if (it.isEmpty()) return@afterTextChanged
                if (it.toInt() < 0) {
                    etCount.setText("0")
                    return@afterTextChanged
                }else if (it.toInt() > 100) {
                    Toast.makeText(context, "输入数量请小于100", Toast.LENGTH_SHORT).show()
                    etCount.setText("100")
                    return@afterTextChanged
                }
                // Keeps the cursor after the last digit after each change, including changes made
                // by the buttons' setText.
                etCount.setSelection(etCount.length())
                when (boundLabel) {
                    "室内" ->  field?.inDoorNumber = it.toInt()
                    "露天" ->  field?.outDoorNumber = it.toInt()
                    "顶棚" ->  field?.ceilingNumber = it.toInt()
                }
            }
            }
        }
    }
}

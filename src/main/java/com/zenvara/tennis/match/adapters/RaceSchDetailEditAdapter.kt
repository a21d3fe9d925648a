/*
 * Binds editable score rows for two sides and writes each edit straight back into the row's
 * RaceSchDetailScoreBean, flagging it with isNeedUpload. When either field gains focus, the row's
 * current index is passed to ClickListenerInterface.doFocusChange, but only once setClickListener
 * has been called. Clearing a field on a row with a non-empty id stores -2 as that score; on a row
 * with an empty id, a cleared field changes nothing.
 */
package com.zenvara.tennis.match.adapters

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenvara.tennis.R
import com.zenvara.tennis.bean.RaceSchDetailScoreBean

class RaceSchDetailEditAdapter(mData: MutableList<RaceSchDetailScoreBean>) :
    BaseQuickAdapter<RaceSchDetailScoreBean, BaseViewHolder>(R.layout.item_race_sch_detail_edit, mData) {

    private var clickListenerInterface: ClickListenerInterface? = null

    override fun convert(holder: BaseViewHolder, item: RaceSchDetailScoreBean) {
        // Keeping the holder out of the recycle pool ties each EditText, and the watchers added
        // below, to this one bean; a reused field would otherwise write edits into another row's
        // scores.
        holder.setIsRecyclable(false)
        var etA: EditText = holder.getView(R.id.et_aScore)
        var etB: EditText = holder.getView(R.id.et_bScore)

        // Both fields are filled only when both scores are non-negative; for example, aScore 6
        // with bScore -2 leaves both fields as the layout provides them.
        if (item.aScore >= 0 && item.bScore >= 0) {
            etA!!.setText(item.aScore.toString())
            etB!!.setText(item.bScore.toString())
        }

        // Any focus left on these fields is dropped before the new focus listeners are attached.
        etA.clearFocus()
        etB.clearFocus()

        etA.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View, b: Boolean) {
                if (b) {
                    if (clickListenerInterface != null) {
                        clickListenerInterface!!.doFocusChange(getItemPosition(item))
                    }
                }
            }

        }

        etB.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(view: View, b: Boolean) {
                if (b) {
                    if (clickListenerInterface != null) {
                        clickListenerInterface!!.doFocusChange(getItemPosition(item))
                    }
                }
            }
        }

        // The watchers are attached after the fields are filled, so the prefilled values do not
        // set isNeedUpload on the first bind.
        etA.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                if (s.length == 0) {
                    if (item.id.isNotEmpty()) {
                        item.isNeedUpload = true
                        item.aScore = -2
                    }
                    return
                }
                // Text that toInt rejects, such as a number beyond Int range, is cleared. Clearing
                // re-enters afterTextChanged with empty text, which then follows the empty-text
                // rule above.
                try {
                    item.aScore=(s.toString()).toInt()
                    item.isNeedUpload = true
                } catch (e: Exception) {
                    etA.setText("")
                }

            }

        })

        etB.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                if (s.length == 0) {
                    if (item.id.isNotEmpty()) {
                        item.isNeedUpload = true
                        item.bScore = -2
                    }
                    return
                }
                try {
                    item.bScore=(s.toString()).toInt()
                    item.isNeedUpload = true
                } catch (e: Exception) {
                    etB.setText("")
                }

            }

        })
    }

    fun setClickListener(clickListener: ClickListenerInterface) {
        this.clickListenerInterface = clickListener
    }

    interface ClickListenerInterface {
        fun doFocusChange(position: Int)

    }

}

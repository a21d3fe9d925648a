/*
 * Bottom dialog that wraps a caller-supplied RecyclerView adapter under a title bar, with an
 * optional close button and a confirm button. Callers chain the setters, which only store values
 * in fields, and onCreate reads those fields once when the dialog is first shown, so changes made
 * afterwards are not applied. The adapter and the confirm listener are lateinit, so both must be
 * set before show or onCreate throws. setEmpty works the other way: it needs the views, so it
 * belongs after show.
 */
package com.zenvara.tennis.coach.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.Adapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R

/** 底部弹出框
 * */
class ChoiceDialog(val c: Context) : Dialog(c, R.style.Bottom_dialog_dim) {

    private lateinit var onConfirmClickListener: () -> Unit
    private var title: String? = null
    private var closeable = true
    /**
     * The color fields and rule use -1 to mean not set. titleBgColor is a color resource id, and
     * okBgColor is a background resource id.
     */
    private var titleBgColor = -1
    private var rule = -1
    private var okBgColor = -1
    private var text = "确定"
    private var dialogHeight = WindowManager.LayoutParams.WRAP_CONTENT
    private lateinit var dialogAdapter : Adapter<out ViewHolder>


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = View.inflate(c, R.layout.dialog_venue_children_cardcount, null)
        setContentView(view)
        val layout:LinearLayout = findViewById(R.id.llBg)
        ESViewUtil.scaleContentView(layout)
        val window = window
        window?.setGravity(Gravity.BOTTOM)
        window?.attributes = window?.attributes?.also {
            it.width = WindowManager.LayoutParams.MATCH_PARENT
            it.height = dialogHeight
        }
        val list = view.findViewById<RecyclerView>(R.id.rvList)
        list.layoutManager = LinearLayoutManager(c)
        list.hasFixedSize()
        list.adapter = dialogAdapter

        val title = view.findViewById<TextView>(R.id.tvTitle)
        title.text = this.title ?: ""
        // rule is a RelativeLayout verb added to the title; for example,
        // setTitlePosition(RelativeLayout.CENTER_IN_PARENT) centers it, and -1 keeps the placement
        // from the layout file.
        if (rule != -1){
            val layoutParams = title.layoutParams as RelativeLayout.LayoutParams
            layoutParams.addRule(rule)
            title.layoutParams = layoutParams
        }

        val cl = view.findViewById<RelativeLayout>(R.id.rlClose)
        cl.visibility = if (closeable) View.VISIBLE else View.GONE
        cl.setOnClickListener { dismiss() }
        if (titleBgColor != -1) {
            view.findViewById<RelativeLayout>(R.id.rlTitleContainer)!!.setBackgroundColor(context.resources.getColor(titleBgColor))
        }
        val btn = view.findViewById<TextView>(R.id.btCommit)
        btn.text = text
        // The listener is only invoked and does not dismiss the dialog, so the caller closes it if
        // needed.
        btn.setOnClickListener { onConfirmClickListener() }
        if (okBgColor != -1){
            btn.setBackgroundResource(okBgColor)
        }

    }

    fun setChoiceAdapter(adapter: Adapter<out ViewHolder>) : ChoiceDialog{
        this.dialogAdapter = adapter
        return this
    }

    fun setChoiceTitle(title : String) : ChoiceDialog{
        this.title = title
        return this
    }

    fun setOnConfirmClickListener(l: () -> Unit):ChoiceDialog {
        onConfirmClickListener = l
        return  this
    }

    fun closeEnabled(enable :Boolean):ChoiceDialog{
        closeable = enable
        return this
    }

    fun setTitleBackGroundColor(color :Int):ChoiceDialog{
        titleBgColor = color
        return this
    }

    fun setTitlePosition(r:Int):ChoiceDialog{
        rule = r
        return this
    }

    fun setOkBgColor(color: Int):ChoiceDialog{
        okBgColor = color
        return this
    }
    fun setConfirmText(text:String):ChoiceDialog{
        this.text = text
        return this
    }

    /**
     * This value becomes the window height in onCreate; pass a pixel size or a
     * WindowManager.LayoutParams constant such as MATCH_PARENT.
     */
    fun setHeight(height:Int):ChoiceDialog{
        this.dialogHeight = height
        return this
    }


    /**
     * Hides the list and shows the no-value text; these views exist only after onCreate has set
     * the content view.
     */
    fun setEmpty():ChoiceDialog{
        findViewById<RecyclerView>(R.id.rvList).visibility = View.GONE
        findViewById<TextView>(R.id.tvNoValue).visibility = View.VISIBLE
        return this
    }


}

/*
 * Shows a bottom sheet with six text fields taken from an optional Feature. The dialog closes from
 * either the close area or the commit button. The one-argument constructor leaves feature null, so
 * the layout's own texts stay. The two-argument constructor stores the Feature that onCreate
 * reads.
 */
package com.zenvara.tennis.coach.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.bean.Feature

class VenueChildrenBaoXianDialog(val mContext: Context) : Dialog(mContext, R.style.Bottom_dialog_dim) {
    private var feature: Feature? = null

    constructor(context: Context,f:Feature?):this(context){
        this.feature = f
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = View.inflate(mContext, R.layout.dialog_venue_children_baoxian, null)
        setContentView(view)

        // Fields are copied only when a Feature was given. A null property inside it leaves that
        // TextView empty.
        if(feature!=null){
            findViewById<TextView>(R.id.tvSaveName).text = feature?.saveName
            findViewById<TextView>(R.id.tvSaveContent).text = feature?.saveContent
            findViewById<TextView>(R.id.tvPlanName).text = feature?.planName
            findViewById<TextView>(R.id.tvPlanContent).text = feature?.planContent
            findViewById<TextView>(R.id.tvTeachName).text = feature?.teachName
            findViewById<TextView>(R.id.tvTeachContent).text = feature?.teachContent
        }

        val dialogWindow = window
        dialogWindow!!.setGravity(Gravity.BOTTOM)
        val lp = dialogWindow.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialogWindow.attributes = lp
        dialogWindow.getAttributes().windowAnimations = R.style.AnimationPreview

        ESViewUtil.scaleContentView(findViewById<LinearLayout>(R.id.llBg))

        findViewById<RelativeLayout>(R.id.rlClose).setOnClickListener(View.OnClickListener {
            dismiss()
        })

        // Commit only dismisses, just like the close area, so no result leaves this dialog.
        findViewById<TextView>(R.id.btCommit).setOnClickListener(View.OnClickListener {
            dismiss()
        })

    }

}

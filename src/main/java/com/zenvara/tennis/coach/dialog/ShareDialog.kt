/*
 * Shows a bottom sheet with two share targets and a cancel button. A tap on a target stamps a
 * category onto the stored ShareInfo, passes it to shareFriends and closes the dialog.
 */
package com.zenvara.tennis.coach.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.util.ShareInfo
import com.zenvara.tennis.coach.util.shareFriends

class ShareDialog(context: Context): Dialog(context,R.style.BottomDialog){
    /**
     * Stays null until setShareInfo is called; until then a tap on a target only dismisses.
     */
    private var shareInfo: ShareInfo?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_share)
        window?.setGravity(Gravity.BOTTOM)
        var lp = this.window?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = lp
        // llShareFriends passes category 2 and llShareMoments passes category 1.
        findViewById<LinearLayout>(R.id.llShareFriends).setOnClickListener {
            share(2)
        }
        findViewById<LinearLayout>(R.id.llShareMoments).setOnClickListener {
            share(1)
        }
        findViewById<TextView>(R.id.tvCanCLe).setOnClickListener {
            dismiss()
        }
       setCanceledOnTouchOutside(true)
        setCancelable(true)
    }

    fun setShareInfo(shareInfo: ShareInfo){
        this.shareInfo=shareInfo
    }

    /**
     * Changes the category on the stored object itself, so a later share overwrites it. The dialog
     * closes whether or not info was set.
     */
    private fun share(category:Int){
        shareInfo?.apply {
            this.category=category
            shareFriends(context, this)
        }
        dismiss()
    }
}

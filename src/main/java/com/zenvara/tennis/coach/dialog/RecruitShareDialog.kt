/*
 * Shows a bottom sheet with a horizontal strip of five preset images for the user to pick one to
 * share. On a tap, the adapter calls an inner KotListener that stores the URL in img. That
 * listener also enables the commit button and forwards the URL to the caller's listener with code
 * "1". The commit button then sends the current img with code "2" and closes the sheet.
 */
package com.zenvara.tennis.coach.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvara.eshow.util.ESViewUtil
import com.zenvara.tennis.R
import com.zenvara.tennis.coach.adapter.RecruitShareAdapter
import com.zenvara.tennis.coach.listener.KotListener

class RecruitShareDialog(val mContext: Context, val listener: KotListener) : Dialog(mContext, R.style.Bottom_dialog_dim) {

    /**
     * Holds the image the commit button sends. Its initial value is the same string as the first
     * list entry.
     */
    var img = "http://images.example/4aphh2E5UiFbY2SLioAURG3toCEn0b7zm.jpg"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var view = View.inflate(mContext, R.layout.dialog_recruit_share, null)
        setContentView(view)
        var window: Window? = getWindow()
        window!!.setGravity(Gravity.BOTTOM)
        var lp: WindowManager.LayoutParams? = window.getAttributes()
        lp!!.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        window.setAttributes(lp)
        window.attributes.windowAnimations = R.style.AnimationPreview
        ESViewUtil.scaleContentView(findViewById<LinearLayout>(R.id.llBg))
        val imgs = arrayListOf("http://images.example/4aphh2E5UiFbY2SLioAURG3toCEn0b7zm.jpg",
                "http://images.example/1yFOGMukmpYd5WhPH2eBv86YhvNwq7t3p.jpg",
                "http://images.example/3UnMOoqPHOZFwdPRA5oRoXXXSrvCWrw4R.jpg",
                "http://images.example/2XoFCglS6Poo3SkJ8ESFdVJ57TCtvT9b.jpg",
                "http://images.example/5PeUWfpYLrPCoj96pC0dl0GBRfvLVbTNd.jpg")
        val mLayoutManager = LinearLayoutManager(mContext)
        mLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        findViewById<RecyclerView>(R.id.rvList).layoutManager = mLayoutManager
        val mAdapter = RecruitShareAdapter(mContext, imgs, object : KotListener {
            // Only d is used as the chosen image, and e is ignored.
            override fun onClickBack(d: String, e: String) {
                // The commit button becomes enabled once an image is picked. Its state before that
                // comes from the layout.
                findViewById<TextView>(R.id.btCommit).isEnabled = true
                img = d
                // The qualifier is needed because inside the anonymous object `this` is the
                // KotListener, not the dialog.
                listener.onClickBack("1",this@RecruitShareDialog.img)
            }
        })
        findViewById<RecyclerView>(R.id.rvList).adapter = mAdapter
        findViewById<TextView>(R.id.btCommit).setOnClickListener {
            // Inside this lambda `this` is the dialog, so the latest pick is what gets sent.
            listener.onClickBack("2",this.img)
            dismiss()
        }
    }
}

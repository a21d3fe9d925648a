/*
 * Shows a bottom-sheet dialog with three choices and a cancel button. Each choice sends a fixed
 * string code through the inherited clickCallback and then closes the dialog. The constructor runs
 * initView in the same order as SelectStudentDialog: inflate, wire the buttons, then set the
 * window to full width at the bottom. Because the views exist once init finishes, callers can then
 * relabel the three buttons with the text setters and hide the middle one with showMid.
 */
package com.zenvara.tennis.view.child

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView

import com.zenvara.tennis.R
import com.syvolio.man.dialog.MBaseDialog

class SelectVideoDialog(context: Activity) : MBaseDialog(context) {

    init {
        initView()
    }

    override fun initView() {
        super.initView()
        val view: View = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_video, null)
        setContentView(view)
        initViewListener()
        window?.let {
            val dialogWindow: Window = it
            val lp: WindowManager.LayoutParams = dialogWindow.attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            dialogWindow.attributes = lp
            lp.width = mContext.resources.displayMetrics.widthPixels
            dialogWindow.setGravity(Gravity.BOTTOM)
            dialogWindow.setWindowAnimations(R.style.BottomDialog_Animation)
        }
        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }

    private fun initViewListener() {

        // Codes follow button position: the top button tv_from_camera sends "1", the middle one
        // tv_video sends "2", and the bottom one tv_camera sends "3". Callers must compare against
        // these strings. clickCallback is read at tap time, so it can be set after construction,
        // and if it is null the tap just closes the dialog.
        findViewById<TextView>(R.id.tv_from_camera).setOnClickListener {
            clickCallback?.onPositive("1")
            dismiss()
        }
        findViewById<TextView>(R.id.tv_video).setOnClickListener {
            clickCallback?.onPositive("2")
            dismiss()
        }
        findViewById<TextView>(R.id.tv_camera).setOnClickListener {
            clickCallback?.onPositive("3")
            dismiss()
        }
        // Cancel closes the dialog without calling clickCallback.
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }


    }


    /**
     * Buttons are named by position, not by id: "top" is tv_from_camera, the button that sends
     * "1".
     */
    fun setTopText(text: String) {
        findViewById<TextView>(R.id.tv_from_camera).text = text
    }

    /**
     * "Bottom" is tv_camera, the button that sends "3".
     */
    fun setBottomText(text: String) {
        findViewById<TextView>(R.id.tv_camera).text = text
    }

    /**
     * "Middle" is tv_video, the button that sends "2".
     */
    fun setMidText(text: String) {
        findViewById<TextView>(R.id.tv_video).text = text
    }

    /**
     * view_video is shown or hidden together with the middle button, and GONE also frees the space
     * both take up.
     */
    fun showMid(isShow: Boolean) {

        if (isShow) {
            findViewById<View>(R.id.view_video).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_video).visibility = View.VISIBLE
        } else {
            findViewById<View>(R.id.view_video).visibility = View.GONE
            findViewById<TextView>(R.id.tv_video).visibility = View.GONE
        }
    }

}

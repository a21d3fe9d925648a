/*
 * Bottom-anchored dialog for choosing the photo source. `tv_from_camera` reports "1" and
 * `tv_camera` reports "2" through `onClickBack`, with an empty second argument, and then
 * dismisses. Cancel dismisses without calling the listener, so the caller gets no callback in that
 * case. The listener runs before `dismiss` here.
 */
package com.zenvara.tennis.match.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView

import com.zenvara.tennis.R
import com.zenvara.tennis.coach.listener.KotListener

/**
 * 选择图片的dialog
 */
class MatchChoosePhotoDialog(context: Context,  val listener: KotListener) :
    Dialog(context, R.style.confirm_dialog) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(View.inflate(context, R.layout.dialog_match_photo_choose, null))
        val window = window
        // If no window is available, the dialog keeps its default position.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM)
        }

        findViewById<TextView>(R.id.tv_from_camera).setOnClickListener {
            listener.onClickBack("1", "")
            dismiss()
        }
        findViewById<TextView>(R.id.tv_camera).setOnClickListener {
            listener.onClickBack("2", "")
            dismiss()
        }
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
    }
}

/*
 * Shows a centered dialog that collects a key string and passes it to callbacks supplied by the
 * caller. The caller registers these callbacks through chaining setters. Neither button dismisses
 * the dialog itself.
 */
package com.zenvara.tennis.coach.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.zenvara.tennis.R

class SecretKeyDialog(val c: Context) : Dialog(c, R.style.confirm_dialog)   {
    /**
     * Both listeners are null until they are set, and the safe calls ignore any click that comes
     * before then.
     */
    private var onConfirmListener:((key:String)->Unit)?=null
    private var onCloseListener:(()->Unit)?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(View.inflate(c, R.layout.dialog_key_secret,null))
        window?.setGravity(Gravity.CENTER)
        // Back presses and outside touches can't close the dialog, so only the close icon's
        // callback offers a way out.
        setCancelable(false)
        findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            var secretKey = findViewById<EditText>(R.id.etSecretKey).text.toString()
            // Empty input shows a short toast and returns before the confirm callback, so the
            // callback only receives a non-empty string; text made only of whitespace still
            // passes.
            if (secretKey.isEmpty()){
                Toast.makeText(c,"请输入秘钥",Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            onConfirmListener?.invoke(secretKey)
        }

        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            onCloseListener?.invoke()
        }
    }

    fun setOnConfirmListener(confirmListener: ((key:String) -> Unit)): SecretKeyDialog {
        onConfirmListener = confirmListener
        return this
    }

    /**
     * Returns this through apply, like setOnConfirmListener, so the two setters can be chained.
     */
    fun  setOnCloseListener(closeListener: ((() -> Unit)))=apply { this.onCloseListener = closeListener }
}

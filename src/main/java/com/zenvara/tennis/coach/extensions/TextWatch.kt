/*
 * Adds an afterTextChanged helper to EditText and keeps one process-wide venue id behind a getter
 * and a setter.
 */
package com.zenvara.tennis.coach.extensions

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(p0: Editable?) {
            // Only this callback is forwarded; a null Editable reaches the lambda as the string
            // "null".
            afterTextChanged.invoke(p0.toString())
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }
    })
}

private var tempVenueId: String? = null

fun getTempVenueId(): String? {
    return tempVenueId
}

fun setTempVenueId(tempVenueId: String?) {
    // The name is fully qualified because the parameter shadows the top-level property.
    com.zenvara.tennis.coach.extensions.tempVenueId = tempVenueId

}

/*
 * Serializable base for response models; code and status default to "0" and msg to empty.
 */
package com.syvolio.main.httplib.model

import java.io.Serializable

open class BaseManBean :Serializable{
    var code = "0"
    var status = "0"

    var msg = ""
}

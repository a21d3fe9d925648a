/*
 * Holds a payment result: a numeric status and an extra payload typed Any.
 */
package com.syvolio.main.entity

data class PayResp(val status:Int, val extra:Any)

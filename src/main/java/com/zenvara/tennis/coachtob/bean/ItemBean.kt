/*
 * Pairs an Int image value and a title with a nullable Class reference.
 */
package com.zenvara.tennis.coachtob.bean

data class ItemBean(val img: Int, val title: String, val aClass: Class<*>?) {

}

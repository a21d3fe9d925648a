/*
 * Data holder with fixed id and text strings; only type can change.
 */
package com.zenvara.tennis.http.entity

data class ChooseDialogEntity(val id:String,val text:String,var type:Int)

/*
 * Holds a status code, a message and a list of labels; because Label is inner, each one can only
 * be built through an enclosing AnnounceLabel instance.
 */
package com.zenvara.tennis.coach.bean

import java.util.ArrayList

data class AnnounceLabel(val status:Int,val msg:String,val matchNoticeTagSearchVos:ArrayList<Label>){
    inner class Label(val title:String,val content:String)
}

/*
 * Holds an Int status, a message and an ArrayList of VenueFree entries, all immutable.
 */
package com.zenvara.tennis.coach.bean

data class VenueFreeList(val status:Int, val msg:String,
                         val venuesdownwindtagvos: ArrayList<VenueFree>)

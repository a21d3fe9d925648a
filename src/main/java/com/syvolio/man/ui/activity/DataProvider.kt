package com.syvolio.man.ui.activity

/**
 * The choices of the coach application form's pickers (the same wording as the coach's own
 * add-coach screen). Each call gives a fresh list.
 */
object DataProvider {

    fun eductionList2(): MutableList<String> = mutableListOf("大专", "本科", "研究生及以上", "其他")

    fun qualificationsList2(): MutableList<String> = mutableListOf("PTR", "USPTA", "ITF", "其他")

    fun leansList2(): MutableList<String> = mutableListOf("网球专业", "体校兼修", "业余爱好")

    /** 身份证 is card type 1 and 护照 type 2 on the server, as CoachAddActivity sends them. */
    fun cardType2(): MutableList<String> = mutableListOf("身份证", "护照")
}

/*
 * Mutable title and score pair; the score is held as text.
 */
package com.zenvara.tennis.bean

data class ItemScore(
        var title:String,
        var score:String
)

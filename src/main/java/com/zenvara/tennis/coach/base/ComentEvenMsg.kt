/*
 * Numeric event codes; SEARCHTAK is BASETASK plus one, giving 101.
 */
package com.zenvara.tennis.coach.base

class ComentEvenMsg {
    companion object {
        val BASETASK=100
        var SEARCHTAK=BASETASK+1
    }
}

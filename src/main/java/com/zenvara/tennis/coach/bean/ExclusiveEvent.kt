/*
 * Holds one SmallProgramBean; because it is a var, the reference can be replaced after
 * construction.
 */
package com.zenvara.tennis.coach.bean

data class ExclusiveEvent(var small: SmallProgramBean)

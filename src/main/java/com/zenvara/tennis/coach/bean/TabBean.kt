/*
 * A mutable holder for a name and a tag string; as a plain class it compares by reference, not by
 * content.
 */
package com.zenvara.tennis.coach.bean

class TabBean(var name: String, var tag: String)

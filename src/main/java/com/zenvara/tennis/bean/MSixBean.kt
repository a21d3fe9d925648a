/*
 * Declares an empty class with no properties, constructor parameters or methods.
 */
package com.zenvara.tennis.bean

class MSixBean

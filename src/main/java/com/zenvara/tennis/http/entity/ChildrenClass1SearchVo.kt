/*
 * Search result item with id, Double price, image and a mutable type string.
 */
package com.zenvara.tennis.http.entity

data class ChildrenClass1SearchVo(

        val id: String,
        val price: Double, //价格
        val img: String,
        var type: String

)

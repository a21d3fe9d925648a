/*
 * Holds one index search result: its id, name, type and add time.
 */
package com.syvolio.main.entity.bean

data class IndexSearchVos(
    val addTime: String,
    val id: String,
    val name: String,
    val type: String
)

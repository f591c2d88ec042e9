/*
 * Pairs a numeric id with a display title string.
 */
package com.quavifen.gshangtong.bean

data class diqu(
    val id: Int,
    val title: String
)

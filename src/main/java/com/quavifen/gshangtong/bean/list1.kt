/*
 * Holds money, photo, ranking and realname, with ranking kept as text, not a number.
 */
package com.quavifen.gshangtong.bean

data class list1(
    val money: String,
    val photo: String,
    val ranking: String,
    val realname: String
)

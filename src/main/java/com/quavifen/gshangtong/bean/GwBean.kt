/*
 * One entry of Gw.list; status is an Int, while the other fields stay strings.
 */
package com.quavifen.gshangtong.bean

data class GwBean(
    val change_time: String,
    val last_points: String,
    val pay_points: String,
    val status: Int,
    val types: String
)

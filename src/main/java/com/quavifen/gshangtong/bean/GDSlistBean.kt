/*
 * One entry of GDSBean.list, recording a gds_money change beside its prior amount, all as strings.
 */
package com.quavifen.gshangtong.bean

data class GDSlistBean(
    val change_time: String,
    val gds_money: String,
    val gds_money_before: String,
    val status: String,
    val types: String
)

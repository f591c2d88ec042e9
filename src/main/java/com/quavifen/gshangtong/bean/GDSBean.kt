package com.quavifen.gshangtong.bean

/**
 * gds
 */
data class GDSBean(
    val gds_balance: String,
    val gds_balance_rmb: String,
    val gds_money: String,
    val gds_money_all: String,
    val gds_money_all_rmb: String,
    val gds_money_rmb: String,
    val fuwushang_gds: String,
    val shangjia_gds: String,
    val list: List<GDSlistBean>
)

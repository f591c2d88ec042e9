package com.quavifen.gshangtong.bean

/**
 * 购物款
 */
data class Gw(
    val gw_num: String,
    val list: List<GwBean>

)

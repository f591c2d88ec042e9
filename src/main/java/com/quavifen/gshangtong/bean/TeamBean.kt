package com.quavifen.gshangtong.bean

/**
 * 团队
 */
data class TeamBean(
    val add_time: String,
    val photo: String,
    val realname: String
)

package com.quavifen.gshangtong.bean

//排行榜信息  业绩  头像  名次  姓名
data class wodeyeji(
        val money: String,
        val photo: String,
        val ranking: String,
        val realname: String
)

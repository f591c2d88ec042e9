package com.quavifen.gshangtong.bean

/**
 * @Description: 地区，省市区
 */

data class quyu(
        val id:Int,
        val title:String,//地区名字
        val code:String,//地区编码
        val pid:Int,
        val level:Int)

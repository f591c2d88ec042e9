/*
 * Holds a performance result as a list of list1 entries.
 */
package com.quavifen.gshangtong.bean

data class yeji(
        val list: List<list1>
)

/*
 * Builds a numeric keypad view by inflating a layout, creating twelve key labels and binding them
 * through NumberKeyboardAdapter to a three-column grid RecyclerView with divider decoration. The
 * label list must exist before the adapter is built, so init fills the list before setting up the
 * RecyclerView. The adapter and label list can be read from outside but are only assigned here.
 */
package com.quavifen.gshangtong.widget.numKeyboard.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.quavifen.gshangtong.R

import java.util.ArrayList
import java.util.HashMap

class NumberKeyboardView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private lateinit var rvKeyboard: RecyclerView

    var adapter: NumberKeyboardAdapter? = null
        private set

    var keyValueList:MutableList<MutableMap<String,String>>?=null
        private set

    init {
        init(context)
    }

    private fun init(context: Context) {
        // Inflated without attaching, then added with addView once the RecyclerView inside it is
        // configured.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_number_keyboard2, this, false)
        rvKeyboard = view.findViewById(R.id.rvKeyboard)
        initKeyValueList()
        initRv(context)
        addView(view)
    }

    private fun initKeyValueList() {
        if (keyValueList == null) {
            keyValueList = ArrayList()
            // Labels fill three columns row by row: 1 2 3, 4 5 6, 7 8 9, then "." and "0", with
            // the twelfth key left blank.
            for (i in 1..12) {
                val map=HashMap<String,String>()
                when {
                    i < 10 -> {
                        map["name"] = i.toString()
                    }
                    i == 10 -> {
                        map["name"] = "."
                    }
                    i == 11 -> {
                        map["name"] = "0"
                    }
                    else -> {
                        map["name"] = ""
                    }
                }
                keyValueList!!.add(map)
            }
        }
    }

    private fun initRv(context: Context) {
        // Not null here because initKeyValueList has just run.
        adapter = NumberKeyboardAdapter(keyValueList!!)
        rvKeyboard.layoutManager = GridLayoutManager(context, 3)
        val decoration = GridDividerItemDecoration.Builder(context)
            .setShowLastLine(false)
            .setHorizontalSpan(R.dimen.dp_1)
            .setVerticalSpan(R.dimen.dp_1)
            .setColor(Color.parseColor("#EFEFEF"))
            .build()
        rvKeyboard.addItemDecoration(decoration)
        rvKeyboard.adapter = adapter
    }
}

/*
 * Binds each key of a number keyboard from maps carrying a "name" label, styling each key by its
 * position and by the mode in typeS. Position 11 shows the delete area instead of text, position 9
 * is a key that modes 1 and 2 hide and disable, and every other position shows its label. Calling
 * setType changes the mode and rebinds all items so the change shows at once.
 */
package com.quavifen.gshangtong.widget.numKeyboard.view

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.quavifen.gshangtong.R

/**
 * @Description: 数字键盘适配器
 */

class NumberKeyboardAdapter(data :List<Map<String,String>>): BaseQuickAdapter<Map<String, String>, BaseViewHolder>(R.layout.item_number_keyboard,data){
    override fun convert(viewHolder: BaseViewHolder, item: Map<String, String>) {
        val tvKey = viewHolder.getView<TextView>(R.id.tvKey)
        val rlDel = viewHolder.getView<RelativeLayout>(R.id.rlDel)
        val rlBg = viewHolder.getView<RelativeLayout>(R.id.rl_bg)
        // layoutPosition is zero-based, so 9 and 11 are the tenth and twelfth items.
        when(viewHolder.layoutPosition){
            11 -> {
                rlDel.visibility = View.VISIBLE
                tvKey.visibility = View.INVISIBLE
                rlBg.setBackgroundResource(R.drawable.selector_btn_yellow_radiu_4)
                // In mode 2 the yellow delete background is replaced by a gray one.
                if (typeS==2){
                    rlBg.setBackgroundResource(R.drawable.selector_btn_gray_radiu_42)
                }
            }
            9 -> {
                rlDel.visibility = View.INVISIBLE
                // Modes 1 and 2 hide and disable this key and differ only in background; any other
                // mode re-enables it, which matters because recycled views keep their earlier
                // state.
                when(typeS){
                    1->{
                        rlBg.isEnabled =false
                        rlBg.setBackgroundResource(R.color.white)
                        tvKey.visibility = View.INVISIBLE
                        tvKey.isEnabled =false
                    }
                    2->{
                        rlBg.isEnabled = false
                        rlBg.setBackgroundResource(R.color.color_ECECEC)
                        tvKey.visibility = View.INVISIBLE
                        tvKey.isEnabled =false
                    }
                    else->{
                        rlBg.setBackgroundResource(R.drawable.selector_btn_yellow_radiu_4)
                        tvKey.visibility = View.VISIBLE
                        tvKey.isEnabled =true
                        rlBg.isEnabled = true
                    }
                }
                tvKey.text = item["name"]
            }
            else -> {
                rlBg.setBackgroundResource(R.drawable.selector_btn_gray_radiu_4)
                // Mode 2 swaps the gray key selector for plain white.
                if (typeS==2){
                    rlBg.setBackgroundResource(R.color.white)
                }
                rlDel.visibility = View.INVISIBLE
                tvKey.visibility = View.VISIBLE
                tvKey.text = item["name"]
            }
        }
    }
    /**
     * Mode read by convert; starts at 0, so key 9 is visible and enabled at first.
     */
    var typeS = 0
    fun setType(type :Int){
        this.typeS =type
        // Without a full refresh, already bound keys would keep their old styling.
        notifyDataSetChanged()
    }
}

/*
 * Callback that receives the current text whenever the keyboard changes it.
 */
package com.quavifen.gshangtong.widget.numKeyboard.listener

/**
 * @Description: 自定义监听器
 */

interface OnKeyboardChangeListener{
    fun onTextChange(text:String)
}

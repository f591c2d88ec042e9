/*
 * Callback that hands back a single string result from an edit dialog.
 */
package com.quavifen.gshangtong.widget.numKeyboard.listener

/**
 * @Description:自定义监听器
 */

interface OnEditDialogResultListener{
    fun onResult(result:String)
}

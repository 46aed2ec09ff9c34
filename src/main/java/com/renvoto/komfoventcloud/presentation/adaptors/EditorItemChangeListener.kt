/*
 * Callback for editor row actions, each given the row position and tab number.
 */
package com.renvoto.komfoventcloud.presentation.adaptors

interface EditorItemChangeListener {

    fun modeClicked(position: Int, tabNum: Int)
    fun startTimeClicked(position: Int, tabNum: Int)
    fun stopTimeClicked(position: Int, tabNum: Int)
    fun deleteClicked(position: Int, tabNum: Int)
}

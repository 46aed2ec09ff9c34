/*
 * Callback reporting a new integer value for a named parameter at a position.
 */
package com.renvoto.komfoventcloud.presentation.popups

interface OnChangeTimeListener {
    fun changedParamValue(position: Int,paramName: String, newValue: Int)

}
